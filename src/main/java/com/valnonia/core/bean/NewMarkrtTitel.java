/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.valnonia.core.bean;

public class NewMarkrtTitel {
}
