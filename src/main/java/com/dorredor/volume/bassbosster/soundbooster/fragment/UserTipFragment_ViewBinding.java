/*
 * Binds the title, content, icon and warning views of UserTipFragment from its inflated layout and
 * nulls them on unbind. ButterKnife.bind in UserTipFragment.onCreateView leads here.
 */
package com.dorredor.volume.bassbosster.soundbooster.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorredor.volume.bassbosster.soundbooster.R;

public class UserTipFragment_ViewBinding implements Unbinder {
  private UserTipFragment target;

  @UiThread
  public UserTipFragment_ViewBinding(UserTipFragment target, View source) {
    this.target = target;

    // Every lookup is required, so any layout passed to UserTipFragment needs all four ids or
    // binding fails naming the field.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTextTitle'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mTextContent'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mWarning = Utils.findRequiredViewAsType(source, R.id.image_warning, "field 'mWarning'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTipFragment target = this.target;
    // Throws on a second unbind, so the fields are cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextContent = null;
    target.mIcon = null;
    target.mWarning = null;
  }
}
