/*
 * Shows each identity entity as a single-choice row from the platform's layout, labelled with
 * getContent and checked from isSelect. The adapter does not enforce a single selection and draws
 * whatever the entities hold, so the caller keeps at most one selected and redraws afterwards.
 */
package com.valnonia.ui.userAuth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.valnonia.core.bean.userAuth.CertificationIdentityEntity;

import java.util.List;

/**
 * Rows of the business licence types; the checked row is the selected one.
 */
public class IdentityAdapter extends BaseAdapter {

    private Context context;
    private List<CertificationIdentityEntity> datas;

    public IdentityAdapter(Context context, List<CertificationIdentityEntity> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Replaces the held list and redraws it.
     */
    public void updateDatas(List<CertificationIdentityEntity> datas) {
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
            // The platform layout holds a CheckedTextView under the id text1.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        CertificationIdentityEntity item = datas.get(position);
        CheckedTextView textView = (CheckedTextView) convertView.findViewById(android.R.id.text1);
        textView.setText(item.getContent());
        // Set on every bind, so a recycled row never keeps the previous row's check.
        textView.setChecked(item.isSelect());
        return convertView;
    }
}
