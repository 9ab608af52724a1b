/*
 * Main screen activity that keeps its tabbed content hidden until a permission check passes, then
 * shows the booster tab. onCreate calls checkPermissions, which leads to onPermissionGranted
 * either directly or through one of two dialogs. onPermissionGranted reveals the content, shows
 * the booster fragment, loads the ad icon and runs first-run setup once. The three tab handlers
 * swap the fragment in frame_container and set which tab icon looks pressed. The visualizer
 * handler shares one AdController with onCreate, whose close callback opens the visualizer, so
 * onCreate must run before any tap can reach it.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galbenex.MoreAppCenter;
import com.dorredor.volume.bassbosster.soundbooster.fragment.FragmentAutoBooster;
import com.dorredor.volume.bassbosster.soundbooster.fragment.FragmentEqualizer;
import com.dorredor.volume.bassbosster.soundbooster.fragment.FragmentVolumeControl;
import com.dorredor.volume.bassbosster.soundbooster.setting.SettingsActivity;

import unnamed.AdCloseListener;
import unnamed.AdController;
import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.ImageLoader;
import unnamed.PermissionUtils;

import wid.pub.Val;

/**
 * Main screen. It shows one of three fragments (booster, volume control, equalizer) in
 * frame_container, hides that content until the permission check passes, and may show an ad before
 * opening the visualizer. `instance` points to the most recently created activity
 * until it is destroyed.
 */
public class MainActivity extends BaseActivity {
    public static MainActivity instance;
    /**
     * The value -1 is what restoreState treats as nothing pending.
     */
    private int pendingState = -1;
    /**
     * Set by openVisualizer for 600 ms so repeat taps in that window are ignored and one tap shows
     * at most one ad or opens one visualizer.
     */
    private boolean clickLocked = false;
    /**
     * True for 2000 ms after a first back press; a second press inside that window goes to
     * Val.showExitAds instead of showing the toast again.
     */
    boolean backPressedOnce = false;

    /**
     * These views are assigned by MainActivity_ViewBinding, which throws if an id is missing from
     * the layout.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Besides being a field, this view is the click target that MainActivity_ViewBinding wires to
     * doOpenGift.
     */
    @BindView(R.id.layout_ads)
    View mLayoutAds;
    @BindView(R.id.img_ads)
    ImageView mIconAds;
    /**
     * mContentMain and mMainGrantPer are toggled as a pair: the dialog negative buttons show the
     * grant box and hide the content, and onPermissionGranted does the reverse.
     */
    @BindView(R.id.content_main)
    View mContentMain;
    @BindView(R.id.main_perm_box)
    View mMainGrantPer;
    @BindView(R.id.boost_image)
    ImageView mBoostImage;
    @BindView(R.id.equalizer_image)
    ImageView mEqualizerImage;
    @BindView(R.id.image_volume_control)
    ImageView mVolumeControl;

    private AppPreferences prefs;
    private AdController adController;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * Marks the boost icon pressed and the other two unpressed, then shows a new booster fragment
     * with the flag passed as the "from_notify" argument; the only caller here passes false.
     */
    private void showAutoBooster(boolean fromNoti) {
        mBoostImage.setImageResource(R.drawable.menu_boost_pressed);
        mVolumeControl.setImageResource(R.drawable.menu_action_volume);
        mEqualizerImage.setImageResource(R.drawable.menu_equalizer);
        FragmentAutoBooster fragmentBoost = new FragmentAutoBooster();
        Bundle b = new Bundle();
        b.putBoolean("from_notify", fromNoti);
        fragmentBoost.setArguments(b);

        // replace rather than add, so each tab switch leaves a single fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(
                R.id.frame_container, fragmentBoost).commit();
    }

    /**
     * On API 23 and above, two runtime permissions are checked. If either is missing, the settings
     * dialog is shown, e.g. storage granted but audio recording denied. If both are granted but
     * the intro prompt was never accepted, that prompt is shown. Otherwise the method proceeds
     * directly. Below API 23 it always proceeds, since those permissions are not checked at
     * runtime there.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int storagePermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int recordPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            // Only the positive button of showPermissionDialog writes this flag, so the intro
            // prompt keeps reappearing until it is accepted.
            boolean isAskPermission = prefs.getBoolean("is_ask_permission", false);
            if (storagePermission != PackageManager.PERMISSION_GRANTED || recordPermission != PackageManager.PERMISSION_GRANTED) {
                showPermissionSettingsDialog();
            } else if (!isAskPermission) {
                showPermissionDialog();
            } else {
                onPermissionGranted();
            }
        } else {
            onPermissionGranted();
        }
    }

    /**
     * The dialog is neither cancelable nor closed by outside touches, so the user must pick a
     * button. Negative leaves the grant box showing, whose button calls checkPermissions again.
     * Positive records acceptance and proceeds. It requests no runtime permission itself, since it
     * is reached only when both are already granted.
     */
    private void showPermissionDialog() {
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_permission, null, false);
        TextView txtDlgMsg = view.findViewById(R.id.dlg_msg);
        TextView btnNegative = view.findViewById(R.id.negative_btn);
        TextView btnPositive = view.findViewById(R.id.positive_btn);

        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(view).create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // The message string is formatted with the app name and rendered as HTML, so markup in the
        // resource shows as styling.
        String html= getString(R.string.read_external_permission, getString(R.string.app_name));
        txtDlgMsg.setText(Html.fromHtml(html));

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMainGrantPer.setVisibility(View.VISIBLE);
                mContentMain.setVisibility(View.GONE);
                alertDialog.dismiss();
            }
        });

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                prefs.putBoolean("is_ask_permission", true);
                onPermissionGranted();
            }
        });
    }


    /**
     * Reuses the permission dialog layout with the icon hidden and the buttons relabeled. The
     * positive button opens the app settings but leaves the dialog open. Nothing here rechecks on
     * return, so after Close the grant box button is the way to run checkPermissions again.
     */
    private void showPermissionSettingsDialog() {
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_permission, null, false);
        TextView txtDlgMsg = view.findViewById(R.id.dlg_msg);
        TextView btnNegative = view.findViewById(R.id.negative_btn);
        TextView btnPositive = view.findViewById(R.id.positive_btn);
        View icon = view.findViewById(R.id.dlg_icon);

        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(view).create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        icon.setVisibility(View.GONE);
        txtDlgMsg.setText(getString(R.string.read_external_permission_rationale));
        btnNegative.setText(getString(R.string.close));
        btnPositive.setText(getString(R.string.setting_btn));

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMainGrantPer.setVisibility(View.VISIBLE);
                mContentMain.setVisibility(View.GONE);
                alertDialog.dismiss();
            }
        });

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionUtils.openAppSettings(MainActivity.this);
            }
        });
    }

    /**
     * Can run more than once, for example from the grant box button after an earlier refusal; each
     * run replaces the fragment with a fresh booster fragment and reloads the ad icon.
     */
    private void onPermissionGranted() {
        mMainGrantPer.setVisibility(View.GONE);
        mContentMain.setVisibility(View.VISIBLE);
        openVolumeBooster();

        ImageLoader.with(this)
                .load(R.drawable.ic_ad)
                .build()
                .into(mIconAds);
        // A missing flag reads as false, so onFirstRun runs the first time this point is reached.
        // The flag is written only after onFirstRun returns, so if that call throws it is
        // attempted again on the next pass.
        if (!prefs.getBoolean("is_first_run", false)) {
            onFirstRun();
            prefs.putBoolean("is_first_run", true);
        }
    }

    private void loadSettings() {
        boolean isNotificationAlert = prefs.getBoolean("notification_alert", true);
        if (isNotificationAlert) {
        }
        boolean isEqualizerEnabled = prefs.getBoolean("equalizer_service", false);
        if (isEqualizerEnabled) {
        }
    }


    /**
     * Bound to the grant box button, so the user can retry the whole check after dismissing either
     * dialog.
     */
    @OnClick(R.id.main_grant_permission)
    void doAskPermission() {
        checkPermissions();
    }

    /**
     * Wired by MainActivity_ViewBinding to clicks on mLayoutAds.
     */
    void doOpenGift() {
        MoreAppCenter.initMoreAppFromGift(mActivity);
    }

    public void restoreState() {
        if (pendingState != -1) {
        }
    }

    /**
     * super.onBackPressed is not called, so back never finishes the activity directly here.
     * Presses at 0 s and 1.5 s reach Val.showExitAds. Presses at 0 s and 2.5 s each show the
     * toast, because the delayed reset has already cleared the flag.
     */
    @Override
    public void onBackPressed() {
        if (backPressedOnce) Val.showExitAds(MainActivity.this);
        else {
            backPressedOnce = true;
            Toast.makeText(this, getString(R.string.press_to_exit), Toast.LENGTH_SHORT).show();
            // Created in a back-press callback on the UI thread, so the reset runs on that thread
            // and does not race with reads of the flag.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Order matters: prefs must be set before checkPermissions, which reads it. checkPermissions
     * may call onPermissionGranted synchronously and touch bound views, so the views must already
     * be bound when super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Val.init(this);
        instance = this;
        prefs = AppPreferences.getInstance(this);
        checkPermissions();
        loadSettings();
        adController = new AdController(this).setAdId("YOUR_AD_APP_ID").setPlacementId("YOUR_AD_PLACEMENT_ID").setListener(new AdCloseListener() {
            @Override
            public void onAdClosed() {
                // Runs when a shown ad is closed; this is how openVisualizer reaches the
                // visualizer when showAd returned true.
                openActivity(VisualizerActivity.class);
            }
        }).build();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // adController is always created in onCreate, so it is non-null here.
        adController.destroy();
        // Cleared only if it still points to this activity, so a newer instance created before
        // this one is destroyed keeps its reference.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent != null) {
            try {
                intent.getBooleanExtra("is_call_equalize", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item opens SettingsActivity and consumes the event; any other item falls
        // through to the default handling.
        int id = item.getItemId();
        if (id == R.id.item_setting) {
            openActivity(SettingsActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        restoreState();
        super.onResume();
    }

    /**
     * Calls Val.loadAndShow with a key for this tab, then switches icons and the fragment without
     * waiting for any result from that call.
     */
    @OnClick(R.id.layout_volume)
    void openControlVolume() {
        Val.loadAndShow("loadAndShow_volume_control", MainActivity.this);
        mBoostImage.setImageResource(R.drawable.menu_boost);
        mVolumeControl.setImageResource(R.drawable.menu_action_volume_pressed);
        mEqualizerImage.setImageResource(R.drawable.menu_equalizer);
        getSupportFragmentManager().beginTransaction().replace(
                R.id.frame_container, new FragmentVolumeControl()).commit();
    }

    @OnClick(R.id.layout_booster)
    void openVolumeBooster() {
        showAutoBooster(false);
    }

    /**
     * Same pattern as openControlVolume, with its own key, the equalizer icon pressed and
     * FragmentEqualizer in the container.
     */
    @OnClick(R.id.layout_equalizer)
    void openEqualizer() {
        Val.loadAndShow("loadAndShow_equalizer_control", MainActivity.this);
        mBoostImage.setImageResource(R.drawable.menu_boost);
        mVolumeControl.setImageResource(R.drawable.menu_action_volume);
        mEqualizerImage.setImageResource(R.drawable.menu_equalizer_pressed);
        getSupportFragmentManager().beginTransaction().replace(
                R.id.frame_container, new FragmentEqualizer()).commit();
    }

    /**
     * Taps at 0 ms and 300 ms open once, since the second sees the lock still held; a tap at 700
     * ms is handled again after runDelayed has cleared it.
     */
    @OnClick(R.id.layout_visualizer)
    void openVisualizer() {
        if (!clickLocked) {
            clickLocked = true;
            BaseApplication.runDelayed(new Runnable() {
                @Override
                public void run() {
                    clickLocked = false;
                }
            }, 600);
            // If an ad is shown, its close callback opens the visualizer instead
            if (!adController.showAd()) {
                openActivity(VisualizerActivity.class);
            }
        }
    }
}
