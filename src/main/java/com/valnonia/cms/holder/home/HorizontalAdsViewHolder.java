/*
 * Shows a row of three advert images (left, middle, right) taken from a BannerBean and opens an
 * advert's link when its image is tapped. afterView finds the views once and makes this holder
 * their click listener. Each refreshUi stores the advert list in adList, sizes the panel from the
 * screen width and loads one image per slot. onClick maps the tapped view to a slot index, and
 * openAd reads that slot from the same adList. openAd then records the click with three trackers
 * and navigates through icmsView.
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
 * 横幅广告位viewHolder
 */
public class HorizontalAdsViewHolder extends CMSBaseViewHolder implements View.OnClickListener {
    private LinearLayout adContainer;//整个广告面板布局
    private ImageView leftView, midView, rightView;//广告view
    /**
     * Replaced on every bind; onClick reads it later, so a tap acts on the adverts of the most
     * recent bind.
     */
    private ArrayList<CmsAdvert> adList;//广告集合
    private float imageHeight;

    public HorizontalAdsViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.home_ads_horizontal);
    }

    @Override
    protected void afterView(View parentView) {
        adContainer = (LinearLayout) parentView.findViewById(AppResources.id.ll_hor_ads);
        leftView = (ImageView) parentView.findViewById(AppResources.id.mhor_left);
        midView = (ImageView) parentView.findViewById(AppResources.id.mhor_mid);
        rightView = (ImageView) parentView.findViewById(AppResources.id.mhor_right);
        // All three images share this holder as listener; onClick tells them apart by view id.
        leftView.setOnClickListener(this);
        midView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    @Override
    protected void refreshUi(CMSBaseMode dataMode,int itemPosition) {
        adList = extractAdverts(dataMode);
        // When no adverts come back, the container size and images keep whatever an earlier bind
        // set.
        if (adList != null && adList.size() > 0) {
            // Height is 44% of the screen width, truncated to int: a 1080 px wide screen gives
            // 475.2, so 475 px.
            imageHeight = (float) (ClientInfo.getScreenWidth() * 0.44);
            adContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) imageHeight));
            // Slots 0, 1 and 2 map to left, middle and right; a list with fewer than three entries
            // leaves the missing slots invisible.
            loadAdImage(0, leftView);
            loadAdImage(1, midView);
            loadAdImage(2, rightView);
        }
    }

    /**
     * 获取广告集合
     */
    private ArrayList<CmsAdvert> extractAdverts(CMSBaseMode dataMode) {
        BannerBean beans = dataMode instanceof BannerBean ? (BannerBean) dataMode : null;
        // Uses getAdvert when ListNotNull accepts it, otherwise falls back to getAdvertList; any
        // model that is not a BannerBean yields null.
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
                ImageLoader.displayImage(StringUtils2.getImgURL(cmsAdvert.getImageUrl()), imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An index past the end of the list throws in get; the slot becomes INVISIBLE, which
            // unlike GONE keeps its space in the row.
            imageView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.id.mhor_left) {
            openAd(0);
        } else if (v.getId() == AppResources.id.mhor_mid) {
            openAd(1);
        } else if (v.getId() == AppResources.id.mhor_right) {
            openAd(2);
        }
    }

    /**
     * 外链
     */
    private void openAd(int index) {
        if (adList != null) {
            CmsAdvert cmsAdvert = null;
            // A missing index is caught here and leaves cmsAdvert null, so the tap is ignored.
            try {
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
                // Click tracking and the analytics event are sent before navigation; the event
                // label is the link prefixed with fb1_.
                CmsTrackUtils.trackClickByUrl(link,str_id);
                AnalyticsHelper.onEventKeyClick("clickOnNewIndex", icmsView.getContext(), "floorBanner1", "fb1_" + link);
                icmsView.startClass(link, null);
                // The position sent is 1-based (index + 1), and the field ID names the slot that
                // was tapped.
                if(index ==0){
                    ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_THREE_IMG,
                            String.valueOf(ValnoNiaTrackerFiledID.MAIN_THREE_LEFT),
                            index+1,
                            String.valueOf(DataType.TRACK_AD),
                            str_id
                    );
                }else if(index ==1){
                    ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_THREE_IMG,
                            String.valueOf(ValnoNiaTrackerFiledID.MAIN_THREE_CENTER),
                            index+1,
                            String.valueOf(DataType.TRACK_AD),
                            str_id);
                }else if(index ==2){
                    ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_THREE_IMG,
                            String.valueOf(ValnoNiaTrackerFiledID.MAIN_THREE_RIGHT),
                            index+1,
                            String.valueOf(DataType.TRACK_AD),
                            str_id);
                }
            }
        }
    }
}
