/*
 * Groups the callback types a HighLight guide fires: a tap on the layer, removal, show (with the
 * new layer), layout of the anchor, and a step to another target (with its view and tip).
 */
package com.valnonia.component.widgets.highlight.interfaces;

import android.view.View;

import com.valnonia.component.widgets.highlight.view.HightLightView;

/**
 * Callbacks of a HighLight guide.
 */
public interface HighLightInterface {

    /** A tap on the guide layer. */
    interface OnClickCallback {
        void onClick();
    }

    interface OnRemoveCallback {
        /**
         * Fires after the layer is detached and HighLight has dropped it.
         */
        void onRemove();
    }

    interface OnShowCallback {
        /**
         * Receives the layer right after it is added to the anchor.
         */
        void onShow(HightLightView hightLightView);
    }

    /** The anchor has been laid out, so targets can be measured and added. */
    interface OnLayoutCallback {
        void onLayouted();
    }

    /** The guide moved on to the next target (next mode). */
    interface OnNextCallback {
        void onNext(HightLightView hightLightView, View targetView, View tipView);
    }
}
