/*
 * Reuses the two-card merchant row unchanged, with the parent holder's layout, binding and tap
 * handling.
 */
package com.valnonia.cms.viewholder;

import android.view.ViewGroup;

/**
 * Row of the CMS featured block; it shows its merchant pairs like the app featured block.
 */
public class TradeChoicenessHolder extends SeasonHotcakesHolder {
    public TradeChoicenessHolder(ViewGroup parent) {
        super(parent);
    }
}
