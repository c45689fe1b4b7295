package com.valnonia.store.event;

/**
 * 占位用的
 */
public class RemoveHighLightEvent {
}
