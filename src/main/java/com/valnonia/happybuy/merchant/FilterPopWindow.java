/*
 * Offers the same sort-or-branch choice as a full-screen popup window dropped below an anchor
 * view. showSelectPanel stores the mode, refills only the matching HappyBuySelectView, preselects
 * it from SearchParams and calls showAsDropDown. OK applies that panel to params, posts
 * SuccessedFlag(true) and dismisses, while cancel or a tap on the bare content area only
 * dismisses. showSelectPanel and onClick both use the views that initView looks up, so initView
 * must have run before either is called.
 */
package com.valnonia.happybuy.merchant;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.valnonia.component.widgets.BasePopWindow;
import com.valnonia.core.model.SuccessedFlag;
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

public class FilterPopWindow extends BasePopWindow implements View.OnClickListener {

    private HappyBuySelectView sortSelectView, branchSelectView;
    private ScrollView scrollView;
    // 12563 shows the sort panel, 12564 the branch panel
    private int mode = 12563;
    private SearchParams params;

    /**
     * params may be null; preselection and the branch write are then skipped.
     */
    public FilterPopWindow(Context context, SearchParams params) {
        super(context);
        this.params = params;
    }

    @Override
    public void initView() {
        scrollView = (ScrollView) popView.findViewById(AppResources.ResId.scr);
        sortSelectView = (HappyBuySelectView) popView.findViewById(AppResources.ResId.happy_buy_select_view);
        branchSelectView = (HappyBuySelectView) popView.findViewById(AppResources.ResId.happy_buy_select_view_3);
        popView.findViewById(AppResources.ResId.btn_cancel).setOnClickListener(this);
        popView.findViewById(AppResources.ResId.btn_ok).setOnClickListener(this);

    }

    /**
     * A tap that lands on the content view itself, rather than on a clickable child such as the
     * two buttons, closes the popup.
     */
    @Override
    public void initData() {
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The window covers the whole screen with black at alpha 40 of 255, so the area around the
     * panel is lightly dimmed, and setFocusable(false) keeps the window from taking input focus.
     */
    @Override
    protected void initPop() {
        super.initPop();
        setBackgroundDrawable(new ColorDrawable(Color.argb(40, 0, 0, 0)));
        setAnimationStyle(AppResources.ResStyle.pop_AnimBottom);
        setFocusable(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * anchor only positions the window. An unrecognised mode shows the window with both panels
     * left as they were, and on OK it is applied as the branch mode.
     */
    public void showSelectPanel(View anchor, int mode, ArrayList<BranchListItem> branchList) {
        this.mode = mode;

        if (mode == 12563) {
            sortSelectView.setVisibility(View.VISIBLE);
            branchSelectView.setVisibility(View.GONE);

            // Emptied before refilling so each call shows exactly one set of items.
            sortSelectView.removeAll();

            // Value -1 marks the default-order title, and the three entries receive 2, 3 and 4 in
            // order.
            addSortItems(sortSelectView, "默认排序", new String[]{"价格升序", "价格降序", "销售排序"}, new int[]{-1, 2, 3, 4});
            if (params != null) {
                sortSelectView.setSelectItemByValue(params.getSortType());
            }

        } else if (mode == 12564) {
            sortSelectView.setVisibility(View.GONE);
            branchSelectView.setVisibility(View.VISIBLE);
            branchSelectView.removeAll();

            addBranchItems(branchSelectView, "不限", branchList);

            if (params != null) {
                // Preselects every branch whose ID appears in the stored list.
                branchSelectView.setSelectItemByValue(params.getBranchID());
            }
        }


        showAsDropDown(anchor);
    }

    private void addSortItems(HappyBuySelectView selectView, String titleName, String[] keys, int[] values) {
        SelectKeyItem titleItem = new SelectKeyItem();
        titleItem.setType(0);
        titleItem.setName(titleName);

        if (values != null && values.length > 0) {
            titleItem.setValue(values[0]);
        }

        selectView.addSelectView(titleItem);

        for (int i = 0; i < keys.length; i++) {
            // Stops when keys[i] would have no matching value. With 4 values the limit is i = 3,
            // so all 3 keys are added; with 2 values only the first key is added.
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


    private void addBranchItems(HappyBuySelectView selectView, String titleName, ArrayList<BranchListItem> branchList) {
        SelectKeyItem titleItem = new SelectKeyItem();
        titleItem.setType(0);
        titleItem.setName(titleName);
        selectView.addSelectView(titleItem);

        // Without a usable list the panel holds just the valueless title item.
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
    public int getLayoutResId() {
        return AppResources.ResLayout.pop_window_supermarket;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == AppResources.ResId.btn_cancel) {
            dismiss();
        } else if (id == AppResources.ResId.btn_ok) {

            // Every mode except the sort value falls through to the branch handling.
            if (mode == 12563) {
                applySortSelection();

            } else {

                applyBranchSelection();
            }

            // params has been changed before this event goes out.
            EventBusUtils.post(new SuccessedFlag(true));

            dismiss();
        }
    }


    /**
     * When the "single" entry is present, its value becomes the sort type; otherwise a non-null
     * params is reset to -1, the default title's value.
     */
    private void applySortSelection() {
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
     * Collects each selected entry's value as a string, in HashMap iteration order, and replaces
     * the branch list in params with it.
     */
    private void applyBranchSelection() {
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
