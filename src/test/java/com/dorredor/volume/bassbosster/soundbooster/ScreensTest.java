/*
 * Drives the settings, splash, about, policy, update and gift screens through Robolectric by
 * clicking their views and checking the intents, dialogs, toasts and log lines that follow. After
 * each click or activity start the helpers drain the main looper, so posted work such as ad
 * callbacks has run before any assertion. Started-activity intents are popped from the application
 * shadow and turned into real activities with open, so each test walks from screen to screen.
 * Analytics events are checked as log lines tagged FlurryAgent, one per logEvent call.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorredor.volume.bassbosster.soundbooster.dialog.GiftDialog;
import com.dorredor.volume.bassbosster.soundbooster.dialog.UpdateDialog;
import com.dorredor.volume.bassbosster.soundbooster.setting.SettingsActivity;
import com.facebook.ads.NativeAd;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.RateDialog;

/** About, policy, update and gift screens, each reached as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Expected data string of the store intent sent by both the rate dialog's rate button and the
     * update screen.
     */
    private static final String STORE = "market://details?id=com.dorredor.volume.bassbosster.soundbooster";

    /**
     * Runs only the main-looper tasks already due. Ad loads post their callbacks to this looper,
     * so they settle only after this call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Pops the next recorded started-activity intent, or returns null when none is queued. Tests
     * call it right after a click, so the popped intent belongs to that click.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds the activity named by the intent's component with that intent and runs it through
     * create, start and resume, then drains posted work. An implicit intent such as a store link
     * has no component, so getComponent returns null and this throws.
     */
    private static Activity open(Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        idle();
        return a;
    }

    private static Activity start(Class<? extends Activity> cls) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Passes when any FlurryAgent log line has exactly this message, because logEvent writes the
     * event name as the message.
     */
    private static boolean logged(String event) {
        return ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(l -> l.msg.equals(event));
    }

    @Test
    public void aboutFromSettingsShowsVersionRatesAndOpensPolicy() throws Exception {
        // About is reached through the settings screen's layout_about row, so this also checks
        // that the row starts the about screen.
        click(start(SettingsActivity.class).findViewById(R.id.layout_about));
        Activity about = open(next());
        // The version label is the version string, a space, then the version name, which this test
        // expects to be 1.0.
        assertEquals(about.getString(R.string.version) + " 1.0", text(about, R.id.text_verstion));

        click(about.findViewById(R.id.rate_btn));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateDialog && rate.isShowing());
        // Back leaves the rate dialog open; only its buttons close it.
        rate.onBackPressed();
        assertTrue(rate.isShowing());
        click(rate.findViewById(R.id.btn_rate));
        assertEquals(STORE, next().getDataString());
        assertFalse(rate.isShowing());
        // Each tap on rate builds a new dialog, so getLatestDialog returns the new one and not the
        // dismissed one.
        click(about.findViewById(R.id.rate_btn));
        Dialog later = ShadowDialog.getLatestDialog();
        click(later.findViewById(R.id.btn_later));
        assertFalse(later.isShowing());
        // Null proves that later only dismissed the dialog and started nothing.
        assertNull(next());

        click(about.findViewById(R.id.policy));
        assertEquals(PolicyActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void policyFromSplashLoadsPageWithSpinnerAndErrorText() throws Exception {
        click(start(SplashActivity.class).findViewById(R.id.text_policy));
        Activity policy = open(next());
        Toolbar bar = policy.findViewById(R.id.toolbar);
        assertEquals(policy.getString(R.string.policy_page), bar.getTitle());
        assertNotNull(bar.getNavigationIcon());
        WebView web = policy.findViewById(R.id.webview);
        // The policy screen loads a bundled asset, not a remote page.
        String url = "file:///android_asset/policy.html";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // open throws IOException if policy.html is missing from assets, which fails the test.
        policy.getAssets().open("policy.html").close();

        View spinner = policy.findViewById(R.id.loading_view);
        View noInternet = policy.findViewById(R.id.text_no_internet);
        // The client callbacks are called by hand because Robolectric's WebView loads nothing. The
        // spinner shows on start and hides on finish.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, url, null);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        client.onPageFinished(web, url);
        assertEquals(View.GONE, spinner.getVisibility());
        // A host lookup error swaps the page for the no-internet text: the text becomes visible
        // and the web view is gone.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        assertEquals(View.VISIBLE, noInternet.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // The toolbar's up arrow arrives as the home menu item, and handling it finishes the
        // screen.
        shadowOf(policy).clickMenuItem(android.R.id.home);
        assertTrue(policy.isFinishing());
    }

    @Test
    public void updateOpensStoreOrLaterJustCloses() throws Exception {
        // UpdateDialog is an activity, so it is started like a screen and not shown as a dialog.
        Activity update = start(UpdateDialog.class);
        click(update.findViewById(R.id.bt_update));
        assertEquals(STORE, next().getDataString());
        assertTrue(logged("CLICKED UPDATE APP"));
        assertTrue(update.isFinishing());

        // A second instance tests the later path. The queue was emptied above, so the final null
        // means that later started nothing.
        Activity later = start(UpdateDialog.class);
        click(later.findViewById(R.id.text_later));
        assertTrue(logged("CLICKED UPDATE LATER"));
        assertTrue(later.isFinishing());
        assertNull(next());
    }

    @Test
    public void giftWithoutAnyAdSaysNoGiftAndCloses() throws Exception {
        // No ad of either kind is queued, so NativeAd's posted load reports NO_FILL during open's
        // idle, and the screen ends with the no-gift toast.
        Activity gift = start(GiftDialog.class);
        assertTrue(logged("FB_NT_DIALOG_MAIN_ERROR_AD"));
        assertEquals(gift.getString(R.string.no_gift), ShadowToast.getTextOfLatestToast());
        assertTrue(gift.isFinishing());
    }

    @Test
    public void giftShowsFacebookAdWithChoicesLinkAndCancel() throws Exception {
        // Queues one Facebook native ad for the next loadAd. The fields are, in order, title,
        // subtitle, body, social context, call to action and AdChoices link.
        NativeAd.queueAd("Title", "Sub", "Body", "Social", "Get", "https://choices.example/ad");
        Activity gift = start(GiftDialog.class);
        assertEquals(View.VISIBLE, gift.findViewById(R.id.layout_ads).getVisibility());
        assertEquals("Title", text(gift, R.id.native_ad_title));
        assertEquals("Body", text(gift, R.id.native_ad_body));
        assertEquals("Get", text(gift, R.id.native_ad_call_to_action));
        // AdChoicesView has no children of its own, so a count of 1 means exactly one AdChoices
        // view was added.
        assertEquals(1, ((LinearLayout) gift.findViewById(R.id.ad_choices_container)).getChildCount());

        // Tapping the logo opens the ad's AdChoices link and keeps the gift screen open.
        click(gift.findViewById(R.id.native_ad_logo));
        assertEquals("https://choices.example/ad", next().getDataString());
        assertFalse(gift.isFinishing());
        click(gift.findViewById(R.id.cancel_btn));
        assertTrue(gift.isFinishing());
    }

    @Test
    public void giftFallsBackToStartAppAdAndClosesOnTap() throws Exception {
        // Only a StartApp ad is queued, so the Facebook load fails with NO_FILL and the screen
        // must fall back to this one.
        StartAppNativeAd.queueAd("SA title", "SA text");
        Activity gift = start(GiftDialog.class);
        assertEquals(View.VISIBLE, gift.findViewById(R.id.layout_ads).getVisibility());
        assertEquals("SA title", text(gift, R.id.native_ad_title));
        assertEquals("SA text", text(gift, R.id.native_ad_body));
        // The StartApp call to action is the fixed word Install, not text from the ad.
        assertEquals("Install", text(gift, R.id.native_ad_call_to_action));
        assertEquals(View.GONE, gift.findViewById(R.id.native_ad_media).getVisibility());
        // No toast proves the no-gift path did not run. Robolectric clears toasts between tests.
        assertNull(ShadowToast.getTextOfLatestToast());

        click(gift.findViewById(R.id.native_ad_call_to_action));
        assertTrue(gift.isFinishing());
    }
}
