/*
 * Demonstrates a native ad: tapping the button creates a NativeAd with a fixed placement id string
 * and loads it. On a successful load, the listener inflates the ad layout into the container and
 * fills title, social context, body, button text, icon and media from the ad. It then adds an
 * AdChoices view and registers the title and the call-to-action as the clickable parts. Load
 * errors are only logged.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;

public class ExampleActivity extends BaseActivity {
    @BindView(R.id.btn_show_ad)
    Button btnShowAd;
    @BindView(R.id.native_ad_container)
    LinearLayout nativeAdContainer;
    /**
     * Replaced on each tap; the listener reads this field rather than a captured copy, so a later
     * tap changes the ad an earlier listener fills from.
     */
    private NativeAd nativeAd;
    private LinearLayout adView;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_example;
    }

    @Override
    protected void initToolbar() {
        Log.d("", "initToolbar: ");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btnShowAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts a new load, and each successful load adds one more ad view to
                // the container.
                loadNativeAd();
            }
        });
    }

    private void loadNativeAd() {
        nativeAd = new NativeAd(this, "NATIVE_AD_PLACEMENT_ID");
        nativeAd.setAdListener(new AdListener() {

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                LayoutInflater inflater = LayoutInflater.from(ExampleActivity.this);
                // Inflated with the container as parent only for layout params (attachToRoot
                // false), then added explicitly on the next line.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
                nativeAdContainer.addView(adView);

                // Create native UI using the ad metadata.
                ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext =  adView
                        .findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody =  adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
                nativeAdMedia.setNativeAd(nativeAd);

                // Looked up on the activity rather than on adView, so it searches the whole window
                // for this id.
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(ExampleActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // The whole container is registered with the ad, while clicks are limited to the
                // title and the call-to-action button.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Neither the ad nor the error detail is logged, only that an error happened.
                Log.d("", "onError: ");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }
}
