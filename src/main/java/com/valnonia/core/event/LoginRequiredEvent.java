/*
 * Carries one message string in a public field set by the constructor.
 */
package com.valnonia.core.event;

public class LoginRequiredEvent {
    public String message;

    public LoginRequiredEvent(String message) {
        this.message = message;
    }
}
