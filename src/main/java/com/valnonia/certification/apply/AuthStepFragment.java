/*
 * Draws a three-step progress header for application screens and keeps one pulsing highlight on
 * the current step. Subclasses call afterViews through super to bind the step_view container, then
 * call setStepLabels and showStep, both of which assume that container was found. The single
 * pulseAnimator field is shared by showStep, the lifecycle callbacks and onDestroyView: it is
 * replaced on each step change, cancelled on pause, restarted on resume and released with the
 * view. The fragment is also a dialog dismiss listener that restores full window opacity after a
 * dimmed dialog closes.
 */
package com.valnonia.certification.apply;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.certification.R;
import com.valnonia.component.baseui.BasePhotoFragment;

public abstract class AuthStepFragment extends BasePhotoFragment implements DialogInterface.OnDismissListener{


    /**
     * Null when the inflated layout has no step_view, and the step methods cannot be used in that
     * case.
     */
    protected View stepContainer;

    private ImageView stepOneImage;
    private ImageView stepTwoImage;
    private ImageView stepThreeImage;

    private ObjectAnimator pulseAnimator;

    @Override
    protected void afterViews() {
        // The three background images are cached only when the container exists, and onPause
        // checks stepOneImage to tell whether they were bound.
        stepContainer = view.findViewById(R.id.step_view);
        if (stepContainer != null) {
            stepOneImage = (ImageView) stepContainer.findViewById(R.id.img_step_1_bg);
            stepTwoImage = (ImageView) stepContainer.findViewById(R.id.img_step_2_bg);
            stepThreeImage = (ImageView) stepContainer.findViewById(R.id.img_step_3_bg);
        }
    }

    /**
     * Empty hook that subclasses override with their submit logic; UserInfoFragment calls super
     * first.
     */
    protected void onSubmit() {

    }

    /**
     * Requires afterViews to have found step_view, since the labels are looked up inside
     * stepContainer on every call.
     */
    protected void setStepLabels(String stepOneLabel, String stepTwoLabel, String stepThreeLabel) {
        TextView stepOneText;
        TextView stepTwoText;
        TextView stepThreeText;
        stepOneText = (TextView) stepContainer.findViewById(R.id.step_text_1);
        stepTwoText = (TextView) stepContainer.findViewById(R.id.step_text_2);
        stepThreeText = (TextView) stepContainer.findViewById(R.id.step_text_3);
        stepOneText.setText(stepOneLabel);
        stepTwoText.setText(stepTwoLabel);
        stepThreeText.setText(stepThreeLabel);
    }

    /**
     * Accepts 1, 2 or 3, and any other value leaves the header unchanged. Earlier steps get the
     * done flag, the current step the now flag and later steps the no flag; backgrounds up to the
     * current step are shown, only the current step's arrow is visible, and the pulse moves to the
     * current background. For example, showStep(2) marks step 1 done, shows backgrounds 1 and 2,
     * hides background 3 and pulses background 2.
     */
    protected void showStep(int step) {
        ImageView stepOneFlag;
        ImageView stepTwoFlag;
        ImageView stepThreeFlag;

        stepOneFlag = (ImageView) stepContainer.findViewById(R.id.img_step_1);
        stepTwoFlag = (ImageView) stepContainer.findViewById(R.id.img_step_2);
        stepThreeFlag = (ImageView) stepContainer.findViewById(R.id.img_step_3);

        if (step == 1) {
            stepOneFlag.setImageResource(R.drawable.authentication_now);
            stepTwoFlag.setImageResource(R.drawable.authentication_no);
            stepThreeFlag.setImageResource(R.drawable.authentication_no);
            stepOneImage.setVisibility(View.VISIBLE);
            // clearAnimation only stops view animations on the other backgrounds; the previous
            // ObjectAnimator pulse is cancelled inside startPulse.
            stepTwoImage.clearAnimation();
            stepThreeImage.clearAnimation();
            stepTwoImage.setVisibility(View.INVISIBLE);
            stepThreeImage.setVisibility(View.INVISIBLE);

            stepContainer.findViewById(R.id.step_array_1).setVisibility(View.VISIBLE);
            stepContainer.findViewById(R.id.step_array_2).setVisibility(View.INVISIBLE);
            stepContainer.findViewById(R.id.step_array_3).setVisibility(View.INVISIBLE);
            startPulse(stepOneImage);
        } else if (step == 2) {
            stepOneFlag.setImageResource(R.drawable.authentication_done);
            stepTwoFlag.setImageResource(R.drawable.authentication_now);
            stepThreeFlag.setImageResource(R.drawable.authentication_no);
            stepOneImage.setVisibility(View.VISIBLE);
            stepTwoImage.setVisibility(View.VISIBLE);
            stepThreeImage.setVisibility(View.INVISIBLE);
            stepOneImage.clearAnimation();
            stepThreeImage.clearAnimation();

            stepContainer.findViewById(R.id.step_array_1).setVisibility(View.INVISIBLE);
            stepContainer.findViewById(R.id.step_array_2).setVisibility(View.VISIBLE);
            stepContainer.findViewById(R.id.step_array_3).setVisibility(View.INVISIBLE);
            startPulse(stepTwoImage);
        } else if (step == 3) {
            stepOneFlag.setImageResource(R.drawable.authentication_done);
            stepTwoFlag.setImageResource(R.drawable.authentication_done);
            stepThreeFlag.setImageResource(R.drawable.authentication_now);
            stepOneImage.setVisibility(View.VISIBLE);
            stepTwoImage.setVisibility(View.VISIBLE);
            stepThreeImage.setVisibility(View.VISIBLE);
            stepOneImage.clearAnimation();
            stepTwoImage.clearAnimation();

            stepContainer.findViewById(R.id.step_array_1).setVisibility(View.INVISIBLE);
            stepContainer.findViewById(R.id.step_array_2).setVisibility(View.INVISIBLE);
            stepContainer.findViewById(R.id.step_array_3).setVisibility(View.VISIBLE);
            startPulse(stepThreeImage);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // All three images are bound together in afterViews, so checking the first one covers the
        // others.
        if (stepOneImage!=null){
            stepOneImage.clearAnimation();
            stepTwoImage.clearAnimation();
            stepThreeImage.clearAnimation();
        }
        // Cancelling stops the infinite pulse while the screen is hidden, and the animator is kept
        // so onResume can start it again.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After cancel, isStarted is false, so the same pulse restarts on the same step image; the
        // check avoids restarting one that is still running.
        if (pulseAnimator != null && !pulseAnimator.isStarted()) {
            pulseAnimator.start();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelled and dropped before super.onDestroyView so no running animator keeps driving a
        // view that is being torn down.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        super.onDestroyView();
    }

    private void startPulse(ImageView view) {
        // Fades alpha from 0 to 1 and back indefinitely. The ObjectAnimator is kept so it can be
        // cancelled, since clearAnimation only stops view animations, not this animator.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        pulseAnimator = objectAnimator;
        // Each fade takes 1000 ms, so with REVERSE one full fade-in and fade-out cycle lasts 2000
        // ms.
        objectAnimator.setDuration(1000);// 动画持续时间
        objectAnimator.setInterpolator(new DecelerateInterpolator());// 动画插入器
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);// 无限循环
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.start();
    }

    /**
     * Restores full opacity after the dimmed city dialog closes; ServiceApplyBaseFragment
     * registers this fragment as that dialog's dismiss listener.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // 设置透明度
        setWindowAlpha(1.0f);
    }

    /**
     * 设置透明度
     */
    @Override
    protected void setWindowAlpha(float alpha) {
        // Alpha applies to the whole activity window, and nothing happens when the fragment is
        // detached and getActivity returns null.
        Activity a = getActivity();
        if (null != a) {
            WindowManager.LayoutParams lp = a.getWindow().getAttributes();
            lp.alpha = alpha;
            a.getWindow().setAttributes(lp);
        }
    }
}
