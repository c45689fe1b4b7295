/*
 * Wraps ecosphere service info and calls the base loadData only when that object is non-null; a
 * null data leaves the list unchanged.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.bean.ecosphere.EcosphereDataServiceInfo;

import java.util.ArrayList;

public class CMSEcosphereServiceInfo extends CMSBaseMode{
	private EcosphereDataServiceInfo data;

	public EcosphereDataServiceInfo getData() {
		return data;
	}

	public void setData(EcosphereDataServiceInfo data) {
		this.data = data;
	}
	
	@Override
	public void loadData(ArrayList<CMSBaseMode> list) {
		if(data!=null) {
			super.loadData(list);
		}
	}

}
