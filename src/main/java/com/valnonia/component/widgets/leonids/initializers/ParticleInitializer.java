package com.valnonia.component.widgets.leonids.initializers;

import com.valnonia.component.widgets.leonids.Particle;

import java.util.Random;

/**
 * Sets up the initial properties of a particle.
 */
public interface ParticleInitializer {

	/**
	 * Initialize a particle.
	 *
	 * @param particle The particle.
	 * @param random Source of random values.
	 */
	public void initParticle(Particle particle, Random random);

}
