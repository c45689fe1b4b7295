/*
 * Shows the detail of one credit adjustment request, received as a serialized
 * CreditAdjustApplyDetail. The object arrives through loadExtraBundle and is written back when
 * state is saved. afterViews first fills the shared header through bindStatusView, then picks one
 * of three state renderers by status code. Each renderer shows or hides the time rows, the before
 * and after value rows and the failure block, and formats times with the pattern yyyy-MM-dd
 * HH:mm:ss.
 */
package com.valnonia.account.credit.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.account.R;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.bean.credit.CreditAdjustApplyDetail;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.MoneyUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 额度调整详情
 */
public class CreditAdjustDetailFragment extends BaseUiFragment {

    /**
     * Null until loadExtraBundle finds it; while it is null, afterViews fills nothing.
     */
    private CreditAdjustApplyDetail applyDetail;

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        // A null bundle means a fresh start, so the fragment arguments are read; a non-null one is
        // treated as saved state, and the detail is looked up inside the nested bundle under the
        // BUNDLE key.
        if (bundle == null) {
            bundle = getArguments();
        } else {
            bundle = bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundle != null) {
            applyDetail = (CreditAdjustApplyDetail) bundle.getSerializable(ActivityExtraKey.SERIALIZABLE.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the detail in the inherited bundle field under the same SERIALIZABLE key that
        // loadExtraBundle reads, before the base class handles outState.
        this.bundle.putSerializable(ActivityExtraKey.SERIALIZABLE.toString(), applyDetail);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_credit_adjust_detail;
    }

    @Override
    protected void afterViews() {
        // Without a detail the layout keeps its default content.
        if (applyDetail == null) return;

        // The header is bound for every status, including codes outside 1 to 3, which get no state
        // renderer below.
        bindStatusView(applyDetail);

        int status = applyDetail.getStatus();

        if (status == 1){
            // 申请中
            showApplyingState(applyDetail);
        }else if (status == 2){
            // 通过
            showPassedState(applyDetail);
        }
        else if (status == 3){
            // 失败
            showFailedState(applyDetail);
        }
    }

    /**
     * Renders an approved request. Types 1 and 3 show the creation time, the before and after
     * values and an audit time row. Types 2 and 4 show only the audit time, under the deal-time
     * label, with deal-specific value labels, and leave the audit row's visibility as it was.
     */
    private void showPassedState(CreditAdjustApplyDetail applyDetail) {
        TextDescribeView applyTime = (TextDescribeView) findViewById(R.id.apply_time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TextDescribeView applyBefore = (TextDescribeView) findViewById(R.id.apply_before);
        TextDescribeView applyAfter = (TextDescribeView) findViewById(R.id.apply_after);
        applyBefore.setVisibility(View.VISIBLE);
        applyAfter.setVisibility(View.VISIBLE);
        TextDescribeView verityTime = (TextDescribeView) findViewById(R.id.apply_verity_time);

        // A type outside 1 to 4 leaves both value rows visible with whatever text the layout
        // holds.
        int adjustType = applyDetail.getType();
        if (adjustType == 1 || adjustType == 2) {
            String rmb = getString(R.string.rmb);
            // Both values go through MoneyUtils.rahToStr before the rmb prefix is added, so the
            // raw strings are never shown as they arrive.
            String beforeV = rmb + MoneyUtils.rahToStr(applyDetail.getInitValue());
            String afterV = rmb + MoneyUtils.rahToStr(applyDetail.getNewValue());
            if (adjustType == 1) {
                applyTime.setTextViews(getString(R.string.credit_apply_create_time), format.format(new Date(applyDetail.getCreateTime())), null);
                applyBefore.setTextViews(getString(R.string.credit_apply_money_before), beforeV, null);
                applyAfter.setTextViews(getString(R.string.credit_apply_money_after), afterV, null);
                verityTime.setVisibility(View.VISIBLE);
                verityTime.setTextViews(getString(R.string.credit_apply_audit_time), format.format(new Date(applyDetail.getAuditTime())), null);
            }
            else if (adjustType == 2){
                // new Date reads getAuditTime as milliseconds since the epoch, and the formatter
                // prints it in the device time zone.
                applyTime.setTextViews(getString(R.string.credit_apply_deal_time), format.format(new Date(applyDetail.getAuditTime())), null);
                applyBefore.setTextViews(getString(R.string.credit_apply_deal_money_before), beforeV, null);
                applyAfter.setTextViews(getString(R.string.credit_apply_deal_money_after), afterV, null);
            }
        } else if (adjustType == 3 || adjustType == 4) {
            // 需要显示天
            if (adjustType == 3) {
                applyTime.setTextViews(getString(R.string.credit_apply_create_time), format.format(new Date(applyDetail.getCreateTime())), null);
                // Day values are shown as received, without money formatting or a prefix.
                applyBefore.setTextViews(getString(R.string.credit_apply_time_before), applyDetail.getInitValue(), null);
                applyAfter.setTextViews(getString(R.string.credit_apply_time_after), applyDetail.getNewValue(), null);
                verityTime.setVisibility(View.VISIBLE);
                verityTime.setTextViews(getString(R.string.credit_apply_audit_time), format.format(new Date(applyDetail.getAuditTime())), null);
            } else if (adjustType == 4) {
                applyTime.setTextViews(getString(R.string.credit_apply_deal_time), format.format(new Date(applyDetail.getAuditTime())), null);
                applyBefore.setTextViews(getString(R.string.credit_apply_deal_time_before), applyDetail.getInitValue(), null);
                applyAfter.setTextViews(getString(R.string.credit_apply_deal_time_after), applyDetail.getNewValue(), null);
            }
        }

        // Hidden explicitly because all three renderers share the same views.
        findViewById(R.id.failed_view).setVisibility(View.GONE);
    }

    /**
     * 失败 1 申请中 2 成功 3 失败
     */
    private void showFailedState(CreditAdjustApplyDetail applyDetail) {
        // Renders a rejected request: creation time, audit time under the failed-audit label, both
        // value rows, and the failure block with the remark. Here types 2 and 4 reuse the labels
        // of types 1 and 3, unlike in showPassedState.
        TextDescribeView applyTime = (TextDescribeView) findViewById(R.id.apply_time);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        applyTime.setTextViews(getString(R.string.credit_apply_create_time), sdf.format(new Date(applyDetail.getCreateTime())), null);

        TextDescribeView applyBefore = (TextDescribeView) findViewById(R.id.apply_before);
        TextDescribeView applyAfter = (TextDescribeView) findViewById(R.id.apply_after);

        applyBefore.setVisibility(View.VISIBLE);
        applyAfter.setVisibility(View.VISIBLE);

        TextDescribeView verityTime = (TextDescribeView) findViewById(R.id.apply_verity_time);
        verityTime.setVisibility(View.VISIBLE);
        verityTime.setTextViews(getString(R.string.credit_apply_audit_failed_time), sdf.format(new Date(applyDetail.getAuditTime())), null);

        int adjustType = applyDetail.getType();
        // For a type outside 1 to 4, the value rows stay visible but keep their layout text.
        if (adjustType == 1 || adjustType == 2) {

            String rmb = getString(R.string.rmb);

            String oldValue = applyDetail.getInitValue();
            String before = rmb + MoneyUtils.rahToStr(oldValue);
            applyBefore.setTextViews(getString(R.string.credit_apply_money_before), before, null);

            String newValue = applyDetail.getNewValue();
            String after = rmb + MoneyUtils.rahToStr(newValue);
            applyAfter.setTextViews(getString(R.string.credit_apply_money_after), after, null);

        } else if (adjustType == 3 || adjustType == 4) {
            // 需要显示天

            String oldValue = applyDetail.getInitValue();
            applyBefore.setTextViews(getString(R.string.credit_apply_time_before), oldValue, null);

            String newValue = applyDetail.getNewValue();
            applyAfter.setTextViews(getString(R.string.credit_apply_time_after), newValue, null);

        }

        // The remark becomes the failure reason; a null remark leaves the TextView empty.
        findViewById(R.id.failed_view).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.failed_reason)).setText(applyDetail.getRemark());
    }

    /**
     * 申请中 1 申请中 2 成功 3 失败
     */
    private void showApplyingState(CreditAdjustApplyDetail applyDetail) {
        // A pending request shows only when it was created; the value rows, audit time and failure
        // block are hidden because no decision exists yet.
        TextDescribeView applyTime = (TextDescribeView) findViewById(R.id.apply_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        applyTime.setTextViews(getString(R.string.credit_apply_create_time), sdf.format(new Date(applyDetail.getCreateTime())), null);
        TextDescribeView applyBefore = (TextDescribeView) findViewById(R.id.apply_before);
        TextDescribeView applyAfter = (TextDescribeView) findViewById(R.id.apply_after);
        applyBefore.setVisibility(View.GONE);
        applyAfter.setVisibility(View.GONE);
        TextDescribeView verityTime = (TextDescribeView) findViewById(R.id.apply_verity_time);
        verityTime.setVisibility(View.GONE);
        findViewById(R.id.failed_view).setVisibility(View.GONE);
    }

    /**
     * Fills the header that every state shares: type label, change value, description, and status
     * text and icon. Types 1 and 3 prefix the value with the add symbol, while types 2 and 4 show
     * it without a prefix.
     */
    private void bindStatusView(CreditAdjustApplyDetail item) {
        TextView type = (TextView) findViewById(R.id.adjust_type);
        TextView statusTv = (TextView) findViewById(R.id.text_status);
        ImageView statusIv = (ImageView) findViewById(R.id.icon_status);
        TextView desc = (TextView) findViewById(R.id.desc);
        TextView value = (TextView) findViewById(R.id.adjust_value);

        // Stays null for an unknown type, so desc is then cleared and status_view keeps its layout
        // visibility.
        String descStr = null;
        int itemType = item.getType();
        int status = item.getStatus();
        // 1 提额 2 降额 3 提时 4 降时
        if (itemType == 1) {
            findViewById(R.id.status_view).setVisibility(View.VISIBLE);
            type.setText(R.string.credit_apply_detail_money_add);
            // getChangeValue is turned into a string and formatted by MoneyUtils.rahToStr before
            // the add symbol is prepended.
            value.setText(getString(R.string.credit_symbol_add) + MoneyUtils.rahToStr(String.valueOf(item.getChangeValue())));

            // While the request is pending (status 1), the description says an audit is needed;
            // once it is decided, the remark is shown.
            if (status != 1){
                descStr = item.getRemark();
                desc.setVisibility(View.VISIBLE);
            }else {
                descStr = getString(R.string.credit_apply_audit_time_need);
                desc.setVisibility(View.VISIBLE);
            }

        } else if (itemType == 2) {
            findViewById(R.id.status_view).setVisibility(View.VISIBLE);
            type.setText(R.string.credit_apply_detail_money_reduce);
            value.setText(MoneyUtils.rahToStr(String.valueOf(item.getChangeValue())));
            descStr = item.getRemark();
            desc.setVisibility(View.VISIBLE);

        } else if (itemType == 3) {
            findViewById(R.id.status_view).setVisibility(View.VISIBLE);
            type.setText(R.string.credit_apply_detail_time_add);
            // Converting through Double and intValue truncates toward zero, so a change of 30.0
            // shows 30 and 7.9 shows 7.
            int days = Double.valueOf(item.getChangeValue()).intValue();
            value.setText(getString(R.string.credit_symbol_add) + days);

            if (status != 1){
                descStr = item.getRemark();
                desc.setVisibility(View.VISIBLE);
            }else {
                descStr = getString(R.string.credit_apply_audit_time_need);
                desc.setVisibility(View.VISIBLE);
            }

        } else if (itemType == 4) {
            findViewById(R.id.status_view).setVisibility(View.VISIBLE);
            type.setText(R.string.credit_apply_detail_time_reduce);
            // Same truncation as for type 3, so 15.0 shows 15, but without the add symbol.
            value.setText(String.valueOf(Double.valueOf(item.getChangeValue()).intValue()));
            descStr = item.getRemark();
            desc.setVisibility(View.VISIBLE);
        }

        // 1 申请中 2 成功 3 失败
        if (status == 1) {
            statusTv.setText(getString(R.string.credit_apply));
            statusIv.setImageResource(R.drawable.credit_adjust_apply);
        } else if (status == 2) {
            statusTv.setText(getString(R.string.credit_apply_pass));
            statusIv.setImageResource(R.drawable.credit_adjust_apply_success);
        } else if (status == 3) {
            statusTv.setText(getString(R.string.credit_apply_failed));
            statusIv.setImageResource(R.drawable.credit_adjust_apply_failed);
        }

        // Set after both chains, so each type branch only has to choose descStr.
        desc.setText(descStr);
    }

}
