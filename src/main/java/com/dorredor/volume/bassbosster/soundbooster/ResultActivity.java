package com.dorredor.volume.bassbosster.soundbooster;

import android.os.Bundle;
import android.widget.TextView;

import com.galbenex.MoreAppCenter;

import unnamed.BaseActivity;

/**
 * Result screen after a boost: shows the "message" extra (or boost_done) and the more-apps block.
 */
public class ResultActivity extends BaseActivity {

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String message = getIntent().getStringExtra("message");
        ((TextView) findViewById(R.id.text_result)).setText(message != null ? message : getString(R.string.boost_done));
        MoreAppCenter.initMoreApp(this);
    }
}
