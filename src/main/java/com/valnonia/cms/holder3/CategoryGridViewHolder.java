/*
 * Shows a grid of third-level category entries and turns a tapped entry into a search launch.
 * refreshUi takes the category list out of the bound data through getIndexMerchs and puts it on
 * the grid in a new Category3Adapter. onItemClick reads the tapped entry back from that adapter.
 * It packs the entry's non-empty fields, plus fixed search flags, into a string map that it passes
 * to icmsView.startClass. afterView must run before refreshUi, because refreshUi uses gridView
 * without a null check.
 */
package com.valnonia.cms.holder3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.category.CMSThirdCategoryItemBean;
import com.valnonia.cms.cms.adapter.Category3Adapter;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.core.moduleBean.cms.service.Category3ListBean;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *@desc:分类列表
 */
public class CategoryGridViewHolder extends CMSBaseViewHolder implements AdapterView.OnItemClickListener {
    /**
     * Looked up once in afterView; both the adapter swap in refreshUi and the item click callback
     * go through this grid.
     */
    private MyGridView gridView;

    public CategoryGridViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.cms_category);
    }

//=============================item点击事件=========================================//

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter is read back from the clicked grid rather than kept in a field, so the
        // tapped entry comes from the list set by the latest refreshUi.
        Category3Adapter adapter = (Category3Adapter) parent.getAdapter();
        Category3ListBean category3ListBean = null;
        if (null != adapter) {
            // A failing lookup, such as a position outside the adapter's list, is only logged; the
            // bean then stays null and no launch happens.
            try {
                category3ListBean = adapter.getItem(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != category3ListBean) {
                HashMap<String, String> map = new HashMap<String, String>();
                int specialareaId = category3ListBean.getType();
                String categoryIds = category3ListBean.getCategoryIds();
                String se_brid = category3ListBean.getBrand();
                String keyWord = category3ListBean.getKeyWord();
                String ugIds = category3ListBean.getUserGroupId();
                // Category ids, brand, keyword and user-group ids are put only when non-empty, so
                // the search screen gets no key instead of an empty value; the type and the two
                // fixed flags are put every time.
                if (StringUtils2.StringNotNull(categoryIds)) {
                    map.put("categoryId", categoryIds);
                }
                if (StringUtils2.StringNotNull(se_brid)) {
                    map.put("se_brid", se_brid);
                }
                if (StringUtils2.StringNotNull(keyWord)) {
                    map.put("keyWord", keyWord);
                }
                map.put("categorytype", String.valueOf(specialareaId));
                map.put("fromwhere", "3");
                map.put("searchTpye", "isGoods");
                if (StringUtils2.StringNotNull(ugIds)) {
                    map.put("ug_ids", ugIds);
                }
                icmsView.startClass(getString(AppResources.string.SerachActivityResult), map);
            }
        }
    }

    @Override
    protected void afterView(View convertView) {
        gridView = (MyGridView) convertView.findViewById(AppResources.id.cms_my_grid);
        gridView.setFocusable(false);
        gridView.setOnItemClickListener(this);
    }

    /**
     * Returns the list only when the data is a CMSThirdCategoryItemBean; any other type, or null,
     * gives null, which refreshUi handles like an empty list.
     */
    public ArrayList<Category3ListBean> getIndexMerchs(CMSBaseMode cmsBaseMode) {
        ArrayList<Category3ListBean> category3ListBeans = null;
        CMSThirdCategoryItemBean thirdCategoryItemBean = null;
        if (cmsBaseMode instanceof CMSThirdCategoryItemBean) {
            thirdCategoryItemBean = (CMSThirdCategoryItemBean) cmsBaseMode;
            if (null != thirdCategoryItemBean) {
                category3ListBeans = thirdCategoryItemBean.getCategory3List();
            }
        }
        return category3ListBeans;
    }


    @Override
    protected void refreshUi(CMSBaseMode data, int position) {
        ArrayList<Category3ListBean> category3ListBeans = getIndexMerchs(data);
        // A null or empty list clears the previous adapter and its items.
        if (StringUtils2.ListNotNull(category3ListBeans)) {
            // A new adapter is built on every bind instead of refilling the old one, so no items
            // from an earlier bind carry over.
            Category3Adapter category3Adapter = new Category3Adapter(icmsView.getContext(),category3ListBeans);
            gridView.setAdapter(category3Adapter);
        } else {
            gridView.setAdapter(null);
        }
    }


}
