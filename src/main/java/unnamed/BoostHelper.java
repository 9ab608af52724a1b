package unnamed;

import android.media.audiofx.LoudnessEnhancer;

/** Raises the loudness of the global output mix (session 0). */
public class BoostHelper {
    private static LoudnessEnhancer enhancer;

    public static void prepareBoost() {
        if (enhancer == null) {
            enhancer = new LoudnessEnhancer(0);
        }
        enhancer.setTargetGain(1000);
        enhancer.setEnabled(true);
    }
}
