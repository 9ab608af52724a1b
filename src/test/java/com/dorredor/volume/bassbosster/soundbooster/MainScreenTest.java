/*
 * Tests MainActivity and the screens it opens, using three shadows. Effect records every live
 * AudioEffect and its session, DeviceEqualizer answers parameter queries like a five-band device,
 * and KeptVisualizer remembers the last visualizer given a capture listener. main() prepares
 * permissions and the effect list, then opens the activity. click, follow and result chain a tap
 * to the activity it starts and check that activity. Effect.live and KeptVisualizer.last are
 * static, while preferences and stream volumes carry over between steps within one test.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import static android.media.AudioManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.*;
import android.media.AudioManager;
import android.media.audiofx.*;
import android.os.*;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.*;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.*;

import com.dorredor.volume.bassbosster.soundbooster.fragment.*;
import com.dorredor.volume.bassbosster.soundbooster.setting.SettingsActivity;
import com.facebook.ads.InterstitialAd;

import java.nio.*;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppPreferences;
import unnamed.BoostHelper;

/** Main screen: boost flow and result, tabs, visualizer, settings, leaving and the gift icon. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainScreenTest.Effect.class, MainScreenTest.DeviceEqualizer.class, MainScreenTest.KeptVisualizer.class})
public class MainScreenTest {
    // The seven streams a boost must raise to their maximum; the skip check also lowers each of
    // them by one in turn.
    static final int[] STREAMS = {STREAM_RING, STREAM_MUSIC, STREAM_ALARM, STREAM_NOTIFICATION, STREAM_SYSTEM,
            STREAM_VOICE_CALL, STREAM_DTMF};
    final Application app = RuntimeEnvironment.getApplication();
    final AudioManager audio = (AudioManager) app.getSystemService(Application.AUDIO_SERVICE);
    final AppPreferences prefs = AppPreferences.getInstance(app);

    /** Robolectric 4.18 lacks SDK 35's effect setup: keeps live effects and their session. */
    @Implements(AudioEffect.class)
    public static class Effect extends ShadowAudioEffect {
        /**
         * Static so that effect() finds effects created anywhere in the app. main() clears it, so
         * entries left by an earlier test are never matched.
         */
        static final List<AudioEffect> live = new ArrayList<>();
        @RealObject AudioEffect self;
        int session;

        @Implementation
        protected int native_setup(Object a, String b, String c, int d, int session, int e, String f, int[] g,
                Object[] h, Parcel i, boolean j) {
            // Records the session argument; effect() requires 0, the global output mix.
            this.session = session;
            live.add(self);
            // 0 is AudioEffect.SUCCESS, so construction goes on normally.
            return 0;
        }

        @Implementation
        protected void native_release() {
            // release() ends here, so a released effect leaves live and effect() no longer returns
            // it.
            live.remove(self);
        }
    }

    /** A device equaliser: 5 bands at 0 in -1500..1500 (stock shadow: no band levels). */
    @Implements(Equalizer.class)
    public static class DeviceEqualizer extends Effect {
        /**
         * Overrides the stock shadow's default-parameter hook; the first int of the request buffer
         * is the parameter id.
         */
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer p) {
            int id = p.order(ByteOrder.nativeOrder()).getInt(0);
            ByteBuffer v = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder());
            // The level range comes back as two shorts, -1500 and 1500 millibels.
            if (id == Equalizer.PARAM_LEVEL_RANGE) v.putShort(0, (short) -1500).putShort(2, (short) 1500);
            else v.putShort(0, (short) (id == Equalizer.PARAM_NUM_BANDS ? 5 : 0)).limit(2);
            return Optional.of(v);
        }
    }

    @Implements(Visualizer.class)
    public static class KeptVisualizer extends ShadowVisualizer {
        static KeptVisualizer last;

        @Implementation
        protected int setDataCaptureListener(Visualizer.OnDataCaptureListener l, int rate, boolean wave, boolean fft) {
            // Kept so that the visualizer test can push waveform data into the listener the
            // activity registered.
            last = this;
            return super.setDataCaptureListener(l, rate, wave, fft);
        }
    }

    MainActivity main() {
        // Set before the activity is built, so its creation already sees the grants and the flag.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        prefs.putBoolean("is_ask_permission", true);
        Effect.live.clear();
        return open(MainActivity.class, null);
    }

    static void idle(int ms) {
        // idleFor moves the looper clock on by ms and runs the tasks that fall due; idle(0) runs
        // only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling right after the click lets posted work, such as fragment commits and activity
        // starts, finish before the asserts.
        idle(0);
    }

    static Intent next(Activity a, Class<?> expected) {
        // Consumes one started intent per call; if none was started, i is null and the next line
        // throws.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static <T extends Activity> T follow(Activity a, Class<T> c) {
        // Builds the next screen from the exact intent that was started, so its extras reach it.
        return open(c, next(a, c));
    }

    static ResultActivity result(Activity from, int message) {
        ResultActivity r = follow(from, ResultActivity.class);
        assertEquals(r.getString(message), ((TextView) r.findViewById(R.id.text_result)).getText().toString());
        return r;
    }

    static void assertTab(MainActivity m, Class<?> fragment, int icon, int pressed) {
        assertTrue(fragment.isInstance(m.getSupportFragmentManager().findFragmentById(R.id.frame_container)));
        // The tab icon must have been set from the pressed drawable, compared by the resource id
        // the shadow records.
        assertEquals(pressed, shadowOf(((ImageView) m.findViewById(icon)).getDrawable()).getCreatedFromResId());
    }

    static <T> T effect(Class<T> c) {
        for (AudioEffect e : Effect.live) {
            if (c.isInstance(e)) {
                // Every effect the app creates must attach to session 0; one attached to a
                // player's own session fails here.
                assertEquals(0, ((Effect) Shadow.extract(e)).session);
                return c.cast(e);
            }
        }
        // null means no live effect of that type exists, for example after a release.
        return null;
    }

    static void userSets(SeekBar bar, int value) {
        Bundle b = new Bundle();
        b.putFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, value);
        // The accessibility action changes progress with fromUser true, as a real drag would;
        // calling setProgress would report false and could be ignored.
        bar.performAccessibilityAction(android.R.id.accessibilityActionSetProgress, b);
    }

    @Test
    public void boostMaximisesStreamsThenShowsResult() throws Exception {
        ReflectionHelpers.setStaticField(BoostHelper.class, "enhancer", null); // left by earlier tests
        ShadowMediaPlayer[] played = new ShadowMediaPlayer[1];
        // Every media source reports a 500 ms duration and no preparation delay. The create
        // listener captures the shadow of the player the app makes.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((mp, s) -> played[0] = s);
        // Music at 3 is below its maximum, so the boost has something to raise.
        audio.setStreamVolume(STREAM_MUSIC, 3, 0);
        MainActivity m = main();
        click(m, R.id.boost_iv);
        // The tap enables a LoudnessEnhancer on session 0 before BoostActivity is even opened.
        assertTrue(effect(LoudnessEnhancer.class).getEnabled());

        BoostActivity b = follow(m, BoostActivity.class);
        TextView msg = b.findViewById(R.id.text_message), pct = b.findViewById(R.id.percent);
        List<String> msgs = new ArrayList<>(), want = new ArrayList<>();
        int last = -1;
        // Polls up to 400 rounds of 50 ms real sleep, 20 s in all, running due looper work each
        // round and stopping once BoostActivity finishes itself.
        for (int k = 0; k < 400 && !b.isFinishing(); k++) {
            Thread.sleep(50);
            idle(0);
            String t = msg.getText().toString(), p = pct.getText().toString();
            // Collects each distinct visible message in the order it first appears.
            if (msg.getVisibility() == View.VISIBLE && !msgs.contains(t)) msgs.add(t);
            // Text ending in % is skipped; any other value must parse as an integer and never
            // decrease.
            int now = p.endsWith("%") ? last : Integer.parseInt(p);
            assertTrue(now >= last);
            last = now;
        }
        assertTrue(b.isFinishing());
        // Expects boost_mgs1 to boost_mgs8, looked up by name: all eight, in that order, with
        // nothing else.
        for (int n = 1; n <= 8; n++) want.add(b.getString(app.getResources().getIdentifier("boost_mgs" + n, "string", app.getPackageName())));
        assertEquals(want, msgs);
        assertTrue(last >= 99);
        // The progress view must be a square of screen width minus padding_boost; for example, a
        // 480 px screen and 40 px padding give 440x440.
        int size = app.getResources().getDisplayMetrics().widthPixels - app.getResources().getDimensionPixelSize(R.dimen.padding_boost);
        ViewGroup.LayoutParams lp = b.findViewById(R.id.boost_progress).getLayoutParams();
        assertEquals(size + "x" + size, lp.width + "x" + lp.height);
        for (int s : STREAMS) assertEquals(audio.getStreamMaxVolume(s), audio.getStreamVolume(s));
        // After the first boost, KEY_IS_FIRTS is false.
        assertFalse(prefs.getBoolean("KEY_IS_FIRTS", true));
        assertEquals(R.raw.congrats, played[0].getSourceResId());
        // The congrats sound is created from R.raw.congrats and left playing.
        assertEquals(ShadowMediaPlayer.State.STARTED, played[0].getState());

        // BoostActivity then opens ResultActivity with boost_done and the more-app panel visible.
        assertEquals(View.VISIBLE, result(b, R.string.boost_done).findViewById(R.id.layout_more_app).getVisibility());
    }

    @Test
    public void boostAfterQueuedAdAndSkippedOnlyWhenAllMaxed() {
        for (int s : STREAMS) audio.setStreamVolume(s, audio.getStreamMaxVolume(s), 0);
        MainActivity m = main();
        // The next interstitial load succeeds, so the ad stands between the boost tap and
        // BoostActivity.
        InterstitialAd.queueAd();
        click(m, R.id.layout_booster); // the new booster tab loads it
        click(m, R.id.boost_iv);
        // While the ad is on screen the tap starts nothing; dismissing it lets the boost go on.
        assertNull(shadowOf(m).getNextStartedActivity());
        InterstitialAd.dismissShown();
        idle(0);
        next(m, BoostActivity.class); // first run: boosts anyway

        // Once the first run is over, a boost opens only when some stream is below its maximum.
        // Each round lowers one stream by one, expects BoostActivity, and then restores that
        // stream.
        prefs.putBoolean("KEY_IS_FIRTS", false);
        for (int s : STREAMS) {
            audio.setStreamVolume(s, audio.getStreamMaxVolume(s) - 1, 0);
            idle(600);
            click(m, R.id.boost_iv);
            next(m, BoostActivity.class);
            audio.setStreamVolume(s, audio.getStreamMaxVolume(s), 0);
        }
        idle(600);
        click(m, R.id.boost_iv);
        // With every stream at its maximum, the tap goes straight to ResultActivity with
        // boost_already.
        result(m, R.string.boost_already);
    }

    @Test
    public void volumeTabBarsFollowStreams() {
        int[] streams = {STREAM_ALARM, STREAM_MUSIC, STREAM_NOTIFICATION, STREAM_RING, STREAM_SYSTEM};
        int[] bars = {R.id.sb_alarm, R.id.sb_media, R.id.sb_notify, R.id.sb_phone, R.id.sb_system};
        // Stream i gets volume i+1 (alarm 1 up to system 5), so each bar starts at a distinct
        // value.
        for (int i = 0; i < 5; i++) audio.setStreamVolume(streams[i], i + 1, 0);
        MainActivity m = main();
        click(m, R.id.layout_volume);
        assertTab(m, FragmentVolumeControl.class, R.id.image_volume_control, R.drawable.menu_action_volume_pressed);
        for (int i = 0; i < 5; i++) {
            SeekBar bar = m.findViewById(bars[i]);
            // The bar range equals the stream's maximum volume, so one step is one volume index.
            assertEquals(audio.getStreamMaxVolume(streams[i]), bar.getMax());
            assertEquals(i + 1, bar.getProgress());
            // A user change to i+2 must be written straight through to the stream.
            userSets(bar, i + 2);
            assertEquals(i + 2, audio.getStreamVolume(streams[i]));
        }
    }

    @Test
    public void equalizerTabSetsBandsAndReleases() {
        MainActivity m = main();
        click(m, R.id.layout_equalizer);
        assertTab(m, FragmentEqualizer.class, R.id.equalizer_image, R.drawable.menu_equalizer_pressed);
        Equalizer eq = effect(Equalizer.class);
        assertTrue(eq.getEnabled());
        LinearLayout bands = m.findViewById(R.id.layout_bands);
        assertEquals(5, bands.getChildCount());
        for (short b = 0; b < 5; b++) {
            SeekBar bar = (SeekBar) bands.getChildAt(b);
            // The range is the level span, 1500 - (-1500) = 3000, and progress is level + 1500, so
            // level 0 shows as 1500.
            assertEquals(3000, bar.getMax());
            assertEquals(1500, bar.getProgress());
            userSets(bar, b * 700);
            // Progress b*700 must give level b*700 - 1500; band 3, for example, gives 2100 - 1500
            // = 600.
            assertEquals(b * 700 - 1500, eq.getBandLevel(b));
        }
        click(m, R.id.layout_booster);
        assertTab(m, FragmentAutoBooster.class, R.id.boost_image, R.drawable.menu_boost_pressed);
        // Leaving the equaliser tab releases the Equalizer, so no live one remains.
        assertNull(effect(Equalizer.class));
    }

    @Test
    public void visualizerDrawsCapturedWaveform() {
        MainActivity m = main();
        click(m, R.id.layout_visualizer);
        View view = follow(m, VisualizerActivity.class).findViewById(R.id.visualizer_view);
        float[][] pts = new float[1][];
        // Captures the points passed to drawLines instead of drawing them.
        Canvas c = new Canvas() {
            public void drawLines(float[] p, Paint paint) { pts[0] = p; }
        };
        view.draw(c);
        // Nothing is drawn before any capture arrives.
        assertNull(pts[0]);
        KeptVisualizer.last.setSource(new ShadowVisualizer.VisualizerSource() {
            public int getWaveForm(byte[] w) {
                Arrays.fill(w, (byte) 128); // silence: drawn mid-height
                return Visualizer.SUCCESS;
            }
        });
        // Delivers the waveform to the listener registered by VisualizerActivity.
        KeptVisualizer.last.triggerDataCapture();
        view.draw(c);
        float[] p = pts[0];
        // 255 line segments of 4 coordinates each.
        assertEquals(255 * 4, p.length);
        // The last x equals the view width, so the trace spans the full width.
        assertEquals(view.getWidth(), p[p.length - 2], 0.01f);
        // Odd indices are y coordinates, and every one must equal half the height.
        for (int i = 1; i < p.length; i += 2) assertEquals(view.getHeight() / 2f, p[i], 0.01f);
    }

    @Test
    public void settingsSwitchesTipsAndAbout() {
        MainActivity m = main();
        // Fires the toolbar's settings item as a menu selection would; the call returns true only
        // if the item was handled.
        assertTrue(((Toolbar) m.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_setting, 0));
        SettingsActivity s = follow(m, SettingsActivity.class);
        CompoundButton note = s.findViewById(R.id.switch_notification), eq = s.findViewById(R.id.switch_equalizer);
        // Defaults: notification alert on, equaliser service off.
        assertTrue(note.isChecked() && !eq.isChecked());
        note.performClick();
        eq.performClick();
        // Each click toggles its switch and writes the preference at once.
        assertTrue(!prefs.getBoolean("notification_alert", true) && prefs.getBoolean("equalizer_service", false));

        click(s, R.id.layout_about);
        next(s, AboutActivity.class);
        click(s, R.id.layout_tips);
        ActionBar ab = follow(s, UserTipActivity.class).getSupportActionBar();
        assertEquals(s.getString(R.string.tab_tip), ab.getTitle());
        // The tips screen uses the tab_tip title and shows an up arrow.
        assertTrue((ab.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity m = main();
        m.onBackPressed();
        // The first back only shows the press_to_exit toast.
        assertEquals(m.getString(R.string.press_to_exit), ShadowToast.getTextOfLatestToast());
        // After 2001 ms the window has run out, so the second back shows the toast again instead
        // of leaving.
        idle(2001);
        m.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(m.isFinishing());
        // 1900 ms later is still inside two seconds, so the third back finishes the activity.
        idle(1900);
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }

    @Test
    public void giftOpensStoreWhileAppMissing() {
        PackageInfo p = new PackageInfo();
        // While this package is absent, the gift tap opens its store page and logs
        // click_install_from_gift exactly once.
        p.packageName = "com.volumebooster.bassbooster.visualizer";
        MainActivity m = main();
        click(m, R.id.layout_ads);
        assertEquals("market://details?id=" + p.packageName, shadowOf(m).getNextStartedActivity().getDataString());
        assertEquals(1, ShadowLog.getLogsForTag("FlurryAgent").stream().filter(l -> l.msg.equals("click_install_from_gift")).count());

        // Once it is installed, the tap starts nothing, and a fresh ResultActivity hides its
        // more-app panel.
        shadowOf(app.getPackageManager()).installPackage(p);
        click(m, R.id.layout_ads);
        assertNull(shadowOf(m).getNextStartedActivity());
        assertEquals(View.GONE, open(ResultActivity.class, null).findViewById(R.id.layout_more_app).getVisibility());
    }
}
