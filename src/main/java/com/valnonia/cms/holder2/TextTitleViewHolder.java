/*
 * Shows one title text, centred or left-aligned, that opens a link when tapped. refreshUi picks
 * the gravity from the bean key, then getTitlesAndUrl refills text and linkUrl from TitleBean or
 * CMSTitleData, and onClick reads linkUrl at tap time.
 */
package com.valnonia.cms.holder2;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CMSTitleData;
import com.valnonia.cms.bean.TitleBean;
import com.valnonia.core.utils.StringUtils2;

/**
 * @Function: CMS标题，文字标题显示
 */
public class TextTitleViewHolder extends CMSBaseViewHolder implements View.OnClickListener {
    private TextView centerText;
    /**
     * These persist between binds and are cleared at the start of each bind, so CMSTitleData
     * leaves linkUrl empty.
     */
    private String text = "";
    private String linkUrl = "";

    public TextTitleViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.title_recycler_view);
    }
    @Override
    protected void afterView(View convertView) {
        centerText = (TextView)convertView.findViewById(AppResources.id.mtv_center);
        // One listener serves the holder's whole lifetime, relying on each bind to refresh
        // linkUrl.
        centerText.setOnClickListener(this);
    }

    /**
     * 获取标题和跳转地址
     */
    public void getTitlesAndUrl(CMSBaseMode cmsBaseMode){
        text = "";
        linkUrl = "";
        if(cmsBaseMode instanceof TitleBean){
            TitleBean titleBean = (TitleBean) cmsBaseMode;
            if(null != titleBean && StringUtils2.ListNotNull(titleBean.getTitle())){
                // Only the first title entry is used; a missing text becomes an empty string,
                // while the link is copied as is and may be null, which onClick treats as no link.
                String str = titleBean.getTitle().get(0).getText();
                text = StringUtils2.StringNotNull(str) ? str : "";
                linkUrl = titleBean.getTitle().get(0).getLinkUrl();
            }
        }else if(cmsBaseMode instanceof CMSTitleData){
            CMSTitleData cmsTitleData = (CMSTitleData) cmsBaseMode;
            if(null != cmsTitleData){
                String str = cmsTitleData.getName();
                 text = StringUtils2.StringNotNull(str) ? str : "";
            }
        }
    }
    @Override
    protected void refreshUi(CMSBaseMode cmsBaseMode, int position) {
        // A null bean leaves gravity, text and link from the previous bind.
        if(null != cmsBaseMode){
            // Matched ignoring case, so a key of LOCALCMSTITLE also aligns left.
            if ("localCMSTitle".equalsIgnoreCase(cmsBaseMode.getKey())) {
                centerText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else {
                centerText.setGravity(Gravity.CENTER);
            }
            getTitlesAndUrl(cmsBaseMode);
            centerText.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty covers both null and empty, so either makes a tap do nothing.
        if (!TextUtils.isEmpty(linkUrl)) {
            icmsView.startClass(linkUrl, null);
        }
    }
}
