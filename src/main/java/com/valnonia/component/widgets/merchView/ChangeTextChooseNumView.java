/*
 * Extends the quantity stepper with an extra text view, ok, bound from its own layout. After each
 * refresh, ok is hidden while the less button is selected. It is shown once no further step down
 * is allowed, and showing it with a listener set reports okViewChange(true). Tapping ok hides it,
 * then either hands the event to that listener with false or, if no listener is set, resets the
 * count to 1 and refreshes with a change notice.
 */
package com.valnonia.component.widgets.merchView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnonia.component.ComponentResources.Id;
import com.valnonia.component.ComponentResources.Layout;
import com.valnonia.core.utils.SpannableBuilder;

public class ChangeTextChooseNumView extends MerchChooseNumView {
    TextView ok;
    ViewChangeLinstener viewChangeLinstener;

    public interface ViewChangeLinstener{
        void okViewChange(boolean status);
    }

    public ChangeTextChooseNumView(Context context) {
        super(context);
    }

    public ChangeTextChooseNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeTextChooseNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void afterViews(View view) {
        // Super binds less, value and plus first, so ok must be bound after it; any refresh before
        // this point does nothing because value is still null.
        super.afterViews(view);
        ok = ButterKnife.findById(view, Id.text_ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok.setVisibility(View.GONE);
                if (viewChangeLinstener!=null){
                    viewChangeLinstener.okViewChange(false);
                }else {
                    // Without a listener the count is reset to 1 regardless of minNum, and the
                    // refresh below sets ok's visibility again from the less state.
                    num = 1;
                    updataNum(true);
                }
            }
        });
    }

    /**
     * Has no effect until afterViews binds ok; a null text is shown as "null" through
     * String.valueOf.
     */
    public void setEnabledText(boolean enable,String text){
        if (ok!=null){
            ok.setEnabled(enable);
            ok.setText(String.valueOf(text));
        }
    }

    public void setEnabledText(boolean enable, SpannableBuilder builder){
        if (ok!=null){
            ok.setEnabled(enable);
            // A null builder still applies the enabled flag but keeps the current text.
            if (builder!=null){
                ok.setText(builder.toSpannableString());
            }
        }
    }

    @Override
    protected void updataNum(boolean isChange) {
        super.updataNum(isChange);

        if (value!=null&&ok!=null){
            ok.setVisibility(isCanLess()? View.GONE : View.VISIBLE);
            if (viewChangeLinstener!=null && !isCanLess()){
                viewChangeLinstener.okViewChange(true);
            }
        }
    }

    @Override
    public int getViewId() {
        return Layout.view_change_text_choose_num;
    }

    public ViewChangeLinstener getViewChangeLinstener() {
        return viewChangeLinstener;
    }

    public void setViewChangeLinstener(ViewChangeLinstener viewChangeLinstener) {
        this.viewChangeLinstener = viewChangeLinstener;
    }

    public TextView getBuyTextView() {
        return ok;
    }
}
