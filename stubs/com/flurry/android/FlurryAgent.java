// Stand-in for the Flurry analytics SDK, which is not available here: nothing is sent; each call
// only writes one log line.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    public static void init(Context context, String apiKey) {
        Log.i(TAG, "init");
    }

    public static void logEvent(String name) {
        Log.i(TAG, name);
    }

    public static void logEvent(String name, Map<String, String> params) {
        Log.i(TAG, name);
    }
}
