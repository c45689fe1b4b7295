/*
 * Lets a seller answer an inquiry with a price quote and up to MAX_COUNT pictures. initData reads
 * the inquiryId URL parameter and fetches the inquiry detail, which fills the product header.
 * Pictures come from the camera or a picker and are recompressed into ROOTDIR. Each is recorded in
 * mPicPaths (the grid's data) and in mPicRealPathAndUrls (grid entry to file path). On submit,
 * commitPic validates the form, uploads any local pictures as a multipart post, and createInquiry
 * sends the returned URLs with the form values; onDataSuccess routes the replies by request codes
 * 1001011 and 10083.
 */
package com.valnonia.my;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.reflect.TypeToken;
import io.fabric.sdk.android.Fabric;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.http.help.HttpImageResultCallback;
import com.valnonia.http.help.HttpMultipartPost;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.http.help.MsgBean;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.my.adapter.AddPicAdapter;
import com.valnonia.core.bean.InquiryDetail;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.utils.BitmapCompressUtils;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.DialogUtils;
import com.valnonia.utils.FileUtil;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.component.dialog.ActionSheet;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.widget.ShowBigImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BusinessQuoteNew extends AbstractFragmentActivity implements AdapterView.OnItemClickListener ,View.OnClickListener{

	
	/**
	 * Shares the mPicPaths list; changeDataUi is called after each add and delete so the grid
	 * redraws from it.
	 */
	private AddPicAdapter mAdapter;
	private MyGridView myGridView;
	private TextView mproductName;
	private TextView mproductAttributes;
	private TextView mproductNumber;
	private TextView mproductTime;
	private ImageView produciv;
	private EditText mproductdec;
	private EditText mproductRemark;
	private EditText mprepareTime;
	private EditText mtotalMoney;
	private EditText mprice;
	private TextView unit;
	private TextView numberunit;
	private List<String> mPicPaths;//上传的图片本地path路径
	/**
	 * Raw map from the URI string shown in the grid to the compressed file's filesystem path; its
	 * values are exactly the files commitPic uploads.
	 */
	private HashMap mPicRealPathAndUrls = new HashMap();//上传的图片本地path路径和url对应map集合
	/**
	 * Also the number of picture slots sent with a quote: createInquiry pads the URL list with
	 * empty strings up to this count.
	 */
	public static final int MAX_COUNT = 3;//最多上传三个图片
	/**
	 * Form values captured by commitPic and read later by createInquiry, which may run only after
	 * the asynchronous upload; prodec and paretime keep their previous value when their field is
	 * blank.
	 */
	private String mtotalM;
	private String mtotalP;
	private String prodec;
	private String propare;
	private String paretime;
	private String inquiryId;
	private InquiryDetail detail;
	private HttpUtilsHelp help;
	private ImageView ishowAduit;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.businessquotenew_activity_layout);
		initActionBar(getString(R.string.business_quotenew));
		initview();
		// initview must run first, because the detail request in initData goes through help, which
		// initview creates.
		initData();
	}

	private void initData() {
		HashMap<String, String> params = getUrlParam();
		// Without an inquiryId no detail is requested, so the header stays empty and the preview
		// taps in onClick do nothing.
		if(params != null && params.containsKey("inquiryId")){			
			inquiryId = params.get("inquiryId");		
			reqInquiryDetailByInquiry(inquiryId);
		}
	}
	
	
	private void reqInquiryDetailByInquiry(String inquiryId) {
   // The progress dialog opened here is closed in onDataSuccess or onDataFail, and code 1001011
   // routes the reply to onGetDecSucess.
   if(!isNeedLogin()){
	   String token = UserHelper.user.getToken();
			showDialog();
			 help.queryInquiryDetail(token, inquiryId, new DataRequestCallBack(1001011));
   }
	}
	
	private void initview() {
		myGridView = (MyGridView) findViewById(R.id.mbusiness_pic);
		help = new HttpUtilsHelp(this);
		mproductName = (TextView) findViewById(R.id.enquirytv_productname);
		mproductAttributes = (TextView) findViewById(R.id.enquirytv_attributes);
		mproductNumber = (TextView) findViewById(R.id.enquirytv_number);
		mproductTime = (TextView) findViewById(R.id.enquirytv_time);
		produciv = (ImageView) findViewById(R.id.enquiryiv_producticon);
		mtotalMoney = (EditText) findViewById(R.id.mtotalmoney);
		mprice = (EditText) findViewById(R.id.mprice);
		unit = (TextView) findViewById(R.id.tv_unit);
		numberunit = (TextView) findViewById(R.id.inquiry_numberunit);
		mproductdec = (EditText) findViewById(R.id.mproductdec);
		mproductRemark = (EditText) findViewById(R.id.mproductremark);
		mprepareTime = (EditText) findViewById(R.id.mprepareTime);
		TextView mproductCommit = (TextView) findViewById(R.id.business_commit);
		View mshowdec = findViewById(R.id.mshow_dec);
		ishowAduit = (ImageView) findViewById(R.id.isshowAudit);
		produciv.setOnClickListener(this);
		mproductCommit.setOnClickListener(this);
		mshowdec.setOnClickListener(this);

		// Starts empty; onItemClick treats the last grid position as the add-picture cell.
		mPicPaths = new ArrayList<>();
		mAdapter =new AddPicAdapter(this, mPicPaths, true);
		myGridView.setAdapter(mAdapter);
		myGridView.setOnItemClickListener(this);
	}

	/**
     * 删除图片
     * @param position
     */
	public void delPic(int position){
		// Removes both the grid entry and its upload path, so a deleted picture is neither shown
		// nor uploaded; position must be a valid index into mPicPaths.
		if(mPicPaths != null){
			String mPicpath = mPicPaths.get(position);
			mPicPaths.remove(position);
			if(mPicRealPathAndUrls.get(mPicpath)!=null){
				mPicRealPathAndUrls.remove(mPicpath);
			}
		}
		mAdapter.changeDataUi(mPicPaths);
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		// The photo sheet opens only while fewer than MAX_COUNT pictures are held and the last
		// cell is tapped; with three pictures no tap opens it.
		if ((mPicPaths == null || mPicPaths.size() < MAX_COUNT) && pos == mAdapter.getCount()-1) {
			DialogUtils.showPhotoDialog(this, mActionSheetListener);
		}
	}
	
	/**
	 * Request codes that onActivityResult uses to tell a camera shot from an album pick.
	 */
	private final int CAMERA_WITH_DATA = 1001; 
	private final int PHOTO_PICKED_WITH_DATA = 1002; // 从相册选择
	/**
	 * Camera output target; it is saved and restored with the instance state so onActivityResult
	 * can still find the shot if the activity is recreated while the camera is open.
	 */
	private Uri imageUri;
	/**上传的图片压缩后保存的本地目录**/
	private final String ROOTDIR = Environment.getExternalStorageDirectory()+"/valnonia/Compress/";
	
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
		// Cancelled results are ignored. The camera writes to imageUri, so its returned Intent is
		// not read; both branches swap the URI for the compressed copy before adding it.
		if(resultCode == Activity.RESULT_OK){
			switch (requestCode) {
			case CAMERA_WITH_DATA:
				imageUri = compressFile(imageUri);
				addPic(imageUri.toString(),imageUri);
				break;
			case PHOTO_PICKED_WITH_DATA :
				// The picker returns the chosen content URI in the Intent's data; a null URI adds
				// nothing.
				Uri pickedUri =  data.getData();
				if(pickedUri != null){
					pickedUri = compressFile(pickedUri);
					addPic(pickedUri.toString(),pickedUri);
				}
				break;
			}
		}
	}
	
	/**
	 * Resolves the URI to a filesystem path, writes a compressed copy under ROOTDIR with the same
	 * file name, and returns a file URI for that copy; e.g. a source named a.jpg becomes ROOTDIR +
	 * "a.jpg", so two sources with the same name share one copy path.
	 */
	private Uri compressFile(Uri uri) {
		String mPath = ImageUtils.getPath(this, uri);
		File mFile = new File(mPath);
		String filename = mFile.getName();
		File mFileLocal = new File(ROOTDIR);
		// mkdirs also creates the missing parent folders of ROOTDIR.
		if(!mFileLocal.exists()){
			mFileLocal.mkdirs();
		}
		//压缩后保存在本地路径
		String mLocalPath = ROOTDIR+filename;
		BitmapCompressUtils.getCompressBitmapLocal(mPath, mLocalPath);
		return Uri.fromFile(new File(mLocalPath));
	}

	private void addPic(String path,Uri uri){
		// Both collections are recreated if onDestroy has already set them to null.
		if(mPicPaths == null){
			mPicPaths = new ArrayList<>();
		}
		if(mPicRealPathAndUrls == null){
			mPicRealPathAndUrls = new HashMap();
		}
		mPicPaths.add(path);
		// The map value is resolved from the compressed file URI, so it is the copy under ROOTDIR,
		// not the original picture.
		mPicRealPathAndUrls.put(path, ImageUtils.getPath(this, uri));
		mAdapter.changeDataUi(mPicPaths);
	}
	
	/**
	 * Index 0 starts the camera and 1 the album picker; any other index does nothing.
	 */
	ActionSheet.ActionSheetListener mActionSheetListener = new ActionSheet.ActionSheetListener() {

		@Override
		public void onOtherButtonClick(ActionSheet actionSheet, int index) {
			switch (index) {
			case 0:// 拍照
				try {
					Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// The URI is stored before launch because onActivityResult reads imageUri
					// rather than the result Intent.
					imageUri = Uri.fromFile(FileUtil.TackPicFilePath());
					intent1.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
					intent1.putExtra("android.intent.extra.screenOrientation",0);
					startActivityForResult(intent1, CAMERA_WITH_DATA);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				break;
			case 1:// 选择相册
				Intent intent2 = new Intent();
				intent2.setType("image/*");
				intent2.setAction(Intent.ACTION_GET_CONTENT);
				Intent wrapperIntent = Intent.createChooser(intent2, "选择图片");
				startActivityForResult(wrapperIntent, PHOTO_PICKED_WITH_DATA);
				break;
			}
		}

		@Override
		public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
			
		}
	};
	
	/**
	 * Checks fields in order and stops at the first failure with a toast: total price, unit price,
	 * contact (required), then lead time if given; the description is optional.
	 */
	private void commitPic (){
		
		mtotalM = mtotalMoney.getText().toString();
		mtotalP = mprice.getText().toString();
		if (TextUtils.isEmpty(mtotalM)) {
			ToastUtils.toastShow(BusinessQuoteNew.this, "请输入总价") ;
			return;
		} 
		else if (!CommonUtils.isMoneyNO(mtotalM)) {
			ToastUtils.toastShow(BusinessQuoteNew.this, "请输入正确的总价") ;
			return;
		} 
		else if (Double.parseDouble(mtotalM) > 1000000000) {
			ToastUtils.toastShow(BusinessQuoteNew.this, "最大金额不能超过10亿") ;
			return;
		} 
		//0.01-9.99的时候可以输入0.01或者9.99
		else if (mtotalM.startsWith("0")) {
			// A value starting with 0 must have a dot as its second character, so 0.01 passes and
			// 012 is refused.
			if (!mtotalM.substring(1, 2).equals(".")) {
				ToastUtils.toastShow(BusinessQuoteNew.this, "请输入正确的总价格式") ;
				return;
			}
		}
		if (TextUtils.isEmpty(mtotalP)) {
			ToastUtils.toastShow(BusinessQuoteNew.this, "请输入单价") ;
			return;
		} 
		else if (!CommonUtils.isMoneyNO(mtotalP)) {
			ToastUtils.toastShow(BusinessQuoteNew.this, "请输入正确的单价") ;
			return;
		} 
		else if (Double.parseDouble(mtotalP)>1000000000) {
			ToastUtils.toastShow(BusinessQuoteNew.this, "最大金额不能超过10亿") ;
			return;
		} 
		else if (mtotalP.startsWith("0")) {
			if (!mtotalP.substring(1, 2).equals(".")) {
				ToastUtils.toastShow(BusinessQuoteNew.this, "请输入正确的单价格式") ;
				return;
			}
		}
		if (mproductdec.getText().toString().trim().length()!=0) {
			prodec = mproductdec.getText().toString();
		}
		if (TextUtils.isEmpty(mproductRemark.getText().toString().trim())) {
			ToastUtils.toastShow(BusinessQuoteNew.this, "请输入联系方式");
			return;	
		}else {
			propare = mproductRemark.getText().toString();
		}
		if (mprepareTime.getText().toString().trim().length()!=0) {
			paretime = mprepareTime.getText().toString();
			// The lead time is optional, but a non-blank value must pass CommonUtils.isNumber.
			if (!CommonUtils.isNumber(paretime)) {
				ToastUtils.toastShow(BusinessQuoteNew.this, "请输入正确的备货周期");
				return;
			}
		}
		// The dialog stays open across both the upload and the quote request; the upload callback
		// closes it on failure, otherwise onDataSuccess or onDataFail does.
		showDialog();//开始上传等待,显示进度条
		
		// Only the map values are uploaded, in HashMap iteration order, which need not match the
		// grid order.
		if (mPicRealPathAndUrls != null && mPicRealPathAndUrls.size() > 0) {
			List<String> mPicRealPaths = new ArrayList<>();
			final Set keys = mPicRealPathAndUrls.keySet();
			for (Iterator iter = keys.iterator(); iter.hasNext();) {  
				Object key = iter.next(); 
				String mPic = (String) mPicRealPathAndUrls.get(key);
				mPicRealPaths.add(mPic);
				}  
			Map<String, String> params = new HashMap<String, String>();
			 // The upload carries the user token plus the service factory's system parameters.
			 params.put("token", UserHelper.user.getToken());//"token"是固定参数
			params.putAll(ValnoniaServiceFactory.getInstance(this).getNewSystemParams());
			 HttpMultipartPost httpMultipartPost = new HttpMultipartPost(BusinessQuoteNew.this,
			 mPicRealPaths, params, new HttpImageResultCallback() {
				@Override
				public void callBack(String response) {//返回response
					
					ArrayList<String> picUrls = null;
					if (response != null && response.trim().length() > 0) {
						MsgBean<ArrayList<String>> mDataBean = JsonUtils.fromJson(
								response, new TypeToken<MsgBean<ArrayList<String>>>() {
								});
						if (mDataBean != null) {
							picUrls = mDataBean.getData();
						}
					}
					// An empty or unparsable upload response stops the submit with a message, so
					// the quote is never sent without the new pictures.
					if (picUrls == null) {
						closeDialog();
						ToastUtils.toastShow(BusinessQuoteNew.this, "图片上传失败");
						return;
					}
					createInquiry(picUrls);
				}
			 });
			 httpMultipartPost.execute();
		}else {
			// With no local pictures the quote is sent straight away, with no upload.
			createInquiry(null);
		}
	}


	private void createInquiry(ArrayList<String> mUrls) {
	
		if(!isNeedLogin()){
				ArrayList<String> mPics = new ArrayList<>();
				for (int i = 0; i < mAdapter.getContentSize(); i++) {
					String mPic = mAdapter.getItem(i);
					if (mPic.startsWith("http://")) {
						// indexOf finds the marker and adding the marker length without its slash
						// keeps the leading slash, so the stored value is a path such as
						// "/a/b.jpg".
						int indexOf = mPic.indexOf("valnonia.com/")+"valnonia.com".length();	
						mPic = mPic.substring(indexOf);
						mPics.add(mPic);
					}
				}	
		
					
				if (mUrls == null) {
					mUrls = new ArrayList<>();
				}
				for (int i = 0; i < mPics.size(); i++) {
					mUrls.add(mPics.get(i));
				}
				// e.g. one uploaded URL gives [url, "", ""]; a list already holding three or more
				// entries gets no padding.
				for (int i = mUrls.size(); i < MAX_COUNT; i++) {//不足三个时补空字符串
					mUrls.add("");
				}	
				// Code 10083 makes onDataSuccess open the inquiry list and close this screen.
				help.commintQuote(UserHelper.user.getToken(), inquiryId, mtotalM, mtotalP, mUrls, prodec, propare, paretime, new DataRequestCallBack(10083));
		}
	}


	@Override
	protected void onDataFail(int paramInt) {
		super.onDataFail(paramInt);
		closeDialog();
	}
	
	@Override
	protected void onDataSuccess(int paramInt, Object paramObject1, String paramObject2) {
		super.onDataSuccess(paramInt, paramObject1, paramObject2);
		closeDialog();
		switch (paramInt) {
		case 1001011:
			onGetDecSucess(paramObject2);
			break;	
		}
		if (paramInt == 10083) {
			closeDialog();
			startClass(getResources().getString(R.string.MyInquiryActivity),null);
			finish();
		}
	}
	
	

	/**
	 * detail is kept for the image preview and description dialog in onClick, which do nothing
	 * until it is set.
	 */
	private void onGetDecSucess(String paramObject2) {
		MsgBean<InquiryDetail> bean = JsonUtils.fromJson(paramObject2, new TypeToken<MsgBean<InquiryDetail>>(){});
		if(bean != null) {
			 detail = bean.getData();
			if(detail != null) {
				showDetail(detail);
			}
		}
		
	}
	private void showDetail(InquiryDetail detail2) {
		mproductName.setText(detail2.getProductName());
		mproductAttributes.setText(detail2.getProductDesc());
		mproductNumber.setText(detail2.getProductCount());
		// Remaining days containing a dot are parsed as a float, others as an int; zero or
		// negative values show "0", so "-2" shows 0 and "3.5" shows 3.5, while an empty value
		// leaves the text unchanged.
		if (!TextUtils.isEmpty(detail2.getRemDays())) {
			if (detail2.getRemDays().contains(".")) {
				float day = Float.parseFloat(detail2.getRemDays());
				if (day > 0) {
					mproductTime.setText(detail2.getRemDays());
				}else {
					mproductTime.setText("0");
				}
			}else {
				int day = Integer.parseInt(detail2.getRemDays());
				if (day > 0) {
					mproductTime.setText(detail2.getRemDays());
				}else {
					mproductTime.setText("0");
				}
			}
		}
		numberunit.setText(detail2.getUnit());
		// The audit icon is shown only for status "1" and is never hidden again here.
		if ("1".equals(detail2.getApplyStatus())) {
			ishowAduit.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(detail2.getUnit())) {
			// e.g. a unit of kg makes the price label read 元/kg.
			unit.setText("元/"+detail2.getUnit());
		}
		DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
		ImageLoader.getInstance().displayImage(detail2.getProductImageUrl1(), produciv, options);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mPicPaths = null;
		mPicRealPathAndUrls = null;
		//压缩后保存在本地的图片,activity销毁时删除
		File mFileLocal = new File(ROOTDIR);
		File[] files = null;
		if(mFileLocal != null && (files=mFileLocal.listFiles())!=null){
			for (File file : files) {
				file.delete();
			}
		}
		ShowInquiryDecDialog.realse();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.business_commit:
			commitPic();
			break;
		case R.id.enquiryiv_producticon:
			// Both preview taps need the fetched detail and are ignored until onGetDecSucess has
			// set it.
			if (detail != null) {
				ShowBigImage.show(BusinessQuoteNew.this, produciv, detail.getProductImageUrl1());
			}
			break;
		case R.id.mshow_dec:
			if (detail != null) {
				ShowInquiryDecDialog.showInquiryDec(BusinessQuoteNew.this, detail);
			}
			break;

		default:
			break;
		}
		
	}
}
