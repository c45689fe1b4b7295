package com.valnonia.easybox.supply.event;

/***
 * 需要重新加载列表数据的一个事件
 */

public class ListReloadEvent {
}
