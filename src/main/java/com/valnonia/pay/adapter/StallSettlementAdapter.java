/*
 * Builds one settlement card per stall in an order at checkout. Each card has a header (stock
 * warning, promotion, stall name, item count, total and up to three product thumbnails), a
 * delivery line, and a coupon line with the buyer's remark. Taps are logged to the tracker and
 * passed to a StallActionListener, except taps on the delivery line. Those open a shared
 * SendTypeDialog, whose chosen send type is forwarded through the same listener. Format strings
 * are read once from resources in the constructor and reused on every bind.
 */
package com.valnonia.pay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnonia.core.adapter.DataAdapter;
import com.valnonia.core.bean.bill.Merchs;
import com.valnonia.core.bean.bill.NewSendtype;
import com.valnonia.core.bean.bill.SettleCoupon;
import com.valnonia.core.bean.order.StallBuyBean;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.pay.R;
import com.valnonia.pay.dialog.SendTypeDialog;

import java.util.ArrayList;
import java.util.List;

public class StallSettlementAdapter extends DataAdapter<StallBuyBean> {
	public static final int MAX_PREVIEW_IMAGES = 3;
	
	private BaseActivity host;
	/**
	 * Optional; every click handler checks it for null, so taps are still logged when no listener
	 * is set.
	 */
	private StallActionListener itemClickListener;
	
	private String totalMoneyFormat;
	private String totalNumberFormat;
	private String couponCountFormat;
	
	private SendTypeDialog receiveTypeDialog;
	public interface StallActionListener{
		public void gotoStallDetail(StallBuyBean stallBuyBean);
		public void gotoStallConpon(StallBuyBean stallBuyBean);
		public void onRemarkViewClick(StallBuyBean stallBuyBean);
		public void updateStateSendType(NewSendtype type, String orderPayment);
	}
	
	public StallSettlementAdapter(Context context, BaseActivity host) {
		super(context, R.layout.nv_settlement_item);
		this.host = host;
		this.totalMoneyFormat = context.getResources().getString(R.string.total_money_str);
		this.totalNumberFormat = context.getResources().getString(R.string.total_number);
		this.couponCountFormat = context.getResources().getString(R.string.coupon_usable_count);
	}
	
	public void setOnItemViewClick(StallActionListener itemClickListener){
		this.itemClickListener = itemClickListener;
	}
	
	/**
	 * The dialog is created on first use and reused for every stall, with its callback attached
	 * once. Each call passes the stall whose send types it should show.
	 */
	public void newShowReceiveTypeDialog(final StallBuyBean stallBuyBean){
		if (receiveTypeDialog==null) {
			receiveTypeDialog = new SendTypeDialog(host);
			receiveTypeDialog.setOnDialogItemViewClick(new SendTypeDialog.SendTypeListener() {
				@Override
				public void updateStateSendType(NewSendtype type,String orderPayment) {
					if(itemClickListener!=null) itemClickListener.updateStateSendType(type, orderPayment);
				}
			});
		}
		receiveTypeDialog.show(stallBuyBean);
	}
	
	@Override
	public void onBindDataToView(ViewHolder2 holder, final StallBuyBean bean, int position) {
		// The three parts write to separate views, so their order does not affect the result.
		bindStallHeader(holder, bean);
		bindDeliveryInfo(holder, bean);
		bindCoupon(holder, bean);
	} 
	
	/**绑定stall标题*/
	private void bindStallHeader(ViewHolder2 holder, final StallBuyBean bean){
		if(bean.isExistLowStocks()){
			holder.setText(R.id.error_tips,"部分商品在该区域无库存");
			holder.setVisibility(R.id.error_tips,true);
		}else{
			holder.setVisibility(R.id.error_tips,false);	
		}
		
		//Stall满减优惠金额
		if (!TextUtils.isEmpty(bean.getPromotionDesc())) {
			holder.setVisibility(R.id.rl_manjian, true);
			holder.setVisibility(R.id.v_manjian, true);
			holder.setText(R.id.tv_promotionDec, bean.getPromotionDesc());
		}else {
			holder.setVisibility(R.id.rl_manjian, false);
			holder.setVisibility(R.id.v_manjian, false);
		}

		//专题商品已优惠
		if (bean.isExistTopicProd()) {
			holder.setVisibility(R.id.settlementCheap, true);
		}else {
			holder.setVisibility(R.id.settlementCheap, false);
		}
		
		//店铺名称
		holder.setText(R.id.text_stall_name, bean.getStallsName());
		
		///所选商品总数
		holder.setText(R.id.text_total_num, String.format(totalNumberFormat, bean.getStallsSum() + "件"));
		//订单总额
		holder.setText(R.id.text_total_money, String.format(totalMoneyFormat, StringUtils2.addComma(bean.getStallsMoney())));
		
		LinearLayout imageContainer = (LinearLayout)holder.getView(R.id.layout_product_images);
		// The container belongs to a recycled row, so earlier thumbnails are cleared; without
		// this, images from previous stalls would pile up.
		imageContainer.removeAllViews();
		
		List<Merchs> imgs = bean.getMerchandises();
		if(StringUtils2.ListNotNull(imgs)){
			int size = imgs.size();
			
			// Caps thumbnails at MAX_PREVIEW_IMAGES: 5 products give 3 images, and 2 products give
			// 2.
			int maxImages = size<MAX_PREVIEW_IMAGES ? size : MAX_PREVIEW_IMAGES;
			for(int i=0; i<maxImages; i++){
				View itemView = View.inflate(context, R.layout.nv_settlement_image_item, null);
				ImageView imgView = (ImageView)itemView.findViewById(R.id.image);
				ImageLoader.displayImage(StringUtils2.getImgURL(ImageUrlUtils.addImageSize(imgs.get(i).getMerchImage(), 140, 140)), imgView, R.drawable.loading_picture);
				imageContainer.addView(itemView);
			}
			
			//如果有3张以上图片，显示省略号
			if(size>=MAX_PREVIEW_IMAGES){
				holder.setVisibility(R.id.text_more, true);	
			}else{
				holder.setVisibility(R.id.text_more, false);
			}
		}
		
		//买家留言
		holder.setOnClickListener(R.id.rl_remarck, new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click is logged under the settlement-merchandise model before the listener
				// is called.
				ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.JIE_SUAN_DAN_MERCH,
						String.valueOf(ValnoNiaTrackerFiledID.JIE_SUAN_DAN_MERCH_BUYER_SAY), 0);
				if(itemClickListener!=null){
					itemClickListener.onRemarkViewClick(bean);
				}
			}
		});
	}
	
	
	/**绑定运送方式*/
	private void bindDeliveryInfo(ViewHolder2 holder, final StallBuyBean bean){
		// Uses the first send type flagged current. With none, a prompt to choose a receive type
		// is shown and the freight text is cleared.
		NewSendtype sendtype = getSeleterSendType(bean);
		if (sendtype!=null) {
			holder.setText(R.id.text_send_name, sendtype.getName());//收货方式：自提
			//checkDistRang :是否可配送，true 可配送，false 不可配送
			if(bean.checkDistRange || sendtype.getType()!=3){//运费（商家限制）
				
				// Freight money goes through MoneyUtils.rahToStr into the total money format, and
				// a note is appended when the type is negotiable.
				String money = String.format(totalMoneyFormat, MoneyUtils.rahToStr(sendtype.getFreightMoney()));
				if(sendtype.isNegotiate()){
					money += context.getResources().getString(R.string.settlement_freight_tips);
				}
				holder.setText(R.id.text_send_money, money);
			}else{
				holder.setText(R.id.text_send_money, String.valueOf(bean.checkDistRangeDesc));
			}
		}else{
			holder.setText(R.id.text_send_name, context.getString(R.string.choose_receive_goods_type));
			holder.setText(R.id.text_send_money, "");
		}

		holder.setOnClickListener(R.id.layout_send_type, new OnClickListener() {
			@Override
			public void onClick(View v) {
				ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.JIE_SUAN_DAN_MERCH,
						String.valueOf(ValnoNiaTrackerFiledID.JIE_SUAN_DAN_MERCH_SEND_WAY), 0);
				// Opens the shared dialog for this stall; the chosen send type comes back through
				// updateStateSendType.
				newShowReceiveTypeDialog(bean);
			}
		});
	}
	/**绑定优惠劵*/
	private void bindCoupon(ViewHolder2 holder, final StallBuyBean bean){
		//优惠劵
		SettleCoupon coupon = bean.getCoupons();
		// getCoupons must not be null, because it is used straight away. This count serves as the
		// number of usable coupons and matters only when no coupon is applied.
		int canUseCount = coupon.getUsedNum();
		if(coupon.isUseCou()){
			// With a coupon applied, the row shows a minus sign before the formatted coupon money
			// plus the coupon's name, and hides the usable-count badge.
			String couponDesc = "-" + String.format(totalMoneyFormat, StringUtils2.addComma(bean.getCouponMoney()));
			holder.setText(R.id.text_coupon_value, couponDesc);//优惠金额
			holder.setVisibility(R.id.coupon_usable, false);
			holder.setText(R.id.text_coupon_name, coupon.getUsedCouName());//优惠劵名
		}else{
			//不使用优惠券
			holder.setText(R.id.text_coupon_value, "");
			// With no coupon applied, a count above zero shows the usable-count badge; zero shows
			// the no-coupon label instead.
			if(canUseCount>0){
				holder.setVisibility(R.id.coupon_usable, true);
				holder.setText(R.id.coupon_usable, String.format(couponCountFormat, canUseCount));//只显示可使用张数
				holder.setText(R.id.text_coupon_name, context.getString(R.string.coupon_status_useable));
			}else{
				holder.setVisibility(R.id.coupon_usable, false);
				holder.setText(R.id.text_coupon_name, context.getString(R.string.no_userable_coupons));
			}
		}
		
		//买家留言
		holder.setText(R.id.edit_remark, bean.getRemark());
		
		//商品item
		holder.setOnClickListener(R.id.productLayout, new OnClickListener() {
			@Override
			public void onClick(View v) {
				ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.JIE_SUAN_DAN_MERCH,
						String.valueOf(ValnoNiaTrackerFiledID.JIE_SUAN_DAN_MERCH_LIST), 0);
				if(itemClickListener!=null) itemClickListener.gotoStallDetail(bean);
			}
		});
		
		//优惠劵点击
		holder.setOnClickListener(R.id.layout_coupon, new OnClickListener() {
			@Override
			public void onClick(View v) {
				ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.JIE_SUAN_DAN_MERCH,
						String.valueOf(ValnoNiaTrackerFiledID.JIE_SUAN_DAN_MERCH_STALL_COUPON), 0);
				if(itemClickListener!=null) itemClickListener.gotoStallConpon(bean);
			}
		});
	}

	/**（全部）店铺选中的发货方式*/
	public NewSendtype getSeleterSendType(StallBuyBean bean){
		// Linear scan that returns the first entry flagged current. Returns null for a null or
		// empty list, or when no entry is current.
		ArrayList<NewSendtype> typeDatas = bean.getSendType();
		if (null!=typeDatas && typeDatas.size()>0) {//保存是记录选中的收货方式
			for (int i = 0; i < typeDatas.size(); i++) {
				if(typeDatas.get(i).isCurrent()){
					return typeDatas.get(i);
				}
			}
		}
		return null;
	}
}
