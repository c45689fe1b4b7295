/*
 * Declares an empty class that has no fields or methods at all.
 */
package com.valnonia.core.bean.contacts;

public class SendCouponsInfo {
}
