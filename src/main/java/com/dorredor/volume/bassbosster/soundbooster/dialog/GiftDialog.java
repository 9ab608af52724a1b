/*
 * Shows one native ad inside a dialog-style activity. It asks the Facebook Audience Network first
 * and falls back to a StartApp native ad only when that request reports an error. setupAds
 * attaches the listener before calling loadAd. Whichever network answers fills the same bound
 * title, body, icon and call-to-action views and makes the ad container visible. Clicking an ad,
 * pressing the close button, or a failed StartApp request ends the activity. setupAds reads the
 * bound mNativeLogo directly, so view binding must already be done when it runs.
 */
package com.dorredor.volume.bassbosster.soundbooster.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorredor.volume.bassbosster.soundbooster.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.BaseDialogActivity;
import unnamed.IntentUtils;

public class GiftDialog extends BaseDialogActivity {

    /**
     * Built during field initialisation with this activity as context. It is asked for an ad only
     * from the Facebook error callback, and its getNativeAds list is read back in onReceiveAd.
     */
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    @BindView(R.id.native_ad_icon)
    ImageView mNativeAdIcon;
    @BindView(R.id.native_ad_title)
    TextView mNativeAdTitle;
    @BindView(R.id.native_ad_body)
    TextView mNativeAdBody;
    @BindView(R.id.native_ad_media)
    MediaView mNativeAdMedia;
    @BindView(R.id.native_ad_call_to_action)
    TextView mNativeAdCallToAction;
    @BindView(R.id.layout_ads)
    View mAdView;
    @BindView(R.id.ad_choices_container)
    LinearLayout mNativeAdChoice;
    @BindView(R.id.native_ad_logo)
    ImageView mNativeLogo;
    /**
     * Assigned in setupAds. onAdLoaded and the logo click handler read this field rather than the
     * Ad argument the callback receives.
     */
    private NativeAd nativeAd;


    @Override
    protected void setupAds() {
        super.setupAds();

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        // StartApp is initialised before any fallback request can be made, and its splash ad is
        // switched off.
        StartAppAd.disableSplash();
        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");

        // Set a listener to get notified on changes or when the user interact with the ad.
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback: fall back to a StartApp native ad
                analytics.logEvent("FB_NT_DIALOG_MAIN_ERROR_AD");
                // Requests a single StartApp ad with bitmaps downloaded automatically, so
                // getImageBitmap below has an image to return. The answer arrives in either
                // onReceiveAd or onFailedToReceiveAd.
                startAppNativeAd.loadAd(new NativeAdPreferences()
                        .setAdsNumber(1)
                        .setAutoBitmapDownload(true)
                        .setPrimaryImageSize(2), new AdEventListener() {
                    @Override
                    public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                        ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();
                        // If the list is empty or its first entry is null, no view is filled and
                        // the activity stays open unchanged.
                        if (nativeAds.size() > 0) {
                            final NativeAdDetails details = nativeAds.get(0);
                            if (details != null) {
                                // This ad's impression and clicks are reported by explicit calls:
                                // sendImpression here and sendClick in the click listener below.
                                details.sendImpression(GiftDialog.this);
                                mAdView.setVisibility(View.VISIBLE);
                                mNativeAdTitle.setText(details.getTitle());
                                mNativeAdBody.setText(details.getDescription());
                                mNativeAdIcon.setImageBitmap(details.getImageBitmap());
                                // The media view takes a Facebook NativeAd, so it is hidden here
                                // and the StartApp image goes into the icon view instead.
                                mNativeAdMedia.setVisibility(View.GONE);

                                mNativeAdCallToAction.setText("Install");

                                // One listener is shared by the title, body, icon and
                                // call-to-action views. It reports the click to StartApp and then
                                // closes the activity. The hidden media view gets no listener.
                                View.OnClickListener clickListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        details.sendClick(GiftDialog.this);
                                        finish();
                                    }
                                };
                                mNativeAdTitle.setOnClickListener(clickListener);
                                mNativeAdBody.setOnClickListener(clickListener);
                                mNativeAdIcon.setOnClickListener(clickListener);
                                mNativeAdCallToAction.setOnClickListener(clickListener);
                            }
                        }

                    }

                    @Override
                    public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                        // Handle error during loading the Ad information
                        Log.e("MyApplication", "Error while loading Ad");
                        // With both networks failed, the user sees the no_gift message and the
                        // activity closes.
                        showMessage(getString(R.string.no_gift));
                        finish();
                    }
                });
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                analytics.logEvent("FB_NT_DIALOG_MAIN_LOADED_AD");
                mAdView.setVisibility(View.VISIBLE);

                // Set the Text.
                mNativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                mNativeAdTitle.setText(nativeAd.getAdTitle());
                // Selecting the title lets it scroll if the layout gives it marquee ellipsizing,
                // since a TextView marquee runs only while selected or focused.
                mNativeAdTitle.setSelected(true);
                mNativeAdBody.setText(nativeAd.getAdBody());
                // Download and display the ad icon.
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), mNativeAdIcon);
                // Shown for Facebook ads; only the StartApp path hides it.
                mNativeAdMedia.setVisibility(View.VISIBLE);
                // Download and display the cover image.
                mNativeAdMedia.setNativeAd(nativeAd);
                // The height is 2/7 of the screen height, with the multiplication done first so
                // integer division loses less. For example, screenSize.y 1920 gives 3840 / 7 = 548
                // pixels.
                mNativeAdMedia.getLayoutParams().height = screenSize.y * 2 / 7;
                // Wire up the listed views with the native ad so they are clickable.
                nativeAd.registerViewForInteraction(mAdView, Arrays.asList(
                        mNativeAdTitle, mNativeAdBody,
                        mNativeAdIcon, mNativeAdCallToAction, mNativeAdMedia));

                // The AdChoices icon is added only while the container is empty, so a repeated
                // onAdLoaded does not stack a second icon.
                if (mNativeAdChoice.getChildCount() == 0) {
                    // Add the Ad Choices icon
                    AdChoicesView adChoicesView = new AdChoicesView(GiftDialog.this, nativeAd, true);
                    mNativeAdChoice.addView(adChoicesView);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                analytics.logEvent("FB_NT_DIALOG_GIFT_CLICK_AD");
                // Clicks reach this callback through the views registered above. The dialog closes
                // after logging.
                finish();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                analytics.logEvent("FB_NT_DIALOG_MAIN_LOG_IMPRESSION");
            }
        });

        // Request an ad
        nativeAd.loadAd();
        // The logo opens the Facebook ad's AdChoices link through IntentUtils. nativeAd is read at
        // tap time, so the URL is whatever that ad holds then.
        mNativeLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.openUri(GiftDialog.this, Uri.parse(nativeAd.getAdChoicesLinkUrl()));
            }
        });
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.dl_gift;
    }

    /**
     * Bound to the cancel button by the generated binding class. It logs and closes whether or not
     * any ad loaded.
     */
    @OnClick(R.id.cancel_btn)
    void doClose() {
        analytics.logEvent("DIALOG_MAIN_CLICK_CLOSE");
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
