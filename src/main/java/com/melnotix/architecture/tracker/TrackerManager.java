/*
 * Records page-enter, page-leave, click and exposure events as TrackerInfo rows through DBDaoHelp
 * and uploads them in batches. init stores the context, opens the DAO, saves the single SystemInfo
 * row, creates a session id and starts a daemon Timer. Every 10 seconds the Timer posts message 1
 * to the handler, which calls update. Once at least 10 rows are stored and the network is up,
 * update groups the rows with getLastPageDatas, builds one shared "common" JSON object plus one
 * body object per event, and posts them. On success the sent rows are deleted. initInjectedView
 * uses reflection to bind annotated view fields and to attach EventListener instances. All state
 * is static and shared, so init must run first: before it, dbDaoHelp is null and the record
 * methods silently drop events.
 */
package com.melnotix.architecture.tracker;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.melnotix.architecture.tracker.annotation.EventListener;
import com.melnotix.architecture.tracker.annotation.Select;
import com.melnotix.architecture.tracker.annotation.ViewInject;
import com.melnotix.architecture.tracker.db.DBDaoHelp;
import com.melnotix.architecture.tracker.model.SystemInfo;
import com.melnotix.architecture.tracker.model.TrackerGroup;
import com.melnotix.architecture.tracker.model.TrackerInfo;
import com.melnotix.architecture.tracker.utils.BaseNetUtil;
import com.melnotix.architecture.tracker.utils.JSONUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.melnotix.architecture.tracker.utils.NetWorkUtils;
import com.melnotix.architecture.tracker.utils.RandomGUID;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackerManager {
	/**
	 * Null until init. The record methods, the setters and update all check it before touching the
	 * database.
	 */
	private static DBDaoHelp dbDaoHelp;
	/**
	 * The true argument makes it a daemon thread. Its task runs on that timer thread, so the task
	 * only hands the work to the handler.
	 */
	private static Timer timer = new Timer(true);
	private static String trackUrl = "https://tracker.example/api/tracker/info";
	private static String eventUrl = "https://tracker.example/api/events/push";  //推送消息接口
	private static BaseNetUtil baseNetUtil;
	private static Context mContext;
	/**
	 * Reset from the network state at the start of each update tick. The upload callbacks change
	 * it again; it is read only inside update.
	 */
	private static Boolean isRunning = false;    //当前是否正在执行上传动作
	/**
	 * Sequence number for page entries in the current session. init resets it to 1 and each
	 * onPageEnter stamps it and then increments it.
	 */
	private static int viewNo;
	/**
	 * A new RandomGUID string on each init, stamped on every recorded event.
	 */
	private static String sessionId;
	/**
	 * Device id cached by pushEvent. It is loaded lazily from the first SystemInfo row while still
	 * null or empty.
	 */
	private static String device;

	/**
	 * Runs on the timer thread and only posts message 1, so update runs on the handler's thread
	 * instead.
	 */
	private static TimerTask task = new TimerTask() {
		public void run() {
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	};

	/**
	 * With no Looper argument, the Handler binds to the Looper of the thread that first loads this
	 * class. That thread must already have a Looper, such as the main thread, or this constructor
	 * throws.
	 */
	private static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Code 1 is the only code sent, and task is its only sender.
			case 1:
				update();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Each string parameter fills one SystemInfo field through its setter, then the two-argument
	 * init does the real work.
	 */
	public static void init(Context mContext, String s_type, String s_plv, String s_plt, String s_rst, String w_ts, String s_an, String s_pt,
			String b_dtu, String w_mac) {
		SystemInfo android_system_info = new SystemInfo();

		android_system_info.setServiceType(s_type);
		android_system_info.setAndroidVersion(s_plv);
		android_system_info.setPlatform(s_plt);
		android_system_info.setResolution(s_rst);
		android_system_info.setAppName(w_ts);
		android_system_info.setAppVersion(s_an);
		android_system_info.setPhoneType(s_pt);
		android_system_info.setDownloadTrackerU(b_dtu);
		android_system_info.setMac(w_mac);

		init(mContext, android_system_info);
	}

	/**
	 * Order matters: the DAO must exist before updateSystemInfo, which skips storage while
	 * dbDaoHelp is null, and the timer starts last. A second call resets sessionId and viewNo,
	 * then Timer.schedule throws IllegalStateException because the same TimerTask is already
	 * scheduled. The catch only logs that.
	 */
	public static void init(Context mContext, SystemInfo info) {
		try {
			TrackerManager.mContext = mContext;
			dbDaoHelp = DBDaoHelp.getInstance(mContext);
			updateSystemInfo(info);
			sessionId = (new RandomGUID().toString());
			viewNo = 1;
			baseNetUtil = new BaseNetUtil();
			// First run immediately, then every 1000 * 10 = 10000 ms.
			timer.schedule(task, 0, 1000 * 10);
		} catch (Exception e) {
			LogUtil.d("tracker init", e.getMessage());
		}
	}

	/**
	 * Keeps exactly one SystemInfo row. If rows exist, the new info takes the id of the first row
	 * and overwrites it; otherwise it is inserted. A null info is only logged.
	 */
	public static void updateSystemInfo(SystemInfo info) {
		if (info == null) {
			LogUtil.d("systemInfo参数为空");
		} else {
			LogUtil.d("systemInfo参数：" + info.toString());
			if (null != dbDaoHelp) {
				List<SystemInfo> systemInfoList = dbDaoHelp.queryAllSystemInfo();
				if (null != systemInfoList && systemInfoList.size() > 0) {
					// Copying the existing id makes update replace that row instead of adding a
					// second one.
					info.setId(systemInfoList.get(0).getId().longValue());
					dbDaoHelp.update(info);
				} else {
					dbDaoHelp.insertData(info);
				}
			}
		}
	}

	/**
	 * Changes only the first stored SystemInfo row. It writes only when the id is non-empty and
	 * differs from the stored one. It does nothing before init or when no row exists yet.
	 */
	public static void setDeviceId(String deviceId) {
		if (!TextUtils.isEmpty(deviceId)) {
			if (null != dbDaoHelp) {
				List<SystemInfo> systemInfoList = dbDaoHelp.queryAllSystemInfo();
				if (null != systemInfoList && systemInfoList.size() > 0) {
					SystemInfo systemInfo = systemInfoList.get(0);
					if (!deviceId.equals(systemInfo.getDeviceId())) {
						systemInfo.setDeviceId(deviceId);
						dbDaoHelp.update(systemInfo);
						LogUtil.d("systemInfo参数，deviceId更新：" + deviceId);
					}
				}
			}
		}
	}

	/**
	 * Same pattern as setDeviceId, applied to the user id of the first stored row.
	 */
	public static void setUserId(String userId) {
		if (!TextUtils.isEmpty(userId)) {
			if (null != dbDaoHelp) {
				List<SystemInfo> systemInfoList = dbDaoHelp.queryAllSystemInfo();
				if (null != systemInfoList && systemInfoList.size() > 0) {
					SystemInfo systemInfo = systemInfoList.get(0);
					if (!userId.equals(systemInfo.getUserId())) {
						systemInfo.setUserId(userId);
						dbDaoHelp.update(systemInfo);
						LogUtil.d("systemInfo参数，userId更新：" + userId);
					}
				}
			}
		}
	}

	/**
	 * Same pattern as setDeviceId, writing the province id, which buildTrackerInfoParm sends as
	 * u_pid.
	 */
	public static void setProviceId(String proviceId) {
		if (!TextUtils.isEmpty(proviceId)) {
			if (null != dbDaoHelp) {
				List<SystemInfo> systemInfoList = dbDaoHelp.queryAllSystemInfo();
				if (null != systemInfoList && systemInfoList.size() > 0) {
					SystemInfo systemInfo = systemInfoList.get(0);
					if (!proviceId.equals(systemInfo.getProvinceId())) {
						systemInfo.setProvinceId(proviceId);
						dbDaoHelp.update(systemInfo);
						LogUtil.d("systemInfo参数，proviceId：" + proviceId);
					}
				}
			}
		}
	}

	/**
	 * Same pattern as setDeviceId, writing the city id. buildTrackerInfoParm sends it as u_cid,
	 * but only when a province id is set.
	 */
	public static void setCityId(String cityId) {
		if (!TextUtils.isEmpty(cityId)) {
			if (null != dbDaoHelp) {
				List<SystemInfo> systemInfoList = dbDaoHelp.queryAllSystemInfo();
				if (null != systemInfoList && systemInfoList.size() > 0) {
					SystemInfo systemInfo = systemInfoList.get(0);
					if (!cityId.equals(systemInfo.getCityId())) {
						systemInfo.setCityId(cityId);
						dbDaoHelp.update(systemInfo);
						LogUtil.d("systemInfo参数，cityId：" + cityId);
					}
				}
			}
		}
	}

	/**
	 * @param actitity
	 * @see #initInjectedView(Object, View)
	 */
	public static void initInjectedView(Activity actitity, String ps_page) {
		// Uses the window's decor view as the search root. It passes null module and field so the
		// annotations supply them, with index -1.
		initInjectedView(actitity, actitity.getWindow().getDecorView(), ps_page, null, null, -1);
	}

	/**
	 * @param target
	 * @param sourceView
	 * @see #initInjectedView(Object, View)
	 */
	public static void initInjectedView(Object target, View sourceView) {
		// Empty page, module and field; index -1.
		initInjectedView(target, sourceView, "", "", "", -1);
	}

	public static void initInjectedView(Object target, View sourceView, String ps_page) {
		// The overloads that take a page pass index 0.
		initInjectedView(target, sourceView, ps_page, "", "", 0);
	}

	public static void initInjectedView(Object target, View sourceView, String ps_page, String module) {
		initInjectedView(target, sourceView, ps_page, module, "", 0);
	}

	public static void initInjectedView(Object target, View sourceView, String ps_page, String module, String field) {
		initInjectedView(target, sourceView, ps_page, module, field, 0);
	}

	/**
	 * 注入所有控件
	 * 
	 * @param target
	 * @param sourceView
	 */
	public static void initInjectedView(Object target, View sourceView, String ps_page, String w_cell, String control, int index) {
		// getDeclaredFields covers only fields declared on the target's own class, not inherited
		// ones.
		Field[] fields = target.getClass().getDeclaredFields();
		if (fields != null && fields.length > 0) {
			for (Field field : fields) {
				try {
					field.setAccessible(true);
					// Fields that already hold a value are skipped. A repeated call therefore
					// neither rebinds them nor attaches their listeners again.
					if (field.get(target) != null) {
						continue;
					}
					ViewInject viewInject = field.getAnnotation(ViewInject.class);
					if (viewInject != null) {
						// findViewById can return null. The instanceof checks in setListener then
						// skip every listener for that field.
						View view = sourceView.findViewById(viewInject.id());
						field.set(target, view);
						String ps_field = "undefined";
						if ("undefined".equals(ps_page)) {
							ps_field = (viewInject.page() != "") ? viewInject.page() : "";
						}

						// null module/field names are treated as empty and fall back to the annotation
						String fieldName = (null == control) ? "" : control;
						String cell = (null == w_cell) ? "" : w_cell;

						// An explicit control name overrides the annotation's field, and an
						// explicit w_cell overrides the annotation's module.
						ps_field = (fieldName.equals("") ? viewInject.field() : fieldName);
						cell = (cell.equals("") ? viewInject.module() : cell);

						// With no module from either source, a two-part field is split on the
						// literal dot. Example: "home.banner" gives cell "home" and field
						// "banner". "banner" or "a.b.c" stay as they are, with cell "".
						if (cell.equals("")) {
							String[] modles = ps_field.split("\\.");
							if (modles.length == 2) {
								cell = modles[0];
								ps_field = modles[1];
							}
						}

						// Each listener kind is attached only when the annotation names a method
						// for it, since setListener returns early on a blank name.
						setListener(target, field, viewInject.click(), Method.Click, ps_page, cell, ps_field, index);
						setListener(target, field, viewInject.longClick(), Method.LongClick, ps_page, cell, ps_field, index);
						setListener(target, field, viewInject.itemClick(), Method.ItemClick, ps_page, cell, ps_field, index);
						setListener(target, field, viewInject.itemLongClick(), Method.itemLongClick, ps_page, cell, ps_field, index);

						// An item-selected listener is attached only when the Select annotation
						// names a selected method.
						Select select = viewInject.select();
						if (!TextUtils.isEmpty(select.selected())) {
							setViewSelectListener(target, field, select.selected(), select.noSelected());
						}
					}
				} catch (Exception e) {
					// A failure on one field is printed, and the loop continues with the next
					// field.
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Only AbsListView fields get the listener; any other type is silently skipped.
	 */
	private static void setViewSelectListener(Object target, Field field, String selectedIds, String noSelectIds) throws Exception {
		Object obj = field.get(target);
		if (obj instanceof AbsListView) {
			View view = (View) obj;
			EventListener eventListener = new EventListener(target);
			((AbsListView) view).setOnItemSelectedListener(eventListener.select(selectedIds).noSelect(noSelectIds));
		}
	}

	/**
	 * Reads the field's current value and attaches the listener for the given Method kind. Click
	 * and LongClick accept any View, while the two item kinds require an AbsListView.
	 */
	private static void setListener(Object target, Field field, String methodsName, Method method, String ps_page, String w_cell,
			String ps_field, int index) throws Exception {
		if (methodsName == null || methodsName.trim().length() == 0) {
			return;
		}

		Object obj = field.get(target);

		switch (method) {
		case Click:
			if (obj instanceof View) {
				View view = (View) obj;
				EventListener eventListener = new EventListener(target);
				// Only the click listener is given the page, module and field.
				view.setOnClickListener(eventListener.setPage(ps_page).setModule(w_cell).setField(ps_field).click(methodsName));
			}
			break;
		case LongClick:
			if (obj instanceof View) {
				View view = (View) obj;
				EventListener eventListener = new EventListener(target);
				view.setOnLongClickListener(eventListener.longClick(methodsName));
			}
			break;
		case ItemClick:
			if (obj instanceof AbsListView) {
				AbsListView absListView = (AbsListView) obj;
				EventListener eventListener = new EventListener(target);
				absListView.setOnItemClickListener(eventListener.itemClick(methodsName));
			}
			break;
		case itemLongClick:
			if (obj instanceof AbsListView) {
				AbsListView absListView = (AbsListView) obj;
				EventListener eventListener = new EventListener(target);
				absListView.setOnItemLongClickListener(eventListener.itemLongClick(methodsName));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Saves a click row: action "click", type 3, with the current session id.
	 */
	public static void onClick(String ps_page, String w_cell, String ps_field, int index) {
		LogUtil.d("page[" + ps_page + "] module[" + w_cell + "] field[" + ps_field + "] index[" + index + "]");
		TrackerInfo trackerInfo = new TrackerInfo();
		trackerInfo.setPage(ps_page).setModule(w_cell).setField(ps_field).setFieldIndex(index).setAction("click")
				.setType(PageEvent.CLICK_EVENT.toValue()).setSessionId(sessionId);
		if (dbDaoHelp != null) {
			dbDaoHelp.save(trackerInfo);
		}
	}

	/**
	 * Same as the four-argument onClick, plus dataType and dataId. buildTrackerInfoParm later
	 * joins these as "dataType.dataId" into w_tc.
	 */
	public static void onClick(String ps_page, String w_cell, String ps_field, int index, String dataType, String dataId) {
		LogUtil.d("page[" + ps_page + "] module[" + w_cell + "] field[" + ps_field + "] index[" + index + "]");
		TrackerInfo trackerInfo = new TrackerInfo();
		trackerInfo.setPage(ps_page).setModule(w_cell).setField(ps_field).setFieldIndex(index).setAction("click")
				.setType(PageEvent.CLICK_EVENT.toValue()).setSessionId(sessionId).setDataType(dataType).setDataId(dataId);
		if (dbDaoHelp != null) {
			dbDaoHelp.save(trackerInfo);
		}
	}

	/**
	 * Saves an enter row with module, field and action all set to "0". It stamps the current
	 * viewNo and then increments it, so entries in one session get 1, 2, 3 and so on.
	 */
	public static void onPageEnter(String ps_page, String rals, String wpp, String wrpp) {
		LogUtil.d("page[" + ps_page + "]");
		TrackerInfo trackerInfo = new TrackerInfo();
		trackerInfo.setPage(ps_page).setModule("0").setField("0").setPageParams(rals).setType(PageEvent.EVTER_PAGE.toValue()).setAction("0")
				.setSessionId(sessionId).setViewNo(viewNo).setWpp(wpp).setWrpp(wrpp);
		viewNo++;
		if (dbDaoHelp != null) {
			dbDaoHelp.save(trackerInfo);
		}
	}

	/**
	 * Page entry from the tracker activities, which know no next page.
	 */
	public static void onPageEnter(String ps_page, String rals) {
		// The null wpp and wrpp reach JSONObject.put in buildTrackerInfoParm. A null value there
		// removes the key, so w_pp and w_rpp are left out of the body.
		onPageEnter(ps_page, rals, null, null);
	}

	/**
	 * Leave rows carry only page, type and session. They are never sent in the body, but
	 * getTrackPage reads them to link the next page.
	 */
	public static void onPageLeave(String ps_page) {
		LogUtil.d("page[" + ps_page + "]");
		TrackerInfo trackerInfo = new TrackerInfo();
		trackerInfo.setPage(ps_page).setType(PageEvent.LEAVE_PAGE.toValue()).setSessionId(sessionId);
		if (dbDaoHelp != null) {
			dbDaoHelp.save(trackerInfo);
		}
	}

	/**
	 * Skipped only when the page equals "undefined" exactly. Saves action "show" with type 4,
	 * which becomes b_trt 2 in the body.
	 */
	public static void onExposeData(String ps_page, String w_cell, String w_cpo, int w_cpp, String w_atn, String w_ca) {
		if (!"undefined".equals(ps_page)) {
			TrackerInfo trackerInfo = new TrackerInfo();
			trackerInfo.setPage(ps_page).setModule(w_cell).setField(w_cpo).setFieldIndex(w_cpp).setAction("show")
					.setDataType(w_atn).setDataId(w_ca).setType(PageEvent.ECPROSE_EVENT.toValue()).setSessionId(sessionId);

			if (dbDaoHelp != null) {
				dbDaoHelp.save(trackerInfo);
			}
		}
	}

	/**
	 * Reads the field named pro from w_ca by reflection and sends its toString as the data id.
	 * Only fields declared on w_ca's own class are found. A missing field or a null field value
	 * throws, the exception is printed, and nothing is recorded.
	 */
	public static void onExposeData(String ps_page, String w_cell, String w_cpo, int w_cpp, String w_atn, Object w_ca, String pro) {
		if (!"undefined".equals(ps_page) && w_ca != null) {
			try {
				Field field = w_ca.getClass().getDeclaredField(pro);
				if (field != null) {
					field.setAccessible(true);
					String value = field.get(w_ca).toString();
					LogUtil.d("data[" + value + "]");
					onExposeData(ps_page, w_cell, w_cpo, w_cpp, w_atn, value);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static String getSessionId() {
		return sessionId;
	}

	public static void update() {
		if (!(mContext == null || dbDaoHelp == null)) {
			LogUtil.d("定时器执行任务：" + Thread.currentThread());
			// When connected, the flag is cleared so this tick may upload. When offline it is set,
			// so nothing is sent.
			if (NetWorkUtils.isNetworkConnected(mContext))
				isRunning = false;
			else
				isRunning = true;
			if (!isRunning) {

				LogUtil.d("进行下一次上传：");
				isRunning = true;
				try {
					// Below 10 stored rows nothing is sent and the flag is cleared again.
					if (dbDaoHelp.queryAllTrackerInfoConut() < 10) {
						isRunning = false;
					} else {
						List<TrackerInfo> trackerInfos = dbDaoHelp.queryAllTrackerInfoLimit();
						LogUtil.d("进行上传：count" + trackerInfos.size());
						List<SystemInfo> systemInfos = dbDaoHelp.queryAllSystemInfo();
						// Throws when no SystemInfo row exists; the catch below prints the
						// exception.
						SystemInfo systemInfo = systemInfos.get(0);
						TrackerGroup trackerGroup = getLastPageDatas(trackerInfos);
						// Sending goes ahead only when a later enter row for a different page was
						// found. In other words, the grouped page must have been left for another
						// page.
						if (trackerGroup.getNextPage() != null) {
							List<TrackerInfo> nextTrackerInfos = new ArrayList<TrackerInfo>();
							JSONObject common = new JSONObject();
							// Every group row passes through getTrackPage. Each enter row rewrites
							// the same keys in common, so the last enter row's values win.
							for (int i = 0; i < trackerGroup.getGroupList().size(); i++) {
								getTrackPage(common, trackerGroup, nextTrackerInfos, "", "", systemInfo, trackerGroup.getGroupList().get(i));
							}
							// Rows that came before the first enter row are deleted without ever
							// being sent.
							for (int i = 0; i < trackerGroup.getExceptionList().size(); i++) {
								dbDaoHelp.delete(trackerGroup.getExceptionList().get(i));
							}

							if (trackerGroup.getGroupList().size() > 0) {
								JSONArray bodyList = new JSONArray();
								for (int i = 0; i < trackerGroup.getGroupList().size(); i++) {
									TrackerInfo trackerInfo = trackerGroup.getGroupList().get(i);
									// Leave rows, and pages that contain "undefined" anywhere,
									// stay out of the body. They are still in the list given to
									// updateTracker, so they are deleted after a successful send.
									if (trackerInfo.getType() == PageEvent.LEAVE_PAGE.toValue())
										continue;

									if (trackerInfo.getPage().indexOf("undefined") > -1) {
										continue;
									}
									JSONObject jsonObject = buildTrackerInfoParm("", systemInfo, trackerInfo);
									if (jsonObject.length() > 0)
										bodyList.put(jsonObject);
								}
								updateTracker(trackerGroup.getGroupList(), common, bodyList);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Posts the common object and the body array as the form fields "common" and "bd". On success
	 * every row in trackerInfos is deleted and the flag cleared; on error the flag is set. Nothing
	 * is posted when the body is empty or before init has created baseNetUtil.
	 */
	public static void updateTracker(final List<TrackerInfo> trackerInfos, JSONObject common, JSONArray bodyList) {
		LogUtil.d("满足上传条件：");
		if (bodyList != null && bodyList.length() > 0) {
			if (baseNetUtil != null) {
				LogUtil.d(common.toString());

				LogUtil.d("bodyList.length=" + bodyList.length() + "," + bodyList.toString());
				Map<String, String> params = new HashMap<String, String>();
				params.put("common", common.toString());
				params.put("bd", bodyList.toString());
				BaseNetUtil.post(trackUrl, params, new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						isRunning = true;
						LogUtil.d("本次tracker上传失败");
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtil.d("本次tracker上传成功");
						dbDaoHelp.deleteList(trackerInfos);
						isRunning = false;
					}
				});
			}
		}
	}

	/**
	 * Posts the event key together with value plus ",guid:" and the device id. Before init, or
	 * with no SystemInfo row, the lookup throws and the catch prints the exception, so nothing is
	 * posted.
	 */
	public static void pushEvent(String event, String value) {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("key", event);
			if (device == null || device.length() == 0) {
				List<SystemInfo> systemInfos = dbDaoHelp.queryAllSystemInfo();
				SystemInfo systemInfo = systemInfos.get(0);
				device = systemInfo.getDeviceId();
			}
			params.put("value", value + ",guid:" + device);
			BaseNetUtil.post(eventUrl, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * update passes "" for both preURL and firstUrl. An enter row fills firstPage when it is empty
	 * and writes the common keys. A leave row, with the fresh empty list from update, sets the
	 * next page's firstPage to preURL and its prePage to the page being left, then persists that
	 * next page row.
	 */
	public static void getTrackPage(JSONObject common, TrackerGroup trackerGroup, List<TrackerInfo> nextTrackerInfos, String preURL,
			String firstUrl, SystemInfo systemInfo, TrackerInfo trackerInfo) {
		if (trackerInfo.getType() == PageEvent.EVTER_PAGE.toValue()) {
			if (TextUtils.isEmpty(preURL) && TextUtils.isEmpty(trackerInfo.getFirstPage())) {
				// Example: page "detail" with params "id=5" gives "detail?id=5"; with empty params
				// it gives just "detail".
				trackerInfo.setFirstPage(trackerInfo.getPageParams().length() == 0 ? trackerInfo.getPage() : trackerInfo.getPage() + "?"
						+ trackerInfo.getPageParams());
			}
			buildCommonParm(common, firstUrl, systemInfo, trackerInfo);
		} else if (trackerInfo.getType() == PageEvent.LEAVE_PAGE.toValue()) {
			// Only when the list holds two or more rows is a leave row used to drop the last one
			// instead of linking the next page.
			if (nextTrackerInfos.size() > 1)
				nextTrackerInfos.remove(nextTrackerInfos.size() - 1);
			else {
				trackerGroup.getNextPage().setFirstPage(preURL).setPrePage(trackerInfo.getPage());
				if (dbDaoHelp != null) {
					dbDaoHelp.update(trackerGroup.getNextPage());
				}
			}
		}
	}

	/**
	 * Writes into the passed object and returns that same object, so repeated calls overwrite the
	 * same keys. s_ct is always the constant 3.
	 */
	public static JSONObject buildCommonParm(JSONObject appTracEvent, String preURL, SystemInfo systemInfo, TrackerInfo trackerInfo) {
		JSONObject commom = appTracEvent;

		try {
			commom.put("s_type", systemInfo.getServiceType());
			commom.put("w_url", trackerInfo.getPageParams().length() == 0 ? trackerInfo.getPage() : trackerInfo.getPage() + "?"
					+ trackerInfo.getPageParams());
			commom.put("s_plv", systemInfo.getAndroidVersion());
			commom.put("s_plt", systemInfo.getPlatform());
			commom.put("s_rst", systemInfo.getResolution());
			commom.put("w_rfu", preURL);
			commom.put("s_ct", 3);
			commom.put("s_sid", trackerInfo.getSessionId());
			commom.put("b_dtu", systemInfo.getDownloadTrackerU());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return commom;
	}

	/**
	 * Builds one body object per event. b_trt is 2 for exposure rows and 1 otherwise. w_tc is
	 * added only when a data type is set, u_pid and u_cid only when a province id is set, and
	 * u_svn only for enter rows.
	 */
	public static JSONObject buildTrackerInfoParm(String ps_url, SystemInfo systemInfo, TrackerInfo trackerInfo) {
		JSONObject bd = new JSONObject();
		try {
			bd.put("b_id", systemInfo.getDeviceId());
			bd.put("b_trt", (trackerInfo.getType() == PageEvent.ECPROSE_EVENT.toValue()) ? 2 : 1);
			bd.put("w_ts", systemInfo.getAppName());
			bd.put("w_cat", "internal");
			bd.put("w_atn", trackerInfo.getAction());
			// Example: page "home", module "banner", field "img", index 2 gives
			// "home.banner.img.2".
			String w_tp = (trackerInfo.getPage() + "." + trackerInfo.getModule() + "." + trackerInfo.getField() + "." + trackerInfo
					.getFieldIndex());
			bd.put("w_tp", w_tp);
			if (!TextUtils.isEmpty(trackerInfo.getDataType())) {
				bd.put("w_tc", trackerInfo.getDataType() + "." + trackerInfo.getDataId());
			}
			if (systemInfo.getProvinceId() != null) {
				bd.put("u_pid", systemInfo.getProvinceId());
				bd.put("u_cid", systemInfo.getCityId());
			}
			if (systemInfo.getUserId() != null) {
				bd.put("u_id", systemInfo.getUserId());
			}
			bd.put("w_flk", ps_url);
			bd.put("w_pp", trackerInfo.getWpp());
			bd.put("w_rpp", trackerInfo.getWrpp());
			bd.put("s_an", systemInfo.getAppName() + "-" + systemInfo.getAppVersion());
			bd.put("s_pt", systemInfo.getPhoneType());
			if (trackerInfo.getType() == PageEvent.EVTER_PAGE.toValue())
				bd.put("u_svn", trackerInfo.getViewNo());
			bd.put("s_tt", trackerInfo.getTimestamp());
			bd.put("w_mac", systemInfo.getMac());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bd;
	}

	/**
	 * Example rows [click X, enter A, click A, enter A, leave A, enter B]. Click X goes to the
	 * exception list. The enter A row starts the group and the later A rows join it, since a
	 * repeated enter for the same page stays in the group. Enter B becomes nextPage, with i = 5.
	 * Note that this method modifies the caller's list.
	 */
	private static TrackerGroup getLastPageDatas(List<TrackerInfo> packList) {
		TrackerGroup tg = new TrackerGroup();
		int i = 0;
		for (; i < packList.size(); i++) {
			TrackerInfo trackerInfo = packList.get(i);
			if (trackerInfo.getType() == PageEvent.EVTER_PAGE.toValue()) {
				tg.setPage(trackerInfo.getPage());
				tg.addGroupInfo(trackerInfo);
				break;
			} else {
				tg.addExceptionInfo(trackerInfo);
			}
		}
		// The second loop runs only after the first loop broke at an enter row, so tg's page is
		// set. With no enter row at all, i already equals the size and no next page is found.
		for (++i; i < packList.size(); i++) {
			TrackerInfo trackerInfo = packList.get(i);
			LogUtil.d(JSONUtils.toJson(trackerInfo));
			if (trackerInfo.getType() != PageEvent.EVTER_PAGE.toValue()) {
				tg.addGroupInfo(trackerInfo);
			} else {
				if (!tg.getPage().equals(trackerInfo.getPage())) {
					tg.setNextPage(trackerInfo);
					break;
				} else {
					tg.addGroupInfo(trackerInfo);
				}
			}
		}
		if (tg.getNextPage() != null) {
			// Removes the first i rows, so packList then starts at the next page's enter row.
			// Without a next page, the list is left unchanged.
			for (int j = 0; j < i; j++) {
				packList.remove(0);
			}
		}
		tg.setLastList(packList);
		return tg;
	}

	/**
	 * Chooses which listener setListener attaches.
	 */
	public enum Method {
		/** 点击 */
		Click,
		/** 长击 */
		LongClick,
		/** 子项点击 */
		ItemClick,
		/** 子项长击 */
		itemLongClick
	}
}
