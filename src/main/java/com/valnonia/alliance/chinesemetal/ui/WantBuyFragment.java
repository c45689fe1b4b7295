/*
 * Runs a purchase-request form. The user enters a demand, an organization, a phone number and a
 * captcha code, which are sent through TradeServiceImpl.helpFindGoods. Setup binds the views,
 * loads a captcha image and fetches recent want-buy rows for a vertically scrolling text view.
 * codeReady controls captcha reloads: a tap clears it, and it is set again when the image load
 * stops, fails or delivers a bitmap. A successful submit shows a dialog whose button clears every
 * input.
 */
package com.valnonia.alliance.chinesemetal.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.valnonia.alliance.AllianceResources;
import com.valnonia.alliance.chinesemetal.bean.WantBuyInfo;
import com.valnonia.alliance.chinesemetal.trade.TradeServiceImpl;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.widgets.VerticalScrolledTextView;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

public class WantBuyFragment extends BaseUiFragment implements View.OnClickListener{
    private EditText demandInput, organizationInput, phoneInput, codeInput;
    private ImageView codeImage;
    private TextView findButton;
    /**
     * Starts true so the first tap on the captcha image can reload it.
     */
    private boolean codeReady = true;
    private VerticalScrolledTextView scrollText;
    /**
     * Created on the first afterViews and cleared on later calls, when the view is rebuilt.
     */
    private ArrayList<String> scrollItems;
    @Override
    public int getViewId() {
        return AllianceResources.Layout.wantbuy_fragment_layout;
    }
    @Override
    protected void afterViews() {
        // Views must be bound before loadCaptcha, which loads into codeImage.
        bindViews();
        bindClicks();
        loadCaptcha();
        loadWantBuyGoods();
        scrollText = (VerticalScrolledTextView) findViewById(AllianceResources.Id.ls_testview);
        if (scrollItems == null) {
            scrollItems = new ArrayList<>();
        } else {
            scrollItems.clear();
        }
    }
    private void loadWantBuyGoods(){
        DataCallback<WantBuyInfo> callback= new DataCallback<WantBuyInfo>(
                new WantBuyInfo(), this) {
            @Override
            public void onSuccess(WantBuyInfo resp, int status) {
                // Rows are passed on only when present. A null or empty list leaves the scrolling
                // text as it was.
                if (resp != null) {
                    ArrayList list = resp.getRows();
                    if(list!=null&&list.size()>0){
                        scrollText.setData(list);
                    }
                }
            }
        };
        new TradeServiceImpl(callback).getNewWantBuyGoods();
    }


    private void bindViews() {
        demandInput = (EditText) findViewById(AllianceResources.Id.et_demand);
        organizationInput = (EditText) findViewById(AllianceResources.Id.et_organization);
        phoneInput = (EditText) findViewById(AllianceResources.Id.et_phone);
        codeInput = (EditText) findViewById(AllianceResources.Id.et_check);
        codeImage = (ImageView) findViewById(AllianceResources.Id.iv_check);
        findButton = (TextView) findViewById(AllianceResources.Id.tv_find);
    }

    private void bindClicks() {
        codeImage.setOnClickListener(this);
        findButton.setOnClickListener(this);
    }

    /**
     * Builds the captcha URL from the device id, the current time in milliseconds and every
     * ClientInfo header entry added as a query parameter. The timestamp gives each request a
     * different URL.
     */
    private void loadCaptcha() {
        String url = "https://app.market.example//api/sms/getPic.json?uuid="
                + ClientInfo.getDeviceId() + "&time="
                + new Date().getTime();
        HashMap map = new HashMap();
        map.putAll(ClientInfo.getHeadMap());
        if (map != null) {
            // Each entry adds "&key=value" in the map's iteration order; for example, key k with
            // value v adds &k=v.
            for (String k : (Set<String>) map.keySet()) {
                url += ("&" + k + "=" + map.get(k));
            }
        }
        refreshCode(url);
    }

    /**
     * Disables codeImage while the load runs so it cannot be tapped. Stopping, failing or
     * delivering a bitmap each re-enable it and set codeReady, so later taps can reload.
     */
    public void refreshCode(String url) {
        ImageLoader.displayWithListener(url, codeImage,
                new BitmapImageViewTarget(codeImage) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        codeImage.setEnabled(false);
                    }

                    @Override
                    public void onStop() {
                        super.onStop();
                        codeReady = true;
                        codeImage.setEnabled(true);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        codeReady = true;
                        codeImage.setEnabled(true);
                    }

                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        codeReady = true;
                        codeImage.setEnabled(true);
                        // FIT_XY stretches the captcha bitmap to fill the view.
                        codeImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap reloads only when no captcha load is pending. The typed code is cleared because it
        // matched the old image.
        if (id == AllianceResources.Id.iv_check) {
            if (codeReady) {
                codeReady = false;
                codeInput.setText("");
                loadCaptcha();
            }
        } else if (id == AllianceResources.Id.tv_find) {
            submit();
        }
    }

    /**
     * Checks the four trimmed fields in order and stops at the first empty one with a prompt, so
     * each tap shows at most one message. The request is sent only when all four are non-empty.
     */
    private void submit() {
        String demand = demandInput.getText().toString().trim();
        if (TextUtils.isEmpty(demand)) {
            toast("请输入您的采购需求");
            return;
        }
        String organization = organizationInput.getText().toString().trim();
        if (TextUtils.isEmpty(organization)) {
            toast("请输入采购单位或个人");
            return;
        }
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请输入您的联系方式");
            return;
        }
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }

        submitRequest(demand, organization, phone, code);
    }

    /**
     * The callback is built with a null mode, and any successful response shows the dialog.
     * Failures are left to the base DataCallback.
     */
    private void submitRequest(String demand, String organization, String phone, String code) {
        new TradeServiceImpl(new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode resp, int status) {
                showSuccessDialog();
            }
        }).helpFindGoods(demand, organization, phone, code);
    }

    ConfirmDialog dialog;

    private void showSuccessDialog() {
        // Created on the first success and reused afterwards.
        if (dialog == null) {
            dialog = new ConfirmDialog(this);
        }
        dialog.show("提示", "你的申请已经提交给我们工作人员了，请耐心等待",
                null, "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing the dialog also clears every field, the captcha code included,
                        // but does not reload the captcha image.
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                        clearInputs();
                    }
                });
    }

    private void clearInputs() {
        demandInput.setText("");
        organizationInput.setText("");
        phoneInput.setText("");
        codeInput.setText("");
    }

}
