/*
 * Holds the specification tree and stock for a product in two parallel sets: regular (serials,
 * skuShowList, totalNum) and promotion (topicSerials, topicSkuShowList, topicTotalNum). The
 * isTopicing flag decides which set getSerials, getSerialShowList, getStock and setStock use.
 * Callers put quantities on MerchSKU nodes; updataPriceAndNum then rebuilds the selected count,
 * the total price and the comma-joined quantity, id and attribute strings, updataNum refreshes
 * only the counts, and reset clears everything. Lowest and highest prices are cached, with -1
 * meaning not yet computed, and switching mode or merging stock clears that cache.
 */
package com.valnonia.merchdetail.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.moduleBean.merchDetail.MerchSerialsShow;

import java.util.ArrayList;

import org.apache.calcite.linq4j.function.DoubleFunction1;
import org.apache.calcite.linq4j.Linq4j;

/**
 * 商品库存
 */

public class MerchStock implements IApiNetMode<MerchStock> {

    //====单品内容
    /**
     * 第一级sku分类
     */
    ArrayList<MerchSKU> serials;
    /**
     * sku的展示项
     */
    ArrayList<MerchSerialsShow> skuShowList;
    //====促销单品内容
    /**
     * 第一级sku分类
     */
    ArrayList<MerchSKU> topicSerials;
    /**
     * sku的展示项
     */
    ArrayList<MerchSerialsShow> topicSkuShowList;

    /**
     * 表示商品的总数量
     */
    long totalNum;
    /**
     * 表示促销商品的总数量
     */
    long topicTotalNum;


    /*========自定义===========*/
    double minSkuPrice = -1;
    /**
     * -1 marks the cached bound as stale; getMaxSkuPrice recomputes it while it holds that value.
     */
    double maxSkuPrice = -1;
    /**
     * 选中的规格项
     */
    StringBuffer selectedSKUs = new StringBuffer();
    //选中的id
    StringBuffer selectedIds = new StringBuffer();

    public int getSelectedNum() {
        return selectedNum;
    }

    public double getSelectedPrice() {
        return selectedPrice;
    }

    //选中的数量
    StringBuffer selectedums = new StringBuffer();
    //选中的价格
    double selectedPrice = 0d;
    int selectedNum = 0;
    /**
     * False by default, so the regular lists and totalNum are used until setTopicing(true) is
     * called.
     */
    boolean isTopicing = false;

    public ArrayList<MerchSerialsShow> getSerialShowList() {
        /**
         * 促销中时返回促销的规格展示项
         */
        return isTopicing() ? topicSkuShowList : skuShowList;

    }

    /**
     * 是否处于促销中
     */
    public boolean isTopicing() {
        return isTopicing;
    }

    /**
     * The cached bounds came from the previous mode's list, so they are cleared to force a rescan
     * of the list that getSerials now returns.
     */
    public void setTopicing(boolean topicing) {
        isTopicing = topicing;
        minSkuPrice = -1;
        maxSkuPrice = -1;
    }

    public long getTopicTotalNum() {
        return topicTotalNum;
    }

    public String getSelectedums() {
        return selectedums != null ? selectedums.toString() : "";
    }


    public String getSelectedIds() {
        return selectedIds != null ? selectedIds.toString() : "";
    }


    /**
     * Only the first top-level entry is inspected, so every entry is assumed to share its shape:
     * either all have children or none do.
     */
    public boolean hasSecondAttr() {//判断是否有二级规格

        return StringUtils2.ListNotNull(getSerials()) && StringUtils2.ListNotNull(getSerials().get(0).getChilds());
    }

    public void updataNum() {
        if (StringUtils2.ListNotNull(getSerials())) {
            /**
             * 遍历 统计选中的数量
             */
            selectedNum = 0;
            boolean isSon = hasSecondAttr();
            for (MerchSKU item : getSerials()) {
                if (isSon) {
                    // This local shadows the field. this.selectedNum is the grand total, while the
                    // local is the subtotal for one main attribute, which is written back onto the
                    // parent after the inner loop.
                    int selectedNum = 0;
                    for (MerchSKU secondItem : item.getChilds()) {
                        if (secondItem.getSelectedNum() > 0) {
                            selectedNum += secondItem.getSelectedNum();
                        }
                    }
                    if (selectedNum > 0) {
                        this.selectedNum += selectedNum;
                    }
                    item.setSelectedNum(selectedNum);
                } else {
                    // No local is in scope in this branch, so the quantity is added straight to
                    // the field total.
                    if (item.getSelectedNum() > 0) {
                        selectedNum += item.getSelectedNum();
                    }
                }
            }
        }


    }

    /**
     * supportPrice大于0时统一按该价格计算，否则按各规格自身的价格计算
     */
    public void updataPriceAndNum(double supportPrice) {
        // Worked example with supportPrice 0 and a two-level tree: under "Red", children S (id
        // 101, price 10, qty 2) and M (id 102, price 12, qty 1) give a subtotal of 32 and a count
        // of 3. The strings end as "2,1", "101,102" and "Red/S/M", with selectedNum 3 and
        // selectedPrice 32.
        if (StringUtils2.ListNotNull(getSerials())) {
            /**
             * 遍历 决定规格的选择项目和价钱
             */
            selectedNum = 0;
            // Every output is rebuilt from zero, so repeated calls reflect the current quantities
            // instead of accumulating.
            selectedPrice = 0;
            selectedums = new StringBuffer();
            selectedIds = new StringBuffer();
            selectedSKUs = new StringBuffer();
            boolean isSon = hasSecondAttr();
            for (MerchSKU item : getSerials()) {
                if (isSon) {
                    double newPrice = 0d;
                    StringBuffer sb = new StringBuffer();
                    int selectedNum = 0;
                    for (MerchSKU secondItem : item.getChilds()) {
                        if (secondItem.getSelectedNum() > 0) {
                            selectedums.append(secondItem.getSelectedNum()).append(",");
                            selectedIds.append(secondItem.getProductId()).append(",");
                            sb.append("/").append(secondItem.getSecondAttr());
                            selectedNum += secondItem.getSelectedNum();

                            // With supportPrice 8, the same picks cost 8 × 3 = 24, whatever each
                            // child's own price is.
                            newPrice += (supportPrice > 0 ? supportPrice : secondItem.getPrice()) * secondItem.getSelectedNum();
                        }
                    }
                    if (selectedNum > 0) {
                        selectedSKUs.append(item.getMainAttr()).append(sb).append(",");
                        this.selectedNum += selectedNum;
                        selectedPrice += newPrice;
                    }
                    // The parent's price becomes the line subtotal, not a unit price.
                    // getMinSkuPrice and getMaxSkuPrice read child prices for nodes that have
                    // children, and MerchSKU.init copies the server price back on the next merge.
                    item.setSelectedNum(selectedNum);
                    item.setPrice(newPrice);
                } else {
                    if (item.getSelectedNum() > 0) {
                        selectedNum += item.getSelectedNum();
                        selectedPrice += (supportPrice > 0 ? supportPrice : item.getPrice()) * item.getSelectedNum();
                        selectedums.append(item.getSelectedNum()).append(",");
                        selectedIds.append(item.getProductId()).append(",");
                        StringBuffer sb = new StringBuffer();
                        // An empty name is still followed by a comma, so the attribute list keeps
                        // one slot per selected entry, aligned with the ids and quantities.
                        sb.append(StringUtils2.StringNotNull(item.getMainAttr()) ? item.getMainAttr() : "").append(",");
                        selectedSKUs.append(sb);
                    }
                }
            }

            // Each append ended with a comma, so the last one is dropped; for example, "2,1,"
            // becomes "2,1".
            if (selectedums.length() > 0) {
                selectedums.delete(selectedums.length() - 1, selectedums.length());
            }
            if (selectedIds.length() > 0) {
                selectedIds.delete(selectedIds.length() - 1, selectedIds.length());
            }
            if (selectedSKUs.length() > 0) {
                selectedSKUs.delete(selectedSKUs.length() - 1, selectedSKUs.length());
            }
        }
    }

    /**
     * 获取商品的价格区间
     */
    public String getSkuPriceRange() {
        // Empty while the minimum is below 0 (no entries, or a scan that threw); otherwise one
        // amount when min equals max, or min~max, each passed through MoneyUtils.rahToStr.
        StringBuffer sb = new StringBuffer();
        if (getMinSkuPrice() >= 0) {
            if (getMinSkuPrice() == getMaxSkuPrice()) {
                sb.append(MoneyUtils.rahToStr(getMinSkuPrice()));
            } else {
                sb.append(MoneyUtils.rahToStr(getMinSkuPrice())).append("~").append(MoneyUtils.rahToStr(getMaxSkuPrice()));
            }
        }
        return sb.toString();
    }

    /**
     * 返回最小的价格
     */
    public double getMinSkuPrice() {
        // Computed on first use and cached. If the list is empty or the scan throws, the value
        // stays -1 and the next call tries again.
        if (minSkuPrice == -1 && StringUtils2.ListNotNull(getSerials())) {
            /**
             * 遍历查找最小值
             */
            try {
                // A two-level entry is reduced to its cheapest child first and then compared with
                // the other entries: children at 10 and 12 plus a single-level entry at 8 give 8.
                minSkuPrice = Linq4j.asEnumerable(getSerials()).min(new DoubleFunction1<MerchSKU>() {

                    @Override
                    public double apply(final MerchSKU stockSKU) {
                        if (StringUtils2.ListNotNull(stockSKU.getChilds())) {//两层

                            return Linq4j.asEnumerable(stockSKU.getChilds()).min(new DoubleFunction1<MerchSKU>() {
                                        @Override
                                        public double apply(MerchSKU secondSKU) {
                                            return secondSKU.getPrice();
                                        }
                                    }
                            );
                        } else {//一层
                            return stockSKU.getPrice();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return minSkuPrice;
    }

    /**
     * 返回最大的价格
     */
    public double getMaxSkuPrice() {
        // Mirrors getMinSkuPrice using max; in the same example the result is 12.
        if (maxSkuPrice == -1 && StringUtils2.ListNotNull(getSerials())) {
            /**
             * 遍历查找最大值
             */
            try {
                maxSkuPrice = Linq4j.asEnumerable(getSerials()).max(new DoubleFunction1<MerchSKU>() {

                    @Override
                    public double apply(final MerchSKU stockSKU) {
                        if (StringUtils2.ListNotNull(stockSKU.getChilds())) {//两层

                            return Linq4j.asEnumerable(stockSKU.getChilds()).max(new DoubleFunction1<MerchSKU>() {
                                        @Override
                                        public double apply(MerchSKU secondSKU) {
                                            return secondSKU.getPrice();
                                        }
                                    }
                            );
                        } else {//一层
                            return stockSKU.getPrice();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return maxSkuPrice;
    }


    public long getStock() {

        return isTopicing ? topicTotalNum : totalNum;
    }

    /**
     * True when the promotion is selected but its stock is used up while regular stock remains,
     * for example topicTotalNum 0 and totalNum 5.
     */
    public boolean isPromotionEnds() {
        return isTopicing && topicTotalNum <= 0 && totalNum > 0;
    }

    /**
     * Writes only the counter of the current mode; the other mode's total is left alone.
     */
    public void setStock(long stock) {
        if (isTopicing) {
            topicTotalNum = stock;
        } else {
            totalNum = stock;
        }
    }

    /**
     * 促销中时返回促销的规格
     */
    public ArrayList<MerchSKU> getSerials() {

        return isTopicing() ? topicSerials : serials;
    }


    @Override
    public ResultData<MerchStock> parseNetworkResponse(String response, int id) {

        ResultData<MerchStock> data = null;
        try {
            data = ApiClient.<ResultData<MerchStock>>parseFromJson(response, new TypeToken<ResultData<MerchStock>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public void init(MerchStock stock) {
        if (null == stock) {//第一次初始化
            //默认选则第一项
            if (StringUtils2.ListNotNull(topicSerials)) {
                topicSerials.get(0).setSelected(true);
            }
            if (StringUtils2.ListNotNull(serials)) {
                serials.get(0).setSelected(true);
            }

        } else {
            // When merging, the incoming instance is first switched to this one's mode, so its
            // getStock and getSerials read the matching set. Its stock and per-node server values
            // are then copied in, while this instance's selections are kept.
            stock.setTopicing(isTopicing);
            setStock(stock.getStock());
            minSkuPrice = -1;
            maxSkuPrice = -1;
            // Nodes are paired by index, so the incoming list needs at least as many entries, in
            // the same order.
            for (int i = 0; i < getSerials().size(); i++) {
                getSerials().get(i).init(stock.getSerials().get(i));
            }

        }

    }

    public String getSerialShow() {
        // Empty until updataPriceAndNum has run with something selected.
        return selectedSKUs.toString();
    }

    public void reset() {
        if (StringUtils2.ListNotNull(getSerials())) {
            /**
             * 遍历 清空规格的选择项目和数量
             */

            for (MerchSKU item : getSerials()) {
                item.setSelectedNum(0);
                item.setSelected(false);
                if (StringUtils2.ListNotNull(item.getChilds())) {
                    for (MerchSKU secondItem : item.getChilds()) {

                        secondItem.setSelectedNum(0);
                        secondItem.setSelected(false);
                    }
                }

            }
            // After clearing, the first top-level entry is selected again, matching what
            // init(null) does.
            getSerials().get(0).setSelected(true);
        }

        selectedNum = 0;
        selectedPrice = 0;
        selectedums = new StringBuffer();
        selectedIds = new StringBuffer();
        selectedSKUs = new StringBuffer();
    }
}
