/*
 * A builder-style wrapper around an InterstitialAd from com.facebook.ads. The setters return this,
 * and build creates the ad from placementId, attaches a listener and starts the first load. showAd
 * displays the ad only when one has loaded. Each dismissal calls the AdCloseListener and then
 * starts a new load, so an ad can be ready for the next call. build must come before showAd and
 * destroy, which use the ad it creates.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/** Loads one interstitial ad, shows it on demand and reloads it after it is closed. */
public class AdController {
    private final Activity activity;
    private String adId;
    private String placementId;
    private AdCloseListener listener;
    private InterstitialAd interstitial;

    public AdController(Activity activity) {
        this.activity = activity;
    }

    public AdController setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public AdController setPlacementId(String placementId) {
        this.placementId = placementId;
        return this;
    }

    /**
     * Set this before the ad can be dismissed, because the dismiss callback calls it without a
     * null check.
     */
    public AdController setListener(AdCloseListener listener) {
        this.listener = listener;
        return this;
    }

    public AdController build() {
        interstitial = new InterstitialAd(activity, placementId);
        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The listener runs before the next load starts.
                listener.onAdClosed();
                interstitial.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitial.loadAd();
        return this;
    }

    /** Shows the ad if one is loaded; returns whether it was shown. */
    public boolean showAd() {
        // Returns false while no ad is loaded, so callers can go on without waiting for one.
        if (interstitial.isAdLoaded()) {
            interstitial.show();
            return true;
        }
        return false;
    }

    public void destroy() {
        interstitial.destroy();
    }

    /**
     * Static debug logging under the tag AdController.
     */
    public static void log(String msg) {
        Log.d("AdController", msg);
    }
}
