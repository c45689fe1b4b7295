/*
 * Builds an action bar by inflating a layout into this FrameLayout, with a left slot, a right slot
 * and an optional title, and styles them from XML attributes. Every constructor runs init, which
 * calls the overridable initView, bindViews and readAttributes in that order, then recycles the
 * attribute array and adds the inflated view as a child. Subclasses change the layout and add
 * views by overriding those three hooks. Each slot shows either an icon or text, chosen first by
 * attributes and later by the public setters, which swap visibility between the two. Taps on the
 * left and right slots reach onClick, which passes them to the listener set with
 * setOnActionBarClick.
 */
package com.valnonia.component.widgets.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.actionbar.click.onBaseActionBarClick;

public class NormalActionBar extends FrameLayout implements View.OnClickListener {
    /**
     * Title alignment codes, compared with the integer text-align attribute in readAttributes; 1
     * (CENTER) is also the value read there when that attribute is absent.
     */
    final int LEFT = 0,
            RIGHT = 2,
            CENTER = 1;
    private int mTitleAlign = CENTER;
    private View mTitleView;
    private View mLeftView, mRightView;
    private ImageView mLeftIcon, mTitleIcon, mRightIcon;
    private TextView mLeftText, mRightText, mTitleText;
    /**
     * Protected so subclass click and editor handlers can forward to it; it stays null until
     * setOnActionBarClick is called, and each use guards against null.
     */
    protected onBaseActionBarClick mActionBarClick;

    public NormalActionBar(Context context) {
        super(context);
        init(null, 0);
    }

    public NormalActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public NormalActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Runs from the superclass constructor, so subclass overrides of the three hooks run before
     * the subclass's own field initializers; any field those hooks assign must have no
     * initializer, or the initializer would overwrite it afterwards. The array is recycled as soon
     * as readAttributes returns, so no hook may keep a reference to it.
     */
    private void init(AttributeSet attrs, int defStyle) {
        View view = initView();
        bindViews(view);
        TypedArray array = getContext().obtainStyledAttributes(attrs, ComponentResources.ChartViewStyleable.NormalActionBar, defStyle, 0);
        readAttributes(array);
        array.recycle();
        // Inflated with no parent, the layout's root drops its XML layout params, so addView gives
        // it this FrameLayout's default params.
        addView(view);
    }

    /**
     * Hook for subclasses to supply another layout; it must still contain the left and right slot
     * ids, because bindViews dereferences those lookups without null checks.
     */
    protected View initView() {
        return View.inflate(getContext(), ComponentResources.Layout.widget_actionbar_normal, null);
    }

    protected void bindViews(View view) {
        mLeftView = view.findViewById(ComponentResources.Id.actionbar_left);
        mRightView = view.findViewById(ComponentResources.Id.actionbar_right);
        // A layout may have no title container; it gets a click listener here and alignment params
        // in readAttributes only when found.
        mTitleView = view.findViewById(ComponentResources.Id.actionbar);
        // This bar is the listener for every slot, so taps reach onClick, including the versions
        // overridden in subclasses.
        mLeftView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
        if (mTitleView != null) {
            mTitleView.setOnClickListener(this);
        }
        // Slot icons and texts are searched inside their own slot, while the title views are
        // looked up from the root and may be null.
        mLeftIcon = (ImageView) mLeftView.findViewById(ComponentResources.Id.actionbar_left_icon);
        mLeftText = (TextView) mLeftView.findViewById(ComponentResources.Id.actionbar_left_text);
        mRightIcon = (ImageView) mRightView.findViewById(ComponentResources.Id.actionbar_right_icon);
        mRightText = (TextView) mRightView.findViewById(ComponentResources.Id.actionbar_right_text);
        mTitleIcon = (ImageView) view.findViewById(ComponentResources.Id.actionbar_image);
        mTitleText = (TextView) view.findViewById(ComponentResources.Id.actionbar_text);
    }

    /**
     * For each side slot an icon attribute wins over a text attribute; when neither is present the
     * slot keeps the visibility the layout gives it. Example: with both a left icon and left text
     * set, only the icon is shown and the text attribute is never read.
     */
    protected void readAttributes(TypedArray array) {
        //set Left View
        if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarLeftIcon)) {
            mLeftView.setVisibility(VISIBLE);
            Drawable d = array.getDrawable(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarLeftIcon);
            mLeftIcon.setImageDrawable(d);
            mLeftIcon.setVisibility(VISIBLE);
        } else if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarLeftText)) {
            mLeftView.setVisibility(VISIBLE);
            String leftText = array.getString(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarLeftText);
            mLeftText.setText(leftText);
            mLeftText.setVisibility(VISIBLE);
        }

        //set Right View
        if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarRightIcon)) {
            mRightView.setVisibility(VISIBLE);
            Drawable d = array.getDrawable(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarRightIcon);
            mRightIcon.setImageDrawable(d);
            mRightIcon.setVisibility(VISIBLE);
        } else if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarRightText)) {
            mRightView.setVisibility(VISIBLE);
            String rightText = array.getString(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarRightText);
            mRightText.setText(rightText);
            mRightText.setVisibility(VISIBLE);
        }

        //set Title View
        if (mTitleIcon != null) {
            if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarTitleImage)) {
                Drawable d = array.getDrawable(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarTitleImage);
                mTitleIcon.setImageDrawable(d);
                mTitleIcon.setVisibility(VISIBLE);
            } else if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarTitleText)) {
                String title = array.getString(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarTitleText);
                mTitleText.setText(title);
                mTitleText.setVisibility(VISIBLE);
            }
        }

        //set LeftText Color
        if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarLeftTextColor)) {
            int color = array.getColor(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarLeftTextColor, 0xFF333333);
            mLeftText.setTextColor(color);
        }

        //set RightText Color
        if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarRightTextColor)) {
            int color = array.getColor(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarRightTextColor, 0xFF333333);
            mRightText.setTextColor(color);
        }

        //Set TitleText Color
        if (mTitleText != null) {
            if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarTitleTextColor)) {
                int color = array.getColor(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarTitleTextColor, 0xFFFFFFFF);
                mTitleText.setTextColor(color);
            }

            //Set TitleText Size
            if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarTitleTextSize)) {
                // getDimension returns pixels already scaled for density, so the size is set in PX
                // units to avoid scaling it twice; for example 15sp on a density-3 screen at font
                // scale 1 arrives as 45.0 and is set as 45 px.
                float size = array.getDimension(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarTitleTextSize, 30.0F);
                mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }

        //Set LeftText Size
        if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarLeftTextSize)) {
            float size = array.getDimension(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarLeftTextSize, 30.0F);
            mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }

        //Set RightText Size
        if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarRightTextSize)) {
            float size = array.getDimension(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarRightTextSize, 30.0F);
            mRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }

        //Set Title Align
        mTitleAlign = array.getInt(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarTextAlign, 1);
        // Fresh params replace whatever the title view had in XML, including its margins. The
        // width wraps the title and the height fills the bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (mTitleAlign == LEFT) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_START);
        } else if (mTitleAlign == CENTER) {
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (mTitleAlign == RIGHT) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
        }

        // These params carry RelativeLayout rules, so they only position the title when its parent
        // is a RelativeLayout.
        if (mTitleView != null) {
            mTitleView.setLayoutParams(params);
        }
    }


    /**
     * 设置标题图标
     *
     * @param resource id
     */
    public void setTitleIcon(int resource) {
        // Does nothing when the layout has no title icon; otherwise the icon replaces the title
        // text, which is set GONE so it frees its space.
        if (mTitleIcon != null) {
            mTitleIcon.setImageResource(resource);
            mTitleIcon.setVisibility(VISIBLE);
            mTitleText.setVisibility(GONE);
        }
    }

    /**
     * 设置ActionBar监听
     *
     * @param bar 设置ActionBar监听
     */
    public void setOnActionBarClick(onBaseActionBarClick bar) {
        this.mActionBarClick = bar;
    }

    /**
     * 设置左边文字
     *
     * @param nickName char
     */
    public void setLeftText(@Nullable CharSequence nickName) {
        // Unlike setRightText, empty or null text still shows the left slot with blank text and
        // hides the icon.
        mLeftText.setText(nickName);
        mLeftView.setVisibility(VISIBLE);
        mLeftText.setVisibility(VISIBLE);
        mLeftIcon.setVisibility(GONE);
    }

    /**
     * 设置右边文字
     *
     * @param text 右边文字
     */
    public void setRightText(@Nullable CharSequence text) {
        // Empty or null text hides the whole right slot, icon included; any other text is shown in
        // place of the icon.
        if (TextUtils.isEmpty(text)) {
            mRightView.setVisibility(GONE);
        } else {
            mRightView.setVisibility(VISIBLE);
            mRightText.setText(text);
            mRightText.setVisibility(VISIBLE);
            mRightIcon.setVisibility(GONE);
        }
    }

    public String getRightText() {
        // Returns the stored text whether or not the right slot or its text view is currently
        // visible.
        return mRightText != null ? mRightText.getText().toString() : null;
    }

    /**
     * 设置标题文字
     *
     * @param text
     */
    public void setTitleText(@Nullable CharSequence text) {
        // The guard checks only the text view, and the title icon is then hidden, so a layout with
        // title text must also contain the title icon.
        if (mTitleText != null) {
            mTitleText.setText(text);
            mTitleText.setVisibility(VISIBLE);
            mTitleIcon.setVisibility(GONE);
        }
    }

    /**
     * 设置左边ICON
     *
     * @param resource id
     */
    public void setLeftIcon(int resource) {
        // Shows the left slot with the icon and removes the text with GONE.
        mLeftIcon.setImageResource(resource);
        mLeftIcon.setVisibility(VISIBLE);
        mLeftText.setVisibility(GONE);
        mLeftView.setVisibility(VISIBLE);
    }

    /**
     * 设置右边ICON
     *
     * @param resource id
     */
    public void setRightIcon(int resource) {
        // This also re-shows the right slot if an earlier empty setRightText call had hidden it.
        mRightIcon.setImageResource(resource);
        mRightIcon.setVisibility(VISIBLE);
        mRightText.setVisibility(GONE);
        mRightView.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by the id of the tapped view; left and right taps are forwarded only while a
        // listener is set.
        int id = v.getId();
        if (id == ComponentResources.Id.actionbar_left) {
            if (mActionBarClick != null) {
                mActionBarClick.onActionbarLeftClick();
            }

        } else if (id == ComponentResources.Id.actionbar_right) {
            if (mActionBarClick != null) {
                mActionBarClick.onActionbarRightClick();
            }

        } else if (id == ComponentResources.Id.actionbar) {

        }
    }
}
