/*
 * Wraps ecosphere title data and calls the base loadData only when it carries at least one advert,
 * so a null data or a null or empty advert list leaves the list unchanged.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.bean.ecosphere.EcosphereDataTitle;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;

import java.util.ArrayList;

public class CMSEcosphereTitle extends CMSBaseMode{
	private EcosphereDataTitle data;

	public EcosphereDataTitle getData() {
		return data;
	}

	public void setData(EcosphereDataTitle data) {
		this.data = data;
	}
	
	@Override
	public void loadData(ArrayList<CMSBaseMode> list) {
		if(data!=null) {
			ArrayList<CmsAdvert> advertList = data.getAdvertList();
			if(advertList!=null && advertList.size()>0) {
				super.loadData(list);
			}
		}
	}

}
