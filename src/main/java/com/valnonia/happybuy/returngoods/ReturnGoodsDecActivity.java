/*
 * Shows the details of one return request and lets the user withdraw it while it is under review.
 * afterViews sets the title, reads giftGuid from the launch parameters, binds views and listeners,
 * then loadData fetches the ReturnGoodsDec for that guid. On success the response fills the screen
 * in order: showStatus writes the state texts and creates the goods adapter, showGoods fills that
 * adapter, and showReturnInfo writes the code, reason, remark, time and up to three certificate
 * thumbnails that open LookBigImageActivity. The cancel button leads through a confirm dialog to
 * cancelReturn, which sends the returnId saved from the load and on success posts events and
 * switches the screen to the closed state.
 */
package com.valnonia.happybuy.returngoods;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.order.OrderActionParams;
import com.valnonia.happybuy.order.OrderPresenterType;
import com.valnonia.happybuy.returngoods.adapter.GrfItemAdapter;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.bean.returngoods.CancelReturnGoods;
import com.valnonia.happybuylibs.bean.returngoods.GrfItemVOs;
import com.valnonia.happybuylibs.bean.returngoods.ReturnGoodsDec;
import com.valnonia.happybuylibs.model.OrderStatusInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 退货界面
 */
public class ReturnGoodsDecActivity extends HappyBuyActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Numeric id from the loaded record; cancelReturn sends it, so it only holds a real value
     * after a successful load.
     */
    private long returnId;
    /**
     * Guid from the giftGuid launch parameter; loadData does nothing while it is null, and both
     * cancel events carry it.
     */
    private String returnGuid;
    /**
     * Passed to GrfItemAdapter; showStatus sets it to 1 only for status 6, otherwise it keeps its
     * current value, 0 on first load.
     */
    private int refundType;
    private LinearLayout emptyView, errorView;
    private TextView reloadButton;//重新加载

    private TextView stateText;//退货状态
    private TextView firstTitle, firstText;//第一行
    private TextView secondTitle, secondText;//第二行

    private TextView codeLabel, codeValue;//退货单号
    private TextView reasonLabel, reasonValue;//退货原因
    private TextView descLabel, descValue;//退货说明
    private TextView timeLabel, timeValue;//申请时间

    private ListView merchList;
    private GrfItemAdapter adapter;

    private LinearLayout imagesLayout;
    private TextView emptyTip;
    private ImageView imageOne, imageTwo, imageThree;
    private TextView cancelButton;//取消退货
    private View returnDecView;//退货说明

    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_returndec_hb;
    }

    @Override
    public void afterViews() {
        titleBar.init("退货详情", true);
        parseParams();
        initViews();
        // Runs after initViews because it attaches listeners to the views found there.
        bindListeners();
        loadData();
    }

    private void parseParams() {
        HashMap<String, String> map = getUrlParam();
        if (map.containsKey("giftGuid")) {
            returnGuid = map.get("giftGuid");
        }
    }

    private void loadData() {
        if (returnGuid != null) {
            String token = AppPreferences.getToken(getActivity());
            HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<ReturnGoodsDec>(new ReturnGoodsDec(), this) {
                @Override
                public void onSuccess(ReturnGoodsDec returnGoodsDec, int requestCode) {
                    // A null result changes nothing, so the empty view keeps whatever visibility
                    // it had.
                    if (returnGoodsDec != null) {
                        emptyView.setVisibility(View.GONE);
                        // Kept for cancelReturn, which identifies the request by this id rather
                        // than by the guid.
                        returnId = returnGoodsDec.getId();
                        // showStatus must run before showGoods, because it creates the adapter
                        // that showGoods fills.
                        showStatus(returnGoodsDec);
                        showGoods(returnGoodsDec);
                        showReturnInfo(returnGoodsDec);
                    }
                }

                @Override
                public void onError(String errorMsg, String errorCode) {
                    super.onError(errorMsg, errorCode);
                    // Shows both the empty and error panels; tapping the reload button calls
                    // loadData again.
                    emptyView.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.VISIBLE);
                }
            }).getReturnDecInfos(token, returnGuid);
        }
    }

    /*初始化view*/
    private void initViews() {
        emptyView = (LinearLayout) findViewById(AppResources.ResId.empty_view);
        errorView = (LinearLayout) findViewById(AppResources.ResId.error_view);
        reloadButton = (TextView) findViewById(AppResources.ResId.btn_reload);
        stateText = (TextView) findViewById(AppResources.ResId.tv_states);//状态
        firstTitle = (TextView) findViewById(AppResources.ResId.tv_fiisttitel);
        firstText = (TextView) findViewById(AppResources.ResId.tv_fristtv);
        secondTitle = (TextView) findViewById(AppResources.ResId.tv_sencendtitel);
        secondText = (TextView) findViewById(AppResources.ResId.tv_sencend);
        merchList = (ListView) findViewById(AppResources.ResId.my_merchlist);
        View returncode = findViewById(AppResources.ResId.return_code);
        codeLabel = (TextView) returncode.findViewById(AppResources.ResId.tv_left);
        codeValue = (TextView) returncode.findViewById(AppResources.ResId.tv_right);
        View return_reason = findViewById(AppResources.ResId.return_reason);
        reasonLabel = (TextView) return_reason.findViewById(AppResources.ResId.tv_left);
        reasonValue = (TextView) return_reason.findViewById(AppResources.ResId.tv_right);
        View return_dec = findViewById(AppResources.ResId.return_dec);
        returnDecView = return_dec;
        descLabel = (TextView) return_dec.findViewById(AppResources.ResId.tv_left);
        descValue = (TextView) return_dec.findViewById(AppResources.ResId.tv_right);
        View return_time = findViewById(AppResources.ResId.return_time);
        timeLabel = (TextView) return_time.findViewById(AppResources.ResId.tv_left);
        timeValue = (TextView) return_time.findViewById(AppResources.ResId.tv_right);
        emptyTip = (TextView) findViewById(AppResources.ResId.tv_wu);
        imagesLayout = (LinearLayout) findViewById(AppResources.ResId.ll_ivs);
        imageOne = (ImageView) findViewById(AppResources.ResId.iv_one);
        imageTwo = (ImageView) findViewById(AppResources.ResId.iv_two);
        imageThree = (ImageView) findViewById(AppResources.ResId.iv_three);
        cancelButton = (TextView) findViewById(AppResources.ResId.cancel_return);

    }

    private void showStatus(ReturnGoodsDec returnGoodsDec) {
        int status = returnGoodsDec.getStatus();
        codeLabel.setText("退货单号：");
        codeValue.setText(String.valueOf(returnGoodsDec.getGrfCode()));
        // Status 1 (under review) is the only state that shows the cancel button; every branch
        // sets the button's visibility itself, so a reload shows the right one.
        if (1 == status) {
            stateText.setText("退货审核中");
            cancelButton.setVisibility(View.VISIBLE);
            firstTitle.setText("如果退货审核通过：");
            firstText.setText("工作人员将尽快上门取货，请您耐心等待");
            secondTitle.setText("如果退货审核拒绝：");
            secondText.setText("将需要您重新提交退货申请");
        } else if (2 == status) {
            stateText.setText("审核失败");
            cancelButton.setVisibility(View.GONE);
            firstTitle.setText("失败原因：");
            firstText.setText(returnGoodsDec.getAuditReason());
            secondTitle.setText("审核时间：");
            secondText.setText(DateUtils.covertDateToSpanceStringToDian(returnGoodsDec.getGrfAuditTime()));
        } else if (3 == status || 4 == status||5 == status) {

            stateText.setText("退款中");
            cancelButton.setVisibility(View.GONE);
            firstTitle.setText("等待退款：");
            firstText.setText("工作人员将尽快上门取货，请您耐心等待。取货成功后，将执 行退款。");
            secondTitle.setText("");
            secondText.setText("");
        } else if (6 == status) {
            stateText.setText("退货成功");
            cancelButton.setVisibility(View.GONE);
            refundType = 1;
            firstTitle.setText("退款金额：");
            // The refund amount is prefixed with the rmb string resource and formatted by
            // StringUtils2.addComma.
            firstText.setText(getResources().getString(AppResources.ResString.rmb) + StringUtils2.addComma(returnGoodsDec.getQtyAmount()));
            secondTitle.setText("退款时间：");
            secondText.setText(DateUtils.covertDateToSpanceStringToDian(returnGoodsDec.getGrfAuditTime()));
        } else if (7 == status) {
            stateText.setText("退货关闭");
            cancelButton.setVisibility(View.GONE);
            firstTitle.setText("关闭原因：");
            firstText.setText(returnGoodsDec.getAuditReason());
            secondTitle.setText("关闭时间：");
            secondText.setText(DateUtils.covertDateToSpanceStringToDian(returnGoodsDec.getGrfAuditTime()));
        }
        // A new adapter with no data is created on every load; showGoods supplies the items right
        // after.
        adapter = new GrfItemAdapter(this, null, 1, refundType);
        merchList.setAdapter(adapter);
    }

    private void showReturnInfo(ReturnGoodsDec returnGoodsDec) {
        reasonLabel.setText("退货原因：");
        reasonValue.setText(returnGoodsDec.getReasonDesc());
        descLabel.setText("退货说明：");
        // A null remark is shown as "无".
        descValue.setText(returnGoodsDec.getReasonRemark() == null ? "无" : returnGoodsDec.getReasonRemark());
        timeLabel.setText("申请时间：");
        timeValue.setText(DateUtils.covertDateToSpanceStringToDian(returnGoodsDec.getCreateTime()));
        // TextUtils.isEmpty treats both null and an empty string as no pictures, hiding the
        // thumbnail row and showing the empty tip.
        if (TextUtils.isEmpty(returnGoodsDec.getCertificatePic())){
            emptyTip.setVisibility(View.VISIBLE);
            imagesLayout.setVisibility(View.GONE);
        }else {
            emptyTip.setVisibility(View.GONE);
            imagesLayout.setVisibility(View.VISIBLE);
        }
        String certificatePic = returnGoodsDec.getCertificatePic();
        // A comma-separated list fills the thumbnails in order, e.g. "a,b" loads imageOne and
        // imageTwo and leaves imageThree untouched; a single value without a comma goes to
        // imageOne in the branch below.
        if (certificatePic != null && certificatePic.contains(",")) {
            String[] temp = certificatePic.split(",");
            if (temp.length > 0) {
                switch (temp.length) {
                    case 1:
                        ImageLoader.displayImage(temp[0], imageOne);
                        break;
                    case 2:
                        ImageLoader.displayImage(temp[0], imageOne);
                        ImageLoader.displayImage(temp[1], imageTwo);
                        break;
                    case 3:
                        ImageLoader.displayImage(temp[0], imageOne);
                        ImageLoader.displayImage(temp[1], imageTwo);
                        ImageLoader.displayImage(temp[2], imageThree);
                        break;
                }
            }
        } else if (certificatePic != null && !certificatePic.contains(",")) {
            ImageLoader.displayImage(certificatePic, imageOne);
        }
        // Each thumbnail passes its slot index as the starting page for LookBigImageActivity,
        // together with the whole record.
        imageOne.setOnClickListener(new ImageClickListener(0, returnGoodsDec));
        imageTwo.setOnClickListener(new ImageClickListener(1, returnGoodsDec));
        imageThree.setOnClickListener(new ImageClickListener(2, returnGoodsDec));
    }

    /*点击凭证图片，从该位置打开大图浏览*/
    public class ImageClickListener implements View.OnClickListener {
        int position;
        ReturnGoodsDec goods;

        public ImageClickListener(int position, ReturnGoodsDec goods) {
            this.position = position;
            this.goods = goods;
        }

        @Override
        public void onClick(View v) {
            // The record is sent as JSON under look_iamges so LookBigImageActivity can rebuild it
            // and split certificatePic itself.
            String s = JsonUtils.toJson(goods);
            startClass(AppResources.ResString.LookBigImageActivity, getHashObj("image_pos", String.valueOf(position), "look_iamges", s));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter != null){
            GrfItemVOs item = adapter.getItem(position);
            if (item != null){
                String merchId = String.valueOf(item.getProdId());
                startClass(AppResources.ResString.HappyBuyMerchDetailActivity, getHashObj("merchId", merchId));
            }
        }
    }

    /*展示商品*/

    private void showGoods(ReturnGoodsDec returnGoodsDec) {
        ArrayList<GrfItemVOs> grfItemVOs = returnGoodsDec.getGrfItemVOs();
        adapter.changeDataUi(grfItemVOs);
        // Resizes the list through DensityUtils so it shows all of its rows, then tells the
        // adapter its data changed.
        DensityUtils.setListViewHeightBasedOnChildren(merchList, -1, 0);
        adapter.notifyDataSetChanged();
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
        merchList.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Dispatches by view id: cancel opens a confirmation, reload repeats loadData.
        if (i == AppResources.ResId.cancel_return) {
            showCancelDialog();
        } else if (i == AppResources.ResId.btn_reload) {
            loadData();
        }
    }

    private void showCancelDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        // Only the second listener is non-null, so only that button goes on to cancelReturn.
        confirmDialog.show(null, "是否确认取消退货申请", "取消", "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelReturn();
            }
        });
    }

    private void cancelReturn() {
        String token = AppPreferences.getToken(getActivity());
        // No onError override, so a failure is left to DataCallback's default handling and the
        // screen keeps its current state.
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<CancelReturnGoods>(new CancelReturnGoods(), this) {
            @Override
            public void onSuccess(CancelReturnGoods status, int requestCode) {
                // A null response leaves the page as it is.
                if (status != null) {
                    showCancelled(status);
                }
            }
        }).cancelReturnGoods(token, String.valueOf(returnId));
    }

    private void showCancelled(CancelReturnGoods status) {
        // Tells other screens through the event bus, first with an OrderStatusInfo carrying 1 and
        // the guid, then with an OrderActionParams marked SUCCESS_RETURNS.
        EventBusUtils.post(new OrderStatusInfo(1, returnGuid));
        EventBusUtils.post(new OrderActionParams(OrderPresenterType.SUCCESS_RETURNS, returnGuid, true));
        // Updates the page in place instead of reloading: the close reason and time come from the
        // cancel response, folded into the text lines while the title lines are blanked.
        cancelButton.setVisibility(View.GONE);
        stateText.setText("退货关闭");
        firstTitle.setText("");
        secondTitle.setText("");
        firstText.setText("关闭原因：" + status.getAuditReason());
        secondText.setText("关闭时间：" + DateUtils.covertDateToSpanceStringToDian(status.getGrfAuditTime()));
    }
}
