/*
 * Binds the order shortcut entries used by OrderTabController into cells that split the full
 * screen width evenly. Each cell shows a title, an icon from a resource id or a URL, and a count
 * badge. Disabled entries are faded, use the lighter text color and are made unclickable.
 */
package com.valnonia.store.my.home;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.widgets.recyclerview.adapter.CommonRecycleViewAdapter;
import com.valnonia.component.widgets.recyclerview.adapter.ViewHolderHelper;
import com.valnonia.core.bean.store.my.ParentMenuBean;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.store.StoreResources;

/**
 * 用户头部订单Adapter
 *
 */
public class TitleTabAdapter extends CommonRecycleViewAdapter<ParentMenuBean> {


    public TitleTabAdapter(Context context) {
        super(context, StoreResources.LayoutRes2.item_title_tab_view);
    }

    @Override
    public void convert(ViewHolderHelper helper, ParentMenuBean object, int position) {
        View itemView = helper.getConvertView();
        //计算宽度
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Only a WRAP_CONTENT or MATCH_PARENT width is replaced, so a cell sized once keeps that
        // width when recycled. On a 1080 px screen with the five order entries, each cell is 1080
        // / 5 = 216 px, and integer division drops any remainder.
        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutParams.width= getScreeWidht(mContext)/getItemCount();
            itemView.setLayoutParams(layoutParams);
        }

        TextView tagName = (TextView) helper.getView(StoreResources.IdRes2.txt_title);
        helper.setText(StoreResources.IdRes2.txt_title, object.getName());

        ImageView imagUrl = (ImageView) helper.getView(StoreResources.IdRes2.title_icon);
        // A positive drawable id, as set by OrderTabController, is used first; otherwise the image
        // URL is loaded.
        if (object.getIcon() > 0) {
            imagUrl.setImageResource(object.getIcon());
        } else {
            ImageLoader.displayImage(object.getImgUrl(), imagUrl);
        }
        setTabCount(object.getNum(), (TextView) helper.getView(StoreResources.IdRes2.tab_item_count));

        if (object.isEnable()) {
            tagName.setTextColor(mContext.getResources().getColor(StoreResources.ColorRes2.text666666));
            imagUrl.setAlpha(1.0f);
            helper.getConvertView().setAlpha(1.0f);
            helper.getConvertView().setClickable(true);
        } else {
            tagName.setTextColor(mContext.getResources().getColor(StoreResources.ColorRes2.text999999));
            imagUrl.setAlpha(disabledAlpha);
            helper.getConvertView().setAlpha(disabledAlpha);
            helper.getConvertView().setClickable(false);
        }

    }
    /**
     * A count of 0 or less hides the badge with INVISIBLE, keeping its space. Counts from 1 to 99
     * show as written, and larger counts show 99+.
     */
    public void setTabCount(int count, TextView txt_badge) {
        if (count <= 0) {
            txt_badge.setVisibility(View.INVISIBLE);
        } else {
            if (count > 99) {
                txt_badge.setVisibility(View.VISIBLE);
                txt_badge.setText("99+");
            } else {
                txt_badge.setVisibility(View.VISIBLE);
                txt_badge.setText(String.valueOf(count));
            }

        }
    }
    /**
     * Returns the display width in pixels from the resources' display metrics; it is the numerator
     * of the cell width in convert.
     */
    public int getScreeWidht(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
    private float disabledAlpha = 0.3f;
}
