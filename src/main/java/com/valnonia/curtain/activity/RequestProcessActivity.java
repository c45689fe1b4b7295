/*
 * Runs the curtain processing form: afterViews finds the rows, prefills the collection point from
 * preferences, then fills the form by fromStatus, either by loading a saved item, from a copied
 * RequestProcess, or with only the chosen series' names. Pickers answer through onActivityResult
 * for date and styles and through EventBus events for the collection point, each writing into the
 * shared curtain bean or into goodsPlaceId and merchantId. Both buttons first copy the typed rows
 * into curtain with readForm, then either save the item and report the new unmatched count, or
 * create the order and open payment with its pay parameters.
 */
package com.valnonia.curtain.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.CurtianInfo;
import com.valnonia.core.model.GoodsPlaceHolder;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.CurtainRoutes;
import com.valnonia.curtain.R;
import com.valnonia.curtain.api.CurtainApiClient;
import com.valnonia.curtain.bean.CreateOrder;
import com.valnonia.curtain.bean.CurtainBean;
import com.valnonia.curtain.bean.CurtainDetail;
import com.valnonia.curtain.bean.CurtainDetails;
import com.valnonia.curtain.bean.RequestProcess;
import com.valnonia.curtain.bean.SaveRequestProcess;
import com.valnonia.curtain.bean.TemporaryExtra;
import com.valnonia.curtain.event.LongLabel;
import com.valnonia.curtain.event.TypedNumber;
import com.valnonia.curtain.widgets.RequestProcessBaseView;
import com.valnonia.curtain.widgets.RequestProcessEditView;
import com.valnonia.curtain.widgets.RequestProcessOptionsView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 申请加工: the curtain processing form. fromStatus "0" starts it empty (from a style's detail with
 * the style's series as styleDetailBean), "1" edits the unmatched item whose id is number, "2"
 * starts from a copied work sheet (the RequestProcess bean as curtainBean in the bundle). The form
 * joins the curtain to the unmatched list, or makes its order and goes on to payment.
 */
public class RequestProcessActivity extends ValnoNiaActivity implements View.OnClickListener, RequestProcessBaseView.OnRightTextClickLitener {
    /** The result codes SelectDateActivity and ChooseMantleStyleActvity answer with. */
    private static final int RESULT_DATE = 111, RESULT_STYLE = 112;

    /**
     * Rows whose right text opens a picker; OnRightTextClick tells them apart by comparing the
     * clicked view with these fields by reference.
     */
    private RequestProcessOptionsView pointView, curtainStyleView, headStyleView, timeView;
    /**
     * Typed rows: showRequestProcess writes into them and readForm reads them back, trimmed, into
     * curtain.
     */
    private RequestProcessEditView curtainWidthView, curtainHeightView, headWidthView, headHeightView,
            receiverNameView, receiverPhoneView, receiverAddressView, requirementView;
    /**
     * The bean both requests send; afterViews and showRequestProcess always set its curtain to the
     * curtain field, so every change made to curtain is carried in it.
     */
    private RequestProcess requestProcess = new RequestProcess();
    /**
     * Single mutable curtain that readForm, onActivityResult and showRequestProcess all write
     * into; replacing it without calling setCurtain again would leave requestProcess sending the
     * old one.
     */
    private CurtainBean curtain = new CurtainBean();
    /**
     * Stays 0 unless fromStatus is "1"; saveCurtain always gets it as it is, while createOrder
     * gets it as a string only when it is above 0 and an empty string otherwise.
     */
    private long crId;
    /**
     * Start empty and are set from preferences, from a loaded curtain or by the LongLabel event;
     * both go out with save and with createOrder, and merchantId also goes to the pickers as
     * mc_id.
     */
    private String goodsPlaceId = "", merchantId = "";

    @Override
    public int getViewId() {
        return R.layout.activity_request_process;
    }

    @Override
    public void afterViews() {
        titleBar.init("申请加工", true);
        pointView = (RequestProcessOptionsView) findViewById(R.id.rv_collection_point);
        curtainStyleView = (RequestProcessOptionsView) findViewById(R.id.rv_curtain_style);
        headStyleView = (RequestProcessOptionsView) findViewById(R.id.rv_head_style);
        timeView = (RequestProcessOptionsView) findViewById(R.id.rv_required_time);
        curtainWidthView = (RequestProcessEditView) findViewById(R.id.rv_curtain_width);
        curtainHeightView = (RequestProcessEditView) findViewById(R.id.rv_curtain_height);
        headWidthView = (RequestProcessEditView) findViewById(R.id.rv_head_width);
        headHeightView = (RequestProcessEditView) findViewById(R.id.rv_head_height);
        receiverNameView = (RequestProcessEditView) findViewById(R.id.rv_receiver_name);
        receiverPhoneView = (RequestProcessEditView) findViewById(R.id.rv_receiver_phone);
        receiverAddressView = (RequestProcessEditView) findViewById(R.id.rv_receiver_address);
        requirementView = (RequestProcessEditView) findViewById(R.id.rv_requirement);
        // All four option rows report to OnRightTextClick, which decides by the clicked row which
        // picker to open.
        pointView.setOnRightTextClickLitener(this);
        curtainStyleView.setOnRightTextClickLitener(this);
        headStyleView.setOnRightTextClickLitener(this);
        timeView.setOnRightTextClickLitener(this);
        // Both buttons share onClick, which reads the form first and then branches on the clicked
        // view's id.
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
        // Links the fresh curtain into requestProcess before any branch below may replace both.
        requestProcess.setCurtain(curtain);

        // The collection point the curtain home chose last.
        CurtianInfo curtainInfo = AppPreferences.getCurtainInfo(this);
        // With no stored info the point row stays empty and both ids stay empty strings until the
        // user picks a point.
        if (curtainInfo != null) {
            goodsPlaceId = curtainInfo.getGoodsPlaceId();
            merchantId = curtainInfo.getMerchantId();
            pointView.getmRightText().setText(curtainInfo.getGoodsPlaceName());
        }

        HashMap<String, String> params = getUrlParam();
        String fromStatus = params.get("fromStatus");
        // Only "1" and "2" are checked by value; "0", a missing fromStatus or any other value
        // falls through to the styleDetailBean check, and with no such key the form stays empty.
        if ("1".equals(fromStatus)) {
            crId = StringUtils2.stringToLong(params.get("number"));
            loadCurtain();
        } else if ("2".equals(fromStatus)) {
            // A missing or null curtainBean leaves the empty form, with only the stored collection
            // point shown.
            RequestProcess copied = (RequestProcess) getBundleParams().getSerializable("curtainBean");
            if (copied != null) {
                showRequestProcess(copied);
            }
        } else if (params.containsKey("styleDetailBean")) {
            // The style's series carry no style id; they are shown as the chosen style.
            ArrayList<CurtainDetail.CategoryAttributeValueVOBean> styles = JsonUtils.fromJson(params.get("styleDetailBean"),
                    new TypeToken<ArrayList<CurtainDetail.CategoryAttributeValueVOBean>>() {
                    });
            // Names are joined with one space and no leading space, since a separator is added
            // only once the builder holds text: styles "A" and "B" give "A B". Only the row text
            // changes; curtain keeps no style from this.
            StringBuilder names = new StringBuilder();
            for (CurtainDetail.CategoryAttributeValueVOBean style : styles) {
                names.append(names.length() > 0 ? " " : "").append(style.getAttributeName());
            }
            curtainStyleView.getmRightText().setText(names.toString());
        }
    }

    /**
     * Fetches the saved item by crId; on success with data the form is refilled, while null data
     * leaves the form as it was, stored point included.
     */
    private void loadCurtain() {
        new CurtainApiClient(new DataCallback<RequestProcess>(new RequestProcess(), this) {
            @Override
            public void onSuccess(RequestProcess data, int flag) {
                if (data != null) {
                    showRequestProcess(data);
                }
            }
        }).editCurtain(getToken(), crId);
    }

    private void showRequestProcess(RequestProcess data) {
        // The loaded or copied bean replaces requestProcess, but a null curtain in it keeps the
        // current curtain, so the setCurtain below always links a non-null one.
        requestProcess = data;
        if (data.getCurtain() != null) {
            curtain = data.getCurtain();
        }
        requestProcess.setCurtain(curtain);
        // The gather location and merchant override the stored ones only when their ids are above
        // 0; otherwise the point chosen from preferences stays.
        if (curtain.getGatherLocationId() > 0) {
            goodsPlaceId = String.valueOf(curtain.getGatherLocationId());
            pointView.getmRightText().setText(curtain.getGatherLocationName());
        }
        if (curtain.getMerchantId() > 0) {
            merchantId = String.valueOf(curtain.getMerchantId());
        }
        curtainStyleView.getmRightText().setText(curtain.getCurtainStyleName());
        headStyleView.getmRightText().setText(curtain.getHeadStyleName());
        // A required time of 0 or less leaves the date row empty rather than showing a date built
        // from 0.
        if (curtain.getRequiredTime() > 0) {
            timeView.getmRightText().setText(DateUtils.covertDateToString1(curtain.getRequiredTime()));
        }
        showNumber(curtainWidthView, curtain.getCurtainWidth());
        showNumber(curtainHeightView, curtain.getCurtainHeight());
        showNumber(headWidthView, curtain.getHeadWidth());
        showNumber(headHeightView, curtain.getHeadHeight());
        receiverNameView.getmRightText().setText(curtain.getGoodReceiverName());
        receiverPhoneView.getmRightText().setText(curtain.getGoodReceiverPhone());
        receiverAddressView.getmRightText().setText(curtain.getGoodReceiverAddress());
        requirementView.getmRightText().setText(curtain.getRequirement());
    }

    /** A size of 0 or less (a head's -1: none) leaves the row to its hint. */
    private void showNumber(RequestProcessEditView row, double value) {
        row.getmRightText().setText(value > 0 ? StringUtils2.radixToStr(value) : "");
    }

    private static String text(RequestProcessEditView row) {
        // Trimmed so that spaces alone count as an empty entry when readForm reads the rows.
        return row.getmRightText().getText().toString().trim();
    }

    /** What was typed goes into the curtain that the requests send. */
    private void readForm() {
        curtain.setCurtainWidth(StringUtils2.stringToDouble(text(curtainWidthView)));
        curtain.setCurtainHeight(StringUtils2.stringToDouble(text(curtainHeightView)));
        curtain.setHeadWidth(StringUtils2.stringToDouble(text(headWidthView)));
        curtain.setHeadHeight(StringUtils2.stringToDouble(text(headHeightView)));
        curtain.setGoodReceiverName(text(receiverNameView));
        curtain.setGoodReceiverPhone(text(receiverPhoneView));
        curtain.setGoodReceiverAddress(text(receiverAddressView));
        curtain.setRequirement(text(requirementView));
    }

    @Override
    public void onClick(View view) {
        // Runs before either request so the curtain sent reflects what is on screen at the moment
        // of the click.
        readForm();
        if (view.getId() == R.id.tv_save) {
            new CurtainApiClient(new DataCallback<SaveRequestProcess>(new SaveRequestProcess(), this) {
                @Override
                public void onSuccess(SaveRequestProcess data, int flag) {
                    // A null result leaves the screen open with the form as typed, so the user can
                    // press again.
                    if (data != null) {
                        // The unmatched count, for the curtain home's badge.
                        EventBusUtils.post(new TypedNumber(1, data.getNum()));
                        toastSuccess("加入成功");
                        finish();
                    }
                }
            }).saveCurtain(crId, requestProcess, curtain.getAdditionPicture(), merchantId, goodsPlaceId, getToken());
        } else if (view.getId() == R.id.tv_commit) {
            new CurtainApiClient(new DataCallback<CreateOrder>(new CreateOrder(), this) {
                @Override
                public void onSuccess(CreateOrder data, int flag) {
                    if (data != null) {
                        // The order's pay parameters go straight to the payment screen, and finish
                        // removes the form so Back from payment does not return to it.
                        startClass(CurtainRoutes.Activities.PayTypeShowActivity, data.getPayParams());
                        finish();
                    }
                }
            }).createOrder(getToken(), crId > 0 ? String.valueOf(crId) : "", curtain.getTotalAmount(), requestProcess,
                    curtain.getAdditionPicture(), merchantId, goodsPlaceId);
        }
    }

    @Override
    public void OnRightTextClick(View v) {
        // mc_id is added for every picker, though the collection point branch passes null and
        // sends none of it.
        HashMap<String, String> params = new HashMap<>();
        params.put("mc_id", merchantId);
        if (v == pointView) {
            // Started without a result: the chosen point comes back through the LongLabel and
            // GoodsPlaceHolder events, not through onActivityResult.
            startClass(R.string.ChooseCollectionPointActivity, null);
        } else if (v == timeView) {
            // The shown date text goes along as rq_tm, so the date picker can open on the current
            // choice.
            params.put("rq_tm", timeView.getmRightText().getText().toString());
            startClassForResult(getString(R.string.SelectDateActivity), params, RESULT_DATE);
        } else {
            // Tells the style picker which row asked: "1" for the curtain style, "2" for the head
            // style; the picker sends it back inside de_fo.
            params.put("fromStatus", v == curtainStyleView ? "1" : "2");
            startClassForResult(getString(R.string.ChooseMantleStyleActvity), params, RESULT_STYLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branches below test resultCode, not requestCode, and both need the returned Intent,
        // so a close without data changes nothing.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_DATE) {
            String date = data.getStringExtra("rq_tm");
            timeView.getmRightText().setText(date);
            // The raw string is shown as returned, while the curtain stores it parsed with
            // DATE_FORMAT into epoch milliseconds.
            curtain.setRequiredTime(DateUtils.StringToDate(date, DateUtils.DATE_FORMAT).getTime());
        } else if (resultCode == RESULT_STYLE) {
            TemporaryExtra extra = JsonUtils.fromJson(data.getStringExtra("de_fo"), TemporaryExtra.class);
            CurtainDetails detail = extra.getCurtainDetail();
            // fromStatus 1 is the curtain's style, any other the head's.
            if (extra.getFromStatus() == 1) {
                // Id, name and picture are copied together so the curtain and its row text show
                // the same chosen style.
                curtain.setCurtainStyleId(detail.getCurtainSytleId());
                curtain.setCurtainStyleName(detail.getProductCname());
                curtain.setCurtainStylePicture(detail.getPicUrl());
                curtainStyleView.getmRightText().setText(detail.getProductCname());
            } else {
                curtain.setHeadStyleId(detail.getCurtainSytleId());
                curtain.setHeadStyleName(detail.getProductCname());
                curtain.setHeadStylePicture(detail.getPicUrl());
                headStyleView.getmRightText().setText(detail.getProductCname());
            }
        }
    }

    /** The point picked in ChooseCollectionPointActivity: its id, and its merchant's as the label. */
    public void onEventMainThread(LongLabel label) {
        // Only the ids change here; the point's name arrives separately in the GoodsPlaceHolder
        // handler below.
        goodsPlaceId = String.valueOf(label.number);
        merchantId = label.label;
    }

    /** The picked point's name, once the curtain home has loaded it. */
    public void onEventMainThread(GoodsPlaceHolder goodsPlace) {
        // Only the row text changes; the ids sent with the requests come from the LongLabel
        // handler above.
        pointView.getmRightText().setText(goodsPlace.getGoodsPlaceName());
    }
}
