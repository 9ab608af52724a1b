/*
 * Wires the five volume SeekBars of FragmentVolumeControl from an inflated layout and clears them
 * again. The constructor finds each bar by its id and stores it straight into the fragment's
 * package-private fields. unbind nulls those same fields, after which the fragment holds no bars.
 */
package com.dorredor.volume.bassbosster.soundbooster.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorredor.volume.bassbosster.soundbooster.R;

public class FragmentVolumeControl_ViewBinding implements Unbinder {
  private FragmentVolumeControl target;

  @UiThread
  public FragmentVolumeControl_ViewBinding(FragmentVolumeControl target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of the five ids fails here with a message
    // naming the field.
    target.mSeekBarAlarm = Utils.findRequiredViewAsType(source, R.id.sb_alarm, "field 'mSeekBarAlarm'", SeekBar.class);
    target.mSeekBarMedia = Utils.findRequiredViewAsType(source, R.id.sb_media, "field 'mSeekBarMedia'", SeekBar.class);
    target.mSeekBarNotify = Utils.findRequiredViewAsType(source, R.id.sb_notify, "field 'mSeekBarNotify'", SeekBar.class);
    target.mSeekBarPhone = Utils.findRequiredViewAsType(source, R.id.sb_phone, "field 'mSeekBarPhone'", SeekBar.class);
    target.mSeekBarSystem = Utils.findRequiredViewAsType(source, R.id.sb_system, "field 'mSeekBarSystem'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVolumeControl target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBarAlarm = null;
    target.mSeekBarMedia = null;
    target.mSeekBarNotify = null;
    target.mSeekBarPhone = null;
    target.mSeekBarSystem = null;
  }
}
