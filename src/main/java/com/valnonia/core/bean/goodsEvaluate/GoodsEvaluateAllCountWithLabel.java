/*
 * Review summary for one product: totals of all, good, neutral, bad and picture reviews, a
 * good-review rate kept as text, and a list of labels. parseNetworkResponse fills it from a
 * response wrapped in ResultData. The remaining methods pass fields through or print them.
 */
package com.valnonia.core.bean.goodsEvaluate;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.util.List;

public class GoodsEvaluateAllCountWithLabel implements IApiNetMode<GoodsEvaluateAllCountWithLabel> {

    /**
     * The counts are primitive ints. Nothing here checks that the good, neutral and bad counts add
     * up to this total.
     */
    private int appraiseCount;//评价总数

    private int goodAppraise;//好评数

    private int normalAppraise;//中评数

    private int badAppraise;//差评数

    private int hasPic;//带图评价数

    /**
     * Kept as a String, so the rate is used exactly as received and is never computed here from
     * the counts.
     */
    private String feedbackRate;//好评率

    private List<ProdLabel> labelList;//标签

    public int getAppraiseCount() {
        return appraiseCount;
    }

    public void setAppraiseCount(int appraiseCount) {
        this.appraiseCount = appraiseCount;
    }

    public int getGoodAppraise() {
        return goodAppraise;
    }

    public void setGoodAppraise(int goodAppraise) {
        this.goodAppraise = goodAppraise;
    }

    public int getNormalAppraise() {
        return normalAppraise;
    }

    public void setNormalAppraise(int normalAppraise) {
        this.normalAppraise = normalAppraise;
    }

    public int getBadAppraise() {
        return badAppraise;
    }

    public void setBadAppraise(int badAppraise) {
        this.badAppraise = badAppraise;
    }

    public int getHasPic() {
        return hasPic;
    }

    public void setHasPic(int hasPic) {
        this.hasPic = hasPic;
    }

    public String getFeedbackRate() {
        return feedbackRate;
    }

    public void setFeedbackRate(String feedbackRate) {
        this.feedbackRate = feedbackRate;
    }

    /**
     * The accessors are named getLabel and setLabel but read and write labelList. toString also
     * prints the list under the name label.
     */
    public List<ProdLabel> getLabel() {
        return labelList;
    }

    public void setLabel(List<ProdLabel> labelList) {
        this.labelList = labelList;
    }

    @Override
    public String toString() {
        // Debug string in which feedbackRate appears in quotes and the label list prints through
        // each ProdLabel's own toString.
        return "GoodsEvaluateAllCountWithLabel{" +
                "appraiseCount=" + appraiseCount +
                ", goodAppraise=" + goodAppraise +
                ", normalAppraise=" + normalAppraise +
                ", badAppraise=" + badAppraise +
                ", hasPic=" + hasPic +
                ", feedbackRate='" + feedbackRate + '\'' +
                ", label=" + labelList +
                '}';
    }

    @Override
    public ResultData<GoodsEvaluateAllCountWithLabel> parseNetworkResponse(String response, int id) {
        ResultData<GoodsEvaluateAllCountWithLabel> data = null;
        try {
            // The raw ResultData cast relies on the TypeToken carrying the full generic type. A
            // parse failure prints the stack trace and leaves the result null.
            data = (ResultData) ApiClient.parseFromJson(response, new TypeToken<ResultData<GoodsEvaluateAllCountWithLabel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
