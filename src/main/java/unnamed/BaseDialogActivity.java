/*
 * A base for dialog-style screens. onCreate fetches the analytics tracker and the screen size, and
 * sets the content from getLayoutId, which may return either a View or a layout id. It then binds
 * ButterKnife views and calls the setupAds hook. onDestroy unbinds the views.
 */
package unnamed;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Base for dialog-styled activities: sets the layout (id or view), binds views, then sets up ads. */
public abstract class BaseDialogActivity extends AppCompatActivity {
    protected Point screenSize;
    protected AnalyticsTracker analytics;
    private Unbinder unbinder;

    /** An Integer layout id or a View. */
    protected abstract Object getLayoutId();

    protected void setupAds() {
    }

    protected void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void logEvent(String name, Bundle params) {
        analytics.logEvent(name, params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so that setupAds and every later hook can log.
        analytics = AnalyticsTracker.getInstance();
        screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        Object layout = getLayoutId();
        // Anything that is not a View is cast to Integer, so any other type throws
        // ClassCastException.
        if (layout instanceof View) {
            setContentView((View) layout);
        } else {
            setContentView((Integer) layout);
        }
        // Binding has to follow setContentView, because ButterKnife looks up views in the content
        // that was just set.
        unbinder = ButterKnife.bind(this);
        // Runs last, when the bound views already exist.
        setupAds();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
