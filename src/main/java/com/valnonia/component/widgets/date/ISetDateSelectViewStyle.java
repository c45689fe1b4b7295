/*
 * Restyles one date cell; a true return makes the adapter skip its default styling.
 */
package com.valnonia.component.widgets.date;

import com.valnonia.core.bean.DateObject;

public interface ISetDateSelectViewStyle<T extends DateObject, V extends DateSelectHolder> {
    boolean setDateViewStyle(V dateSelectHolder, T dateObject);
}
