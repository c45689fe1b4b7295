/*
 * Two callbacks that hand out a selection: a CityItem through getValue and a ProvinceItem through
 * getProvince.
 */
package com.valnonia.ui.cloudmarket;

import com.valnonia.core.bean.zallyun.CityItem;
import com.valnonia.core.bean.zallyun.ProvinceItem;

public interface AreaSelectListener {
    void getValue(CityItem selected);

    void getProvince(ProvinceItem value);
}
