/*
 * Fills a native ad into views that already sit in the activity's layout under native_ad_unit,
 * with no inflation. showForMe makes the unit visible and starts the load. On success it populates
 * the fields and registers the whole unit; on error it hides the unit. hideForMe and showAgain
 * only toggle that same unit, so they must follow a showForMe call, since before it viewAds is
 * null.
 */
package com.lordetix.hepleradd;

import android.app.Activity;
import android.util.Log;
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

public class FbNativeInclude {
	/**
	 * These fields are static so the listener and the toggle methods share the activity and unit
	 * from the latest showForMe.
	 */
	private static Activity mActivity;
	private static NativeAd mNativeAds;

	private static ViewGroup viewAds;

	public static void showForMe(final Activity activity) {
		AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
		viewAds = activity.findViewById(ModUtils.findViewId(
				activity, "native_ad_unit"));
		// The unit is shown before loading starts, and onError reverts this if the load fails.
		viewAds.setVisibility(View.VISIBLE);
		mNativeAds = new NativeAd(activity, AA.idAdsNative);
		mActivity = activity;
		mNativeAds.setAdListener(new AdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {
				Log.e("test", "load error : " + adError.getErrorMessage());

				viewAds.setVisibility(View.GONE);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// If onAdLoaded be called, the ads is load successfully
				Log.e("test", "ad load ok");

				TextView txvTitle = mActivity.findViewById(ModUtils
						.findViewId(mActivity, "native_ad_title"));
				MediaView mediaView = mActivity
						.findViewById(ModUtils.findViewId(mActivity,
								"native_ad_media"));
				TextView txvSponsored = mActivity.findViewById(ModUtils
						.findViewId(mActivity, "sponsored_label"));
				Button btnInstall = mActivity.findViewById(ModUtils
						.findViewId(mActivity, "native_ad_call_to_action"));
				ImageView imgIconAds = mActivity
						.findViewById(ModUtils.findViewId(mActivity,
								"native_ad_icon"));
				TextView txtSocialText = mActivity
						.findViewById(ModUtils.findViewId(mActivity,
								"native_ad_social_context"));
				TextView txvBody = mActivity
						.findViewById(ModUtils.findViewId(mActivity,
								"native_ad_body"));
				NativeAd.downloadAndDisplayImage(mNativeAds.getAdIcon(),
						imgIconAds);
				LinearLayout adChoicesContainer = mActivity
						.findViewById(ModUtils.findViewId(mActivity,
								"ad_choices_container"));
				AdChoicesView adChoicesView = new AdChoicesView(mActivity,
						mNativeAds, true);
				// Clearing first stops a repeat load into the same layout from stacking a second
				// AdChoices view.
				adChoicesContainer.removeAllViews();
				adChoicesContainer.addView(adChoicesView);
				txvTitle.setText(mNativeAds.getAdTitle());
				mediaView.setNativeAd(mNativeAds);
				txvBody.setText(mNativeAds.getAdBody());
				txvSponsored.setText(mNativeAds.getAdSubtitle());
				txtSocialText.setText(mNativeAds.getAdSocialContext());
				btnInstall.setText(mNativeAds.getAdCallToAction());

				// The whole unit is registered for interaction, not just the button as in
				// FbNative2.
				mNativeAds.registerViewForInteraction(viewAds);
			}

			@Override
			public void onAdClicked(Ad ad) {
				// if onAdClick, the users click on the ads
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
		});
		mNativeAds.loadAd();

	}

	public static void hideForMe() {
		viewAds.setVisibility(View.GONE);
	}

	public static void showAgain() {
		viewAds.setVisibility(View.VISIBLE);
	}

}
