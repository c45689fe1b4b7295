/*
 * List adapter for first-level categories, with a check state. Each row shows the name and, when a
 * corner URL exists, a hot icon. It is styled as selected or unselected from the item's isChecked
 * flag. The item list is held by reference, and changeUiData swaps it and redraws. Rows are
 * recycled through a static view holder stored in each view's tag.
 */
package com.valnonia.cms.cms.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.core.moduleBean.cms.zjw.ValnoniaCmsFirstCategory;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class FirstCategoryAdapter extends BaseAdapter {
    private ArrayList<ValnoniaCmsFirstCategory> items;
    private BaseActivity host;

    /**
     * The host activity supplies the context for inflating rows and for reading colour resources.
     */
    public FirstCategoryAdapter(BaseActivity host, ArrayList<ValnoniaCmsFirstCategory> items) {
        this.host = host;
        this.items = items;
    }

    public void changeUiData(ArrayList<ValnoniaCmsFirstCategory> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder2 viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder2();
            // The four child views are looked up once per new row and kept in the holder.
            view = View.inflate(host.getContext(), AppResources.layout.cms_item_fristcategory, null);
            viewHolder.logo = (ImageView) view.findViewById(AppResources.id.miv_fristcategory);
            viewHolder.name = (TextView) view.findViewById(AppResources.id.mname_fristcategory);
            viewHolder.container = (RelativeLayout) view.findViewById(AppResources.id.list_frist);
            viewHolder.hotIcon=(ImageView)view.findViewById(AppResources.id.iv_hot);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder2) view.getTag();
        }

        ValnoniaCmsFirstCategory action = null;
        // A failed lookup leaves action null, and the row then keeps its previous content.
        try {
            action = items.get(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (action != null) {
            //名字
            if(StringUtils2.StringNotNull(action.getName())){
                viewHolder.name.setText(action.getName());
            }else{
                viewHolder.name.setText("");
            }
            // The hot badge appears only when a corner URL is present, and it is hidden otherwise
            // so recycled rows lose an old badge.
            if(StringUtils2.StringNotNull(action.getCornerUrl())){
                viewHolder.hotIcon.setVisibility(View.VISIBLE);
                try {
                    ImageLoader.displayImage(action.getCornerUrl(), viewHolder.hotIcon);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                viewHolder.hotIcon.setVisibility(View.GONE);
            }
            // Both branches set all four of logo visibility, text colour, text background and
            // container border, so a recycled row never mixes checked and unchecked styling.
            // Checked rows show the logo on white with the checked border; unchecked rows hide it
            // on gray with the unchecked border.
            if (action.isChecked()) {
                viewHolder.logo.setVisibility(View.VISIBLE);
                viewHolder.name.setTextColor(host.getContext().getResources().getColor(AppResources.color.color_dec_title));
                viewHolder.name.setBackgroundColor(host.getContext().getResources().getColor(AppResources.color.white));
                viewHolder.container.setBackgroundResource(AppResources.Drawable2.listview_border_checked);
            } else {
                viewHolder.logo.setVisibility(View.GONE);
                viewHolder.name.setTextColor(host.getContext().getResources().getColor(AppResources.color.common_font_d_black));
                viewHolder.name.setBackgroundColor(host.getContext().getResources().getColor(AppResources.color.color_gray5));
                viewHolder.container.setBackgroundResource(AppResources.Drawable2.listview_border_uncheked);
            }
        }
        return view;
    }

    private static class ViewHolder2 {
        ImageView logo;
        TextView name;
        RelativeLayout container;
        ImageView hotIcon;
    }
}
