/*
 * Holds a list of attribute entries, either passed in or parsed from JSON by changeData, and
 * builds every row fresh as the attribute name over its values. Tapping a row shows an action
 * sheet with a cancel button and one button per entry of actionNames. Only the button whose text
 * is "添加" does anything: it opens a text dialog. A confirmed, non-blank text is appended in place
 * to that row's AttrItemInfo, so anyone holding that entry object sees the new value, and the list
 * is redrawn.
 */
package com.valnonia.ui.merchUpload.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.core.bean.upload.AttrInfo;
import com.valnonia.core.bean.upload.AttrItem;
import com.valnonia.core.bean.upload.AttrItemInfo;
import com.valnonia.core.utils.JsonUtils;

import java.util.ArrayList;

/**
 * One row per attribute with its values. A tap on a row offers the actions (actionNames) in an
 * action sheet; "添加" asks for a new value of that attribute.
 */
public class AttrListAdapter extends BaseAdapter {

    /**
     * The constructor stores its list as given; changeListViewData turns null into an empty list
     * so that getCount always has a list to count.
     */
    private ArrayList<AttrItemInfo> attrItemInfos;
    /**
     * The action sheet's button titles, in order; the index the sheet reports is looked up in this
     * same list.
     */
    private ArrayList<String> actionNames;
    private FragmentManager fragmentManager;
    private Context context;

    public AttrListAdapter(ArrayList<AttrItemInfo> attrItemInfos, ArrayList<String> actionNames,
                           FragmentManager fragmentManager, Context context) {
        this.attrItemInfos = attrItemInfos;
        this.actionNames = actionNames;
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    /** The attribute list as the server's JSON data ({"array": [...]}). */
    public void changeData(String json) {
        AttrInfo attrInfo = JsonUtils.fromJson(json, AttrInfo.class);
        // When parsing yields null, the current rows stay unchanged.
        if (attrInfo != null) {
            changeListViewData(attrInfo.getArray());
        }
    }

    public void changeListViewData(ArrayList<AttrItemInfo> attrItemInfos) {
        this.attrItemInfos = attrItemInfos != null ? attrItemInfos : new ArrayList<AttrItemInfo>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return attrItemInfos.size();
    }

    @Override
    public AttrItemInfo getItem(int position) {
        return attrItemInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AttrItemInfo info = attrItemInfos.get(position);
        // A new row on every call, with convertView ignored, so each click listener closes over
        // its own entry.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(context);
        name.setText(info.getAttrIdName());
        row.addView(name);
        TextView values = new TextView(context);
        StringBuilder text = new StringBuilder();
        if (info.getAttrValues() != null) {
            for (AttrItem value : info.getAttrValues()) {
                // The separator goes only before the second and later values: red and blue give
                // "red/blue", and no values give empty text.
                text.append(text.length() > 0 ? "/" : "").append(value.getAttrValueName());
            }
        }
        values.setText(text);
        row.addView(values);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheet.createBuilder(context, fragmentManager)
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(actionNames.toArray(new String[actionNames.size()]))
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                // The match is by button text, so the add action works wherever
                                // "添加" sits in actionNames; other titles are ignored.
                                if ("添加".equals(actionNames.get(index))) {
                                    askNewValue(info);
                                }
                            }
                        }).show();
            }
        });
        return row;
    }

    private void askNewValue(final AttrItemInfo info) {
        final EditText input = new EditText(context);
        new AlertDialog.Builder(context).setTitle(info.getAttrIdName()).setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed, so input made only of spaces adds nothing.
                        String name = input.getText().toString().trim();
                        if (!TextUtils.isEmpty(name)) {
                            // An entry with no value list gets one on its first added value.
                            if (info.getAttrValues() == null) {
                                info.setAttrValues(new ArrayList<AttrItem>());
                            }
                            // The value is appended after any existing ones, with no check against
                            // names already present, so the same name can be added twice.
                            info.getAttrValues().add(new AttrItem(0, name, info.getAttrIdName(), info.getAttrId()));
                            // Redraws so the row's joined value text includes the new value.
                            notifyDataSetChanged();
                        }
                    }
                })
                .setNegativeButton("取消", null).show();
    }
}
