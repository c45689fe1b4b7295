/*
 * Shows a paged list of work sheets filtered by a type id that arrives through the fragment
 * arguments. Paging state (pageIndex, listEnd) comes from LinearPagedListFragment; reload, refresh
 * and load-more all go through loadWorkSheets. That method posts getWorkSheetList with a fresh
 * CurtainApiClient and feeds the reply into setListData. Button taps from WorkSheetAdapter are
 * passed to WorkSheetPresenter, and the view callbacks here open other screens by route, update a
 * row or reload. Events whose type is 1 also trigger a reload.
 */
package com.valnonia.curtain.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.model.SingleTypeHolder;
import com.valnonia.core.utils.JsonUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.CurtainRoutes;
import com.valnonia.curtain.adapter.WorkSheetAdapter;
import com.valnonia.curtain.api.CurtainApiClient;
import com.valnonia.curtain.bean.ItemWorkSheetBean;
import com.valnonia.curtain.bean.RequestProcess;
import com.valnonia.curtain.bean.WorkSheetListBean;
import com.valnonia.curtain.contract.WorkSheetView;
import com.valnonia.curtain.event.TypedId;
import com.valnonia.curtain.presenter.WorkSheetPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class WorkSheetListFragment extends LinearPagedListFragment implements WorkSheetAdapter.OnWorkSheetClickListener,WorkSheetView {

    /**
     * This value is sent as or_os in the list request, given to the adapter, and passed to the
     * detail screen as "type"; it stays 0 when no bundle supplies it.
     */
    private long typeId;
    private WorkSheetPresenter presenter;
    /**
     * The type is stored under "typeId" in the arguments, which is the key loadExtraBundle reads
     * back.
     */
    public static WorkSheetListFragment newInstance(long type) {
        Bundle args = new Bundle();
        args.putLong("typeId", type);
        WorkSheetListFragment fragment = new WorkSheetListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        //取参数
        Bundle data;
        // On first creation the value comes from the arguments; after recreation it comes from the
        // nested bundle saved under the ActivityExtraKey.BUNDLE key.
        if (savedInstanceState == null) {
            data = getArguments();
        } else {
            data = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if (data != null) {
            typeId = data.getLong("typeId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putLong("typeId",typeId);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected BaseStatusAdapter createAdapter() {
        // The adapter receives typeId, and this fragment is registered for button clicks, which is
        // how taps reach BtnHadClink.
        WorkSheetAdapter adapter = new WorkSheetAdapter(getContext(), retryClickListener,typeId);
        adapter.setBtnOnclinkLisenner(this);
        return adapter;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyText("当前暂无加工单");
        // The presenter is created only if absent, so calling afterViews again keeps the existing
        // presenter.
        if(presenter==null){
            presenter=new WorkSheetPresenter(this,getContext());
        }
        reload();
    }

    @Override
    public void onRefresh() {
        // This does the same as reload, returning to the first page and clearing the end-of-list
        // flag before loading.
        pageIndex = 0;
        listEnd = false;
        loadWorkSheets(false);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is not changed here; the request asks for pageIndex+1, so whatever advances
        // pageIndex decides which page comes next.
        loadWorkSheets(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d("onAttach:" + this.toString() + ",getActivity()=" + getActivity());
    }

    private void loadWorkSheets(boolean isDialog) {
        // If the fragment is detached or the token is empty, nothing is sent and none of the
        // callback methods run.
        if (getActivity() != null) {
            String token=getToken();
            if(!TextUtils.isEmpty(token)) {
                DataCallback<WorkSheetListBean> callback=new DataCallback<WorkSheetListBean>(new WorkSheetListBean(),this) {

                    @Override
                    public void onSuccess(WorkSheetListBean data, int code) {
                        ((InitDataAdapter) adapter).initData(true);
                        // When data is null, the list stays null and setListData receives null.
                        ArrayList<ItemWorkSheetBean> list=null;
                        if(data!=null){
                            list=data.getRows();
                        }
                        setListData(list);
                    }

                    @Override
                    public void onAfter(int code) {
                        super.onAfter(code);
                        // Both the load-more and refresh indicators are stopped here, whichever of
                        // the two started the request.
                        recycleView.loadMoreComplete();
                        recycleView.refreshComplete();
                    }

                    @Override
                    public void onError(String errorMsg, String errorCode) {
                        super.onError(errorMsg, errorCode);
                        ((InitDataAdapter)adapter).initData(true);
                        // A server error and a failed connection end the same way: the adapter is
                        // marked initialised and the no-network view is shown.
                        showNoNetwork();
                    }

                    @Override
                    public void onConnectFail() {
                        super.onConnectFail();
                        ((InitDataAdapter)adapter).initData(true);
                        showNoNetwork();
                    }
                };
                // Every caller in this class passes false, so these list loads never request the
                // callback's dialog.
                callback.setNeedDialog(isDialog);

                CurtainApiClient client=new CurtainApiClient(callback);
                // For example, with typeId 3 and pageIndex 0 this sends or_os "3", sy_pa "1" and
                // sy_si "10".
                client.getWorkSheetList(String.valueOf(typeId),String.valueOf(pageIndex+1),String.valueOf(10),token);
            }
        }
    }

    @Override
    public void gotoEvalumentPage(ItemWorkSheetBean itemWorkSheetBean){
        try{
            // The whole item is serialised to JSON under "orderBean"; any exception is swallowed,
            // so a failure opens nothing and reports nothing.
            String jsonExtra= JsonUtils.toJson(itemWorkSheetBean);
            HashMap<String, String> params = new HashMap<>();
            params.put("orderBean", jsonExtra);
            startClass(CurtainRoutes.Activities.MachingEvaluateActivity,params);
        }catch (Exception ignored){}

    }

    @Override
    public void gotoApplicationPage(RequestProcess requestProcess) {
        Bundle bd = new Bundle();
        // The bean travels as a Serializable extra "curtainBean", and a separate string map
        // carries fromStatus "2".
        bd.putSerializable("curtainBean", requestProcess);
        HashMap<String, String> params = new HashMap<>();
        params.put("fromStatus","2");
        startClass(CurtainRoutes.Activities.RequestProcessActivity,params,bd);
    }

    @Override
    public void labelCustomerSucess(final String soCode,final String markCustomer) {
        toastSuccess("标识成功");
        // The success toast is shown even when markCustomer is empty, but the list is only updated
        // when it is non-empty. The first row whose soCode matches, ignoring case, gets the mark,
        // and the adapter refreshes. With no match the list is left as it was.
        if(!TextUtils.isEmpty(markCustomer)){
            ArrayList<ItemWorkSheetBean> list=adapter.getList();
            if (StringUtils2.ListNotNull(list)) {
                for(ItemWorkSheetBean itemBean:list){
                    if(itemBean.getSoCode().equalsIgnoreCase(soCode)){
                        itemBean.setMarkCustomer(markCustomer);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void confirmerSucess() {
        toastSuccess("收货成功");
        // After a receipt is confirmed, the list reloads from the first page rather than changing
        // one row.
        reload();

    }

    @Override
    public void gotoPayPage(String totalMoney, String code, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("totalMoney", totalMoney);
        params.put("code", code);
        // Every extra is a string, so the flags curtainOrder and isCancelBack are sent as the text
        // "true".
        params.put("curtainOrder", "true");
        params.put("id", id);
        params.put("isCancelBack", "true");
        startClass(CurtainRoutes.Activities.PayTypeShowActivity, params);
    }

    @Override
    public void BtnHadClink(ItemWorkSheetBean bean, int type) {
        // The presenter decides what each button type does.
        presenter.HandBtnClinEvent(bean,type);
    }

    @Override
    public void goToWorkSheetDec(String soCd) {
        HashMap<String, String> params = new HashMap<>();
        params.put("so_cd", soCd);
        // typeId is converted by string concatenation, so for example 2 becomes "2".
        String stype=typeId+"";
        params.put("type",stype);
        startClass(CurtainRoutes.Activities.WorksheetDecActivity,params);
    }

    public void onEventMainThread(TypedId event) {
        if (event != null) {
            // Only events of type 1 reload the list; a null event or any other type is ignored.
            if (1==event.getType()) {
                reload();
            }
        }
    }

    public void onEventMainThread(SingleTypeHolder holder) {
        if (holder != null) {
            if (1==holder.getType()) {
                reload();
            }
        }
    }

    /**
     * Resets paging before loading so that the next reply starts again from the first page.
     */
    private void reload(){
        pageIndex = 0;
        listEnd = false;
        loadWorkSheets(false);
    }


}
