package com.valnonia.happybuy.order;

/**
 * Empty class with no fields or methods, holding no state.
 */
public class OrderEmptyHolder {
}
