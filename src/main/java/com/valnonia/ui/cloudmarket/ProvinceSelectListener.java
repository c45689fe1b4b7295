/*
 * Declares no methods, so implementing it adds no callbacks.
 */
package com.valnonia.ui.cloudmarket;

public interface ProvinceSelectListener {
}
