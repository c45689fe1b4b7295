/*
 * Stands in for a real parser: the response text is ignored, success is always reported with an
 * empty message and a null code, no URL or parameters are supplied, the request type is 0, and the
 * result comes from DemoModelFactory.
 */
package com.valnonia.network.interfaces.demoInterface;

import com.valnonia.network.core.IRequestParser;
import com.valnonia.network.core.IResponseParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DemoService implements IRequestParser,IResponseParser {

    String method;
    HashMap<String,Object> params;
    Class objectClass;
    String response=null;
    JSONObject responseObject=null;
    private int requestId;

    protected DemoService(String method,HashMap params,Class objectClass){
        this.method=method;
        this.params=params;
        this.objectClass=objectClass;
    }
    public void initResponse(String response){

    }

    public boolean isSuccess(){
        return true;
    }

    public String getErrorMesssage(){
        return "";
    }

    public String getErrorCode(){
        return null;
    }

    public Object getResultObject(){
        // The id stays 0 until setRequestId runs, which DemoRequest's constructor does; 0 matches
        // no factory case, so the result would be null.
        return DemoModelFactory.createModel(requestId);
    }

    public String getRequestUrl(){
        return null;
    }

    public Map<String,Object> getRequestParams(){
        return null;
    }

    public int getRequestType(){
        return 0;
    }

    public static DemoService createService(String method,HashMap params,Class objectClass){
        return new DemoService(method, params, objectClass);
    }

    public void setRequestId(int requestId) {
        this.requestId=requestId;
    }
}
