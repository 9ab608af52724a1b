package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Base screen: sets the layout, binds views, then runs the toolbar and set-up hooks. */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mActivity;
    protected Point screenSize;
    private Unbinder unbinder;

    protected abstract Integer getLayoutId();

    protected void initToolbar() {
    }

    protected void setUp() {
    }

    /** Runs once, the first time a screen that calls it is opened with its content shown. */
    protected void onFirstRun() {
    }

    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initToolbar();
        setUp();
    }

    /** The toolbar's up arrow returns to the screen that opened this one. */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
