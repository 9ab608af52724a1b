/*
 * Shows an about screen whose label joins a localized prefix with the installed package's version
 * name. It also wires two buttons: one opens a rating dialog and the other opens PolicyActivity
 * through the base class's openActivity helper. mTextVersion is used right after super.onCreate,
 * so it must already be bound by then.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.BaseActivity;
import unnamed.RateDialog;

public class AboutActivity extends BaseActivity {

  @BindView(R.id.text_verstion)
  TextView mTextVersion;


  public static Intent newIntent(Context context) {
    return new Intent(context, AboutActivity.class);
  }

  @Override
  protected Integer getLayoutId() {
    return R.layout.activity_about;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    try {
      // Looking up our own package can throw NameNotFoundException; any failure is only logged,
      // and the label keeps whatever text the layout gave it.
      String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
      mTextVersion.setText(getString(R.string.version) + " " + versionName);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void initToolbar() {

  }

  @OnClick(R.id.rate_btn)
  void doRate() {
    RateDialog rateDialog = new RateDialog(this);
    rateDialog.show(false);
  }

  @OnClick(R.id.policy)
  void policy() {
    openActivity(PolicyActivity.class);
  }
}
