/*
 * Narrows ReceiveEvaluateAdapter for the merchant's tabs with one switch that hides the reply
 * button.
 */
package com.valnonia.rate.adapter;

import android.content.Context;

import com.valnonia.core.bean.goodsEvaluate.ReceiveEvaluateDec;
import com.valnonia.rate.listener.EvaluateActionListener;

/**
 * Received evaluations in the merchant's tabs; in the replied tab (replyOnly) no row offers the
 * reply action.
 */
public class EvaluateListAdapter extends ReceiveEvaluateAdapter {

    private boolean replyOnly;

    public EvaluateListAdapter(Context context, EvaluateActionListener listener, int evaluateType, boolean clickable, boolean replyOnly) {
        // The last argument is always true here, so every row in these tabs shows the pin button.
        super(context, listener, evaluateType, clickable, true);
        this.replyOnly = replyOnly;
    }

    @Override
    protected boolean canReply(ReceiveEvaluateDec model) {
        // When replyOnly is false, the base rule still applies.
        return !replyOnly && super.canReply(model);
    }
}
