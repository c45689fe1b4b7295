/*
 * Feeds a list of cancel reasons into a list view, where each row shows the reason text in a
 * checkable item that mirrors the bean's checked flag. Selection state lives in the CancelInfo
 * beans themselves. Callers set those flags and refresh the view. They later read the chosen id
 * back through getReturnPayType, or clear every flag through cleanSelectedReturnType.
 */
package com.valnonia.happybuy.returngoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.valnonia.core.utils.ViewFinder;
import com.valnonia.happybuy.AppResources.ResId;
import com.valnonia.happybuy.AppResources.ResLayout;
import com.valnonia.happybuylibs.bean.order.CancelInfo;

import java.util.ArrayList;

public class CancelReasonAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList<CancelInfo> reasons;
    private final LayoutInflater inflater;


    /**
     * Returns the adapter's own list reference, so changes made through it alter what the adapter
     * shows.
     */
    public ArrayList<CancelInfo> getPayTypes() {
        return reasons;
    }

    public CancelReasonAdapter(Context context, ArrayList<CancelInfo> reasons) {
        this.context = context;
        this.reasons = reasons;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        return reasons != null && reasons.size() != 0 ? reasons.size() : 0;
    }

    @Override
    public CancelInfo getItem(int arg0) {
        return reasons.get(arg0);
    }

    @Override
    public long getItemId(int id) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Reuses the recycled row when one is given; otherwise inflates one against the parent for
        // its layout params, without attaching it.
        if (view == null) {
            view = inflater.inflate(ResLayout.item_pay_type_2, viewGroup, false);
        }
        TextView  payDescribe = (TextView) ViewFinder.get(view, ResId.tv_pay_describe);
        CheckedTextView CheckedTextView = (CheckedTextView) ViewFinder.get(view, ResId.cb_check);
        final CancelInfo payType = reasons.get(i);
        if (payType != null) {
            // Concatenating with an empty string turns a null reason into the text "null" instead
            // of throwing.
            CheckedTextView.setText(payType.getCancelReason() + "");
            // INVISIBLE rather than GONE, so the hidden description still takes up its space in
            // the row.
            payDescribe.setVisibility(View.INVISIBLE);
            CheckedTextView.setChecked(payType.isChecked());
        }
        return view;
    }

    public void cleanSelectedReturnType() {
        if (reasons != null) {
            for (CancelInfo payTyp : reasons) {
                payTyp.setChecked(false);
            }
        }
    }

    //返回选中项的id,没有选中项时返回1
    public int getReturnPayType() {
        if (reasons != null) {
            for (CancelInfo payTyp : reasons) {
                // When several beans are checked, the first one in list order decides the returned
                // id.
                if (payTyp.isChecked()) {
                    return payTyp.getId();
                }
            }
        }
        return 1;
    }

}
