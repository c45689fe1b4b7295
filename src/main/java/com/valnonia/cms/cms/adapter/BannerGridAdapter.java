/*
 * Grid adapter for CMS navigation tiles. When a BannerBean is given, the item count and items come
 * from its add-button list while isMore is set and that list is non-empty, and from its
 * less-button list otherwise. Without a BannerBean, the entities passed in are used. Tiles with
 * show type 1 or 2 draw built-in more or close icons, and a tap on any positive show type flips
 * isMore and redraws, which swaps the list. Other tiles show their image and, when tapped, open
 * their link and record click tracking.
 */
package com.valnonia.cms.cms.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.ICMSView;
import com.valnonia.cms.bean.BannerBean;
import com.valnonia.component.baseui.CommonListAdapter;
import com.valnonia.component.baseui.ViewHolder2;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.cms.link.CmsTrackUtils;

import java.util.List;

public class BannerGridAdapter extends CommonListAdapter<CmsAdvert> {
    private BannerBean bannerBean;
    private ICMSView host;
    /**
     * Position of this grid's module, set in the constructor; click tracking reports this value,
     * not the tapped tile's index.
     */
    private int position;
    /**
     * Only checked for non-null, to turn on tracker reporting in itemClick.
     */
    private String fieldId;
     public  BannerGridAdapter(ICMSView host, List<CmsAdvert> entities, int position, BannerBean bannerBean) {
        super(host.getContext(), entities, AppResources.layout.nv_view_home_model_grid_item);
         this.host = host;
         this. position=position;
         this.bannerBean=bannerBean;
    }

    @Override
    public void convert(ViewHolder2 holder, final CmsAdvert advert) {
        TextView name = holder.getView(AppResources.id.logo_text);
        name.setVisibility(View.GONE);
        ImageView img=holder.getView(AppResources.id.logo_iv);

        // Show type 1 draws the local more icon and 2 the close icon, both fit-centred; any other
        // value loads the advert's remote image, centre-cropped.
        if(advert.getShowType()==1){
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.setImageResource(AppResources.Drawable2.icon_home_more);
        }else if(advert.getShowType()==2){
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.setImageResource(AppResources.Drawable2.icon_home_close);
        }else {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.displayImage(advert.getImageUrl(), img);
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any positive show type counts as the expand or collapse toggle, and then no link
                // is opened.
                if(advert.getShowType()>0){
                    bannerBean.setMore(!bannerBean.isMore());
                    notifyDataSetChanged();
                }else {
                    // The adapter's module position field is passed here, because convert has no
                    // item index.
                    itemClick(advert, position);
                }

            }
        });
    }

    @Override
    public int getCount() {
         if(bannerBean!=null){
             // The same list choice is made in getItem so that indices match this count.
             return (bannerBean.isMore()&&StringUtils2.ListNotNull(bannerBean.getAddButons()))?bannerBean.getAddButons().size():bannerBean.getLessButons().size();
         }
        return super.getCount();
    }

     public void setmFieldId(String fieldId) {
         this.fieldId = fieldId;
     }

     @Override
    public CmsAdvert getItem(int position) {
        if(bannerBean!=null){
             return (bannerBean.isMore()&&StringUtils2.ListNotNull(bannerBean.getAddButons()))?bannerBean.getAddButons().get(position):bannerBean.getLessButons().get(position);
         }
        return super.getItem(position);
    }
    /**
     * 主页-》导航
     */
    public void itemClick(CmsAdvert advert, int position){
        if(advert!=null){
             String linkUrl=advert.getLinkUrl();
            long infoId=advert.getId();
            if(linkUrl!=null){

                // Analytics, link tracking and navigation all run only when the link URL is
                // non-null.
                AnalyticsHelper.onEventKeyClick("clickOnNewIndex", host.getContext(), "entrance", "e_" + linkUrl);
                CmsTrackUtils.trackClickByUrl(linkUrl,""+infoId);
                host.startClass(linkUrl,null);

                if(fieldId!=null){
                    //position,类型下面的第几个位置。第一个位置是1
                    ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_EIGHT, ""+ValnoNiaTrackerFiledID.MAIN_CHEAP+(position+1),position+1, ""+ DataType.TRACK_URL,linkUrl);
                }

            }
        }
    }

}
