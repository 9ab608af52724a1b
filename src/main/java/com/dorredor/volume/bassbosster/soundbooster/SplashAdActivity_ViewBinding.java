/*
 * Wires SplashAdActivity's fields to views in the given source. Each required view is found by id
 * and cast to its field's type, and the skip control also gets a click listener that calls skip.
 * unbind nulls all thirteen bound fields, removes the listener and marks the binding as cleared.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.ads.MediaView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SplashAdActivity_ViewBinding implements Unbinder {
  private SplashAdActivity target;

  /**
   * Kept so that unbind can detach the skip listener after the activity's field is cleared.
   */
  private View actionSkipView;

  @UiThread
  public SplashAdActivity_ViewBinding(final SplashAdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and checks the type, and fails with the quoted
    // description when either is wrong.
    target.tvCounterSkip = Utils.findRequiredViewAsType(source, R.id.tv_counter_skip, "field 'tvCounterSkip'", TextView.class);
    // The skip control is looked up untyped first so that the same view can take both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.action_skip, "field 'actionSkip' and method 'skip'");
    target.actionSkip = Utils.castView(view, R.id.action_skip, "field 'actionSkip'", LinearLayout.class);
    actionSkipView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so
    // one tap runs skip once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skip();
      }
    });
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.media_view, "field 'mediaView'", MediaView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    target.btnCta = Utils.findRequiredViewAsType(source, R.id.btn_cta, "field 'btnCta'", TextView.class);
    target.adChoicesContainer = Utils.findRequiredViewAsType(source, R.id.ad_choices_container, "field 'adChoicesContainer'", FrameLayout.class);
    target.layoutMedia = Utils.findRequiredViewAsType(source, R.id.layout_media, "field 'layoutMedia'", CardView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", RelativeLayout.class);
    target.tvHello = Utils.findRequiredViewAsType(source, R.id.tv_hello, "field 'tvHello'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAdActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCounterSkip = null;
    target.actionSkip = null;
    target.mediaView = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvBody = null;
    target.btnCta = null;
    target.adChoicesContainer = null;
    target.layoutMedia = null;
    target.container = null;
    target.ivBanner = null;
    target.layoutInfo = null;
    target.tvHello = null;

    // The listener captures the activity, so it is removed here too.
    actionSkipView.setOnClickListener(null);
    actionSkipView = null;
  }
}
