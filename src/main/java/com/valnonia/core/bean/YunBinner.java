/*
 * Empty class that declares no fields or methods beyond Object's.
 */
package com.valnonia.core.bean;

public class YunBinner {
}
