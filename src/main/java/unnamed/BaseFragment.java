/*
 * A base fragment whose onCreateView inflates getLayoutId without attaching it to the container.
 * It then binds ButterKnife fields to that view, sets the analytics tracker and calls
 * onViewsReady. Subclasses therefore find bound views, context and analytics ready in that hook.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/** Base fragment: inflates the layout, binds views, then calls onViewsReady. */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected AnalyticsTracker analytics;

    protected abstract Integer getLayoutId();

    protected void onViewsReady(View view) {
    }

    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used by subclasses and openActivity; onAttach sets it before onCreateView runs.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        analytics = AnalyticsTracker.getInstance();
        // Runs before the view is returned, so it runs before the view is attached to the
        // container.
        onViewsReady(view);
        return view;
    }
}
