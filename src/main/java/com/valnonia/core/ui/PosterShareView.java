/*
 * Declares a single void call with no arguments and no result.
 */
package com.valnonia.core.ui;

public interface PosterShareView {

	/**
	 * 进入海报
	 */
	void posterShare();
}
