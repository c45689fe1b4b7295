package com.valnonia.store.event;

/**
 * 空的bean
 */
public class EmptyBean {
}
