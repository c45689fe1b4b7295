/*
 * Adapts HighLight.OnPosCallback to getPosition. getPos forwards its four arguments unchanged, so
 * subclasses only implement getPosition.
 */
package com.valnonia.component.widgets.highlight.position;

import android.graphics.RectF;

import com.valnonia.component.widgets.highlight.HighLight;

/**
 * Places a target's tip: getPosition fills the margins of the tip from the target rectangle.
 */
public abstract class OnBaseCallback implements HighLight.OnPosCallback {

    /**
     * rightMargin and bottomMargin are the distances from the target's right and bottom edges to
     * the layer's edges. The results go into marginInfo.
     */
    public abstract void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo);

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        getPosition(rightMargin, bottomMargin, rectF, marginInfo);
    }
}
