/*
 * Wires GColorStartActivity's start, high score and close buttons to startGame, goHighScore and
 * closeGame. The activity has no bound view fields, so only the three button views are kept, for
 * unbind to detach their listeners. Each lookup fails with the method's name if the layout lacks
 * that id.
 */
package com.dorredor.volume.bassbosster.soundbooster.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorredor.volume.bassbosster.soundbooster.R;

public class GColorStartActivity_ViewBinding implements Unbinder {
  private GColorStartActivity target;

  private View viewStart;

  private View viewHighScore;

  private View viewClose;

  @UiThread
  public GColorStartActivity_ViewBinding(final GColorStartActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'startGame'");
    viewStart = view;
    // Debounced so rapid repeat taps do not start GameActivity more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startGame();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_highscore, "method 'goHighScore'");
    viewHighScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goHighScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'closeGame'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeGame();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewHighScore.setOnClickListener(null);
    viewHighScore = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
