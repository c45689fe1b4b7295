/*
 * Extends the base action bar with a second right-hand slot that, like the others, shows either an
 * icon or text. It swaps in its own layout through initView, binds the extra slot after the base
 * views in bindViews, and styles it after the base attributes in readAttributes, so the base setup
 * order is kept. Taps on the left, right and second right slots go to a separate listener type set
 * with setOnActionBarClick2.
 */
package com.valnonia.component.widgets.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.actionbar.click.onActionBarClick2;

public class NormalActionBar2 extends NormalActionBar {

    /**
     * Assigned in bindViews while the base constructor runs, which is why these fields carry no
     * initializer.
     */
    private TextView mRightText2;

    private View mRightView2;

    private ImageView mRightIcon2;

    /**
     * Shadows the inherited listener field; onClick here reads only this one, so a listener set
     * through setOnActionBarClick is not called for taps in this bar.
     */
    private onActionBarClick2 mActionBarClick;
    public void setOnActionBarClick2(onActionBarClick2 bar) {
        this.mActionBarClick=bar;
    }

    public NormalActionBar2(Context context) {
        super(context);
    }

    public NormalActionBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalActionBar2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View initView() {
        return View.inflate(getContext(), ComponentResources.Layout.widget_actionbar_normal_2, null);
    }

    @Override
    protected void bindViews(View view) {
        // Base views are bound first. The second slot's ids must exist in the second layout, and
        // this bar becomes that slot's click listener so taps reach the onClick below.
        super.bindViews(view);
        mRightView2 = view.findViewById(ComponentResources.Id.actionbar_right_2);
        mRightText2 = (TextView) view.findViewById(ComponentResources.Id.actionbar_right_text_2);
        mRightIcon2 = (ImageView) view.findViewById(ComponentResources.Id.actionbar_right_icon_2);
        mRightView2.setOnClickListener(this);
    }

    @Override
    protected void readAttributes(TypedArray array) {
        // Base attributes are applied first. For the second slot the icon again wins over text,
        // but only the inner icon or text is made visible; the slot container keeps its layout
        // visibility.
        super.readAttributes(array);
        if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarRightIcon_2)) {
            Drawable d = array.getDrawable(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarRightIcon_2);
            mRightIcon2.setImageDrawable(d);
            mRightIcon2.setVisibility(VISIBLE);
        } else if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarRightText_2)) {
            String rightText = array.getString(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarRightText_2);
            mRightText2.setText(rightText);
            mRightText2.setVisibility(VISIBLE);
        }

        //Set RightText Size
        if (array.hasValue(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarRightTextSize_2)) {
            // Pixels from getDimension, so the size is set in PX units to avoid a second density
            // scaling.
            float size = array.getDimension(ComponentResources.ChartViewStyleable.NormalActionBar_NormalActionBarRightTextSize_2, 30.0F);
            mRightText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * 设置右边文字
     *
     * @param charSequence 右边文字
     */
    public void setRightText2(@Nullable CharSequence charSequence) {
        // No empty check here: null or empty text still shows the text view and hides the icon.
        mRightText2.setText(charSequence);
        mRightText2.setVisibility(VISIBLE);
        mRightIcon2.setVisibility(GONE);

    }

    /**
     * 设置右边ICON
     *
     * @param resource id
     */
    public void setRightIcon2(int resource) {
        mRightIcon2.setImageResource(resource);
        mRightIcon2.setVisibility(VISIBLE);
        mRightText2.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Handles the left, right and second right slots; any other id, the title included, gets
        // no action.
        int id = v.getId();
        if (id == ComponentResources.Id.actionbar_left) {
            if (mActionBarClick != null) {
                mActionBarClick.onActionbarLeftClick();
            }

        } else if (id == ComponentResources.Id.actionbar_right) {
            if (mActionBarClick != null) {
                mActionBarClick.onActionbarRightClick();
            }

        } else if (id == ComponentResources.Id.actionbar_right_2) {
            if (mActionBarClick != null) {
                mActionBarClick.onActionbarRightClick2();
            }

        }
    }
}
