/*
 * Base row layout holding one optional listener that subclasses call when their right-hand text is
 * tapped; they check it for null, so with no listener a tap does nothing.
 */
package com.valnonia.curtain.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RequestProcessBaseView extends LinearLayout {
    protected OnRightTextClickLitener mOnRightTextClickLitener;

    public RequestProcessBaseView(Context context) {
        super(context);
    }

    public RequestProcessBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RequestProcessBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * RequestProcessEditView and RequestProcessOptionsView pass the whole row here, not the tapped
     * TextView.
     */
    public interface OnRightTextClickLitener{
        void OnRightTextClick(View v);
    }

    public void setOnRightTextClickLitener(OnRightTextClickLitener onRightTextClickLitener) {
        this.mOnRightTextClickLitener = onRightTextClickLitener;
    }
}
