/*
 * Wraps a plain list of strings sent by the server. parseNetworkResponse turns a JSON body into a
 * ResultData that carries this bean, with the strings held in data.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class DataListBean implements IApiNetMode<DataListBean> {
  ArrayList<String> data;

  /**
   * The anonymous TypeToken subclass keeps the full ResultData<DataListBean> type at runtime. Any
   * parse exception is printed and null is returned, and errorCode is never read.
   */
  @Override public ResultData<DataListBean> parseNetworkResponse(String response, int errorCode) {
    ResultData<DataListBean> result = null;
    try {
      result = ApiClient.parseFromJson(response, new TypeToken<ResultData<DataListBean>>() {
      }.getType());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  public ArrayList<String> getData() {
    return data;
  }

  public void setData(ArrayList<String> data) {
    this.data = data;
  }
}
