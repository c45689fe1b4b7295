/*
 * Holds the seven parameters appid, partnerid, prepayid, package, noncestr, timestamp and sign,
 * filled either from a URL-style query string by the constructor or from a JSON object by
 * jsonData. Both paths copy each recognised key into its field and print and swallow errors, so
 * callers get an object whose missing fields are null.
 */
package com.gardetra.xfbpay.model;

import android.text.TextUtils;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WXModel {
	private String appId;
	private String partnerId;
	private String prepayId;
	private String packageValue;
	private String nonceStr;
	private String timeStamp;
	private String sign;

	public WXModel() {

	}

	public WXModel(String response) {
		try {
			// A null or empty response skips parsing, leaving all fields null.
			if (!TextUtils.isEmpty(response)) {
				// 以&分割字符串为数组
				String[] paramArray = response.split("&");
				// Same rules as TradeInfo: split first, then skip pairs that do not split into
				// exactly two parts and decode each part, last duplicate wins.
				for (int i = 0; i < paramArray.length; i++) {
					String str = paramArray[i];
					// 再以=分割字符串为数组
					String[] pair = str.split("=");
					if (pair.length != 2)
						continue;
					// 解码得到一个字符串
					String key = URLDecoder.decode(pair[0]);
					String value = URLDecoder.decode(pair[1]);
					// Keys are matched case-sensitively in lower case, so "appId" or "prepayId"
					// are ignored; the "package" key lands in packageValue.
					if ("appid".equals(key)) {
						this.appId = value;
					} else if ("partnerid".equals(key)) {
						this.partnerId = value;
					} else if ("prepayid".equals(key)) {
						this.prepayId = value;
					} else if ("package".equals(key)) {
						this.packageValue = value;
					} else if ("noncestr".equals(key)) {
						this.nonceStr = value;
					} else if ("timestamp".equals(key)) {
						this.timeStamp = value;
					} else if ("sign".equals(key)) {
						this.sign = value;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the keys in the order appid, timestamp, package, partnerid, noncestr, prepayid, sign;
	 * a JSONException, for example from text that is not a JSON object or from a key that is
	 * absent, is caught and the model keeps only the fields set before it.
	 */
	public static WXModel jsonData(String json) {
		WXModel model = new WXModel();
		try {
			JSONObject data = new JSONObject(json);
			if (data.optString("appid") != null) {
				model.setAppId(data.getString("appid"));
			}
			if (data.optString("timestamp") != null) {
				model.setTimeStamp(data.getString("timestamp"));
			}
			if (data.optString("package") != null) {
				model.setPackageValue(data.getString("package"));
			}
			if (data.optString("partnerid") != null) {
				model.setPartnerId(data.getString("partnerid"));
			}
			if (data.optString("noncestr") != null) {
				model.setNonceStr(data.getString("noncestr"));
			}
			if (data.optString("prepayid") != null) {
				model.setPrepayId(data.getString("prepayid"));
			}
			if (data.optString("sign") != null) {
				model.setSign(data.getString("sign"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Never returns null; a failed parse still yields a model object.
		return model;
	}

	public String getAppId() {
		return appId;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	public String getPackageValue() {
		return packageValue;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public String getPrepayId() {
		return prepayId;
	}

	public String getSign() {
		return sign;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}

	public void setPackageValue(String packageValue) {
		this.packageValue = packageValue;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

}
