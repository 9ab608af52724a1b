package unnamed;

import android.app.Application;
import android.content.Context;

/** Holds the application context for code that has no context of its own. */
public enum AppManager {
    INSTANCE;

    private Context context;

    public void init(Application app) {
        context = app.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
