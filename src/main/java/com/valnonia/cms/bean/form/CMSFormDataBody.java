/*
 * Models one question of a form. Its metadata comes from the server, while options is a raw string
 * that parseOptions turns into a typed structure chosen by type. Types 3 and 4 become choice
 * lists. Type 5 becomes a province/city/district item resolved through the local address database.
 * Type 6 becomes a flat list of multi-level items linked by pid to uid. The level helpers walk
 * that flat list, where isDefault 0 marks the chosen item. inputContent holds what the user enters
 * and starts empty.
 */
package com.valnonia.cms.bean.form;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.address.BusinessAddressDb;
import com.valnonia.core.bean.address.AreaBusinessType;
import com.valnonia.core.moduleBean.cms.common.CMSFormCheckItem;
import com.valnonia.core.moduleBean.cms.common.CMSFormCityItem;
import com.valnonia.core.moduleBean.cms.common.CMSFormLevelItem;
import com.valnonia.core.moduleBean.cms.common.CMSFormRadioItem;
import com.valnonia.core.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生页面内容的bean
 */
public class CMSFormDataBody extends CMSBaseMode {

    /**
     * Id of the component that owns this question. CMScosphereFormBodyData.loadData sets it, and
     * getParentId reports it.
     */
    private long cmsComponentId;
    private long cmsFormId; // 对应哪个表单ID
    private int level; // 表示第几级别
    /**
     * Defaults to 1, so a question is required unless the server sends otherwise.
     */
    private int required = 1;//"-1可以为空 1不能为空",
    private String tipMsg;
    private String title; //"题目的标题"
    private int type;//1 单行文本，2单行电话，3单选列表，4多选列表，5省市选择器，6 单列多级菜单

    /**
     * Read only by parseOptions. Each parsed field below stays null until parseOptions runs for
     * the matching type.
     */
    private String options; //"类型3，则传递的是[{'content':'问题1','isDefault':'0为选择 -1未选择'},{'content':'问题2','isDefault':'0为选择 -1未选择'}],类型4，则传递的是[{'content':'问题1','isDefault':'0为选择 -1未选择'},{'content':'问题2','isDefault':'0为选择 -1未选择'}],类型5，则传递的是省市的json:{' province_id ':'市','city_id':'区','district_id':'街道'}",
    // options解析后，值如下
    private List<CMSFormRadioItem> singleSelectItemList; // type==3 里面的单选item列表
    private List<CMSFormCheckItem> radioSelectItemList; // type==4 里面的多选item列表
    private CMSFormCityItem citySelectItem; // 类型五的地址选择item
    private List<CMSFormLevelItem> levelSelectItemList; // 类型六的多级选择item

    //输入的信息，不从服务器获取
    private String inputContent = "";

    public long getCmsComponentId() {
        return cmsComponentId;
    }

    public void setCmsComponentId(long cmsComponentId) {
        this.cmsComponentId = cmsComponentId;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public long getCmsFormId() {
        return cmsFormId;
    }

    public void setCmsFormId(long cmsFormId) {
        this.cmsFormId = cmsFormId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    /**
     * Type and options must be set before this runs. Only the structure matching type is filled;
     * the others are left as they were. Any type other than 3 to 6 parses nothing. The context is
     * used only for the address lookups of type 5.
     */
    public void parseOptions(Context context) {
        if (this.type == 3) {
            singleSelectItemList = JsonUtils.fromJson(options, new TypeToken<List<CMSFormRadioItem>>(){});
        } else if (this.type == 4) {
            radioSelectItemList = JsonUtils.fromJson(options, new TypeToken<List<CMSFormCheckItem>>(){});
        } else if (this.type == 5) {
            // A malformed string is logged and leaves jsonArray null, so no city item is created
            // at all.
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(options);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Each element may carry any of the three keys. A later element overrides an earlier
            // one for the same key, and a key never seen stays empty. For example,
            // [{"province":"100"},{"city":"200"}] gives province 100, city 200 and an empty
            // district.
            String province = "";
            String city = "";
            String district = "";
            if(jsonArray != null){
                for(int i=0;i < jsonArray.length();i++){
                    JSONObject obj = null;
                    // An element that is not an object is logged and skipped, keeping the values
                    // gathered so far.
                    try {
                        obj = jsonArray.getJSONObject(i);
                        province = obj.has("province") ? obj.getString("province") : province;
                        city = obj.has("city") ? obj.getString("city") : city;
                        district = obj.has("district") ? obj.getString("district") : district;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Created whenever the array parsed, even if all three codes are empty, in which
                // case none of its parts are set.
                citySelectItem = new CMSFormCityItem();
                if(!TextUtils.equals("",province)){
                    // Each non-empty code goes through Long.valueOf, so a non-numeric code throws
                    // NumberFormatException out of parseOptions.
                    citySelectItem.setProvince(BusinessAddressDb.getInstance(context).getProvinceInfoByCode(
                            Long.valueOf(province), AreaBusinessType.ALL.initValue()
                    ));
                }
                if(!TextUtils.equals("",city)){
                    citySelectItem.setCity(BusinessAddressDb.getInstance(context).getCityInfoByCode(
                            Long.valueOf(city), AreaBusinessType.ALL.initValue()
                    ));
                }
                if(!TextUtils.equals("",district)){
                    citySelectItem.setDistrict(BusinessAddressDb.getInstance(context).getCountryInfoByCode(
                            Long.valueOf(district), AreaBusinessType.ALL.initValue()
                    ));
                }
            }
        } else if (this.type == 6) {
            levelSelectItemList = JsonUtils.fromJson(options, new TypeToken<List<CMSFormLevelItem>>(){});
        }
    }

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSingleSelectItemList(List<CMSFormRadioItem> singleSelectItemList) {
        this.singleSelectItemList = singleSelectItemList;
    }

    public List<CMSFormRadioItem> getSingleSelectItemList() {
        return singleSelectItemList;
    }

    public void setRadioSelectItemList(List<CMSFormCheckItem> radioSelectItemList) {
        this.radioSelectItemList = radioSelectItemList;
    }

    public void setLevelSelectItemList(List<CMSFormLevelItem> levelSelectItemList) {
        this.levelSelectItemList = levelSelectItemList;
    }

    /**
     * Returns the item to show as chosen at one level. With a null parent it looks at level-1
     * items; otherwise it looks at children whose pid matches the parent's uid, ignoring case. It
     * prefers an item with isDefault 0 and falls back to the first match in list order. For
     * example, children A (isDefault 1) and B (isDefault 0) give B, and if both are 1 it gives A.
     * It returns null when the list is empty or nothing matches.
     */
    public CMSFormLevelItem getSelectLevelItem(CMSFormLevelItem parentItem) {
        if (levelSelectItemList == null || levelSelectItemList.size() <= 0) {
            return null;
        }
        // 第一级
        if (parentItem == null) {
            for (CMSFormLevelItem item : levelSelectItemList) {
                if (item.getLevel() == 1 && item.getIsDefault() == 0) {
                    return item;
                }
            }
            // Returns the first level 1 element.
            for (CMSFormLevelItem item : levelSelectItemList) {
                if (item.getLevel() == 1) {
                    return item;
                }
            }
        } else {
            // 子级
            for (CMSFormLevelItem item : levelSelectItemList) {
                if (item.getPid().equalsIgnoreCase(parentItem.getUid()) && item.getIsDefault() == 0) {
                    return item;
                }
            }
            for (CMSFormLevelItem item : levelSelectItemList) {
                if (item.getPid().equalsIgnoreCase(parentItem.getUid())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Depth is the largest level present. For example, items at levels 1, 2 and 3 give 3. A null
     * or empty list gives 0, and levels of 0 or below never raise it.
     */
    public int getLevelDepth() {
        int lv = 0;
        if (levelSelectItemList != null) {
            for (CMSFormLevelItem item : levelSelectItemList) {
                if (item.getLevel() > lv) {
                    lv = item.getLevel();
                }
            }
        }
        return lv;
    }

    /**
     * Marks item as chosen. Every item at its level or deeper is first set to 1, which clears
     * choices below it, and then the item itself gets 0. Shallower choices are kept: choosing at
     * level 2 among levels 1 to 3 resets levels 2 and 3 but keeps the level-1 choice. The level
     * list must already be parsed, since it is iterated without a null check.
     */
    public void setSelectLevelItem(CMSFormLevelItem item) {
        for (CMSFormLevelItem levelItem : levelSelectItemList) {
            if (levelItem.getLevel() >= item.getLevel()) {
                levelItem.setIsDefault(1);
            }
        }
        item.setIsDefault(0);
    }

    /**
     * Returns the options for one level in list order: every level-1 item for a null parent, else
     * every item whose pid matches the parent's uid, ignoring case. The result is the same whether
     * or not the parent is selected. A null list yields an empty list, never null.
     */
    public ArrayList<CMSFormLevelItem> getSelectLevelList(CMSFormLevelItem parentItem) {
        ArrayList<CMSFormLevelItem> result = new ArrayList<>();
        if (levelSelectItemList != null) {
            // 第一级
            if (parentItem == null) {
                for (CMSFormLevelItem item : levelSelectItemList) {
                    if (item.getLevel() == 1) {
                        result.add(item);
                    }
                }
            } else {
                // 子级
                if (parentItem.getIsDefault() == 0) {
                    for (CMSFormLevelItem item : levelSelectItemList) {
                        if (item.getPid().equalsIgnoreCase(parentItem.getUid())) {
                            result.add(item);
                        }
                    }
                } else {
                    for (CMSFormLevelItem item : levelSelectItemList) {
                        if (item.getPid().equalsIgnoreCase(parentItem.getUid())) {
                            result.add(item);
                        }
                    }
                }
            }
        }
        return result;
    }

    public CMSFormCityItem getCitySelectItem() {
        return citySelectItem;
    }

    public void setCitySelectItem(CMSFormCityItem citySelectItem) {
        this.citySelectItem = citySelectItem;
    }

    public List<CMSFormCheckItem> getRadioSelectItemList() {
        return radioSelectItemList;
    }

    /**
     * Returns the first single-choice option with isDefault 0. It returns null when none is marked
     * or the list was never parsed.
     */
    public CMSFormRadioItem getSingleSelectItem() {
        if (singleSelectItemList != null) {
            for (CMSFormRadioItem item : singleSelectItemList) {
                if (item.getIsDefault() == 0) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Reports the owning component's id as the parent, tying the question back to the component it
     * was expanded from.
     */
    @Override
    public long getParentId() {
        return getCmsComponentId();
    }
}
