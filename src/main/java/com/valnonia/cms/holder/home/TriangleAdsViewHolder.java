/*
 * Shows three advert images from a BannerBean, one on the left plus a top and a bottom image, and
 * opens an advert's link when its image is tapped. afterView finds the views once and makes this
 * holder their click listener. refreshUi stores the advert list in adList, sizes the panel from
 * the screen width and loads one image per slot. onClick maps the tapped view to a slot, and
 * openAd reads that slot from adList. openAd then records the click and navigates through
 * icmsView.
 */
package com.valnonia.cms.holder.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.BannerBean;
import com.valnonia.cms.link.CmsTrackUtils;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * 三角形广告位viewHolder
 */
public class TriangleAdsViewHolder extends CMSBaseViewHolder implements View.OnClickListener {
    private LinearLayout adContainer;//整个广告面板布局
    private ImageView leftView, topView, bottomView;//广告view
    /**
     * Replaced on every bind; taps read whatever list the latest bind stored.
     */
    private ArrayList<CmsAdvert> adList;//广告集合
    private float imageHeight;

    public TriangleAdsViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.home_ads_sanjiao);
    }

    @Override
    protected void afterView(View parentView) {
        adContainer = (LinearLayout) parentView.findViewById(AppResources.id.ll_lehor_ads);
        leftView = (ImageView) parentView.findViewById(AppResources.id.msan_left);
        topView = (ImageView) parentView.findViewById(AppResources.id.msan_top);
        bottomView = (ImageView) parentView.findViewById(AppResources.id.msan_bottom);
        // All three images share this holder as listener; onClick tells them apart by view id.
        leftView.setOnClickListener(this);
        topView.setOnClickListener(this);
        bottomView.setOnClickListener(this);
    }

    @Override
    protected void refreshUi(CMSBaseMode dataMode,int itemPosition) {
        adList = extractAdverts(dataMode);
        // The panel is refreshed only when ListNotNull accepts the list; otherwise the size and
        // images from an earlier bind stay.
        if (StringUtils2.ListNotNull(adList)) {
            // Height is 49% of the screen width plus 14, truncated: a 1080 px wide screen gives
            // 529.2 + 14 = 543.2, so 543 px.
            imageHeight = (float) (ClientInfo.getScreenWidth() * 0.49 + 14.0);
            adContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) imageHeight));
            // Index 0 goes to the left view, 1 to the top view and 2 to the bottom view.
            loadAdImage(0, leftView);
            loadAdImage(1, topView);
            loadAdImage(2, bottomView);
        }
    }

    /**
     * 获取广告集合
     */
    private ArrayList<CmsAdvert> extractAdverts(CMSBaseMode dataMode) {
        BannerBean beans = dataMode instanceof BannerBean ? (BannerBean) dataMode : null;
        // Uses getAdvert when ListNotNull accepts it, otherwise getAdvertList; any model that is
        // not a BannerBean yields null.
        return beans != null ? StringUtils2.ListNotNull(beans.getAdvert()) ? beans.getAdvert() : beans.getAdvertList() : null;
    }

    /**
     * 加载广告图片
     */
    private void loadAdImage(int index, ImageView imageView) {
        // Set back to visible first, because a recycled holder may have hidden this view on an
        // earlier bind.
        imageView.setVisibility(View.VISIBLE);
        try {
            CmsAdvert cmsAdvert = adList.get(index);
            if (cmsAdvert != null) {
                // Unlike the horizontal panel, the image url is passed without getImgURL, and
                // ads_horizontal is passed to the loader as an extra drawable argument.
                ImageLoader.displayImage(cmsAdvert.getImageUrl(), imageView, AppResources.Drawable2.ads_horizontal);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An index past the end throws in get; INVISIBLE keeps the slot's space in the layout.
            imageView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.id.msan_left) {
            openAd(0);
        } else if (v.getId() == AppResources.id.msan_top) {
            openAd(1);
        } else if (v.getId() == AppResources.id.msan_bottom) {
            openAd(2);
        }
    }

    /**
     * 外链
     */
    private void openAd(int index) {
        if (adList != null) {
            CmsAdvert cmsAdvert = null;
            try {
                // A missing index is caught here and leaves cmsAdvert null, so the tap is ignored.
                cmsAdvert = adList.get(index);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (cmsAdvert == null) {
                return;
            }
            String link = cmsAdvert.getLinkUrl();
            long ad_id = cmsAdvert.getId();
            String str_id = String.valueOf(ad_id);
            // With no link, nothing is tracked or opened.
            if (link != null) {
                CmsTrackUtils.trackClickByUrl(link, str_id);
                // floorBanner2 and the fb2_ prefix keep this panel's clicks apart from the
                // horizontal panel's floorBanner1 events.
                AnalyticsHelper.onEventKeyClick("clickOnNewIndex", icmsView.getContext(), "floorBanner2", "fb2_" + link);
                icmsView.startClass(link, null);
                // The position sent is 1-based (index + 1), and the field ID names the left, top
                // or bottom slot.
                if (index == 0) {
                    ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_TWO_IMG,
                            String.valueOf(ValnoNiaTrackerFiledID.MAIN_TWO_IMG_LEFT),
                            index + 1,
                            String.valueOf(DataType.TRACK_AD),
                            str_id
                    );
                } else if (index == 1) {
                    ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_TWO_IMG,
                            String.valueOf(ValnoNiaTrackerFiledID.MAIN_TWO_IMG_TOP),
                            index + 1,
                            String.valueOf(DataType.TRACK_AD),
                            str_id);
                } else if (index == 2) {
                    ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_TWO_IMG,
                            String.valueOf(ValnoNiaTrackerFiledID.MAIN_TWO_IMG_BUTTOM),
                            index + 1,
                            String.valueOf(DataType.TRACK_AD),
                            str_id);
                }
            }
        }
    }
}
