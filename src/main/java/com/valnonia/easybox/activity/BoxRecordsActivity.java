/*
 * Shows box records filtered by a record type and a selected day. URL parameters set the starting
 * type, box ID and user ID, which are then exposed through the BoxRecordInfo and
 * RecordTypeProvider methods to whatever reads them, such as the RecordListFragment placed in
 * fragment_content. A week-strip date selector and a type popup change the filter. Picking a date
 * stores it and posts RecordRefreshEvent; picking a type posts BoxType and then
 * RecordRefreshEvent, so listeners reload with the new values. initViews must run before initData,
 * because the type setters write to conditionText.
 */
package com.valnonia.easybox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.date.loop.LoopDateSelectEvent;
import com.valnonia.core.bean.DateObject;
import com.valnonia.core.bean.easybox.RecordListReq;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.easybox.BoxType;
import com.valnonia.easybox.R;
import com.valnonia.easybox.filter.FilterPopup;
import com.valnonia.easybox.fragment.BoxRecordInfo;
import com.valnonia.easybox.fragment.RecordListFragment;
import com.valnonia.easybox.fragment.RecordRefreshEvent;
import com.valnonia.easybox.view.date.loop.BoxRecordWeekDateSelectView;
import com.valnonia.easybox.view.date.loop.BoxRecordWeekFragment;

import java.util.Calendar;

public class BoxRecordsActivity extends ValnoNiaActivity implements View.OnClickListener,
        PopupWindow.OnDismissListener, FilterPopup.ItemClickListener, BoxRecordInfo
            , BoxRecordWeekFragment.RecordTypeProvider{

    FilterPopup typePopup;
    BoxRecordWeekDateSelectView weekView;
    ImageView backButton;
    TextView conditionText;
    ImageView arrowImage;
    LinearLayout conditionLayout;
    /**
     * Holds one of the RecordListReq TYPE_ constants; it stays 0 when no known box_record_type was
     * passed.
     */
    int recordType;
    /**
     * Each stays null when its URL parameter is absent; both go to the week view and are returned
     * by getBoxId and getBoxXgId.
     */
    String boxId, xgId;

    private DateObject selectedDate;

    @Override
    public int getViewId() {
        return R.layout.activity_box_records;
    }

    @Override
    public void afterViews() {
        replace(R.id.fragment_content, new RecordListFragment());
        // Views are looked up before initData, because the type setters it calls write to
        // conditionText.
        initViews();
        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (R.id.iv_back == id) {
            finish();
        } else if (R.id.ll_condition == id) {
            // Opens the popup anchored to conditionText and turns the arrow up; onDismiss turns it
            // back down.
            typePopup.show(conditionText);
            arrowImage.setImageResource(R.drawable.slide_up);
        }
    }

    private void initViews() {
        conditionText = (TextView) findViewById(R.id.tv_condition);
        conditionLayout = (LinearLayout) findViewById(R.id.ll_condition);
        backButton = (ImageView) findViewById(R.id.iv_back);
        arrowImage = (ImageView) findViewById(R.id.iv_arrow);
        weekView = (BoxRecordWeekDateSelectView) findViewById(R.id.week_view);
        backButton.setOnClickListener(this);
        conditionLayout.setOnClickListener(this);
    }

    private void initData() {

        // A value other than the four known ones leaves recordType and conditionText unchanged.
        if (getUrlParam().containsKey("box_record_type")) {
            String type = getUrlParam().get("box_record_type");
            if ("box_record_sale".equals(type)) {
                setSalesType();
            } else if ("box_record_replenishment".equals(type)) {
                setReplenishmentType();
            } else if ("box_record_all".equals(type)) {
                setAllType();
            } else if ("box_record_dispatch".equals(type)) {
                setDispatchType();
            }
        }

        if (getUrlParam().containsKey("box_id")) {
            boxId = getUrlParam().get("box_id");
        }

        if (getUrlParam().containsKey(ActivityExtraKey.USER_ID.toString())) {
            xgId = getUrlParam().get(ActivityExtraKey.USER_ID.toString());
        }

        typePopup = new FilterPopup(this);
        typePopup.setItemClickListener(this);
        typePopup.setOnDismissListener(this);
        weekView = (BoxRecordWeekDateSelectView) findViewById(R.id.week_view);
        // Box ID and user ID are given to the week view before initView, which receives today's
        // calendar, a copy of it, and 0.
        weekView.setBoxId(boxId);
        weekView.setXgId(xgId);
        Calendar c = Calendar.getInstance();
        weekView.setFragmentManager(fragmentManager);
        // An exception from initView is only printed, so setup goes on to setCurrentItem and
        // selectedDate.
        try {
            weekView.initView(c, (Calendar) c.clone(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        weekView.setCurrentItem(20001, false);
        // selectedDate starts at today, the same calendar given to initView, so getSelectDate
        // returns today's date before any selection.
        selectedDate = new DateObject(c);
    }

    private void setSalesType() {
        recordType = RecordListReq.TYPE_SALES;
        conditionText.setText(getString(R.string.record_sales));
    }

    private void setReplenishmentType() {
        recordType = RecordListReq.TYPE_REPLM;
        conditionText.setText(getString(R.string.record_replm));
    }

    private void setDispatchType() {
        recordType = RecordListReq.TYPE_DISPATCH;
        conditionText.setText(getString(R.string.record_dispatch));
    }

    private void setAllType() {
        recordType = RecordListReq.TYPE_ALL;
        conditionText.setText(getString(R.string.record_all));
    }

    /**
     * Stores the chosen date, highlights it in the week view, then posts RecordRefreshEvent so
     * listeners reload using getSelectDate.
     */
    public void onEventMainThread(LoopDateSelectEvent event) {
        selectedDate = event.getDateSelect();
        weekView.setSelectCalendar(event.getDateSelect());
        EventBusUtils.post(new RecordRefreshEvent());
    }

    /**
     * Each known item sets the type and its label and posts BoxType with the new value;
     * RecordRefreshEvent is posted on every click, even for an ID that matches no item.
     */
    @Override
    public void onItemClick(View view) {
        int id = view.getId();
        if (R.id.tv_sales == id) {
            setSalesType();
            EventBusUtils.post(new BoxType(recordType));
        } else if (R.id.tv_allot == id) {
            setDispatchType();
            EventBusUtils.post(new BoxType(recordType));
        } else if (R.id.tv_supply == id) {
            setReplenishmentType();
            EventBusUtils.post(new BoxType(recordType));
        } else if (R.id.tv_all == id) {
            setAllType();
            EventBusUtils.post(new BoxType(recordType));
        }
        EventBusUtils.post(new RecordRefreshEvent());
    }

    @Override
    public void onDismiss() {
        arrowImage.setImageResource(R.drawable.slide_down);
    }

    @Override
    public String getSelectDate() {
        // A null date gives ""; otherwise DateObject.toString supplies the text.
        return selectedDate == null ? "" : selectedDate.toString();
    }

    @Override
    public String getBoxId() {
        return boxId;
    }

    @Override
    public String getBoxXgId() {
        return xgId;
    }

    @Override
    public String getSelectRecordType() {
        // Returns the same value as getRecordType, written as a decimal string.
        return String.valueOf(recordType);
    }

    @Override
    public int getRecordType() {
        return recordType;
    }
}
