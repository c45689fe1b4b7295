/*
 * Implements a quantity stepper: a less button, a value text and a plus button move a count by
 * multiple between minNum and maxNum, and an edit dialog lets the user type a number. The selected
 * state of less and plus serves as their enabled flag. updataNum recomputes that state, shows the
 * count and notifies listeners; it must follow afterViews, since before that it does nothing. A
 * tap on an unselected button reports the limit through IChooseNumChangeEnable when iscanAddMore
 * is set. tempNum holds the last shown count or the raw dialog entry, and upTempNum holds the
 * count before the latest step or dialog.
 */
package com.valnonia.component.widgets.merchView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnonia.component.ComponentResources.Id;
import com.valnonia.component.ComponentResources.Layout;
import com.valnonia.component.baseui.ViewBase;
import com.valnonia.component.dialog.EditDialog;

public class MerchChooseNumView extends ViewBase implements View.OnClickListener{
    public interface IChooseNumChange{
        void numChange(long num, MerchChooseNumViewStatus status);
    }

    public enum MerchChooseNumViewStatus {
        NARMAL,
        ADD,
        LESS,
        EDIT,
    }

    public interface IChooseNumChangeEnable{
        void numChangeMax(long num, long max);
        void numChangeMin(long num, long min);
    }

    protected ImageView less;
    protected TextView value;
    protected ImageView plus;

    IChooseNumChange iChooseNumChange;
    IChooseNumChangeEnable iChooseNumChangeEnable;

    int multiple = 1;
    /**
     * num starts at 0, below minNum, until setNum, a button tap or a dialog entry changes it.
     */
    long minNum = 1,maxNum = 10,num = 0,tempNum = 0,upTempNum = 0;
    EditDialog dialog;
    boolean iscanAddMore;

    public void setMinNum(long minNum) {
        this.minNum = minNum;
    }

    public void setMaxNum(long maxNum) {
        this.maxNum = maxNum;
    }

    public long getMaxNum() {
        return maxNum;
    }

    /**
     * 强制设置数字，强制刷新页面
     */
    public void setNum(long num) {
        // The value is not clamped to the limits; the button states simply follow from whatever
        // value is given.
        this.num = num;
        updataNum(false);
    }

    private boolean canShowDiaolog = true;

    public boolean iscanAddMore() {
        return iscanAddMore;
    }

    public void setIscanAddMore(boolean iscanAddMore) {
        this.iscanAddMore = iscanAddMore;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public MerchChooseNumView(Context context) {
        super(context);
    }

    public MerchChooseNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchChooseNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return Layout.view_merch_choose_num;
    }

    @Override
    public void afterViews(View view) {
        less = ButterKnife.findById(view, Id.less);
        value = ButterKnife.findById(view, Id.value);
        plus = ButterKnife.findById(view,Id.plus);

        less.setOnClickListener(this);
        value.setOnClickListener(this);
        plus.setOnClickListener(this);
    }

    /**
     * Keeps its last value between taps, so refreshes after a dialog entry, including setNum,
     * still run the EDIT branch in updataNum.
     */
    MerchChooseNumViewStatus status = MerchChooseNumViewStatus.NARMAL;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == Id.less){
            if (v.isSelected()){
                // Only moves while num is above minNum; the status is still set and the listener
                // still told if nothing moved.
                if (num > minNum){
                    upTempNum = num;
                    num = num - multiple;
                }
                status = MerchChooseNumViewStatus.LESS;
                updataNum();
            }else {
                // An unselected button means a step would pass the limit, so only the limit and
                // the last shown count are reported.
                if (iscanAddMore() && iChooseNumChangeEnable !=null){
                    iChooseNumChangeEnable.numChangeMin(tempNum,minNum);
                }
            }
        }else if (id == Id.value){
            status = MerchChooseNumViewStatus.EDIT;
            showEditDialog();
        }else if (id == Id.plus){
            if (v.isSelected()){
                if (num < maxNum){
                    upTempNum = num;
                    num = num + multiple;
                }
                status = MerchChooseNumViewStatus.ADD;
                updataNum();
            }else {
                if (iscanAddMore()&& iChooseNumChangeEnable !=null){
                    iChooseNumChangeEnable.numChangeMax(tempNum,maxNum);
                }
            }
        }
    }

    protected void updataNum(boolean isChange) {
        if (value != null){
            // Example: with minNum 1, maxNum 10, multiple 2 and num 9, less is selected (7 >= 1)
            // and plus is not (11 > 10), so a later plus tap only reports the maximum.
            less.setSelected(num - multiple >= minNum);
            plus.setSelected(num + multiple > maxNum?false:true);
            value.setText(String.valueOf(num));

            if (isChange && iChooseNumChange !=null){
                iChooseNumChange.numChange(num,status);
            }
            if (iChooseNumChangeEnable != null){
                // Only after a dialog entry does a count at or past a limit get reported. With
                // limits 1 and 10 and isReturn false, an entry of 15 is clamped to 10 by checkNum,
                // then numChangeMax(15, 10) reports the raw entry, since tempNum still holds it.
                if (status == MerchChooseNumViewStatus.EDIT){
                    if (num <= minNum){
                        iChooseNumChangeEnable.numChangeMin(tempNum,minNum);
                    }else if (num >= maxNum){
                        if (isReturn){//返回当前值
                            iChooseNumChangeEnable.numChangeMax(num,maxNum);
                        }else {//返回临时值
                            iChooseNumChangeEnable.numChangeMax(tempNum,maxNum);
                        }
                    }
                }
            }
            // Recorded after the callbacks so they see the previous value or the dialog entry.
            tempNum = num;
        }

    }

    private void updataNum(){
       updataNum(true);
    }

    public void showEditDialog() {
        if (canShowDiaolog){
            if (dialog == null){
                // Created once and reused, so the listener below belongs to that single instance.
                dialog = new EditDialog(getCtrl());
                dialog.setOnEditEndListener(new EditDialog.OnLongEditEndListener() {
                    @Override
                    public void editEnd(long num) {
                        tempNum = num;
                        // With isReturn the entry is taken unclamped, so the count can leave the
                        // limits; otherwise checkNum clamps it.
                        if (isReturn){
                            MerchChooseNumView.this.num = tempNum;
                        }else {
                            checkNum(tempNum);
                        }
                        updataNum();
                    }
                });
            }

            if (!dialog.isShowing()){
                /**
                 * 记录临时值
                 */
                upTempNum = num;
                dialog.show(num);
            }
        }

    }

    /**
     * Clamps the value into [minNum, maxNum] and stores it without refreshing the view; the caller
     * refreshes.
     */
    public void checkNum(long num){
        if (num < minNum){
            num = minNum;
        }else if (num > maxNum){
            num = maxNum;
        }

        this.num = num;
    }
    boolean isReturn = false;
    public void setChooseNumChangeLinstener(IChooseNumChange iChooseNumChange) {
        this.iChooseNumChange = iChooseNumChange;
    }

    /**
     * The one-argument overload leaves isReturn as it was.
     */
    public void setChooseNumChangeLinstener(boolean isReturn,IChooseNumChange iChooseNumChange) {
        this.iChooseNumChange = iChooseNumChange;
        this.isReturn = isReturn;
    }

    public IChooseNumChangeEnable getiChooseNumChangeEnable() {
        return iChooseNumChangeEnable;
    }

    public void setiChooseNumChangeEnable(IChooseNumChangeEnable iChooseNumChangeEnable) {
        this.iChooseNumChangeEnable = iChooseNumChangeEnable;
    }

    /**
     * True leaves the button unselected, as updataNum does once a step would pass the limit, so a
     * tap only reports the limit. Any later refresh overwrites it.
     */
    public void setPlusEnable(boolean atLimit){
        if (atLimit){
            plus.setSelected(false);
        }else {
            plus.setSelected(true);
        }
    }

    /**
     * Mirror of setPlusEnable for the less button, whose unselected tap reports numChangeMin.
     */
    public void setLessEnable(boolean atLimit){
        if (atLimit){
            less.setSelected(false);
        }else {
            less.setSelected(true);
        }
    }

    public void setShowDialogEnable(boolean enable){
        canShowDiaolog = enable;
    }

    public void setTextViewMax(){
        if (value!=null){
            value.setMaxLines(1);
            value.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public long getValue(){
        return num;
    }

    /**
     * Returns the count before the latest step or before the dialog last opened.
     */
    public long getUpTempValue(){
        return upTempNum;
    }

    /**
     * less是否被选择
     */
    public boolean isCanLess(){
        return less != null && less.isSelected();
    }

    public boolean isCanPlus(){
        return plus != null && plus.isSelected();
    }
}
