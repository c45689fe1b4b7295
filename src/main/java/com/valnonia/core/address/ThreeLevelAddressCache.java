/*
 * Reads the three-level address table and sorts its rows into in-memory lookups: a province list,
 * cities grouped by their level2 value, districts grouped by their level3 value, and a map from
 * province name to id. getAllThreeLevelAddressFromDb builds AddressArea objects row by row through
 * getSingleAddress. initProvinceDatas takes such a list, classifies each row with getAreaType and
 * refills the lookups. The lookups are public fields on one shared instance, so they hold the
 * result of the last non-empty initProvinceDatas call.
 */
package com.valnonia.core.address;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.valnonia.core.bean.AddressArea;
import com.valnonia.core.db.helper.BaseDb;
import com.valnonia.core.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 三级地址（省市区）获取
 *
 */
public class ThreeLevelAddressCache extends BaseDb{

    private static ThreeLevelAddressCache instance;

    /**
     * These are the results of getAreaType. Only the first three get a place in the lookups, and
     * rows typed typeDisabled are dropped.
     */
    private static final int typeProvince = 0;// 省
    private static final int typeCity = 1;// 市
    private static final int typeDistrict = 2;// 区县
    private static final int typeDisabled = 3;// 地址不可用

    public ArrayList<AddressArea> provinceList = new ArrayList<>();
    /**
     * Keyed by each city row's level2 value, and each list keeps the input order.
     */
    public HashMap<String, ArrayList<AddressArea>> cityMap = new HashMap<>();
    /**
     * Keyed by each district row's level3 value, and each list keeps the input order.
     */
    public HashMap<String, ArrayList<AddressArea>> districtMap = new HashMap<>();
    /**
     * If two provinces share a name, the id of the one added last wins.
     */
    public HashMap<String, String> provinceNameToId = new HashMap<>();

    // 获取Cache
    public static synchronized ThreeLevelAddressCache getInstance(Context context){
        if (instance == null){
            instance = new ThreeLevelAddressCache(context.getApplicationContext());
        }
        return instance;
    }

    public ThreeLevelAddressCache(Context context) {
        super(context);
    }

    /**
     * Reads every row sorted by code, ascending. The full list is logged as JSON at debug level on
     * each call. On an error the rows read so far are returned, and the list is empty if the query
     * itself failed.
     */
    public synchronized ArrayList<AddressArea> getAllThreeLevelAddressFromDb(){
        Cursor query = null;
        ArrayList<AddressArea> addressList = new ArrayList<>();
        try {
            query = readDb.query(AddressDbContract.threeLevelTable, null, null,
                    null,
                    null,
                    null,
                    AddressDbContract.AddressColumns.codeColumn+" asc" );
            if (query != null){
                while (query.moveToNext()){
                    AddressArea singleAddress = getSingleAddress(query);
                    addressList.add(singleAddress);
                }
            }
            Log.d("SubstationDb", "addressList: " + JsonUtils.toJson(addressList));
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (query!=null){
                query.close();
            }
        }
        return addressList;
    }

    public synchronized AddressArea getSingleAddress(Cursor query){
        AddressArea addressArea = new AddressArea();
        getSingleAddress(query, addressArea);
        return addressArea;
    }

    /**
     * Every loaded row keeps the stored enable value, so getAreaType treats a row whose
     * value is not 1 as disabled.
     */
    public synchronized void getSingleAddress(Cursor query, AddressArea addressArea){
        // _id is read as a string here. Each column is looked up by name, so a cursor without one
        // of these columns throws IllegalArgumentException.
        String idColumn = query.getString((query.getColumnIndexOrThrow(AddressDbContract.AddressColumns.idColumn)));
        String code = query.getString((query.getColumnIndexOrThrow(AddressDbContract.AddressColumns.codeColumn)));
        int enableColumn = query.getInt((query.getColumnIndexOrThrow(AddressDbContract.AddressColumns.enableColumn)));
        String level1Column = query.getString((query.getColumnIndexOrThrow(AddressDbContract.AddressColumns.level1Column)));
        String level2Column = query.getString((query.getColumnIndexOrThrow(AddressDbContract.AddressColumns.level2Column)));
        String level3Column = query.getString((query.getColumnIndexOrThrow(AddressDbContract.AddressColumns.level3Column)));
        String nameColumn = query.getString((query.getColumnIndexOrThrow(AddressDbContract.AddressColumns.nameColumn)));
        String updateTimeColumn = query.getString((query.getColumnIndexOrThrow(AddressDbContract.AddressColumns.updateTimeColumn)));
        addressArea.setId(idColumn);
        addressArea.setCode(code);
        addressArea.setEnable(enableColumn);
        addressArea.setLevel1(level1Column);
        addressArea.setLevel2(level2Column);
        addressArea.setLevel3(level3Column);
        addressArea.setName(nameColumn);
        addressArea.setUpdateTime(updateTimeColumn);
    }

    public synchronized void initProvinceDatas(ArrayList<AddressArea> areas) {
        // A null or empty list returns before anything is cleared, so the previous lookups stay as
        // they were.
        if (areas == null || areas.size() == 0){
            return;
        }

        if (provinceList != null || provinceNameToId != null || districtMap != null || cityMap != null){
            try {
                // All four lookups are emptied before the refill, so repeated calls don't add
                // duplicate entries.
                provinceList.clear();
                provinceNameToId.clear();
                districtMap.clear();
                cityMap.clear();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        for (int i=0; i<areas.size(); i++){
            AddressArea city = areas.get(i);
            // getAreaType can run up to three times for one row. It only reads the row, so each
            // call gives the same type.
            if (getAreaType(city) == typeProvince){
                provinceList.add(city);
                provinceNameToId.put(city.getName(), city.getId());
            }else if (getAreaType(city) == typeCity){
                ArrayList<AddressArea> addressAreas = cityMap.get(city.getLevel2());
                if (addressAreas == null){
                    addressAreas = new ArrayList<>();
                    addressAreas.add(city);
                    cityMap.put(city.getLevel2(), addressAreas);
                }else {
                    addressAreas.add(city);
                }
            }else if (getAreaType(city) == typeDistrict){
                ArrayList<AddressArea> addressAreas = districtMap.get(city.getLevel3());
                if (addressAreas == null){
                    addressAreas = new ArrayList<>();
                    addressAreas.add(city);
                    districtMap.put(city.getLevel3(), addressAreas);
                }else {
                    addressAreas.add(city);
                }
            }
        }
    }

    /**
     * The checks run in order: enable first, then province (level1 set and level2 empty), then
     * district (level1 or level2 empty, or level3 set), otherwise city. For example, level1 "a",
     * level2 "b" and level3 empty gives typeCity. Adding level3 "c" gives typeDistrict, and all
     * three empty also gives typeDistrict.
     */
    public int getAreaType(AddressArea area){
        int type = typeCity;// 市
        if (area.getEnable() != 1){
            type = typeDisabled;
        }else if (!TextUtils.isEmpty(area.getLevel1()) && TextUtils.isEmpty(area.getLevel2())){
            type = typeProvince;
        }else if (TextUtils.isEmpty(area.getLevel1()) || TextUtils.isEmpty(area.getLevel2()) || !TextUtils.isEmpty(area.getLevel3())){
            type = typeDistrict;
        }
        return type;
    }
}
