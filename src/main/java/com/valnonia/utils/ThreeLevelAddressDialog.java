/*
 * Shows a wheel dialog for picking a three-level address from the rows cached in the local address
 * database, and hands the picked address to the caller's callback. A network result that arrives
 * through the handler replaces the cached table on a new thread with the server's area list. After
 * a save, the newest server update time and the device time are written to shared preferences;
 * isOverWeek compares that device time with the current clock.
 */
package com.valnonia.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.valnonia.R;
import com.valnonia.appdb.ThreeLevelAddressDb;
import com.valnonia.bean.ThreeLevelAddressResult;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.network.object.Result;
import com.valnonia.core.bean.AddressArea;
import com.valnonia.widget.WheelDialog;

import java.util.ArrayList;

/**
 * 三级地址选择弹框
 *
 */
public class ThreeLevelAddressDialog{

	private static final String SUCCESS = "1";
	private Context mContext;
	private ProgressDialog dialog;
	private ThreeLevelAddressCallback mCallback;
	/**
	 * Kept between calls so that a repeated chooseAddress dismisses a wheel that is still showing
	 * before it opens a new one.
	 */
	WheelDialog mWheelDialog = null;
	/**
	 * Cleared at the start of every handled message, whatever its code.
	 */
	boolean isRequsting = false;

	public ThreeLevelAddressDialog(Context context, ThreeLevelAddressCallback callback) {
		mContext = context;
		mCallback = callback;
	}

	/**
	 * 从数据库读取三级地址，有数据时弹出选择框
	 *
	 */
	public void chooseAddress() {
		// A null or empty result means no dialog is shown and the callback never fires.
		ArrayList<AddressArea> addressList = ThreeLevelAddressDb.getInstance(mContext).getAllThreeLevelAddressFromDb();

		if(addressList != null && addressList.size() != 0) {
			// With isNeedSave false, parseAddress writes nothing and returns true, so this call
			// leaves the database unchanged.
			parseAddress(addressList, null, false);
			showAddressAreaDialog(addressList);
		}
	}

	/**
	 * The progress dialog is created once and reused; closeShowDialog dismisses it.
	 */
	private void showDialog() {
		if (dialog == null) {
			dialog = SdkDifference.getDialogTheme(mContext);
		}
		dialog.setMessage(mContext.getResources().getString(R.string.loading));
		dialog.show();
	}

	/**
	 *
	 * 需要时保存服务端返回的三级地址
	 * @param localList 本地地址
	 * @param serverList 服务端地址
	 * @param isNeedSave 是否保存服务端地址
	 */
	private boolean parseAddress(ArrayList<AddressArea> localList, ArrayList<AddressArea> serverList , boolean isNeedSave) {

		// Only the save path does any work here; localList is never read.
		if (isNeedSave) {
			/**
			 * 不为空的时候，需要先清空再存储
			 */
			saveThreeLevelAddress(serverList);
		}
		return true;
	}

	/**
	 * Merges by id: a local entry whose id equals a non-null server entry's id takes that entry's
	 * code, enable flag, three levels and update time, and unmatched server entries are appended.
	 * For example, local ids A,B and server ids B,C give A,B(updated),C. An empty or null local
	 * list returns the server list itself.
	 */
	private ArrayList<AddressArea> compareAddressList(ArrayList<AddressArea> localList, ArrayList<AddressArea> serverList) {
		if (localList == null || localList.size() == 0) {
			localList = serverList;
		} else {
			if (serverList == null || serverList.size() == 0) {
				return localList;
			} else {
				/**
				 * 已存在的记录用服务端数据更新，找到两者的不同，然后增加到本地记录中
				 */
				ArrayList<AddressArea> tempList = new ArrayList<AddressArea>();
				for(int index=0; index < serverList.size(); index++) {
					AddressArea address = serverList.get(index);
					if(address != null) {
						boolean serverIsNew = false;
						for( int index1=0; index1 < localList.size(); index1 ++) {
							AddressArea address1 = localList.get(index1);
							if(address.getId().equals(address1.getId())) {
								address1.setCode(address.getCode());
								address1.setEnable(address.getEnable());
								address1.setLevel1(address.getLevel1());
								address1.setLevel2(address.getLevel2());
								address1.setLevel3(address.getLevel3());
								address1.setUpdateTime(address.getUpdateTime());
								serverIsNew = true;
								break;
							}
						}
						if(!serverIsNew) {
							tempList.add(address);
						}
					}
				}
				// New entries are added after the scan, so localList does not change while it is
				// being searched.
				localList.addAll(tempList);
			}
		}
		return localList;
	}

	//存三级地址中的数据
	private void saveThreeLevelAddress(ArrayList<AddressArea> addressList) {
		// A null or empty list leaves both the table and the preferences untouched.
		if(addressList != null && addressList.size() != 0) {
			try {
				// Clearing before the bulk insert makes the table hold exactly the server list;
				// any exception ends the save silently and skips the preference writes below.
				ThreeLevelAddressDb.getInstance(mContext.getApplicationContext()).clear();
				ThreeLevelAddressDb.getInstance(mContext.getApplicationContext()).bulkInsertThreeLevelAddress(addressList);
				long time = getMaxTimeFromThreeLevelAddress(addressList);
				SharePerfenceUtil.getInstance(mContext).setLongValue("three_level_address_time",time);
				long phoneTime = System.currentTimeMillis();// 当前时间
				SharePerfenceUtil.getInstance(mContext).setLongValue("phone_time", phoneTime);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Returns the largest parsed update time in milliseconds, or 0 when the list is null or empty.
	 * Null entries, empty strings and times that fail to parse count as 0; times parsing to 100
	 * and 250 give 250.
	 */
	private long getMaxTimeFromThreeLevelAddress(ArrayList<AddressArea> list) {
		AddressArea address;
		long tempTime = 0;
		if(list != null) {
			for(int index = 0; index < list.size(); index ++) {
				address = list.get(index);
				if(address != null) {
					String time = address.getUpdateTime();
					if(!TextUtils.isEmpty(time)) {
						long timeL = 0;
						try {
							timeL = DateUtils.getMilliSecondTime(time);
						} catch (Exception e) {
							//不做处理
						}
						if(timeL > tempTime) {
							tempTime = timeL;
						}
					}
				}
			}
		}
		return tempTime;
	}

	/**
	 * 显示地址的dialog
	 */
	private void showAddressAreaDialog(ArrayList<AddressArea> addressDic) {
		WheelDialog.Builder builder = new WheelDialog.Builder(mContext);
		builder.setTitle(mContext.getResources().getString(R.string.select_three_level_address));
		builder.setPositiveButton(mContext.getResources().getString(R.string.ok), new WheelDialog.AddressCallBack() {

			@Override
			public void callback(Dialog dialog, ThreeLevelAddressInfo addressInfo) {
				// The dialog is dismissed after the callback even when no callback was given.
				if (mCallback != null) {
					mCallback.callback(addressInfo);
				}
				dialog.dismiss();
			}
		});

		if (mWheelDialog != null && mWheelDialog.isShowing()) {
			mWheelDialog.dismiss();
		}
		
		mWheelDialog = builder.create(addressDic);
		mWheelDialog.show();		
	}

	/**
	 * 7*24*60*60*1000 is 604,800,000, which fits in an int, so this constant expression does not
	 * overflow.
	 */
	private static final long WEEK_MILLISECOND = 7 * 24 * 60 * 60 * 1000;

	private boolean isOverWeek() {
		long oldTime = SharePerfenceUtil.getInstance(mContext).getLongValue("phone_time");
		long currentTime = System.currentTimeMillis();
		// The absolute value makes a clock moved back by a week or more also count as over a week.
		return Math.abs(currentTime - oldTime) >= WEEK_MILLISECOND;
	}

	private void closeShowDialog() {
		if(dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	//将服务端返回的地址存入数据库中
	private void parseThreeLevelAddress(ArrayList<AddressArea> newAddressList) {
		ArrayList<AddressArea> addressList = null;
		// The null local list is passed on, but with isNeedSave true only the server list is used.
		parseAddress(addressList, newAddressList,true);
	}

	//地址回调函数，主要用户一件选择地址中的事件
	public interface ThreeLevelAddressCallback {
		void callback(ThreeLevelAddressInfo addressInfo);
	}

	/**
	 * A Handler built without a Looper argument posts to the looper of the thread that constructs
	 * this object.
	 */
	protected Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			try {
				isRequsting = false;
				closeShowDialog();
				@SuppressWarnings("unchecked")
				Result result = (Result) msg.obj;
				switch (msg.what) {
					// Only this message code leads to a save; any other code only closes the
					// progress dialog.
					case 1004001:
						if (result.getStatus() != 0 && result != null && result.getData() != null) {
							//回调后解析三级地址
							ThreeLevelAddressResult addressResult = (ThreeLevelAddressResult)result.getData();
							if(addressResult != null && addressResult.getArea() != null && addressResult.getArea().size() != 0) {
								final ArrayList<AddressArea> list = addressResult.getArea();
								// The database writes run on a new thread so that handleMessage
								// returns without waiting for them.
								Thread thread = new Thread(new Runnable() {

									@Override
									public void run() {
										parseThreeLevelAddress(list);
									}
								});
								thread.start();
							}
						}
						break;
					default:
						break;
				}

			} catch(Exception e) {

			}
		}

	};

	public void release() {
		// Other methods dereference mContext, so call this only once the dialog is no longer used.
		mContext = null;
	}
}
