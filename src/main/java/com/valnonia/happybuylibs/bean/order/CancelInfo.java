/*
 * Holds one reason with its id and text, and implements Checkable so a list can mark it as chosen.
 * parseNetworkResponse builds a new instance from JSON through ApiClient.parseFromJson, or returns
 * null after printing the exception.
 */
package com.valnonia.happybuylibs.bean.order;

import android.widget.Checkable;
import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

/**
 * One cancel or return reason of a HappyBuy order; the checked state marks the chosen reason.
 */
public class CancelInfo implements IApiNetListItemMode<CancelInfo>, Checkable {
    private int id;
    private String cancelReason;
    /**
     * Local selection state: toggle flips it and setChecked overwrites it. Nothing here clears the
     * other reasons when one is checked.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void toggle() {
        checked = !checked;
    }

    @Override
    public CancelInfo parseNetworkResponse(String data, int statusCode) {
        CancelInfo obj = null;
        try {
            obj = ApiClient.parseFromJson(data, new TypeToken<CancelInfo>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
