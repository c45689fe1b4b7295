/*
 * Lists the products of one supply apply, each row showing an image, a name, a formatted price and
 * a count control. Counts are staged in two fields: initEditCount copies each item's saved counts
 * into its edit count, the count control and the edit dialog change only the edit count, and
 * afterSubmit copies the edit counts back. editMode only flips the flag, so the caller must
 * refresh the adapter before rows switch between the editable selector and read-only text.
 */
package com.valnonia.easybox.supply.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.dialog.EditDialog;
import com.valnonia.component.widgets.CountSelectView;
import com.valnonia.component.widgets.onSelectViewClick;
import com.valnonia.core.bean.easybox.BoxSupplyApplyDetailListItem;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.easybox.R;

public class BoxSupplyApplyDetailAdapter extends InitDataAdapter<BoxSupplyApplyDetailListItem> {

	/**
	 * Read at every bind, so it only takes effect on rows bound after it changes.
	 */
	private boolean editing = false;
	/**
	 * May be null, in which case delete taps do nothing; otherwise it receives the tapped row's
	 * item.
	 */
	private ItemSelectListener<BoxSupplyApplyDetailListItem> itemSelectListener;
	
	public BoxSupplyApplyDetailAdapter(Context context) {
		this(context, null);
	}

	public BoxSupplyApplyDetailAdapter(Context context, ItemSelectListener<BoxSupplyApplyDetailListItem> itemSelectListener) {
		super(context);
		this.itemSelectListener = itemSelectListener;
	}

	@Override
	public int getAdapterViewId(int itemPosition) {
		return R.layout.adapter_supply_apply_box_detail_easy_box;
	}

	@Override
	public void bindAdapterView(ViewHolder viewHolder, final BoxSupplyApplyDetailListItem item, int position) {
		final ApplyDetailViewHolder detailViewHolder = (ApplyDetailViewHolder) viewHolder;
		// The click listener is set again on every bind because holders are recycled, so the
		// closure must capture the item now bound.
		detailViewHolder.deleteButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (itemSelectListener != null)
					itemSelectListener.itemSelect(item);
			}
		});
		ImageLoader.displayImage(item.getUrlImg(), detailViewHolder.imageView);
		detailViewHolder.nameView.setText(item.getProductName());
		String priceFormat = context.getString(R.string.easy_box_merchant_price);
		// The raw price goes in as text from String.valueOf, with the unit name in the second
		// placeholder.
		detailViewHolder.priceView.setText(String.format(priceFormat, String.valueOf(item.getPrice()), item.getUnitName()));
		
		if (editing) {
			detailViewHolder.deleteButton.setVisibility(View.VISIBLE);
			// Edit mode puts the edit count into the selector; outside it the count appears only
			// as hint text, e.g. edit count 3 shows "x 3".
			detailViewHolder.countView.setCountValue(item.getEditCount());
		} else {
			detailViewHolder.deleteButton.setVisibility(View.GONE);
			detailViewHolder.countView.setHitText("x "+item.getEditCount());
		}
		// Add, reduce and typed input write the selector's new value straight into the item's edit
		// count without a refresh, because the control already shows that value; the remaining
		// callbacks do nothing.
		detailViewHolder.countView.setOnSelectViewClick(new onSelectViewClick() {
			
			@Override
			public void onReduceClick(long num) {
				item.setEditCount(num);
				
			}
			
			@Override
			public void onInputCount(long num) {
				item.setEditCount(num);
				
			}
			
			@Override
			public void onInputClick() {
				// Tapping the number opens the dialog seeded with the value currently in the
				// selector.
				showEditDialog(item, detailViewHolder.countView.getCountValue());
			}
			
			@Override
			public void onAddClick(long num) {
				item.setEditCount(num);
				
			}
			
			@Override
			public void onBuyNum(long num) {
				
			}

			@Override
			public void noAddClick() {
				
			}

			@Override
			public void noReduceClick() {
				
			}
		});
	}

	@Override
	public ViewHolder createViewHolder(View view, int viewType) {
		return new ApplyDetailViewHolder(view);
	}
	
	/**
	 * Call this before editing starts; it discards any earlier pending edits by resetting each
	 * edit count to the saved count.
	 */
	public void initEditCount() {
		for (BoxSupplyApplyDetailListItem item : list) {
			item.setEditCount(item.getCounts());
		}
	}

	public void editMode(boolean edit) {
		this.editing = edit;
	}
	
	/**
	 * Makes the edits permanent, so a later initEditCount starts from the submitted values.
	 */
	public void afterSubmit() {//提交后修改
		for (BoxSupplyApplyDetailListItem item : list) {
			item.setCounts(item.getEditCount());
		}
	}
	
	/**
	 * Created lazily on first use and reused for every row.
	 */
	EditDialog editDialog;
	public void showEditDialog(final BoxSupplyApplyDetailListItem item, long count) {
		// The dialog needs a BaseActivity; with any other context, or none, the tap is ignored.
		if (context == null || !(context instanceof BaseActivity))
			return;
		if (editDialog == null) {
			editDialog = new EditDialog((BaseActivity) context);
		}
		// The listener is replaced on each call, so the result always goes to the item tapped most
		// recently.
		editDialog.setOnEditEndListener(new EditDialog.OnLongEditEndListener() {
			
			@Override
			public void editEnd(long num) {
				// Zero or negative input leaves the item unchanged; an accepted value redraws the
				// whole list so the selector shows it.
				if (num > 0) {
					item.setEditCount(num);
					notifyDataSetChanged();
				}
			}
		});
		// If the dialog is already open it is not reopened, although its listener has already been
		// switched to this item.
		if (!editDialog.isShowing())
			editDialog.show(count);
	}
	
	private class ApplyDetailViewHolder extends ViewHolder {

		View deleteButton;
		ImageView imageView;
		TextView nameView;
		TextView priceView;
		CountSelectView countView;
		
		public ApplyDetailViewHolder(View itemView) {
			super(itemView);
			deleteButton = itemView.findViewById(R.id.delete);
			imageView = (ImageView) itemView.findViewById(R.id.image);
			nameView = (TextView) itemView.findViewById(R.id.merchant_name);
			priceView = (TextView) itemView.findViewById(R.id.merchant_price);
			countView = (CountSelectView) itemView.findViewById(R.id.count_view);
		}
		
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View view = null;
		RecyclerView.ViewHolder holder;
		if(viewType == VIEW_HOLDER_CONTENT)
		{
			view = inflater.inflate(getAdapterViewId(viewType), viewGroup, false);
			holder = createViewHolder(view,viewType);
		}else if(viewType == VIEW_HOLDER_EMPTY)
		{
			view = inflater.inflate(getEmptyViewId(), viewGroup, false);
			holder = createEmptyViewHolder(view);
		}else if(viewType == VIEW_HOLDER_ERROR)
		{
			view = inflater.inflate(getNetErrorViewId(), viewGroup, false);
			holder = createNetErrorView(view);
		}else if(viewType == VIEW_HOLDER_LOADING)
		{
			view = inflater.inflate(gerLoadingViewId(), viewGroup, false);
			holder = createLoadingViewHolder(view);
		}
		else
		{
			view = inflater.inflate(getEmptyViewId(), viewGroup, false);
			holder = createEmptyViewHolder(view);
		}
		
		return holder;
	}
}
