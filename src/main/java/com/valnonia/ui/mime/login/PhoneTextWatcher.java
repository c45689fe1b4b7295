/*
 * Watches the phone field of ForgetPwdActivity and asks the service whether the number is
 * registered. The reply goes to the activity's own handler.
 */
package com.valnonia.ui.mime.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.valnonia.network.interfaces.ValnoniaServiceFactory;

/**
 * Once the number has 11 digits, asks whether it is registered; the reply comes back as 1117.
 */
class PhoneTextWatcher implements TextWatcher {

    private final ForgetPwdActivity activity;

    PhoneTextWatcher(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = s.toString();
        // Only the length is tested, not whether the text is digits. Every edit that leaves
        // exactly 11 characters, such as deleting and retyping the last one, sends another
        // request.
        if (phone.length() == 11) {
            ValnoniaServiceFactory.getInstance(activity).CheckUserIfRegister(activity.getHandler(), phone);
        }
    }
}
