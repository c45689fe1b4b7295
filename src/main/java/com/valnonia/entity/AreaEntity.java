package com.valnonia.entity;

/**
 * An area of the customer list's area filter.
 */
public class AreaEntity {
}
