/*
 * Shows a checked or unchecked image, using built-in contact drawables when no custom images are
 * set. setSelectedImg stores the two resources, and setChecked applies one of them along with the
 * view's visibility.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valnonia.component.ComponentResources;

public class CheckImageView extends ImageView {

    /**
     * NO_PIC (0) selects the default drawable; HIDE (-1) is tested only for the unchecked image,
     * where it hides the view.
     */
    public static final int NO_PIC = 0;
    public static final int HIDE = -1;
    private int mSelectedImg = NO_PIC;
    private int mUnSelectedImg = NO_PIC;

    public CheckImageView(Context context) {
        this(context, null, 0);
    }

    public CheckImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 选择状态刷新
     */
    public void setChecked(boolean checked) {
        if (checked) {
            this.setVisibility(VISIBLE);
            if(mSelectedImg == NO_PIC){
                this.setImageResource(ComponentResources.drawable.contact_selected);
            }else {
                this.setImageResource(mSelectedImg);
            }
        } else {
            if (mUnSelectedImg == NO_PIC) {
                this.setVisibility(VISIBLE);
                this.setImageResource(ComponentResources.drawable.contact_normal);
            } else if (mUnSelectedImg == HIDE) {
                this.setVisibility(GONE);
            } else {
                this.setVisibility(VISIBLE);
                this.setImageResource(mUnSelectedImg);
            }
        }
    }

    /**
     * 设置选中与未选中时的图片
     */
    public void setSelectedImg(int resId,int unSelResId){
        mSelectedImg = resId;
        mUnSelectedImg = unSelResId;
    }
}
