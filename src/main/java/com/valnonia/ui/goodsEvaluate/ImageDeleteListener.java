/*
 * Each instance is bound to one picture row at creation, and each click undoes that one upload in
 * the activity's shared strip and url list.
 */
package com.valnonia.ui.goodsEvaluate;

import android.view.View;

/**
 * Removes one uploaded picture: its row from the picture strip and its url from the list that is
 * submitted, and brings the add button back.
 */
class ImageDeleteListener implements View.OnClickListener {

    private GoodsEvaluateActivity activity;
    private View row;
    private String url;

    ImageDeleteListener(GoodsEvaluateActivity activity, View row, String url) {
        this.activity = activity;
        this.row = row;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        activity.uploadImageLayout.removeView(row);
        activity.imageUrls.remove(url);
        // Shown unconditionally, because removing any picture lets the user add again.
        activity.addGoodsImage.setVisibility(View.VISIBLE);
    }
}
