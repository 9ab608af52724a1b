/*
 * Start screen of the color game, whose buttons start GameActivity, open the high score dialog, or
 * close. Closing, from the button or Back, first asks the AdController to show an ad. The screen
 * finishes at once only when no ad is shown; otherwise the controller's close listener finishes it
 * after the ad. onCreate builds the controller after binding, and onDestroy releases it and clears
 * the static instance.
 */
package com.dorredor.volume.bassbosster.soundbooster.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorredor.volume.bassbosster.soundbooster.R;

import unnamed.AdCloseListener;
import unnamed.AdController;
import unnamed.HighScoreDialog;

public class GColorStartActivity extends AppCompatActivity {

    /**
     * Points at the most recently created instance until that one is destroyed.
     */
    public static GColorStartActivity instance;

    private AdController adController;

    @OnClick(R.id.btn_close)
    void closeGame() {
        // showAd returning false means no ad is on screen, so nothing else would finish the
        // activity.
        if (!adController.showAd()) {
            finish();
        }
    }

    @OnClick(R.id.btn_highscore)
    void goHighScore() {
        new HighScoreDialog(this).show(false);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same ad check instead of finishing directly.
        closeGame();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_color_start);
        ButterKnife.bind(this);
        adController = new AdController(this)
                .setAdId("YOUR_AD_APP_ID")
                .setPlacementId("YOUR_FACEBOOK_PLACEMENT_ID")
                .setListener(new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                })
                .build();

    }

    @Override
    protected void onDestroy() {
        AdController.log("onDestroy");
        adController.destroy();
        // Clears instance only if no newer activity has already replaced it.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @OnClick(R.id.btn_start)
    void startGame() {
        startActivity(new Intent(this, GameActivity.class));
    }
}
