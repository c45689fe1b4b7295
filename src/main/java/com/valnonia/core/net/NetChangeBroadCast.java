/*
 * Receives broadcasts, logs that the network changed, and passes the context to
 * ClientInfo.updataNetType.
 */
package com.valnonia.core.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.api2.ClientInfo;

/**
 * <P><STRONG>网络监听，更新网络状态</STRONG></P>
 */

public class NetChangeBroadCast extends BroadcastReceiver {
	private static final String TAG = "NetChangeBroadCast";

	/**
	 * The intent is not inspected, so every broadcast delivered here triggers the update.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.d(TAG, "网络发生变化");
		
		// 更新网络状态
		ClientInfo.updataNetType(context);
	}

}
