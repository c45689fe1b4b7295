/*
 * Turns Tag models into clickable TagViews for single-choice selection. inflateTagView builds one
 * view per tag, stores the Tag as the view's tag and styles it from the tag's checked flag. Clicks
 * come back through onClick, which unchecks every tag with another id, checks the clicked one and
 * notifies mOnTagClickListener. The colour and background setters only store values, so they must
 * be called before tags are inflated.
 */
package com.valnonia.newv.merchDetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.flowlayoutTag.widget.Tag;
import com.flowlayoutTag.widget.TagListView;
import com.flowlayoutTag.widget.TagView;

/**
 * 此类为属性选择标签列表View
 * */
public class AttrTagListView extends TagListView implements View.OnClickListener{
    private int checkedBgId, normalBgId;
    private int checkedTextColor, normalTextColor;
    private int checkedId = 0; // 任何标签都没有选中

    public AttrTagListView(Context context) {
        super(context);
    }

    public AttrTagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttrTagListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TagView) {
            Tag tag = (Tag) v.getTag();
            int id = tag.getId();
            // A second click on the tag already recorded in checkedId returns here, so no restyle
            // and no listener call happen.
            if (checkedId != id) {
                checkedId = id;
            } else {
                return;
            }
            TagView tagView = (TagView) v;
            clearCheckState(id);
            tag.setChecked(true);
            checked(tagView);
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick((TagView) v, tag);
            }
        }
    }

    private void checked(TagView tagView) {
        ((Tag) tagView.getTag()).setChecked(true);
        tagView.setTextColor(checkedTextColor);
        tagView.setBackgroundResource(checkedBgId);
    }

    /**
     * 设置默认选中
     * @param index 需要选中的默认选项索引
     */
    public void checkDefault(int index) {
        // index counts child views; past the last child getChildAt returns null and the next line
        // throws NullPointerException.
        TagView tagView = (TagView) getChildAt(index);
        Tag tag = (Tag) tagView.getTag();
        int id = tag.getId();
        clearCheckState(id);
        checked(tagView);
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tagView, tag);
        }
    }

    /**
     * 返回当前选中的Tag索引
     * @return 返回选中的Tag的索引,若无选中则返回-1
     */
    public int getChecked() {
        int position = -1;
        // Reads the model list mTags, not the child views; for checked flags false, true, true it
        // returns 1, the first match.
        for(int i = 0; i < mTags.size(); i++) {
            if (mTags.get(i).isChecked()) {
                position = i;
                break;
            }
        }
        return position;
    }

    public void clearCheckState(int id) {
        if (getChildCount() != 0) {
            for (int i = 0; i < getChildCount(); i++) {
                Tag tag = (Tag) getChildAt(i).getTag();
                int tagId = tag.getId();
                // Compares ids, not positions: every child whose Tag id differs is unchecked, and
                // if no child has the given id all of them end up unchecked.
                if (tagId != id) {
                    TagView tagView = (TagView) getChildAt(i);
                    unChecked(tagView);
                    tag.setChecked(false);
                }
            }
        }
    }

    private void unChecked(TagView tagView) {
        ((Tag) tagView.getTag()).setChecked(false);
        tagView.setTextColor(normalTextColor);
        tagView.setBackgroundResource(normalBgId);
    }

    /**
     * Only stores the colour; views already shown keep their old style until checked or unChecked
     * runs on them again.
     */
    public void setCheckedColor(int color) {
        checkedTextColor = color;
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
    }

    public void setCheckedBackgroundId(int checkedBgResId) {
        checkedBgId = checkedBgResId;
    }

    public void setNormalBackgroundId(int normalBgResId) {
        normalBgId = normalBgResId;
    }

    @Override
    public void inflateTagView(Tag t, boolean recycle) {
        TagView tagView = (TagView) View.inflate(getContext(), resource, null);
        tagView.setText(t.getTitle());
        if (!t.isShowImg()) {
            tagView.setCompoundDrawables(null, null, null, null);
        }
        tagView.setTag(t);
        // Styles the new view from the model's checked flag, so a tag marked checked before
        // inflation appears selected.
        if (t.isChecked())
            checked(tagView);
        else
            unChecked(tagView);
        tagView.setOnClickListener(this);
        addView(tagView);
    }
}
