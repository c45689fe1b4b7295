package com.valnonia.component.widgets.leonids.modifiers;

import com.valnonia.component.widgets.leonids.Particle;

/**
 * Applied to a live particle with the milliseconds elapsed since it started, changing its state
 * each frame.
 */
public interface ParticleModifier {

    /**
     * Apply the effect with miliseconds.
     *
     * @param particle The particle.
     * @param miliseconds The elapsed miliseconds.
     */
    void apply(Particle particle, long miliseconds);

}
