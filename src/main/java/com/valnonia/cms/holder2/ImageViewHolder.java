/*
 * Shows the first advert of a BannerBean as a single image that opens the advert link when tapped.
 */
package com.valnonia.cms.holder2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.BannerBean;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class ImageViewHolder extends CMSBaseViewHolder{
    private ImageView image;
    /**
     * Starts empty and keeps its last bound value, as does linkUrl.
     */
    private String imageUrl = "";
    private String linkUrl;

    public ImageViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.image_viewholder);
    }

    @Override
    protected void afterView(View convertView) {
        image = (ImageView) convertView.findViewById(AppResources.id.iv_titleImgViewHolder);
    }

    @Override
    protected void refreshUi(CMSBaseMode cmsBaseMode, int position) {
        ArrayList<CmsAdvert> cmsAdverts = getAdvertList(cmsBaseMode);
        // With an empty list, or a null first advert, the previous image and link are shown again.
        if(StringUtils2.ListNotNull(cmsAdverts)){
            CmsAdvert cmsAdvert = cmsAdverts.get(0);
            if(null != cmsAdvert){
                imageUrl = cmsAdvert.getImageUrl();
                linkUrl = cmsAdvert.getLinkUrl();
            }
        }
        // Loads even when the URL is empty, passing the plain background drawable as placeholder.
        ImageLoader.displayImage(imageUrl, image, AppResources.Drawable2.chunbaisebeijing);
        // A new listener is set on each bind; it reads linkUrl at click time, and any exception
        // from navigation is caught and printed.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils2.StringNotNull(linkUrl)){
                    try {
                        icmsView.startClass(linkUrl,null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }
    /**
     * 获取CMS业务bean
     */
    public ArrayList<CmsAdvert> getAdvertList(CMSBaseMode cmsBaseMode){
        // Null for null input or any type other than BannerBean; refreshUi checks the list before
        // use.
        ArrayList<CmsAdvert> adList = null;
        if(cmsBaseMode != null && cmsBaseMode instanceof BannerBean){
            BannerBean bannerBean = (BannerBean) cmsBaseMode;
            adList = bannerBean.getAdvert();
        }
        return adList;
    }
}
