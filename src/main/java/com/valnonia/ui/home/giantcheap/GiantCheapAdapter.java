/*
 * Binds cheap-sale Promotion items to list rows for two tabs. Tab 0 shows sold counts, a progress
 * bar and a sold-out state; other tabs show stock only. changeDataUi swaps both the list and the
 * current tab and redraws. getView reuses rows through a ViewHolder and sets every varying view on
 * each bind. Taps on a row's buy button are logged to UMStatisticalAgent and then open
 * MerchDetailActivity or show a toast.
 */
package com.valnonia.ui.home.giantcheap;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.moduleBean.cms.home.Promotion;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;

import java.util.List;

/**
 * 便宜货活动页面的商品展示列表
 */
public class GiantCheapAdapter extends BaseAdapter{
	/**
	 * Status codes for items; getView compares item.getStatus() against the literal 0 rather than
	 * these constants.
	 */
	private static final int STATUS_COMPLETED = 0;
	private static final int STATUS_SALE_ING = 1;
	private static final int STATUS_SALE_COMING = 2;
	/**
	 * Used for inflating, reading strings, the toast and startClass.
	 */
	private AbstractFragmentActivity context;
	private List<Promotion> content;
	/**
	 * Built once with the loading_picture placeholder and shared by all rows.
	 */
	private DisplayImageOptions options;
	/**
	 * 0 is the live-sale tab. The click handler reads this at click time, so it follows the latest
	 * changeDataUi.
	 */
	private int mCurTab;
	
	/**
	 * Format string applied to both the price and the market price.
	 */
	private String curMoney;
	private String activityCount;
	private String comingCount;
	
	/**
	 * The three format strings are read once here, so context must be non-null.
	 */
	public GiantCheapAdapter(AbstractFragmentActivity context, List<Promotion> content, int curTab) {
		super();
		this.context = context;
		this.content = content;
		mCurTab=curTab;
		this.options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
		curMoney=context.getResources().getString(R.string.total_money_str);
		activityCount = context.getResources().getString(R.string.cheap_activity_sale);
		comingCount = context.getResources().getString(R.string.cheap_coming_sale);
	}
	
	/**
	 * 更新列表数据和当前选中Tab
	 * @param content
	 * @param curTab
	 */
	public void changeDataUi(List<Promotion> content, int curTab){
		// Replaces the list reference instead of copying it; a null list gives an empty list.
		this.content = content;
		mCurTab = curTab;
		notifyDataSetChanged();
	}
	

	/**
	 * Null content shows no rows, which also keeps getView from running on a null list.
	 */
	public int getCount() {
		
		return content == null ? 0 : content.size();
	}
	
	public Promotion getItem(int position) {
		
		// Returns null only when content is null; an out-of-range position still throws.
		return content == null ? null : content.get(position);
	}
	
	/**
	 * The position serves as the id, so ids are not stable across changeDataUi.
	 */
	public long getItemId(int position) {

		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		// The holder is created with the view and stored as its tag, so later binds skip
		// findViewById.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.view_cheap_activity_list_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.image_shop);
			holder.name = (TextView) convertView.findViewById(R.id.text_name);
			holder.curMoney = (TextView) convertView.findViewById(R.id.text_cur_money);
			holder.oldMoney = (TextView) convertView.findViewById(R.id.text_old_money);
			holder.saleCount = (TextView) convertView.findViewById(R.id.text_count);
			holder.textStatus = (TextView) convertView.findViewById(R.id.text_status);
			holder.textGoBuy = (TextView) convertView.findViewById(R.id.text_go_buy);
			holder.textSaleCom = (TextView) convertView.findViewById(R.id.text_finish_top);
			holder.bar = (ProgressBar) convertView.findViewById(R.id.pb_cut_range);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}	
		
		final Promotion item = getItem(position);
	
		if (item != null) {
			
			// Reset to visible because a recycled row from the other tab may have hidden the bar.
			holder.bar.setVisibility(View.VISIBLE);
			// Image urls pass through StringUtils2.getImgURL before loading.
			ImageLoader.getInstance().displayImage(StringUtils2.getImgURL(item.getMerchImage()), holder.image, options);
			holder.name.setText(item.getMerchName());
			holder.curMoney.setText(String.format(curMoney, item.getPrice()));
			holder.oldMoney.setText(String.format(curMoney, item.getMarketPrice()));
			// Sets the strike-through on the shared Paint of this TextView, so the line stays on
			// every reuse of the row.
			holder.oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线   
			// A missing unit name becomes an empty string, so counts read without a unit instead
			// of showing null.
			String unit;
			if(TextUtils.isEmpty(item.getUnitName()))
				unit = "";
			else unit = item.getUnitName();
			// Tab 0 is the live sale with sold counts and progress; any other tab is the upcoming
			// list, which shows stock only.
			if(mCurTab == 0){
				
				// E.g. stock 60, 45 sold and unit 箱 gives 限量60箱，已抢45箱.
				holder.saleCount.setText("限量"+item.getInitStock()+unit+"，已抢"+item.getSaleNum()+unit);
				int range = 0;
				// Zero initial stock leaves the bar at 0 instead of dividing by zero; e.g. 45 sold
				// of 60 gives 75, and overselling can exceed 100.
				if(item.getInitStock() != 0)
					range = (int) ((float) (item.getSaleNum() * 1.0) / (float) (item.getInitStock() * 1.0) * 100f);
				int status = item.getStatus();
				// Status 0 means sold out; every other value is treated as on sale.
				if(status == 0){		//抢光了
					holder.textSaleCom.setVisibility(View.VISIBLE);
					// The unselected state gives the button its sold-out look; selected is set for
					// items on sale.
					holder.textGoBuy.setSelected(false);
					holder.textGoBuy.setText(R.string.cheap_activity_sale_finish);
					holder.textStatus.setVisibility(View.INVISIBLE);
				}else {							//正在抢购
					holder.textSaleCom.setVisibility(View.GONE);
					holder.textGoBuy.setSelected(true);
					holder.textGoBuy.setText(R.string.cheap_activity_go_buy);
					
					// Above 80 percent sold, the status label is shown; e.g. 49 of 60 gives 81 and
					// shows it.
					if(range > 80){
						holder.textStatus.setVisibility(View.VISIBLE);
					}else {
						holder.textStatus.setVisibility(View.INVISIBLE);
					}
				}
				// The bar gets the percentage in both status branches, so a sold-out item shows
				// its final fill.
				holder.bar.setProgress(range);
			}
			else {
				holder.textSaleCom.setVisibility(View.GONE);
				// Upcoming items use getStockNum rather than the initial stock used in tab 0.
				holder.saleCount.setText("限量"+item.getStockNum()+unit+"，等您来抢");
				holder.bar.setVisibility(View.GONE);
				holder.textStatus.setVisibility(View.INVISIBLE);
				// Unselected, like the sold-out button, so it differs from the live buy state.
				holder.textGoBuy.setSelected(false);
				holder.textGoBuy.setText(R.string.cheap_activity_coming);
				
			}
			// A new listener is set on every bind so the click uses this row's item, not the one
			// the recycled view last held.
			holder.textGoBuy.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Logged before the branch, so sold-out toasts count as clicks too.
					UMStatisticalAgent.onEventUserClick(context, "JPY", null, "goods");
					// In tab 0 a sold-out item shows a toast instead of opening details; both tabs
					// otherwise open the same detail page, and other tab values do nothing.
					if(mCurTab == 0 && item.getStatus() == 0)
						ToastUtils.toastShow(context, "抢光了");
					else if (mCurTab==0) {
						context.startClass(R.string.MerchDetailActivity, context.getHashObj("merchId",item.getMerchId(),"topicId",item.getTopicId(), "fromjpy", "true"));
					}else if (mCurTab==1) {
						context.startClass(R.string.MerchDetailActivity, context.getHashObj("merchId",item.getMerchId(),"topicId",item.getTopicId(), "fromjpy", "true"));
					}
				}
			});
		}
		
		return convertView;
	}

	/**
	 * Caches a row's child views; one instance lives in each inflated row's tag.
	 */
	public class ViewHolder{
		ImageView image;
		TextView name;
		TextView curMoney;
		TextView oldMoney;
		TextView saleCount;
		
		TextView textSaleCom;
		
		TextView textStatus;
		TextView textGoBuy;
		
		ProgressBar bar;
	}
	
	
}
