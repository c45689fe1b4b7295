/*
 * Subclasses CheckObject without adding any fields or methods of its own.
 */
package com.valnonia.core.bean.market;

public class SendType extends CheckObject{
}
