/*
 * Acts as the default pull-to-refresh header: the container's height follows the finger through
 * onMove, and the pull past the content's natural height arms a refresh. releaseAction then either
 * keeps the header open while refreshing or animates it shut, and refreshComplete shows the done
 * text, closes the header and returns it to normal. setState keeps the arrow, spinner and text in
 * step with the state.
 */
package symelin;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The default refresh header: an arrow that turns when the pull is far enough, a spinner while
 * refreshing and a status text.
 */
public class HeaderView extends LinearLayout implements RefreshHeader {
    private static final int ROTATE_ANIM_DURATION = 180;

    private LinearLayout mContainer;
    private ImageView mArrowImageView;
    private View mProgressBar;
    private TextView mStatusTextView;
    private int mState = STATE_NORMAL;
    private Animation mRotateUpAnim;
    private Animation mRotateDownAnim;
    /** Full height of the header content; a pull beyond it arms the refresh. */
    private int mMeasuredHeight;

    public HeaderView(Context context) {
        super(context);
        // Inflated with no parent; its layout params come from the addView call below.
        mContainer = (LinearLayout) LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.xrecycle_list_header, null);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starts at height 0 so the header is hidden until pulled; onMove and smoothScrollTo
        // change this height.
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Bottom gravity keeps the content pinned to the lower edge, so a partly pulled header
        // reveals it from the bottom up.
        setGravity(Gravity.BOTTOM);
        mArrowImageView = (ImageView) findViewById(ResourceIds.ViewIds.listview_header_arrow);
        mStatusTextView = (TextView) findViewById(ResourceIds.ViewIds.listview_header_text);
        mProgressBar = findViewById(ResourceIds.ViewIds.listview_header_progressbar);
        // Both turns use fill-after so the arrow stays pointing the way it last turned.
        mRotateUpAnim = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateUpAnim.setFillAfter(true);
        mRotateDownAnim = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateDownAnim.setFillAfter(true);
        // Measured with no bounds to get the content's natural height, since the container itself
        // is laid out at height 0.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mContainer.measure(unspecified, unspecified);
        mMeasuredHeight = mContainer.getMeasuredHeight();
    }

    @Override
    public void setState(int state) {
        // Skipping an unchanged state matters because onMove calls this on every move event;
        // otherwise the arrow animation would restart each time.
        if (state == mState) return;
        if (state == STATE_REFRESHING) {
            // The fill-after rotation would otherwise keep the arrow turned when it is shown
            // again.
            mArrowImageView.clearAnimation();
            mArrowImageView.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            smoothScrollTo(mMeasuredHeight);
        } else if (state == STATE_DONE) {
            mArrowImageView.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
        } else {
            mArrowImageView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
        }
        switch (state) {
            case STATE_NORMAL:
                // Turns the arrow back only when coming from release-to-refresh, the one state
                // that turned it up.
                if (mState == STATE_RELEASE_TO_REFRESH) {
                    mArrowImageView.startAnimation(mRotateDownAnim);
                }
                if (mState == STATE_REFRESHING) {
                    mArrowImageView.clearAnimation();
                }
                mStatusTextView.setText(ResourceIds.StringIds.xrecycle_list_header_hint_normal);
                break;
            case STATE_RELEASE_TO_REFRESH:
                mArrowImageView.startAnimation(mRotateUpAnim);
                mStatusTextView.setText(ResourceIds.StringIds.xrecycle_list_header_hint_release);
                break;
            case STATE_REFRESHING:
                mStatusTextView.setText(ResourceIds.StringIds.xrecycle_refreshing);
                break;
            case STATE_DONE:
                mStatusTextView.setText(ResourceIds.StringIds.xrecycle_refresh_done);
                break;
        }
        mState = state;
    }

    @Override
    public int getState() {
        return mState;
    }

    @Override
    public void refreshComplete() {
        setState(STATE_DONE);
        postDelayed(new Runnable() {
            public void run() {
                // Runs 200 ms after the done text appears, so it shows briefly before the header
                // closes.
                reset();
            }
        }, 200);
    }

    public void setVisibleHeight(int height) {
        // Negative heights, which a large upward delta can produce, are clamped to 0.
        if (height < 0) height = 0;
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }

    @Override
    public int getVisibleHeight() {
        return mContainer.getLayoutParams().height;
    }

    @Override
    public void onMove(float delta) {
        // A closed header only opens on a downward pull; once open, upward moves shrink it too.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            // Once refreshing or done, moving the finger changes the height but not the state.
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                // With a natural height of 120 px, a height of 130 px arms the refresh and 110 px
                // goes back to normal.
                setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    @Override
    public boolean releaseAction() {
        boolean isOnRefresh = false;
        // Only a pull past the full height starts a refresh, and never while one is already
        // running or the header is done.
        if (getVisibleHeight() > mMeasuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        // A refreshing header stays open at full height; otherwise it closes.
        smoothScrollTo(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
        return isOnRefresh;
    }

    public void reset() {
        smoothScrollTo(0);
        // The state goes back to normal after 500 ms, later than the 300 ms close, so the normal
        // text does not appear while the header is still closing.
        postDelayed(new Runnable() {
            public void run() {
                setState(STATE_NORMAL);
            }
        }, 500);
    }

    private void smoothScrollTo(int destHeight) {
        // Animates the height from its current value to the target over 300 ms through
        // setVisibleHeight.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public ViewParent getHeadParent() {
        // Null while the header is not attached to the list, which XRecyclerView reads as the list
        // not being at its top.
        return getParent();
    }

    @Override
    public View RefreshView() {
        return this;
    }
}
