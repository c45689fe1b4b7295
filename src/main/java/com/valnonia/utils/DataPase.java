/*
 * Turns server JSON into app data. parseData reads the response envelope, checks its Status, and
 * returns the Data payload or shows the reported error. parseStalls and parseClient then map a
 * list of field maps onto Account and ClientEntity beans. They read each field through the
 * get*Value helpers, which turn absent keys into empty or zero defaults instead of null.
 */
package com.valnonia.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.util.LogUtils;
import com.valnonia.core.bean.Account;
import com.valnonia.entity.ClientEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/***
 * JSON格式化
 */
public class DataPase {

	/***
	 * @param jsonstr
	 *            接口返回的jsaon数据
	 * @return 方法返回的数据字段
	 */
	public static Object parseData(String jsonstr, Context context) {
		Gson gson = new Gson();
		// Stays null unless Status is 1, so a null return means either a reported error or a
		// caught exception.
		Object data = null;
		try {
			//解析json数据为map
			HashMap<String, Object> map = gson.fromJson(jsonstr,
					new TypeToken<HashMap<String, Object>>() {
					}.getType());
			//状态
			int i_Status = (int) Double.parseDouble(String.valueOf(map
					.get("Status")));
			// Gson stores JSON numbers in an Object map as Double, so Status 1 arrives as 1.0;
			// String.valueOf gives "1.0", parseDouble gives 1.0 and the int cast gives 1.
			if (i_Status == 1)// 执行成功继续
				data = map.get("Data");
			else {// 执行失败
				// A missing key prints as "null" through String.valueOf, so the user may see
				// ErrorCode=null.
				String ErrorMsg = String.valueOf(map.get("ErrorMsg"));
				String ErrorCode = String.valueOf(map.get("ErrorCode"));
				CommonUtils.showError(context, "ErrorCode=" + ErrorCode
						+ "  ErrorMsg=" + ErrorMsg);
			}
		} catch (Exception e) {
			// Malformed JSON, a null map, or a missing or non-numeric Status (parseDouble("null")
			// throws) all end here: the error is only logged, no message is shown, and null is
			// returned.
			LogUtils.d("", e);
		}
		return data;
	}
	
	/***
	 * 解析门店列表
	 */
	public static ArrayList<Account> parseStalls(Object obj) {
		ArrayList<Account> result = new ArrayList<Account>();
		@SuppressWarnings("unchecked")
		ArrayList<LinkedHashMap<String, Object>> array = (ArrayList<LinkedHashMap<String, Object>>) obj;
		for (LinkedHashMap<String, Object> map : array) {
			Account bean = new Account();
			// Every field is read as a string: absent keys give "", and numbers keep their
			// String.valueOf form, so a Double 12.0 becomes "12.0".
			bean.setId(getStringValue(map, "id"));
			bean.setAccount_id(getStringValue(map, "account_id"));
			bean.setName(getStringValue(map, "name"));
			bean.setCompanyName(getStringValue(map, "companyName"));
			bean.setCode(getStringValue(map, "code"));
			bean.setAddress(getStringValue(map, "address"));
			bean.setPhone(getStringValue(map, "phone"));
			bean.setMobile(getStringValue(map, "mobile"));
			bean.setEmail(getStringValue(map, "email"));
			bean.setWeixin(getStringValue(map, "weixin"));
			bean.setWerweima(getStringValue(map, "werweima"));
			bean.setErweima(getStringValue(map, "erweima"));
			bean.setQq(getStringValue(map,"qq"));
			bean.setMainBusiness(getStringValue(map, "mainBusiness"));
			bean.setLogo(getStringValue(map, "logo"));
			bean.setBusinessNature(getStringValue(map, "businessNature"));

			bean.setCity(getStringValue(map, "city"));
			bean.setArea(getStringValue(map, "area"));
			bean.setDistrictLinkageId(getStringValue(map, "districtLinkageId"));
			bean.setEnable(getStringValue(map, "enable"));
			bean.setStarProduct(getStringValue(map, "starProduct"));
			result.add(bean);
		}
		return result;
	}
	
	/**
	 * Same per-map pattern as parseStalls, producing one ClientEntity per record with string
	 * fields.
	 */
	public static ArrayList<ClientEntity> parseClient(Object obj) {
		ArrayList<ClientEntity> result = new ArrayList<ClientEntity>();
		@SuppressWarnings("unchecked")
		ArrayList<LinkedHashMap<String, Object>> array = (ArrayList<LinkedHashMap<String, Object>>) obj;
		for (LinkedHashMap<String, Object> map : array) {
			ClientEntity bean = new ClientEntity();
			bean.setId(getStringValue(map, "id"));
			bean.setName(getStringValue(map, "name"));
			bean.setType(getStringValue(map, "type"));
			bean.setCode(getStringValue(map, "code"));
			bean.setAddress(getStringValue(map, "address"));
			bean.setPhone(getStringValue(map, "phone"));
			bean.setFax(getStringValue(map, "fax"));
			bean.setEmail(getStringValue(map, "email"));
			bean.setIndustry(getStringValue(map, "industry"));
			bean.setPhase(getStringValue(map, "phase"));
			bean.setSource(getStringValue(map, "source"));
			bean.setRelationship(getStringValue(map, "relationship"));
			bean.setScale(getStringValue(map, "scale"));
			bean.setTurnover(getStringValue(map, "turnover"));
			bean.setRemark(getStringValue(map, "remark"));
			bean.setMajorcontact(getStringValue(map, "majorcontact"));
			bean.setOnAccount(getStringValue(map, "onAccount"));
			bean.setState(getStringValue(map, "state"));
			
			bean.setOnAccount(getStringValue(map,"onAccount"));
			bean.setInstalment(getStringValue(map, "instalment"));
	
			result.add(bean);
		}
		return result;
	}
	
	/***
	 * 从linkedhashmap中取得value，如果拿到的值为空，则赋空值
	 * 
	 * @param map
	 * @param key
	 * @return
	 */
	public static String getStringValue(LinkedHashMap<String, Object> map,
			String key) {
		// An absent key and a key mapped to null both give "".
		String result = "";
		if (null != map.get(key))
			result = String.valueOf(map.get(key));
		return result;
	}

	/***
	 * 从linkedhashmap中取得value，如果拿到的值为空或者空字符串，则赋值0
	 * 
	 * @param map
	 * @param key
	 * @return
	 */
	public static int getIntValue(LinkedHashMap<String, Object> map, String key) {
		int result = 0;
		if (null != map.get(key)) {
			// The value is parsed as a double and truncated toward zero, so "3.7" gives 3 and
			// "-2.9" gives -2. Non-numeric text throws NumberFormatException to the caller.
			String str = String.valueOf(map.get(key));
			if (!str.equals(""))
				result = (int) Double.parseDouble(str);
		}
		return result;
	}

	/***
	 * 从linkedhashmap中取得value，如果拿到的值为空或者空字符串，则赋值0
	 * 
	 * @param map
	 * @param key
	 * @return
	 */
	public static double getDoubleValue(LinkedHashMap<String, Object> map,
			String key) {
		double result = 0;
		if (null != map.get(key)) {
			String str = String.valueOf(map.get(key));
			if (!str.equals(""))
				result = Double.parseDouble(str);
		}
		return result;
	}

	/***
	 * 从linkedhashmap中取得value，如果拿到的值为空或者空字符串，则赋值false
	 * 
	 * @param map
	 * @param key
	 * @return
	 */
	public static boolean getBooleanValue(LinkedHashMap<String, Object> map,
			String key) {
		boolean result = false;
		if (null != map.get(key)) {
			// Boolean.parseBoolean gives true only for "true" in any letter case; "1" or "yes"
			// give false, and it never throws.
			String str = String.valueOf(map.get(key));
			if (!str.equals(""))
				result = Boolean.parseBoolean(str);
		}
		return result;
	}
}
