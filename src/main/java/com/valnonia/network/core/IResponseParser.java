package com.valnonia.network.core;

import com.valnonia.network.interfaces.newInterface.FiledNullException;

/**
 * Response响应结果解析器
 * 
 * 
 */
public interface IResponseParser {

    /** 公共方法 **/
    /**
     * 设置初始化的json字符串。
     * 
     * 
     * 
     * @param jsonStr
     *            json字符串。
     */
    public void initResponse(String jsonStr);

    /**
     * 是否请求成功。
     * 
     * 
     * 
     * @return 请求成功返回true，否则返回false。
     */
    public boolean isSuccess();

    /**
     * 获取错误码(errcode)
     * 
     * 
     * @return errcode
     */
    public String getErrorCode();

    /**
     * 获取错误信息(message)
     * 
     * 
     * @return errmsg
     */
    public String getErrorMesssage();

    /**
     * 获取结果对象
     * 
     * 
     * @return Object
     */
    public abstract Object getResultObject() throws FiledNullException;
}
