/*
 * Implemented by the screen that supplies the current search key.
 */
package com.valnonia.store.quickrelease.activity;

/**
 * The screen that hosts the merchandise search list and gives it the search key.
 */
public interface MerchantReleaseHost {
    String getSearchKey();
}
