/*
 * Fragment for one month page of the looping date picker that, for a merchant id taken from its
 * arguments or saved state, asks the server about a tapped future date. itemSelect filters taps,
 * then checkClickAble marks the date, posts a LoopDateSelectEvent and calls selectRequiredTime.
 * The callback stores the returned RequiredTime on the date, posts again and redraws.
 * setDateViewStyle is registered as the view's style hook in afterViews and colours the selected
 * cell from that stored data.
 */
package com.valnonia.curtain.widgets;

import android.os.Bundle;

import com.valnonia.component.widgets.date.DateSelectHolder;
import com.valnonia.component.widgets.date.ISetDateSelectViewStyle;
import com.valnonia.component.widgets.date.loop.DateSelectFragment;
import com.valnonia.component.widgets.date.loop.LoopDateSelectEvent;
import com.valnonia.core.bean.DateObject;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.curtain.CurtainRoutes;
import com.valnonia.curtain.api.CurtainApiClient;
import com.valnonia.curtain.bean.MyDateObject;
import com.valnonia.curtain.bean.RequiredTime;

import java.util.Calendar;

public class CurtainDateSelectFragment extends DateSelectFragment<RequstProcrssSelectDateView> implements ISetDateSelectViewStyle {
    /**
     * Sent with each required-time request; stays 0 when no bundle supplies it, and getLong also
     * gives 0 for a missing key.
     */
    private long merchantId;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = null;
        // After recreation the id comes from the nested "bundle" entry of the saved state;
        // otherwise it comes from the arguments that CurtainDateSelectView.initDateFragment sets.
        if (savedInstanceState != null) {
            bundle = savedInstanceState.getBundle("bundle");
        } else {
            bundle = getArguments();
        }
        if (bundle != null) {
            merchantId = bundle.getLong(ActivityExtraKey.MERCHANT_ID.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the id under the same key that loadExtraBundle reads, and does so before the
        // superclass saves state.
        bundle.putLong(ActivityExtraKey.MERCHANT_ID.toString(), merchantId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return CurtainRoutes.layout.widget_curtain_date_select_view;
    }

    @Override
    public int findDateViewId() {
        return CurtainRoutes.id.data_view;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Lets the view call back into setDateViewStyle for its date cells.
        dateSelectView.setDateSelectViewStyle(this);
    }

    @Override
    public void itemSelect(Object object) {
        if (object == null) return;
        final MyDateObject date = (MyDateObject) object;
        // Tapping the date that is already selected does nothing, so no second request is sent.
        if (date.compare(dateSelectView.getCurrentDate()) == 0) {
            return;
        }
        Calendar calendar = dateSelectView.getCurrentShownCalendar();
        DateObject dateObject = new DateObject(calendar);
        // Only month numbers are compared, so filler cells from neighbouring months are ignored;
        // for example, a 3 March cell on the February page returns here.
        if (date.getMonth() != dateObject.getMonth()) {
            return;
        }
        // Only dates strictly after dateNow (compare > 0) trigger a request, so today and past
        // days stay unselectable.
        if (date.compare(dateSelectView.getDateNow()) > 0) {
            checkClickAble(date);
        }
    }

    private void checkClickAble(final MyDateObject date) {
        // The date is selected and broadcast before the reply arrives, so the other pages move
        // their selection at once even if the request fails.
        selectDate = date;
        dateSelectView.setCurrentSelect(date);
        EventBusUtils.post(new LoopDateSelectEvent(date, 1));
        CurtainApiClient client = new CurtainApiClient(new DataCallback<RequiredTime>(new RequiredTime(), this){

            @Override
            public void onSuccess(RequiredTime data, int code) {
                if (data != null) {
                    // Only a non-null reply marks the date and attaches the data that
                    // setDateViewStyle reads. The second post carries the filled-in date, and the
                    // view is redrawn only if it still exists.
                    date.setIsSelect(1);
                    date.setExtraData(data);
                    EventBusUtils.post(new LoopDateSelectEvent(date, 1));
                    if(dateSelectView != null) {
                        dateSelectView.update();
                    }
                }
            }
        });
        client.selectRequiredTime(merchantId, date.toString(""), getToken());
    }

    /**
     * Event handler that keeps this page's selection in step with posted dates, including this
     * page's own posts. It casts to MyDateObject, so each posted date must be one.
     */
    public void onEventMainThread(LoopDateSelectEvent event) {
        selectDate = event.getDateSelect();
        dateSelectView.setCurrentSelect((MyDateObject) event.getDateSelect());
    }

    /**
     * Returns true only after styling the cell itself: the current selection, not today, with
     * server data attached. Every other cell returns false and keeps the default look.
     */
    @Override
    public boolean setDateViewStyle(DateSelectHolder dateView, DateObject dateObject) {
        dateObject.toString();
        if (dateObject != null) {

            DateObject dateNow = dateSelectView.getDateNow();
            dateNow.toString();

            DateObject currentDate = dateSelectView.getCurrentDate();
            currentDate.toString();


            MyDateObject myDateObject = (MyDateObject) dateObject;
            RequiredTime extraData = myDateObject.getExtraData();
            // For example, useable 1 with leftWorkload 3 gives the normal selection background,
            // useable 1 with 0 gives the exceed background, and useable 0 gives the exceed
            // background whatever the workload.
            if(extraData != null && myDateObject.compare(currentDate) == 0 && myDateObject.compare(dateNow) != 0) {
                if (extraData.getUseable() == 1) {
                    // -1 is the ARGB int 0xFFFFFFFF, opaque white.
                    dateView.textViewDate.setTextColor(-1);
                    if (extraData.getLeftWorkload() > 0) {
                        dateView.textViewDate.setBackgroundResource(CurtainRoutes.drawable.shape_select_date);
                    } else {
                        dateView.textViewDate.setBackgroundResource(CurtainRoutes.drawable.shape_select_exceed_date);
                    }
                } else {
                    dateView.textViewDate.setTextColor(-1);
                    dateView.textViewDate.setBackgroundResource(CurtainRoutes.drawable.shape_select_exceed_date);
                }
                return true;
            }
        }
        return false;
    }
}
