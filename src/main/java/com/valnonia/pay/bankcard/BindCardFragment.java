/*
 * Shows the bank card chosen earlier and collects the holder's name, ID number and phone, then
 * sends them to pre-bind that card. afterViews reads the arguments, looks up views, attaches
 * watchers and fills the card preview, in that order, because the later steps use views and state
 * set by the earlier ones. Each text change copies the field into the shared InputContent and
 * recomputes canSubmit, which colours the next button and gates the click. On a non-null response
 * the fragment opens CheckMsgActivity with the response and card as JSON, then finishes its
 * activity.
 */
package com.valnonia.pay.bankcard;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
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
import com.valnonia.pay.R;
import com.valnonia.pay.bean.BindBankCard;
import com.valnonia.pay.bean.FrontBandCard;
import com.valnonia.pay.bean.InputContent;
import com.valnonia.pay.bind.PayApiClient;

import java.util.HashMap;

/**
 * 类描述：填写卡信息界面
 */
public class BindCardFragment extends BaseUiFragment implements View.OnClickListener
{
    /**
     * Card preview container; its background must be a GradientDrawable, because bindCardInfo
     * casts it and recolours it from the card data.
     */
    private RelativeLayout cardLayout;

    private TextView       nextButton;

    private EditText       nameInput;

    private EditText       idCardInput;

    private EditText       phoneInput;

    private TextView       nameTitle;

    private TextView       idCardTitle;

    private TextView       phoneTitle;

    /**
     * Latest name text; the watchers keep this, idCardId and phone in step with the matching
     * InputContent fields.
     */
    private String         name;

    private String         idCardId;

    private String         phone;

    /**
     * Full card number from the "number" argument, sent as the account number when binding.
     */
    private String         number;

    /**
     * Value of the "id" argument, passed as the gateway id to BandCardInfo.
     */
    private String         bankId;

    /**
     * Created in initInputListeners; while it is null, updateNextButton and the next-button branch
     * of onClick do nothing.
     */
    private InputContent   content;

    /**
     * Card details from the "bankInfo" argument; may be null, in which case the preview is left as
     * laid out and "bankInfo" is forwarded as an empty string.
     */
    private BindBankCard   bankCard;

    private ImageView      bankLogo;

    private TextView       bankName;

    private TextView       cardTypeLabel;

    /**
     * 1 shows the savings label and 2 the credit label; it is sent as text, e.g. "2", and stays 0
     * when bankCard is null.
     */
    private int            cardTypeCode;

    /**
     * True only while name, ID number and phone are all non-empty, as computed by
     * updateNextButton.
     */
    private boolean        canSubmit = false;

    private ImageView      backgroundImage;

    private TextView       cardNumber;

    private TextView       explainLink;

    @Override
    public int getViewId()
    {
        return R.layout.savings_input_layout;
    }

    @Override
    protected void afterViews()
    {
        // initViews must run before the other two steps, since the watchers and the card preview
        // write into the views it finds.
        loadArguments();
        initViews();
        initInputListeners();
        bindCardInfo();
    }
    
    private void loadArguments()
    {
        // Requires an arguments bundle; a missing key gives null for that field.
        bankId = getArguments().getString("id");
        bankCard = getArguments().getParcelable("bankInfo");
        number = getArguments().getString("number");
    }

    /**
     * Fills the preview from bankCard: background colour, logo, bank name, type label, background
     * image and the last four card digits.
     */
    private void bindCardInfo() {
        if (bankCard != null) {
            ((GradientDrawable) cardLayout.getBackground())
                    .setColor(Color.parseColor(bankCard.getBackgroundColor()));
            ImageLoader.displayImage(StringUtils2.getImgURL(bankCard.getLogoUrl()), bankLogo);
            bankName.setText(bankCard.getBankDescription());

            cardTypeCode = bankCard.getCardType();
            // Any code other than 1 or 2 leaves the label text as the layout set it.
            if (1 == cardTypeCode) {
                cardTypeLabel.setText("储蓄卡");
            } else if (2 == cardTypeCode) {
                cardTypeLabel.setText("信用卡");
            }

            // 背景
            ImageLoader.displayImage(StringUtils2.getImgURL(bankCard.getBackgroundUrl()),
                    backgroundImage);
            // Keeps the last four characters; for a 16-digit number this is substring(12, 16).
            cardNumber.setText(bankCard.getCardNo().substring(bankCard.getCardNo().length() - 4,
                    bankCard.getCardNo().length()));
        }
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    private void initViews()
    {

        // Underlines the explain text so it reads as a link; clicks go to onClick.
        explainLink = (TextView)findViewById(R.id.tv_explain);
        explainLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        explainLink.setOnClickListener(this);

        // 卡信息
        LinearLayout cardLinearLayout = (LinearLayout)findViewById(R.id.ll_card);

        // Lookups are scoped to each row container because the name, ID and phone rows reuse the
        // same tv_titel and tv_content ids.
        cardLayout = (RelativeLayout)cardLinearLayout.findViewById(R.id.rl_bg);

        bankLogo = (ImageView)cardLinearLayout.findViewById(R.id.bank_log);

        bankName = (TextView)cardLinearLayout.findViewById(R.id.bank_name);

        cardTypeLabel = (TextView)cardLinearLayout.findViewById(R.id.tv_cardtype);

        backgroundImage = (ImageView)cardLinearLayout.findViewById(R.id.iv_rightimg);

        cardNumber = (TextView)cardLinearLayout.findViewById(R.id.num);

        // 姓名
        LinearLayout nameLayout = (LinearLayout)findViewById(R.id.ll_nameinfo);

        nameTitle = (TextView)nameLayout.findViewById(R.id.tv_titel);

        nameInput = (EditText)nameLayout.findViewById(R.id.tv_content);

        // 身份

        LinearLayout idCardLayout = (LinearLayout)findViewById(R.id.ll_idcardinfo);

        idCardTitle = (TextView)idCardLayout.findViewById(R.id.tv_titel);

        idCardInput = (EditText)idCardLayout.findViewById(R.id.tv_content);

        // 手机

        LinearLayout phoneLayout = (LinearLayout)findViewById(R.id.ii_phoneinfo);

        phoneTitle = (TextView)phoneLayout.findViewById(R.id.tv_titel);

        phoneInput = (EditText)phoneLayout.findViewById(R.id.tv_content);

        // next
        nextButton = (TextView)findViewById(R.id.tv_next);

        nameTitle.setText("姓  名：");
        nameInput.setHint("持卡人姓名");

        idCardTitle.setText("身份证：");
        // Allows only digits plus x or X, the possible final ID character; length is not limited
        // here.
        idCardInput.setKeyListener(DigitsKeyListener.getInstance("1234567890xX"));
        idCardInput.setHint("15或18位身份证号码");

        phoneTitle.setText("手机号：");
        // Digits only for the phone field.
        phoneInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        phoneInput.setHint("银行预留手机号");
    }

    /**
     * Re-evaluates canSubmit from the three InputContent fields and swaps the button background;
     * e.g. name and phone filled but ID empty gives false and the gray drawable.
     */
    private void updateNextButton()
    {
        if (content != null) {
            if (TextUtils.isEmpty(content.getName()) || TextUtils.isEmpty(content.getIdCardId())
                    || TextUtils.isEmpty(content.getPhone())) {
                canSubmit = false;
            } else {
                canSubmit = true;
            }

            if (canSubmit) {
                nextButton.setBackgroundResource(R.drawable.action_bar);
            } else {
                nextButton.setBackgroundResource(R.drawable.gray_BBBBBB);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Two independent checks, so one click can match at most one id branch.
        int id = v.getId();
        if (id == R.id.tv_next) {
            // A click while canSubmit is false is ignored with no message.
            if (canSubmit) {
                if (content != null) {
                    // 登录校验
                    if (checkLogin()) {
                        String token = getToken();
                        // Each empty field stops the request with its own toast, checked in the
                        // order name, ID, phone.
                        if (TextUtils.isEmpty(content.getName())) {
                            toastInfo("请输入持卡人姓名");
                            return;
                        }
                        if (TextUtils.isEmpty(content.getIdCardId())) {
                            toastInfo("请输入身份证号码");
                            return;
                        }
                        if (TextUtils.isEmpty(content.getPhone())) {
                            toastInfo("请输入手机号");
                            return;
                        }
                        PayApiClient payApiClient = new PayApiClient(
                                new DataCallback<FrontBandCard>(new FrontBandCard(), this)
                                {
                                    @Override
                                    public void onSuccess(FrontBandCard data, int t)
                                    {
                                        // A null response is ignored, so the user stays on this
                                        // form.
                                        if (data != null) {
                                            String bandCardStr = JsonUtils.toJson(data);
                                            String bankinfoStr = "";
                                            if (null != bankCard) {
                                                bankinfoStr = JsonUtils.toJson(bankCard);
                                            }
                                            // Nothing happens if the response serialises to an
                                            // empty string.
                                            if (TextUtils.isEmpty(bandCardStr)) {
                                                return;
                                            } else {
                                                HashMap<String, String> hashMap = new HashMap<>();
                                                hashMap.put("bandCardStr", bandCardStr);
                                                hashMap.put("bankInfo", bankinfoStr);
                                                // Passes the response JSON and card JSON, which is
                                                // empty if bankCard is null, and finishes the host
                                                // activity so going back does not return to this
                                                // form.
                                                startClass(R.string.CheckMsgActivity, hashMap);
                                                getActivity().finish();
                                            }
                                        }
                                    }
                                });
                        // Arguments map in order: card number, type code as text, gateway id,
                        // empty safe code, ID, phone, name, token, empty valid date; the two empty
                        // values make BandCardInfo leave those keys out.
                        payApiClient.BandCardInfo(number, cardTypeCode + "", bankId, "",
                                content.getIdCardId(), content.getPhone(), content.getName(),
                                token, "");

                    }
                }
            }
        }
        // Opens WebViewActivity with a fixed "url" entry built by MapUtils.getHashObj.
        if (id == R.id.tv_explain) {
            startClass(getString(R.string.WebViewActivity), MapUtils.getHashObj(new String[]{
                    "url",
                    "https://static.mall.example/h5/mall/201705/paylimit/html/agreement.html?hideNavTitle=1",}));
        }

    }

    private void initInputListeners()
    {
        // content must exist before any watcher fires, since each watcher writes into it.
        content = new InputContent();
        // The next button's listener is attached here, after initViews has found the button.
        nextButton.setOnClickListener(this);
        nameInput.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                String name = s.toString();
                // The text is stored even when empty, and each change re-checks whether the next
                // button can be active.
                if (name != null) {
                    BindCardFragment.this.name = name;
                    BindCardFragment.this.content.setName(BindCardFragment.this.name);
                    updateNextButton();
                }
            }
        });

        idCardInput.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Same handling as the name watcher, for the ID number field.
                String id = s.toString();
                if (id != null) {
                    BindCardFragment.this.idCardId = id;
                    BindCardFragment.this.content.setIdCardId(BindCardFragment.this.idCardId);
                    updateNextButton();
                }
            }
        });

        phoneInput.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Same handling as the name watcher, for the phone field.
                String phone = s.toString();
                if (phone != null) {
                    BindCardFragment.this.phone = phone;
                    BindCardFragment.this.content.setPhone(BindCardFragment.this.phone);
                    updateNextButton();
                }
            }
        });

    }

}
