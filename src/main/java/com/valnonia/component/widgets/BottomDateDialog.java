/*
 * Shows a bottom-anchored dialog with a wheel of percentage labels from 1% to 50%, and reports the
 * chosen label to the caller's Handler. createDialog inflates the layout, initView binds the OK
 * and Cancel buttons and the wheel, and initEvents fills the wheel; the dialog is shown before it
 * is returned. Pressing OK reads the wheel position and sends that label in a Message, then
 * dismisses. Cancel only dismisses, and both paths clear the dialog and handler references.
 */
package com.valnonia.component.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.circlewheelview.normal.ChangeValueTextAdapter;
import com.valnonia.component.widgets.circlewheelview.normal.OnWheelScrollListenerNormal;
import com.valnonia.component.widgets.circlewheelview.normal.WheelViewNormal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BottomDateDialog implements View.OnClickListener {
    private Dialog customDialog;
    private LinearLayout dialogView;
    /**
     * Left offset of the dialog window; it stays 0 here, so the dialog sits at x 0 and its minimum
     * width equals the full display width.
     */
    private int outsideMenuWidth = 0;
    private Context context;
    private Handler mHandler;

    private TextView tvOK, tvCancel;
    private WheelViewNormal yearWheel;
    /**
     * Number of wheel rows visible at once; it also sets the starting item and the year offset in
     * updateDays.
     */
    private final int YEAR_LENGTH = 10;
    private boolean onlyBefore;

    /**
     * Stores the flag, then builds and shows the dialog through the two-argument overload.
     */
    public Dialog createDialog(boolean onlyBefore, Context context, Handler handler) {
        this.onlyBefore = onlyBefore;
        return createDialog(context, handler);
    }

    /**
     * The context is cast to Activity below, so it must be one or a ClassCastException follows;
     * the handler receives the OK result.
     */
    public Dialog createDialog(Context context, Handler handler) {
        this.context = context;
        this.mHandler = handler;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = (LinearLayout) inflater.inflate(ComponentResources.Layout.dialog_bottom_percentage, null);
        initView(dialogView);
        customDialog = new Dialog(context, ComponentResources.Style.add_dialog);
        Window window = customDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.LEFT | Gravity.BOTTOM;
            attributes.x = outsideMenuWidth;
            attributes.y = 0;
            customDialog.onWindowAttributesChanged(attributes);
        }
        // Example: a 1080-pixel-wide display with an offset of 0 gives a minimum width of 1080, so
        // the dialog spans the screen bottom.
        int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        dialogView.setMinimumWidth(width - outsideMenuWidth);
        dialogView.setMinimumHeight(10);
        Window dialogWindow = customDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        customDialog.setCancelable(true);
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setContentView(dialogView);
        // Showing is skipped when the Activity is finishing, so no window is attached to it; the
        // dialog is still returned either way.
        if (!((Activity) context).isFinishing())
            customDialog.show();
        return customDialog;
    }

    /**
     * Does nothing when no dialog is held, so repeated calls dismiss only once; clearing the
     * handler stops later results reaching the caller through this instance.
     */
    public void stopProgressDialog() {
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
            mHandler = null;
        }
    }

    private void initView(View dialogView) {
        tvOK = (TextView) dialogView.findViewById(ComponentResources.Id.alert_ok);
        tvCancel = (TextView) dialogView.findViewById(ComponentResources.Id.alert_cancle);
        yearWheel = (WheelViewNormal) dialogView.findViewById(ComponentResources.Id.year);
        tvOK.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        initEvents();
    }

    private void initEvents() {
        Calendar calendar = Calendar.getInstance();
        OnWheelScrollListenerNormal scrollListener = new OnWheelScrollListenerNormal() {
            public void onScrollingStarted(WheelViewNormal wheel) {
            }

            public void onScrollingFinished(WheelViewNormal wheel) {
                updateDays(yearWheel);
            }
        };
        years = new ArrayList<String>();
        // Fifty labels, 1% through 50%, so wheel index i shows i+1 percent.
        for (int i = 1; i < 51; i++) {
            years.add(i + "%");
        }
        ChangeValueTextAdapter yearAdapter = new ChangeValueTextAdapter(context, years, 1, 16, 16);
        yearAdapter.setMainTextColor(ComponentResources.Color.color_store_text);
        yearAdapter.setSecondTextColor(ComponentResources.Color.color_store_text);
        yearAdapter.setType(0);
        yearAdapter.setDefultPos(-1);
        yearWheel.setVisibleItems(YEAR_LENGTH);
        yearWheel.setViewAdapter(yearAdapter);
        // Starts at index 4 (10 - 6), which displays 5%.
        yearWheel.setCurrentItem(YEAR_LENGTH - 6);
        yearWheel.addScrollingListener(scrollListener);
        updateDays(yearWheel);
    }

    /**
     * Computes a calendar year from the selected wheel item; the result is not used.
     */
    void updateDays(WheelViewNormal year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + year.getCurrentItem() - (YEAR_LENGTH));
    }

    private List<String> years;
    private String day = "2016-05-05";

    @Override
    public void onClick(View v) {
        Message m = new Message();
        int id = v.getId();
        if (id == ComponentResources.Id.alert_cancle) {
            stopProgressDialog();
        } else if (id == ComponentResources.Id.alert_ok) {
            // The label is sent before dismissal because stopProgressDialog sets mHandler to null.
            day = getSelectedPercentage();
            m.what = 2536;
            m.obj = day;
            mHandler.sendMessage(m);
            stopProgressDialog();
        }
    }

    /**
     * The wheel index maps straight into years, so the adapter's item count must stay in step with
     * the list's 50 entries.
     */
    private String getSelectedPercentage() {
        // Returns the percentage label at the wheel position.
        return years.get(yearWheel.getCurrentItem());

    }

}
