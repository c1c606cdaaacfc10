/*
 * Looks up two forms of ActivityThread.performStopActivity by reflection, once, when the class is
 * first loaded. Each lookup gives back an accessible Method or null, so callers must check for
 * null before calling invoke.
 */
package b0;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * ActivityThread's performStopActivity, looked up by reflection: withReason takes (token,
 * saveState, reason), withoutReason takes (token, saveState); each is null where this Android has
 * no such method.
 */
public final class StopActivityMethods {
    /**
     * The static initializers run in declaration order at class load, and neither can throw,
     * because failures become null.
     */
    public static final Method withReason = performStopActivity(IBinder.class, boolean.class, String.class);
    public static final Method withoutReason = performStopActivity(IBinder.class, boolean.class);

    /**
     * Catching Throwable also covers linkage errors and a refused setAccessible, so loading this
     * class never fails.
     */
    private static Method performStopActivity(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
