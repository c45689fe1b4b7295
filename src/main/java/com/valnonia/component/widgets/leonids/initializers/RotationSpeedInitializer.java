package com.valnonia.component.widgets.leonids.initializers;

import com.valnonia.component.widgets.leonids.Particle;

import java.util.Random;

/**
 * This {@link ParticleInitializer} defines the rotation speed of the particle.
 */
public class RotationSpeedInitializer implements ParticleInitializer {

	// Min and max values
	private float mMinRotationSpeed;
	private float mMaxRotationSpeed;

	/**
	 * @param minRotationSpeed Minimum rotation speed.
	 * @param maxRotationSpeed Maximum rotation speed.
	 */
	public RotationSpeedInitializer(float minRotationSpeed, float maxRotationSpeed) {
		this.mMinRotationSpeed = minRotationSpeed;
		this.mMaxRotationSpeed = maxRotationSpeed;
	}
	
	@Override
	public void initParticle(Particle p, Random random) {
		// Uniform in [min, max). Unlike the rotation angle, equal bounds need no special case,
		// since nextFloat times zero just gives min.
		p.mRotationSpeed = random.nextFloat() * (mMaxRotationSpeed - mMinRotationSpeed) + mMinRotationSpeed;
	}

}
