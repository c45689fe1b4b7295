/*
 * A single callback that hands out the chosen BusinessDataDec.
 */
package com.valnonia.ui.cloudmarket;

import com.valnonia.core.bean.zallyun.BusinessDataDec;

public interface BusinessSelectListener {
    void getValue(BusinessDataDec selected);
}
