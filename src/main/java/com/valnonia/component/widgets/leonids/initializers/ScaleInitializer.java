package com.valnonia.component.widgets.leonids.initializers;

import com.valnonia.component.widgets.leonids.Particle;

import java.util.Random;

/**
 * This {@link ParticleInitializer} defines the initial scale of the particle.
 */
public class ScaleInitializer implements ParticleInitializer {

	// Min and Max values
	private float mMinScale;
	private float mMaxScale;

	public ScaleInitializer(float minScale, float maxScale) {
		this.mMinScale = minScale;
		this.mMaxScale = maxScale;
	}

	@Override
	public void initParticle(Particle p, Random random) {
		// Uniform scale in [min, max); for example 0.5 and 1.5 give values from 0.5 up to just
		// under 1.5.
		p.mScale = random.nextFloat() * (mMaxScale - mMinScale) + mMinScale;
	}

}
