/*
 * Pages through five tips in a ViewPager with a dot indicator, in one of two modes chosen by the
 * "first" extra. On a first launch the toolbar is hidden, a skip control shows, and the start
 * button appears only on the last page; both of these lead to MainActivity with an expand
 * animation. When the screen is opened otherwise, the toolbar shows with an up arrow that closes
 * the screen, and neither start nor skip is visible.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorredor.volume.bassbosster.soundbooster.fragment.FragmentIndicator;

import unnamed.BaseActivity;
import unnamed.TipPagerAdapter;

public class UserTipActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.scroll)
    ViewPager mScroll;

    @BindView(R.id.pager_indicator)
    FragmentIndicator mCirclePageIndicator;
    @BindView(R.id.btn_start)
    View mBtnGoApp;
    @BindView(R.id.layout_skip)
    View mLayoutSkip;
    /**
     * Read from the intent in setUp; onPageSelected depends on it to show the start button.
     */
    private boolean firstLaunch = false;

    @OnClick(R.id.btn_start)
    void goApp() {
        finishToMain();
    }

    @OnClick(R.id.skip)
    void skipApp() {
        finishToMain();
    }

    private void finishToMain() {
        openActivity(MainActivity.class);
        // Called right after starting MainActivity so that the expand animations apply to that
        // transition.
        overridePendingTransition(R.anim.expand_in, R.anim.expand_out);
        finish();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_tips;
    }

    @Override
    protected void setUp() {
        firstLaunch = getIntent().getBooleanExtra("first", false);
        if (!firstLaunch) {
            mToolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(mToolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(getString(R.string.tab_tip));
            }
            mBtnGoApp.setVisibility(View.GONE);
            mLayoutSkip.setVisibility(View.GONE);
        } else {
            // The start button begins hidden even here; onPageSelected reveals it on the last
            // page.
            mBtnGoApp.setVisibility(View.GONE);
            mToolbar.setVisibility(View.GONE);
            mLayoutSkip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScroll.setAdapter(new TipPagerAdapter(getSupportFragmentManager()));
        mScroll.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position plus offset gives a fractional page, so the indicator slides with the
                // finger. For example, halfway from page 1 to page 2 gives 1.5.
                mCirclePageIndicator.setIndicatorPosition(position + positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // on first launch the start button shows only on the last page
                if (position == 4 && firstLaunch) {
                    mBtnGoApp.setVisibility(View.VISIBLE);
                }
                // Leaving the last page hides the button again, so it never shows on pages 0 to 3.
                if (firstLaunch && position != 4) {
                    mBtnGoApp.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // There are five pages, so index 4 in onPageSelected is the last one.
        mCirclePageIndicator.setPageCount(5);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
