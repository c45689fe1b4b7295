/*
 * Sizes an ImageView to a fixed aspect ratio read from XML and ignores the width spec. It aims for
 * the screen width minus 60 pixels, and if that would be taller than a positive height limit it
 * scales down to fit that height instead.
 */
package com.valnonia.certification.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.valnonia.certification.R;

public class ServiceImageView extends ImageView {


    public ServiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs , R.styleable.ServiceApplyImageView);
        // Both ratio parts default to 0 when the attribute is absent.
        aspectWidth = typedArray.getFloat(R.styleable.ServiceApplyImageView_imageWidth, 0);
        aspectHeight = typedArray.getFloat(R.styleable.ServiceApplyImageView_imageHeight, 0);

    }

    private float aspectWidth;
    private float aspectHeight;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int widthScreen = dm.widthPixels;
        // Example: a 1080 px screen with ratio 4:3 gives scale 1020/4 = 255, so width 1020 and
        // height 765.
        float matchParentScale = (widthScreen - 60) /aspectWidth;
        float matchParentHeight = 0;
        if(height>0){
            matchParentHeight =  (height/aspectHeight);
        }
        // With a height limit of 600, 765 exceeds it, so the scale becomes 600/3 = 200 and the
        // view measures 800 by 600.
        if (height > 0&&matchParentHeight>0) {
            int seekWidth = (int) (matchParentScale * aspectWidth);
            int seekHeight =(int)( matchParentScale * aspectHeight);
            if(seekHeight<height||seekHeight==height){
                setMeasuredDimension(seekWidth,seekHeight);
            }else{
                int seekWidth1 = (int) (matchParentHeight * aspectWidth);
                int seekHeight1 =(int)( matchParentHeight * aspectHeight);
                setMeasuredDimension(seekWidth1,seekHeight1);
            }

        } else {
            // A height of 0, as under an unspecified spec, keeps the full-width size.
            int seekWidth = (int) (matchParentScale * aspectWidth);
            int seekHeight =(int)( matchParentScale * aspectHeight);
            setMeasuredDimension(seekWidth,seekHeight);

        }

    }
}
