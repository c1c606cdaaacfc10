package b0;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * ActivityThread's performStopActivity, looked up by reflection: d takes (token, saveState,
 * reason), e takes (token, saveState); each is null where this Android has no such method.
 */
public final class f {
    public static final Method d = performStopActivity(IBinder.class, boolean.class, String.class);
    public static final Method e = performStopActivity(IBinder.class, boolean.class);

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
