/*
 * Decides whether to promote the single package named in UtilMoreApp and wires the actions that
 * open its store listing and log a Flurry event. Each method stands alone and checks the installed
 * state when it is called. Views are looked up in the activity, so these helpers must run after
 * its content view is set.
 */
package com.galbenex;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.flurry.android.FlurryAgent;
import com.lordetix.modder.ModUtils;

/**
 * Static helpers that toggle promotion views for UtilMoreApp.packageName. Views are found by
 * resource name, so the activity's layout must contain them.
 */
public class MoreAppCenter {
	/**
	 * Shows layout_more_app only while the package is absent. The install listener is attached
	 * either way.
	 */
	public static void initMoreApp(final Activity activity) {
		LinearLayout llMoreApp = activity.findViewById(ModUtils
				.findViewId(activity, "layout_more_app"));
		if (Common.isPackageInstalled(UtilMoreApp.packageName,
				activity.getPackageManager())) {
			llMoreApp.setVisibility(View.GONE);
		} else {
			llMoreApp.setVisibility(View.VISIBLE);
		}

		Button btnInstall = activity.findViewById(ModUtils
				.findViewId(activity, "action_install"));
		btnInstall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Common.goToMarket(activity, UtilMoreApp.packageName);
				FlurryAgent.logEvent("click_install_from_result_activity");
			}
		});

	}

	public static void initMoreAppBanner(Activity activity) {
		LinearLayout llMoreApp = activity.findViewById(ModUtils
				.findViewId(activity, "layout_more_app_banner"));
		if (Common.isPackageInstalled(UtilMoreApp.packageName,
				activity.getPackageManager())) {
			llMoreApp.setVisibility(View.GONE);
		} else {
			llMoreApp.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Builds a two-page pager: page 0 is the tappable promotion and page 1 is item_not_thing.
	 * Tapping page 0 or reaching page 1 hides the whole banner. Install state is never checked
	 * here.
	 */
	public static void initMoreAppVpg(final Activity activity) {
		final LinearLayout llMoreApp = activity
				.findViewById(ModUtils.findViewId(activity,
						"layout_more_app_banner_vpg"));
		ViewPager vpgApp = activity.findViewById(ModUtils
				.findViewId(activity, "my_vpg_app"));
		vpgApp.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				// Fixed at 2, so position is only 0 or 1 and the default branch, which leaves view
				// null, is never taken.
				return 2;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View view = null;
				switch (position) {
				case 0:
					view = LayoutInflater.from(activity).inflate(
							ModUtils.getIdLayout(activity, "item_more_app"),
							container, false);
					view.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Common.goToMarket(activity,
									UtilMoreApp.packageName);
							FlurryAgent.logEvent("click_install_from_banner");
							// Hiding after opening the store keeps the banner gone when the user
							// returns.
							llMoreApp.setVisibility(View.GONE);
						}
					});
					break;
				case 1:
					view = LayoutInflater.from(activity).inflate(
							ModUtils.getIdLayout(activity, "item_not_thing"),
							container, false);
					break;

				default:
					break;
				}
				container.addView(view);
				return view;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {

				// This holds because instantiateItem returns the page view itself as its key.
				return view == object;
			}

			@Override
			public void destroyItem(ViewGroup collection, int position,
					Object view) {
				collection.removeView((View) view);
			}

		});
		vpgApp.setCurrentItem(0);
		vpgApp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// position is the leftmost visible page, so it becomes 1 only once page 1 fills
				// the pager. Swiping back does not show the banner again.
				if (position == 1) {
					llMoreApp.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * Opens the store only while the package is missing, so a gift tap does nothing once it is
	 * installed.
	 */
	public static void initMoreAppFromGift(Activity activity) {
		if (!Common.isPackageInstalled(UtilMoreApp.packageName,
				activity.getPackageManager())) {
			Common.goToMarket(activity, UtilMoreApp.packageName);
			FlurryAgent.logEvent("click_install_from_gift");
		}
	}

}
