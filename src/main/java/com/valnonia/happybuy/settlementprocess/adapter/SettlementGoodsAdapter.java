/*
 * Feeds the settlement page's expandable list, where each group is a PayMerchs and its children
 * are that group's CartGoodsEntity goods. A group's goodType selects its header: types 0 and 3 use
 * a header without a title, and types 1 and 2 use a promotion header that carries a
 * GoodsGroupHolder as its plain tag. A child's giftShowType selects its row: 0 is drawn as a
 * bought item and any other value as a gift. Each child holder is stored under its own tag key,
 * tag_first for goods and tag_sec for gifts, so a recycled child view reveals which layout it
 * holds. The bind methods set the visibility of each view on each call, so recycled rows do not
 * keep the state of an earlier item.
 */
package com.valnonia.happybuy.settlementprocess.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.widgets.SwipeMenuLayout;
import com.valnonia.component.widgets.TextViewWithImages;
import com.valnonia.component.widgets.merchView.MerchChooseNumView;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.bean.cart.CartGoodsEntity;
import com.valnonia.happybuylibs.bean.merchTopic.ProdTopic;
import com.valnonia.happybuylibs.bean.merchTopic.SaleGiftList;
import com.valnonia.happybuylibs.bean.pay.PayMerchs;
import com.valnonia.happybuylibs.widget.SaleGiftView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * 结算页商品列表adapter
 *
 */
public class SettlementGoodsAdapter extends BaseExpandableListAdapter {

	/**
	 * Replaced by the constructor argument, which may be null; the count and getter methods check
	 * for null before use.
	 */
	private List<PayMerchs> merchList = new ArrayList<>();
	private HappyBuyActivity activity;
	private LayoutInflater inflater;



	public SettlementGoodsAdapter(HappyBuyActivity activity, List<PayMerchs> merchList){
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.merchList = merchList;
	}


	/**
	 * 更新数据
	 * @param merchList
	 */
	public void updateData(List<PayMerchs> merchList) {
		// Stores the caller's list reference and asks the list view to rebuild every visible group
		// and child from it.
		this.merchList = merchList;
		notifyDataSetChanged();
	}

	/**
	 * 组总数
	 * @return 组的个数
	 */
	@Override
	public int getGroupCount() {
		return merchList != null ? merchList.size() : 0;
	}

	/**
	 * 孩子总数
	 * @return 孩子的个数
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		// A null group entry or a null goods list counts as zero children, so such a group still
		// draws a header but no rows.
		return merchList != null && merchList.get(groupPosition) != null
				&& merchList.get(groupPosition).getGoods() != null ? merchList.get(groupPosition).getGoods().size() : 0;
	}

	/**
	 * 获取对应组数据
	 * @param groupPosition
	 * @return 对应组数据模型
	 */
	@Override
	public Object getGroup(int groupPosition) {
		return merchList != null ? merchList.get(groupPosition) : null;
	}

	/**
	 * 获取孩子数据
	 * @param groupPosition
	 * @param childPosition
	 * @return 孩子数据模型
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		if(merchList != null){
			PayMerchs cartMerchInfo= merchList.get(groupPosition);
			if(cartMerchInfo != null && cartMerchInfo.getGoods() != null){
				return cartMerchInfo.getGoods().get(childPosition);
			}
		}
		return null;
	}

	/**
	 * 获取groupID
	 * @param groupPosition
	 * @return
	 */
	@Override
	public long getGroupId(int groupPosition) {
		// Group and child ids are plain positions, so after updateData the same id can refer to a
		// different item.
		return groupPosition;
	}

	/**
	 * 获取childID
	 * @param groupPosition
	 * @param childPosition
	 * @return
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * After getGroupType maps 3 to 0, the used types are 0, 1 and 2. goodType must therefore stay
	 * between 0 and 3 to keep the returned type below this count.
	 */
	@Override
	public int getGroupTypeCount() {
		// 3种type
		return 3;
	}

	@Override
	public int getGroupType(int groupPosition) {
		// 根据不同type返回不同的group样式, type为3时按0处理
		return merchList != null && merchList.get(groupPosition) != null
				? (merchList.get(groupPosition).getGoodType() == 3 ? 0 : merchList.get(groupPosition).getGoodType()) : 0;
	}

	/**
	 * 获取组view
	 * @param groupPosition
	 * @param isExpanded
	 * @param convertView
	 * @param parent
	 * @return 组view的实例
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// 判断取何种样式的view
		PayMerchs merchInfo = (PayMerchs) getGroup(groupPosition);
		// The list view recycles group views only within one group type, so a reused view already
		// has the right layout. For types 1 and 2 it also already carries its GoodsGroupHolder
		// tag.
		if(convertView == null){
			// Example: goodType 3 is reported as type 0 and shares the untitled header with type
			// 0. Inflating with a null parent means the root's layout params from the XML are not
			// applied.
			if(merchInfo.getGoodType()==0 || merchInfo.getGoodType() == 3){
				// 类型0和3没有title
				convertView = inflater.inflate(AppResources.ResLayout.cart_goods_group_none_item_hb, null);
			} else{
				// 满减
				convertView = inflater.inflate(AppResources.ResLayout.cart_goods_full_cut_item_hb, null);
				convertView.setTag(new GoodsGroupHolder(convertView));
			}
		}

		if(merchInfo.getGoodType() != 0 && merchInfo.getGoodType() != 3){
			// Only promotion headers have a holder to bind; the untitled header needs no per-group
			// data.
			bindGroupTag((PayMerchs) getGroup(groupPosition), (GoodsGroupHolder) convertView.getTag());
		}
		return convertView;
	}

	/**
	 * 获取子栏目view
	 * @param groupPosition
	 * @param childPosition
	 * @param isLastChild
	 * @param convertView
	 * @param parent
	 * @return 子view
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		CartGoodsEntity goodsEntity = (CartGoodsEntity) getChild(groupPosition, childPosition);

		// Child views are not split by type here, so a recycled view may hold either the goods
		// layout or the gift layout. The tag keys decide whether it can be reused.
		if (goodsEntity.getGiftShowType() == 0) {
			// 0为商品
			if (convertView == null) {
				convertView = inflater.inflate(AppResources.ResLayout.cart_goods_child_item_hb, null);
				convertView.setTag(AppResources.ResId.tag_first, new GoodsChildHolder(convertView));
			} else {
				// A tag_sec holder marks a former gift row. That view is discarded, and a fresh
				// goods layout is inflated with its own holder under tag_first.
				if (convertView.getTag(AppResources.ResId.tag_sec) != null) {
					// 之前是其他holder再重新获取
					convertView = inflater.inflate(AppResources.ResLayout.cart_goods_child_item_hb, null);
					convertView.setTag(AppResources.ResId.tag_first, new GoodsChildHolder(convertView));
				}
			}
			bindGoodsChild(groupPosition, childPosition, goodsEntity, (GoodsChildHolder) convertView.getTag(AppResources.ResId.tag_first));
		} else {
			// 其他为购买单品的赠品
			if (convertView == null) {
				convertView = inflater.inflate(AppResources.ResLayout.cart_goods_child_gift_item_hb, null);
				convertView.setTag(AppResources.ResId.tag_sec, new GiftChildHolder(convertView));
			} else {
				// A tag_first holder marks a former goods row, so it is replaced by a newly
				// inflated gift layout in the same way.
				if (convertView.getTag(AppResources.ResId.tag_first) != null) {
					// 之前是其他holder再重新获取
					convertView = inflater.inflate(AppResources.ResLayout.cart_goods_child_gift_item_hb, null);
					convertView.setTag(AppResources.ResId.tag_sec, new GiftChildHolder(convertView));
				}
			}
			bindGiftChild(groupPosition, childPosition, goodsEntity, (GiftChildHolder) convertView.getTag(AppResources.ResId.tag_sec));
		}

		return convertView;
	}

	/**
	 * 购买单品的赠品处理
	 * @param groupPosition
	 * @param childPosition
	 * @param goodsEntity
	 * @param holder
	 */
	private void bindGiftChild(int groupPosition, int childPosition, final CartGoodsEntity goodsEntity, GiftChildHolder holder) {
		// 分割线
		if (getChildrenCount(groupPosition) == (childPosition + 1)) {
			// The divider shows only under the last child of a group. Example: with 3 children,
			// childPosition 2 gives 2 + 1 == 3, so the divider is visible.
			holder.divider.setVisibility(View.VISIBLE);
		} else {
			holder.divider.setVisibility(View.GONE);
		}

		if (goodsEntity != null) {
			holder.goodsLayout.setVisibility(View.VISIBLE);
			// The text is whatever addImage returns for the gift icon, then a space, then the
			// product name.
			holder.goodsDesc.setText(TextViewWithImages.addImage(activity, AppResources.ResDrawable.icon_zengpin) + " " + goodsEntity.getProductName());
			ImageLoader.displayImage(ImageUrlUtils.addImageSize(goodsEntity.getProductImg(), 180), holder.goodsImg);
			SpannableBuilder builder = new SpannableBuilder();
			// The price is built from three spans: the currency string at size 12, the amount at
			// size 17, and "/unit" at size 12. The unit falls back to "件" when empty.
			builder.addText(12, Color.parseColor("#FF6600"), activity.getResources().getString(AppResources.ResString.rmb));
			builder.addText(17, Color.parseColor("#FF6600"), MoneyUtils.rahToStr(goodsEntity.getPrice()));
			builder.addText(12, Color.parseColor("#2A2A2A"), "/" + (StringUtils2.StringNotNull(goodsEntity.getUnit()) ? goodsEntity.getUnit() : "件"));
			holder.priceUnitText.setText(builder.toSpannableString());
			holder.numText.setText("×" + goodsEntity.getBuyNum());
		} else {
			holder.goodsLayout.setVisibility(View.GONE);
		}
		// Swiping is turned off so settlement rows cannot open a swipe menu.
		holder.swipeLayout.setSwipeEnable(false);
	}

	/**
	 * 孩子是否可选
	 * @param groupPosition
	 * @param childPosition
	 * @return 是/否
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}


	/**
	 * 根据活动类型设置组的标签和描述
	 * @param payMerchs
	 * @param groupHolder
	 */
	private void bindGroupTag(PayMerchs payMerchs, GoodsGroupHolder groupHolder) {
		// Types 1 and 2 differ only in tag text and background. Both hide the "more" text and show
		// the group's promotion description.
		if(payMerchs.getGoodType() == 1){
			groupHolder.activityImg.setText(activity.getString(AppResources.ResString.tag_manjian));
			groupHolder.activityImg.setBackgroundResource(AppResources.ResDrawable.shape_sloid_f23871_r2);
			groupHolder.moreText.setVisibility(View.GONE);
			groupHolder.activityTipsText.setText(payMerchs.getPromotionDesc());
		} else if(payMerchs.getGoodType()==2){
			groupHolder.activityImg.setText(activity.getString(AppResources.ResString.tag_maizeng));
			groupHolder.activityImg.setBackgroundResource(AppResources.ResDrawable.shape_sloid_a35ddf_r2);
			groupHolder.moreText.setVisibility(View.GONE);
			groupHolder.activityTipsText.setText(payMerchs.getPromotionDesc());
		}
	}

	/**
	 * 商品处理
	 * @param groupPosition
	 * @param childPosition
	 * @param entity
	 * @param holder
	 */
	private void bindGoodsChild(final int groupPosition, final int childPosition, final CartGoodsEntity  entity, GoodsChildHolder holder) {
		SpannableBuilder builder = new SpannableBuilder();
		ProdTopic prodTopic = entity.getProdTopic();
		long buyNum = entity.getBuyNum();
		// A topic price, when the item has a topic, takes the place of the item price. The double
		// is joined as Java prints it, so 10 shows as "10.0". Unlike the gift row, the unit has no
		// fallback and is appended as returned.
		double price = prodTopic != null ? prodTopic.getTopicPrice() : entity.getPrice();
		builder.addText(12, Color.parseColor("#FF6600"), activity.getResources().getString(AppResources.ResString.rmb) + price);
		builder.addText(12, Color.parseColor("#666666"), "/" + entity.getUnit());
		holder.priceUnitText.setText(builder.toSpannableString());
		ImageLoader.displayImage(ImageUrlUtils.addImageSize(entity.getProductImg(), 180), holder.goodsImg);
		holder.descText.setText(entity.getProductName());
		// The bought quantity appears as "×n" in replenishText. The check image and tips are
		// hidden because items are not selected or edited here.
		holder.replenishText.setVisibility(View.VISIBLE);
		holder.replenishText.setText("×" + buyNum);
		holder.checkImg.setVisibility(View.GONE);
		holder.tipsText.setVisibility(View.GONE);

		// 展示商品参加的活动
		String actiType = entity.getActiType();
		if(TextUtils.isEmpty(actiType)){
			// INVISIBLE rather than GONE keeps the label bar's height, so rows with and without
			// tags line up.
			holder.labelLayout.setVisibility(View.INVISIBLE);
		} else {
			// 按活动类型显示对应标签, 包含0时隐藏标签栏
			holder.labelLayout.setVisibility(View.VISIBLE);
			// actiType is a comma-separated list of codes. Example: "1,3" shows the manzeng and cu
			// tags and hides the other four. If "0" appears anywhere, the whole bar is hidden, yet
			// each tag's visibility is still set below.
			List<String> dataList = Arrays.asList(actiType.split(","));
			if(dataList.contains("0")){
				holder.labelLayout.setVisibility(View.INVISIBLE);
			}
			if(dataList.contains("1")){
				holder.manzengTag.setVisibility(View.VISIBLE);
			} else {
				holder.manzengTag.setVisibility(View.GONE);
			}
			if(dataList.contains("2")){
				holder.activityTag.setVisibility(View.VISIBLE);
			} else {
				holder.activityTag.setVisibility(View.GONE);
			}
			if(dataList.contains("3")){
				holder.cuTag.setVisibility(View.VISIBLE);
			} else {
				holder.cuTag.setVisibility(View.GONE);
			}
			if(dataList.contains("4")){
				holder.xiangouTag.setVisibility(View.VISIBLE);
			} else {
				holder.xiangouTag.setVisibility(View.GONE);
			}
			if(dataList.contains("5")){
				holder.zxTag.setVisibility(View.VISIBLE);
			} else {
				holder.zxTag.setVisibility(View.GONE);
			}
			if(dataList.contains("6")){
				holder.maizengTag.setVisibility(View.VISIBLE);
			} else {
				holder.maizengTag.setVisibility(View.GONE);
			}
		}

		// 分割线
		if(getChildrenCount(groupPosition) == (childPosition+1)){
			// 给最后一个子元素添加分割线
			if (entity.getGiftShowType() == 1) {
				holder.childDivider.setVisibility(View.GONE);
			} else {
				holder.childDivider.setVisibility(View.VISIBLE);
			}
		}else{
			// Children other than the last never show the divider, so a recycled last-row view
			// loses its divider when reused higher up.
			holder.childDivider.setVisibility(View.GONE);
		}
		ArrayList<SaleGiftList> mSaleGift = entity.getSaleGift();
		// A recycled holder may still contain the previous item's gift views, so they are removed
		// before the current gifts are added.
		holder.contentLayout.removeAllViews();

		// 展示赠品
		if (StringUtils2.ListNotNull( mSaleGift )) {
			// Each gift gets a new SaleGiftView showing its name and "x" plus its quantity.
			for (SaleGiftList saleGiftList : mSaleGift) {
				String mSaleName = saleGiftList.getGiftName();
				long mSaleNum = saleGiftList.getGiftNum();
				SaleGiftView mSaleGiftView = new SaleGiftView(activity);
				mSaleGiftView.mSaleGiftTitle.setText(mSaleName);
				mSaleGiftView.mSaleGiftNum.setText("x" + mSaleNum);
				holder.contentLayout.addView(mSaleGiftView);
			}
		}

		// 给addView进来的第一个子view添加sale标签
		if(holder.contentLayout.getChildCount()>0){
			for (int i = 0; i < holder.contentLayout.getChildCount(); i++) {
				SaleGiftView mSaleGiftView=null;
				try {
					mSaleGiftView = (SaleGiftView) holder.contentLayout.getChildAt(i);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(mSaleGiftView!=null){
					// addview进来的第一个子view添加sale标签
					if(i==0){
						mSaleGiftView.mtvSaleGift.setVisibility(View.VISIBLE);
						DensityUtils.setMargins(activity, mSaleGiftView, 0, 5, 0, 0);
					}else{
						DensityUtils.setMargins(activity, mSaleGiftView, 0, 0, 0, 0);
						mSaleGiftView.mtvSaleGift.setVisibility(View.INVISIBLE);
					}
				}
			}
		}
		// 没有赠品时隐藏ll_limit
		if(holder.contentLayout.getChildCount()<=0){
			// The surrounding limit layout is hidden when no gift views were added, whether the
			// gift list was null or empty.
			holder.limitLayout.setVisibility(View.GONE);
		}else{
			holder.limitLayout.setVisibility(View.VISIBLE);
		}
		holder.swipeLayout.setSwipeEnable(false);
	}


	/*
	 * 商品holder
	 */
	protected static class GoodsChildHolder {
		private SwipeMenuLayout swipeLayout;
		private ImageView goodsImg;
		private TextView descText;
		private TextView maizengTag;
		private LinearLayout labelLayout;
		private TextView priceUnitText;
		private TextView replenishText;
		private TextView tipsText;
		private ImageView checkImg;
		private MerchChooseNumView numChooseView;

		private TextView xiangouTag;
		private TextView cuTag;
		private TextView zxTag;
		private TextView activityTag;
		private TextView manzengTag;

		private LinearLayout contentLayout;
		private LinearLayout limitLayout;
		private View childDivider;

		public GoodsChildHolder(View view) {
			swipeLayout = (SwipeMenuLayout) view.findViewById(AppResources.ResId.swipe_layout);

			checkImg = (ImageView) view.findViewById(AppResources.ResId.goods_check_img);

			goodsImg = (ImageView) view.findViewById(AppResources.ResId.goods_img);
			tipsText= (TextView) view.findViewById(AppResources.ResId.goods_tips_tv);
			descText = (TextView) view.findViewById(AppResources.ResId.goods_desc);
			maizengTag = (TextView) view.findViewById(AppResources.ResId.activity_maizeng_tag);

			labelLayout = (LinearLayout) view.findViewById(AppResources.ResId.lable_layout);

			priceUnitText = (TextView) view.findViewById(AppResources.ResId.goods_price_unit_tv);
			replenishText = (TextView) view.findViewById(AppResources.ResId.goods_replenishment_tv);
			numChooseView = (MerchChooseNumView) view.findViewById(AppResources.ResId.goods_num_choose_widge);
			// The quantity chooser is hidden once, when the holder is created, because the
			// settlement row shows the quantity as text instead.
			numChooseView.setVisibility(View.GONE);

			xiangouTag = (TextView) view.findViewById(AppResources.ResId.activity_xiangou_tag);
			cuTag = (TextView) view.findViewById(AppResources.ResId.activity_cu_tag);
			zxTag = (TextView) view.findViewById(AppResources.ResId.activity_zx_tag);
			activityTag = (TextView) view.findViewById(AppResources.ResId.activity_tag);
			manzengTag = (TextView) view.findViewById(AppResources.ResId.activity_manzeng_tag);

			contentLayout = (LinearLayout) view.findViewById(AppResources.ResId.ll_content);
			limitLayout = (LinearLayout) view.findViewById(AppResources.ResId.ll_limit);
			childDivider = view.findViewById(AppResources.ResId.view_child_divider);
		}

	}

	/**
	 * 赠品holder
	 */
	protected static class GiftChildHolder {
		private SwipeMenuLayout swipeLayout;
		private View divider;
		private LinearLayout goodsLayout;
		private ImageView goodsImg;
		private TextViewWithImages goodsDesc;
		private TextView priceUnitText;
		private TextView numText;

		public GiftChildHolder(View view) {
			swipeLayout = (SwipeMenuLayout) view.findViewById(AppResources.ResId.swipe_gift_layout);
			divider = view.findViewById(AppResources.ResId.child_divider);
			goodsLayout = (LinearLayout) view.findViewById(AppResources.ResId.gift_goods_layout);
			// These lookups search inside goodsLayout, so the ids are resolved within the gift
			// block.
			goodsImg = (ImageView) goodsLayout.findViewById(AppResources.ResId.gift_goods_img);
			goodsDesc = (TextViewWithImages) goodsLayout.findViewById(AppResources.ResId.gift_goods_desc);
			priceUnitText = (TextView) goodsLayout.findViewById(AppResources.ResId.gift_goods_price_unit_tv);
			numText = (TextView) goodsLayout.findViewById(AppResources.ResId.gift_goods_num_tv);
		}

	}

	/**
	 * 组view的holder
	 */
	protected static class GoodsGroupHolder{
		/**
		 * Although named as an image, this is a TextView. bindGroupTag gives it the promotion tag
		 * text and a background shape.
		 */
		private TextView activityImg;
		private TextView moreText;
		private TextView activityTipsText;

		public GoodsGroupHolder(View groupView){
			activityImg = (TextView) groupView.findViewById(AppResources.ResId.goods_activity_img);
			activityTipsText = (TextView) groupView.findViewById(AppResources.ResId.goods_activity_tips_tv);
			moreText = (TextView) groupView.findViewById(AppResources.ResId.to_more_tv);
		}
	}
}
