package com.valnonia.easybox.supply.event;

/***
 * 通知公告保存了
 */

public class NoticeSavedEvent {
}
