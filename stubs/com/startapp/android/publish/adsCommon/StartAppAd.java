// Stand-in for the StartApp SDK, which is not available here: there is no splash ad to disable.
package com.startapp.android.publish.adsCommon;

public class StartAppAd {
    public static void disableSplash() {
    }
}
