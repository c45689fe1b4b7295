/*
 * Shows a stall's introduction and lets a logged-in user add the stall to or remove it from
 * favourites. onCreate binds the views, then initData reads the stall id and wires the click
 * handlers, then loadData requests the stall info. handleMessage treats what code 3001 as the info
 * response, which also sets the collected flag. It treats 3003 as the result of a favourite
 * change, which flips that flag on success. Back navigation posts an EventBus event with code
 * 3002.
 */
package com.valnonia.ui.home.market;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.application.ValnoniaApplication;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.StallInfos;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 商铺介绍界面
 * @tips 此界面有显示和直接收藏的功能
 */
public class MainStoreInfoActivity extends AbstractFragmentActivity implements View.OnClickListener{

	/**
	 * Sent as "0" or "1" with the favourite request; onClick picks one of the two from the
	 * collected flag.
	 */
	private static final int COLLECT_CANCEL = 0;//删除商品收藏

	private static final int COLLECT_ADD = 1;//添加商品收藏

	//上下文本身
	private Context context;

	//档口图片
	private ImageView infoImage;

	private TextView infoName;

	private TextView infoAddress;

	private TextView storeNameText;

	//档口背景图
	private ImageView storeBgImage;

	//档口介绍
	private StallInfos storeInfo;

	//收藏checkbox
	private CheckBox collectCheckBox;

	private TextView collectText;

	private LinearLayout collectLayout;

	private LinearLayout storeBgLayout;
	//是否已经收藏
	private boolean collected = false; 

	private String stallId;

	private DisplayImageOptions logoOptions;
	private DisplayImageOptions bgOptions;

	private LinearLayout phoneLayout;
	private LinearLayout personAuthLayout;
	private TextView personAuthText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.nv_store_info);
		initTitleBarWithTitle("档口介绍");
		this.context = this;
		//view定位
		bindViews();
		//设置内容，数据有变化的不用在这里设置
		initData();
		//数据加载
		loadData();

	}

	@Override
	public void onLeftButtonClick() {
		super.onLeftButtonClick();
		// The event carries a null object and code 3002, delivered to whatever subscribers are
		// registered on the default bus.
		EventBus.getDefault().post(new EventBusObject(null, 3002));
	}

	/**
	 * 初始化view的位置
	 */
	private void bindViews(){
		collectLayout = (LinearLayout)findViewById(R.id.store_collect_ll);
		infoImage = (ImageView)findViewById(R.id.info_image);
		storeBgImage = (ImageView)findViewById(R.id.store_info_bg);
		storeNameText = (TextView)findViewById(R.id.info_store_name);
		storeBgLayout = (LinearLayout)findViewById(R.id.store_bg);
		collectCheckBox = (CheckBox)findViewById(R.id.store_collect);
		// The checkbox only mirrors the state; taps are handled by collectLayout.
		collectCheckBox.setEnabled(false);
		collectText = (TextView)findViewById(R.id.store_collect_text);
		infoName = (TextView)findViewById(R.id.info_name);
		infoAddress = (TextView)findViewById(R.id.info_address);
		//手机
		phoneLayout = (LinearLayout) findViewById(R.id.dail_phonenum);
		//个人认证
		personAuthLayout = (LinearLayout) findViewById(R.id.ll_personauth);
		personAuthText = (TextView)findViewById(R.id.tv_personauth);
	}

	/**
	 * 设置内容，数据有变化的不用在这里设置
	 */
	private void initData(){
		//Loading picture
		logoOptions = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
		//档口介绍大背景
		bgOptions = ImageLoaderHelper.getOptions(R.drawable.store_bg);
		//收藏点击事件
		collectLayout.setOnClickListener(this);
		//获取传进来的STALLID
		HashMap<String, String> map = getUrlParam();
		// "stallsId" is checked before "stallId". A missing, empty or "null" id shows an error
		// toast and returns before the phone click is wired, yet loadData still runs afterwards
		// with that id.
		if(map.containsKey("stallsId")){
			stallId = map.get("stallsId");
			//获取不到stallId，toast报错
			if(TextUtils.isEmpty(stallId) || stallId.equals("null")){
				ToastUtils.toastShow(context, getResources()
						.getString(R.string.store_error2));
				return;
			}
		}else if(map.containsKey("stallId")){
			stallId = map.get("stallId");
			//获取不到stallId，toast报错
			if(TextUtils.isEmpty(stallId) || stallId.equals("null")){
				ToastUtils.toastShow(context, getResources()
						.getString(R.string.store_error2));
				return;
			}
		}else{
			ToastUtils.toastShow(context, getResources()
					.getString(R.string.store_error2));
			return;
		}

		phoneLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HashMap<String, String> extraMap = new HashMap<>();
				// The license-code page receives the stall id under the STORE_ID key.
				extraMap.put(ActivityExtraKey.STORE_ID.toString(), stallId);
				startClass(R.string.LicenseInputCodeActivity, extraMap);
			}
		});

	}

	/**
	 * 加载数据
	 */
	private void loadData(){
		//请求介绍
		requestStoreInfo();
	}

	/**
	 * 请求收藏或取消收藏
	 */
	private void requestCollect(int collect){
		// A user who is not logged in is sent to the login page, and no request is made.
		if(!ValnoniaApplication.getInstance().isLogined()){
			startClass(R.string.UserLoginActivity, null);
		}else{
			showDialog();
			ApiClient.getInstance(context)
			.setStoreCollect(handler, stallId, AppPreferences.getToken(this), String.valueOf(collect));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 收藏
		case R.id.store_collect_ll:
			// Example: with collected true, COLLECT_CANCEL ("0") is sent, and after a status 1
			// reply handleMessage flips collected to false.
			if(collected){
				requestCollect(COLLECT_CANCEL);
			}else{
				requestCollect(COLLECT_ADD);
			}
			break;

		default:
			break;
		}

	}



	/**
	 * 请求接口
	 */
	private void requestStoreInfo() {
		showDialog();
		String tokenString = AppPreferences.getToken(this);
		ApiClient.getInstance(context).getStoreInfo(handler, tokenString, stallId);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Every message closes the dialog, whichever of the two requests showed it.
		closeDialog();
		ApiResponse response = (ApiResponse) msg.obj;    
		switch (msg.what) {
		case 3001:
			//请求档口介绍
			storeInfo = (StallInfos)response.getData();
			// A null payload leaves the current display as it was.
			if(storeInfo != null){
				showStoreInfo(storeInfo);
			}
			break;
		case 3003:
            if (response.getStatus() == 1) {
                // The flag is flipped locally rather than read back, which matches the request
                // because onClick always sends the opposite of the current state.
                collected = !collected;
                updateCollectUi(collected);
                if(collected)
                {
                	ToastUtils.toastShow(context, "收藏成功", R.drawable.tip_success_xhdip);
                }
                else {
					ToastUtils.toastShow(context, "取消收藏成功", R.drawable.tip_success_xhdip);
				}
            }
            else {
				// On any other status the flag and the UI stay as they were, and the server's
				// error message is shown.
				ToastUtils.toastShow(context, response.getErrorMsg(), R.drawable.tip_wrong_xhdip);
			}
			break;

		default:
			break;
		}

	}

	/**
	 * 显示数据，但是收藏情况不显示
	 */
	private void showStoreInfo(StallInfos storeInfo){

		//显示图片
		ImageLoader.getInstance().displayImage(ImageUrlUtils.addImageSize(storeInfo.getImgUrl(), 140), infoImage, logoOptions);

		// A null value and the literal string "null" both fall back to a dash placeholder.
		if(storeInfo.getAddress() != null && !storeInfo.getAddress().equals("null")){
			infoAddress.setText(storeInfo.getAddress());
		}else{
			infoAddress.setText("－－");
		}

		if(storeInfo.getMainBusiness() != null && !storeInfo.getMainBusiness().equals("null")){
			infoName.setText(storeInfo.getMainBusiness());
		}else{
			infoName.setText("－－");
		}
		//档口名称
		storeNameText.setText(storeInfo.getStallName());

		//获取收藏状态
		if(storeInfo.getCollectStatus() == 1){
			collected = true;
		}else{
			collected = false;
		}

		// Stalls whose isCompany is not 1 hide the phone row and show the personal certification
		// time; company stalls show the phone row instead.
		if (storeInfo.getIsCompany() != 1) {
			findViewById(R.id.dail_phonenum).setVisibility(View.GONE);
			personAuthLayout.setVisibility(View.VISIBLE);
			personAuthText.setText("个人认证：      " + storeInfo.getCertificationTime());
		} else {
			personAuthLayout.setVisibility(View.GONE);
			findViewById(R.id.dail_phonenum).setVisibility(View.VISIBLE);
		}

		updateCollectUi(collected);
	}

	/**
	 * 更新收藏情况的UI
	 */
	private void updateCollectUi(boolean collected){
		// Sets the checkbox, the text colour and the label together, so all three follow the value
		// passed in.
		if(!collected){
			collectCheckBox.setChecked(false);
			collectText.setTextColor(getResources().getColor(R.color.color_store_text1));
			collectText.setText(getResources().getString(R.string.store_uncollected));
		}else{
			collectText.setTextColor(getResources().getColor(R.color.store_yellow));
			collectText.setText(getResources().getString(R.string.store_collected));
			collectCheckBox.setChecked(true);
		}
	}
}
