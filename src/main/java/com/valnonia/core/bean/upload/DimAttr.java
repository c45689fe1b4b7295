/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.valnonia.core.bean.upload;

public class DimAttr {
}
