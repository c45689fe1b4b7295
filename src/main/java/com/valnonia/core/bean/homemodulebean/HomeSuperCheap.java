/*
 * Declares an empty class that has no fields or methods of its own.
 */
package com.valnonia.core.bean.homemodulebean;

public class HomeSuperCheap {
}
