/*
 * Shows one cloud exhibition: a banner, shortcut icons, a row of label tabs driven by a ViewPager,
 * and a dialog where the user picks labels to follow. onCreate sends two requests, and every reply
 * comes back through handleMessage, keyed by the request code passed to ApiClient. The 1129 reply
 * only decides whether the "更多" link appears. The 3109 reply supplies the title, exhibition id,
 * labels and followed label ids; these build the tabs, may open the follow dialog and trigger the
 * 3113 banner request. A successful 3111 follow submission reloads 3109 so the tabs pick up the
 * new follows.
 */
package com.valnonia.ui.home.zallyun;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viewpagerindicator.TabPageIndicator;
import com.valnonia.R;
import com.valnonia.component.banner.BannerPageAdapter;
import com.valnonia.component.banner.ConvenientBanner;
import com.valnonia.component.widgets.GridViewNoMove;
import com.valnonia.component.widgets.NoScrollViewPager;
import com.valnonia.component.widgets.scrolllayout.CanScrollVerticallyDelegate;
import com.valnonia.component.widgets.scrolllayout.ScrollableLayout;
import com.valnonia.core.bean.AdItem;
import com.valnonia.core.bean.AdsData;
import com.valnonia.core.bean.zallyun.LabelList;
import com.valnonia.core.bean.zallyun.LabelListBuf;
import com.valnonia.core.bean.zallyun.YunInfoList;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.utils.DensityUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 展讯页面
 */
public class ExhibitionActivity extends AbstractFragmentActivity implements View.OnClickListener, BannerPageAdapter.OnBannerClickListener<AdItem> {

    private TabPageIndicator tabIndicator;
    private ViewPager viewPager;
    /**
     * 标签和viewPager的适配器
     */
    private ExhibitionTabAdapter tabAdapter;

    /**
     * 标签
     */
    private ArrayList<LabelList> labelList;

    /**
     * 保存用户勾选了哪些标签
     */
    private ArrayList<LabelList> checkedLabels = new ArrayList<>();

    /**
     * 关注对话框中可供勾选的全部标签
     */
    private ArrayList<LabelList> attentionLabels;
    /**
     * Holds the most recently created follow dialog; showAttentionDialog replaces it on every
     * call, and the 3111 reply handler dismisses it.
     */
    private Dialog attentionDialog;

    /**
     * 保存tabPageIndicator下面的Tab
     */
    private ArrayList<ExhibitionTab> tabItems = new ArrayList<>();
    private ImageView backImage;/**返回键*/
    private TextView titleText;
    private TextView moreText;
    private ScrollableLayout scrollLayout;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private ConvenientBanner banner;
    /** 当前页面加载出来的用户标签 */
    private ArrayList<Long> userLabelIds;  //标签
    private List<AdItem> adItems;
    /**
     * Starts as the "activeId" URL parameter and is replaced by the exhibition id from each 3109
     * reply. It is sent with the label request, copied into every tab, submitted with followed
     * labels and passed on by the yun_mianfeiling shortcut.
     */
    String activeId = "";
    private ArrayList<Long> exhibitionIds;
    private int currentTab = 0;

    /**
     * Last 3109 payload; it is null until that reply arrives, so the yun_qiangyouhui shortcut does
     * nothing before then.
     */
    private LabelListBuf labelData;

    private NoScrollViewPager noScrollPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition);
        // The URL parameter must be read before loadIndicators, so the label request carries the
        // caller's exhibition id.
        readUrlParams();
        // Views are bound before any request goes out because handleMessage writes into them.
        initViews();
        loadYunInfo();
        loadIndicators();
    }

    /**
     * 用户是否第一次进入展会
     *
     */
    public void getAttentionSP() {
        // Any value other than 1 opens the follow dialog. Only the dialog's commit button stores
        // 1, so closing it with the other button lets it open again on the next visit.
        int isfrist = AppPreferences.getIntValue(ExhibitionActivity.this, "isfrist");
        if (1 != isfrist) {
            // The callback is empty; the dialog's own button handlers do the work.
            showAttentionDialog(ExhibitionActivity.this, new DialogListeners.ConfirmListener() {
                @Override
                public void sure(boolean confirm, String content) {
                }
            });
        }
    }

    private void readUrlParams() {
        HashMap<String, String> hashParams = getUrlParam();
        // Without an activeId parameter the field stays "" until the label reply supplies one.
        if (hashParams.containsKey("activeId")) {
            activeId = hashParams.get("activeId");
        }
    }

    private void loadYunInfo() {
        // Request code 1129 with list type 0, page 1 and page size 10, the same arguments the
        // exhibition list page uses for its first ongoing page. Only the totals in the reply are
        // used here.
        ApiClient.getInstance(this).getYunInfo(1129, 0, 1, 10, handler);
    }

    private void initViews() {
        tabIndicator = (TabPageIndicator) findViewById(R.id.yun_indicator);

        scrollLayout = (ScrollableLayout) findViewById(R.id.scrollable_layout);
        scrollLayout.setDraggableView(tabIndicator);

        banner = (ConvenientBanner) findViewById(R.id.yun_banner);
        backImage = (ImageView) findViewById(R.id.btnTopLeftImg);
        titleText = (TextView) findViewById(R.id.txtTopTitleCenterName);
        moreText = (TextView) findViewById(R.id.bar_right_view);
        titleText.setText("云展会");
        moreText.setText("更多");
        // The link stays hidden until the 1129 reply reports more than one exhibition in total.
        moreText.setVisibility(View.GONE);

        ImageView yaoyiyao = (ImageView) findViewById(R.id.yun_yaoyiyao);
        ImageView xunjia = (ImageView) findViewById(R.id.yun_xunjia);
        ImageView mianfeiling = (ImageView) findViewById(R.id.yun_mianfeiling);
        ImageView qiangyouhui = (ImageView) findViewById(R.id.yun_qiangyouhui);
        ImageView mingpianjia = (ImageView) findViewById(R.id.yun_mingpianjia);

        yaoyiyao.setOnClickListener(this);
        xunjia.setOnClickListener(this);
        mianfeiling.setOnClickListener(this);
        qiangyouhui.setOnClickListener(this);
        mingpianjia.setOnClickListener(this);
        moreText.setOnClickListener(this);
        backImage.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabItems = new ArrayList<ExhibitionTab>();
    }

    /**
     * 通过GroupCode获取banner图
     *
     * @param postId
     * @param adverCode activity广告的代号
     */
    private void loadAdByGroup(int postId, String adverCode) {
        // The reply returns under the code passed in, 3113, and handleMessage routes it to
        // handleAds.
        ApiClient.getInstance(this).getAdYunZhanHuiByGroupCode(postId, adverCode, handler);
    }

    /**
     * 标签列表
     *
     * @param recommendLabelIds
     */
    private void setupLabelTabs(ArrayList<Long> recommendLabelIds) {
        // labelList is null when the 3109 reply carried no label list. In that case the pager is
        // disabled and no tabs are built.
        if (labelList != null) {  //标签列表
            // Vertical scroll decisions for the layout are passed to the adapter for whichever
            // page the pager currently shows.
            scrollLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
                @Override
                public boolean canScrollVertically(int direction) {
                    return tabAdapter.canScrollVertically(viewPager.getCurrentItem(), direction);
                }
            });
            viewPager.setEnabled(true);
            //添加推荐的标签
            LabelList labelListBundle = new LabelList();
            labelListBundle.setLabelName("推荐");
            // Joins the followed label ids through ArrayList.toString with the brackets stripped,
            // so [3, 7] becomes "3, 7" (comma plus space); a null list gives "".
            labelListBundle.setLabelId(recommendLabelIds != null ? recommendLabelIds.toString().replace("[", "").replace("]", "") : "");
            // Inserting at 0 and then at 1 shifts each server label two places right, so server
            // label k becomes tab k + 2.
            labelList.add(0, labelListBundle);
            //添加"我的定制"标签
            LabelList labelListDZ = new LabelList();
            labelListDZ.setLabelName("我的定制");
            labelListDZ.setLabelId("");
            labelList.add(1, labelListDZ);

            // Only the first label reply builds pages. A reload after a successful follow finds
            // tabAdapter already set, so the existing pages and the list the adapter was given
            // stay in use.
            if (tabAdapter == null) {
                tabItems.clear();
                for (int i = 0; i < labelList.size(); i++) {
                    addLabelTab(i, tabItems, labelList.get(i).getLabelId(), labelList.get(i).getLabelName());
                }
                tabAdapter = new ExhibitionTabAdapter(getSupportFragmentManager(), labelList, tabItems);
                viewPager.setAdapter(tabAdapter);
                tabIndicator.setViewPager(viewPager);
                tabIndicator.setVisibility(View.VISIBLE);
            }

            // Refreshes the "推荐" tab's ids on every reply, including reloads where pages are not
            // rebuilt. tabItems always holds at least the two fixed tabs, so index 0 exists.
            tabItems.get(0).stepPrices = labelList.get(0).getLabelId();

            tabIndicator.setCurrentItem(0);   //一进来先在"推荐"
            //关注按钮
            TabPageIndicator.TabView dingzhi = tabIndicator.getTabView(1);
            if (dingzhi != null) {
                dingzhi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tabIndicator.setCurrentItem(1);
                        showAttentionDialog(ExhibitionActivity.this, new DialogListeners.ConfirmListener() {
                            @Override
                            public void sure(boolean confirm, String content) {

                            }
                        });
                    }
                });
            }
        } else {
            viewPager.setEnabled(false);  //viewPager不可滚动
        }
    }

    /**
     * 添加一个标签页
     *
     * @param position
     * @param tabItems    标签页的集合
     * @param pramGoodsId id
     * @param serialNet   标签名
     */
    private void addLabelTab(int position, ArrayList<ExhibitionTab> tabItems, String pramGoodsId, String serialNet) {
        ExhibitionTab tabItem = new ExhibitionTab();
        Bundle pramBundle = new Bundle();
        // Each tab copies the current activeId, which is why the 3109 handler updates activeId
        // before calling setupLabelTabs.
        tabItem.stepPrices = pramGoodsId;
        tabItem.serialNets = serialNet;
        tabItem.attrMap = activeId;
        LogUtil.d("aaa", serialNet, pramGoodsId);
        // Appending in order keeps tabItems index-aligned with labelList; the adapter receives
        // both lists together.
        tabItems.add(tabItem);
    }

    private void loadIndicators() {
        // This is also called after a successful follow submission to refresh the tabs and the
        // followed ids.
        ApiClient.getInstance(this).getAllIndicatorS(3109, handler, activeId, AppPreferences.getToken(this));
        // The first-entry check runs once the label reply has arrived, so the dialog has labels.
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every reply, whatever its code, closes the loading dialog first.
        closeDialog();
        switch (msg.what) {
            case 1129: //获取展会信息
                ApiResponse apiMyGroup = (ApiResponse) msg.obj;
                handleYunInfo(apiMyGroup);
                break;
            case 3109://标签
                ApiResponse apiMyGroup1 = (ApiResponse) msg.obj;
                if (apiMyGroup1 != null) {
                    labelData = (LabelListBuf) apiMyGroup1.getData();
                    if (labelData != null) {
                        titleText.setText(labelData.getExhibitionTitle());
                        // Overwritten before setupLabelTabs, so new tabs and later submissions use
                        // the server's exhibition id instead of the URL value.
                        activeId = String.valueOf(labelData.getExhibitionId());
                        labelList = labelData.getLabelList();//标签列表
                        // The copy is taken before setupLabelTabs inserts the two fixed tabs into
                        // labelList, so the dialog grid shows only server labels.
                        attentionLabels = new ArrayList<>();
                        if (labelList != null) {
                            for (int j = 0; j < labelList.size(); j++) {
                                attentionLabels.add(labelList.get(j));
                            }
                        }
                        userLabelIds = labelData.getUserLabels();
                        LogUtil.d("aaa", "用户关注的：", userLabelIds == null ? "空" : userLabelIds.size());
                        // The followed ids double as the ids of the "推荐" tab.
                        setupLabelTabs(userLabelIds);
                        getAttentionSP();  //用户是否第一次进入展会

                        // No banner request is made when the reply names no advert code.
                        if(labelData.getAdvertCode()!=null){
                            loadAdByGroup(3113, labelData.getAdvertCode());
                        }


                    }

                }
                break;
            case 3113:
                ApiResponse carousel = (ApiResponse) msg.obj;  //banner
                handleAds(carousel);
                break;
            case 3111://提交关注
                ApiResponse apiMyGroup2 = (ApiResponse) msg.obj;
                // Status 1 means success: the dialog closes, the event is logged and the labels
                // reload. On failure the dialog stays open.
                if (apiMyGroup2 != null && 1 == apiMyGroup2.getStatus()) {
                    attentionDialog.dismiss();
                    AnalyticsHelper.onEventKeyClick("cloud_follow", this, null, "success");

                    loadIndicators();
                }
                // Cleared on success and failure alike; each commit click rebuilds it from the
                // checkbox states anyway.
                checkedLabels.clear();
                break;
        }
    }

    private void handleYunInfo(ApiResponse apiYunMyGroup) {
        if (apiYunMyGroup != null && 1 == apiYunMyGroup.getStatus()) {
            YunInfoList infoList = (YunInfoList) apiYunMyGroup.getData();
            if (infoList != null) {
                int onging = infoList.getOngoingExSize();
                int history = infoList.getHistoryExSize();
                int allInfo = onging + history;
                // With 1 ongoing and 0 past the sum is 1 and the link stays hidden; with 1 and 1
                // it is 2 and the link shows. Later replies never hide it again.
                if (allInfo > 1) {
                    moreText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    static private class ViewHolder {
        CheckBox checkBox;
    }

    /**
     * Grid adapter over attentionLabels. The commit button reads each LabelList's checked flag
     * rather than the CheckBox itself.
     */
    private class LabelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count is 0 until the label reply has filled attentionLabels.
            return attentionLabels == null ? 0 : attentionLabels.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Rows are inflated once and reused, with their ViewHolder stored as the view tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(ExhibitionActivity.this, R.layout.item_getattention_layout, null);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.mrb_attention);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final LabelList label = attentionLabels.get(position);
            holder.checkBox.setText(label.getLabelName());
            // Pre-checks followed labels by comparing the label id string with each followed id as
            // text, so label "12" matches 12L. The model flag is set too, so a commit without
            // touching that row still submits it.
            if (userLabelIds != null && userLabelIds.size() > 0) {
                for (int i = 0; i < userLabelIds.size(); i++) {
                    if (TextUtils.equals(label.getLabelId(), userLabelIds.get(i) + "")) {
                        holder.checkBox.setChecked(true);
                        label.setChecked(true);
                    }
                }
            }
            // Toggles write straight into the label model, which is the state the commit button
            // collects.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    label.setChecked(isChecked);
                }
            });
            return convertView;
        }
    }

    /**
     * 默认在第一次进入展会之后
     */
    public void showAttentionDialog(final Context mContext, final DialogListeners.ConfirmListener mCallback) {
        // A new dialog and adapter are created on each call, so the grid shows attentionLabels as
        // they are at that moment.
        attentionDialog = new Dialog(mContext);
        final LabelAdapter attentionAdapter = new LabelAdapter();
        attentionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        attentionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        attentionDialog.setContentView(R.layout.dialog_attenrion_layout);
        attentionDialog.show();
        GridViewNoMove attention_grid = (GridViewNoMove) attentionDialog.findViewById(R.id.mgrid_conttention);
        final TextView have_look = (TextView) attentionDialog.findViewById(R.id.tv_haveLook);
        final TextView commit = (TextView) attentionDialog.findViewById(R.id.tv_commint);
        // The buffer outlives single clicks, so it is emptied at the start of each commit.
        final StringBuffer checkedIds = new StringBuffer();
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedLabels.clear();
                checkedIds.delete(0, checkedIds.length());
                // The selection is rebuilt from the model flags on every click.
                if (attentionLabels != null && attentionLabels.size() != 0) {
                    for (int i = 0; i < attentionLabels.size(); i++) {
                        if (attentionLabels.get(i).isChecked()) {
                            checkedLabels.add(attentionLabels.get(i));
                        }
                    }
                }
                if (checkedLabels == null || checkedLabels.size() == 0) {
                    ToastUtils.toastShow(ExhibitionActivity.this, "请选择类别");
                } else {//提交
                    // Between 1 and 5 labels may be submitted. With six checked, a toast is shown,
                    // nothing is sent and the dialog stays open.
                    if (checkedLabels.size() > 5) {
                        ToastUtils.toastShow(ExhibitionActivity.this, "最多只能关注5个");
                    } else {
                        // Ids "4" and "9" produce "4,9" with no trailing comma.
                        for (int i = 0; i < checkedLabels.size(); i++) {
                            checkedIds.append(checkedLabels.get(i).getLabelId());
                            if (i < checkedLabels.size() - 1)
                                checkedIds.append(",");
                        }
                        String token = "";
                        // A null token is sent as "".
                        if (AppPreferences.getToken(ExhibitionActivity.this) != null) {
                            token = AppPreferences.getToken(ExhibitionActivity.this);
                        } else {
                            token = "";
                        }
                        LogUtil.d("plg error", checkedIds.toString());
                        // The 3111 reply is handled in handleMessage, which dismisses the dialog
                        // and reloads the labels.
                        ApiClient.getInstance(ExhibitionActivity.this).sendCheckedAttention(3111, activeId, checkedIds.toString(), token, handler);
                        // The callback runs right away, before the server replies.
                        mCallback.sure(true, "");
                        attentionDialog.dismiss();
                    }
                }
                // Runs on every commit click, even when validation rejected the selection. After
                // any commit press the dialog no longer opens automatically on entry.
                AppPreferences.setIntValue(ExhibitionActivity.this, "isfrist", 1);
            }
        });
        have_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog and returns to the "推荐" tab without setting the first-entry
                // flag.
                attentionDialog.dismiss();
                tabIndicator.setCurrentItem(0);
            }
        });
        attention_grid.setAdapter(attentionAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTopLeftImg:
                finish();
                break;
            case R.id.bar_right_view:
                startClass(getResources().getString(R.string.ExhibitionInfoActivity), null);
                break;
            case R.id.yun_yaoyiyao:
                startClass(getResources().getString(R.string.TestSensorActivity), null);
                break;
            case R.id.yun_xunjia:
                startClass(getResources().getString(R.string.InquiryPurchase), null);
                break;
            case R.id.yun_mianfeiling:
                // Does nothing while activeId is null or empty; otherwise activeId is passed on as
                // a parameter.
                if ((activeId != null && !"".equals(activeId))) {
                    startClass(getResources().getString(R.string.GetFreeActivity), getHashObj(new String[]{"activeId", activeId}));
                }
                break;
            case R.id.yun_qiangyouhui:
                if (labelData != null) {
                    // Opens the favorable URL from the label reply.
                    startClass(labelData.getFavorableUrl(), null);
                }
                break;
            case R.id.yun_mingpianjia:
                startClass(getResources().getString(R.string.InviteFriendsActivity), null);
                break;
        }
    }

    private void handleAds(ApiResponse data) {
        if (isHttpRequestOk(data)) {
            AdsData ads = (AdsData) data.getData();
            // A null AdsData is treated as no ads, which hides the banner.
            showBanner(ads != null ? ads.getAds() : null);
        }
    }

    private void showBanner(List<AdItem> listAds) {
        this.adItems = listAds;
        if (adItems != null && !adItems.isEmpty()) {
            banner.setVisibility(View.VISIBLE);
            // The scroll range of the layout is 390dp while the banner shows and 240dp without it,
            // converted to pixels by DensityUtils.
            scrollLayout.setMaxScrollY(DensityUtils.dip2px(this, 390));

            // Passing this registers onBannerClick for page taps.
            banner.setPages(listAds, this,0);
            banner.startScroll();

        } else {
            banner.setVisibility(View.GONE);
            scrollLayout.setMaxScrollY(DensityUtils.dip2px(this, 240));
        }
    }

    @Override
    public void onBannerClick(AdItem ad, int position) {
        if (ad != null) {
            // Null ads are ignored; otherwise the ad's link URL is opened through startClass.
            startClass(ad.getLinkUrl(), null);
        }
    }
}
