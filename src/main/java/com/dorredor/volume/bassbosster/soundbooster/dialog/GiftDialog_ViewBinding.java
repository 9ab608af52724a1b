/*
 * Connects GiftDialog's annotated fields and its close handler to views inside a source view, and
 * undoes that in unbind. The constructor fills every view field that setupAds later reads and puts
 * a debounced listener on the cancel button that calls doClose. unbind nulls those fields and
 * removes that listener, so the views stop referencing the dialog.
 */
package com.dorredor.volume.bassbosster.soundbooster.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorredor.volume.bassbosster.soundbooster.R;
import com.facebook.ads.MediaView;

public class GiftDialog_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks the bindings as already cleared.
   */
  private GiftDialog target;

  private View cancelButton;

  @UiThread
  public GiftDialog_ViewBinding(final GiftDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the source view or the view is not of the stated
    // type. A layout missing one of these ids therefore fails here rather than later in setupAds.
    target.mNativeAdIcon = Utils.findRequiredViewAsType(source, R.id.native_ad_icon, "field 'mNativeAdIcon'", ImageView.class);
    target.mNativeAdTitle = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'mNativeAdTitle'", TextView.class);
    target.mNativeAdBody = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'mNativeAdBody'", TextView.class);
    target.mNativeAdMedia = Utils.findRequiredViewAsType(source, R.id.native_ad_media, "field 'mNativeAdMedia'", MediaView.class);
    target.mNativeAdCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'mNativeAdCallToAction'", TextView.class);
    target.mAdView = Utils.findRequiredView(source, R.id.layout_ads, "field 'mAdView'");
    target.mNativeAdChoice = Utils.findRequiredViewAsType(source, R.id.ad_choices_container, "field 'mNativeAdChoice'", LinearLayout.class);
    target.mNativeLogo = Utils.findRequiredViewAsType(source, R.id.native_ad_logo, "field 'mNativeLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'doClose'");
    cancelButton = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so rapid taps call doClose once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDialog target = this.target;
    // A second unbind throws here. target is cleared before the fields, so the check holds even if
    // a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNativeAdIcon = null;
    target.mNativeAdTitle = null;
    target.mNativeAdBody = null;
    target.mNativeAdMedia = null;
    target.mNativeAdCallToAction = null;
    target.mAdView = null;
    target.mNativeAdChoice = null;
    target.mNativeLogo = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
