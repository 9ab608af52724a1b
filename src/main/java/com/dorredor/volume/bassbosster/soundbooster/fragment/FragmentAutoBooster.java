/*
 * Runs the boost screen. A tap on the boost image first offers an interstitial through
 * AdController. It then opens either a result screen, when every checked volume stream is already
 * at maximum, or BoostActivity after preparing the boost. openBoostScreen is reached directly when
 * showAd reports that no ad was shown, and otherwise from the controller's close listener. The
 * controller is built in onCreate and destroyed in onDestroy. clickLocked is shared between the
 * tap handler and its delayed reset. A second button starts the colour game in a new task.
 */
package com.dorredor.volume.bassbosster.soundbooster.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorredor.volume.bassbosster.soundbooster.BaseApplication;
import com.dorredor.volume.bassbosster.soundbooster.BoostActivity;
import com.dorredor.volume.bassbosster.soundbooster.R;
import com.dorredor.volume.bassbosster.soundbooster.ResultActivity;
import com.dorredor.volume.bassbosster.soundbooster.game.GColorStartActivity;

import unnamed.AdCloseListener;
import unnamed.AdController;
import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.BaseFragment;
import unnamed.BoostHelper;

public class FragmentAutoBooster extends BaseFragment {
    @BindView(R.id.anim_background)
    ImageView mBackground;
    @BindView(R.id.boost_iv)
    ImageView mBoost;

    private AudioManager audioManager;
    private AppPreferences sharedPrefs;
    /**
     * True for 600 ms after an accepted tap; taps in that window are ignored, on top of the
     * binding's own debounce.
     */
    private boolean clickLocked = false;
    private AdController adController;

    private void openBoostScreen() {
        // Any exception from the volume check or from starting an activity is printed and
        // swallowed, so the tap then has no visible effect.
        try {
            if (isVolumeMaxed()) {
                startActivity(new Intent(context, ResultActivity.class)
                        .putExtra("message", context.getString(R.string.boost_already)));
            } else {
                BoostHelper.prepareBoost();
                openActivity(BoostActivity.class);
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    private boolean isVolumeMaxed() {
        // True only after the KEY_IS_FIRTS flag has been stored as false and each of the seven
        // listed streams is at its own maximum. On a fresh install the flag defaults to true, so
        // this returns false and the boost runs. It is also false if, for example, music sits at
        // 14 of 15.
        return !(sharedPrefs.getBoolean("KEY_IS_FIRTS", true))
                && audioManager.getStreamVolume(AudioManager.STREAM_RING) == audioManager.getStreamMaxVolume(AudioManager.STREAM_RING)
                && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                && audioManager.getStreamVolume(AudioManager.STREAM_ALARM) == audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
                && audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) == audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)
                && audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) == audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM)
                && audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL) == audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
                && audioManager.getStreamVolume(AudioManager.STREAM_DTMF) == audioManager.getStreamMaxVolume(AudioManager.STREAM_DTMF);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_auto_booster;
    }

    @Override
    protected void onViewsReady(View v) {
        sharedPrefs = AppPreferences.getInstance(getContext());
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Starting the animation is posted 300 ms later through the view's queue. The cast
        // requires the layout's image drawable to be an AnimationDrawable, or it throws.
        mBackground.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((AnimationDrawable) mBackground.getDrawable()).start();
            }
        }, 300L);
    }

    @OnClick(R.id.boost_iv)
    void doBoost() {
        if (!clickLocked) {
            clickLocked = true;
            // Ignore repeated taps for a short while
            BaseApplication.runDelayed(new Runnable() {
                @Override
                public void run() {
                    clickLocked = false;
                }
            }, 600L);
            // analytics may be unset on this fragment, so the shared tracker instance is fetched
            // on first use.
            if (analytics == null) {
                analytics = AnalyticsTracker.getInstance();
            }
            analytics.logEvent("BOOST_SCREEN_CLICK_BOOST");
            // false means no ad was shown, so the screen opens now. When it returns true, the
            // onAdClosed listener opens the screen instead.
            if (!adController.showAd()) {
                openBoostScreen();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance with a backup ad id and a Facebook placement id. Its
        // close listener is the only other route into openBoostScreen.
        adController = new AdController(getActivity())
                .setAdId("YOUR_BACKUP_AD_ID").setPlacementId("YOUR_FACEBOOK_BOOST_PLACEMENT_ID")
                .setListener(new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        openBoostScreen();
                    }
                })
                .build();
    }

    @Override
    public void onDestroy() {
        // The controller is released before the fragment's own teardown runs.
        adController.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.suggest_button)
    void playSuggestGame() {
        analytics.logEvent("BOOST_SCREEN_CLICK_GAME");
        // FLAG_ACTIVITY_NEW_TASK starts the game in a task separate from the booster.
        startActivity(new Intent(getContext(), GColorStartActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
