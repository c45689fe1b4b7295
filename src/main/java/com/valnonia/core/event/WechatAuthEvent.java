package com.valnonia.core.event;

public class WechatAuthEvent {
    public String resp;
}
