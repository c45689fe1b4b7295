/*
 * Reuses CanUseWalltFragment whole; only the constructor arguments differ, and these change the
 * request parameter and the row style.
 */
package com.valnonia.ui.mywallet;

/**
 * Page TAB_NOUSE of the wallet detail: the not-usable balance's changes (de_us "1"); event 9002
 * reloads it from page 1.
 */
public class NoUseWalltFragment extends CanUseWalltFragment {

    public NoUseWalltFragment() {
        super("1", 9002);
    }
}
