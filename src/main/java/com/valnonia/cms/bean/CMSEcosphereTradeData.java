/*
 * Wraps ecosphere trade data and calls the base loadData only when both the data and its trade map
 * are non-null; whether the map is empty is not checked.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.bean.ecosphere.EcosphereDataTradeData;

import java.util.ArrayList;

public class CMSEcosphereTradeData extends CMSBaseMode {
	private EcosphereDataTradeData data;

	public EcosphereDataTradeData getData() {
		return data;
	}

	public void setData(EcosphereDataTradeData data) {
		this.data = data;
	}

	@Override
	public void loadData(ArrayList<CMSBaseMode> list) {
		if (data != null && data.getTradeMap()!=null) {
			super.loadData(list);
		}
	}

}
