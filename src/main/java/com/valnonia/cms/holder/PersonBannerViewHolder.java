/*
 * Binds a CMSBannerBean's advert list to a rotating banner whose taps open each advert's link
 * through the shared icmsView.
 */
package com.valnonia.cms.holder;

import android.view.View;
import android.view.ViewGroup;

import com.valnonia.cms.R;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CMSBannerBean;
import com.valnonia.component.widgets.PersonBannerTabView;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * @Description 个人中心底部滚动广告栏
 */
public class PersonBannerViewHolder extends CMSBaseViewHolder {

    PersonBannerTabView bannerTabs;

    public PersonBannerViewHolder(ViewGroup parent) {
        super(parent, R.layout.rv_person_banner);
    }

    @Override
    protected void afterView(View itemView) {
        bannerTabs = (PersonBannerTabView) itemView.findViewById(R.id.rl_id_viewpager);
    }

    @Override
    protected void refreshUi(CMSBaseMode baseMode, int position) {
        if (baseMode instanceof CMSBannerBean) {
            CMSBannerBean cmsBannerBean = (CMSBannerBean) baseMode;
            // Requires getData() to be non-null; a list rejected by ListNotNull leaves the banner
            // with its previous adverts.
            ArrayList<CmsAdvert> advertList = cmsBannerBean.getData().getAdvertList();
            if (StringUtils2.ListNotNull(advertList)) {
                // The running timer is stopped before the adverts are replaced, because a recycled
                // holder is refreshed again on each new bind.
                bannerTabs.stopTimer();
                // The third argument is 3000, written as 3*1000L so that it is a long.
                bannerTabs.updateShadeView(advertList,icmsView,3*1000L);

                // Each bind replaces the listener; the tapped advert's link URL goes to startClass
                // with no extra data.
                bannerTabs.setOnSelectedViewPageListener(new PersonBannerTabView.OnSelectedViewPageListener() {
                    @Override
                    public void selectItem(int position, CmsAdvert advert) {
                        icmsView.startClass(advert.getLinkUrl(), null);
                    }
                });
            }
        }
    }


}
