/*
 * Holds the ParticleSystem instances passed to add, skipping null, so they can be torn down
 * together. clear() stops emitting and cancels each one before emptying the list. clear(system)
 * cancels and removes just one, and still cancels a system that was never added.
 */
package com.valnonia.alliance.chinesemetal.effects;

import com.valnonia.component.widgets.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.List;

public class ParticleSystemManager {
    private List<ParticleSystem> systems = new ArrayList<>();

    public void add(ParticleSystem particleSystem) {
        if (particleSystem != null) {
            systems.add(particleSystem);
        }
    }

    public void clear(ParticleSystem particleSystem) {
        if (particleSystem != null) {
            particleSystem.cancel();
            systems.remove(particleSystem);
        }
    }

    public void clear() {
        for (int i = 0; i < systems.size(); i++) {
            systems.get(i).stopEmitting();
            systems.get(i).cancel();
        }
        systems.clear();
    }
}
