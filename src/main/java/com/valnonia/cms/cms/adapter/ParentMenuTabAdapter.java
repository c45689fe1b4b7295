/*
 * Recycler adapter for a row of parent menu tabs that share the screen width equally. Each tab
 * shows a title, an icon and a count badge. The icon is a local resource when its id is positive
 * and is loaded from a URL otherwise.
 */
package com.valnonia.cms.cms.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.component.widgets.recyclerview.adapter.CommonRecycleViewAdapter;
import com.valnonia.component.widgets.recyclerview.adapter.ViewHolderHelper;
import com.valnonia.core.bean.store.my.ParentMenuBean;
import com.valnonia.core.utils.ImageLoader;

public class ParentMenuTabAdapter extends CommonRecycleViewAdapter<ParentMenuBean> {

    public ParentMenuTabAdapter(Context context) {
        super(context, AppResources.layout.item_title_tab_view);
    }

    @Override
    public void convert(ViewHolderHelper helper, ParentMenuBean entity, int position) {
        View view=helper.getConvertView();
        ViewGroup.LayoutParams layoutParams=view.getLayoutParams();
        // Only WRAP_CONTENT or MATCH_PARENT widths are replaced, so a view is sized once at its
        // first bind; for example a 1080-pixel screen with 4 tabs gives 270 pixels each.
        if(layoutParams.width==ViewGroup.LayoutParams.WRAP_CONTENT || layoutParams.width==ViewGroup.LayoutParams.MATCH_PARENT){
            layoutParams.width=getScreeWidht(mContext)/getItemCount();
            view.setLayoutParams(layoutParams);
        }
        helper.setText(AppResources.id.txt_title,entity.getName());
        ImageView imageView=helper.getView(AppResources.id.title_icon);
        if(entity.getIcon()>0){
            imageView.setImageResource(entity.getIcon());
        }else {
            ImageLoader.displayImage(entity.getImgUrl(),imageView);
        }
        TextView tab_item_count=helper.getView(AppResources.id.tab_item_count);
        setTabCount(entity.getNum(),tab_item_count);
    }
    //设置tab菜单数量
    public void setTabCount(int number,TextView count){
        // Zero or negative hides the badge but keeps its space; above 99 shows "99+", so 150 shows
        // "99+" and 42 shows "42".
        if (number<=0){
            count.setVisibility(View.INVISIBLE);
        }else if (number>99){
            count.setVisibility(View.VISIBLE);
            count.setText("99+");
        }else {
            count.setVisibility(View.VISIBLE);
            count.setText(String.valueOf(number));
        }
    }

    /**
     * Returns the full display width in pixels from the context's resources, ignoring padding or
     * parent size.
     */
    public int getScreeWidht(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

}
