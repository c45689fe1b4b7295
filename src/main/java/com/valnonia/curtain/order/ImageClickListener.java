/*
 * Callback that reports a request to view an order item's images.
 */
package com.valnonia.curtain.order;

import com.valnonia.curtain.bean.CurtainSoItemVO;

public interface ImageClickListener {
    void onViewImageClick(CurtainSoItemVO soItemVO, int position, int type);//查看图片详情，1,其他，2,窗帘样式，3头部样式
}
