// Stand-in for the Alibaba UT analytics SDK (com.ut.mini) that the Umeng push SDK calls: no event is sent, the tracker only logs.
package com.ut.mini;

import java.util.HashMap;
import java.util.Map;

public class UTHitBuilders {
    public static class UTHitBuilder {
        protected final Map<String, String> properties = new HashMap<String, String>();

        public UTHitBuilder setProperty(String key, String value) {
            properties.put(key, value);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(properties);
        }
    }
}
