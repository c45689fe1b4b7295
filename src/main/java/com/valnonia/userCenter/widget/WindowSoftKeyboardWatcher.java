/*
 * Detects the soft keyboard showing or hiding in a window. On every global layout it compares the
 * decor view's visible frame with the display height read at construction. Listeners are told only
 * when the state flips, with the keyboard height and the remaining display height. The layout
 * listener is attached in the constructor and stays attached until removeAllListener detaches it
 * and clears all listeners.
 */
package com.valnonia.userCenter.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class WindowSoftKeyboardWatcher {
    private static final String TAG="KeyBoradListener";
    //屏幕高度
    private int screenHeight=0;
    //软键盘是否显示
    private boolean keyboardShowing;
    //全局处理
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private ArrayList<OnSoftKeyboardStateListener> listeners;

    private Window window;

    public WindowSoftKeyboardWatcher(final Context context, final Window window){
        listeners=new ArrayList<OnSoftKeyboardStateListener>();
        this.window=window;
        // Read only once, so a later change in display height, such as rotation, is not reflected
        // in the threshold.
        screenHeight=getScreeHeight(context);
        layoutListener=new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: a 1920 px screen with a visible frame from 60 to 1000 gives 1920 - 940
                // = 980 > 640, so it counts as showing; a frame from 60 to 1920 gives 60 and
                // counts as hidden.
                Rect r=new Rect();
                //  获取当前窗口实际的可见区域
                window.getDecorView().getWindowVisibleDisplayFrame(r);
                //  屏幕高度与Window Decor View高度之差,如果有软键盘显示那么该值必定大于0
                int heightDiff=screenHeight-(r.bottom-r.top);
                //如果差值大于1/3可用高度,则软键盘显示了
                boolean isKeyboardShowing=(heightDiff>screenHeight/3);
                //可见区域顶部有状态栏时,减去状态栏高度
                if(r.top>0){
                    // This runs after the threshold test, so it changes only the reported height:
                    // with a 60 px bar, 980 becomes 920.
                    int phoneHeight = getStatusBarHeight(context);
                    heightDiff -= phoneHeight;
                }
                // This fires only on a change of state; the state starts as hidden, so a first
                // layout without the keyboard notifies no one.
                if((keyboardShowing && !isKeyboardShowing)||(!keyboardShowing && isKeyboardShowing)){
                    keyboardShowing=isKeyboardShowing;
                    for(int i=0; i<listeners.size(); i++){
                        // The third argument is what remains of the screen, for example 1920 - 920
                        // = 1000.
                        listeners.get(i).OnSoftKeyboardStateChanged(keyboardShowing, heightDiff, screenHeight-heightDiff);
                    }
                }
            }
        };
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public int getScreeHeight(final Context context){
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The dimension id comes by reflection from an internal resource class; on any exception the
     * stack trace is printed and 0 is returned, so nothing is subtracted.
     */
    public int getStatusBarHeight(final Context context){
        int statusBarHeight = 0;
        try{
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        }catch (Exception e){
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public interface OnSoftKeyboardStateListener{
        public abstract void OnSoftKeyboardStateChanged(boolean isShow, int keyboardHeight, int displayHeight);
    }

    public void addSoftKeyboardChangedListener(final OnSoftKeyboardStateListener listener){
        if(listener != null){
            listeners.add(listener);
        }
    }

    private void removeSoftKeyboardChangedListener(final OnSoftKeyboardStateListener listener){
        if(listener != null){
            listeners.remove(listener);
        }
    }

    public void removeAllListener(){
        // Before API 16 the same removal is only available under the older
        // removeGlobalOnLayoutListener name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        } else {
            window.getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
        listeners.clear();
    }
}
