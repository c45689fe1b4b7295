/*
 * Carries a freight calculation result: the freight amount, the warehouse freight rule, the
 * delivery-range check and the commodities involved. getProdName and getProdCount turn the
 * commodity list into two parallel multi-line strings for display. getDesc picks a coloured
 * description depending on the range check. parseNetworkResponse builds the object from a
 * ResultData-wrapped JSON response.
 */
package com.valnonia.core.bean.pay.freight;

import android.text.Spanned;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FreightDetail implements IApiNetMode<FreightDetail> {

    /**
     * prodName : Android项目实战之已开户
     * prodCount : 29
     * freightMoney : 2.78
     */
    //计算运费成功返回
    public double freightMoney;
    public String sendAddress;

    /**
     * 以下是仓库运费
     */
    public int templeId;  //	int	仓库运费类型id
    public String freightTypeDesc;  //	string	仓库运费规则
    public boolean checkDistRange ;  //	boolean	是否在可配送范围
    public String checkDistRangeDesc;  //			不在配送范围描述

    //商品集
    public ArrayList<Commodity> list;

    /**
     * Requires list to be non-null; an empty list yields "". Each name is shortened by
     * StringHelper.subString with limit 8 and the suffix "......". Entries are separated by a
     * blank line, with none after the last.
     */
    public String getProdName() {
        String prodName = "";
        for (Commodity c : list) {
            prodName += StringHelper.subString(c.getProdName(), 8, "......");
            if (list.indexOf(c) != list.size() - 1) {
                prodName += "\n\n";
            }
        }
        return prodName;
    }

    /**
     * Builds one "×count" entry per commodity, in the same order and with the same separators as
     * getProdName, so the two strings line up row by row; counts 2 and 5 give "×2\n\n×5".
     */
    public String getProdCount() {
        String prodCount = "";
        for (Commodity c : list) {
            prodCount += "×" + c.getProdCount();
            if (list.indexOf(c) != list.size() - 1) {
                prodCount += "\n\n";
            }
        }
        return prodCount;
    }

    //ui上展示的描述
    public Spanned getDesc() {
        // When in range, freightTypeDesc is shown in grey (#666666); otherwise checkDistRangeDesc
        // is shown in red (#FF0000). String.valueOf turns a null description into the text "null".
        SpannableBuilder colorBuilder = new SpannableBuilder();
        if (checkDistRange){
            colorBuilder.AddColor("#666666", String.valueOf(freightTypeDesc));
        }else{
            colorBuilder.AddColor("#FF0000", String.valueOf(checkDistRangeDesc));
        }
        return colorBuilder.ToSpannedText();
    }

    @Override
    public ResultData<FreightDetail> parseNetworkResponse(String response, int id) {
        ResultData<FreightDetail> data = null;
        try {
            Type type = new TypeToken<ResultData<FreightDetail>>(){}.getType();
            data = (ResultData<FreightDetail>) ApiClient.parseFromJson(response,type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }
}
