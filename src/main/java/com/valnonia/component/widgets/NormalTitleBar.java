/*
 * Builds a title bar by inflating a layout with left, title and right areas and adding it as this
 * bar's only child. Layout attributes are read once in init and decide, for each area, whether an
 * image or text is shown, along with text colours, pixel text sizes and where the title sits. The
 * public setters later change the same views: each one shows either the image or the text of an
 * area and hides the other, and the click setters attach listeners to whole areas. Every
 * constructor runs init, so the view fields are set before any setter can be called.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.R;

public class NormalTitleBar extends LinearLayout {
    private ImageView mLeftIcon;
    private TextView mLeftText;
    private ImageView mRightIcon;
    private TextView mRightText;
    private TextView mTitleText;
    private ImageView mTitleIcon;
    private View mTitleView;
    private View mLeftView;
    private View mRightView;
    /**
     * These are compared with the integer read from the align attribute: 0 is left, 1 is centre
     * and 2 is right, and centre is also the default.
     */
    final int LEFT = 0,RIGHT=2,CENTER=1;
    private int mTitleAlign = CENTER;

    public NormalTitleBar(Context context) {
        super(context);
        init(null, 0);
    }

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public NormalTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }


    private void init(AttributeSet attrs, int defStyle) {
        // The layout is inflated with no parent, so the root's own layout_ attributes from the
        // layout file are not applied, and addView at the end gives it this bar's default params.
        LinearLayout titleLlyout = (LinearLayout)View.inflate(getContext(), R.layout.normal_title_bar,null);
        mLeftView = titleLlyout.findViewById(R.id.btn_title_left);
        mRightView = titleLlyout.findViewById(R.id.btn_title_right);
        mTitleView = titleLlyout.findViewById(R.id.btn_title);
        // Each side's icon and text are looked up inside that side's container, so the container,
        // not the icon or text, is what later receives clicks.
        mLeftIcon = (ImageView)mLeftView.findViewById(R.id.title_left_icon);
        mLeftText = (TextView)mLeftView.findViewById(R.id.title_left_text);
        mRightIcon = (ImageView)mRightView.findViewById(R.id.title_Right_icon);
        mRightText = (TextView)mRightView.findViewById(R.id.title_Right_text);
        mTitleIcon = (ImageView)titleLlyout.findViewById(R.id.title_image);
        mTitleText = (TextView)titleLlyout.findViewById(R.id.title_text);
        // The array must be recycled once every value is read, which happens just before the
        // layout is added.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NormalTitleBar,defStyle, 0);
        // An image wins over text: when both LeftIcon and LeftText are set, only the image is
        // shown and the text attribute is never read. The same else-if rule holds for the right
        // side and the title.
        if (a.hasValue(R.styleable.NormalTitleBar_NormalTitleBarLeftIcon)){
            Drawable icon = a.getDrawable(
                    R.styleable.NormalTitleBar_NormalTitleBarLeftIcon);

            mLeftIcon.setImageDrawable(icon);
            mLeftIcon.setVisibility(View.VISIBLE);
        }else if(a.hasValue(R.styleable.NormalTitleBar_NormalTitleBarLeftText)){
            String mText = a.getString(R.styleable.NormalTitleBar_NormalTitleBarLeftText);
            mLeftText.setText(mText);
            mLeftText.setVisibility(View.VISIBLE);
        }

        if (a.hasValue(R.styleable.NormalTitleBar_NormalTitleBarRightIcon)){
            Drawable icon = a.getDrawable(
                    R.styleable.NormalTitleBar_NormalTitleBarRightIcon);

            mRightIcon.setImageDrawable(icon);
            mRightIcon.setVisibility(View.VISIBLE);
        }else if(a.hasValue(R.styleable.NormalTitleBar_NormalTitleBarRightText)){
            String mText = a.getString(R.styleable.NormalTitleBar_NormalTitleBarRightText);
            mRightText.setText(mText);
            mRightText.setVisibility(View.VISIBLE);
        }

        if (a.hasValue(R.styleable.NormalTitleBar_NormalTitleBarTitleImage)){
            Drawable icon = a.getDrawable(
                    R.styleable.NormalTitleBar_NormalTitleBarTitleImage);

            mTitleIcon.setImageDrawable(icon);
            mTitleIcon.setVisibility(View.VISIBLE);
        }else if(a.hasValue(R.styleable.NormalTitleBar_NormalTitleBarTitleText)){
            String mText = a.getString(R.styleable.NormalTitleBar_NormalTitleBarTitleText);
            mTitleText.setText(mText);
            mTitleText.setVisibility(View.VISIBLE);
        }


        // The fallback colour never takes effect, because the value is read only when the
        // attribute is present.
        if(a.hasValue(R.styleable.NormalTitleBar_NormalTitleBarLeftTextColor)){
            int mColor =a.getColor(R.styleable.NormalTitleBar_NormalTitleBarLeftTextColor,0xff333333);
            mLeftText.setTextColor(mColor);
        }

        if(a.hasValue(R.styleable.NormalTitleBar_NormalTitleBarRightTextColor)){
            int mColor =a.getColor(R.styleable.NormalTitleBar_NormalTitleBarRightTextColor,0xff333333);
            mRightText.setTextColor(mColor);
        }

        if(a.hasValue(R.styleable.NormalTitleBar_NormalTitleBarTitleTextColor)){
            int mColor =a.getColor(R.styleable.NormalTitleBar_NormalTitleBarTitleTextColor,0xff333333);
            mTitleText.setTextColor(mColor);
        }


        // getDimension already converts dp or sp to pixels, so the size is applied as px to avoid
        // scaling it twice; for example, 16sp at a scale factor of 2 is read as 32 and set as
        // 32px.
        if(a.hasValue(R.styleable.NormalTitleBar_NormalTitleBarLeftTextSize)){
            float mTextSize =a.getDimension(R.styleable.NormalTitleBar_NormalTitleBarLeftTextSize,30);
            mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
        }
        if(a.hasValue(R.styleable.NormalTitleBar_NormalTitleBarRightTextSize)){
            float mTextSize =a.getDimension(R.styleable.NormalTitleBar_NormalTitleBarRightTextSize,30);
            mRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
        }
        if(a.hasValue(R.styleable.NormalTitleBar_NormalTitleBarTitleTextSize)){
            float mTextSize =a.getDimension(R.styleable.NormalTitleBar_NormalTitleBarTitleTextSize,30);
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
        }

        // An unset attribute gives CENTER, and any value other than 0, 1 or 2 matches no branch
        // below, so no alignment rule is added.
        mTitleAlign = a.getInt(R.styleable.NormalTitleBar_NormalTitleBarTextAlign,CENTER);

        // The title is given content width and full height, and its alignment comes only from the
        // rules added below.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);

        if(mTitleAlign==LEFT){
            // Start and end rules sit beside the left and right ones so that right-to-left layouts
            // are also covered.
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_START);
        }else if(mTitleAlign==CENTER){
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        }else if(mTitleAlign==RIGHT){
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
        mTitleView.setLayoutParams(lp);
        // Recycled only after the last read from a.
        a.recycle();
        addView(titleLlyout);
    }

    /**
     * Like the other icon and text setters, showing the image hides the text with GONE, so an area
     * never shows both and the hidden view takes no space.
     */
    public void setTitleIcon(int resId){
        mTitleIcon.setImageResource(resId);
        mTitleIcon.setVisibility(View.VISIBLE);
        mTitleText.setVisibility(View.GONE);
    }

    /**
     * The listener goes on the whole left container, so a tap on either its image or its text
     * reaches it.
     */
    public void setOnLeftClick(@NonNull View.OnClickListener listener){
        mLeftView.setOnClickListener(listener);
    }

    public void setOnRightClick(@NonNull View.OnClickListener listener){
        mRightView.setOnClickListener(listener);
    }

    public void setOnTitleClick(@NonNull View.OnClickListener listener){
        mTitleView.setOnClickListener(listener);
    }

    /**
     * Reverses setLeftIcon: the text is shown and the image is gone.
     */
    public void setLeftText(@NonNull CharSequence text){
        mLeftText.setText(text);
        mLeftText.setVisibility(View.VISIBLE);
        mLeftIcon.setVisibility(View.GONE);
    }

    public void setRightText(@NonNull CharSequence text){
        mRightText.setText(text);
        mRightText.setVisibility(View.VISIBLE);
        mRightIcon.setVisibility(View.GONE);
    }

    public void setTitleText(@NonNull CharSequence text){
        mTitleText.setText(text);
        mTitleText.setVisibility(View.VISIBLE);
        mTitleIcon.setVisibility(View.GONE);
    }

    public void setLeftIcon(int res){
        mLeftIcon.setImageResource(res);
        mLeftIcon.setVisibility(View.VISIBLE);
        mLeftText.setVisibility(View.GONE);
    }

    public void setRightIcon(int res){
        mRightIcon.setImageResource(res);
        mRightIcon.setVisibility(View.VISIBLE);
        mRightText.setVisibility(View.GONE);
    }
}
