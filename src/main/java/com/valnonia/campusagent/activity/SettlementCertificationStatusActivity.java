/*
 * Shows the current settlement certification status and a masked, read-only copy of the account
 * details. If a status arrives as a URL parameter, a provisional screen built from that status
 * alone is drawn at once. getSettleInfo then always fetches the stored record, and a positive URL
 * status replaces the fetched status before initDatas redraws. When the status is failed, the
 * reason and a resubmit button appear, and the button opens the entry form prefilled with the
 * current record as JSON.
 */
package com.valnonia.campusagent.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.campusagent.R;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.campusAgent.CampusSettleAuthInfo;
import com.valnonia.core.bean.campusAgent.CampusSettleAuthInfoResult;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.HashMap;

public class SettlementCertificationStatusActivity extends ValnoNiaActivity implements View.OnClickListener {

    private TextDescribeView nameView, numberView, addressView, bankView, subBankView, cardNumView;
    private Button reCommitButton;
    private ImageView statusIcon;
    private TextView statusValue, statusSubValue;
    private CampusSettleAuthInfo settleInfo;
    /**
     * -1 means no usable status was passed; because only values above zero override the server's
     * status, a passed 0 never does.
     */
    private int status = -1;
    private HashMap<String, String> urlParams;

    @Override
    public int getViewId() {
        return R.layout.activity_settlement_certification_status;
    }

    @Override
    public void afterViews() {
        titleBar.init("结算认证", true);
        titleBar.setWhiteBackgroundTitle();

        nameView = (TextDescribeView) findViewById(R.id.settleName);
        numberView = (TextDescribeView) findViewById(R.id.settleNum);
        addressView = (TextDescribeView) findViewById(R.id.settleAddr);
        bankView = (TextDescribeView) findViewById(R.id.settleBank);
        subBankView = (TextDescribeView) findViewById(R.id.settleBankChild);
        cardNumView = (TextDescribeView) findViewById(R.id.settleCardNum);

        reCommitButton = (Button) findViewById(R.id.settleReCommit);
        reCommitButton.setOnClickListener(this);
        reCommitButton.setVisibility(View.GONE);
        statusIcon = (ImageView) findViewById(R.id.settleStatusIcon);
        statusValue = (TextView) findViewById(R.id.settleStatusValue);
        statusSubValue = (TextView) findViewById(R.id.settleStatusSubValue);

        urlParams = this.getUrlParam();
        if (urlParams.containsKey(ActivityExtraKey.CAMPUS_AGENT_SETTLE_STATUS.toString())) {
            try {
                // If parsing throws, settleInfo is still null, so the initDatas call in the catch
                // returns without drawing anything.
                status = Integer.parseInt(urlParams.get(ActivityExtraKey.CAMPUS_AGENT_SETTLE_STATUS.toString()));
                settleInfo = new CampusSettleAuthInfo();
                settleInfo.setSettlementStatus(status);
                this.initDatas();
            } catch (Exception ex) {
                this.initDatas();
            }
        }
        // Runs whether or not a status parameter was given; its result replaces the provisional
        // record.
        this.getSettleInfo();
    }

    public void initDatas() {
        if (settleInfo == null) return;
        // Only statuses 0, 1 and 2 change the icon and text. The reason line and button are made
        // visible only in the failed branch and are not hidden again by the other branches.
        if (settleInfo.getSettlementStatus() == 0) {
            statusIcon.setImageResource(R.drawable.icon_state_wait);
            statusValue.setText("待审核");
        } else if (settleInfo.getSettlementStatus() == 1) {
            statusIcon.setImageResource(R.drawable.icon_state_success);
            statusValue.setText("已认证");
        } else if (settleInfo.getSettlementStatus() == 2) {
            statusIcon.setImageResource(R.drawable.icon_state_fail);
            statusValue.setText("审核失败");
            statusSubValue.setVisibility(View.VISIBLE);
            statusSubValue.setText(replaceNull(settleInfo.getApproveDesc()));
            reCommitButton.setVisibility(View.VISIBLE);
        }
        nameView.setContentText(replaceNull(settleInfo.getAccountName()));
        numberView.setContentText(maskIdCard(settleInfo.getIdCard()));
        bankView.setContentText(replaceNull(settleInfo.getBank()));
        subBankView.setContentText(replaceNull(settleInfo.getSubBranch()));
        cardNumView.setContentText(maskCardNumber(settleInfo.getAccountCardNumber()));
        String addr = replaceNull(settleInfo.getProvinceName()) + replaceNull(settleInfo.getCityName());
        addressView.setContentText(addr);
    }

    private String maskIdCard(final String content) {
        String result = "";
        if (StringUtils2.StringNotNull(content)) {
            // Keeps the first and last four characters around a fixed block of ten asterisks,
            // whatever the length; the value must have at least four characters, or substring
            // throws.
            result = content.substring(0, 4) + " " + ("**********") + " " + content.substring(content.length() - 4);
        }
        return result;
    }

    private String maskCardNumber(final String content) {
        String result = "";
        if (StringUtils2.StringNotNull(content)) {
            // Works the same way with eight asterisks, so "1234567890125678" is shown as "1234
            // ******** 5678".
            result = content.substring(0, 4) + " " + ("********") + " " + content.substring(content.length() - 4);
        }
        return result;
    }

    private String replaceNull(final String content) {
        // Returns an empty string whenever StringUtils2.StringNotNull rejects the value.
        return (StringUtils2.StringNotNull(content) ? content : "");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.settleReCommit) {
            HashMap<String, String> parmas = new HashMap<String, String>();
            // Passes the record as currently held, which after the fetch is the server's record
            // with any overridden status; the form's initDatas fills its fields from it.
            parmas.put(ActivityExtraKey.SETTLEMENT_CERTIFICATION_INFO.toString(), JsonUtils.toJson(settleInfo));
            this.startClass(R.string.SettlementCertificationActivity, parmas);
            this.finish();
        }
    }

    public void getSettleInfo() {
        ApiManager.getInstance().getCampusAgentNetApi(new DataCallback<CampusSettleAuthInfoResult>(new CampusSettleAuthInfoResult(), this) {
            @Override
            public void onSuccess(CampusSettleAuthInfoResult data, int tag) {
                // A null result leaves the previous display in place; a result with no settlement
                // info makes settleInfo null, so initDatas returns and the display is also kept.
                if (data != null) {
                    settleInfo = data.getSettlementInfo();
                    // The URL status wins over the server's only when it is positive; for example,
                    // a passed 2 with a stored 0 is shown as failed.
                    if (status > 0 && settleInfo != null) {
                        // Skipped if the result holds no settlement info.
                        settleInfo.setSettlementStatus(status);
                    }
                    initDatas();
                }
            }
        }).getSettlementInfo(getToken());
    }
}
