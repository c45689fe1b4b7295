/*
 * Shows a dropdown of CategoryList entries in a grid that the user can toggle, then reports the
 * list back to CategoryView. initPop must run before showPop, because showPop uses the contentView
 * and popupWindow it creates. showPop dims the screen through backgroundAlpha(0.4f), binds the
 * grid and the two buttons, and anchors the popup under the given view. Dismissing it restores
 * alpha 1. Selection is stored in the CategoryList objects themselves, so toggles change the
 * caller's list directly.
 */
package com.valnonia.curtain.presenter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.R;
import com.valnonia.curtain.adapter.CategoryAdapter;
import com.valnonia.curtain.bean.CategoryList;
import com.valnonia.curtain.contract.CategoryView;

import java.util.ArrayList;

public class CategoryPopup implements PopupWindow.OnDismissListener, CategoryPopView {
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Receives the background alpha changes and the final category list.
     */
    private CategoryView categoryView;


    public CategoryPopup (CategoryView categoryView) {
        this.categoryView = categoryView;
    }


    @Override
    public void initPop(Context context) {
        contentView=LayoutInflater.from(context).inflate(R.layout.pop_mantle_seleter,null);
        // Full width and content height; the constructor's focusable flag is false, and
        // setFocusable(true) below changes it.
        popupWindow =new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,false);
        ColorDrawable dw = new ColorDrawable(0xFFFF0000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.update();
        popupWindow.setOnDismissListener(this);
        // PopupWindow keeps a single dismiss listener, so this anonymous one takes the place of
        // the one set just above; both restore alpha 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                categoryView.backgroundAlpha(1f);
            }
        });

    }

    @Override
    public void showPop(View view, Context context, ArrayList<CategoryList> list) {
        // Dims first; the dismiss listener undoes this however the popup closes.
        categoryView.backgroundAlpha(0.4f);
        showCategoryList(view, context, list);
    }


    private void showCategoryList(View view, Context context, final ArrayList<CategoryList> categoryLists){
        // A new adapter and new listeners are bound on each show, so the handlers always work on
        // the list passed to this call.
        GridView gridView = (GridView) contentView.findViewById(R.id.gv_datas);
        TextView tv_reset = (TextView) contentView.findViewById(R.id.tv_reset);
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        final CategoryAdapter adapter = new CategoryAdapter(context, categoryLists);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CategoryList list = null;
                // An out-of-range position is caught and leaves list null, so the click is
                // ignored.
                try {
                    list = categoryLists.get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (list!=null) {
                    // Toggles the flag: 1 becomes 0 and any other value becomes 1, e.g. 0 → 1 → 0.
                    list.setIsSelect(list.getIsSelect()==1?0:1);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears every flag and reports the cleared list; if ListNotNull fails,
                // nothing is reported, but the popup still closes.
                if (StringUtils2.ListNotNull(categoryLists)) {
                    for (CategoryList list : categoryLists) {
                        list.setIsSelect(0);
                    }
                    categoryView.getCategoryList(categoryLists);
                }
                popupWindow.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reports the list exactly as toggled; dismiss then restores the
                // background.
                categoryView.getCategoryList(categoryLists);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(view);
    }

    @Override
    public void onDismiss() {
        // Same alpha restore as the listener in initPop.
        categoryView.backgroundAlpha(1f);
    }
}
