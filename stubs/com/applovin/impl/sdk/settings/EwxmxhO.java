// Stand-in for the AppLovin SDK: a settings key with its default value.
package com.applovin.impl.sdk.settings;

public class EwxmxhO {

    /** Base of the primary API endpoint. */
    public static final EwxmxhO w = new EwxmxhO( "http://localhost/" );
    /** Base of the backup API endpoint. */
    public static final EwxmxhO v = new EwxmxhO( "http://localhost/" );

    public final Object defaultValue;

    private EwxmxhO(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
