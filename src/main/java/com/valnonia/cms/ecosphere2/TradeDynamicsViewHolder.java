/*
 * Runs a rotating text carousel of trade-dynamics strings for a CMSEcosphereTradeDynamics item.
 * refreshUi always clears the carousel first. Only when getDynamicsData returns a list that
 * StringUtils2.ListNotNull accepts does it hand over the list and start the carousel; otherwise
 * the carousel stays cleared.
 */
package com.valnonia.cms.ecosphere2;

import android.view.View;
import android.view.ViewGroup;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CMSEcosphereTradeDynamics;
import com.valnonia.cms.ecosphere.CarouselTextView;
import com.valnonia.core.bean.ecosphere.EcosphereTradeDynamicsData;
import com.valnonia.core.utils.StringUtils2;

import java.util.List;

/**
 * 交易动态（生态圈 文字轮播ViewHolder）
 */
public class TradeDynamicsViewHolder extends CMSBaseViewHolder {

    private CarouselTextView carouselView;

    public TradeDynamicsViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.holder_eco_text_switch);
    }

    @Override
    protected void afterView(View itemView) {
        carouselView = itemView.findViewById(AppResources.id.tv_carousel);
    }

    @Override
    protected void refreshUi(CMSBaseMode baseMode, int position) {
        carouselView.clearData();
        List<String> dataList = getDynamicsData(baseMode);
        if (StringUtils2.ListNotNull(dataList)) {
            carouselView.setDataList(dataList);
            carouselView.start();
        }
    }

    /**
     * Yields null for other mode types or null data; otherwise it passes on the list exactly as
     * getTransactionDymic returns it.
     */
    public List<String> getDynamicsData(CMSBaseMode baseMode) {
        List<String> dataList = null;
        if (baseMode instanceof CMSEcosphereTradeDynamics) {
            EcosphereTradeDynamicsData tradeDynamicsData = ((CMSEcosphereTradeDynamics) baseMode).getData();
            if (tradeDynamicsData != null) {
                dataList = tradeDynamicsData.getTransactionDymic();
            }
        }
        return dataList;
    }

}
