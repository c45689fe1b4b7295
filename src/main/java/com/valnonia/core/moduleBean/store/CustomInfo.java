/*
 * Holds a customer's profile: nickname, birthday, company, address, id, sex and customer type, and
 * parses a response wrapped in ResultData into it.
 */
package com.valnonia.core.moduleBean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class CustomInfo implements IApiNetMode<CustomInfo> {
    private String nickName;
    /**
     * birthday is a long, and sex and customerType are ints whose codes this class does not
     * define.
     */
    private long birthday;
    private String company;
    private String address;
    private int id;
    private int sex;
    private int customerType;

    public String getNickName() {
        return nickName;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getCompany() {
        return company;
    }

    public String getAddress() {
        return address;
    }

    public int getId() {
        return id;
    }

    public int getSex() {
        return sex;
    }

    public int getCustomerType() {
        return customerType;
    }

    @Override
    public ResultData<CustomInfo> parseNetworkResponse(String response, int id) {
        ResultData<CustomInfo> result = null;
        try {
            // The anonymous TypeToken keeps the ResultData<CustomInfo> generic type, so the nested
            // data object parses as CustomInfo.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<CustomInfo>>() {
            }.getType());
        } catch (Exception e) {
            // On any exception the trace is printed and null is returned.
            e.printStackTrace();
        }
        return result;
    }
}
