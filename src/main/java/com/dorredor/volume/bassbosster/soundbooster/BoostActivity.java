/*
 * Runs a timed boost animation and then raises every listed audio stream to its maximum.
 * startBoost sizes the progress view to the screen width minus padding and submits two loops to a
 * two-thread pool. One loop posts a status message every 800 ms, and the other posts the
 * percentage every 64 ms. Both hand their UI work to uiHandler, because views may only be touched
 * on the main thread. The message loop's last step calls finishBoost, which saves a flag, sets the
 * volumes, plays a sound and moves to ResultActivity.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorredor.volume.bassbosster.soundbooster.views.BoostProgressView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppPreferences;
import unnamed.BaseActivity;

public class BoostActivity extends BaseActivity {

  private Handler uiHandler = new Handler();
  /**
   * Written only by the message loop on a pool thread; the UI runnables read a captured copy
   * instead.
   */
  private int messageStep = 0;
  /**
   * Two threads let the message loop and the progress loop run side by side rather than one after
   * the other.
   */
  private ExecutorService executor = Executors.newFixedThreadPool(2);

  @BindView(R.id.text_message)
  TextView mTextMessage;
  @BindView(R.id.percent)
  TextView mTextPercent;
  @BindView(R.id.boost_progress)
  BoostProgressView mBoostProgressView;

  /**
   * Serves as both the progress view's maximum and the bound of the progress loop, so the bar and
   * the percent text aim at the same end.
   */
  private final int maxProgress = 100;
  private int progress = 0;
  private AppPreferences preferences;
  private AudioManager audioManager;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startBoost();
  }

  private void startBoost() {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    // Side of a square: on a 1080-pixel-wide screen with a 60-pixel padding dimension, the view
    // becomes 1020 by 1020.
    final int sizeWindow = displayMetrics.widthPixels - getResources().getDimensionPixelSize(R.dimen.padding_boost);
    mBoostProgressView.setMaxProgress(maxProgress);
    // Deferred with post so that the view's layout params exist when they are changed.
    mBoostProgressView.post(new Runnable() {
      @Override
      public void run() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBoostProgressView.getLayoutParams();
        layoutParams.width = sizeWindow;
        layoutParams.height = sizeWindow;
      }
    });
    // Cached here because finishBoost uses both on the UI thread when the message loop reaches its
    // last step.
    preferences = AppPreferences.getInstance(this);
    audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    //message
    executor.submit(new Runnable() {
      @Override
      public void run() {
        messageStep = 0;
        // 8 messages at 800 ms is about 6.4 s. That roughly matches the progress loop: 100 steps
        // at 64 ms is 6.4 s. The ninth step finishes the boost.
        while (messageStep <= 8) {
          try {
            Thread.sleep(800);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
          // The step is captured when the runnable is posted, so each message shows once.
          final int step = messageStep;
          uiHandler.post(new Runnable() {
            @Override
            public void run() {
              mTextMessage.setVisibility(View.VISIBLE);
              if (step == 0) {
                mTextMessage.setText(getString(R.string.boost_mgs1));
              } else if (step == 1) {
                mTextMessage.setText(getString(R.string.boost_mgs2));
              } else if (step == 2) {
                mTextMessage.setText(getString(R.string.boost_mgs3));
              } else if (step == 3) {
                mTextMessage.setText(getString(R.string.boost_mgs4));
              } else if (step == 4) {
                mTextMessage.setText(getString(R.string.boost_mgs5));
              } else if (step == 5) {
                mTextMessage.setText(getString(R.string.boost_mgs6));
              } else if (step == 6) {
                mTextMessage.setText(getString(R.string.boost_mgs7));
              } else if (step == 7) {
                mTextMessage.setText(getString(R.string.boost_mgs8));
              } else if (step == 8) {
                finishBoost();
                mTextMessage.setVisibility(View.INVISIBLE);
              }
            }
          });
          messageStep++;
        }
      }
    });
    //progress
    executor.submit(new Runnable() {
      @Override
      public void run() {
        // Runs 100 times, for progress 0 to 99. Unlike the message loop, the posted runnable reads
        // the field when it runs, not when it is posted, so the value shown may be a later count.
        while (progress < maxProgress) {
          try {
            Thread.sleep(64);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
          uiHandler.post(new Runnable() {
            @Override
            public void run() {
              mBoostProgressView.setProgress(progress);
              mTextPercent.setText(progress + "");
            }
          });
          progress++;
        }
      }
    });
  }

  /**
   * Left empty so the back key cannot leave the screen in the middle of a boost.
   */
  @Override
  public void onBackPressed() {

  }

  @Override
  protected Integer getLayoutId() {
    return R.layout.activity_boost;
  }

  /**
   * Called on the UI thread from the message loop's last step.
   */
  private void finishBoost() {
    // The key must match, letter for letter, whatever reads this flag elsewhere.
    preferences.putBoolean("KEY_IS_FIRTS", false);
    // Each stream is set to its own maximum; flag 0 asks for no volume UI or sound with the
    // change.
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
    audioManager.setStreamVolume(AudioManager.STREAM_RING, audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
    audioManager.setStreamVolume(AudioManager.STREAM_ALARM, audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
    audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), 0);
    audioManager.setStreamVolume(AudioManager.STREAM_DTMF, audioManager.getStreamMaxVolume(AudioManager.STREAM_DTMF), 0);
    audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM), 0);
    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
    // A sound that cannot be played is skipped; ResultActivity opens either way.
    try {
      // create returns null when the resource cannot be prepared; the exception from using it is
      // swallowed by the catch below.
      MediaPlayer player = MediaPlayer.create(this, R.raw.congrats);
      player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
          // Frees the player once playback ends, since the activity finishes right after starting
          // it.
          mp.release();
        }
      });
      player.start();
    } catch (Exception e) {

    }
    openActivity(ResultActivity.class);
    finish();
  }

  @Override
  protected void initToolbar() {
  }

  @Override
  protected void onDestroy() {
    // shutdown accepts no new tasks but does not interrupt the two loops already running.
    executor.shutdown();
    super.onDestroy();
  }
}
