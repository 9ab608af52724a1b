/*
 * Creates an Equalizer on audio session 0 with priority 0 once the fragment's views exist, enables
 * it, and adds one SeekBar per reported band to layout_bands. A bar's progress is the band level
 * minus the range's lower bound, so each move writes progress plus that bound back to its band.
 * The effect lives until onDestroy releases it.
 */
package com.dorredor.volume.bassbosster.soundbooster.fragment;

import android.media.audiofx.Equalizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.dorredor.volume.bassbosster.soundbooster.R;

import unnamed.BaseFragment;

/**
 * Equalizer on the output mix: one SeekBar per band, spanning the band level range.
 */
public class FragmentEqualizer extends BaseFragment {

    private Equalizer equalizer;

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_equalizer;
    }

    @Override
    protected void onViewsReady(View view) {
        equalizer = new Equalizer(0, 0);
        equalizer.setEnabled(true);
        final short[] range = equalizer.getBandLevelRange();
        LinearLayout layoutBands = view.findViewById(R.id.layout_bands);
        for (short b = 0; b < equalizer.getNumberOfBands(); b++) {
            final short band = b;
            SeekBar seekBar = new SeekBar(context);
            // Bars start at zero, so the range is shifted. With a range of -1500 to 1500 millibels
            // the bar max is 3000, and a level of 0 shows as progress 1500.
            seekBar.setMax(range[1] - range[0]);
            seekBar.setProgress(equalizer.getBandLevel(band) - range[0]);
            // The listener is attached after the initial setProgress, so that call does not write
            // a level back. Later changes from any source do, since fromUser is not checked.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    equalizer.setBandLevel(band, (short) (progress + range[0]));
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
            layoutBands.addView(seekBar, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onDestroy() {
        equalizer.release();
        super.onDestroy();
    }
}
