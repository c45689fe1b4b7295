/*
 * Shows the paged, sortable grid of goods that one coupon applies to, loaded from the server using
 * the coupon ID from the page's URL parameters. Each fetch goes through requestCouponMerchs, which
 * sends the shared sortType, sortOrder, page and keyword with a page size of 10. The reply comes
 * back through handleMessage under SEARCH_REQUEST_CODE, and handleSearchResponse either replaces
 * the list (page 1) or appends to it. The radio tabs, the price toggle, the keyboard search key
 * and pull-up loading each change those shared fields and then request again. isNowChecked mutes
 * the RadioGroup listener while the price toggle clears the tab selection.
 */
package com.valnonia.ui.marketingCoupon.CouponsResultActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.valnonia.R;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.marketingCoupon.MarketingCouponMerch;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.marketingCoupon.CouponsResultActivity.adapter.MerchandiseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 优惠券在不限商品下的适用商品列表
 */
public class CouponsResultAllTerraceActivity extends AbstractFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Passed to searchCouponMerchs and matched again in handleMessage, so the reply reaches
     * handleSearchResponse.
     */
    public static final int SEARCH_REQUEST_CODE = 100;//优惠券搜索请求码

    private LinearLayout ll_layout;
    private LinearLayout ll_search_result_head_attribute;
    private RadioGroup search_result_radiogroup;
    private RadioButton radio1;
    private RadioButton radio2;
    private RadioButton radio3;
    private RelativeLayout rl_store_list_price;
    private TextView tv_search_result_price;
    private ImageView iv_search_result_price;
    private TextView tv_full_subtract;
    private PullToRefreshGridView pull_grid_view;
    private ImageView iv_transparency;
    private ImageView search_left_iv;
    private LinearLayout search_good_tv;
    private EditText store_search_edit;
    private ImageView suosuo_nav_btn_guanbi;
    private TextView tv_search;
    private TextView tv_default_reward;
    /**
     * Stays null when the URL parameters lack "couponID"; requestCouponMerchs sends it as it is.
     */
    private String couponID;//优惠券ID
    private String couponDetail;//优惠券优惠详情

    /**
     * Flipped by each price press and set back to false by isSeat, so it also picks the arrow
     * drawn by whatseat.
     */
    private boolean isPriceAscending;//判断价格是升序还是降序

    /**
     * Data of the last reply with status 1; this may be null. Its getTotalSize and getCurrentPage
     * drive pull-up loading.
     */
    private MarketingCouponMerch couponResult;
    /**
     * Created only when a page-1 reply arrives, so it is null before that and pull-up loading just
     * stops the spinner.
     */
    private MerchandiseAdapter adapter;

    /**
     * Pairs sent to the server: default is ""/"0", radio2 is "4"/"", radio3 is ""/"2", and the
     * price toggle sends "2" or "3" with an empty order.
     */
    private String sortType = "";//排序类型
    private String sortOrder = "0";//排序规则
    /**
     * A page-1 reply replaces this with the reply's own list; later pages are appended to it.
     */
    private ArrayList<Merchandises> merchandises = new ArrayList<>();//适用商品列表数据
    /**
     * Only goToSearch sets this, and nothing clears it, so after the first keyword search every
     * reply also closes the search overlay.
     */
    private boolean isKeyWordSearch;//是否是关键字搜索 false表示不是，true表示是
    /**
     * True while the price toggle clears the tabs, so the clearCheck callback does not start
     * another request.
     */
    private boolean isNowChecked;//现在是否是点击事件，以便在其中设置RadioGroup中的选中，屏蔽掉事件监听

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons_result_all_terrace);
        // initView must run first because it reads couponID from the URL parameters, and the
        // request sends that value.
        initView();
        // A null keyword is sent as an empty string by requestCouponMerchs.
        requestCouponMerchs(true, 1, null);//优惠券搜索（1：默认是第一页）
        toggle_search_input(false);
    }

    /**
     * 初始化布局控件
     */
    public void initView() {
        ll_layout = (LinearLayout) findViewById(R.id.ll_layout);
        ll_search_result_head_attribute = (LinearLayout) findViewById(R.id.ll_search_result_head_attribute);
        search_result_radiogroup = (RadioGroup) findViewById(R.id.search_result_radiogroup);
        radio1 = (RadioButton) findViewById(R.id.radio1);
        radio2 = (RadioButton) findViewById(R.id.radio2);
        radio3 = (RadioButton) findViewById(R.id.radio3);
        rl_store_list_price = (RelativeLayout) findViewById(R.id.rl_store_list_price);
        tv_search_result_price = (TextView) findViewById(R.id.tv_search_result_price);
        iv_search_result_price = (ImageView) findViewById(R.id.iv_search_result_price);
        tv_full_subtract = (TextView) findViewById(R.id.tv_full_subtract);
        tv_default_reward = (TextView) findViewById(R.id.tv_default_reward);
        pull_grid_view = (PullToRefreshGridView) findViewById(R.id.pull_grid_view);
        //设置上拉事件监听
        pull_grid_view.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The mode is PULL_FROM_END only, so this listener handles pull-up only.
        pull_grid_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
            @Override()
            public void onRefresh(PullToRefreshBase<GridView> refreshView) {
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    //上拉加载本页面中的更多数据
                    if (couponResult == null) {
                        // No successful reply yet, so there is nothing to page; just stop the
                        // spinner.
                        pull_grid_view.onRefreshComplete();
                    } else if (adapter != null) {
                        int merchandiseSize = adapter.getCount();
                        int totalSize = couponResult.getTotalSize();
                        // Example: totalSize 25 with 20 items shown requests page currentPage + 1;
                        // once 25 are shown, the toast appears instead.
                        if (merchandiseSize >= totalSize) {
                            ToastUtils.toastShow(CouponsResultAllTerraceActivity.this, getResources().getString(R.string.toast_no_more_data));
                            pull_grid_view.onRefreshComplete();
                        } else {
                            // This asks for the page after the last one received. It keeps the
                            // current sortType and sortOrder and passes the text now in the box
                            // as the keyword.
                            String oKey = store_search_edit.getText().toString().trim();
                            requestCouponMerchs(true, couponResult.getCurrentPage() + 1, oKey);
                        }
                    } else {
                        // Data arrived but no adapter exists yet (the first page was empty), so
                        // just stop the spinner.
                        pull_grid_view.onRefreshComplete();
                    }
                }
            }
        });
        // Both keys are optional; a missing one leaves its field null.
        HashMap<String, String> urlParamMap = getUrlParam();//页面跳转参数
        if (urlParamMap != null) {
            if (urlParamMap.containsKey("couponID")) {
                couponID = urlParamMap.get("couponID");//获取商品中优惠券的优惠券ID
            }
            if (urlParamMap.containsKey("couponDetail")) {
                couponDetail = urlParamMap.get("couponDetail");//获取到优惠券的具体优惠信息内容
            }
        }
        if (couponDetail != null) {
            // The grey prefix and the orange coupon detail are joined into one styled line; the
            // line is hidden when there is no detail.
            SpannableBuilder builder = new SpannableBuilder();
            builder.AddColor("#666666", "以下商品支持");
            builder.AddColor("#FF6600", couponDetail);
            Spanned span = builder.ToSpannedText();
            tv_full_subtract.setText(span);
            tv_full_subtract.setVisibility(View.VISIBLE);
        } else {
            tv_full_subtract.setVisibility(View.GONE);
        }

        search_left_iv = (ImageView) findViewById(R.id.search_left_iv);//返回上级按钮控件
        search_good_tv = (LinearLayout) findViewById(R.id.search_good_tv);//搜索框布局
        store_search_edit = (EditText) findViewById(R.id.store_search_edit);//搜索框控件
        store_search_edit.setHint(getString(R.string.search_edit_hint_with_coupon));//适配 hint 文字
        suosuo_nav_btn_guanbi = (ImageView) findViewById(R.id.suosuo_nav_btn_guanbi);//清空搜索气泡按钮控件
        iv_transparency = (ImageView) findViewById(R.id.iv_transparency);//透明遮罩布局按钮
        tv_search = (TextView) findViewById(R.id.tv_search);//搜索按钮控件（取消按钮）
        //给控件注册事件
        store_search_edit.setOnClickListener(this);
        search_left_iv.setOnClickListener(this);
        pull_grid_view.setOnItemClickListener(this);
        iv_transparency.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        suosuo_nav_btn_guanbi.setOnClickListener(this);
        search_result_radiogroup.setOnCheckedChangeListener(this);
        rl_store_list_price.setOnClickListener(this);
        //监听输入法中的搜索键
        store_search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//表示这是软件盘中的搜索
                    String searchKey = store_search_edit.getText().toString().trim();
                    // Whitespace-only input trims to empty and only shows a toast, so no request
                    // is sent.
                    if ("".equals(searchKey)) {
                        ToastUtils.toastShow(CouponsResultAllTerraceActivity.this, getString(R.string.toast_input_keywords));
                    } else {
                        goToSearch(searchKey);//去搜索
                    }
                }
                // Returns false for every action, so the event is never marked consumed here.
                return false;
            }
        });
        //监听输入过程中的状态，以便修改对应的内容或显示
        store_search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the box, not s, and trims it, so text of only spaces keeps the clear
                // button hidden.
                String editContent = store_search_edit.getText().toString().trim();
                setColse(editContent);
            }
        });
    }

    /**
     * RadioGroup 的状态监听
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's current selection instead of checkedId; after clearCheck this is -1,
        // which matches no case.
        int id = group.getCheckedRadioButtonId();
        if (!isNowChecked) {
            String oKey = store_search_edit.getText().toString().trim();//非编辑状态下的（在同个列表页面下进行搜索）
            // Each tab resets the price control, sets its own sort pair and reloads from page 1
            // using the text in the box.
            switch (id) {
                case R.id.radio1:
                    isSeat();//重置价格排序布局
                    sortType = "";
                    sortOrder = "0";//恢复默认排序
                    requestCouponMerchs(true, 1, oKey);
                    break;
                case R.id.radio2:
                    isSeat();//重置价格排序布局
                    sortType = "4";//设置排序类型
                    sortOrder = "";
                    requestCouponMerchs(true, 1, oKey);
                    break;
                case R.id.radio3:
                    isSeat();//重置价格排序布局
                    sortType = "";//设置排序类型
                    sortOrder = "2";//设置排序规则
                    requestCouponMerchs(true, 1, oKey);
                    break;
            }
        }
    }

    /**
     * 控件的点击事件监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_left_iv:// 返回箭头按钮
                // Hides the keyboard before the activity finishes.
                toggle_search_input(false);
                store_search_edit.setCursorVisible(false);
                finish();
                break;
            case R.id.tv_search://取消键按钮
                // Same steps as the iv_transparency case: hide the cursor, mask and cancel label,
                // then hide the keyboard.
                store_search_edit.setCursorVisible(false);
                iv_transparency.setVisibility(View.GONE);
                tv_search.setVisibility(View.INVISIBLE);
                tv_search.setText("");
                toggle_search_input(false);
                break;
            case R.id.store_search_edit://搜索框
                store_search_edit.setCursorVisible(true);//EditText获得焦点
                // Search mode shows the see-through mask over the list and turns tv_search into a
                // cancel label.
                iv_transparency.setVisibility(View.VISIBLE);
                tv_search.setVisibility(View.VISIBLE);
                tv_search.setText("取消");
                toggle_search_input(true);
                break;
            case R.id.suosuo_nav_btn_guanbi://清除按钮监听点击，以便清除EditText
                store_search_edit.setCursorVisible(true);//EditText获得焦点
                // Emptying the text fires afterTextChanged, which hides this clear button again.
                store_search_edit.setText("");
                iv_transparency.setVisibility(View.VISIBLE);
                tv_search.setVisibility(View.VISIBLE);
                tv_search.setText("取消");
                toggle_search_input(true);
                break;
            case R.id.iv_transparency://透明布局按钮，方便点击取消搜索
                store_search_edit.setCursorVisible(false);//隐藏EditText光标
                iv_transparency.setVisibility(View.GONE);
                tv_search.setVisibility(View.INVISIBLE);
                tv_search.setText("");
                toggle_search_input(false);
                break;
            case R.id.rl_store_list_price://价格排序按钮
                // isPriceAscending starts false and isSeat resets it, so the first press shows the up
                // arrow, matching type "2". Each later press flips the arrow.
                isPriceAscending = !isPriceAscending;//改变价格排序的方向
                whatseat(isPriceAscending);
                // Must be set before cheakSeat, because clearCheck calls onCheckedChanged right
                // away. cheakSeat sets it back to false only when it actually clears the group.
                isNowChecked = true;
                cheakSeat();//判断RadioGroup是否选择，若有选择，则清除它的状态
                tv_search_result_price.setTextColor(getResources().getColor(R.color.action_bar));
                sortOrder = "";
                // Example: a first press after a tab (sortType "" or "4") gives "2" with the up
                // arrow; the next press gives "3" with the down arrow, then "2" again.
                if (sortType.equals("2")) {
                    sortType = "3";//在2和3之间切换价格排序类型
                } else {
                    sortType = "2";
                }
                String oKey = store_search_edit.getText().toString().trim();//非编辑状态下的（在同个列表页面下进行搜索）
                // A new sort always restarts at page 1 with the text now in the box.
                requestCouponMerchs(true, 1, oKey);
                break;
        }
    }


    /**
     * 通过判断是否升序，改变价格排序元素的状态
     *
     * @param seat
     */
    private void whatseat(boolean seat) {
        // true draws the up arrow and false the down arrow; isSeat draws the neutral one.
        if (seat) {
            iv_search_result_price.setImageResource(R.drawable.paixuzhishiup);
        } else {
            iv_search_result_price.setImageResource(R.drawable.paixuzhishibottom);
        }
    }

    /**
     * 判断RadioGroup是否选择，若有选择，则清除它的状态
     */
    private void cheakSeat() {
        // With no group or no buttons there is nothing to clear, so isNowChecked is not reset
        // here.
        if (search_result_radiogroup == null) {
            return;
        } else if (search_result_radiogroup.getChildCount() == 0) {
            return;
        } else {
            search_result_radiogroup.clearCheck();
            isNowChecked = false;
        }
    }

    /**
     * 重置价格排序元素的状态
     */
    private void isSeat() {
        // Called by every tab case, so the next price press starts again from ascending.
        iv_search_result_price.setImageResource(R.drawable.paixuzhishinone);
        tv_search_result_price.setTextColor(getResources().getColor(R.color.black));
        isPriceAscending = false;
    }

    /**
     * 判断EditText是否有字符，若有，则出现清除按钮
     *
     * @param search 输入框中的文本
     */
    public void setColse(String search) {
        // Expects non-null text; every caller passes the trimmed box content.
        if (search.length() == 0) {
            suosuo_nav_btn_guanbi.setVisibility(View.GONE);
        } else {
            suosuo_nav_btn_guanbi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 收键盘
     */
    private void hide_keyboard() {
        // Hides the keyboard using the search box's window token.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder binder = store_search_edit.getWindowToken();
        inputMethodManager.hideSoftInputFromWindow(binder, 0);
    }

    /**
     * 调出键盘
     */
    private void show_keyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even when it would not be shown by default.
        imm.showSoftInput(store_search_edit, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 弹出键盘
     *
     * @param flag
     */
    private void toggle_search_input(boolean flag) {
        if (flag) {
            //显示键盘
            show_keyboard();
        } else {
            //隐藏键盘
            hide_keyboard();
        }
    }

    /**
     * 去搜索（EditText获得搜索）
     *
     * @param searchKey 关键字
     */
    public void goToSearch(String searchKey) {
        // Callers already reject empty input; this guards direct calls.
        if (searchKey.length() == 0) {
            return;
        } else {
            isKeyWordSearch = true;//当这个字段被调用请求时，说明搜索框进行了关键字搜索，而不是在同个列表页面下进行搜索
            // Writes the keyword back into the box; this fires the text watcher, which shows the
            // clear button.
            store_search_edit.setText(searchKey);
            requestCouponMerchs(true, 1, searchKey);
        }
    }

    /**
     * 适用商品列表搜索
     *
     * @param showDialog 是否显示dialog
     * @param page       页码
     * @param keyword    搜索关键字
     */
    private void requestCouponMerchs(boolean showDialog, int page, String keyword) {
        if (showDialog) {
            // The dialog is closed in handleSearchResponse, whatever the status.
            showDialog();
        }
        // Page size is fixed at 10; the sort fields are read when the call is made, so change them
        // before calling.
        ApiClient.getInstance(this).searchCouponMerchs(SEARCH_REQUEST_CODE, (keyword == null) ? "" : keyword, couponID, page, 10, sortType, sortOrder, handler);
    }

    @Override
    public void handleMessage(Message msg) {
        // Only SEARCH_REQUEST_CODE is handled here; other codes are left to the base class.
        super.handleMessage(msg);
        switch (msg.what) {
            case SEARCH_REQUEST_CODE:
                //控制页签下的商品搜索
                handleSearchResponse((ApiResponse) msg.obj);
                break;
        }
    }

    /**
     * 适用商品列表用户搜索
     *
     * @param response 服务器返回
     */
    private void handleSearchResponse(ApiResponse response) {
        // The dialog and pull spinner stop first, on success and on error alike.
        closeDialog();
        pull_grid_view.onRefreshComplete();
        if (response.getStatus() == 1) {
            couponResult = (MarketingCouponMerch) response.getData();
            // An empty page, even a later page, hides the whole grid and shows the empty text;
            // couponResult keeps that reply.
            if (couponResult == null || couponResult.getMerchandises().size() <= 0) {
                showEmptyState(true);
            } else {
                showEmptyState(false);
                // Appending needs the adapter made by an earlier page-1 reply.
                if (couponResult.getCurrentPage() > 1) {//页码大于1时在已有数据后面追加数据
                    merchandises.addAll(couponResult.getMerchandises());
                    adapter.changeAdapterNotify(merchandises);
                } else {
                    // Page 1 (a new sort, keyword or first load) builds a new adapter over the
                    // reply's list.
                    merchandises = couponResult.getMerchandises();
                    adapter = new MerchandiseAdapter(this, merchandises);
                    pull_grid_view.setAdapter(adapter);
                }
            }
        } else {
            // On failure the grid is shown with whatever it held before.
            ToastUtils.toastShow(this, getResources().getString(R.string.updata_orderaddress_error2), R.drawable.tip_wrong_xhdip);
            showEmptyState(false);
        }
        // After any reply from a keyword search, leave search mode: hide the mask, hide the cancel
        // label and hide the keyboard.
        if (isKeyWordSearch) {
            iv_transparency.setVisibility(View.GONE);
            tv_search.setVisibility(View.INVISIBLE);
            tv_search.setText("");
            toggle_search_input(false);
        }
    }

    /**
     * 当适用商品列表页签中的具体商品被点击后，根据商品ID进入该商品详情
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the adapter from the clicked view rather than from the field of the same name.
        MerchandiseAdapter adapter = (MerchandiseAdapter) parent.getAdapter();
        Merchandises merchandise = adapter.getItem(position);
        if (merchandise != null) {//商品信息不为空的情况下进入页面
            String merchId = String.valueOf(merchandise.getMerchId());
            if (merchId != null) {
                // Opens the detail page with the item's merchId as its only parameter.
                startClass(R.string.MerchDetailActivity, getHashObj(new String[]{"merchId", merchId}));
            }
        }
    }

    /**
     * 控制空视图的显示或隐藏控制
     *
     * @param showEmpty
     */
    private void showEmptyState(boolean showEmpty) {
        // tv_default_reward is the text shown when no goods match; it and the grid are never
        // visible together.
        if (showEmpty) {
            pull_grid_view.setVisibility(View.GONE);
            tv_default_reward.setVisibility(View.VISIBLE);
        } else {
            pull_grid_view.setVisibility(View.VISIBLE);
            tv_default_reward.setVisibility(View.GONE);
        }
    }
}
