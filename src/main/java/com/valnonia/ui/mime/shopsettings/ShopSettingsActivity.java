/*
 * Shop-profile management screen. It loads the account details (key 1065) into UserHolder.account
 * and shows them as eight title/value rows under a logo header. Tapping a row opens
 * ShopEditActivity, whose result rebuilds the rows from the edited shared account. Tapping the
 * header offers camera or gallery, then a 150x150 crop, a save to file and an upload (key 1067)
 * whose returned URL is kept for saving. The save button posts every account field plus that URL
 * (key 1066); replies arrive in onRequestSuccess under the HttpCallback key.
 */
package com.valnonia.ui.mime.shopsettings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.component.address.ActionSheetDialog;
import com.valnonia.core.bean.Account;
import com.valnonia.core.bean.MsgBean;
import com.valnonia.core.bean.TwEntity;
import com.valnonia.view.adapter.TwAdapter;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.JsonUtils;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.UserHolder;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ShopSettingsActivity extends AbstractFragmentActivity implements View.OnClickListener {
	ListView listView;
	Button backButton, changePriceButton;
	/**
	 * Row labels from R.array.account_group1. Their count drives the row loops, which index the
	 * eight-entry showVals and values arrays, so the array must hold at most eight items and keep
	 * the same order as values.
	 */
	String[] titles;
	private ImageView logoView;
	private TwAdapter infoAdapter;
	/**
	 * Camera output target or picked image; it is kept in the saved instance state so it survives
	 * the activity being recreated while the camera is open.
	 */
	private Uri imageUri;
	private DisplayImageOptions logoOptions;
	/**
	 * Null until an upload succeeds on this screen; it is sent as the "logo" parameter by
	 * saveAccount.
	 */
	private String logoUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_settings_layout);
		initTitleBarWithTitle(getString(R.string.my_store_management));
		Fabric.with(this,new Crashlytics());
		initData();
		initViews();
	}

	private void initData() {
		titles = getResources().getStringArray(R.array.account_group1);
		logoOptions = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.mlistview);
		backButton = (Button) findViewById(R.id.btn0);
		changePriceButton = (Button) findViewById(R.id.btnChangePrice);
		backButton.setOnClickListener(this);
		changePriceButton.setOnClickListener(this);

		// The header is inflated against the list without being attached, and addHeaderView puts
		// it at position 0, shifting adapter rows down by one.
		View v=LayoutInflater.from(this).inflate(R.layout.shop_setting_headview,listView,false);
		logoView =(ImageView)v.findViewById(R.id.Imageview1);
		listView.addHeaderView(v);
		// Without a logged-in user no request is sent, so populateInfo never runs and no adapter
		// is set.
		loadAccount();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn0:
			finish();
			break;
		case R.id.btnChangePrice:
			saveAccount();
			break;
		}
	}

	private void populateInfo() {
		ArrayList<TwEntity> list = new ArrayList<TwEntity>();
		boolean[] showVals = new boolean[] { true, true, true, true, true, true, true, true };
		// Order must match the titles array, because row i pairs titles[i] with values[i].
		String[] values = new String[] { UserHolder.account.getName(), UserHolder.account.getCode(), UserHolder.account.getCompanyName(),
                UserHolder.account.getAddress(), UserHolder.account.getMobile(), UserHolder.account.getPhone(), UserHolder.account.getEmail(),UserHolder.account.getMainBusiness() };
		for (int i = 0; i < titles.length; i++) {
			TwEntity entity = new TwEntity();
			entity.setTitle(titles[i]);
			entity.setShowVal(showVals[i]);
			entity.setValue(values[i]);
			list.add(entity);
		}

		infoAdapter = new TwAdapter(this, list);
		listView.setAdapter(infoAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position 0 is the logo header
				if (position == 0) {
					showActionSheet();
				} else {
					Intent intent = new Intent(getApplicationContext(), ShopEditActivity.class);
					// Subtracts one for the header; for example, position 3 opens adapter item 2,
					// the row built from getCompanyName.
					TwEntity entity = (TwEntity) infoAdapter.getItem(position - 1);
					intent.putExtra("entity", entity);
					// Request code 1 is handled in onActivityResult, which rebuilds the rows.
					ShopSettingsActivity.this.startActivityForResult(intent, 1);
				}

			}
		});

		ImageLoader.getInstance().displayImage(StringUtils2.getImgURL(UserHolder.account.getLogo()), logoView,logoOptions);
	}

	public void showActionSheet() {
		setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheetDialog.Builder builder = ActionSheetDialog.createBuilder(this, getSupportFragmentManager());
		builder.setCancelButtonTitle(getResources().getString(R.string.cancel));
		builder.setOtherButtonTitles(getResources().getString(R.string.photo),
				getResources().getString(R.string.choose_from_album));
		builder.setCancelableOnTouchOutside(true);
		builder.setListener(actionSheetListener).show();
	}

	ActionSheetDialog.ActionSheetListener actionSheetListener = new ActionSheetDialog.ActionSheetListener() {

		@Override
		public void onOtherButtonClick(ActionSheetDialog actionSheet, int index) {
			switch (index) { // 这里的index从0开始
				case 0:
					try {
						Intent intentAc = new Intent("android.media.action.IMAGE_CAPTURE");
						// mkdir creates only the last directory level, and its result is not
						// checked.
						File outDir = new File(Environment.getExternalStorageDirectory()+"/valnonia");
						if (!outDir.isDirectory())
							outDir.mkdir();

						// The fixed file name means each capture overwrites the previous one.
						imageUri = Uri.fromFile(new File(Environment
								.getExternalStorageDirectory(),"valnonia/img.jpg"));// 通过路径创建保存文件
						intentAc.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
						intentAc.putExtra("android.intent.extra.screenOrientation", 0);
						startActivityForResult(intentAc, REQUEST_CAMERA);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
					break;
				case 1: {
					Intent intent = new Intent(Intent.ACTION_PICK);
					intent.setType("image/*");
					Intent destIntent = Intent.createChooser(intent, "选择图片");
					startActivityForResult(destIntent, REQUEST_PICK);
					break;
				}

			}
		}

		@Override
		public void onDismiss(ActionSheetDialog actionSheet, boolean isCancle) {

		}
	};

	private void loadAccount() {
		if (UserHolder.user != null) {
			showDialog();
			HttpUtilsHelp api = new HttpUtilsHelp(this);
			// The reply comes back as key 1065, which fills the shared account and builds the
			// list.
			api.getAccountDetails(UserHolder.user.getUserId(),UserHolder.user.getAccount_id(), new HttpCallback(1065));
		}
	}

	/**
	 * Sends the shared account as it stands, including local edits made through ShopEditActivity
	 * that have not been sent yet.
	 */
	private void saveAccount() {
		showDialog();
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", UserHolder.account.getAccount_id());
		params.addBodyParameter("logo", logoUrl);
		params.addBodyParameter("name", UserHolder.account.getName());
		params.addBodyParameter("code", UserHolder.account.getCode());
		params.addBodyParameter("companyName", UserHolder.account.getCompanyName());
		params.addBodyParameter("address", UserHolder.account.getAddress());
		params.addBodyParameter("mobile", UserHolder.account.getMobile());
		params.addBodyParameter("phone", UserHolder.account.getPhone());
		params.addBodyParameter("email", UserHolder.account.getEmail());
		params.addBodyParameter("mainBusiness", UserHolder.account.getMainBusiness());
		HttpUtilsHelp api = new HttpUtilsHelp(this);
		api.reqEditAccount(params, new HttpCallback(1066));
	}

	public void uploadImage(String fileName) {
		if (UserHolder.user != null) {
			showDialog();
			File file = new File(fileName);

			HttpUtilsHelp api = new HttpUtilsHelp(this);
			api.updataAccountLogo(file, UserHolder.user.getAccount_id(),
					new HttpCallback(1067));
		}
	}

	@Override
	protected void onRequestSuccess(int key, Object obj, String json) {
		switch (key) {
		case 1065:
			// Every case closes the loading dialog first; a reply that fails to parse leaves the
			// screen unchanged.
			closeDialog();
			MsgBean<Account> account = JsonUtils.fromJson(json, new TypeToken<MsgBean<Account>>() {
			});
			if (account != null) {
                // Replaces the shared account object, so later edits and saves work on the
                // server's copy.
                UserHolder.account = account.getData();
				populateInfo();
			}
			break;
		case 1066:
			closeDialog();
			MsgBean<Account> accountEd = JsonUtils.fromJson(json, new TypeToken<MsgBean<Account>>() {
			});
			if (accountEd != null) {
                // The account returned by the server replaces the local one after a successful
                // save.
                UserHolder.account = accountEd.getData();
				ToastUtils.toastShow(this, R.string.modify_success);
			}
			break;
		case 1067:
			closeDialog();
			MsgBean<String> msg = JsonUtils.fromJson(json, new TypeToken<MsgBean<String>>() {
			});
			if (msg != null) {
				ToastUtils.toastShow(this, R.string.toast_image_post_success);
				// The uploaded logo's URL is only stored here and takes effect through the next
				// saveAccount call.
				logoUrl = msg.getData();
			}
			break;
		}
	}

	/**
	 * Distinct from request code 1, which is used for the field editor.
	 */
	private final int REQUEST_CAMERA = 1001;
	private final int REQUEST_PICK = 1002;
	private final int REQUEST_CROP = 1003;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("imageUri", imageUri);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		imageUri = savedInstanceState.getParcelable("imageUri");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// Repeats the row building of populateInfo, but reuses the existing adapter
				// through setMlist instead of creating a new one.
				case 1: {
					ArrayList<TwEntity> list = new ArrayList<TwEntity>();
					boolean[] showVals = new boolean[] { true, true, true, true, true, true, true, true };
					String[] values = new String[] { UserHolder.account.getName(), UserHolder.account.getCode(), UserHolder.account.getCompanyName(),
                            UserHolder.account.getAddress(), UserHolder.account.getMobile(), UserHolder.account.getPhone(), UserHolder.account.getEmail(),UserHolder.account.getMainBusiness() };
					for (int i = 0; i < titles.length; i++) {
						TwEntity entity = new TwEntity();
						entity.setTitle(titles[i]);
						entity.setShowVal(showVals[i]);
						entity.setValue(values[i]);
						list.add(entity);
					}
					infoAdapter.setMlist(list);
					infoAdapter.notifyDataSetChanged();
				}
					break;
				case REQUEST_CAMERA:

					// Crops the photo the camera wrote to imageUri into 150x150; the crop result
					// comes back as REQUEST_CROP.
					StringUtils2.cropImageUri(this, imageUri, 150, 150, REQUEST_CROP);
					break;

				case REQUEST_PICK:

					// Replaces imageUri with the picked image's URI; a null URI starts no crop.
					imageUri = data.getData();
					if (imageUri != null) {
						StringUtils2.cropImageUri(this, imageUri, 150, 150, REQUEST_CROP);
					}
					break;
				case REQUEST_CROP:

					// Shows the uncropped source image at once, then saves the bitmap from the
					// crop result's "data" extra to a file and uploads it.
					ImageLoader.getInstance().displayImage(imageUri.toString(), logoView,logoOptions);
					if (data != null) {
						Bitmap photo = data.getParcelableExtra("data");
						try {

							String fileName = StringUtils2.saveBitmapToFile(photo);

							uploadImage(fileName);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					break;
			}
			// Refreshes the list after any successful result, whichever request it was.
			infoAdapter.notifyDataSetChanged();
		}
	}

}
