/*
 * Loads a Facebook native ad and renders it with the SDK's NativeAdView template into the
 * container passed in, with no custom layout. A failed load hides the container. The context and
 * the ad are static, so a later initNative call replaces what a pending listener reads.
 */
package com.lordetix.hepleradd;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lordetix.mysystem.AA;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

public class FbNativeRender {
	public static NativeAd nativeAd;
	public static Context context;

	/**
	 * A failed load hides container. A successful one shows it again and appends a template-rendered
	 * ad view.
	 */
	public static void initNative(final ViewGroup container) {
		AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
		context = container.getContext();

		Log.e("testAds", "id ads truyen vao = " + AA.idAdsNative);
		nativeAd = new NativeAd(context, AA.idAdsNative);

		nativeAd.setAdListener(new AdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {
				container.setVisibility(View.GONE);
				Log.e("testAds", "error ads : " + adError.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				container.setVisibility(View.VISIBLE);
				int pos = 0;
				if (pos == 0) {
					// pos is fixed at 0, so HEIGHT_100 is the template rendered. Values 1 to 3
					// would select HEIGHT_120, HEIGHT_300 and HEIGHT_400.
					View adView = NativeAdView.render(context, nativeAd,
							NativeAdView.Type.HEIGHT_100);
					// The view is appended, not swapped in, so each successful load adds another
					// ad view to the container.
					container.addView(adView);
				}
				// Loading ad phụ thuộc vào chiều cao hay thấp mà ads sẽ hiện
				// thị - thuôc tính NativeAdView.Type.
				if (pos == 1) {
					View adView = NativeAdView.render(context, nativeAd,
							NativeAdView.Type.HEIGHT_120);
					container.addView(adView);
				}
				if (pos == 2) {
					View adView = NativeAdView.render(context, nativeAd,
							NativeAdView.Type.HEIGHT_300);
					container.addView(adView);
				}
				if (pos == 3) {
					View adView = NativeAdView.render(context, nativeAd,
							NativeAdView.Type.HEIGHT_400);
					container.addView(adView);
				}
			}

			@Override
			public void onAdClicked(Ad ad) {
				// if onAdClick, the users click on the ads
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
		});
		nativeAd.loadAd();
	}

	/**
	 * Same lookup as FbNative2.getLayout: context must be an Activity, and an unknown id name
	 * resolves to 0.
	 */
	public static ViewGroup getLayout(Context context, String id) {
		int viewId = context.getResources().getIdentifier(id, "id",
				context.getPackageName());
		return ((Activity) context).findViewById(viewId);
	}

}
