// Stand-in for the Facebook Audience Network SDK, which is not available here: it loads no ad (onError with NO_FILL) unless a test queued one with queueAd;
// show displays nothing and the ad stays "shown" until a test calls dismissShown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private static int queued;
    private static InterstitialAd lastShown;

    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    // Test hook: the next loadAd of any InterstitialAd gets an ad.
    public static void queueAd() {
        queued++;
    }

    // Test hook: closes the ad shown last.
    public static void dismissShown() {
        InterstitialAd ad = lastShown;
        if (ad == null) return;
        lastShown = null;
        ad.loaded = false;
        ad.listener.onInterstitialDismissed(ad);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (queued == 0) {
                listener.onError(this, AdError.NO_FILL);
                return;
            }
            queued--;
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        lastShown = this;
        listener.onInterstitialDisplayed(this);
        return true;
    }

    public void destroy() {
        loaded = false;
        if (lastShown == this) lastShown = null;
    }
}
