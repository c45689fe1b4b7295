/*
 * Base activity for the app's screens. onCreate registers the instance with the default EventBus,
 * plain or sticky depending on a flag, and onDestroy unregisters it. onCreate also tells the push
 * agent the app has started. Messages posted to handler are passed to the overridable
 * handleMessage, which here only reacts to code 1000000.
 */
package com.valnonia.ui.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.umeng.message.PushAgent;
import com.melnotix.architecture.tracker.TrackerFragmentActivity;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.interfaces.ActivityParamsProvider;
import com.valnonia.ui.mime.login.UserLoginActivity;

import de.greenrobot.event.EventBus;

/**
 * @Description: 每个自定义Activity的基类
 */

@SuppressLint("NewApi")
public class AppBaseActivity extends TrackerFragmentActivity implements ActivityParamsProvider {

	/**
	 * This is read once in onCreate, so a subclass must call the setter before super.onCreate.
	 * Setting it to false switches to sticky registration, which also delivers the last sticky
	 * event posted.
	 */
	private boolean needRegisterNormalEvent = true;

	/**
	 * 处理Handler消息队列
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				// Delegates to the activity's method, so subclasses override handleMessage rather
				// than replacing the handler. An exception thrown there is caught and logged
				// instead of escaping the looper.
				AppBaseActivity.this.handleMessage(msg);
			} catch (Exception e) {
				Log.e("error", e.getStackTrace().toString());
			}
		}
	};

	/**
	 * 返回当前页面参数，默认为空字符串
	 */
	@Override
	public String getActivityParams() {
		return "";
	}

	public void setNeedRegisterNormalEvent(boolean needRegisterNormalEvent) {
		this.needRegisterNormalEvent = needRegisterNormalEvent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (needRegisterNormalEvent) {
			EventBus.getDefault().register(this);
		} else {
			EventBus.getDefault().registerSticky(this);
		}

		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.onAppStart();
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * 默认的eventbus响应方法，需要做其他订阅的，自行实现，在这里不做实现
     */
	public void onEventMainThread(Object o) {

	}

	public void onEventMainThread(EventBusObject o) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void handleMessage(Message msg) {
		// 跳转登录页
		if (msg.what == 1000000) {

			Intent intent = new Intent(AppBaseActivity.this,
					UserLoginActivity.class);
			startActivity(intent);
		}
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

}
