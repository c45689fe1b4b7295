/*
 * Shows a CMS carousel in a ConvenientBanner, taking its adverts and height from a CMSBannerBean,
 * a BannerBean or a YunMarketChildBanner. refreshUi reads the adverts first, because getAdverts
 * also stores the model's height in the height field that the height choice then uses. The holder
 * is its own click listener: ordinary links are opened and tracked, and links into pages show a
 * dialog instead.
 */
package com.valnonia.cms.holder2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.BannerBean;
import com.valnonia.cms.bean.CMSBannerBean;
import com.valnonia.cms.bean.YunMarketChildBanner;
import com.valnonia.cms.link.CmsTrackUtils;
import com.valnonia.component.banner.BannerPageAdapter;
import com.valnonia.component.banner.ConvenientBanner;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;
import com.valnonia.core.ui.LinkImageProvider;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * <b>Description</b> 基础栏进viewholder(首页可用)<br>
 */
public class BannerHolder extends CMSBaseViewHolder implements BannerPageAdapter.OnBannerClickListener  {
    private ConvenientBanner banner;

    /**
     * 高度，单位 dp
     */
    private int height = 0;

    public BannerHolder(ViewGroup parent) {
        super(parent, AppResources.layout.cms_banner);
    }

    @Override
    protected void afterView(View view) {
        banner = (ConvenientBanner) view.findViewById(AppResources.id.cms_banner);
    }

    @Override
    protected void refreshUi(CMSBaseMode baseModel, int position) {

        if(baseModel == null){
            return;
        }
        ArrayList<CmsAdvert> adverts = getAdverts(baseModel);
        // Height in dp: the two home carousel keys force 150, otherwise a positive model height
        // wins over the default 205, and ZbCarousel below overrides both with 154, e.g. ZbCarousel
        // with height 180 ends at 154.
        int h = 205;
        if (TextUtils.equals(baseModel.getKey(), "AppHomeCarousel") || TextUtils.equals(baseModel.getKey(), "EcosphereTopBanner")) {
            h = 150;
        } else if (height > 0) {
            h = height;
        }
        if (TextUtils.equals(baseModel.getKey(), "ZbCarousel")) {
            banner.setRadius(2);
            banner.setPadding(
                    DensityUtils.dip2px(icmsView.getContext(), 10f),
                    DensityUtils.dip2px(icmsView.getContext(), 10f),
                    DensityUtils.dip2px(icmsView.getContext(), 10f), 0);
            h = 154;
        }
        // -1 is the MATCH_PARENT width.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1,
                DensityUtils.dip2px(icmsView.getContext(), h));
        banner.setLayoutParams(param);
        if (StringUtils2.ListNotNull(adverts)) {
            banner.setPages(adverts, this,0);
            // Only more than one page turns automatically, with 5000 passed as the interval; a
            // single page is stopped so a recycled banner does not keep turning.
            if(adverts.size() > 1){
                banner.startTurning(5000);
                banner.setManualPageable(true);
            }else{
                banner.stopTurning();
            }
        } else {
            // Null pages clear whatever a previous bind showed.
            banner.setPages(null, this,0);
        }
    }

    @Override
    public void onBannerClick(LinkImageProvider linkImageProvider, int position) {
        if(linkImageProvider != null){
            String linkUrl = linkImageProvider.getLinkUrl();
            if(StringUtils2.StringNotNull(linkUrl)){
                // Links starting with pages or /pages are not opened here; they show a dialog
                // whose button only closes it.
                if(!(linkImageProvider.getLinkUrl().startsWith("/pages") || linkImageProvider.getLinkUrl().startsWith("pages"))) {
                    getIcmsView().startClass(linkUrl, null);
                    if(linkImageProvider instanceof CmsAdvert){
                        // Only CmsAdvert providers carry an id, so other providers are opened
                        // without tracking.
                        CmsTrackUtils.trackClickByUrl(linkUrl, String.valueOf(((CmsAdvert)linkImageProvider).getId()));
                    }
                }else{
                    icmsView.showCommonDialog("", "请前往示例购物小程序查看更多内容", "", "我知道了", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            icmsView.closeCommonDialog();
                        }
                    });
                }
            }
        }
    }

    /**
     * Also overwrites height from the model; when the model matches none of the types, height
     * keeps its previous value. A BannerBean prefers advert over advertList when advert is
     * non-empty.
     */
    private ArrayList<CmsAdvert> getAdverts(CMSBaseMode baseMode) {
        BannerBean data = null;
        ArrayList<CmsAdvert> adverts = null;
        if (baseMode instanceof CMSBannerBean) {
            data = ((CMSBannerBean) baseMode).getData();
        }
        if (baseMode instanceof BannerBean) {
            data = (BannerBean) baseMode;
        }

        if (data != null) {
            height = data.getHeight();
            adverts = StringUtils2.ListNotNull(data.getAdvert()) ? data
                    .getAdvert() : data.getAdvertList();
        }else if(baseMode instanceof YunMarketChildBanner){
            YunMarketChildBanner banner = (YunMarketChildBanner) baseMode;
            height = banner.getBannerHeight();
            adverts = banner.getAdvert();
        }

        return adverts;
    }

}
