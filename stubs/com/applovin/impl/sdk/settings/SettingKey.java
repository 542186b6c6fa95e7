// Stand-in for the AppLovin SDK: a settings key with its default value.
package com.applovin.impl.sdk.settings;

public class SettingKey {

    /** Base of the primary API endpoint. */
    public static final SettingKey API_ENDPOINT = new SettingKey( "http://localhost/" );
    /** Base of the backup API endpoint. */
    public static final SettingKey BACKUP_API_ENDPOINT = new SettingKey( "http://localhost/" );

    public final Object defaultValue;

    private SettingKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
