/*
 * Callbacks a received-evaluation row sends to its host: reply, open detail, pin, hide and view
 * picture. Only onTopClick and onEvaluatePicView get no row position.
 */
package com.valnonia.ui.goodsEvaluate;

import com.valnonia.core.bean.goodsEvaluate.ReceiveEvaluateDec;

/**
 * Actions on a row of received evaluations; position is the row in the list.
 */
public interface EvaluateActionListener {
    void onEditReply(ReceiveEvaluateDec entity, int position);

    void onDetailClick(ReceiveEvaluateDec entity, int position);

    void onTopClick(ReceiveEvaluateDec entity);

    void onItemHide(ReceiveEvaluateDec entity, int position);

    void onEvaluatePicView(ReceiveEvaluateDec entity, String head);
}
