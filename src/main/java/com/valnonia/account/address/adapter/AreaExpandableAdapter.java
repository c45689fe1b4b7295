/*
 * Backs an ExpandableListView of areas in two levels: AddressArea groups and, for each group,
 * child areas taken from a map keyed by the group's id. Both collections stay null until
 * changeDataUi supplies them and triggers a redraw; until then getGroupCount reports zero, so the
 * list asks for no rows. Group rows show the name with an arrow and divider line whose look
 * depends on the expanded state. Child rows show only the name, and both kinds reuse recycled
 * views through a holder stored in the view's tag.
 */
package com.valnonia.account.address.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.account.AccountResources;
import com.valnonia.core.bean.AddressArea;

import java.util.ArrayList;
import java.util.HashMap;

public class AreaExpandableAdapter extends BaseExpandableListAdapter {

    private ArrayList<AddressArea> groups;
    /**
     * Child lists keyed by AddressArea id; a group whose id has no entry has no children.
     */
    private HashMap<String, ArrayList<AddressArea>> childrenMap;
    private Context context;

    public AreaExpandableAdapter(Context context){
        this.context = context;
    }

    /**
     * Replaces the groups and child map together, so a non-empty groups list is expected to come
     * with a non-null map.
     */
    public void changeDataUi(Context context, ArrayList<AddressArea> groups, HashMap<String, ArrayList<AddressArea>> childrenMap){
        this.context = context;
        this.groups = groups;
        this.childrenMap = childrenMap;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String groupID = groups.get(groupPosition).getId();
        // Looks the group's id up in the map, e.g. an id mapped to a list of 3 areas gives 3,
        // while an id with no entry gives 0.
        return childrenMap.get(groupID) != null ? childrenMap.get(groupID).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Returning false tells the list not to rely on the ids above, which are all 0.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A new row is inflated only when there is nothing to recycle; otherwise the holder saved
        // in the tag skips the findViewById lookups.
        if(convertView == null) {
            holder = new GroupViewHolder();
            convertView = View.inflate(context, AccountResources.Layout.item_area_group, null);
            holder.nameText = (TextView) convertView.findViewById(AccountResources.Id.tv_city);
            holder.arrowIcon = (ImageView) convertView.findViewById(AccountResources.Id.arrow);
            holder.lineView = convertView.findViewById(AccountResources.Id.view_line);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.nameText.setText(groups.get(groupPosition).getName());
        // The arrow image and divider color are set in both branches because a recycled row may
        // carry the other state.
        if(isExpanded) {
            holder.arrowIcon.setImageResource(AccountResources.DrawableRes2.right_tw_up);
            holder.lineView.setBackgroundColor(Color.parseColor("#FF6600"));
        } else {
            holder.arrowIcon.setImageResource(AccountResources.DrawableRes2.right_tw_down);
            holder.lineView.setBackgroundColor(Color.parseColor("#DDDDDD"));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if(convertView == null) {
            holder = new ChildViewHolder();
            convertView = View.inflate(context, AccountResources.Layout.item_area_child, null);
            holder.nameText = (TextView) convertView.findViewById(AccountResources.Id.tv_area);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The child is found via the group's id and then by index, which stays within the list
        // because the list asks for no more than getChildrenCount children.
        String groupID = groups.get(groupPosition).getId();
        ArrayList<AddressArea> cityList = childrenMap.get(groupID);
        holder.nameText.setText(cityList.get(childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events.
        return true;
    }

    private static class GroupViewHolder {
        TextView nameText;
        ImageView arrowIcon;
        View lineView;
    }

    private static class ChildViewHolder {
        TextView nameText;
    }
}
