/*
 * Sets up the process when the application is created. It publishes itself in the static instance,
 * starts VolumeService with its command action and runs the AppInitializer and AppManager setup.
 * It then resets a stored toolbar-ad click flag to false so each launch starts unflagged.
 * runDelayed posts work to a handler created when the class loads.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;

import com.dorredor.volume.bassbosster.soundbooster.service.VolumeService;

import unnamed.AppInitializer;
import unnamed.AppManager;
import unnamed.AppPreferences;

public class BaseApplication extends Application {

  public static BaseApplication instance;
  /**
   * Bound to the looper of the thread that first loads this class; runDelayed relies on that
   * thread having a looper.
   */
  private static Handler handler = new Handler();

  private void setup() {

  }

  public static void runDelayed(Runnable runnable, long ms) {
    handler.postDelayed(runnable, ms);
  }

  private void initSdk() {
    AppManager.INSTANCE.init(this);
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    super.onConfigurationChanged(configuration);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Set first so that code reached from the calls below can already use
    // BaseApplication.instance.
    instance = this;
    startService(new Intent(this, VolumeService.class).setAction(VolumeService.ACTION_COMMAND));
    AppInitializer.init(this);
    initSdk();
    AppPreferences.getInstance(this).putBoolean("is_clicked_ad_on_toolbar", false);
    setup();
  }
}
