/*
 * Connects AboutActivity to its inflated layout. The constructor looks up the version label and
 * the two buttons by id, failing if any is absent, and forwards debounced clicks to doRate and
 * policy. unbind reverses each of those steps and may run only once.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity activity;
  private View rateButton;
  private View policyButton;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity activity, View view) {
    this.activity = activity;
    activity.mTextVersion = Utils.findRequiredViewAsType(view, R.id.text_verstion, "field 'mTextVersion'",
        TextView.class);
    // The quoted method name is used only in the error message thrown when the view is missing.
    rateButton = Utils.findRequiredView(view, R.id.rate_btn, "method 'doRate'");
    // A debouncing listener drops a second click that arrives in quick succession, so a fast
    // double tap runs doRate once.
    rateButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.doRate();
      }
    });
    policyButton = Utils.findRequiredView(view, R.id.policy, "method 'policy'");
    policyButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.policy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity activity = this.activity;
    // A null activity means unbind already ran, so a second call throws instead of doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      activity.mTextVersion = null;
      // Listeners are cleared so the anonymous classes, which capture the activity, can no longer
      // be reached through the views.
      rateButton.setOnClickListener(null);
      rateButton = null;
      policyButton.setOnClickListener(null);
      policyButton = null;
    }
  }
}
