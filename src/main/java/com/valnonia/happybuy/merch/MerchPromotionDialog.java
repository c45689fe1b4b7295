/*
 * Shows a full-width dialog at the bottom of the screen that lists promotions in an expandable
 * list, with groups held open. initView inflates the layout and wires the cancel icon. updataList
 * must come after it, because it returns early while listView is null. The first updataList call
 * creates the adapter and its click handlers and stops group clicks from collapsing groups; later
 * calls re-expand the groups and push the new data. Clicking a promotion opens a search-result
 * screen for its topic, and clicking a child item opens the merch detail screen for its product;
 * both then dismiss.
 */
package com.valnonia.happybuy.merch;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.happybuy.R;
import com.valnonia.happybuylibs.adapter.DiscountListAdapter;
import com.valnonia.happybuylibs.bean.merch.MerchDiscount;
import com.valnonia.happybuylibs.bean.merchTopic.Donation;

import java.util.ArrayList;

public class MerchPromotionDialog extends BaseDialog {

    private ImageView cancelView;
    private ExpandableListView listView;
    private TextView titleView;

    public MerchPromotionDialog(BaseActivity context) {
        super(context);
    }

    public MerchPromotionDialog(BaseActivity context, int theme) {
        super(context, theme);
    }

    @Override
    protected int getWindowManagerWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    protected MerchPromotionDialog(BaseActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void initView() {
        setView(R.layout.dialog_merchdec_happybuy);
        titleView = (TextView) findViewById(R.id.title);
        // The title is fixed text set in code, not taken from the layout.
        titleView.setText("促销");
        listView = (ExpandableListView) findViewById(R.id.lv_address);
        cancelView = (ImageView) findViewById(R.id.tv_cancel);
        // Along with the cancel icon, the dialog closes on back or on a touch outside it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private DiscountListAdapter adapter;

    /**
     * Does nothing until initView has set listView; a null or empty list creates the adapter but
     * expands nothing.
     */
    public void updataList(ArrayList list) {
        if (listView == null) return;
        if (adapter == null) {
            adapter = new DiscountListAdapter(getContext(), list);
            adapter.setOnViewClinkLinsenner(new DiscountListAdapter.OnItemClickListener() {
                @Override
                public void onParentClink(MerchDiscount item) {
                    // Promotions of type 11 open nothing and leave the dialog showing.
                    if (item != null && item.getType() != 11) {
                        if (getCtrl() != null)
                            getCtrl().startClass(getString(R.string.HB_SearchResultActivity), MapUtils.getHashObj(new String[]{"headText", item.getTopicTitle(true), "topicId", item.getTopicId(), "ty_pt", "" + item.getType()}));
                        dismiss();
                    }
                }

                @Override
                public void onChildClink(Donation bean) {
                    // The child click dismisses even when bean or getCtrl() is null, in which case
                    // nothing is opened.
                    if (getCtrl() != null && bean != null)
                        getCtrl().startClass(getString(R.string.HappyBuyMerchDetailActivity), MapUtils.getHashObj(new String[]{"merchId", "" + bean.getProductId()
                                , "tp_ti", String.valueOf("")
                        }));
                    dismiss();
                }
            });
            listView.setAdapter(adapter);
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Returning true consumes every group click, so a tap cannot collapse an
                    // expanded group.
                    return true;
                }
            });
            expandGroups(list);
        } else {
            // Groups are expanded before the adapter gets the new data, so indices come from the
            // new list's size while the adapter still holds the old one.
            expandGroups(list);
            adapter.changeDataUi(list);
        }
    }

    /**
     * Expands groups 0 to size-1, for example 0, 1 and 2 for a three-item list.
     */
    private void expandGroups(ArrayList list) {
        if (list == null || list.size() <= 0) return;
        for (int i = 0; i < list.size(); i++) {
            try {
                listView.expandGroup(i);
            } catch (Exception e) {
            }
        }
    }
}
