/*
 * Attaches an audio Visualizer to session 0 in onCreate and passes each waveform capture to the
 * VisualizerView in the layout. Capture follows the activity lifecycle: it is enabled in onResume,
 * disabled in onPause and released in onDestroy. The listener asks for waveform data only.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import android.media.audiofx.Visualizer;
import android.os.Bundle;

import com.dorredor.volume.bassbosster.soundbooster.views.VisualizerView;

import unnamed.BaseActivity;

/**
 * Captures the output mix (session 0) and draws its waveform in a VisualizerView.
 */
public class VisualizerActivity extends BaseActivity {

    /** Fixed capture size: Visualizer.getCaptureSizeRange() is not usable everywhere. */
    private static final int CAPTURE_SIZE = 256;

    private Visualizer visualizer;
    private VisualizerView visualizerView;

    @Override
    protected Integer getLayoutId() {
        return R.layout.layout_visualizer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        visualizerView = findViewById(R.id.visualizer_view);
        visualizer = new Visualizer(0);
        visualizer.setCaptureSize(CAPTURE_SIZE);
        // The rate is in millihertz, so this is half the platform maximum. The two flags request
        // waveform callbacks and no FFT callbacks, which is why onFftDataCapture can stay empty.
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                visualizerView.updateVisualizer(bytes);
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        visualizer.setEnabled(true);
    }

    @Override
    protected void onPause() {
        // Disabling before super.onPause stops captures, and the view redraws they cause, while
        // the screen is not in front.
        visualizer.setEnabled(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the native effect, which may not be used after release.
        visualizer.release();
        super.onDestroy();
    }
}
