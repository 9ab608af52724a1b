// Stand-in for com.google.GReceiver of the wid.pub ad library, which is not available here: start does nothing.
package com.google;

import android.app.Activity;

public class GReceiver {
    public static void start(Activity activity) {
    }
}
