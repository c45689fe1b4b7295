/*
 * Lets a merchant enter bank settlement details (account name or company name, ID number, region,
 * bank, branch, card number, email), prefilled from a saved record and checked against real-name
 * authentication data. Creation reads the caller's URL parameters to choose personal or company
 * labels and editable mode, then sends the settlement-info request plus either the user or company
 * auth request; every reply comes back through handleMessage, tagged with the code passed to the
 * request. On commit, the entered name and ID are compared with the auth data to decide whether an
 * authorization letter image is required, the form is validated, any newly chosen image is
 * uploaded first, and then saveSettleAuthInfo sends everything. Camera and gallery images are
 * compressed into one fixed file, which also feeds the preview.
 */
package com.valnonia.ui.openstore;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.utils.DialogUtils;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.address.AddressPicker;
import com.valnonia.widget.ShowBigImage;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.MsgBean;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.openstore.CompAuthInfo;
import com.valnonia.core.bean.openstore.SettleAuthInfo;
import com.valnonia.core.bean.openstore.UserAuthInfo;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.http.help.HttpImageResultCallback;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*************
 * 商家结算信息
 ***********/
public class SettleAuthActivity extends AbstractFragmentActivity
		implements View.OnClickListener {
	/************ 认证结果模块 ****************/
	private LinearLayout authFailLayout;
	private TextView authFailText;
	/**********界面信息 *********/
	
	private TextView settleNameLabel;
	private TextView settleNumLabel;
	private EditText settleNameInput;
	private EditText settleNumInput;
	private LinearLayout settleUploadLayout;
	private View settleDivider;
	private TextView settleImgText;
	private ImageView settleImgView;
	private LinearLayout addressLayout;
	private TextView settleAddressText;
	private EditText bankInput;
	private EditText bankBranchInput;
	private EditText cardNumInput;
	private EditText emailInput;
	private TextView commitButton;
	private Context context;
	
/***************商家认证信息 *********/
	private SettleAuthInfo settleInfo;
	
	private DisplayImageOptions imageOptions;
	
	/**
	 * Stays empty unless the settlement-info reply (3122) carries a card id; it is passed
	 * unchanged to saveSettleAuthInfo.
	 */
	private String bankCardId="";

	/**
	 * Request codes matched in onActivityResult to tell a camera capture from a gallery pick.
	 */
	private final int requestCapture = 1001;// "拍照";
	private final int defaultCode = 1;
	private final int requestPick = 1002;// "本地图片";//获取图片
	private Uri fileUri;
	/**
	 * Target file for the camera app, set just before launching it and then replaced by the
	 * compressed file's URI; it is kept in the saved instance state because the activity can be
	 * recreated while the camera is in front.
	 */
	private Uri photoUri;
	/**
	 * Every compressed image overwrites the same file, so only the latest selection survives, and
	 * onActivityResult decodes this path for the preview.
	 */
	private final String compressDir=Environment.getExternalStorageDirectory() + "/shopapp/Compress";
	private final String compressedFilePath = compressDir+"/settle1.jpg";
	/**
	 * Holds at most one path because setSelectedImage clears it before adding; a non-empty list
	 * makes commit upload the image before saving.
	 */
	private List<String> selectedImagePaths;// 选择或者拍照后返回的图片本地地址
	
	/**
	 * URL of a letter already stored on the server, reused on commit when no new image was picked
	 * and the entered details do not match the auth data.
	 */
	private String authCertificateUrl;
	/**
	 * Recomputed on every commit; it decides whether the letter area is shown and is sent both as
	 * a boolean and as "1"/"0".
	 */
	private boolean infoMatches=true;//开户信息匹配
	
	/**
	 * Set from the 3122 reply: true only when the saved record has a non-empty bank card id.
	 */
	private boolean hasBankCard=false;//是否有储蓄卡信息
	
	/**
	 * True unless the caller passes person_flag "2", which switches labels, hints and the auth
	 * request to the company variant.
	 */
	private boolean isPersonal=true;
	/****************银行开户地址****************/
	private Address address;
	/**
	 * Province and city names sent on save; filled from the saved record or from the address
	 * picker.
	 */
	private String province;
	private String city;
	ThreeLevelAddressInfo addressInfo = new ThreeLevelAddressInfo();
	/**
	 * Replaced on each address choice and released in onDestroy.
	 */
	private AddressPicker addressPicker;
	
	/**
	 * Null when the caller omits iShowDot, in which case the widgets keep their layout state and
	 * editable stays true.
	 */
	private String editFlag; 	//是否可编辑标志位 0:不能编辑
	private boolean editable = true;//界面是否可编辑
	/**
	 * Filled by the 3114 or 3116 reply; while still null, the commit comparison with String.equals
	 * fails, so the letter area is shown and infoMatches is false.
	 */
	private String identityNumber;//身份证号
	private String accountName;//用户姓名,公司名称
	
	private SettleAuthInfo savedAuthInfo;

	/**
	 * initViews must run before initData, because initData attaches listeners to the views found
	 * there and picks the auth request from isPersonal.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nv_selemt_layout);
		initTitleBarWithTitle("结算认证");
		initViews();
		initData();
	}

	private void initViews() {
		context = SettleAuthActivity.this;
		// 接收上个界面传来的参数，根据不同的类型对编辑框做不同的显示
		HashMap<String,String> paramMap = this.getUrlParam();
		if(paramMap.containsKey("person_flag")){
			String personFlag = paramMap.get("person_flag");
			isPersonal = !personFlag.equals("2");//2-公司开户
		}
		
		if(paramMap.containsKey("iShowDot")){
			editFlag = paramMap.get("iShowDot");//0不可编辑
		}

		authFailLayout = (LinearLayout) findViewById(R.id.authFailLayout);
		authFailText = (TextView) findViewById(R.id.authFailRes);
		settleNameLabel = (TextView) findViewById(R.id.SettleNameTv);
		settleNumLabel = (TextView) findViewById(R.id.SettleNumTv);
		settleNameInput = (EditText) findViewById(R.id.SettleNameEt);
		settleNumInput = (EditText) findViewById(R.id.SettleNumEt);
		settleUploadLayout = (LinearLayout) findViewById(R.id.SettleUploadLayout);
		settleDivider = findViewById(R.id.divider_settle);
		settleImgText = (TextView) findViewById(R.id.settleImgTv);
		settleImgView = (ImageView) findViewById(R.id.settleImgIv);
		
		addressLayout =  (LinearLayout) findViewById(R.id.addressLayout);
		settleAddressText = (TextView) findViewById(R.id.settleAddr);
		bankInput = (EditText) findViewById(R.id.SettleBankEt);
		bankBranchInput = (EditText) findViewById(R.id.SettleBankChildEt);
		cardNumInput = (EditText) findViewById(R.id.SettleCardNumEt);
		commitButton = (TextView) findViewById(R.id.settleCommit);
		emailInput =  (EditText) findViewById(R.id.SettleEmail);
		helpImageView = (ImageView) findViewById(R.id.mdiolog);
		
		if(isPersonal){
			settleNameLabel.setText("开户人姓名");
			settleNameInput.setHint("请输入您的开户人姓名");
			settleNumInput.setHint("请输入您的开户人身份证号");
			settleNumLabel.setText("开户人身份证号");
		}else{
			settleNameLabel.setText("公司名称");
			settleNumLabel.setText("法人身份证号");
			settleNameInput.setHint("请输入您的公司名称");
			settleNumInput.setHint("请输入法人身份证号");
		}
		
		
		// Only an explicit "0" locks the inputs and hides the commit button; any other value
		// unlocks them.
		if(editFlag!=null){
			if(editFlag.equals("0")){//不可编辑
				commitButton.setVisibility(View.GONE);
				settleNameInput.setEnabled(false);
				settleNumInput.setEnabled(false);
				bankInput.setEnabled(false);
				bankBranchInput.setEnabled(false);
				cardNumInput.setEnabled(false);
				emailInput.setEnabled(false);
				editable = false;
			}else{
				commitButton.setVisibility(View.VISIBLE);
				settleNameInput.setEnabled(true);
				settleNumInput.setEnabled(true);
				bankInput.setEnabled(true);
				bankBranchInput.setEnabled(true);
				cardNumInput.setEnabled(true);
				emailInput.setEnabled(true);
				editable = true;
			}
		}
	}

	private void initData() {
		settleUploadLayout.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		helpImageView.setOnClickListener(this);
		
		// Each of the requests opens the progress dialog, and handleMessage closes it on any
		// reply.
		loadSettleAuthInfo();//获取结算认证信息
		
		if(isPersonal){
			loadUserAuthInfo();
		}else{
			loadCompAuthInfo();
		}
		
	}
	private ImageView helpImageView;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.open_store_back:
			finish();
			break;
		case R.id.SettleUploadLayout:
			// The upload area and address row ignore taps when the form is locked.
			if (editable) {
				DialogUtils.showPhotoDialog(this, photoSheetListener);
			}
			break;
		case R.id.mdiolog:
			ShowBigImage.show(context, v, "drawable://2130839470");
			break;
		case R.id.addressLayout:
			if(editable){
				chooseAddress();
			}
			
			break;
		case R.id.settleCommit:
			//判断开户人信息与实名认证的信息一致
			if(settleNameInput.getText().toString().trim().equals(accountName)&&
					settleNumInput.getText().toString().trim().equals(identityNumber)){
				settleUploadLayout.setVisibility(View.GONE);
				settleDivider.setVisibility(View.GONE);
				infoMatches=true;
			}else{
				settleUploadLayout.setVisibility(View.VISIBLE);
				settleDivider.setVisibility(View.VISIBLE);
				infoMatches=false;
			}
			
			boolean valid = validateInput();
			if(valid){
				showDialog();
				// A newly picked or captured image must be uploaded first, and only the returned
				// URL is sent with the settlement data.
				if(selectedImagePaths!=null&&selectedImagePaths.size()>0){//新上传了图片
					List<String> files = new ArrayList<>();//可以上传多张图片
					for(int i=0;i<selectedImagePaths.size();i++){
						files.add(selectedImagePaths.get(i));
					}
					Map<String,String> params = new HashMap<String,String>();
					// The upload carries the login token together with the API client's system
					// parameters.
					params.put("token", AppPreferences.getToken(SettleAuthActivity.this));
					params.putAll(ApiClient.getInstance(context).getNewSystemParams());
					String url = "https://app.shop.example/interface/image/uploadImages.json";//图片上传接口
					HttpMultipartPost uploadTask = new HttpMultipartPost(SettleAuthActivity.this, url, files, params, new HttpImageResultCallback() {
						@Override
						public void callBack(String result) {
							// An empty reply counts as a failed upload; a reply that parses but
							// lists no URLs counts as an abnormal response, and both close the
							// dialog.
							if(result!=null&&result.trim().length()>0){
								MsgBean<ArrayList<String>> urlResponse = JsonUtils.fromJson(result, new TypeToken<MsgBean<ArrayList<String>>>() {
								});
								
								if(urlResponse != null){//返回值已经解析
									ArrayList<String> urls = urlResponse.getData();
									if(urls == null || urls.size() == 0){//服务器出错
										closeDialog();
										ToastUtils.toastShow(context, "图片上传返回值异常");
									}else{//图片上传成功
										// Only the first returned URL is submitted, matching the
										// single path kept in selectedImagePaths.
										String picUrl = urls.get(0);//只使用第一张图片
										submitSettleAuthInfo(picUrl,hasBankCard);
									}
								}else{
									closeDialog();
									ToastUtils.toastShow(context, "图片上传返回值异常");
								}
							}else{
								closeDialog();
								ToastUtils.toastShow(context, "图片上传失败");
							}
						}
					});
					uploadTask.execute();
				}else{//没有新选择图片，查询是否已经上传过
					// With no new image, the stored letter URL is reused only when the details
					// mismatch; when they match, an empty picture value is sent.
					if(authCertificateUrl != null&&!infoMatches){ //授权文件已经上传，使用原文件
						submitSettleAuthInfo(authCertificateUrl,hasBankCard);
					}else{//是否需要上传授权文件
						submitSettleAuthInfo("",hasBankCard);
					}
				}
			}
			
			
			break;
		default:
			break;
		}
	}

	
	/**
	 * Action sheet position 0 opens the camera and position 1 opens a gallery chooser; both
	 * results come back in onActivityResult.
	 */
	ActionSheet.ActionSheetListener photoSheetListener = new ActionSheet.ActionSheetListener() {
		@Override
		public void onOtherButtonClick(ActionSheet actionSheetDialog,
				int position) {
			switch (position) {
			case 0:
				Intent intent = null;
				try {
					intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// photoUri is set before launching because the camera writes to it and does
					// not return the path in the result intent.
					photoUri = Uri.fromFile(CacheStorage.TackPicFilePath());
					intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
					intent.putExtra("android.intent.extra.screenOrientation", 0);
					startActivityForResult(intent, requestCapture);
				} catch (ActivityNotFoundException e1) {
					e1.printStackTrace();
				}
				break;
			case 1:
				Intent innerIntent = new Intent();
		        innerIntent.setAction(Intent.ACTION_GET_CONTENT);
		        innerIntent.setType("image/*");
		        Intent intent2 =  Intent.createChooser(innerIntent, "选择图片");  
		        startActivityForResult(intent2, requestPick);//调用android的图库
				break;
			default:
				break;
			}
		}

		@Override
		public void onDismiss(ActionSheet actionSheetDialog,
				boolean isCancel) {

		}
	};
	
	/**
	 * The dialog is closed before the reply is checked, so a null reply still dismisses it, shows
	 * a toast and skips the switch.
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		closeDialog();	
		ApiResponse response = (ApiResponse) msg.obj;
		if(response == null){
			ToastUtils.toastShow(context, "服务器返回数据异常");
			return;
		}
		switch(msg.what){
		// Personal auth data supplies the name and ID that commit compares against.
		case 3114:
			UserAuthInfo userAuthInfo = (UserAuthInfo) response.getData();
			if(userAuthInfo!=null){
				accountName=userAuthInfo.getUserName();
				identityNumber = userAuthInfo.getIdentityNumber();
			}
			
			break;
		// Company auth data supplies the company name and legal-person ID used in the same
		// comparison.
		case 3116:
			CompAuthInfo compAuthInfo = (CompAuthInfo) response.getData();
			if(compAuthInfo!=null){
				accountName=compAuthInfo.getCompanyName();
				identityNumber = compAuthInfo.getIdentityNumber();
			}
			
			break;
		case 3122://获取结算认证信息
			SettleAuthInfo info = (SettleAuthInfo) response.getData();
			savedAuthInfo = info;
			if(savedAuthInfo!=null){
				// A blank picture URL does not overwrite an earlier value.
				if(!TextUtils.isEmpty(info.getAuthCertificatePic())){//图片路径不为空
					authCertificateUrl = info.getAuthCertificatePic();
				}
					fillSettleAuthInfo(info);//填充商家结算信息
				if(TextUtils.isEmpty(info.getBankCardId())){//没有银行卡
					hasBankCard=false;
				}else{
					bankCardId =info.getBankCardId();
					hasBankCard=true;
				}
			}else{
				hasBankCard=false;//没有银行卡
			}
			break;
		// Status 1 means saved: the screen finishes and event 145 is posted on the EventBus; any
		// other status shows the server's error message.
		case 3125:
			if(response.getStatus() == 1){//保存商家结算信息成功
				ToastUtils.toastShow(context, "保存结算认证信息成功");
				finish();
				EventBus.getDefault().post(new EventBusObject(null, 145));
			}else{
				ToastUtils.toastShow(context, "保存结算认证信息失败 "+response.getErrorMsg());
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the camera target so a capture can still be found after the activity is recreated.
		outState.putParcelable("photoUri", photoUri);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		photoUri = savedInstanceState.getParcelable("photoUri");
	}

	/********** startActivityForResult 结果回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Cancelled results change nothing; on RESULT_OK the preview is switched on before the
		// switch, and afterwards the fixed compressed file is always decoded into it.
		Bitmap bitmap;
		if (resultCode == Activity.RESULT_OK) {
			settleImgView.setVisibility(View.VISIBLE);
			settleImgText.setVisibility(View.GONE);
			switch (requestCode) {
				case requestCapture: {
						// Camera output is compressed and photoUri is replaced by the compressed
						// file's URI.
						photoUri = compressImage(photoUri);
						setSelectedImage(photoUri.toString(), photoUri);
					}
					break;
				case requestPick: {// 本地图片
					Uri uri = intent.getData();
					// A gallery result without data leaves the switch early, so the preview shows
					// whatever file was compressed last.
					if (uri == null) {
						break;
					}
	                    Uri uri1 = compressImage(uri);
					setSelectedImage(uri1.toString(), uri1);
				}
				break;

			default:
				break;
			}
			File file=new File(compressedFilePath);
			
			bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			settleImgView.setImageBitmap(bitmap);
		}
	}

	/**
	 * Opens the dialog again and sends trimmed input plus province, city, picture URL and card id;
	 * the reply arrives as 3125.
	 */
	private void submitSettleAuthInfo(String authPic,boolean hasCard){
		showDialog();
		
				ApiClient.getInstance(context).saveSettleAuthInfo(hasCard,infoMatches,3125, AppPreferences.getToken(SettleAuthActivity.this),
						settleNameInput.getText().toString().trim(), cardNumInput.getText().toString().trim(),
						settleNumInput.getText().toString().trim(), bankInput.getText().toString().trim(),
						bankBranchInput.getText().toString().trim(), 
						province, city, authPic, infoMatches?"1":"0", bankCardId,emailInput.getText().toString().trim(),
						handler);
		
	}
	/**
	 * The 3122 reply prefills the form, sets the stored letter URL and sets hasBankCard.
	 */
	private void loadSettleAuthInfo(){//获取结算认证信息
		showDialog();

		ApiClient.getInstance(context).getSettleAuthInfo(3122, 
				AppPreferences.getToken(SettleAuthActivity.this), handler);
		
	}

	/**
	 * Checks run in order and stop at the first failure, showing one toast. The name may be at
	 * most 20 characters, counted untrimmed. The ID must be 15 or 18 characters after trimming, so
	 * 17 fails. The card number must be 15–23 characters, so 16 digits pass. The email must pass
	 * StringUtils2.isEmail and be at most 50 characters.
	 */
	private boolean validateInput(){
		boolean isValid = false;
		
		if(TextUtils.isEmpty(settleNameInput.getText().toString().trim())){//开户人姓名为空
			if(isPersonal){
				ToastUtils.toastShow(context, "请输入您的开户人姓名");
			}else{
				ToastUtils.toastShow(context, "请输入您的公司名称");
			}
		}else if(settleNameInput.getText().toString().length()>20){
			ToastUtils.toastShow(context, "您输入的名称过长");
		}else if(TextUtils.isEmpty(settleNumInput.getText().toString().trim())){//开户人身份证号为空
			ToastUtils.toastShow(context, "请输入开户人身份证号");
		}else if(settleNumInput.getText().toString().trim()!=null&&
				settleNumInput.getText().toString().trim().length()!=15&&settleNumInput.getText().toString().trim().length()!=18){
			ToastUtils.toastShow(context, "身份证号格式不正确");
		}else if(settleUploadLayout.getVisibility()==View.VISIBLE&&
				settleImgView.getDrawable()==null){//委托结算授权书
			ToastUtils.toastShow(context, "您填写的账户信息与实名认证账户信息不一致,请上传委托结算授权书");
		}else if(TextUtils.isEmpty(settleAddressText.getText().toString().trim())){//开户区域
			ToastUtils.toastShow(context, "请选择您的开户区域");
		}else if(TextUtils.isEmpty(bankInput.getText().toString().trim())){//开户银行
			ToastUtils.toastShow(context, "请输入开户银行");
		}else if(TextUtils.isEmpty(bankBranchInput.getText().toString().trim())){//开户支行
			ToastUtils.toastShow(context, "请输入开户支行");
		}else if(TextUtils.isEmpty(cardNumInput.getText().toString().trim())){//储蓄卡卡号
			ToastUtils.toastShow(context, "请输入15至23位的储蓄卡卡号");
		}else if(cardNumInput.getText().toString().length()<15||cardNumInput.getText().toString().length()>23){
			ToastUtils.toastShow(context, "请输入15至23位的储蓄卡卡号");
		}else if(TextUtils.isEmpty(emailInput.getText().toString().trim())) {//邮箱不能为空
			ToastUtils.toastShow(context, "请输入您的电子邮件");
		}else if(!StringUtils2.isEmail(emailInput.getText().toString().trim())||emailInput.getText().toString().trim().length() > 50) {//邮箱格式不对
			ToastUtils.toastShow(context, "请输入正确的邮箱格式");
		}else{//输入检测没有问题
			isValid = true;
		}
		return isValid;
	}
	
	/**
	 * Lazily creates the list, clears it and adds the filesystem path resolved from the URI, so it
	 * always ends with exactly one entry.
	 */
	private void setSelectedImage(String stringImgPath, Uri uriImgPath) {
		if (selectedImagePaths == null) {
			selectedImagePaths = new ArrayList<String>();
		}
		
		if (selectedImagePaths != null && selectedImagePaths.size() > 0){
			selectedImagePaths.clear();
		}
			
		selectedImagePaths.add(ImageUtils.getPath(this, uriImgPath));
	}
	
	/**
	 * Resolves the source's file path, creates the compress directory if missing, writes a
	 * compressed copy to the fixed file and returns that file's URI, whatever the source was.
	 */
	private Uri compressImage(Uri uriImgPath){
		String path = ImageUtils.getPath(context, uriImgPath);//原路径
		String fileName = new File(path).getName();
		File desDir = new File(compressDir);
		   
		if(!desDir.exists())
		{
			desDir.mkdirs();
		} 
		String desPath = compressedFilePath;
		
		//压缩后保存为新文件
		
		BitmapCompressUtils.getCompressBitmapLocal(path, desPath);
		return Uri.fromFile(new File(desPath));
	}
	private boolean compressedFileExists(){//判断压缩后的文件是否存在
		File file = new File(compressedFilePath);
		return file.exists();
	}
	
	/**
	 * Prefills every field from the saved record, replacing null or empty values with "", and puts
	 * the cursor at the end of the name.
	 */
	private void fillSettleAuthInfo(SettleAuthInfo info){
		settleNameInput.setText(emptyIfNull(info.getAccountName()));
		settleNameInput.setSelection(emptyIfNull(info.getAccountName()).length());
		
		bankInput.setText(emptyIfNull(info.getBank()));
		bankBranchInput.setText(emptyIfNull(info.getSubBranch()));
		cardNumInput.setText(emptyIfNull(info.getAccountCardNumber()));
		
		settleNumInput.setText(emptyIfNull(info.getIdCard()));
		// Province and city are joined with no separator, e.g. a province name directly followed
		// by a city name.
		settleAddressText.setText(emptyIfNull(info.getProvinceName())+emptyIfNull(info.getCityName()));
		settleAddressText.setTextColor(getResColor(R.color.color_store_text1));
		
		emailInput.setText(emptyIfNull(info.getEmail()));
				
		// A record marked as the account holder's own (isHimSelf 1) hides the letter area;
		// otherwise the stored letter is shown if it has a URL, or the upload prompt if not.
		if(info.getIsHimSelf()==1){//是否本人 本人
			settleUploadLayout.setVisibility(View.GONE);
			settleDivider.setVisibility(View.GONE);
		}else{//不是本人，需要上传授权文件
			settleUploadLayout.setVisibility(View.VISIBLE);
			settleDivider.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(emptyIfNull(info.getAuthCertificatePic()))){
				settleImgView.setVisibility(View.VISIBLE);
				settleImgText.setVisibility(View.GONE);
				ImageLoader.getInstance().displayImage(info.getAuthCertificatePic(), settleImgView, imageOptions);
			}else{
				settleImgView.setVisibility(View.GONE);
				settleImgText.setVisibility(View.VISIBLE);
			}
		}
		// Auth status 2 shows the rejection reason from authDescribe; any other status hides that
		// block.
		if(info.getAuthStatus()==2){//审核未通过原因
			authFailLayout.setVisibility(View.VISIBLE);
			authFailText.setText(emptyIfNull(info.getAuthDescribe()));
		}else{//不显示
			authFailLayout.setVisibility(View.GONE);
		}
		// Raw values are stored, so a missing province or city stays null here even though the
		// display shows "".
		province = info.getProvinceName();
		city = info.getCityName();
	}
	/**
	 * Returns "" for null or empty input, otherwise the value itself.
	 */
	private String emptyIfNull(String value){
		return TextUtils.isEmpty(value)?"":value;
	}
	
	/**
	 * Personal accounts compare against the user auth reply (3114).
	 */
	private void loadUserAuthInfo(){//商家认证信息
		showDialog();
		ApiClient.getInstance(SettleAuthActivity.this).getUserAuthInfo(
				3114, AppPreferences.getToken(SettleAuthActivity.this), handler);
	
		
	}
	/**
	 * Company accounts compare against the company auth reply (3116).
	 */
	private void loadCompAuthInfo(){
		showDialog();
		ApiClient.getInstance(SettleAuthActivity.this).getCompAuthInfo(
				3116, AppPreferences.getToken(SettleAuthActivity.this), handler);
	
		
	}
	
	
	
	@Override
	protected void onDestroy() {
		
		// The picker is released before the superclass teardown, and the field is cleared.
		if(addressPicker!=null){
			addressPicker.release();
			addressPicker = null;
		}
		super.onDestroy();
	}
	
	/**
	 * A null result is ignored; the display joins province, city and area, but only province and
	 * city are kept for submission.
	 */
	private void setAddressInfo(ThreeLevelAddressInfo addressInfo) {
		if(addressInfo!=null) {
			this.addressInfo = addressInfo;
			String addressStr = this.addressInfo.getProvinceName()+this.addressInfo.getCity()+this.addressInfo.getArea();
			settleAddressText.setText(addressStr);
			settleAddressText.setTextColor(getResColor(R.color.color_store_text1));
			
			province = addressInfo.getProvinceName();
			city = addressInfo.getCity();
		}
	}
	
	
	/**
	 * Each tap builds a new picker in the field, and its selection comes back through
	 * setAddressInfo.
	 */
	private void chooseAddress() {
		AddressPicker.AddressCallback addressCallback = new AddressPicker.AddressCallback() {
			
			@Override
			public void callback(ThreeLevelAddressInfo addressInfo) {
				SettleAuthActivity.this.setAddressInfo(addressInfo);
			}
		};

		addressPicker = new AddressPicker(this,addressCallback);
		
		addressPicker.chooseAddress();
	}
	
}
