// Stand-in for the com.facebook part of the wid.pub ad library, which is not available here: the listener is kept but never called.
package com.facebook;

public class AdConfig {
    private static AdsListener listener;

    public static void setAdListener(AdsListener adsListener) {
        listener = adsListener;
    }
}
