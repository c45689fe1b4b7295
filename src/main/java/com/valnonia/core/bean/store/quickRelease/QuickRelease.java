/*
 * Holds the state of a quick goods-release form: a level-keyed category map, a freight template,
 * the name, images, a SKU list and a first-tier price and quantity. getMap turns this state into
 * the string request map, first calling getSingleProduct and getCategoryId, then reading
 * freightData for the template id, shipping type and weight rule. checkEmpty decides whether the
 * form is still blank by testing defaults and comparing it with a draft saved in AppPreferences.
 * Several getters have side effects (getMerchProductPicVOS, getCategoryId), and setSelImageList
 * makes the local and server image fields share one list. parseNetworkResponse reads a
 * ResultData-wrapped instance from JSON.
 */
package com.valnonia.core.bean.store.quickRelease;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.JsonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 快速发布商品
 *
 */

public class QuickRelease implements IApiNetMode<QuickRelease> {
    /** 类目id */
    private int categoryId;

    /**类目名字*/
    private String categoryName;

    /**运费模版id*/
    private int freightTempletId;

    /**运费模版名字*/
    private String tempName;

    /**运费模版-->计价方式*/
    private int pricingMode;

    /**商品名称*/
    private String merchName;

    /**商品编码*/
    private String articleNumber = "";

    /**商户Id*/
    private String merchId = "";

    /**主属性*/
    private String mainAttr;

    /**是否仅有一个商品*/
    private boolean isSingleProduct;

    /**商品库存*/
    private long productStock = -1;

    /**商品重量*/
    private double grossWeight = -1;

    /**运输方式 运输方式(1、包邮 2、不包邮)*/
    private int shippingType;

    /**价格区间*/
    private ArrayList<QuickReleaseSingleProduct> rangePrices;

    /** skulist*/
    private ArrayList<dataList> skuList;

    /** 图片集*/
    private ArrayList<ImageItem> merchProductPicVOS;

    /**用于分类*/
    private Map<Integer, GoodCtgyItemBean> categor;

    private List<CtgyBean> categorCtgy;

    /**本地地址, 用于填充或传入到服务器*/
    private ArrayList<ImageItem> selImageList;

    /**
     * Supplies the template id, name and pricing mode read by getMap and isFreightWeight; when it
     * is null, those steps are skipped.
     */
    private FreightFeeModuleBean freightData;

    /**
     * The order matters: getSingleProduct sets isSingleProduct, rangePrices, articleNumber and
     * productStock, and getCategoryId refreshes categoryId, and the puts further down read all of
     * these.
     */
    public HashMap<String,String> getMap(){
        HashMap<String,String>  jsonMap = new HashMap<>();

        //判断是否为单品
        getSingleProduct();

        //计算类目id
        getCategoryId();

        //单品时不提交skuList
        if(isSingleProduct){
            // Clears the object's own field, not just the map entry, so the SKU list is gone from
            // this instance after the call.
            skuList = null;
        }

        //检查图片数据
        merchProductPicVOS = getMerchProductPicVOS();
        jsonMap.put("categoryId",categoryId+"");

        // Without freightData, freightTempletId is not put and shippingType keeps its previous
        // value, 0 by default.
        if(freightData!=null){
            freightTempletId = freightData.getId();    //运费模版id
            jsonMap.put("freightTempletId",freightTempletId+"");
            tempName = freightData.getTempName();
            if(StringUtils2.StringNotNull(tempName)){
                // Only an exact "包邮" gives 1; any other non-empty name gives 2, and a null or
                // empty name leaves shippingType unchanged.
                if("包邮".equals(tempName)){
                    shippingType = 1 ; // 包邮
                }else{
                    shippingType = 2 ; // 不包邮
                }
            }
        }

        // Weight is sent only for weight-based templates; double concatenation gives text such as
        // "2.5", and the -1 default would go out as "-1.0".
        if(isFreightWeight()){
            jsonMap.put("grossWeight",grossWeight+"");
        }

        jsonMap.put("merchId",merchId);
        jsonMap.put("merchName",merchName);
        jsonMap.put("merchProductPicVOS",JsonUtils.toJson(merchProductPicVOS));
        jsonMap.put("shippingType",shippingType+"");


        // A single product sends the one-entry price range, article number and stock; otherwise
        // only the SKU list JSON is sent.
        if(isSingleProduct){
            jsonMap.put("rangePrices",JsonUtils.toJson(rangePrices));
            jsonMap.put("articleNumber",articleNumber);//商品编码
            jsonMap.put("productStock",productStock + "");

        }else{
            jsonMap.put("skuList",JsonUtils.toJson(skuList));
            }
        return jsonMap;
    }


    /**
     * 检查空数据
     */
    public boolean checkEmpty(Context act){
        // Returns false as soon as any of server images, local images, SKU list or name has
        // content; only a form with all four empty can count as blank.
        if(!StringUtils2.ListNotNull(merchProductPicVOS)
            &&!StringUtils2.ListNotNull(selImageList)
            &&!StringUtils2.ListNotNull(skuList)
            &&!StringUtils2.StringNotNull(merchName)
            ){

            // A non-empty quantity that differs from the defaults ("1", "请选择类目", "包邮") counts as
            // empty only if it matches the saved draft for this stall. tempName may be null
            // here.
            if(StringUtils2.StringNotNull(getNumSegment())&&(!"1".equals(getNumSegment())
                    ||!"请选择类目".equals(categoryName)
                    ||!"包邮".equals(tempName))){
                // The draft is stored per stall under "tempSave" plus the stall id, so drafts of
                // different stalls are not compared.
                String tempSave = AppPreferences.getQuickRelease(act,"tempSave"+AppPreferences.getStallId(act));
                if(StringUtils2.StringNotNull(tempSave)){
                    QuickRelease tr = null;
                    try {
                        tr = JsonUtils.fromJson(tempSave, QuickRelease.class);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Blank only if quantity, category map (compared via JSON), template name
                    // (null-aware) and gross weight all match the draft; e.g. both quantity "5",
                    // same category map, both "包邮", both weight -1 gives true.
                    if(tr!=null){
                        Map<Integer, GoodCtgyItemBean> categor = tr.getCategor();
                        String numSegment = tr.getNumSegment();
                        String templateName = tr.getTempName();
                        double freightWeight = tr.getGrossWeight();      //重量
                        if(StringUtils2.StringNotNull(numSegment)&&numSegment.equals(getNumSegment())&&isMapEquals(categor,this.categor)&&(tempName==null?templateName==null:tempName.equals(templateName))&&grossWeight==freightWeight){
                            return true;
                        }
                    }
                }
            }else{
                // Reached when the quantity is empty, or it is "1" with category "请选择类目" and
                // template "包邮"; under weight pricing the form is blank only while grossWeight is
                // still below 0.
                if(isFreightWeight())//按重量计价时重量不能为空
                {
                    if(grossWeight<0)//重量为空
                    return true;
                }else{
                    //数量为空或为初始值，类目和运费未选择
                    return true;
                }
            }

        }
        return false;
    }

    /**运费模版是否按重量计价*/
    public boolean isFreightWeight(){
        // Pricing mode 1 means weight-based; it reads only freightData's mode, not this class's
        // pricingMode field.
        if(freightData!=null&&freightData.getPricingMode()==1){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Changes only freightData's mode and does nothing when freightData is null; the pricingMode
     * field is untouched.
     */
    public void setFreightWeight(int pricingMode){
        if(freightData!=null){
            freightData.setPricingMode(pricingMode);
        }
    }

    public double getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(double grossWeight) {
        this.grossWeight = grossWeight;
    }

    public Map<Integer, GoodCtgyItemBean> getCategor() {
        return categor;
    }

    public void setCategor(Map<Integer, GoodCtgyItemBean> categor) {
        this.categor = categor;
    }

    public FreightFeeModuleBean getFreightData() {
        return freightData;
    }

    public void setFreightData(FreightFeeModuleBean freightData) {
        this.freightData = freightData;
    }

    public boolean isSingleProduct(){
        return isSingleProduct;
    }

    /**判断商品是否只有一个*/
    public void getSingleProduct(){
        if(StringUtils2.ListNotNull(skuList)&&skuList.size()==1){
            dataList skuBean = null;

            try {
                skuBean = skuList.get(0);
            }catch (Exception e){
                e.printStackTrace();
            }
            if(skuBean!=null){
                String mainAttr = skuBean.getMainAttr();
                double price = skuBean.getPrice();
                long stockNum = skuBean.getStockNum();
                setArticleNumber(skuBean.getArticleNumber());
                setProductStock(stockNum);
                ArrayList<QuickReleaseSingleProduct> prices = new ArrayList<>();
                    QuickReleaseSingleProduct qt = new QuickReleaseSingleProduct();
                    // Reads the quantity from the old rangePrices before setRangePrices replaces
                    // them, so it carries over; e.g. old quantity 10 and SKU price 9.9 give [{10,
                    // 9.9}], while no old entry gives quantity -1 via getParseInt("").
                    qt.setQuantity(getParseInt(getNumSegment()));
                    qt.setPrice(price);
                    prices.add(qt);
                setRangePrices(prices);

                if (!StringUtils2.StringNotNull(mainAttr)){
                    isSingleProduct =true;
                }else{
                    isSingleProduct =false;
                }
            }
        }else{
            isSingleProduct =false;
            }
        }
    /**@return返回数量*/
    public String getNumSegment(){
        // Uses only the first tier: quantity 0 gives "0", any negative quantity gives "", and an
        // empty list gives "".
        if(StringUtils2.ListNotNull(rangePrices)){
            QuickReleaseSingleProduct rangePriceVOBean = null;
            try {
                rangePriceVOBean = rangePrices.get(0);
            }catch (Exception e){
                e.printStackTrace();
            }
            if(rangePriceVOBean!=null){
                int quantity = rangePriceVOBean.getQuantity();
                return quantity>=0?quantity+"":"";

            }
        }
        return "";
    }
    /**@return返回价格*/
    public double getPrice(){
        // Uses the first tier's price; an empty list or a negative price both give -1.
        if(StringUtils2.ListNotNull(rangePrices)){
            QuickReleaseSingleProduct rangePriceVOBean = null;
            try {
                rangePriceVOBean = rangePrices.get(0);
            }catch (Exception e){
                e.printStackTrace();
            }
            if(rangePriceVOBean!=null){
                double price = rangePriceVOBean.getPrice();
                return price>=0?price:-1;

            }
        }
        return -1;
    }

    /**
     *
     * 排序图片列表
     *
     */
    public ArrayList<ImageItem> sortImageUrlsList(ArrayList<ImageItem> list){
        // Builds a new list; each default image (isDefault 1) is pushed to the front, so [A, B*,
        // C*] becomes [C*, B*, A], while non-defaults keep their order. A null or empty input
        // gives an empty list.
        ArrayList<ImageItem> listString = new ArrayList<>();
        if(StringUtils2.ListNotNull(list)){
            for (int i = 0; i <list.size(); i++) {
                ImageItem it = list.get(i);
                if (it.getIsDefault() != 1){
                    listString.add(it);
                }else{
                    listString.add(0,it);
                }
            }
        }
        return listString;
    }

    /**
     *
     * 将第一张图片设为默认图片
     *
     */
    public ArrayList<ImageItem> checkImageUrlsList(ArrayList<ImageItem> list){
        // Edits the given list in place and returns the same reference: index 0 gets 1 and every
        // later item gets 0.
        if(StringUtils2.ListNotNull(list)){
            for (int i = 0; i <list.size(); i++) {
                ImageItem it = list.get(i);
                if (i==0){
                    it.setIsDefault(1);
                }else{
                    it.setIsDefault(0);
                }
            }
        }
        return list;
    }

    /**
     * 在category转化成字符串
     *
     * @return 返回转换成功的字符串
     */
    public String getCategoryText(Map<Integer, GoodCtgyItemBean> categor) {
        // Takes the entry whose key equals the map size as the deepest level, so keys must run
        // from 1 to n; e.g. {1:A, 2:B, 3:C} gives C's name. Keys starting at 0 never match, and
        // the method returns "".
        if(StringUtils2.MapNotNull(categor)){
            Set<Map.Entry<Integer, GoodCtgyItemBean>> entrys = categor.entrySet();
            for (Map.Entry<Integer, GoodCtgyItemBean> entry : entrys) {
                int levelint = entry.getKey();
                if (levelint == categor.size()) {
                    GoodCtgyItemBean item = entry.getValue();
                    if (item != null) {
                        if (StringUtils2.StringNotNull(item.getName())) {
                            return item.getName();
                        }
                    }else{
                        return "";
                    }
                }
            }
        }
        return "";
    }

    public int getPricingMode() {
        return pricingMode;
    }

    public void setPricingMode(int pricingMode) {
        this.pricingMode = pricingMode;
    }

    public ArrayList<dataList> getSkuList() {
        return skuList;
    }

    public void setSkuList(ArrayList<dataList> skuList) {
        this.skuList = skuList;
    }

    public ArrayList<ImageItem> getSelImageList() {
        return selImageList;
    }

    public void setSelImageList(ArrayList<ImageItem> selImageList) {
        this.selImageList = selImageList;
        // Both fields now point at one list, so default flags set through getMerchProductPicVOS
        // also show in selImageList.
        merchProductPicVOS = selImageList;
    }

    public List<CtgyBean> getCategorCtgy() {
        return categorCtgy;
    }

    public void setCategorCtgy(List<CtgyBean> categorCtgy) {
        this.categorCtgy = categorCtgy;
    }

    /**
     * Alias of merchProductPicVOS under another name, as getTitle and setTitle are for merchName.
     */
    public ArrayList<ImageItem> getNetImageUrls() {
        return merchProductPicVOS;
    }

    public void setNetImageUrls(ArrayList<ImageItem> netImageUrls) {
        this.merchProductPicVOS = netImageUrls;
    }

    public String getTitle() {
        return merchName;
    }

    public void setTitle(String title) {
        this.merchName = title;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    /**
     * 获取最后一级类目id
     */
    public int getCategoryId() {
        // Uses the same deepest-level rule as getCategoryText and stores the parsed id in the
        // field; an unparseable id gives -1, and with no matching key the previous categoryId is
        // returned unchanged.
        if(StringUtils2.MapNotNull(categor)){
            Set<Map.Entry<Integer, GoodCtgyItemBean>> entrys = categor.entrySet();
            for (Map.Entry<Integer, GoodCtgyItemBean> entry : entrys) {
                int levelint = entry.getKey();
                if (levelint == categor.size()) {
                    GoodCtgyItemBean item = entry.getValue();
                    if (item != null) {
                        categoryId = getParseInt(item.getId());
                    }
                }
            }
        }
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getFreightTempletId() {
        return freightTempletId;
    }

    public void setFreightTempletId(int freightTempletId) {
        this.freightTempletId = freightTempletId;
    }

    public String getMerchName() {
        return merchName;
    }

    public void setMerchName(String merchName) {
        this.merchName = merchName;
    }

    /**
     * A getter with side effects: each call rewrites every image's default flag so that only the
     * first is 1.
     */
    public ArrayList<ImageItem> getMerchProductPicVOS() {
        if(StringUtils2.ListNotNull(merchProductPicVOS)){
            for (int i = 0; i <merchProductPicVOS.size(); i++) {
                ImageItem it = merchProductPicVOS.get(i);
                if (i==0){
                    it.setIsDefault(1);
                }else{
                    it.setIsDefault(0);
                }
            }
        }
        return merchProductPicVOS;
    }

    public void setMerchProductPicVOS(ArrayList<ImageItem> merchProductPicVOS) {
        this.merchProductPicVOS = merchProductPicVOS;
    }

    public long getProductStock() {
        return productStock;
    }

    public void setProductStock(long productStock) {
        this.productStock = productStock;
    }

    public ArrayList<QuickReleaseSingleProduct> getRangePrices() {
        return rangePrices;
    }

    public void setRangePrices(ArrayList<QuickReleaseSingleProduct> rangePrices) {
        this.rangePrices = rangePrices;
    }

    public int getShippingType() {
        return shippingType;
    }

    public void setShippingType(int shippingType) {
        this.shippingType = shippingType;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public String getMainAttr() {
        return mainAttr;
    }

    public void setMainAttr(String mainAttr) {
        this.mainAttr = mainAttr;
    }

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId;
    }

    /**
     * Returns -1 for null, empty or non-integer text, e.g. "12" gives 12 and "1.5" gives -1, so a
     * real "-1" cannot be told apart from a failure.
     */
    public int getParseInt(String strNumber) {
        int Number =  -1;
        try{
            if(StringUtils2.StringNotNull(strNumber)){
                Number = Integer.parseInt(strNumber);
            }
        }catch(NumberFormatException e){
            e.printStackTrace();
        }
        return Number;
    }

    /**
     * Same -1 convention as getParseInt, but Double.valueOf also accepts decimals such as "1.5".
     */
    public double getParseDouble(String strNumber) {
        double Number =  -1;
        try{
            if(StringUtils2.StringNotNull(strNumber)){
                Number = Double.valueOf(strNumber);
            }
        }catch(NumberFormatException e){
            e.printStackTrace();
        }
        return Number;
    }

    /**
     * Keeps at most two decimals and drops trailing zeros, e.g. 3.0 gives "3", 2.5 gives "2.5",
     * 1.239 gives "1.24".
     */
    public  String getParseString(double number) {
       String  Number = "";
        try{
            DecimalFormat decimalFormat = new DecimalFormat("###############.##");
            Number = decimalFormat.format(number);
        }catch(Exception e){
            e.printStackTrace();
        }
        return Number;
    }

    /**
     * Long version of getParseInt with the same -1 result for empty or non-numeric text.
     */
    public long getParseLong(String strNumber) {
        long Number =  -1;
        try{
            if(StringUtils2.StringNotNull(strNumber)){
                Number = Long.parseLong(strNumber);
            }
        }catch(NumberFormatException e){
            e.printStackTrace();
        }
        return Number;
    }

    /**
     * 判断两个Map对象的内容是否相同;
     */
    public boolean isMapEquals(Map<Integer, GoodCtgyItemBean> map1, Map<Integer, GoodCtgyItemBean> map2) {
        // Two null or empty maps count as unequal, so checkEmpty's draft match fails when neither
        // side has a category chosen.
        if(StringUtils2.MapNotNull(map1)||StringUtils2.MapNotNull(map2)){
            String str1 = null;
            String str2 = null;
            try {
                str1 = JsonUtils.toJson(map1);
                str2 = JsonUtils.toJson(map2);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Equal only when both JSON strings were produced and match exactly, so key order in
            // the serialization affects the result.
            if(StringUtils2.StringNotNull(str1,str2)&&str1.equals(str2)){
                return true;
            }
        }
        return false;
    }

    /**
     * One SKU row; the -1 defaults for price and stock mark values not yet filled, and
     * getSingleProduct copies them straight to the top-level fields.
     */
    public static class dataList{
        private String mainAttr; // 规格值尺码:50,颜色:樱桃红
        private double price = -1; // 商品价格
        private long stockNum  =-1 ; // 商品库存
        private String articleNumber; // 商品唯一编码

        public String getMainAttr() {
            return mainAttr;
        }

        public void setMainAttr(String mainAttr) {
            this.mainAttr = mainAttr;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public long getStockNum() {
            return stockNum;
        }

        public void setStockNum(long stockNum) {
            this.stockNum = stockNum;
        }

        public String getArticleNumber() {
            return articleNumber;
        }

        public void setArticleNumber(String articleNumber) {
            this.articleNumber = articleNumber;
        }
    }
    /**
     * Unlike GoodCtgyItemBean, the response is read as a ResultData wrapper around this class; any
     * parse exception is printed and yields null.
     */
    @Override
    public ResultData<QuickRelease> parseNetworkResponse(String response, int curccentPage) {
           ResultData<QuickRelease> subMode = null;
           try {
               subMode = ApiClient.parseFromJson(response, new TypeToken<ResultData<QuickRelease>>(){}.getType());
           } catch (Exception e) {
               e.printStackTrace();
           }
           return subMode;
    }

}
