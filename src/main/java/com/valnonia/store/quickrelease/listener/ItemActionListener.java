/*
 * Generic over the row type T; only changePrice also receives the row's position, and every other
 * action gets the row alone.
 */
package com.valnonia.store.quickrelease.listener;

/**
 * Actions on a row of the merchandise lists: view, change price and stock, take off or put on
 * sale (cancel), delete and edit.
 */
public interface ItemActionListener<T> {
    void view(T item);
    void changePrice(T item, int position);
    void cancel(T item);
    void delete(T item);
    void editor(T item);
}
