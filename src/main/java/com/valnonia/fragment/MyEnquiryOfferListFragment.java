/*
 * Lists the signed-in user's quotes in a pull-to-refresh list, loaded ten per page and filtered by
 * two statuses. It reuses the enquiry list layout, so the left and right radio buttons select
 * STATUS_QUOTE_ING and STATUS_QUOTE_COMPLETE. List requests go out with code 1082 and cancel
 * requests with code 1084, and both replies return through the shared handler. handleMessage
 * replaces or extends mInquiryList and refreshes the adapter. After confirmation, marked quotes
 * are cancelled on the server and, on success, removed from the local list.
 */
package com.valnonia.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.core.bean.InquiryMainEntity;
import com.valnonia.http.help.QuoteListData;
import com.valnonia.my.adapter.EnquiryTypeListAdapter;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.utils.DialogUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import java.util.ArrayList;

public class MyEnquiryOfferListFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener , View.OnClickListener{

    private RadioGroup mRadioGroup;
    private RadioButton mRadioLeft;
    private RadioButton mRadioCenter;
    private RadioButton mRadioRight;
    private PullToRefreshListView mListView;
    private EnquiryTypeListAdapter mAdapter;
    /**
     * Quote rows given to the adapter. It is null until a reply arrives, is replaced on page 0 and
     * is extended on later pages.
     */
    private ArrayList<InquiryMainEntity> mInquiryList;
    /**
     * Entries sent in the last cancel request, removed locally when the server confirms.
     */
    private ArrayList<InquiryMainEntity> mSelInquiryList;
    private Button mDelBtn;
    /**
     * Total count from the page-0 reply, used to stop paging. It is 0 before any reply.
     */
    private int totalSize;

    /**
     * Filter codes sent with each request; the in-progress one is the default and hides the delete
     * button.
     */
    public static final int STATUS_QUOTE_ING = 1;
    public static final int STATUS_QUOTE_COMPLETE = 2;

    private int mPageIndex = 0;
    private int mStatus = STATUS_QUOTE_ING;


    @Override
    protected String setFragmentTag() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    /**
     * Becoming visible always reloads page 0 with the dialog shown; before the view is built
     * (the pager shows the page before attaching it), initView loads it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            mPageIndex = 0;
            if(mListView != null) getQuoteList(mPageIndex,true);
        }
    }
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_enquiry_list, container, false);
        mRadioGroup = (RadioGroup) v.findViewById(R.id.main_tab_RadioGroup);
        mRadioLeft  = (RadioButton)v.findViewById(R.id.radio_enquiry_draft);
        mRadioCenter = (RadioButton)v.findViewById(R.id.radio_enquiry_working);
        mRadioRight = (RadioButton)v.findViewById(R.id.radio_enquiry_complete);
        // The layout has three tabs but only two statuses exist here, so the centre one is hidden
        // and the left one is relabelled and preselected. Checking it before the listener is
        // attached below keeps onCheckedChanged from firing and loading twice.
        mRadioCenter.setVisibility(View.GONE);
        mRadioLeft.setText(R.string.enquiry_working);
        mRadioLeft.setChecked(true);
        mDelBtn = (Button) v.findViewById(R.id.btn_del);
        mDelBtn.setOnClickListener(this);

        mListView = (PullToRefreshListView) v.findViewById(R.id.pull_listview);
        // Passes 1 as the last argument where the enquiry list passes 0.
        mAdapter= new EnquiryTypeListAdapter(activity,mInquiryList,mStatus,1);
        mListView.setAdapter(mAdapter);

        mRadioGroup.setOnCheckedChangeListener(this);
        mListView.setOnRefreshListener(new MListViewOnRefreshListener());
        setPulllistEvent();

        setDelBtnVisibility();
        if(getUserVisibleHint()) getQuoteList(mPageIndex,true); // shown before its views existed
        return v;
    }
    private void setPulllistEvent() {
        // Pull from the end is enabled only when rows are present, otherwise only a refresh from
        // the start.
        if (mInquiryList != null && mInquiryList.size() > 0) {
            mListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * init page data
     */
    private void initPageData() {
        if (mInquiryList != null) {
            mInquiryList.clear();
        }
        mPageIndex = 0;
    }

    private void setDelBtnVisibility() {
        if (mStatus == STATUS_QUOTE_ING) {
            mDelBtn.setVisibility(View.GONE);
        } else {
            mDelBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike getInquiryList, the dialog and page guard run before the login check. Before any
     * reply totalSize is 0, so only page 0 passes (0 > 0 is false). With totalSize 10, page 1 (10)
     * is still requested, while page 2 (20 > 10) shows the no-more-data toast.
     */
    private void getQuoteList(int pageIdx,boolean isShowDialog) {
        if(isShowDialog) {
            activity.showDialog();
        }
        if(pageIdx*10>totalSize){
            mListView.onRefreshComplete();
            ToastUtils.toastShow(activity,getString(R.string.toast_no_more_data));
        }else if(!isNeedLogin()) {
            ValnoniaServiceFactory.getInstance(getActivity()).getQuoteList(1082, UserHelper.user.getToken(), pageIdx, 10, mStatus, handler);
        }
    }
    /**
     * Joins the ids of entries whose getUserStatus() is 1 with commas, for example "3,7,", and
     * sends them to cancelQuote only if activity.getNormalString leaves a non-empty result.
     */
    private void delInquiry() {
        if(mInquiryList!=null&&mInquiryList.size()>0) {
            StringBuffer ids = new StringBuffer();
            if(mSelInquiryList==null) {
                mSelInquiryList = new ArrayList<InquiryMainEntity>();
            }else{
                mSelInquiryList.clear();
            }
            for(InquiryMainEntity inquiry:mInquiryList){
                if(inquiry.getUserStatus()==1){
                    ids.append(inquiry.getId());
                    ids.append(",");
                    mSelInquiryList.add(inquiry);
                }
            }
            String id = activity.getNormalString(ids.toString());
            // No marked entry gives the same toast as an empty list.
            if(activity.isTextEmpty(id)){
                ToastUtils.toastShow(activity,R.string.toast_un_sel_inquiry);
            }else {
                if(!isNeedLogin()) {
                    activity.showDialog();
                    ValnoniaServiceFactory.getInstance(getActivity()).cancelQuote(1084, UserHelper.user.getToken(), id, handler);
                }
            }
        }else {
            ToastUtils.toastShow(activity, R.string.toast_un_sel_inquiry);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Each reply closes the dialog and stops the refresh indicator before its request code is
        // checked.
        super.handleMessage(msg);
        activity.closeDialog();
        mListView.onRefreshComplete();
        Result result = (Result)msg.obj;
        switch (msg.what) {
            case 1082:
                if(result!=null){
                    QuoteListData inquiryListData = (QuoteListData)result.getData();
                    if(inquiryListData!=null){
                        ArrayList<InquiryMainEntity> inquirys = inquiryListData.getQuoteList();
                        // The page the server reports becomes mPageIndex, so the next pull from
                        // the end continues from it.
                        mPageIndex = inquiryListData.getCurrentPage();
                        // Page 0 replaces the list and totalSize, and later pages append only
                        // non-empty results.
                        if(mPageIndex == 0) {
                            mInquiryList = inquirys;
                            totalSize = inquiryListData.getTotalSize();
                        }else if(inquirys!=null && inquirys.size()>0){
                            if(mInquiryList==null){
                                mInquiryList = new ArrayList<InquiryMainEntity>();
                            }
                            mInquiryList.addAll(inquirys);
                        }
                    }
                    setPulllistEvent();
                    mAdapter.changeDataUi(mInquiryList, mStatus);
                }
                break;
            case 1084://cancel quoted
                // Only a status of 1 counts as success; the cancelled entries are then removed
                // from the shown list without a reload.
                if(result!=null && result.getStatus()==1){
                    ToastUtils.toastShow(activity,R.string.toast_del_success);
                    for(InquiryMainEntity inquiry:mSelInquiryList){
                        if(mInquiryList.contains(inquiry)){
                            mInquiryList.remove(inquiry);
                        }
                    }
                    mSelInquiryList.clear();
                    mAdapter.changeDataUi(mInquiryList,mStatus);
                }
                break;
        }
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The hidden centre button has no case, so checking it would keep mStatus unchanged but
        // still reload. A switch clears the list, resets the page and reloads page 0 with a
        // dialog.
        switch (checkedId) {
            case R.id.radio_enquiry_draft:
                mStatus = STATUS_QUOTE_ING;
                break;
            case R.id.radio_enquiry_complete:
                mStatus = STATUS_QUOTE_COMPLETE;
                break;
        }
        initPageData();
        setDelBtnVisibility();
        getQuoteList(mPageIndex, true);
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()) {

            case R.id.btn_del:
                showDelDialog();
                break;
        }
    }
    private void showDelDialog() {
        // delInquiry runs only when the confirmation callback reports true.
        DialogUtils.showNormalDiaog(activity,getString(R.string.msg_sure_del_friend),new DialogUtils.CallBack(){
            @Override
            public void sure(boolean result, String value) {
                if(result){
                    delInquiry();
                }
            }
        });
    }

    private class MListViewOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // A pull from the end requests mPageIndex + 1, for example page 1 after page 0, and a
            // pull from the start resets to page 0. Both skip the dialog because the list shows
            // its own indicator.
            int pageIdx = 0;
            if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                pageIdx = mPageIndex + 1;
            } else {
                mPageIndex = 0;
            }
            getQuoteList(pageIdx,false);
        }
    }

}
