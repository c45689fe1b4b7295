/*
 * Backs a two-level expandable category list in which each top-level category may carry a list of
 * child categories, and tracks one selected group and at most one selected child. Group rows show
 * a hot or new marker, a name cut to four characters, and an arrow whose image depends on
 * expansion and selection; child rows show the same marker and name. Taps on a row's select
 * button, calls to selectGroupItem or setSelectCategory, and incoming categorySelect calls all
 * update the two selection fields and forward the choice to the listener given at construction;
 * all but selectGroupItem also call notifyDataSetChanged. Group taps and categorySelect collapse
 * every other group by clearing its expand flag, and group taps also post a TagPositionHolder with
 * the group position on the default EventBus.
 */
package com.valnonia.happybuy.merchant.supermarket.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.happybuy.R;
import com.valnonia.happybuy.R.drawable;
import com.valnonia.happybuy.R.layout;
import com.valnonia.happybuy.merchant.supermarket.callback.CategorySelectListener;
import com.valnonia.happybuylibs.model.TagPositionHolder;
import com.valnonia.happybuylibs.bean.HappyBuyCategoryListItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CategoryListAdapter extends BaseExpandableListAdapter implements CategorySelectListener {

    private Context              context;
    /**
     * The list passed in is kept by reference, so changes the caller makes to it appear on the
     * next redraw; getGroupCount and getChildrenCount treat null as empty.
     */
    private ArrayList<HappyBuyCategoryListItem> categories;
    /**
     * selectedGroup and selectedChild are compared with == in the view methods, so only the very
     * objects held in categories or their child lists get the selected styling.
     */
    private HappyBuyCategoryListItem selectedGroup;
    private HappyBuyCategoryListItem selectedChild;
    /**
     * Receives the selection changes made here; may be null, and each call site checks before
     * calling it.
     */
    private CategorySelectListener listener;

    public CategoryListAdapter(Context context, ArrayList<HappyBuyCategoryListItem> categories, CategorySelectListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return categories == null ? 0 : categories.size();
    }

    /**
     * A null list, a null group entry or a null child list each count as zero children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        if (categories != null) {
            HappyBuyCategoryListItem category = categories.get(groupPosition);
            if (category != null) {
                ArrayList<HappyBuyCategoryListItem> childCategories = category.getChildFrontCategoryVOList();
                count = childCategories == null ? 0 : childCategories.size();
            }
        }
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return categories.get(groupPosition).getChildFrontCategoryVOList().get(childPosition);
    }

    /**
     * Ids are plain positions, so child ids repeat across groups; hasStableIds returns false to
     * match.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // Only a new row is inflated and has its subviews cached in a holder; a recycled row
        // reuses the holder from its tag, so every view state below is set on each call to
        // overwrite what the previous row left.
        if (convertView == null) {
            convertView = View.inflate(context, layout.adapter_category_list_hb, null);
            holder = new GroupViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.img_array);
            holder.selectButton = convertView.findViewById(R.id.btn_select_category);
            holder.tagIcon = (ImageView) convertView.findViewById(R.id.iv_icon_log);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        final HappyBuyCategoryListItem category = categories.get(groupPosition);

        // Hot wins over new when both flags are 1; clearing the bitmap otherwise removes a marker
        // left by a recycled row.
        if (1 == category.getIsHot()) { //热门标识
            holder.tagIcon.setImageResource(drawable.category_hot_hb);
        } else if (1 == category.getIsNew()) { //最新标识
            holder.tagIcon.setImageResource(drawable.category_new_hb);
        } else {
            holder.tagIcon.setImageBitmap(null);
        }
        String name = category.getCategoryName();
        // Names longer than four characters are cut to their first four characters followed by
        // "..", so a six-character name shows four characters and two dots.
        if (name.length() > 4)
            name = name.substring(0,4)+"..";
        holder.nameView.setText(name);

        ArrayList<HappyBuyCategoryListItem> childCategories = category.getChildFrontCategoryVOList();
        // A new listener is set on each bind so it captures this row's position and category. On
        // tap it collapses every other group, drops any child selection, selects this group with
        // expandLayout true, then posts the group position on the EventBus.
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (HappyBuyCategoryListItem groupCategory : categories) {
                    if (groupCategory != category) {
                        groupCategory.setExpand(false);
                    }
                }
                selectedChild = null;
                selectGroupItem(groupPosition, true);
                EventBus.getDefault().post(new TagPositionHolder(12565, groupPosition));
            }
        });

        // Groups without children hide the arrow with INVISIBLE, so it keeps its space in the
        // layout.
        if (childCategories == null || childCategories.size() == 0) {
            holder.arrowIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.arrowIcon.setVisibility(View.VISIBLE);
            // An expanded group shows shangjiantou_hong when nothing is selected or it is the
            // selected group, and shangjiantou_hui when a different group is selected; a collapsed
            // group shows xiajiantou_hui.
            if (category.isExpand()) {
                if (selectedGroup == null) {
                    holder.arrowIcon.setImageResource(drawable.shangjiantou_hong);
                } else {
                    if (category == selectedGroup) {
                        holder.arrowIcon.setImageResource(drawable.shangjiantou_hong);
                    } else {
                        holder.arrowIcon.setImageResource(drawable.shangjiantou_hui);
                    }
                }
                notifyDataSetChanged();
            } else {
                holder.arrowIcon.setImageResource(drawable.xiajiantou_hui);
            }
        }
        // The selected group gets its own text color and the bg_category_hb background, any other
        // group gets the default color and bg_category_check_hb; in both cases an isHighlight of 1
        // overrides the text color with 0xFFE93223.
        if(selectedGroup == category){
            holder.nameView.setTextColor(0xFFFF6600);
            holder.selectButton.setBackgroundResource(drawable.bg_category_hb);
            if(category.getIsHighlight() == 1){
                holder.nameView.setTextColor(0xFFE93223);
            }
        }else{
            holder.nameView.setTextColor(0xFF333333);
            holder.selectButton.setBackgroundResource(drawable.bg_category_check_hb);
            if(category.getIsHighlight() == 1){
                holder.nameView.setTextColor(0xFFE93223);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, layout.adapter_category_child_hb, null);
            holder = new ChildViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
            holder.selectButton = convertView.findViewById(R.id.btn_select_category);
            holder.tagIcon = (ImageView) convertView.findViewById(R.id.iv_icon_log);
            convertView.setTag(holder);


        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Goes through getChild, which indexes the group's child list directly.
        final HappyBuyCategoryListItem child = (HappyBuyCategoryListItem) getChild(groupPosition, childPosition);
        // The marker is toggled with visibility rather than cleared, and set back to VISIBLE
        // whenever a flag is 1, because the row may be recycled from one that hid it.
        if(1 == child.getIsHot()){
            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.tagIcon.setImageResource(drawable.category_hot_hb);
        }else if(1 == child.getIsNew()){
            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.tagIcon.setImageResource(drawable.category_new_hb);
        }else{
            holder.tagIcon.setVisibility(View.INVISIBLE);
        }
        String name = child.getCategoryName();
        if (name.length() > 4)
            name = name.substring(0,4)+"..";
        holder.nameView.setText(name);
        // The selected child's color takes precedence over highlighting; unselected children use
        // the highlight color when isHighlight is 1 and the default color otherwise.
        if(selectedChild == child){
            holder.nameView.setTextColor(0xFFFF6600);
        }else{
            if(child.getIsHighlight() == 1){
                holder.nameView.setTextColor(0xFFE93223);
            }else{
                holder.nameView.setTextColor(0xFF666666);
            }
        }
        // Tapping a child records it together with its parent group, passes both to the listener
        // with expandLayout true, and redraws so the previous selection loses its color.
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGroup = categories.get(groupPosition);
                selectedChild = child;
                if (listener != null) {
                    listener.categorySelect(child, selectedGroup, true);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Returns false, so the list treats child rows as not selectable; a child is chosen only
     * through the select button listener set in getChildView.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    private static class GroupViewHolder {

        TextView  nameView;
        ImageView arrowIcon;
        View      selectButton;
        ImageView tagIcon;
    }

    private static class ChildViewHolder {

        TextView nameView;
        View     selectButton;
        ImageView tagIcon;
    }

    /**
     * Selects the group at groupPosition with no child and tells the listener, doing nothing if
     * that entry is null. Unlike setSelectCategory and categorySelect, it does not call
     * notifyDataSetChanged.
     */
    public void selectGroupItem(int groupPosition, boolean expandLayout) {
        HappyBuyCategoryListItem group = categories.get(groupPosition);
        if (group != null) {
            selectedGroup = group;
            selectedChild = null;
            if (listener != null) {
                listener.categorySelect(selectedChild, selectedGroup, expandLayout);
            }
        }
    }

    /**
     * Compares categoryId, ignoring case, first with each group id and then with that group's
     * child ids, records the match, redraws and reports it to the listener with expandLayout
     * false. The index is incremented before each group is checked, so a group-id match on the
     * third group returns 3. With no match both selections stay null and the number of groups is
     * returned.
     */
    public int setSelectCategory(String categoryId) {
        selectedGroup = null;
        selectedChild = null;
        int index = 0;
        for (HappyBuyCategoryListItem bigCategory : categories) {
            index++;
            if (bigCategory.getId().equalsIgnoreCase(categoryId)) {
                selectedGroup = bigCategory;
                break;
            }
            ArrayList<HappyBuyCategoryListItem> smallCategories = bigCategory.getChildFrontCategoryVOList();
            if (smallCategories != null) {
                for (HappyBuyCategoryListItem smallCategory : smallCategories) {
                    if (smallCategory.getId().equalsIgnoreCase(categoryId)) {
                        selectedGroup = bigCategory;
                        selectedChild = smallCategory;
                        break;
                    }
                }
            }
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.categorySelect(selectedChild, selectedGroup, false);
        }
        return index;
    }


    /**
     * Invoked as a CategorySelectListener: collapses every group except group, stores the pair as
     * the selection, redraws and passes the same arguments on to the wrapped listener.
     */
    @Override
    public void categorySelect(HappyBuyCategoryListItem child, HappyBuyCategoryListItem group, boolean expandLayout) {
        for (HappyBuyCategoryListItem groupCategory : categories) {
            if (groupCategory != group) {
                groupCategory.setExpand(false);
            }
        }
        selectedChild = child;
        selectedGroup = group;
        notifyDataSetChanged();
        if (listener != null) {
            listener.categorySelect(child, group, expandLayout);
        }
    }
}
