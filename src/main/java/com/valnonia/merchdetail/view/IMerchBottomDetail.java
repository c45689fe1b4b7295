package com.valnonia.merchdetail.view;

import com.valnonia.core.mvp.ActivityNavigator;
import com.valnonia.merchdetail.bean.MerchDiscriptionAndDisclaimer;
import com.valnonia.merchdetail.bean.MerchServer;

import java.util.ArrayList;

/**
 * View for the lower detail pane of a product page; it gets the web description text and the
 * property list to show.
 */
public interface IMerchBottomDetail extends ActivityNavigator {
    void updataWebDetail(MerchDiscriptionAndDisclaimer merchDescriptionDisclaimer);

    void updataMerchProperty(ArrayList<MerchServer> merchServers);
}
