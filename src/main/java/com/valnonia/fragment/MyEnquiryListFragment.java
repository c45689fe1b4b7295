/*
 * Lists the signed-in user's enquiries in a pull-to-refresh list, filtered by one of three
 * statuses picked with a radio group, and loads them ten per page through the service factory.
 * Marked enquiries can be deleted after a confirmation dialog. List requests use code 1001 and
 * deletes use code 1080, and both replies come back to handleMessage through the shared handler.
 * handleMessage replaces or extends mInquiryList and pushes it to the adapter. mPageIndex,
 * totalSize and mStatus are shared by the visibility hint, the tab changes, the pull gestures and
 * the event hook, and each of them reloads from page 0 except a pull from the end, which asks for
 * the next page.
 */
package com.valnonia.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.core.bean.InquiryMainEntity;
import com.valnonia.http.help.InquiryListData;
import com.valnonia.my.adapter.EnquiryTypeListAdapter;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.utils.DialogUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import java.util.ArrayList;

public class MyEnquiryListFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private RadioGroup mRadioGroup;
    private PullToRefreshListView mListView;
    private EnquiryTypeListAdapter mAdapter;
    /**
     * Rows given to the adapter. It is null until a reply arrives, is replaced by the server's
     * list on page 0 and is extended on later pages.
     */
    private ArrayList<InquiryMainEntity> mInquiryList;
    /**
     * Entries sent in the last delete request, kept so that handleMessage can remove them locally
     * once the server confirms.
     */
    private ArrayList<InquiryMainEntity> mSelInquiryList;
    private Button mDelBtn;
    /**
     * Total count reported with page 0 and used by getInquiryList to stop paging. It stays 0 until
     * the first reply.
     */
    private int totalSize;

    /**
     * Filter codes sent with each list request; STATUS_ING is the default and the only one that
     * hides the delete button.
     */
    public static final int STATUS_DRAFT = 0;
    public static final int STATUS_ING = 100;
    public static final int STATUS_COMPLETE = 200;

    private int mPageIndex = 0;
    private int mStatus = STATUS_ING;

    /**
     * Recorded by setUserVisibleHint so that initView can start the first load if the fragment
     * became visible before its views existed.
     */
    private boolean isVisiable = false;

    @Override
    protected String setFragmentTag() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_enquiry_list, container, false);
        mRadioGroup = (RadioGroup) v.findViewById(R.id.main_tab_RadioGroup);
        mListView = (PullToRefreshListView) v.findViewById(R.id.pull_listview);
        mDelBtn = (Button) v.findViewById(R.id.btn_del);

        // mInquiryList is still null on first creation; the adapter gets real rows later through
        // changeDataUi, and this list passes 0 where the offer list passes 1.
        mAdapter = new EnquiryTypeListAdapter(activity,mInquiryList,mStatus,0);
        mListView.setAdapter(mAdapter);

        mRadioGroup.setOnCheckedChangeListener(this);
        mListView.setOnRefreshListener(new MListViewOnRefreshListener());
        setPulllistEvent();

        mDelBtn.setOnClickListener(this);
        setDelBtnVisibility();

        // A visibility hint that arrived before the views existed could not send a request, so the
        // load is made here.
        if(isVisiable) {
            mPageIndex = 0;
            getInquiryList(mPageIndex, true);
        }

        return v;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            isVisiable = true;
            // Before initView runs, mListView is null and the load is left to initView through
            // isVisiable.
            if(mListView != null) {
                mPageIndex = 0;
                getInquiryList(mPageIndex, true);
            }
        }else{
            isVisiable = false;
        }
    }
    private void setPulllistEvent() {
        // Pull from the end is only offered once rows exist; a null or empty list allows only a
        // refresh from the start.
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
        if (mStatus == STATUS_ING) {
            mDelBtn.setVisibility(View.GONE);
        } else {
            mDelBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when isNeedLogin() is true. The guard stops past the end: with totalSize 25,
     * pages 0, 1 and 2 are requested (0, 10 and 20 are not above 25), while page 3 (30 > 25) ends
     * the refresh and shows the no-more-data toast.
     */
    private void getInquiryList(int pageIdx,boolean isShowDialog) {
        if(!isNeedLogin()) {
            if(isShowDialog) {
                activity.showDialog();
            }
            if(pageIdx*10>totalSize){
                mListView.onRefreshComplete();
                ToastUtils.toastShow(activity,getString(R.string.toast_no_more_data));
            }else {
                ValnoniaServiceFactory.getInstance(getActivity()).getInquiryList(1001, UserHelper.user.getToken(), pageIdx, 10,mStatus,handler);
            }
        }
    }
    /**
     * Collects every entry whose getUserStatus() is 1 and joins their ids with commas, so ids 5
     * and 9 give "5,9,". That string goes through activity.getNormalString and is sent only if the
     * result is not empty.
     */
    private void delInquiry() {
        if (mInquiryList != null && mInquiryList.size() > 0) {
            // The list is reused between calls and cleared, so it holds only the entries of this
            // request.
            if (mSelInquiryList == null) {
                mSelInquiryList = new ArrayList<InquiryMainEntity>();
            } else {
                mSelInquiryList.clear();
            }
            StringBuffer  ids = new StringBuffer();
            for (InquiryMainEntity inquiry : mInquiryList) {
                if(inquiry.getUserStatus()==1){
                    ids.append(inquiry.getId());
                    ids.append(",");
                    mSelInquiryList.add(inquiry);
                }
            }
            String id = activity.getNormalString(ids.toString());
            if(activity.isTextEmpty(id)){
                ToastUtils.toastShow(activity,R.string.toast_un_sel_inquiry);
            }else {
                if(!isNeedLogin()) {
                    activity.showDialog();
                    ValnoniaServiceFactory.getInstance(getActivity()).delInquiry(1080, UserHelper.user.getToken(), id,  handler);
                }
            }
        } else {
            ToastUtils.toastShow(activity, R.string.toast_un_sel_inquiry);
        }
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.closeDialog();
        mListView.onRefreshComplete();
        Result result = (Result)msg.obj;
        switch (msg.what) {
            case 1001:
                if(result!=null){
                    InquiryListData inquiryListData = (InquiryListData)result.getData();
                    if(inquiryListData!=null){
                        ArrayList<InquiryMainEntity> inquirys = inquiryListData.getInqueries();
                        // The page the server reports becomes mPageIndex, so the next pull from
                        // the end asks for the page after the one that actually arrived.
                        mPageIndex = inquiryListData.getCurrentPage();
                        // Page 0 replaces the list, possibly with null, and resets totalSize.
                        // Later pages append only non-empty results.
                        if(mPageIndex == 0) {
                            mInquiryList=inquirys;
                            totalSize = inquiryListData.getTotalSize();
                        }else if(inquirys!=null && inquirys.size()>0){
                            if(mInquiryList==null){
                                mInquiryList = new ArrayList<InquiryMainEntity>();
                            }
                            mInquiryList.addAll(inquirys);
                        }
                    }
                    // Recomputed after each reply so that pull from the end becomes available once
                    // rows exist.
                    setPulllistEvent();
                    mAdapter.changeDataUi(mInquiryList,mStatus);
                }
                break;
            case 1080:
                // Only a status of 1 counts as success; the deleted entries are then removed
                // locally rather than reloading the page.
                if(result!=null && result.getStatus()==1){
                    ToastUtils.toastShow(activity,R.string.toast_del_success);
                    for(InquiryMainEntity inquiry:mSelInquiryList){
                        if(mInquiryList.contains(inquiry)){
                            mInquiryList.remove(inquiry);
                        }
                    }
                    mSelInquiryList.clear();
                    mAdapter.changeDataUi(mInquiryList, mStatus);
                }
                break;
        }
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_enquiry_draft:
                mStatus = STATUS_DRAFT;
                break;
            case R.id.radio_enquiry_working:
                mStatus = STATUS_ING;
                break;
            case R.id.radio_enquiry_complete:
                mStatus = STATUS_COMPLETE;
                break;

        }
        initPageData();
        setDelBtnVisibility();
        getInquiryList(mPageIndex,true);
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()) {

            case R.id.btn_del:
                showDelDialog();
                break;
        }
    }
    /**
     * delInquiry runs only when the confirmation callback reports true.
     */
    private void showDelDialog() {
        DialogUtils.showNormalDiaog(activity, getString(R.string.msg_sure_del_friend), new DialogUtils.CallBack() {
            @Override
            public void sure(boolean result, String value) {
                if (result) {
                    delInquiry();
                }
            }
        });
    }
    private class MListViewOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // A pull from the end asks for the page after mPageIndex, for example 2 after page 1,
            // and a pull from the start resets to page 0. No dialog is shown because the list
            // shows its own refresh indicator.
            int pageIdx = 0;
            if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                pageIdx = mPageIndex + 1;
            } else {
                mPageIndex = 0;
            }
            getInquiryList(pageIdx,false);
        }
    }
    /**
     * Event callback for Integer events. Type 2001 reloads page 0 with a dialog, and other values
     * are only logged.
     */
    public void onEventMainThread(Integer type) {

        LogUtil.i("onEventMainThread event b = " + type);

        if(type == 2001) {
            mPageIndex = 0;
            getInquiryList(mPageIndex, true);
        }
    }
}
