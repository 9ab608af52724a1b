/*
 * Binds ExampleActivity's show-ad button and native ad container by id and type, throwing when one
 * is missing. unbind nulls both fields and the target and rejects a second call.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExampleActivity_ViewBinding implements Unbinder {
  private ExampleActivity target;

  @UiThread
  public ExampleActivity_ViewBinding(ExampleActivity target, View view) {
    this.target = target;
    // The quoted field name appears only in the error thrown for a missing or mistyped view.
    target.btnShowAd = Utils.findRequiredViewAsType(view, R.id.btn_show_ad, "field 'btnShowAd'",
        Button.class);
    target.nativeAdContainer = Utils.findRequiredViewAsType(view, R.id.native_ad_container, "field 'nativeAdContainer'",
        LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExampleActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.btnShowAd = null;
      target.nativeAdContainer = null;
    }
  }
}
