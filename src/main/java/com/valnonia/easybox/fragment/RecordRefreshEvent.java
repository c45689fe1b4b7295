package com.valnonia.easybox.fragment;

/**
 * 本地通知刷新
 */

public class RecordRefreshEvent {
}
