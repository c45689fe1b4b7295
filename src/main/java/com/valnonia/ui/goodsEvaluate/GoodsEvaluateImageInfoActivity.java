/*
 * Displays one goods review on its own screen. The review arrives as JSON in the evaluate_info URL
 * parameter and is parsed into GoodsEvaluateInfo. fillData then copies the buyer name, SKU label,
 * text, star rating, formatted time and avatar into the views. The review's comma-separated image
 * URLs feed a ConvenientBanner, and each page change retitles the screen with the position, such
 * as 2/5.
 */
package com.valnonia.ui.goodsEvaluate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.component.banner.ConvenientBanner;
import com.valnonia.component.banner.BannerPageAdapter;
import com.valnonia.core.bean.AnyItem;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateInfo;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsEvaluateImageInfoActivity extends AbstractFragmentActivity implements ConvenientBanner.OnPageChangeCallBack {
	private GoodsEvaluateInfo evaluateInfo;
	private ImageView personImage;
	private TextView personName;
	private TextView contentText;
	private TextView evaluateTime;
	private TextView evaluateText;
	private LinearLayout evaluateImages;
	private LinearLayout evaluateLayout;
	private LinearLayout evaluateTextLayout;
	private LinearLayout contentLayout;
	private RatingBar ratingBar;
	private TextView goodsLabel;
	private int imageId ;
	private ConvenientBanner banner;
	/**
	 * Banner items built from the review's image URLs; changeIndex uses its size as the page
	 * total.
	 */
	private List<AnyItem> imageList;
	/**
	 * Image options built from R.drawable.zu_default, used when loading the avatar.
	 */
	private DisplayImageOptions displayOptions = ImageLoaderHelper.getOptions(R.drawable.zu_default);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
		setContentView(R.layout.activity_evaluation_goodsimage_scan);
		initTitleBarWithTitle("图片浏览");

		readUrlParams();
		initViews();
		fillData();
	}

	/** 初始化参数 */
	private void readUrlParams() {
		HashMap<String,String> maps= getUrlParam();
		if(maps!=null){
			if(maps.containsKey("image_id")){
				// imageId stays 0 when image_id is absent.
				imageId = Integer.valueOf(maps.get("image_id"));
			}
			
			if(maps.containsKey("evaluate_info")){
				String evaluateJson=maps.get("evaluate_info");
				// evaluateInfo stays null when evaluate_info is absent.
				evaluateInfo = JsonUtils.fromJson(evaluateJson, GoodsEvaluateInfo.class);
			}
			
		}
	}
	/** 初始化控件 */
	private void initViews() {
		banner = (ConvenientBanner)findViewById(R.id.banner);
		banner.setPageChangeCallBack(this);
		
		evaluateLayout=(LinearLayout)findViewById(R.id.evaluate_layout);
		
		evaluateTextLayout=(LinearLayout)findViewById(R.id.evaluate_text_layout);
		
		personImage=(ImageView)findViewById(R.id.evaluate_person_image);
		
		personName=(TextView)findViewById(R.id.person_name);
		
		contentLayout=(LinearLayout)findViewById(R.id.evaluate_content_layout);
		
		contentText=(TextView)findViewById(R.id.evaluate_content);
		
		evaluateImages=(LinearLayout)findViewById(R.id.evaluate_images);
		
		evaluateTime=(TextView)findViewById(R.id.evaluate_time);
		
		evaluateText=(TextView)findViewById(R.id.evaluate_text);
		
		goodsLabel=(TextView)findViewById(R.id.goods_label);
		
		ratingBar=(RatingBar)findViewById(R.id.evaluate_ratingbar);
	}

	private void fillData() {
		// Needs evaluateInfo from the evaluate_info parameter and the views found in
		// initViews.
		personName.setText(evaluateInfo.getBuyName());

		goodsLabel.setText(evaluateInfo.getAttributeValueSku());
		
		contentText.setText(evaluateInfo.getContent());

		// The star count is converted to a float for the RatingBar, so 4 stars becomes a rating of
		// 4.0.
		ratingBar.setRating(Float.valueOf(evaluateInfo.getStarNum()));

		// Formats the review time as year.month.day hour:minute using the given pattern.
		evaluateTime.setText(DateUtils.covertDateToString(evaluateInfo.getAppraiseTime(), "yyyy.MM.dd HH:mm"));

		ImageLoader.getInstance().displayImage(evaluateInfo.getAvatarUrl(),personImage ,displayOptions);
		if(evaluateInfo.getAppraiseImgUrlList()!=null){
			evaluateImages.setVisibility(View.VISIBLE);
			// Splitting on commas gives one banner page per URL: "a.jpg,b.jpg" yields two pages,
			// and a string without a comma yields one.
			String[] Urls =evaluateInfo.getAppraiseImgUrlList().split(",");
			imageList = new ArrayList<AnyItem>();
			for (int i = 0; i < Urls.length; i++) {
				AnyItem image = new AnyItem(Urls[i]);
				imageList.add(image);
			}
			// Each page gets a fresh ImageView scaled with FIT_CENTER, so the whole image shows
			// without cropping.
			banner.setCustomImageViewPages(imageList, null, new BannerPageAdapter.ImageViewCreator() {
						@Override
						public ImageView onCreateImageView() {
							ImageView iv = new ImageView(GoodsEvaluateImageInfoActivity.this);
							iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
							return iv;
						}
					}, R.drawable.cp_bg);			
		}
		evaluateImages.setVisibility(View.GONE);
		evaluateText.setVisibility(View.GONE);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void changeIndex(int arg0) {
		// Page indexes start at 0, so index 1 of 5 images shows 2/5. imageList is only set when
		// the review had image URLs.
		initTitleBarWithTitle((arg0+1)+"/"+imageList.size());
	}

}
