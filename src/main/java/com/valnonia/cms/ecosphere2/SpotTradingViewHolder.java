/*
 * Binds one spot trading listing: company, name, location, delivery mode, time, a status button
 * and up to five tag labels. refreshUi acts only on EcosphereInfoItem models and resets the text
 * fields and tag slots on each bind, because the holder's views are reused across rows. The status
 * button's label and background depend on the item's status code. A click is passed to the host
 * view through doSomething only while the status is "1".
 */
package com.valnonia.cms.ecosphere2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.EcosphereInfoItem;
import com.valnonia.component.ComponentResources;
import com.valnonia.core.utils.StringUtils2;

import java.util.List;

public class SpotTradingViewHolder extends CMSBaseViewHolder{
	private TextView companyNameView;
	private TextView personNameView;
	private TextView addressView;
	private TextView deliveryModeView;
	private TextView timeView;
	private TextView applyBuyView;
	/**
	 * Five tag slots; tags beyond the fifth are never shown.
	 */
	private TextView categoryOneView;
	private TextView categoryTwoView;
	private TextView categoryThreeView;

	private TextView categoryFourView;
	private TextView categoryFiveView;


	public SpotTradingViewHolder(ViewGroup parent) {
		super(parent, AppResources.layout.item_spot_trading );
	}

	@Override
	protected void afterView(View view) {
		companyNameView = (TextView) view.findViewById(AppResources.id.tv_company_name);
		personNameView = (TextView) view.findViewById(AppResources.id.tv_person_name);
		addressView = (TextView) view.findViewById(AppResources.id.tv_address);
		deliveryModeView = (TextView) view.findViewById(AppResources.id.tv_take_mode);
		timeView = (TextView) view.findViewById(AppResources.id.tv_time);
		applyBuyView = (TextView) view.findViewById(AppResources.id.tv_apply_buy);
		categoryOneView= (TextView) view.findViewById(AppResources.id.tv_category_one);
		categoryTwoView= (TextView) view.findViewById(AppResources.id.tv_category_two);
		categoryThreeView= (TextView) view.findViewById(AppResources.id.tv_category_three);

		categoryFourView = (TextView) view.findViewById(AppResources.id.tv_category_four);
		categoryFiveView = (TextView) view.findViewById(AppResources.id.tv_category_five);
	}

	@Override
	protected void refreshUi(CMSBaseMode object, final int position) {
		if(object instanceof EcosphereInfoItem){
			final EcosphereInfoItem item = (EcosphereInfoItem)object;
			// Each text field is either set or explicitly blanked, so a reused row never shows the
			// previous listing's text.
			if(StringUtils2.StringNotNull(item.getCompanyName())){
				companyNameView.setText(item.getCompanyName());
			}else{
				companyNameView.setText("");
			}
			if(StringUtils2.StringNotNull(item.getName())){
				personNameView.setText(item.getName());
			}else{
				personNameView.setText("");
			}
			if(StringUtils2.StringNotNull(item.getLocation())){
				addressView.setText(item.getLocation());
			}else{
				addressView.setText("");
			}
			if(StringUtils2.StringNotNull(item.getDeliveryMode())){
				deliveryModeView.setText(item.getDeliveryMode());
			}else{
				deliveryModeView.setText("");
			}
			// The time is set as given, with no empty check.
			timeView.setText(item.getTime());
			// Four status codes each get their own label and background, and codes 3 and 12 share
			// the grey shape. Any other code leaves the button's label and background as the
			// reused view last had them.
			if("1".equals(item.getStatus())){
				applyBuyView.setText("申请采购");
				applyBuyView.setBackgroundResource(ComponentResources.drawable.shape_orange_r2);
			}else if("2".equals(item.getStatus())){
				applyBuyView.setText("交易中");
				applyBuyView.setBackgroundResource(ComponentResources.drawable.shape_green_2eb6aa_r2);
			}else if("3".equals(item.getStatus())){
				applyBuyView.setText("已出售");
				applyBuyView.setBackgroundResource(ComponentResources.drawable.shape_grey_c7c7c7_r2);
			}else if("12".equals(item.getStatus())){
				applyBuyView.setText("已关闭");
				applyBuyView.setBackgroundResource(ComponentResources.drawable.shape_grey_c7c7c7_r2);
			}
			// A new listener is attached on every bind, replacing the previous one and capturing
			// this item and position. The status is read at click time, and only "1" forwards the
			// key, position, item and the fixed code 100001 to the host view; other clicks do
			// nothing.
			applyBuyView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if("1".equals(item.getStatus())){
						getIcmsView().doSomething(item.getKey(),position,item,100001);
					}
				}
			});
			// All five tag views are hidden first, then the first min(size, 5) are shown in order.
			// For 3 tags, slots one to three show tags 0 to 2 and slots four and five stay gone;
			// for 7 tags, only tags 0 to 4 appear. A null or empty list leaves all five hidden.
			categoryOneView.setVisibility(View.GONE);
			categoryTwoView.setVisibility(View.GONE);
			categoryThreeView.setVisibility(View.GONE);
			categoryFourView.setVisibility(View.GONE);
			categoryFiveView.setVisibility(View.GONE);
			List<String> tagList =	item.getTagList();
			if(StringUtils2.ListNotNull(tagList)){
				if(tagList.size()==1){
					categoryOneView.setVisibility(View.VISIBLE);
					categoryOneView.setText(tagList.get(0));
				}else if(tagList.size()==2){
					categoryOneView.setVisibility(View.VISIBLE);
					categoryTwoView.setVisibility(View.VISIBLE);
					categoryOneView.setText(tagList.get(0));
					categoryTwoView.setText(tagList.get(1));
				}else if (tagList.size()==3){
					categoryOneView.setVisibility(View.VISIBLE);
					categoryTwoView.setVisibility(View.VISIBLE);
					categoryThreeView.setVisibility(View.VISIBLE);
					categoryOneView.setText(tagList.get(0));
					categoryTwoView.setText(tagList.get(1));
					categoryThreeView.setText(tagList.get(2));
				}else if(tagList.size()==4){
					categoryOneView.setVisibility(View.VISIBLE);
					categoryTwoView.setVisibility(View.VISIBLE);
					categoryThreeView.setVisibility(View.VISIBLE);
					categoryFourView.setVisibility(View.VISIBLE);
					categoryOneView.setText(tagList.get(0));
					categoryTwoView.setText(tagList.get(1));
					categoryThreeView.setText(tagList.get(2));
					categoryFourView.setText(tagList.get(3));
				}else if(tagList.size()>4){
					categoryOneView.setVisibility(View.VISIBLE);
					categoryTwoView.setVisibility(View.VISIBLE);
					categoryThreeView.setVisibility(View.VISIBLE);
					categoryFourView.setVisibility(View.VISIBLE);
					categoryFiveView.setVisibility(View.VISIBLE);
					categoryOneView.setText(tagList.get(0));
					categoryTwoView.setText(tagList.get(1));
					categoryThreeView.setText(tagList.get(2));
					categoryFourView.setText(tagList.get(3));
					categoryFiveView.setText(tagList.get(4));
				}
			}
		}
	}
}
