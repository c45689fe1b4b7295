/*
 * Turns one JSON item into a typed CMS mode through a two-step parse. The first step reads only
 * "key" and "id" into this instance. The key then selects a concrete CMSBaseMode subclass from
 * CMSBaseUtils, and ApiClient parses the whole response again as that type. The method yields null
 * when the key is empty, when no class is registered for it, or when parsing throws. Besides
 * parsing, the class holds layout fields shared by all modes: order, offset, background color and
 * image.
 */
package com.valnonia.cms.base;

import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.utils.StringUtils2;

import ikidou.reflect.TypeBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class CMSBaseMode implements IApiNetListItemMode<CMSBaseMode> {

    /**
     * Selects the concrete mode class during parsing.
     */
    String key;
    long id;
    protected int yunPosition;//	int	排序
    protected int offset;//	int	上面偏移量
    protected String bgColor;
    protected String bgImage; //string	背景图
    protected long position;//	int	原始顺序
    protected String FieldId;

    @Override
    public CMSBaseMode parseNetworkResponse(String response, int id) {
        try {
            JSONObject jsonObject=new JSONObject(response);
            setKey(jsonObject.optString("key"));
            setId(jsonObject.optLong("id"));
            // An empty key ends parsing with null and no second pass.
            if(StringUtils2.StringNotNull(getKey()))
            return conversionMode(getKey(),response,id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 转换成带有layout信息的具体的类
     */
    protected CMSBaseMode conversionMode(String key, String response, int id){
        // An unregistered key gives a null class, and so a null result.
        Class<?> modeClz = CMSBaseUtils.getCMSModeClass(key);
        if(modeClz!=null) {
            // The result is a new object parsed from the full response. The key and id set on this
            // instance stay here and are not copied across.
            Type type = TypeBuilder.newInstance(modeClz).build();
            return (CMSBaseMode) ApiClient.parseFromJson(response, type);
        }
        return null;
    }


    /**
     * Appends this mode itself as one entry of the list.
     */
    public void loadData(ArrayList<CMSBaseMode> list){
        list.add(this);
    }
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getYunPosition() {
        return yunPosition;
    }

    public void setYunPosition(int yunPosition) {
        this.yunPosition = yunPosition;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public String getFieldId() {
        return FieldId;
    }

    public void setFieldId(String fieldId) {
        FieldId = fieldId;
    }

    /**
     * The parent id is the item's own id.
     */
    public long getParentId() {
        return this.getId();
    }

}
