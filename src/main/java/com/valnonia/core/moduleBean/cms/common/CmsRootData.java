/*
 * Root of a CMS page response: content is a list of lists of CmsContentBean, alongside a page type
 * and a title style. parseNetworkResponse converts the JSON string into ResultData<CmsRootData>
 * via ApiClient.parseFromJson and a Gson TypeToken.
 */
package com.valnonia.core.moduleBean.cms.common;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.lang.reflect.Type;
import java.util.List;

/**
 * valnonia cms最外层
 */
public class CmsRootData implements IApiNetMode<CmsRootData> {

    /**
     * Outer list of inner CmsContentBean lists; null until set, so check before iterating.
     */
    private List<List<CmsContentBean>> content;

    private CmsPageType pageType;

    private CmsTitleStyle titleStyle;

    public List<List<CmsContentBean>> getContent() {
        return content;
    }

    public void setContent(List<List<CmsContentBean>> content) {
        this.content = content;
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

    @Override
    public ResultData<CmsRootData> parseNetworkResponse(String s, int i){
        ResultData<CmsRootData> result = null;
        try {
            // An anonymous TypeToken subclass keeps the generic argument that a class literal
            // would lose.
            Type listType = new TypeToken<ResultData<CmsRootData>>() {
            }.getType();

            result = ApiClient.parseFromJson(s, listType);
        }catch (Exception e){
            e.printStackTrace();
            // A parse failure yields null rather than an exception, so callers must null-check the
            // result.
            return null;
        }
        return result;
    }
}
