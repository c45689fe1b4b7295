/*
 * Shows one inquiry report passed in the launching Intent as the Serializable extra "content":
 * product image, name, price, limit count, merchant name and phone, and remark. Tapping the call
 * icon starts a direct call to the merchant phone.
 */
package com.valnonia.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.entity.InquiryReport;
import com.valnonia.imageloader.utils.ImageLoaderHelper;

public class  BusinessQuote extends AbstractFragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.businessquote_activity_layout);
		initActionBar(getString(R.string.business_quote));
		initview();
	}
	private void initview(){
		ImageView producticon=(ImageView)findViewById(R.id.iv_producticon);
		TextView productname=(TextView)findViewById(R.id.tv_productname);
		TextView price=(TextView)findViewById(R.id.tv_price);
		TextView number=(TextView)findViewById(R.id.tv_number);
		TextView businename=(TextView)findViewById(R.id.tv_businessname);
		TextView buenessphone=(TextView)findViewById(R.id.tv_buenessphone);
		TextView mremak=(TextView)findViewById(R.id.mremark);
		ImageView mimageView=(ImageView)findViewById(R.id.mcall_phone);
		Intent intent=getIntent();
		if(intent!=null){
			// Declared final so the click listener below can read it.
			final InquiryReport inquiryReport= (InquiryReport) intent.getSerializableExtra("content");
			DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
			ImageLoader.getInstance().displayImage(
					inquiryReport.getProductImage(), producticon, options);
			productname.setText(inquiryReport.getProductName());
			// Double.toString gives, for example, "12.5" for 12.5 and "12.0" for 12, with no
			// currency sign or fixed decimals.
			price.setText(Double.toString(inquiryReport.getProductPrice()));
			// Concatenating with an empty string turns the count into text, so setText receives a
			// CharSequence rather than treating the number as a resource id.
			number.setText(""+inquiryReport.getLimitCount());
			businename.setText(inquiryReport.getMerchantName());
			buenessphone.setText(inquiryReport.getMerchantPhone());
			mremak.setText(inquiryReport.getRemark());
			mimageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// ACTION_CALL dials at once instead of opening the dialer, which on Android
					// needs the CALL_PHONE permission. The merchant phone goes into the tel: URI
					// unchanged.
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
							+ inquiryReport.getMerchantPhone()));
					startActivity(intent);
				}
			});
		}
	}

}
