package com.valnonia.rate.listener;

import com.valnonia.core.bean.goodsEvaluate.ReceiveEvaluateDec;

/**
 * Callbacks for user actions on one received review. Each receives the review it concerns, and the
 * picture-view callback also gets a description string.
 */
public interface EvaluateActionListener {
    /**查看评论详情**/
    void onDetailClick(ReceiveEvaluateDec evaluateDec);
    /**评论图片查看**/
    void onEvaluatePicView(ReceiveEvaluateDec evaluateDec,String desc);
    /**回复评论**/
    void onEditReply(ReceiveEvaluateDec evaluateDec);
    /**置顶操作**/
    void onTopClick(ReceiveEvaluateDec evaluateDec);
    /**从app屏蔽**/
    void onItemHide(ReceiveEvaluateDec evaluateDec);
}
