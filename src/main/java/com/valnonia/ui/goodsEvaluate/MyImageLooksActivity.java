/*
 * Shows the images of one received comment in a full-screen banner. The comment arrives as JSON
 * under look_iamges and the starting page under image_pos. showImages splits the comment's
 * comma-separated picture URLs into banner items and jumps to the start page, and each page change
 * retitles the screen as position over total.
 */
package com.valnonia.ui.goodsEvaluate;

import android.os.Bundle;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valnonia.R;
import com.valnonia.component.banner.BannerPageAdapter;
import com.valnonia.component.banner.ConvenientBanner;
import com.valnonia.core.bean.AnyItem;
import com.valnonia.core.bean.goodsEvaluate.ReceiveEvaluateDec;
import io.fabric.sdk.android.Fabric;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyImageLooksActivity extends AbstractFragmentActivity implements ConvenientBanner.OnPageChangeCallBack {
	private ReceiveEvaluateDec evaluate;
	/**
	 * Zero-based page to open first; stays 0 without image_pos.
	 */
	private int startPos;

	private List<AnyItem> images;
	private ConvenientBanner banner;

	private DisplayImageOptions displayOptions = ImageLoaderHelper
			.getOptions(R.drawable.zu_default);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.myactivity_evaluation_goodsimage_scan);
		initTitleBarWithTitle("图片浏览");
		readUrlParams();
		initViews();
		showImages();
	}

	/** 初始化参数 */
	private void readUrlParams() {
		HashMap<String, String> maps = getUrlParam();
		if (maps != null) {
			if (maps.containsKey("image_pos")) {

				// Integer.valueOf throws NumberFormatException if image_pos is not a decimal
				// integer.
				startPos = Integer.valueOf(maps.get("image_pos"));
				
			}
			if (maps.containsKey("look_iamges")) {

				String evaluatestr = maps.get("look_iamges");

				evaluate = JsonUtils.fromJson(evaluatestr, ReceiveEvaluateDec.class);
			}
		}
	}

	/** 初始化控件 */
	private void initViews() {
		banner = (ConvenientBanner) findViewById(R.id.banner);
		banner.setPageChangeCallBack(this);
	}

	private void showImages() {
		// When the comment has no picture URLs, no banner pages are set and images stays null.
		if(evaluate.getPicUrl()!=null){
			String[] imageUrls =evaluate.getPicUrl().split(",");
			images = new ArrayList<AnyItem>();
			for (int i = 0; i < imageUrls.length; i++) {
				AnyItem image = new AnyItem(imageUrls[i]);
				images.add(image);
			}
			banner.setCustomImageViewPages(images, null, new BannerPageAdapter.ImageViewCreator() {
						@Override
						public ImageView onCreateImageView() {
							ImageView iv = new ImageView(MyImageLooksActivity.this);
							iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
							return iv;
						}
					}, R.drawable.cp_bg);

			// Jumps only after the pages exist; startPos 2 opens the third image.
			banner.setCurrentItem(startPos);
		}
		
	}

	@Override
	public void changeIndex(int arg0) {
		// Shows a one-based position: index 0 of 3 images reads 1/3.
		initTitleBarWithTitle((arg0+1)+"/"+images.size());
	}

}
