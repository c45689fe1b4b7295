/*
 * Callback contract for anything that can show a supplied title string.
 */
package com.valnonia.cms.clothingbatch.presenter;

public interface TitleView {
    void setTitle(String title);
}
