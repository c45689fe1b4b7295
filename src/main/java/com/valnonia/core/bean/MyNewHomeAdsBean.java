/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.valnonia.core.bean;

public class MyNewHomeAdsBean {
}
