/*
 * Chooses the card-detail input form for binding a card. It reads id, number and the bankInfo JSON
 * from the URL, puts them in a Bundle and shows a fragment in frame_content. cardType 1 shows
 * BindCardFragment and 2 shows CreditCardInputFragment. No bankInfo or any other card type shows
 * nothing.
 */
package com.valnonia.pay.activity;

import android.os.Bundle;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.pay.R;
import com.valnonia.pay.bean.BindBankCard;
import com.valnonia.pay.bankcard.BindCardFragment;
import com.valnonia.pay.bankcard.CreditCardInputFragment;

import java.util.HashMap;

/**
 * 支付详情和绑卡界面
 */
public class PayAndTiedCardDecActivity extends ValnoNiaActivity {

    private String id;
    private String number;
    private BindBankCard bankCard;

    @Override
    public int getViewId() {
        return R.layout.pay_tiedcard_dec;
    }

    @Override
    public void afterViews() {
        titleBar.init("绑卡", true);

        // The arguments must be read first because showDetailFragment builds the Bundle from these
        // fields.
        readArguments();
        showDetailFragment();
    }

    private void readArguments() {
        HashMap<String ,String> params = getUrlParam();
        if(params.containsKey("id")) {
            id = params.get("id");
        }

        if(params.containsKey("bankInfo")) {
            String bankInfoStr = params.get("bankInfo");
            // Without a bankInfo parameter bankCard stays null, and no fragment is shown.
            bankCard = JsonUtils.fromJson(bankInfoStr, BindBankCard.class);
        }

        if(params.containsKey("number")) {
            number = params.get("number");
        }
    }

    private void showDetailFragment() {
        if(bankCard != null) {
            Bundle args = new Bundle();
            args.putString("id", id);
            args.putString("number", number);
            // Passes the parsed object rather than the JSON string, so the fragments read it with
            // getParcelable("bankInfo").
            args.putParcelable("bankInfo", bankCard);

            if(1 == bankCard.getCardType()) {   // 储蓄卡
                BindCardFragment fragment = new BindCardFragment();
                fragment.setArguments(args);
                replace(R.id.frame_content, fragment);
            } else if( 2 == bankCard.getCardType()) { // 信用卡
                CreditCardInputFragment fragment = new CreditCardInputFragment();
                fragment.setArguments(args);
                replace(R.id.frame_content, fragment);
            }
        }
    }
}
