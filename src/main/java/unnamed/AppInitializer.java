package unnamed;

import android.app.Application;

import com.flurry.android.FlurryAgent;

/** Starts the analytics library when the application is created. */
public class AppInitializer {
    public static void init(Application app) {
        FlurryAgent.init(app, "YOUR_FLURRY_API_KEY");
    }
}
