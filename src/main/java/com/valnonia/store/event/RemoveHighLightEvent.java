package com.valnonia.store.event;

/**
 * 移除高亮引导的事件
 */
public class RemoveHighLightEvent {
}
