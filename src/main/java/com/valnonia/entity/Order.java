/*
 * Holds only an order id; getOrder_id returns null when it was never filled.
 */
package com.valnonia.entity;

import java.io.Serializable;

/**
 * An order handed between screens as an intent extra.
 */
public class Order implements Serializable {
	private String order_id;

	public String getOrder_id() {
		return order_id;
	}
}
