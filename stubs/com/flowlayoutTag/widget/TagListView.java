// Stand-in for the private flow-layout tag module (com.flowlayoutTag.widget): lays one TagView per
// Tag in rows that wrap, and reports tag clicks.
package com.flowlayoutTag.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagListView extends ViewGroup implements View.OnClickListener {

    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag);
    }

    protected final List<Tag> mTags = new ArrayList<>();
    protected OnTagClickListener mOnTagClickListener;
    /** Layout whose root is a TagView, inflated once per tag. */
    protected int resource;
    private final int spacing;

    public TagListView(Context context) {
        this(context, null);
    }

    public TagListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setTagResourceId(int resource) {
        this.resource = resource;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setTags(List<? extends Tag> tags) {
        removeAllViews();
        mTags.clear();
        if (tags != null) {
            mTags.addAll(tags);
            for (Tag t : tags) {
                inflateTagView(t, false);
            }
        }
    }

    public void addTag(Tag tag) {
        mTags.add(tag);
        inflateTagView(tag, false);
    }

    public void inflateTagView(Tag t, boolean recycle) {
        TagView tagView = (TagView) View.inflate(getContext(), resource, null);
        tagView.setText(t.getTitle());
        if (!t.isShowImg()) {
            tagView.setCompoundDrawables(null, null, null, null);
        }
        tagView.setTag(t);
        tagView.setOnClickListener(this);
        addView(tagView);
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TagView && mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick((TagView) v, (Tag) v.getTag());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, rowHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (bounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += w + spacing;
            usedWidth = Math.max(usedWidth, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
