/*
 * Routes a URL either to a native screen or to a web view. loadUrl(Context,String) starts the
 * screen that matches a custom-scheme prefix and returns true, and returns false for any other
 * URL. The WebView overload then rewrites the host, adds query flags and loads the URL.
 * differentWebAndNative matches path fragments instead, and opens the generic goods page when none
 * match.
 */
package com.valnonia.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.valnonia.R;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.newv.main.Main;

public class WebViewTools {

	private static final String DISTRICTLINKAGE_INFO_URL = "districtLinkage/strongAccounts?shichangId";
	private static final String POWWER_MOUTHS = "/interface/districtLinkage/strongAccount?typeId";
	private static final String MERCHANDISE_INFO_URL = "merchandise/merchandiseList?accountId";
	private static final String CATEGORY_ID_URL = "interface/merchandise/merchandiseList?categoryId";

	public static void loadUrl(Context context,WebView wv, String url){
		boolean opened = loadUrl(context,url);
		if(!opened){
			// The two literals differ, so the main-site prefix is always rewritten to the app
			// host.
			if(!"http://app.mall.example/".equals("http://www.mall.example/")){
				url = url.replace("http://www.mall.example/", "http://app.mall.example/");
			}
			// A userId is added only for the app's own hosts and a logged-in user, while hideTitle
			// is always added. With user id 7, an own-host URL without a query gets
			// "?userId=7&hideTitle=1", and one that already holds "userId=" gets only
			// "&hideTitle=1".
			if(UserHelper.user != null && UserHelper.user.getUserId() != null && isOwnHost(url)){
				// A "?" at index 0 is treated as no query.
				if(url.indexOf("?")>0){
					if(url.indexOf("userId=")<0){
						url +="&userId="+UserHelper.user.getUserId()+"&hideTitle=1";
					}else{
						url +="&hideTitle=1";
					}
				}else{
					url +="?userId="+UserHelper.user.getUserId()+"&hideTitle=1";
				}
			}else{
				if(url.indexOf("?")>0){
					url +="&hideTitle=1";
				}else{
					url +="?hideTitle=1";
				}
			}
			wv.loadUrl(url);
		}
	}

	/**
	 * Compares the host without regard to case against the app host and the host of
	 * UserHelper.HOST; a URL without a host gives false.
	 */
	public static boolean isOwnHost(String url) {
		String host = Uri.parse(url).getHost();
		if (host == null) {
			return false;
		}
		return host.equalsIgnoreCase(Uri.parse("http://app.mall.example/").getHost())
				|| host.equalsIgnoreCase(Uri.parse(UserHelper.HOST).getHost());
	}

	public static boolean loadUrl(Context context, String url) {
		if (url != null && url.trim().length() > 0) {
			// The context must be an AbstractFragmentActivity, or the cast throws
			// ClassCastException.
			AbstractFragmentActivity tempActivity = (AbstractFragmentActivity)context;
			if (url.startsWith("valnonia://productDetail")) {//productDetail?productId=123456
				//跳转到商品详情
				String id = url.substring("valnonia://productDetail?productId=".length());
				tempActivity.startClass(R.string.MerchDetailActivity, tempActivity.getHashObj(new String[]{"url", "http://www.mall.example/interface/merchandise/merchandiseInfo?merchandiseId="+id}));
				return true;
			}else if (url.startsWith("valnonia://merchDetail")) {//merchDetail?merchId=123456
				//商品详情
				String id = url.substring("valnonia://merchDetail?merchId=".length());
				tempActivity.startClass(R.string.MerchDetailActivity, tempActivity.getHashObj(new String[]{"merchId",id}));
				return true;
			}else if(url.startsWith("valnonia://Account")){
				//跳转到我的页面
				SharePerfenceUtil.getInstance(context).setIntValue("myfragment", 3);
				Intent intent = new Intent(context, Main.class);
				intent.putExtra("myfragment", 3);
				context.startActivity(intent);
				return true;
			}else if(url.startsWith("valnonia://shopDetail")){
				//跳转到店铺商品列表
				String id = url.substring("valnonia://shopDetail?shopId=".length());
				tempActivity.startClass(R.string.GroupGoodsActivity,tempActivity.getHashObj(new Object[]{"url","http://www.mall.example//interface/merchandise/merchandiseList?accountId="+id}));
				return true;
			}else if(url.startsWith("valnonia://inquiryList")){
				//跳转到询价列表，未登录时先登录
				if(UserHelper.user==null){
					tempActivity.startUserLoginActivity();
				}else{
					tempActivity.startClass(R.string.EnquiryMainActivity, null);
				}
				return true;
			}else if(url.startsWith("valnonia://userOrder")){
				//跳转到订单条码页面
				String id = url.substring("valnonia://userOrder?orderId=".length());
				tempActivity.startClass(R.string.BarCodeActivity,tempActivity.getHashObj(new Object[]{"orderId", id,"backToBusiness","true"}));
				return true;
			}else if(url.startsWith("valnonia://jpyProduct")){
				tempActivity.startClass(R.string.GiantCheapActivity,null);
				return true;
			}else{
				return false;
			}
		}
		// 空地址视为已处理，不再加载网页
		return true;
	}

	public static void differentWebAndNative(Context context, String url){
		AbstractFragmentActivity activity = (AbstractFragmentActivity)context;
		/**
		 * 当url包含关键字的时候打开对应的原生页面，否则打开普通的网页页面
		 */

		if(url != null && url.contains(DISTRICTLINKAGE_INFO_URL)) {
			// Splitting on "=" takes the text between the first and second "=", so
			// "...strongAccounts?shichangId=12" yields "12"; with no "=" the screen opens without
			// parameters.
			String [] idList = url.split("=");
			if(idList.length > 1) {
				activity.startClass(R.string.LocalGroupGoodsActivity, activity.getHashObj(new String[]{"id",CommonUtils.getStallId(idList[1])}));
			}  else {
				activity.startClass(R.string.LocalGroupGoodsActivity, null);
			}
		} else if(url != null && url.contains(POWWER_MOUTHS)){
			String [] idList = url.split("=");
			if(idList.length > 1) {
				activity.startClass(R.string.LocalGroupGoodsActivity, activity.getHashObj(new String[]{"typeid", CommonUtils.getStallId(idList[1])}));
			}  else {
				activity.startClass(R.string.LocalGroupGoodsActivity, null);
			}
		} else if(url != null && url.contains(MERCHANDISE_INFO_URL)) {
			String [] idList = url.split("=");
			if(idList.length > 1) {
				activity.startClass(R.string.MainStoreActivity, activity.getHashObj(new String[]{"id",CommonUtils.getStallId(idList[1])}));
			}  else {
				activity.startClass(R.string.MainStoreActivity, null);
			}
		} else if(url != null && url.contains(CATEGORY_ID_URL)) {
			String [] idList = url.split("=");
			if(idList.length > 1) {
				activity.startClass(R.string.StallMainActivity, activity.getHashObj(new String[]{"categoryId", CommonUtils.getStallId(idList[1])}));
			}  else {
				activity.startClass(R.string.StallMainActivity, null);
			}
		}else {
			// A null URL also ends here and is passed on as the url value.
			activity.startClass(R.string.GroupGoodsActivity, activity.getHashObj(new String[]{"url", url}));
		}
	}
}
