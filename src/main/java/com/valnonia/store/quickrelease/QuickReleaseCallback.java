/*
 * Callback pair for adding an entry and for deleting the entry at a given position.
 */
package com.valnonia.store.quickrelease;

public interface QuickReleaseCallback {
    void add();
    void delete(int position);
}
