/*
 * A process-wide singleton that forwards events to FlurryAgent and turns an optional Bundle of
 * parameters into a String map.
 */
package unnamed;

import android.os.Bundle;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/** Single entry point for analytics events; forwards them to FlurryAgent. */
public class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name) {
        FlurryAgent.logEvent(name);
    }

    public void logEvent(String name, Bundle params) {
        // A null Bundle logs the bare event.
        if (params == null) {
            FlurryAgent.logEvent(name);
            return;
        }
        Map<String, String> map = new HashMap<>();
        for (String key : params.keySet()) {
            // Each value goes through String.valueOf: a null value becomes the text "null", and an
            // int 3 becomes "3".
            map.put(key, String.valueOf(params.get(key)));
        }
        FlurryAgent.logEvent(name, map);
    }
}
