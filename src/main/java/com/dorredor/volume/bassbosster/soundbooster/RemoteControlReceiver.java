/*
 * Handles two broadcast types: audio becoming noisy pauses playback, and media button key-down
 * events map to PlaybackControl calls. Most media keys act at once. Headset hook presses are
 * counted within a 400 ms window, and the action is chosen after the window passes. The handler,
 * timing and count are static, so they are shared by every receiver instance across broadcasts.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import unnamed.PlaybackControl;

public class RemoteControlReceiver extends BroadcastReceiver {
    /**
     * A static Handler shared by all receivers, so delayed press actions outlive the instance that
     * scheduled them.
     */
    private static Handler handler = new Handler();
    /**
     * The press window in milliseconds, compared against KeyEvent event times.
     */
    static long clickDelay = 400;
    static long lastClickTime = 0;
    /**
     * The number of hook presses in the current sequence; it is reset to 0 once an action fires,
     * or to 1 when a press falls outside the window.
     */
    static int clickCount = 1;

    private Runnable pendingAction;

    /**
     * Schedules a play/pause toggle for clickDelay later. The runnable acts only if clickCount is
     * still 1 at that moment, so a later press that raised the count makes it do nothing even if
     * it was not removed.
     */
    private void onSinglePress(final Context context) {
        pendingAction = new Runnable() {
            public void run() {
                if (clickCount == 1) {
                    PlaybackControl.togglePlayPause();
                    clickCount = 0;
                }
            }
        };
        handler.postDelayed(pendingAction, clickDelay);
    }

    /**
     * The same deferred pattern as onSinglePress, skipping to the next track only if exactly two
     * presses were counted when it fires.
     */
    private void onDoublePress(final Context context) {
        pendingAction = new Runnable() {
            public void run() {
                if (clickCount == 2) {
                    PlaybackControl.next();
                    clickCount = 0;
                }
            }
        };
        handler.postDelayed(pendingAction, clickDelay);
    }

    /**
     * The same deferred pattern again, going to the previous track only if exactly three presses
     * were counted.
     */
    private void onTriplePress(final Context context) {
        pendingAction = new Runnable() {
            public void run() {
                if (clickCount == 3) {
                    PlaybackControl.previous();
                    clickCount = 0;
                }
            }
        };
        handler.postDelayed(pendingAction, clickDelay);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // This broadcast is sent when output is about to move to the speaker, for example when
            // headphones are unplugged; playback is paused.
            if (TextUtils.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY, intent.getAction())) {
                PlaybackControl.pause();
            }
            else if (TextUtils.equals(intent.getAction(), Intent.ACTION_MEDIA_BUTTON)) {
                // If the extra is absent, event is null, and the exception from the next line is
                // caught below and only logged.
                KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                // Only key-down events are handled, so a press and its release are counted once.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    long clickTime = event.getEventTime();

                    int keyCode = event.getKeyCode();
                    switch (keyCode) {
                        // Headset button: presses within clickDelay are counted; 1 toggles, 2 next, 3 previous
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                            handler.removeCallbacks(pendingAction);
                            // Example: presses at event times 1000, 1250 and 1500 give counts 1, 2
                            // and 3, and only the previous-track runnable acts at 1900. Presses at
                            // 1000 and 1450 are 450 ms apart, so the count resets to 1.
                            // lastClickTime starts at 0, so the first press counts as 1.
                            if (clickTime - lastClickTime < clickDelay) {
                                clickCount++;
                            } else {
                                clickCount = 1;
                            }
                            lastClickTime = clickTime;
                            switch (clickCount) {
                                case 1:
                                    onSinglePress(context);
                                    break;
                                case 2:
                                    onDoublePress(context);
                                    break;
                                case 3:
                                    onTriplePress(context);
                                    break;
                                // A fourth press inside the window toggles play/pause at once and
                                // resets the count, with nothing left to fire.
                                default:
                                    PlaybackControl.togglePlayPause();
                                    clickCount = 0;
                            }
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            PlaybackControl.togglePlayPause();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            PlaybackControl.next();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            PlaybackControl.previous();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            PlaybackControl.play();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            PlaybackControl.pause();
                            break;
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
