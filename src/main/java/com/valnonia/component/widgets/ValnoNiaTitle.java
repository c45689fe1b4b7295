/*
 * Makes an action bar whose center slot is an inflated text view used as the page title, and adds
 * helpers that restyle the bar. getCenterView keeps that view in centerTitel, and the title
 * methods write through this reference, so it must exist before setTitle or init run. Button text
 * color and size live in inherited fields that createTextView reads for each new side button. The
 * setTitle overload and setWhiteBackgroundTitle set background, back icon, text color and line
 * visibility in one call.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.titel.CustomActionBar;
import com.valnonia.core.bean.ValnoNiaTitleButton;
import com.valnonia.core.utils.DensityUtils;

public class ValnoNiaTitle extends CustomActionBar {

    private TextView centerTitel;

    public ValnoNiaTitle(Context context) {
        super(context);
    }

    public ValnoNiaTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValnoNiaTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View getCenterView() {
        // Inflated with a null parent, so the layout's root layout_ attributes are not applied
        // here; each call replaces the stored centerTitel.
        centerTitel = (TextView) LayoutInflater.from(getContext()).inflate(ComponentResources.Layout.zall_titel_child_text,
                null);
        return centerTitel;
    }

    public TextView getTitleText() {
        return centerTitel;
    }

    /**
     * Only swaps the stored reference; the given view is not attached to the bar here.
     */
    public void setTitleText(TextView centerTitel) {
        this.centerTitel = centerTitel;
    }

    public void showTitleImg(int left, int top,
                             int right, int bottom) {
        centerTitel.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);

    }

    public int getButtonTextSize() {
        return buttonTextSize;
    }

    public void setButtonTextSize(int buttonTextSize) {
        this.buttonTextSize = buttonTextSize;
    }

    public void setButtonTextColor(int color) {
        // Stored for buttons built later by createTextView and also applied to the title, so one
        // color styles both; buttons built earlier keep their color.
        this.buttonTextColor = color;
        if(centerTitel != null){
            centerTitel.setTextColor(color);
        }
    }

    public void setTitelColor(int color) {
        if(centerTitel != null){
            centerTitel.setTextColor(color);
        }
    }

    @Override
    public void init(String title, boolean isHidBack, ValnoNiaTitleButton[] lefts,
                     ValnoNiaTitleButton[] rights) {
        setTitle(title);
        super.init(title, isHidBack, lefts, rights);
    }

    public void setTitle(String title) {
        // A null reference and the word null in any letter case, such as "NULL", both show an
        // empty title.
        if(title == null||"null".equalsIgnoreCase(title)){
            centerTitel.setText("");
        }else{
            centerTitel.setText("" + title);
        }
    }

    public View createTextView(String title, OnClickListener listener) {
        TextView textView = new TextView(getContext());
        textView.setBackgroundResource(com.valnonia.component.ComponentResources.drawable.navbutton_status);
        textView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        textView.setOnClickListener(listener);
        textView.setText(title);
        textView.setTextColor(buttonTextColor);
        // TextView.setTextSize reads this int as scaled pixels.
        textView.setTextSize(buttonTextSize);
        textView.setGravity(Gravity.CENTER);
        // Ten dp of horizontal padding on each side, converted to pixels for the screen density.
        textView.setPadding(DensityUtils.dip2px(getContext(), 10), 0,
                DensityUtils.dip2px(getContext(), 10), 0);
        return textView;
    }

    /**
     * 设置头部标题背影颜色为白色，返回图片为actionbar_back.png
     *
     */
    public void setWhiteBackgroundTitle() {
        setBackgroundResource(com.valnonia.component.ComponentResources.color.valnonia_titel_bg);
        setBackImg(com.valnonia.component.ComponentResources.drawable.actionbar_back);
        // Goes through setButtonTextColor, so the title turns the same dark color as the buttons.
        setButtonTextColor(getResources().getColor(com.valnonia.component.ComponentResources.color.common_font_d_black));
        hidLine(true);
    }

    /**
     * @param backgroud      背景
     * @param back_image     返回图标
     * @param font_color     字色
     * @param isHidShadeLine 是否隐藏阴影
     * @Description 各页面设置各自顶部标题
     */
   public void setTitle(int backgroud, int back_image, int font_color, boolean isHidShadeLine) {
        setBackgroundResource(backgroud);
        setBackImg(back_image);
        setButtonTextColor(font_color);
        hidLine(isHidShadeLine);
    }
}
