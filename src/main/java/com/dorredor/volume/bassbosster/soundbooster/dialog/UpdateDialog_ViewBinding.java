/*
 * Wires UpdateDialog's two click handlers to the bt_update and text_later views of a source view
 * through debounced listeners. It keeps those views so unbind can remove the listeners. No dialog
 * fields are set; the dialog only needs its handlers bound.
 */
package com.dorredor.volume.bassbosster.soundbooster.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorredor.volume.bassbosster.soundbooster.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View updateButton;

  private View laterButton;

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_update, "method 'update'");
    updateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_later, "method 'later'");
    laterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.later();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws IllegalStateException. Clearing target first makes the second call
    // detectable, and removing the listeners drops the views' references to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    updateButton.setOnClickListener(null);
    updateButton = null;
    laterButton.setOnClickListener(null);
    laterButton = null;
  }
}
