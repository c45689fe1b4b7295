/*
 * Binds InquiryMainEntity records to enquiry rows. Each row shows a product image, name, remaining
 * days and quote count, a money line, a status line, an apply marker, an optional checkbox and a
 * details link. mFrom picks one of two row flavours: 0 shows getMoney with a status chosen from
 * 0/3/4/5, and any other value shows getTotalMoney with a quote status. mCurStatus decides whether
 * checkboxes appear and which screen the link opens. Checkbox changes are written into each
 * entity's userStatus, so the selection lives in the data and not in recycled views.
 */
package com.valnonia.my.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.bean.InquiryMainEntity;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.utils.CommonUtils;
import com.valnonia.widget.ShowBigImage;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的询价列表适配器
 */
public class EnquiryTypeListAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private AbstractFragmentActivity context;
	ArrayList<InquiryMainEntity> content;
	private DisplayImageOptions options;
	/**
	 * Format strings are loaded once in the constructor. getView fills each one with String.format
	 * and parses the result as HTML.
	 */
	private String amount, money;
	
	//从什么位置操作
	private int mFrom;
	//当前的状态
	private int mCurStatus;
	/**
	 * Colour int read from color_yellow and passed into the HTML format strings as the highlight
	 * colour.
	 */
	private int fontred;
	private String inquiryMoney;
	private String quote_status;

	public EnquiryTypeListAdapter() {
		
	}

	public EnquiryTypeListAdapter(AbstractFragmentActivity context,
			ArrayList<InquiryMainEntity> content, int status, int from) {
		this.context = context;
		this.content = content;
		this.mCurStatus = status;
		this.mFrom = from;
		options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
		amount = context.getResources().getString(R.string.inquiry_status_des);
		money = context.getResources().getString(R.string.inquiry_money);
		inquiryMoney = context.getResources().getString(R.string.my_budget);
		quote_status = context.getResources().getString(R.string.quote_status);
		fontred = context.getResources().getColor(R.color.color_yellow);
		
	}

	/**
	 * Swaps the list and the screen status together and redraws, so checkbox visibility and the
	 * details target follow the new status.
	 */
	public void changeDataUi(ArrayList<InquiryMainEntity> content, int status) {
		this.content = content;
		mCurStatus = status;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return content == null ? 0 : content.size();
	}

	@Override
	public InquiryMainEntity getItem(int position) {
		// Returns null only when no list is set; a position outside the list still throws from
		// ArrayList.get.
		return content == null ? null : content.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.view_my_enquiry_list_item, null);
			holder.image = (ImageView)convertView.findViewById(R.id.image_shop);
			holder.enquiryShopName = (TextView) convertView.findViewById(R.id.text_shop_name);
			holder.enquiryCount = (TextView) convertView.findViewById(R.id.text_shop_goods);
			holder.enquiryMoney = (TextView) convertView.findViewById(R.id.text_time);
			holder.enquiryStatus = (TextView) convertView.findViewById(R.id.text_status);
			holder.applyStatus = (ImageView) convertView.findViewById(R.id.text_apply_status);
			holder.goDes = (TextView) convertView.findViewById(R.id.text_see_des);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// All listeners below are rebuilt on every bind, because a recycled row would otherwise
		// act on the entity it showed before.
		final InquiryMainEntity inquiry = getItem(position);
		if (inquiry != null) {
			ImageLoader.getInstance().displayImage(inquiry.getProductImageUrl1(), holder.image, options);
			final ViewHolder holder1 = holder;
			holder.image.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ShowBigImage.show(context, holder1.image, inquiry.getProductImageUrl1());
				}
			});
			
			holder.enquiryShopName.setText(inquiry.getProductName());
			
			// Negative remaining days are shown as zero; for example, -3 becomes 0 before
			// formatting.
			int days = inquiry.getRemDays();
			if(days<0){
				days = 0;
			}
			// The format receives the days, the quote count and the highlight colour twice.
			holder.enquiryCount.setText(Html.fromHtml(String.format(
					amount, days,inquiry.getQuoteCount(), fontred, fontred)));
			int status = inquiry.getStatus();
			
			if (mFrom == 0) {
				//采购清单的布局
				holder.enquiryMoney.setText(Html.fromHtml(String.format(inquiryMoney, 
						CommonUtils.rahToStr(inquiry.getMoney()),fontred)));
				// Any status other than 0, 3, 4 or 5, such as 1 or 2, falls to the last branch and
				// shows the inquiry_close text.
				if(status == 0){
                	 holder.enquiryStatus.setText(context.getResources().getString(R.string.DRAFT_STATUS));
                 }else if(3 == status){
					holder.enquiryStatus.setText(context.getResources().getString(R.string.HANDING_STATUS));
				}else if(4 == status){
					holder.enquiryStatus.setText(context.getResources().getString(R.string.COMPLETE_TATUS));
				}else if(5 == status){
					holder.enquiryStatus.setText(holder.enquiryStatus.getResources()
							.getString(R.string.SING_LEFLOWSTATUS));
				}else{
					holder.enquiryStatus.setText(holder.enquiryStatus.getResources()
							.getString(R.string.inquiry_close));
				}
				
			} else {
				//询价申请列表的布局
				holder.enquiryMoney.setText(Html.fromHtml(String.format(money, 
						CommonUtils.rahToStr(inquiry.getTotalMoney()),fontred)));
				switch (status) {
				case 2://接受
					holder.enquiryStatus.setText(Html.fromHtml(String.format(quote_status,
							context.getResources().getString(R.string.quote_status_accept), fontred)));
					break;
				case 3://拒绝
					holder.enquiryStatus.setText(Html.fromHtml(String.format(quote_status,
							context.getResources().getString(R.string.quote_status_refuse)+" "+inquiry.getReson(), fontred)));
					break;
				// Any status other than 2 or 3, including 0 or 1, shows the waiting-for-quote
				// text.
				default://等待报价
					holder.enquiryStatus.setText(Html.fromHtml(String.format(quote_status,
							context.getResources().getString(R.string.quote_status_ing), fontred)));
					break;
				}
			}
			
			// Visibility is set in both branches because the view may be recycled from a row where
			// the marker was shown.
			if (inquiry.getApplyStatus() == 1) {
				holder.applyStatus.setVisibility(View.VISIBLE);
			} else{
				holder.applyStatus.setVisibility(View.GONE);
			}
			
			// Screen status 100 or 1 hides the checkbox; every other screen status shows it.
			if (mCurStatus != 100 && mCurStatus != 1) {
			
				holder.checkBox.setVisibility(View.VISIBLE);
				// The new listener is attached before setChecked so that setChecked writes back to
				// this row's entity. In the other order, a recycled row's old listener would
				// overwrite the userStatus of the entity it showed before.
				holder.checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							//被选中
							inquiry.setUserStatus(1);
						} else {
							inquiry.setUserStatus(0);		
						}
					}
				});
				if (inquiry.getUserStatus() == 1) {
					holder.checkBox.setChecked(true);
				} else {
					holder.checkBox.setChecked(false);
				}
			} else {
				holder.checkBox.setVisibility(View.GONE);
			}
			
			holder.goDes.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Screen status 0 opens the purchase screen with only the id. Any other status
					// opens the details screen with the id and with mFrom as a string under
					// "type", e.g. "1".
					if (mCurStatus == 0) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("id", inquiry.getId());
						context.startClass(context.getString(R.string.InquiryPurchase), map);
					} else {
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("id", inquiry.getId());
						map.put("type", "" + mFrom);
						context.startClass(context.getString(R.string.InquiryDetailsActivity), map);
					}
				}
			});
			
		}
		return convertView;
	}

	/**
	 * Kept in the row's tag so findViewById runs only when a row is first inflated.
	 */
	public class ViewHolder {
		ImageView image;
		TextView enquiryShopName;
		TextView enquiryCount;
		TextView enquiryMoney;
		TextView enquiryStatus;
		TextView goDes;
		ImageView applyStatus;
		CheckBox checkBox;
	}
}
