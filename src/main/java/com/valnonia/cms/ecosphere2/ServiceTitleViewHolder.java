/*
 * Shows a title and a subtitle taken from a CMSEcosphereServiceInfo model, each hidden when its
 * text is empty. getServiceMap unwraps the model, and refreshUi applies it after blanking both
 * views.
 */
package com.valnonia.cms.ecosphere2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CMSEcosphereServiceInfo;
import com.valnonia.core.bean.ecosphere.EcosphereDataServiceInfo;
import com.valnonia.core.bean.ecosphere.ServiceMap;

public class ServiceTitleViewHolder extends CMSBaseViewHolder{
	private TextView mainTitleView;
	private TextView subTitleView;

	public ServiceTitleViewHolder(ViewGroup parent) {
		super(parent, AppResources.layout.holder_eco_title_info);
	}

	@Override
	protected void afterView(View view) {
		mainTitleView = (TextView) view.findViewById(AppResources.id.tv_main_title);
		subTitleView = (TextView) view.findViewById(AppResources.id.tv_sub_title);
	}

	@Override
	protected void refreshUi(CMSBaseMode object, int position) {
		// Blanked first so a reused holder does not keep old titles when the model has no service
		// map; in that case visibility is left as it was.
		mainTitleView.setText("");
		subTitleView.setText("");
		ServiceMap serviceMap = getServiceMap(object);
		if(serviceMap != null){
			if(!TextUtils.isEmpty(serviceMap.getTitle())){
				mainTitleView.setText(serviceMap.getTitle());
				mainTitleView.setVisibility(View.VISIBLE);
			}else{
				mainTitleView.setVisibility(View.GONE);
			}
			// The subtitle is checked on its own, so a title can show with no subtitle and the
			// reverse.
			if(!TextUtils.isEmpty(serviceMap.getSubHeading())){
				subTitleView.setText(serviceMap.getSubHeading());
				subTitleView.setVisibility(View.VISIBLE);
			}else{
				subTitleView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Null for other model types or for a model without data, which makes refreshUi stop after the
	 * blanking.
	 */
	public ServiceMap getServiceMap(CMSBaseMode object) {
		if(object instanceof CMSEcosphereServiceInfo){
			EcosphereDataServiceInfo data = ((CMSEcosphereServiceInfo)object).getData();
			if(data != null){
				return data.getServiceMap();
			}
		}
		return null;
	}
}
