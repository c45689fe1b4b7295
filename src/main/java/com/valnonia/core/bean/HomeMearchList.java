/*
 * Declares an empty class with no fields or methods.
 */
package com.valnonia.core.bean;

public class HomeMearchList {
}
