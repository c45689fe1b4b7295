/*
 * Abstract title bar built on ViewBase. It fills a layout that has a back button, a left button
 * row, a right button row, a center slot and a bottom line, and subclasses supply the center
 * content through getCenterView. afterViews looks up those children, wires the back click and
 * inserts the center view. The init overloads then rebuild both button rows from
 * ValnoNiaTitleButton arrays, turning each element into a text or image button through
 * createButton and tagging it with its ValnoNiaTitleButton so getRightChild and getLeftChild can
 * find it again. Several methods use the looked-up views without null checks, so afterViews must
 * have run before init, setIsBack or setRightViewVisible are called.
 */
package com.valnonia.component.widgets.titel;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.R;
import com.valnonia.component.baseui.ViewBase;
import com.valnonia.core.bean.ValnoNiaTitleButton;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.StringUtils2;

public abstract class CustomActionBar extends ViewBase {

    private static final int NoRMal_MODEL = 1;
    private static final int TAB_MODEL = 2;
    private static final int SEARCH_MODEL = 3;

    /**
     * When set, the back click calls this listener instead of the host Activity's onBackPressed.
     */
    public OnBackLisenter onBackLisenter;

    protected LinearLayout left_view;
    protected LinearLayout left_button_view;
    protected LinearLayout right_view;
    protected LinearLayout center_view;
    private RelativeLayout bg;
    private View title_line;

    /**
     * Opaque dark grey in ARGB, applied only to text buttons created after it is set.
     */
    protected int buttonTextColor = 0xff333333;
    /**
     * Passed to TextView.setTextSize, which reads it as sp; existing buttons keep their old size.
     */
    protected int buttonTextSize = 14;
    private ImageView back;
    private RelativeLayout rlBack;

    private int model_nor_bg_color;
    private int model_tab_bg_color;
    private int model_search_bg_color;

    public CustomActionBar(Context context) {
        super(context);
    }

    public CustomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomActionBar(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setOnBackLisenter(OnBackLisenter onBackLisenter) {
        this.onBackLisenter = onBackLisenter;
    }

    public void init(String title, boolean isBack) {
        init(title, isBack, null);
    }

    public void init(String title, boolean isBack, String rightText,
                     OnClickListener rightOnClickListener) {
        // Wraps the text and listener in a one-element array with image id -1, so the single right
        // button is built by the general init.
        init(title, isBack, new ValnoNiaTitleButton[]{new ValnoNiaTitleButton(-1,rightText,rightOnClickListener)});
    }

    public void init(String title, boolean isBack, int rightImg,
                     OnClickListener rightOnClickListener) {
        // Wraps the image and listener in a one-element array with empty text for the general
        // init.
        init(title, isBack, new ValnoNiaTitleButton[]{new ValnoNiaTitleButton(rightImg,"",rightOnClickListener)});
    }

    /**
     * @param title  标题
     * @param isBack 是否显示返回按钮
     */
    public void init(String title, boolean isBack, ValnoNiaTitleButton[] rightButtons) {
        init(title, isBack, null, rightButtons);
    }

    /**
     * @param title     标题
     * @param isBack    是否显示返回按钮
     */
    public void init(String title, boolean isBack, ValnoNiaTitleButton[] leftButtons, ValnoNiaTitleButton[] rightButtons) {
        init(isBack, leftButtons, rightButtons);
    }


    /**
     * @param pager  ViewPage
     * @param isBack 是否显示返回按钮
     */
    public void init(ViewPager pager, boolean isBack, ValnoNiaTitleButton[] leftButtons, ValnoNiaTitleButton[] rightButtons) {
        init(isBack, leftButtons, rightButtons);
    }


    @Override
    public int getViewId() {
        return R.layout.view_base_actionbar;
    }

    @Override
    public void afterViews(View view) {
        // Every field looked up here stays null until this runs, which is why the setters below
        // check for null and init fails if called earlier.
        bg = (RelativeLayout) view.findViewById(R.id.bg);
        center_view = (LinearLayout) view.findViewById(R.id.center_view);
        left_view = (LinearLayout) view.findViewById(R.id.left_view);
        back = (ImageView) view.findViewById(R.id.back);
        rlBack= (RelativeLayout) view.findViewById(R.id.rl_back);
        left_button_view = (LinearLayout) view
                .findViewById(R.id.left_button_view);
        right_view = (LinearLayout) view.findViewById(R.id.right_view);
        title_line = view.findViewById(R.id.title_line);

        // The back area is the click target, not the back icon alone, so hiding the icon with
        // setIsBack leaves the area clickable.
        rlBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBackLisenter != null) {
                    onBackLisenter.back();
                } else {
                    //返回
                    Activity ctrl = (Activity) getContext();
                    if (ctrl != null) {
                        ctrl.onBackPressed();
                    }
                }
            }
        });

        // The subclass's getCenterView runs here, so any fields it sets are only ready after
        // afterViews.
        center_view.addView(getCenterView());
    }

    /**
     * @param isBack 是否显示返回按钮
     */
    public void init(boolean isBack, ValnoNiaTitleButton[] leftButtons, ValnoNiaTitleButton[] rightButtons) {
        // Right and left buttons are both rebuilt on every call.
        right_view.removeAllViews();
        left_button_view.removeAllViews();
        // Uses back directly, so this also requires afterViews to have run.
        setIsBack(isBack);

        if (rightButtons != null) {
            for (int i = 0; i < rightButtons.length; i++) {
                View view = createButton(rightButtons[i]);
                // Null entries in the array are skipped rather than added.
                if (view != null)
                    right_view.addView(view);
            }
        }
        // Visibility follows the array length, not the views added: an array holding only null
        // entries still shows an empty right row.
        right_view.setVisibility((rightButtons != null && rightButtons.length > 0) ? VISIBLE : GONE);

        if (leftButtons != null) {
            for (int i = 0; i < leftButtons.length; i++) {

                View view = createButton(leftButtons[i]);
                if (view != null)
                    left_button_view.addView(view);
            }
        }
        // Same rule for the left row; a null or empty array hides it.
        left_button_view.setVisibility((leftButtons == null || leftButtons.length <= 0) ? GONE : VISIBLE);
    }

    public View createButton(ValnoNiaTitleButton valnoNiaTitleButton) {
        // Returns null for a null entry, which is why init checks each result before adding it.
        if (valnoNiaTitleButton == null) return null;

        // Builds a text button when StringUtils2.StringNotNull accepts the text, otherwise an
        // image button from imgId.
        return StringUtils2.StringNotNull(valnoNiaTitleButton.text) ? createTextView(valnoNiaTitleButton) : createImageButton(valnoNiaTitleButton);
    }

    public ImageButton createImageButton(ValnoNiaTitleButton valnoNiaTitleButton) {
        ImageButton imageButton = new ImageButton(getContext());
        imageButton.setImageResource(valnoNiaTitleButton.imgId);
        // The view id is the image resource id, so two buttons with the same image share one id.
        imageButton.setId(valnoNiaTitleButton.imgId);
        // The tag is the ValnoNiaTitleButton itself; getRightChild and getLeftChild look buttons
        // up by it.
        imageButton.setTag(valnoNiaTitleButton);
        imageButton.setBackgroundResource(R.drawable.navbutton_status);

        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 10dp of horizontal padding on each side, converted to pixels for the current screen
        // density.
        imageButton.setPadding(DensityUtils.dip2px(getContext(), 10), 0, DensityUtils.dip2px(getContext(), 10), 0);
        imageButton.setLayoutParams(p);
        imageButton.setOnClickListener(valnoNiaTitleButton.onClickListener);
        return imageButton;
    }

    public View createTextView(ValnoNiaTitleButton valnoNiaTitleButton) {
        TextView textView = new TextView(getContext());

        textView.setBackgroundResource(R.drawable.navbutton_status);
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setOnClickListener(valnoNiaTitleButton.onClickListener);
        textView.setText(valnoNiaTitleButton.text);
        textView.setTag(valnoNiaTitleButton);
        textView.setTextColor(buttonTextColor);
        textView.setTextSize(buttonTextSize);
        textView.setGravity(Gravity.CENTER);

        textView.setPadding(DensityUtils.dip2px(getContext(), 10), 0, DensityUtils.dip2px(getContext(), 10), 0);

        return textView;
    }

    /**
     * @param clear 是否清除已有的按钮
     */
    public void createLeftButton(ValnoNiaTitleButton[] leftButtons, boolean clear) {
        // Does nothing when the row is not built yet or the array is null or empty; with clear
        // false the new buttons are appended after the existing ones.
        if (left_button_view != null && leftButtons != null && leftButtons.length > 0) {
            left_button_view.setVisibility(VISIBLE);
            if (clear) {
                left_button_view.removeAllViews();
            }

            if (leftButtons != null) {
                for (int i = 0; i < leftButtons.length; i++) {
                    left_button_view.addView(createButton(leftButtons[i]));
                }
            }
        }
    }

    public View getRightChild(ValnoNiaTitleButton valnoNiaTitleButton) {
        if (valnoNiaTitleButton == null || right_view == null) return null;

        // findViewWithTag checks right_view and its descendants for a tag equal to the given
        // object, and returns null when none matches.
        return right_view.findViewWithTag(valnoNiaTitleButton);
    }

    public View getLeftChild(ValnoNiaTitleButton valnoNiaTitleButton) {
        if (valnoNiaTitleButton == null || left_button_view == null) return null;

        return left_button_view.findViewWithTag(valnoNiaTitleButton);
    }

    public View getRightView() {
        return right_view == null ? null : right_view;
    }

    public void setRightViewVisible(boolean isVisible) {
        // No null check, so calling this before afterViews throws.
        right_view.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        // Applies the drawable both to this view and to the inner bg layout; before afterViews
        // only the outer view changes.
        super.setBackgroundResource(resId);
        if (bg != null)
            bg.setBackgroundResource(resId);
    }

    /**
     * 显示或者关闭返回按钮
     */
    public void setIsBack(boolean isBack) {
        back.setVisibility(isBack ? VISIBLE : GONE);
    }

    /**
     * 修改back image
     */
    public void setBackImg(int resId) {
        if (back != null) back.setImageResource(resId);
    }

    /**
     * @param isHid 为 true 时隐藏 line
     */
    public void hidLine(boolean isHid) {
        // Only hides: passing false leaves the line as it is and never shows it again.
        if (title_line != null && isHid) {
            title_line.setVisibility(GONE);
        }
    }

    /**
     * 返回自定义view
     */
    protected abstract View getCenterView();

    /**
     * 返回 添加接口
     */
    public interface OnBackLisenter {
        /**
         * Called from the back click in place of the default onBackPressed.
         */
        void back();
    }

}
