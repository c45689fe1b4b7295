/*
 * Row-tap callback for address lists; the two-argument select also reports which level was tapped.
 */
package com.valnonia.component.widgets.address;

import com.valnonia.component.widgets.onItemSelect;
import com.valnonia.core.bean.address.BusinessAddressInfoBean;

public interface onAddressSelect extends onItemSelect<BusinessAddressInfoBean> {

    void select(BusinessAddressInfoBean obj);

    void select(BusinessAddressInfoBean province, int level);

}
