/*
 * Declares an empty class with no fields or methods, so its instances hold no data.
 */
package com.valnonia.core.bean.openstore;

public class TempPics {
}
