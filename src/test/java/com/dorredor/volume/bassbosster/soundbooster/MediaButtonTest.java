/*
 * Sends media button and noisy-audio broadcasts to the application and reads back the media keys
 * the app dispatched through AudioManager, as the shadow records them. press sends a key-down and
 * runs the receivers. keys drains the recorded down/up pairs and checks them. headset sends a
 * group of hook presses under a fresh time base and shows that nothing is sent until the looper
 * clock moves on.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.dorredor.volume.bassbosster.soundbooster.service.VolumeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Headset and media buttons, and "audio becoming noisy", through the app's receivers. */
@RunWith(RobolectricTestRunner.class)
public class MediaButtonTest {
    /**
     * Event-time base shared by all tests and kept far from 0. Each headset() call moves it 10 s
     * on, so presses from separate groups never count as close together.
     */
    static long time = 1L << 40;
    final Application app = RuntimeEnvironment.getApplication();
    final AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

    void press(int keyCode, long t) {
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(t, t, KeyEvent.ACTION_DOWN, keyCode, 0)));
        // Idling lets the receivers run before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Key codes dispatched since the last call; each must come as down then up. */
    List<Integer> keys() {
        List<KeyEvent> ev = shadowOf(am).getDispatchedMediaKeyEvents();
        List<Integer> codes = new ArrayList<>();
        // Events are read in pairs; an odd count makes ev.get(i + 1) throw.
        for (int i = 0; i < ev.size(); i += 2) {
            assertEquals(KeyEvent.ACTION_DOWN, ev.get(i).getAction());
            assertEquals(KeyEvent.ACTION_UP, ev.get(i + 1).getAction());
            assertEquals(ev.get(i).getKeyCode(), ev.get(i + 1).getKeyCode());
            codes.add(ev.get(i).getKeyCode());
        }
        // Clearing the record means the next call sees only later events.
        shadowOf(am).clearDispatchedMediaKeyEvents();
        return codes;
    }

    List<Integer> headset(int presses) {
        time += 10_000;
        for (int i = 0; i < presses; i++) {
            // Presses 300 ms apart in event time count as one group.
            press(KeyEvent.KEYCODE_HEADSETHOOK, time + i * 300);
        }
        // Nothing is dispatched while a group is still pending.
        assertEquals(List.of(), keys());
        // Moving the looper 1000 ms on resolves the group: one press sends play/pause, two send
        // next, three send previous.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return keys();
    }

    @Test
    public void headsetPressesAndMediaKeys() {
        assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE), headset(1));
        assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_NEXT), headset(2));
        assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_PREVIOUS), headset(3));
        // A real media key is forwarded unchanged and at once, without grouping.
        press(KeyEvent.KEYCODE_MEDIA_NEXT, time + 20_000);
        assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_NEXT), keys());
    }

    @Test
    public void noisyPausesWhileServiceRuns() {
        // VolumeService must be the first service started when the application came up.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VolumeService.class.getName(), started.getComponent().getClassName());
        ServiceController<VolumeService> service =
                Robolectric.buildService(VolumeService.class, started).create().startCommand(0, 1);
        // A second start must not register a second receiver; if it did, three pauses would show
        // below.
        service.startCommand(0, 2);
        // The manifest's receiver and the one the service registered (once) each pause.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_PAUSE), keys());

        // destroy unregisters the service's receiver, leaving only the manifest's single pause.
        service.destroy();
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_PAUSE), keys());
    }
}
