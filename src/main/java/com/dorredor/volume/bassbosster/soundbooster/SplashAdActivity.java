/*
 * Shows a native ad splash with a random tip, then hands off to the tips walkthrough or the main
 * screen. Without a network connection it moves on at once. Otherwise a five-second countdown runs
 * while the ad loads, and only after it ends do the skip control and the back key go forward. The
 * ad's views stay invisible until the load callback fills them and registers them for clicks. The
 * "first" extra read in onCreate decides the next screen, and a click on the ad makes the next
 * onResume move on.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import unnamed.BaseActivity;
import unnamed.NetworkUtils;

public class SplashAdActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.btn_cta)
    TextView btnCta;
    @BindView(R.id.media_view)
    MediaView mediaView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ad_choices_container)
    FrameLayout adChoicesContainer;
    @BindView(R.id.tv_body)
    TextView tvBody;
    @BindView(R.id.layout_media)
    CardView layoutMedia;
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.layout_info)
    RelativeLayout layoutInfo;
    @BindView(R.id.action_skip)
    LinearLayout actionSkip;
    @BindView(R.id.tv_counter_skip)
    TextView tvCounterSkip;
    @BindView(R.id.tv_hello)
    TextView tvHello;
    private NativeAd nativeAd;
    private CountDownTimer countDownTimer;
    /**
     * Copied from the "first" extra, and false when the extra is missing.
     */
    private boolean firstLaunch = false;
    /**
     * Set only by the countdown's onFinish; skip and back do nothing until then.
     */
    private boolean skipReady = false;
    /**
     * Set by the ad's click callback and checked in onResume.
     */
    private boolean adClicked = false;

    private List<String> tips = Arrays.asList("Have a nice day!",
            "Play More - Life is Short",
            "Life is not fair - get used to it",
            "Enjoy the little things!",
            "Do not put all eggs in one basket",
            "Silence is the most powerful scream!",
            "One day or day one. You decide!",
            "Be a Voice, not an Echo!");

    @OnClick(R.id.action_skip)
    void skip() {
        if (skipReady)
            openNextScreen();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_splash_ad;
    }

    @Override
    protected void setUp() {

    }

    /**
     * Shows the whole seconds left as plain text.
     */
    private void updateCounter(int second) {
        tvCounterSkip.setText(second + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            firstLaunch = getIntent().getBooleanExtra("first", false);
        }
        loadNativeAd();

    }

    private void loadNativeAd() {
        if (!NetworkUtils.isConnected(this)) {
            openNextScreen();
        } else {
            // Runs for 5000 ms with a tick about every 1000 ms. The label counts down in whole
            // seconds until onFinish hides it and unlocks skipping.
            countDownTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // millisUntilFinished is the remaining time. Integer division truncates, e.g.
                    // 4999 ms shows 4.
                    updateCounter((int) (millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    skipReady = true;
                    tvCounterSkip.setVisibility(View.GONE);
                }
            }.start();
            onAdStart();
            // nextInt(size) gives an index from 0 to size - 1, so any of the eight tips can show.
            tvHello.setText(tips.get(new Random().nextInt(tips.size())));
            // media area height follows the screen width at about 16:9
            mediaView.getLayoutParams().height = (int) (screenSize.x / 1.78f);
            // The banner gets the same height. For a width of 1080 px, 1080 / 1.78 is about 606.7,
            // which is cast down to 606.
            ivBanner.getLayoutParams().height = (int) (screenSize.x / 1.78f);
            // The ad card and the info block stay hidden, while still keeping their space, until
            // onAdLoaded shows them.
            layoutMedia.setVisibility(View.INVISIBLE);
            layoutInfo.setVisibility(View.INVISIBLE);
            nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
            nativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // On a load error the media view leaves the layout. The countdown keeps
                    // running, so the user leaves through skip once it ends.
                    mediaView.setVisibility(View.GONE);
                    onAdFailed();
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // Any exception while filling the views is printed and ignored, which leaves
                    // whichever views were already set.
                    try {
                        layoutMedia.setVisibility(View.VISIBLE);
                        layoutInfo.setVisibility(View.VISIBLE);
                        btnCta.setText(nativeAd.getAdCallToAction());
                        tvTitle.setText(nativeAd.getAdTitle());
                        tvTitle.setSelected(true);
                        tvBody.setText(nativeAd.getAdBody());
                        mediaView.setNativeAd(nativeAd);
                        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), ivIcon);
                        // The child check stops a repeated load callback from adding a second
                        // AdChoices view.
                        if (adChoicesContainer.getChildCount() == 0) {
                            AdChoicesView adChoicesView = new AdChoicesView(SplashAdActivity.this, nativeAd, true);
                            adChoicesContainer.addView(adChoicesView);
                        }
                        // Registers the container as the ad view and makes the icon, texts, media
                        // and button its clickable parts.
                        nativeAd.registerViewForInteraction(container, Arrays.asList(ivIcon, tvBody, tvTitle, mediaView, btnCta));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    adClicked = true;
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            nativeAd.loadAd();
        }
    }

    public void onAdStart() {

    }

    /**
     * The next screen depends on firstLaunch. On a first launch it is the tips walkthrough with
     * the "first" extra, otherwise MainActivity through openActivity. Either way this screen
     * finishes.
     */
    private void openNextScreen() {
        if (firstLaunch) {
            startActivity(new Intent(this, UserTipActivity.class).putExtra("first", true));
            finish();
        } else {
            openActivity(MainActivity.class);
            finish();
        }
    }

    private void onAdFailed() {

    }

    @Override
    protected void onDestroy() {
        // Both fields are null on the offline path, hence the checks. Cancelling the timer stops
        // onFinish from touching views after the screen is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (nativeAd != null)
            nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (skipReady)
            openNextScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // returning from a clicked ad continues to the next screen
        if (adClicked)
            openNextScreen();
    }
}
