/*
 * Lists the merchandise of an order for a return request, showing the picture, name and refund
 * amount for the number of units chosen. mode decides the quantity control: 1 shows a fixed count,
 * and 2 shows a chooser bounded by the purchased count. Changes made in the chooser are written
 * into the ReturnMerch bean and announced on the default EventBus, so the beans act as shared
 * state for subscribers. Rows reuse a view holder stored in the tag.
 */
package com.valnonia.happybuy.returngoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.widgets.merchView.MerchChooseNumView;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources.ResId;
import com.valnonia.happybuy.AppResources.ResLayout;
import com.valnonia.happybuy.AppResources.ResString;
import com.valnonia.happybuylibs.bean.returngoods.ReturnMerch;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ReturnMerchAdapter extends BaseAdapter
{
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<ReturnMerch> merchs;
	/**
	 * 1 is a read-only count and 2 is an editable chooser; other values leave the rows as
	 * inflated.
	 */
	private int mode;
	/**
	 * Kept so the chooser callback can show toast messages.
	 */
	BaseActivity host;
	
	public ReturnMerchAdapter(BaseActivity host, ArrayList<ReturnMerch> merchs, int mode)
	{
		super();
		this.host = host;
		this.context = host.getContext();
		this.merchs = merchs;
		this.mode = mode;
		inflater = LayoutInflater.from(context);
	}

	public void changeDataUi(ArrayList<ReturnMerch> merchs)
	{
	    this.merchs = merchs;
	    this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return merchs == null ? 0 : merchs.size();
	}

	
	@Override
	public ReturnMerch getItem(int arg0) {
		return merchs.get(arg0);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2)
	{
	    MerchViewHolder holder;
		if(view == null)
		{
		    holder = new MerchViewHolder();
		    view = inflater.inflate(ResLayout.item_returnmerch_hb, null);
            holder.picView = (ImageView) view.findViewById(ResId.iv_merchimg);
            holder.nameText= (TextView) view.findViewById(ResId.tv_merchname);
            holder.chooseNumView = (MerchChooseNumView) view.findViewById(ResId.mchoosenum);
            holder.priceText= (TextView) view.findViewById(ResId.tv_totalmoney);
            holder.checkNumText = (TextView) view.findViewById(ResId.mtv_showchecknum);
            view.setTag(holder);
		}else
		{
		    holder = (MerchViewHolder) view.getTag();
		}
		final ReturnMerch merch = merchs.get(position);
		if(merch != null)
		{
			ImageLoader.displayImage(ImageUrlUtils.addImageSize(merch.getProductPicPath(), 180),holder.picView);
			holder.nameText.setText(merch.getProductCname()+"");
			// The per-unit price minus this line's share of promotion and coupon (with the
			// delivery fee added back), times the chosen units. For example, price 100, promotion
			// 20, coupon 10, delivery 0, 2 units bought and 2 chosen give (100 - 30 / 2) × 2 =
			// 170. getOrderItemNum is the divisor, so it is expected to be nonzero.
			holder.priceText.setText(context.getResources().getString(ResString.rmb)
					+ StringUtils2.addComma((merch.getOrderItemPrice() - (merch.getPromotionAmount() + merch.getCouponAmount()-merch.getDeliveryFeeAmount())/merch.getOrderItemNum()) * merch.getChooseNum()));
			if(mode == 1){
				holder.checkNumText.setVisibility(View.VISIBLE);
				holder.chooseNumView.setVisibility(View.GONE);
			    holder.checkNumText.setText("×"+merch.getChooseNum());
			}else if(mode == 2){
                holder.checkNumText.setVisibility(View.GONE);
                holder.chooseNumView.setVisibility(View.VISIBLE);
			    // Bounds run from 0 up to the purchased count, starting at the bean's current
			    // choice.
			    holder.chooseNumView.setMaxNum(merch.getOrderItemNum());
			    holder.chooseNumView.setMinNum(0L);
			    holder.chooseNumView.setNum(merch.getChooseNum());
			    // Listeners are attached again on each bind, so a recycled chooser updates the
			    // bean of its current row.
			    holder.chooseNumView.setiChooseNumChangeEnable(new MerchChooseNumView.IChooseNumChangeEnable() {
                    @Override
                    public void numChangeMax(long moreNum, long maxnum) {
                        if(moreNum > maxnum){
                            // The toast reads "return quantity cannot exceed purchased quantity"
                            // and is shown only when the requested count passes the maximum.
                            host.toastInfo("退货数量不能超过购买数量");
                        }
                    }
                    @Override
                    public void numChangeMin(long moreNum, long minnum) {
                    }
                });
	           holder.chooseNumView.setChooseNumChangeLinstener(new MerchChooseNumView.IChooseNumChange() {
                   @Override
                   public void numChange(long num, MerchChooseNumView.MerchChooseNumViewStatus status) {
                       // Writes the new count into the bean before posting, so receivers see the
                       // updated value; the event carries the bean with code 3524.
                       merch.setChooseNum(num);
                       EventBus.getDefault().post(new EventBusObject(merch,3524));
                   }
               });
			}
		}
		return view;
	}

	private static class MerchViewHolder{
	    ImageView picView;
	    TextView nameText;
	    TextView priceText;
	    MerchChooseNumView chooseNumView;
	    TextView checkNumText;
	}
}
