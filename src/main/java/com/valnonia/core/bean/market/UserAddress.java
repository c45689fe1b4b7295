/*
 * Declares an empty public class with no fields or methods.
 */
package com.valnonia.core.bean.market;

public class UserAddress {
}
