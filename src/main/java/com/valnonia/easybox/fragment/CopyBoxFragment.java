/*
 * Lets the user pick target boxes for a server-side task that uses boxIds as its source, then
 * polls that task's progress. Pressing confirm calls submitCopyMission. When that succeeds,
 * loadListData asks for progress and handleProcessResult handles the answer. A running task
 * updates the host's progress dialog and posts MSG_REFRESH to the handler, which calls
 * loadListData again after two seconds. A finished task reloads the target list through
 * requestBoxList; an error or a changed box status shows a dialog that closes the activity. Each
 * row's selection is kept in its TargetBoxListResp checked flag.
 */
package com.valnonia.easybox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.bean.easybox.CopyMissionProcessReq;
import com.valnonia.core.bean.easybox.CopyMissionProcessResp;
import com.valnonia.core.bean.easybox.CreateCopyMissionReq;
import com.valnonia.core.bean.easybox.TargetBoxListReq;
import com.valnonia.core.bean.easybox.TargetBoxListResp;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.adapter.BoxCopyAdapter;

import java.util.ArrayList;

public class CopyBoxFragment extends LinearPagedListFragment implements View.OnClickListener, ItemSelectListener<TargetBoxListResp>, symelin.OnRecycleItemClickListener<TargetBoxListResp> {

    /**
     * The only message the handler reacts to; it sets off one progress poll.
     */
    private static final int MSG_REFRESH = 1;

    /**
     * The gap between two progress polls, in milliseconds.
     */
    private static final int REFRESH_DELAY_MS = 2000;

    private LinearLayout selectAllLayout;

    private TextView confirmView;

    private String boxIds;

    /**
     * Counts every progress response, including the first. If the very first response already
     * reports status 0, the count is 1, so no success toast is shown and only the list is
     * reloaded.
     */
    private int requestCount;

    private ConfirmDialog processDialog;

    private ProcessDialogListener listener;

    //轮询复制进度
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // A MSG_REFRESH message polls progress without a loading dialog.
            if(msg != null && msg.what == MSG_REFRESH){
                loadListData(false);
            }
        }
    };

    private ImageView selectAllIcon;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity shows progress only if it implements ProcessDialogListener. Otherwise
        // the cast failure is swallowed, listener stays null, and every use checks for null first.
        try{
            listener = (ProcessDialogListener) context;
        }catch (Exception exception){}
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);

        //获取Bundle,通过getArguments获取
        //或者通过onSaveInstanceState方法保存的
        Bundle bundle = null;
        // On a fresh start the values come from the fragment arguments. After recreation they come
        // from the nested bundle stored under the BUNDLE key.
        if(savedInstanceState == null){
            bundle = getArguments();
        }else{
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if(bundle != null)
        {
            boxIds  = bundle.getString(ActivityExtraKey.BOX_IDS.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putString(ActivityExtraKey.BOX_IDS.toString(), boxIds);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // This fragment is passed to the adapter twice, once as the item-select listener and once
        // as the item-click listener.
        return new BoxCopyAdapter(getContext(), this,this, retryClickListener);
    }

    @Override
    public int getViewId() {
        return EasyBoxResources.LayoutRes2.fragment_goods_copy_list;
    }

    @Override
    protected int getListViewId() {
        return EasyBoxResources.IdResources.list_view;
    }

    @Override
    protected void afterViews() {
        super.afterViews();

        adapter.setEmptyText(getString(EasyBoxResources.StringRes2.empty_text));

        // The dialog cannot be cancelled, so the user has to press its button, which closes the
        // activity.
        processDialog = new ConfirmDialog(this, EasyBoxResources.StyleRes.CenterDialog);
        processDialog.setCancelable(false);

        selectAllLayout = (LinearLayout) findViewById(EasyBoxResources.IdResources.ll_select_all);
        selectAllLayout.setOnClickListener(this);
        confirmView = (TextView) findViewById(EasyBoxResources.IdResources.tv_confirm);
        confirmView.setOnClickListener(this);
        selectAllIcon = (ImageView) findViewById(EasyBoxResources.IdResources.iv_select_all);
        // The enabled state of this icon is used as the "all selected" flag. It starts out false.
        selectAllIcon.setEnabled(false);
    }

    /**
     * Row clicks do nothing here; selection is changed in itemSelect.
     */
    @Override
    public void onRecycleItemClick(TargetBoxListResp targetBoxListResp, int pos) {

    }

    @Override
    public void itemSelect(TargetBoxListResp targetBoxListResp) {
        // Flips one row's checked flag and redraws the whole list. The select-all flag is not
        // changed.
        targetBoxListResp.setChecked(!targetBoxListResp.isChecked());
        adapter.notifyDataSetChanged();
    }

    private void handleProcessResult(CopyMissionProcessResp resp){
        requestCount += 1;
        int copyStatus = resp.getCopyStatus();// 0 成功 1 进行中 2 出错

        // Any box status other than 2 stops everything. The progress dialog is closed, the
        // blocking dialog is shown, and no further poll is scheduled.
        if (2 != resp.getBoxStatus()){
            if(listener != null){
                listener.closeProcessDialog();
            }

            //数据限制状态变更，提示错误内容
            processDialog.show("提示", getString(EasyBoxResources.StringRes2.box_copy_status_change), null, "确定", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            return;
        }

        if (0 == copyStatus){// 分发完毕
            // A success toast appears only when completion comes after at least one earlier
            // response. For example, status 1 and then status 0 gives a count of 2, so the toast
            // is shown.
            if (requestCount > 1){
                showCopySuccess(resp.getErrorCount());
            }
            // Resets paging, so requestBoxList asks for page 1 (pageIndex + 1).
            pageIndex = 0;
            listEnd = false;
            requestBoxList(false);
        } else if (1 == copyStatus){// 进行中
            // Only this branch keeps polling, because updateProgress schedules the next
            // MSG_REFRESH.
            updateProgress(resp);
        } else if(2 == copyStatus){
            // Status 2 closes the progress dialog and shows the blocking dialog. Any status other
            // than 0, 1 or 2 does nothing, and polling stops.
            if(listener != null){
                listener.closeProcessDialog();
            }

            processDialog.show("提示", getString(EasyBoxResources.StringRes2.box_copy_try_later), null, "确定", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
    }

    private void showCopySuccess(int errorCount){
        // Removes any pending poll so none fires after completion.
        handler.removeMessages(MSG_REFRESH);

        if(listener != null){
            listener.closeProcessDialog();
        }

        // The toast includes how many boxes failed, taken from the response's error count.
        toastSuccess("\t\t\t\t\t  复制成功\n有"+errorCount+"个便利箱复制失败");
    }

    private void updateProgress(CopyMissionProcessResp resp){
        if(resp != null){

            int disposedCount = resp.getDisposedCount();
            resp.getSuccessCount();
            int totalCount = resp.getTotalCount();
            int errorCount = resp.getErrorCount();

            //刷新进度
            if(disposedCount >= totalCount){
                //刷新完成
                showCopySuccess(errorCount);
                // Unlike the status 0 branch, this reload of the first page asks for a loading
                // dialog.
                pageIndex = 0;
                listEnd = false;
                requestBoxList(true);
            }else{
                //获取百分比
                int progressNum = (int)((Float.valueOf(disposedCount) / Float.valueOf(totalCount)) * 100);
                if(listener != null){
                    listener.showProcessDialog(progressNum);
                }
                // The handler calls loadListData(false) after the delay, and that call ends up
                // back in handleProcessResult.
                handler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_DELAY_MS);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the target list from page 1; it does not check progress.
        pageIndex = 0;
        listEnd = false;
        requestBoxList(false);
    }

    @Override
    public void onLoadMore() {
        // Requests page pageIndex + 1 using the current pageIndex, without resetting it.
        requestBoxList(false);
    }

    private void requestBoxList(final boolean showDialog){
        String token = this.getToken();
        // Without a token, no request is sent.
        if (TextUtils.isEmpty(token))
        {
            return;
        }

        TargetBoxListReq req = new TargetBoxListReq();
        req.setUc_to(token);
        req.setBo_id(boxIds);
        // Page numbers sent to the server start at 1, and each page holds 10 rows.
        req.setSy_pa(String.valueOf(pageIndex + 1));
        req.setSy_si(String.valueOf(10));

        DataCallback<CommonListMode<TargetBoxListResp>> callback = new DataCallback<CommonListMode<TargetBoxListResp>>(new CommonListMode<TargetBoxListResp>(new TargetBoxListResp()),this) {
            @Override
            public void onSuccess(CommonListMode<TargetBoxListResp> targetBoxListRespCommonListMode, int id) {
                ArrayList<TargetBoxListResp> targetBoxList = null;
                if(targetBoxListRespCommonListMode != null){
                    targetBoxList = targetBoxListRespCommonListMode.getRows();
                }
                setListData(targetBoxList);

                // A non-empty page clears the select-all flag, so the next select-all tap checks
                // every row.
                if (targetBoxList != null && targetBoxList.size() > 0){
                    selectAllIcon.setEnabled(false);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }
        };
        callback.setNeedDialog(showDialog);

        // This request goes through ApiManager, not EasyBoxApiManager.
        ApiManager.getInstance().getEasyBoxNetApiImpl(callback).getTargetBoxList(req);
    }

    @Override
    protected void loadListData(final boolean showDialog){
        String token = this.getToken();
        if (TextUtils.isEmpty(token))
        {
            return;
        }

        CopyMissionProcessReq req = new CopyMissionProcessReq();
        req.setUc_to(token);
        req.setBo_id(boxIds);

        DataCallback<CopyMissionProcessResp> callback = new DataCallback<CopyMissionProcessResp>(new CopyMissionProcessResp(), this) {
            @Override
            public void onSuccess(CopyMissionProcessResp copyMissionProcessResp, int id) {
                // Responses are ignored once the fragment is detached, because handleProcessResult
                // uses getString and getActivity.
                if(CopyBoxFragment.this.isAdded()){
                    ((InitDataAdapter) adapter).initData(true);
                    if (copyMissionProcessResp != null){
                        handleProcessResult(copyMissionProcessResp);
                    }
                }
            }

            @Override
            public void onError(String s, String s1) {
                // After an error the progress dialog is closed and no further poll is scheduled.
                super.onError(s, s1);
                ((InitDataAdapter) adapter).initData(true);
                if(listener != null){
                    listener.closeProcessDialog();
                }
            }
        };
        // Progress polls never show the loading dialog.
        callback.setNeedDialog(false);
        ApiManager.getInstance().getEasyBoxNetApiImpl(callback).copyMissionProcess(req);
    }

    private void submitCopyMission(){
        String token = this.getToken();
        if (TextUtils.isEmpty(token))
        {
            return;
        }
        CreateCopyMissionReq req = new CreateCopyMissionReq();
        req.setUc_to(token);
        req.setBo_id(boxIds);
        // The target ids are sent as one comma-joined string built from the checked rows.
        req.setBo_ta(getSelectedBoxIds());
        ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<CommonMode>(new CommonMode(), this){
            @Override
            public void onSuccess(CommonMode commonMode, int id) {
                // A successful submission starts the first progress poll.
                loadListData(false);
            }

            @Override
            public void onError(String s, String s1) {
                super.onError(s, s1);
            }
        }).createCopyMission(req);
    }

    /**
     * Joins the ids of checked rows with commas. Checked ids 5 and 9 build "5,9,", and the
     * trailing comma is cut to give "5,9". An empty or null list, or no checked rows, gives an
     * empty string.
     */
    private String getSelectedBoxIds(){
        StringBuilder selectBoxIds = new StringBuilder();
        ArrayList<TargetBoxListResp> selects = adapter.getList();
        if(selects == null || selects.size() == 0){
            return selectBoxIds.toString();
        }

        for(TargetBoxListResp select: selects){
            if(select.isChecked()){
                selectBoxIds.append(select.getBoxId()).append(",");
            }
        }

        if(selectBoxIds.length() == 0){
            return "";
        }

        return selectBoxIds.substring(0, selectBoxIds.lastIndexOf(","));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending poll so the handler does not call loadListData after destroy.
        handler.removeMessages(MSG_REFRESH);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == EasyBoxResources.IdResources.tv_confirm){
            //点击确认
            if(TextUtils.isEmpty(getSelectedBoxIds())){
                ToastUtils.toastShow(getContext(), "请先选择便利箱");
                return;
            }
            submitCopyMission();

        }else if(viewId == EasyBoxResources.IdResources.ll_select_all){
            //全选
            ArrayList<TargetBoxListResp> list = adapter.getList();
            if(list != null)
            {
                // If the flag is set (all selected), every row is unchecked; otherwise every row
                // is checked. The flag is then set to the new state.
                boolean selectAll = true;
                if(selectAllIcon.isEnabled()){
                    selectAll = false;
                }
                selectAllIcon.setEnabled(selectAll);
                for(TargetBoxListResp item: list){
                    item.setChecked(selectAll);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
