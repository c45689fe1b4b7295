package com.valnonia.easybox.supply.event;

/***
 * 用于通知补货信息发生了变化
 */

public class SupplyRefreshEvent {
}
