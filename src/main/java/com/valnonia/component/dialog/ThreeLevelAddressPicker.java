/*
 * Lets the user pick a three-level address from the rows cached in AddressAreaDb. chooseAddress
 * loads every stored area and returns silently if there are none. Otherwise it builds a
 * ChooseAddDialog, optionally preselecting a ThreeLevelAddressInfo, and passes the confirmed
 * choice to the OnAddressSelectedListener. The dialog is kept in a field, so a new request first
 * dismisses one still on screen. release clears the context, and showDialog dereferences it, so
 * the picker must not be used after release.
 */
package com.valnonia.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.ChooseAddDialog;
import com.valnonia.core.address.AddressAreaDb;
import com.valnonia.core.bean.AddressArea;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DateUtils;

import java.util.ArrayList;

public class ThreeLevelAddressPicker {

    private Context context;
    /**
     * Holds the last dialog created so showDialog can dismiss it before replacing it, keeping one
     * picker on screen at a time.
     */
    ChooseAddDialog dialog = null;
    private OnAddressSelectedListener addressListener;

    public ThreeLevelAddressPicker(Context context, OnAddressSelectedListener listener) {
        this.context = context;
       this.addressListener = listener;
    }

    public void chooseAddress() {
        ArrayList<AddressArea> areaFromDb = AddressAreaDb.getInstance(context).getAllThreeLevelAddressFromDb();
        //数据库无三级地址数据
        if (areaFromDb == null || areaFromDb.size() == 0) {
            return;
        }

        persistIfRequested(areaFromDb, null, false);
        showDialog(areaFromDb, null);
    }

    public void chooseAddress(ThreeLevelAddressInfo data) {
        ArrayList<AddressArea> areaFromDb = AddressAreaDb.getInstance(context).getAllThreeLevelAddressFromDb();
        //数据库无三级地址数据
        if (areaFromDb == null || areaFromDb.size() == 0) {
            return;
        }
        persistIfRequested(areaFromDb, null, false);
        showDialog(areaFromDb, data);
    }

    /**
     * Writes bean to the database only when force is true, and both branches return true. The
     * chooseAddress calls pass force as false, so they do not write here.
     */
    private boolean persistIfRequested(ArrayList<AddressArea> areaFromDb, ArrayList<AddressArea> bean, boolean force) {
        if (force) {
            saveAddressesToDb(bean);
            return true;
        }
        return true;
    }
    /**
     * Replaces the whole table: it clears it before the bulk insert, then records in
     * AppPreferences the newest update time found in data and the device's current time. Null or
     * empty data returns early, so the stored rows are kept, and any exception is swallowed.
     */
    private void saveAddressesToDb(final ArrayList<AddressArea> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        try {
            AddressAreaDb.getInstance(context.getApplicationContext()).clear();
            AddressAreaDb.getInstance(context.getApplicationContext()).bulkInsertThreeLevelAddress(data);
            long latestUpdateTime = latestUpdateTime(data);
            AppPreferences.setLongValue(context, "three_level_address_time", latestUpdateTime);
            long localTime = System.currentTimeMillis();
            AppPreferences.setLongValue(context, "phone_time", localTime);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the largest parsed update time in milliseconds, starting from 0. Null entries, empty
     * dates and dates that fail to parse count as 0. For example, times 1000 and 3000 plus one bad
     * date give 3000, and an empty list gives 0.
     */
    private long latestUpdateTime(ArrayList<AddressArea> data) {
        long ret = 0;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                AddressArea area = data.get(i);
                if (area != null) {
                    String date = area.getUpdateTime();
                    if (!TextUtils.isEmpty(date)) {
                        long t = 0;
                        try {
                            t = DateUtils.getMilliSecondTime(date);
                        } catch (Exception e) {
                        }
                        if (t > ret) {
                            ret = t;
                        }
                    }
                }
            }
        }
        return ret;
    }

    private void showDialog( ArrayList<AddressArea> data, ThreeLevelAddressInfo bean) {
        ChooseAddDialog.Builder builder = new ChooseAddDialog.Builder(context);
        builder.setTitle(context.getResources().getString(ComponentResources.Strings.select_three_level_address));
        builder.setPositiveButton(context.getResources().getString(ComponentResources.Strings.ok), new ChooseAddDialog.AddressCallBack() {
            @Override
            public void callback(Dialog dialog, ThreeLevelAddressInfo data) {
                // The listener may be null, and the dialog is dismissed in either case after the
                // address is forwarded.
                if(addressListener != null)
                    addressListener.callback(data);
                dialog.dismiss();
            }
        });
        if(dialog != null && dialog.isShowing())
                dialog.dismiss();
        dialog = builder.create(data,bean);
        dialog.show();
    }

    public interface OnAddressSelectedListener {
         void callback(ThreeLevelAddressInfo data);
    }

    public void release(){
        this.context = null;
    }
}
