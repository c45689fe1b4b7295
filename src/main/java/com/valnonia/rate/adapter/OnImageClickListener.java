/*
 * Callback that receives a clicked item and the index of its image slot.
 */
package com.valnonia.rate.adapter;

public interface OnImageClickListener<T> {
    public void onImageClick(T info, int position);
}
