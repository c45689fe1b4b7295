package com.valnonia.component.listener;

/**
 * Marks the owner of a list that items of type T report to.
 */
public interface ItemCallback<T> {
}
