/*
 * Builds a store's goods picker for a business document. Categories fetched from the server fill
 * the left list, and each category pick, scan result or cart clear swaps a new goods fragment into
 * the content area. Event-bus handlers open SKU dialogs, remove or clear cart entries and reset
 * the list. Each change to cartMap is followed by updateBottomValue, so totalNum and totalAmount
 * match the map when toCommintBill turns them into document JSON for the confirm screen.
 * AddCartEvent type 1 uses storeProductDetailMap as a cache of in-progress SKU choices and never
 * touches cartMap.
 */
package com.valnonia.store.documents.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.AdapterListFragment;
import com.valnonia.component.baseui.BaseListAdapter;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.businessDocuments.DocumentsGoodsEntity;
import com.valnonia.core.bean.businessDocuments.GoodsEntity;
import com.valnonia.core.bean.businessDocuments.GoodsSkuEntity;
import com.valnonia.core.bean.businessDocuments.StoreCategoryBean;
import com.valnonia.core.bean.businessDocuments.StoreMerchBasicInfoBean;
import com.valnonia.core.bean.store.StoreProductDetailResultBean;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.model.CartClearEvent;
import com.valnonia.core.model.CartRefreshEvent;
import com.valnonia.core.moduleBean.merchDetail.MerchDetail;
import com.valnonia.core.moduleBean.merchDetail.MerchSKU;
import com.valnonia.core.moduleBean.merchDetail.MerchStock;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.merchdetail.merchdetail.dialog.MercherSkuDialog;
import com.valnonia.store.StoreResources;
import com.valnonia.store.documents.adapters.StoreCategoryAdapter;
import com.valnonia.store.documents.event.AddCartEvent;
import com.valnonia.store.documents.event.ScanResultEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Category list on the left; picking a category swaps a GoodsListFragment into
 * content_frame. Chosen goods are held in cartMap, keyed by product id, and the bottom bar totals
 * are rebuilt from that map.
 */
public class StoreGoodsListFragment extends AdapterListFragment implements View.OnClickListener {

    /**
     * Hidden when goodsListType is 1, so the cart badge and bill button are then unreachable.
     */
    private LinearLayout bottomLayout;

    private ImageView shoppingCartButton;
    /**
     * The cart badge count and the bill button both route clicks to onClick alongside the cart
     * icon.
     */
    private TextView totalGoodsNum, totalPriceValue, storeBillsButton;

    /**
     * Default only; loadExtraBundle overwrites it, and Bundle.getString yields null if the key is
     * absent.
     */
    private String storeId = "0";
    /**
     * Forwarded unchanged to every GoodsListFragment created in showGoodsList.
     */
    private int goodsListType = 0;
    /**
     * Title used when no category applies: an empty category list or a scan search.
     */
    private static final String ALL_CATEGORY_NAME = "全部商品";//分类全部
    /**
     * Compared by reference in onItemClick, so tapping the current category does not reload goods.
     */
    private StoreCategoryBean selectedCategory;
    /**
     * Replaced with a new dialog each time a SKU dialog opens.
     */
    private MercherSkuDialog skuDialog;

    //以及商品map
    private Map<String, StoreMerchBasicInfoBean> cartMap = new HashMap<String, StoreMerchBasicInfoBean>();
    /**
     * Sum of price times selected quantity over every selected SKU, recomputed only by
     * updateBottomValue.
     */
    private Double totalAmount = 0d;
    /**
     * Counts SKU lines with a selected quantity, not units; one product with two SKUs picked 3 and
     * 5 gives 2.
     */
    private long totalNum = 0L;

    //以及商品map，调用详情接口的方法
    private Map<String, StoreProductDetailResultBean> storeProductDetailMap = new HashMap<String, StoreProductDetailResultBean>();

    @Override
    protected int getListViewId() {
        return StoreResources.IdRes2.store_category_list;
    }

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_store_goods_list;
    }

    /**
     * The adapter holds StoreCategoryBean items, which every cast of adapter.getItem in this class
     * relies on.
     */
    @Override
    protected BaseListAdapter createAdapter() {
        return new StoreCategoryAdapter(getContext());
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        // On first creation the values come from the fragment arguments; on restore they are read
        // from a nested bundle stored under the BUNDLE key.
        super.loadExtraBundle(savedInstanceState);
        Bundle b = null;
        if(savedInstanceState == null) {
            b = getArguments();
        } else {
            b = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (null != b) {
            storeId = b.getString(ActivityExtraKey.STORE_ID.toString());
            goodsListType = b.getInt(ActivityExtraKey.STORE_GOODS_LIST_TYPE.toString(),0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written into the inherited bundle field before super runs, not into outState, matching
        // the nested bundle loadExtraBundle reads back.
        bundle.putString(ActivityExtraKey.STORE_ID.toString(), storeId);
        bundle.putInt(ActivityExtraKey.STORE_GOODS_LIST_TYPE.toString(),goodsListType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void afterViews() {
        super.afterViews();

        listView.setOnItemClickListener(this);

        //底部view
        //购物车按钮
        shoppingCartButton = (ImageView) findViewById(StoreResources.IdRes2.shopping_cart_button);
        shoppingCartButton.setOnClickListener(this);

        totalGoodsNum = (TextView) findViewById(StoreResources.IdRes2.total_goods_num);
        totalGoodsNum.setOnClickListener(this);

        totalPriceValue = (TextView) findViewById(StoreResources.IdRes2.total_price_value);

        //填写账单按钮
        storeBillsButton = (TextView) findViewById(StoreResources.IdRes2.store_bills_button);
        storeBillsButton.setOnClickListener(this);

        bottomLayout = (LinearLayout) findViewById(StoreResources.IdRes2.ll_goods_bottom_layout);
        //0:填写单据页面，1：看门店页面
        if (goodsListType == 1) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }

        // A null parcelableItems means there is no restored category list, so it is fetched;
        // otherwise the adapter already holds categories and only the selection and goods pane are
        // rebuilt.
        if (parcelableItems == null) {
            //商品分类列表
            getCategoryList();
        } else {
            // A restored list with no remembered selection falls back to the first category.
            if (selectedCategory == null && adapter.getCount() > 0) {
                selectedCategory = (StoreCategoryBean) adapter.getItem(0);
            }
            ((StoreCategoryAdapter) adapter).checkCategory(selectedCategory);

            // Still null only when the list is empty; the goods pane then shows all goods with no
            // category key or value.
            if (selectedCategory == null) {
                showGoodsList("", null, null, 0, ALL_CATEGORY_NAME);
            } else {
                showGoodsList("", selectedCategory.getSearchKey(), selectedCategory.getSearchValue(), 0, selectedCategory.getCategoryName());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        // Only a different category object triggers the check-mark redraw and a new goods
        // fragment.
        super.onItemClick(parent, view, i, l);
        StoreCategoryBean c = (StoreCategoryBean) adapter.getItem(i);
        if (c != selectedCategory) {
            selectedCategory = c;
            ((StoreCategoryAdapter) adapter).checkCategory(selectedCategory);
            adapter.notifyDataSetChanged();
            showGoodsList("", selectedCategory.getSearchKey(), selectedCategory.getSearchValue(), 0, selectedCategory.getCategoryName());
        }
    }

    public void onEventMainThread(ScanResultEvent event) {
        // Ignored when the scanned key is empty or no categories are loaded; otherwise the first
        // category is checked, the list scrolls to the top, and the key and event type become the
        // search with no category filter.
        if (event != null && StringUtils2.StringNotNull(event.getKey()) && adapter.getCount() > 0) {
            selectedCategory = (StoreCategoryBean) adapter.getItem(0);
            ((StoreCategoryAdapter) adapter).checkCategory(selectedCategory);
            adapter.notifyDataSetChanged();
            listView.setSelection(0);
            showGoodsList(event.getKey(), null, null, event.getType(), ALL_CATEGORY_NAME);
        }
    }

    public void onEventMainThread(CartRefreshEvent event) {
        // Only type 1 events carrying a product id remove an entry; any other type leaves the cart
        // untouched.
        if (event != null && event.getType() == 1 && StringUtils2.StringNotNull(event.getProductId())) {

            //移除购物车后数据还原
            cartMap.remove(event.getProductId());
            updateBottomValue();
        }
    }

    public void onEventMainThread(CartClearEvent event) {
        if (event != null) {
            // A fresh map rather than clear(), followed by a totals refresh that zeroes the bottom
            // bar.
            cartMap = new HashMap<String, StoreMerchBasicInfoBean>();
            updateBottomValue();

            // Rebuilding the first category's goods fragment also drops any quantities shown in
            // the old one.
            if (adapter.getCount() > 0) {
                selectedCategory = (StoreCategoryBean) adapter.getItem(0);
                ((StoreCategoryAdapter) adapter).checkCategory(selectedCategory);
                adapter.notifyDataSetChanged();
                listView.setSelection(0);
                showGoodsList("", selectedCategory.getSearchKey(), selectedCategory.getSearchValue(), 0, selectedCategory.getCategoryName());
            }
        }
    }


    public void getCategoryList() {
        String token = getToken();
        CommonListMode<StoreCategoryBean> rt = new CommonListMode<StoreCategoryBean>(new StoreCategoryBean());
        // Rows are appended to whatever the adapter holds; a null result or null rows leaves the
        // list and goods pane unchanged.
        ApiManager.getInstance().getBusinessDocumentsNetApi(new DataCallback<CommonListMode<StoreCategoryBean>>(rt, null) {

            @Override
            public void onSuccess(CommonListMode<StoreCategoryBean> result, int paged) {
                if (result != null) {
                    ArrayList<StoreCategoryBean> list = result.getRows();
                    if (list != null) {

                        StoreGoodsListFragment.this.adapter.addAll(list);
                        if (adapter.getCount() > 0) {
                            // The first row becomes the selection and its goods are loaded,
                            // matching the restore path in afterViews.
                            selectedCategory = (StoreCategoryBean) adapter.getItem(0);
                            ((StoreCategoryAdapter) adapter).checkCategory(selectedCategory);
                            adapter.notifyDataSetChanged();
                            showGoodsList("", selectedCategory.getSearchKey(), selectedCategory.getSearchValue(), 0, selectedCategory.getCategoryName());
                        }
                    }
                }
            }
        }).getStoreCategoryList(token, storeId);
    }

    private void  showGoodsList(String key, String categoryKey, String categoryName, int type, String title) {
        // A new fragment on every call replaces the old one in content_frame, so no goods list
        // state carries over between categories or searches.
        GoodsListFragment storeGoodsCollection = new GoodsListFragment();
        Bundle args = new Bundle();
        // Key mapping: title goes under categoryName, while the categoryName parameter, which
        // callers fill with the category's search value, goes under categoryValue.
        args.putString("categoryName", title);
        args.putString("searchKey", key);
        args.putString("categoryKey", categoryKey);
        args.putString("categoryValue", categoryName);
        args.putInt("searchType", type);
        // The store id travels under the STALL_ID key, not STORE_ID.
        args.putString(ActivityExtraKey.STALL_ID.toString(), storeId);
        args.putInt(ActivityExtraKey.STORE_GOODS_LIST_TYPE.toString(), goodsListType);
        storeGoodsCollection.setArguments(args);
        replace(StoreResources.IdRes2.content_frame, storeGoodsCollection);
    }

    public StoreMerchBasicInfoBean checkMap(StoreMerchBasicInfoBean bean) {
        // Returns the bean already in the cart for this product id, so a reopened dialog shows
        // earlier SKU quantities; otherwise the fresh server bean is used.
        if (StringUtils2.MapNotNull(cartMap) && cartMap.containsKey(bean.getProductId())) {
            return cartMap.get(bean.getProductId());
        } else {
            return bean;
        }
    }

    /**
     * sku弹出框
     *
     * @param bean
     *
     */
    public void showSKUDialog(StoreMerchBasicInfoBean bean) {
        if (bean != null) {
            skuDialog = new MercherSkuDialog(this);
            // skuChange is deliberately empty on this path; only a confirmed choice updates the
            // cart.
            skuDialog.setOnChangeSkuListener(new MercherSkuDialog.SkuChangeListener() {
                @Override
                public void skuChange(MerchStock stock, MerchDetail detail) {

                }

                @Override
                public void skuChoose(MerchStock stock, MerchDetail detail) {
                    // The converted bean replaces any earlier entry for the same product id, so
                    // choosing again overwrites instead of adding to the old quantities.
                    StoreMerchBasicInfoBean bean = changeToStoreMainInfoBean(detail, stock);
                    cartMap.put(bean.getProductId(), bean);
                    updateBottomValue();
                }
            });
            StoreMerchBasicInfoBean temp = checkMap(bean);
            skuDialog.show(temp.getMerchDetail(), temp.getMerchStock(), true, 3);
        }
    }


    /**
     * 商品详情转换为购物车的结构，加入购物车使用
     *
     * @param info
     * @param stock
     * @return
     */
    public StoreMerchBasicInfoBean changeToStoreMainInfoBean(MerchDetail info, MerchStock stock) {
        // Builds a cart entry from dialog output; the serials carry each SKU's selectedNum that
        // the totals and document read later.
        StoreMerchBasicInfoBean bean = new StoreMerchBasicInfoBean();
        if (info != null) {
            bean.setImgURLs(info.getImgURLs());
            bean.setMerchName(info.getMerchName());
            // The merchandise id becomes the cart key; with a null detail the product id stays
            // unset.
            bean.setProductId(info.getMerchId());
            bean.setMinBuy(info.getMinBuy());
            bean.setProStatus(info.getProStatus());
            bean.setQuoteType(info.getQuoteType());
            bean.setUnit(info.getUnit());
            bean.setVerifyStatus(info.getVerifyStatus());
        }
        if (stock != null) {
            bean.setSerials(stock.getSerials());
            bean.setTotalNum(stock.getStock());
        }
        return bean;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // All three views share one action, and the totalNum check keeps it inert when nothing is
        // selected.
        if (id == StoreResources.IdRes2.store_bills_button || id == StoreResources.IdRes2.shopping_cart_button || id == StoreResources.IdRes2.total_goods_num) {
            //填写账单
            if (totalNum > 0) {
                toCommintBill();
            }
        }
    }

    public void toCommintBill() {
        //去提交单据页面

        if (!StringUtils2.MapNotNull(cartMap) || cartMap.size() <= 0) {
            return;
        }

        DocumentsGoodsEntity documentsGoodsEntity = new DocumentsGoodsEntity();

        List<GoodsEntity> goodsEntityList = new ArrayList<GoodsEntity>();

        Set<String> keys = cartMap.keySet();
        for (String key : keys) {
            //遍历每个选中的商品
            StoreMerchBasicInfoBean result = cartMap.get(key);

            GoodsEntity goods = new GoodsEntity();
            // Product ids must be numeric text here, because Long.valueOf throws
            // NumberFormatException otherwise.
            goods.setMerchId(Long.valueOf(result.getProductId()));
            goods.setMerchImage(result.getMerchImg());
            goods.setMerchName(result.getMerchName());


            List<GoodsSkuEntity> skuEntityList = new ArrayList<GoodsSkuEntity>();
            if (result.getSerials() != null && result.getSerials().size() > 0) {
                for (int i = 0; i < result.getSerials().size(); i++) {
                    //每个商品的每个sku
                    MerchSKU serial = result.getSerials().get(i);
                    // Only SKUs with a positive selected quantity go into the document.
                    if (serial.getSelectedNum() > 0) {//SKU有数量,才算是选择的商品，才能进行添加
                        //对sku信息进行封装
                        GoodsSkuEntity sku = new GoodsSkuEntity();
                        sku.setProductId(serial.getProductId());
                        sku.setMainAttr(serial.getMainAttr());
                        sku.setPrice(serial.getPrice());
                        sku.setSecondAttr(serial.getSecondAttr());
                        sku.setBuyNum(serial.getSelectedNum());
                        sku.setStockNum(serial.getStock());
                        skuEntityList.add(sku);
                    }
                }
            }
            // Goods whose SKUs all have zero quantity are left out entirely.
            if (skuEntityList.size() > 0) {
                goods.setProducts(skuEntityList);
                goodsEntityList.add(goods);
            }
        }


        // The amount is the one last computed by updateBottomValue and is not recomputed from the
        // rows built here.
        documentsGoodsEntity.setRows(goodsEntityList);

        //单据中的金额是需要实时统计的
        documentsGoodsEntity.setProductAmount(totalAmount);

        // Both values are strings; the document travels as JSON text in the extras passed to
        // startClass.
        HashMap<String, String> intentBundle = new HashMap<String, String>();
        intentBundle.put("document_type", "1");//单据类型
        intentBundle.put("document_info", JsonUtils.toJson(documentsGoodsEntity));//单据详情
        startClass(getString(StoreResources.ActivityIds.DocumentsConfirmActivity), intentBundle);
    }


    /**
     * 底部显示的价格以及数量 刷新
     */
    public void updateBottomValue() {
        //单据金额
        totalAmount = 0d;
        // Both totals restart from zero and are rebuilt from the whole map; SKUs at 12.5 x 2 and 3
        // x 4 give totalAmount 37.0 and totalNum 2.
        totalNum = 0L;

        if (cartMap != null && cartMap.size() > 0) {
            Set<String> keys = cartMap.keySet();
            for (String key : keys) {
                StoreMerchBasicInfoBean bean = cartMap.get(key);
                if (bean.getSerials() != null && bean.getSerials().size() > 0) {
                    for (int i = 0; i < bean.getSerials().size(); i++) {
                        MerchSKU sku = bean.getSerials().get(i);
                        if (sku.getSelectedNum() > 0) {
                            //刷新总的数量
                            totalNum += 1L;
                            //刷新总的金额
                            totalAmount = totalAmount + sku.getPrice() * sku.getSelectedNum();
                        }
                    }
                }
            }
        }

        // When the whole-number form formats as "0" the label is fixed to ¥0; otherwise the
        // StringUtils2.rahToStr form of the amount is shown.
        String priceStr = MoneyUtils.rahToIntStr(totalAmount);
        if ("0".equals(priceStr)) {
            totalPriceValue.setText("¥0");
        } else {
            totalPriceValue.setText("¥" + StringUtils2.rahToStr(totalAmount));
        }

        // An empty selection greys out and disables the bill button and hides the badge; otherwise
        // both show totalNum.
        if (totalNum == 0) {
            storeBillsButton.setBackgroundColor(Color.parseColor("#ECECEC"));
            storeBillsButton.setTextColor(Color.parseColor("#999999"));
            storeBillsButton.setText("无商品(0)");
            storeBillsButton.setClickable(false);
            totalGoodsNum.setVisibility(View.GONE);
        } else {
            storeBillsButton.setBackgroundColor(Color.parseColor("#FF8D00"));
            storeBillsButton.setTextColor(Color.parseColor("#ffffff"));
            storeBillsButton.setText("生成单据(" + totalNum + ")");
            storeBillsButton.setClickable(true);
            totalGoodsNum.setText(String.valueOf(totalNum));
            totalGoodsNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    /**
     * 获取地址信息
     *
     * @return
     */
    public ThreeLevelAddressInfo getLastAddress() {
        // Falls back to the default address when nothing is saved or the saved area has no
        // province id; the result is sent with the store-home detail request.
        ThreeLevelAddressInfo address = AppPreferences.getUserArea(getActivity());
        if (address == null || !StringUtils2.StringNotNull(address.getProvinceId())) {
            //如果获取不到地址，就使用默认地址
            return ThreeLevelAddressInfo.getDefalutAdd();
        }
        return address;
    }



    public void onEventMainThread(AddCartEvent event){
        int type = event.getType();
        Merchandises temp = event.getSelectItem();
        // Type 1 uses the cached store-home detail if present, else fetches it; every other type
        // fetches store goods details for the cart dialog.
        if(type == 1){
            //有缓存的详情时直接弹框，否则先请求详情
            if (StringUtils2.MapNotNull(storeProductDetailMap) && storeProductDetailMap.containsKey(temp.getMerchId())) {
                showStoreHomeSKUDialog(storeProductDetailMap.get(temp.getMerchId()));
            } else {
                getStoreHomeMearchDetail(temp.getMerchId());
            }
        }else{
            getMearchDetail(temp.getMerchId());
        }
    }

    /**
     * 获取门店商品详情并弹出sku选择框
     * @param merchId
     */
    public void getMearchDetail(String merchId){
        String token = getToken();
        // A non-null result goes straight into showSKUDialog, where quantities already in the cart
        // are restored.
        ApiManager.getInstance().getBusinessDocumentsNetApi(new DataCallback<StoreMerchBasicInfoBean>(new StoreMerchBasicInfoBean(), this) {

            @Override
            public void onSuccess(StoreMerchBasicInfoBean result, int paged) {
                if (result != null) {
                    showSKUDialog(result);
                }
            }
        }).getStoreGoodsDetails(token, merchId);
    }


    /**
     * 门店首页商品sku弹出框
     *
     * @param bean
     *
     */
    public void showStoreHomeSKUDialog(StoreProductDetailResultBean bean) {
        skuDialog = new MercherSkuDialog(this);
        // On this path changes are cached in storeProductDetailMap so the dialog reopens with
        // them, and a confirmed choice drops the cache entry; neither callback writes to cartMap
        // or the totals.
        skuDialog.setOnChangeSkuListener(new MercherSkuDialog.SkuChangeListener() {
            @Override
            public void skuChange(MerchStock stock, MerchDetail detail) {
                StoreProductDetailResultBean temp = new StoreProductDetailResultBean();
                temp.setProDetail(detail);
                temp.setSkuDetail(stock);
                storeProductDetailMap.put(detail.getProductId(), temp);
            }

            @Override
            public void skuChoose(MerchStock stock, MerchDetail detail) {
                if(StringUtils2.MapNotNull(storeProductDetailMap) && storeProductDetailMap.containsKey(detail.getProductId())){
                    storeProductDetailMap.remove(detail.getProductId());
                }
            }
        });
        // Shows the cached or fetched detail and stock pair as given.
        skuDialog.show(bean.getProDetail(), bean.getSkuDetail(), true, 1);
    }

    /**
     * 获取门店首页商品详情并弹出sku选择框
     * @param merchId
     */
    public void getStoreHomeMearchDetail(String merchId) {
        String token = getToken();
        ApiManager.getInstance().getStoreHomeNewApiImpl(new DataCallback<StoreProductDetailResultBean>(new StoreProductDetailResultBean(), this) {

            @Override
            public void onSuccess(StoreProductDetailResultBean result, int paged) {
                if (result != null) {
                    // initTopic and init(null) on the SKU detail run before the dialog is shown,
                    // and init is skipped when no SKU detail came back.
                    result.initTopic();
                    if (result.getSkuDetail() != null) {
                        result.getSkuDetail().init(null);
                    }
                    showStoreHomeSKUDialog(result);
                }
            }
        }).getStoreProductDetailInfo(token, merchId, getLastAddress());
    }

}
