/*
 * Connects SplashActivity to its layout. The constructor finds the policy text and the start
 * button by id, stores them in the activity's fields and sets click listeners that call openPolicy
 * and firstStart. unbind reverses all of it.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View textPolicyView;

  private View startButtonView;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the source view.
    view = Utils.findRequiredView(source, R.id.text_policy, "field 'textPolicy' and method 'openPolicy'");
    target.textPolicy = Utils.castView(view, R.id.text_policy, "field 'textPolicy'", TextView.class);
    textPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'firstStart'");
    target.mBtnStart = view;
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.firstStart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPolicy = null;
    target.mBtnStart = null;

    // Both listeners capture the activity, so they are detached as well as the fields.
    textPolicyView.setOnClickListener(null);
    textPolicyView = null;
    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
