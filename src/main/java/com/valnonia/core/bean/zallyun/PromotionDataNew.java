/*
 * Declares a class with no fields or methods.
 */
package com.valnonia.core.bean.zallyun;

public class PromotionDataNew {
}
