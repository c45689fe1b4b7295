/*
 * Counter widget that inflates a layout with minus and plus image buttons, a count text and a hint
 * text, and reports changes through an onSelectViewClick listener. The count lives only as the
 * text of the count view: clicks parse it, add or subtract purchaseTimes and write it back.
 * mMaxValue caps additions, with -1 meaning no maximum, and mMinValue limits subtractions.
 * setHitText, and setMaxValue with a non-positive value, switch to hint mode and hide the
 * controls, while setCountValue switches back, so whichever of these is called last decides what
 * is shown.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.R;

public class CountSelectView extends LinearLayout implements View.OnClickListener {

    /**
     * 减法按钮
     */
    private ImageView mImageLeft;

    /**
     * 加法按钮
     */
    private ImageView mImageRight;

    /**
     * 显示选择数量
     */
    private TextView mInputText;

    /**
     * 显示提示文本
     */
    private TextView mHitText;

    /**
     * 减法按钮的图样
     */
    private Drawable mDrawableLeft;

    /**
     * 加法按钮的背景
     */
    private Drawable DrawableRight;

    /**
     * 输入框最小值
     */
    private long mMinValue = -1;

    /**
     * 输入框最大值
     */
    private long mMaxValue = -1;

    /**
     * 每次增加或者减少的数值
     */
    private long purchaseTimes = 1;

    /**
     * 在计数为0时是否隐藏输入框和减按钮
     */
    private boolean hideInput = false;

    public CountSelectView(Context context) {
        super(context);
        init(null, 0);
    }

    public CountSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CountSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * Only checked by the minus button, against the count after it is decreased.
     */
    public void setMinValue(int minValue) {
        // Overrides the value read from the CountSelectViewMinValue attribute, since init runs
        // inside the constructor; the default of -1 lets a count of 0 drop to -1 with a step of 1.
        this.mMinValue = minValue;
    }

    /**
     * 点击事件接口
     */
    protected onSelectViewClick onClick;

    public void setOnSelectViewClick(onSelectViewClick onClick) {
        this.onClick = onClick;
    }

    public onSelectViewClick getOnClick() {
        return onClick;
    }

    /**
     * Step added or subtracted per click; the default is 1.
     */
    public void setPurchaseTimes(long purchaseTimes) {
        this.purchaseTimes = purchaseTimes;
    }

    /**
     * Views are bound before the attributes are read because readAttributes changes their
     * visibility and may call setCountValue; the layout is added to this view only after it is
     * configured.
     */
    private void init(AttributeSet attrs, int defStyle) {
        View vi = initView();
        bindViews(vi);
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CountSelectView, defStyle, 0);
        readAttributes(a);
        a.recycle();
        addView(vi);
    }

    protected View initView() {
        return View.inflate(getContext(), R.layout.widget_count_select, null);
    }

    /**
     * Returns 0 when the count text is empty or not a whole number, since the parse exception is
     * swallowed.
     */
    public long getCountValue() {
        String strCount = mInputText.getText().toString();
        long count = 0;
        try {
            count = Long.valueOf(strCount);
        } catch (NumberFormatException e) {

        }
        return count;
    }


    /**
     * Unlike setCountValue, notifies the listener's onInputCount with the value read back from the
     * view.
     */
    public void setInputValue(long value) {
        setCountValue(value);
        if (onClick != null) {
            onClick.onInputCount(getCountValue());
        }
    }

    /**
     * 该方法非链式调用方法，如果需要按照顺序设置属性，请往后调用
     */
    public void setMaxValue(long maxValue) {
        mMaxValue = maxValue;
        // Switches to hint mode with a restock text; a positive maximum does not switch back, so
        // setCountValue must be called afterwards to show the controls again. Example:
        // setMaxValue(0) then setCountValue(1) shows the count, while the reverse order leaves the
        // hint.
        if (mMaxValue <= 0) {
            //最大值不大于0时显示补货中。
            setHitText("补货中");
        }

    }

    public long getMaxValue() {
        return mMaxValue;
    }

    /**
     * true shows both buttons and the count and hides the hint; false does the opposite.
     */
    private void editMode(boolean flag) {
        if (flag) {
            mImageRight.setVisibility(View.VISIBLE);
            mImageLeft.setVisibility(VISIBLE);
            mInputText.setVisibility(VISIBLE);
            mHitText.setVisibility(View.GONE);
            return;
        }

        mImageRight.setVisibility(View.GONE);
        mImageLeft.setVisibility(View.GONE);
        mInputText.setVisibility(View.GONE);
        mHitText.setVisibility(View.VISIBLE);
        return;
    }

    public void setButtonScaleType(ImageView.ScaleType scaleType) {
        mImageRight.setScaleType(scaleType);
        mImageLeft.setScaleType(scaleType);
    }

    /**
     * 该方法非链式调用方法，如果需要按照顺序设置属性，请往后调用
     */
    public void setCountValue(long count) {
        // Always leaves hint mode first, then, only when hideInput is set, hides the minus button
        // and the count at 0; the plus button stays visible so counting can start again.
        editMode(true);
        mInputText.setText(String.valueOf(count));
        if (hideInput) {
            if (count == 0) {
                mImageLeft.setVisibility(GONE);
                mInputText.setVisibility(GONE);
            } else {
                mImageLeft.setVisibility(VISIBLE);
                mInputText.setVisibility(VISIBLE);
            }
        }

    }

    /**
     * 该方法非链式调用方法，如果需要按照顺序设置属性，请往后调用
     */
    public void setHitText(String text) {
        editMode(false);
        mHitText.setText(text);
    }

    public ImageView getImageViewRight() {
        return mImageRight;
    }

    public ImageView getImageViewLeft() {
        return mImageLeft;
    }

    /**
     * The count view is clickable too; its click is routed to onInputClick rather than changing
     * the value.
     */
    protected void bindViews(View root) {
        mImageLeft = (ImageView) root.findViewById(R.id.btn_reduce);
        mImageRight = (ImageView) root.findViewById(R.id.btn_add);
        mInputText = (TextView) root.findViewById(R.id.input_count);
        mHitText = (TextView) root.findViewById(R.id.hit_text);

        mImageLeft.setOnClickListener(this);
        mImageRight.setOnClickListener(this);
        mInputText.setOnClickListener(this);
    }

    protected void readAttributes(TypedArray a) {
        if (a.hasValue(R.styleable.CountSelectView_CountSelectViewHitText)) {
            // The plus button is made INVISIBLE and keeps its space, while the minus button and
            // count become GONE.
            mImageRight.setVisibility(View.INVISIBLE);
            mImageLeft.setVisibility(View.GONE);
            mInputText.setVisibility(View.GONE);
            mHitText.setVisibility(View.VISIBLE);
            String hitText = a.getString(R.styleable.CountSelectView_CountSelectViewHitText);
            mHitText.setText(hitText);
        }

        if (a.hasValue(R.styleable.CountSelectView_CountSelectViewHitTextColor)) {
            int color = a.getColor(R.styleable.CountSelectView_CountSelectViewHitTextColor, -13421773);
            mHitText.setTextColor(color);
        }
        if (a.hasValue(R.styleable.CountSelectView_CountSelectViewHitTextSize)) {
            // The dimension is already in pixels, so it is applied with COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            float textSize = a.getDimension(R.styleable.CountSelectView_CountSelectViewHitTextSize, 16);
            mHitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        if (a.hasValue(R.styleable.CountSelectView_CountSelectViewLeftDrawable)) {
            Drawable drawable = a.getDrawable(R.styleable.CountSelectView_CountSelectViewLeftDrawable);
            mImageLeft.setImageDrawable(drawable);

        }
        if (a.hasValue(R.styleable.CountSelectView_CountSelectViewLeftBackground)) {
            Drawable drawable = a.getDrawable(R.styleable.CountSelectView_CountSelectViewLeftBackground);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mImageLeft.setBackground(drawable);
            } else {
                mImageLeft.setBackgroundDrawable(drawable);
            }
        }

        // Read unconditionally, so a missing attribute resets the minimum to -1.
        mMinValue = a.getInt(R.styleable.CountSelectView_CountSelectViewMinValue, -1);


        if (a.hasValue(R.styleable.CountSelectView_CountSelectViewRightDrawable)) {
            Drawable drawable = a.getDrawable(R.styleable.CountSelectView_CountSelectViewRightDrawable);
            mImageRight.setImageDrawable(drawable);
        }

        if (a.hasValue(R.styleable.CountSelectView_CountSelectViewRightBackground)) {
            Drawable drawable = a.getDrawable(R.styleable.CountSelectView_CountSelectViewRightBackground);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mImageRight.setBackground(drawable);
            } else {
                mImageRight.setBackgroundDrawable(drawable);
            }
        }
        if (a.hasValue(R.styleable.CountSelectView_CountSelectViewTextBackground)) {
            Drawable drawable = a.getDrawable(R.styleable.CountSelectView_CountSelectViewTextBackground);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mInputText.setBackground(drawable);
            } else {
                mInputText.setBackgroundDrawable(drawable);
            }
        }
        // Must be read before the initial count attribute below, because setCountValue consults
        // hideInput when hiding the minus button at 0.
        hideInput = a.getBoolean(R.styleable.CountSelectView_CountSelectViewHideInput, false);

        if (a.hasValue(R.styleable.CountSelectView_CountSelectViewTextColor)) {
            int color = a.getColor(R.styleable.CountSelectView_CountSelectViewTextColor, -13421773);
            mInputText.setTextColor(color);
        }
        if (a.hasValue(R.styleable.CountSelectView_CountSelectViewTextSize)) {
            float textSize = a.getDimension(R.styleable.CountSelectView_CountSelectViewTextSize, 16);
            mInputText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (a.hasValue(R.styleable.CountSelectView_CountSelectViewInputText)) {
            // Goes through setCountValue, so it also leaves hint mode if a hint text attribute was
            // set above; the value must parse as an int.
            setCountValue(Integer.valueOf(a.getString(R.styleable.CountSelectView_CountSelectViewInputText)));
        }
    }

    @Override
    public void onClick(View v) {
        long inputCount = 0;
        int id = v.getId();
        if (id == R.id.btn_add) {
            inputCount = Long.valueOf(mInputText.getText().toString());
            // A maximum of -1 means no limit; a count already at or above the maximum is rejected
            // with noAddClick before stepping.
            if (mMaxValue == -1 || inputCount < mMaxValue) {
                inputCount = inputCount + purchaseTimes;
                // The stepped value is checked again so a step never overshoots the maximum.
                // Example: max 10, count 9, step 2 gives 11, so noAddClick fires and the text
                // stays 9.
                if (mMaxValue != -1 && inputCount > mMaxValue) {
                    if (onClick != null) {
                        onClick.noAddClick();
                    }
                } else {
                    mInputText.setText(String.valueOf(inputCount));
                    // Shows the minus button and count again, since a reduce to 0 or hideInput may
                    // have hidden them.
                    mImageLeft.setVisibility(View.VISIBLE);
                    mInputText.setVisibility(VISIBLE);
                    if (onClick != null) {
                        onClick.onAddClick(inputCount);
                    }
                }

            } else {
                if (onClick != null) {
                    onClick.noAddClick();
                }
            }
        } else if (id == R.id.btn_reduce) {
            inputCount = Long.valueOf(mInputText.getText().toString());
            // The value after subtraction is compared. Example: min 0, count 1, step 2 would
            // give -1, so the count stays 1.
            if (inputCount - purchaseTimes >= mMinValue) {
                inputCount = inputCount - purchaseTimes;
                mInputText.setText(String.valueOf(inputCount));
                // At 0 or below the minus button goes GONE and the count INVISIBLE, keeping its
                // space, unlike setCountValue which makes it GONE; the listener is still told the
                // new value.
                if (inputCount <= 0) {
                    mImageLeft.setVisibility(View.GONE);
                    mInputText.setVisibility(View.INVISIBLE);
                }
                if (onClick != null) {
                    onClick.onReduceClick(inputCount);
                }
            }
        } else if (id == R.id.input_count) {
            // Only notifies the listener; the count is not changed here.
            if (onClick != null) {
                onClick.onInputClick();
            }
        }

    }


}
