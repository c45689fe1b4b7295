/*
 * Shows one block of up to six ads: the first ad's text goes on a button and the next five ads go
 * into image slots. The whole block stays hidden until refreshUi gets a non-empty ad list. Each
 * clickable view is tagged with its AdItemBean so the one shared itemClickListener can read the ad
 * back on a tap. A tap opens the ad's link, and sends tracking events only when the bound data
 * carried a field id.
 */
package com.valnonia.cms.holder.home;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.AdBeans;
import com.valnonia.core.moduleBean.cms.home.AdItemBean;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.cms.link.CmsTrackUtils;

import java.util.ArrayList;

/**
 * @describe: 超级超市
 */
public class BigStoreViewHolder extends CMSBaseViewHolder {
    /**
     * Hidden in afterView and again at the start of every refreshUi, and made visible only after
     * at least one ad has been bound.
     */
    private LinearLayout rootLayout;
    private ArrayList<AdItemBean> adItems;
    private String fieldId;

    public BigStoreViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.lyt_main_big_store);
    }

    @Override
    protected void afterView(View itemView) {

        rootLayout = (LinearLayout) itemView.findViewById(AppResources.id.big_store_root);
        rootLayout.setVisibility(View.GONE);
    }


    /**
     * Only an AdBeans model yields a list; any other model type returns null, and refreshUi then
     * leaves the block hidden.
     */
    public ArrayList<AdItemBean> getAdItemBeanList(CMSBaseMode data){
        if(data instanceof AdBeans) {
            return ((AdBeans)data).getAds();
        }
        return null;
    }

    @Override
    protected void refreshUi(CMSBaseMode data, int position) {

        // Hiding first means a rebind whose data has no ads or an empty list does not leave this
        // recycled holder showing the previous ads.
        rootLayout.setVisibility(View.GONE);
        adItems = getAdItemBeanList(data);
        if(adItems == null){
            return;
        }
        // Read by itemClickListener, where a null value skips the tracking calls.
        fieldId = data.getFieldId();
        int adSize = adItems.size();
        if (adSize > 0) {
            // The cap matches the six entries of container, so nine ads show the first ad plus the
            // next five, and ads 7 to 9 are not shown.
            if (adSize > 6) {
                adSize = 6;
            }

            final AdItemBean firstAdItem = adItems.get(0);
            // Slot 0 is the text button for the first ad; slots 1 to 5 hold the ads at the same
            // list index.
            int[] container = new int[]{AppResources.id.btn_show_big_main, AppResources.id.big_store_item_1,
                    AppResources.id.big_store_item_2, AppResources.id.big_store_item_3, AppResources.id.big_store_item_4,
                    AppResources.id.big_store_item_5};
            TextView textView = (TextView) rootLayout.findViewById(container[0]);
            // The click listener reads the ad from this tag, so the tag must be set before any
            // tap.
            textView.setTag(firstAdItem);
            textView.setText(firstAdItem.getContent());

            // Only an ad with a non-empty link gets the listener; otherwise clicks are removed so
            // a recycled view cannot open an older ad.
            if (!TextUtils.isEmpty(firstAdItem.getLinkUrl())) {
                textView.setClickable(true);
                textView.setOnClickListener(itemClickListener);
            } else {
                textView.setOnClickListener(null);
                textView.setClickable(false);
            }

            for (int i=1; i < adSize; i++) {
                final AdItemBean adItem = adItems.get(i);
                // The stored position counts from the first image slot, so the ad at list index 1
                // gets 0 and the ad at index 5 gets 4.
                adItem.setPosition(i - 1);

                View itemView = rootLayout.findViewById(container[i]);
                itemView.setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(AppResources.id.txt_type)).setText(adItem.getTitle());
                ((TextView) itemView.findViewById(AppResources.id.txt_desc)).setText(adItem.getTitle());

                ImageView imageView = (ImageView) itemView.findViewById(AppResources.id.img_view);
                if (!TextUtils.isEmpty(adItem.getLinkUrl())) {
                    // The tag is cleared in the else branch so a slot without a link carries no ad
                    // from an earlier bind.
                    imageView.setTag(adItem);
                    imageView.setClickable(true);
                    imageView.setOnClickListener(itemClickListener);
                } else {
                    imageView.setTag(null);
                    imageView.setOnClickListener(null);
                    imageView.setClickable(false);
                }
                ImageLoader.displayImage(StringUtils2.getImgURL(adItem.getImageUrl()), imageView);
            }

            // hide the slots that have no ad
            for (int i =adSize; i < container.length; i++) {
                // With 3 ads, adSize is 3 and slots 3 to 5 are hidden here.
                View itemView = rootLayout.findViewById(container[i]);
                itemView.setVisibility(View.GONE);
            }

            rootLayout.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only views with a non-empty link have this listener, and refreshUi tags each of them
            // with its ad.
            AdItemBean adItem = (AdItemBean) v.getTag();
            icmsView.startClass(adItem.getLinkUrl(), null);
            int adPosition = adItem.getPosition();
            int adPositionId = adItem.getAdPositionId();
            // The link is opened whether or not a field id is set; only the tracking depends on
            // it.
            if (fieldId != null) {
                ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_BIG_ZONG, String.valueOf(ValnoNiaTrackerFiledID.MAIN_BIG_ZONG), 0);
                CmsTrackUtils.trackClickByUrl(adItem.getLinkUrl(), String.valueOf(adPositionId));
            }

        }
    };
}
