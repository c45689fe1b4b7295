/*
 * Callback receiving the position of the newly selected carousel page.
 */
package com.valnonia.curtain.pager;

/**
 * ViewPage容器  页面切换的状态监听
 */
public interface PageSelectListener {
    public void select(int position);
}
