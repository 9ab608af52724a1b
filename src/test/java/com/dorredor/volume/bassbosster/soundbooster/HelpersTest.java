/*
 * Drives helper classes from the com.galbenex and com.lordetix packages against a bare Activity
 * whose content each test assembles from the app's layouts and ids. setUp builds a fresh visible
 * activity for each test. Small helpers idle the main looper, pop the next started activity, and
 * swap the content for a box or an inflated ad unit. NativeAd.queueAd makes the next native ad
 * load succeed with fixed fields; tests that skip it see every load come back empty.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.galbenex.MoreAppCenter;
import com.galbenex.MyApp;
import com.galbenex.UtilMoreApp;
import com.lordetix.hepleradd.FbNative2;
import com.lordetix.hepleradd.FbNativeInclude;
import com.lordetix.hepleradd.FbNativeRender;
import com.lordetix.librate.sweetalert.RateBeauty;
import com.lordetix.modder.ModUtils;
import com.lordetix.mysystem.AA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppPreferences;

/** Helpers the app does not call, driven from plain activities built of the app's ids and layouts. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Data that every more-app tap must start. It is built from UtilMoreApp.packageName, so it
     * follows that constant.
     */
    private static final String STORE = "market://details?id=" + UtilMoreApp.packageName;
    private Activity a;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so setContentView and view lookups work in every
        // test.
        a = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        // Runs everything already posted to the main looper without moving the clock. Asserts on
        // ads and pagers come after it because their results arrive through posted work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next() {
        // Pops the oldest recorded activity start from the application, so each call consumes one
        // intent; it returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private LinearLayout content(int id) {
        // The box carries the given id so that helpers looking that id up in the activity find it.
        LinearLayout box = new LinearLayout(a);
        box.setId(id);
        a.setContentView(box);
        return box;
    }

    private View unit() {
        // Inflated without a parent, then given native_ad_unit as its own id so that lookups by
        // that name hit the inflated root.
        View unit = LayoutInflater.from(a).inflate(R.layout.ads_layout, null);
        unit.setId(R.id.native_ad_unit);
        a.setContentView(unit);
        return unit;
    }

    private static void assertAdFields(View ad) {
        assertEquals("Title", text(ad, R.id.native_ad_title));
        assertEquals("Body", text(ad, R.id.native_ad_body));
        assertEquals("Social", text(ad, R.id.native_ad_social_context));
        assertEquals("Get", text(ad, R.id.native_ad_call_to_action));
        // Exactly one child is expected in the ad choices container. It is searched from the root
        // view so it is found wherever the layout puts it.
        assertEquals(1, ((ViewGroup) ad.getRootView().findViewById(R.id.ad_choices_container)).getChildCount());
    }

    private static void queueAd() {
        // The second argument is later checked against sponsored_label; the others match what
        // assertAdFields expects.
        NativeAd.queueAd("Title", "Sub", "Body", "Social", "Get", "https://choices.example");
    }

    @Test
    public void modUtilsResolvesNames() {
        // Both resolve resources by name at run time, so renaming native_ad_unit or ads_layout
        // breaks them without a compile error.
        assertEquals(R.id.native_ad_unit, ModUtils.findViewId(a, "native_ad_unit"));
        assertEquals(R.layout.ads_layout, ModUtils.getIdLayout(a, "ads_layout"));
    }

    @Test
    public void moreAppPanelsShowUntilInstalled() {
        a.setContentView(R.layout.activity_result);
        // While UtilMoreApp.packageName is not installed, the panel shows, and tapping
        // action_install starts the store intent.
        MoreAppCenter.initMoreApp(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_more_app).getVisibility());
        a.findViewById(R.id.action_install).performClick();
        assertEquals(STORE, next().getDataString());

        LinearLayout banner = content(R.id.layout_more_app_banner);
        // Starts hidden to prove that initMoreAppBanner itself makes the banner visible.
        banner.setVisibility(View.GONE);
        MoreAppCenter.initMoreAppBanner(a);
        assertEquals(View.VISIBLE, banner.getVisibility());

        PackageInfo info = new PackageInfo();
        info.packageName = UtilMoreApp.packageName;
        // Installing the advertised package in the shadow package manager hides the banner and the
        // panel on their next init.
        shadowOf(a.getPackageManager()).installPackage(info);
        MoreAppCenter.initMoreAppBanner(a);
        assertEquals(View.GONE, banner.getVisibility());
        a.setContentView(R.layout.activity_result);
        MoreAppCenter.initMoreApp(a);
        assertEquals(View.GONE, a.findViewById(R.id.layout_more_app).getVisibility());
    }

    @Test
    public void moreAppPagerHidesOnTapOrEmptyPage() {
        LinearLayout banner = content(R.id.layout_more_app_banner_vpg);
        ViewPager pager = new ViewPager(a);
        pager.setId(R.id.my_vpg_app);
        // A width of -1 is MATCH_PARENT, and the fixed 200 px height gives the pager room to lay
        // out its pages.
        banner.addView(pager, new LinearLayout.LayoutParams(-1, 200));
        MoreAppCenter.initMoreAppVpg(a);
        idle();
        assertEquals(2, pager.getChildCount());
        assertEquals(View.VISIBLE, banner.getVisibility());

        pager.getChildAt(0).performClick();
        assertEquals(STORE, next().getDataString());
        // Tapping a page starts the store and also hides the whole banner.
        assertEquals(View.GONE, banner.getVisibility());

        banner.setVisibility(View.VISIBLE);
        // Switching to the second page without animation hides the banner as well.
        pager.setCurrentItem(1, false);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void fbNativeHelpersOnNoFill() {
        LinearLayout box = content(R.id.native_ad_unit);
        // Both helpers find the view by its id name and return the box that was set as content.
        assertSame(box, FbNative2.getLayout(a, "native_ad_unit"));
        assertSame(box, FbNativeRender.getLayout(a, "native_ad_unit"));
        FbNative2.initNative(box);
        idle();
        // On no fill, FbNative2 adds nothing and leaves the box shown, while FbNativeRender hides
        // it.
        assertEquals(0, box.getChildCount());
        assertEquals(View.VISIBLE, box.getVisibility());
        FbNativeRender.initNative(box);
        idle();
        assertEquals(View.GONE, box.getVisibility());

        View unit = unit();
        FbNativeInclude.showForMe(a);
        idle();
        // FbNativeInclude hides the native_ad_unit view when nothing is loaded.
        assertEquals(View.GONE, unit.getVisibility());
    }

    @Test
    public void fbNativeHelpersFillQueuedAds() {
        LinearLayout box = content(R.id.native_ad_container);
        queueAd();
        FbNative2.initNative(box);
        idle();
        // FbNative2 adds the inflated ad as the box's first child.
        View ad = box.getChildAt(0);
        assertEquals("Sub", text(ad, R.id.sponsored_label));
        assertAdFields(ad);

        queueAd();
        FbNativeRender.initNative(box);
        idle();
        // FbNativeRender appends its own group after that, so it is child 1; its first two views
        // hold the title and the call to action.
        ViewGroup rendered = (ViewGroup) box.getChildAt(1);
        assertEquals("Title", ((TextView) rendered.getChildAt(0)).getText().toString());
        assertEquals("Get", ((TextView) rendered.getChildAt(1)).getText().toString());

        View unit = unit();
        // Hidden first, so the filled ad has to make it visible again.
        unit.setVisibility(View.GONE);
        queueAd();
        FbNativeInclude.showForMe(a);
        idle();
        assertEquals(View.VISIBLE, unit.getVisibility());
        assertAdFields(unit);
    }

    @Test
    public void aaPlaceholderIdAndShowCounter() {
        AA.initIdForNative(a);
        assertEquals("NATIVE_AD_PLACEMENT_ID", AA.idAdsNative);

        AppPreferences prefs = AppPreferences.getInstance(a);
        for (int count : new int[]{1, 2, 0, 1}) {
            AA.showAdTimes("inter", a, 2);
            assertEquals(count, prefs.getInt("Sinter", -1));
        }

        AA.startNotShow(a);
        AA.startNotShow(a, "native_ads");
        idle();
    }

    @Test
    public void rateBeautyCannotBeCancelled() {
        Dialog dialog = new RateBeauty(a);
        dialog.show();
        dialog.onBackPressed();
        // ACTION_OUTSIDE at negative coordinates models a tap outside the window; neither that nor
        // back may close the dialog.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -10, -10, 0));
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertNotNull(((ImageView) content.getChildAt(0)).getDrawable());
    }

    @Test
    public void exampleActivityAddsLoadedAd() {
        Activity example = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        ViewGroup container = example.findViewById(R.id.native_ad_container);
        View button = example.findViewById(R.id.btn_show_ad);
        button.performClick();
        idle();
        // Without a queued ad, the click adds nothing to the container.
        assertEquals(0, container.getChildCount());

        // With an ad queued, the same click adds exactly one filled view.
        queueAd();
        button.performClick();
        idle();
        assertEquals(1, container.getChildCount());
        assertAdFields(container.getChildAt(0));
    }

    @Test
    public void myAppStartsAnalyticsAndMain() {
        ShadowLog.clear();
        Activity app = Robolectric.buildActivity(MyApp.class).setup().get();
        // Analytics start-up is detected only through its log tag. MyApp then starts MainActivity
        // and finishes itself.
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(l -> l.msg.equals("init")));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(app.isFinishing());
    }
}
