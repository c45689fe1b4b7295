/*
 * Shows a list of MerchServer entries, each as a title and description row, inside a ListView
 * inflated from the view_merch_attr_list_hb layout. afterViews binds the list and builds its
 * adapter once. refreshList then swaps in new data, showing and resizing the list when there are
 * entries and hiding it otherwise. A call to refreshList before afterViews has run does nothing.
 */
package com.valnonia.happybuylibs.widget.merch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valnonia.component.baseui.ItemListAdapter;
import com.valnonia.component.baseui.ViewBase;
import com.valnonia.component.baseui.ViewHolder2;
import com.valnonia.core.moduleBean.merchDetail.MerchServer;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuylibs.HappyBuyLibsResources;

import java.util.ArrayList;

public class MerchAttrListView extends ViewBase{

    ListView list;
    ItemListAdapter<MerchServer> adapter;

    public MerchAttrListView(Context context) {
        super(context);
    }

    public MerchAttrListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchAttrListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return HappyBuyLibsResources.LayoutIds.view_merch_attr_list_hb;
    }

    /**
     * Starts empty and is the list the adapter is built on in afterViews; refreshList later
     * replaces this reference with the list it is given.
     */
    ArrayList<MerchServer> data = new ArrayList<MerchServer>();

    @Override
    public void afterViews(View view) {
        list = ButterKnife.findById(view, HappyBuyLibsResources.ViewIds.list);
        adapter = new ItemListAdapter<MerchServer>(getContext(),
                data, HappyBuyLibsResources.LayoutIds.item_merch_attr_hb) {
            @Override
            public void convert(ViewHolder2 helper, MerchServer item) {
                // String.valueOf turns a null title or description into the text "null" rather
                // than throwing.
                helper.setText(HappyBuyLibsResources.ViewIds.title, String.valueOf(item.getTitle()));
                helper.setText(HappyBuyLibsResources.ViewIds.desc, String.valueOf(item.getDesc()));
            }
        };
        list.setAdapter(adapter);
    }


    public void refreshList(ArrayList<MerchServer> ms) {
        // Returns before afterViews has bound the ListView, so data passed that early is dropped,
        // not kept for later.
        if(list == null) return;
        if(StringUtils2.ListNotNull(ms)) {
            this.data = ms;
            list.setVisibility(View.VISIBLE);
            if(adapter != null)
                adapter.changeDataUi(ms);
            // Sets the ListView height from its children after the adapter holds the new rows, so
            // it runs only on the non-empty branch.
            DensityUtils.setListViewHeightBasedOnChildren(list, -1, DensityUtils.dip2px(getContext(), -1.0F));
        } else {
            // Empty or null input, as judged by ListNotNull, hides the list and leaves both data
            // and adapter untouched.
            list.setVisibility(View.GONE);
        }
    }
}
