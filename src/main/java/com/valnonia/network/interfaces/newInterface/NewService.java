/*
 * Describes an HTTP request through a URL, a parameter map and a request type, then turns the JSON
 * reply into a model object. initResponse must run first: it parses the body, wraps array or
 * string data in an object, and stores the result that isSuccess, the error getters and
 * getResultObject read. getResultObject maps the data object by field name onto a new instance of
 * the target class, recursing into nested objects and lists, then passes it through ObjectExchange
 * with the request id.
 */
package com.valnonia.network.interfaces.newInterface;

import android.util.Log;

import com.valnonia.network.core.IRequestParser;
import com.valnonia.network.core.IResponseParser;
import com.melnotix.architecture.tracker.utils.LogUtil;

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

public class NewService implements IRequestParser,IResponseParser {

    String method;
    HashMap<String, Object> params;
    Class objectClass;
    String response = null;
    JSONObject responseObject = null;
    /**
     * Set by NewRequest after construction and read when the parsed result is handed to
     * ObjectExchange.
     */
    private int requestId;

    public static NewService createService(String method, HashMap params, Class objectClass) {
        return new NewService(method, params, objectClass);
    }

    public static NewService createService(String method, HashMap params, Class objectClass, int requestType) {
        return new NewService(method, params, objectClass, requestType);
    }

    private int requestType;

    protected NewService(String method, HashMap params, Class objectClass, int requestType) {
        this.method = method;
        this.params = params;
        this.objectClass = objectClass;
        this.requestType = requestType;
        LogUtil.i("new http NewService params = " + params);
    }

    /**
     * The three-argument form fixes the request type at 1.
     */
    protected NewService(String method, HashMap params, Class objectClass) {
        this(method, params, objectClass, 1);
    }

    /**
     * Normalizes the body so that data is always an object when present: {"data":[1,2]} becomes
     * {"data":{"array":[1,2]}} and {"data":"ok"} becomes {"data":{"strbuf":"ok"}}. A null body
     * leaves responseObject at its previous value.
     */
    public void initResponse(String response) {
        this.response = response;
        if (response != null) {
            try {
                responseObject = new JSONObject(response);
                //兼容data类型为JsonArray
                if (responseObject.has("data") && responseObject.get("data") instanceof JSONArray) {
                    JSONArray array = responseObject.getJSONArray("data");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("array", array);
                    responseObject.putOpt("data", jsonObject);
                }
                //兼容data类型为string
                if (responseObject.has("data") && responseObject.get("data") instanceof String) {
                    String dataString = responseObject.getString("data");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("strbuf", dataString);
                    responseObject.putOpt("data", jsonObject);
                }

            } catch (JSONException e) {
                // A parse error leaves responseObject null, so isSuccess reports false and the
                // error getters return empty strings.
                e.printStackTrace();
                responseObject = null;
            }
        }
    }

    /**
     * Success means a nonzero status: {"status":1} gives true, while status 0, a status that
     * cannot be read as an int, or no parsed body gives false.
     */
    public boolean isSuccess() {
        int status = 0;
        boolean rs = false;
        if (responseObject != null) {
            try {
                status = responseObject.getInt("status");
            } catch (JSONException e) {
                e.printStackTrace();
                status = 0;
            }
            if (status == 0) {
                rs = false;
            } else {
                rs = true;
            }

        }
        return rs;
    }

    public String getErrorMesssage() {
        String rs = "";
        if (responseObject == null) {
            rs = "";
        } else {
            try {
                rs = responseObject.getString("errorMsg");
            } catch (JSONException e) {
                rs = "";
            }
        }
        return rs;
    }

    /**
     * Follows the same rules as getErrorMesssage, for the errorCode key.
     */
    public String getErrorCode() {
        String rs = "";
        if (responseObject == null) {
            rs = "";
        } else {
            try {
                rs = responseObject.getString("errorCode");
            } catch (JSONException e) {
                rs = "";
            }
        }
        return rs;
    }

    /**
     * Needs initResponse to have parsed a body with a data entry. With no target class it returns
     * null without reading the body. Instantiation, access and JSON errors are logged and give
     * null, while a FiledNullException from a required field reaches the caller.
     */
    public Object getResultObject() throws FiledNullException {

        Object r = null;
        try {
            if (objectClass != null) {
                // The cast relies on initResponse having wrapped array and string data in objects.
                JSONObject obj = (JSONObject) responseObject.get("data");
                r = parseObject(obj, objectClass);
                r = ObjectExchange.exchange(r, requestId);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return r;
    }

    public String getRequestUrl() {
        LogUtil.i("new http getRequestUrl method = " + method);
        // The method string is used as the request URL and returned unchanged.
        return method;
    }

    public Map<String, Object> getRequestParams() {
        return params;
    }

    public int getRequestType() {
        return requestType;
    }



    /**
     * T needs a no-argument constructor the caller may access, and only fields declared by T
     * itself are filled, not inherited ones. Each field's value is looked up under the field's
     * exact name. A failure on one field is logged and that field is cleared while the others
     * still parse; only FiledNullException and a failing T.newInstance() stop the whole call.
     */
    @SuppressWarnings("unchecked")
    /**
     * 把json对象obj转换成T类的实例对象
     * obj 是json对象
     * 根据T的字段名赋值给实例对象t
     * throws InstantiationException
     * throws IllegalAccessException
     * throws JSONException
     */
    public static Object parseObject(JSONObject obj, Class T) throws InstantiationException, IllegalAccessException, JSONException, FiledNullException {
        if (T == null){
            return null;
        }

        Object t = T.newInstance();
        Field[] fs = T.getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];
            // Lets private fields be written.
            f.setAccessible(true);
            // The type string looks like "class java.lang.String" or "int", so the branches below
            // match on its ending.
            String type = f.getType().toString();
            try {
                // isNull is true both for an absent key and for a JSON null, so such fields keep
                // their default unless marked isNullable=false, which raises FiledNullException
                // naming the class and the field.
                if(obj.isNull(f.getName())){
                    if (f.isAnnotationPresent(ModelAnnotation.class)) {
                        ModelAnnotation m = f.getAnnotation(ModelAnnotation.class);
                        boolean isNullable = m.isNullable();
                        if(!isNullable){
                            throw new FiledNullException(T,f);
                        }
                    }
                    continue;
                }
                if (type.endsWith("String")) {
                    if (obj.has(f.getName())) {
                        // getString also turns a JSON number into text, so 12 is stored as "12".
                        String value = obj.getString(f.getName());
                        f.set(t, value);
                    }
                } else if (type.endsWith("int") || type.endsWith("Integer")) {
                    int value = 0;
                    if (obj.has(f.getName())) {
                        value = obj.getInt(f.getName());
                        f.set(t, new Integer(value));
                    }
                } else if (type.endsWith("long") || type.endsWith("Long")) {
                    long value = 0;
                    if (obj.has(f.getName())) {
                        value = obj.getLong(f.getName());
                        f.set(t, new Long(value));
                    }
                } else if (type.endsWith("float") || type.endsWith("Float")) {
                    // Floats are read as double and then narrowed, so 0.1 is stored as the nearest
                    // float.
                    double value = 0;
                    if (obj.has(f.getName())) {
                        value = obj.getDouble(f.getName());
                        f.set(t, new Float(value));
                    }
                } else if (type.endsWith("double") || type.endsWith("Double")) {
                    double value = 0;
                    if (obj.has(f.getName())) {
                        value = obj.getDouble(f.getName());
                        f.set(t, new Double(value));
                    }
                } else if (type.endsWith("boolean") || type.endsWith("Boolean")) {
                    boolean value = false;
                    if (obj.has(f.getName())) {
                        value = obj.getBoolean(f.getName());
                        f.set(t, new Boolean(value));
                    }
                } else if (type.endsWith("List")) {
                    // A List field must be declared with a type argument such as List<Item>.
                    // Elements that are JSON objects are parsed recursively into that type,
                    // strings, Integers and Doubles are copied, and other elements such as
                    // booleans, nested arrays or Long-sized numbers are skipped.
                    List list = new ArrayList();
                    if (obj.has(f.getName())) {
                        Type gType = f.getGenericType();
                        // 取泛型的真实类型
                        ParameterizedType pType = (ParameterizedType) gType;
                        JSONArray array = obj.getJSONArray(f.getName());
                        for (int j = 0; j < array.length(); j++) {
                            Object sobj = array.get(j);
                            if (sobj instanceof JSONObject) {
                                JSONObject subJson = array.getJSONObject(j);
                                Object subObj = parseObject(subJson, (Class) pType.getActualTypeArguments()[0]);
                                list.add(subObj);
                            } else if (sobj instanceof String) {
                                String subObj = array.getString(j);
                                list.add(subObj);
                            } else if (sobj instanceof Integer) {
                                Integer subObj = array.getInt(j);
                                list.add(subObj);
                            } else if (sobj instanceof Double) {
                                Double subObj = array.getDouble(j);
                                list.add(subObj);
                            }
                        }
                    }
                    f.set(t, list);
                } else {
                    // Any other field type is treated as a nested object and parsed recursively
                    // into the field's declared type; a JSON value here that is not an object
                    // raises JSONException, which the handlers below catch.
                    Field subClass;
                    try {
                        String name = f.getName();
                        subClass = T.getDeclaredField(name);
                    } catch (NoSuchFieldException e) {
                        return null;
                    }

                    if (obj.isNull(f.getName())) {
                        continue;
                    }
                    JSONObject subJson = obj.getJSONObject(f.getName());

                    Class<?> cls = subClass.getType();
                    Object subObj = parseObject(subJson, cls);
                    f.set(t, subObj);
                }
            }catch (InstantiationException e){
                // Logged with the exception message; a non-primitive field is set to null, a
                // primitive keeps its current value, and the loop goes on to the next field.
                Log.e("返回结果解析",e.getMessage());
                if (!f.getType().isPrimitive()) f.set(t, null);
            }catch (IllegalAccessException e){
                Log.e("返回结果解析",e.getMessage());
                if (!f.getType().isPrimitive()) f.set(t, null);
            }catch (JSONException e){
                Log.e("返回结果解析",e.getMessage());
                if (!f.getType().isPrimitive()) f.set(t, null);
            }
        }
        return t;
    }

    /**
     * Parses the elements in order into instances of T, so [{}, {}] yields two instances. Every
     * element must be a JSON object, and an empty array gives an empty result.
     */
    @SuppressWarnings("unchecked")
    /**
     * 将json数组obj转换成T类型的数组实例
     */
    private Object[] parseArray(JSONArray obj, Class T) throws InstantiationException, IllegalAccessException, JSONException, FiledNullException {

        if (T == null){
            return null;
        }

        Object[] t = new Object[obj.length()];
        for (int i = 0; i < obj.length(); i++) {
            Object item = parseObject((JSONObject) obj.get(i), T);
            t[i] = item;
        }
        return t;
    }

    public void setRequestId(int requestId) {
        this.requestId=requestId;
    }
}
