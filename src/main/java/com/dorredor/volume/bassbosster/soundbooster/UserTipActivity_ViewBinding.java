/*
 * Binds UserTipActivity's toolbar, pager, indicator, start button and skip layout from the source
 * view. It also hooks clicks on the start button and on the skip view to goApp and skipApp. unbind
 * clears those five fields and both listeners, and throws if called again.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorredor.volume.bassbosster.soundbooster.fragment.FragmentIndicator;

public class UserTipActivity_ViewBinding implements Unbinder {
  private UserTipActivity target;

  private View startButtonView;

  private View skipView;

  @UiThread
  public UserTipActivity_ViewBinding(final UserTipActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ViewPager.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mCirclePageIndicator'", FragmentIndicator.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnGoApp' and method 'goApp'");
    target.mBtnGoApp = view;
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goApp();
      }
    });
    // The skip layout is only stored. Clicks go to the separate skip view below, which has no
    // field.
    target.mLayoutSkip = Utils.findRequiredView(source, R.id.layout_skip, "field 'mLayoutSkip'");
    // Only the method name appears in the description because this view is bound to a listener and
    // not to a field.
    view = Utils.findRequiredView(source, R.id.skip, "method 'skipApp'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipApp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local before nulling the field lets the rest of unbind clear the
    // activity while the binding already reads as cleared.
    UserTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mScroll = null;
    target.mCirclePageIndicator = null;
    target.mBtnGoApp = null;
    target.mLayoutSkip = null;

    startButtonView.setOnClickListener(null);
    startButtonView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
