/*
 * Plain holder for an int imgId, a text label and a click listener, all public fields set by the
 * constructor.
 */
package com.valnonia.core.bean;

import android.view.View;

public class ValnoNiaTitleButton
{
    public int imgId;

    public String text;

    public View.OnClickListener onClickListener;

    public ValnoNiaTitleButton(int imgId, String text, View.OnClickListener onClickListener)
    {
        this.imgId = imgId;
        this.text = text;
        this.onClickListener = onClickListener;
    }
}
