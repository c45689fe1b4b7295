/*
 * Declares an empty class with no fields and no methods, so instances hold no data.
 */
package com.valnonia.core.bean;

public class ContentAdVerts {
}
