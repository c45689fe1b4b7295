/*
 * Shows the paged list of evaluations received for one goods id, filtered by a type, through a
 * ReceiveEvaluateAdapter that calls back here via EvaluateActionListener to reply, open details,
 * pin or unpin, hide, or view pictures. newInstance packs the settings into the arguments.
 * loadExtraBundle reads them from the arguments or saved state, and readArguments reads them again
 * after afterViews. loadListData requests pages of 10 through EvaluateApiClient. Every action that
 * changes server state resets pageIndex and listEnd and reloads from the first page. A reply saved
 * in SetRaplyActivity comes back as a ContentIdBean and is patched into the matching row without a
 * reload.
 */
package com.valnonia.rate.evaluate;

import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.component.widgets.AlertDialog;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.goodsEvaluate.ProuctEvaluateEntiry;
import com.valnonia.core.bean.goodsEvaluate.ReceiveEvaluateDec;
import com.valnonia.core.bean.goodsEvaluate.ReceiveEvaluateList;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.model.ContentIdBean;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.rate.AppResources;
import com.valnonia.rate.adapter.ReceiveEvaluateAdapter;
import com.valnonia.rate.listener.EvaluateActionListener;
import com.valnonia.rate.api.EvaluateApiClient;

import java.util.ArrayList;
import java.util.HashMap;

public class EvaluateListFragment extends LinearPagedListFragment implements EvaluateActionListener {

    /**
     * Passed to the adapter and sent as the type filter of every list request.
     */
    private int evaluateType;

    private String evaluateId;

    /**
     * Forwarded unchanged to the adapter constructor together with canTop.
     */
    private boolean clickable;

    private boolean canTop = false;

    /**
     * The keys written here must match those read in loadExtraBundle and readArguments:
     * "evaluateId", "clickable", "cantop" and "type".
     */
    public static EvaluateListFragment newInstance(String evaluateId, boolean clickable, boolean canTop, int evaluateType) {
        Bundle arg = new Bundle();
        arg.putString("evaluateId", evaluateId);
        arg.putBoolean("clickable", clickable);
        arg.putBoolean("cantop", canTop);
        arg.putInt("type", evaluateType);
        EvaluateListFragment frag = new EvaluateListFragment();
        frag.setArguments(arg);
        return frag;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // readArguments overwrites the four fields from getArguments, so the arguments take
        // precedence over any values restored from saved state.
        readArguments();
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new ReceiveEvaluateAdapter(getContext(), this, evaluateType, clickable,canTop);
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle;
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundle != null) {
            evaluateId = bundle.getString("evaluateId");

            // A missing boolean defaults to false; a missing "type" gives 0.
            clickable = bundle.getBoolean("clickable", false);
            canTop = bundle.getBoolean("cantop", false);
            evaluateType = bundle.getInt("type");
        }else {
            // With neither arguments nor saved state, the fields keep their defaults and paging
            // restarts at 0.
            pageIndex = 0;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putString("evaluateId", evaluateId);
        bundle.putBoolean("clickable", clickable);
        bundle.putBoolean("cantop", canTop);
        bundle.putInt("type", evaluateType);
        super.onSaveInstanceState(outState);
    }

    private void readArguments() {
        // Works on a copy of the arguments, so the fragment's own arguments Bundle is not changed.
        Bundle bundle = new Bundle(getArguments());
        evaluateId = bundle.getString("evaluateId");
        clickable = bundle.getBoolean("clickable", false);
        canTop = bundle.getBoolean("cantop", false);
        evaluateType = bundle.getInt("type");
    }

    @Override
    protected void loadListData(boolean needDialog) {
        super.loadListData(needDialog);
        // The request goes out after the base class has done its own loading step.
        loadEvaluates(evaluateType, needDialog);
    }


    private void loadEvaluates(int type, boolean needDialog) {
        String token = getToken();
        // Without a token no request is made and the list stays as it is.
        if (!TextUtils.isEmpty(token)) {
            DataCallback<ReceiveEvaluateList> mCallback = new DataCallback<ReceiveEvaluateList>(new ReceiveEvaluateList(), this) {
                @Override
                public void onSuccess(ReceiveEvaluateList resultsSucc, int status) {
                    ((InitDataAdapter) adapter).initData(true);
                    // A null response reaches setListData as null data.
                    ArrayList<ReceiveEvaluateDec> data = null;
                    if (resultsSucc != null){
                        data = resultsSucc.getList();
                    }
                    // 设置数据
                    setListData(data);
                }

                @Override
                public void onAfter(int status) {
                    super.onAfter(status);
                    // Runs after both success and failure, so the load-more and refresh indicators
                    // always stop.
                    recycleView.loadMoreComplete();
                    recycleView.refreshComplete();
                }

                @Override
                public void onError(String returnMsg, String returnCode) {
                    super.onError(returnMsg, returnCode);
                    ((InitDataAdapter) adapter).initData(true);
                    // An error reply and a failed connection are treated alike: the adapter is
                    // marked initialised and the no-network view is shown.
                    showNoNetwork();
                }

                @Override
                public void onConnectFail() {
                    super.onConnectFail();
                    ((InitDataAdapter) adapter).initData(true);
                    showNoNetwork();
                }
            };
            mCallback.setNeedDialog(needDialog);
            // Pages are numbered from 1 and hold 10 rows, so pageIndex 0 requests page 1.
            new EvaluateApiClient(mCallback).getEvaluateReceive(token, evaluateId, type, pageIndex + 1, 10);
        }
    }


    @Override
    public void onEditReply(ReceiveEvaluateDec dec) {
        //回复评论
        HashMap<String, String> params = new HashMap<>();
        // Sends the evaluation's own id and its current reply, so SetRaplyActivity opens with the
        // existing reply prefilled.
        params.put("evaluateId", String.valueOf(dec.getId()));
        params.put("evaluatecontent", dec.getReplyContent());
        startClass(AppResources.string.SetRaplyActivity, params);
    }

    @Override
    public void onDetailClick(ReceiveEvaluateDec dec) {
        HashMap<String, String> params = new HashMap<>();
        // The detail screen uses getPmInfoId, not the evaluation id used for replies and pinning.
        params.put("evaluateId", String.valueOf(dec.getPmInfoId()));
        params.put("image_url", dec.getImgUrl());
        startClass(AppResources.string.ProuctEvaluateActivity, params);
    }

    @Override
    public void onTopClick(final ReceiveEvaluateDec dec) {
        // An isTop of 0 takes the pin path. Any other value unpins by sending "0" to evaluateTop.
        if (dec.getIsTop() == 0) {
            // Before confirming, the info for evaluateId is fetched and its pinned count read:
            // topNum 2 allows the confirm dialog, while 3 or more only shows the refusal dialog.
            new EvaluateApiClient(new DataCallback<ProuctEvaluateEntiry>(new ProuctEvaluateEntiry(), this) {
                @Override
                public void onSuccess(ProuctEvaluateEntiry resultsSucc, int status) {
                    if (resultsSucc != null) {
                        if (resultsSucc.getTopNum() < 3) {
                            //返回正常 置顶
                            DialogHelper2.showNormalDiaog(getActivity(),
                                    "确认置顶这条评论吗？\n同一款商品最多置顶3条评论", "", "", new DialogListeners.ConfirmListener() {
                                        @Override
                                        public void sure(boolean isSucc, String positions) {
                                            if (isSucc) {
                                                String token = getToken();
                                                if (!TextUtils.isEmpty(token)) {
                                                    new EvaluateApiClient(new DataCallback<IApiNetMode>(null, EvaluateListFragment.this) {
                                                        @Override
                                                        public void onSuccess(IApiNetMode resultsSucc, int status) {
                                                            // After a successful pin the list reloads from page
                                                            // 1 with the dialog, so the new order appears.
                                                            pageIndex = 0;
                                                            listEnd = false;
                                                            loadListData(true);
                                                        }
                                                    }).evaluateTop(token, String.valueOf(dec.getId()), "1");
                                                }
                                            }
                                        }
                                    });

                        } else {
                            DialogHelper2.showNormalDiaog(getActivity(),
                                    "无法置顶\n同一款商品最多置顶3条评论", "", "", new DialogListeners.ConfirmListener() {
                                        @Override
                                        public void sure(boolean isSucc, String positions) {
                                        }
                                    });
                        }
                    }
                }
            }).getEvaluateInfoes(evaluateId);
        } else {
            //取消置顶
            DialogHelper2.showNormalDiaog(getActivity(),
                    "", "", "", new DialogListeners.ConfirmListener() {
                        @Override
                        public void sure(boolean isSucc, String positions) {
                            if (isSucc) {
                                String token = getToken();
                                if (!TextUtils.isEmpty(token)) {
                                    new EvaluateApiClient(new DataCallback<IApiNetMode>(null, EvaluateListFragment.this) {
                                        @Override
                                        public void onSuccess(IApiNetMode resultsSucc, int status) {
                                            // After a successful unpin the list reloads from page
                                            // 1, the same as after a pin.
                                            pageIndex = 0;
                                            listEnd = false;
                                            loadListData(true);
                                        }
                                    }).evaluateTop(token, String.valueOf(dec.getId()), "0");

                                }
                            }
                        }
                    });

        }
    }

    @Override
    public void onItemHide(final ReceiveEvaluateDec dec) {
        // Asks for a reason in a dialog limited to 100 characters. A reason that is empty after
        // trimming shows a toast instead of sending the hide request.
        new AlertDialog(getContext(), new DialogListeners.ConfirmListener() {
            @Override
            public void sure(boolean isSucc, String content) {
                if (isSucc) {
                    boolean flag = !TextUtils.isEmpty(content.trim());
                    if (flag) {
                        String token = getToken();
                        if (!TextUtils.isEmpty(token)) {
                            new EvaluateApiClient(new DataCallback<IApiNetMode>(null, EvaluateListFragment.this) {
                                @Override
                                public void onSuccess(IApiNetMode resultsSucc, int status) {
                                    // The list reloads from page 1 after a successful hide
                                    // request.
                                    pageIndex = 0;
                                    listEnd = false;
                                    loadListData(true);
                                }
                            }).evaluateHide(token, String.valueOf(dec.getId()), content);
                        }
                    } else {
                        toastInfo(getString(AppResources.string.toast_evaluate_input_appeal_reason));
                    }
                }
            }
        })
                .builder()
                .setMsg("    请输入原因\n审核通过不可恢复")
                .setEditTxt2("")
                .setEditTextWordNum(100)
                .setNegativeButton(getResources().getString(AppResources.string.cancel))
                .setPositiveButton(getResources().getString(AppResources.string.ok))
                .show();
    }

    @Override
    public void onEvaluatePicView(ReceiveEvaluateDec dec, String imgs) {
        // The whole row is serialised to JSON and passed along with the picture position string
        // from the adapter.
        String json = JsonUtils.toJson(dec);
        HashMap<String, String> params = new HashMap<>();
        params.put("image_pos", imgs);
        params.put("look_iamges", json);
        startClass(getString(AppResources.string.MyImageLooksActivity), params);
    }

    //接收eventbus上传数据
    public void onEventMainThread(ContentIdBean event) {
        String id = event.getId();
        String content = event.getContent();
        // Scans for the first row whose int id equals the parsed id. Integer.valueOf throws
        // NumberFormatException on non-numeric text.
        int size = adapter.getListSize();
        for (int i = 0; i < size; i++) {
            ReceiveEvaluateDec data = (ReceiveEvaluateDec) adapter.getList().get(i);
            if (data.getId() == Integer.valueOf(id)) {
                data.setReplyContent(content);
                // Marks the row as replied as well as storing the text. The adapter is refreshed
                // even when no row matched.
                data.setHasReply(1);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
