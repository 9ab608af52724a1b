/*
 * Binds BoostActivity's message label, percent label and progress view from the inflated layout by
 * id and type, throwing if one is absent or has another type. unbind clears the three fields and
 * the target, and throws if it is called a second time.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorredor.volume.bassbosster.soundbooster.views.BoostProgressView;

public class BoostActivity_ViewBinding implements Unbinder {
  private BoostActivity target;

  @UiThread
  public BoostActivity_ViewBinding(BoostActivity target, View view) {
    this.target = target;
    // The quoted field name appears only in the error thrown for a missing or mistyped view.
    target.mTextMessage = Utils.findRequiredViewAsType(view, R.id.text_message, "field 'mTextMessage'", TextView.class);
    target.mTextPercent = Utils.findRequiredViewAsType(view, R.id.percent, "field 'mTextPercent'", TextView.class);
    target.mBoostProgressView = Utils.findRequiredViewAsType(view, R.id.boost_progress, "field 'mBoostProgressView'",
        BoostProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoostActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.mTextMessage = null;
      target.mTextPercent = null;
      target.mBoostProgressView = null;
    }
  }
}
