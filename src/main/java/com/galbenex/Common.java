/*
 * Static helpers for the more-apps feature: one tests whether a package is installed, and the
 * other opens its store page through IntentUtils.
 */
package com.galbenex;

import android.app.Activity;
import android.content.pm.PackageManager;

import unnamed.IntentUtils;

/** Package checks and store links for the more-apps feature. */
public class Common {
    public static boolean isPackageInstalled(String pkg, PackageManager pm) {
        try {
            // getPackageInfo throws NameNotFoundException for a missing package, and that is
            // returned as false.
            pm.getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void goToMarket(Activity activity, String pkg) {
        IntentUtils.openStorePage(activity, pkg);
    }
}
