/*
 * Supplies an Android Context to callers; CommonDialogView extends this interface.
 */
package com.valnonia.core.ui;

import android.content.Context;

/**
 * 提供上下文接口
 *
 */
public interface ContextProvider {

    Context getContext();

}
