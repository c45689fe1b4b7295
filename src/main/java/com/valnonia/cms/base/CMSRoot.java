/*
 * Turns a CMS page response into one flat list of CMSBaseMode entries, plus a navigation, a
 * category and a flag telling whether paging has ended. parseNetworkResponse runs on a template
 * instance whose localType picks the JSON shape. It fills the template's own fields, has Gson
 * build a fresh CMSRoot from the rest of the response, and copies the parsed state onto that
 * result. loadMore merges such a result into the instance on screen. replaceMode swaps the entries
 * of one module in place and records the affected positions for a list refresh. getCache rebuilds
 * an instance from cached JSON.
 */
package com.valnonia.cms.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.valnonia.cms.bean.CMSCategory;
import com.valnonia.cms.bean.CMSCategoryData;
import com.valnonia.cms.bean.CMSNavigation;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.moduleBean.cms.common.CmsPageType;
import com.valnonia.core.moduleBean.cms.common.CmsTitleStyle;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.utils.StringUtils2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance plays two roles: it is the parsing template handed to the network layer, and it is
 * the page data that loadMore and replaceMode change.
 */
public class CMSRoot implements IApiNetMode<CMSRoot>{

    /**
     * Any value other than 0 to 4 skips all parsing of data, so only the Gson mapping of the raw
     * response takes place.
     */
    private int localType;//0:data直接为模块数组，1~4:data为对象
    private CmsPageType pageType;
    private CmsTitleStyle titleStyle;
    /**
     * Each module expands itself into this list through loadData, so one module can add several
     * entries, which share the module's id as parentId.
     */
    ArrayList<CMSBaseMode> localCmsData = new ArrayList<>();
    CMSNavigation localCmsNavigation=new CMSNavigation();
    CMSCategory cmsCategory;
    /**
     * A page counts as final when it brings fewer than 10 entries, and also when data is missing
     * or parsing fails.
     */
    private  boolean loadingToEnd=true;//是否加载完所有数据
    /**
     * A single module received as an object instead of an array; loadMore feeds it to replaceMode.
     */
    CMSBaseMode singleBean;

    public CMSRoot() {

    }

    public CMSRoot(int localType) {
        this.localType = localType;
    }

    /**
     * Resets the title style, navigation data, category, entries and page type; localType,
     * loadingToEnd, singleBean and the refresh counters keep their values.
     */
    public void clear(){
        setTitleStyle(null);
        localCmsNavigation.setData(null);
        this.setCMSCategory(null);
        localCmsData.clear();
        this.setPageType(null);
    }

    @Override
    public ResultData<CMSRoot> parseNetworkResponse(String response,int id) {
        ResultData<CMSRoot> result;
        try {
            JSONObject object = new JSONObject(response);
            // Shape 0: data is a bare array of modules.
            if (localType == 0){
                if (object.has("data")){
                    JSONArray data_json = object.optJSONArray("data");
                    if (data_json != null ){
                        // For example, 7 modules set true and 10 set false.
                        loadingToEnd =  data_json.length() < 10?true:false;
                        initLoacalCmsData(data_json);
                        // The array is swapped for an empty object, so the later Gson mapping into
                        // ResultData<CMSRoot> meets an object where it maps a CMSRoot.
                        object.remove("data");
                        object.put("data",new JSONObject());
                    }else {
                        loadingToEnd =true;
                    }
                }else {
                    loadingToEnd =true;
                }
            }else if (localType == 1 || localType == 2 || localType==3||localType==4){
                if (object.has("data")) {
                    JSONObject data_json = object.optJSONObject("data");
                    // If data is not an object, data_json is null, the call throws, and the catch
                    // below returns null.
                    if (data_json.has("content")){
                        JSONArray content_json = data_json.optJSONArray("content");
                        object.remove("content");
                        JSONArray ptModels = new JSONArray();
                        // With two or more content entries, index 0 is the header navigation and
                        // index 1 the body; any further entries are ignored. With zero entries,
                        // ptModels stays an empty array, so no modules are added and loadingToEnd
                        // becomes true.
                        if(content_json.length() > 1) {
                            ptModels = (JSONArray) content_json.get(1);//主体部分
                            JSONArray navAry = (JSONArray) content_json.get(0);//头部导航
                            // Only the first object of the navigation array is parsed, and it
                            // replaces the current navigation object.
                            localCmsNavigation = (CMSNavigation) localCmsNavigation.parseNetworkResponse(navAry.optJSONObject(0).toString(),0);
                        }else if (content_json.length()==1){
                            ptModels=(JSONArray) content_json.get(0);
                        }
                        loadingToEnd =(ptModels!=null&&ptModels.length()<10)?true:false;
                        initLoacalCmsData(ptModels);
                    }else if (data_json.has("data")){//模块数组或单个模块
                        // The Gson tree is used only to test whether the nested data is an array
                        // or an object; the modules themselves are read through org.json.
                        JsonParser parser = new JsonParser();
                        JsonElement dataElement = parser.parse(data_json.get("data").toString());
                        if (dataElement.isJsonArray()){
                            JSONArray modulesData = data_json.optJSONArray("data");
                            // This replaces the whole outer data, nested array included, so Gson
                            // maps only an empty object.
                            object.remove("data");
                            object.put("data",new JSONObject());
                            loadingToEnd=(modulesData!=null&&modulesData.length()<10);
                            initLoacalCmsData(modulesData);
                        }else {
                            // The whole data_json is parsed as one module, not its nested data;
                            // loadingToEnd keeps its previous value in this branch.
                            singleBean = getCMSModule(data_json.toString());
                        }
                    }else {
                        loadingToEnd =true;
                    }
                }else {
                    loadingToEnd =true;
                }
            }



            // The anonymous TypeToken subclass keeps the generic type ResultData<CMSRoot> for Gson
            // at runtime.
            Type type = new TypeToken<ResultData<CMSRoot>>(){}.getType();
            result = (ResultData<CMSRoot>) ApiClient.parseFromJson(object.toString(), type);
            // The list and the navigation are passed by reference, so the result and the template
            // share them. Entries keep piling up across parses on one template until clear or
            // cleanData empties the list.
            if (result.getData()!=null){
                result.getData().setLocalType(localType);
                result.getData().setCMSCategory(this.getCMSCategory());
                result.getData().setLocalCmsData(this.localCmsData);
                result.getData().setLocalCmsNavigation(this.localCmsNavigation);
                result.getData().setLoadingToEnd(loadingToEnd);
                result.getData().setSingleBean(singleBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
            loadingToEnd =true;
        }
        return result;
    }

    /**
     * The merge rules are these. A non-null page type or title style overwrites the current one. A
     * category is taken only when its list is non-empty, and a navigation only when
     * isNavigationNotNull. Entries are appended, a single module is replaced in place, and
     * loadingToEnd is always copied. A null argument changes nothing.
     */
    protected void loadMore(CMSRoot cmsRoot) {
        if (cmsRoot != null) {
            if (cmsRoot.getPageType()!=null) {//当加载更多数据时
                this.pageType = cmsRoot.getPageType();
            }
            if (cmsRoot.getTitleStyle()!=null) {//当加载更多数据时
                this.titleStyle = cmsRoot.getTitleStyle();
            }
            if (cmsRoot.getCMSCategory()!=null&&StringUtils2.ListNotNull(cmsRoot.getCMSCategory().getCategoryList())){
                this.cmsCategory = cmsRoot.getCMSCategory();
            }
            if (cmsRoot.getLocalCmsNavigation()!=null&&cmsRoot.getLocalCmsNavigation().isNavigationNotNull()){
                this.localCmsNavigation = cmsRoot.getLocalCmsNavigation();
            }
            if (StringUtils2.ListNotNull(cmsRoot.getLocalCmsData()))
                this.localCmsData.addAll(cmsRoot.getLocalCmsData());
            if (cmsRoot.getSingleBean()!=null) {
                replaceMode(cmsRoot.getSingleBean());
            }
            this.loadingToEnd=cmsRoot.isLoadingToEnd();

        }
    }

    /**
     * @param modulesData 初始化基本数据
     */
    private void initLoacalCmsData(JSONArray modulesData ){
        // Category modules are not added as entries; they only set cmsCategory, and a later one
        // overwrites an earlier one. Every other module appends its entries in array order.
        if (modulesData != null && modulesData.length() > 0){
            for (int i = 0; i < modulesData.length(); i++) {
                CMSBaseMode moduleData = getCMSModule(modulesData.optJSONObject(i).toString());
                if (moduleData != null){
                    if (moduleData instanceof CMSCategoryData){
                        setCMSCategory(((CMSCategoryData) moduleData).getData());
                        continue;
                    }
                    moduleData.loadData( localCmsData);
                }
            }
        }

    }

    /**
     * 解析单个模块的数据
     * @param moduleDateStr
     * @return
     */
    private CMSBaseMode getCMSModule(String moduleDateStr) {
        // Returns null when StringNotNull rejects the input; otherwise the result is what
        // CMSBaseMode.parseNetworkResponse returns.
        return StringUtils2.StringNotNull(moduleDateStr)?new CMSBaseMode().parseNetworkResponse(moduleDateStr, 0):null;
    }


    /**
     * 更新模块数据
     *  @param mode
     */
    private int refreshPS,refreshPAdd,refreshPLess;//替换的起始位置，新增的数量，移除的数量
    /**
     * Worked example: the list holds A(parent 1), B(2), C(2), D(3), and mode id 2 yields N1, N2
     * and N3. B and C are removed, with the first match at index 1, giving refreshPLess 2 and
     * refreshPAdd 3. The new entries go in at index 1, giving A, N1, N2, N3, D with refreshPS 1.
     */
    public void replaceMode(CMSBaseMode mode){
        if (mode!=null) {
            ArrayList<CMSBaseMode> replaceCmsData = new ArrayList<>();
            long parentId = mode.getId();
            // A value of -1 means no old entry matched yet.
            int indexS = -1;
            int sizeOld = localCmsData.size();
            int i = -1;
            mode.loadData(replaceCmsData);
            if (StringUtils2.ListNotNull(replaceCmsData)) {
                // Removal goes through the iterator, because removing from the list while
                // traversing it with for-each would throw ConcurrentModificationException.
                for (Iterator<CMSBaseMode> iterator = localCmsData.iterator(); iterator.hasNext(); ) {
                    CMSBaseMode item = iterator.next();
                    i++;
                    if (item.getParentId() == parentId) {//移除属于该模块的旧数据，记录首个位置
                        if (indexS == -1) indexS = i;
                        iterator.remove();
                    }
                }
                refreshPLess=sizeOld-localCmsData.size();
                refreshPAdd=replaceCmsData.size();
                // If no old item matched, the new items are appended at the end.
                if (indexS == -1) indexS = localCmsData.size();
                localCmsData.addAll(indexS,replaceCmsData);
                refreshPS = indexS;
            }
        }
    }

    /**
     * 将缓存数据转为cmsroot数据
     * @param data
     * @return
     */
    public static CMSRoot getCache(String data){
        // Only JSONException is caught; empty or malformed input returns null.
        CMSRoot cmsRoot = null;
        if (StringUtils2.StringNotNull(data)){
            try {
                JSONObject object = new JSONObject(data);
                if ( object.has("localCmsData")){//设置返回的实体
                    JSONArray localCmsData = object.optJSONArray("localCmsData");
                    // The cached entries are taken out before the Gson mapping and rebuilt one by
                    // one through CMSBaseMode parsing and loadData, the same way network modules
                    // are turned into entries.
                    object.remove("localCmsData");
                    Type type = new TypeToken<CMSRoot>() {}.getType();
                    // Gson uses the public no-arg constructor, so the field initializers run and
                    // getLocalCmsData gives a non-null list to append to.
                    cmsRoot = (CMSRoot) ApiClient.parseFromJson(object.toString(), type);
                    if (localCmsData!=null&&localCmsData.length()>0){
                        for (int i=0;i<localCmsData.length();++i){
                            CMSBaseMode item=new CMSBaseMode().parseNetworkResponse(localCmsData.optJSONObject(i).toString(),0);
                            if (item != null && cmsRoot!=null)
                            item.loadData(cmsRoot.getLocalCmsData());
                        }
                    }

                }else{
                    Type type = new TypeToken<CMSRoot>() {}.getType();
                    cmsRoot = (CMSRoot) ApiClient.parseFromJson(object.toString(), type);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return cmsRoot;
    }

    /**
     * @return 是否有第三方分类
     */
    private boolean isCategory(){
        return cmsCategory != null && StringUtils2.ListNotNull(cmsCategory.getCategoryList());
    }

    public CMSCategory getCMSCategory() {
        return cmsCategory;
    }

    public void setCMSCategory(CMSCategory cmsCategory) {
        this.cmsCategory = cmsCategory;
    }

    public int getLocalType() {
        return localType;
    }

    /**
     * Returns this so the type can be set while passing the template on.
     */
    public CMSRoot setLocalType(int localType) {
        this.localType = localType;
        return this;
    }

    public CmsPageType getPageType() {
        return pageType;
    }

    public void setPageType(CmsPageType pageType) {
        this.pageType = pageType;
    }

    public CmsTitleStyle getTitleStyle() {
        return titleStyle;
    }

    public void setTitleStyle(CmsTitleStyle titleStyle) {
        this.titleStyle = titleStyle;
    }

    /**
     * Returns the live list, not a copy; changes made by callers show up in this instance.
     */
    public ArrayList<CMSBaseMode> getLocalCmsData() {
        return localCmsData;
    }

    /**
     * Replaces the list reference itself; replaceMode and loadMore then work on the new list.
     */
    public void setLocalCmsData(ArrayList<CMSBaseMode> localCmsData) {
        this.localCmsData = localCmsData;
    }

    public CMSNavigation getLocalCmsNavigation() {
        return localCmsNavigation;
    }

    public void setLocalCmsNavigation(CMSNavigation localCmsNavigation) {
        this.localCmsNavigation = localCmsNavigation;
    }

    /**
     * Empties only the entries, unlike clear, which also resets the navigation, category, title
     * style and page type.
     */
    public void cleanData(){
        localCmsData.clear();
    }

    public boolean isLoadingToEnd() {
        return loadingToEnd;
    }

    public void setLoadingToEnd(boolean loadingToEnd) {
        this.loadingToEnd = loadingToEnd;
    }

    public CMSBaseMode getSingleBean() {
        return singleBean;
    }

    public void setSingleBean(CMSBaseMode singleBean) {
        this.singleBean = singleBean;
    }

    public int getRefreshPS() {
        return refreshPS;
    }

    public void setRefreshPS(int refreshPS) {
        this.refreshPS = refreshPS;
    }

    public int getRefreshPAdd() {
        return refreshPAdd;
    }

    public void setRefreshPAdd(int refreshPAdd) {
        this.refreshPAdd = refreshPAdd;
    }

    public int getRefreshPLess() {
        return refreshPLess;
    }

    public void setRefreshPLess(int refreshPLess) {
        this.refreshPLess = refreshPLess;
    }
}
