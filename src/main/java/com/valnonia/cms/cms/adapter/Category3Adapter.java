/*
 * List adapter showing third-level categories as an icon and a name, using the item_category
 * layout. The list is held by reference, and changeDataUi swaps it and redraws. Rows follow the
 * view-holder pattern, so each bind resets the name to keep recycled rows from showing earlier
 * text.
 */
package com.valnonia.cms.cms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.core.moduleBean.cms.service.Category3ListBean;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class Category3Adapter extends BaseAdapter {
    private Context context;
    private ArrayList<Category3ListBean> categories;

    public Category3Adapter(Context context, ArrayList<Category3ListBean> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void changeDataUi(ArrayList<Category3ListBean> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as empty rather than throwing.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Category3ListBean getItem(int i) {
        return categories == null ? null : categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        ViewHolder2 viewHolder = null;
        // A new row is inflated only when there is none to recycle; the holder is stored in the
        // tag so the lookups happen once per row.
        if (view == null) {
            viewHolder = new ViewHolder2();
            view = View.inflate(context, AppResources.layout.item_category, null);
            viewHolder.logo = (ImageView) view.findViewById(AppResources.id.logo_iv);
            viewHolder.name = (TextView) view.findViewById(AppResources.id.logo_text);
            view.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder2) view.getTag();
        }

        Category3ListBean category3ListBean = null;
        // A failed lookup is caught and leaves the item null, so the row keeps whatever it showed
        // before.
        try {
            category3ListBean = getItem(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (category3ListBean != null) {
            try {
                // The corner URL goes through StringUtils2.getImgURL before loading, and loading
                // errors are caught so the name is still set.
                ImageLoader.displayImage(StringUtils2.getImgURL(category3ListBean.getCornerUrl()), viewHolder.logo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (StringUtils2.StringNotNull(category3ListBean.getName())) {
                viewHolder.name.setText(category3ListBean.getName());
            } else {
                // A blank name clears the text so that a recycled row does not show the previous
                // category.
                viewHolder.name.setText("");
            }

        }


        return view;
    }

    public class ViewHolder2 {
        ImageView logo;
        TextView name;
    }
}
