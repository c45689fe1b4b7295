/*
 * Declares a single argument-free call for loading the bottom navigation.
 */
package com.valnonia.core.contract;

public interface NavigationApi {

    void getBottomNavigation();
}
