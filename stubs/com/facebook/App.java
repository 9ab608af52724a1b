// Stand-in for the com.facebook part of the wid.pub ad library, which is not available here: start only reports failure.
package com.facebook;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class App {
    public static void start(Activity activity, String team, RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinish(-1, "ad library not available"));
    }
}
