// Stand-in for the Facebook Audience Network SDK, which is not available here: it loads no ad (onError with NO_FILL) unless a test queued one with queueAd,
// and it downloads no images.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;

public class NativeAd implements Ad {
    private static final ArrayDeque<String[]> QUEUE = new ArrayDeque<>();

    private AdListener listener;
    private String[] texts = new String[6];
    private Image icon;

    public static class Image {
        public String url;
    }

    public NativeAd(Context context, String placementId) {
    }

    // Test hook: the next loadAd of any NativeAd gets this ad.
    public static void queueAd(String title, String subtitle, String body, String socialContext,
                               String callToAction, String adChoicesLinkUrl) {
        QUEUE.add(new String[]{title, subtitle, body, socialContext, callToAction, adChoicesLinkUrl});
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            String[] ad = QUEUE.poll();
            if (ad == null) {
                listener.onError(this, AdError.NO_FILL);
                return;
            }
            texts = ad;
            icon = new Image();
            listener.onAdLoaded(this);
        });
    }

    public String getAdTitle() {
        return texts[0];
    }

    public String getAdSubtitle() {
        return texts[1];
    }

    public String getAdBody() {
        return texts[2];
    }

    public String getAdSocialContext() {
        return texts[3];
    }

    public String getAdCallToAction() {
        return texts[4];
    }

    public String getAdChoicesLinkUrl() {
        return texts[5];
    }

    public Image getAdIcon() {
        return icon;
    }

    public void registerViewForInteraction(View view) {
        registerViewForInteraction(view, Collections.singletonList(view));
    }

    // Only the listed views take clicks.
    public void registerViewForInteraction(View view, List<View> clickableViews) {
        for (View v : clickableViews) {
            v.setOnClickListener(clicked -> listener.onAdClicked(this));
        }
    }

    // A destroyed ad reports nothing more.
    public void destroy() {
        listener = null;
    }

    public static void downloadAndDisplayImage(Image image, ImageView view) {
    }
}
