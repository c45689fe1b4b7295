/*
 * Activity-level view contract for the lower detail area. It receives the
 * description-and-disclaimer data and a list of MerchServer property entries.
 */
package com.valnonia.merchdetail.merchdetail.view;

import com.valnonia.core.moduleBean.merchDetail.MerchDiscriptionAndDisclaimer;
import com.valnonia.core.moduleBean.merchDetail.MerchServer;
import com.valnonia.core.ui.BaseActivity;

import java.util.ArrayList;

public interface IMerchBottomDetail extends BaseActivity {
    void updataWebDetail(MerchDiscriptionAndDisclaimer webDetail);
    void updataMerchProperty(ArrayList<MerchServer> servers);
}
