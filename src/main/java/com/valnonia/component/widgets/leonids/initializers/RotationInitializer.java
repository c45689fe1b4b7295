package com.valnonia.component.widgets.leonids.initializers;

import com.valnonia.component.widgets.leonids.Particle;

import java.util.Random;

/**
 * This {@link ParticleInitializer} defines the initial rotation angle of the particle.
 */
public class RotationInitializer implements ParticleInitializer {

    // Min and max rotation
    private int mMinAngle;
    private int mMaxAngle;

    /**
     * @param minAngle Minimum angle.
     * @param maxAngle Maximum angle.
     */
    public RotationInitializer(int minAngle, int maxAngle) {
        this.mMinAngle = minAngle;
        this.mMaxAngle = maxAngle;
    }

    @Override
    public void initParticle(Particle p, Random random) {
        // Picks a whole angle in [min, max), so max itself is never chosen. Equal bounds skip
        // nextInt, which would throw on a zero bound; max below min also throws.
        p.mInitialRotation = (mMinAngle == mMaxAngle)
                ? mMinAngle
                : random.nextInt(mMaxAngle - mMinAngle) + mMinAngle;
    }

}
