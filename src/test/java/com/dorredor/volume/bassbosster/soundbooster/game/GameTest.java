/*
 * Plays the colour game through Robolectric: the start screen launches GameActivity, the test taps
 * grid tiles, and a wrong tap starts DialogGameOver with the score as an extra. tile reads the n x
 * n grid of rows and finds the single tile whose colour differs, so a test can tap that odd tile
 * to score or any other tile to lose. The best score is checked through AppPreferences,
 * ScoreManager, the game-over dialog and the high-score dialog. The interstitial shown on back is
 * driven by InterstitialAd's queueAd and dismissShown.
 */
package com.dorredor.volume.bassbosster.soundbooster.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorredor.volume.bassbosster.soundbooster.R;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;
import unnamed.ScoreManager;

/** Colour game: start screen, play, game-over dialog, best score. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    /**
     * Throws ClassCastException unless the background is a ColorDrawable.
     */
    static int color(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /** Checks the grid is n x n with exactly one different tile; returns it (odd) or another tile. */
    static View tile(GameActivity g, int n, boolean odd) {
        ViewGroup grid = g.findViewById(R.id.layout_grid);
        assertEquals(n, grid.getChildCount());
        View[] t = new View[n * n];
        for (int i = 0; i < n * n; i++) {
            // Index i maps to row i / n and column i % n; with n = 3, i = 5 is row 1, column 2.
            ViewGroup row = (ViewGroup) grid.getChildAt(i / n);
            assertEquals(n, row.getChildCount());
            t[i] = row.getChildAt(i % n);
        }
        // If tiles 0 and 1 match, their colour is the base. If they differ, one of them is the odd
        // tile, so tile 2 has the base. This needs at least 3 tiles, and n = 2 already gives 4.
        int base = color(t[0]) == color(t[1]) ? color(t[0]) : color(t[2]);
        View diff = null, same = null;
        for (View v : t) {
            if (color(v) != base) {
                // A second differing tile fails here, so exactly one tile may be odd.
                assertNull(diff);
                diff = v;
            } else {
                same = v;
            }
        }
        assertNotNull(diff);
        // same is the last base-coloured tile seen.
        return odd ? diff : same;
    }

    GameActivity startGame() {
        GColorStartActivity start = Robolectric.buildActivity(GColorStartActivity.class).setup().get();
        click(start, R.id.btn_start);
        Intent i = shadowOf(start).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(GameActivity.class, i).setup().get();
    }

    /**
     * Taps a base-coloured tile and expects DialogGameOver with the score as a string extra, then
     * builds that dialog from the intent.
     */
    Activity miss(GameActivity g, int n, String score) {
        tile(g, n, false).performClick();
        Intent i = shadowOf(g).getNextStartedActivity();
        assertEquals(DialogGameOver.class.getName(), i.getComponent().getClassName());
        assertEquals(score, i.getStringExtra("game_score"));
        Activity d = Robolectric.buildActivity(DialogGameOver.class, i).setup().get();
        idle();
        return d;
    }

    @Test
    public void playMissRestartAndClose() {
        GameActivity g = startGame();
        // The first grid is 2 x 2. A hit raises the score to 1 and redraws the grid, so the odd
        // tile becomes a new view.
        View old = tile(g, 2, true);
        old.performClick();
        assertEquals("1", text(g, R.id.text_score));
        assertNotSame(old, tile(g, 2, true));
        // The side grows by one every three points, capped at 8: min(2 + s / 3, 8). Score 5 gives
        // 3, and score 18 or more gives 8.
        for (int s = 1; s < 24; s++) {
            tile(g, Math.min(2 + s / 3, 8), true).performClick();
        }
        assertEquals("24", text(g, R.id.text_score));
        // At 24 points the side is min(2 + 8, 8) = 8.
        Activity d = miss(g, 8, "24");
        assertEquals("24", text(d, R.id.game_score));
        assertEquals("24", text(d, R.id.game_best_score));
        assertEquals(0, ((ViewGroup) d.findViewById(R.id.ads_view)).getChildCount());
        // The best score 24 is stored under best_score.
        assertEquals(24, AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getInt("best_score", 0));

        click(d, R.id.btn_share);
        Intent share = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + d.getPackageName()));

        // Play again closes the dialog and resets the game to score 0 on a 2 x 2 grid.
        click(d, R.id.btn_start);
        assertTrue(d.isFinishing());
        assertEquals("0", text(g, R.id.text_score));
        d = miss(g, 2, "0");
        // A score of 0 leaves the best at 24.
        assertEquals("24", text(d, R.id.game_best_score));
        assertEquals(24, ScoreManager.getInstance().getBestScore());
        // Close finishes both the dialog and the game.
        click(d, R.id.btn_close);
        assertTrue(d.isFinishing());
        assertTrue(g.isFinishing());
    }

    @Test
    public void highScoreDialogAndClose() {
        // Saving 7 and then 3 leaves the best at 7, so a lower score does not replace it.
        ScoreManager.getInstance().saveScore(7);
        ScoreManager.getInstance().saveScore(3);
        // One interstitial is queued, so the start screen's load succeeds.
        InterstitialAd.queueAd();
        GColorStartActivity start = Robolectric.buildActivity(GColorStartActivity.class).setup().get();
        idle();
        click(start, R.id.btn_highscore);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("7", ((TextView) dialog.findViewById(R.id.text_high_score)).getText().toString());
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());

        // Back does not finish while the ad is shown. Dismissing the ad then finishes the screen.
        start.onBackPressed();
        assertFalse(start.isFinishing());
        InterstitialAd.dismissShown();
        idle();
        assertTrue(start.isFinishing());

        // A fresh start screen with no ad queued; close finishes it.
        start = Robolectric.buildActivity(GColorStartActivity.class).setup().get();
        idle();
        click(start, R.id.btn_close);
        assertTrue(start.isFinishing());
    }
}
