/*
 * Asks the user to update the app. The update button opens this package's store page, the later
 * text dismisses the dialog, and both log the choice before finishing the activity.
 */
package com.dorredor.volume.bassbosster.soundbooster.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.dorredor.volume.bassbosster.soundbooster.R;

import unnamed.BaseDialogActivity;
import unnamed.IntentUtils;

public class UpdateDialog extends BaseDialogActivity {
    @Override
    protected Object getLayoutId() {
        return R.layout.layout_dl_update;
    }

    @OnClick(R.id.text_later)
    void later() {
        logEvent("CLICKED UPDATE LATER", null);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.bt_update)
    void update() {
        // The store page is found by the running app's own package name, so no id is hard-coded.
        IntentUtils.openStorePage(this, getPackageName());
        logEvent("CLICKED UPDATE APP", null);
        finish();
    }
}
