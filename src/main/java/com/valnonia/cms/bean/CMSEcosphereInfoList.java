/*
 * loadData skips the base call and adds each trade item straight into the list, stamping it with
 * this module's key and id; the wrapper itself is not added.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

public class CMSEcosphereInfoList extends CMSBaseMode{
	private EcosphereDataInfoList data;

	public EcosphereDataInfoList getData() {
		return data;
	}

	public void setData(EcosphereDataInfoList data) {
		this.data = data;
	}
	
	@Override
	public void loadData(ArrayList<CMSBaseMode> list) {		
		if(data!=null) {
			ArrayList<EcosphereInfoItem> tradeList = data.getTradeList();
			// A null or empty trade list adds nothing.
			if(tradeList!=null) {
				for (EcosphereInfoItem item : tradeList) {
					item.setKey(this.getKey());
					item.setId(this.getId());
					list.add(item);
				}
			}
		}
	}
	
}
