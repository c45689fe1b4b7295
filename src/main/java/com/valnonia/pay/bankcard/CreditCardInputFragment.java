/*
 * Collects the cardholder's name, ID number, expiry date, security code and phone for a card
 * chosen earlier, then submits them to bind the card. afterViews reads the fragment arguments,
 * looks up the views, attaches listeners and paints the card header, in that order, because each
 * later step uses views or objects that an earlier step set up. Every text watcher copies its
 * field into the shared inputContent and calls updateNextButton, which recomputes canSubmit and
 * recolors the next button. Tapping next while canSubmit is set sends the inputs through
 * PayApiClient.BandCardInfo. A non-null result is serialized to JSON and handed to the
 * message-check screen before the host activity finishes.
 */
package com.valnonia.pay.bankcard;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.pay.PayResources;
import com.valnonia.pay.bean.BindBankCard;
import com.valnonia.pay.bean.FrontBandCard;
import com.valnonia.pay.bean.InputContent;
import com.valnonia.pay.bind.PayApiClient;

import java.util.HashMap;

/**
 * 功能:信用卡信息输入界面（录入持卡人信息）
 */
public class CreditCardInputFragment extends BaseUiFragment implements
		View.OnClickListener {

	/**
	 * Value sent under the "from" key when the expiry-date help icon is tapped; FROM_SAFE_CODE is
	 * sent for the security-code icon, so both help taps open the same screen with different
	 * extras.
	 */
	private static final String FROM_VALID_DATE = "0";
	private static final String FROM_SAFE_CODE = "1";

	// 传递过来的信息
	private String cardId;
	/**
	 * Card chosen earlier, read from the "bankInfo" argument; when it is null the card header is
	 * left unfilled and cardType stays 0.
	 */
	private BindBankCard bankInfo;

	private TextView explainText;//协议

	private RelativeLayout cardBackground;
	private ImageView bankLogo;
	private TextView bankName;
	private ImageView backgroundImage;
	private TextView cardTypeText;
	private TextView cardNumber;

	private TextView nameTitle;
	private EditText nameInput;

	private TextView idCardTitle;
	private EditText idCardInput;

	private TextView validDateTitle;
	private EditText validDateInput;
	private ImageView validDateHelp;

	private TextView safeCodeTitle;
	private EditText safeCodeInput;
	private ImageView safeCodeHelp;

	private TextView phoneTitle;
	private EditText phoneInput;

	private TextView nextButton;
	/**
	 * Shared by the five text watchers, updateNextButton and onClick; it is created in
	 * bindListeners, so it is null until that step runs.
	 */
	private InputContent inputContent;

	/**
	 * Set only from bankInfo, where 1 means savings card and 2 credit card; it is sent to the
	 * server as a string, e.g. 2 becomes "2".
	 */
	private int cardType;
	/**
	 * Card number read from the "number" argument and passed as the first BandCardInfo parameter;
	 * the header shows bankInfo's card number instead.
	 */
	private String number;
	/**
	 * These hold the last non-empty text of each field; unlike inputContent, they are not cleared
	 * when a field is emptied.
	 */
	private String holderName;
	private String idCardNo;
	private String validDate;
	private String safeCode;
	private String phone;

	/**
	 * True only while all five inputContent values are non-empty; recomputed by updateNextButton
	 * after every text change and checked before next does anything.
	 */
	private boolean canSubmit =false;

	@Override
	public int getViewId() {
		return PayResources.layout.credit_input_layout;
	}

	@Override
	protected void afterViews() {
		// Order matters: showBankInfo writes into views found by initViews, and bindListeners
		// attaches to those views and creates inputContent.
		readArguments();
		initViews();
		bindListeners();
		showBankInfo();
	}

	private void readArguments() {
		// getArguments() must return a bundle here; a missing key yields null for that value.
		cardId = getArguments().getString("id");
		bankInfo = (BindBankCard) getArguments().getParcelable("bankInfo");
		number = getArguments().getString("number");
	}

	private void showBankInfo() {
        if(bankInfo!=null) {
        	//银行卡颜色
        	GradientDrawable drawable=(GradientDrawable) cardBackground.getBackground();
        	// The card view's background must be a GradientDrawable, and the color string must be
        	// one Color.parseColor accepts (such as "#RRGGBB"); otherwise these calls throw.
        	drawable.setColor(Color.parseColor(bankInfo.getBackgroundColor()));
        	//logo
			ImageLoader.displayImage(StringUtils2.getImgURL(bankInfo.getLogoUrl()), bankLogo);
			//bankName
			bankName.setText(bankInfo.getBankDescription());
			//卡类型：1 储蓄卡，2 信用卡
			cardType = bankInfo.getCardType();
			// Any card type other than 1 or 2 leaves the type label unchanged.
			if(1 == cardType) {
				cardTypeText.setText("储蓄卡");
			}else if(2 == cardType) {
				cardTypeText.setText("信用卡");
			}
			//背景
			ImageLoader.displayImage(StringUtils2.getImgURL(bankInfo.getBackgroundUrl()), backgroundImage);

			// Shows only the last four characters, e.g. for a 16-digit number substring(12, 16);
			// the card number needs at least four characters.
			cardNumber.setText(bankInfo.getCardNo().substring(bankInfo.getCardNo().length() - 4, bankInfo.getCardNo().length()));

        }
	}

	private void initViews() {

		explainText = (TextView) findViewById(PayResources.id.tv_explain);
		// setFlags sets the paint's flag word to just the underline flag, which underlines the
		// agreement link.
		explainText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
		explainText.setOnClickListener(this);
		//银行卡背景
		LinearLayout cardInfo = (LinearLayout) findViewById(PayResources.id.ll_cardinfo);

		cardBackground = (RelativeLayout) cardInfo.findViewById(PayResources.id.rl_bg);
		bankLogo = (ImageView) cardInfo.findViewById(PayResources.id.bank_log);
		bankName = (TextView)  cardInfo.findViewById(PayResources.id.bank_name);
		backgroundImage = (ImageView) cardInfo.findViewById(PayResources.id.iv_rightimg);
		cardTypeText = (TextView) cardInfo.findViewById(PayResources.id.tv_cardtype);
		cardNumber = (TextView) cardInfo.findViewById(PayResources.id.num);

		// Every row reuses the same child ids (tv_titel, tv_content, iv_img), so each lookup is
		// scoped to that row's LinearLayout rather than to the whole view.
		LinearLayout nameLL = (LinearLayout) findViewById(PayResources.id.ll_name);
		nameTitle = (TextView) nameLL.findViewById(PayResources.id.tv_titel);
		nameInput = (EditText) nameLL.findViewById(PayResources.id.tv_content);

		LinearLayout idCardLL = (LinearLayout) findViewById(PayResources.id.ll_idcard);
		idCardTitle = (TextView) idCardLL.findViewById(PayResources.id.tv_titel);
		idCardInput = (EditText) idCardLL.findViewById(PayResources.id.tv_content);

		LinearLayout validDateLL = (LinearLayout) findViewById(PayResources.id.ll_valid);
		validDateTitle = (TextView) validDateLL.findViewById(PayResources.id.tv_titel);
		validDateInput = (EditText) validDateLL.findViewById(PayResources.id.tv_content);
		validDateHelp = (ImageView) validDateLL.findViewById(PayResources.id.iv_img);

		LinearLayout safeCodeLL = (LinearLayout) findViewById(PayResources.id.ll_safecode);
		safeCodeTitle = (TextView) safeCodeLL.findViewById(PayResources.id.tv_titel);
		safeCodeInput = (EditText) safeCodeLL.findViewById(PayResources.id.tv_content);
		safeCodeHelp = (ImageView) safeCodeLL.findViewById(PayResources.id.iv_img);

		LinearLayout phoneLL = (LinearLayout) findViewById(PayResources.id.ll_phone);
		phoneTitle = (TextView) phoneLL.findViewById(PayResources.id.tv_titel);
		phoneInput = (EditText) phoneLL.findViewById(PayResources.id.tv_content);

		nextButton = (TextView) findViewById(PayResources.id.tv_next);

		nameTitle.setText("姓名：");
		nameInput.setHint("持卡人姓名");

		idCardTitle.setText("身份证：");
		// Accepts only digits and x or X, the check character that can end an 18-digit ID number.
		idCardInput.setKeyListener(DigitsKeyListener.getInstance("1234567890xX"));
		idCardInput.setHint("15或18位身份证号码");

		validDateTitle.setText("有效期：");
		// Help icons are shown only on the expiry and security-code rows; their taps are wired in
		// bindListeners.
		validDateHelp.setVisibility(View.VISIBLE);
		// Expiry is typed as plain digits, e.g. 0101 in the hint's month-then-year form; no
		// separator can be typed.
		validDateInput.setKeyListener(DigitsKeyListener
				.getInstance("0123456789"));
		validDateInput.setHint("请输入信用卡有效期（例:0101）");

		safeCodeTitle.setText("安全码：");
		safeCodeHelp.setVisibility(View.VISIBLE);
		safeCodeInput
				.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
		safeCodeInput.setHint("信用卡背面后三位数字");

		phoneTitle.setText("手机号：");
		phoneInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
		phoneInput.setHint("银行预留手机号");
	}

	@Override
	public void onClick(View view) {
		int viewID = view.getId();
		// Next acts only when canSubmit is set and inputContent exists, so a tap on the gray
		// button does nothing.
		if (viewID == PayResources.id.tv_next && canSubmit && inputContent != null) {// 下一步
			// Nothing is sent when checkLogin() returns false; the token is read only after that
			// check passes.
			if (checkLogin()) {
				final String token = getToken();
				// These checks follow the canSubmit rule field by field and toast the name of the
				// first empty one.
				if (TextUtils.isEmpty(inputContent.getName())) {
					toastInfo("请输入持卡人姓名");
					return;
				}
				if (TextUtils.isEmpty(inputContent.getIdCardId())) {
					toastInfo("请输入身份证号码");
					return;
				}
				if (TextUtils.isEmpty(inputContent.getValidData())) {
					toastInfo("请输入有效期");
					return;
				}
				if (TextUtils.isEmpty(inputContent.getSafeCode())) {
					toastInfo("请输入安全码");
					return;
				}
				if (TextUtils.isEmpty(inputContent.getPhone())) {
					toastInfo("请输入手机号");
					return;
				}
				// BandCardInfo takes its arguments in this order: card number, card type, card id,
				// security code, ID number, phone, name, token, expiry date.
				new PayApiClient(new DataCallback<FrontBandCard>(
						new FrontBandCard(), this) {
					@Override
					public void onSuccess(FrontBandCard result, int flag) {
						if (result != null) {
							// A null result or empty JSON leaves the user on this screen with no
							// message.
							String bandCardStr = JsonUtils.toJson(result);
							// Stays empty when bankInfo is null, so the next screen still receives
							// the "bankInfo" key.
							String bankInfoStr = "";
							if (CreditCardInputFragment.this.bankInfo != null) {
								bankInfoStr = JsonUtils.toJson(CreditCardInputFragment.this.bankInfo);
							}
							if (!TextUtils.isEmpty(bandCardStr)) {
								HashMap maps = new HashMap<>();
								maps.put("bandCardStr",
										bandCardStr);
								maps.put("bankInfo", bankInfoStr);
								CreditCardInputFragment.this.startClass(PayResources.string.CheckMsgActivity,maps);
								// The host activity is finished after the next screen starts, so
								// pressing back does not return to this form.
								CreditCardInputFragment.this.getActivity().finish();
							}
						}
					}
				}).BandCardInfo(number, cardType + "", cardId,
						inputContent.getSafeCode(), inputContent.getIdCardId(),
						inputContent.getPhone(), inputContent.getName(), token,
						inputContent.getValidData());
			}
		}
		// Opens the agreement page in WebViewActivity, with the page address passed under the
		// "url" key.
		if(viewID == PayResources.id.tv_explain){
			startClass(getString(PayResources.string.WebViewActivity),
					MapUtils.getHashObj(new String[]{"url",
							"https://static.shop.example/h5/shop/201705/paylimit/html/agreement.html?hideNavTitle=1"}));
		}
	}

	/**
	 * Called after every edit. For example, name, ID, expiry and phone filled but the security
	 * code empty gives canSubmit false and the gray background.
	 */
	private void updateNextButton() {
		if(inputContent != null) {
			if (TextUtils.isEmpty(inputContent.getName())
					|| TextUtils.isEmpty(inputContent.getIdCardId())
					|| TextUtils.isEmpty(inputContent.getValidData())
					|| TextUtils.isEmpty(inputContent.getSafeCode())
					|| TextUtils.isEmpty(inputContent.getPhone())) {
				canSubmit = false;
			} else {
				canSubmit =true;
			}

			if(canSubmit) {
				nextButton.setBackgroundResource(PayResources.color.action_bar);
			}else {
				nextButton.setBackgroundResource(PayResources.color.gray_BBBBBB);
			}
		}
	}

	private void bindListeners(){
		// inputContent must exist before the watchers are attached, since each watcher writes into
		// it.
		inputContent = new InputContent();
		validDateHelp
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						HashMap maps = new HashMap<>();
						maps.put("from", FROM_VALID_DATE);
						// Both help icons start the same activity; only the "from" value tells the
						// two taps apart.
						startClass(PayResources.string.LookTiedCardInfoActivity,maps);
					}
				});
		safeCodeHelp
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						HashMap maps = new HashMap<>();
						maps.put("from", FROM_SAFE_CODE);
						startClass(PayResources.string.LookTiedCardInfoActivity,maps);
					}
				});
		// Each watcher below follows one pattern for its field: afterTextChanged stores the text
		// in inputContent, empty text included, and then refreshes the next button.
		nameInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start,
										  int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start,
									  int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				String content = editable.toString();
				// Empty text clears the stored value in inputContent, so canSubmit turns false
				// when a field is emptied.
				if (!TextUtils.isEmpty(content)) {
					holderName = content;
					inputContent.setName(holderName);
					updateNextButton();
				} else {
					inputContent.setName(content);
					updateNextButton();
				}
			}
		});
		idCardInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start,
										  int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start,
									  int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				String content = editable.toString();
				if (!TextUtils.isEmpty(content)) {
					idCardNo = content;
					inputContent.setIdCardId(idCardNo);
					updateNextButton();
				} else {
					inputContent.setIdCardId(content);
					updateNextButton();
				}
			}
		});
		validDateInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start,
										  int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start,
									  int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				String content = editable.toString();
				if (!TextUtils.isEmpty(content)) {
					validDate = content;
					inputContent.setValidData(validDate);
					updateNextButton();
				} else {
					inputContent.setValidData(content);
					updateNextButton();
				}
			}
		});
		safeCodeInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start,
										  int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start,
									  int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				String content = editable.toString();
				if (!TextUtils.isEmpty(content)) {
					safeCode = content;
					inputContent.setSafeCode(safeCode);
					updateNextButton();
				} else {
					inputContent.setSafeCode(content);
					updateNextButton();
				}
			}
		});
		phoneInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start,
										  int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start,
									  int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				String content = editable.toString();
				if (!TextUtils.isEmpty(content)) {
					phone = content;
					inputContent.setPhone(phone);
					updateNextButton();
				} else {
					inputContent.setPhone(content);
					updateNextButton();
				}
			}
		});
		// The next button shares this fragment's onClick with the agreement link, which tells them
		// apart by view id.
		nextButton.setOnClickListener(this);
	}


}
