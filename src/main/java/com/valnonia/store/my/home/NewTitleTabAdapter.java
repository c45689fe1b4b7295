/*
 * Binds order-style shortcut entries into equal-width cells that share the screen width minus a 30
 * dp margin. Each cell shows a title, an icon from a resource id or a URL, and a count badge.
 * Disabled entries are drawn faded, grayer and not clickable.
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
import com.valnonia.magicindicator.buildins.UIUtil;
import com.valnonia.store.StoreResources;

/**
 * 用户头部订单Adapter
 *
 */
public class NewTitleTabAdapter extends CommonRecycleViewAdapter<ParentMenuBean> {


    public NewTitleTabAdapter(Context context) {
        super(context, StoreResources.LayoutRes2.new_item_title_tab_view);
    }

    @Override
    public void convert(ViewHolderHelper helper, ParentMenuBean object, int position) {
        View itemView = helper.getConvertView();
        //计算宽度
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Only a WRAP_CONTENT or MATCH_PARENT width is replaced, so a recycled cell keeps the
        // fixed width it got on first bind. For example, on a 1080 px screen where 30 dp is 90 px,
        // five items get (1080 - 90) / 5 = 198 px each.
        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {

            layoutParams.width= (getScreeWidht(mContext) - UIUtil.dip2px(mContext,30.0))/getItemCount();
            itemView.setLayoutParams(layoutParams);
        }

        TextView tagName = (TextView) helper.getView(StoreResources.IdRes2.txt_title);
        helper.setText(StoreResources.IdRes2.txt_title, object.getName());

        ImageView imagUrl = (ImageView) helper.getView(StoreResources.IdRes2.title_icon);
        // A positive drawable id wins; otherwise the image URL is loaded.
        if (object.getIcon() > 0) {
            imagUrl.setImageResource(object.getIcon());
        } else {
            ImageLoader.displayImage(object.getImgUrl(), imagUrl);
        }
        setTabCount(object.getNum(), (TextView) helper.getView(StoreResources.IdRes2.tab_item_count));

        // Enabled cells get the darker text color, full opacity and clickable; disabled cells get
        // the lighter color, 0.3 alpha and not clickable.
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
     * Counts of 0 or less make the badge INVISIBLE, so it keeps its space. Counts from 1 to 99
     * show the number, and anything above, such as 150, shows 99+.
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
     * Returns the screen width in pixels.
     */
    public int getScreeWidht(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
    private float disabledAlpha = 0.3f;
}
