/*
 * Lets a component hand title text to the screen that implements it.
 */
package com.valnonia.easybox.fragment;

public interface TitleSetter{
        void setTitleText(String title);
}
