/*
 * View contract for the lower detail area of the merchandise page, which receives description and
 * disclaimer content and a list of merchandise property entries.
 */
package com.valnonia.merchdetail.view;

import com.valnonia.core.ui.BaseActivity;
import com.valnonia.merchdetail.bean.MerchDiscriptionAndDisclaimer;
import com.valnonia.core.moduleBean.merchDetail.MerchServer;

import java.util.ArrayList;

public interface IMerchBottomDetail extends BaseActivity {
    void updataWebDetail(MerchDiscriptionAndDisclaimer merchDescriptionDisclaimer);

    void updataMerchProperty(ArrayList<MerchServer> merchServers);
}
