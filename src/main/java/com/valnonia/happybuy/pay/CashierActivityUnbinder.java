/*
 * Binds CashierActivity's payList to the required list view found in source at construction, and
 * unbind clears that field and its own target; a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.valnonia.happybuy.pay;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valnonia.happybuy.AppResources;

public class CashierActivityUnbinder<T extends CashierActivity> implements Unbinder {
    protected T target;


    public CashierActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.payList = finder.findRequiredViewAsType(source, AppResources.ResId.pay_list, "field 'payList'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.payList = null;

        this.target = null;
    }
}
