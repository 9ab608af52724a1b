/*
 * Resolves id and layout resources by name in the context's own package. getIdentifier returns 0
 * when no resource of that name and type exists.
 */
package com.lordetix.modder;

import android.content.Context;

/** Looks up resource ids by name. */
public class ModUtils {
    public static int findViewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getIdLayout(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
