/*
 * Quantity stepper with minus, value and plus controls, kept within minNum and maxNum, which
 * default to 1 and 10. Each button tap moves the number by one. Tapping the number opens an edit
 * dialog, and its input is clamped into range. The listener is told only about changes the user
 * makes, while setNum updates the display without notifying. setMinNum and setMaxNum do not clamp
 * num or refresh the button states until the next update.
 */
package com.valnonia.merchdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnonia.component.address.ChooseNumEditDialog;
import com.valnonia.component.baseui.ViewBase;
import com.valnonia.merchdetail.R;

/**
 * 购买的数量选择器
 * 产品的购买数量选择器
 */
public class MerchChooseNumView extends ViewBase implements View.OnClickListener {

    IChooseNumChange iChooseNumChange;

    public MerchChooseNumView(Context context) {
        super(context);
    }

    public MerchChooseNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchChooseNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * num starts at 0, which is below minNum, until setNum or a clamp changes it.
     */
    int minNum = 1, maxNum = 10, num = 0;

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setNum(int num) {
        this.num = num;
        updataNum(false); //被动更新，不通知监听
    }

    @Override
    public int getViewId() {
        return R.layout.view_merch_choose_num;
    }


    ImageView less, plus;
    TextView value;

    @Override
    public void afterViews(View rootView) {
        less = (ImageView) ButterKnife.findById(rootView, R.id.less);
        value = (TextView) ButterKnife.findById(rootView, R.id.value);
        plus = (ImageView) ButterKnife.findById(rootView, R.id.plus);
        less.setOnClickListener(this);
        value.setOnClickListener(this);
        plus.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.less) {
            // At a bound the number stays the same, but updataNum still runs and the listener gets
            // the unchanged value.
            if (num > minNum) {
                num = num - 1;
            }
            updataNum();
        } else if (id == R.id.value) {
            showEditDialog();
        } else if (id == R.id.plus) {
            if (num < maxNum) {
                num = num + 1;
            }
            updataNum();
        }
    }

    private void updataNum(boolean isPositive) {
        // Before afterViews, value is null, so nothing is drawn; num still keeps the new value.
        if (null != value) {
            // Example with min 1, max 10 and num 1: less is disabled and plus is enabled.
            less.setEnabled(num > minNum);
            plus.setEnabled(num < maxNum);
            value.setText(String.valueOf(num));
            if (isPositive && null != iChooseNumChange) {
                iChooseNumChange.numChange(num); //需要判断是主动触发 或者 被动触发
            }
        }
    }

    private void updataNum() {
        updataNum(true);
    }

    ChooseNumEditDialog dialog;

    public void showEditDialog() {
        // The dialog and its listener are created once and reused.
        if (null == dialog) {
            dialog = new ChooseNumEditDialog(getCtrl());
            dialog.setOnEditEndListener(new ChooseNumEditDialog.OnEditEndListener() {
                @Override
                public void editEnd(int num) {
                    // The typed number is clamped first, then the listener is notified as a user
                    // change.
                    checkNum(num);
                    updataNum();
                }
            });
        }
        if (!dialog.isShowing()) {
            dialog.show(num);
        }
    }

    /**
     * Example with min 1 and max 10: 0 becomes 1, 15 becomes 10 and 5 stays 5. The display is not
     * refreshed here.
     */
    public void checkNum(int num) {
        if (num < minNum) {
            num = minNum;
        } else if (num > maxNum) {
            num = maxNum;
        }
        this.num = num;
    }

    public void setChooseNumChangeLinstener(IChooseNumChange iChooseNumChange) {
        this.iChooseNumChange = iChooseNumChange;
    }

    /**
     * 需要注意的是 监听一定是USER到的变化才有反应
     */
    public interface IChooseNumChange {
        void numChange(int num);
    }
}
