/*
 * Has no fields or methods; only the class identity distinguishes an instance.
 */
package com.valnonia.core.model;

public class EmptyBeanAd {
}
