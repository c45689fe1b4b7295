/*
 * Holds process-wide state as public static fields: the logged-in user, client, account and area
 * data, host strings, a currency sign and three form codes numbered 0 to 2. Any class can read or
 * replace them; WebViewTools reads user to decide whether to append a userId.
 */
package com.valnonia.utils;

import com.valnonia.core.bean.Account;
import com.valnonia.entity.AreaEntity;
import com.valnonia.entity.ClientEntity;
import com.valnonia.entity.TypesEntity;
import com.valnonia.core.bean.UserEntity;

import java.util.ArrayList;

public class UserHelper {

	public static ArrayList<TypesEntity> types = null;

	public static UserEntity user = null;

	public static ClientEntity client = null;

	public static ArrayList<AreaEntity> arealist = null;
	public static AreaEntity area = null;
	public static Account account = null;
	public static ClientEntity chooseuser = null;
	public static Account editaccount = null;
	public static int INDEX = 0;
	public static String HOST = "http://www.mall.example/";
	public static String HOST_PIC = "http://www.mall.example";
	public static String SPLIT = "/";
	public static String HOST1 = "http://www.mall.example/";
	public static String RMB = "￥";
	public static int FORM_BILL = 0;
	public static int FORM_ORDER = 1;
	public static int FORM_PURCHASE = 2;
}
