/*
 * Builds and starts ParticleSystem emitters for an Activity and returns each running system, so a
 * caller can later stop it, for example through ParticleSystemManager. Each factory chains setters
 * on a new ParticleSystem and ends with an emit call. The first two take the image resource; the
 * four numbered variants share one drawable and differ only in count, lifetime argument and
 * acceleration angle.
 */
package com.valnonia.alliance.chinesemetal.effects;

import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.valnonia.alliance.AllianceResources;
import com.valnonia.component.widgets.leonids.ParticleSystem;

public class ParticleEffects {
    /**
     * Emits from the emitRoot view with a count of 50 and a lifetime argument of 1000. The second
     * emit argument is 100, against 300 in the point-based overload.
     */
    public static ParticleSystem emitParticleSystem(Activity activity, View emitRoot, int zhImgResId) {
        return new ParticleSystem(activity, 50, zhImgResId, 1000)
                .setSpeedRange(0.1f, 0.25f)
                .emit(emitRoot, 100);
    }

    /**
     * The caller supplies the emit point and the lifetime argument. Particles also get a 200
     * fade-out with accelerating easing and a rotation speed range of 0 to 360.
     */
    public static ParticleSystem emitParticleSystem(Activity activity, int viewX, int viewY, int zhImgResId, long duration) {
        return new ParticleSystem(activity, 100, zhImgResId, duration)
                .setSpeedRange(0.1f, 0.25f)
                .setScaleRange(0.2f, 0.25f)
                .setRotationSpeedRange(0, 360)
                .setFadeOut(200, new AccelerateInterpolator())
                .emit(viewX, viewY, 300);
    }

    /**
     * All four numbered variants call emitWithGravity(emitRoot, 5, 30) with the same scale, speed
     * and fade settings. Variant 01 uses count 100, lifetime 3000 and angle -145; 02 uses 50, 4000
     * and 135; 03 uses 30, 3000 and -175; 04 uses 30, 3000 and 135.
     */
    public static ParticleSystem emitParticleSystem01(Activity activity, View emitRoot) {
        return new ParticleSystem(activity, 100, AllianceResources.Drawable2.animated_ecosphere_point, 3000)
                .setAcceleration(0.00002f, -145) //定义粒子的加速度
                .setScaleRange(0.3f, 0.4f)
                .setSpeedByComponentsRange(-0.1f, 0f, 0f, 0f)
                .setFadeOut(200, new AccelerateInterpolator())
                .emitWithGravity(emitRoot, 5, 30);
    }

    public static ParticleSystem emitParticleSystem02(Activity activity, View emitRoot) {
        return new ParticleSystem(activity, 50, AllianceResources.Drawable2.animated_ecosphere_point, 4000)
                .setAcceleration(0.00002f, 135) //定义粒子的加速度
                .setScaleRange(0.3f, 0.4f)
                .setSpeedByComponentsRange(-0.1f, 0f, 0f, 0f)
                .setFadeOut(200, new AccelerateInterpolator())
                .emitWithGravity(emitRoot, 5, 30);
    }

    public static ParticleSystem emitParticleSystem03(Activity activity, View emitRoot) {
        return new ParticleSystem(activity, 30, AllianceResources.Drawable2.animated_ecosphere_point, 3000)
                .setAcceleration(0.00002f, -175) //定义粒子的加速度
                .setScaleRange(0.3f, 0.4f)
                .setSpeedByComponentsRange(-0.1f, 0f, 0f, 0f)
                .setFadeOut(200, new AccelerateInterpolator())
                .emitWithGravity(emitRoot, 5, 30);
    }

    public static ParticleSystem emitParticleSystem04(Activity activity, View emitRoot) {
        return new ParticleSystem(activity, 30, AllianceResources.Drawable2.animated_ecosphere_point, 3000)
                .setAcceleration(0.00002f, 135) //定义粒子的加速度
                .setScaleRange(0.3f, 0.4f)
                .setSpeedByComponentsRange(-0.1f, 0f, 0f, 0f)
                .setFadeOut(200, new AccelerateInterpolator())
                .emitWithGravity(emitRoot, 5, 30);
    }
}
