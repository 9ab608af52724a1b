/*
 * Simulates a press of a hardware media key. Each public method picks a key code, and send
 * dispatches it through the system AudioManager so that the app holding media playback reacts.
 * AppManager.INSTANCE must already hold a context before any call.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

/** Sends media key presses to the active player. */
public class PlaybackControl {
    public static void play() {
        send(KeyEvent.KEYCODE_MEDIA_PLAY);
    }

    public static void pause() {
        send(KeyEvent.KEYCODE_MEDIA_PAUSE);
    }

    public static void togglePlayPause() {
        send(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
    }

    public static void next() {
        send(KeyEvent.KEYCODE_MEDIA_NEXT);
    }

    public static void previous() {
        send(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
    }

    private static void send(int keyCode) {
        AudioManager am = (AudioManager) AppManager.INSTANCE.getContext().getSystemService(Context.AUDIO_SERVICE);
        // A press is sent as a down event followed by an up event with the same code;
        // MediaButtonTest's keys() checks for exactly this pairing.
        am.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        am.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
