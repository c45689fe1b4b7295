/*
 * Shows a pop-up panel listing business entries and hands the entry the user taps to a registered
 * BusinessSelectListener. The constructor inflates the layout, then builds the list adapter over
 * businessList. Taps are mapped back to entries by position in businessList. changeData appends
 * new entries to that same list and asks the adapter to redraw.
 */
package com.valnonia.ui.cloudmarket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.valnonia.R;
import com.valnonia.core.bean.zallyun.BusinessDataDec;

import java.util.ArrayList;

public class BusinessPopView extends RelativeLayout{

    private Context context;
    private BusinessListAdapter businessAdapter;
    private BusinessSelectListener businessSelectListener;
    /**
     * Taps are resolved against this list. The XML constructor keeps this empty list, while the
     * list constructor replaces it with the caller's list before initView runs.
     */
    private ArrayList<BusinessDataDec> businessList = new ArrayList<>();

    public BusinessPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public BusinessPopView(Context context, ArrayList<BusinessDataDec> businessItems) {
        super(context);
        this.context = context;
        // Assigned before initView so the adapter is created over the caller's entries rather than
        // the empty default.
        businessList=businessItems;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pop_window_business, this, true);
        ListView businessListView = (ListView) findViewById(R.id.business_listview);

        businessAdapter = new BusinessListAdapter(context, businessList, R.drawable.choose_item_selected, R.drawable.choose_eara_item_selector, true);
        businessAdapter.setOnItemClickListener(new BusinessListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (businessSelectListener != null) {
                    // The tapped position indexes businessList; with no listener set, the tap is
                    // ignored.
                    businessSelectListener.getValue(businessList.get(position));
                }
            }
        });
        businessListView.setAdapter(businessAdapter);
        businessAdapter.setOnItemClickListener(new BusinessListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (businessSelectListener != null){
                    businessSelectListener.getValue(businessList.get(position));
                }
            }
        });
    }


    /**
     * Appends rather than replaces, so 3 existing entries plus 2 passed in gives 5 rows; a null
     * argument adds nothing but the adapter is still notified.
     */
    public void changeData(ArrayList<BusinessDataDec> businessItems){
        if (businessItems!=null){
            businessList.addAll(businessItems);
        }
        businessAdapter.notifyDataSetChanged();
    }

    /**
     * May be set at any time, since each tap checks for a listener only when it happens.
     */
    public void setBusinessSelectListener(BusinessSelectListener businessSelectListener) {
        this.businessSelectListener = businessSelectListener;
    }
}
