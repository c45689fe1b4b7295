/*
 * Shows the replenishment plan screen and keeps its title-bar edit button in step with the plan
 * pages. loadContent fetches the plan with the stored login token and hands it to a
 * SupplyPlanPagerFragment along with the current edit mode. The text of the right title button is
 * itself the toggle state: "编辑" (edit), "完成" (done) or blank for hidden. The click listener reads
 * that text to decide which EditModeEvent to post. showEditButton comes from EmptyStateEvent, and
 * editMode is flipped by clicks and cleared by picking a past date; refreshEditButton and
 * onPageSelect turn the two flags into the label.
 */
package com.valnonia.easybox.supply.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.happybuylibs.c.a.ErrorStateFragment;
import com.valnonia.component.viewpager.OnPageSelectListener;
import com.valnonia.component.widgets.date.loop.LoopDateSelectEvent;
import com.valnonia.core.bean.DateObject;
import com.valnonia.core.bean.ValnoNiaTitleButton;
import com.valnonia.core.bean.easybox.BoxSupplyPlanValues;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.easybox.EasyBoxLoadingActivity;
import com.valnonia.easybox.api2.EasyBoxApiManager;
import com.valnonia.easybox.supply.event.EditModeEvent;
import com.valnonia.easybox.supply.event.EmptyStateEvent;
import com.valnonia.easybox.supply.fragment.SupplyPlanPagerFragment;

import java.util.Calendar;

public class SupplyPlanActivity extends EasyBoxLoadingActivity implements OnPageSelectListener {

    /**
     * Stays false until an EmptyStateEvent reports data, so the label starts blank.
     */
    private boolean showEditButton = false;//是否显示编辑按钮
    /**
     * Passed to the pager fragment on each load, so a newly built pager opens in the same mode.
     */
    private boolean editMode = false;
    private TextView statusText;
    private ValnoNiaTitleButton rightButton;

    @Override
    public void afterViews() {
        super.afterViews();
        rightButton = new ValnoNiaTitleButton(-1, "编辑", editClickListener);
        initTitleBar("补货计划", true, new ValnoNiaTitleButton[]{rightButton});
        // Every label change goes through this view, and each write checks it for null first.
        statusText = (TextView) titleBar.getRightChild(rightButton);

        // The flags are restored before refreshEditButton so the first label shown matches the
        // restored state.
        if(saveBundle != null) {
            editMode = saveBundle.getBoolean("editMode", false);
            showEditButton = saveBundle.getBoolean("showEditButton", false);
        }

        refreshEditButton();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys are the ones afterViews reads back.
        saveBundle.putBoolean("editMode", editMode);
        saveBundle.putBoolean("showEditButton", showEditButton);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void loadContent() {
        String token = AppPreferences.getToken(this);
        // A null or empty token sends the user to login and no request is made.
        if (TextUtils.isEmpty(token)) {
            goToLoginActivity();
        } else {
            loadSupplyPlan(token);
        }
    }

    private void loadSupplyPlan(String token) {
        // The callback gets an empty BoxSupplyPlanValues as its template and this activity as its
        // context.
        DataCallback<BoxSupplyPlanValues> supplyPlanCallback = new DataCallback<BoxSupplyPlanValues>(new BoxSupplyPlanValues(), this) {
            @Override
            public void onSuccess(BoxSupplyPlanValues data, int status) {
                // Null data adds no fragment, so the current content stays on screen.
                if (data != null) {
                    SupplyPlanPagerFragment fragment = new SupplyPlanPagerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(ActivityExtraKey.EDIT_MODE.toString(), editMode);
                    bundle.putSerializable(ActivityExtraKey.SERIALIZABLE.toString(),data);
                    fragment.setArguments(bundle);
                    addFragmentSimple(fragment);
                }
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
                // The base handler runs first, then the error state fragment replaces the content.
                addFragmentSimple(new ErrorStateFragment());
            }
        };
        supplyPlanCallback.setNeedDialog(false);//取消对话框
        supplyPlanCallback.setNeedToast(false);//取消吐丝

        EasyBoxApiManager.getInstance().getEasyBoxNetApi(supplyPlanCallback).getSupplyPlanBoxValue(token,null);
    }

    /**
     * An empty result hides the label; otherwise the label follows editMode.
     */
    public void onEventMainThread(EmptyStateEvent event) {
        showEditButton = !event.isEmpty();
        refreshEditButton();
    }

    @Override
    public void onPageSelect(int position) {
        // The label shows only on page 0, and page 1 always blanks it; other positions leave it
        // unchanged. For example, with showEditButton true and editMode false, position 0 gives
        // "编辑" and position 1 gives "".
        if(showEditButton) {
            if(position == 0) {
                if(editMode) {
                    if(statusText != null) {
                        statusText.setText("完成");
                    }
                } else {
                    if(statusText != null) {
                        statusText.setText("编辑");
                    }
                }
            } else if (position == 1) {
                if(statusText != null) {
                    statusText.setText("");
                }
            }

        } else {
            if(statusText != null) {
                statusText.setText("");
            }
        }

    }

    /**
     * A blank label makes a click do nothing, which is how page 1 and the hidden state turn the
     * button off. "编辑" enters edit mode and posts MODE_ONE; "完成" leaves edit mode and posts
     * MODE_TWO.
     */
    private View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(statusText != null) {
                String status = statusText.getText().toString();
                if(TextUtils.isEmpty(status)) {
                    return;
                }
                if("编辑".equalsIgnoreCase(status)) {
                    editMode = true;
                    EventBusUtils.post(new EditModeEvent(EditModeEvent.MODE_ONE));
                    if(statusText != null) {
                        statusText.setText("完成");
                    }
                }else if("完成".equalsIgnoreCase(status)) {
                    editMode = false;
                    EventBusUtils.post(new EditModeEvent(EditModeEvent.MODE_TWO));
                    if(statusText != null) {
                        statusText.setText("编辑");
                    }
                }
            }
        }
    };

    /**
     * Hidden gives "", otherwise "完成" while editing and "编辑" when not.
     */
    private void refreshEditButton() {
        if(showEditButton) {
            if(editMode) {
                if(statusText != null) {
                    statusText.setText("完成");
                }
            } else {
                if(statusText != null) {
                    statusText.setText("编辑");
                }
            }
        } else {
            if(statusText != null) {
                statusText.setText("");
            }
        }
    }

    /**
     * Only a selected date earlier than today acts: it blanks the label and clears editMode
     * without posting an EditModeEvent or changing showEditButton. Today's date is built from the
     * device calendar fields.
     */
    public void onEventMainThread(LoopDateSelectEvent event) {

        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        DateObject currentDate = new DateObject();
        currentDate.setDate(currentDay);
        currentDate.setMonth(currentMonth);
        currentDate.setYear(currentYear);

        // a date before today cannot be edited
        if (event.getDateSelect().compare(currentDate) == -1) {
            if (statusText != null) {
                statusText.setText("");
            }
            editMode = false;
        }
    }
}
