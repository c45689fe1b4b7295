/*
 * Switches the bottom of a screen between the soft keyboard and an emoji panel, holding the
 * content area at a fixed height during each swap so the layout does not jump. One shared instance
 * is fetched with with(), then configured by chained calls: bindToContent, setEmotionView,
 * bindToEditText, bindToEmotionButton, and finally build. The touch and click listeners read
 * contentView, emotionView and editText, so all three must be bound before the user interacts. The
 * keyboard height is measured from the window's visible frame, stored in preferences when
 * positive, and reused to size the panel. Each switch posts an EmotionEvent on the EventBus.
 */
package com.valnonia.bargain;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valnonia.core.utils.AppPreferences;
import com.melnotix.architecture.tracker.utils.LogUtil;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Method;

public class EmotionKeyboard {

    private InputMethodManager inputMethodManager;

    private View emotionView;
    private EditText editText;
    private View contentView;//内容布局view,即除了表情布局或者软键盘布局以外的布局，用于固定bar的高度，防止跳闪

    private Activity hostActivity;
    /**
     * Static and replaced on every with() call; it supplies display metrics and the preference
     * store, separately from hostActivity, which supplies the window.
     */
    private static Activity activity;
    /**
     * Set only as a side effect of getSoftInputHeight, and 0 until that first runs;
     * getKeyBoardHeight derives its fallback from it.
     */
    private int rootViewHeight;

    private static EmotionKeyboard instance;

    private EmotionKeyboard() {
    }

    /**
     * Creates the instance only on the first call; later calls overwrite the host activity and
     * input manager, while views bound earlier stay bound until rebound.
     */
    public static EmotionKeyboard with(Activity activityObject, Activity oactivity) {
        activity = oactivity;
        if (instance == null) {
            instance = new EmotionKeyboard();
        }
        instance.hostActivity = activityObject;
        instance.inputMethodManager = (InputMethodManager) activityObject.getSystemService(Context.INPUT_METHOD_SERVICE);
        return instance;
    }

    /**
     * 设置内容区域view,即除了表情布局或者软件盘布局以外的布局，用于固定bar的高度，防止跳闪
     *
     * @param contentView
     * @return
     */
    public EmotionKeyboard bindToContent(View contentView) {
        this.contentView = contentView;
        return this;
    }

    /**
     * 设置输入框
     *
     * @param editText
     * @return
     */
    public EmotionKeyboard bindToEditText(EditText editText) {
        this.editText = editText;
        editText.requestFocus();
        // Returning false leaves the touch to the EditText itself, so cursor placement and its
        // normal keyboard handling still happen. Type 2 is posted for every touch event, not just
        // the release.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EventBus.getDefault().post(new EmotionEvent(2));
                // Only a release while the panel is showing triggers the swap; if setEmotionView
                // was never called, emotionView is null here.
                if (event.getAction() == MotionEvent.ACTION_UP && emotionView.isShown()) {
                    lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                    hideEmotionLayout(true);//隐藏表情布局，显示软件盘

                    //软件盘显示后，释放内容高度
                    EmotionKeyboard.this.editText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            restoreContentWeight();
                        }
                    }, 200L);
                }
                return false;
            }
        });
        return this;
    }

    /**
     * 设置表情内容布局
     *
     * @param emotionView
     */
    public EmotionKeyboard setEmotionView(View emotionView) {
        this.emotionView = emotionView;
        return this;
    }

    /**
     * 绑定表情按钮
     *
     * @param emotionButton
     * @return
     */
    public EmotionKeyboard bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 is posted when the panel closes to reveal the keyboard, type 2 when the
                // keyboard gives way to the panel, and type 3 when the panel opens with neither
                // one showing.
                if (emotionView.isShown()) {//如果表情已经在显示了，就隐藏表情，显示软件盘
                    EventBus.getDefault().post(new EmotionEvent(1));
                    lockContentHeight();
                    hideEmotionLayout(true);

                    restoreContentWeight();
                } else {
                    if (isSoftInputShown()) {//如果软件盘已经在显示了，先隐藏，显示表情
                        EventBus.getDefault().post(new EmotionEvent(2));
                        lockContentHeight();
                        showEmotionLayout();
                        restoreContentWeight();
                    } else {//显示表情
                        EventBus.getDefault().post(new EmotionEvent(3));
                        showEmotionLayout();
                    }
                }
            }
        });
        return this;
    }

    /**
     * 是否拦截返回按钮实现具体业务
     *
     * @return 返回true即拦截并处理具体的业务逻辑，false则系统自己处理
     */
    public boolean interceptBackPress() {
        // Hides the panel without raising the keyboard; when the panel is not showing, false lets
        // the system handle back.
        boolean isIntercept = false;
        if (emotionView.isShown()) {
            hideEmotionLayout(false);
            isIntercept = true;
        }
        return isIntercept;
    }

    /**
     * 构建
     *
     * @return
     */
    public EmotionKeyboard build() {
        //设置软件盘的模式：SOFT_INPUT_ADJUST_RESIZE  这个属性表示Activity的主窗口总是会被调整大小，从而保证软键盘显示空间
        //从而方便我们计算软件盘的高度
        hostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //隐藏软件盘
        hideSoftInput();
        // The hideSoftInput call above reads editText's window token, so bindToEditText must come
        // before build.
        return this;
    }

    /**
     * 显示表情布局
     */
    private void showEmotionLayout() {
        // Sizing the panel to the measured keyboard height keeps the bottom area the same size
        // across a swap; 0 means the keyboard is hidden, so the stored or derived height is used
        // instead.
        int softInputHeight = getSoftInputHeight();
        if (softInputHeight == 0) {//键盘高度为0时，使用默认键盘高度
            softInputHeight = getKeyBoardHeight();
        }
        //隐藏软件盘
        hideSoftInput();
        //显示表情
        emotionView.getLayoutParams().height = softInputHeight;
        // Showing the view after changing its height gets the new height laid out.
        emotionView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏表情布局
     *
     * @param showSoftInput 是否显示软件盘
     */
    public void hideEmotionLayout(boolean showSoftInput) {
        // isShown also requires every ancestor to be visible, so if the panel is already hidden,
        // the keyboard is not raised even when showSoftInput is true.
        if (emotionView.isShown()) {
            emotionView.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    /**
     * 锁定内容高度，防止跳闪
     */
    private void lockContentHeight() {
        // A fixed pixel height with zero weight stops the LinearLayout from resizing the content
        // while the window shrinks or grows for the keyboard.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        params.height = contentView.getHeight();
        params.weight = 0.0F;
    }

    /**
     * 释放被锁定的内容高度
     */
    private void restoreContentWeight() {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                params.weight = 1.0F;
            }
        }, 200L);
    }


    /**
     * 动态显示软件盘
     */
    public void showSoftInput() {
        //获得焦点
        editText.requestFocus();
        //将软件盘显示出来
        editText.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the request until the message queue reaches it, after the focus
                // change just made.
                inputMethodManager.showSoftInput(editText, 0);
            }
        });
    }

    /**
     * 动态隐藏软件盘
     */
    private void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }

    /**
     * 判断软键盘是否显示
     *
     * @return 是否显示
     */
    public boolean isSoftInputShown() {
        // Because getSoftInputHeight returns an absolute value, a negative measurement also counts
        // as shown.
        return getSoftInputHeight() != 0;
    }

    /**
     * 获取软件盘的高度
     *
     * @return
     */
    private int getSoftInputHeight() {
        // Example: root height 2000 and visible bottom 1200 give 800; with a 100 px navigation bar
        // this becomes 700, which is stored and returned, and rootViewHeight becomes 1900. With
        // the keyboard down, the visible bottom is 1900, so 2000 − 1900 − 100 = 0.
        Rect r = new Rect();
        /**
         * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
         * 通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
         */
        hostActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        //获取屏幕的高度
        int screenHeight = hostActivity.getWindow().getDecorView().getRootView().getHeight();

        //计算软件盘高度
        int softInputHeight = screenHeight - r.bottom;
        rootViewHeight = screenHeight;

        // Only from API 20 upward is the bottom bar subtracted; below that, both the raw
        // difference and the full root height are used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            //减去底部虚拟导航栏的高度
            softInputHeight = softInputHeight - getBottomStatusHeight(activity);
            rootViewHeight = screenHeight - getBottomStatusHeight(activity);
        }

        if (softInputHeight < 0) {
            LogUtil.w("EmotionKeyboard--Warning: value of softInputHeight is below zero!");
        }
        if (softInputHeight > 0) {
            // Only a positive height is stored, so a hidden keyboard never overwrites the
            // remembered value.
            AppPreferences.setmyKeybord(activity, softInputHeight);
        }
        // A negative result, for example −50, comes back as 50.
        return Math.abs(softInputHeight);
    }

    /**
     * 底部虚拟按键栏的高度
     *
     * @param context
     * @return
     */
    public static int getBottomStatusHeight(Context context) {
        // Real display height minus the usable display height reported by the default display's
        // metrics.
        int totalHeight = getRealScreenHeight(context);

        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        int contentHeight = dm.heightPixels;

        // Example: a real height of 2000 and a usable height of 1900 give 100. If
        // getRealScreenHeight fails and returns 0, the result is negative.
        return totalHeight - contentHeight;
    }

    /**
     * 屏幕高度
     *
     * @param context
     *
     * @return
     */
    public static int getScreenHeight(Context context) {
        return getScreenSize(context)[1];
    }

    /**
     * 获取屏幕尺寸
     *
     * @return int[0]:宽度, int[1]:高度
     */
    public static int[] getScreenSize(Context context) {
        // Any failure, whether getting the service or the reflective call, yields {0, 0}. Below
        // API 13 the metrics size is returned instead of the real panel size.
        WindowManager wm = null;
        try {
            wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        } catch (Throwable e) {
        }
        if (wm == null) {
            return new int[] { 0, 0 };
        }
        Display display = wm.getDefaultDisplay();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {// 版本小于13
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            return new int[] { dm.widthPixels, dm.heightPixels };
        } else {
            try {
                Point sizePoint = new Point();

                Method getRealSize = display.getClass().getMethod("getRealSize", Point.class);
                getRealSize.setAccessible(true);
                getRealSize.invoke(display, sizePoint);

                return new int[] { sizePoint.x, sizePoint.y };
            } catch (Throwable e) {
                return new int[] { 0, 0 };
            }
        }
    }

    /**
     * Returns the real display height in pixels, or 0 if the reflective call fails.
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = manager.getDefaultDisplay();

        int realHeight = 0;

        DisplayMetrics displayMetrics = new DisplayMetrics();

        @SuppressWarnings("rawtypes")
        Class c;

        try {
            // Looking the method up on the Display class by name resolves it regardless of the
            // runtime subclass of display.
            c = Class.forName("android.view.Display");

            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);

            method.invoke(display, displayMetrics);

            realHeight=displayMetrics.heightPixels;

        } catch (Exception e) {

            e.printStackTrace();

        }
        return realHeight;
    }


    public int getKeyBoardHeight() {
        // The stored height wins when present; otherwise the fallback uses integer division, e.g.
        // 1800/3 + 1800/9 = 600 + 200 = 800. The fallback is 0 until rootViewHeight has been
        // measured.
        return AppPreferences.getmyKeybord(activity, (rootViewHeight / 3) + (rootViewHeight / 9));
    }
}
