/*
 * Shows toasts. The plain text toast and the custom-layout toast are each kept in a static field
 * and reused, so repeated calls update a single toast object rather than creating new ones. The
 * order-success toast builds a new Toast every time.
 */
package com.valnonia.core.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valnonia.core.AppResources;

/**
 * Toast帮助类
 */
public class ToastUtils {

	/**
	 * Created from the application context, so this static field keeps no reference to the
	 * caller's context.
	 */
	private static Toast simpleToast = null;
	private static Toast customToast = null;

	/**
	 * 简单Toast
	 */
	public static void toastShow(Context context, String content) {
		if (context == null)
			return;
		// A null context or empty text shows nothing; the int overload below checks only the
		// context.
		if (TextUtils.isEmpty(content))
			return;

		if (simpleToast == null) {
			simpleToast = Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT);
		} else {
			simpleToast.setText(content);
		}

		simpleToast.show();
	}

	/**
	 * 简单Toast
	 */
	public static void toastShow(Context context, int contentId) {
		if (context == null)
			return;

		if (simpleToast == null) {
			simpleToast = Toast.makeText(context.getApplicationContext(), contentId, Toast.LENGTH_SHORT);
		} else {
			simpleToast.setText(contentId);
		}

		simpleToast.show();
	}

	/**
	 * 下单后提示
	 */
	public static void orderSucessToast(Context context, int resId, String text1, String text2) {
		if (context == null)
			return;
		View mView = View.inflate(context, AppResources.layout.toast_order_hit, null);
		ImageView toast_image = (ImageView) mView.findViewById(AppResources.id.toast_image);
		// EventConstants.noImage hides the image view instead of loading a resource.
		if (resId == EventConstants.noImage) {
			toast_image.setVisibility(View.GONE);
		} else {
			toast_image.setImageResource(resId);
		}
		TextView txt2 = (TextView) mView.findViewById(AppResources.id.toast_txt_1);
		txt2.setText(text1);
		TextView txt3 = (TextView) mView.findViewById(AppResources.id.toast_txt_2);
		// An empty second line hides its view; the first line is always set.
		if (TextUtils.isEmpty(text2)) {
			txt3.setVisibility(View.GONE);
		} else {
			txt3.setText(text2);
		}

		// Uses the caller's context rather than the application context, and creates a new toast
		// on every call.
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(mView);
		toast.show();
	}
	/**
	 * 自定义布局的 toast
	 */
	public static void toastShow(Context ctx, String msg, int imgRes) {
		if (ctx == null)
			return;
		if (TextUtils.isEmpty(msg))
			return;

		Context applicationCtx = ctx.getApplicationContext();
		View mView = View.inflate(applicationCtx, AppResources.layout.toast_diy, null);
		ImageView iv_view = (ImageView) mView.findViewById(AppResources.id.iv_view);
		// In this overload the icon is always shown.
		iv_view.setVisibility(View.VISIBLE);
		TextView tv_view = (TextView) mView.findViewById(AppResources.id.tv_view);

		// customToast is shared with the overload below; a fresh view is inflated and set on it on
		// every call.
		if (customToast == null) {
			customToast = new Toast(applicationCtx);
		}

		iv_view.setImageResource(imgRes);
		tv_view.setText(msg);

		customToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
		customToast.setView(mView);
		customToast.show();
	}

	public static void toastShow(Context ctx, String msg, int imgRes, boolean isShowIco) {
		if (ctx == null)
			return;
		if (TextUtils.isEmpty(msg))
			return;

		Context applicationCtx = ctx.getApplicationContext();
		View mView = View.inflate(applicationCtx, AppResources.layout.toast_diy, null);
		ImageView iv_view = (ImageView) mView.findViewById(AppResources.id.iv_view);
		TextView tv_view = (TextView) mView.findViewById(AppResources.id.tv_view);

		if (customToast == null) {
			customToast = new Toast(applicationCtx);
		}

		iv_view.setImageResource(imgRes);
		tv_view.setText(msg);

		customToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
		customToast.setView(mView);
		customToast.show();

		// Visibility is set on the same view object that was already handed to the toast.
		iv_view.setVisibility(isShowIco?View.VISIBLE:View.GONE);

	}

}
