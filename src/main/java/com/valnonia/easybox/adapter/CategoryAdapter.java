/*
 * Lists categories in a BaseAdapter and keeps one highlighted row through a map from position to a
 * selected flag. getView reuses recycled rows through a holder kept in the view's tag. It draws
 * each row in the selected or unselected style from that map and puts the category's user-select
 * count in a red dot. A tap first makes that row the only selected one and redraws the list, then
 * passes the category to the optional item listener. The map can also be read or replaced from
 * outside to preset the selection.
 */
package com.valnonia.easybox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.core.bean.easybox.CategoryListResp;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.view.RedDotView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryAdapter extends BaseAdapter{
    private List<CategoryListResp> categories;
    private LayoutInflater inflater;
    private Context context;
    private CategoryItemClickListener itemListener;

    public CategoryAdapter(Context context,List<CategoryListResp> categories) {
        this.context = context;
        this.categories = categories;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the live map rather than a copy, so entries the caller changes show on the next
     * redraw.
     */
    public Map<Integer, Boolean> getStates() {
        return states;
    }

    /**
     * Keeps the given map itself; any position missing from it is drawn as unselected.
     */
    public void setStates(Map<Integer, Boolean> states) {
        this.states = states;
    }

    /**
     * Keyed by list position; true marks the highlighted row, and a missing or false entry means
     * not highlighted.
     */
    private Map<Integer,Boolean> states = new HashMap<>();

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply the row positions.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CategoryViewHolder viewHolder;
        // Inflates and looks up the child views only when no recycled view is offered; otherwise
        // the holder stored in the tag is reused.
        if (convertView == null){
            viewHolder = new CategoryViewHolder();
            convertView = inflater.inflate(EasyBoxResources.LayoutRes2.item_add_commodity_type,parent,Boolean.FALSE);
            viewHolder.leftLines = convertView.findViewById(EasyBoxResources.IdResources.v_left_lines);
            viewHolder.nameView = (TextView)convertView.findViewById(EasyBoxResources.IdResources.tv_type_one);
            viewHolder.arrowIcon = (ImageView)convertView.findViewById(EasyBoxResources.IdResources.img_right_icon);
            viewHolder.redDot = (RedDotView)convertView.findViewById(EasyBoxResources.IdResources.red_dot_selectnum);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (CategoryViewHolder)convertView.getTag();
        }
        final CategoryListResp item = categories.get(position);
        viewHolder.nameView.setText(item.getClassifyName());
        // The null test comes first so a missing entry is never unboxed. Both branches set the
        // line, text color and arrow, so a recycled row never keeps the other style.
        if(states.get(position) == null || states.get(position) == false){
            viewHolder.leftLines.setVisibility(View.GONE);
            viewHolder.nameView.setTextColor(context.getResources().getColor(EasyBoxResources.ColorRes.gray_3));
            viewHolder.arrowIcon.setImageResource(EasyBoxResources.DrawableRes2.grey_full_right_arrow);
        }else {
            viewHolder.leftLines.setVisibility(View.VISIBLE);
            viewHolder.nameView.setTextColor(context.getResources().getColor(EasyBoxResources.ColorRes.color_dec_title));
            viewHolder.arrowIcon.setImageResource(EasyBoxResources.DrawableRes2.orange_full_right_arrow);
        }
        viewHolder.redDot.setText(item.getUserSelectCount());
        // The listener is replaced each time the view is bound, capturing the current position and
        // item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection changes before the listener runs, so the highlight moves even when no
                // listener is set.
                selectItem(position);
                if(itemListener != null){
                    itemListener.onItemClick(item);
                }
            }
        });
        return convertView;
    }

    /**
     * Sets every current position to false and then marks one true, so exactly one row is
     * highlighted. For three categories, tapping position 1 leaves {0=false, 1=true, 2=false}, and
     * notifyDataSetChanged redraws the rows in their new styles.
     */
    private void selectItem(int position) {
        for (int i = 0; i < categories.size(); i++){
            states.put(i,false);
        }
        states.put(position,true);
        notifyDataSetChanged();
    }

    public void setItemListener(CategoryItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface CategoryItemClickListener{
        void onItemClick(CategoryListResp resp);
    }

    class CategoryViewHolder{
        private View leftLines;
        private TextView nameView;
        private ImageView arrowIcon;
        private RedDotView redDot;
    }
}
