/*
 * Shows one stall's page: an optional header with the stall's picture, name, main business,
 * address and coupons, above a pull-to-refresh grid of its goods. onCreate reads the stall id from
 * the URL parameters and an optional category id from the intent, then always requests the goods,
 * and requests the header and coupons only when there is a stall id and no category id. Every
 * reply comes back through onDataSuccess or onDataFail, keyed by a request token (1014 header,
 * 1015 goods, 1061 coupons), which routes it to a parser that fills the views. Taps on coupons and
 * the pay button need a signed-in user and open the login screen otherwise; taps on goods open the
 * goods detail directly.
 */
package com.valnonia.my;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.entity.StallHeader;
import com.valnonia.core.bean.StallMainCouponInfo;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.http.help.MsgBean;
import com.valnonia.core.bean.StallMainGoodListData;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.my.adapter.StallMainGoodsAdapter;
import com.valnonia.utils.CommonUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.widget.MgetCoupon;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself listens to its scroll container, pay button and goods grid, so the three
 * callback methods below receive events from views wired up in initView.
 */
public class StallMainActivity extends AbstractFragmentActivity implements PullToRefreshBase.OnRefreshListener<ScrollView>, View.OnClickListener, AdapterView.OnItemClickListener {
    private PullToRefreshScrollView mContainerSv;
    private MyGridView mGoodsListGv;
    private StallMainGoodsAdapter mGoodsAdapter;
    /**
     * 分页请求的第一页
     */
    private static final int FIRST_PAGE = 0;
    /**
     * 当前请求的页码
     */
    private int currentPage = 1;
    /**
     * 商户ID
     */
    private String mStallId;
    /**
     * 商品种类ID
     */
    private String mCategoryId;
    /**
     * 流口商品列表请求LIST
     */
    private ArrayList<Merchandises> goodsList;
    /**
     * http请求管理类
     */
    private HttpUtilsHelp helper;
    private ImageView mtitleImge;
    private TextView mStallNameTv;
    private Button mPayUrlBtn;
    private TextView mMianBusinessTv;
    private TextView mStallLocationTv;
    private RelativeLayout mStallBg;
    /**
     * Coupon strip; it is only made visible and given items once a non-empty coupon list arrives.
     */
    private  MgetCoupon mhlistview;
    private  ArrayList<StallMainCouponInfo> couponinfos;
    /**
     * Built from the coupon reply in the same order as couponinfos, so a position tapped in the
     * strip indexes straight into it; null until coupons arrive.
     */
    private  List<AnyItem> items;
    /**
     * Stall detail from the last header reply; null until then, which onItemClick treats as an
     * empty main business.
     */
    private  StallHeader header;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stall_main_layout);
        initActionBar(getString(R.string.stall_main_title));
        // initView must run first: it reads the stall and category ids and creates helper, which
        // hideOrShowHead and getStallGoodsList both depend on.
        initView();
        // Each successful reply runs closeDialog in onDataSuccess.
        showDialog();
        hideOrShowHead();
        // Goods are requested for every stall page, with or without a category.
        getStallGoodsList();
    }

    /**
     * 判断是否需要显示商户信息以及控制图片显示
     */
    private void hideOrShowHead() {
        // Header, pay button and coupons apply to a whole stall only: a stall id of "42" with no
        // categoryId shows them and loads the detail, while any categoryId hides them and skips
        // both detail requests.
        if(TextUtils.isEmpty(mCategoryId) && !TextUtils.isEmpty(mStallId)){
            mPayUrlBtn.setVisibility(View.VISIBLE);
            mStallBg.setVisibility(View.VISIBLE);
            getStallDetail();
        }else{
            mPayUrlBtn.setVisibility(View.GONE);
            mStallBg.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // Missing ids become empty strings, so the TextUtils checks and the request parameters
        // never see null.
        mStallId = getUrlParam().get("id");
        if(mStallId == null){
            mStallId = "";
        }
        mCategoryId = getIntent().getStringExtra("categoryId");
        if(mCategoryId == null){
            mCategoryId = "";
        }
        mContainerSv = (PullToRefreshScrollView) findViewById(R.id.sv_stall_main);
        mContainerSv.setOnRefreshListener(this);
        mGoodsListGv = (MyGridView) findViewById(R.id.Gv_goods_list);
        goodsList = new ArrayList<Merchandises>();
        // The adapter starts with no data; goods replies fill it through changeUiData or addDatas.
        mGoodsAdapter = new StallMainGoodsAdapter(null, this);
        mGoodsListGv.setAdapter(mGoodsAdapter);
        mGoodsListGv.setOnItemClickListener(this);
        mtitleImge = (ImageView) findViewById(R.id.stall_image);
        mStallNameTv = (TextView) findViewById(R.id.tv_stall_name);
        mPayUrlBtn = (Button) findViewById(R.id.btn_go_pay);
        mMianBusinessTv = (TextView) findViewById(R.id.tv_stall_business);
        mStallLocationTv = (TextView) findViewById(R.id.tv_stall_location);
        mStallBg = (RelativeLayout) findViewById(R.id.ll_stall_bg);

        mhlistview = (MgetCoupon) findViewById(R.id.mcouponviewpager);
        // Coupon taps need a signed-in user; without one the login screen opens instead of the
        // coupon detail.
        mhlistview.setOnItemClickListener(new MgetCoupon.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(UserHelper.user == null){
                    startUserLoginActivity();
                }else{
                    // position comes from the coupon strip, whose items are this list, so it picks
                    // the same coupon.
                    int   iditem  = items.get(position).getLsitCoupon().getId();
                    startClass(R.string.CouponDes,getHashObj(new String[] { "id", iditem + "" }));
                }
            }
        });
        // Created before onCreate sends any request, since every request method goes through it.
        helper = new HttpUtilsHelp(this);
    }

    private void getStallDetail() {
        // Shows the loading dialog again; any successful reply closes it.
        showDialog();
        // Both requests go out together and their replies arrive separately under tokens 1014 and
        // 1061; nothing here depends on which comes first.
        helper.addStallHeader(mStallId, new DataRequestCallBack(1014)); //获得商家信息
        helper.showStallMainCoupon(mStallId,new DataRequestCallBack(1061));//获得商家优惠劵

    }
    /**
     * 获取商品列表请求
     * @param indexPage
     */
    private void getStallGoodsList(int indexPage) {
        // Requests page indexPage with 10 goods per page, sending the ids fixed in initView each
        // time.
        helper.getStallMainGoods("", mCategoryId, mStallId, indexPage, 10,
                new DataRequestCallBack(1015));
    }
    /**
     * 获取第一页商品列表请求
     */
    private void getStallGoodsList() {
        // The initial load asks for page FIRST_PAGE (0), while onRefresh asks for 1 or currentPage
        // + 1.
        helper.getStallMainGoods("", mCategoryId, mStallId, FIRST_PAGE, 10,
                new DataRequestCallBack(1015));
    }
    @Override
    protected void onDataSuccess(int token, Object object, String paramObject) {
        // Closes the loading dialog on every successful reply, whichever request it answers.
        closeDialog();
        super.onDataSuccess(token, object, paramObject);
        switch (token) {
            case 1014:
                onStallDetailResult(paramObject);
                break;
            case 1015:
                // Ends the pull-to-refresh animation whether or not the page had goods.
                mContainerSv.onRefreshComplete();
                onStallGoodsListResult(paramObject);
                break;
            case 1061:
                onShowCouponSucess(paramObject);
            default:
                break;
        }
    }

    private void onShowCouponSucess(String paramObject) {
        // A null bean, or a null or empty data list, leaves the strip unchanged.
        MsgBean<ArrayList<StallMainCouponInfo>> bean = JsonUtils.fromJson(paramObject,new TypeToken<MsgBean<ArrayList<StallMainCouponInfo>>>(){});
        if(bean != null){
            couponinfos = new ArrayList<StallMainCouponInfo>();
            couponinfos =bean.getData();
            int i = couponinfos == null ? 0 : couponinfos.size();
            if(couponinfos !=null && i != 0){
                items = new ArrayList<>();
                mhlistview.setVisibility(View.VISIBLE);
                mhlistview.setDotRadius(8);
                // Wraps each coupon in AnyItem so the strip can show it through its IShowItem
                // interface, keeping the reply's order.
                for(StallMainCouponInfo iteminfo : couponinfos){
                    items.add(new  AnyItem(iteminfo));
                }
                mhlistview.setItems(items);
            }
        }

    }

    private void onStallGoodsListResult(String paramObject) {
        // Replies with no bean, no data or an empty merchandise list change nothing, so pulling
        // past the last page keeps the goods already shown.
        MsgBean<StallMainGoodListData> bean = JsonUtils.fromJson(paramObject, new TypeToken<MsgBean<StallMainGoodListData>>(){

        });
        if (bean != null) {
            StallMainGoodListData data = bean.getData();
            if (data != null) {
                goodsList = data.getMerchandises();
                if(goodsList != null && goodsList.size() > 0){
                    // currentPage follows the page number the server reports, not the one
                    // requested, and is what the next pull from the end adds one to.
                    currentPage = data.getCurrentPage();
                    // Page 1 replaces the grid's goods; any other page is appended, e.g. a reply
                    // for page 3 adds its goods after those already shown.
                    if (currentPage == 1) {
                        mGoodsAdapter.changeUiData(goodsList);
                    } else {
                        mGoodsAdapter.addDatas(goodsList);
                    }
                }
            }
        }
    }

    private void onStallDetailResult(String paramObject) {
        closeDialog();
        MsgBean<StallHeader> bean = JsonUtils.fromJson(paramObject, new TypeToken<MsgBean<StallHeader>>() {
        });
        if (bean != null && bean.getData() != null) {
            header = bean.getData();
            // The header image shows the loading_picture drawable while it loads.
            DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
            // A reply whose data is null is handled like a missing reply.
            ImageLoader.getInstance().displayImage(CommonUtils.getImgURL(header.getImage()), mtitleImge, options);
            mStallNameTv.setText(header.getName());
            // Name and address are kept for the pay screen's extras.
            mAccountName = header.getName();
            mAccountAddr = header.getAddress();
            mMianBusinessTv.setText(String.format(getString(R.string.home_mainBusiness), header.getMainBusiness()));
            mStallLocationTv.setText(header.getAddress());
            // The pay button only gets its listener once the detail has loaded, so taps before
            // that do nothing.
            mPayUrlBtn.setOnClickListener(this);
        }else{
            // A missing bean or null data shows the busy toast instead of filling the header.
            ToastUtils.toastShow(this, R.string.toast_http_busy);
        }
    }

    @Override
    protected void onDataFail(int token) {
        // Coupon failures (1061) fall to default and show no message.
        super.onDataFail(token);
        switch (token) {
            case 1014:
                ToastUtils.toastShow(this, "商户信息获取失败");
                break;
            case 1015:
                // Stops the refresh animation so a failed page does not leave the container in its
                // refreshing state.
                mContainerSv.onRefreshComplete();
                ToastUtils.toastShow(this, "商品列表获取失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pulling from the end asks for the page after the last one the server reported, e.g.
        // currentPage 2 gives 3; any other pull asks for page 1, whose reply replaces the grid.
        int pageIndex = 1;
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            pageIndex = currentPage + 1;
        } else {
            pageIndex = 1;
        }
        getStallGoodsList(pageIndex);
    }
    /**
     * Filled from the stall detail reply and empty until then.
     */
    private String  mAccountName = "";
    private String  mAccountAddr = "";
    @Override
    public void onClick(View v) {
       switch (v.getId()) {
           case R.id.btn_go_pay:
              // Paying needs a signed-in user; the stall id, name and address go to the pay screen
              // as extras.
              if(UserHelper.user == null){
                  startUserLoginActivity();
              }else{
                  startClass(R.string.PayForAccountActivity, getHashObj(new String[]{"stallId",mStallId, "account_name", mAccountName,"account_addr",mAccountAddr}));
              }
               break;

           default:
               break;
       }
    }

    /**
     * Returns the app's version name and version code joined by a dot, e.g. name 2.1 and code 15
     * give "2.1.15"; returns null when the package lookup throws NameNotFoundException.
     */
    public String getVersionCode()
    {
        String version = null;
        try
        {
            // 获取packagemanager的实例
            PackageManager packageManager = this.getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            version = packInfo.versionName + "." + packInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return version;

    }
   
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Goods taps need no login; the detail screen gets the goods id, the stall's main business
        // (empty if the header has not loaded) and the topic ids.
        Merchandises goodsInfo = mGoodsAdapter.getItem(position);
        if(goodsInfo != null){
            Log.i("stallmain===", String.valueOf(goodsInfo.getTopicIds()));
        startClass(R.string.MerchDetailActivity,
                getHashObj(new String[] { 
                "id", goodsInfo.getMerchId(), 
                "main_shop", header == null ? "" :header.getMainBusiness(), 
                "topicId", goodsInfo.getTopicIds() }));
        }
    }
    /**
     * Adapts one coupon to the strip's IShowItem contract; the strip reads the coupon through
     * getLsitCoupon and always gets an empty title.
     */
    public  class AnyItem implements MgetCoupon.IShowItem {
        private  StallMainCouponInfo couponinfo;

        public AnyItem(StallMainCouponInfo item) {
            this.couponinfo = item;
        }

        @Override
        public StallMainCouponInfo getLsitCoupon() {
            return couponinfo;
        }

        @Override public String getTitle() {
            return "";
        }
    }


}
