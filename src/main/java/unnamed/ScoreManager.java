/*
 * Keeps only the highest score ever saved, under the preference key best_score, which defaults to
 * 0. getInstance builds a new wrapper on each call, and all state lives in AppPreferences.
 */
package unnamed;

/** Keeps the best game score in the app preferences. */
public class ScoreManager {
    private final AppPreferences prefs;

    private ScoreManager(AppPreferences prefs) {
        this.prefs = prefs;
    }

    public static ScoreManager getInstance() {
        return new ScoreManager(AppPreferences.getInstance(AppManager.INSTANCE.getContext()));
    }

    public int getBestScore() {
        return prefs.getInt("best_score", 0);
    }

    public void saveScore(int score) {
        // Saving 30 while 50 is stored keeps 50; saving 70 stores 70.
        prefs.putInt("best_score", Math.max(score, getBestScore()));
    }
}
