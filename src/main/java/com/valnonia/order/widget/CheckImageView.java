/*
 * An ImageView that draws a checked or unchecked picture. setSelectedImg stores two drawable
 * resource ids, and setChecked reads them on each call, so ids changed later only show after the
 * next setChecked.
 */
package com.valnonia.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valnonia.R;

public class CheckImageView extends ImageView {

	/**
	 * Passed as the unchecked id, this makes setChecked(false) hide the view with GONE instead of
	 * drawing anything; it has no meaning for the checked id.
	 */
	public static final int HIDE = -1;
	public static final int NO_PIC = 0;
	private int mSelectedImg = 0;
	private int mUnSelectedImg = 0;
	
	public CheckImageView(Context context) {
		this(context, null);
	}

	public CheckImageView(Context context,AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public CheckImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setChecked(boolean flag){
		if(flag){
			setVisibility(VISIBLE);
			// An id of 0 in either slot falls back to the built-in contact_selected or
			// contact_normal drawable.
			if(mSelectedImg == NO_PIC){
				setImageResource(R.drawable.contact_selected);
			}else{
				setImageResource(mSelectedImg);
			}
		}else{
			
			if(mUnSelectedImg == NO_PIC){
				setVisibility(VISIBLE);
				setImageResource(R.drawable.contact_normal);
			}else if(mUnSelectedImg == HIDE){
				setVisibility(GONE);
			}else{
				setVisibility(VISIBLE);
				setImageResource(mUnSelectedImg);
			}
		}
	}
	
	public void setSelectedImg(int selectedimage,int unselectedimage){
		mSelectedImg = selectedimage;
		mUnSelectedImg = unselectedimage;
	}

}
