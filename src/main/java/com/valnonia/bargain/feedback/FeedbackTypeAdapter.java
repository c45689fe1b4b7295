/*
 * A list adapter that shows feedback types as rows with a checkbox and tracks one selected type
 * id. The constructor preselects the type whose name equals a fixed literal. getView sets each
 * row's checkbox from whether the row's id equals selectedTypeId. Tapping the row layout or
 * pressing the checkbox changes selectedTypeId, or sets it to -1, then calls notifyDataSetChanged
 * so every visible row is rebound. getFeedbackType and getFeedTypeDesc read the current selection
 * back.
 */
package com.valnonia.bargain.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.bargain.BargainResources;
import com.valnonia.core.bean.feedback.FeedbackType;

import java.util.List;

public class FeedbackTypeAdapter extends BaseAdapter{

    private Context context;

    private List<FeedbackType> feedbackTypes;

    /**
     * Holds the selected type's id, or -1 after the user deselects. It stays at the int default 0
     * if no type name matches the literal in the constructor.
     */
    private int selectedTypeId;

    public FeedbackTypeAdapter(Context context, List<FeedbackType> feedbackTypes) {
        this.context = context;
        this.feedbackTypes = feedbackTypes;
        // Every entry is scanned, so if several entries have the matching name, the last one wins.
        for (int i = 0; i < feedbackTypes.size(); i++) {
            if ("操作意见".equals(this.feedbackTypes.get(i).getName())) {
                selectedTypeId = this.feedbackTypes.get(i).getId();
            }
        }
    }

    public int getFeedbackType() {
        return selectedTypeId;
    }

    /**
     * Searches the list for the entry whose id equals selectedTypeId and returns its name. It
     * returns an empty string when nothing matches, for example after deselection sets the id to
     * -1, unless some type has that id.
     */
    public String getFeedTypeDesc() {
        String typeDesc = "";
        for (FeedbackType type: feedbackTypes) {
            if (selectedTypeId == type.getId()) {
                typeDesc = type.getName();
            }
        }
        return typeDesc;
    }

    public void setFeedbackType(int feedbackType) {
        this.selectedTypeId = feedbackType;
    }

    @Override
    public int getCount() {
        return feedbackTypes.size();
    }

    @Override
    public FeedbackType getItem(int position) {
        return feedbackTypes.get(position);
    }

    /**
     * The row position is returned, not the FeedbackType's own id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder ;
        final FeedbackType feedbackType = feedbackTypes.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(BargainResources.LayoutIds.item_feedback_type, null, false);
            holder = new ViewHolder2();
            holder.checkBox = (CheckBox) convertView.findViewById(BargainResources.ViewIds.check_box);
            holder.titleView = (TextView) convertView.findViewById(BargainResources.ViewIds.feedback_type);
            holder.layout = (LinearLayout) convertView.findViewById(BargainResources.ViewIds.feedback_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        holder.titleView.setText(feedbackType.getName());
        // The checked state comes from selectedTypeId, not from the item's own check flag, so
        // after a rebind every row sharing the selected id shows as checked.
        if (feedbackType.getId() == selectedTypeId) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // A fresh listener is attached on every bind, replacing the one from whatever position
        // this recycled view showed before.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the item's own flag. A first tap on an unflagged row selects it and
                // clears the other flags. A second tap clears all flags and sets selectedTypeId to
                // -1.
                feedbackType.setCheck(!feedbackType.isCheck());
                if (feedbackType.isCheck()) {
                    selectedTypeId = feedbackType.getId();
                    for (int i = 0; i < feedbackTypes.size(); i++) {
                        if (i != position) {
                            feedbackTypes.get(i).setCheck(false);
                        }
                    }
                } else {
                    selectedTypeId = -1;
                    for (int i = 0; i < feedbackTypes.size(); i++) {
                        feedbackTypes.get(i).setCheck(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The isPressed check ignores the setChecked calls made while binding in getView,
                // which would otherwise fire this listener on recycled rows and change the
                // selection.
                if (compoundButton.isPressed()) {
                    if (b) {
                        selectedTypeId = feedbackType.getId();
                    } else {
                        selectedTypeId = -1;
                    }
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }

    private static class ViewHolder2 {
        CheckBox checkBox;
        TextView titleView;
        private LinearLayout layout;
    }
}
