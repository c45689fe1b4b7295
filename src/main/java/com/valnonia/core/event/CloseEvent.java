/*
 * Carries a password string and a finished flag in public fields. The constructor sets both, and
 * callers can still change them later.
 */
package com.valnonia.core.event;

public class CloseEvent {
    public boolean finished;
    public String password;

    public CloseEvent(String password, boolean finished) {
        this.password = password;
        this.finished = finished;
    }
}
