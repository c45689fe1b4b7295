/*
 * Runs a flip-style reveal on views that the constructor looks up once in the activity. If a
 * bitmap from Rotate3dAnimation exists, it is shown first and turned away before the background
 * turns in; otherwise the background turns in directly. When the turn-in ends, the trade amount is
 * fetched through TradeServiceImpl and the text image scales in, and the end of that scale starts
 * looping glow fades. endAnimation plays the sequence in reverse, then posts FinishedFlag(true)
 * through EventBusUtils and clears the looping alpha animations. The two paths depend only on
 * lastBitmap and lastImageView, so open and end stay matched.
 */
package com.valnonia.alliance.chinesemetal.effects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valnonia.alliance.AllianceResources;
import com.valnonia.alliance.chinesemetal.bean.TradeAmount;
import com.valnonia.alliance.chinesemetal.trade.TradeServiceImpl;
import com.valnonia.component.animation.Rotate3dAnimation;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.NumberAnimTextView;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.model.FinishedFlag;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.animation.AnimationUtils2;

public class RevealAnimator {
    private ImageView lastImageView;
    private ImageView diamondsView;
    private ImageView zhinengTextView;
    private ImageView glowView01;
    private ImageView glowView02;
    private ValnoNiaActivity activity;
    private SuccessCallback callback;
    private NumberAnimTextView tradeAmountView;
    /**
     * Read only once, in the constructor; whether it is null decides which path both
     * startOpenAnimation and endAnimation take.
     */
    private Bitmap lastBitmap;
    private final RelativeLayout backgroundLayout;

    public RevealAnimator(ValnoNiaActivity activity, SuccessCallback callback) {
        super();
        this.activity = activity;
        this.callback = callback;
        this.lastImageView = (ImageView) activity.findViewById(AllianceResources.Id.lastView);
        this.backgroundLayout = (RelativeLayout) activity.findViewById(AllianceResources.Id.rl_bg);
        this.tradeAmountView = (NumberAnimTextView) activity.findViewById(AllianceResources.Id.tv_trade_data);
        this.zhinengTextView = (ImageView) activity.findViewById(AllianceResources.Id.iv_zhineng_text);
        this.diamondsView = (ImageView) activity.findViewById(AllianceResources.Id.iv_diamonds);
        this.glowView01 = (ImageView) activity.findViewById(AllianceResources.Id.iv_guang01);
        this.glowView02 = (ImageView) activity.findViewById(AllianceResources.Id.iv_guang02);
        // The activity's layout must already be set, because tradeAmountView is dereferenced on
        // the next line.
        this.lastBitmap = Rotate3dAnimation.getLastView();
        tradeAmountView.setTypeface(Typeface.createFromAsset(activity.getContext().getAssets(), "din1451-engschrift.ttf"));
    }

    public void startOpenAnimation() {
        startOpenAnimation(null);
    }

    /**
     * The listener may be null; when present, it receives true once the background becomes
     * visible, on either path.
     */
    public void startOpenAnimation(final VisibilityListener visibilityListener) {
        if (lastBitmap != null && lastImageView != null) {
            backgroundLayout.setVisibility(View.GONE);
            // The amount and text views are hidden here because loadTradeAmount and
            // showZhinengText reveal them only after the second turn.
            tradeAmountView.setVisibility(View.GONE);
            zhinengTextView.setVisibility(View.GONE);
            lastImageView.setImageBitmap(lastBitmap);

            // This first half turns the captured image from 0 to -90 degrees about its own centre,
            // with 350 as the depth argument, over 800.
            Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(0.0f, -90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, 350.0f, true);
            rotate3dAnimation.setDuration(800);
            rotate3dAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The background is swapped in only after the image has turned edge-on, so
                    // that the following turn from 90 to 0 continues the motion.
                    if (lastImageView != null) {
                        lastImageView.setVisibility(View.GONE);
                        backgroundLayout.setVisibility(View.VISIBLE);
                        if (visibilityListener != null) {
                            visibilityListener.isVisable(true);
                        }
                        // It uses 800 here because it follows the 800 of the first half, about
                        // 1600 in total. The single path uses 1400 for its only turn.
                        startReversalAnimationCombination(800);
                        //钻石透明度循环动画
                        AlphaAnimation diamondsViewBgAlphaAnimation = new AlphaAnimation(1.0f, 0.5f);
                        // The diamond image loops its alpha between 1.0 and 0.5 with a period
                        // argument of 2000. This starts on both paths and is stopped by
                        // clearAnimations.
                        AnimationUtils2.startRepeatAlphaAnimation(diamondsView, diamondsViewBgAlphaAnimation, 2000);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            lastImageView.startAnimation(rotate3dAnimation);
        } else {
            // Without a captured image, all three views are shown at once and only one turn is
            // played.
            backgroundLayout.setVisibility(View.VISIBLE);
            tradeAmountView.setVisibility(View.VISIBLE);
            zhinengTextView.setVisibility(View.VISIBLE);
            if (visibilityListener != null) {
                visibilityListener.isVisable(true);
            }
            startReversalAnimationSingle(1400);
            //钻石透明度循环动画
            AlphaAnimation diamondsViewBgAlphaAnimation = new AlphaAnimation(1.0f, 0.5f);
            AnimationUtils2.startRepeatAlphaAnimation(diamondsView, diamondsViewBgAlphaAnimation, 2000);
        }
    }

    /**
     * The body is identical to startReversalAnimationSingle; the two differ only in the duration
     * their callers pass. The angle arguments 90 and 0 are the reverse of the 0 and 90 used by
     * endAnimation.
     */
    public void startReversalAnimationCombination(long duration) {
        Rotate3dAnimation.rotate3dAnimationStart(activity, duration, 90, 0, 350.0f, false, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The request is sent before the text animation starts, so the network call runs
                // while the text scales in.
                loadTradeAmount();
                showZhinengText();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void startReversalAnimationSingle(long duration) {
        Rotate3dAnimation.rotate3dAnimationStart(activity, duration, 90, 0, 350.0f, false, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loadTradeAmount();
                showZhinengText();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The text grows from half to full size about its centre over 800. Only after that do the two
     * glow images start looping, one from 1.0 to 0.0 and the other from 0.0 to 1.0, both with
     * 2000, so they fade in opposite directions.
     */
    void showZhinengText() {
        zhinengTextView.setVisibility(View.VISIBLE);
        AnimationUtils2.startScaleAnimationCenterSelf(zhinengTextView, 0.5f, 1.0f, 0.5f, 1.0f, 800, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //背景光影动画
                AlphaAnimation alphaAnimation01 = new AlphaAnimation(1.0f, 0.0f);
                AnimationUtils2.startRepeatAlphaAnimation(glowView01, alphaAnimation01, 2000);
                AlphaAnimation alphaAnimation02 = new AlphaAnimation(0.0f, 1.0f);
                AnimationUtils2.startRepeatAlphaAnimation(glowView02, alphaAnimation02, 2000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The amount view is made visible before the request returns, so it shows its current content
     * until setNumberString replaces it.
     */
    void loadTradeAmount() {
        tradeAmountView.setVisibility(View.VISIBLE);
        // The local name callback hides the field, which is why the success handler reaches the
        // field as RevealAnimator.this.callback.
        DataCallback<TradeAmount> callback = new DataCallback<TradeAmount>(new TradeAmount(), activity) {
            @Override
            public void onSuccess(TradeAmount result, int flowId) {
                if (result != null) {
                    // The total is turned into text by concatenation. The outer callback then
                    // receives the whole result, and a null result updates nothing and notifies no
                    // one.
                    tradeAmountView.setNumberString(result.getTotalAmount() + "");
                    if (RevealAnimator.this.callback != null) {
                        RevealAnimator.this.callback.succeedCallBack(result);
                    }
                }
            }
        };
        // The flag is set before the service is built and the request posted, so it applies to
        // this request.
        callback.setNeedDialog(false);
        // A new service instance is created on each call, tied to this one callback.
        TradeServiceImpl tradeService = new TradeServiceImpl(callback);
        tradeService.getTradeAmount();
    }

    /**
     * Mirrors startOpenAnimation. With a captured image, a 600 turn from 0 to 90 is followed by an
     * 800 turn of the image from -90 back to 0, about 1400 in total, before the finish event is
     * posted.
     */
    public void endAnimation() {
        if (lastBitmap != null && lastImageView != null) {
            Rotate3dAnimation.rotate3dAnimationStart(activity, 600, 0, 90, 350.0f, true, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (lastImageView != null) {
                        lastImageView.setVisibility(View.VISIBLE);
                        // The background is hidden as the image returns, so that only the image is
                        // seen turning back into place.
                        backgroundLayout.setVisibility(View.GONE);

                        Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(-90.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, 350.0f, false);
                        rotate3dAnimation.setDuration(800);
                        rotate3dAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The finish event is posted before the loops are cleared, on this
                                // path and in animateEndSingle.
                                EventBusUtils.post(new FinishedFlag(true));
                                clearAnimations();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        lastImageView.startAnimation(rotate3dAnimation);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            animateEndSingle();
        }
    }

    /**
     * Used when no captured image exists. It is a single 600 turn with angle arguments 0 and 179,
     * after which the same finish event and cleanup run.
     */
    void animateEndSingle() {
        Rotate3dAnimation.rotate3dAnimationStart(activity, 600, 0, 179, 350.0f, true, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                EventBusUtils.post(new FinishedFlag(true));
                clearAnimations();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Stops the repeating alpha loops started by startOpenAnimation and showZhinengText. Without
     * this they would keep repeating after the finish event.
     */
    private void clearAnimations() {
        diamondsView.clearAnimation();
        glowView01.clearAnimation();
        glowView02.clearAnimation();
    }

    /**
     * Both shown callers pass only true.
     */
    public interface VisibilityListener {
        void isVisable(boolean isVisable);
    }

    public interface OpenAnimationListener {
        void openAnimationStart();

        void openAnimationEnd();
    }
}
