package com.valnonia.appbase.utils;

/**
 * A plug-in module of the app, as listed by ZallApplication.getModuleList.
 */
public class ZallAppModule {
}
