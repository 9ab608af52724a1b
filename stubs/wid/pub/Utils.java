// Stand-in for the wid.pub ad library, which is not available here: it serves no ids (null).
package wid.pub;

import android.content.Context;

public class Utils {
    public static boolean is_public = false;
    public static String team = "";

    public static class Ads {
        public String getAdsId() {
            return null;
        }
    }

    public static String getID(Context context, String key) {
        return null;
    }

    public static Ads getAds(Context context, String key) {
        return new Ads();
    }
}
