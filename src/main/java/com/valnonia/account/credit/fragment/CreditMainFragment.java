/*
 * Shows the user's credit summary and routes taps to the credit screens. A serialized
 * CreditMainInfo is read from the arguments or saved state; when none is found, a zeroed
 * placeholder with status 5 takes its place. Once the layout is inflated, afterViews() calls
 * updateInfo(), which fills in the three bill amounts and then picks one of five status layouts.
 * Each layout sets the top hint, the close reason and the action button through
 * updateStatusViews(). Tapping the button uses the button's own text, stored as its tag, to decide
 * which screen opens.
 */
package com.valnonia.account.credit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.account.AccountResources;
import com.valnonia.account.credit.CreditApplyStatus;
import com.valnonia.account.credit.CreditListType;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.CircleProgressBar;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.bean.credit.CreditMainInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class CreditMainFragment extends BaseUiFragment {
    private TextDescribeView sevenDayView;
    private TextDescribeView monthView;
    private TextDescribeView totalView;
    private CircleProgressBar progressBar;
    /**
     * Holds the data behind every view and click handler; it is filled in loadExtraBundle before
     * the views are bound and is then sent to the adjust screens as JSON.
     */
    private CreditMainInfo mainInfo;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        // A fresh start reads the fragment arguments, and a restore reads the nested bundle stored
        // under the BUNDLE key.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        if (bundle != null) {
            mainInfo = (CreditMainInfo) bundle.getSerializable(ActivityExtraKey.SERIALIZABLE.toString());
        }
        // When no info arrives, a placeholder with all amounts at zero and an empty refuse reason
        // keeps updateInfo() from dereferencing null.
        if (mainInfo == null) {
            mainInfo = new CreditMainInfo();
            mainInfo.setMonthBillsMoney(0);
            mainInfo.setRecentBillsMoney(0);
            mainInfo.setRefuseReason("");
            mainInfo.setSumBillsMoney(0);
            mainInfo.setSumMoney(0);
            mainInfo.setSurplusMoney(0);
            // Status 5 makes updateInfo() show the open-credit button with zero balance and an
            // empty progress ring.
            mainInfo.setStatus(5);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the info straight into outState under the SERIALIZABLE key.
        outState.putSerializable(ActivityExtraKey.SERIALIZABLE.toString(), mainInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return AccountResources.Layout.fragment_credit_main;
    }

    @Override
    protected void afterViews() {
        sevenDayView = (TextDescribeView) findViewById(AccountResources.Id.account_seven);
        monthView = (TextDescribeView) findViewById(AccountResources.Id.account_month);
        totalView = (TextDescribeView) findViewById(AccountResources.Id.account_all);
        TextDescribeView historyView = (TextDescribeView) findViewById(AccountResources.Id.account_history);
        progressBar = (CircleProgressBar) findViewById(AccountResources.Id.credit_progress);

        // If info is missing, the ring is still reset to 0 out of 100 so it never draws a stale
        // value.
        if (mainInfo != null) {
            updateInfo(mainInfo);
        } else {
            progressBar.setMax(100);
            progressBar.setProgress(0);
        }

        // Each bill row opens the repay list with its own list type (SEVEN, MONTH or ALL), plus
        // the current month when info is present.
        sevenDayView.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> httpMap = new HashMap<>();
                httpMap.put(ActivityExtraKey.TYPE.toString(), CreditListType.SEVEN.toString());
                if (mainInfo != null)
                    httpMap.put(ActivityExtraKey.CURRENT_MONTH.toString(), mainInfo.getCurrentMouth());

                startClass(getString(AccountResources.String.CreditRepayActivity), httpMap);
            }
        });

        monthView.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> httpMap = new HashMap<>();
                httpMap.put(ActivityExtraKey.TYPE.toString(), CreditListType.MONTH.toString());
                if (mainInfo != null)
                    httpMap.put(ActivityExtraKey.CURRENT_MONTH.toString(), mainInfo.getCurrentMouth());
                startClass(getString(AccountResources.String.CreditRepayActivity), httpMap);
            }
        });

        totalView.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> httpMap = new HashMap<>();
                httpMap.put(ActivityExtraKey.TYPE.toString(), CreditListType.ALL.toString());
                if (mainInfo != null)
                    httpMap.put(ActivityExtraKey.CURRENT_MONTH.toString(), mainInfo.getCurrentMouth());
                startClass(getString(AccountResources.String.CreditRepayActivity), httpMap);
            }
        });

        historyView.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history list takes no extra parameters, so a null map is passed.
                startClass(getString(AccountResources.String.CreditRepayHistoryListActivity), null);
            }
        });
    }

    private void updateInfo(CreditMainInfo mainInfo) {
        String moneyRmb = getString(AccountResources.String.rmb);
        // Each amount is built as the currency prefix followed by MoneyUtils.rahToStr of the
        // number's String.valueOf text.
        String monthBillRmb = moneyRmb + MoneyUtils.rahToStr(String.valueOf(mainInfo.getMonthBillsMoney()));
        sevenDayView.setContentText(moneyRmb + MoneyUtils.rahToStr(String.valueOf(mainInfo.getRecentBillsMoney())));
        totalView.setContentText(moneyRmb + MoneyUtils.rahToStr(String.valueOf(mainInfo.getSumBillsMoney())));
        String monthTitle = getString(AccountResources.String.credit_month_bill);
        // When the current month is empty, a fixed literal title is used, because otherwise the
        // credit_month_bill format string takes the month as its argument.
        boolean emp = TextUtils.isEmpty(mainInfo.getCurrentMouth());
        monthTitle = emp ? "当月帐单" : String.format(monthTitle, mainInfo.getCurrentMouth());
        monthView.setTextViews(monthTitle, monthBillRmb, "");

        int status = mainInfo.getStatus();
        // Status 5 shows the open-credit button and no hint. The remaining balance is a bare 0.00
        // and the total is hidden.
        if (status == 5) {
            String statusTitle = getString(AccountResources.String.credit_apply_open);
            updateStatusViews(statusTitle, null, null);
            ((TextView) findViewById(AccountResources.Id.credit_left)).setText("0.00");
            findViewById(AccountResources.Id.credit_total).setVisibility(View.GONE);
            findViewById(AccountResources.Id.credit_to_open).setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            progressBar.setProgress(0);
        } else if (status == 1) {
            String message = getString(AccountResources.String.credit_apply_to_audit);
            updateStatusViews(message, null, getString(AccountResources.String.credit_applying));
            ((TextView) findViewById(AccountResources.Id.credit_left)).setText(getString(AccountResources.String.rmb) + "0.00");
            findViewById(AccountResources.Id.credit_total).setVisibility(View.GONE);
            findViewById(AccountResources.Id.credit_to_open).setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            progressBar.setProgress(0);
        } else if (status == 2) {
            // Status 2 is the only state with a live limit. If the valid time is still ahead of
            // the server's current time, the money-adjust button appears together with the expiry
            // date, formatted from epoch milliseconds as yyyy-MM-dd; otherwise the time-adjust
            // button appears with the overdue hint.
            if (mainInfo.getValidTime() > mainInfo.getCurrentTime()) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String message = getString(AccountResources.String.credit_time_valid_2);
                updateStatusViews(getString(AccountResources.String.credit_money_adjust_manager), null,
                        String.format(message, format.format(new Date(mainInfo.getValidTime()))));
            } else {
                updateStatusViews(getString(AccountResources.String.credit_time_adjust_manager), null,
                        getString(AccountResources.String.credit_time_overdue));
            }
            ((TextView) findViewById(AccountResources.Id.credit_left)).setText(
                    MoneyUtils.rahToStr(String.valueOf(mainInfo.getSurplusMoney())));
            TextView totalTV = (TextView) findViewById(AccountResources.Id.credit_total);
            totalTV.setVisibility(View.VISIBLE);
            totalTV.setText(MoneyUtils.rahToStr(String.valueOf(mainInfo.getSumMoney())));
            findViewById(AccountResources.Id.credit_to_open).setVisibility(View.GONE);

            // Both amounts are cast to int, so any fraction is dropped. For example, a sum of 5000
            // and a surplus of 1200 give a ring that is 1200/5000 = 24% full.
            progressBar.setMax((int) mainInfo.getSumMoney());
            progressBar.setProgress((int) mainInfo.getSurplusMoney());
        } else if (status == 3) {
            // The refused state shows the reapply button text, so a tap goes down the
            // credit_apply_again branch with the FAILED status.
            updateStatusViews(getString(AccountResources.String.credit_apply_again), null, "您的白条申请已被拒绝");
            ((TextView) findViewById(AccountResources.Id.credit_left)).setText("0.00");
            findViewById(AccountResources.Id.credit_total).setVisibility(View.GONE);
            findViewById(AccountResources.Id.credit_to_open).setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            progressBar.setProgress(0);
        } else if (status == 4) {
            // Status 4 passes a null button text, so the button area is hidden, and the refuse
            // reason appears as the close reason.
            updateStatusViews(null, mainInfo.getRefuseReason(), getString(AccountResources.String.credit_shut_down));
            ((TextView) findViewById(AccountResources.Id.credit_left)).setText("0.00");
            findViewById(AccountResources.Id.credit_total).setVisibility(View.GONE);
            findViewById(AccountResources.Id.credit_to_open).setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            progressBar.setProgress(0);
        }
    }

    /**
     * @param apply                  按钮文字, 为空则不显示按钮
     * @param applyFailedReasonOrNot 关闭原因, 为空则不显示
     * @param topMessage             顶部提示文字, 为空则隐藏
     */
    private void updateStatusViews(String apply, String applyFailedReasonOrNot, String topMessage) {
        // INVISIBLE still reserves the hint's space, so the layout below does not shift; the other
        // two areas use GONE and collapse.
        if (TextUtils.isEmpty(topMessage)) {
            findViewById(AccountResources.Id.credit_hit_text).setVisibility(View.INVISIBLE);
        } else {
            TextView hitText = (TextView) findViewById(AccountResources.Id.credit_hit_text);
            hitText.setVisibility(View.VISIBLE);
            hitText.setText(topMessage);
        }

        if (!TextUtils.isEmpty(applyFailedReasonOrNot)) {
            findViewById(AccountResources.Id.button_text_view).setVisibility(View.VISIBLE);
            ((TextView) findViewById(AccountResources.Id.close_text)).setText("关闭原因：" + applyFailedReasonOrNot);
        } else {
            findViewById(AccountResources.Id.button_text_view).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(apply)) {
            findViewById(AccountResources.Id.button_view).setVisibility(View.VISIBLE);
            TextView button = (TextView) findViewById(AccountResources.Id.button_apply);

            button.setText(apply);
            // The visible text doubles as the dispatch key, so two of these resource strings
            // sharing the same text would make a tap run the first matching branch.
            button.setTag(apply);
            button.setClickable(true);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tags are compared against the current resource strings without regard to
                    // case. A tag that matches none of them does nothing.
                    String tag = (String) v.getTag();
                    if (getString(AccountResources.String.credit_apply_open).equalsIgnoreCase(tag)) {
                        applyCredit();
                    } else if (getString(AccountResources.String.credit_apply_to_audit).equalsIgnoreCase(tag)) {
                        HashMap<String, String> httpMap = new HashMap<>();
                        httpMap.put(ActivityExtraKey.STATUS.toString(), CreditApplyStatus.APPLIED.toString());
                        startClass(getString(AccountResources.String.CreditApplyActivity), httpMap);
                    } else if (getString(AccountResources.String.credit_money_adjust_manager).equalsIgnoreCase(tag)) {
                        HashMap<String, String> httpMap = new HashMap<>();
                        // Apply type "1" opens the adjust screen for an amount change and "2" for
                        // a time change; both send the full info as JSON.
                        httpMap.put(ActivityExtraKey.CREDIT_APPLY_TYPE.toString(), "1");
                        if (mainInfo != null)
                            httpMap.put(ActivityExtraKey.SERIALIZABLE.toString(), JsonUtils.toJson(mainInfo));
                        startClass(getString(AccountResources.String.CreditAdjustActivity), httpMap);
                    } else if (getString(AccountResources.String.credit_time_adjust_manager).equalsIgnoreCase(tag)) {
                        HashMap<String, String> httpMap = new HashMap<>();
                        httpMap.put(ActivityExtraKey.STATUS.toString(), CreditApplyStatus.APPLY.toString());
                        httpMap.put(ActivityExtraKey.CREDIT_APPLY_TYPE.toString(), "2");
                        if (mainInfo != null)
                            httpMap.put(ActivityExtraKey.SERIALIZABLE.toString(), JsonUtils.toJson(mainInfo));
                        startClass(getString(AccountResources.String.CreditAdjustActivity), httpMap);
                    } else if (getString(AccountResources.String.credit_apply_again).equalsIgnoreCase(tag)) {
                        HashMap<String, String> httpMap = new HashMap<>();
                        httpMap.put(ActivityExtraKey.STATUS.toString(), CreditApplyStatus.FAILED.toString());
                        startClass(getString(AccountResources.String.CreditApplyActivity), httpMap);
                    }
                }
            });
        } else {
            findViewById(AccountResources.Id.button_view).setVisibility(View.GONE);
        }
    }

    private void applyCredit() {
        // With rule status 2, the apply screen opens only when the current status is also 2, and a
        // toast is shown otherwise. Any other rule status, or missing info, opens the apply screen
        // at once.
        if (mainInfo != null && 2 == mainInfo.getRuleStatus()) {
            int curStatus = mainInfo.getStatus();
            int listStatus = mainInfo.getRuleStatus();
            if (curStatus == 2 || listStatus != 2) {
                HashMap<String, String> httpMap = new HashMap<>();
                httpMap.put(ActivityExtraKey.STATUS.toString(), CreditApplyStatus.APPLY.toString());
                startClass(getContext().getString(AccountResources.String.CreditApplyActivity), httpMap);
            } else {
                ToastUtils.toastShow(getContext(), "白条用户数量已达上线，暂时无法申请，请谅解");
            }
        } else {
            HashMap<String, String> httpMap = new HashMap<>();
            httpMap.put(ActivityExtraKey.STATUS.toString(), CreditApplyStatus.APPLY.toString());
            startClass(getContext().getString(AccountResources.String.CreditApplyActivity), httpMap);
        }
    }
}
