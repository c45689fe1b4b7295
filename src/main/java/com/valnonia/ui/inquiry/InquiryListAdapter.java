/*
 * Shows inquiry rows with product picture, name, quantity, days left, quote count and a reviewed
 * badge, plus an offer button. The button's icon and click both depend on the logged-in user.
 * UserHelper.user is read on each bind and again on each click, so a click uses the current login
 * even if the icon was drawn before the login changed. Allowed offers go back to
 * EnquiryMainActivity, which shows a dialog and calls isCanInquiry with the item's id.
 */
package com.valnonia.ui.inquiry;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.bean.InquiryMainEntity;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import java.util.ArrayList;

public class InquiryListAdapter extends BaseAdapter{
	/**
	 * Host activity; rows call its startClass, showDialog, isCanInquiry and showImageviewDiaLog.
	 */
	private EnquiryMainActivity context;
	private DisplayImageOptions options;
	/**
	 * May be null, which getCount reports as no rows.
	 */
	ArrayList<InquiryMainEntity> content;
	private LayoutInflater inflater;
	
	/**
	 * Both constants are 1; they are compared with different fields, applyStatus and isReport.
	 */
	private static final int CHECKED = 1;// 已审核
	private static final int REPORTED = 1;// 已报价
	public InquiryListAdapter(EnquiryMainActivity context, ArrayList<InquiryMainEntity> content) {
		super();
		this.context = context;
		this.content = content;
		inflater = LayoutInflater.from(context);
		this.options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
	}
	
	/**
	 * 更新列表数据
	 * @param content
	 */
	public void changeDataUi(ArrayList<InquiryMainEntity> content){
		// Swaps in the new list by reference and redraws.
		this.content = content;
		notifyDataSetChanged();
	}
	

	@Override
	public int getCount() {
		
		return content == null ? 0 : content.size();
	}
	
	@Override
	public InquiryMainEntity getItem(int position) {
		
		// Called only for positions below getCount, so a null list is never read here.
		return content.get(position);
	}
	
	@Override
	public long getItemId(int position) {

		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		// Child views are looked up once per inflated row and kept in its tag.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.main__enquiry_list_item, null);
			holder.enquiryDesc = (TextView) convertView.findViewById(R.id.main_text_product_name);
			holder.image = (ImageView) convertView.findViewById(R.id.main_image_shop);
			holder.enquiryNum = (TextView) convertView.findViewById(R.id.main_text_shop_nums);
			holder.enquiryLeftTime = (TextView) convertView.findViewById(R.id.main_left_days);
			holder.enquiryOfferNum = (TextView) convertView.findViewById(R.id.main_receive_num);
			holder.checkStatus = (ImageView) convertView.findViewById(R.id.check_status);
			holder.enquiryNow = (ImageView) convertView.findViewById(R.id.main_image_offer_now);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		final InquiryMainEntity item = getItem(position);
		if (item != null) {
			// The offer button is grey for the user's own inquiry or one already reported on;
			// logged out or with no owner id it stays active.
			if (null != UserHelper.user) {
				if (item.getUserId() != null) {
					if (item.getUserId().equals(UserHelper.user.getUserId())
							|| item.getIsReport() == REPORTED) {
						// Both conditions grey the icon; the click handler below checks the same
						// two in the same order.
						holder.enquiryNow.setImageResource(R.drawable.main_offer_disable);

					} else {
						holder.enquiryNow.setImageResource(R.drawable.main_offer);
					}
				} else {
					holder.enquiryNow.setImageResource(R.drawable.main_offer);
				}
			} else {
				holder.enquiryNow.setImageResource(R.drawable.main_offer);
			}
		}
		if (item != null) {
			// Click mirrors the icon: logged out goes to login, own inquiry or already reported
			// shows a tip, otherwise the activity checks whether an offer is allowed.
			holder.enquiryNow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// When logged out, the click opens the login screen by its class name string.
					if (UserHelper.user == null) {
						context.startClass(context.getResources().getString(R.string.UserLoginActivity), null);
					} else {
						// An item with a null owner id does nothing on click, though its button
						// looks active.
						if (item.getUserId() != null) { 
							if (item.getUserId().equals(UserHelper.user.getUserId())) {
								ToastUtils.toastShow(context,context.getResources().getString(R.string.enquiry_tip1));
							} else if (item.getIsReport() == REPORTED) {
								ToastUtils.toastShow(context,context.getResources().getString(R.string.enquiry_tip2));
							} else {
								context.showDialog();
								// The dialog is shown first, and the activity handles
								// isCanInquiry's answer.
								context.isCanInquiry(item.getId());
							}
						}
					}
				}
			});
			if (item != null) {
				holder.image.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Tapping the picture passes the same url that is loaded into it.
						context.showImageviewDiaLog(v, item.getProductImageUrl1());
					}
				});
			}
			// The product url is handed to ImageLoader as stored.
			ImageLoader.getInstance().displayImage(item.getProductImageUrl1(), holder.image, options);
			holder.enquiryDesc.setText(item.getProductName());
			// Count and unit are joined as text, e.g. 20 and 箱 give 20箱.
			holder.enquiryNum.setText(item.getProductCount()+item.getUnit());
			// Negative remaining days are shown as 0 rather than a minus count.
			if (item.getRemDays() < 0) {
				holder.enquiryLeftTime.setText("0天");
			} else {
				holder.enquiryLeftTime.setText(item.getRemDays() + "天");
			}

			// E.g. a quote count of 3 reads 3条.
			holder.enquiryOfferNum.setText(item.getQuoteCount()+"条");
			// Only applyStatus 1 shows the reviewed badge. Every other value hides it, which also
			// clears it on recycled rows.
			if (item.getApplyStatus() == CHECKED) {
				holder.checkStatus.setVisibility(View.VISIBLE);
			} else {
				holder.checkStatus.setVisibility(View.GONE);
			}
		}
		
		return convertView;
	}

	public class ViewHolder {
		ImageView image;
		TextView enquiryDesc;
		TextView enquiryNum;
		TextView enquiryLeftTime;
		TextView enquiryOfferNum;
		ImageView checkStatus;
		ImageView enquiryNow;
	}
}
