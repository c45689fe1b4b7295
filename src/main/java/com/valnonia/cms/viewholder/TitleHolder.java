/*
 * Renders a CmsAdvert as a title row, showing the image when an image URL is present and the text
 * otherwise. Tapping the row opens the stored link through startClass only when that link is
 * non-empty.
 */
package com.valnonia.cms.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.happy.CmsAdvert;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

/**
 * 标题布局
 */
public class TitleHolder extends CMSBaseViewHolder implements View.OnClickListener {

    private RelativeLayout titleLayout;
    private TextView titleText;
    private ImageView titleImage;

    /**
     * Set by refreshUi and read by onClick. A bind with data that is not a CmsAdvert leaves the
     * previous link in place.
     */
    private String linkUrl;

    public TitleHolder(ViewGroup parent) {
        super(parent, AppResources.layout.holder_title_hb);
    }

    @Override
    protected void afterView(View itemView) {
        titleLayout = itemView.findViewById(AppResources.id.rl_title);
        titleText = itemView.findViewById(AppResources.id.tv_title);
        titleImage = itemView.findViewById(AppResources.id.iv_title);

        titleLayout.setOnClickListener(this);
    }

    @Override
    protected void refreshUi(CMSBaseMode data, int position) {
        if (data instanceof CmsAdvert) {
            CmsAdvert mCmsAdVert = (CmsAdvert) data;
            String imageUrl = mCmsAdVert.getImageUrl();
            String text = mCmsAdVert.getText();
            linkUrl = mCmsAdVert.getLinkUrl();
            // The image takes precedence over the text, and exactly one of the two is visible
            // after a CmsAdvert bind.
            if (StringUtils2.StringNotNull(imageUrl)) {
                titleImage.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.GONE);
                ImageLoader.displayImage(imageUrl, titleImage);
            } else {
                titleImage.setVisibility(View.GONE);
                titleText.setVisibility(View.VISIBLE);
                // A null or empty text is replaced by "" so the recycled TextView is cleared.
                if (!StringUtils2.StringNotNull(text)) {
                    text = "";
                }
                titleText.setText(text);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A null or empty link makes the tap do nothing.
        if (StringUtils2.StringNotNull(linkUrl)) {
            getIcmsView().startClass(linkUrl, null);
        }
    }
}
