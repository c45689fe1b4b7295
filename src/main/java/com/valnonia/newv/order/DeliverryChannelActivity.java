/*
 * Lets the user pick how an order ships, self-pickup or express, and reports that choice to the
 * server. onCreate reads orderId, orderStatus and sendType from the URL parameters and binds
 * views. fillViews then picks the panel and default tab for sendType, and getOrderListData builds
 * the two tabs and highlights that default, so fillViews must run first. Either panel's button
 * calls changeSendStatus with the activity's handler. handleMessage routes the reply to
 * onsenSucess, which on status 1 broadcasts a "send" EventMsg carrying orderId and closes the
 * screen.
 */
package com.valnonia.newv.order;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**订单 选择发货方式界面**/
public class DeliverryChannelActivity extends AbstractFragmentActivity implements View.OnClickListener {
    /**
     * Tab titles in index order: 0 is self-pickup and 1 is express. mDefaultChoose and the tab
     * children use the same order.
     */
    private int[] titles = new int[]{R.string.self_take,R.string.express};
    private TextView selfGet,businessSend;

    private String mOrderStatus;
    private String mSendType;
    private String orderId;
    private LinearLayout mleftll,mrightll;
    private EditText mName,mNumber;
    LinearLayout mtabll;
    private int mIndex = 0;
    private int mCommon_font_orange = 0;
    private int mCommon_font_gray2 = 0;
    /**
     * Index of the tab highlighted on open. fillViews sets it from sendType, so it stays 0 when
     * sendType is missing or unmatched.
     */
    private int mDefaultChoose = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nv_deliverry_channel);
        initActionBar(getResources().getString(R.string.choose_send_type));
        initViews();
        initEvent();
        fillViews();
        getOrderListData();
        
    }

    private void initEvent() {
        selfGet.setOnClickListener(this);
        businessSend.setOnClickListener(this);
    }

    private void initViews() {
        HashMap<String,String> hashMap = getUrlParam();
        if (hashMap.containsKey("orderId"))
            orderId = hashMap.get("orderId");
        if (hashMap.containsKey("orderStatus"))
            mOrderStatus = hashMap.get("orderStatus");
        if (hashMap.containsKey("sendType"))
            mSendType = hashMap.get("sendType");
        mtabll = (LinearLayout) findViewById(R.id.tablayout_channel);
        mCommon_font_orange = getResources().getColor(R.color.action_bar);
        mCommon_font_gray2 = getResources().getColor(R.color.common_font_d_black);
        this.selfGet = (TextView) findViewById(R.id.selfGet);
        this.businessSend = (TextView) findViewById(R.id.businessSend);
        this.mleftll = (LinearLayout) findViewById(R.id.mleft);
        this.mrightll = (LinearLayout) findViewById(R.id.mright);
        this.mName = (EditText) findViewById(R.id.mkuaidiName);
        this.mNumber = (EditText) findViewById(R.id.mkuaidiNumber);
    }

    private void fillViews() {
        // sendType "1" fixes the self-pickup panel and hides the tab bar, and "2" or "3" fixes the
        // express panel. Any other value, null included, keeps the tabs visible so the user can
        // switch.
        if ("1".equals(mSendType)) {
            mleftll.setVisibility(View.VISIBLE);
            mrightll.setVisibility(View.GONE);
            mtabll.setVisibility(View.GONE);
            mDefaultChoose = 0;
            txtTopTitleCenterName.setText(getResources().getString(titles[0]));
        } else if ("2".equals(mSendType) || "3".equals(mSendType)) {
            mleftll.setVisibility(View.GONE);
            mrightll.setVisibility(View.VISIBLE);
            mtabll.setVisibility(View.GONE);
            mDefaultChoose = 1;
            txtTopTitleCenterName.setText(getResources().getString(titles[1]));
        } else {
            mleftll.setVisibility(View.VISIBLE);
            mrightll.setVisibility(View.GONE);
        }
    }


    private void getOrderListData() {

        for (int i = 0; i < titles.length; i++) {
            View subview = LayoutInflater.from(this).inflate(R.layout.tab_layout, mtabll, false);
            TextView tabtitle = (TextView) subview.findViewById(R.id.tab_title);
            tabtitle.setText(getResources().getString(titles[i]));
            subview.setOnClickListener(tabOnClickListener);
            mtabll.addView(subview);
        }

        // Highlighting the default also sets panel visibility, matching fillViews: default 1 ends
        // with the express panel shown.
        updateTabStyle(mtabll.getChildAt(mDefaultChoose));
    }

    /**
     * Colors the given tab orange with its underline block shown, and colors the rest gray. Every
     * pass rewrites both panels' visibility, so the last tab decides the result: selecting tab 0
     * ends with the self-pickup panel visible, and selecting tab 1 ends with the express panel
     * visible.
     */
    private void updateTabStyle(View subview) {
        //重新设置tab样式
        for (int i = 0; i < mtabll.getChildCount(); i++) {
            View curSubview = mtabll.getChildAt(i);
            View tab_block = curSubview.findViewById(R.id.tab_block);
            TextView tab_title = (TextView) curSubview.findViewById(R.id.tab_title);

            if (curSubview == subview) {
                tab_title.setTextColor(mCommon_font_orange);
                tab_block.setVisibility(View.VISIBLE);
                mleftll.setVisibility(View.GONE);
                mrightll.setVisibility(View.VISIBLE);
                mIndex = i;
            } else {
                tab_title.setTextColor(mCommon_font_gray2);
                tab_block.setVisibility(View.GONE);
                mleftll.setVisibility(View.VISIBLE);
                mrightll.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what 3103 is acted on here, and its obj is cast to Result.
        switch (msg.what){
            case 3103:
                onsenSucess((Result) msg.obj);
                break;
        }
    }

    private void onsenSucess(Result obj) {
        // Only status 1 counts as success; otherwise nothing happens and the screen stays open.
        if (1 == obj.getStatus()) {
            EventMsg eventMsg = new EventMsg();
            eventMsg.setType("send");
            eventMsg.setObj(orderId);
            EventBus.getDefault().post(eventMsg);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selfGet:
                // Self-pickup sends send type "1" with empty express fields, and only when
                // isNeedLogin says no login is required, because the call uses the user's token.
                if (!isNeedLogin()) {
                    ValnoniaServiceFactory.getInstance(DeliverryChannelActivity.this).changeSendStatus(handler, UserHelper.user.getToken(), orderId, "1", mOrderStatus, "1", "", "");
                }
                break;
            case R.id.businessSend:
                String name = mName.getText().toString();
                String number = mNumber.getText().toString();
                // Both express fields must be non-empty after trimming, or a toast shows and no
                // request is made. The untrimmed text is sent with send type "3".
                if (TextUtils.isEmpty(name.trim())) {
                    ToastUtils.toastShow(this, "请填写快递名称");
                    return;
                }else if(TextUtils.isEmpty(number.trim())){
                    ToastUtils.toastShow(this, "请输入快递号");
                    return;
                }
                ValnoniaServiceFactory.getInstance(DeliverryChannelActivity.this).changeSendStatus(handler, UserHelper.user.getToken(), orderId, "1", mOrderStatus, "3", name, number);

                break;
        }

    }

    View.OnClickListener tabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                updateTabStyle(v);
            } catch (Exception e) {

            }
        }
    };
}
