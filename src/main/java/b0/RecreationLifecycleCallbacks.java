/*
 * Lifecycle callbacks whose methods all do nothing, so registering this object changes no
 * lifecycle behaviour by itself. Its only state is the public recreatingActivity field, which is
 * set and read from outside this class.
 */
package b0;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Lifecycle callbacks registered while an activity is recreated; recreatingActivity holds the
 * activity (or its token) being recreated.
 */
public final class RecreationLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Starts null; nothing in this class writes or clears it.
     */
    public Object recreatingActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
