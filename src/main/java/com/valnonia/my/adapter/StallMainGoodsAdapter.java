/*
 * Adapter that shows Merchandises as goods cells with a picture, title, market price,
 * struck-through price and minimum order quantity. changeUiData replaces the list and addDatas
 * appends to it, and both call notifyDataSetChanged so the list view asks for getCount and getView
 * again. Cells are recycled: the ViewHolder is built once per inflated view and kept as the view's
 * tag.
 */
package com.valnonia.my.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class StallMainGoodsAdapter extends BaseAdapter{

	private List<Merchandises> mGoodsInfo;
	private AbstractFragmentActivity context;

	private DisplayImageOptions options;
	public StallMainGoodsAdapter(List<Merchandises> infos, AbstractFragmentActivity context){
		mGoodsInfo = infos;
		this.context = context;
		options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
	}

	public void changeUiData(List<Merchandises> infos){
		mGoodsInfo = infos;
		notifyDataSetChanged();
	}

	/**
	 * Appends into the same list object that was passed to the constructor or to changeUiData, so
	 * the caller's list grows too. A null argument changes nothing but still triggers a refresh.
	 */
	public void addDatas(List<Merchandises> infos){
		if(mGoodsInfo == null)
			mGoodsInfo = new ArrayList<>();
		
		if(infos != null)
			mGoodsInfo.addAll(infos);
		
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mGoodsInfo == null ? 0 : mGoodsInfo.size();
	}

	@Override
	public Merchandises getItem(int position) {
		
		return mGoodsInfo == null ? null : mGoodsInfo.get(position);
		
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.view_stall_main_good_list_item, null);
			holder.goodsPic = (ImageView) convertView.findViewById(R.id.iv_good_pic);
			holder.goodsDetail = (TextView) convertView.findViewById(R.id.tv_goods_detail);
			holder.currentPrice = (TextView) convertView.findViewById(R.id.tv_current_price);
			holder.oldPrice = (TextView) convertView.findViewById(R.id.tv_old_price);
			// The strike-through flag is set only when the view is first inflated; recycled views
			// keep their paint, so it needs no reset.
			holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.saleLine = (TextView) convertView.findViewById(R.id.tv_sale_line);
			holder.mShopCar = (ImageView)convertView.findViewById(R.id.mshopcar);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Merchandises good =  getItem(position);
		if(good != null) {
			// Keeps only the text before the first '!', so "a.jpg!small" becomes "a.jpg", and then
			// resolves that path through CommonUtils.getImgURL.
			String url = good.getImgURL().split("!")[0];
			ImageLoader.getInstance().displayImage(CommonUtils.getImgURL(url), holder.goodsPic, options);

			String title = good.getTitle();
			holder.goodsDetail.setText(title);
			String PriceOrig = good.getPrice();
			String PriceSale = good.getMarketPrice();
			// currentPrice shows the market price and oldPrice shows getPrice. The else branch
			// must set VISIBLE again, because a recycled cell may have been hidden by an earlier
			// item with no market price.
			if(good.getMarketPrice() == null){
				holder.currentPrice.setVisibility(View.GONE);
			}else{
				holder.currentPrice.setVisibility(View.VISIBLE);
				holder.currentPrice.setText("¥"+PriceSale);
			}
			holder.oldPrice.setText("¥"+PriceOrig);

			String NumStart = good.getNumStart();
			// The quantity is shown with the suffix appended, so a value of "10" shows "10件起售".
			holder.saleLine.setText(NumStart + "件起售");
            holder.mShopCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
		}
		return convertView;
	}

	public class ViewHolder {

		TextView goodsDetail; // 商品详情
		TextView currentPrice; // 市场价格
		TextView oldPrice; // 进货价格
		TextView saleLine; // 起卖线
		ImageView goodsPic; // 商品图片
		ImageView mShopCar; //购物车图片
	}
}
