/*
 * Static helpers around an ad setup. The start methods register a test device, may start a
 * receiver, set the shared ads listener, start App with Utils.team and store a native placement id
 * in idAdsNative. showAdTimes and showAdRandom decide whether to call Val.loadAndShow for a
 * placement, one by a stored counter and one by chance. All state lives in static fields shared
 * across activities.
 */
package com.lordetix.mysystem;

import android.app.Activity;
import android.util.Log;

import com.facebook.AdConfig;
import com.facebook.AdsListener;
import com.facebook.App;
import com.facebook.RequestListener;
import com.facebook.ads.AdSettings;
import com.google.GReceiver;

import java.util.Random;

import unnamed.AppPreferences;

import wid.pub.Loading;
import wid.pub.Utils;
import wid.pub.Val;

public class AA {
	public static String idAdsNative ;
	/**
	 * Kept until the next saveActivity call replaces it.
	 */
	public static Activity mActivity ;
	public static void saveActivity(Activity activity) {
		mActivity = activity;
	}
	public static void startReceiver(Activity context){
		// The receiver starts only when Utils.is_public is true.
		if (Utils.is_public) {
			GReceiver.start(context);
		}
	}
	public static void addTest(Activity context){
		AdSettings.addTestDevice(Utils.getAds(context, "test_id").getAdsId());
	}
	public static void startNotShow(Activity context){
		addTest(context);
		startReceiver(context);
		AdConfig.setAdListener(adsListener);
		// The callback only logs the description; the code is not used.
		App.start(context,Utils.team, new RequestListener() {
			@Override
			public void onFinish(int code, String description) {
				Log.d("onFinish", description);
			}
		});
		idAdsNative = Utils.getID(context, "native_ads");
	}
	
	public static void initIdForNative(Activity context){
		idAdsNative = Utils.getID(context, "native_ads");
		// Falls back to the fixed placement string when Utils.getID yields null.
		if (idAdsNative == null) {
			idAdsNative = "NATIVE_AD_PLACEMENT_ID";//id ads gốc
		}
		Log.e("test_ads", "id Ads : "+ idAdsNative);
	}
	
	public static void startAndShow(Activity context) {
		Val.init(context);
		idAdsNative = Utils.getID(context, "native_ads");
	}
	
	/**
	 * khoi tao ko hien thi ads
	 * @param context
	 */
	public static void startNotShow(Activity context,String nativePlacement){
		addTest(context);
		startReceiver(context);
		AdConfig.setAdListener(adsListener);
		App.start(context,Utils.team, new RequestListener() {
			@Override
			public void onFinish(int code, String description) {
				Log.d("onFinish", description);
			}
		});
		idAdsNative = Utils.getID(context, nativePlacement);
		Log.e("test", "idAdsNative "+idAdsNative);
	}
	/**
	 * Returns nothing; it overwrites idAdsNative with the id found under "native_ads_test".
	 */
	public static void getIdAdsNative(Activity activity ){
		idAdsNative = Utils.getID(activity, "native_ads_test");
		Log.e("test", "idAds = "+ idAdsNative);
	}
	/**
	 * hiển thị ads sau mỗi số lần nhất định
	 * @param placement
	 * @param activity
	 * @param times
	 */
	public static void  showAdTimes(String placement,Activity activity,int times) {
		// Each placement has its own counter key; for example, placement "home" uses "Shome".
		String countKey = "S"+placement;
		int count = AppPreferences.getInstance(activity).getInt(countKey, 0);
		Log.e("test", "times = "+count);
		// Shows on the call that finds the count equal to times, then resets it. With times = 2,
		// calls see counts 0, 1 and 2, so the third call shows the ad and the fourth starts again
		// from 0.
		if ( count == times) {
			Val.loadAndShow(placement,activity);
			AppPreferences.getInstance(activity).putInt(countKey, 0);
		}else {
			count++;
			AppPreferences.getInstance(activity).putInt(countKey, count);
		}
	}
	/**
	 * 
	 * @param placement
	 * @param activity
	 * @param value : từ 0-100. Tỷ lệ hiển thị.
	 */
	public static void showAdRandom(String placement,Activity activity, int value) {
		// roll runs from 0 to 99, so value 30 shows on about 30% of calls, 0 never shows, and 100
		// or more always shows.
		int roll = new Random().nextInt(100);
		Log.e("test", "value = "+ roll);
		if (roll < value) {
			Val.loadAndShow(placement,activity);
		}
	}
	/**
	 * Both load outcomes dismiss the Loading indicator; onDismissed only logs, and only for the
	 * "start_youtube" placement.
	 */
	public static AdsListener adsListener = new AdsListener() {
        @Override
        public void onError(String placementId, String error) {
        	Loading.dismiss();
        	Log.d("onError", error);
        }

        @Override
        public void onLoaded(String placementId) {
        	Loading.dismiss();
        	Log.d("onLoaded", placementId);
        }

        @Override
        public void onDismissed(String placementId) {
        	if (placementId.equalsIgnoreCase("start_youtube")) {
				Log.e("test", "thuc hien ac tion : ");
			}
        }
    };

}
