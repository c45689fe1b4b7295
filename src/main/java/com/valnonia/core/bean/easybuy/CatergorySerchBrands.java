/*
 * Declares an empty class that carries no fields or methods.
 */
package com.valnonia.core.bean.easybuy;

public class CatergorySerchBrands {
}
