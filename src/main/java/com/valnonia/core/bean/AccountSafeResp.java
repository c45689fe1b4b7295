/*
 * Models an account's security-settings response and parses it from JSON through ApiClient into a
 * ResultData wrapper. parseNetworkResponse reads no instance fields, so the instance it is called
 * on only supplies the target type. Serializable requires every field to stay serializable; today
 * they are all ints and Strings.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.io.Serializable;
import java.lang.reflect.Type;

public class AccountSafeResp implements IApiNetMode<AccountSafeResp>,Serializable {
	private int isFingerprint;
	private int num;
    private String isTradePwd;
    private String isWechatBind;
    private String smsMobile;

    public int getIsFingerprint() {
        return isFingerprint;
    }

    public void setIsFingerprint(int isFingerprint) {
        this.isFingerprint = isFingerprint;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getIsTradePwd() {
		return isTradePwd;
	}

	public void setIsTradePwd(String isTradePwd) {
		this.isTradePwd = isTradePwd;
	}

	public String getIsWechatBind() {
		return isWechatBind;
	}

	public void setIsWechatBind(String isWechatBind) {
		this.isWechatBind = isWechatBind;
	}

	public String getSmsMobile() {
		return smsMobile;
	}

	public void setSmsMobile(String smsMobile) {
		this.smsMobile = smsMobile;
	}

	@Override
	public ResultData<AccountSafeResp> parseNetworkResponse(String json, int id) {
		ResultData<AccountSafeResp> res = null;
		try {
			// The anonymous TypeToken subclass captures the full generic type
			// ResultData<AccountSafeResp>, which a class literal would lose to erasure, so the
			// nested data is built as AccountSafeResp.
			Type resType = new TypeToken<ResultData<AccountSafeResp>>() {
		    }.getType();
		    res = ApiClient.parseFromJson(json, resType);
		} catch (Exception  e) {
		    e.printStackTrace();
		}
		return res;
	}

}
