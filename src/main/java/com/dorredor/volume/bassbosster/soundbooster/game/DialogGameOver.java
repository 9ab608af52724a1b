/*
 * Game-over dialog that shows the last and best scores, offers restart, close and share buttons,
 * and fills an ad slot. On creation it reads the score from the launching Intent and the best
 * score from ScoreManager. setupAds, a hook of the base dialog activity, starts a Facebook native
 * ad load whose error falls back to a StartApp native ad; whichever ad arrives is inflated into
 * adsView. Restart and close hand control back through the static GameActivity.gameOverCallback
 * and then finish, so that callback has to be set for those buttons to close the dialog.
 */
package com.dorredor.volume.bassbosster.soundbooster.game;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorredor.volume.bassbosster.soundbooster.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import unnamed.BaseDialogActivity;
import unnamed.IntentUtils;
import unnamed.ScoreManager;

public class DialogGameOver extends BaseDialogActivity {

  @BindView(R.id.game_score)
  TextView gameScore;

  @BindView(R.id.game_best_score)
  TextView gameBestScore;

  @BindView(R.id.ads_view)
  LinearLayout adsView;
  /**
   * Singleton score store, set in initData and read for the best score.
   */
  private ScoreManager scoreData;
  /**
   * Kept as a field so onAdLoaded can check that the loaded ad is this one before showing it.
   */
  private NativeAd facebookAd;

  /**
   * Fallback loader, created along with the activity and used only after the Facebook load reports
   * an error.
   */
  private StartAppNativeAd startAppAd = new StartAppNativeAd(this);

  /**
   * Builds a plain-text message with a store link for this app's package and sends it with
   * ACTION_SEND and no chooser. If no app handles it, startActivity throws; shareGameResult
   * catches that.
   */
  public static void shareGame(Context context) {
    final String appPackageName = context.getApplicationContext().getPackageName();
    String content = "Find the different COLOR. Play now: https://play.google.com/store/apps/details?id=" + appPackageName;
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    sendIntent.putExtra(Intent.EXTRA_TEXT, content);
    context.startActivity(sendIntent);
  }

  /**
   * Inflates the Facebook ad layout, fills the title and call-to-action from the ad, and appends
   * it to adsView. Any exception from the lookups or the SDK is printed, leaving adsView visible
   * with whatever was added before the failure.
   */
  private void showFacebookAd(final NativeAd nativeAd) {
    try {
      adsView.setVisibility(View.VISIBLE);
      View view = LayoutInflater.from(this).inflate(R.layout.game_over_ads, null, false);
      MediaView nativeAdMedia = view.findViewById(R.id.native_ad_media);
      Button nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);
      TextView nativeAdTitle = view.findViewById(R.id.native_ad_title);
      nativeAdTitle.setSelected(true);

      LinearLayout adChoicesContainer = view.findViewById(R.id.native_logo);
      ImageView iconAd = view.findViewById(R.id.native_ad_logo);
      // Tapping the ad logo opens the ad's AdChoices link through IntentUtils.
      iconAd.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          IntentUtils.openUri(DialogGameOver.this, Uri.parse(nativeAd.getAdChoicesLinkUrl()));
        }
      });
      nativeAdMedia.setNativeAd(nativeAd);
      ViewGroup.LayoutParams layoutParams = nativeAdMedia.getLayoutParams();
      // Media height is two ninths of screenSize.y, multiplied before the integer division: a y of 1800
      // gives 3600 / 9 = 400.
      layoutParams.height = screenSize.y * 2 / 9;
      nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
      nativeAdTitle.setText(nativeAd.getAdTitle());

      // Registering a touch.
      nativeAd.registerViewForInteraction(view, Arrays.asList(nativeAdMedia, nativeAdCallToAction, nativeAdTitle));
      // The AdChoices view goes into its own container inside the inflated layout, not directly
      // into adsView.
      AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
      adChoicesContainer.addView(adChoicesView);
      adsView.addView(view);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Fills the StartApp fallback layout from one ad's details and appends it to adsView. adsView is
   * made visible even when nativeAdDetails is null, in which case nothing is added.
   */
  private void showStartAppAd(final NativeAdDetails nativeAdDetails) {
    adsView.setVisibility(View.VISIBLE);

    View view = LayoutInflater.from(this).inflate(R.layout.rs_layout_startapp_ads, null, false);

    TextView title = view.findViewById(R.id.native_ad_tittle);
    TextView body = view.findViewById(R.id.native_ad_body);
    ImageView icon = view.findViewById(R.id.native_ad_icon);
    TextView cta = view.findViewById(R.id.native_ad_call_to_action);

    ImageView banner = view.findViewById(R.id.native_ad_media);

    if (nativeAdDetails != null) {

      nativeAdDetails.sendImpression(this);
      title.setText(nativeAdDetails.getTitle());
      body.setText(nativeAdDetails.getDescription());
      icon.setImageBitmap(nativeAdDetails.getImageBitmap());

      // The banner is not taken from the ad: nextInt(3) picks index 0, 1 or 2 of these bundled
      // drawables at random.
      int[] banners = {R.drawable.ad_banner_recommend_1, R.drawable.ad_banner_recommend_2, R.drawable.ad_banner_recommend_3};

      banner.setImageResource(banners[new Random().nextInt(banners.length)]);

      // One shared listener reports a click on any of the five views to the ad.
      View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          nativeAdDetails.sendClick(DialogGameOver.this);
        }
      };

      banner.setOnClickListener(clickListener);
      title.setOnClickListener(clickListener);
      body.setOnClickListener(clickListener);
      icon.setOnClickListener(clickListener);
      cta.setOnClickListener(clickListener);

      adsView.addView(view);
    }
  }

  private void initData() {
    scoreData = ScoreManager.getInstance();
    updateScores();
  }

  /**
   * The score comes as a String extra under game_score; without that extra the score text keeps
   * its layout value. Leading spaces pad both values, so a score of 12 shows as four spaces then
   * 12, and an empty score shows as a padded 0.
   */
  private void updateScores() {
    Intent intent = getIntent();
    if (intent != null && intent.hasExtra("game_score")) {
      String score = intent.getStringExtra("game_score");
      gameScore.setText(TextUtils.isEmpty(score) ? "       0" : "    " + score);
    }
    gameBestScore.setText("  " + scoreData.getBestScore());
  }

  /**
   * Facebook is tried first, and StartApp is only requested from the Facebook error callback.
   */
  @Override
  protected void setupAds() {
    super.setupAds();
    StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
    StartAppAd.disableSplash();
    facebookAd = new NativeAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
    facebookAd.setAdListener(new AdListener() {
      @Override
      public void onError(Ad ad, AdError adError) {
        analytics.logEvent("FB_NT_GAME_OVER_ERROR_AD");
        // Requests a single ad with its bitmaps downloaded automatically, so showStartAppAd can
        // set the icon bitmap at once.
        startAppAd.loadAd(new NativeAdPreferences().setAdsNumber(1)
                                                   .setAutoBitmapDownload(true)
                                                   .setPrimaryImageSize(2), new AdEventListener() {
          @Override
          public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
            // Only the first returned ad is used; an empty list shows nothing.
            ArrayList<NativeAdDetails> ads = startAppAd.getNativeAds();
            NativeAdDetails details = null;
            if (ads.size() > 0) {
              details = ads.get(0);
            }
            if (details != null) {
              details.sendImpression(DialogGameOver.this);
              showStartAppAd(details);
            }
          }

          @Override
          public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
            Log.e("MyApplication", "Error while loading Ad");
          }
        });
      }

      @Override
      public void onAdLoaded(Ad ad) {
        // Reference comparison, so only the ad created in this method is shown.
        if (facebookAd == ad) {
          analytics.logEvent("FB_NT_GAME_OVER_SUCCESS_AD");
          showFacebookAd(facebookAd);
        }
      }

      @Override
      public void onAdClicked(Ad ad) {
        analytics.logEvent("FB_NT_GAME_OVER_CLICK_AD");
      }

      @Override
      public void onLoggingImpression(Ad ad) {
        analytics.logEvent("FB_NT_GAME_OVER_LOG_IMPRESSION");
      }
    });  // start load
    // The listener is attached before loadAd, so the load's callbacks reach it.
    facebookAd.loadAd();

  }

  @Override
  protected Object getLayoutId() {
    return R.layout.dialog_game_over;
  }

  @OnClick(R.id.btn_close)
  void closeGame() {
    try {
      GameActivity.gameOverCallback.onExit();
      this.finish();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onBackPressed() {
    analytics.logEvent("GAME_OVER_SCREEN_CLICK_BACKPRESS");
    super.onBackPressed();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initData();
  }

  @OnClick(R.id.btn_start)
  void restartGame() {
    try {
      GameActivity.gameOverCallback.onRestart();
      this.finish();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @OnClick(R.id.btn_share)
  void shareGameResult() {
    try {
      analytics.logEvent("GAME_OVER_SCREEN_CLICK_SHARE");
      shareGame(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Read from GameActivity.gameOverCallback; onRestart and onExit are the two ways out through the
   * buttons, each followed by finish.
   */
  public interface GameOverCallback {

    void onRestart();

    void onExit();
  }
}
