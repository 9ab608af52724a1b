/*
 * A colour game in which dealGrid rebuilds layout_grid as n rows of n tiles in one random colour,
 * with a single lighter tile. A tap on the lighter tile raises the score and deals again, so the
 * grid grows and the shade gap shrinks as the score rises. A tap on any other tile saves the score
 * through ScoreManager and opens DialogGameOver with the score as a string extra. The static
 * gameOverCallback, set in onCreate, lets that dialog restart through startGame or finish this
 * activity.
 */
package com.dorredor.volume.bassbosster.soundbooster.game;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorredor.volume.bassbosster.soundbooster.R;

import java.util.Random;

import unnamed.BaseActivity;
import unnamed.ScoreManager;

/**
 * Colour game: find the one lighter tile. Each hit scores a point and deals a bigger, harder grid;
 * a miss saves the score and opens DialogGameOver.
 */
public class GameActivity extends BaseActivity {

    /** Read by DialogGameOver to restart or leave this screen. */
    public static DialogGameOver.GameOverCallback gameOverCallback;

    private final Random random = new Random();
    /**
     * Points in the current run: startGame resets it, each hit raises it, and dealGrid reads it to
     * size and shade the next grid.
     */
    private int score;
    private TextView textScore;
    private LinearLayout layoutGrid;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textScore = findViewById(R.id.text_score);
        layoutGrid = findViewById(R.id.layout_grid);
        // Assigned on each creation, before the first grid is dealt, so the dialog reaches the
        // most recently created GameActivity.
        gameOverCallback = new DialogGameOver.GameOverCallback() {
            @Override
            public void onRestart() {
                startGame();
            }

            @Override
            public void onExit() {
                finish();
            }
        };
        startGame();
    }

    private void startGame() {
        score = 0;
        textScore.setText(String.valueOf(score));
        dealGrid();
    }

    /** Fills layout_grid with n x n tiles of one colour, one of them lighter. */
    private void dealGrid() {
        layoutGrid.removeAllViews();
        // The grid side grows by one every three points and caps at 8. Score 0-2 gives 2x2, score
        // 7 gives 4x4, and score 18 and above gives 8x8.
        int n = Math.min(2 + score / 3, 8);
        // Channels stay below 192 so the lighter tile never clips at 255.
        int r = random.nextInt(192);
        int g = random.nextInt(192);
        int b = random.nextInt(192);
        // The shade gap shrinks by 2 per point down to a floor of 6. Score 0 gives 64, score 10
        // gives 44, and score 29 and above gives 6.
        int diff = Math.max(64 - score * 2, 6);
        // Index of the lighter tile in row-major order, matched against row * n + col below.
        int odd = random.nextInt(n * n);
        // Each tile gets a 2 dp margin on every side.
        int margin = (int) (2 * getResources().getDisplayMetrics().density);
        View.OnClickListener hit = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                score++;
                textScore.setText(String.valueOf(score));
                dealGrid();
            }
        };
        View.OnClickListener miss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A miss leaves the grid as it is; the dialog's restart callback deals a new game
                // through startGame.
                ScoreManager.getInstance().saveScore(score);
                startActivity(new Intent(GameActivity.this, DialogGameOver.class)
                        .putExtra("game_score", String.valueOf(score)));
            }
        };
        for (int row = 0; row < n; row++) {
            LinearLayout rowLayout = new LinearLayout(this);
            // A height of zero with weight 1 makes the rows share the grid height equally. The
            // tiles share each row's width the same way.
            layoutGrid.addView(rowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            for (int col = 0; col < n; col++) {
                View tile = new View(this);
                boolean isOdd = row * n + col == odd;
                tile.setBackgroundColor(isOdd ? Color.rgb(r + diff, g + diff, b + diff) : Color.rgb(r, g, b));
                tile.setOnClickListener(isOdd ? hit : miss);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.setMargins(margin, margin, margin, margin);
                rowLayout.addView(tile, params);
            }
        }
    }
}
