/*
 * Shows each scope entity as a multiple-choice row with its scope name, checked from the entity's
 * selection flag, so any number of rows may be checked. The selection lives in the entities, not
 * in the list view, so a toggle has to change the entity and then redraw through updateDatas or
 * notifyDataSetChanged.
 */
package com.valnonia.ui.userAuth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.valnonia.core.bean.userAuth.CertificationScopeEntity;

import java.util.List;

/**
 * Rows of the privilege categories; checked rows are the selected ones.
 */
public class ScopeAdapter extends BaseAdapter {

    private Context context;
    private List<CertificationScopeEntity> datas;

    public ScopeAdapter(Context context, List<CertificationScopeEntity> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void updateDatas(List<CertificationScopeEntity> datas) {
        // Replaces the held list and redraws it.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The platform's multiple-choice layout provides a CheckedTextView with the id text1.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        }
        CertificationScopeEntity item = datas.get(position);
        CheckedTextView textView = (CheckedTextView) convertView.findViewById(android.R.id.text1);
        textView.setText(item.getScopeName());
        // Set on every bind, so a recycled row shows only its own entity's state.
        textView.setChecked(item.isSelect());
        return convertView;
    }
}
