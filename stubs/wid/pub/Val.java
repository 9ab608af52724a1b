// Stand-in for the wid.pub ad library, which is not available here: it shows no ads; the exit call just finishes the activity.
package wid.pub;

import android.app.Activity;

public class Val {
    public static void init(Activity activity) {
    }

    public static void loadAndShow(String placement, Activity activity) {
    }

    public static void showExitAds(Activity activity) {
        activity.finish();
    }
}
