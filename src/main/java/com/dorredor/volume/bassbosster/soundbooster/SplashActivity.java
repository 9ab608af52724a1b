/*
 * Entry screen that separates first-time users from returning users with a stored "user_first"
 * flag. On a first visit the HTML policy text and a start button stay visible. Pressing start
 * saves the flag and opens the ad splash with a "first" extra, while tapping the policy opens the
 * policy screen. Once the flag is set, onCreate hides both views and a handler forwards to the ad
 * splash, without the extra, after half a second.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.AppPreferences;
import unnamed.BaseActivity;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.btn_start)
    View mBtnStart;
    private AppPreferences prefs;
    /**
     * Kept as a field so onDestroy can drop the pending delayed forward.
     */
    private final Handler handler = new Handler();
    @BindView(R.id.text_policy)
    TextView textPolicy;

    @OnClick(R.id.text_policy)
    void openPolicy(){
        startActivity(new Intent(this,PolicyActivity.class));
    }
    @OnClick(R.id.btn_start)
    void firstStart(){
        // Saved before leaving so that later launches take the returning-user path in onCreate.
        prefs.putBoolean("user_first", true);
        // The extra tells the ad splash to route on to the tips walkthrough instead of the main
        // screen.
        startActivity(new Intent(this,SplashAdActivity.class).putExtra("first",true));
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = AppPreferences.getInstance(this);
        // returning users skip the start button and policy text
        if(prefs.getBoolean("user_first",false)){
            mBtnStart.setVisibility(View.GONE);
            textPolicy.setVisibility(View.GONE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(SplashActivity.this,SplashAdActivity.class));
                    finish();
                }
            },500L);
        }else{
            textPolicy.setText(Html.fromHtml(getString(R.string.text_policy)));
        }
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void setUp() {

    }

    @Override
    protected void onDestroy() {
        // A screen left within the delay forwards nowhere.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
