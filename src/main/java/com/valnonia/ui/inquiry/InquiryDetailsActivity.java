/*
 * Shows either one inquiry with the quotes made on it, or one quote with its inquiry, depending on
 * the type and id URL parameters. Type "0" loads the inquiry detail and a paged quote list in
 * parallel. Any other type loads one combined inquiry-and-quote record by quote id. Each request
 * goes through ApiClient with an HttpCallback carrying a request code, and onRequestSuccess routes
 * each reply to a handler that binds the header views and feeds QuoteInQuiryAdapter. Accept and
 * refuse taps from the adapter post feedback, then update the quote's status locally once the
 * reply succeeds.
 */
package com.valnonia.ui.inquiry;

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
import com.valnonia.pay.dialog.CheckDialogFactory;
import com.valnonia.component.widgets.CustomDialog;
import com.valnonia.widget.ShowBigImage;
import com.valnonia.core.bean.InquiryAndQuoteDetail;
import com.valnonia.core.bean.InquiryDetail;
import com.valnonia.my.ShowInquiryDecDialog;
import com.valnonia.my.adapter.QuoteInQuiryAdapter;
import com.valnonia.core.bean.MsgBean;
import com.valnonia.core.bean.Quote;
import com.valnonia.core.bean.QuoteList;
import com.valnonia.core.bean.Reson;
import com.valnonia.core.utils.ActivityUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 询单详情页
 * 我发布的询单：询单详情
 * 我回报的询单：报价详情
 */
public class InquiryDetailsActivity extends AbstractFragmentActivity implements
        View.OnClickListener {
    /**
     * Number of quotes asked for per page, sent as the page-size string "10".
     */
    private final static int pageSize = 10;
    // 询单ID/报价ID,报价详情页对应报价id，询单详情页对应询单id
    private String inquiryId;
    // 页面类型 0 我发布的询单，详情 1 我回报询单，报价单详情
    private String type;
    /**
     * Request codes handed to HttpCallback and matched in onRequestSuccess to pick the handler;
     * the description popup request uses the literal 1001007 instead of a named code.
     */
    private final static int from_me_quote = 1001004;
    private final static int from_me_reject = 1001003;
    private final static int from_me_detail = 1001006;
    private final static int from_system_detail = 1001001;
    private final static int from_system_quotes = 1001002;
    private PullToRefreshListView refreshList;
    private ImageView productImage;
    private TextView productTitle;
    private TextView productSecondTitle;
    private TextView productNum;
    private TextView timeRemaining;
    private TextView timeRemainingLabel;
    private TextView dayLabel;
    private TextView quoteCountLabel1;
    private TextView quoteCountLabel2;
    private TextView quoteCount;
    private TextView showDetail;
    /**
     * Page index of the last non-empty quote page received; it starts at 0 and only changes in
     * handleQuoteList from the server's reply, never when a request is sent.
     */
    private int currentPage = 0;



    private ImageView isAudit;
    /**
     * Created in initParams, so it must exist before initViews attaches it to the list view.
     */
    private QuoteInQuiryAdapter adapter;

    /**
     * Set when the inquiry detail and quote list requests start and cleared in onRequestComplete;
     * the progress dialog closes only when both are false. The quote-page request sets neither
     * flag, so its reply closes the dialog at once.
     */
    private boolean loadingDetail = false;
    private boolean loadingQuotes = false;
    private ArrayList<Quote> quoteList = new ArrayList<Quote>();
    /**
     * Quote count shown in the header: the server's total on the inquiry page, or the parsed quote
     * count on the quote page.
     */
    private int totalSize = 0;
    /**
     * Null until a detail reply arrives, and the show-detail click does nothing while it is null.
     */
    private InquiryDetail inquiryDetail = null;
    /**
     * URL given to the full-size image viewer; it stays empty until bindProductImage finds a
     * non-empty image URL.
     */
    private String productImageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_details_layout);
        // Order matters: initParams builds the adapter that initViews sets on the list, and the
        // views must exist before listeners and the refresh mode are set.
        initParams();
        initViews();
        bindClickListeners();
        setRefreshMode();
        // Opened before the first requests; onRequestComplete closes it once no tracked request is
        // still loading.
        showDialog();
        loadInitialData();
    }

    private void setRefreshMode() {
        //我发布的询单，询单详情可以上拉刷新
        if("0".equals(type)) {
            // BOTH lets a pull from the end fetch the next quote page in addition to pull-down
            // reloads.
            refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        }else{
            //报价单详情，有下拉刷新
            quoteCount.setText("");
            // Only pull-down is offered here, and it reloads the combined record by quote id.
            refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    private void loadInitialData() {
        if ("0".equals(type)) {
            loadInquiryDetail(inquiryId);
            // Both requests run at once and each sets its own loading flag, so the dialog waits
            // for the slower one.
            loadQuoteList(inquiryId, currentPage);

        } else{
            // Here inquiryId holds a quote id.
            loadInquiryDetailByQuoteId(inquiryId);
        }
    }

    private void initParams() {
        // A missing type parameter gives null, which is not "0", so the screen then acts as the
        // quote page.
        HashMap<String, String> params = getUrlParam();
        this.inquiryId = params.get("id");
        this.type = params.get("type");
        boolean isInquiryDetailPage = false;
        if ("0".equals(type)) {
            //询单详情页 type=0，id为询单id
            //报价详情 type=1，id为报价id
            isInquiryDetailPage = true;
            initTitleBarWithTitle(getString(R.string.enquiry_des));
        } else {
            isInquiryDetailPage = false;
            initTitleBarWithTitle(getString(R.string.quote_des));
        }
        // The adapter gets the still-empty quoteList, mode 1 for the inquiry page or 0 for the
        // quote page, and the listener that reports accept and refuse taps.
        adapter = new QuoteInQuiryAdapter(quoteList, InquiryDetailsActivity.this,
                quoteActionListener, (isInquiryDetailPage == true ? 1 : 0));
    }

    private void initViews() {
        refreshList = (PullToRefreshListView) findViewById(R.id.inquiry_detail_list);
        refreshList.setOnRefreshListener(new RefreshListener());

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header is inflated without a parent and added as a list header so it scrolls with
        // the quotes; it is added before setAdapter, which ListView requires on older Android
        // versions.
        View header = inflater.inflate(R.layout.inquiry_details_header, null);

        productImage = (ImageView) header.findViewById(R.id.productImg);
        productTitle = (TextView) header.findViewById(R.id.productTitle);
        productSecondTitle = (TextView) header.findViewById(R.id.productSecondTitle);
        productNum = (TextView) header.findViewById(R.id.productNum);
        timeRemaining = (TextView) header.findViewById(R.id.timeRemaining);
        timeRemainingLabel = (TextView) header.findViewById(R.id.timeRemainingTv);
        dayLabel = (TextView) header.findViewById(R.id.day);
        quoteCount = (TextView) header.findViewById(R.id.quoteCount);
        isAudit = (ImageView) header.findViewById(R.id.isAudit);
        showDetail = (TextView) header.findViewById(R.id.showDetail);
        quoteCountLabel1 = (TextView) header.findViewById(R.id.quoteCountTv1);
        quoteCountLabel2 = (TextView) header.findViewById(R.id.quoteCountTv2);
        ListView lv = refreshList.getRefreshableView();
        lv.addHeaderView(header);
        lv.setAdapter(adapter);
    }
    private void bindClickListeners(){
        showDetail.setOnClickListener(InquiryDetailsActivity.this);
        productImage.setOnClickListener(InquiryDetailsActivity.this);
    }

    private void loadInquiryDetail(String inquiryId) {
        loadingDetail = true;
        ApiClient client = new ApiClient(this);
        // The reply comes back under from_system_detail and is handled by handleInquiryDetail.
        client.queryInquiryDetail(AppPreferences.getToken(this),inquiryId, new HttpCallback(from_system_detail));
    }

    private void loadInquiryDetailForDialog(String inquiryId) {
        ApiClient client = new ApiClient(this);
        // Same query as loadInquiryDetail but under code 1001007, so the reply opens the
        // description popup instead of rebinding the header; no loading flag is set.
        client.queryInquiryDetail(AppPreferences.getToken(this),inquiryId, new HttpCallback(1001007));
    }

    private void loadQuoteList(String inquiryId, int page) {
        loadingQuotes = true;
        // Page and size go to the server as strings, e.g. page 1 becomes "1" with size "10".
        String pageStr = page + "";
        String size = pageSize + "";
        String token = AppPreferences.getToken(this);
        requestQuoteList(token, inquiryId, pageStr, size);
    }

    private void loadInquiryDetailByQuoteId(String quoteId){
        ApiClient client = new ApiClient(this);
        // The reply comes back under from_me_detail and is handled by handleInquiryAndQuoteDetail.
        client.queryInquiryDetailByQuoteId(AppPreferences.getToken(this), quoteId, new HttpCallback(from_me_detail));
    }

    private void requestQuoteList(String token, String inquiryId, String pageNum, String pageSize) {
        ApiClient client = new ApiClient(this);
        client.queryQuoteListByInquiryId(token, inquiryId, pageNum, pageSize, new HttpCallback(from_system_quotes));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.productImg:
                // Before any image URL has been bound, the viewer receives an empty string.
                ShowBigImage.show(this,productImage,productImageUrl);
                break;
            case R.id.showDetail:
                if(inquiryDetail != null){
                    showDialog();
                    // Uses the loaded record's own id, so on the quote page, where inquiryId holds
                    // a quote id, the popup still fetches the inquiry.
                    loadInquiryDetailForDialog(inquiryDetail.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestSuccess(int requestId, Object requestParams, String result) {
        super.onRequestSuccess(requestId, requestParams, result);
        switch (requestId){
            case from_system_detail:
                handleInquiryDetail(result);
                break;
            case from_system_quotes:
                handleQuoteList(result);
                break;
            case from_me_reject:
                // requestParams is the Quote that accept or the refuse dialog passed to
                // HttpCallback.
                onQuoteRefused(requestParams);
                break;
            case from_me_quote:
                onQuoteAccepted(requestParams);
                break;
            case from_me_detail:
                handleInquiryAndQuoteDetail(result);
                break;
            case 1001007:
                //询单详情弹框
                closeDialog();
                MsgBean<InquiryDetail> msg = JsonUtils.fromJson(result, new TypeToken<MsgBean<InquiryDetail>>(){});
                if(msg != null && msg.getData() != null){
                    InquiryDetail detail = msg.getData();
                    ShowInquiryDecDialog.showInquiryDec(InquiryDetailsActivity.this,detail);
                }
                break;
            default:
                break;
        }
        // Runs after every handler, whatever the code, so the finished request's flag is cleared
        // and the dialog can close.
        onRequestComplete(requestId);
    }

    private void handleInquiryAndQuoteDetail(String result) {
        // Ends the pull-to-refresh animation first, even when the reply turns out unusable.
        refreshList.onRefreshComplete();

        MsgBean<InquiryAndQuoteDetail> resultMsg = JsonUtils.fromJson(result, new TypeToken<MsgBean<InquiryAndQuoteDetail>>() {
        });
        if (resultMsg != null) {
            InquiryAndQuoteDetail detail = resultMsg.getData();
            if (detail != null) {
                // The combined record is stored as inquiryDetail, so the show-detail popup also
                // works on the quote page.
                inquiryDetail = detail;

                if(detail!= null){
                    bindInquiryDetail(detail);
                    // The quote count arrives as a string; a missing, empty or non-numeric one
                    // counts as no quotes.
                    totalSize = StringUtils2.stringToInt(detail.getQuoteCount());
                }

                Quote quote = detail.getQuote();
                // The single quote is wrapped in a one-element list that replaces the adapter's
                // content; with no quote the adapter keeps what it showed before, but the count
                // view is still refreshed.
                ArrayList<Quote> quoteList = new ArrayList<Quote>();
                if(quote != null){
                    quoteList.add(quote);
                }

                if (quoteList != null && quoteList.size() > 0) {
                    setQuotes(quoteList);
                }
                updateQuoteCountView();
            }
        }

    }

    /**
     * Accepting marks the quote object itself "2" and asks the adapter to set the other quotes of
     * the list to "3".
     */
    private void onQuoteAccepted(Object arg){
        // Anything in requestParams that is not a Quote is ignored.
        if(arg != null && arg instanceof  Quote){
            Quote quote = (Quote) arg;
            quote.setStatus("2");
            adapter.updateQuoteListState(quote.getId(),"3");
        }
    }

    private void onQuoteRefused(Object arg) {
        if(arg != null && arg instanceof  Quote){
            Quote quote = (Quote) arg;
            // Only the refused quote changes; the redraw shows its new status.
            quote.setStatus("3");
            adapter.notifyDataSetChanged();
        }
    }

    private void handleQuoteList(String result) {
        refreshList.onRefreshComplete();

        MsgBean<QuoteList> list = JsonUtils.fromJson(result,
                new TypeToken<MsgBean<QuoteList>>() {
                });
        // The server's list replaces the quoteList field and totalSize; when the data is null,
        // both keep their old values.
        QuoteList quoteList4Inquiry = list.getData();
        if (quoteList4Inquiry != null) {
            quoteList = quoteList4Inquiry.getQuoteList();
            totalSize = quoteList4Inquiry.getTotalSize();
        }

        // An empty page leaves currentPage unchanged. For example, at page 2 with an empty page 3,
        // the next pull from the end asks for page 3 again.
        if (quoteList4Inquiry != null && quoteList.size() > 0) {
            currentPage = quoteList4Inquiry.getCurrentPage();
            showQuotes(quoteList);
        }
        updateQuoteCountView();
    }

    private void handleInquiryDetail(String result) {
        MsgBean<InquiryDetail> resultMsg = JsonUtils.fromJson(result, new TypeToken<MsgBean<InquiryDetail>>() {
        });
        if (resultMsg != null) {
            InquiryDetail detail = resultMsg.getData();
            // inquiryDetail is overwritten even with null, which disables the show-detail click
            // until a later reply fills it.
            inquiryDetail = detail;
            if (detail != null) {
                bindInquiryDetail(detail);
            }

        }
    }



    private void showQuotes(ArrayList<Quote> quotes) {
        // Page 0 replaces the adapter's content, and any later page is appended; for example, page
        // 1 adds its ten quotes after the first ten.
        if (currentPage == 0) {
            adapter.changeDataUi(quotes);
        } else {
            adapter.addDatas(quotes);
        }
    }

    private void setQuotes(ArrayList<Quote> quotes){
        adapter.changeDataUi(quotes);
    }

    private void updateQuoteCountView() {
        // With totalSize 3, both labels and the number "3" are shown; with 0 or less, the first
        // label shows the no-quote text and the other two views are hidden.
        if (totalSize > 0) {
            quoteCountLabel1.setVisibility(View.VISIBLE);
            quoteCountLabel2.setVisibility(View.VISIBLE);
            quoteCount.setVisibility(View.VISIBLE);
            quoteCount.setText(totalSize + "");
        } else {
            quoteCountLabel1.setText(getResources().getString(R.string.no_quote));
            quoteCountLabel2.setVisibility(View.GONE);
            quoteCount.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onRequestFailed(int requestId) {
        super.onRequestFailed(requestId);
        // A failed request must also end the refresh animation and clear its loading flag, or the
        // dialog would stay open.
        refreshList.onRefreshComplete();
        onRequestComplete(requestId);
    }

    private class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // Pulling from the end requests the next page; pulling down on the inquiry page
            // reloads the current page.
            if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                // For example, with currentPage 2, pulling from the end requests page 3.
                int loadPage = currentPage + 1;
                loadQuoteList(inquiryId, loadPage);
            }else if("1".equals(type)){
                //报价单详情，下拉刷新当前页
                loadInquiryDetailByQuoteId(inquiryId);
            }else if ("0".equals(type)){
                loadQuoteList(inquiryId, currentPage);
            }
        }
    }

    private void onRequestComplete(int requestId) {
        // Only these two codes have flags; for any other code this just checks whether the dialog
        // can close.
        if (requestId == from_system_detail) {
            loadingDetail = false;
        } else if (requestId == from_system_quotes) {
            loadingQuotes = false;
        }
        if (isRequestIdle()) {
            closeDialog();
        }
    }

    private boolean isRequestIdle() {
        return (!loadingDetail && !loadingQuotes);
    }

    private void bindInquiryDetail(InquiryDetail inquiry) {
        productTitle.setText(inquiry.getProductName());
        String desStr = inquiry.getProductDesc();
        if (TextUtils.isEmpty(desStr)) {
            desStr = getResources().getString(R.string.no_detail);
            productSecondTitle.setText(desStr);
        } else {
            desStr = inquiry.getProductDesc();
            productSecondTitle.setText(desStr);
        }
        // A null count or unit becomes empty, and the two are joined with no space, so count "5"
        // with a null unit shows "5".
        String num = inquiry.getProductCount() == null ? "" : inquiry.getProductCount();
        String unit = inquiry.getUnit() == null ? "" : inquiry.getUnit();
        String productNumStr = num + unit;
        productNum.setText(productNumStr);
        // Statuses 4, 5 and 6 show the finished text and hide the remaining-days labels.
        if(inquiry.getStatus() == 4 || inquiry.getStatus() ==5 || inquiry.getStatus() == 6){
            timeRemaining.setText(getResources().getString(R.string.had_finish));
            timeRemainingLabel.setVisibility(View.GONE);
            dayLabel.setVisibility(View.GONE);
        }else {
            String remainingTimeStr = inquiry.getRemDays();
            int remainingTime = 0;
            // A null or non-numeric remDays throws inside valueOf and leaves 0; negative values
            // are clamped, so "-2" shows 0.
            try{
                remainingTime = Integer.valueOf(remainingTimeStr);
            }catch (Exception e){}
            if(remainingTime < 0){
                remainingTime = 0;
            }
            timeRemaining.setText(remainingTime + "");
            timeRemainingLabel.setVisibility(View.VISIBLE);
            dayLabel.setVisibility(View.VISIBLE);
        }
       bindProductImage(inquiry);
        String status = inquiry.getApplyStatus();
        // Only applyStatus "0" hides the audit icon; any other value, null included, shows it.
        if ("0".equals(status)) {
            isAudit.setVisibility(View.GONE);
        }else{
            isAudit.setVisibility(View.VISIBLE);
        }
    }

    private void bindProductImage(InquiryDetail detail){
        // Takes the first non-empty of the three image URLs; if all are empty, the image and
        // productImageUrl keep their earlier values.
        if(!TextUtils.isEmpty(detail.getProductImageUrl1())){
            ActivityUtils.showImage(detail.getProductImageUrl1(), productImage);
            productImageUrl = detail.getProductImageUrl1();
        }else if(!TextUtils.isEmpty(detail.getProductImageUrl2())){
            ActivityUtils.showImage(detail.getProductImageUrl2(), productImage);
            productImageUrl = detail.getProductImageUrl2();
        }else if(!TextUtils.isEmpty(detail.getProductImageUrl3())){
            ActivityUtils.showImage(detail.getProductImageUrl3(), productImage);
            productImageUrl = detail.getProductImageUrl3();
        }
    }

    QuoteInQuiryAdapter.ClickCallback quoteActionListener = new QuoteInQuiryAdapter.ClickCallback() {
        @Override
        public void refused(Quote quote) {
            // Refusing first opens the reason picker; the request is sent only after a reason is
            // confirmed.
            if (quote != null) {
                showRefusedDialog(quote);
            }
        }

        @Override
        public void accept(Quote quote) {
            if (quote != null) {
                showDialog();
                ApiClient client = new ApiClient(getApplicationContext());
                // Sends status "2" with an empty reason and passes the quote as request params, so
                // onQuoteAccepted receives this same object.
                client.quoteFeedBack(AppPreferences.getToken(InquiryDetailsActivity.this), quote.getId(), "2", inquiryId, "", new HttpCallback(from_me_quote, quote));
            }
        }
    } ;
    /**
     * Kept in a field so the confirm listener can dismiss the dialog after the request is sent.
     */
    CustomDialog reasonDialog = null;

    public void showRefusedDialog(final Quote quote) {
        ArrayList<Reson> resons = buildReasons();
        CheckDialogFactory builder = new CheckDialogFactory();
        reasonDialog = builder.CreateDialog(this, resons, getResources().getString(R.string.choose_refuse_reson), getResources().getString(R.string.ok), new CheckDialogFactory.ConfirmListener() {
            @Override
            public void confirmDialog(int position) {
                // The reasons are rebuilt in the same order as the list shown, so the chosen
                // position maps to the same name; position 0 is the first reason.
                ArrayList<Reson> list = buildReasons();
                String reason = list.get(position).getName();
                // An empty reason name only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.toastShow(getApplicationContext(), getResources().getString(R.string.reson));
                } else {
                    showDialog();
                    ApiClient client = new ApiClient(getApplicationContext());
                    // Sends status "3" with the chosen reason; onQuoteRefused gets the quote back
                    // on success.
                    client.quoteFeedBack(AppPreferences.getToken(InquiryDetailsActivity.this), quote.getId(), "3", inquiryId, reason, new HttpCallback(from_me_reject, quote));
                    if (reasonDialog != null) {
                        reasonDialog.dismiss();
                    }
                }
            }
        });
        if (reasonDialog != null && reasonDialog.isShowing()) {
            reasonDialog.dismiss();
        }
        reasonDialog.show();
    }

    private ArrayList<Reson> buildReasons() {
        ArrayList<Reson> resons = new ArrayList<Reson>();
        Reson r0 = new Reson();
        r0.setType(0);
        // The first reason is the one preselected when the dialog opens.
        r0.setCurrent(true);
        r0.setName(getResources().getString(R.string.reson0));

        Reson r1 = new Reson();
        r1.setType(1);
        r1.setCurrent(false);
        r1.setName(getResources().getString(R.string.reson1));

        Reson r2 = new Reson();
        r2.setType(2);
        r2.setCurrent(false);
        r2.setName(getResources().getString(R.string.reson2));

        Reson r3 = new Reson();
        r3.setType(3);
        r3.setCurrent(false);
        r3.setName(getResources().getString(R.string.reson3));

        resons.add(r0);
        resons.add(r1);
        resons.add(r2);
        resons.add(r3);
        return resons;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases what ShowInquiryDecDialog holds for the description popup once this screen goes
        // away.
        ShowInquiryDecDialog.realse();
    }
}
