/*
 * Declares an empty interface; implementing it adds no members or constants.
 */
package com.valnonia.appbase.utils;

public interface HostTable {
}
