/*
 * Declares a memberless type whose instances carry only their class.
 */
package com.valnonia.core.model;

public class EmptyBeanU {
}
