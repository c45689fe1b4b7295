/*
 * Shows a platform's name and an HTML introduction taken from a CMSEcospherePlatForm model.
 * getIntroduceMap unwraps the model, and refreshUi blanks both views and then shows or hides each
 * one by whether its text is empty.
 */
package com.valnonia.cms.ecosphere2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CMSEcospherePlatForm;
import com.valnonia.component.widgets.htmltextview.HtmlTextView;
import com.valnonia.core.bean.ecosphere.EcosphereDataPlatForm;
import com.valnonia.core.bean.ecosphere.IntroduceMap;

public class PlatformInfoViewHolder extends CMSBaseViewHolder{
	private TextView platformNameView;
	private HtmlTextView introduceView;

	public PlatformInfoViewHolder(ViewGroup parent) {
		super(parent, AppResources.layout.holder_eco_platform_info);
	}

	@Override
	protected void afterView(View view) {
		platformNameView = (TextView) view.findViewById(AppResources.id.tv_platform_name);
		introduceView = (HtmlTextView) view.findViewById(AppResources.id.htv_desc);
	}

	@Override
	protected void refreshUi(CMSBaseMode object, int position) {
		// Texts are cleared first so a reused holder never shows the previous item's text; when no
		// map is found, the views keep their last visibility with empty text.
		platformNameView.setText("");
		introduceView.setText("");
		IntroduceMap introduceMap = getIntroduceMap(object);
		if(introduceMap != null){
			if(!TextUtils.isEmpty(introduceMap.getPlatformName())){
				platformNameView.setVisibility(View.VISIBLE);
				platformNameView.setText(introduceMap.getPlatformName());
			}else{
				platformNameView.setVisibility(View.GONE);
			}
			String introduce = introduceMap.getIntroduce();
			if(!TextUtils.isEmpty(introduce)){
				introduceView.setVisibility(View.VISIBLE);
				// The introduction is rendered as HTML through HtmlTextView rather than set as
				// plain text.
				introduceView.setHtml(introduce);
			}else{
				introduceView.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Returns null for any other model type or when the model has no data.
	 */
	public IntroduceMap getIntroduceMap(CMSBaseMode object) {
		if(object instanceof CMSEcospherePlatForm){
			EcosphereDataPlatForm data = ((CMSEcospherePlatForm)object).getData();
			if(data != null){
				return data.getIntroduceMap();
			}
		}
		return null;
	}
}
