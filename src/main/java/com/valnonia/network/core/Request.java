/*
 * Request bundles what one network call needs: an id, a Handler for posting results to the main
 * thread, a request parser that supplies the URL, type and parameters, and a response parser for
 * the reply. The same response parser is held in both responseParser and the public parser field,
 * and setResponseParser keeps the two in step. Subclasses can override needRecall to ask for a
 * re-login. getLoginRequest builds that login call from saved credentials, and setLoginObject
 * stores the returned token and adds it to this request's parameters as uc_to.
 */
package com.valnonia.network.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.valnonia.appbase.ZallApplication;
import com.valnonia.core.bean.UserEntity;
import com.valnonia.network.interfaces.newInterface.NewRequest;
import com.valnonia.network.interfaces.newInterface.NewService;
import com.valnonia.network.object.ErrorResult;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.RequestData;
import com.valnonia.utils.SharePerfenceUtil;

import java.util.HashMap;
import java.util.Map;

public class Request {
    /** 请求id。 **/
    protected int requestId;
    /** 线程间消息传递类。 **/
    protected Handler handler;
    /** 请求参数解析器。 **/
    protected IRequestParser requestParser;
    /** 响应结果解析器 **/
    protected IResponseParser responseParser;
    /** 响应结果解析器，供界面读取完整的响应。 **/
    public IResponseParser parser;
    /** 需要的参数 **/
    protected Object obj = null;

    /**
     * responseParser and parser start as the same object, and obj stays null.
     */
    public Request(int requestId, Handler handler, IRequestParser reqParser, IResponseParser repParser) {
        this.requestId = requestId;
        this.handler = handler;
        this.requestParser = reqParser;
        this.responseParser = repParser;
        this.parser = repParser;
    }

    /**
     * obj is an extra value carried with the request and returned unchanged by getObj.
     */
    public Request(int requestId, Handler handler, IRequestParser reqParser, IResponseParser repParser, Object obj) {
        this.requestId = requestId;
        this.handler = handler;
        this.requestParser = reqParser;
        this.responseParser = repParser;
        this.parser = repParser;
        this.obj = obj;
    }

    /**
     * 获取请求信息的响应解析器。
     * 
     * 
     */
    public IResponseParser getResponseParser() {
        return responseParser;
    }

    /**
     * 设置请求信息解析器。
     * 
     * 
     */
    public void setResponseParser(IResponseParser responseParser) {
        // Both fields are updated together so that code reading the public parser sees the same
        // parser as getResponseParser.
        this.responseParser = responseParser;
        this.parser = responseParser;
    }

    /**
     * 获取请求信息的请求解析器。
     * 
     * 
     * @return 请求信息解析器。
     */
    public IRequestParser getRequestParser() {
        return requestParser;
    }

    /**
     * 设置请求信息解析器。
     * 
     * 
     * @param parser
     *            请求信息解析器。
     */
    public void setRequestParser(IRequestParser parser) {
        this.requestParser = parser;
    }

    /**
     * 获取请求处理handler。
     * 
     * 
     * @return
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * 设置请求信息pool中的handler。
     * 
     * 
     * @param handler
     *            请求信息所使用的handler。
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * 获取请求信息的id。
     * 
     * 
     * @return 请求信息的id。
     */
    public int getRequestId() {
        return requestId;
    }

    /**
     * 设置请求信息的id。
     * 
     * 
     * @param id
     *            请求信息的id。
     */
    public void setRequestId(int id) {
        this.requestId = id;
    }

    /**
     * 是否需要重新登陆后再次发起请求。
     * 
     * 
     * @return true：表示账户错误或者token错误，可以重新登陆后再次发起请求 false：表示其他原因不需要重试
     */
    public boolean needRecall(ErrorResult error) {
        // The base class never asks for a re-login; only an override can return true.
        return false;
    }

    public Request getLoginRequest() {
        // Credentials come from the shared preferences keys passport_user_name and
        // passport_user_pass. The device id is added only when it is non-empty.
        HashMap<String, Object> params = new HashMap<>();
        Context mContext = ZallApplication.getInstance();
        String userName = SharePerfenceUtil.getInstance(mContext).getStringValue("passport_user_name");
        String password = SharePerfenceUtil.getInstance(mContext).getStringValue("passport_user_pass");
        params.put("uc_ua", userName);
        params.put("uc_pa", password);
        params.put("sy_sy", "android");
        params.put("sy_cv",CommonUtils.getVersionCode());
        params.put("sy_ci", "1234");
        params.put("sy_iv", "1.2");
        params.put("sy_ch", "valnonia");
        String deviceid = RequestData.getInstance().getDeviceId(ZallApplication.getInstance());
        if (!TextUtils.isEmpty(deviceid)){
        	params.put("sy_di", deviceid);
		}
        // The login call is a NewService whose reply is mapped to UserEntity, wrapped in a
        // NewRequest.
        NewService mNewService = NewService.createService("https://app.shop.example/api/user/login.json", params, UserEntity.class);
        return new NewRequest(null, 1070, mNewService);
    }

    public void setLoginObject(Object mObject) {
        // Any result that is not a UserEntity is ignored.
        if (mObject instanceof UserEntity) {
            UserEntity mUser = (UserEntity) mObject;
            Context mContext = ZallApplication.getInstance();
            String userName = SharePerfenceUtil.getInstance(mContext).getStringValue("passport_user_name");
            String password = SharePerfenceUtil.getInstance(mContext).getStringValue("passport_user_pass");
            // The stored credentials are copied into the user object, the token is saved to
            // preferences, and then the token is put into this request's parameter map.
            mUser.setLoginName(userName);
            mUser.setPassword(password);
            SharePerfenceUtil.getInstance(mContext).setToken(mUser.getToken());
            // A request parser must be set, or this throws a NullPointerException. The token
            // reaches later sends only if getRequestParams returns the same mutable map each time.
            getRequestParser().getRequestParams().put("uc_to", mUser.getToken());
        }
    }

    /**
     * 向主线程发送消息
     *
     * @param msg
     */
    public void sendMessage(Message msg) {
        // With no handler the message is silently dropped.
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }
    public Object getObj() {
        return obj;
    }
}
