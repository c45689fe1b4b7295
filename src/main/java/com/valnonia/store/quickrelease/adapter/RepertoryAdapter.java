/*
 * RecyclerView adapter for a merchant's product list in one of two modes: mode 0 for goods on
 * sale, and any other value for goods in the warehouse. Each row shows the image, name, stock and
 * price, and its buttons call back into an ItemActionListener; the mode, the publish type and the
 * supply-proxy preference decide which buttons and icons appear and which callback each one fires.
 * updateItem patches one row in place after a price or stock change. getItemViewType and
 * onCreateViewHolder choose between item rows and the empty, loading and network-error views,
 * using status fields inherited from InitDataAdapter.
 */
package com.valnonia.store.quickrelease.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.repertory.RepertoryInfo;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.quickrelease.listener.ItemActionListener;

public class RepertoryAdapter extends InitDataAdapter<RepertoryInfo> {

	/**
	 * May be null; every click handler checks it before calling.
	 */
	private ItemActionListener<RepertoryInfo> listener;

	/**
	 * 0: 在售, 其他: 仓库中
	 */
	private int mode;

	public RepertoryAdapter(Context context, int mode, ItemActionListener<RepertoryInfo> listener, View.OnClickListener reloadClickListener) {
		// Starts with a null list; rows are inflated from the layout returned by getAdapterViewId.
		super(context, 0, null, reloadClickListener);
		this.listener = listener;
		this.mode = mode;
	}

	public void updateItem(int position, RepertoryInfo item) {
		// position is an index into list; out-of-range values are ignored.
		if (position <0 || position >= list.size()) {
			return;
		}
		RepertoryInfo localItem = list.get(position);

		// Changes the row only if the id at that index matches, so a list that has changed since
		// the position was handed out stays untouched; only price, stock, pricing type and unit
		// are copied.
		if (item.getMerchId() == localItem.getMerchId()) {
			localItem.setPrice(item.getPrice());
			localItem.setStock(item.getStock());
			localItem.setPricingType(item.getPricingType());
			localItem.setUnitType(item.getUnitType());
			// headViewCount is added because RecyclerView positions count the header rows ahead of
			// the data.
			notifyItemChanged(headViewCount + position);
		}
	}

	@Override
	public int getAdapterViewId(int viewType) {
		return StoreResources.LayoutRes2.adapter_school_merchandise;
	}

	@Override
	public void bindAdapterView(RecyclerView.ViewHolder holder, final RepertoryInfo info, final int position) {
		// The editor icon visibility set just below is set again in both branches of the button
		// area, so its final state comes from the mode and the publish type.
		RepertoryViewHolder viewHolder = (RepertoryViewHolder) holder;

		/**
		 * 编辑按钮
		 */
		if(AppPreferences.getIsSupplyProxy(context)!= 1)
			viewHolder.editorIcon.setVisibility(View.VISIBLE);
		else
			viewHolder.editorIcon.setVisibility(View.GONE);

		// Publish type "2" shows the badge on the image; in warehouse mode the same value also
		// decides whether the editor icon appears.
		if(TextUtils.equals(info.getPublishType(),"2")){
			viewHolder.symbolImage.setVisibility(View.VISIBLE);
		}else{
			viewHolder.symbolImage.setVisibility(View.GONE);
		}



		/**
		 * 加载商品图片
		 */
		ImageLoader.displayImage(info.getMerchImage(), viewHolder.merchImage);

		/**
		 * 商品名称
		 */
		viewHolder.nameView.setText(info.getMerchName());

		/**
		 * 库存
		 */
		viewHolder.saleCountView.setText("库存: " + info.getStock() + " " + info.getUnitType());

		/**
		 * 商品价格
		 */
		viewHolder.priceView.setText("¥ " + MoneyUtils.rahToStr(info.getPrice()) + " /" + info.getUnitType());

		/**
		 * 按钮区域
		 */
		if (mode == 0) {
			// On-sale rows: no editor icon and no first button; the second button changes
			// price/stock, and the third, 下架, calls cancel.
			viewHolder.editorIcon.setVisibility(View.GONE);
			viewHolder.firstButton.setVisibility(View.GONE);
			viewHolder.secondButton.setText("改价/改库存");
			viewHolder.thirdButton.setText("下架");
		} else {
			if(TextUtils.equals(info.getPublishType(),"2")){
				viewHolder.editorIcon.setVisibility(View.VISIBLE);
			}else{
				viewHolder.editorIcon.setVisibility(View.GONE);
			}

			// Warehouse rows: the first button, 上架, also calls cancel; the third, 删除, calls delete
			// and is hidden for supply proxies.
			viewHolder.firstButton.setVisibility(View.VISIBLE);
			viewHolder.firstButton.setText("上架");
			viewHolder.secondButton.setText("改价/改库存");
			viewHolder.thirdButton.setText("删除");
			if(AppPreferences.getIsSupplyProxy(context)==1)
				viewHolder.thirdButton.setVisibility(View.GONE);
			else
				viewHolder.thirdButton.setVisibility(View.VISIBLE);
		}

		/**
		 * 商品区
		 */
		viewHolder.clickArea.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.view(info);
				}
			}
		});

		/**
		 * 第一按钮
		 */
		viewHolder.firstButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The first button calls cancel in both modes; in on-sale mode it is hidden.
					listener.cancel(info);
				}
			}
		});

		/**
		 * 第二按钮
		 */
		viewHolder.secondButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// Only the price/stock button passes the row position along with the item.
					listener.changePrice(info, position);
				}
			}
		});

		/**
		 * 第三按钮
		 */
		viewHolder.thirdButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The third button's callback follows the mode: cancel when on sale, delete in
					// the warehouse.
					if (mode == 0) {
						listener.cancel(info);
					} else {
						listener.delete(info);
					}
				}
			}
		});

		/**
		 * 编辑
		 */
		viewHolder.editorIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.editor(info);
				}
			}
		});

	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
		return new RepertoryViewHolder(view);
	}

	private class RepertoryViewHolder extends RecyclerView.ViewHolder {

		ImageView merchImage;
		TextView saleCountView;
		TextView nameView;
		TextView priceView;
		ImageView editorIcon;
		public ImageView symbolImage;
		View clickArea;
		TextView firstButton, secondButton, thirdButton;

		public RepertoryViewHolder(View itemView) {
			super(itemView);
			merchImage = (ImageView) itemView.findViewById(StoreResources.IdRes2.merch_image);
			saleCountView = (TextView) itemView.findViewById(StoreResources.IdRes2.merchant_sale_count);
			nameView = (TextView) itemView.findViewById(StoreResources.IdRes2.merchant_name);
			priceView = (TextView) itemView.findViewById(StoreResources.IdRes2.merchant_price);
			editorIcon = (ImageView) itemView.findViewById(StoreResources.IdRes2.merchant_sale_editor);
			symbolImage = (ImageView) itemView.findViewById(StoreResources.IdRes2.merch_image_symbol);
			clickArea = itemView.findViewById(StoreResources.IdRes2.item_click);
			firstButton = (TextView) itemView.findViewById(StoreResources.IdRes2.btn_operate_first);
			secondButton = (TextView) itemView.findViewById(StoreResources.IdRes2.btn_operate_second);
			thirdButton = (TextView) itemView.findViewById(StoreResources.IdRes2.btn_operate_third);
		}
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;

		// Compared with this class's own TYPE constants, the same values getItemViewType returns.
		if (viewType == TYPE_ITEM) {
			holder = createViewHolder(inflater.inflate(getAdapterViewId(viewType), parent, false), viewType);

		} else if (viewType == TYPE_EMPTY) {
			holder = createEmptyViewHolder(inflater.inflate(getEmptyViewId(), parent, false));

		} else if (viewType == TYPE_NET_ERROR) {
			holder = createNetErrorView(inflater.inflate(getNetErrorViewId(), parent, false));

		} else if (viewType == TYPE_LOADING) {
			holder = createLoadingViewHolder(inflater.inflate(gerLoadingViewId(), parent, false));

		} else {
			// 若传入不合法的返回值，默认显示为空
			holder = createEmptyViewHolder(inflater.inflate(getEmptyViewId(), parent, false));
		}

		return holder;

	}


	/**
	 * These codes are also compared with the inherited showType, so whatever sets showType must
	 * use the same numbers.
	 */
	private static int TYPE_LOADING = 1;
	private static int TYPE_EMPTY = 2;
	private static int TYPE_NET_ERROR = 3;
	private static int TYPE_ITEM = 4;

	@Override
	public int getItemViewType(int position) {
		int viewType;

		// Example: showStatusView true, an empty list and showType 3 give the network-error view;
		// once the list has items, every position is an item row whatever showType holds.
		if (showStatusView) {
			// 如果设置显示状态界面，并且用户的列表数据为空,则显示状态界面
			if (list == null || list.size() == 0) {
				if (showType == TYPE_EMPTY) {
					viewType = TYPE_EMPTY;

				} else if (showType == TYPE_LOADING) {
					viewType = TYPE_LOADING;

				} else if (showType == TYPE_NET_ERROR) {
					viewType = TYPE_NET_ERROR;

				} else {
					// 默认在无数据情况下显示空界面
					viewType = TYPE_EMPTY;
				}
			} else {
				// 显示列表项
				viewType = TYPE_ITEM;

			}
		} else {
			// showStatusView 为 false,则以列表项的形式显示
			viewType = TYPE_ITEM;
		}

		return viewType;
	}

}
