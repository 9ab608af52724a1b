/*
 * Binds FragmentAutoBooster's two image fields and its two click handlers to views in a source
 * view, and clears them again in unbind. Both handlers go through debounced listeners, and the
 * kept view references let unbind detach those listeners.
 */
package com.dorredor.volume.bassbosster.soundbooster.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorredor.volume.bassbosster.soundbooster.R;

public class FragmentAutoBooster_ViewBinding implements Unbinder {
  private FragmentAutoBooster target;

  private View boostView;

  private View suggestButton;

  @UiThread
  public FragmentAutoBooster_ViewBinding(final FragmentAutoBooster target, View source) {
    this.target = target;

    View view;
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.anim_background, "field 'mBackground'", ImageView.class);
    // The boost image is looked up once and used twice: it is cast into the mBoost field and given
    // the listener that calls doBoost. The description names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.boost_iv, "field 'mBoost' and method 'doBoost'");
    target.mBoost = Utils.castView(view, R.id.boost_iv, "field 'mBoost'", ImageView.class);
    boostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBoost();
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest_button, "method 'playSuggestGame'");
    suggestButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playSuggestGame();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAutoBooster target = this.target;
    // Unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mBoost = null;

    boostView.setOnClickListener(null);
    boostView = null;
    suggestButton.setOnClickListener(null);
    suggestButton = null;
  }
}
