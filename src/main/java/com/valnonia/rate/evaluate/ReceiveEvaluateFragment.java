/*
 * Lists the evaluations a merchant has received for one list type taken from the fragment
 * arguments, and lets the user edit replies, pin, hide or view pictures. loadListData adds 3 to
 * listType to get the server type and fetches pages of 10 through EvaluateApiClient, but only with
 * a login and a non-empty token. Pin and hide each ask for confirmation, call the API and, on
 * success, reset paging and reload from the first page. A ContentIdBean event carrying an id and
 * some text updates the matching row's reply in place.
 */
package com.valnonia.rate.evaluate;

import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.recycleview.RecycleListFragment;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.component.widgets.AlertDialog;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.goodsEvaluate.ReceiveEvaluateDec;
import com.valnonia.core.bean.goodsEvaluate.ReceiveEvaluateList;
import com.valnonia.core.callback2.DialogListeners.ConfirmListener;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.model.ContentIdBean;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.rate.AppResources;
import com.valnonia.rate.adapter.EvaluateListAdapter;
import com.valnonia.rate.api.EvaluateApiClient;
import com.valnonia.rate.listener.EvaluateActionListener;

import java.util.ArrayList;
import java.util.HashMap;

public class ReceiveEvaluateFragment extends RecycleListFragment implements EvaluateActionListener {

    /**
     * Read from the "listType" argument; a value of 1 makes the adapter reply-only, and listType +
     * 3 goes to both the server and the adapter.
     */
    private int listType;
    /**
     * Set only in createAdapter, and only when listType is 1.
     */
    boolean replyOnly = false;

    @Override
    protected void loadExtraBundle(Bundle extraBundle) {

        super.loadExtraBundle(extraBundle);
        Bundle bundle;
        // A fresh start reads the arguments, and a restore reads the nested bundle under
        // ActivityExtraKey.BUNDLE; if neither exists, listType stays 0.
        if (extraBundle == null){
            bundle = getArguments();
        }
        else {
            bundle = extraBundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if (bundle != null){
            listType = bundle.getInt("listType");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the same key that loadExtraBundle reads.
        bundle.putInt("listType",listType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
    }

    @Override
    protected void loadListData(boolean dialog) {
        super.loadListData(dialog);
        // Offset by 3: listType 0 requests type 3, and listType 1 requests type 4.
        loadReceiveList(listType + 3);

    }

    private void loadReceiveList(int type){

        // Without a login or with an empty token, nothing is requested, so no callback runs and
        // the list stays as it was.
        if (checkLogin()) {
            String token = getToken();
            if (TextUtils.isEmpty(token)){
                return;
            }
            ReceiveEvaluateList data = new ReceiveEvaluateList();
            DataCallback<ReceiveEvaluateList> callback = new DataCallback<ReceiveEvaluateList>(data,this) {
                @Override
                public void onSuccess(ReceiveEvaluateList result, int cmdId) {
                    ((InitDataAdapter)adapter).initData(true);
                    ArrayList<ReceiveEvaluateDec> have = null;
                    if (result != null){
                        have= result.getList();
                    }
                    setListData(have);
                }

                @Override
                public void onAfter(int id) {
                    super.onAfter(id);
                    recycleView.loadMoreComplete();
                    recycleView.refreshComplete();
                }

                @Override
                public void onError(String msg, String code) {
                    super.onError(msg, code);
                    ((InitDataAdapter)adapter).initData(true);
                    showNoNetwork();
                }

                @Override
                public void onConnectFail() {
                    super.onConnectFail();
                    ((InitDataAdapter)adapter).initData(true);
                    showNoNetwork();
                }
            };
            // This request always runs without a loading dialog, whatever loadListData was given.
            callback.setNeedDialog(false);
            // Asks for page pageIndex + 1 with size 10; for example, with one page loaded it asks
            // for page 2.
            new EvaluateApiClient(callback).getEvaluateReceive(token,type,pageIndex + 1,10);
        }
    }


    @Override
    protected BaseStatusAdapter createAdapter() {
        // Reads listType, so it sees whatever loadExtraBundle has stored by then; at 0 the adapter
        // is built for type 3 and replyOnly stays false.
        if (listType == 1){

            replyOnly = true;
        }
        return  new EvaluateListAdapter(getActivity(),this,listType + 3,true,replyOnly);
    }

    @Override
    public void onEditReply(ReceiveEvaluateDec data) {
        //修改回复
        HashMap<String, String> maps = new HashMap<>();
        // Passes the evaluation's own id and its current reply text so the reply screen starts
        // from the existing reply.
        maps.put("evaluateId",String.valueOf(data.getId()));
        maps.put("evaluatecontent",data.getReplyContent());
        startClass(AppResources.string.SetRaplyActivity,maps);
    }

    @Override
    public void onDetailClick(ReceiveEvaluateDec data) {
        HashMap<String, String> maps = new HashMap<>();
        // Unlike onEditReply, the value under "evaluateId" is the record's pmInfoId, not its own
        // id, sent with its image URL.
        maps.put("evaluateId",String.valueOf(data.getPmInfoId()));
        maps.put("image_url",data.getImgUrl());
        startClass(AppResources.string.ProuctEvaluateActivity, maps);
    }

    @Override
    public void onTopClick(final ReceiveEvaluateDec data) {

        final int myId = data.getId();
        String title = "确定置顶吗？";
        // Acts as a toggle: a record with isTop 1 is unpinned with flag 0, any other value pins it
        // with flag 1, and the dialog title matches.
        int flag = 1;
        if (data.getIsTop() == 1){
            title = "确定取消置顶吗？";
            flag = 0;
        }
        final int myFlag = flag;

        DialogHelper2.showNormalDiaog(getContext(), title, "取消", "确定", new ConfirmListener() {
            @Override
            public void sure(boolean confirm, String text) {
                if (confirm){
                    String token = getToken();
                    // Raw callback with null data; only success is handled here.
                    EvaluateApiClient net = new EvaluateApiClient(new DataCallback(null, ReceiveEvaluateFragment.this) {
                        @Override
                        public void onSuccess(IApiNetMode result, int cmdId) {
                            //置顶成功后，刷新页面
                            pageIndex = 0;
                            // Resetting pageIndex to 0 and clearing listEnd makes the reload
                            // request page 1 again, with the dialog shown.
                            listEnd = false;
                            loadListData(true);
                        }
                    });

                    net.evaluateTop(token,String.valueOf(myId), String.valueOf(myFlag));
                }
            }
        });

    }

    @Override
    public void onItemHide(final ReceiveEvaluateDec data) {

        final int myId = data.getId();

        AlertDialog aDialog = new AlertDialog(getContext(), new ConfirmListener() {
            @Override
            public void sure(boolean confirm, String text) {
                if (confirm){
                    // A reason that is blank after trimming shows a toast and sends nothing; when
                    // a reason is sent, it is the untrimmed text.
                    if (!TextUtils.isEmpty(text.trim())){
                        String token = getToken();
                        // An empty token ends here quietly, without a toast.
                        if (TextUtils.isEmpty(token)){
                            return;
                        }
                        EvaluateApiClient net = new EvaluateApiClient(new DataCallback(null, ReceiveEvaluateFragment.this) {
                            @Override
                            public void onSuccess(IApiNetMode result, int cmdId) {
                                /*隐藏*/
                                //隐藏成功后，刷新页面
                                pageIndex = 0;
                                // As with pinning, paging is reset so the reload starts from page
                                // 1.
                                listEnd = false;
                                loadListData(true);
                            }
                        });

                        net.evaluateHide(token, String.valueOf(myId), text);
                    }else{
                        toastInfo(getString(AppResources.string.toast_evaluate_input_appeal_reason));
                    }
                }
            }
        });
        // The reason input is capped at 100 characters.
        aDialog.builder().setMsg("    请输入原因\n审核通过不可回复").setEditTxt2("").setEditTextWordNum(100)
                .setNegativeButton(getResources().getString(AppResources.string.cancel))
                .setPositiveButton(getResources().getString(AppResources.string.ok))
                .show();
    }

    @Override
    public void onEvaluatePicView(ReceiveEvaluateDec data, String pos) {
        // The viewer receives the entire record as JSON rather than a single URL, plus the tapped
        // position as text.
        String json = JsonUtils.toJson(data);
        HashMap<String,String> params = new HashMap<>();
        params.put("image_pos",pos);
        params.put("look_iamges",json);

        startClass(getString(AppResources.string.MyImageLooksActivity),params);
    }

    public void onEventMainThread(ContentIdBean data) {
        String evaluateId = data.getId();
        String content = data.getContent();
        // Linear search over the adapter's rows; every row is cast to ReceiveEvaluateDec.
        int len = adapter.getListSize();
        for (int i = 0; i < len;i++){
            ReceiveEvaluateDec dec = (ReceiveEvaluateDec) adapter.getList().get(i);
            int id = dec.getId();
            // evaluateId must be numeric text, since Integer.valueOf throws NumberFormatException
            // otherwise; it is parsed again on every pass.
            if (id == Integer.valueOf(evaluateId)){
                //找到了
                dec.setReplyContent(content);
                // Sets hasReply to 1 along with the new text; only the first matching row is
                // changed.
                dec.setHasReply(1);
                break;
            }
        }
        // Redraws all rows even when no id matched.
        adapter.notifyDataSetChanged();
    }
}
