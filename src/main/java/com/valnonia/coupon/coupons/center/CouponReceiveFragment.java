/*
 * Lets a logged-in user claim a coupon by typing a redemption code. The receive button stays
 * disabled while the input is empty, and each edit copies the text into couponCode.
 * receiveCouponRequest strips spaces from that code and sends it with the session token. A tap
 * while logged out opens the login screen instead, and the server reply is shown as a success or
 * error toast.
 */
package com.valnonia.coupon.coupons.center;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.coupon.CouponR;
import com.valnonia.coupon.api.CouponApiImpl;

public class CouponReceiveFragment extends BaseUiFragment implements View.OnClickListener
{

    private Context appContext;
    private BaseActivity hostActivity;

    private TextView receiveButton;
    private TextView noticeText;
    private EditText codeInput;
    private String couponCode;

    public CouponReceiveFragment()
    {
        // Required empty public constructor
    }

    public static CouponReceiveFragment newInstance()
    {
        Bundle fragmentArgs = new Bundle();
        CouponReceiveFragment fragment = new CouponReceiveFragment();
        fragment.setArguments(fragmentArgs);
        return(fragment);
    }

    @Override
    public int getViewId(){
        return CouponR.LayoutRes2.fragment_marketing_coupon_receive;
    }

    @Override
    protected void afterViews()
    {
        hostActivity = this;
        appContext = hostActivity.getContext();
        receiveButton = (TextView) view.findViewById(CouponR.IdRes2.coupon_to_receive);
        receiveButton.setOnClickListener(this);
        codeInput = (EditText) view.findViewById(CouponR.IdRes2.ed_coupon_receive_code);
        // Starts disabled because the field begins empty; the watcher below enables it once there
        // is text.
        receiveButton.setEnabled(false);
        codeInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Stores every edit, including the one caused by setText in receiveCouponRequest,
                // so couponCode stays in step with the field.
                couponCode = s.toString();
                if (StringUtils2.isEmpty(couponCode))
                {
                    receiveButton.setEnabled(false);
                }
                else
                {
                    receiveButton.setEnabled(true);
                }
            }
        });

        noticeText = (TextView) view.findViewById(CouponR.IdRes2.marked_words);
        // The usage notes are hard-coded text, not a string resource.
        noticeText.setText("1、输入兑换码并点击领取，可获得对应的优惠券，您可以去\"卡券包\"查看优惠券及使用方式\n"
            + "2、请在有效期内使用优惠券兑换码，过期将不予兑换，有效期以您获取兑换码时的活动说明为准\n"
            + "3、获取优惠券兑换码请关注线上线下活动，关注官方微信examplemall将获得更多优惠资讯\n"
            + "4、本活动最终解释权归示例商贸集团所有，如有问题请联系客服400-000-0000");
    }



    @Override
    public void onClick(View view)
    {
        if (view.getId() == CouponR.IdRes2.coupon_to_receive)
        {
            // Login is checked when the button is tapped, not when it is enabled.
            if (AppPreferences.isLogin(appContext))
            {
                receiveCouponRequest();
            }
            else
            {
                hostActivity.goToLoginActivity();
            }
        }
    }

    public void receiveCouponRequest() {
        if (!TextUtils.isEmpty(couponCode)) {
            // Removes plain spaces only, so "AB 12 CD" becomes "AB12CD". Writing the result back
            // shows the stripped code, and the watcher stores it again.
            couponCode = couponCode.replaceAll(" ", "");
            codeInput.setText(couponCode);
            CouponApiImpl couponApi = new CouponApiImpl(new DataCallback(null, CouponReceiveFragment.this) {
                @Override
                public void onSuccess(IApiNetMode result, int what) {
                    ToastUtils.toastShow(appContext, getString(CouponR.StringRes2.toast_coupon_get_success2), CouponR.DrawableRes2.tip_success_xhdip);
                }

                @Override
                public void onError(String msg, String resultCode) {
                    // The error toast shows the resultCode string from the failure.
                    ToastUtils.toastShow(appContext, resultCode, CouponR.DrawableRes2.tip_wrong_xhdip);
                }
            });
            couponApi.takeCouponByCdk(this.getToken(), couponCode);
        }

    }
}
