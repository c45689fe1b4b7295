/*
 * Shows and edits the signed-in user's profile and account settings: avatar, name, real name,
 * address, password screens, WeChat binding, image-cache clearing, logout and in-app update.
 * Clicks go through onClick, which opens a dialog, starts another screen or calls ApiClient with
 * the inherited handler. ApiClient replies come back into handleMessage, keyed by msg.what, which
 * updates the views. onCreate requests the ad/guide data, whose version entry decides whether the
 * update row appears, and onResume reloads the profile each time the screen returns. Avatar
 * changes go through the camera or a picker, a compression thread and a multipart upload; a
 * finished update download is passed to installApk, which checks the signature before opening the
 * installer.
 */
package com.valnonia.ui.mime.settings;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valnonia.R;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.widgets.CircleImageView;
import com.valnonia.core.bean.AdsGuideData;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.MyNotification;
import com.valnonia.core.bean.UpImageResultInfo;
import com.valnonia.core.bean.UpdataApp;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.bean.VersionItem;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.utils.OnDownloadListener;
import com.valnonia.core.event.FinishEvent;
import com.valnonia.core.event.WechatAuthEvent;
import com.valnonia.core.utils.ActivityUtils;
import com.valnonia.core.utils.CacheUtils;
import com.valnonia.utils.MyFrendsDao;
import io.fabric.sdk.android.Fabric;
import com.valnonia.utils.DownloadUtil;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.utils.DialogUtils;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.http.help.HttpImageResultCallback;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener, so the single onClick switch handles every row registered in
 * initViews.
 */
public class SettingsActivityNew extends AbstractFragmentActivity
		implements
			View.OnClickListener {

	/**
	 * Row containers looked up in initViews; editFieldWithLimit compares the clicked view against
	 * these by identity to choose which profile key to save.
	 */
	RelativeLayout avatarLayout;

	RelativeLayout nameLayout;

	RelativeLayout realNameLayout;

	RelativeLayout addressLayout;

	RelativeLayout safePwdLayout;

	RelativeLayout payPwdLayout;

	/**
	 * Hint and current value passed to the edit dialog. Callers must set both just before
	 * editFieldWithLimit, because the dialog reads them from these fields rather than from
	 * parameters.
	 */
	private String editHintText, editOldText;
	/**
	 * Assigned at the end of downloadApk; DownloadCallback writes progress and completion text
	 * into it, so it must exist by the time a callback fires.
	 */
	private MyNotification downloadNotification;
	/**
	 * WeChat union id from the last profile load. Null or empty means unbound, which makes the
	 * WeChat row start authorization instead of offering to unbind.
	 */
	private String unionId;
	
	TextView nameText;

	TextView nameLabel;

	TextView realNameText;

	TextView realNameLabel;

	TextView addressText;

	TextView addressLabel;

	TextView extraText;

	Button logoutButton;

	private TextView versionText;
	
	private TextView latestVersionText;
	
	private TextView updateButtonText;
	
	/**更新应用**/
	private UpdataApp app;
	
	private TextView noUpdateText;
	
	/**
	 * Version names compared in the 6000000 branch of handleMessage to decide between the update
	 * row and the up-to-date text.
	 */
	private String currentVersion,latestVersion;
	
	/**版本*/
	private VersionItem item;
	
	/**
	 * Made visible together with the update views when the reported latest version differs from
	 * the installed one.
	 */
	private LinearLayout callLayout;
	
	CircleImageView avatarImage;
	
	private RelativeLayout imageSizeLayout;
	
	private TextView imageSizeText;

	private RelativeLayout wechatLayout;

	private TextView wechatStatusText;
	
	/**
	 * Request codes that onActivityResult uses to tell the camera result from the picker result.
	 */
	private final int REQUEST_CAMERA = 1001;
	
	private final int REQUEST_PICK_IMAGE = 1002;
	
	/**
	 * Bound passed to the compressor as both width and height, for camera and picked images alike.
	 */
	private final int IMAGE_SIZE = 200;
	
	/**
	 * Scratch directory on external storage for avatar files, created on demand before the camera
	 * writes into it or before a picked image is compressed.
	 */
	private final String cacheDir = Environment.getExternalStorageDirectory() + "/shopapp/Compress";

	/**
	 * Compressed copy of a picked image; this path is what gets uploaded for picker results.
	 */
	private final String localImagePath = cacheDir + "/local.jpg";

	/**
	 * Full-size camera output, written by the camera app through EXTRA_OUTPUT.
	 */
	private final String cameraImagePath = cacheDir + "/img.jpg";

	/**
	 * Compressed copy of the camera photo, which is what gets uploaded for camera results.
	 */
	private final String compressedImagePath = cacheDir + "/img1.jpg";
	
	private String imageUriText = "";
	
	/**
	 * URI passed to the camera. It is saved across recreation because onActivityResult only
	 * handles a camera result when this is non-null.
	 */
	private Uri photoUri;
	
	/**
	 * Kept in a field so the background compression thread can read the chosen URI.
	 */
	private Uri pickedUri;
	
	/**
	 * Captures the name row's value and label into the edit fields before the base class handles
	 * the title-bar left button.
	 */
	@Override
	public void onLeftButtonClick() {
		editOldText = nameText.getText().toString();
		editHintText = nameLabel.getText().toString();
		super.onLeftButtonClick();
	}

	/**
	 * Built in onCreate with the default head drawable and used whenever the server avatar is
	 * displayed.
	 */
	private DisplayImageOptions avatarOptions;
	
	/**
	 * requestAd is sent before initViews runs. This relies on its reply reaching handleMessage
	 * after onCreate returns, since that branch writes to views that initViews looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.edit_settings_new);
		requestAd();
		initTitleBarWithTitle(getString(R.string.setting));
		avatarOptions = ImageLoaderHelper.getOptions(R.drawable.user_default_head);

		initViews();
	}
	
	@Override
	protected void onResume() {
		// Runs on every return to the screen, so the profile rows and WeChat status are refetched
		// each time, not only at creation.
		super.onResume();
		loadUserInfo();
	}

	/**
	 * EventBus calls this on the main thread whenever a FinishEvent is posted, closing this
	 * screen.
	 */
	public void onEventMainThread(FinishEvent event) {
		finish();
	}
	
	
	/**
	 * 初始化点击事件
	 */
	private void initViews() {

		callLayout = (LinearLayout) findViewById(R.id.call);
		
		avatarLayout = (RelativeLayout) findViewById(R.id.text0_layout);

		nameLayout = (RelativeLayout) findViewById(R.id.text1_layout);
		nameLabel = (TextView) findViewById(R.id.text1_lable);

		realNameLayout = (RelativeLayout) findViewById(R.id.text2_layout);
		realNameLabel = (TextView) findViewById(R.id.text2_lable);

		addressLayout = (RelativeLayout) findViewById(R.id.text3_layout);

		addressLabel = (TextView) findViewById(R.id.text3_lable);

		safePwdLayout = (RelativeLayout) findViewById(R.id.text6_layout);

		payPwdLayout = (RelativeLayout) findViewById(R.id.text7_layout);

		nameText = (TextView) findViewById(R.id.text1);

		realNameText = (TextView) findViewById(R.id.text2);

		addressText = (TextView) findViewById(R.id.text3);

		extraText = (TextView) findViewById(R.id.text4);

		logoutButton = (Button) findViewById(R.id.logout_btn);
		
		versionText = (TextView) findViewById(R.id.mversion);
		latestVersionText = (TextView) findViewById(R.id.mcountversion);
		updateButtonText = (TextView) findViewById(R.id.mupdata);
		noUpdateText = (TextView) findViewById(R.id.no_need_update);
		avatarImage = (CircleImageView) findViewById(R.id.store_name_store_edit);
		imageSizeLayout = (RelativeLayout) findViewById(R.id.rl_imagesize);
		imageSizeText = (TextView) findViewById(R.id.tv_imagesize);
		wechatLayout = (RelativeLayout) findViewById(R.id.wechat_setting_layout);
		wechatStatusText = (TextView) findViewById(R.id.wechat_content);

		// The cache size is read once here. Clearing the cache later sets the label straight to
		// 0.00M instead of measuring again.
		String cacheImageSize = CacheUtils
				.getInternalCache(SettingsActivityNew.this);
		imageSizeText.setText(cacheImageSize);
		// callLayout and the version texts get no listener, so of the update views only
		// updateButtonText starts a download.
		wechatLayout.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		realNameLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		safePwdLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		payPwdLayout.setOnClickListener(this);
		
		updateButtonText.setOnClickListener(this);
		imageSizeLayout.setOnClickListener(this);

	}
	
	/**
	 * Each profile row first captures its current value and label, then opens the edit dialog with
	 * a length limit: 20 for name and real name, 50 for the address.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.text0_layout :
				DialogUtils.showPhotoDialog(SettingsActivityNew.this, imageDialogListener);
				break;
			case R.id.text1_layout :
				editOldText = nameText.getText().toString();
				editHintText = nameLabel.getText().toString();
				editFieldWithLimit(view, 20);
				break;
			case R.id.text2_layout :
				editOldText = realNameText.getText().toString();
				editHintText = realNameLabel.getText().toString();
				editFieldWithLimit(view, 20);
				break;
			case R.id.text3_layout :
				editOldText = addressText.getText().toString();
				editHintText = addressLabel.getText().toString();
				editFieldWithLimit(view, 50);
				break;
	
			case R.id.text6_layout :
				startClass(R.string.SafeChangePwdActivity, null);
				break;
			case R.id.text7_layout :
				startClass(R.string.PayChangePwdActivity, null);
				break;
			// The download URL comes from item, which handleMessage stores from the version
			// response in the same branch that shows this text.
			case R.id.mupdata :
				showDialog("正在下载,请稍后...");
				downloadApk(item.getUploadUrl());
				break;
			case R.id.wechat_setting_layout:
				// An empty union id means the account is not bound yet, so this starts WeChat
				// authorization; otherwise a confirm dialog leads to unbinding.
				if (TextUtils.isEmpty(unionId)) {
					loginWechat();
				} else {
					DialogUtils.showWechatBindOrUnbindDiaog(this, new DialogListeners.ConfirmListener() {
						@Override
						public void sure(boolean sure, String content) {
							unbindWechat();
						}
					});
				}
				break;
			case R.id.rl_imagesize:
				clearCache();
				break;
			case R.id.logout_btn :
				confirmLogout();
				break;
			default :
				break;
		}
	}
	
	/**
	 * Asks for confirmation and then clears the image cache directory.
	 */
	private void clearCache() {
		// 清除缓存
		DialogUtils.showNormalDiaog(this, "确定清楚本地缓存？",
				new DialogUtils.CallBack() {
					@Override
					public void sure(boolean sure, String content) {
						// Deletion runs on the calling thread, then message 1 shows the success
						// toast and zeroes the size label. If the cache directory is missing,
						// deleteRecursively posts message 0 first, so both toasts appear.
						if (sure) {
							deleteRecursively(StorageUtils
									.getOwnCacheDirectory(getApplicationContext(),
											"shopapp/Cache/imags"));
							messageHandler.sendEmptyMessage(1);
						}
					}
				});
	}
	
	/**
	 * Main-thread handler for cache clearing only: 0 reports a missing target, and 1 reports
	 * completion and resets the size label.
	 */
	Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0 :
					ToastUtils.toastShow(SettingsActivityNew.this, "文件或文件夹不存在");
					break;
				case 1 :
					ToastUtils.toastShow(SettingsActivityNew.this, "删除成功！");
					imageSizeText.setText("0.00M");
					break;
			}
		};
	};
	/**
	 * Depth-first delete. A file is removed directly; a directory has its children removed before
	 * itself; an empty directory, or one whose listFiles returns null, is deleted at once. Results
	 * of delete() are ignored, and a directory whose children remain cannot be removed.
	 */
	private void deleteRecursively(File file) {
		if (!file.exists()) {
			messageHandler.sendEmptyMessage(0);
		} else {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File[] allChildFiles = file.listFiles();
				if (allChildFiles == null
						|| allChildFiles.length == 0) {
					file.delete();
				} else {
					for (File subfile : allChildFiles) {
						deleteRecursively(subfile);
					}
					file.delete();
				}
			}
		}
	}

	/**
	 * Registers the app id with the WeChat SDK and stops with a toast if the client is not
	 * installed. Otherwise it sends an OAuth request whose state string
	 * onEventMainThread(WechatAuthEvent) checks to recognise the reply. The progress dialog opened
	 * after sending is closed when that event arrives.
	 */
	private void loginWechat() {
		IWXAPI api = WXAPIFactory.createWXAPI(this,
				"YOUR_WECHAT_APP_ID", false);
		api.registerApp("YOUR_WECHAT_APP_ID");
		if (!api.isWXAppInstalled()) {
			ToastUtils.toastShow(this, "手机中没有安装微信客户端");
			return;
		}
		// send oauth request
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
		showDialog();
	}

	/**
	 * Only an ERR_OK reply carrying the wechat_login state leads to binding. Other error codes or
	 * states end silently once the dialog is closed, and only a null response shows the failure
	 * toast.
	 */
	public void onEventMainThread(WechatAuthEvent event) {
		closeDialog();
		if (event.resp != null) {
			if ("wechat_login".equals(event.resp.state)) {
				switch (event.resp.errCode) {
	            case BaseResp.ErrCode.ERR_OK:
	            	// String.valueOf turns a null code into the text "null" instead of throwing.
	            	bindWechat(String.valueOf(event.resp.code));
	                break;
	            default:
	                break; 
				}
        	}
		} else {
			toast("微信授权失败");
		}
	}

	/**
	 * Sends the auth code with the stored token; no dialog is opened here, and the reply goes to
	 * handleMessage.
	 */
	private void bindWechat(String code) {
		ApiClient.getInstance(this).wechatBindingByToken(AppPreferences.getToken(this), code, handler);
	}

	/**
	 * Opens the progress dialog that handleMessage closes when the unbind reply arrives.
	 */
	private void unbindWechat() {
		showDialog();
		ApiClient.getInstance(this).weixinUnBindingByToken(AppPreferences.getToken(this), handler);
	}

	/**
	 * Opens the progress dialog; the logout reply is handled in handleMessage, where success
	 * clears the session.
	 */
	private void logout() {
		showDialog();
		ApiClient.getInstance(this).userLoginOut(AppPreferences.getToken(this), handler);
	}
	
	/**
	 * Removes every record kept by MyFrendsDao; it is called from the logout success branch after
	 * the stored login is cleared.
	 */
	private void deleteAllCards() {
		MyFrendsDao cardUtils = new MyFrendsDao(this);
		cardUtils.delAllCard();
	}
	
	/**
	 * The server logout is sent only when the user confirms the dialog.
	 */
	private void confirmLogout() {
		DialogUtils.showNormalDiaog(this,
				getString(R.string.msg_sure_exit),
				new DialogUtils.CallBack() {
					@Override
					public void sure(boolean sure, String content) {
						if (sure) {
							logout();
						}
					}
				});
	}
	
	private void editField(final View view) {
		DialogUtils.showEditNormalDialog(this, editHintText, editOldText,
				new DialogUtils.CallBack() {
					@Override
					public void sure(boolean sure, String content) {
						if (view == nameLayout) {
							saveField("uc_na", content);
							Log.i("name===", content);
							nameText.setText(content);
							
						}
						else if (view == realNameLayout) {
							saveField("uc_rn", content);
							Log.i("realname===", content);
							realNameText.setText(content);
						}
						else if (view == addressLayout) {
							saveField("uc_ad", content);
							Log.i("address===", content);
							addressText.setText(content);
						}
					}
		});
	}
	
	/**
	 * On confirm, the clicked view picks the server key (uc_na, uc_rn or uc_ad) and the matching
	 * label is set right away, before the server answers. A cancelled dialog changes nothing.
	 */
	private void editFieldWithLimit(final View view, int limit) {
		DialogUtils.showEditNormalDialog(this, editHintText, editOldText,
				new DialogUtils.CallBack() {
					@Override
					public void sure(boolean sure, String content) {
						if (sure) {
							if (view == nameLayout) {
								saveField("uc_na", content);
								Log.i("name===", content);
								nameText.setText(content);
								
							}
							else if (view == realNameLayout) {
								saveField("uc_rn", content);
								Log.i("realname===", content);
								realNameText.setText(content);
							}
							else if (view == addressLayout) {
								saveField("uc_ad", content);
								Log.i("address===", content);
								addressText.setText(content);
							}
						}
					}
		}, limit);
	}
	
	/**
	 * Does nothing when logged out, leaving the rows as they are.
	 */
	private void loadUserInfo() {
		if (AppPreferences.isLogin(this)) {
			ApiClient.getInstance(this).getUserInfo(handler);
		}
	}
	
	/**
	 * 保存个人资料
	 */
	protected void saveField(String field, String content) {
		// Each call sends one key/value pair with the token, so editing one row never resends the
		// other fields.
		ApiClient.getInstance(SettingsActivityNew.this)
				.saveUserInfo(AppPreferences.getToken(this), field, content,
						handler);
	}
	
	private void checkVersion() {
		new HttpUtilsHelp(this).upDateVersion(new HttpCallback(1051));
	}

	/**
	 * Casts msg.obj to ApiResponse up front, so each message routed here must carry an ApiResponse
	 * or null. In every case getStatus() of 0 means an error with a message, and any other value
	 * means success.
	 */
	@Override
	public void handleMessage(Message msg) {
		ApiResponse response = (msg != null && msg.obj != null) ? (ApiResponse) msg.obj
				: null;
		switch (msg.what) {
			// Profile load: on success it fills the rows, loads the avatar at size 140 through the
			// URL helpers, and records unionId, which drives the WeChat label and what a click on
			// that row does.
			case 1024 :
				// 获取用户信息
				closeDialog();
				if (response != null) {
					if (response.getStatus() == 0) {
						if (!isTextEmpty(response.getErrorMsg())) {
							ToastUtils.toastShow(this, response.getErrorMsg());
						}
					} else {
						if (response.getData() != null) {
							UserInfo dataInfos = (UserInfo) response.getData();

							Log.i("dataInfos.toString()",
									dataInfos.toString());
							if (dataInfos.getBuyerLogo() != null) {
								ImageLoader.getInstance().displayImage(
										ImageUrlUtils.addImageSize(StringUtils2.getImgURL(dataInfos.getBuyerLogo()), 140), avatarImage,
										avatarOptions);
							}
							nameText.setText(dataInfos.getName());
							realNameText.setText(dataInfos.getRealName());
							addressText.setText(dataInfos.getAddress());
							unionId = dataInfos.getUnionId();
							if (TextUtils.isEmpty(unionId)) {
								wechatStatusText.setText("未绑定");
							} else {
								wechatStatusText.setText("已绑定");
							}
						}
					}
				}
				break;
			// Same handling as 1024, except that unionId and the WeChat label are left untouched.
			case 1025 :
				// 修改个人资料
				closeDialog();
				if (response != null) {
					if (response.getStatus() == 0) {
						if (!isTextEmpty(response.getErrorMsg())) {
							ToastUtils.toastShow(this, response.getErrorMsg());
						}
					} else {
						if (response.getData() != null) {
							UserInfo dataInfos = (UserInfo) response.getData();

							Log.i("dataInfos.toString()",
									dataInfos.toString());
							if (dataInfos.getBuyerLogo() != null) {
								ImageLoader.getInstance().displayImage(
										ImageUrlUtils.addImageSize(StringUtils2.getImgURL(dataInfos.getBuyerLogo()), 140), avatarImage,
										avatarOptions);
							}
							nameText.setText(dataInfos.getName());
							realNameText.setText(dataInfos.getRealName());
							addressText.setText(dataInfos.getAddress());
						}
					}
				}
				break;
				// On success this and 16010 restart the SettingsActivity screen with clear-top; on
				// failure they show the server message with the error icon.
				case 16008 :
					closeDialog();
					if (response.getStatus() == 0) {
						ToastUtils.toastShow(SettingsActivityNew.this,
								response.getErrorMsg(),
								R.drawable.tip_wrong_xhdip);
					} else {
						startClassClearTopActivity(R.string.SettingsActivity, null);
					}
					break;
			case 16010 :
				closeDialog();
				if (response.getStatus() == 0) {
					ToastUtils.toastShow(SettingsActivityNew.this,
							response.getErrorMsg(),
							R.drawable.tip_wrong_xhdip);
				} else {
					startClassClearTopActivity(R.string.SettingsActivity, null);
				}
				break;
			// On success it signs off analytics, posts an EventBusObject with code 11, clears the
			// stored login, opens the login screen, wipes MyFrendsDao records and finishes this
			// activity.
			case 16020 :
				closeDialog();
				if (response.getStatus() == 0) {
					ToastUtils.toastShow(SettingsActivityNew.this,
							response.getErrorMsg(),
							R.drawable.tip_wrong_xhdip);
				} else {
					AnalyticsHelper.onProfileSignOff();
					
					EventBus.getDefault().post(new EventBusObject(null, 11) );
					
					/**
					 * 清除登录信息
					 */
					AppPreferences.exitLogin(this);
					/**
					 * 回到登录页
					 */
					startUserLoginActivity();
					//清除购物车
					deleteAllCards();
					
					finish();
				}
				break;
			// Reply to requestAd. A missing data object or version entry shows the up-to-date
			// text. A version entry whose latest version differs from the installed one shows the
			// update views. Equal versions show neither.
			case 6000000 :

				ApiResponse adsResponse = (ApiResponse) msg.obj;
				if (response != null) {
					AdsGuideData infos = (AdsGuideData) adsResponse.getData();
					if (infos != null) {
						item = infos.getVersion();
						if (item != null) {
							latestVersion = item.getLatestVersion();
							Log.i("test1", "latest version "
									+ latestVersion);
							currentVersion = ActivityUtils
									.getVersionName(SettingsActivityNew.this);
							Log.i("test1", "current version "
									+ currentVersion);
							currentVersion = ActivityUtils
									.getVersionName(SettingsActivityNew.this);
							Log.i("test1", "current version "
									+ currentVersion);
							// Plain string comparison: installed "2.1" against latest "2.1.0"
							// counts as different and shows the update views, while "2.1.0"
							// against "2.1.0" shows nothing.
							if (!TextUtils.equals(currentVersion, latestVersion)) {
								versionText.setText("当前版本：" + currentVersion);
								versionText.setVisibility(View.VISIBLE);
								latestVersionText.setText("最新版本：" + latestVersion);
								latestVersionText.setVisibility(View.VISIBLE);
								updateButtonText.setVisibility(View.VISIBLE);
								
								callLayout.setVisibility(View.VISIBLE);
							}
							
						} else {
							currentVersion = ActivityUtils
									.getVersionName(SettingsActivityNew.this);
							noUpdateText.setText("当前已是最新版本：" + currentVersion);
							noUpdateText.setVisibility(View.VISIBLE);
						}
					} else {
						currentVersion = ActivityUtils
								.getVersionName(SettingsActivityNew.this);
						noUpdateText.setText("当前已是最新版本：" + currentVersion);
						noUpdateText.setVisibility(View.VISIBLE);
					}
				}
				break;
			default :
				break;
		}
	}
	

	ActionSheet.ActionSheetListener imageDialogListener = new ActionSheet.ActionSheetListener() {

		@Override
		public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

		}

		@Override
		public void onOtherButtonClick(ActionSheet actionSheet, int index) {
			switch (index) {
				case 0 :
					try {
						Intent intent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						// The directory must exist before the camera app tries to write the output
						// file into it.
						File files = new File(cacheDir);
						if (files != null && !files.exists()) {
							files.mkdirs();
						}
						photoUri = Uri.fromFile(new File(cameraImagePath));
						intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
						intent.putExtra(
								"android.intent.extra.screenOrientation", 0);
						startActivityForResult(intent, REQUEST_CAMERA);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
					break;
				case 1 :
					// input Method for pictures from the phone
					Intent innerIntent = new Intent();
					innerIntent.setType("image/*");
					innerIntent.setAction(Intent.ACTION_GET_CONTENT);
					Intent wrapperIntent = Intent.createChooser(innerIntent,
							"选择图片");
					startActivityForResult(wrapperIntent, REQUEST_PICK_IMAGE);
					break;
			}
		}
	};

	/**
	 * Only photoUri is saved; the picker URI is read fresh from the result intent.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("photoUri", photoUri);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		photoUri = savedInstanceState.getParcelable("photoUri");
	}

	/**
	 * Non-OK results such as a cancel are ignored. Both branches compress on a new thread with the
	 * 200 bound, then upload from that thread: camera results from compressedImagePath, picked
	 * images from localImagePath after the content URI is resolved to a file path.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CAMERA :
					if (photoUri != null) {
						imageUriText = photoUri.toString();
						new Thread(new Runnable() {

							@Override
							public void run() {
								BitmapCompressUtils.getCompressBitmapLocal(cameraImagePath, compressedImagePath,
										IMAGE_SIZE, IMAGE_SIZE);
								Uri cameraPath = Uri.fromFile(new File(compressedImagePath));
								uploadImage(ImageUtils.getPath(
										SettingsActivityNew.this,
										cameraPath));
							}
						}).start();
					}
					break;
				case REQUEST_PICK_IMAGE :
					// The picker returns the chosen image's URI as the result intent's data.
					pickedUri = data.getData();

					if (pickedUri != null) {
						imageUriText = pickedUri.toString();
						new Thread(new Runnable() {
							@Override
							public void run() {
								String localPath = ImageUtils.getPath(SettingsActivityNew.this, pickedUri);
								String compressedPath = localImagePath;
								File files = new File(cacheDir);
								if (files != null && !files.exists()) {
									files.mkdirs();
								}
								BitmapCompressUtils.getCompressBitmapLocal(localPath, compressedPath,
										IMAGE_SIZE, IMAGE_SIZE);
								uploadImage(compressedPath);
							}
						}).start();
					}
					break;
			}
		}
	}
	
	/**
	 * Form params are the token, ApiClient's system params and im_fi set to 0, sent with the
	 * compressed file as a multipart post. A null result counts as failure. Otherwise the JSON is
	 * parsed into UpImageResultInfo, and status "1" counts as success: the avatar is then shown
	 * from the local compressed file instead of being fetched again.
	 */
	private void uploadImage(String compressedPath) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uc_to", AppPreferences.getToken(this));
		params.putAll(ApiClient.getInstance(this).getNewSystemParams());
		params.put("im_fi", "0");
		HttpMultipartPost task = new HttpMultipartPost(this, "https://app.example/api/user/uploadImages.json", compressedPath,
				params, new HttpImageResultCallback() {
			@Override
			public void callBack(String result) {
				if (result == null) {
					ToastUtils.toastShow(
							SettingsActivityNew.this,
							getResources().getString(R.string.image_upload_fail));
				} else {
					UpImageResultInfo image = new Gson().fromJson(result,
							UpImageResultInfo.class);
					if (image.getStatus().equals("1")) {
						ToastUtils.toastShow(
								SettingsActivityNew.this,
								getResources().getString(
										R.string.image_upload_success));
						Bitmap bitmapFromLocal = BitmapFactory
								.decodeFile(new File(compressedPath).getAbsolutePath());
						avatarImage.setImageBitmap(bitmapFromLocal);
					} else {
						ToastUtils.toastShow(
								SettingsActivityNew.this,
								getResources().getString(
										R.string.image_upload_fail));
					}
				}
				// Runs after every outcome, including a null result.
				onUploadFinished(compressedPath);
			}
		});
		task.execute();
	}

	private void onUploadFinished(String compressedPath) {
	}

	/**
	 * 下载apk的回调
	 */
	private class DownloadCallback implements OnDownloadListener {
		/**
		 * Progress is shown as a fraction of 100, e.g. 45 becomes "45/100".
		 */
		@Override
		public void onDpwnloadIng(int progress) {
			downloadNotification.changeNotificationText(progress + "/100");
		}

		/**
		 * Closes the download dialog, marks the notification done and hands the file to
		 * installApk, which verifies it before opening the installer.
		 */
		@Override
		public void onDownloadSuccess(File apk) {
			closeDialog();
			downloadNotification.changeNotificationText("下载完成请点击安装");
			installApk(apk);
		}

		@Override
		public void onDownloadFail() {
			// The notification is left as it was; only the dialog closes and a network toast
			// appears.
			closeDialog();
			ToastUtils.toastShow(SettingsActivityNew.this, "网络异常");
		}
	}
	
	
	/**
	 * 下载升级
	 */
	private void downloadApk(String urlStr) {
		/**
		 * 保存文件的路径，有sdcard使用sdcard，没有sdcard使用内部空间
		 */
		File fileDir = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			fileDir = Environment.getExternalStorageDirectory();
		} else {
			fileDir = this.getFilesDir();
		}

		// The download starts before the notification and its PendingIntent are built.
		DownloadUtil.download(urlStr, fileDir, new DownloadCallback());
		// This PendingIntent points at the apk file that DownloadUtil writes into that directory.
		Uri uri = Uri.fromFile(new File(fileDir, urlStr.substring(urlStr.lastIndexOf('/') + 1)));
		Intent intentAPK = new Intent("android.intent.action.VIEW");
		intentAPK.setDataAndType(uri, "application/vnd.android.package-archive");
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				intentAPK, PendingIntent.FLAG_IMMUTABLE);
		// Notification id 1, shown with the launcher icon and an in-progress title;
		// DownloadCallback later rewrites its text.
		downloadNotification = new MyNotification(this, pendingIntent, 1);
		downloadNotification.showDefaultNotification(R.drawable.ic_launcher, "更新中",
				"");
	}

	/**
	 * 安装
	 * 
	 * @param apk
	 *            安装包路径
	 */
	private void installApk(File apk) {
		// The installer is opened only when hasSameSignatureAsApp accepts the file; otherwise a
		// verification-failed toast is shown.
		if (!hasSameSignatureAsApp(apk)) {
			ToastUtils.toastShow(SettingsActivityNew.this, "安装包校验失败");
			return;
		}
		Intent intent = new Intent();
		// 调用系统安装apk
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// 指定安装路径
		intent.setDataAndType(Uri.fromFile(apk),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * Accepts only an existing regular file whose archive parses, names this app's package, and
	 * carries a non-empty signature array equal to the installed package's. Arrays.equals also
	 * requires the same count and order, so the same certificates listed in another order are
	 * rejected. A missing installed package returns false.
	 */
	private boolean hasSameSignatureAsApp(File apk) {
		if (apk == null || !apk.isFile()) {
			return false;
		}
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
					PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null
					|| archive.signatures.length == 0
					|| !getPackageName().equals(archive.packageName)) {
				return false;
			}
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	/**
	 * set up the guide data
	 */
	private void requestAd() {
		// The same 6000000 is the case that handleMessage matches when reading this reply.
		ApiClient.getInstance(this).requestAdPic(
				6000000, handler);
	}

}
