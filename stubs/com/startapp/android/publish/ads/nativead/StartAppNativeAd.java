// Stand-in for the StartApp SDK, which is not available here: it loads no ad (onFailedToReceiveAd) unless a test queued one with queueAd.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private static final ArrayDeque<NativeAdDetails> QUEUE = new ArrayDeque<>();

    private final ArrayList<NativeAdDetails> ads = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    // Test hook: the next loadAd of any StartAppNativeAd gets this ad.
    public static void queueAd(String title, String description) {
        QUEUE.add(new NativeAdDetails(title, description));
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ads.clear();
            NativeAdDetails details = QUEUE.poll();
            if (details == null) {
                listener.onFailedToReceiveAd(this);
                return;
            }
            ads.add(details);
            listener.onReceiveAd(this);
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return ads;
    }
}
