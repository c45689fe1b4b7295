/*
 * Shows one coupon and lets the user take it. Both network calls reply into the same handler,
 * which tells them apart by msg.what. onCreateView reads the coupon id, wires the take button and
 * asks for the detail. Reply 1055 fills the views, and a successful 1056 posts the taken event and
 * asks for the detail again. The fragment must be built with newInstance, because onCreateView
 * reads its id from the arguments.
 */
package com.valnonia.ui.couponcenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.CouponTokenResult;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.MyCouponDitailNew;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;

import de.greenrobot.event.EventBus;

/**
 * One coupon of the coupon pager: its detail (reply 1055) and a button that takes it (reply
 * 1056). A coupon taken here is announced with event 6001 and its id, so the coupon center marks it.
 */
public class CouponDetailFragment extends Fragment {
    private static final String ARG_COUPON_ID = "coupon_id";
    private static final String ARG_COUPON_SOURCE = "coupon_source";
    private static final int EVENT_COUPON_TAKEN = 6001;

    /**
     * Read from the arguments in onCreateView and used by every request and by the taken event.
     */
    private int couponId;
    /**
     * The inflated page; fillCouponInfo looks its views up here, so it is only usable after
     * onCreateView.
     */
    private View view;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive after the fragment has left its activity, or that carry no
            // response, are dropped, because the fill and the toasts need the activity.
            if (getActivity() == null || msg.obj == null) {
                return;
            }
            ApiResponse response = (ApiResponse) msg.obj;
            switch (msg.what) {
                case 1055:
                    fillCouponInfo((MyCouponDitailNew) response.getData());
                    break;
                case 1056:
                    CouponTokenResult tokenResult = (CouponTokenResult) response.getData();
                    // Only result 1 counts as taken. Any other result shows the server's message,
                    // and a null result shows nothing.
                    if (tokenResult != null && tokenResult.getResult() == 1) {
                        ToastUtils.toastShow(getActivity(), R.string.toast_take_coupon_success);
                        EventBus.getDefault().post(new EventBusObject(couponId, EVENT_COUPON_TAKEN));
                        // Reloading the detail refreshes the remaining and limit counts after the
                        // take.
                        loadCouponInfo();
                    } else if (tokenResult != null) {
                        ToastUtils.toastShow(getActivity(), tokenResult.getMsg());
                    }
                    break;
            }
        }
    };

    public static CouponDetailFragment newInstance(int couponId, int couponSource) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COUPON_ID, couponId);
        args.putInt(ARG_COUPON_SOURCE, couponSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_coupon_des, container, false);
        // The page sits under the pager screen's own title bar, so the layout's title bar is hidden.
        ((View) view.findViewById(R.id.btnTopLeft).getParent()).setVisibility(View.GONE);
        couponId = getArguments().getInt(ARG_COUPON_ID);
        ((Button) view.findViewById(R.id.btn_get_coupon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new take request, and its reply reaches handler as 1056.
                ApiClient.getInstance(getActivity()).tokenCoupons(handler, AppPreferences.getToken(getActivity()), "" + couponId);
            }
        });
        loadCouponInfo();
        return view;
    }

    private void loadCouponInfo() {
        // Its reply reaches handler as 1055; this runs on creation and again after each successful
        // take.
        ApiClient.getInstance(getActivity()).getCouponsInfo(handler, AppPreferences.getToken(getActivity()), couponId + "");
    }

    private void fillCouponInfo(MyCouponDitailNew coupon) {
        // A missing detail leaves the page as it is.
        if (coupon == null) {
            return;
        }
        TextView moneyText = (TextView) view.findViewById(R.id.mtv_listitem_money);
        TextView descText = (TextView) view.findViewById(R.id.mtv_couponsDesc);
        RelativeLayout layoutLeft = (RelativeLayout) view.findViewById(R.id.layout_left);
        String rmb = getString(R.string.rmb);
        // Type 1 shows the face value with a spend threshold built from the target value, and type
        // 2 shows a discount. Any other type leaves the left block, the amount and the threshold
        // untouched.
        if (1 == coupon.getCouponTypeId()) {
            layoutLeft.setBackgroundResource(R.drawable.bg_coupon_green);
            moneyText.setText(rmb + coupon.getParValue());
            descText.setText("满" + rmb + coupon.getTargetValue() + "使用");
        } else if (2 == coupon.getCouponTypeId()) {
            layoutLeft.setBackgroundResource(R.drawable.bg_coupon_oranger);
            // The discount is scaled by 0.1 before formatting, so a value of 85 becomes 8.5 ahead
            // of the 折 suffix.
            moneyText.setText(StringUtils2.handleDouble(coupon.getDiscount() * 0.1) + "折");
            descText.setText("最多抵扣" + rmb + coupon.getDiscountMaxPrice());
        }
        TextView useTypeText = (TextView) view.findViewById(R.id.mtv_couponlist_des);
        // Use type 1 shows the platform-wide text; any other value puts the stall name into the
        // account text.
        if (coupon.getUseType() == 1) {
            useTypeText.setText(R.string.coupon_platform_user_space);
        } else {
            useTypeText.setText(String.format(getString(R.string.coupon_account_user_space), coupon.getStallName()));
        }
        ((TextView) view.findViewById(R.id.mtv_couponlist_name)).setText(coupon.getName());
        ((TextView) view.findViewById(R.id.mtv_coupons_usertime)).setText(
                DateUtils.covertDateToString(coupon.getStartTime()) + "-" + DateUtils.covertDateToString(coupon.getEndTime()));
        ((TextView) view.findViewById(R.id.text_coupon_left_count)).setText(
                String.format(getString(R.string.coupon_des_count), coupon.getSurplus(), coupon.getCouponCurrentNum()));
        TextView limitCountText = (TextView) view.findViewById(R.id.text_coupon_limit_count);
        // A limit of zero or less is shown as no limit; a limit of 2 puts 2 into the limit text.
        if (coupon.getCouponLimitNum() <= 0) {
            limitCountText.setText(R.string.coupon_des_no_limit_count);
        } else {
            limitCountText.setText(String.format(getString(R.string.coupon_des_limit_count), coupon.getCouponLimitNum()));
        }
    }
}
