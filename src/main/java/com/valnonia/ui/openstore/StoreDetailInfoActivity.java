/*
 * Runs a stall-registration form. On create it asks ApiClient for the business categories, and
 * that reply triggers the stall-info request, so the category lists are ready before the form is
 * filled. The form is filled from the server record, or otherwise from a JSON draft in preferences
 * that belongs to the current user. Replies reach handleMessage keyed by the request code passed
 * with each call. Picked or captured logos are compressed into one fixed file, which the preview,
 * the validation and the upload all read. Submit validates, uploads a pending logo, then sends an
 * edit (3124) or create (3120) request; the wait_next button instead saves a draft and opens
 * MainActivity.
 */
package com.valnonia.ui.openstore;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.utils.DialogUtils;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.component.address.AddressPicker;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.bean.MsgBean;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.openstore.MainBussInfo;
import com.valnonia.core.bean.openstore.MainBussObj;
import com.valnonia.core.bean.openstore.MainBussOptObj;
import com.valnonia.core.bean.openstore.MarcketPostion;
import com.valnonia.core.bean.openstore.MarcketPostionList;
import com.valnonia.core.bean.openstore.StallAuthInfo;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.http.help.HttpImageResultCallback;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.MainActivity;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreDetailInfoActivity extends AbstractFragmentActivity implements OnClickListener, DialogListeners.ChooseListener {
	/**
	 * Draft JSON read from the "storeDec" preference key; collectForm writes the same key, and it
	 * is parsed only when the server has no stall record with an auth status.
	 */
	private String storeDecJson;
	private ArrayList<MainBussObj> mainBussList;
	private ArrayList<MainBussOptObj> mainBussOptList;
	private String businessId;
	private String businessTypeId;
	private Context context;
	private ImageView backImage;
	private EditText stallNameEt;
	private LinearLayout dotLayout;
	private String showDotFlag;
	private Button completeButton;
	private LinearLayout mainBussinessLayout, bussinessOptLayout;
	private EditText bussinessDetailEt;
	private EditText phoneEt;
	private TextView bussinessOptText;
	/**
	 * Server copy of the stall from the 3119 reply; saveStore reads its stallId, and fillForm
	 * takes storeSource from it.
	 */
	private StallAuthInfo stallAuthInfo;

	/**
	 * Draft object: parsed from storeDecJson when the server has no record, and rebuilt by
	 * collectForm before it is saved back to preferences.
	 */
	private StallAuthInfo newStallAuthInfo;
	/**
	 * Cleared when iShowDot is "0"; the logo, category, location and market click handlers do
	 * nothing while it is false.
	 */
	private boolean fieldsEnabled = true;
	private TextView mainBussinessText;
	private TextView waitNextText;
	private ImageView stallLogoView;
	private TextView nextButtonText;
	/**
	 * True once a logo was picked in this session or the filled record has a non-empty stallPic;
	 * validateForm accepts either this or an existing compressed logo file.
	 */
	private boolean logoSelected = false;
	public static final int STORE_FROM_STATUS = 3;
	private LinearLayout warmLayout;
	private TextView warmText;

	/**
	 * Whatever record last filled the form, server or draft; the submit path compares its stallPic
	 * with the local logo path and reuses it when no new image is uploaded.
	 */
	private StallAuthInfo savedStallInfo;

	private LinearLayout stallPositionLayout;
	private TextView stallPositionText;
	private TextView marketText;
	private AddressPicker addressPicker;

	ArrayList<MarcketPostionList> marketList;
	/**
	 * 0 means no market; collectForm stores a market only when this is non-zero, and the save
	 * requests send it as a string, so no market is sent as "0".
	 */
	private int marketId;

	private RelativeLayout cancelLayout;

	private LinearLayout searchLayout;
	private LinearLayout marketLayout;

	private LinearLayout detailPositionLayout;
	private EditText detailPositionEt;
	private TextView readmeText;
	private CommonAdapter<MarcketPostionList> marketAdapter;
	private EditText searchEt;

	private ScrollView scrollView;
	private MyListView marketListView;
	private ArrayList<MarcketPostionList> filteredMarketList = new ArrayList<MarcketPostionList>();
	private TextView nonMarketText;
	private String cityId;
	private String provinceId;
	String provinceName;
	String cityName;
	String areaName;
	private Uri cameraImageUri;
	private Uri pickedImageUri;
	private final int REQUEST_CAMERA = 1001;
	private final int ALBUM_OPTION = 1;
	private final int REQUEST_PICK_IMAGE = 1002;
	private String[] businessNames;
	private String storeSource;

	private DisplayImageOptions imageOptions;
	/**
	 * Every compressed image goes to the one file named below, so a new pick overwrites the
	 * previous logo.
	 */
	private final String compressDir = Environment.getExternalStorageDirectory() + "/storeapp/Compress";
	private final String compressedLogoPath = compressDir + "/stall1.jpg";
	/**
	 * Holds at most one path, because setImageSelection clears it before adding; only the first
	 * upload result is used anyway.
	 */
	private List<String> selectedImagePaths;
	private String stallTitle;
	private int pendingCount;
	/**
	 * Set when the server record has a non-empty businessId; after an upload it picks saveStore
	 * over saveNewStore.
	 */
	private boolean hasBusinessId = false;
	/**
	 * Set only when the edit_flag URL parameter is exactly "true"; it hides the wait_next button
	 * and the dot layout.
	 */
	private boolean editMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nv_store_info_layout);
		initViews();
		initListeners();
	}

	private void initViews() {	
		// URL parameters may carry edit_flag and iShowDot; when a key is absent the matching field
		// keeps its default.
		HashMap<String, String> urlParam = getUrlParam();
		if (urlParam.containsKey("edit_flag")) {
			editMode = urlParam.get("edit_flag").equals("true");
		}
		if (urlParam.containsKey("iShowDot")) {
			showDotFlag = urlParam.get("iShowDot");
		}
		storeDecJson = AppPreferences.getStringValue(StoreDetailInfoActivity.this, "storeDec");
		imageOptions = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
		context = this;
		backImage = (ImageView) findViewById(R.id.open_store_back);
		stallNameEt = (EditText) findViewById(R.id.stallNameEt);
		dotLayout = (LinearLayout) findViewById(R.id.dot_layout);
		mainBussinessText = (TextView) findViewById(R.id.mainBussiness);
		mainBussinessLayout = (LinearLayout) findViewById(R.id.mainBussinessLayout);
		bussinessOptLayout = (LinearLayout) findViewById(R.id.bussinessOptLayout);
		bussinessDetailEt = (EditText) findViewById(R.id.bussinessDetail);
		bussinessOptText = (TextView) findViewById(R.id.bussinessOpt);
		phoneEt = (EditText) findViewById(R.id.delPhoneNumEt);
		completeButton = (Button) findViewById(R.id.open_store_complete);
		waitNextText = (TextView) findViewById(R.id.wait_next);
		stallLogoView = (ImageView) findViewById(R.id.stallLogo);
		nextButtonText = (TextView) findViewById(R.id.wait_next);
		warmLayout = (LinearLayout) findViewById(R.id.mwarmell);
		warmText = (TextView) findViewById(R.id.mwarmetv);

		stallPositionLayout = (LinearLayout) findViewById(R.id.ll_stall_postion);
		stallPositionText = (TextView) findViewById(R.id.tv_stall_postion);
		marketLayout = (LinearLayout) findViewById(R.id.ll_mercket);
		marketText = (TextView) findViewById(R.id.tv_marcket);
		marketListView = (MyListView) findViewById(R.id.mserch_list);
		scrollView = (ScrollView) findViewById(R.id.sc_hadtate);
		searchLayout = (LinearLayout) findViewById(R.id.ll_serch);
		cancelLayout = (RelativeLayout) findViewById(R.id.rl_cancel);
		searchEt = (EditText) findViewById(R.id.ed_serch_text);
		detailPositionLayout = (LinearLayout) findViewById(R.id.ll_stall_detail_postion);
		detailPositionEt = (EditText) findViewById(R.id.ed_stall_detail_postion);
		readmeText = (TextView) findViewById(R.id.tv_readme);
		nonMarketText = (TextView) findViewById(R.id.non_market);
		readmeText.setText(Html.fromHtml(getResources().getString(R.string.stall_protocol)));
		// Starts the request chain: the 3118 reply fills the category lists and then requests the
		// stall info.
		loadMainBusiness();

		if (editMode) {
			nextButtonText.setVisibility(View.GONE);
			dotLayout.setVisibility(View.GONE);
		} else {
			nextButtonText.setVisibility(View.VISIBLE);
			dotLayout.setVisibility(View.VISIBLE);
		}
		// Only the exact value "0" makes the form read-only; any other value enables it, and a
		// missing flag leaves the layout defaults.
		if (showDotFlag != null) {
			if (showDotFlag.equals("0")) {
				completeButton.setVisibility(View.GONE);
				stallNameEt.setEnabled(false);
				bussinessDetailEt.setEnabled(false);
				phoneEt.setEnabled(false);
				detailPositionEt.setEnabled(false);
				fieldsEnabled = false;
			} else {
				completeButton.setVisibility(View.VISIBLE);
				stallNameEt.setEnabled(true);
				bussinessDetailEt.setEnabled(true);
				phoneEt.setEnabled(true);
				detailPositionEt.setEnabled(true);
				fieldsEnabled = true;
			}

		}
		// marketList is still null here; the adapter gets data later through changeDataUi from the
		// 3128 reply or from the search filter.
		marketAdapter = new CommonAdapter<MarcketPostionList>(this, marketList, R.layout.market_pos_layout) {

			@Override
			public void convert(ViewHolder holder, MarcketPostionList object) {
				holder.setText(R.id.serch_item, object.getMarketName());

			}

		};
		marketListView.setAdapter(marketAdapter);
	}

	private void initListeners() {
		backImage.setOnClickListener(this);
		completeButton.setOnClickListener(this);
		mainBussinessLayout.setOnClickListener(this);
		bussinessOptLayout.setOnClickListener(this);
		stallLogoView.setOnClickListener(this);
		nextButtonText.setOnClickListener(this);
		stallPositionLayout.setOnClickListener(this);
		marketLayout.setOnClickListener(this);
		readmeText.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);
		nonMarketText.setOnClickListener(this);

		// Filters the loaded markets as the search text changes, working on filteredMarketList so
		// the full marketList stays whole.
		searchEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Case-sensitive substring match on the trimmed text: with markets "North Market"
				// and "South Hall", typing "Market" leaves only the first, and typing "market"
				// leaves none.
				String text = editable.toString().trim();
				if (!TextUtils.isEmpty(text)) {
					if (filteredMarketList != null)
						filteredMarketList.clear();
					if (marketList != null && marketList.size() > 0) {

						for (MarcketPostionList marketObj : marketList) {
							if (marketObj.getMarketName().contains(text)) {
								if (filteredMarketList == null) {
									filteredMarketList = new ArrayList<MarcketPostionList>();
									filteredMarketList.add(marketObj);
								} else
									filteredMarketList.add(marketObj);
							}

						}
					}
					marketAdapter.changeDataUi(filteredMarketList);
				} else {
					if (filteredMarketList != null) {
						if (marketList != null) {
							filteredMarketList.clear();
							filteredMarketList.addAll(marketList);
							marketAdapter.changeDataUi(filteredMarketList);
						}
					}

				}
			}
		});

		marketListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
				// Picking a market records its name and id, hides the keyboard and returns from
				// the search layout to the form.
				MarcketPostionList obj = marketAdapter.getItem(position);
				if (obj != null) {
					marketText.setText(obj.getMarketName());
					marketId = obj.getId();
					HideKeyboard(scrollView);
					scrollView.setVisibility(View.VISIBLE);
					searchLayout.setVisibility(View.GONE);
				}

			}

		});
	}

	/**
	 * Hides the soft keyboard through the given view's window token, and only when the input
	 * method is active.
	 */
	public void HideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}

	}

	/**
	 * Builds a new picker on each call; the picked address comes back through the callback into
	 * applyAddress.
	 */
	private void showAddressPicker() {
		AddressPicker.AddressCallback allateCallback = new AddressPicker.AddressCallback() {

			@Override
			public void callback(ThreeLevelAddressInfo address) {
				applyAddress(address);

			}
		};

		addressPicker = new AddressPicker(this, allateCallback);
		addressPicker.chooseAddress();
	}

	/**
	 * A null address is ignored, which keeps the previous location and ids.
	 */
	private void applyAddress(ThreeLevelAddressInfo address) {
		if (address != null) {
			threeLevelAddress = address;
			cityId = threeLevelAddress.getCityId();
			provinceId = threeLevelAddress.getProvinceId();
			provinceName = address.getProvinceName();
			cityName = address.getCity();
			areaName = address.getArea();
			// The shown location joins province, city and area with no separator, e.g. "A" + "B" +
			// "C" gives "ABC".
			String stallPostion = address.getProvinceName() + address.getCity() + address.getArea();

			stallPositionText.setText(stallPostion);
		}
	}

	/**
	 * Last address picked; applyAddress replaces it on each pick.
	 */
	ThreeLevelAddressInfo threeLevelAddress = new ThreeLevelAddressInfo();

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.open_store_back:
			finish();
			break;
		// Saves the current form as a draft, without validation or upload, then opens MainActivity
		// with the same extras as a successful save.
		case R.id.wait_next:
			collectForm();
			Intent menu = new Intent(StoreDetailInfoActivity.this, MainActivity.class);
			menu.putExtra("fromStatus", STORE_FROM_STATUS);
			menu.putExtra("fromStore", true);
			startActivity(menu);

			break;
		case R.id.stallLogo:
			if (fieldsEnabled)
				DialogUtils.showPhotoDialog(this, photoDialogListener);
			break;

		case R.id.mainBussinessLayout:
			// An empty or unloaded category list shows a toast even in read-only mode; the dialog
			// itself opens only while fields are enabled.
			if (mainBussList == null || mainBussList.size() == 0) {
				ToastUtils.toastShow(context, "无经营大类");
				break;
			}
			if (fieldsEnabled)
				showBusinessDialog(mainBussList);
			break;
		case R.id.bussinessOptLayout:
			if (mainBussOptList == null || mainBussOptList.size() == 0) {
				ToastUtils.toastShow(context, "无业务性质");
				break;
			}
			if (fieldsEnabled)
				showBusinessTypeDialog(mainBussOptList);
			break;
		case R.id.ll_stall_postion:

			// StringUtils2.filter() returning true skips this click.
			if (StringUtils2.filter()) {
				break;
			}
			if (fieldsEnabled) {
				// Choosing a new location clears the chosen market, since markets are loaded per
				// city and would have to be picked again.
				if (!TextUtils.isEmpty(marketText.getText() + "".trim())) {
					marketId = 0;
					marketText.setText("");
				}
				showAddressPicker();
			}

			break;
		case R.id.ll_mercket:
			if (fieldsEnabled) {
				// Markets are requested by city, so a location has to be picked first; clearing
				// the search text before loading resets any earlier filter.
				if (cityId == null) {
					ToastUtils.toastShow(this, " 请选择档口所在地");
					return;
				}
				searchEt.setText("");
				loadMarkets(cityId);
			}
			break;
		case R.id.tv_readme:
			// Opens the protocol page through the web-view activity named by a string resource,
			// passing the page address as the "url" parameter.
			HashMap<String, String> hsmp = new HashMap<String, String>();
			String url = "http://app.storeapp.example/statics/protocol/protocol.html";
			hsmp.put("url", url);
			startClass(getResources().getString(R.string.WebViewActivity), hsmp);
			break;
		case R.id.open_store_complete:
			// validateForm shows its own message on failure; the location check below is done
			// separately, after the fields pass.
			if (validateForm()) {
				if (cityId == null || provinceId == null) {
					ToastUtils.toastShow(this, "请选择档口所在地");
					break;
				}

				if (canSubmit()) {
					showDialog();
					// Only the first URL returned by the upload is used as the stall picture. An
					// empty data list stops the save with a toast. An empty or unparsable response
					// closes the progress dialog and shows a toast.
					if ((selectedImagePaths == null || selectedImagePaths.size() == 0) && hasLogoFile()
							&& (savedStallInfo == null || compressedLogoPath.equals(savedStallInfo.getStallPic()))) {
						selectedImagePaths = new ArrayList<String>();
						selectedImagePaths.add(compressedLogoPath);
					}
					// Uploads the single pending image with the user token and the ApiClient
					// system parameters, then saves with the first returned URL.
					if (selectedImagePaths != null && selectedImagePaths.size() > 0) {
						// 有图片需要上传
						final int count = selectedImagePaths.size();
						List<String> uploadFiles = new ArrayList<String>();
						for (int i = 0; i < count; i++) {
							uploadFiles.add(selectedImagePaths.get(i));
						}
						String uploadUrl = "https://app.storeapp.example/interface/image/uploadImages.json";
						Map fileParams = new HashMap();
						fileParams.put("token", AppPreferences.getToken(StoreDetailInfoActivity.this));
						fileParams.putAll(ApiClient.getInstance(context).getNewSystemParams());
						new HttpMultipartPost(StoreDetailInfoActivity.this, uploadUrl, uploadFiles, fileParams, new HttpImageResultCallback() {
							@Override
							public void callBack(String backStr) {
								if (backStr == null || backStr.trim().length() <= 0) {
									closeDialog();
									ToastUtils.toastShow(context, "图片上传返回值异常");
									return;
								}

								MsgBean<ArrayList<String>> imageBack = JsonUtils.fromJson(backStr,
										new TypeToken<MsgBean<ArrayList<String>>>() {
								});
								if (imageBack == null) {
									closeDialog();
									ToastUtils.toastShow(context, "图片上传返回值异常");
									return;
								}

								ArrayList<String> images = imageBack.getData();

								if (images == null || images.size() == 0) {
									closeDialog();
									ToastUtils.toastShow(context, "图片上传返回值异常");
									return;
								}

								// An existing business id routes to saveStore, which itself falls
								// back to a create when the server record has no stallId.
								String urls = images.get(0);
								if (hasBusinessId) {
									saveStore(urls);
								} else {
									saveNewStore(urls);

								}
							}

						}).execute();
					} else {
						// With no image to upload, the record's stored picture URL is sent
						// unchanged.
						if (savedStallInfo != null)
							saveStore(savedStallInfo.getStallPic());
					}
				} else {
					// When canSubmit returns false, MainActivity is opened through
					// startClassClearActivity with fromStatus "3".
					startClassClearActivity(R.string.MainActivity, getHashObj(new String[] { "fromStatus", "3" }));

				}
			}

			break;
		// Leaves the market search and keeps the market chosen before.
		case R.id.rl_cancel:
			scrollView.setVisibility(View.VISIBLE);
			searchLayout.setVisibility(View.GONE);
			break;
		// Leaves the market search and records that no market is chosen, with marketId 0.
		case R.id.non_market:
			scrollView.setVisibility(View.VISIBLE);
			searchLayout.setVisibility(View.GONE);
			marketText.setText("");
			marketId = 0;
			break;

		}
	}

	/**
	 * Request code 3128 routes the reply to the market case of handleMessage.
	 */
	private void loadMarkets(String cityId) {
		ApiClient.getInstance(this).getMarketPos(3128, cityId, handler);
	}

	@Override
	public void chooseOk(String dialogName, int which) {
		if (dialogName.equals("选择经营大类")) {
			mainBussinessText.setText(mainBussList.get(which).getBusinessName());
			mainBussinessText.setTextColor(getResources().getColor(R.color.color_store_text));
			businessId = mainBussList.get(which).getBusinessId();
			// Choosing a category also overwrites the main-business text field with the category
			// name.
			bussinessDetailEt.setText(mainBussList.get(which).getBusinessName());
		} else {
			bussinessOptText.setText(mainBussOptList.get(which).getBusinessTypeName());
			bussinessOptText.setTextColor(getResources().getColor(R.color.color_store_text));
			businessTypeId = mainBussOptList.get(which).getBusinessTypeId();
		}
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		closeDialog();
		ApiResponse response = (ApiResponse) msg.obj;
		if (response == null) {
			ToastUtils.toastShow(context, "服务器返回数据异常");
			return;
		}
		switch (msg.what) {
		// A record with a non-null auth status counts as server data; otherwise the local draft is
		// tried, and it is applied only if its user id matches.
		case 3119:
			if (stallAuthInfo != null) {
				stallAuthInfo = null;
			}
			stallAuthInfo = (StallAuthInfo) response.getData();
			if (null != stallAuthInfo && null != stallAuthInfo.getAuthStatus()) {
				applyAuthInfo(stallAuthInfo, 1);
				if (!TextUtils.isEmpty(stallAuthInfo.getBusinessId())) {
					hasBusinessId = true;
				}
			} else {
				// storeDecJson may be missing or unparsable; applyAuthInfo then gets null, and the
				// draft branch skips filling.
				newStallAuthInfo = JsonUtils.fromJson(storeDecJson, StallAuthInfo.class);
				applyAuthInfo(newStallAuthInfo, 2);
			}
			break;
		case 3120:
		case 3124:
			// Both the create and the edit reply share this handling; on success MainActivity
			// opens with fromStatus 3 and fromStore true.
			if (response.getStatus() != 1) {
				ToastUtils.toastShow(context, "保存店铺信息失败 " + response.getErrorMsg());
				return;
			}
			ToastUtils.toastShow(context, "保存店铺信息成功");
			Intent menu = new Intent(StoreDetailInfoActivity.this, MainActivity.class);
			menu.putExtra("fromStatus", STORE_FROM_STATUS);
			menu.putExtra("fromStore", true);
			startActivity(menu);
			break;
		case 3118:
			// Each list is replaced only when its part of the reply is non-null. The stall info is
			// requested only after this, so findBusinessName can resolve ids when the form is
			// filled.
			MainBussInfo bussInfo = (MainBussInfo) response.getData();
			if (bussInfo != null) {
				if (bussInfo.getBusinesses() != null) {
					if (mainBussList == null) {
						mainBussList = new ArrayList<MainBussObj>();
					}
					mainBussList.clear();
					mainBussList.addAll(bussInfo.getBusinesses());
				}if (bussInfo.getBusinessTypes() != null) {
					if (mainBussOptList == null) {
						mainBussOptList = new ArrayList<MainBussOptObj>();
					}
					mainBussOptList.clear();
					mainBussOptList.addAll(bussInfo.getBusinessTypes());
				}
				loadStallInfo();
			}
			break;
		case 3128:

			// A non-1 status is ignored silently; a non-empty market list swaps the form for the
			// search layout, and an empty one only shows a toast.
			if (1 == response.getStatus()) {
				MarcketPostion marketPostion = (MarcketPostion) response.getData();
				if (marketPostion != null) {
					marketList = new ArrayList<MarcketPostionList>();
					marketList = marketPostion.getArray();
					if (marketList != null && marketList.size() > 0) {
						scrollView.setVisibility(View.GONE);
						searchLayout.setVisibility(View.VISIBLE);
						marketAdapter.changeDataUi(marketList);
					} else {
						ToastUtils.toastShow(StoreDetailInfoActivity.this, "该区域暂无可选市场");
					}

				}

			}
			break;
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("cameraImageUri", cameraImageUri);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// The camera wrote to cameraImageUri, set before the capture intent started, so the
			// result Intent is not read here.
			case REQUEST_CAMERA:
				// 获取到图片地址的事情
				cameraImageUri = compressImage(cameraImageUri);
				setImageSelection(cameraImageUri.toString(), cameraImageUri);
				break;
			case REQUEST_PICK_IMAGE:
				// A picked image comes back as the Intent's data Uri; a null Uri skips compression
				// and the upload selection.
				Uri originalUri = data.getData();
				if (originalUri != null) {
					originalUri = compressImage(originalUri);
					setImageSelection(originalUri.toString(), originalUri);
				}

			}
			logoSelected = true;
			final Bitmap bm = BitmapFactory.decodeFile(new File(compressedLogoPath).getAbsolutePath());
			stallLogoView.setImageBitmap(bm);
		}
	}

	private void loadMainBusiness() {
		ApiClient.getInstance(context).getMainBussData(3118, handler);
	}

	/**
	 * Maps each element to its display name, so three MainBussObj give three business names.
	 * Elements of other types leave null entries.
	 */
	private <T> String[] toNameArray(ArrayList<T> list) {
		int len = list.size();
		String[] array = new String[len];
		for (int i = 0; i < len; i++) {
			if (list.get(i) instanceof MainBussObj) {
				array[i] = ((MainBussObj) (list.get(i))).getBusinessName();
			} else if (list.get(i) instanceof MainBussOptObj) {
				array[i] = ((MainBussOptObj) (list.get(i))).getBusinessTypeName();
			}
		}

		return array;
	}

	/**
	 * Shows the names in a choose dialog whose title chooseOk tests; the answer arrives there as
	 * an index into this list.
	 */
	private void showBusinessDialog(ArrayList<MainBussObj> list) {
		String[] array = toNameArray(list);
		if (array != null && array.length > 0) {
			DialogHelper.showChooseDialog(context, "选择经营大类", array, StoreDetailInfoActivity.this);
		} else {
			ToastUtils.toastShow(context, "经营大类为空");
		}
	}

	/**
	 * The title here differs from the main-category one, so chooseOk treats the answer as a
	 * business type index.
	 */
	private void showBusinessTypeDialog(ArrayList<MainBussOptObj> list) {
		String[] array = toNameArray(list);
		if (array != null && array.length > 0) {
			DialogHelper.showChooseDialog(context, "选择业务性质", array, StoreDetailInfoActivity.this);
		} else {
			ToastUtils.toastShow(context, "业务性质为空");
		}

	}

	/**
	 * Sends a create request (3120) with the uploaded picture URL and the current fields. The
	 * stall name is sent untrimmed while the detail position is trimmed.
	 */
	private void saveNewStore(String stallPic) {
		String mDetailPositionEt = detailPositionEt.getText().toString().trim();
		ApiClient.getInstance(context).saveStoreDetailData(3120, cityId, provinceId, storeSource, AppPreferences.getToken(this),
				stallPic, stallNameEt.getText().toString(), businessId, bussinessDetailEt.getText().toString(), businessTypeId, phoneEt.getText()
				.toString(), marketId + "", mDetailPositionEt, handler);
	}

	/**
	 * An edit request (3124) needs the server record's stallId; without one this falls back to a
	 * create.
	 */
	private void saveStore(String stallPic) {
		if (!TextUtils.isEmpty(stallAuthInfo.getStallId())) {
			String mDetailPositionEt = detailPositionEt.getText().toString().trim();

			ApiClient.getInstance(context).saveStoreEditDetailData(3124, cityId, provinceId, storeSource,
					AppPreferences.getToken(this), stallPic, stallNameEt.getText().toString(), businessId,

					bussinessDetailEt.getText().toString(), businessTypeId, phoneEt.getText().toString(), stallAuthInfo.getStallId(),

					marketId + "", mDetailPositionEt, handler);
		} else {
			saveNewStore(stallPic);
		}
	}

	/**
	 * Request code 3119 routes the reply to the stall-info case of handleMessage.
	 */
	private void loadStallInfo() {
		ApiClient.getInstance(context).getStallInfoData(3119, AppPreferences.getToken(this), handler);
	}

	/**
	 * Checks name, category, main business, business type, logo and phone in that order. The first
	 * failure shows a toast, or a field error for the phone, and the method returns false.
	 */
	private boolean validateForm() {
		boolean checked = false;
		if (TextUtils.isEmpty(stallNameEt.getText().toString().trim())) {
			ToastUtils.toastShow(context, "请输入档口名称");
		} else if (TextUtils.isEmpty(businessId)) { // 选经营大类
			ToastUtils.toastShow(context, "请输入经营大类");

		} else if (TextUtils.isEmpty(bussinessDetailEt.getText().toString().trim())) {
			ToastUtils.toastShow(context, "请输入主营业务");
		} else if (TextUtils.isEmpty(businessTypeId)) {
			ToastUtils.toastShow(context, "请输入业务性质");
		} else {
			stallLogoView.setDrawingCacheEnabled(true);
			stallLogoView.getDrawingCache();
			stallLogoView.setDrawingCacheEnabled(false);

			// A logo counts when one was picked or filled from the record, or when the compressed
			// file from an earlier session exists.
			if (!logoSelected && !hasLogoFile()) {
				ToastUtils.toastShow(context, "请上传店铺头像");
			} else if (!StringUtils2.isMobileNO(phoneEt.getText().toString().trim())) {
				phoneEt.setError(getString(R.string.phone_number_null));
			} else {
				checked = true;
			}

		}
		return checked;
	}

	/**
	 * Builds a draft from the current fields and stores it as JSON under "storeDec", which is
	 * where initViews reads the draft back.
	 */
	private void collectForm() {
		newStallAuthInfo = new StallAuthInfo();
		String userId = AppPreferences.getUserId(StoreDetailInfoActivity.this);
		if (!TextUtils.isEmpty(userId)) {
			newStallAuthInfo.setUserId(userId);
		}
		newStallAuthInfo.setStallName(stallNameEt.getText().toString());
		newStallAuthInfo.setBusinessId(businessId);
		newStallAuthInfo.setMainBusiness(bussinessDetailEt.getText().toString().trim());
		newStallAuthInfo.setMainBusinessText(mainBussinessText.getText().toString());
		newStallAuthInfo.setBusinessType(businessTypeId);
		newStallAuthInfo.setBusinessTypeText(bussinessOptText.getText().toString());
		newStallAuthInfo.setMobile(phoneEt.getText().toString().trim());
		newStallAuthInfo.setStoreAddress(detailPositionEt.getText().toString().trim());
		// Market name and id are stored only when a market is chosen, so marketId 0 leaves them
		// unset in the draft.
		if (marketId != 0) {
			newStallAuthInfo.setMarketName(marketText.getText() + "");
			newStallAuthInfo.setMarketId(marketId);
		}
		newStallAuthInfo.setProvinceName(provinceName);
		newStallAuthInfo.setCityName(cityName);
		newStallAuthInfo.setProvinceId(provinceId);
		newStallAuthInfo.setCityId(cityId);
		// The draft keeps the local compressed path as its picture; without that file a toast is
		// shown, but the draft is still saved.
		if (hasLogoFile()) {
			newStallAuthInfo.setStallPic(compressedLogoPath);
		} else {
			ToastUtils.toastShow(context, "请选着店铺头像");
		}

		AppPreferences.setStringValue(StoreDetailInfoActivity.this, "storeDec", JsonUtils.toJson(newStallAuthInfo));
	}

	/**
	 * Replaces any earlier selection with the real file path of the given Uri, so at most one
	 * image waits for upload; the path argument is not read.
	 */
	private void setImageSelection(String path, Uri uri) {
		if (selectedImagePaths == null) {
			selectedImagePaths = new ArrayList<String>();
		}
		if (selectedImagePaths != null && selectedImagePaths.size() > 0) {
			selectedImagePaths.clear();
		}
		selectedImagePaths.add(ImageUtils.getPath(this, uri));
	}

	/**
	 * Index 0 starts a camera capture into a cache file, and index 1 opens a chooser for any
	 * image; other indexes do nothing.
	 */
	ActionSheet.ActionSheetListener photoDialogListener = new ActionSheet.ActionSheetListener() {

		@Override
		public void onOtherButtonClick(ActionSheet dialog, int index) {
			switch (index) {
			case 0:
				try {
					Intent takePbhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// The output Uri is kept in a field because the camera result Intent does not
					// carry it; onSaveInstanceState preserves it too.
					cameraImageUri = Uri.fromFile(CacheStorage.TackPicFilePath());
					takePbhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
					// Asks the camera app for landscape through an extra that camera apps may
					// ignore; having no camera app is caught and only logged.
					takePbhotoIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					startActivityForResult(takePbhotoIntent, REQUEST_CAMERA);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}

				break;
			case 1:
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				Intent wrapperIntent = Intent.createChooser(intent, "选择图片");
				startActivityForResult(wrapperIntent, REQUEST_PICK_IMAGE);

				break;
			default:
				break;
			}
		}

		@Override
		public void onDismiss(ActionSheet dialog, boolean isCancel) {

		}
	};

	/**
	 * Resolves the Uri to a file path, creates the compress directory when missing and writes a
	 * compressed copy to the fixed logo path. The Uri of that copy is returned, whatever the
	 * source file was.
	 */
	private Uri compressImage(Uri imageUri) {
		String imgPath = ImageUtils.getPath(context, imageUri);
		File f = new File(imgPath);
		String fileName = f.getName();
		File filePath = new File(compressDir);
		if (!filePath.exists()) {
			filePath.mkdirs();
		}
		String destFilePath = compressedLogoPath;
		BitmapCompressUtils.getCompressBitmapLocal(imgPath, destFilePath);
		imageUri = Uri.fromFile(new File(destFilePath));
		return imageUri;
	}

	/**
	 * Tests only that the file exists, so a logo compressed in an earlier session still counts.
	 */
	private boolean hasLogoFile() {
		File logoFile = new File(compressedLogoPath);
		return logoFile.exists();
	}

	/**
	 * Maps null and "" alike to "", so setText never receives null.
	 */
	private String nonNullText(String text) {
		return TextUtils.isEmpty(text) ? "" : text;
	}

	/**
	 * infoSource 1 is the server record and is always applied; 2 is the local draft, applied only
	 * when its user id equals the current one. TextUtils.equals also treats two null ids as equal.
	 */
	private void applyAuthInfo(StallAuthInfo authInfo, int infoSource) {
		if (infoSource == 2) {
			String currentUserId = AppPreferences.getUserId(this);
			if (authInfo != null && TextUtils.equals(currentUserId, authInfo.getUserId()))
				fillForm(authInfo);
		} else {
			fillForm(authInfo);
		}
	}

	/**
	 * Copies a record into the form and remembers it as savedStallInfo. Category and type names
	 * are looked up in the loaded lists, so an unknown id shows empty text.
	 */
	private void fillForm(StallAuthInfo stallInfo) {
		stallNameEt.setText(nonNullText(stallInfo.getStallName()));
		// A record with a stored picture counts as having a logo, so validation passes without a
		// new pick.
		if (TextUtils.isEmpty(stallInfo.getStallPic())) {
			logoSelected = false;
		} else {
			logoSelected = true;
		}
		savedStallInfo = stallInfo;
		DisplayImageOptions options;

		nonNullText(stallInfo.getStallPic());
		if (stallInfo.getStallPic() != null) {
			options = ImageLoaderHelper.getOptions(R.drawable.stall_log);
			ImageLoader.getInstance().displayImage(nonNullText(stallInfo.getStallPic()), stallLogoView, options);
		}
		// findBusinessName returns "" when the lists are not loaded or the id is not found.
		mainBussinessText.setText(nonNullText(findBusinessName(stallInfo.getBusinessId())));
		mainBussinessText.setTextColor(getResources().getColor(R.color.color_store_text));
		bussinessOptText.setTextColor(getResources().getColor(R.color.color_store_text));
		bussinessOptText.setText(nonNullText(findBusinessTypeName(stallInfo.getBusinessType())));
		bussinessDetailEt.setText(nonNullText(stallInfo.getMainBusiness()));
		phoneEt.setText(nonNullText(stallInfo.getMobile()));
		if (stallInfo.getStoreAddress() != null) {
			detailPositionEt.setText(stallInfo.getStoreAddress());
		}
		// The shown location is province plus city only, and it is set only when both names are
		// present.
		if (stallInfo.getProvinceName() != null && stallInfo.getCityName() != null) {
			provinceName = stallInfo.getProvinceName();
			cityName = stallInfo.getCityName();
			cityId = stallInfo.getCityId();
			provinceId = stallInfo.getProvinceId();
			String potionText = stallInfo.getProvinceName() + stallInfo.getCityName();
			stallPositionText.setText(nonNullText(potionText));
		}
		// A market is restored only when it has a name; otherwise any market shown before stays.
		if (!TextUtils.isEmpty(stallInfo.getMarketName())) {
			marketText.setText(stallInfo.getMarketName());
			marketId = stallInfo.getMarketId();
		}
		// storeSource is read from stallAuthInfo, the server copy, when one exists, even when the
		// form was filled from the local draft.
		if (stallAuthInfo != null)
			storeSource = stallAuthInfo.getStoreSource();
		// The ids are taken from the record even when its names were missing, so they may be reset
		// to null here.
		cityId = stallInfo.getCityId();
		provinceId = stallInfo.getProvinceId();
		businessId = stallInfo.getBusinessId();
		businessTypeId = stallInfo.getBusinessType();
		// Auth status 2 shows the warning area with the record's auth description; any other
		// status, or none, hides it.
		if (stallInfo.getAuthStatus() != null && stallInfo.getAuthStatus() == 2) {
			warmLayout.setVisibility(View.VISIBLE);
			warmText.setText(stallInfo.getAuthDescribe());
		} else {
			warmLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Checked after validation; while it returns true the submit path uploads and saves.
	 */
	private boolean canSubmit() {
		return true;
	}

	/**
	 * Linear search over the loaded categories by business id; returns "" on no match or when the
	 * list is empty or not loaded.
	 */
	private String findBusinessName(String businessId) {
		if (mainBussList != null && mainBussList.size() > 0) {
			for (MainBussObj bussObj : mainBussList) {
				if (bussObj.getBusinessId().equals(businessId)) {
					return bussObj.getBusinessName();
				}
			}
		}
		return "";
	}

	/**
	 * Same lookup for business types by type id, returning "" when nothing matches or the list is
	 * not loaded.
	 */
	private String findBusinessTypeName(String businessTypeId) {
		if (mainBussOptList != null && mainBussOptList.size() > 0) {
			for (MainBussOptObj bussObj : mainBussOptList) {
				if (bussObj.getBusinessTypeId().equals(businessTypeId)) {
					return bussObj.getBusinessTypeName();
				}
			}
		}
		return "";
	}
}
