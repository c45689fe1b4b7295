/*
 * Drives an inquiry home screen with a header image banner, a scrolling status ticker, a paged and
 * sortable list of inquiries, and a pop-up grid of categories. At start-up it binds views and
 * listeners, then fires four asynchronous requests through the service factory, each tagged with a
 * code from 1085 to 1088. The replies come back on the shared handler and are dispatched in
 * handleMessage by that code. Paging, sorting and category filtering all work through the shared
 * fields mPageIndex, mSortMode and categorySelectedId, which every later list request reads. A
 * fifth request (1089) checks whether an inquiry can be quoted before opening the quote screen.
 */
package com.valnonia.my;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.banner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valnonia.R;
import com.valnonia.entity.AnyItem;
import com.valnonia.core.bean.EnquiryHeadImage;
import com.valnonia.core.bean.EnquiryMainTypeInfo;
import com.valnonia.entity.EnquiryMainWheelEntity;
import com.valnonia.core.bean.InquiryMainEntity;
import com.valnonia.core.bean.InquiryMainEntityInfo;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.core.bean.market.SliderItems;
import com.valnonia.my.adapter.EnquiryMainListAdapter;
import com.valnonia.my.adapter.GridViewAdapter;
import com.valnonia.my.bean.EnquiryHeadImageInfo;
import com.valnonia.my.bean.EnquiryMainTypeInfoBuf;
import com.valnonia.my.bean.EnquiryMainWheelEntityInfo;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.utils.CommonUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.component.widgets.ScrollingTextView;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.widget.ShowBigImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener for the two entry buttons and the "latest" label, and as the
 * checked-change listener for the three sort/filter check boxes, so both callbacks switch on the
 * view id.
 */
public class EnquiryMainActivity extends AbstractFragmentActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private Context mContext;

    //网络请求类
    private HttpUtilsHelp helper;
    private LinearLayout mLlMyQuiry;
    private LinearLayout mLlQuiryNow;
    private CheckBox mBudget;
    private CheckBox mNumber;
    private CheckBox mTypes;

    //--------变量定义--------//
    //起始页码
    private final int STARTPAGE = 0;
    //分页load请求的页码
    private int mPageIndex = 0;
    //排序方式(如:1_asc,1_desc,2_asc,2_desc)
    private String mSortMode = "";

    //头部图片
    private ConvenientBanner mConvenientBanner;
    private ArrayList<SliderItems> urlImages;
    private List<AnyItem> items;
    //轮播文字
    private ScrollingTextView mMaintv;

    private ListView mMainListView;
    private PullToRefreshScrollView mMainPullView;


    //--------数据集定义--------//
    //获取数据集合
    private ArrayList<InquiryMainEntity> mDatas;
    //适配器
    private EnquiryMainListAdapter mAdapter;

    private TextView mMainLastestTv;
    /**
     * Number of category entries shown before "更多" in the collapsed two-row grid; not final, but
     * nothing here changes it.
     */
    private static int GridViewShowNum = 4;
    private ArrayList<EnquiryMainTypeInfo> mTypeNames = new ArrayList<EnquiryMainTypeInfo>();
    private String InquiryId;

    private View mShowType;

    private PopupWindow popupWindow;
    private MyGridView mGridView;

    //默认显示的两层的GridView的展示
    private int Level = 1;
    private ImageView mIvhideMore;
    //询价中状态
    private static final int ENQUIRYING = 0x000003;
    //列表总数量
    private int totalSize;
    //默认分类标签
    private String categorySelectedId = "all";

    //默认图片
    private final String DEFAULT_PICURL = "drawable://2130837696";

    /**
     * Views must be bound in initView before initEvent attaches listeners to them and starts the
     * first requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enquiry_main);
        initView();
        initEvent();
    }

    /**
     * Ends with showHeaderImages while urlImages is still empty, so the banner is not touched
     * until the 1085 reply arrives.
     */
    private void initView() {
        mContext = this;

        initActionBar("询价采购");

        initImages();

        mConvenientBanner = (ConvenientBanner) findViewById(R.id.banner);
        mMainLastestTv = (TextView) findViewById(R.id.main_lastest);
        mMaintv = (ScrollingTextView) findViewById(R.id.maintv);

        mLlMyQuiry = (LinearLayout) findViewById(R.id.main_myenquiry);
        mLlQuiryNow = (LinearLayout) findViewById(R.id.main_enquirynow);

        mBudget = (CheckBox) findViewById(R.id.main_budget);
        mNumber = (CheckBox) findViewById(R.id.main_num);
        mTypes = (CheckBox) findViewById(R.id.main_type);

        mMainPullView = (PullToRefreshScrollView) findViewById(R.id.main_PullView);
        mMainListView = (ListView) findViewById(R.id.main_listView);
        mShowType = findViewById(R.id.show_type);

        showHeaderImages();

    }

    /**
     * The adapter is built around the same mDatas list that later replies fill, so it must exist
     * before reqData can deliver results.
     */
    private void initEvent() {
        mDatas = new ArrayList<>();
        mAdapter = new EnquiryMainListAdapter(this, mDatas);
        mMainListView.setAdapter(mAdapter);
        helper = new HttpUtilsHelp(this);


        mLlMyQuiry.setOnClickListener(this);
        mLlQuiryNow.setOnClickListener(this);
        mBudget.setOnCheckedChangeListener(this);
        mNumber.setOnCheckedChangeListener(this);
        mTypes.setOnCheckedChangeListener(this);
        mMainLastestTv.setOnClickListener(this);

        //滑动事件
        mMainPullView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {

                // Pulling up advances one page and keeps the rows already loaded; pulling down
                // restarts at STARTPAGE and drops them, so the refill starts from an empty list.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    mPageIndex++;
                } else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    //数据从第一页开始,同时清空上次保存的加载的地数据
                    mPageIndex = STARTPAGE;
                    mDatas.clear();
                }
                // No dialog here, because the pull view shows its own progress; getList may still
                // refuse the request if the page is past totalSize.
                getList(false);
            }
        });

        reqData();

        // mGridView is only set once showPopWindow has run, so on first start-up this branch is
        // skipped.
        if (mGridView != null) {
            refreshTypesLayout(mTypeNames, mGridView);
        }

    }

    private void initImages() {
        urlImages = new ArrayList<SliderItems>();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_myenquiry:
                //判断是否未登录
                if (!isNeedLogin()) {
                    // Only reached when isNeedLogin() returns false; a missing user or token still
                    // sends the user to the login screen rather than their own inquiries.
                    if (UserHelper.user == null || UserHelper.user.getToken() == null)
                        startClass(getResources().getString(R.string.UserLoginActivity), null);
                    else
                        startClass(getResources().getString(R.string.MyInquiryActivity), null);
                }
                break;
            case R.id.main_enquirynow:
                if (UserHelper.user == null || UserHelper.user.getToken() == null) {
                    startClass(getResources().getString(R.string.UserLoginActivity), null);
                } else {
                    startClass(getResources().getString(R.string.InquiryPurchase), null);
                }
                break;
            // Reloads page 0 with empty sort and category arguments, but leaves mSortMode and
            // categorySelectedId as they were, so later paging reuses the stored values.
            case R.id.main_lastest:
                mPageIndex = STARTPAGE;
                showDialog();
                getEnquiryListData("", "");
                break;
        }
    }


    /**
     * Every reply closes the progress dialog first, whichever request it answers; a null result
     * also ends any pull refresh and shows a parse-error toast.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        closeDialog();
        Result result = (Result) msg.obj;
        if (result == null) {
            mMainPullView.onRefreshComplete();
            ToastUtils.toastShow(mContext, "数据解析返回异常");
            return;
        }
        switch (msg.what) {
            //头部图片
            case 1085:
                EnquiryHeadImageInfo info = (EnquiryHeadImageInfo) result.getData();
                ArrayList<EnquiryHeadImageInfo> totals = new ArrayList<>();
                if (info != null) {
                    ArrayList<EnquiryHeadImage> images = info.getArrays();
                    // Replaces the banner source and rebuilds it; a reply with an empty image
                    // array leaves the banner untouched (see showHeaderImages).
                    urlImages = transferImages(images);
                    showHeaderImages();
                }
                break;
            //滚动字幕
            case 1086:
                EnquiryMainWheelEntityInfo info2 = (EnquiryMainWheelEntityInfo) result.getData();
                if (info2 != null) {
                    createWheelText(info2.getArray());
                }
                break;
            //询价类型
            case 1087:
                if (result != null) {
                    EnquiryMainTypeInfoBuf buf = (EnquiryMainTypeInfoBuf) result.getData();
                    if (buf != null) {
                        // Refills the same list object instead of swapping it, so
                        // refreshTypesLayout sees the new names the next time the grid is built;
                        // the open grid is not redrawn here.
                        mTypeNames.clear();
                        mTypeNames.addAll(buf.getArray());
                    }
                }
                break;
            //询价获取列表
            case 1088:
                // Ends the pull animation on every list reply, including one with no data.
                mMainPullView.onRefreshComplete();
                InquiryMainEntityInfo info3 = (InquiryMainEntityInfo) result.getData();
                if (info3 != null) {
                    ArrayList<InquiryMainEntity> data = info3.getInqueries();
                    if (data != null) {
                        if (mDatas == null) {
                            mDatas = new ArrayList<>();
                        }
                        // Only a first-page reply updates totalSize and discards old rows; later
                        // pages are appended after the rows already held.
                        if (mPageIndex == 0) {
                            totalSize = info3.getTotalSize();
                            mDatas.clear();
                        }
                        //如果列表关联数据为真
                        if (data != null && data.size() > 0) {
                            mDatas.addAll(data);
                        }
                        mAdapter.changeDataUi(mDatas);
                    }
                }
                break;
            case 1089:
                // Status 1 opens the quote screen for the inquiry id saved by isCanInquiry; any
                // other status shows the server's error message.
                if (result.getStatus() == 1) {
                    HashMap<String, String> params1 = new HashMap<>();
                    params1.put("inquiryId", InquiryId);
                    startClass(getResources().getString(R.string.BusinessQuoteNew), params1);
                } else {
                    ToastUtils.toastShow(mContext, result.getErrorMsg());
                }
                break;
        }

    }

    //网络请求头部图片
    private void getHeaderImages() {
        ValnoniaServiceFactory.getInstance(mContext).getEnquiryHeadImages(1085, handler);
    }

    //网络请求滚动字幕信息
    private void getWheelText() {
        ValnoniaServiceFactory.getInstance(mContext).getEnquiryWheelText(1086, handler);
    }

    //网络请求询价类型
    private void getEnquiryType() {
        ValnoniaServiceFactory.getInstance(mContext).getEnquiryMainTypes(1087, handler);
    }

    //网络请求询价获取列表
    //扩展参数
    private void getEnquiryListData(String sort, String cid) {
        // Page size is fixed at 10; getList's end-of-data check assumes the same size.
        ValnoniaServiceFactory.getInstance(mContext).getInquiryMainList(1088, sort, ENQUIRYING, cid, mPageIndex, 10, handler);
    }

    //点击立即询价的请求,判断时候可以询价
    public void isCanInquiry(String id) {
        // Saves the id in a field because the 1089 reply carries only a status, and the id is
        // needed there to open the quote screen.
        if (!isNeedLogin()) {
            InquiryId = id;
            ValnoniaServiceFactory.getInstance(mContext).getIfCanEnquiry(1089, UserHelper.user.getToken(), InquiryId, handler);
        }
    }

    /**
     * Fires all four start-up requests at once behind a single dialog; whichever reply comes first
     * closes it.
     */
    private void reqData() {
        showDialog();
        getHeaderImages();
        getWheelText();
        getEnquiryType();
        getEnquiryListData(mSortMode, "");
    }

    public void showImageviewDiaLog(View v, String url) {
        ShowBigImage.show(this, v, url);
    }

    /**
     * The budget and quantity boxes map checked to ascending and unchecked to descending, then
     * restart at page 0 with a dialog. The type box opens or closes the category pop-up instead.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.main_budget:
                if (isChecked) {
                    mSortMode = "1_asc";
                } else {
                    mSortMode = "1_desc";
                }
                mPageIndex = 0;
                getList(true);
                break;
            case R.id.main_num:
                if (isChecked) {
                    mSortMode = "2_asc";
                } else {
                    mSortMode = "2_desc";
                }
                mPageIndex = 0;
                getList(true);
                break;
            case R.id.main_type:
                if (mIvhideMore != null)
                    mIvhideMore.setVisibility(View.GONE);
                if (isChecked) {
                    //弹出popupwindow
                    showPopWindow(mShowType);
                    // Level is set after showPopWindow, which assigns mGridView, so the refresh
                    // below runs on the new grid in two-row mode.
                    Level = 2;
                    if (mGridView != null)
                        refreshTypesLayout(mTypeNames, mGridView);

                    mTypes.setTextColor(getResources().getColor(R.color.color_yellow));

                } else {
                    // Closing also resets Level to 1, so the next opening starts collapsed again.
                    closePopWindow();
                    mTypes.setTextColor(getResources().getColor(R.color.common_font_d_black));
                }
                break;
        }
    }

    /**
     * Inflates a fresh layout on every call, so mGridView and mIvhideMore are replaced each time
     * the pop-up opens.
     */
    private void showPopWindow(View v) {
        View contentView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.main_loadmore, null, false);
        mIvhideMore = (ImageView) contentView.findViewById(R.id.hide_more);
        mIvhideMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Level = 1;
                if (mGridView != null)
                    refreshTypesLayout(mTypeNames, mGridView);

                // Unchecking the type box fires onCheckedChanged, which dismisses the pop-up
                // through closePopWindow.
                if (mTypes != null)
                    mTypes.setChecked(false);

                mIvhideMore.setVisibility(View.GONE);
            }
        });

        mGridView = (MyGridView) contentView.findViewById(R.id.main_my_group);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resets every grid child to normal style before the clicked cell is highlighted,
                // so only one cell looks selected.
                clearAllItemColor(mGridView);

                TextView item = (TextView) view;
                item.setTextColor(getResources().getColor(R.color.color_yellow));
                item.setBackgroundResource(R.drawable.round_corner_main_selected);
                //当点击到更多时
                if (item.getText().toString().equals("更多")) {
                    Level = 3;

                    refreshTypesLayout(mTypeNames, mGridView);
                    if (mIvhideMore != null) {
                        mIvhideMore.setVisibility(View.VISIBLE);
                    }
                } else if (item.getText().toString().equals("全部分类")) {
                    closePopWindow();
                    mPageIndex = 0;
                    categorySelectedId = "all";
                    getEnquiryListData(mSortMode, "");
                } else
                    //点击分类，拿到ID后按该分类从第一页请求列表
                    if (mTypeNames != null) {
                        for (EnquiryMainTypeInfo temp : mTypeNames) {
                            if (temp.getCategoryName().equals(item.getText().toString())) {
                                closePopWindow();
                                mPageIndex = 0;
                                categorySelectedId = temp.getCategoryId();
                                getEnquiryListData(mSortMode, temp.getCategoryId());
                            }
                        }
                    }
            }
        });

        // The final argument makes the pop-up focusable. Together with outside touch and a
        // background drawable, a tap outside dismisses it, and the dismiss listener then unchecks
        // the type box.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                if (mTypes != null)
                    mTypes.setChecked(false);

            }
        });

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(v);
    }

    /**
     * Always puts a synthetic "全部分类" entry first. In mode 2 with 6 categories the list has 7
     * entries; since 7 >= 4, the grid shows "全部分类", the first 3 categories and then "更多". With 2
     * categories there are 3 entries, fewer than 4, so all are shown and no "更多" is added.
     */
    private void refreshTypesLayout(ArrayList<EnquiryMainTypeInfo> types, MyGridView group) {
        ArrayList<EnquiryMainTypeInfo> newTotal = new ArrayList<>();
        //将全部分类加在第一个的位置
        newTotal.add(new EnquiryMainTypeInfo("all", "全部分类"));

        GridViewAdapter adapter;

        if (types != null) {
            newTotal.addAll(types);
            if (Level == 2) {
                ArrayList<EnquiryMainTypeInfo> itemNew1 = new ArrayList<>();
                if (newTotal.size() >= GridViewShowNum) {
                    for (int i = 0; i < GridViewShowNum; i++) {
                        itemNew1.add(newTotal.get(i));
                    }
                    itemNew1.add(new EnquiryMainTypeInfo("more", "更多"));
                } else {
                    itemNew1.addAll(newTotal);
                }

                adapter = new GridViewAdapter(this, itemNew1, categorySelectedId);
            } else {
                // In the full modes an extra "没有更多" entry is added only when the count divides
                // evenly by GridViewShowNum. With 7 categories the 8 entries become 9; with 6
                // categories the 7 entries stay as they are.
                if (newTotal.size() % GridViewShowNum == 0) {
                    newTotal.add(new EnquiryMainTypeInfo("nomore", "没有更多"));
                }
                adapter = new GridViewAdapter(this, newTotal, categorySelectedId);
            }
        } else {
            adapter = new GridViewAdapter(this, newTotal, categorySelectedId);
        }
        group.setAdapter(adapter);
    }

    //清空所有分类的颜色,全都设置成黑色
    private void clearAllItemColor(MyGridView group) {
        for (int i = 0; i < group.getCount(); i++) {
            TextView item = (TextView) group.getChildAt(i);
            item.setTextColor(getResources().getColor(R.color.black));
            item.setBackgroundResource(R.drawable.round_corner_main_normal);
        }
    }

    /**
     * Stops once the first row of the requested page would be past the total. With totalSize 25,
     * pages 0, 1 and 2 (offsets 0, 10, 20) are fetched, and page 3 (offset 30) shows the
     * no-more-data toast. With totalSize 20, page 2 gives 20 > 20, which is false, so it is still
     * requested.
     */
    private void getList(boolean isShowDialog) {
        if (isShowDialog)
            showDialog();
        if (mPageIndex * 10 > totalSize) {
            mMainPullView.onRefreshComplete();
            ToastUtils.toastShow(this, getString(R.string.toast_no_more_data));
            closeDialog();
        } else {
            //请求数据
            getEnquiryListData(mSortMode, "all".equals(categorySelectedId) ? "" : categorySelectedId);
            // Category names are fetched again on every list load, so the grid reflects the latest
            // reply.
            getEnquiryType();
        }
    }

    //将后台图片集合数据转换成我们要的数据结构
    private ArrayList<SliderItems> transferImages(ArrayList<EnquiryHeadImage> images) {
        ArrayList<SliderItems> slideItems = new ArrayList<>();
        if (images != null) {
            for (EnquiryHeadImage enquiryHeadImage : images) {
                SliderItems item = new SliderItems();
                item.setImgTitle("");
                item.setImgURL(enquiryHeadImage.getImageUrl());
                slideItems.add(item);
            }
        }
        return slideItems;
    }

    //载入滚动字幕数据,处理字符型,更换颜色
    private void createWheelText(ArrayList<EnquiryMainWheelEntity> datas) {
        if (datas != null) {
            for (EnquiryMainWheelEntity item : datas) {
                StringBuffer temp = new StringBuffer();

                temp.append(item.getInquiryNo() + "询价单 ");
                temp.append(getInquiryStatus(item.getInquiryStatus()) + " ");
                temp.append(showColorText(getInquiryResult(item.getQuoteStatus()) + ", "));

                mMaintv.append(showColorText(temp.toString()));
            }
        }
    }

    /**
     * Codes not listed, such as 1 or 2, fall to "未知状态".
     */
    private String getInquiryStatus(int status) {
        String temp;
        switch (status) {
            case 0:
                temp = "草稿";
                break;
            case 3:
                temp = "询价中";
                break;
            case 4:
                temp = "询价完成";
                break;
            case 5:
                temp = "流单";
                break;
            case 6:
                temp = "关闭";
                break;
            default:
                temp = "未知状态";
                break;
        }
        return temp;
    }

    /**
     * Only 1, 2 and 3 have labels; any other code shows "未知结果".
     */
    private String getInquiryResult(int status) {
        String temp;
        switch (status) {
            case 1:
                temp = "进行中";
                break;
            case 2:
                temp = "采纳";
                break;
            case 3:
                temp = "拒绝";
                break;
            default:
                temp = "未知结果";
                break;
        }

        return temp;
    }

    //将滚动字符中的状态文字变成黄色
    private SpannableStringBuilder showColorText(String text) {
        //需要变色的文字
        String[] statusArr = {"进行中", "采纳"};
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        for (int i = 0; i < statusArr.length; i++) {
            String target = statusArr[i];
            int fstart = text.indexOf(target);
            int fend = fstart + target.length();
            if (fstart != -1) {
                style.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.color_yellow)), fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        return style;

    }

    /**
     * Reuses the items list across calls. An empty urlImages skips setting pages and starting the
     * scroll, so the default image is not applied until some URLs arrive.
     */
    private void showHeaderImages() {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        if (urlImages != null && urlImages.size() == 0) {

        } else {
            for (SliderItems item : urlImages) {
                items.add(new AnyItem(CommonUtils.getImgURL(item.getImgURL())));
            }

            mConvenientBanner.setPages(items, null, R.drawable.enquiry_default);
            mConvenientBanner.startScroll();
        }
    }

    //关闭所有popupWindow
    private void closePopWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        Level = 1;
    }

    /**
     * Event 2001 reloads the list with empty sort and category plus the category names, behind a
     * dialog; the page index is not reset here.
     */
    public void onEventMainThread(Integer event) {
        switch (event) {
            case 2001:
                showDialog();
                getEnquiryListData("", "");
                getEnquiryType();
                break;
        }
    }


    /**
     * Stops the banner's auto-scroll while the screen is hidden; onResume restarts it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mConvenientBanner.stopScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mConvenientBanner.startScroll();
    }

}
