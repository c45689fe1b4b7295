/*
 * Represents one product in a list: its listing fields, quantity price segments, and variants
 * grouped by main attribute in a Hashtable. Callers add variants with addGroupAttribute and then
 * call getSortedGroupAttritubes, which builds a cached list of groups once, ordered by first
 * appearance. getTotalBuyCount, mutiGroup and singleGroupList read only that cached list, so they
 * see no groups until it is built. reCount refreshes one group's total after a variant's buy count
 * changes. clear drops the groups, the sorted list and the segments so they can be rebuilt.
 */
package com.valnonia.core.bean.easybuy;

import android.text.TextUtils;

import android.util.Log;
import com.valnonia.core.bean.merchDetail.MerchAttribute;
import com.valnonia.core.bean.merchDetail.PriceSegment;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public class EasyBuyMerchandises {
    private String commissionFlg;/*	string	是否有佣金,取值:Y/N*/
    private long commissionTotal;/*	long	个人佣金*/
    private String imgURL;/*	string	图片链接*/
    private String merchId;/*	String	商品id*/
    private long numStart;/*	long	起批量*/
    private double price;/*	double	销售价*/
    private String title;/*	string	标题*/
    private String fullMinusFlg;/* string	满减标签,取值:Y/N*/
    private String fullMinusInfo;/*	string	满减信息*/
    private double originalPrice;/*	double	原价*/
    private String topicType;/*	String	专场类型；每日推荐为“0”；便宜买为“0”；9.9活动为“3”*/
    private String unitName;

    /**
     * 最小采购量
     */
    private int mMinBuy;

    /**
     * 价格区间
     */
    private ArrayList<PriceSegment> mPriceSegmentList;

    /**
     * 价格类型
     */
    private int mPricingType;

    /**
     * 规格组属性
     */
    private Hashtable<String, EasyBuyMerchGroupAttributes> mGroupAttributes;

    /**
     * 排序列表
     */
    private ArrayList<EasyBuyMerchGroupAttributes> mSortedList;

    /**
     * 单位类型
     */
    private String mUnitType;

    /**
     * Starts null and changes only through setSelectGroup; nothing here checks that it is one of
     * this product's groups.
     */
    private EasyBuyMerchGroupAttributes mSelectGroup = null;
    public boolean expanded = false;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getMinBuy() {
        return mMinBuy;
    }

    public void setMinBuy(int minBuy) {
        mMinBuy = minBuy;
    }

    public int getPricingType() {
        return mPricingType;
    }

    public void setPricingType(int pricingType) {
        mPricingType = pricingType;
    }

    public void setSelectGroup(EasyBuyMerchGroupAttributes selectGroup) {
        mSelectGroup = selectGroup;
    }

    public EasyBuyMerchGroupAttributes getSelectGroup() {
        return mSelectGroup;
    }

    public void setUnitType(String unitType) {
        mUnitType = unitType;
    }

    public String getUnitType() {
        return mUnitType;
    }

    /**
     * Creates the segment list on first use and appends segments in call order; findPriceSegment
     * returns the first match in that order.
     */
    public void addPriceSement(PriceSegment ps) {
        if (mPriceSegmentList == null) {
            mPriceSegmentList = new ArrayList<>();
        }
        mPriceSegmentList.add(ps);
    }

    /**
     * Adds up each group's running mBuyCount over the sorted list, so it returns 0 until
     * getSortedGroupAttritubes has built that list; for example, groups with 4 and 6 bought give
     * 10.
     */
    public int getTotalBuyCount() {
        int count = 0;
        if (mSortedList != null && mSortedList.size() != 0) {
            for (EasyBuyMerchGroupAttributes merchGroupAttributes : mSortedList) {
                count += merchGroupAttributes.mBuyCount;
            }
        }
        return count;
    }

    /**
     * 是否多组
     * @return
     */
    public boolean mutiGroup(){
        // True when any group holds more than one variant, or holds one variant whose main and
        // second attributes are both non-empty. A null or empty sorted list gives false, and so do
        // groups whose single variants have an empty second attribute.
        if(mSortedList == null){
            return false;
        }

        int size = mSortedList.size();
        if(size < 1){
            return false;
        }

        for(int i=0; i < size; i++){
            EasyBuyMerchGroupAttributes group = mSortedList.get(i);
            int attributeCount = group.getAttributeCount();
            if(attributeCount == 1){
                MerchAttribute attr = group.getAttritebute(0);
                if(attr != null && !TextUtils.isEmpty(attr.getMainAttr())
                        && !TextUtils.isEmpty(attr.getSecondAttr())){
                    return true;
                }
            }else if(attributeCount > 1){
                return true;
            }
        }

        return false;
    }

    /**
     * Takes the first variant of each group in sorted order and skips empty groups. It returns an
     * empty list, never null, when the sorted list has not been built.
     */
    public ArrayList<MerchAttribute> singleGroupList(){
        ArrayList<MerchAttribute> attributeArrayList = new ArrayList<>();
        if(mSortedList != null){
            for(EasyBuyMerchGroupAttributes group : mSortedList){
                ArrayList<MerchAttribute> attrs = group.getGroupAttritutes();
               if(attrs.size() > 0) attributeArrayList.add(attrs.get(0));
            }
        }

        return attributeArrayList;
    }

    /**
     * Appends all the given segments after any already present; a null list throws
     * NullPointerException from addAll.
     */
    public void addPriceSement(ArrayList<PriceSegment> ps) {
        if (mPriceSegmentList == null) {
            mPriceSegmentList = new ArrayList<>();
        }

        mPriceSegmentList.addAll(ps);
    }

    /**
     * Each segment covers counts from getMinNum up to, but not including, getMaxNum. For example,
     * with segments 1 to 10 and 10 to 50, a count of 10 picks the second segment and a count of 50
     * matches none, so the method returns null.
     */
    public PriceSegment findPriceSegment(int count) {
        if (mPriceSegmentList == null || mPriceSegmentList.size() == 0) {
            return null;
        }

        for (PriceSegment segment : mPriceSegmentList) {
            if (count >= segment.getMinNum() && count < segment.getMaxNum()) {
                return segment;
            }
        }
        return null;
    }

    /**
     * Call this after changing a variant's buy count. It does nothing when there are no groups or
     * the key is unknown. The cached sorted list sees the new total because it holds the same
     * group objects.
     */
    public void reCount(MerchAttribute attribute) {
        String key = attribute.getMainAttr();
        if (mGroupAttributes == null) {
            return;
        }
        if (mGroupAttributes.containsKey(key)) {
           EasyBuyMerchGroupAttributes group = mGroupAttributes.get(key);
            group.reCount();
        }
    }

    /**
     * Empties each collection before dropping it, so a list obtained earlier from
     * getSortedGroupAttritubes is emptied too. mSelectGroup and the listing fields are left
     * unchanged.
     */
    public void clear() {
        if (mGroupAttributes != null) {
            mGroupAttributes.clear();
            mGroupAttributes = null;
        }

        if(mSortedList != null){
            mSortedList.clear();
            mSortedList = null;
        }

        if(mPriceSegmentList != null){
            mPriceSegmentList.clear();
            mPriceSegmentList = null;
        }
    }

    /**
     * Groups variants by main attribute and adds each variant's buy count to its group's total.
     * Hashtable rejects null keys, so a variant with a null main attribute throws
     * NullPointerException.
     */
    public void addGroupAttribute(MerchAttribute attribute) {

        if (mGroupAttributes == null) {
            mGroupAttributes = new Hashtable<>();
        }

        String key = attribute.getMainAttr();
        if (mGroupAttributes.containsKey(key)) {
            EasyBuyMerchGroupAttributes group = mGroupAttributes.get(key);
            group.mBuyCount += attribute.getBuyNum();
            group.addAttribute(attribute);

            Log.d("INPUT", "count:" + (group.mBuyCount));
        } else {
            EasyBuyMerchGroupAttributes group = new EasyBuyMerchGroupAttributes();
            group.mGroupName = key;
            // The index is the table size before insertion, so distinct main attributes get 0, 1,
            // 2 in order of first appearance.
            group.mGroupIndex = mGroupAttributes.size();
            group.mBuyCount += attribute.getBuyNum();
            group.addAttribute(attribute);


            mGroupAttributes.put(group.mGroupName, group);
        }
    }

    /**
     * Builds the sorted list only once and returns the cached list after that, so groups added
     * later are missing until clear resets it. Returns null if no variant was ever added.
     */
    public ArrayList<EasyBuyMerchGroupAttributes> getSortedGroupAttritubes() {
        if (mSortedList == null) {
            if (mGroupAttributes == null) {
                return null;
            }

            mSortedList = new ArrayList<>();

            // Hashtable enumeration order is not insertion order, so each group is
            // insertion-sorted by mGroupIndex; for example, indexes arriving as 2, 0, 1 give [2],
            // then [0, 2], then [0, 1, 2].
            Enumeration<String> keys = mGroupAttributes.keys();
            while (keys.hasMoreElements()) {
                String key = keys.nextElement();
                Log.d("hash", key);
                EasyBuyMerchGroupAttributes group = mGroupAttributes.get(key);
                if (mSortedList.size() == 0) {
                    mSortedList.add(group);
                    continue;
                }
                boolean insert = false;
                int size = mSortedList.size();
                for (int i = 0; i < size; i++) {
                    EasyBuyMerchGroupAttributes item = mSortedList.get(i);
                    if (group.mGroupIndex < item.mGroupIndex) {
                        mSortedList.add(i, group);
                        insert = true;
                        break;
                    }
                }

                // A group whose index is larger than every index already placed goes at the end.
                if (!insert) {
                    mSortedList.add(group);
                }
            }

        }

        return mSortedList;
    }

    /**
     * 是否有佣金
     */
    public String getCommissionFlg() {
        return commissionFlg;
    }

    public void setCommissionFlg(String commissionFlg) {
        this.commissionFlg = commissionFlg;
    }

    /**
     * 个人总佣金
     */
    public long getCommissionTotal() {
        return commissionTotal;
    }

    public void setCommissionTotal(long commissionTotal) {
        this.commissionTotal = commissionTotal;
    }

    /**
     * 商品图片地址
     */
    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    /**
     * 商品id
     */
    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId;
    }

    /**
     * 起批量
     */
    public long getNumStart() {
        return numStart;
    }

    public void setNumStart(long numStart) {
        this.numStart = numStart;
    }

    /**
     * 商品销售价
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * 商品名称
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 是否有满减 取值:Y/N
     */
    public String getFullMinusFlg() {
        return fullMinusFlg;
    }

    public void setFullMinusFlg(String fullMinusFlg) {
        this.fullMinusFlg = fullMinusFlg;
    }

    /**
     * 满减信息
     */
    public String getFullMinusInfo() {
        return fullMinusInfo;
    }

    public void setFullMinusInfo(String fullMinusInfo) {
        this.fullMinusInfo = fullMinusInfo;
    }

    /**
     * 商品原价
     */
    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * 专场类型；每日推荐为“0”；便宜买为“0”；9.9活动为“3”
     */
    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }


    /**
     * Builds 20 sample products with fixed listing values and titles numbered 0 to 19. No variants
     * or segments are added, so their group methods see empty state.
     */
    static public ArrayList<EasyBuyMerchandises> testArray() {
        ArrayList<EasyBuyMerchandises> ars = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            EasyBuyMerchandises buyMerch = new EasyBuyMerchandises();
            buyMerch.commissionFlg = String.valueOf(i) + "1";
            buyMerch.commissionTotal = 10;
            buyMerch.fullMinusFlg = "1";
            buyMerch.fullMinusInfo = "2";
            buyMerch.imgURL = "null";
            buyMerch.merchId = "1111";
            buyMerch.numStart = 10;
            buyMerch.originalPrice = 10;
            buyMerch.price = 20;
            buyMerch.title = "测试[" + String.valueOf(i) + "]";
            buyMerch.topicType = "2";

            ars.add(buyMerch);
        }

        return ars;
    }
}
