/*
 * Shows the shopping cart as a tree in a RecyclerView and runs every row action. onResume calls
 * loadCart, whose success goes to getData; getData keeps the entity in cartData, rebuilds the
 * single CartRootItem and recomputes the total. Selection changes only flip the isSelect flags on
 * the cached entities and re-render through getData, with no request. Server-side changes (count,
 * delete, collect, activity switch) go through postAndReload, which reloads the whole cart on
 * success and so replaces any local selection with the server's. allSkus is the shared walk over
 * cartData used by the total, check-all and settle.
 */
package com.valnonia.cart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.cart.activity.CartActivityHelper;
import com.valnonia.cart.activity.CartCallback;
import com.valnonia.cart.treeitem.CartRootItem;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.treerecycler.adpater.TreeAdapter;
import com.valnonia.component.treerecycler.adpater.TreeRecyclerViewType;
import com.valnonia.component.widgets.ValnoNiaTitle;
import com.valnonia.core.api.ApiUrls;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.CouponTokenResult;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.bean.cart.ActivityRuleEntity;
import com.valnonia.core.bean.cart.CartActivityEntity;
import com.valnonia.core.bean.cart.CartRootEntity;
import com.valnonia.core.bean.cart.MerchActivityEntity;
import com.valnonia.core.bean.cart.MerchRootEntity;
import com.valnonia.core.bean.cart.MerchSkuEntity;
import com.valnonia.core.bean.cart.StoreActivityEntity;
import com.valnonia.core.bean.cart.StoreRootEntity;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.coupon.api.CouponApiImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购物车: loads the cart tree from the server and carries out the row actions that the host
 * activity (a CartCallback) hands on. Selection is kept on the entities; the total is the sum of
 * the selected SKUs.
 */
public class CartFragment extends BaseUiFragment implements CartCallback, View.OnClickListener {

    private ValnoNiaTitle titleBar;
    private TreeAdapter<CartRootItem> adapter;
    private ImageView checkAllView;
    private TextView totalPriceView;
    /**
     * Last cart received; null before the first load, and the source for every selection walk.
     */
    private CartRootEntity cartData;

    @Override
    public int getViewId() {
        return AppResources.layout.fragment_cart;
    }

    @Override
    protected void afterViews() {
        titleBar = (ValnoNiaTitle) findViewById(AppResources.id.valnonia_title);
        titleBar.init(getString(AppResources.string.cart_title), false);
        RecyclerView recyclerView = (RecyclerView) findViewById(AppResources.id.rv_cart_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; getData replaces the contents after each load.
        adapter = new TreeAdapter<>((BaseActivity) getActivity(), new ArrayList<CartRootItem>(), TreeRecyclerViewType.SHOW_ALL);
        recyclerView.setAdapter(adapter);
        checkAllView = (ImageView) findViewById(AppResources.id.iv_cart_check_all);
        totalPriceView = (TextView) findViewById(AppResources.id.tv_cart_total_price);
        // Both clicks arrive in onClick, which tells them apart by view id.
        checkAllView.setOnClickListener(this);
        findViewById(AppResources.id.tv_cart_settle).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so changes made on other screens show up on
        // return.
        loadCart();
    }

    /** Shows the back button, for the cart opened as its own screen. */
    public void setLeftBtnVisible() {
        // titleBar is null until afterViews runs, so calling this earlier does nothing.
        if (titleBar != null) {
            titleBar.init(getString(AppResources.string.cart_title), true);
        }
    }

    void loadCart() {
        // Without an attached activity or a login, no request is sent and the previous cart stays
        // on screen.
        if (getActivity() == null || !AppPreferences.isLogin(getActivity())) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // uc_to carries the session token, as in every cart request here.
        ApiClient.putStringParams(params, "uc_to", getToken());
        ApiClient.post(ApiUrls.newCartListUrl, params, new DataCallback<CartRootEntity>(new CartRootEntity(), this) {
            @Override
            public void onSuccess(CartRootEntity data, int id) {
                CartFragment.this.getData(data);
            }
        });
    }

    /** Posts a cart change and reloads the cart when the server accepts it. */
    private void postAndReload(String url, HashMap<String, String> params) {
        // Adds the token to the caller's map, so each call should pass a fresh map.
        ApiClient.putStringParams(params, "uc_to", getToken());
        ApiClient.post(url, params, new DataCallback<CommonMode>(new CommonMode(), this) {
            @Override
            public void onSuccess(CommonMode data, int id) {
                // Reloading rebuilds the tree from the server, so after every change the rows show
                // the server's counts and selection.
                loadCart();
            }
        });
    }

    private void confirmThenPost(String msg, final String url, final HashMap<String, String> params) {
        ConfirmDialog dialog = new ConfirmDialog((BaseActivity) getActivity());
        // Only ok has a listener, so nothing is posted from cancel.
        dialog.show(null, msg, getString(AppResources.string.cancel), getString(AppResources.string.ok), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postAndReload(url, params);
            }
        });
    }

    private void showInfo(String content) {
        // Single ok button with no listener; the dialog only informs.
        new ConfirmDialog((BaseActivity) getActivity()).show(null, content, null, getString(AppResources.string.ok));
    }

    @Override
    public void getData(CartRootEntity entity) {
        cartData = entity;
        ArrayList<CartRootItem> roots = new ArrayList<>();
        // A null entity clears the list and, since allSkus then finds nothing, the total shows
        // zero; a detached fragment also gets an empty list.
        if (entity != null && getActivity() != null) {
            roots.add(new CartRootItem(entity, (BaseActivity) getActivity()));
        }
        adapter.setDatas(roots);
        // select relies on this call to redraw the rows and the total after flipping flags
        // locally.
        updateTotal();
    }

    /** All valid SKUs of the cart, in tree order. */
    private List<MerchSkuEntity> allSkus() {
        List<MerchSkuEntity> skus = new ArrayList<>();
        // Walks platform topics, then stores, store topics, merchandise and their products,
        // skipping null entries and null lists at each level, so a partial response yields fewer
        // SKUs rather than an exception.
        if (cartData != null && cartData.getPlatformTopicVOList() != null) {
            for (CartActivityEntity topic : cartData.getPlatformTopicVOList()) {
                if (topic != null) addSkus(topic, skus);
            }
        }
        return skus;
    }

    private void addSkus(CartActivityEntity topic, List<MerchSkuEntity> skus) {
        if (topic.getStoreVOList() == null) return;
        for (StoreRootEntity store : topic.getStoreVOList()) {
            if (store != null) addSkus(store, skus);
        }
    }

    private void addSkus(StoreRootEntity store, List<MerchSkuEntity> skus) {
        if (store.getStoreTopicVOList() == null) return;
        for (StoreActivityEntity activity : store.getStoreTopicVOList()) {
            if (activity == null || activity.getMerchs() == null) continue;
            for (MerchRootEntity goods : activity.getMerchs()) {
                if (goods != null) addSkus(goods, skus);
            }
        }
    }

    private void addSkus(MerchRootEntity goods, List<MerchSkuEntity> skus) {
        if (goods.getProducts() == null) return;
        for (MerchSkuEntity sku : goods.getProducts()) {
            if (sku != null) skus.add(sku);
        }
    }

    /**
     * Changes only the local flags; nothing is sent to the server, and the next loadCart replaces
     * them.
     */
    private void select(List<MerchSkuEntity> skus, int isSelect) {
        for (MerchSkuEntity sku : skus) {
            sku.setIsSelect(isSelect);
        }
        getData(cartData);
    }

    private void updateTotal() {
        // Sums price times count over the selected SKUs: 12.5 × 2 plus 3 × 1 gives 28.0. Any
        // unselected SKU clears allSelected.
        double total = 0;
        boolean allSelected = true;
        List<MerchSkuEntity> skus = allSkus();
        for (MerchSkuEntity sku : skus) {
            if (sku.getIsSelect() == 1) {
                total += sku.getCartPrice() * sku.getBuyNum();
            } else {
                allSelected = false;
            }
        }
        // allSelected stays true for an empty cart, so the emptiness check keeps check-all off
        // when there is nothing to select.
        checkAllView.setSelected(allSelected && !skus.isEmpty());
        totalPriceView.setText(getString(AppResources.string.rmb) + MoneyUtils.rahToStrNum(total));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.id.iv_cart_check_all) {
            // A selected check-all means every SKU is selected, so a click clears them all;
            // otherwise it selects them all, including those already selected.
            select(allSkus(), checkAllView.isSelected() ? 0 : 1);
        } else if (v.getId() == AppResources.id.tv_cart_settle) {
            // Joins the selected product ids with commas (SKUs 11 and 12 give 11,12), sent as
            // ci_id to settlement.
            StringBuilder ids = new StringBuilder();
            for (MerchSkuEntity sku : allSkus()) {
                if (sku.getIsSelect() != 1) continue;
                if (ids.length() > 0) ids.append(",");
                ids.append(sku.getProductId());
            }
            // With nothing selected, a toast asks for a choice and settlement is not opened.
            if (ids.length() == 0) {
                toastInfo(getString(AppResources.string.cart_select_goods));
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("ci_id", ids.toString());
            startClass(getString(AppResources.string.SettlementActivity), params);
        }
    }

    @Override
    public void showActivityInfoDialog(String content) {
        showInfo(content);
    }

    @Override
    public void showStallActivityInfoDialog(String content) {
        showInfo(content);
    }

    @Override
    public void goToSelectedGift(ActivityRuleEntity rule) {
        Bundle bundle = new Bundle();
        // Passed as a Parcelable under gift_subtract_entity for the gift choice screen.
        bundle.putParcelable("gift_subtract_entity", rule);
        startClass(AppResources.string.ChoiceOfActiveGiftsActivity, null, bundle);
    }

    @Override
    public void toChangeGoodsActivity(final long merchSkuId, final List<MerchActivityEntity> activityList) {
        // A null or empty list shows no dialog.
        if (!StringUtils2.ListNotNull(activityList)) {
            return;
        }
        String[] names = new String[activityList.size()];
        for (int i = 0; i < names.length; i++) {
            // Item names come from each activity's head rule with the rmb prefix; the dialog index
            // which picks the activity at the same position.
            names[i] = CartActivityHelper.getShowText(activityList.get(i).getActivityHeadRule(), getString(AppResources.string.rmb), false);
        }
        new AlertDialog.Builder(getActivity()).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HashMap<String, String> params = new HashMap<>();
                params.put("mc_id", String.valueOf(merchSkuId));
                // mc_id names the SKU and ci_pm the chosen activity's topic id.
                params.put("ci_pm", String.valueOf(activityList.get(which).getTopicId()));
                postAndReload(ApiUrls.changeTopicUrl, params);
            }
        }).show();
    }

    @Override
    public void toGatherGoods(long tplId, String ppvStr, String skuIds) {
        HashMap<String, String> params = new HashMap<>();
        params.put("to_ti", String.valueOf(tplId));
        params.put("type", ppvStr);
        params.put("couponDetail", skuIds);
        // Opens the coupons screen with the template id, type and SKU ids as given; nothing is
        // checked here.
        startClass(getString(AppResources.string.CouponsResultAllTerraceActivity), params);
    }

    @Override
    public void checkAllGoodsSku(MerchRootEntity goodsEntity, int isSelect) {
        List<MerchSkuEntity> skus = new ArrayList<>();
        addSkus(goodsEntity, skus);
        select(skus, isSelect);
    }

    @Override
    public void toGiftDetailInfo(long giftId) {
        toGoodsDetailInfo(giftId);
    }

    @Override
    public void toGoodsDetailInfo(long merchSkuId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("merchId", String.valueOf(merchSkuId));
        startClass(getString(AppResources.string.MerchDetailActivity), params);
    }

    @Override
    public void toStallDetailInfo(long storeId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("stallsId", String.valueOf(storeId));
        startClass(getString(AppResources.string.MainStoreInfoActivity), params);
    }

    @Override
    public void toReceiveCoupon(long couponId) {
        new CouponApiImpl(new DataCallback<CouponTokenResult>(new CouponTokenResult(), this) {
            @Override
            public void onSuccess(CouponTokenResult result, int id) {
                // Result 1 counts as received, and any other result shows the server's message. No
                // reload follows.
                if (result != null && result.getResult() == 1) {
                    toastSuccess(getString(AppResources.string.toast_coupon_get_success));
                } else if (result != null) {
                    toastError(result.getMsg());
                }
            }
        }).receiveCoupon(getToken(), String.valueOf(couponId));
    }

    @Override
    public void checkAllStrideStall(CartActivityEntity activityEntity, int isSelect) {
        List<MerchSkuEntity> skus = new ArrayList<>();
        addSkus(activityEntity, skus);
        select(skus, isSelect);
    }

    @Override
    public void checkAllStallGoods(StoreRootEntity storeRootEntity, int isSelect) {
        List<MerchSkuEntity> skus = new ArrayList<>();
        addSkus(storeRootEntity, skus);
        select(skus, isSelect);
    }

    @Override
    public void checkSKU(MerchSkuEntity merchSkuEntity, int isSelect) {
        List<MerchSkuEntity> skus = new ArrayList<>();
        skus.add(merchSkuEntity);
        // A single SKU goes through the same path as the group selections, so the total and
        // check-all update too.
        select(skus, isSelect);
    }

    /** The rows (SkuItem) pass the count the user chose, then the count before. */
    @Override
    public void changeGoodsBuyNum(MerchSkuEntity vo, long buyNum, long oldNum) {
        HashMap<String, String> params = new HashMap<>();
        // The product id fills ci_id, ci_pi and ci_sc alike, and ci_nu is the new count; the
        // displayed count changes only after the reload.
        params.put("ci_id", String.valueOf(vo.getProductId()));
        params.put("ci_pi", String.valueOf(vo.getProductId()));
        params.put("ci_sc", String.valueOf(vo.getProductId()));
        params.put("ci_nu", String.valueOf(buyNum));
        postAndReload(ApiUrls.modifyCartNumUrl, params);
    }

    @Override
    public void delSku(long merchSkuId) {
        delete(merchSkuId);
    }

    @Override
    public void delGift(String tips, long giftId) {
        HashMap<String, String> params = new HashMap<>();
        // The tips text is sent as ci_pm beside the gift id in ci_id.
        params.put("ci_pm", tips);
        params.put("ci_id", String.valueOf(giftId));
        confirmThenPost(getString(AppResources.string.cart_delete_confirm), ApiUrls.deletePmInfoFromCartUrl, params);
    }

    @Override
    public void delGoods(long goodsId) {
        delete(goodsId);
    }

    /**
     * Shared by delSku, delGoods and delInvalidGoods: each asks for confirmation, then posts the
     * id as ci_id to the same delete URL.
     */
    private void delete(long id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ci_id", String.valueOf(id));
        confirmThenPost(getString(AppResources.string.cart_delete_confirm), ApiUrls.deleteProductFromCartUrl, params);
    }

    @Override
    public void collectGoods(MerchRootEntity goodsEntity, int position) {
        HashMap<String, String> params = new HashMap<>();
        // Posts without confirmation, using the merchandise id rather than a SKU id, and reloads
        // on success.
        params.put("cl_id", String.valueOf(goodsEntity.getMerchId()));
        postAndReload(ApiUrls.merchCollectUrl, params);
    }

    @Override
    public void delInvalidGoods(long goodsId) {
        delete(goodsId);
    }

    @Override
    public void cleanInvalidGoods() {
        // The map starts empty and postAndReload adds the token, so the request carries nothing
        // else.
        confirmThenPost(getString(AppResources.string.cart_clean_invalid_confirm), ApiUrls.cleanCartExpiredMerchUrl, new HashMap<String, String>());
    }
}
