// Stand-in for Google Play services' analytics Tracker: logs each screen and hit with android.util.Log
// and sends nothing.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private static final String TAG = "Tracker";

    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
        Log.d(TAG, "screen: " + screenName);
    }

    public void send(Map<String, String> hit) {
        Log.d(TAG, "hit on " + screenName + ": " + hit);
    }
}
