/*
 * A settings screen built on BaseActivity's hooks. initToolbar installs the toolbar with an up
 * arrow and a title. setUp binds two switches to boolean preferences and wires the tips and about
 * rows. When no value is stored, the notification switch defaults to on and the equalizer-service
 * switch to off. Each toggle is stored as soon as it changes.
 */
package com.dorredor.volume.bassbosster.soundbooster.setting;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import com.dorredor.volume.bassbosster.soundbooster.AboutActivity;
import com.dorredor.volume.bassbosster.soundbooster.R;
import com.dorredor.volume.bassbosster.soundbooster.UserTipActivity;

import unnamed.AppPreferences;
import unnamed.BaseActivity;

/**
 * Settings: notification and equalizer-service switches (kept in AppPreferences), tips and about.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.setting);
    }

    @Override
    protected void setUp() {
        // The keys are plain strings that must match whatever code reads these preferences;
        // renaming one here drops its stored value.
        bindSwitch(R.id.switch_notification, "notification_alert", true);
        bindSwitch(R.id.switch_equalizer, "equalizer_service", false);
        findViewById(R.id.layout_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(UserTipActivity.class);
            }
        });
        findViewById(R.id.layout_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AboutActivity builds its own intent, while the tips row uses the base class's
                // plain openActivity.
                startActivity(AboutActivity.newIntent(SettingsActivity.this));
            }
        });
    }

    /** Starts the switch at the stored value and stores every change under the same key. */
    private void bindSwitch(int id, final String key, boolean defaultValue) {
        final AppPreferences preferences = AppPreferences.getInstance(this);
        SwitchCompat view = findViewById(id);
        // The stored value is set before the listener is attached, so restoring it does not write
        // it back.
        view.setChecked(preferences.getBoolean(key, defaultValue));
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Goes through AppPreferences, which saves with SharedPreferences.apply.
                preferences.putBoolean(key, isChecked);
            }
        });
    }
}
