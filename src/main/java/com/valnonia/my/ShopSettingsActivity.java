/*
 * Shows and edits the current store account: on creation it asks the server for account details
 * and, on reply, fills a list of titled fields from the shared UserHelper.account under a header
 * row that shows the logo. Tapping the header offers camera or gallery; the chosen image is
 * cropped to 150x150, saved to a file and uploaded, and the string the server returns is kept in
 * logopath. Tapping another row opens ShopEditActivity, and on return the list is rebuilt from
 * UserHelper.account. The save button posts every field plus logopath, and all server replies come
 * back through onDataSuccess, told apart by the tokens 1065, 1066 and 1067.
 */
package com.valnonia.my;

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
import io.fabric.sdk.android.Fabric;
import com.lidroid.xutils.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.bean.Account;
import com.valnonia.core.bean.TwEntity;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.http.help.MsgBean;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.utils.CommonUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.view.adapter.TwAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 店家设置
 */
public class ShopSettingsActivity extends AbstractFragmentActivity implements
		View.OnClickListener {

	/**
	 * Row titles from a resource array; its length drives the row loops, while the value and flag
	 * arrays hold eight entries, so the resource must have no more than eight items.
	 */
	String[] account_group1;
	ListView mlistview;
	Button btn0, btn1;
	private ImageView Imageview1;
	private TwAdapter adapter;
	private DisplayImageOptions mOptions;
	/**
	 * Holds the string returned by a successful logo upload and stays null until one succeeds; it
	 * is sent as the logo field only when the save button is pressed.
	 */
	private String logopath;

	/**
	 * Request codes for the photo flow; request code 1, used for the edit screen, is kept apart
	 * from these.
	 */
	private final int CAMERA_WITH_DATA = 1001;
	private final int PHOTO_PICKED_WITH_DATA = 1002;
	private final int CROP_PICTURE = 1003;
	/**
	 * Either the camera output file or the Uri picked from the gallery; it is written to instance
	 * state so a crop can still find it after the activity is recreated while another app is in
	 * front.
	 */
	private Uri imageUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_settings_layout);
		initActionBar(getString(R.string.my_store_management));
		Fabric.with(this, new Crashlytics());

		// initData must run first, because initView starts the account request whose reply reads
		// account_group1 and mOptions.
		initData();
		initView();

	}

	private void initData() {
		account_group1 = getResources().getStringArray(R.array.account_group1);
		mOptions = ImageLoaderHelper.getOptions(R.drawable.loading_picture);

	}

	private void initView() {

		mlistview = (ListView) findViewById(R.id.mlistview);
		btn0 = (Button) findViewById(R.id.btn0);
		btn1 = (Button) findViewById(R.id.btnChangePrice);
		btn0.setOnClickListener(this);
		btn1.setOnClickListener(this);

		// Inflated against the list without attaching, so its layout params apply; addHeaderView
		// then makes it position 0.
		View headview = LayoutInflater.from(this).inflate(
				R.layout.shop_setting_headview, mlistview, false);

		Imageview1 = (ImageView) headview.findViewById(R.id.Imageview1);

		mlistview.addHeaderView(headview);
		// The rows and the logo appear only once the 1065 reply arrives.
		reqAccount();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn0:
			finish();
			break;
		case R.id.btnChangePrice:
			reqEditAccount();
			break;
		}

	}

	/**
	 * Pairs each title with the account value at the same index, every row flagged to show its
	 * value, then installs the adapter, the row click handler and the logo image.
	 */
	private void initgroup1() {
		ArrayList<TwEntity> twlist = new ArrayList<TwEntity>();
		boolean[] array = new boolean[] { true, true, true, true, true, true,
				true, true };
		String[] vals = new String[] { UserHelper.account.getName(),
				UserHelper.account.getCode(),
				UserHelper.account.getCompanyName(),
				UserHelper.account.getAddress(),
				UserHelper.account.getMobile(),
				UserHelper.account.getPhone(),
				UserHelper.account.getEmail(),
				UserHelper.account.getMainBusiness() };
		for (int i = 0; i < account_group1.length; i++) {
			TwEntity entity = new TwEntity();
			entity.setTitle(account_group1[i]);
			entity.setShowVal(array[i]);
			entity.setValue(vals[i]);
			twlist.add(entity);
		}
		adapter = new TwAdapter(ShopSettingsActivity.this, twlist);
		mlistview.setAdapter(adapter);

		mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {
				// The header takes position 0, so list positions are one ahead of adapter items:
				// tapping position 3 opens adapter item 2.
				if (position == 0) {
					showActionSheet();
				} else {
					Intent intent = new Intent(getApplicationContext(),
							ShopEditActivity.class);
					intent.putExtra("entity",
							(TwEntity) adapter.getItem(position - 1));
					startActivityForResult(intent, 1);
				}

			}
		});
		
		ImageLoader.getInstance().displayImage(
				CommonUtils.getImgURL(UserHelper.account.getLogo()),
				Imageview1, mOptions);
		

	}

	ActionSheet.ActionSheetListener mActionSheetListener = new ActionSheet.ActionSheetListener() {

		@Override
		public void onOtherButtonClick(ActionSheet actionSheet, int index) {
			// Index 0 is the first other button, the camera; index 1 is the album, matching the
			// order given in showActionSheet.
			switch (index) {
			case 0:
				try {
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					// The camera writes to valnonia/img.jpg under external storage, so the folder is
					// created first; every capture overwrites the same file.
					File mfile = new File(
							Environment.getExternalStorageDirectory()
									+ "/valnonia");
					if (!mfile.isDirectory()) {
						mfile.mkdir();
					}
					imageUri = Uri.fromFile(new File(Environment
							.getExternalStorageDirectory(),"valnonia/img.jpg"));
					intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
					intent.putExtra("android.intent.extra.screenOrientation", 0);
					startActivityForResult(intent, CAMERA_WITH_DATA);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				break;
			case 1:
				Intent intentFromGallery = new Intent();
				intentFromGallery.setAction(Intent.ACTION_PICK);
				intentFromGallery.setType("image/*"); // 设置文件类型
				Intent intent1 = Intent.createChooser(intentFromGallery,
						"选择图片");
				startActivityForResult(intent1, PHOTO_PICKED_WITH_DATA);
				break;
			default:
				break;
			}

		}

		@Override
		public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

		}
	};

	public void showActionSheet() {
		setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheet.Builder builder = ActionSheet
				.createBuilder(this, getSupportFragmentManager());
		builder.setCancelButtonTitle(getResources().getString(R.string.cancel));
		builder.setOtherButtonTitles(
				getResources().getString(R.string.photo),
				getResources().getString(R.string.choose_from_album));
		builder.setCancelableOnTouchOutside(true);
		builder.setListener(mActionSheetListener).show();
	}

	/**
	 * Does nothing when no user is set, leaving the list empty and the dialog unshown.
	 */
	private void reqAccount() {
		if (UserHelper.user != null) {
			showDialog();
			HttpUtilsHelp help = new HttpUtilsHelp(this);
			help.getAccountDetails(UserHelper.user.getUserId(),
					UserHelper.user.getAccount_id(), new DataRequestCallBack(
							1065));
		}
	}

	/**
	 * Sends the values currently held in UserHelper.account; the id comes from the account, not
	 * from UserHelper.user.
	 */
	private void reqEditAccount() {
		showDialog();
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", UserHelper.account.getAccount_id());
		params.addBodyParameter("logo", logopath);
		params.addBodyParameter("name", UserHelper.account.getName());
		params.addBodyParameter("code", UserHelper.account.getCode());
		params.addBodyParameter("companyName",
				UserHelper.account.getCompanyName());
		params.addBodyParameter("address", UserHelper.account.getAddress());
		params.addBodyParameter("mobile", UserHelper.account.getMobile());
		params.addBodyParameter("phone", UserHelper.account.getPhone());
		params.addBodyParameter("email", UserHelper.account.getEmail());
		params.addBodyParameter("mainBusiness",
				UserHelper.account.getMainBusiness());
		HttpUtilsHelp help = new HttpUtilsHelp(this);
		help.reqEditAccount(params, new DataRequestCallBack(
				1066));
	}

	/**
	 * Uploads the saved crop under the user's account id; the 1067 reply stores the result in
	 * logopath.
	 */
	public void uploadImage(String filepath) {
		showDialog();
		File file = new File(filepath);

		HttpUtilsHelp httputils = new HttpUtilsHelp(this);

		httputils.updataAccountLogo(file,UserHelper.user.getAccount_id(), new DataRequestCallBack(
				1067));

	}

	@Override
	protected void onDataSuccess(int token, Object responseInfo,
			String paramObject) {
		// Each reply closes the loading dialog; a reply that parses to null changes no state.
		switch (token) {
		case 1065:
			closeDialog();
			MsgBean<Account> result = JsonUtils.fromJson(
					paramObject, new TypeToken<MsgBean<Account>>() {
					});
			if (result != null) {
				// Replaces the shared account and rebuilds the list and logo from it.
				UserHelper.account = result.getData();
				initgroup1();
			}
			break;
		case 1066:
			closeDialog();
			MsgBean<Account> result1 = JsonUtils.fromJson(
					paramObject, new TypeToken<MsgBean<Account>>() {
					});
			if (result1 != null) {
				UserHelper.account = result1.getData();
				ToastUtils.toastShow(ShopSettingsActivity.this, R.string.modify_success);
			}
			break;
		case 1067:
			closeDialog();
			MsgBean<String> result2 = JsonUtils.fromJson(
					paramObject, new TypeToken<MsgBean<String>>() {
					});
			if (result2 != null) {
				ToastUtils.toastShow(ShopSettingsActivity.this, R.string.toast_image_post_success);
				logopath = result2.getData();
			}
			break;
		}

	}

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
		// Cancelled or failed results are ignored, including the final notify.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// Builds the same rows as initgroup1 but swaps them into the existing adapter, so
				// the row click handler stays in place.
				ArrayList<TwEntity> twlist = new ArrayList<TwEntity>();
				boolean[] array = new boolean[] { true, true, true, true, true,
						true, true, true };
				String[] vals = new String[] { UserHelper.account.getName(),
						UserHelper.account.getCode(),
						UserHelper.account.getCompanyName(),
						UserHelper.account.getAddress(),
						UserHelper.account.getMobile(),
						UserHelper.account.getPhone(),
						UserHelper.account.getEmail(),
						UserHelper.account.getMainBusiness() };
				for (int i = 0; i < account_group1.length; i++) {
					TwEntity entity = new TwEntity();
					entity.setTitle(account_group1[i]);
					entity.setShowVal(array[i]);
					entity.setValue(vals[i]);
					twlist.add(entity);
				}
				adapter.setMlist(twlist);
				adapter.notifyDataSetChanged();
				break;
			case CAMERA_WITH_DATA:
				// The camera wrote its picture to imageUri, so that file is what gets cropped.
				CommonUtils.cropImageUri(ShopSettingsActivity.this, imageUri,
						150, 150, CROP_PICTURE);
				break;
			case PHOTO_PICKED_WITH_DATA:
				// The gallery result replaces imageUri with the picked content Uri; with no Uri,
				// nothing is cropped.
				imageUri = data.getData();
				if (imageUri != null) {
					CommonUtils.cropImageUri(ShopSettingsActivity.this,
							imageUri, 150, 150, CROP_PICTURE);
				}
				break;
			case CROP_PICTURE:
				// Shows the image at imageUri at once, then saves and uploads the cropped bitmap
				// carried in the result's data extra.
				ImageLoader.getInstance().displayImage(imageUri.toString(),
						Imageview1, mOptions);
				if (data != null) {
					Bitmap bitmap = data.getParcelableExtra("data");
					try {
						String filepath = CommonUtils.saveBitmapToFile(bitmap);
						uploadImage(filepath);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
				break;
			default:
				break;
			}
			adapter.notifyDataSetChanged();
		}
	}
}
