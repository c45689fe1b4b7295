/*
 * Holds one CMS module as a single bean with every field any module kind may carry: layout sizes,
 * topic times, sign-in and share texts, trade, category, advert and merchandise data.
 * parseNetworkResponse turns a JSON string into ResultData<CmsModuleData> through
 * ApiClient.parseFromJson, with a Gson TypeToken supplying the generic type. Most members are
 * plain accessor pairs and stay null or zero until set. buyNum, adapterPosition and
 * isFormTitlePosition carry starting values of their own.
 */
package com.valnonia.core.moduleBean.cms.common;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.ecosphere.IntroduceMap;
import com.valnonia.core.bean.ecosphere.ServiceMap;
import com.valnonia.core.bean.ecosphere.TradeDisplayMap;
import com.valnonia.core.bean.ecosphere.TradeTrendMap;
import com.valnonia.core.bean.home.CmsMemberInfo;
import com.valnonia.core.moduleBean.cms.hb.PmMerchHB;
import com.valnonia.core.moduleBean.cms.service.Category3ListBean;
import com.valnonia.core.moduleBean.cms.service.VeryCheapPmInfo;
import com.valnonia.core.moduleBean.cms.zjw.SpotTrade;
import com.valnonia.core.moduleBean.cms.zjw.TradeDate;
import com.valnonia.core.moduleBean.cms.zjw.ValnoniaCmsFirstCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements IApiNetMode with itself as the type argument, so parsing yields a ResultData that
 * wraps this same class.
 */
public class CmsModuleData implements IApiNetMode<CmsModuleData>{

    private long id;

    private long subjectId;

    private String subjectName;

    /**
     * Package-private unlike the other fields, so classes in this package can read title directly
     * as well as through getTitle.
     */
    String title;

    private String imageUrl;

    private String linkUrl;

    private String shareUrl;

    /**
     * Numeric module type stored as given; nothing in this class checks or maps its value.
     */
    private int type;

    private int sort;

    private int height;

    private int gapHeight;

    /**
     * Null until set; unlike buyNum it has no empty starting collection.
     */
    private ArrayList<CmsNavigation> navigationList;

    private int status;

    /**
     * currentTime, topicEndTime and topicStartTime are kept as raw longs; this class neither
     * compares nor converts them.
     */
    private long currentTime;

    private long topicEndTime;

    private long topicStartTime;

    private String bgColor;

    private long position;

    private String name;

    private int num;

    private String bgImage;

    private int topicId;

    private int hasAward;

    private int width;

    //签到
    private String btnText;
    private String signContent;
    private String signIcon;
    private String signDesc;
    /**
     * signPattern, signToday and continueCount are ints stored as received, with no range enforced
     * here.
     */
    private int signPattern;
    private int signToday;
    private int continueCount;
    private String shareIcon;
    private String shareTitle;
    private String shareDesc;
    private String resultDesc;
    private String resultTitle;

    private String text;

    private String key;

    /**
     * Capitalised field name, so setFieldId assigns it without this., since the parameter is the
     * lowercase fieldId.
     */
    private String FieldId;

    /**
     * Typed as HashMap, so the accessors expose and accept only that concrete class; null until
     * set.
     */
    private HashMap<String, String> ModuleFieldId;

    /**
     * A single SpotTrade, kept apart from the tradeList field declared further down.
     */
    private SpotTrade spotTrade;

    private ArrayList<String> infoList;

    private ArrayList<String> transactionDymic;

    private ArrayList<ValnoniaCmsFirstCategory> categoryList;

    private ArrayList<Category3ListBean> category3List;

    /**
     * The accessors are isCategory() and setCategory(), so by bean naming the property is called
     * category, not isCategory.
     */
    private boolean isCategory;

    /**
     * Starts as an empty map so getBuyNum returns a usable map unless it is later replaced with
     * null.
     */
    private HashMap<Integer, Integer> buyNum = new HashMap<>();

    private CmsMemberInfo customerMap;

    private TradeDate tradeMap;

    private int offset;
    private int yunPosition;

    private ArrayList<ValnoniaMerch> merchandises;

    //crazy cheap
    private long topicEndDTime;
    private ArrayList<VeryCheapPmInfo> pmInfos;

    private ServiceMap serviceMap;

    private TradeDisplayMap tradeDisplayMap;

    private ArrayList<PmMerchHB> propCmsPmDetailVOs;

    private IntroduceMap introduceMap;

    private TradeTrendMap tradeTrendMap;

    /**
     * A list of adverts, kept apart from the single advert field below; each has its own accessor
     * pair.
     */
    private ArrayList<CmsAdvert> advertList;

    private CmsAdvert advert;

    private PmInfo pmInfo;

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getBtnText() {
        return btnText;
    }

    /**
     * Declared between methods; field position in a Java class does not affect where it can be
     * used.
     */
    private ArrayList<SpotTrade> tradeList;

    public ArrayList<SpotTrade> getTradeList() {
        return tradeList;
    }

    public void setTradeList(ArrayList<SpotTrade> tradeList) {
        this.tradeList = tradeList;
    }

    /**
     * Starts at 0 and changes only through setAdapterPosition or deserialization.
     */
    private int adapterPosition = 0;

    /**
     * Starts true, so a module reports a title position until it is set to false.
     */
    private boolean isFormTitlePosition = true;

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public boolean isFormTitlePosition() { return isFormTitlePosition; }

    /**
     * The setter drops the is prefix so it pairs with isFormTitlePosition() as the accessors of
     * one boolean property.
     */
    public void setFormTitlePosition(boolean formTitlePosition) {   isFormTitlePosition = formTitlePosition;    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public Map<String, String> getCartMap() {
        return cartMap;
    }

    public void setCartMap(Map<String, String> cartMap) {
        this.cartMap = cartMap;
    }

    /**
     * Declared after its accessors and typed as the Map interface, so any Map implementation may
     * be stored; null until set.
     */
    private Map<String, String> cartMap;

    /**
     * Like cartMap, it is a plain Map reference that stays null until setSaleMap or
     * deserialization fills it.
     */
    private Map<String, String> saleMap;

    public Map<String, String> getSaleMap() { return saleMap; }

    public void setSaleMap(Map<String, String> saleMap) { this.saleMap = saleMap; }

    public SpotTrade getSpotTrade() {
        return spotTrade;
    }

    public void setSpotTrade(SpotTrade spotTrade) {
        this.spotTrade = spotTrade;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getYunPosition() {
        return yunPosition;
    }

    public void setYunPosition(int yunPosition) {
        this.yunPosition = yunPosition;
    }

    public CmsAdvert getAdvert() {
        return advert;
    }

    public void setAdvert(CmsAdvert advert) {
        this.advert = advert;
    }

    public TradeDisplayMap getTradeDisplayMap() { return tradeDisplayMap;  }

    public void setTradeDisplayMap(TradeDisplayMap tradeDisplayMap) {
        this.tradeDisplayMap = tradeDisplayMap;
    }

    public ServiceMap getServiceMap() {
        return serviceMap;
    }

    public void setServiceMap(ServiceMap serviceMap) {
        this.serviceMap = serviceMap;
    }

    public ArrayList<String> getTransactionDymic() {
        return transactionDymic;
    }

    public void setTransactionDymic(ArrayList<String> transactionDymic) {
        this.transactionDymic = transactionDymic;
    }

    public IntroduceMap getIntroduceMap() {
        return introduceMap;
    }

    public void setIntroduceMap(IntroduceMap introduceMap) {
        this.introduceMap = introduceMap;
    }

    public TradeTrendMap getTradeTrendMap() {
        return tradeTrendMap;
    }

    public void setTradeTrendMap(TradeTrendMap tradeTrendMap) {
        this.tradeTrendMap = tradeTrendMap;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFieldId() {
        return FieldId;
    }

    /**
     * Assigns without this. because the lowercase parameter does not shadow the capitalised field.
     */
    public void setFieldId(String fieldId) {
        FieldId = fieldId;
    }

    public HashMap<String, String> getModuleFieldId() {
        return ModuleFieldId;
    }

    public void setModuleFieldId(HashMap<String, String> moduleFieldId) {
        ModuleFieldId = moduleFieldId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Returns topicEndDTime, a separate field from topicEndTime with its own accessor pair.
     */
    public long getTopicEndDTime() {
        return topicEndDTime;
    }

    public void setTopicEndDTime(long topicEndDTime) {
        this.topicEndDTime = topicEndDTime;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Returns the stored map itself, so changes a caller makes show up in this object.
     */
    public HashMap<Integer, Integer> getBuyNum() {
        return buyNum;
    }

    /**
     * Replaces the starting empty map outright; passing null leaves getBuyNum returning null.
     */
    public void setBuyNum(HashMap<Integer, Integer> buyNum) {
        this.buyNum = buyNum;
    }

    public PmInfo getPmInfo() {
        return pmInfo;
    }

    public void setPmInfo(PmInfo pmInfo) {
        this.pmInfo = pmInfo;
    }

    public ArrayList<PmMerchHB> getPropCmsPmDetailVOs() {
        return propCmsPmDetailVOs;
    }

    public void setPropCmsPmDetailVOs(ArrayList<PmMerchHB> propCmsPmDetailVOs) {
        this.propCmsPmDetailVOs = propCmsPmDetailVOs;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public ArrayList<CmsNavigation> getNavigationList() {
        return navigationList;
    }

    public void setNavigationList(ArrayList<CmsNavigation> navigationList) {
        this.navigationList = navigationList;
    }

    public int getGapHeight() {
        return gapHeight;
    }

    public void setGapHeight(int gapHeight) {
        this.gapHeight = gapHeight;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public ArrayList<CmsAdvert> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(ArrayList<CmsAdvert> advertList) {
        this.advertList = advertList;
    }

    public ArrayList<VeryCheapPmInfo> getPmInfos() {
        return pmInfos;
    }

    public void setPmInfos(ArrayList<VeryCheapPmInfo> pmInfos) {
        this.pmInfos = pmInfos;
    }

    public long getTopicStartTime() {
        return topicStartTime;
    }

    public void setTopicStartTime(long topicStartTime) {
        this.topicStartTime = topicStartTime;
    }

    public long getTopicEndTime() {
        return topicEndTime;
    }

    public void setTopicEndTime(long topicEndTime) {
        this.topicEndTime = topicEndTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<ValnoniaMerch> getMerchandises() {
        return merchandises;
    }

    public void setMerchandises(ArrayList<ValnoniaMerch> merchandises) {
        this.merchandises = merchandises;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public int getContinueCount() {
        return continueCount;
    }

    public void setContinueCount(int continueCount) {
        this.continueCount = continueCount;
    }

    public String getSignContent() {
        return signContent;
    }

    public void setSignContent(String signContent) {
        this.signContent = signContent;
    }

    public String getSignDesc() {
        return signDesc;
    }

    public void setSignDesc(String signDesc) {
        this.signDesc = signDesc;
    }

    public String getSignIcon() {
        return signIcon;
    }

    public void setSignIcon(String signIcon) {
        this.signIcon = signIcon;
    }

    public int getSignPattern() {
        return signPattern;
    }

    public void setSignPattern(int signPattern) {
        this.signPattern = signPattern;
    }

    public int getSignToday() {
        return signToday;
    }

    public void setSignToday(int signToday) {
        this.signToday = signToday;
    }


    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHasAward() {
        return hasAward;
    }

    public void setHasAward(int hasAward) {
        this.hasAward = hasAward;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }


    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public String getResultTitle() {
        return resultTitle;
    }

    public void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TradeDate getTradeMap() {
        return tradeMap;
    }

    public void setTradeMap(TradeDate tradeMap) {
        this.tradeMap = tradeMap;
    }

    public ArrayList<String> getInfoList() {
        return infoList;
    }

    public void setInfoList(ArrayList<String> infoList) {
        this.infoList = infoList;
    }

    public ArrayList<ValnoniaCmsFirstCategory> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<ValnoniaCmsFirstCategory> categoryList) {
        this.categoryList = categoryList;
    }

    public ArrayList<Category3ListBean> getCategory3List() {
        return category3List;
    }

    public void setCategory3List(ArrayList<Category3ListBean> category3List) {
        this.category3List = category3List;
    }

    /**
     * Reads the isCategory field through the bean-style boolean getter.
     */
    public boolean isCategory() {
        return isCategory;
    }

    /**
     * Paired with isCategory() as the setter for the category property.
     */
    public void setCategory(boolean category) {
        isCategory = category;
    }

    public CmsMemberInfo getCustomerMap() {
        return customerMap;
    }

    public void setCustomerMap(CmsMemberInfo customerMap) {
        this.customerMap = customerMap;
    }

    /**
     * Any exception during parsing is printed and turned into a null return, so callers must check
     * the result for null.
     */
    @Override
    public ResultData<CmsModuleData> parseNetworkResponse(String s, int time) {
        ResultData<CmsModuleData> result = null;
        try {
            // An anonymous TypeToken subclass keeps the ResultData<CmsModuleData> type argument
            // that a plain class literal would lose.
            Type listType = new TypeToken<ResultData<CmsModuleData>>() {
            }.getType();
            result = ApiClient.parseFromJson(s, listType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the array reference itself, so element changes by a caller alter this object's
     * contents.
     */
    public String[] getInvestList() {
        return investList;
    }

    /**
     * Stores the given array reference, so later changes the caller makes to that array are seen
     * here.
     */
    public void setInvestList(String[] investList) {
        this.investList = investList;
    }

    private String[] investList;

}
