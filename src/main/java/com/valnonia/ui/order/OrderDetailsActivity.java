/*
 * Shows a read-only product list for one stall from a BuyBean taken from a sticky EventBus event.
 * initData only binds views and fills them when that bean is found; otherwise the screen keeps
 * just its title. fillData inflates one row per merchandise through createMerchView, and each of
 * those rows gets nested rows per product from createProductView. The quantity total sums each
 * product's buy number through countTotalNum. The money total is taken from the bean as given
 * rather than added up from the rows.
 */
package com.valnonia.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.bean.BuyBean;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.bill.Merchs;
import com.valnonia.core.bean.bill.Products;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class OrderDetailsActivity extends AbstractFragmentActivity {

	private BuyBean buyBean;
	
	private TextView stallNameView;
	private TextView totalCountView;
	private TextView totalMoneyView;
	
	private LinearLayout productListLayout;
	
	
	private LayoutInflater inflater;
	
	private DisplayImageOptions imageOptions;
	
	/**
	 * This is replaced by the unit string resource in initData before any row uses it.
	 */
	private String unit = "";
	private String listingSuffix;
	
	@Override  
    protected void onCreate(Bundle savedInstanceState) { 
		setNeedRegisterNormalEvent(false);
        super.onCreate(savedInstanceState);   
        
        setContentView(R.layout.nv_activity_order_detail);
        
        initTitleBarWithTitle(getString(R.string.product_list));
        initData();      
    } 
	
	private void initData(){
		
		unit = getResources().getString(R.string.unit_1);
		listingSuffix = getResources().getString(R.string.order_listing_1);
		// A sticky event stays available after it is read, because nothing here removes it.
		// Opening the screen again shows the same bean until a newer event of that class is
		// posted.
		EventBusObject eventBustObject = EventBus.getDefault().getStickyEvent(EventBusObject.class);
		
		// Only an event whose type is 2008 is accepted. Any other type, or no event at all, leaves
		// buyBean null.
		if(eventBustObject != null && eventBustObject.getType() == 2008){
			buyBean = (BuyBean)eventBustObject.getObject();
		}
		
		// Returning here skips bindViews, so every view field stays null. Nothing after this point
		// may touch them.
		if(buyBean == null)
			return;
		
		bindViews();
		fillData();
	}
	
	private void bindViews(){
		
		inflater = LayoutInflater.from(this);
		
		stallNameView = (TextView)findViewById(R.id.text_stall_name);	
		totalCountView = (TextView)findViewById(R.id.pronumberAuint);
		totalMoneyView = (TextView)findViewById(R.id.mcountMoney);
		
		productListLayout = (LinearLayout)findViewById(R.id.layout_productbilllist);
		
		imageOptions = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
	}
	
	private void fillData(){
		
		stallNameView.setText(buyBean.getStallsName());
		
		ArrayList<Merchs> merchandises = buyBean.getMerchandises();
		int childCount = 0;
		if(merchandises != null)
			childCount = merchandises.size();
		// A null merchandise list yields zero rows instead of failing.
		for(int i = 0; i < childCount; i++){

			LinearLayout layout = createMerchView(merchandises.get(i));
			productListLayout.addView(layout);
		}
		
		long productTotalNum = countTotalNum(merchandises);
		
		// For example, a total of 12 is shown as 12 followed by the unit string inside the
		// order_detail_info format.
		String productTotalNumText = productTotalNum + unit;
		totalCountView.setText(String.format(getResString(R.string.order_detail_info), productTotalNumText));
		
		// The money total comes straight from getStallsMoney, not from summing the line totals
		// shown below.
		totalMoneyView.setText(String.format(getResString(R.string.total_money_str), StringUtils2.addComma(buyBean.getStallsMoney())));
	}
	
	private LinearLayout createMerchView(Merchs merch){
		
		// The row is inflated without a parent and is attached to productListLayout by the caller.
		LinearLayout layout = (LinearLayout) inflater
				.inflate(R.layout.nvproduct_billlist, null, false);
		
		ImageView thumbImageView = (ImageView)layout.findViewById(R.id.mbill_proIv);
		TextView productNameText = (TextView)layout.findViewById(R.id.mbill_proName);
		TextView countText = (TextView)layout.findViewById(R.id.mbill_proNumber);
		
		LinearLayout attrLayout = (LinearLayout)layout.findViewById(R.id.mprtodec);
		LinearLayout proAttrLayout = (LinearLayout)layout.findViewById(R.id.mproAttr);
		
		ImageView mix_tag = (ImageView)layout.findViewById(R.id.manyou_tag);
		ImageView yi_tag = (ImageView)layout.findViewById(R.id.yi_tag);
		ImageView cuxiao_tag = (ImageView)layout.findViewById(R.id.cuxiao_tag);
		ImageView manjian_tag = (ImageView)layout.findViewById(R.id.manjian_tag);
		ImageView yong_tag= (ImageView)layout.findViewById(R.id.yong_tag);
		ImageView pi_tag = (ImageView)layout.findViewById(R.id.pi_tag);
		LinearLayout tag_layout = (LinearLayout) layout.findViewById(R.id.tag_layout);
		
		// The merchandise image URL is resolved and then sized to 140×140 before loading.
		String imageUrl = ImageUrlUtils.addImageSize(StringUtils2.getImgURL(merch.getMerchImage()), 140, 140);
		ImageLoader.getInstance().displayImage(imageUrl, thumbImageView, imageOptions);
		
		productNameText.setText(merch.getMerchName());
		// The minimum order quantity uses the merchandise's own unit, falling back to the default
		// unit when that is empty. For example, a minimum of 3 becomes 3, then the unit, then the
		// listing suffix.
		if(TextUtils.isEmpty(merch.getMerchUnit()))
			countText.setText(merch.getMinLimitNum() + unit + listingSuffix);
		else
			countText.setText(merch.getMinLimitNum() + merch.getMerchUnit() + listingSuffix);
		
		ArrayList<Products> products = merch.getProducts();
		int productCount = 0;
		if(products != null)
			productCount = products.size();
		for (int j = 0; j < productCount; j ++) {
			LinearLayout childLayout = createProductView(products.get(j),merch.getMerchUnit());
			proAttrLayout.addView(childLayout);
		}
		
		// A topic type of 1 shows yi_tag and a type of 2 shows cuxiao_tag. Any other value hides
		// both.
		if (merch.getTopicType() == 1) {
			yi_tag.setVisibility(View.VISIBLE);
			cuxiao_tag.setVisibility(View.GONE);
		} else if (merch.getTopicType() == 2) {
			yi_tag.setVisibility(View.GONE);
			cuxiao_tag.setVisibility(View.VISIBLE);
		} else {
			yi_tag.setVisibility(View.GONE);
			cuxiao_tag.setVisibility(View.GONE);
		}

		if (merch.getIsCutMerchanModel() == 1) {
			manjian_tag.setVisibility(View.VISIBLE);
		} else {
			manjian_tag.setVisibility(View.GONE);
		}
		
		// pi_tag appears only when both the stall and this merchandise report supportMixed equal
		// to 1.
		if (buyBean.getStallsupportMixed() == 1) {
			if (merch.getSupportMixed() == 1) {
				pi_tag.setVisibility(View.VISIBLE);
			}else {
				pi_tag.setVisibility(View.GONE);
			}
		}else {
			pi_tag.setVisibility(View.GONE);
		}
		
		return layout;
	}
	
	private LinearLayout createProductView(Products product,String MerchUnit){
		
		LinearLayout layout = (LinearLayout) inflater
				.inflate(R.layout.nv_order_product_billlist_attr, null, false);
		// The product keeps a reference to its own inflated row.
		product.setLinearLayout(layout);
		
		TextView mainAttrText = (TextView)layout.findViewById(R.id.mainAttr);
		TextView secAttrText = (TextView)layout.findViewById(R.id.secendAttr);
		TextView unitPriceText = (TextView)layout.findViewById(R.id.attePrice);
		TextView unitText = (TextView)layout.findViewById(R.id.attrUint);
		TextView priceText = (TextView)layout.findViewById(R.id.proattrtotleMoney);
		TextView countText = (TextView)layout.findViewById(R.id.attrNumber);
		
		mainAttrText.setText(product.getMainAttr());
		
		SpannableBuilder spanTextBuilder = new SpannableBuilder();
		
		// The secondary attribute is prefixed with "/". The no-stock warning is appended in
		// orange, so the view can show both, either, or be empty.
		if(!TextUtils.isEmpty(product.getSecondAttr()))
			spanTextBuilder.AddColor("#222222", "/" + product.getSecondAttr());
		
		if(!product.isHasStock())
			spanTextBuilder.AddColor("#FF6600", "(此商品在当前区域无库存)");
		
		secAttrText.setText(spanTextBuilder.ToSpannedText());
		
		String unitPrice = getResources().getString(R.string.money_symbol);
		
		// The line total is buy number times unit price. For example, 3 items at 12.5 give 37.5,
		// which is then formatted by addComma.
		priceText.setText(unitPrice + StringUtils2.addComma(product.getBuyNum() * product.getPrice()));
		countText.setText(""+product.getBuyNum());
		
		// The per-unit label uses the merchandise unit, or the default unit when that is empty.
		if(!TextUtils.isEmpty(MerchUnit))
			unitText.setText("/" + MerchUnit);
		else
			unitText.setText("/" + unit);
		
		unitPriceText.setText(unitPrice + StringUtils2.addComma(product.getPrice()));
		
		return layout;
	}
	
	/**
	 * Adds up getBuyNum over every product of every merchandise, skipping null or empty product
	 * lists. It returns 0 for a null or empty input.
	 */
	private long countTotalNum(ArrayList<Merchs> merchandises){
		
		long productTotalNum = 0;
		
		if(merchandises == null || merchandises.size() == 0)
			return productTotalNum;
		
		for(int i = 0; i < merchandises.size(); i++){
			
			ArrayList<Products> proList = merchandises.get(i).getProducts();
			
			if(proList == null || proList.size() == 0)
				continue;
			for(int j = 0; j < proList.size(); j++){
				
				Products pros = proList.get(j);
				productTotalNum += pros.getBuyNum();	
			}
		}
		
		return productTotalNum;
	}

}
