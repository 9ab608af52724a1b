/*
 * Walks the app's start sequence with Robolectric: splash, then the ad splash with its countdown,
 * then the tips pager, then MainActivity's permission check before its content shows. Each step
 * pops the intent the previous activity started from that activity's shadow and builds the next
 * activity from it, so extras such as first travel along. Time moves only through idleFor on the
 * paused main looper, so delayed posts such as the countdown and the 500 ms forward run only when
 * a test advances the clock. The preference keys user_first and is_ask_permission choose which
 * paths splash and MainActivity take.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorredor.volume.bassbosster.soundbooster.fragment.FragmentAutoBooster;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;

/** Start flow: splash, ad splash, tips pager and MainActivity's permission check. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the activity and takes it through create, start and resume, then runs only the tasks
     * already due.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    /**
     * With zero advance only the tasks due now run; delayed ones wait.
     */
    private static void idle() {
        idleFor(0);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Advances the main looper's clock by ms and runs, in time order, each task that falls due.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Throws NumberFormatException if the counter text is not a plain integer.
     */
    private static int count(Activity a) {
        return Integer.parseInt(text(a.findViewById(R.id.tv_counter_skip)));
    }

    /**
     * Pops the next intent started from this activity and asserts that it targets cls. If nothing
     * was started, the null fails with NullPointerException rather than an assertion message.
     */
    private static Intent next(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static int vis(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * Grants both runtime permissions, so MainActivity's later check finds them granted.
     */
    private void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void firstRunFromSplashToMain() {
        SplashActivity splash = start(SplashActivity.class, null);
        // The policy text is HTML in resources. Comparing it with Html.fromHtml's plain text
        // checks that the view shows the rendered form.
        assertEquals(Html.fromHtml(app.getString(R.string.text_policy)).toString(),
                text(splash.findViewById(R.id.text_policy)));
        click(splash, R.id.text_policy);
        next(splash, PolicyActivity.class);
        // Start stores user_first and sends first=true to the ad splash.
        click(splash, R.id.btn_start);
        assertTrue(AppPreferences.getInstance(app).getBoolean("user_first", false));
        Intent i = next(splash, SplashAdActivity.class);
        assertTrue(i.getBooleanExtra("first", false));

        SplashAdActivity ad = start(SplashAdActivity.class, i);
        int c0 = count(ad);
        idleFor(2000);
        // The counter must start at 5 or lower and be lower after 2 s of clock.
        assertTrue(c0 <= 5 && count(ad) < c0);
        assertFalse(text(ad.findViewById(R.id.tv_hello)).isEmpty());
        // Media and banner heights are the display width divided by 1.78, truncated to int. For
        // example, a 320 px width gives 320 / 1.78 ≈ 179.8, so 179.
        int h = (int) (ad.getWindowManager().getDefaultDisplay().getWidth() / 1.78f);
        assertEquals(h, ad.findViewById(R.id.media_view).getLayoutParams().height);
        assertEquals(h, ad.findViewById(R.id.iv_banner).getLayoutParams().height);
        assertEquals(View.GONE, vis(ad, R.id.media_view));
        // During the countdown, skip and back do nothing, and no activity starts.
        click(ad, R.id.action_skip);
        ad.onBackPressed();
        assertNull(shadowOf(ad).getNextStartedActivity());
        // After 3 s more, 5 s in all, the countdown is over and its counter is hidden. Only then
        // does skip forward.
        idleFor(3000);
        assertEquals(View.GONE, vis(ad, R.id.tv_counter_skip));
        click(ad, R.id.action_skip);
        i = next(ad, UserTipActivity.class);
        assertTrue(i.getBooleanExtra("first", false));
        assertTrue(ad.isFinishing());

        UserTipActivity tips = start(UserTipActivity.class, i);
        // On a first run the tips screen hides its toolbar and shows the skip row. The start
        // button appears only on the last of the five pages, index 4.
        assertEquals(View.GONE, vis(tips, R.id.toolbar));
        assertEquals(View.VISIBLE, vis(tips, R.id.layout_skip));
        assertEquals(View.GONE, vis(tips, R.id.btn_start));
        ((ViewPager) tips.findViewById(R.id.scroll)).setCurrentItem(4);
        idle();
        assertEquals(View.VISIBLE, vis(tips, R.id.btn_start));
        click(tips, R.id.btn_start);
        i = next(tips, MainActivity.class);

        // Permissions are granted before MainActivity is built, yet a first launch still shows the
        // explanation dialog.
        grant();
        MainActivity main = start(MainActivity.class, i);
        // Its positive button stores is_ask_permission and reveals the content with the
        // auto-booster fragment.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.positive_btn).performClick();
        idle();
        assertFalse(d.isShowing());
        assertTrue(AppPreferences.getInstance(app).getBoolean("is_ask_permission", false));
        assertEquals(View.VISIBLE, vis(main, R.id.content_main));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container)
                instanceof FragmentAutoBooster);
    }

    @Test
    public void laterRunForwardsAfter500msAndOfflineSkipsAd() {
        // A returning user: splash hides start and policy and forwards on its own.
        AppPreferences.getInstance(app).putBoolean("user_first", true);
        // With no active network, the ad splash forwards straight to MainActivity.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // t0 is read before setup, so the 500 ms is measured from creation whatever time setup
        // took.
        long t0 = SystemClock.uptimeMillis();
        SplashActivity splash = start(SplashActivity.class, null);
        assertEquals(View.GONE, vis(splash, R.id.btn_start));
        assertEquals(View.GONE, vis(splash, R.id.text_policy));
        // Moves to 499 ms after t0, when nothing has started yet. One more ms reaches 500 and the
        // forward runs.
        idleFor(t0 + 499 - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(1);
        Intent i = next(splash, SplashAdActivity.class);
        assertTrue(splash.isFinishing());
        SplashAdActivity ad = start(SplashAdActivity.class, i);
        next(ad, MainActivity.class);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void tipPagesAndSkip() {
        // Started directly with first=true, as the ad splash passes it.
        UserTipActivity tips = start(UserTipActivity.class, new Intent().putExtra("first", true));
        ViewPager pager = tips.findViewById(R.id.scroll);
        assertEquals(5, pager.getAdapter().getCount());
        // Expected icon of each page, in page order.
        int[] icons = {R.drawable.menu_boost, R.drawable.menu_action_volume,
                R.drawable.menu_equalizer, R.drawable.ic_visualizer, R.drawable.ic_ad};
        for (int p = 0; p < 5; p++) {
            pager.setCurrentItem(p);
            idle();
            // FragmentPagerAdapter tags each page's fragment as android:switcher:<pager
            // id>:<position>, which finds page p's fragment.
            View v = tips.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.scroll + ":" + p).getView();
            // Page p shows tip_title_(p+1) and tip_content_(p+1); for example, page 0 shows
            // tip_title_1.
            assertEquals(str("tip_title_" + (p + 1)), text(v.findViewById(R.id.title)));
            assertEquals(str("tip_content_" + (p + 1)), text(v.findViewById(R.id.content)));
            ImageView icon = v.findViewById(R.id.icon);
            assertEquals(icons[p], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // Going back from the last page to page 3 hides start again.
        pager.setCurrentItem(3);
        idle();
        assertEquals(View.GONE, vis(tips, R.id.btn_start));
        click(tips, R.id.skip);
        next(tips, MainActivity.class);
        assertTrue(tips.isFinishing());
    }

    /**
     * Looks up a string by resource name. For an unknown name getIdentifier returns 0, and
     * getString then throws Resources.NotFoundException.
     */
    private String str(String name) {
        return app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
    }

    @Test
    public void deniedShowsSettingsDialogAndGrantBoxRechecks() {
        // With nothing granted, MainActivity shows the settings dialog at once.
        MainActivity main = start(MainActivity.class, null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, d.findViewById(R.id.dlg_icon).getVisibility());
        // Positive opens this app's details page in system settings and leaves the dialog showing.
        d.findViewById(R.id.positive_btn).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertEquals("package:" + app.getPackageName(), i.getDataString());
        assertTrue(d.isShowing());
        // Negative closes the dialog, and the permission box shows in place of the content.
        d.findViewById(R.id.negative_btn).performClick();
        assertFalse(d.isShowing());
        assertEquals(View.VISIBLE, vis(main, R.id.main_perm_box));
        assertEquals(View.GONE, vis(main, R.id.content_main));

        // Granting now and tapping the box's button does not go straight to content. It shows the
        // explanation dialog again, whose message begins with the app name followed by needs.
        grant();
        click(main, R.id.main_grant_permission);
        d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(text(d.findViewById(R.id.dlg_msg)).startsWith(app.getString(R.string.app_name) + " needs"));
        // Declining keeps the box and leaves is_ask_permission false.
        d.findViewById(R.id.negative_btn).performClick();
        assertFalse(d.isShowing());
        assertEquals(View.VISIBLE, vis(main, R.id.main_perm_box));
        assertFalse(AppPreferences.getInstance(app).getBoolean("is_ask_permission", false));
    }

    @Test
    public void acceptedShowsContentAtOnce() {
        grant();
        // With permissions granted and is_ask_permission stored, MainActivity shows no dialog and
        // goes straight to content.
        AppPreferences.getInstance(app).putBoolean("is_ask_permission", true);
        MainActivity main = start(MainActivity.class, null);
        // Robolectric resets dialogs per test, so null means this launch opened none.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, vis(main, R.id.content_main));
        assertEquals(View.GONE, vis(main, R.id.main_perm_box));
    }
}
