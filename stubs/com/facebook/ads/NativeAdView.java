// Stand-in for the Facebook Audience Network SDK, which is not available here: renders the ad's title and call to action as plain text, whatever the type.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeAdView {
    public enum Type { HEIGHT_100, HEIGHT_120, HEIGHT_300, HEIGHT_400 }

    public static View render(Context context, NativeAd ad, Type type) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(ad.getAdTitle());
        TextView action = new TextView(context);
        action.setText(ad.getAdCallToAction());
        layout.addView(title);
        layout.addView(action);
        return layout;
    }
}
