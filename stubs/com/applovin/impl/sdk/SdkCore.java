// Stand-in for the AppLovin SDK: the SDK core, here holding only its settings.
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.settings.SettingKey;

import java.util.HashMap;
import java.util.Map;

public class SdkCore {

    private final Map<SettingKey, Object> settings = new HashMap<>();

    /** Reads a setting, or its default when it was never set. */
    public Object get(SettingKey key) {
        return settings.getOrDefault( key, key.defaultValue );
    }

    /** Sets a setting, e.g. an endpoint base pointing at a local server. */
    public void set(SettingKey key, Object value) {
        settings.put( key, value );
    }
}
