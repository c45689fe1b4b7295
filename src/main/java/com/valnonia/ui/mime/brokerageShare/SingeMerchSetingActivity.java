/*
 * Activity for setting the commission on one merchandise item. On start it requests the platform's
 * service-fee share for a tip line, and requests the item whose id comes from the "m_merchid" URL
 * parameter. The item's reply fills in its details, review status and any saved commission. The
 * user picks percentage mode, with the value chosen in a bottom dialog, or fixed mode, with the
 * amount typed in. The value is checked against the sale price, confirmed and saved, or the title
 * bar's right button removes the setting. A successful save or removal sends a broadcast and
 * closes the screen.
 */
package com.valnonia.ui.mime.brokerageShare;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.utils.DialogUtils;
import com.valnonia.component.widgets.BottomDateDialog;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.bean.brokerage.MerchSetingDec;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SingeMerchSetingActivity extends AbstractFragmentActivity implements View.OnClickListener {

    private ImageView merchImage;
    private TextView merchName;
    private TextView curMoney;
    private TextView oldMoney;
    private TextView shareCount;
    private TextView lookCount;
    private TextView totalCount;
    private ImageView percentageIcon;
    private EditText percentageEdit;
    private ImageView fixedIcon;
    private EditText fixedEdit;
    private TextView cancelButton;
    private TextView commitButton;
    private DisplayImageOptions imageOptions;
    /**
     * Set only by a successful item-info reply; until then saveCommission and deleteMerch do
     * nothing and the fixed-amount check is skipped.
     */
    MerchSetingDec merchInfo;
    /**
     * Text sent to the server on save, written by submitCommission or by the percentage picker
     * through messageHandler.
     */
    private String commissionValue;
    /**
     * 1 means percentage and 2 means fixed amount, set by submitCommission just before the check
     * and save that read it.
     */
    private int commissionType;
    private TextView tipView;
    private boolean hasTip;

    private View bgView;
    private LinearLayout statusLayout;
    private TextView statusTitle;
    private TextView statusCount;
    // 以下为广播Intent属性值
    private final String actionExtraKey = "list_item_action";
    private final String actionTypeExtraKey = "list_item_action_type";
    /**
     * Only the delete broadcast carries this id extra; the save broadcast carries just the action
     * type.
     */
    private final String idExtraKey = "list_item_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setbrokerge_singmerch_layout);
        initTitleBarWithText("分佣商品", -1, "取消佣金设置");
        initViews();
        initListeners();

        // loadData runs after initListeners because initListeners creates imageOptions, which
        // showMerch needs once the item reply arrives.
        loadData();
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        showCancelSettingDialog();
    }

    private void initViews() {
        merchImage = (ImageView) findViewById(R.id.mmerck_img);
        merchName = (TextView) findViewById(R.id.mmerch_name);
        curMoney = (TextView) findViewById(R.id.mtext_cur_money);
        oldMoney = (TextView) findViewById(R.id.mtext_old_money);
        shareCount = (TextView) findViewById(R.id.share_count);
        lookCount = (TextView) findViewById(R.id.look_count);
        totalCount = (TextView) findViewById(R.id.totel_count);
        percentageIcon = (ImageView) findViewById(R.id.iv_percentage);
        percentageEdit = (EditText) findViewById(R.id.et_percentage);
        fixedIcon = (ImageView) findViewById(R.id.iv_fixed);
        fixedEdit = (EditText) findViewById(R.id.et_fixed);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        commitButton = (TextView) findViewById(R.id.tv_commint);
        tipView = (TextView) findViewById(R.id.mtv_show);
        bgView = findViewById(R.id.mview_bg);
        statusLayout = (LinearLayout) findViewById(R.id.ll_status_hid);
        statusTitle = (TextView) findViewById(R.id.tv_status_titel);
        statusCount = (TextView) findViewById(R.id.tv_status_count);
    }

    /**
     * Fills the screen from the server's item record, with prices shown with thousands separators
     * and counts passed through numberToShowString.
     */
    private void showMerch(MerchSetingDec merchInfo) {
        // 设置商品图片
        ImageLoader.getInstance().displayImage(merchInfo.getImage(), merchImage, imageOptions);
        merchName.setText(merchInfo.getProdName());
        // 设置商品详情
        curMoney.setText("¥" + StringUtils2.addComma(merchInfo.getSalPrice()));
        curMoney.setVisibility(View.VISIBLE);
        oldMoney.setText("¥" + StringUtils2.addComma(merchInfo.getMarketPrice()));
        oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldMoney.setVisibility(View.VISIBLE);
        shareCount.setText(StringUtils2.numberToShowString(merchInfo.getSharedCount()));
        lookCount.setText(StringUtils2.numberToShowString(merchInfo.getViewCount()));
        totalCount.setText(StringUtils2.numberToShowString(merchInfo.getSalesVolume()));

        // Only status 2 hides the grey overlay and status panel. Statuses 3 and 4 append the
        // server's remark to the reason text, and unknown statuses show an empty title and text.
        if (1 == merchInfo.getStatus()) {// 待审核
            statusTitle.setText("待审核");
            statusCount.setText("等待审核中，审核通过即可参与佣金分享活动。");
        } else if (2 == merchInfo.getStatus()) {
            bgView.setVisibility(View.GONE);
            statusLayout.setVisibility(View.GONE);
        } else if (3 == merchInfo.getStatus()) {// 拒绝
            statusTitle.setText("审核拒绝");
            statusCount.setText("拒绝原因：" + merchInfo.getRemark());
        } else if (4 == merchInfo.getStatus()) {// 驳回
            statusTitle.setText("被驳回");
            statusCount.setText("驳回原因：" + merchInfo.getRemark());
        } else {
            statusTitle.setText("");
            statusCount.setText("");
        }
        // 设置佣金详情
        if (merchInfo.isFlag()) {
            if (1 == merchInfo.getCommissionType()) {
                percentageIcon.setSelected(true);
                fixedIcon.setSelected(false);
                int commission = merchInfo.getCommissionProportion();
                percentageEdit.setText(commission + "%");
            } else if (2 == merchInfo.getCommissionType()) {
                percentageIcon.setSelected(false);
                fixedIcon.setSelected(true);
                fixedEdit.setText(String.valueOf(merchInfo.getCommissionOne()));
            }
        }
    }

    /**
     * Tapping either edit field also switches mode, the same as tapping its icon.
     */
    private void initListeners() {
        findViewById(R.id.iv_fixed).setOnClickListener(this);
        findViewById(R.id.iv_percentage).setOnClickListener(this);
        percentageEdit.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        fixedEdit.setOnClickListener(this);

        imageOptions = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
    }

    /**
     * The fee-tip request is sent every time, but the item request and its progress dialog only
     * when "m_merchid" is present and not empty.
     */
    private void loadData() {
        ApiClient.getInstance(this).findDimCommission(13005, "platformPoint", handler);

        if (getUrlParam().containsKey("m_merchid")) {
            String merchId = getUrlParam().get("m_merchid");
            if (!TextUtils.isEmpty(merchId)) {
                showDialog();
                ApiClient.getInstance(this).getMerchInfo(6676, merchId, handler);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        closeDialog();
        switch (msg.what) {

            case 13005:
                showCommissionTip((ApiResponse) msg.obj);
                break;

            case 6676:
                onMerchInfoResult((ApiResponse) msg.obj);
                break;

            case 6677:
                onSetMerchResult((ApiResponse) msg.obj);
                break;

            case 6678:
                onDeleteMerchResult((ApiResponse) msg.obj);
                break;
        }
    }

    private String commissionProportion;
    private String tipMessage;

    private void showCommissionTip(ApiResponse response) {
        if (response != null && 1 == response.getStatus()) {
            try {
                // The "data" field is read as text and turned into a fraction of the commission
                // taken by the platform. Example: "0.2" gives 20, shown as "佣金的20%将作为服务费由平台收取。". A
                // missing field becomes "null" and Double.valueOf throws, which is caught below
                // and hides the tip.
                commissionProportion = "" + new JSONObject(response.getResultStrintg()).opt("data");
                int yongjin = (int) (Double.valueOf(commissionProportion) * 100d);
                // fuwufei is not read anywhere; only yongjin appears in the tip.
                int fuwufei = 100 - yongjin;
                tipMessage = "佣金的" + yongjin + "%将作为服务费由平台收取。";
                hasTip = true;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                hasTip = false;
            }
        } else {
            hasTip = false;
        }

        // The tip is built as two colored spans, an orange label followed by grey text, and the
        // view is hidden whenever no tip could be built.
        if (hasTip) {
            SpannableBuilder builder = new SpannableBuilder();
            builder.AddColor("#ff6600", "温馨提示：");
            builder.AddColor("#666666", tipMessage);
            tipView.setText(builder.ToSpannedText());
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    private void onMerchInfoResult(ApiResponse response) {
        if (response != null && 1 == response.getStatus()) {
            // A successful reply with null data leaves the screen as it was laid out.
            merchInfo = (MerchSetingDec) response.getData();
            if (merchInfo != null) {
                showMerch(merchInfo);
            }
        }
    }

    private void onSetMerchResult(ApiResponse response) {
        if (response != null && 1 == response.getStatus()) {
            ToastUtils.toastShow(this, "设置成功");

            // 发送设置成功广播
            Intent intent = new Intent();
            intent.setAction(actionExtraKey);
            // Action type 2 marks a saved setting and type 1 marks a deletion, so receivers can
            // tell them apart.
            intent.putExtra(actionTypeExtraKey, 2);
            sendBroadcast(intent);

            finish();
        } else if (response != null) {
            // A null response shows no message.
            ToastUtils.toastShow(this, response.getErrorMsg());
        }
    }

    /**
     * A failed or null delete reply shows no message and keeps the screen open.
     */
    private void onDeleteMerchResult(ApiResponse response) {
        if (response != null && 1 == response.getStatus()) {
            ToastUtils.toastShow(this, "删除成功");

            // 发送删除成功广播
            Intent intent = new Intent();
            intent.setAction(actionExtraKey);
            intent.putExtra(actionTypeExtraKey, 1);
            // The id is read again from the URL parameter rather than from merchInfo.
            intent.putExtra(idExtraKey, getUrlParam().get("m_merchid"));
            sendBroadcast(intent);

            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;

            case R.id.tv_commint:
                showSubmitConfirm();
                break;

            case R.id.iv_percentage:
                selectPercentage();
                break;

            case R.id.et_percentage:
                selectPercentage();
                break;

            case R.id.iv_fixed:
                selectFixed();
                break;

            case R.id.et_fixed:
                selectFixed();
                break;
        }
    }

    /**
     * Saving only proceeds after the user confirms that the item goes back to review.
     */
    private void showSubmitConfirm() {
        DialogUtils.showNormalDiaog(this, "商品将重新提交审核，请确认保存并提交审核。", new DialogUtils.CallBack() {
            @Override
            public void sure(boolean isSure, String content) {
                if (isSure) {
                    submitCommission();
                }
            }
        });
    }

    /**
     * The icons' selected state is the mode that submitCommission reads. Choosing percentage
     * clears the fixed amount and opens the bottom picker, whose choice comes back to
     * messageHandler as message 2536.
     */
    private void selectPercentage() {
        percentageIcon.setSelected(true);
        fixedIcon.setSelected(false);
        fixedEdit.setText("");
        new BottomDateDialog().createDialog(SingeMerchSetingActivity.this, messageHandler);
    }

    /**
     * Fixed mode opens no picker; the user types the amount into fixedEdit.
     */
    private void selectFixed() {
        percentageIcon.setSelected(false);
        fixedIcon.setSelected(true);
        percentageEdit.setText("");
    }

    /**
     * Reads the value from whichever mode is selected and stops with a toast when it is empty or
     * no mode is selected.
     */
    private void submitCommission() {
        if (percentageIcon.isSelected()) {
            commissionType = 1;
            commissionValue = percentageEdit.getText().toString().trim();
            if (TextUtils.isEmpty(commissionValue)) {
                ToastUtils.toastShow(SingeMerchSetingActivity.this, "请选择佣金百分比");
                return;
            }
        } else if (fixedIcon.isSelected()) {
            commissionType = 2;
            commissionValue = fixedEdit.getText().toString().trim();
            if (TextUtils.isEmpty(commissionValue)) {
                ToastUtils.toastShow(SingeMerchSetingActivity.this, "请输入固定佣金");
                return;
            }
        } else {
            ToastUtils.toastShow(SingeMerchSetingActivity.this, "请设置佣金");
            return;
        }

        checkCommission(commissionValue);
    }

    private void checkCommission(String commissionValue) {
        if (1 == commissionType) {
            // Splitting on "%" keeps the number before the sign, so "15%" gives 15. Anything above
            // 10 asks for confirmation first, while 10 or less saves straight away.
            String[] commissionProp = commissionValue.split("%");
            double commission = Double.valueOf(commissionProp[0]);
            if (commission > 10.0) {
                showHighCommissionDialog();
            } else {
                saveCommission();
            }
        } else if (2 == commissionType) {
            // Fixed amounts are measured against the sale price. With a price of 100, an amount of
            // 60 is over half and is refused, 20 is over a tenth and needs confirmation, and 8
            // saves at once. When merchInfo has not loaded, nothing happens after the zero check.
            double commission = Double.valueOf(commissionValue);
            if (commission <= 0) {
                ToastUtils.toastShow(SingeMerchSetingActivity.this, "设置的佣金必须大于0");
                return;
            }
            if (merchInfo != null) {
                double price = merchInfo.getSalPrice();
                if (price * 0.5 < commission) {
                    showOutOfLimitDialog();
                } else if (price * 0.1 < commission) {
                    showHighCommissionDialog();
                } else {
                    saveCommission();
                }
            }
        }
    }

    /**
     * Shows the over-limit message only; both answers leave the commission unsaved.
     */
    private void showOutOfLimitDialog() {
        DialogUtils.showMstingNormalDiaog(this, getString(R.string.msg_out_seting), new DialogListeners.ConfirmListener() {
            @Override
            public void sure(boolean isSure, String content) {

            }
        });
    }

    private void showHighCommissionDialog() {
        DialogUtils.showNormalDiaog(this, getString(R.string.msg_worm_seting), new DialogUtils.CallBack() {
            @Override
            public void sure(boolean isSure, String content) {
                if (isSure) {
                    // Message 6674 goes to messageHandler before the save starts.
                    Message msg = new Message();
                    msg.what = 6674;
                    msg.obj = 2;
                    messageHandler.sendMessage(msg);
                    saveCommission();
                }
            }
        });
    }

    private void showCancelSettingDialog() {
        DialogUtils.showNormalDiaog(this, "取消该商品的佣金设置，不对已产生的佣金产生影响。", new DialogUtils.CallBack() {
            @Override
            public void sure(boolean isSure, String content) {
                if (isSure) {
                    deleteMerch();
                }
            }
        });
    }

    /**
     * Needs the loaded item's pmInfoId; with no item or a zero id the request is not sent. No
     * progress dialog is shown for this request.
     */
    private void deleteMerch() {
        if (merchInfo != null && merchInfo.getPmInfoId() != 0) {
            ApiClient.getInstance(SingeMerchSetingActivity.this).deleteMerchInfo(6678,
                    "1092", merchInfo.getPmInfoId(), handler);
        }
    }

    /**
     * Sends the commissionValue field as it stands, so in percentage mode the text from the field
     * goes out unchanged. Saving needs the same loaded item id as deleteMerch.
     */
    private void saveCommission() {
        if (merchInfo != null && merchInfo.getPmInfoId() != 0) {
            showDialog();
            ApiClient.getInstance(SingeMerchSetingActivity.this).setMyCheckMoney(6677,
                    "1092", merchInfo.getPmInfoId(), commissionType, commissionValue, handler);
        }
    }

    // 接收底部百分比选择框选中的值
    private Handler messageHandler = new Handler() {

        // Only message 2536 is handled, and its String payload becomes both the value to send and
        // the percentage field's text. Other codes such as 6674 are ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2536:
                    commissionValue = (String) msg.obj;
                    percentageEdit.setText(commissionValue);
                    break;
            }
        }

        ;
    };


}
