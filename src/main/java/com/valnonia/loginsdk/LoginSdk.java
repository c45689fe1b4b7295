/*
 * Holds no members, and the private constructor blocks instantiation.
 */
package com.valnonia.loginsdk;

/**
 * auth sdk
 */

public final class LoginSdk {

    private LoginSdk() {
    }
}
