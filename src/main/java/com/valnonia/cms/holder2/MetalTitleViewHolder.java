/*
 * Binds a section title row with a left marker, a title text and a tappable "more" area on the
 * right. refreshUi fills the title, link and right-hand label through getTitleAndUrl, which also
 * shows or hides the left marker by bean type, then sets the texts and a click listener that opens
 * the link when it is not empty.
 */
package com.valnonia.cms.holder2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CMSEcosphereTitle;
import com.valnonia.cms.bean.TitleBean;
import com.valnonia.core.bean.NewTitle;
import com.valnonia.core.bean.ecosphere.EcosphereDataTitle;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class MetalTitleViewHolder extends CMSBaseViewHolder {
    private View leftView;
    private TextView nameText;
    private String title = "";
    private LinearLayout moreLayout;
    /**
     * Default right-hand label; only the TitleBean branch changes or restores it, so an ecosphere
     * title shows whatever an earlier bind left.
     */
    private String moreText = "更多";
    private String linkUrl = "";
    private TextView rightText;

    public MetalTitleViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.metal_title);
    }

    @Override
    protected void afterView(View convertView) {
        leftView = convertView.findViewById(AppResources.id.view_left);
        nameText = (TextView) convertView.findViewById(AppResources.id.tv_name);
        moreLayout = (LinearLayout) convertView.findViewById(AppResources.id.ll_more);
        rightText = (TextView)convertView.findViewById(AppResources.id.tv_right_text);
        leftView.setVisibility(View.GONE);
    }

    @Override
    protected void refreshUi(CMSBaseMode cmsBaseMode, int position) {
        getTitleAndUrl(cmsBaseMode);
        nameText.setText(title);
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils2.StringNotNull(linkUrl)){
                    // linkUrl is read when tapped, so it reflects the latest bind.
                    getIcmsView().startClass(linkUrl, null);
                }

            }
        });
        rightText.setText(moreText);
    }

    public void getTitleAndUrl(CMSBaseMode cmsBaseMode) {
        // Takes text and link from the first advert in the ecosphere data; the left marker is
        // shown even when that advert list is empty, and bean types other than these two change
        // nothing.
        if(cmsBaseMode instanceof CMSEcosphereTitle){
            CMSEcosphereTitle cmsEcosphereTitle = (CMSEcosphereTitle) cmsBaseMode;
            if(null != cmsEcosphereTitle){
                EcosphereDataTitle data = cmsEcosphereTitle.getData();
                if(StringUtils2.ListNotNull(data.getAdvertList())){
                    CmsAdvert cmsAdvert = data.getAdvertList().get(0);
                    title = cmsAdvert.getText();
                    linkUrl = cmsAdvert.getLinkUrl();
                }
            }

            leftView.setVisibility(View.VISIBLE);
        }else if(cmsBaseMode instanceof TitleBean){
            TitleBean titleBean = (TitleBean) cmsBaseMode;
            if(null != titleBean && StringUtils2.ListNotNull(titleBean.getTitle())){
                ArrayList<NewTitle> titleList = titleBean.getTitle();
                NewTitle newTitle = titleList.get(0);
                title = newTitle.getText();
                // A second title entry supplies the right-hand label and link; with one entry they
                // return to the default label and an empty link, which makes a tap do nothing.
                if(titleList.size() > 1){
                    NewTitle moreTitle = titleList.get(1);
                    moreText = moreTitle.getText();
                    linkUrl = moreTitle.getLinkUrl();
                }else{
                    moreText = "更多";
                    linkUrl = "";
                }
            }
            leftView.setVisibility(View.GONE);
        }
    }
}
