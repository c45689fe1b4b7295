/*
 * Shows one week of a looping date selector and marks the days that have box records. After the
 * views are built it checks the login token, then asks the server for records from the view's
 * start day to its end day. The reply replaces dayOrders and triggers a redraw, during which
 * setDateViewStyle styles each matching day. Box ids and xgId arrive in the argument bundle and
 * survive re-creation through the saved state. A tap posts a LoopDateSelectEvent, and each week
 * page that handles that event selects the same weekday in its own week.
 */
package com.valnonia.easybox.view.date.loop;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;

import com.valnonia.component.widgets.date.DateSelectHolder;
import com.valnonia.component.widgets.date.ISetDateSelectViewStyle;
import com.valnonia.component.widgets.date.loop.DateSelectFragment;
import com.valnonia.component.widgets.date.loop.LoopDateSelectEvent;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.DateObject;
import com.valnonia.core.bean.easybox.RecordListLiteReq;
import com.valnonia.core.bean.easybox.RecordListLiteResp;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.easybox.BoxType;
import com.valnonia.easybox.R;
import com.valnonia.easybox.view.date.EasyBoxWeekDateSelectView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BoxRecordWeekFragment extends DateSelectFragment<EasyBoxWeekDateSelectView> implements ISetDateSelectViewStyle {

    /**
     * Sent as qu_bo with every request; null when neither the saved state nor the arguments hold
     * the key.
     */
    private String boxIds;
    /**
     * Null when the host context does not implement RecordTypeProvider, in which case requests
     * carry no record type.
     */
    private RecordTypeProvider recordTypeProvider;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same keys loadExtraBundle reads, so a re-created fragment keeps its filters.
        outState.putString(ActivityExtraKey.BOX_IDS.toString(), boxIds);
        outState.putString("xgId", xgId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        // Saved state takes priority; the original arguments are read only when there is none.
        Bundle bundle = savedInstanceState;
        if (bundle == null)
            bundle = getArguments();
        if (bundle != null) {
            boxIds = bundle.getString(ActivityExtraKey.BOX_IDS.toString());
            xgId = bundle.getString("xgId");
        }
    }

    /**
     * Day entries from the last successful reply; empty until then, and left as they are when a
     * reply has no list.
     */
    private List<RecordListLiteResp.DayOrder> dayOrders = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.fragment_week_select;
    }

    @Override
    @IdRes
    public int findDateViewId() {
        return R.id.week_view;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Registered before any data arrives, so the redraw after the reply already goes through
        // setDateViewStyle.
        dateSelectView.setDateSelectViewStyle(this);
        // Without a context, both the login check and the request are skipped.
        if (getContext() == null) return;
        String token = AppPreferences.getToken(getContext());
        if (TextUtils.isEmpty(token)) {
            goToLoginActivity();
        } else {
            DateObject monthFirstDay = dateSelectView.getStartDay();
            DateObject monthLastDay = dateSelectView.getEndDay();
            requestRecordList(monthFirstDay, monthLastDay);
        }
    }

    /**
     * Any BoxType event re-queries the range the view shows now; the event's content is not read.
     */
    public void onEventMainThread(BoxType event) {
        requestRecordList(dateSelectView.getStartDay(), dateSelectView.getEndDay());
    }

    private String xgId;

    @Override
    public void itemSelect(Object object) {
        // Highlights the tapped day here and broadcasts it; week pages handle it in
        // onEventMainThread(LoopDateSelectEvent).
        dateSelectView.setCurrentSelect((DateObject) object);
        LoopDateSelectEvent event = new LoopDateSelectEvent((DateObject) object, 1);
        EventBusUtils.post(event);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface makes the cast throw; the exception is
        // swallowed and the provider stays null.
        try {
            recordTypeProvider = (RecordTypeProvider) context;
        } catch (Exception e) {
            // host does not provide a record type
        }
    }

    /**
     * 请求补货记录
     */
    private void requestRecordList(DateObject monthFirstDay, DateObject monthLastDay) {
        // Dates go out as DateObject.toString(), the same text setDateViewStyle later matches
        // against each entry's query date.
        RecordListLiteReq req = new RecordListLiteReq();
        req.setQu_st(monthFirstDay.toString());
        req.setQu_en(monthLastDay.toString());
        // getRecordType is asked on every request, so the host can change the type between
        // refreshes.
        if (recordTypeProvider != null) {
            req.setQu_ty(String.valueOf(recordTypeProvider.getRecordType()));
        }
        req.setQu_bo(boxIds);
        req.setXg_id(xgId);
        httpRecordListLite(req);
    }

    /**
     * 请求补货记录
     */
    public void httpRecordListLite(RecordListLiteReq req) {
        // With no token nothing is sent and the view keeps its old marks; otherwise the token is
        // added to the request here.
        String token = AppPreferences.getToken(getContext());
        if (TextUtils.isEmpty(token)) {
        } else {
            req.setUc_to(token);
            ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<RecordListLiteResp>(new RecordListLiteResp(), BoxRecordWeekFragment.this) {
                @Override
                public void onSuccess(RecordListLiteResp object, int code) {
                    // A null reply or null list keeps the previous entries, but update still runs,
                    // so the view redraws either way.
                    if (object != null && object.getDayOrderList() != null) {
                        dayOrders.clear();
                        dayOrders.addAll(object.getDayOrderList());
                    }
                    dateSelectView.update();
                }

                @Override
                public void onError(String message, String errorcode) {
                    // Only the base handling runs; dayOrders and the view stay as they were.
                    super.onError(message, errorcode);
                }
            }).httpRecordListLite(req);
        }
    }

    @Override
    public boolean setDateViewStyle(DateSelectHolder holder, DateObject dateObject) {
        // Returning false leaves the day in its default style; true means this method has already
        // styled it.
        if (dateSelectView == null || dayOrders.size() <= 0)
            return false;
        DateObject dateNow = dateSelectView.getDateNow();
        // Only the first entry with hasData 1, a non-null date and a date equal, ignoring case, to
        // dateObject.toString() decides the result.
        for (RecordListLiteResp.DayOrder d : dayOrders) {
            if (d.getHasData() != 1)
                continue;
            String queryDate = d.getQueryDate();
            if (queryDate == null)
                continue;
            if (!queryDate.equalsIgnoreCase(dateObject.toString()))
                continue;
            // The selected day keeps its default selection look even when it has records.
            if (dateObject.compare(dateSelectView.getCurrentDate()) == 0)
                return false;
            // Only exact results -1 and 1 are styled, and today, giving 0, keeps the default look;
            // for example, an entry with data for yesterday gives -1, so that day gets dark grey
            // text on the has-supply-plan background.
            int compare = dateObject.compare(dateNow);
            if (compare == -1) {
                holder.textViewDate.setTextColor(0xff333333);
                holder.textViewDate.setBackgroundResource(R.drawable.shape_bg_date_has_supply_plan);
                return true;
            } else if (compare == 1) {
                holder.textViewDate.setTextColor(0xffffffff);
                holder.textViewDate.setBackgroundResource(R.drawable.shape_bg_date_future_supply_plan);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 同步选定状态
     */
    public void onEventMainThread(LoopDateSelectEvent event) {
        DateObject dateSelect = event.getDateSelect();
        // Calendar.MONTH counts from 0, so the weekday only comes out right when getMonth uses the
        // same base.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, dateSelect.getYear());
        calendar.set(Calendar.MONTH, dateSelect.getMonth());
        calendar.set(Calendar.DATE, dateSelect.getDate());
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); both branches turn it into a
        // Sunday-first index from 0 to 6, so a Wednesday, 4, becomes 3.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        if (dayOfWeek == 1) {
            dayOfWeek = 0;
        } else {
            dayOfWeek--;
        }
        // Takes the day at that index in this page's own week, so every page selects the same
        // weekday; nothing changes when it is already selected.
        DateObject dateObject = dateSelectView.getAdapter().getItem(dayOfWeek);
        if (selectDate.compare(dateObject) != 0) {
            selectDate = dateObject;
            dateSelectView.setCurrentSelect(selectDate);
        }
    }

    /**
     * Implemented by the host context; its value is sent as qu_ty with each record request.
     */
    public interface RecordTypeProvider {
        int getRecordType();
    }
}
