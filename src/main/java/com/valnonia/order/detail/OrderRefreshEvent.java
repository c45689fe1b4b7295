/*
 * Empty event. OrderListFragment reloads from its first page when it receives one.
 */
package com.valnonia.order.detail;

public class OrderRefreshEvent
{
}
