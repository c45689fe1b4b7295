/*
 * Adds no members to CheckObject, so each instance carries exactly what CheckObject defines.
 */
package com.valnonia.core.bean.market;

public class PayTypes extends CheckObject {
}
