/*
 * Edit screen for one merchant item's price and stock. loadData reads the merchant id and item
 * index from the URL parameters and requests the stock info with the stored token. handleMessage
 * takes the reply and, on success, builds a PriceRepertoryFragment from it. The save action in the
 * title bar forwards to that fragment and does nothing until the reply has arrived, because
 * editFragment is null until then.
 */
package com.valnonia.ui.schoolbuy.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;

import com.valnonia.R;
import com.valnonia.core.bean.repertory.MerchantRepertoryInfoResponse;
import com.valnonia.core.bean.repertory.MerchantRepertoryInfoResponse1;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.activity.LoadingActivity;
import com.valnonia.ui.schoolbuy.fragment.PriceRepertoryFragment;

import java.util.HashMap;

public class SchoolChangePriceAndRepertoryActivity extends LoadingActivity {

    private String merchantId;

    private PriceRepertoryFragment editFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleAndRightText("编辑商品", "保存");
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        this.finish();
    }

    @Override
    protected void onTitleRightClick() {
        super.onTitleRightClick();
        if (editFragment != null) {
            editFragment.save();
        }
    }

    @Override
    protected void loadData() {
        HashMap<String, String> params = this.getUrlParam();
        merchantId = params.get(ActivityExtraKey.MERCHANT_ID.toString());
        // Kept only to pass on to the edit fragment under the INDEX key.
        itemIndex = params.get(ActivityExtraKey.INDEX.toString());
        String token = AppPreferences.getToken(this);
        // The request carries requestWhat so that handleMessage can pick out its reply.
        ApiClient.getInstance(this).getMerchantRepertoryInfo(requestWhat,token, merchantId,handler);
    }
    private String itemIndex;

    @Override
    protected void initViews() {
        // Needs merchantId from loadData and repertoryInfo from handleMessage to be set first; a
        // null repertoryInfo would throw on the next lines.
        editFragment = new PriceRepertoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ActivityExtraKey.MERCHANT_ID.toString(), merchantId);
        bundle.putParcelableArrayList(ActivityExtraKey.SKU_LIST.toString(), repertoryInfo.getSkuList());
        bundle.putParcelableArrayList(ActivityExtraKey.RANGE_PRICE_LIST.toString(), repertoryInfo.getRangePrices());
        bundle.putDouble(ActivityExtraKey.TOPIC_PRICE.toString(), repertoryInfo.getTopicPrice());
        bundle.putLong(ActivityExtraKey.LIMIT_COUNT.toString(), repertoryInfo.getMinLimitNum());
        bundle.putInt(ActivityExtraKey.PRICE_TYPE.toString(), repertoryInfo.getPricingType());

        bundle.putString(ActivityExtraKey.INDEX.toString(), itemIndex);
        editFragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
        // Replace rather than add, so the edit fragment takes the place of whatever frame_content
        // holds, with the custom enter and exit animations.
        transaction.replace(R.id.frame_content, editFragment).commit();
    }

    private MerchantRepertoryInfoResponse repertoryInfo;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        ApiResponse response = (ApiResponse) msg.obj;
        if (what == requestWhat) {
            if (response != null) {
                // Status 1 means success. Any other status only shows the default error and builds
                // no views.
                if (response.getStatus() == 1) {
                    // The payload is cast to the wrapper type, and the product entry inside it is
                    // what the edit screen uses; a null entry builds nothing.
                    repertoryInfo = ((MerchantRepertoryInfoResponse1) response.getData()).getProductVO();
                    if (repertoryInfo != null) {
                        this.initViews();
                    }
                } else {
                    showDefaultError();
                }
            } else {
                // A null response shows the error fragment as well.
                showErrorFragment(false);
            }
        }
    }

    /**
     * Message code for the single request; messages with other codes are handled only by the
     * superclass.
     */
    private final int requestWhat = 10000;
}
