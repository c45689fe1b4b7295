/*
 * Shows the wallet's total, available and unavailable amounts and routes taps on the screen's rows
 * to the wallet detail, recharge, withdraw and hotline actions. onCreate inflates the layout,
 * finds the views, makes this activity their click listener and requests the wallet with request
 * code 9712, keeping a dialog up until handleMessage receives a message and passes the ApiResponse
 * through handleResponse to bindMoney. The withdraw row instead shows a hidden view and starts a
 * background thread that posts a what = 1 message to the handler field every two seconds.
 * startPolling and onDestroy interrupt the thread held in mPollThread, so a new tap or leaving the
 * screen stops the earlier loop.
 */
package com.valnonia.ui.mywallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.mwallt.WalltMoney;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.StringHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

public class MyWalltActivity extends AbstractFragmentActivity implements View.OnClickListener{

    private TextView mTitleTextView;
    private TextView mCenterTextView;
    private ImageView mCenterImageView;
    private TextView mtvTotalMoney;
    private TextView mtvUseMoney;
    private TextView mtvNotUseMoney;
    private RelativeLayout mPutMoneyLaout;
    private RelativeLayout mWithDrawLayout;
    private RelativeLayout mChangeLayout;
    private RelativeLayout mConnectPhoneLayout;
    private TextView mConnectPhoneTextView;
    private LinearLayout mCanUseMoneyLayut;
    private LinearLayout mNotUseMoneyLayout;

    /**
     * Built with this activity; in the shown code it receives only the what = 1 ticks from
     * PollRunnable, while the wallet response is requested on the base class's handler in
     * loadData.
     */
    Handler handler =  new MyWalltHandler(this);
    RelativeLayout mWithDrawNoshow;
    /**
     * Holds the most recent polling thread, or null before the first withdraw tap and after
     * onDestroy; it is read and written only from startPolling and onDestroy, both on the UI
     * thread.
     */
    private Thread mPollThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mwallt_main_layout);
        initTitleWithRightButton(getString(R.string.my_wallt),-1,getString(R.string.my_wallt_lookdesc));
        // initViews must run before bindListeners because the listeners are attached to the views
        // it finds; loadData comes last so bindMoney has its TextViews when the reply arrives.
        initViews();
        bindListeners();
        this.loadData();

    }

    private void initViews(){

        mtvTotalMoney  = (TextView) findViewById(R.id.tv_totalmoney);
        mtvUseMoney  = (TextView) findViewById(R.id.tv_use_money);
        mtvNotUseMoney  = (TextView) findViewById(R.id.tv_notusu_money);

        mCanUseMoneyLayut = (LinearLayout) findViewById(R.id.ll_canuse);
        mNotUseMoneyLayout = (LinearLayout) findViewById(R.id.ll_notuse);
        mConnectPhoneTextView = (TextView) findViewById(R.id.tv_conectphone);

        mPutMoneyLaout  = (RelativeLayout) findViewById(R.id.rl_putmaney);
        mWithDrawLayout  = (RelativeLayout) findViewById(R.id.rl_getmaney);
        mChangeLayout  = (RelativeLayout) findViewById(R.id.rl_changegift);
        mConnectPhoneLayout  = (RelativeLayout) findViewById(R.id.rl_conectphone);
        mWithDrawNoshow = (RelativeLayout) findViewById(R.id.show_no_getmaney);

    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        // Opens the detail screen with no parameters, so WalltDetailActivity keeps its default
        // starting tab, TAB_CANUSE.
        this.startClass(getString(R.string.WalltDetailActivity),null);
    }

    private void bindListeners(){
        mPutMoneyLaout.setOnClickListener(this);
        mWithDrawLayout.setOnClickListener(this);
        mChangeLayout.setOnClickListener(this);
        mConnectPhoneLayout.setOnClickListener(this);
        mCanUseMoneyLayut.setOnClickListener(this);
        mNotUseMoneyLayout.setOnClickListener(this);
    }

    private void loadData(){
        // The dialog stays up until handleMessage, which closes it for any incoming message before
        // looking at what.
        this.showDialog();
        // 9712 is the request code that handleMessage matches; the reply is expected on
        // super.handler, the base class's handler, not on this class's handler field.
        ApiClient.getInstance(this).getMwallt(9712,AppPreferences.getToken(this), super.handler);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Closing before the switch means the dialog also goes away for codes the switch ignores.
        closeDialog();
        switch (msg.what){
            case 9712:{
                    ApiResponse apiResponse  = (ApiResponse)msg.obj;
                    handleResponse(apiResponse);
            }

            break;
        }
    }

    private void handleResponse(ApiResponse apiResponse){
         // A missing response or empty data returns without touching the views, so the amounts
         // keep whatever text they already show.
         if (apiResponse==null||apiResponse.getData()==null){
             return;
         }
        WalltMoney walltMoney = (WalltMoney)apiResponse.getData();
        if (walltMoney!=null){
            bindMoney(walltMoney);
       }
    }

    private void bindMoney(WalltMoney walltMoney){
        // Each amount is passed through StringUtils2.addComma before display.
        mtvTotalMoney.setText(StringUtils2.addComma(walltMoney.getTotal()));
        mtvUseMoney.setText(StringUtils2.addComma(walltMoney.getAvailable()));
        mtvNotUseMoney.setText(StringUtils2.addComma(walltMoney.getNotAvailable()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_canuse:
                // mtab_type carries TAB_CANUSE (0) or TAB_NOUSE (1);
                // WalltDetailActivity.parseTabParam reads it with Integer.parseInt to choose its
                // first page.
                startClass(getString(R.string.WalltDetailActivity),getHashObj(new Object[]{"mtab_type",WalltDetailActivity.TAB_CANUSE}));
                break;
            case R.id.ll_notuse:
                startClass(getString(R.string.WalltDetailActivity),getHashObj(new Object[]{"mtab_type",WalltDetailActivity.TAB_NOUSE}));
                break;
            case R.id.rl_putmaney:
                AnalyticsHelper.onEventKeyClick("recharge", MyWalltActivity.this,
                        "Count","Count");
                startClass(R.string.RechargeActivity,null);
                break;
            case R.id.rl_getmaney:
                // Each tap restarts the polling thread; an earlier one is interrupted.
                startPolling();
                break;
            case R.id.rl_conectphone:
                DialogHelper2.connectMyPhone(this, getResources().getString(R.string.custom_hot_line_num));
                break;
        }
    }
    private void startPolling(){
        // The view with id show_no_getmaney is made visible before the thread starts and is not
        // hidden again anywhere in this class.
        mWithDrawNoshow.setVisibility(View.VISIBLE);
        // The previous thread is interrupted; the current one is interrupted in onDestroy.
        if (mPollThread != null) {
            mPollThread.interrupt();
        }
        mPollThread = new Thread(new PollRunnable());
        mPollThread.start();
    }

    @Override
    protected void onDestroy() {
        if (mPollThread != null) {
            // Interrupting wakes the sleeping loop with InterruptedException; if the thread is in
            // the middle of sending, the interrupt flag stays set and the next sleep throws at
            // once, so the loop ends either way.
            mPollThread.interrupt();
            mPollThread = null;
        }
        super.onDestroy();
    }

    /**
     * Inner, non-static class so run can reach the outer handler field; it keeps the activity
     * reachable until its loop returns.
     */
    public class PollRunnable implements Runnable {
        @Override
        public void run() {

            while (true) {
                try {
                    // Every 2000 ms a message with what = 1 is posted to handler; an interrupt
                    // ends the loop.
                    Thread.sleep(2000);
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }


}
