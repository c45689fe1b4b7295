/*
 * Turns each adapter item into a child view of the flow and keeps its own set of selected
 * positions. That set is seeded from the adapter's pre-checked set every time the views are
 * rebuilt. A tap flips the position in the set, updates the view's selected state, sends a copy of
 * the set to the OnSelectListener and then calls the OnTagClickListener.
 */
package com.valnonia.component.widgets.tagflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Flow of selectable tags from a TagAdapter. A tap toggles the tag (tag views show it through
 * their selected state), reports the selected positions and then the click.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter tagAdapter;
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * The adapter must not be null. Attaching it lets setSelectedList and notifyDataChanged
     * rebuild this layout.
     */
    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        adapter.attach(this);
        changeAdapter();
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        // Every rebuild drops all views and the tap selections, keeping only the adapter's
        // pre-checked positions.
        removeAllViews();
        selected.clear();
        selected.addAll(tagAdapter.getPreCheckedList());
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final View tag = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final int position = i;
            tag.setSelected(selected.contains(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection changes before the click is reported, and the click listener's
                    // return value is ignored.
                    toggle(tag, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    private void toggle(View tag, int position) {
        if (selected.contains(position)) {
            // Set has only remove(Object), so the boxed position is removed as an element, not as
            // an index.
            selected.remove(position);
        } else {
            selected.add(position);
        }
        tag.setSelected(selected.contains(position));
        if (onSelectListener != null) {
            // Listeners get a copy, so changing it does not change this layout's selection.
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }
}
