// Stand-in for the StartApp SDK, which is not available here: a queued test ad's texts, a plain grey image,
// and impressions and clicks that go nowhere.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

public class NativeAdDetails {
    private final String title;
    private final String description;

    NativeAdDetails(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Bitmap getImageBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        return bitmap;
    }

    public void sendImpression(Context context) {
    }

    public void sendClick(Context context) {
    }
}
