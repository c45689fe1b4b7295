/*
 * Turns a bound list of platforms into a NavigationTab and hands it to a banner tab widget.
 * creatNavigationTab copies each platform's image and url into a CmsNavigation, and refreshUi
 * passes the result, together with the holder's view, to updateView.
 */
package com.valnonia.cms.holder.home;

import android.view.View;
import android.view.ViewGroup;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.PlatformListBean;
import com.valnonia.component.widgets.EcosphereBannerTabView;
import com.valnonia.core.moduleBean.cms.common.CmsNavigation;
import com.valnonia.core.moduleBean.cms.common.NavigationTab;
import com.valnonia.core.moduleBean.cms.home.PlatformList;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class PlatformBannerViewHolder extends CMSBaseViewHolder
{
    /**
     * Looked up once in afterView and reused on every bind.
     */
    EcosphereBannerTabView bannerTabView;
    public PlatformBannerViewHolder(ViewGroup itemView)
    {
        super(itemView, AppResources.layout.zallplatform_banner_item);
    }

    @Override
    protected void afterView(View itemView)
    {
        bannerTabView = (EcosphereBannerTabView) itemView.findViewById(AppResources.id.rl_id_viewpager);
    }


    @Override
    protected void refreshUi(CMSBaseMode data, int position)
    {
        if (data instanceof PlatformListBean)
        {
            PlatformListBean bean = (PlatformListBean) data;
            ArrayList<PlatformList> platformLists = bean.getPlatformList();
            // A null or empty list skips updateView, which leaves whatever the banner showed from
            // an earlier bind.
            if(StringUtils2.ListNotNull(platformLists))
            {
                final NavigationTab navigationTab = creatNavigationTab(platformLists);
                bannerTabView.updateView("", navigationTab,icmsView);
            }

        }

    }

    /**
     * Null platform entries are skipped, so three entries with one null give two navigations. For
     * a null or empty input the tab is returned without setNavigationList ever being called.
     */
    public NavigationTab creatNavigationTab(ArrayList<PlatformList> platformLists){
        NavigationTab navigationTab = new NavigationTab();
        if(StringUtils2.ListNotNull(platformLists))
        {
            ArrayList<CmsNavigation> cmsNavigations = new ArrayList<>();
            for (PlatformList bean : platformLists)
            {
                if (bean != null)
                {
                    CmsNavigation navigation = new CmsNavigation();
                    // The platform image fills only the imageOff slot; no other image field is
                    // set.
                    navigation.setImageOff(bean.getImage());
                    navigation.setLinkUrl(bean.getUrl());
                    cmsNavigations.add(navigation);
                }
            }
            navigationTab.setNavigationList(cmsNavigations);
        }
        return navigationTab;
    }


}
