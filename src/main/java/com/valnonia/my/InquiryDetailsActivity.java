/*
 * Shows one inquiry with the quotes made on it, or one quote with its inquiry, chosen by the
 * "type" URL parameter, and lets the user accept or refuse quotes. onCreate reads the parameters,
 * builds the list with its header, sets the pull modes and fires the requests for that mode. Each
 * request carries a numeric token, and onDataSuccess routes the reply by that token to a parser
 * that fills the header and the adapter. The detail and list flags make the shared loading dialog
 * close only when both inquiry-mode replies are in. Accept and refuse send feedback with the Quote
 * attached, so the reply handler can update that same object.
 */
package com.valnonia.my;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.http.help.MsgBean;
import com.valnonia.my.adapter.QuoteInQuiryAdapter;
import com.valnonia.core.bean.InquiryAndQuoteDetail;
import com.valnonia.core.bean.InquiryDetail;
import com.valnonia.core.bean.Quote;
import com.valnonia.core.bean.QuoteList;
import com.valnonia.my.bean.Reson;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.utils.Utils;
import com.valnonia.component.widgets.CustomDialog;
import com.valnonia.widget.DialogFactory;
import com.valnonia.widget.ShowBigImage;

import java.util.ArrayList;
import java.util.HashMap;

public class InquiryDetailsActivity extends AbstractFragmentActivity implements View.OnClickListener {

    private TextView mDayTv, mQuoteCountTv1, mQuoteCountTv2;
    private ImageView mAudit;
    /**
     * Sent as the page size with every quote-list request, so each pull-up asks for up to 10 more
     * quotes.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * "0" selects inquiry mode, with mId an inquiry id; any other value, including a missing
     * parameter, is quote mode, with mId a quote id.
     */
    private String mDetailType;
    private String mId;
    private PullToRefreshListView mInquiryDetailListView;
    private ImageView mProductImg;

    private TextView mProductTitle, mProductSecondTitle, mProductNum, mTimeRemaining, mTimeRemainingTv,
            mQuoteCount, mShowDetail;

    private QuoteInQuiryAdapter mQuoteAdapter;
    /**
     * Set only from the server's currentPage when a reply holds quotes. A pull-up asks for this
     * value plus one, and 0 makes the adapter replace its data instead of appending.
     */
    private int mCurrentPage = 0;

    /**
     * Together with isRequstingList, this keeps the loading dialog open until both the detail and
     * the quote list have answered.
     */
    private boolean isRequstingDetail = false;
    private boolean isRequstingList = false;

    /**
     * This list is the one the adapter is built with. parseQuoteListByInquiry later points the
     * field at each reply's list.
     */
    private ArrayList<Quote> mQuoteList = new ArrayList<Quote>();

    /**
     * Number of quotes shown in the header. It comes from the list's totalSize in inquiry mode and
     * from the parsed quote count in quote mode.
     */
    private int mTotalSize = 0;
    /**
     * Last loaded inquiry; until a detail reply arrives it is null, and the show-detail tap does
     * nothing.
     */
    private InquiryDetail mInquiryDetail = null;

    /**
     * 大图
     */
    private String mUrl = "";

    /**
     * Row buttons in the quote adapter call back here. Both actions stop on a null quote or when
     * isNeedLogin reports that login is required.
     */
    QuoteInQuiryAdapter.ClickCallback mCallback = new QuoteInQuiryAdapter.ClickCallback() {

        @Override
        public void refused(Quote quote) {
            if (quote == null)
                return;
            if (isNeedLogin())
                return;
            showRefusedDialog(quote);
        }

        @Override
        public void accept(Quote quote) {
            if (quote == null)
                return;
            if (isNeedLogin())
                return;
            showDialog();
            HttpUtilsHelp httpHelp = new HttpUtilsHelp(getApplicationContext());
            String uid = UserHelper.user.getToken();
            // Feedback code "2" with no reason. The quote is attached to the callback so
            // parseAccept can change that exact object.
            httpHelp.quoteFeedBack(uid, quote.getId(), "2", mId, "", new DataRequestCallBack(
                    1001004, quote));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindData must run before bindView, because it creates the adapter that bindView attaches
        // and it sets mDetailType, which the mode and request steps read.
        setContentView(R.layout.inquiry_details_layout);
        bindData();
        bindView();
        bindEvents();
        showOrHideViewByDetailType();
        // Opened before the requests. closeDialog(token) dismisses it once the replies have come
        // back.
        showDialog();
        reqDispatch();

    }

    /**
     * Inquiry mode allows pulling from both ends, the bottom one loading more pages. Quote mode
     * shows a single quote, so only pull-down refresh is offered and the count text is cleared
     * until the detail arrives.
     */
    private void showOrHideViewByDetailType() {
        if ("0".equals(mDetailType)) {
            mInquiryDetailListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            mQuoteCount.setText("");
            mInquiryDetailListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * Inquiry mode starts two requests at once, the detail (1001001) and the first quote page
     * (1001002). Quote mode needs only one (1001006), because that reply holds both the inquiry
     * and the quote.
     */
    private void reqDispatch() {
        if ("0".equals(mDetailType)) {
            reqInquiryDetailByInquiry(mId);
            reqQuoteListByInquiry(mId, mCurrentPage);
        } else {
            reqInquiryDetailByQuote(mId);
        }
    }

    private void bindData() {
        HashMap<String, String> paramsMap = getUrlParam();
        mId = paramsMap.get("id");
        mDetailType = paramsMap.get("type");
        // Passed to the adapter as 1 in inquiry mode and 0 in quote mode. The title bar text
        // follows the same choice.
        int mApplyType = 0;
        if ("0".equals(mDetailType)) {
            mApplyType = 1;
            initActionBar(getString(R.string.enquiry_des));
        } else {
            initActionBar(getString(R.string.quote_des));
        }
        mQuoteAdapter = new QuoteInQuiryAdapter(mQuoteList, this, mCallback, mApplyType);

    }

    private void bindView() {
        mInquiryDetailListView = (PullToRefreshListView) findViewById(R.id.inquiry_detail_list);
        mInquiryDetailListView.setOnRefreshListener(new MListViewOnRefreshListener());
        LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The product summary is a list header, so it scrolls with the quotes and is counted by
        // the ListView as an extra row.
        View headView = vi.inflate(R.layout.inquiry_details_header, null);
        mProductImg = (ImageView) headView.findViewById(R.id.productImg);

        mProductTitle = (TextView) headView.findViewById(R.id.productTitle);
        mProductSecondTitle = (TextView) headView.findViewById(R.id.productSecondTitle);
        mProductNum = (TextView) headView.findViewById(R.id.productNum);
        mTimeRemaining = (TextView) headView.findViewById(R.id.timeRemaining);
        mTimeRemainingTv = (TextView) headView.findViewById(R.id.timeRemainingTv);
        mDayTv = (TextView) headView.findViewById(R.id.day);
        mQuoteCount = (TextView) headView.findViewById(R.id.quoteCount);
        mAudit = (ImageView) headView.findViewById(R.id.isAudit);
        mShowDetail = (TextView) headView.findViewById(R.id.showDetail);

        mQuoteCountTv1 = (TextView) headView.findViewById(R.id.quoteCountTv1);
        mQuoteCountTv2 = (TextView) headView.findViewById(R.id.quoteCountTv2);

        ListView realListView = mInquiryDetailListView.getRefreshableView();
        // The header is added before setAdapter, the order that older ListView versions require
        // for header views.
        realListView.addHeaderView(headView);
        realListView.setAdapter(mQuoteAdapter);
    }

    private void bindEvents() {
        mShowDetail.setOnClickListener(this);
        mProductImg.setOnClickListener(this);
    }

    /**
     * 根据询价id获取询价信息
     */
    private void reqInquiryDetailByInquiry(String inquiryId) {
        // If login is needed, no request is sent and isRequstingDetail stays false.
        if (isNeedLogin()) {
            return;
        }
        // Cleared again in closeDialog when a 1001001 reply or failure arrives.
        isRequstingDetail = true;
        HttpUtilsHelp httpHelp = new HttpUtilsHelp(this);
        String uid = UserHelper.user.getToken();
        httpHelp.queryInquiryDetail(uid, inquiryId, new DataRequestCallBack(
                1001001));
    }

    /**
     * 根据询价id获取询价信息
     */
    private void reqInquiryDetailInQuote(String inquiryId) {
        // Unlike reqInquiryDetailByInquiry, this sets no flag, so its reply closes the dialog
        // unless an inquiry-mode request is still pending.
        if (isNeedLogin()) {
            return;
        }
        HttpUtilsHelp httpHelp = new HttpUtilsHelp(this);
        String uid = UserHelper.user.getToken();
        // Token 1001007 makes the reply open the detail popup instead of refilling the header.
        httpHelp.queryInquiryDetail(uid, inquiryId, new DataRequestCallBack(
                1001007));
    }

    /**
     * 根据询价id获取报价列表
     */
    private void reqQuoteListByInquiry(String inquiryId, int currentPage) {
        if (isNeedLogin()) {
            return;
        }
        // Cleared in closeDialog when a 1001002 reply or failure arrives.
        isRequstingList = true;
        // Page numbers and size go to the server as decimal strings; for example page 2 with size
        // 10 is sent as "2" and "10".
        String pageSize = PAGE_SIZE + "";
        String current = currentPage + "";
        String uid = UserHelper.user.getToken();
        reqOfferList(uid, inquiryId, current, pageSize);

    }

    /**
     * 根据报价id获取询价信息
     */
    private void reqInquiryDetailByQuote(String quoteId) {
        if (isNeedLogin()) {
            return;
        }
        HttpUtilsHelp httpHelp = new HttpUtilsHelp(this);
        String uid = UserHelper.user.getToken();
        // The 1001006 reply carries both the inquiry and the quote identified by mId.
        httpHelp.queryInquiryDetailByQuoteId(uid, quoteId, new DataRequestCallBack(
                1001006));

    }

    private void reqOfferList(String uid, String id, String currentPage, String pageSize) {
        HttpUtilsHelp httpHelp = new HttpUtilsHelp(this);
        httpHelp.queryQuoteListByInquiryId(uid, id, currentPage, pageSize,
                new DataRequestCallBack(1001002));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.productImg:
                // mUrl holds whichever product image showHeadImg last displayed.
                ShowBigImage.show(this, mProductImg, mUrl);
                break;
            case R.id.showDetail:
                // Does nothing until an inquiry detail has loaded.
                if (mInquiryDetail != null) {
                    showDialog();
                    reqInquiryDetailInQuote(mInquiryDetail.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDataSuccess(int token, Object object, String paramObject) {
        super.onDataSuccess(token, object, paramObject);
        // Tokens 1001001, 1001002, 1001006 and 1001007 are parsed from the JSON text in
        // paramObject. For 1001003 and 1001004, object is the Quote that was attached when the
        // feedback request was sent.
        switch (token) {
            case 1001001:
                parseDetailByInquiry(paramObject);
                break;
            case 1001002:
                parseQuoteListByInquiry(paramObject);
                break;

            case 1001003:
                parseRefused(object);
                break;

            case 1001004:
                parseAccept(object);
                break;
            case 1001006:
                parseDetailByQuote(paramObject);
                break;
            case 1001007:
                requestInquiryDetailInQuote(paramObject);
                break;

        }
        // Runs for every token, so each finished request can clear its flag and maybe close the
        // dialog.
        closeDialog(token);
    }

    /**
     * 获取报价中的询价信息
     *
     * @param paramObject
     */
    private void requestInquiryDetailInQuote(String paramObject) {
        // Closes the dialog directly; the closeDialog(token) call in onDataSuccess that follows
        // finds no flag to clear for 1001007.
        closeDialog();
        MsgBean<InquiryDetail> data = JsonUtils.fromJson(paramObject,
                new TypeToken<MsgBean<InquiryDetail>>() {
                });
        if (data != null) {
            InquiryDetail inquiryDetail = data.getData();
            if (inquiryDetail != null) {
                ShowInquiryDecDialog.showInquiryDec(InquiryDetailsActivity.this, inquiryDetail);
            }
        }
    }

    /**
     * 解析根据报价id获取的询价详情
     *
     * @param paramObject
     */
    private void parseDetailByQuote(String paramObject) {
        // Stops the pull-down spinner first, so it ends even when the reply cannot be parsed.
        mInquiryDetailListView.onRefreshComplete();
        MsgBean<InquiryAndQuoteDetail> data = JsonUtils
                .fromJson(paramObject, new TypeToken<MsgBean<InquiryAndQuoteDetail>>() {
                });
        if (data != null) {
            InquiryAndQuoteDetail detail = data.getData();
            if (detail != null) {
                // The plain assignment shows that InquiryAndQuoteDetail is an InquiryDetail, so
                // the same header code and show-detail button work in quote mode.
                InquiryDetail inquiryDetail = detail;
                mInquiryDetail = detail;
                if (inquiryDetail != null) {
                    showDetail(inquiryDetail);
                    // The quote count arrives as a string; a missing, empty or non-numeric one
                    // counts as no quotes.
                    mTotalSize = StringUtils2.stringToInt(inquiryDetail.getQuoteCount());
                }
                // The single quote replaces the adapter's rows. When the reply has no quote, the
                // earlier rows stay on screen.
                Quote quote = detail.getQuote();
                ArrayList<Quote> mList = new ArrayList<Quote>();
                if (quote != null) {
                    mList.add(quote);
                }
                if (mList != null && mList.size() > 0) {
                    refreshData(mList);
                }
                // Runs even without a quote, so the header count always matches the newly parsed
                // mTotalSize.
                fillData();
            }
        }
    }

    private void parseAccept(Object object) {
        if (object != null && object instanceof Quote) {
            Quote refuedQuote = (Quote) object;
            // Marks the attached quote "2" and passes its id with "3" to the adapter's
            // updateQuoteListState.
            refuedQuote.setStatus("2");
            mQuoteAdapter.updateQuoteListState(refuedQuote.getId(), "3");
        }

    }

    private void parseRefused(Object object) {
        if (object != null && object instanceof Quote) {
            Quote refuedQuote = (Quote) object;
            refuedQuote.setStatus("3");
            // Changing the attached quote's status changes the adapter's row only if that row
            // holds this same object; notifyDataSetChanged then redraws it.
            mQuoteAdapter.notifyDataSetChanged();
        }

    }

    private void parseQuoteListByInquiry(String paramObject) {
        // Ends the pull animation whether or not the reply parses.
        mInquiryDetailListView.onRefreshComplete();
        MsgBean<QuoteList> data = JsonUtils.fromJson(paramObject,
                new TypeToken<MsgBean<QuoteList>>() {
                });
        QuoteList quoteListBean = data != null ? data.getData() : null;

        if (quoteListBean != null) {
            // Takes the reply's list and total even when the list is empty.
            mQuoteList = quoteListBean.getQuoteList();
            mTotalSize = quoteListBean.getTotalSize();
        }

        // An empty page leaves mCurrentPage unchanged, so the next pull-up asks for the same page
        // again; for example, at page 1 an empty reply keeps it at 1 and the next pull-up requests
        // 2.
        if (quoteListBean != null && mQuoteList.size() > 0) {
            mCurrentPage = quoteListBean.getCurrentPage();
            refreshOrAddData(mQuoteList);
        }
        fillData();
    }

    /**
     * The inquiry-mode header fill. It does not call fillData, because the count comes from the
     * list reply.
     */
    private void parseDetailByInquiry(String paramObjects) {
        MsgBean<InquiryDetail> data = JsonUtils.fromJson(paramObjects,
                new TypeToken<MsgBean<InquiryDetail>>() {
                });
        if (data != null) {
            InquiryDetail inquiryDetail = data.getData();
            mInquiryDetail = inquiryDetail;
            if (inquiryDetail != null) {
                showDetail(inquiryDetail);
            }
        }
    }

    /**
     * Uses the page number from the reply: page 0 replaces the rows, any other page is appended;
     * for example page 0 and then page 1 give 10 rows plus the second page.
     */
    private void refreshOrAddData(ArrayList<Quote> quoteList) {
        if (mCurrentPage == 0) {// 当前页
            mQuoteAdapter.changeDataUi(quoteList);
        } else {
            mQuoteAdapter.addDatas(quoteList);
        }

    }

    private void refreshData(ArrayList<Quote> quoteList) {
        mQuoteAdapter.changeDataUi(quoteList);
    }

    private void fillData() {
        // A total of 0 or less swaps the count line for the no-quote text and hides the count and
        // its trailing label.
        if (mTotalSize > 0) {
            mQuoteCountTv1.setVisibility(View.VISIBLE);
            mQuoteCountTv2.setVisibility(View.VISIBLE);
            mQuoteCount.setVisibility(View.VISIBLE);
            mQuoteCount.setText(mTotalSize + "");
        } else {
            mQuoteCountTv1.setText(getResources().getString(R.string.no_quote));
            mQuoteCountTv2.setVisibility(View.GONE);
            mQuoteCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDataFail(int token) {
        super.onDataFail(token);
        mInquiryDetailListView.onRefreshComplete();
        closeDialog(token);
    }

    // 是否关闭对话框
    private void closeDialog(int token) {
        // Only the two inquiry-mode tokens have flags. Any other token closes the dialog right
        // away unless one of those requests is still running.
        if (token == 1001001) {
            isRequstingDetail = false;
        } else if (token == 1001002) {
            isRequstingList = false;
        }

        if (isNeedToCloseDialog()) {
            closeDialog();
        }
    }

    // 详情和报价列表是否都已经请求完毕
    private boolean isNeedToCloseDialog() {
        // True only when neither the detail request nor the list request is pending.
        return !isRequstingDetail && !isRequstingList;
    }

    private void showDetail(InquiryDetail inquiryDetail) {
        mProductTitle.setText(inquiryDetail.getProductName());
        if (TextUtils.isEmpty(inquiryDetail.getProductDesc())) {
            mProductSecondTitle.setText(getResources().getString(R.string.no_detail));
        } else {
            mProductSecondTitle.setText(inquiryDetail.getProductDesc());
        }
        // 单位

        String productCount = inquiryDetail.getProductCount() == null ? "" :
                inquiryDetail
                        .getProductCount();
        // A null count or unit counts as blank, so "5" with unit "kg" shows "5kg", and a missing
        // unit shows just "5".
        String unit = inquiryDetail.getUnit() == null ? "" : inquiryDetail.getUnit();
        String buyNum = productCount + unit;
        mProductNum.setText(buyNum);
        // Statuses 4, 5 and 6 show the finished text and hide the remaining-days labels.
        if (inquiryDetail.getStatus() == 4 || inquiryDetail.getStatus() == 5 ||
                inquiryDetail.getStatus() == 6) {
            mTimeRemaining.setText(getResources().getString(R.string.had_finish));
            mTimeRemainingTv.setVisibility(View.GONE);
            mDayTv.setVisibility(View.GONE);
        } else {
            String remaining = inquiryDetail.getRemDays();// 剩余天数
            int remainDay = 0;
            // Anything that cannot be parsed, such as null or "abc", leaves remainDay at 0.
            try {
                remainDay = Integer.valueOf(remaining);
            } catch (Exception e) {
            }
            // Negative values are clamped, so "-3" is shown as 0.
            if (remainDay < 0) {
                remainDay = 0;
            }

            mTimeRemaining.setText(remainDay + "");
            mTimeRemainingTv.setVisibility(View.VISIBLE);
            mDayTv.setVisibility(View.VISIBLE);
        }

        showHeadImg(inquiryDetail);

        // The audit badge is hidden only for apply status "0"; any other value, including null,
        // shows it.
        if ("0".equals(inquiryDetail.getApplyStatus())) {
            mAudit.setVisibility(View.GONE);
        } else {
            mAudit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the first non-empty of the three image URLs and remembers it for the enlarged view. If
     * all three are empty, the image and mUrl keep whatever they held before.
     */
    private void showHeadImg(InquiryDetail inquiryDetail) {
        if (!TextUtils.isEmpty(inquiryDetail.getProductImageUrl1())) {
            Utils.showImage(inquiryDetail.getProductImageUrl1(), mProductImg);
            mUrl = inquiryDetail.getProductImageUrl1();
        } else if (!TextUtils.isEmpty(inquiryDetail.getProductImageUrl2())) {
            Utils.showImage(inquiryDetail.getProductImageUrl2(), mProductImg);
            mUrl = inquiryDetail.getProductImageUrl2();
        } else if (!TextUtils.isEmpty(inquiryDetail.getProductImageUrl3())) {
            Utils.showImage(inquiryDetail.getProductImageUrl3(), mProductImg);
            mUrl = inquiryDetail.getProductImageUrl3();
        }
    }

    /**
     * Holds the current refuse-reason dialog so the confirm handler can dismiss it after sending.
     */
    CustomDialog editDialog = null;

    /**
     * 填写拒绝理由
     */
    public void showRefusedDialog(final Quote quote) {
        final ArrayList<Reson> resions = getRefusedResionList();

        DialogFactory dialogFactory = new DialogFactory();
        editDialog = dialogFactory.CreateDialog(this, resions, getResources().getString(
                R.string.choose_refuse_reson), getResources().getString(R.string.ok),
                new DialogFactory.ConfirmInterface() {
                    @Override
                    public void confirmDialog(int type) {
                        ArrayList<Reson> resions = getRefusedResionList();
                        // The confirmed value is used as an index into a new copy of the four-item
                        // reason list, so it must be 0 to 3.
                        String reson = resions.get(type).getName();
                        // With a blank reason the user gets a toast and the dialog stays open for
                        // another choice.
                        if (TextUtils.isEmpty(reson)) {
                            ToastUtils.toastShow(getApplicationContext(), getResources()
                                    .getString(R.string.reson));
                            return;
                        }
                        if (isNeedLogin()) {
                            return;
                        }
                        showDialog();
                        HttpUtilsHelp httpHelp = new HttpUtilsHelp(getApplicationContext());
                        String uid = UserHelper.user.getToken();
                        // Feedback code "3" with the chosen reason text. The quote rides along to
                        // parseRefused through token 1001003.
                        httpHelp.quoteFeedBack(uid, quote.getId(), "3", mId, reson,
                                new DataRequestCallBack(1001003,
                                        quote));
                        // Dismissed only after the request is sent; the early returns above leave
                        // it open.
                        if (editDialog != null) {
                            editDialog.dismiss();
                        }

                    }
                });

        if (editDialog != null && editDialog.isShowing()) {
            editDialog.dismiss();
        }
        editDialog.show();
    }

    /**
     * Builds the four fixed reasons from string resources, with types 0 to 3 matching their
     * positions and the first marked as current.
     */
    private ArrayList<Reson> getRefusedResionList() {
        ArrayList<Reson> resions = new ArrayList<Reson>();
        Reson reson0 = new Reson();
        reson0.setType(0);
        reson0.setCurrent(true);
        reson0.setName(getResources().getString(R.string.reson0));
        resions.add(reson0);
        Reson reson1 = new Reson();
        reson1.setType(1);
        reson1.setCurrent(false);
        reson1.setName(getResources().getString(R.string.reson1));
        resions.add(reson1);
        Reson reson2 = new Reson();
        reson2.setType(2);
        reson2.setCurrent(false);
        reson2.setName(getResources().getString(R.string.reson2));
        resions.add(reson2);
        Reson reson3 = new Reson();
        reson3.setType(3);
        reson3.setCurrent(false);
        reson3.setName(getResources().getString(R.string.reson3));
        resions.add(reson3);
        return resions;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the detail popup held by ShowInquiryDecDialog so it does not outlive this
        // activity.
        ShowInquiryDecDialog.realse();
    }

    // 上拉加载和下拉刷新的事件
    private class MListViewOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // Pulling up requests the next page. Pulling down reloads the current page in inquiry
            // mode, and the inquiry with its quote by the quote id in mId in quote mode.
            if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {// 上拉
                // Asks for the page after the last one that returned quotes.
                int count = mCurrentPage + 1;
                reqQuoteListByInquiry(mId, count);
            } else {// 下拉
                if ("1".equals(mDetailType)) {
                    reqInquiryDetailByQuote(mId);
                } else if ("0".equals(mDetailType)) {
                    reqQuoteListByInquiry(mId, mCurrentPage);
                }
            }
        }
    }
}
