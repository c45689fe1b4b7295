/*
 * A full-width popup shown at the bottom of a window, whose OK view dismisses it and then reports
 * success to an optional SuccessCallback. It customises BasePopWindow through the overridden
 * hooks, and popView must already be inflated from getLayoutResId when initView runs.
 */
package com.valnonia.userCenter.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.valnonia.component.widgets.BasePopWindow;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.userCenter.R;

public class SuccessPopWindow extends BasePopWindow {
    private SuccessCallback callBack;

    public SuccessPopWindow(Context context){
        super(context);
    }
    @Override
    protected void initPop() {
        super.initPop();
        // With focus and outside touches off, tapping outside does not dismiss it and it does not
        // take input focus from the window.
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        TextView okView=(TextView)popView.findViewById(R.id.tv_ok);
        okView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Dismissing comes first, so the callback runs with the popup already closed.
                dismiss();
                if (callBack!=null){
                    callBack.succeedCallBack("成功");
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pop_login_input_layout;
    }

    @Override
    public void initData() {

    }

    /**
     * h is the offset up from the bottom edge of the window's decor view, and peekDecorView
     * returns null if the decor has not been created yet.
     */
    public void showPop(Window win,int h){
        showAtLocation(win.peekDecorView(), Gravity.BOTTOM, 0,h);
    }

    public void setCallBackListener(SuccessCallback callBack){
        this.callBack=callBack;
    }
}
