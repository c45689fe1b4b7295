/*
 * Describes a market with a name and an integer id plus a nested array of MarcketPostionList
 * entries, and parses one instance from JSON.
 */
package com.valnonia.core.bean.openstore;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import java.util.ArrayList;

public class MarcketPostion implements IApiNetListItemMode<MarcketPostion> {
    private ArrayList<MarcketPostionList> array;
    private String marketName;
    private int id;

    public ArrayList<MarcketPostionList> getArray() {
        return array;
    }

    public String getMarketName() {
        return marketName;
    }

    public int getId() {
        return id;
    }

    @Override
    public MarcketPostion parseNetworkResponse(String response, int id) {
        MarcketPostion item = null;
        try {
            // The TypeToken subclass fixes MarcketPostion as the target type. On any exception
            // during parsing the trace is printed and null is returned, so callers must guard
            // against null.
            item = ApiClient.parseFromJson(response, new TypeToken<MarcketPostion>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
