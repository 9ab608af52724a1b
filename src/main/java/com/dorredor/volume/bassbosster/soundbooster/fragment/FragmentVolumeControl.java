/*
 * Binds five SeekBars to the alarm, music, notification, ring and system streams after the base
 * class has bound the views. Each bar takes its max and starting progress from AudioManager, and
 * only user changes are written back with setStreamVolume. The bars show the levels read at
 * creation and are not refreshed by this code when a volume changes elsewhere.
 */
package com.dorredor.volume.bassbosster.soundbooster.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;

import com.dorredor.volume.bassbosster.soundbooster.R;

import unnamed.BaseFragment;

/**
 * One SeekBar per audio stream (alarm, media, notification, ring, system), each setting its volume.
 */
public class FragmentVolumeControl extends BaseFragment {

    @BindView(R.id.sb_alarm)
    SeekBar mSeekBarAlarm;
    @BindView(R.id.sb_media)
    SeekBar mSeekBarMedia;
    @BindView(R.id.sb_notify)
    SeekBar mSeekBarNotify;
    @BindView(R.id.sb_phone)
    SeekBar mSeekBarPhone;
    @BindView(R.id.sb_system)
    SeekBar mSeekBarSystem;

    private AudioManager audioManager;

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_volume_control;
    }

    @Override
    protected void onViewsReady(View view) {
        // Must be set before the bindStream calls, which read it at once and again in their
        // listeners.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        bindStream(mSeekBarAlarm, AudioManager.STREAM_ALARM);
        bindStream(mSeekBarMedia, AudioManager.STREAM_MUSIC);
        bindStream(mSeekBarNotify, AudioManager.STREAM_NOTIFICATION);
        bindStream(mSeekBarPhone, AudioManager.STREAM_RING);
        bindStream(mSeekBarSystem, AudioManager.STREAM_SYSTEM);
    }

    /** Shows the stream's current volume on the bar and applies the user's changes to the stream. */
    private void bindStream(SeekBar seekBar, final int stream) {
        // Progress maps one to one onto volume steps: a stream whose max is 15 gets a bar from 0
        // to 15.
        seekBar.setMax(audioManager.getStreamMaxVolume(stream));
        seekBar.setProgress(audioManager.getStreamVolume(stream));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Programmatic progress changes are ignored, so only the user's own changes on the
                // bar set the volume.
                if (fromUser) {
                    // Flags 0 changes the volume without showing the system volume panel or
                    // playing a sound.
                    audioManager.setStreamVolume(stream, progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }
}
