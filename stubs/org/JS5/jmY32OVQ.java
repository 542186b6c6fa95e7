// Stand-in for the AppLovin SDK: its JSON object, Android's org.json object under the SDK's name.
package org.JS5;

import org.json.JSONException;
import org.json.JSONObject;

public class jmY32OVQ extends JSONObject {

    public jmY32OVQ(String json) throws JSONException {
        super( json );
    }
}
