/*
 * Connects MainActivity to its layout. The constructor looks up each required view under source,
 * assigns the activity's fields, and attaches click listeners that forward to the activity's
 * handler methods. The clicked views are also kept here so unbind can detach their listeners and
 * drop every reference. unbind can succeed once; after that, target is null and a second call
 * throws.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * The six view fields from here on exist only so unbind can remove the listeners set in the
   * constructor.
   */
  private View adsLayoutView;

  private View grantPermissionView;

  private View equalizerView;

  private View boosterView;

  private View visualizerView;

  private View volumeView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // One view serves as both the mLayoutAds field and the doOpenGift click target, so its
    // description names both.
    view = Utils.findRequiredView(source, R.id.layout_ads, "field 'mLayoutAds' and method 'doOpenGift'");
    target.mLayoutAds = view;
    adsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOpenGift();
      }
    });
    target.mIconAds = Utils.findRequiredViewAsType(source, R.id.img_ads, "field 'mIconAds'", ImageView.class);
    target.mContentMain = Utils.findRequiredView(source, R.id.content_main, "field 'mContentMain'");
    target.mMainGrantPer = Utils.findRequiredView(source, R.id.main_perm_box, "field 'mMainGrantPer'");
    target.mBoostImage = Utils.findRequiredViewAsType(source, R.id.boost_image, "field 'mBoostImage'", ImageView.class);
    target.mEqualizerImage = Utils.findRequiredViewAsType(source, R.id.equalizer_image, "field 'mEqualizerImage'", ImageView.class);
    target.mVolumeControl = Utils.findRequiredViewAsType(source, R.id.image_volume_control, "field 'mVolumeControl'", ImageView.class);
    // The grant button gets no activity field, only a handler, so it is held solely in
    // grantPermissionView.
    view = Utils.findRequiredView(source, R.id.main_grant_permission, "method 'doAskPermission'");
    grantPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAskPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_equalizer, "method 'openEqualizer'");
    equalizerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openEqualizer();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_booster, "method 'openVolumeBooster'");
    boosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openVolumeBooster();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_visualizer, "method 'openVisualizer'");
    visualizerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openVisualizer();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_volume, "method 'openControlVolume'");
    volumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openControlVolume();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before target is nulled, so the fields can still be cleared through it.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLayoutAds = null;
    target.mIconAds = null;
    target.mContentMain = null;
    target.mMainGrantPer = null;
    target.mBoostImage = null;
    target.mEqualizerImage = null;
    target.mVolumeControl = null;

    // Listeners are removed before the references are dropped, so the views no longer hold lambdas
    // that reach the activity.
    adsLayoutView.setOnClickListener(null);
    adsLayoutView = null;
    grantPermissionView.setOnClickListener(null);
    grantPermissionView = null;
    equalizerView.setOnClickListener(null);
    equalizerView = null;
    boosterView.setOnClickListener(null);
    boosterView = null;
    visualizerView.setOnClickListener(null);
    visualizerView = null;
    volumeView.setOnClickListener(null);
    volumeView = null;
  }
}
