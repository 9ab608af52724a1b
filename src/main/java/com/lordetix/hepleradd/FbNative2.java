/*
 * Loads one Facebook native ad. When it arrives, inflates the ads_layout template, fills its text,
 * icon, media and call-to-action from the ad, and appends it to the container passed in. The
 * context and the ad are static, so each initNative call replaces what the listener reads. A load
 * error leaves the container untouched.
 */
package com.lordetix.hepleradd;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordetix.modder.ModUtils;
import com.lordetix.mysystem.AA;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

public class FbNative2 {
	/**
	 * Taken from the container in initNative. The listener uses it for resource lookups and
	 * inflation.
	 */
	private static Context context;

	public static NativeAd nativeAd;

	public static void initNative(final ViewGroup container) {
		AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
		context = container.getContext();
		nativeAd = new NativeAd(context, AA.idAdsNative);
		nativeAd.setAdListener(new AdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {

			}

			@Override
			public void onAdLoaded(Ad ad) {
				int resID = context.getResources().getIdentifier("ads_layout",
						"layout", context.getPackageName());

				// Not attached yet, so the view is added to the container only after every field
				// is filled.
				View myView = LayoutInflater.from(context).inflate(resID,
						container, false);

				TextView txvTitle = myView.findViewById(ModUtils
						.findViewId(context, "native_ad_title"));
				MediaView mediaView = myView.findViewById(ModUtils
						.findViewId(context, "native_ad_media"));
				TextView txvSponsored = myView.findViewById(ModUtils
						.findViewId(context, "sponsored_label"));
				Button btnInstall = myView.findViewById(ModUtils
						.findViewId(context, "native_ad_call_to_action"));
				ImageView imgIconAds = myView.findViewById(ModUtils
						.findViewId(context, "native_ad_icon"));
				TextView txtSocialText = myView
						.findViewById(ModUtils.findViewId(context,
								"native_ad_social_context"));
				TextView txvBody = myView
						.findViewById(ModUtils.findViewId(context,
								"native_ad_body"));
				NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(),
						imgIconAds);
				LinearLayout adChoicesContainer = myView
						.findViewById(ModUtils.findViewId(context,
								"ad_choices_container"));
				AdChoicesView adChoicesView = new AdChoicesView(context,
						nativeAd, true);
				adChoicesContainer.addView(adChoicesView);
				txvTitle.setText(nativeAd.getAdTitle());
				mediaView.setNativeAd(nativeAd);
				txvBody.setText(nativeAd.getAdBody());
				txvSponsored.setText(nativeAd.getAdSubtitle());
				txtSocialText.setText(nativeAd.getAdSocialContext());
				btnInstall.setText(nativeAd.getAdCallToAction());

				container.addView(myView);
				// Only the call-to-action button is passed as the interactive view.
				nativeAd.registerViewForInteraction(btnInstall);
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}
		});
		// Loading is asynchronous, and the view is built only in onAdLoaded.
		nativeAd.loadAd();
	}

	/**
	 * Resolves the id by resource name and finds it in the activity's hierarchy. context must be
	 * an Activity or the cast throws ClassCastException. An unknown name resolves to id 0.
	 */
	public static ViewGroup getLayout(Context context, String id) {
		int viewId = context.getResources().getIdentifier(id, "id",
				context.getPackageName());
		return ((Activity) context).findViewById(viewId);
	}

}
