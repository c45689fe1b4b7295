/*
 * Lets the user choose either a sort order or a set of branches in a top popup dialog, and writes
 * the choice into a shared SearchParams. showSelectPanel records the mode, rebuilds only that
 * mode's select view, preselects it from params and shows the dialog. The OK button reads the same
 * panel back through the stored mode, updates params, posts a SuccessedFlag event and dismisses,
 * while cancel only dismisses.
 */
package com.valnonia.happybuy.merchant;

import android.view.View;
import android.widget.ScrollView;

import com.valnonia.component.dialog.TopPopupDialog;
import com.valnonia.core.model.SuccessedFlag;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.bean.merch.BranchListItem;
import com.valnonia.happybuylibs.bean.search.SelectKeyItem;
import com.valnonia.happybuylibs.widget.HappyBuySelectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FilterDialog extends TopPopupDialog implements View.OnClickListener {

    private HappyBuySelectView sortSelectView, branchSelectView;
    private ScrollView scrollView;
    // 12563 shows the sort panel, 12564 the branch panel
    private int mode = 12563;
    /**
     * Shared with the caller: the dialog reads the current sort type and branch IDs from this
     * object and writes the confirmed values back into it.
     */
    private SearchParams params;

    /**
     * params may be null; showing a panel then skips preselection, and confirming a panel
     * leaves it unset.
     */
    public FilterDialog(BaseActivity context, View paramsBindView, SearchParams params) {
        super(context, paramsBindView);
        this.params = params;
    }

    @Override
    public int getCenterLayout() {
        return AppResources.ResLayout.pop_window_supermarket;
    }

    /**
     * showSelectPanel and onClick both dereference these select views, so they rely on this lookup
     * having already run.
     */
    @Override
    protected void initData() {
        scrollView = (ScrollView) findViewById(AppResources.ResId.scr);


        sortSelectView = (HappyBuySelectView) findViewById(AppResources.ResId.happy_buy_select_view);
        branchSelectView = (HappyBuySelectView) findViewById(AppResources.ResId.happy_buy_select_view_3);

        findViewById(AppResources.ResId.btn_cancel).setOnClickListener(this);
        findViewById(AppResources.ResId.btn_ok).setOnClickListener(this);
    }

    /**
     * A mode other than the two known values is still stored and the dialog still shows, but
     * neither panel is rebuilt; on OK such a mode is handled like the branch mode, because onClick
     * only tests for the sort value.
     */
    public void showSelectPanel(int mode, ArrayList<BranchListItem> branchList) {
        this.mode = mode;

        if (mode == 12563) {
            sortSelectView.setVisibility(View.VISIBLE);
            branchSelectView.setVisibility(View.GONE);

            // Clearing first stops repeated calls from stacking duplicate items.
            sortSelectView.removeAll();

            // The title item takes -1 and the three entries take 2, 3 and 4 in order, so the
            // default sort is -1 and the second entry maps to 3.
            addSortItems(sortSelectView, "默认排序", new String[]{"价格升序", "价格降序", "销售排序"}, new int[]{-1, 2, 3, 4});
            if (params != null) {
                // Restores the last confirmed sort by preselecting the item whose value equals the
                // stored sort type.
                sortSelectView.setSelectItemByValue(params.getSortType());
            }

        } else if (mode == 12564) {
            sortSelectView.setVisibility(View.GONE);
            branchSelectView.setVisibility(View.VISIBLE);
            branchSelectView.removeAll();

            addBranchItems(branchSelectView, "不限", branchList);

            if (params != null) {
                branchSelectView.setSelectItemByValue(params.getBranchID());
            }
        }


        showDialog();
    }

    /**
     * values has one more element than keys: values[0] goes to the type 0 title item and values[i
     * + 1] to keys[i] as a type 1 item. With 3 keys and 4 values the loop adds all three; with
     * only 3 values it stops at i = 2 and the last key is dropped.
     */
    private void addSortItems(HappyBuySelectView selectView, String titleName, String[] keys, int[] values) {
        SelectKeyItem titleItem = new SelectKeyItem();
        titleItem.setType(0);
        titleItem.setName(titleName);

        if (values != null && values.length > 0) {
            titleItem.setValue(values[0]);
        }

        selectView.addSelectView(titleItem);

        for (int i = 0; i < keys.length; i++) {
            if (i >= values.length - 1) {
                break;
            }

            SelectKeyItem keyItem = new SelectKeyItem();
            keyItem.setType(1);
            keyItem.setName(keys[i]);
            keyItem.setValue(values[i + 1]);


            selectView.addSelectView(keyItem);
        }
    }



    /**
     * The title item is given no value. Each branch becomes a type 1 item named by getBrandName
     * with getBrandId as its value, and only the title is added when ListNotNull rejects the list.
     */
    private void addBranchItems(HappyBuySelectView selectView, String titleName, ArrayList<BranchListItem> branchList) {
        SelectKeyItem titleItem = new SelectKeyItem();
        titleItem.setType(0);
        titleItem.setName(titleName);
        selectView.addSelectView(titleItem);

        if (StringUtils2.ListNotNull(branchList)) {
            for (int i = 0; i < branchList.size(); i++) {
                SelectKeyItem keyItem = new SelectKeyItem();

                BranchListItem branchListItem = branchList.get(i);

                keyItem.setType(1);
                keyItem.setName(branchListItem.getBrandName());
                keyItem.setValue(branchListItem.getBrandId());


                selectView.addSelectView(keyItem);

            }
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == AppResources.ResId.btn_cancel) {
            dismiss();
        } else if (id == AppResources.ResId.btn_ok) {

            // The mode set by the last showSelectPanel call decides which panel is read back.
            if (mode == 12563) {
                createTopSpacerView();

            } else {

                createCenterView();
            }

            // Posted only after params is updated, so a subscriber that reads params sees the
            // confirmed values.
            EventBusUtils.post(new SuccessedFlag(true));

            dismiss();
        }
    }


    /**
     * Writes the value of the item stored under the "single" key as the sort type, and falls back
     * to -1, the default title item's value, when no such item exists.
     */
    private void createTopSpacerView() {
        HashMap<String, SelectKeyItem> maps = sortSelectView.getSelectMaps();
        if (maps != null && maps.get("single") != null) {

            SelectKeyItem sort = maps.get("single");

            if (params != null) {
                params.setSortType(sort.getValue());
            } else {
                try {
                    params.setSortType(-1L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (params != null) {
            params.setSortType(-1L);
        }


    }

    /**
     * Turns every entry's value into a string in HashMap iteration order, which is unspecified,
     * and replaces the branch list in params; an empty map gives an empty list.
     */
    private void createCenterView() {
        HashMap<String, SelectKeyItem> maps = branchSelectView.getSelectMaps();

        ArrayList<String> branchIDs = new ArrayList<>();

        Set<Map.Entry<String, SelectKeyItem>> set = maps.entrySet();
        Iterator<Map.Entry<String, SelectKeyItem>> iterator = set.iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, SelectKeyItem> brand = iterator.next();
            branchIDs.add(String.valueOf(brand.getValue().getValue()));
        }

        if (params != null) {
            params.setBranchID(branchIDs);
        }
    }

}
