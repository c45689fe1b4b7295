/*
 * Drives a bank-card payment screen that takes its order and card details from URL parameters,
 * shows the amount and card, and completes payment with an SMS code. Startup runs as a chain of
 * callbacks: card info, then a customer number, then a device fingerprint, and only after the
 * fingerprint succeeds does it start a front payment and the SMS countdown. The front payment's
 * business number and ids are kept in fields that the later commit call sends with the code the
 * user typed. The resend flag and the label text of the send-code view together decide whether a
 * new front payment is started.
 */
package com.valnonia.pay.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.device.fingerprint.DeviceFingerprintCollector;
import com.a.a.a.callback.ResponseCallback;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.ActivityResultCode;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.AppPreferences;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.pay.PayResources;
import com.valnonia.pay.bean.CardInfoDec;
import com.valnonia.pay.bean.CommintPay;
import com.valnonia.pay.bean.CustomNO;
import com.valnonia.pay.bean.FrontPayBean;
import com.valnonia.pay.bind.PayApiClient;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class BaoPayActivity extends ValnoNiaActivity implements OnClickListener{

	private static final String TAG3 = "BaoPayActivity";
	private EditText codeInput;
	private TextView sendCodeView;
	private TextView moneyView;
	private TextView cardDescView;
	private TextView payButton;
	/**
	 * Countdown value shown on the send-code label; it is reset to 60 when the countdown ends.
	 */
	private int countdownSeconds=60;
	private Timer countdownTimer;
	private boolean resendRequested=false;

	/**
	 * Created in a field initialiser, so it is tied to the thread that builds the activity and
	 * updates views there, while the timer fires on its own thread. Each tick shows the current
	 * value and then decrements it. The counter passes 0 and -1, and the reset runs on the tick
	 * that takes it to -2, which is the 62nd tick. The reset cancels the timer and restores the
	 * idle prompt that startCountdown checks for.
	 */
	Handler  messageHandler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			try {
				sendCodeView.setText(countdownSeconds+" 秒后重发");
				countdownSeconds--;
				if (countdownSeconds< -1) {
					sendCodeView.setEnabled(true);
					sendCodeView.setTextColor(getResources().getColor(PayResources.color.action_bar));
					countdownTimer.cancel();
					countdownSeconds=60;
					sendCodeView.setText("发送验证码");
				}
			} catch (Exception e) {
				LogUtil.d("handleMessage ERROR", e);
				//出现异常的时间也重置按钮状态
				sendCodeView.setEnabled(true);
				sendCodeView.setTextColor(getResources().getColor(PayResources.color.action_bar));
			}
		}
	};


	/**
	 * Kept as a field so onDestroy can release it; it stays null until a customer number has
	 * arrived.
	 */
	DeviceFingerprintCollector fingerprintTask;










	private String orderCode;
	private String gatewayId;
	private String businessNo;
	private String bindCardId;
	private long customTime;
	private long memberId;
	private String smsCode;
	private String fromStatus;
	private double money;
	private String orderType;
	@Override
	public int getViewId() {
		return PayResources.layout.bao_pay_layout;
	}

	@Override
	public void afterViews() {
		// Set before readUrlParams so that a fromStatus URL parameter can override this default.
		fromStatus="0";
		readUrlParams();
		titleBar.init("支付",true,"取消支付", new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Order type "2", compared without regard to case, only closes the screen.
				// Otherwise fromStatus "1" opens the order activity whose class name comes from a
				// string resource, "0" opens the buyer's orders, and both filter on to-pay orders.
				// Any other value just finishes.
				if(!TextUtils.isEmpty(orderType)&&orderType.equalsIgnoreCase("2")){
					finish();
				}else{
					if("1".equals(fromStatus)){
						HashMap<String, Object> parmas=new HashMap<String, Object>();
						parmas.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_PAY.toString());
						startClass(getActivity().getResources().getString(PayResources.string.HB_OrderActivity), parmas);
					}else if("0".equals(fromStatus)) {
						HashMap<String, Object> parmas=new HashMap<String, Object>();
						parmas.put(ActivityExtraKey.ROLE.toString(), UserTypeEnum.BUY.toString());//买家
						parmas.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_PAY.toString());//TO_PAY,表示待支付
						startClass(PayResources.string.MyOrderActivity, parmas);
					}
					finish();
				}
			}
		});
		bindViews();
		setListeners();
		// Views and listeners must exist before this call, because its callbacks write into
		// cardDescView and start the countdown.
		requestCardInfo();
	}


	private void requestCardInfo() {
		if(checkLogin()){
			String token=AppPreferences.getToken(this);
			new PayApiClient(new DataCallback<CardInfoDec>(new CardInfoDec(), this) {
				@Override
				public void onSuccess(CardInfoDec result, int extralCode) {
					// The customer-number request is started only after card info has loaded, so a
					// failed card lookup stops the whole chain.
					if(result!=null){
						requestCustomNo();
						showCardInfo(result);
					}
				}
			}).getCardInfoDec(token,bindCardId);
		}
		
	}

	/**
	 * Each field keeps its previous value when its key is absent. The money value has its
	 * thousands separators removed before parsing, so "1,234.50" becomes 1234.5.
	 */
	private void readUrlParams() {
		HashMap<String, String> param = getUrlParam();
		if (param.containsKey("code")) {
			orderCode = param.get("code");
		}
		if (param.containsKey("id")) {
			gatewayId= param.get("id");
		}
		if (param.containsKey("card_id")) {
			bindCardId= param.get("card_id");
		}
		if (param.containsKey("fromStatus")) {
			fromStatus= param.get("fromStatus");
		}
		if (param.containsKey("money")) {
			String tempMoney= param.get("money");
			if(StringUtils2.StringNotNull(tempMoney)){
				tempMoney=tempMoney.replace(",", "");
			}
			money = StringUtils2.stringToDouble(tempMoney);
		}
		if (param.containsKey("orderType")) {
			orderType= param.get("orderType");
		}
		
	}

	/**
	 * Sends the current ids together with the amount formatted by MoneyUtils. On success it
	 * overwrites businessNo, gatewayId, bindCardId, orderCode and money with the server's values,
	 * and commitPay later sends those values.
	 */
	private void requestFrontPay() {
		if(checkLogin()){
			String token=AppPreferences.getToken(this);
			new PayApiClient(new DataCallback<FrontPayBean>(new FrontPayBean(), this) {
				@Override
				public void onSuccess(FrontPayBean result, int extralCode) {
					if(result!=null){
						businessNo=result.getBusinessNo();
						gatewayId=String.valueOf(result.getGatewayId());
						bindCardId=String.valueOf(result.getBindCardId());
						orderCode=result.getOrderCode();
						money=result.getTradeAmount();
					}
					
				}
			}).frontPay(bindCardId, gatewayId,orderCode,fromStatus, MoneyUtils.rahToStrNtelligent(money), token);
		}
	}

	private void bindViews() {
		moneyView = (TextView) findViewById(PayResources.id.tv_money);
		cardDescView = (TextView) findViewById(PayResources.id.tv_carddec);
		payButton = (TextView) findViewById(PayResources.id.tv_comintpay);
		LinearLayout inputContainer = (LinearLayout) findViewById(PayResources.id.ll_msg_input);
		codeInput = (EditText) inputContainer.findViewById(PayResources.id.ed_inputmsg);
		sendCodeView = (TextView) inputContainer.findViewById(PayResources.id.tv_getmsg);
		// Shows the amount read from the URL; a later front-payment result changes money but does
		// not redraw this view.
		moneyView.setText(getResources().getString(PayResources.string.rmb)+MoneyUtils.rahToStrNtelligent(money));
	}

	private void showCardInfo(CardInfoDec data) {
		if(data!=null){
			int cardType=data.getCardType();
			String cardDescription="";
			// Card type 1 gets the savings-card label, 2 gets the credit-card label, and any other
			// type gets an empty label. With card number "...1234" the text ends in "（尾号1234）".
			// The card number must be non-null and at least four characters long for the
			// substring.
			if(1==cardType){
				cardDescription="储蓄卡";
			}else if(2==cardType){
				cardDescription="信用卡";
			}
			cardDescView.setText(data.getBankDescription()+cardDescription+"（尾号"+data.getCardNo().substring(data.getCardNo().length()-4, data.getCardNo().length())+"）");
		}
	}


	private void requestCustomNo() {
		if(checkLogin()){
			String token=AppPreferences.getToken(this);
			new PayApiClient(new DataCallback<CustomNO>(new CustomNO(), this) {
				@Override
				public void onSuccess(CustomNO result, int extralCode) {
					if(result!=null){
						customTime=result.getTime();
						memberId=result.getMemberId();
						// Joins the server time, member id and order code with underscores, e.g.
						// "1700_42_A1", and passes that as the id for fingerprint collection.
						String deviceId=customTime+"_"+memberId+"_"+orderCode;
						collectFingerprint(deviceId);
					}
					
				}
			}).getPayCustomNO(gatewayId, token);
		}
	}


	private void startCountdown() {
		// Acts only when the label shows the idle prompt, so repeated clicks during a countdown
		// neither add timers nor start extra front payments.
		if (sendCodeView.getText().toString().trim().equals("发送验证码")) {
			countdownTimer=new Timer();
			// Fires immediately and then every 1000 ms, so the first visible value is 60.
			countdownTimer.schedule(new CountdownTask(),0, 1000);
			sendCodeView.setEnabled(false);
			sendCodeView.setTextColor(getResources().getColor(PayResources.color.color_gray6));
			// False on the automatic first call, which the fingerprint callback makes right after
			// its own requestFrontPay, so the first payment is not requested twice; a user click
			// sets it to true.
			if(resendRequested){//需要重新获取动态码，并且从新发起支付
				requestFrontPay();
			}
		}

	}
	
	/**
	 * Runs on the Timer thread and only posts a message, leaving view changes to messageHandler.
	 */
	class CountdownTask extends TimerTask{
		@Override
		public void run() {
			Message message=Message.obtain();
			message.what=1;
			messageHandler.sendMessage(message);
		}
	}

	private void setListeners() {
		sendCodeView.setOnClickListener(this);
		payButton.setOnClickListener(this);
		codeInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void afterTextChanged(Editable s) {
				// The code is trimmed, so input made only of spaces counts as empty and the pay
				// button stays grey.
				smsCode=s.toString().trim();
				if(hasSmsCode()){
					payButton.setBackgroundResource(PayResources.color.action_bar);
				}else{
					payButton.setBackgroundResource(PayResources.color.gray_BBBBBB);
				}
			}
		});


	}
	private boolean hasSmsCode(){

		if(TextUtils.isEmpty(smsCode)){return false;}
		return true;
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == PayResources.id.tv_getmsg) {
			// Set before startCountdown so that a manual resend also starts a new front payment.
			resendRequested=true;			
			startCountdown();
		} else if (id == PayResources.id.tv_comintpay) {
			// The pay button can be clicked even while grey; this check blocks payment and shows a
			// toast instead.
			if(hasSmsCode()){
				commitPay();
			}else{
				toastInfo("请输入短信验证码");
			}
		}
		
	}

	/**
	 * Sends the SMS code with the business number and ids from the latest successful
	 * requestFrontPay. Any success callback returns the pay-success result code to the caller and
	 * closes the screen, whatever the result holds.
	 */
	private void commitPay() {
		if(checkLogin()){
			String token=AppPreferences.getToken(this);
			new PayApiClient(new DataCallback<CommintPay>(new CommintPay(), this) {
				@Override
				public void onSuccess(CommintPay result, int extralCode) {
					onPaySuccess();
				}
			}).comintPay(bindCardId, businessNo, gatewayId, orderCode, smsCode, token);
		}
	}

	/**
	 * 采集指纹信息
	 * 
	 */
	void collectFingerprint(String deviceId) {
		// Collection starts only for a non-empty id. On success it starts the front payment and
		// the first countdown; on failure it only logs, and the SMS flow does not start.
		if(StringUtils2.StringNotNull(deviceId)){
			fingerprintTask = new DeviceFingerprintCollector(this, deviceId,"PRODUCT_DEVICE_SERVER");
			fingerprintTask.execute();
			fingerprintTask.onRespResult(new ResponseCallback() {
				@Override
				public void respSuccess(String json) {
					LogUtil.d(TAG3, "宝付指纹采集成功"+json);
					requestFrontPay();
					startCountdown();
				}

				@Override
				public void respError(String errorInfo) {
					LogUtil.e(TAG3, "宝付指纹采集失败"+errorInfo);
				}
			});
		}
		
	}
	
	void onPaySuccess(){
		setResult(ActivityResultCode.PAY_SUCCESS.intValue());
		finish();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when collection never started, for example when the card-info or customer-number
		// request failed.
		if (fingerprintTask != null) {
			fingerprintTask.releaseResource();
		}
		cn.com.bsfit.android.e.a_2.getInstance().free();
	}
}
