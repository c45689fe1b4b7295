package com.valnonia.network.core;

import java.util.Map;

/**
 * Request请求参数解析器
 * 
 *
 */
public interface IRequestParser {
    /**
     * 获取请求参数值。
     * 
     * 
     * @return 参数名和参数值的map对象。
     */
    public Map<String, Object> getRequestParams();

    /**
     * 获取请求的Url地址。
     * 
     * 
     * @return URL字符串。
     */
    public String getRequestUrl();

    /**
     * 返回网络请求类型
     * 
     * 
     * @return
     */
    public int getRequestType();
}
