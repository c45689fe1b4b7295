/*
 * Drives a four-tab bottom bar. afterViews marks the tab that matches this screen's host and
 * restores the cart and order badges from preferences. Tapping a different tab starts that screen,
 * and tapping the current tab does nothing. CartNumHolder and CountHolder events save the new
 * counts to preferences and redraw the badges. A FinishEvent closes the host activity, and
 * exitBy2Click times a double back press.
 */
package com.valnonia.happybuy.fragment.common;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnonia.cms.cms.CartNumHolder;
import com.valnonia.core.utils.HappyBuyPreferences;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.happybuy.R;
import com.valnonia.happybuylibs.HappyBuyFragment;
import com.valnonia.happybuylibs.event.FinishEvent;
import com.valnonia.happybuylibs.model.CountHolder;

public class MainTabFragment extends HappyBuyFragment {

    @BindView(R.id.tab1)
    RelativeLayout tab1;
    @BindView(R.id.tab2_dot)
    TextView tab2Dot;
    @BindView(R.id.tab2)
    RelativeLayout tab2;
    @BindView(R.id.tab3_dot)
    TextView tab3Dot;
    @BindView(R.id.tab3)
    RelativeLayout tab3;
    @BindView(R.id.tab4)
    RelativeLayout tab4;

    /**
     * Host of the screen that owns this bar, set in afterViews. onClick compares against it to
     * ignore taps on the tab that is already open.
     */
    String currentHost = "";


    @Override
    protected void afterViews() {
        super.afterViews();
        currentHost = getThisHost();
        checkTab(currentHost);
        updateBadge(tab2Dot, HappyBuyPreferences.getCartNum(getActivity()));
        updateBadge(tab3Dot, HappyBuyPreferences.getOrderNum(getActivity()));
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_main_tab_hb;
    }

    public void checkTab(String host) {
        // All four tabs are cleared first so that exactly one ends up selected. An unknown host
        // falls back to tab1.
        clearTabSelection();
        if (getString(R.string.HappyBuySupermarketActivity).equals(host)) {
            tab1.setSelected(true);
        } else if (getString(R.string.HappyBuyMainCartActivity).equals(host)) {
            tab2.setSelected(true);
        } else if (getString(R.string.HappyBuyUserCentersActivity).equals(host)) {
            tab3.setSelected(true);
        } else if (getString(R.string.HappyBuyHomeActivity).equals(host)) {
            tab4.setSelected(true);
        } else {
            tab1.setSelected(true);
        }
    }

    void clearTabSelection() {
        tab1.setSelected(false);
        tab2.setSelected(false);
        tab3.setSelected(false);
        tab4.setSelected(false);
    }

    @OnClick({ R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4})
    public void onClick(View v) {
        int id = v.getId();
        // A view id outside the four tabs leaves host empty.
        String host = "";
        if (id == R.id.tab1) {
            host = getString(R.string.HappyBuySupermarketActivity);
        } else if (id == R.id.tab2) {
            host = getString(R.string.HappyBuyMainCartActivity);
        } else if (id == R.id.tab3) {
            host = getString(R.string.HappyBuyUserCentersActivity);
        } else if (id == R.id.tab4) {
            host = getString(R.string.HappyBuyHomeActivity);
        }

        // Navigates only when StringNotNull accepts host and host differs from currentHost. For
        // example, tapping tab2 while on the cart screen does nothing.
        if (StringUtils2.StringNotNull(host) && !host.equals(currentHost)) {
            // The home tab is started through the resource-id overload of startClass. The other
            // tabs pass the host string.
            if (getString(R.string.HappyBuyHomeActivity).equals(host)) {
                startClass(R.string.HappyBuyHomeActivity, null);
            } else {
                startClass(host, null);
            }
        }

    }

    public void onEventMainThread(CartNumHolder props) {
        // tab2Dot is null before binding and after unbind, so an event that arrives then is
        // ignored completely, including the preference write.
        if (tab2Dot != null) {
            // The count is persisted only while the fragment is attached to an activity.
            if (getActivity() != null) {
                HappyBuyPreferences.setCartNum(getActivity(), props.getCartNum());
            }
            updateBadge(tab2Dot, props.getCartNum());
        }
    }

    public void onEventMainThread(FinishEvent event) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onEventMainThread(CountHolder event) {
        // Same guard as for the cart badge: nothing happens while tab3Dot is unbound.
        if (tab3Dot != null) {
            if (getActivity() != null) {
                HappyBuyPreferences.setOrderNum(getActivity(), event.getNum());
            }
            updateBadge(tab3Dot, event.getNum());
        }
    }


    /**
     * Caps the label at "99+" and hides the badge for zero or negative counts. For example, 150
     * shows "99+", 7 shows "7", and 0 hides the badge.
     */
    void updateBadge(TextView tv, int num) {
        if (tv != null) {
            tv.setText(num > 99 ? "99+": String.valueOf(num));
            tv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Starts at 0, so the first press measures a gap far longer than two seconds and only shows
     * the hint.
     */
    private long lastBackPressTime = 0l;
    // Returns true on a second press within two seconds; otherwise shows a hint and returns false.
    public boolean exitBy2Click(Context mContext) {
        boolean isExit = false;
        // Example: the hint is shown at t=10000 ms. A press at 11500 gives a gap of 1500, which is
        // under 2000, so it exits. A press at 12500 instead shows the hint again and restarts the
        // window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            isExit = true;
        } else {
            if(mContext!= null) {
                ToastUtils.toastShow(mContext, mContext.getString(R.string.toast_next_press_exit));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // A null context exits at once, without a hint and without updating the timestamp.
                isExit = true;
            }
        }
        return isExit;
    }
}
