/*
 * Turns a raw JSON response into a ResultData whose data is a list holder of T items. The data or
 * Data member is cut out of the envelope. The rest of the envelope is parsed through ApiClient as
 * a raw ResultData. The cut-out part is parsed on its own, with a generic type built at runtime
 * from the class of the sample item given to the constructor. Any exception is printed and null is
 * returned.
 */
package com.valnonia.core.bean.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.api3.ApiClient;
import com.melnotix.architecture.tracker.utils.LogUtil;

import ikidou.reflect.TypeBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class CommonListMode<T extends IApiNetListItemMode<T>> implements IApiNetMode<CommonListMode<T>> {
    @SerializedName(value = "rows",
            alternate = {"data", "list", "stalls", "shipperList", "goodsToCompareList",
                    "traceList", "orderList", "details", "firstCategoryList", "rightPkgList","provinceList",
                    "brands", "infos", "userAddress", "coupons", "merchandises", "ads", "pays", "categoryList","dimMarketList"
            })
    ArrayList<T> rows;
    /**
     * Sample item whose runtime class stands in for the erased T when generic types are built. If
     * it is null, parsing throws inside the try and returns null.
     */
    T myMode;
    /**
     * total, currentPage and pageSize are filled only on the instance Gson creates in the object
     * branch. The array branch leaves them at 0.
     */
    int total;
    int currentPage;
    int pageSize;
    String resultString;

    public CommonListMode(T mode) {
        myMode = mode;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRows(ArrayList<T> rows) {
        this.rows = rows;
    }

    public ArrayList<T> getRows() {
        return rows;
    }

    public String getResultString() {
        return resultString;
    }

    public void setResultString(String resultString) {
        this.resultString = resultString;
    }

    private static final String TAG = "CommonListMode";

    @Override
    @SuppressWarnings("unchecked")
    public ResultData<CommonListMode<T>> parseNetworkResponse(String response, int statusCode) {
        CommonListMode<T> mode = this;
        try {
            resultString = response;
            JsonParser parser = null;
            parser = new JsonParser();
            JSONObject jsonObj = new JSONObject(resultString);
            if (null != jsonObj){
                // the payload may be either a JSON array or a JSON object
                Object jsonData = null;
                // data is checked before Data. If both exist, only data is taken out and Data
                // stays in the envelope.
                if (jsonObj.has("data")){
                    jsonData = jsonObj.get("data");
                    jsonObj.remove("data");
                }else if (jsonObj.has("Data")){
                    jsonData = jsonObj.get("Data");
                    jsonObj.remove("Data");
                }
                // The raw ResultData type reads only the envelope fields. The list part is
                // attached afterwards through setData.
                Type type = new TypeToken<ResultData>() {
                }.getType();
                ResultData<CommonListMode<T>> resultData =
                        (ResultData<CommonListMode<T>>) ApiClient.parseFromJson(jsonObj.toString(), type);
                if (jsonData != null) {
                    JsonElement column = parser.parse(jsonData.toString());
                    // {"data":[{...}]} takes this branch and fills rows on this instance, so mode
                    // stays this. {"data":{"list":[...],"total":5}} takes the else branch and
                    // gives a new instance with rows and total set.
                    if (column.isJsonArray()){
                        TypeBuilder genericType = TypeBuilder.newInstance(ArrayList.class);
                        genericType.addTypeParamExtends(myMode.getClass());
                        Type type2 = genericType.build();
                        rows = (ArrayList<T>) ApiClient.parseFromJson(jsonData.toString(), type2);
                        setRows(rows);
                        LogUtil.d(TAG,rows.toString());
                    }else {
                        LogUtil.e(TAG,this.getClass().getName());
                        LogUtil.e(TAG,myMode.getClass().getName());
                        TypeBuilder genericType = TypeBuilder.newInstance(this.getClass());
                        // Only the exact CommonListMode class gets the item class as its type
                        // argument. A subclass is built from its own class alone.
                        if (this.getClass().equals(CommonListMode.class)){
                            genericType.addTypeParamExtends(myMode.getClass());
                        }
                        Type type1 = genericType.build();
                        mode = (CommonListMode<T>) ApiClient.parseFromJson(jsonData.toString(), type1);
                        LogUtil.e(TAG,jsonData.toString());
                    }
                    // For an array, mode is still this. For an object, it is the freshly parsed
                    // instance.
                    resultData.setData(mode);
                }
                return resultData;
            }
            return null;
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Invalid JSON or a failed parse ends here with null, after the stack trace is printed.
        return null;
    }
}
