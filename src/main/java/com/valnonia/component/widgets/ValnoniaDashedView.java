/*
 * Builds a row from an inflated layout with an upper and a lower section around a small center
 * image used as a check mark. The constructor chain ends in init, which finds the three child
 * views, applies the image attributes and then shows both sections. setShowState hides sections
 * with INVISIBLE, so they keep their space. setSelector swaps the image and records one of three
 * states that getSelectorState reports.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnonia.component.ComponentResources;

/**
 * 自定义带虚线的view----》已经选中 已经删除---》折叠的
 */
public class ValnoniaDashedView extends LinearLayout {
    public static final int SELECTOR_FALSE = 0; //未选中
    public static final int SELECTOR_TRUE = 1;//选中
    public static final int SELECTOR_NO = 2;//不可选

    public static final int SHOW_ALL = 0;  //显示上下
    public static final int HIDE_ALL = 1; //不显示上下
    public static final int SHOW_UP = 2; //只显上
    public static final int SHOW_DOWN = 3; //只显下

    private LinearLayout mLlUp;  //上层线性布局
    private ImageView mIvCenter; //中间的小图片
    private LinearLayout mLlDown; //下面的布局

    /**
     * Starts as SELECTOR_FALSE and changes only in setSelector, so it does not reflect an image
     * set through the image_src attribute.
     */
    private int selectorState = SELECTOR_FALSE;//记录选择的状态

    public ValnoniaDashedView(Context context) {
        this(context,null);
    }

    public ValnoniaDashedView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ValnoniaDashedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout's views to this layout, which is why
        // findViewById on this finds them right after.
        LayoutInflater.from(context).inflate(ComponentResources.Layout.view_valnonia_dashed,this);
        mLlUp = (LinearLayout) findViewById(ComponentResources.Id.ll_up);
        mIvCenter = (ImageView) findViewById(ComponentResources.Id.iv_center);
        mLlDown = (LinearLayout) findViewById(ComponentResources.Id.ll_down);

        //获取属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ComponentResources.ChartViewStyleable.ValnoniaDashedView);
        boolean image_visible = typedArray.getBoolean(ComponentResources.ChartViewStyleable.ValnoniaDashedView_ValnoniaDashedView_image_visible, true);
        int image_src = typedArray.getResourceId(ComponentResources.ChartViewStyleable.ValnoniaDashedView_ValnoniaDashedView_image_src, ComponentResources.drawable.checkbox_normal);
        // The fallback 23 counts as pixels, since getDimension returns pixels; an attribute such
        // as 23dp is converted to pixels for the screen.
        float image_width = typedArray.getDimension(ComponentResources.ChartViewStyleable.ValnoniaDashedView_ValnoniaDashedView_image_width, 23);
        float image_height = typedArray.getDimension(ComponentResources.ChartViewStyleable.ValnoniaDashedView_ValnoniaDashedView_image_height, 23);
        if (image_visible) {
            mIvCenter.setVisibility(VISIBLE);
            // Size attributes are applied only when a drawable id is present; with an id of 0 the
            // image view keeps its layout size.
            if (image_src != 0) {
                mIvCenter.setImageResource(image_src);
                ViewGroup.LayoutParams params = mIvCenter.getLayoutParams();
                // The cast drops fractions, so 23.7 pixels becomes 23.
                params.height = (int) image_height;
                params.width = (int) image_width;
                mIvCenter.setLayoutParams(params);
            }
        } else {
            mIvCenter.setVisibility(GONE);
        }


        setShowState(SHOW_ALL); //设置显示的默认状态

    }

    /**
     * 设置显示状态
     *
     * @param showState
     */
    public void setShowState(int showState) {
        // Any value outside the four constants falls to the default branch and shows both
        // sections, like SHOW_ALL.
        switch (showState) {
            case SHOW_ALL:
                mLlUp.setVisibility(View.VISIBLE);
                mLlDown.setVisibility(View.VISIBLE);
                break;
            case HIDE_ALL:
                mLlUp.setVisibility(View.INVISIBLE);
                mLlDown.setVisibility(View.INVISIBLE);
                break;
            case SHOW_UP:
                mLlUp.setVisibility(View.VISIBLE);
                mLlDown.setVisibility(View.INVISIBLE);
                break;
            case SHOW_DOWN:
                mLlUp.setVisibility(View.INVISIBLE);
                mLlDown.setVisibility(View.VISIBLE);
                break;
            default:
                mLlUp.setVisibility(View.VISIBLE);
                mLlDown.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 设置中间小图片选中显示状态
     *
     * @param selectorState
     */
    public void setSelector(int selectorState) {
        // Unknown values are stored as SELECTOR_FALSE, so getSelectorState returns only 0, 1 or 2;
        // for example setSelector(5) shows the normal checkbox and records state 0.
        switch (selectorState) {
            case SELECTOR_FALSE:
                this.selectorState = SELECTOR_FALSE;
                mIvCenter.setEnabled(true);
                mIvCenter.setImageResource(ComponentResources.drawable.checkbox_normal);
                break;
            case SELECTOR_TRUE:
                this.selectorState = SELECTOR_TRUE;
                mIvCenter.setEnabled(true);
                mIvCenter.setImageResource(ComponentResources.drawable.checkbox_selected);
                break;
            case SELECTOR_NO:
                this.selectorState = SELECTOR_NO;
                // Only the unselectable state disables the image view; the other two re-enable it,
                // so leaving SELECTOR_NO restores it.
                mIvCenter.setEnabled(false);
                mIvCenter.setImageResource(ComponentResources.drawable.checkbox_unable);
                break;
            default:
                this.selectorState = SELECTOR_FALSE;
                mIvCenter.setEnabled(true);
                mIvCenter.setImageResource(ComponentResources.drawable.checkbox_normal);
                break;
        }

    }

    public int getSelectorState() {
        return selectorState;
    }

    public ImageView getCenterImageView() {
        return mIvCenter;
    }
}
