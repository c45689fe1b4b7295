package com.valnonia.easybox.supply.event;

/***
 * 申请补货刷新事件
 */

public class ApplyRefreshEvent {
}
