/*
 * Generic callback that hands one selected value of type T to its implementer.
 */
package com.valnonia.component.widgets;

public interface onItemSelect<T> {
    void select(T t);
}
