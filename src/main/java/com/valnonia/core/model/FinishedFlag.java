/*
 * Wraps one boolean finished flag, set once by the constructor and read with isFinished.
 */
package com.valnonia.core.model;

public class FinishedFlag {
    private boolean finished;

    public FinishedFlag(boolean finished) {
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }
}
