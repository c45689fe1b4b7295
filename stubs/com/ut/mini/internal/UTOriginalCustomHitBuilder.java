// Stand-in for the Alibaba UT analytics SDK (com.ut.mini) that the Umeng push SDK calls: no event is sent, the tracker only logs.
package com.ut.mini.internal;

import com.ut.mini.UTHitBuilders;

import java.util.Map;

public class UTOriginalCustomHitBuilder extends UTHitBuilders.UTHitBuilder {
    public UTOriginalCustomHitBuilder(String page, int eventId, String arg1, String arg2, String arg3, Map<String, String> args) {
        setProperty("page", page);
        setProperty("eventId", String.valueOf(eventId));
        setProperty("arg1", arg1);
        setProperty("arg2", arg2);
        setProperty("arg3", arg3);
        if (args != null) {
            properties.putAll(args);
        }
    }
}
