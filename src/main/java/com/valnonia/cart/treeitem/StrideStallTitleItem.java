/*
 * Binds the title row of a cross-stall full-reduction group in the cart tree and builds one child
 * item per store under it. On each bind it reads the CartActivityEntity, wires the dashed selector
 * to toggle the whole group through the CartCallback host, joins the activity's reduction rules
 * into one text, and picks the headline and action label from the full-cut status. The fields
 * isTopic, topicId and reduceText are written during bind and read later by the click handlers, so
 * a click uses the values from the latest bind of this item.
 */
package com.valnonia.cart.treeitem;

import android.view.View;

import com.valnonia.cart.AppResources;
import com.valnonia.cart.activity.CartCallback;
import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.component.widgets.ValnoniaDashedView;
import com.valnonia.core.bean.cart.ActivityRuleEntity;
import com.valnonia.core.bean.cart.CartActivityEntity;
import com.valnonia.core.bean.cart.StoreRootEntity;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class StrideStallTitleItem extends TreeParentItem{

	private CartCallback listener;

	/**
	 * Refreshed from getData() on every bind; the selector's click handler reads it when clicked
	 * and passes it to checkAllStrideStall.
	 */
	private CartActivityEntity activityEntity;
	private int isTopic;
	private long topicId;
	/**
	 * Comma-joined rule text from the last bind, also handed to toGatherGoods when the action
	 * label is clicked.
	 */
	private StringBuffer reduceText;

	public StrideStallTitleItem(CartActivityEntity data, TreeParentItem parentItem, BaseActivity activity) {
		super(data, parentItem, activity);
		// The host is cast to CartCallback here, so any BaseActivity passed in must also implement
		// it or construction throws ClassCastException.
		this.listener = (CartCallback) activity;

	}

	@Override
	protected int initLayoutId() {
		return AppResources.layout.treesview_stride_stalls_title;
	}

	@Override
	protected List initChildsList(Object data) {
		return createChildItems((CartActivityEntity) data);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int pos) {
		activityEntity = (CartActivityEntity) this.getData();
		if(activityEntity == null) return;

		ValnoniaDashedView valnoniaDashedView = (ValnoniaDashedView) holder.getView(AppResources.id.zdv_ssti_view);
		valnoniaDashedView.setShowState(3);

		final int fullCutStatus = activityEntity.getFullCutStatus();
		final int isSelected = activityEntity.getIsSelected();
		isTopic = activityEntity.getIsTopic(); //是否是满减
		topicId = activityEntity.getTopicId();

		valnoniaDashedView.setSelector(isSelected);
		// 2: selection disabled
		if(isSelected != 2){
			valnoniaDashedView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Sends 1 when the group is unselected (0) and 0 for any other enabled state,
					// so a click flips it; isSelected is the value read at bind time.
					listener.checkAllStrideStall(activityEntity, (isSelected == 0 ? 1 : 0));
				}
			});
		}else{
			valnoniaDashedView.setOnClickListener(null);
		}
		// Each rule becomes 满, rmb, the formatted full amount, 减, rmb, the formatted minus amount;
		// rules are separated by commas, so two rules give 'rule1,rule2' with no trailing comma.
		reduceText = new StringBuffer();
		List<ActivityRuleEntity> topicReduceVOList = activityEntity.getTopicReduceVOList();
		if(StringUtils2.ListNotNull(topicReduceVOList)){
			for(int x = 0; x < topicReduceVOList.size(); x++){
				ActivityRuleEntity vo = null;
				try{
					vo = topicReduceVOList.get(x);
				}catch (Exception e){
					e.printStackTrace();
				}
				if(vo != null){
					long fullMoney = vo.getFullMoney();
					long minusMoney = vo.getMinusMoney();
					reduceText.append(formatRule(fullMoney, minusMoney));
					if(x != topicReduceVOList.size()-1) reduceText.append(",");
				} else {
					// A null entry throws away the text built so far; entries after it still
					// append.
					reduceText = new StringBuffer();
				}
			}
		}else{
			reduceText = new StringBuffer();
		}
		final String detailTextFinal;
		// Empty rule text yields an empty headline rather than a bare prefix.
		String detailText = (StringUtils2.StringNotNull(reduceText.toString()) ? "以下商品跨档口满减: " + reduceText.toString() : "");

		detailTextFinal = detailText;

		// The dialog shows the rule list text even when the headline below shows the reached rule
		// instead.
		holder.setOnClickListener(AppResources.id.tv_stride_stalls_title_detail, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.showActivityInfoDialog(detailTextFinal);
			}
		});

		// Status 0, and any status other than 1 or 2, shows the rule list with the 去凑单 label; 1
		// and 2 show the amounts already reached and reduced by the selected rule.
		if (fullCutStatus == 0) {
			holder.setText(AppResources.id.tv_stride_stalls_title_detail, detailText);
			holder.setText(AppResources.id.tv_stride_stalls_goto_add, "去凑单");
		} else if (fullCutStatus == 1 || fullCutStatus == 2) {
			ActivityRuleEntity activityRule = activityEntity.getSelectedFullCutRule();
			if (activityRule != null) {
				long fullMoney = activityRule.getFullMoney();
				long minusMoney = activityRule.getMinusMoney();
				String fullMoneyStr = MoneyUtils.rahToStrNum(fullMoney);
				String minusMoneyStr = MoneyUtils.rahToStrNum(minusMoney);
				String titleDomanStr = "以下商品跨档口满减: "
						+ "已满" + rmb + fullMoneyStr + ","
						+ "已减" + rmb + minusMoneyStr;
				holder.setText(AppResources.id.tv_stride_stalls_title_detail, titleDomanStr);
				// Status 1 keeps 去凑单 and status 2 switches to 其他商品.
				holder.setText(AppResources.id.tv_stride_stalls_goto_add, (fullCutStatus == 1 ? "去凑单" : "其他商品"));
			} else {
				// With no selected rule the action label is not set here, so it keeps whatever
				// text the view already held.
				holder.setText(AppResources.id.tv_stride_stalls_title_detail, "");
			}
		} else {
			holder.setText(AppResources.id.tv_stride_stalls_title_detail, detailText);
			holder.setText(AppResources.id.tv_stride_stalls_goto_add, "去凑单");
		}
		holder.setOnClickListener(AppResources.id.tv_stride_stalls_goto_add, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Reads isTopic, topicId and reduceText at click time; the second argument is 平台满减
				// only when isTopic is 1.
				listener.toGatherGoods(topicId, isTopic == 1 ? "平台满减" : "" ,StringUtils2.StringNotNull(reduceText.toString())?reduceText.toString() : "");
			}
		});
	}

	private String formatRule(long fullMoney, long minusMoney){
		String fullMoneyStr = MoneyUtils.rahToStrNum(fullMoney);
		String minusMoneyStr = MoneyUtils.rahToStrNum(minusMoney);
		String titleDomanStr = "满"
				+ rmb + fullMoneyStr
				+ "减" + rmb + minusMoneyStr;
		return titleDomanStr;
	}

	/**
	 * Returns an empty list for null data or an empty store list; otherwise one StrideStallItem
	 * per store in order, with only the final store flagged through setLast(true).
	 */
	protected List<TreeItem> createChildItems(CartActivityEntity data) {
		List<TreeItem> items = new ArrayList<>();
		if(data != null){
			List<StoreRootEntity> list = data.getStoreVOList();
			if (StringUtils2.ListNotNull(list)){
				for (int x = 0; x < list.size(); x++) {
					StoreRootEntity storeRootBean = list.get(x);
					storeRootBean.setLast(x == list.size() - 1);
					items.add(new StrideStallItem(storeRootBean, this,activity));
				}
			}
		}
        return items;
	}
}
