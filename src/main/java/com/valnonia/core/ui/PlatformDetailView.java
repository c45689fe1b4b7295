/*
 * Adds an Interception call, taking a type and URL, to PlatformDetailApi.
 */
package com.valnonia.core.ui;

import com.valnonia.core.contract.PlatformDetailApi;

public interface PlatformDetailView extends PlatformDetailApi {

	void Interception(String type, String url);
}
