/*
 * Builds one editable row per SKU from the arguments and, when a QuickReleaseModel is received,
 * turns every SKU into a SubmitAttriItem and sends them all in a single save call with the
 * merchant id, pricing type and range prices. afterViews relies on loadExtraBundle having filled
 * skuList and topicPrice first. The save walks the same skuList objects the adapter was given, so
 * whatever those objects hold at that moment is what gets submitted.
 */
package com.valnonia.store.quickrelease.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.repertory.MerchantRangePrice;
import com.valnonia.core.bean.repertory.MerchantRepertoryInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.store.R;
import com.valnonia.store.api.StoreApiProvider;
import com.valnonia.store.quickrelease.SubmitAttriItem;
import com.valnonia.store.quickrelease.adapter.MerchantPriceAdapter;
import com.valnonia.store.quickrelease.model.QuickReleaseModel;

import java.util.ArrayList;

/**
 * 编辑商品价格和库存：每个规格一行，保存时提交全部规格。成功后以结果码 1001 和列表位置
 * (INDEX) 关闭页面，列表据此刷新该行。
 */
public class EditMerchantPriceFragment extends BaseUiFragment {

    private String merchantId;
    private String index;
    private int pricingType;
    private double topicPrice;
    private ArrayList<MerchantRepertoryInfo> skuList;
    private ArrayList<MerchantRangePrice> rangePrices;

    @Override
    public int getViewId() {
        return R.layout.fragment_edit_merchant_price;
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        // With no arguments the ids stay null, pricingType 0 and topicPrice 0.0, which afterViews
        // passes on as no price limit; a missing key gives the same values, since Bundle getInt
        // and getDouble return 0 for an absent key.
        Bundle args = getArguments();
        if (args != null) {
            merchantId = args.getString(ActivityExtraKey.MERCHANT_ID.toString());
            index = args.getString(ActivityExtraKey.INDEX.toString());
            pricingType = args.getInt(ActivityExtraKey.PRICE_TYPE.toString());
            topicPrice = args.getDouble(ActivityExtraKey.TOPIC_PRICE.toString());
            skuList = args.getParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString());
            rangePrices = args.getParcelableArrayList(ActivityExtraKey.RANGE_PRICE_LIST.toString());
        }
        // The adapter and the save loop both iterate skuList, so a missing list becomes an empty
        // one and a save then sends no items.
        if (skuList == null) {
            skuList = new ArrayList<>();
        }
    }

    @Override
    protected void afterViews() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_merchant_price);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The topic price is the upper limit of a price; 0 means no limit.
        MerchantPriceAdapter adapter = new MerchantPriceAdapter(getContext(), 0, topicPrice, null, null);
        adapter.setList(skuList);
        adapter.initData(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 保存：价格和库存按规格提交（s_p 价格，s_i 规格 id，s_n 库存），阶梯价原样带回。
     */
    public void onEventMainThread(QuickReleaseModel model) {
        // Each SKU yields one item in list order, so two SKUs give a two-element array; the list
        // is built fresh on every save.
        ArrayList<SubmitAttriItem> items = new ArrayList<>();
        for (MerchantRepertoryInfo sku : skuList) {
            SubmitAttriItem item = new SubmitAttriItem();
            item.setS_p(sku.getPrice());
            item.setS_i(sku.getSkuId());
            item.setS_n(sku.getStockNum());
            items.add(item);
        }
        DataCallback callback = new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode data, int code) {
                Activity activity = getActivity();
                // The response can arrive after the user has left the page; these checks keep the
                // toast, the result and finish() from running on a detached fragment or a null
                // activity.
                if (isAdded() && activity != null) {
                    toastSuccess("保存成功");
                    Intent result = new Intent();
                    result.putExtra(ActivityExtraKey.INDEX.toString(), index);
                    activity.setResult(1001, result);
                    activity.finish();
                }
            }
        };
        // With no range prices an empty string is sent as priceWays instead of a JSON array.
        String priceWays = rangePrices == null ? "" : JsonUtils.toJson(rangePrices);
        StoreApiProvider.getInstance().getAccountNetApi(callback)
                .saveMerchantRepertoryInfo(getToken(), merchantId, pricingType, priceWays, JsonUtils.toJson(items));
    }
}
