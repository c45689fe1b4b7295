/*
 * Keeps the star bar at one star or more and switches the form to match the score. High scores go
 * to the activity's label views; low scores go to the problem box with a matching title.
 */
package com.valnonia.ui.goodsEvaluate;

import android.view.View;
import android.widget.RatingBar;

/**
 * Five and four stars show their labels; three stars or less hide them and ask for a comment.
 * Titles: index 0 of the detail's titles is five stars, 1 four stars, and so on down.
 */
class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    private GoodsEvaluateActivity activity;

    RatingChangeListener(GoodsEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Setting 1 fires this listener again with rating 1, which then takes the low-score
        // branch.
        if (rating < 1) {
            ratingBar.setRating(1);
            return;
        }
        int star = (int) rating;
        if (star >= 5) {
            activity.showLabels5();
        } else if (star == 4) {
            activity.showLabels4();
        } else {
            activity.contentLayout.setVisibility(View.GONE);
            activity.problemText.setVisibility(View.VISIBLE);
            activity.problemContent.setHint("请描述您遇到的问题");
            // E.g. 3.5 stars truncates to 3, giving index 2. The size check skips the title when
            // the list is shorter.
            int index = 5 - star;
            if (activity.evaluateDetail.getTitle() != null && activity.evaluateDetail.getTitle().size() > index) {
                activity.evaluateShow.setText(activity.evaluateDetail.getTitle().get(index).getTitle());
            }
        }
    }
}
