/*
 * Holds three lists of ParentMenuBean decoded from one server reply, two named aloneRightList1 and
 * aloneRightList2 and one named sudokuRightList. parseNetworkResponse decodes the reply into a
 * ResultData wrapping a new instance, printing any exception and returning null. The getters
 * return the stored list objects themselves, so changes made through a returned list show up in
 * this instance.
 */
package com.valnonia.core.bean.store.my;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.List;

public class UserUsedFunction implements IApiNetMode<UserUsedFunction> {
    /**
     * Three independent lists of the same element type; each has its own getter and setter, and
     * filling one never affects the others.
     */
    private List<ParentMenuBean> aloneRightList1;
    private List<ParentMenuBean> aloneRightList2;
    private List<ParentMenuBean> sudokuRightList;


    public List<ParentMenuBean> getAloneRightList1() {
        return aloneRightList1;
    }

    public void setAloneRightList1(List<ParentMenuBean> aloneRightList1) {
        this.aloneRightList1 = aloneRightList1;
    }

    public List<ParentMenuBean> getAloneRightList2() {
        return aloneRightList2;
    }

    public void setAloneRightList2(List<ParentMenuBean> aloneRightList2) {
        this.aloneRightList2 = aloneRightList2;
    }

    public List<ParentMenuBean> getSudokuRightList() {
        return sudokuRightList;
    }

    public void setSudokuRightList(List<ParentMenuBean> sudokuRightList) {
        this.sudokuRightList = sudokuRightList;
    }

    @Override
    public ResultData<UserUsedFunction> parseNetworkResponse(String response, int ret) {
        ResultData<UserUsedFunction> result=null;
        try {
            // The full generic type tells the parser that each list holds ParentMenuBean elements,
            // a fact erasure would otherwise drop.
            result=ApiClient.parseFromJson(response,new TypeToken<ResultData<UserUsedFunction>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
