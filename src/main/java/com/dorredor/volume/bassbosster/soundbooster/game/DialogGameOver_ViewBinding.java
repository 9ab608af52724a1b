/*
 * Binds DialogGameOver's score, best score and ad container views and wires its restart, close and
 * share buttons to the matching package-private methods. Each button view is kept in a field so
 * unbind can detach its listener. unbind nulls the dialog's fields and throws if called a second
 * time.
 */
package com.dorredor.volume.bassbosster.soundbooster.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorredor.volume.bassbosster.soundbooster.R;

public class DialogGameOver_ViewBinding implements Unbinder {
  private DialogGameOver target;

  private View viewRestart;

  private View viewClose;

  private View viewShare;

  @UiThread
  public DialogGameOver_ViewBinding(final DialogGameOver target, View source) {
    this.target = target;

    View view;
    target.gameScore = Utils.findRequiredViewAsType(source, R.id.game_score, "field 'gameScore'", TextView.class);
    target.gameBestScore = Utils.findRequiredViewAsType(source, R.id.game_best_score, "field 'gameBestScore'", TextView.class);
    target.adsView = Utils.findRequiredViewAsType(source, R.id.ads_view, "field 'adsView'", LinearLayout.class);
    // Button ids are required too, so a layout without btn_start, btn_close or btn_share fails
    // here.
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'restartGame'");
    viewRestart = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // restartGame twice before the dialog finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.restartGame();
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
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'shareGameResult'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareGameResult();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogGameOver target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameScore = null;
    target.gameBestScore = null;
    target.adsView = null;

    // Removing the listeners drops the captured target, so the button views no longer hold on to
    // the dialog.
    viewRestart.setOnClickListener(null);
    viewRestart = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
