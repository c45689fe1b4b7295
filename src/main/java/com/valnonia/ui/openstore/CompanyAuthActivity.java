/*
 * Collects a company's authentication data and submits it: company name, legal person name, ID
 * number and three pictures (ID personal side, ID emblem side, business licence). On creation it
 * requests the stored record (what 3116), and handleMessage fills the form from that reply, or,
 * when the reply has no data, from a JSON draft kept in preferences under "CompAuth". Each picked
 * picture is compressed into a fixed file for its slot; the slot index goes into
 * selectedPicIndexes and the file path into authInfo. Pressing next validates the form, saves the
 * draft, uploads the pending pictures, puts the returned URLs into authInfo and then sends
 * everything (what 3117).
 */
package com.valnonia.ui.openstore;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.application.ValnoniaApplication;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.widget.ShowBigImage;
import com.valnonia.core.bean.MsgBean;
import com.valnonia.core.bean.openstore.CompAuthInfo;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.utils.DialogUtils;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.http.help.HttpImageResultCallback;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyAuthActivity extends AbstractFragmentActivity implements View.OnClickListener{
	private ImageView backButton;
	private LinearLayout authFailLayout;
	private TextView authFailText;

	private EditText companyNameEdit,legalPersonEdit,identityNumberEdit;
	/**
	 * Slot indexes (0, 1, 2) whose picture in authInfo is a local file still waiting for upload;
	 * the list is cleared once an upload reply matches.
	 */
	private List<Integer> selectedPicIndexes;
	/**
	 * 0:法人身份证个人信息面 1：法人身份证国徽面  2：营业执照
	 */
	private ImageView companyImg, companyImg1,companyImg2;
	private TextView bossImgHint,bossImg1Hint, bossImg2Hint;
	private TextView[] picHintViews;
	private ImageView[] picViews;
	/**
	 * Output file handed to the camera; onSaveInstanceState keeps it so the photo can still be
	 * found if the activity is recreated.
	 */
	private Uri cameraUri; 
	private Uri pendingUri;
	private final int requestCamera = 1001; 
	private final int identityPic2Index = 1,licensePicIndex = 2;
	private final int requestGallery = 1002;
	/**
	 * Every compressed picture is written under this app-private folder, one fixed file per slot,
	 * so picking again for a slot overwrites its earlier file.
	 */
	private final String compressDir = ValnoniaApplication.getInstance().getFilesDir() + "/shopapp/Compress";
	
	private final String identityPicPath = compressDir + "/comp1.jpg";
	private final String identityPic2Path = compressDir + "/comp2.jpg";
	private final String licensePicPath = compressDir + "/comp3.jpg";
	
	private final String tempImgPath = compressDir + "/img.jpg";
	private final String tempImg1Path = compressDir + "/img1.jpg";
	private final int picSize = 200;
	private String pendingPicName = "";
	/**
	 * Slot of the latest pick, set when a picture area is tapped and read back in
	 * onActivityResult.
	 */
	private int currentPicIndex = 0;
	/**
	 * Indexed like picViews and picHintViews: 0 ID personal side, 1 ID emblem side, 2 licence.
	 */
	private String[] picPaths = new String[]{identityPicPath, identityPic2Path, licensePicPath};

	private LinearLayout companyImgLayout;
	private LinearLayout companyImg1Layout;
	private LinearLayout companyImg2Layout;
	private LinearLayout dotLayout;
	private Button nextButton;
	private TextView waitNextView;
	/**
	 * Set from the edit_flag launch parameter; changes the button label and what happens after a
	 * successful save.
	 */
	private boolean editMode = false;
	/**
	 * False only when iShowDot is "0" or "1"; it stops the photo dialog from opening.
	 */
	private boolean picEditable = true;
	private String showDotFlag;
	private ImageView demoImg,demoImg1,demoImg2;
	private DisplayImageOptions displayOptions;
	private Context context;
	
	/**
	 * 用户填写的信息草稿，保存在本地
	 */
	private CompAuthInfo savedInfo;
	private CompAuthInfo submitInfo;
	/**
	 * True only when the form is filled from the local draft, so pictures are decoded from files
	 * instead of loaded through ImageLoader.
	 */
	private boolean useLocalBitmap = false;
	private String cachedAuthJson;
	/**
	 * Picture values to submit: local paths after picking, and server URLs after an upload or when
	 * loaded from the server.
	 */
	private CompAuthInfo authInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nv_store_company_layout);
		context = this;
		initViews();
		initData();
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.open_store_back:
			finish();
			break;
		case R.id.open_store_next:
			// Nothing is saved or sent unless every check in validateInput passes.
			if(validateInput()){
				saveDraft();
				showDialog();
				// With no pending pictures, the current authInfo values are sent as they are.
				if(selectedPicIndexes != null && selectedPicIndexes.size() > 0){
					// Built in slot order 0, 1, 2, so the returned URLs can be matched to slots by
					// position below.
					final List<String> list = new ArrayList<String>();
					if(authInfo.getIdentityPic() != null && selectedPicIndexes.contains(0)){
						list.add(authInfo.getIdentityPic());
					}
					if(authInfo.getIdentityPic2() != null && selectedPicIndexes.contains(1)){
						list.add(authInfo.getIdentityPic2());
					}
					if(authInfo.getLicensePic() != null && selectedPicIndexes.contains(2)){
						list.add(authInfo.getLicensePic());
					}
					if(list != null && list.size() > 0){
						Map<String, String> param  = new HashMap<String, String>();
						param.put("token", AppPreferences.getToken(this));
						param.putAll(ApiClient.getInstance(context).getNewSystemParams());
						HttpMultipartPost imgTask = new HttpMultipartPost(CompanyAuthActivity.this,"https://app.shop.example/interface/image/uploadImages.json",list,param,new HttpImageResultCallback() {
							
							@Override
							public void callBack(String result) {
								if(result != null && result.trim().length() > 0){
									MsgBean<ArrayList<String>> msgBean = JsonUtils.fromJson(result,new TypeToken<MsgBean<ArrayList<String>>>() {});
									if(msgBean != null){
										ArrayList<String> arrayList = msgBean.getData();
										// A reply whose count differs from the number of pictures
										// sent is treated as a failed upload.
										if(arrayList == null || arrayList.size() != list.size()){
											closeDialog();
											ToastUtils.toastShow(context, "图片上传失败");
											return;
										}
										// Positions map to the selected slots in ascending order;
										// e.g. with slots {0, 2} selected, [identity, licence] is
										// sent, and a reply [a, b] sets identityPic=a and
										// licensePic=b.
										if(arrayList != null && arrayList.size() == 1){
											if(selectedPicIndexes.contains(0) ){
												authInfo.setIdentityPic(arrayList.get(0));
											}
											if(selectedPicIndexes.contains(1)){
												authInfo.setIdentityPic2(arrayList.get(0));
											}
											if(selectedPicIndexes.contains(2)){
												authInfo.setLicensePic(arrayList.get(0));
											} 
										}else if(arrayList != null && arrayList.size() == 2){
											if(selectedPicIndexes.contains(0) && selectedPicIndexes.contains(1)){
												authInfo.setIdentityPic(arrayList.get(0));
												authInfo.setIdentityPic2(arrayList.get(1));
											}else if(selectedPicIndexes.contains(0) && selectedPicIndexes.contains(2)){
												authInfo.setIdentityPic(arrayList.get(0));
												authInfo.setLicensePic(arrayList.get(1));
											}else if(selectedPicIndexes.contains(1) && selectedPicIndexes.contains(2)){
												authInfo.setIdentityPic2(arrayList.get(0));
												authInfo.setLicensePic(arrayList.get(1));
											}
										}else if(arrayList != null && arrayList.size() == 3){
											authInfo.setIdentityPic(arrayList.get(0));
											authInfo.setIdentityPic2(arrayList.get(1));
											authInfo.setLicensePic(arrayList.get(2));
										}
										// Submission happens only when the upload result parsed to
										// a bean whose entries match the uploaded pictures. Any
										// other result submits nothing.
										selectedPicIndexes.clear();
										submitAuthInfo(authInfo);
										return;
									}
								}
								// Reached for an empty reply or one that does not parse to a bean.
								closeDialog();
								ToastUtils.toastShow(context, "图片上传失败");
				
							}
						});
						imgTask.execute();
					}
				}else{
					submitAuthInfo(authInfo);
				}
			}
			break;
		case R.id.CompImgLayout:
			if(picEditable){
				DialogUtils.showPhotoDialog(this, photoDialogListener);
			}
			// The index is stored even when pictures are locked; it is read later, when the picker
			// returns.
			currentPicIndex = 0;
			break;
		case R.id.demoImg:
			// Shows an enlarged sample picture for this slot.
			ShowBigImage.show(context, view, "drawable://2130839565"); 
			break;
		case R.id.CompImg1Layout:
			if(picEditable){
				DialogUtils.showPhotoDialog(this, photoDialogListener); 	
			}
			currentPicIndex = 1;
			break;
		case R.id.demoImg1:
			ShowBigImage.show(context, view, "drawable://2130838116");
			break;
		case R.id.CompImg2Layout:
			if(picEditable){
				DialogUtils.showPhotoDialog(this, photoDialogListener); 	
			}
			currentPicIndex = 2;
			break;
		case R.id.demoImg2:
			ShowBigImage.show(context, view, "drawable://2130839545");
			break;
		case R.id.wait_next:
			// Saves the draft and moves on to the store details without validating or submitting.
			saveDraft();
			startClass(R.string.StoreDetailInfoActivity, null); 
			break;
		default:
			break;
		}
	}

	/**
	 * Option 0 opens the camera and option 1 a gallery chooser; both report back to
	 * onActivityResult with their request code.
	 */
	ActionSheet.ActionSheetListener photoDialogListener = new ActionSheet.ActionSheetListener() {  
		@Override
		public void onOtherButtonClick(ActionSheet actionSheet, int which) {
			switch (which){
			case 0:
				try {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
					// The camera writes its photo to this file instead of returning it in the
					// result intent.
					cameraUri = Uri.fromFile(CacheStorage.TackPicFilePath());
					intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri); 
					intent.putExtra("android.intent.extra.screenOrientation", 0);
					startActivityForResult(intent, requestCamera);
				} catch (ActivityNotFoundException e) {
					// If no camera app exists, nothing is launched and no result arrives.
					e.printStackTrace();
				}
				break;
			case 1:
				Intent intent = new Intent();
				/* 开启Pictures画面Type设定为image */
				intent.setType("image/*");
				/* 使用Intent.ACTION_GET_CONTENT这个Action */
				intent.setAction(Intent.ACTION_GET_CONTENT);
				/* 取得相片后返回本画面 */
				Intent target = Intent.createChooser(intent, "选择图片");
				startActivityForResult(target, requestGallery);
				break;
			}
		}
		@Override
		public void onDismiss(ActionSheet actionSheet,boolean isCancel){
		}
	};

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// cameraUri and currentPicIndex must outlive the activity if it is destroyed while the
		// camera or gallery is in front; without them the result could not be tied to its file and
		// slot.
		outState.putParcelable("cameraUri", cameraUri);
		outState.putInt("currentPicIndex", currentPicIndex);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		cameraUri = savedInstanceState.getParcelable("cameraUri");
		currentPicIndex = savedInstanceState.getInt("currentPicIndex");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick changes nothing.
		if (resultCode == RESULT_OK){
			picViews[currentPicIndex].setVisibility(View.VISIBLE);
			picHintViews[currentPicIndex].setVisibility(View.GONE);
			switch(requestCode){
			case requestCamera:
				// The compressed copy replaces cameraUri, so the recorded path is the slot's file
				// in compressDir.
				cameraUri = compressPicture(cameraUri,currentPicIndex);
				recordPicture(cameraUri.toString(),cameraUri);
				break;
			case requestGallery:
				Uri uri = data.getData();
				if(uri !=null){
					uri = compressPicture(uri,currentPicIndex);
					recordPicture(uri.toString(),uri);
				}
				break;
			default:
				break;
			}
			// Shows the slot's compressed file, so if a gallery pick returned no uri, the previous
			// picture is shown again.
			File imgFile =  new File(picPaths[currentPicIndex]);
			Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			picViews[currentPicIndex].setImageBitmap(bitmap);
		}
	}

	/**
	 * Resolves the picked uri to a file path, makes sure compressDir exists, writes a compressed
	 * copy to the slot's fixed path and returns a file uri for that copy; mIndex must be 0 to 2.
	 */
	private Uri compressPicture(Uri uri,int mIndex){
		String srcPath = ImageUtils.getPath(context, uri);
		String name = new File(srcPath).getName();
		File dirFirst = new File(compressDir);
		if(!dirFirst.exists()) {
			dirFirst.mkdirs();
		}
		String savePath = picPaths[mIndex];
		BitmapCompressUtils.getCompressBitmapLocal(srcPath,savePath);
		return Uri.fromFile(new File(savePath)); 
	}

	/**
	 * Marks currentPicIndex as pending upload, adding it only once, and stores the compressed
	 * file's path in the matching authInfo field.
	 */
	private void recordPicture(String key,Uri uri){
		if(selectedPicIndexes ==null){
			selectedPicIndexes = new ArrayList<Integer>();
		}
		if(!selectedPicIndexes.contains(currentPicIndex)) {
			selectedPicIndexes.add(currentPicIndex);
		}
		if(authInfo == null){
			authInfo = new CompAuthInfo();
		}
		if(currentPicIndex == 0){
			authInfo.setIdentityPic(ImageUtils.getPath(this, uri));
		}
		else if(1 == currentPicIndex){
			authInfo.setIdentityPic2(ImageUtils.getPath(this, uri));
		}
		else if(2 == currentPicIndex){
			authInfo.setLicensePic(ImageUtils.getPath(this,uri)); 
		}
	}
 	private void initViews(){
		// Launch parameters are read first: edit_flag "true" selects edit mode, and iShowDot
		// decides below whether the form is read-only.
		HashMap<String, String> params = getUrlParam();
		if(params.containsKey("edit_flag")){
			editMode = params.get("edit_flag").equals("true");
		}
		if(params.containsKey("iShowDot")){
			showDotFlag = params.get("iShowDot");
		}
		backButton = (ImageView)findViewById(R.id.open_store_back);
		authFailLayout = (LinearLayout) findViewById(R.id.authFailLayout);
		authFailText = (TextView) findViewById(R.id.authFailRes);
		companyNameEdit = (EditText)findViewById(R.id.companyNameEt); 
		legalPersonEdit = (EditText)findViewById(R.id.BossNameEt);
		identityNumberEdit = (EditText)findViewById(R.id.BossNumEt);
		bossImgHint = (TextView)findViewById(R.id.BossImgTv); 
		bossImg1Hint = (TextView)findViewById(R.id.BossImg1Tv); 
		bossImg2Hint = (TextView)findViewById(R.id.BossImg2Tv); 
		
		dotLayout = (LinearLayout) findViewById(R.id.dot_layout); 
		companyImg = (ImageView)findViewById(R.id.CompanyImgIv);
		companyImg1 = (ImageView)findViewById(R.id.CompanyImg1Iv);
		companyImg2 = (ImageView)findViewById(R.id.CompanyImg2Iv);
		companyImgLayout = (LinearLayout)findViewById(R.id.CompImgLayout);
		companyImg1Layout = (LinearLayout)findViewById(R.id.CompImg1Layout);
		companyImg2Layout = (LinearLayout)findViewById(R.id.CompImg2Layout);
		demoImg = (ImageView)findViewById(R.id.demoImg);
		demoImg1 = (ImageView)findViewById(R.id.demoImg1);
		demoImg2 = (ImageView)findViewById(R.id.demoImg2); 
		nextButton = (Button)findViewById(R.id.open_store_next);
		waitNextView = (TextView)findViewById(R.id.wait_next);
		// These two arrays share slot order with picPaths.
		picHintViews = new TextView[]{bossImgHint,bossImg1Hint,bossImg2Hint};
		picViews = new ImageView[]{companyImg,companyImg1,companyImg2};
		if(editMode){
			dotLayout.setVisibility(View.GONE);
			waitNextView.setVisibility(View.GONE);
			nextButton.setText("保存"); 
		}else{
			dotLayout.setVisibility(View.VISIBLE);
			nextButton.setText("下一步");
			waitNextView.setVisibility(View.VISIBLE);
		}
		// iShowDot "0" or "1" locks every field and picture, any other value unlocks them, and no
		// value keeps the layout defaults.
		if(showDotFlag != null){
			if(showDotFlag.equals("1") || showDotFlag.equals("0")){
				nextButton.setVisibility(View.GONE);
				companyNameEdit.setEnabled(false);
				legalPersonEdit.setEnabled(false); 
				identityNumberEdit.setEnabled(false);
				picEditable = false;
				
			}else{
				nextButton.setVisibility(View.VISIBLE); 
				companyNameEdit.setEnabled(true);
				legalPersonEdit.setEnabled(true);
				identityNumberEdit.setEnabled(true);
				picEditable = true;
			}
		}
	}

	private void initData(){
		demoImg.setOnClickListener(this);
		demoImg1.setOnClickListener(this);
		demoImg2.setOnClickListener(this);
		waitNextView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		companyImgLayout.setOnClickListener(this);
		companyImg1Layout.setOnClickListener(this);
		companyImg2Layout.setOnClickListener(this);
		// The reply arrives in handleMessage, which reads cachedAuthJson to fall back on the
		// draft.
		loadAuthInfo();//加载认证信息
		cachedAuthJson = AppPreferences.getStringValue(this, "CompAuth");
	}
	/**
	 * 保存编辑的信息到本地
	 */
	private void saveDraft(){
		// Builds a fresh record on each call: the text as typed, the user id (so fillForm can
		// refuse another user's draft), and only the slot files that exist on disk.
		savedInfo = new CompAuthInfo();
		String userId = AppPreferences.getUserId(this);
		savedInfo.setUserId(userId);
		savedInfo.setCompanyName(companyNameEdit.getText().toString());
		savedInfo.setIdentityNumber(identityNumberEdit.getText().toString());
		savedInfo.setLegalPersonName(legalPersonEdit.getText().toString());
		if(!TextUtils.isEmpty(picPaths[2]) && new File(picPaths[2]).exists()){
			savedInfo.setLicensePic(picPaths[2]);
		}
		if(!TextUtils.isEmpty(picPaths[0]) && new File(picPaths[0]).exists()){
			savedInfo.setIdentityPic(picPaths[0]);
		}
		if(!TextUtils.isEmpty(picPaths[1]) && new File(picPaths[1]).exists()){
			savedInfo.setIdentityPic2(picPaths[1]);
		}
		AppPreferences.setStringValue(this, "CompAuth", JsonUtils.toJson(savedInfo));
	}
	/**
	 * 
	 * @param info 法人认证信息
	 * @param mode 填充表单模式 1: 从服务器取到的数据 2: 本地保存的草稿（仅当用户一致时填充）
	 */
	private void fillForm(CompAuthInfo info,int mode){
		if(2==mode){
			// A draft saved by a different user fills nothing.
			if(TextUtils.equals(AppPreferences.getUserId(this),info.getUserId())){
				companyNameEdit.setText(emptyIfNull(info.getCompanyName()));
				legalPersonEdit.setText(emptyIfNull(info.getLegalPersonName()));
				legalPersonEdit.setSelection(emptyIfNull(info.getLegalPersonName()).length());
				identityNumberEdit.setText(emptyIfNull(info.getIdentityNumber()));
				/**
				 * 0:法人身份证个人信息面 1：法人身份证国徽面  2：营业执照
				 */
				String[] picLocalPath = new String[]{info.getIdentityPic(),info.getIdentityPic2(),info.getLicensePic()};
				// Slots with a path are queued in selectedPicIndexes, so the draft's local files
				// are uploaded on the next submit.
				if(picLocalPath!=null && picLocalPath.length>0){
					
					if(authInfo == null){
						authInfo = new CompAuthInfo();
					}
					if(selectedPicIndexes == null){
						selectedPicIndexes = new ArrayList<Integer>();
					}
					if(picLocalPath[0] != null){
						authInfo.setIdentityPic(picLocalPath[0]);
						selectedPicIndexes.add(0);
					}
					if(picLocalPath[1] != null){
						authInfo.setIdentityPic2(picLocalPath[1]);
						selectedPicIndexes.add(1);
					}
					if(picLocalPath[2] != null){
						authInfo.setLicensePic(picLocalPath[2]);
						selectedPicIndexes.add(2);
					}
				}
				// A slot with a path shows its picture and hides its hint; an empty slot does the
				// opposite.
				for (int i = 0; i < picViews.length; i++) {
					if(!TextUtils.isEmpty(picLocalPath[i])){
						picViews[i].setVisibility(View.VISIBLE);
						picHintViews[i].setVisibility(View.GONE);
						if(useLocalBitmap){
							File imgFile =  new File(picLocalPath[i]);
							Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
							picViews[i].setImageBitmap(bitmap);
						}else{
							ImageLoader.getInstance().displayImage(picLocalPath[i],picViews[i],displayOptions);
						}
					}else{
						picViews[i].setVisibility(View.GONE);
						picHintViews[i].setVisibility(View.VISIBLE);
					}
				}
			}
		}else{//显示从服务器取到的数据
			// Server data leaves selectedPicIndexes as it is, so pictures already on the server
			// are sent again unchanged unless a slot is picked anew.
			companyNameEdit.setText(emptyIfNull(info.getCompanyName()));
			legalPersonEdit.setText(emptyIfNull(info.getLegalPersonName()));
			legalPersonEdit.setSelection(emptyIfNull(info.getLegalPersonName()).length());
			identityNumberEdit.setText(emptyIfNull(info.getIdentityNumber()));
			/**
			 * 0:法人身份证个人信息面 1：法人身份证国徽面  2：营业执照
			 */
			String[] picLocalPath = new String[]{info.getIdentityPic(),info.getIdentityPic2(),info.getLicensePic()};
			for (int i = 0; i < picViews.length; i++) {
				if(!TextUtils.isEmpty(picLocalPath[i])){
					picViews[i].setVisibility(View.VISIBLE);
					picHintViews[i].setVisibility(View.GONE);
					if(useLocalBitmap){
						File imgFile =  new File(picLocalPath[i]);
						Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
						picViews[i].setImageBitmap(bitmap);
					}else{
						ImageLoader.getInstance().displayImage(picLocalPath[i],picViews[i],displayOptions);
					}
				}else{
					picViews[i].setVisibility(View.GONE);
					picHintViews[i].setVisibility(View.VISIBLE);
				}
			}
		
		}
		
	}
	/**
	 * Maps both null and an empty string to "", so setText and setSelection always get a non-null
	 * value.
	 */
	private String emptyIfNull(String arg){
		if(TextUtils.isEmpty(arg)){
			return "";
		}
		return arg;
	}
	/**
	 * 判断企业认证信息是否填写完整
	 * @return 填写完整返回true
	 */
	private boolean validateInput(){
		// Checks run in order and stop at the first failure, which shows its toast. The name limit
		// counts untrimmed length (over 32 fails) and the legal person limit is 20. The ID
		// number's trimmed length must be 15 or 18, so 17 characters fail.
		boolean validate = false;
		if(TextUtils.isEmpty(companyNameEdit.getText().toString().trim())){
			ToastUtils.toastShow(context, "请输入您的企业名称");
		}else if(companyNameEdit.getText().toString().trim()!=null && companyNameEdit.getText().toString().length() > 32){
			ToastUtils.toastShow(context, "企业名称长度不能超过32位");
		}else if(TextUtils.isEmpty(legalPersonEdit.getText().toString().trim())){
			ToastUtils.toastShow(context, "请输入企业法人姓名");
		}else if(legalPersonEdit.getText().toString().trim()!=null && legalPersonEdit.getText().toString().length() > 20){
			ToastUtils.toastShow(context, "法人名称不能超过20位");
		}else if(TextUtils.isEmpty(identityNumberEdit.getText().toString().trim())){
			ToastUtils.toastShow(context, "请输入法人身份证号");
		}else if(identityNumberEdit.getText().toString().trim()!=null && (identityNumberEdit.getText().toString().trim().length()!=18 && identityNumberEdit.getText().toString().trim().length()!=15)){
			ToastUtils.toastShow(context, "身份证号格式不正确");
		}else if(companyImg.getDrawable()==null || companyImg.getVisibility() == View.GONE){
			ToastUtils.toastShow(context, "请上传法人身份证个人信息页");
		}else if(companyImg1.getDrawable()==null || companyImg1.getVisibility() == View.GONE){
			ToastUtils.toastShow(context, "请上传法人身份证国徽页");
		}else if(companyImg2.getDrawable()==null || companyImg2.getVisibility() == View.GONE){
			ToastUtils.toastShow(context, "请上传您企业的营业执照");
		}else{
			validate = true;
		}
		return validate;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The dialog opened by loadAuthInfo or submitAuthInfo is closed for every reply, before
		// the reply is checked.
		closeDialog();
		ApiResponse result = (ApiResponse)msg.obj;
		if(result == null){
			ToastUtils.toastShow(context, "服务器返回数据异常");
			return ;
		}
		switch(msg.what){
		case 3116:
			authInfo = (CompAuthInfo) result.getData();
			if(authInfo!=null){
				// authStatus 2 shows the failure reason from authDescribe.
				if(authInfo.getAuthStatus() == 2){
					authFailLayout.setVisibility(View.VISIBLE);
					authFailText.setText(authInfo.getAuthDescribe());
				}else{
					authFailLayout.setVisibility(View.GONE);
				}
				fillForm(authInfo,1);//优先从服务器上取得的数据为准
			}else{
				// The draft is used only when the server returned no record.
				if(!TextUtils.isEmpty(cachedAuthJson)){
					savedInfo = JsonUtils.fromJson(cachedAuthJson, CompAuthInfo.class);
					if(savedInfo != null){
						useLocalBitmap = true;
						fillForm(savedInfo,2);//如果从服务器上没有取到数据，从本地加载草稿
					}
				}
			}
			break;
		case 3117:
			// Status 1 means success: auth_state is set to 2, and outside edit mode the store
			// details screen opens before this one finishes.
			if(result.getStatus() == 1){
				ToastUtils.toastShow(context, "保存信息成功");
				AppPreferences.setIntValue(this, "auth_state", 2);
				if(!editMode){
					startClass(R.string.StoreDetailInfoActivity, null);
				}
				finish();
			}else{
				ToastUtils.toastShow(context, "保存企业认证信息失败"+ result.getErrorMsg());
			}
			break;
		}
	}
	/**
	 * The text values come from the edit fields at call time, not from info; only the three
	 * pictures come from info, which by now hold upload URLs or the values already there.
	 */
	private void submitAuthInfo(CompAuthInfo info){
		showDialog();
		ApiClient.getInstance(context).saveCompAuthData(3117,
                companyNameEdit.getText().toString(),legalPersonEdit.getText().toString(),identityNumberEdit.getText().toString(), info.getIdentityPic() , info.getIdentityPic2(), info.getLicensePic(), 
				AppPreferences.getToken(this),handler);
	}
	/**
	 * The reply comes back to handleMessage with what 3116.
	 */
	private void loadAuthInfo() {
		showDialog();
		ApiClient.getInstance(context).getCompAuthInfo(3116, AppPreferences.getToken(this),handler);
	}
}
