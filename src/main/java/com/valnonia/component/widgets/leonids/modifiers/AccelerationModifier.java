package com.valnonia.component.widgets.leonids.modifiers;

import com.valnonia.component.widgets.leonids.Particle;

/**
 * A {@link ParticleModifier} that performs acceleration on the particle.
 *
 * Pass in the value of acceleration and the angle of acceleration.
 *
 */
public class AccelerationModifier implements ParticleModifier {

    private float mVelocityX;
    private float mVelocityY;

    /**
     * @param startAcceleration Acceleration value.
     * @param angle Angle to direct the acceleration. (degrees)
     */
    public AccelerationModifier(float startAcceleration, float angle) {
        // Degrees to radians, then split into x and y parts; for example 90 degrees gives x near 0
        // and y equal to the full acceleration.
        final float a = (float) (angle * Math.PI / 180f);
        this.mVelocityX = (float) (startAcceleration * Math.cos(a));
        this.mVelocityY = (float) (Math.sin(a) * startAcceleration);
    }
    
    @Override
    public void apply(Particle p, long miliseconds) {
        // Offset grows with the square of the elapsed milliseconds and is added onto the current
        // position, so the modifier runs after position is set for the frame.
        p.mCurrentX += mVelocityX * miliseconds * miliseconds;
        p.mCurrentY += mVelocityY * miliseconds * miliseconds;
    }

}
