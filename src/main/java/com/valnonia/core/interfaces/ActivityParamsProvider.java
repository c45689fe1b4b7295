/*
 * Returns the page's parameters as one String; the interface sets no format for it.
 */
package com.valnonia.core.interfaces;

/**
 * A page that names the parameters it was opened with, for page statistics.
 */
public interface ActivityParamsProvider {

    String getActivityParams();
}
