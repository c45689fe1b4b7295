/*
 * Wraps one call to the JSON interface. It supplies the request URL, parameters and type, and once
 * initResponse has stored the reply text it reports success, the error fields and a result object
 * built from the reply. initResponse must run first, because every other reader depends on the
 * responseObject it sets; a reply that fails to parse leaves that null. The result comes from
 * parseObject, which fills objectClass's declared fields from the JSON keys of the same name and
 * recurses into nested objects and lists. The instance then passes through ObjectExchange with the
 * id given by setRequestId.
 */
package com.valnonia.network.interfaces.oldInterface;

import android.util.Log;

import com.valnonia.network.core.IRequestParser;
import com.valnonia.network.core.IResponseParser;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此类用于封装老服务接口
 */
public class OldService implements IRequestParser, IResponseParser { 

    /**
     * Base prepended to method names that do not start with http; as a mutable static it applies
     * to every instance at once.
     */
    public static  String url = "http://www.valnonia.com/interface/";

    /**
     * Factory over the protected constructor; params and objectClass are stored as given, and a
     * null objectClass means no result object is built.
     */
    public static OldService createService(String method,int requestType,HashMap params,Class objectClass){
        return new OldService(method,requestType,params,objectClass);
    }

    String method; //请求的方法名
    /**
     * Returned as is by getRequestParams, so later changes to the caller's map show in the
     * request.
     */
    HashMap<String ,Object> params;
    int requestType;
    Class objectClass;
    /**
     * Set through setRequestId by OldRequest and handed to ObjectExchange when a result is built.
     */
    int requestId;


    /**
     * Raw reply and its parsed form, both written only by initResponse; responseObject stays null
     * when there is no reply or it is not valid JSON.
     */
    String response = null;
    JSONObject responseObject = null;

    protected OldService(String method,int requestType,HashMap params,Class objectClass){
        this.method =  method;
        this.params = params;
        this.requestType = requestType;
        this.objectClass = objectClass;

    }

    /**
     * Parses the reply, and when Data is an array replaces it with an object holding that array
     * under the key array, so getResultObject can cast Data to JSONObject; for example Data [1,2]
     * becomes {"array":[1,2]}, and objectClass then needs a List field named array.
     */
    @Override
    public void initResponse(String response) {
        this.response = response;
        if (response != null) {
            try {
                responseObject = new JSONObject(response);

                /**
                 * 老数据结构如果是数组则解析不出来只能parse一个JSONObject(含有array字段的object)
                 *
                 */
                if(responseObject.has("Data") && responseObject.get("Data") instanceof JSONArray){
                    JSONArray jsonArray = responseObject.getJSONArray("Data");
                    JSONObject childObject = new JSONObject();
                    childObject.put("array",jsonArray);
                    responseObject.putOpt("Data",childObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Any parse failure, including one during the rewrite, drops the whole reply, so
                // later calls see no response.
                responseObject = null;
            }
        }
    }

    /**
     * Success means a nonzero integer Status: {"Status":1} gives true, while {"Status":0}, a
     * missing Status or no parsed reply give false.
     */
    @Override
    public boolean isSuccess() {
        if (responseObject == null) {
            return false;
        } else {
            int status = 0;
            try {
                status = responseObject.getInt("Status");
            } catch (JSONException e) {
                e.printStackTrace();
                status = 0;
            }
            return status != 0;
        }
    }

    /**
     * Returns ErrorMsg, or an empty string when there is no parsed reply or the key is absent.
     */
    @Override
    public String getErrorMesssage() {

        String str = "";
        if (responseObject == null) {
            str = "";
        } else {
            try {
                str = responseObject.getString("ErrorMsg");
            } catch (JSONException e) {

            }

        }
        return str;
    }

    /**
     * Same as getErrorMesssage but for ErrorCode, read as a string.
     */
    @Override
    public String getErrorCode() {

        String str = "";
        if (responseObject == null) {
            str = "";
        } else {
            try {
                str = responseObject.getString("ErrorCode");
            } catch (JSONException e) {

            }

        }
        return str;
    }

    /**
     * Builds the result from the Data object using objectClass; reflection and JSON failures are
     * printed and give null, as does a null objectClass.
     */
    @Override
    public Object getResultObject() {
        Object resultObject = null;
        try {
            if (objectClass != null) {
                JSONObject object = (JSONObject) responseObject.get("Data");
                resultObject = ObjectExchange.exchange(this.parseObject(object, objectClass), requestId);
            }
        } catch (InstantiationException e){
            e.printStackTrace();
        }catch (IllegalAccessException e){
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultObject;
    }

    /**
     * A method starting with http is taken as a full URL; otherwise it is appended to url, so
     * method getList gives url followed by getList.
     */
    @Override
    public String getRequestUrl() {
        return method != null && method.startsWith("http") ? method : url+method;
    }

    @Override
    public Map<String, Object> getRequestParams() {
        return params;
    }

    @Override
    public int getRequestType() {
        return requestType;
    }

    /**
     * 可以递归调用，按类的字段从JSONObject中取值填充实例
     */
    private Object parseObject(JSONObject obj, Class T) throws InstantiationException, IllegalAccessException, JSONException {
        // T needs an accessible no-argument constructor; only T's own declared fields are filled,
        // not inherited ones, and each is matched to the JSON key with exactly its name.
        Object data = null;
        if (T == null) {
            data = null;
            return data;
        }
        data = T.newInstance();
        Field[] fs = T.getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];
            f.setAccessible(true);
            // Branches test the suffix of the type's toString, such as class java.lang.String or
            // int, so their order matters and any type whose name ends in a listed word takes that
            // branch; a class named ItemList, for example, goes to the list branch.
            String type = f.getType().toString();

            try {
                // isNull is true both for a missing key and for a JSON null, so such fields keep
                // whatever the constructor left.
                if (!obj.isNull(f.getName())) {
                    if (type.endsWith("String")) {
                        if (obj.has(f.getName())) {
                            String str = obj.getString(f.getName());
                            f.set(data, str);
                        }
                    } else if (type.endsWith("int") || type.endsWith("Integer")) {
                        if (obj.has(f.getName())) {
                            int num = obj.getInt(f.getName());
                            f.set(data, new Integer(num));
                        }

                    } else if (type.endsWith("long") || type.endsWith("Long")) {
                        if (obj.has(f.getName())) {
                            long num = obj.getLong(f.getName());
                            f.set(data, new Long(num));
                        }

                    } else if (type.endsWith("float") || type.endsWith("Float")) {
                        if (obj.has(f.getName())) {
                            double dNum = obj.getDouble(f.getName());
                            // The value is read as a double and narrowed to float.
                            f.set(data, new Float(dNum));
                        }
                    } else if (type.endsWith("double") || type.endsWith("Double")) {
                        if (obj.has(f.getName())) {
                            double num = obj.getDouble(f.getName());
                            f.set(data, new Double(num));
                        }
                    } else if (type.endsWith("boolean") || type.endsWith("Boolean")) {
                        if (obj.has(f.getName())) {
                            boolean num = obj.getBoolean(f.getName());
                            f.set(data, new Boolean(num));
                        }
                    } else if (type.endsWith("List")) { //处理List
                        // A present, non-null array always yields a new list, which stays empty if
                        // none of its items are usable.
                        List<Object> lst = new ArrayList<Object>();
                        if (obj.has(f.getName())) {
                            Type subType = f.getGenericType();
                            // The field must be declared with a type argument, such as List<Item>;
                            // its first argument is the class used for object items.
                            ParameterizedType pt = (ParameterizedType) subType;
                            JSONArray jsonArray = obj.getJSONArray(f.getName());
                            // JSONObject items are parsed recursively; strings, Integers and
                            // Doubles are kept as read, and any other kind of item, such as a
                            // boolean or a nested array, is skipped.
                            for (int intIndex = 0; intIndex < jsonArray.length(); intIndex++) {
                                Object itemObject = jsonArray.get(intIndex);
                                if (itemObject instanceof JSONObject) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(intIndex);
                                    // 得到列表中存放的类型对象
                                    Object sobj = this.parseObject(jsonObject, (Class) pt.getActualTypeArguments()[0]);
                                    lst.add(sobj);
                                } else if (itemObject instanceof String) {
                                    String strValue = jsonArray.getString(intIndex);
                                    lst.add(strValue);
                                } else if (itemObject instanceof Integer) {
                                    Integer strValue = jsonArray.getInt(intIndex);
                                    lst.add(strValue);
                                } else if (itemObject instanceof Double) {
                                    Double strValue = jsonArray.getDouble(intIndex);
                                    lst.add(strValue);
                                }

                            }

                        }
                        f.set(data, lst);
                    } else {
                        // Any other field type is treated as a nested object and filled by a
                        // recursive call with the field's declared type.
                        Field fe;
                        Class fieldType;
                        try {
                            String name = f.getName();
                            fe = T.getDeclaredField(name);
                        } catch (NoSuchFieldException ex) {
                            return null;
                        }
                        if (!obj.isNull(f.getName())) {
                            JSONObject jsonObject = obj.getJSONObject(f.getName());
                            fieldType = fe.getType();
                            Object subObj = this.parseObject(jsonObject, fieldType);
                            f.set(data, subObj);
                        } else {
                            continue;
                        }

                    }

                }
            } catch (InstantiationException e) {
                Log.e("返回结果解析", e.getMessage());
                f.set(data, null);
            } catch (IllegalAccessException e) {
                Log.e("返回结果解析", e.getMessage());
                f.set(data, null);
            } catch (JSONException e) {
                Log.e("返回结果解析", e.getMessage());
                // On a JSON type mismatch only reference fields are cleared; primitives keep their
                // default, since setting null on them would throw.
                if (!f.getType().isPrimitive()) {
                    f.set(data, null);
                }
            }
        }
        return data;
    }


    /**
     * Parses each element, which must be a JSONObject, into a new T and returns them in order; a
     * null T gives null.
     */
    private Object[] parseArray(JSONArray obj, Class T) throws InstantiationException, IllegalAccessException, JSONException {
        Object data[] = null;
        if (T == null) {
            data = null;
            return data;
        }
        data = new Object[obj.length()];
        for (int i = 0; i < obj.length(); i++) {
            Object objSub = parseObject((JSONObject) obj.get(i), T);
            data[i] = objSub;

        }
        return data;
    }

    /**
     * 方便ObjectExchange交换，设置请求id
     * @param requestId
     */
    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }
}
