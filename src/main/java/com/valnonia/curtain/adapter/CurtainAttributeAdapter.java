/*
 * Shows curtain styles in one RecyclerView as a fixed sequence of row kinds: an optional strip of
 * selected categories, a cover-flow pager over all styles, then, for the style on the current
 * page, a detail row, one selectable row per attribute value and a description footer.
 * getItemCount, getItemViewType and onBindViewHolder each walk the same position sequence, so a
 * new row kind must be added to all three in the same order. The rows read shared state from
 * categoryList, curtainDetailList, pageIndex and currentDetail. currentDetail stays null until
 * setPageIndex succeeds, and until then only the category and pager rows exist. Loading, empty and
 * error rows depend on the InitDataAdapter fields initData, showType and showStatusView.
 */
package com.valnonia.curtain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.widgets.SearchHistoryFlowLayout;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.bean.CategoryAttributeValueVO;
import com.valnonia.curtain.bean.CategoryList;
import com.valnonia.curtain.bean.CurtainDetails;
import com.valnonia.curtain.pager.CoverFlowViewPager;
import com.valnonia.curtain.pager.PageSelectListener;

import java.util.ArrayList;

public class CurtainAttributeAdapter extends InitDataAdapter<CategoryAttributeValueVO> {
	private ArrayList<CategoryList> categoryList;
	private ArrayList<CurtainDetails> curtainDetailList;
	private View.OnClickListener clickListener;
	private PageSelectListener pageSelectListener;
	private ItemSelectListener<CategoryAttributeValueVO> itemSelectListener;
	private int selectedIndex;
	private int pageIndex = 0;
	/**
	 * The style whose detail, attribute and footer rows are shown; only setPageIndex assigns it,
	 * and it is kept even if setCurtainDetailList later swaps the list.
	 */
	private CurtainDetails currentDetail;

	/**
	 * Row types are numbered one after another from VIEW_HOLDER_CONTENT, so isContentView can
	 * accept them as one range ending at viewTypeFoot; a type added after the footer needs that
	 * upper bound moved.
	 */
	private final int viewTypeCategorySelect = VIEW_HOLDER_CONTENT + 1;
	private final int viewTypeViewPager = viewTypeCategorySelect + 1;
	private final int viewTypeStyle = viewTypeViewPager + 1;
	private final int viewTypeFoot = viewTypeStyle + 1;

	public CurtainAttributeAdapter(Context mContext, View.OnClickListener clickListener, PageSelectListener pageSelectListener, ItemSelectListener<CategoryAttributeValueVO> itemSelectListener) {
		super(mContext);
		this.clickListener = clickListener;
		this.pageSelectListener = pageSelectListener;
		this.itemSelectListener = itemSelectListener;
	}

	@Override
	protected boolean isContentView(int viewType) {
		// Any type from VIEW_HOLDER_CONTENT to viewTypeFoot inclusive counts as content; every
		// other value returns false.
		if (viewType >= VIEW_HOLDER_CONTENT && viewType <= viewTypeFoot)
			return true;
		return false;
	}

	public CurtainDetails getCurtainDetail() {
		return currentDetail;
	}

	/**
	 * A null list or an index outside 0..size-1 is ignored and the old page stays. A valid index
	 * makes that style current and selects its first attribute value, which fires
	 * itemSelectListener. The adapter is not notified here, so the rows change on screen only
	 * after a later refresh.
	 */
	public void setPageIndex(int pageIndex) {
		if (curtainDetailList != null && pageIndex >= 0 && pageIndex < curtainDetailList.size()) {
			this.pageIndex = pageIndex;
			this.currentDetail = curtainDetailList.get(pageIndex);
			ArrayList<CategoryAttributeValueVO> categoryAttributeValueVO = currentDetail.getCategoryAttributeValueVO();
			if (categoryAttributeValueVO != null && !categoryAttributeValueVO.isEmpty()) {
				selectAttribute(categoryAttributeValueVO.get(0));
			}
		}
	}

	public void setCategoryListSelect(ArrayList<CategoryList> categoryList) {
		this.categoryList = categoryList;
	}

	public void setCurtainDetailList (ArrayList<CurtainDetails> curtainDetailList){
		this.curtainDetailList = curtainDetailList;
	}

	@Override
	public int getAdapterViewId(int viewType) {
		// Maps each row type to its layout; any other value, including VIEW_HOLDER_CONTENT, gets
		// the attribute row layout.
		if(viewType == viewTypeFoot) return com.valnonia.curtain.CurtainRoutes.layout.list_foot_choose_mantle_style;
		else if(viewType == viewTypeCategorySelect) return com.valnonia.curtain.CurtainRoutes.layout.list_head_choose_mantle_style_select;
		else if(viewType == viewTypeViewPager) return com.valnonia.curtain.CurtainRoutes.layout.list_head_choose_mantle_viewpager;
		else if(viewType == viewTypeStyle) return com.valnonia.curtain.CurtainRoutes.layout.list_head_choose_mantle_style;
		else return com.valnonia.curtain.CurtainRoutes.layout.item_category_listview;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The walk below mirrors getItemViewType, with index counting the rows already passed.
		// With categories and three attribute values, position 0 is the category strip, 1 the
		// pager, 2 the detail, 3 to 5 the attributes and 6 the footer. Each cast relies on
		// getItemViewType having produced the matching holder for that position.
		if(initData) {
			if (showType == 3 && showStatusView) {
				bindErrorView(holder);
			} else {
				if (curtainDetailList == null || curtainDetailList.size() == 0) {
					bindEmptyView(holder);
				}else {
					int index = 0;
					if (categoryList != null && categoryList.size() > 0) {
						if (position == 0) {
							bindCategoryFilter((CategoryFilterViewHolder)holder);
							return;
						} else {
							index++;
						}
					}
					if (position == index) {
						bindPagerView((PagerViewHolder) holder);
						return;
					} else {
						index++;
						if (currentDetail != null) {
							if (position == index) {
								bindDetailInfo((DetailViewHolder) holder);
								return;
							} else {
								index++;
								ArrayList<CategoryAttributeValueVO> categoryAttributeValueVO = currentDetail.getCategoryAttributeValueVO();
								if (categoryAttributeValueVO != null) {
									int itemCount = categoryAttributeValueVO.size();

									if (position - index < itemCount) {
										bindAttributeItem((AttributeViewHolder) holder, categoryAttributeValueVO.get(position - index));
										return;
									}
									index += itemCount;
								}
								if (position == index) {
									bindFootInfo((FootViewHolder) holder);
									return;
								}
							}
						}
					}

				}
			}
		}else{
			// Before data arrives, only a loading row is bound, and only when showStatusView is
			// set.
			if(showStatusView)
				bindLoadingView(holder);
		}
	}

	@Override
	public void bindAdapterView(RecyclerView.ViewHolder holder, final CategoryAttributeValueVO vo, int position) {}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		View view;

		// When any style is loaded, the row layouts are used whatever showType holds. Otherwise
		// showType 2 gives the empty view, 1 the loading view, 3 the network error view and 4 the
		// holder from createNoNoneView; any other value yields no holder.
		if(curtainDetailList != null && curtainDetailList.size() > 0){
			view = inflater.inflate(getAdapterViewId(viewType), parent, false);
			holder = createViewHolder(view, viewType);
		} else if(showType == 2){
			view = inflater.inflate(getEmptyViewId(), parent, false);
			holder = createEmptyViewHolder(view);
		}else if(showType == 1){
			view = inflater.inflate(gerLoadingViewId(), parent, false);
			holder = createLoadingViewHolder(view);
		}else if(showType == 3){
			view = inflater.inflate(getNetErrorViewId(), parent, false);
			holder = createNetErrorView(view);
		}else if(showType == 4){
			holder = createNoNoneView();
		}else {
			holder = null;
		}
		return holder;
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == VIEW_HOLDER_CONTENT) {
			holder = new AttributeViewHolder(view);
		} else if(viewType == viewTypeCategorySelect) {
			holder = new CategoryFilterViewHolder(view);
		} else if(viewType == viewTypeViewPager) {
			holder = new PagerViewHolder(view);
		} else if(viewType == viewTypeStyle) {
			holder = new DetailViewHolder(view);
		} else if(viewType == viewTypeFoot) {
			holder = new FootViewHolder(view);
		} else {
			holder = null;
		}
		return holder;
	}

	@Override
	public int getItemCount() {
		// Starts with one row, which is the status row when nothing is loaded and the category row
		// otherwise, and drops to zero when no categories are listed. With categories, a current
		// style and three attribute values the total is 1 + 1 pager + 1 detail + 3 + 1 footer = 7;
		// without categories it is 6.
		int itemCount = 1;
		if(initData && curtainDetailList != null && curtainDetailList.size() != 0) {
			if (categoryList == null || categoryList.size() <= 0) {
				itemCount = 0;
			}
			if(curtainDetailList != null && curtainDetailList.size() > 0) itemCount += 1;
			if (currentDetail != null) {
				itemCount += 1;
				ArrayList<CategoryAttributeValueVO> categoryAttributeValueVO = currentDetail.getCategoryAttributeValueVO();
				if (categoryAttributeValueVO != null) {
					itemCount += categoryAttributeValueVO.size();
				}
				itemCount += 1;
			}
		}

		return itemCount;

	}

	@Override
	public int getItemViewType(int position) {
		// 0 is returned before data arrives when showStatusView is false, and for any position
		// past the footer.
		int viewType = 0;
		if(initData) {
			if (curtainDetailList == null || curtainDetailList.size() == 0) {
				viewType = VIEW_HOLDER_EMPTY;
			} else {
				int index = 0;
				if (categoryList != null && categoryList.size() > 0) {
					if (position == 0) {
						viewType = viewTypeCategorySelect;
						return viewType;
					} else {
						index++;
					}
				}
				if (position == index) {
					viewType = viewTypeViewPager;
					return viewType;
				} else {
					index++;
					if (currentDetail != null) {
						if (position == index) {
							viewType =  viewTypeStyle;
							return viewType;
						}else {
							index++;
							ArrayList<CategoryAttributeValueVO> categoryAttributeValueVO = currentDetail.getCategoryAttributeValueVO();
							if (categoryAttributeValueVO != null) {
								int itemCount = categoryAttributeValueVO.size();
								if (position - index < itemCount) {
									return VIEW_HOLDER_CONTENT;
								}
								index += itemCount;
							}
							if (position == index) {
								viewType = viewTypeFoot;
								return viewType;
							}
						}
					}
				}
			}
		}else{
			if(showStatusView)
				viewType = VIEW_HOLDER_LOADING;
		}
		return viewType;
	}

	private void bindAttributeItem(final AttributeViewHolder holder, final CategoryAttributeValueVO vo){
		// isSelect is 1 only for the value last chosen through selectAttribute; every other value
		// shows the unselected icon.
		int isSelect = vo.getIsSelect();

		if(isSelect == 1) {
			holder.selectorView.setImageResource(com.valnonia.curtain.CurtainRoutes.drawable.icon_select);
		}else {
			holder.selectorView.setImageResource(com.valnonia.curtain.CurtainRoutes.drawable.icon_unselect);
		}

		String att_name = vo.getAttributeName();
		double price = vo.getAttributeLibraryValue();
		// The label is the attribute name, then in brackets the currency string resource, the
		// price formatted by MoneyUtils.rahToStr and a per-metre unit suffix.
		holder.detailView.setText(att_name+"("+context.getResources().getString(com.valnonia.curtain.CurtainRoutes.Activities.rmb) + MoneyUtils.rahToStr(price)+"元/米)");

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A selection changes the flags on several items, so the whole list is refreshed
				// rather than one row, and every icon is redrawn.
				selectAttribute(vo);
				notifyDataSetChanged();
			}
		});



	}

	/**
	 * Items are compared by reference, so vo must be an instance from currentDetail's own list.
	 * The match gets isSelect 1 and fires itemSelectListener, and every other value is reset to 0.
	 * If vo is not in the list, all values end up unselected and no callback fires.
	 */
	private void selectAttribute(CategoryAttributeValueVO vo){
		if (currentDetail == null) return;
		ArrayList<CategoryAttributeValueVO> categoryAttributeValueVO = currentDetail.getCategoryAttributeValueVO();
		if(categoryAttributeValueVO != null) {
			for (CategoryAttributeValueVO categoryAttributeValueVO1 : categoryAttributeValueVO) {
				if (vo == categoryAttributeValueVO1) {
					categoryAttributeValueVO1.setIsSelect(1);
					if (itemSelectListener != null)
						itemSelectListener.itemSelect(vo);
				} else {
					categoryAttributeValueVO1.setIsSelect(0);
				}
			}
		}
	}

	private void bindDetailInfo(DetailViewHolder holder) {
		// currentDetail is read without a null check; this row is bound only at a position that
		// getItemViewType typed as detail, which requires currentDetail to be set.
		double basePrice = currentDetail.getBasePrice();
		String categoryName = currentDetail.getClassifyName();
		String nameinfo = currentDetail.getProductCname();

		// A missing category or name is replaced by a fixed placeholder after the same label
		// prefix.
		if(StringUtils2.StringNotNull(categoryName)) {
			holder.categoryView.setText("款式分类：" + categoryName);
		}else {
			holder.categoryView.setText("款式分类：暂无");
		}
		holder.categoryView.setVisibility(View.VISIBLE);

		if(StringUtils2.StringNotNull(nameinfo)) {
			holder.nameView.setText("款式名称：" + nameinfo);
		}else {
			holder.nameView.setText("款式名称：暂无");
		}
		holder.nameView.setVisibility(View.VISIBLE);

		// The price line is built from spans at size 15: the label in dark grey (0xff333333), then
		// the currency string and the amount in orange (0xffff6600).
		SpannableBuilder spannableBuilder = new SpannableBuilder();
		spannableBuilder.addText(15, 0xff333333, "基础价格：");
		spannableBuilder.addText(15, 0xffff6600, context.getResources().getString(com.valnonia.curtain.CurtainRoutes.Activities.rmb));
		spannableBuilder.addText(15, 0xffff6600,MoneyUtils.rahToStr(basePrice));
		holder.priceView.setText(spannableBuilder.toSpannableString());
		holder.priceView.setVisibility(View.VISIBLE);
	}

	private void bindFootInfo(FootViewHolder holder) {
		// Like bindDetailInfo, this reads currentDetail unchecked; the footer row exists only when
		// currentDetail is set.
		String descInfo = currentDetail.getDescInfo();

		holder.stateView.setVisibility(View.VISIBLE);

		// An empty or missing description shows a placeholder instead.
		holder.explainView.setText(StringUtils2.StringNotNull(descInfo)?descInfo:"暂无");
		holder.explainView.setVisibility(View.VISIBLE);
	}

	private void bindCategoryFilter(CategoryFilterViewHolder holder) {
		context.getResources();
		// The chips are rebuilt from scratch on every bind, so rebinding never stacks duplicates.
		// Only categories with isSelect 1 get a chip, and each has a 10-pixel margin on all sides.
		holder.filterLayout.removeAllViews();
		ViewGroup.MarginLayoutParams viewParams = new ViewGroup.MarginLayoutParams(
				ViewGroup.MarginLayoutParams.WRAP_CONTENT,
				ViewGroup.MarginLayoutParams.WRAP_CONTENT);
		viewParams.setMargins(10, 10, 10, 10);
		for (CategoryList goodsDetails : categoryList) {
			if (goodsDetails.getIsSelect() == 1) {
				View goodsCategoryView = View.inflate(getContext(), com.valnonia.curtain.CurtainRoutes.layout.iteam_mantle_choose, null);
				TextView nametext = (TextView) goodsCategoryView.findViewById(com.valnonia.curtain.CurtainRoutes.id.tv_chooseName);
				ImageView image = (ImageView) goodsCategoryView.findViewById(com.valnonia.curtain.CurtainRoutes.id.iv_style_delete);
				nametext.setText(goodsDetails.getCategoryName());
				// The delete icon carries its categoryId as a tag, so the one shared clickListener
				// can tell which chip was tapped.
				image.setTag(goodsDetails.getCategoryId());
				image.setOnClickListener(clickListener);
				holder.filterLayout.addView(goodsCategoryView, viewParams);
			}
		}

		//标签点击事件

		holder.filterLayout.setOnTextViewClickListener(null);
	}

	private void bindPagerView(PagerViewHolder holder) {
		String num;
		if(curtainDetailList.size() == 0){
			num = "0/0";
		}else{
			// The counter is one-based: pageIndex 2 of five styles shows "3/5".
			num = pageIndex + 1 + "/" + curtainDetailList.size();
		}
		holder.numView.setText(num);
		holder.numView.setVisibility(View.VISIBLE);
		ArrayList<View> viewList = new ArrayList<>();
		// One page is inflated per style and tagged with its picture URL. The second loop reads
		// each tag back and loads the image, sized 750, as a rounded image.
		for(CurtainDetails detail : curtainDetailList){
			View view = View.inflate(getContext(), com.valnonia.curtain.CurtainRoutes.layout.view_data_page,null);
			view.setTag(detail.getPicUrl());
			viewList.add(view);
		}
		// On page 0 the pager gets the list through setNewViewList, and on any other page through
		// setViewList.
		if(pageIndex == 0){
			holder.pager.setNewViewList(viewList);
		}else {
			holder.pager.setViewList(viewList);
		}

		for(View view : viewList){
			ImageView iv = (ImageView)view.findViewById(com.valnonia.curtain.CurtainRoutes.id.iv);
			ImageLoader.displayRound(ImageUrlUtils.addImageSize((String)view.getTag(), 750),iv,5);
		}
		// Page changes go to pageSelectListener; pageIndex here changes only through setPageIndex.
		holder.pager.setOnPageSelectListener(pageSelectListener);
	}


	/**
	 * Holds the flow layout that bindCategoryFilter empties and refills on each bind.
	 */
	private class CategoryFilterViewHolder extends RecyclerView.ViewHolder{
		private SearchHistoryFlowLayout filterLayout;
		public CategoryFilterViewHolder(View itemView) {
			super(itemView);
			filterLayout = (SearchHistoryFlowLayout)itemView.findViewById(com.valnonia.curtain.CurtainRoutes.id.fl_screen);
		}
	}

	/**
	 * Holds the cover-flow pager and the "n/total" counter used by bindPagerView.
	 */
	private class PagerViewHolder extends RecyclerView.ViewHolder{
		private CoverFlowViewPager pager;
		private TextView numView;

		public PagerViewHolder(View itemView) {
			super(itemView);
			pager = (CoverFlowViewPager)itemView.findViewById(com.valnonia.curtain.CurtainRoutes.id.cfp_data_viewpager);
			numView = (TextView)itemView.findViewById(com.valnonia.curtain.CurtainRoutes.id.tv_num);
		}
	}

	private class DetailViewHolder extends RecyclerView.ViewHolder{
		private TextView categoryView;
		private TextView nameView;
		private TextView priceView;

		public DetailViewHolder(View itemView) {
			super(itemView);
			categoryView = (TextView)itemView.findViewById(com.valnonia.curtain.CurtainRoutes.id.tv_style_category);
			nameView = (TextView)itemView.findViewById(com.valnonia.curtain.CurtainRoutes.id.tv_style_name);
			priceView = (TextView)itemView.findViewById(com.valnonia.curtain.CurtainRoutes.id.tv_price);
		}
	}

	private class FootViewHolder extends RecyclerView.ViewHolder{
		private TextView stateView;
		private TextView explainView;

		public FootViewHolder(View itemView) {
			super(itemView);
			stateView = (TextView)itemView.findViewById(com.valnonia.curtain.CurtainRoutes.id.tv_style_state);
			explainView = (TextView)itemView.findViewById(com.valnonia.curtain.CurtainRoutes.id.tv_styleexplain);
		}
	}

	/**
	 * Holds the selection icon and label for one attribute value row.
	 */
	private class AttributeViewHolder extends RecyclerView.ViewHolder{
		public ImageView selectorView;
		public TextView detailView;

		public AttributeViewHolder(View itemView) {
			super(itemView);
			selectorView = (ImageView)itemView.findViewById(com.valnonia.curtain.CurtainRoutes.id.iv_selector);
			detailView  = (TextView)itemView.findViewById(com.valnonia.curtain.CurtainRoutes.id.tv_detail);
		}
	}
}
