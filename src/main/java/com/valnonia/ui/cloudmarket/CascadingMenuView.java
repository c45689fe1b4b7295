/*
 * Two-column region picker: the left list shows provinces and the right list shows the cities of
 * the tapped province. A province tap fills the city column from the province's stored cities, or
 * from a network request whose reply reaches handler. handler then shows the cities and stores
 * them on the province for later taps. A city tap reports that city and the selected province to
 * the AreaSelectListener. The click callbacks and handler share the cities and selectedProvince
 * fields.
 */
package com.valnonia.ui.cloudmarket;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valnonia.R;
import com.valnonia.core.bean.zallyun.CityItem;
import com.valnonia.core.bean.zallyun.CityListData;
import com.valnonia.core.bean.zallyun.ProvinceItem;
import com.valnonia.core.utils.DialogUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;

import java.util.ArrayList;

public class CascadingMenuView extends LinearLayout {

    private Context context;
    private CityListAdapter cityAdapter;
    private CloudMarketItemListeners provinceAdapter;
    private AreaSelectListener cascadingSelectListener;
    private ProvinceSelectListener provinceSelectListener;
    private ArrayList<ProvinceItem> provinces;
    /**
     * City list shown in the right column before any province is tapped.
     */
    private ArrayList<CityItem> initialCities;
    /**
     * Current contents of the city column; the city click handler reads entries from it by
     * position.
     */
    private ArrayList<CityItem> cities;

    private ListView provinceListView;
    private ListView cityListView;

    /**
     * Both positions stay 0 in this class, so setDefaultSelect scrolls each list to its top.
     */
    private int provincePosition=0;
    private int cityPosition=0;

    private ProvinceItem selectedProvince;       // 选中的省

    public ProgressDialog progressDialog;

    private static final String TAG = CascadingMenuView.class.getSimpleName();
    /**
     * 网络请求会话标识
     */
    protected static final int REQUEST_CODE_PAGE_CITY_LIST = 111111115;

    // xml 布局中引用时，调用此构造
    public CascadingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public CascadingMenuView(Context context, ArrayList<ProvinceItem> provinceItems, ArrayList<CityItem> cityItems) {
        super(context);
        // Both lists are assigned before initView because the adapters are built there.
        provinces = provinceItems;
        initialCities = cityItems;
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_region, this, true);
        provinceListView = (ListView) findViewById(R.id.listView);
        cityListView = (ListView) findViewById(R.id.listView2);

        provinceAdapter = new CloudMarketItemListeners(context, provinces, R.drawable.choose_item_selected, R.drawable.choose_eara_item_selector, true);
        provinceListView.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener(new CloudMarketItemListeners.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                selectedProvince=provinces.get(position);
                // With stored cities, cities is replaced right away; otherwise the request returns
                // at once and cities still holds the previous province's list until the reply
                // arrives, so the two calls below use that older list.
                getSecondItem(selectedProvince.getProvinceId(),selectedProvince);
                cityAdapter.notifyDataSetChanged();
                cityAdapter.setSelectedPositionNoNotify(0, cities);
            }
        });

        // cities is still null during construction, so the city column always starts with
        // initialCities.
        if (cities == null) {
            Log.i("test1","cityitems为空");
            cities = initialCities;
        }

        cityAdapter = new CityListAdapter(context, cities, R.drawable.choose_item_selected, R.drawable.choose_second_item_selector, false);
        cityListView.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new CityListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // A null entry at the tapped position is skipped without notifying.
                CityItem cityItem =cities.get(position);
                if (cityItem!=null){
                    if (cascadingSelectListener != null) {
                        cascadingSelectListener.getValue(cityItem);
                        // selectedProvince stays null until a province is tapped, so a city tapped
                        // first is reported with a null province.
                        cascadingSelectListener.getProvince(selectedProvince);
                    }
                }
            }
        });

        setDefaultSelect();

    }

    /**
     * Cities already stored on the province are used as they are. An empty or null list sends a
     * request, and its reply is passed to handler only while that province is still selected.
     * provinceId is used only for that request.
     */
    public void getSecondItem(int provinceId,ProvinceItem province){

        ArrayList<CityItem> cityItems=province.getCities();
        if (cityItems!=null&&cityItems.size()>0){
            cities=cityItems;
            Log.i("test1","缓存的");
        }else{
            Log.i("test1","请求了");
            // The reply is compared to selectedProvince by identity: if province A is tapped, then
            // B before A's reply arrives, A's reply is dropped.
            final ProvinceItem requestedProvince = province;
            ApiClient.getInstance(getContext()).requestCityInfo(REQUEST_CODE_PAGE_CITY_LIST,new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (requestedProvince == selectedProvince) {
                        handler.handleMessage(msg);
                    }
                }
            },provinceId);
        }
    }

    /**
     * Handles the city-list reply: it replaces cities, pushes them to the adapter, and stores them
     * on the selected province.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST_CODE_PAGE_CITY_LIST: {
                    ApiResponse apiResponseBack = (ApiResponse) msg.obj;
                    if (apiResponseBack != null) {
                        CityListData clityListData = (CityListData) apiResponseBack.getData();
                        if (clityListData != null) {
                            cities=clityListData.getArray();
                            Log.i("test1","handler里面的cityitem "+cities.size());
                            cityAdapter.changeDataUi(cities);
                            // Storing the list lets the next tap on this province take the stored
                            // branch of getSecondItem, but only if the list is non-empty; an empty
                            // reply leads to a fresh request next time.
                            selectedProvince.setCities(cities);
                            Log.i("test1","handler里面的provinceItem里面的cityitem"+selectedProvince.getCities().size());
                            Log.i("test1","handler里面的provinceItem里面的cityitem"+selectedProvince.toString());
                        }else{
                            Log.i("test1","handler里面clityitems为空");

                        }
                    }else{
                        Log.i("test1","clityListData为空");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Does nothing if the dialog was never created or is not showing.
     */
    public void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is created once and reused; each call resets its message and whether an outside
     * touch cancels it.
     */
    private void showLoadingDialog(boolean canCanceledOnTouchOutside) {
        if (null == progressDialog) {
            progressDialog = DialogUtils.getDialogTheme(getContext());
        }
        progressDialog.setMessage("加载中...");
        progressDialog.setCanceledOnTouchOutside(canCanceledOnTouchOutside);
        progressDialog.show();
    }


    public void setDefaultSelect() {
        provinceListView.setSelection(provincePosition);
        cityListView.setSelection(cityPosition);
    }

    /**
     * The listener is looked up only when a city is tapped, so it can be set after construction.
     */
    public void setCascadingMenuViewOnSelectListener(AreaSelectListener listener) {
        cascadingSelectListener = listener;
    }
    public void setProvinceOnSelectListener(ProvinceSelectListener listener) {
        provinceSelectListener = listener;
    }

}
