/*
 * Carries a SendAuth.Resp in a public field. No constructor sets it, so it stays null until
 * assigned.
 */
package com.valnonia.core.event;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WechatAuthEvent {
    public SendAuth.Resp resp;
}
