// Stand-in for androidx.core's ViewCompat as b0.TaskRunnable touches it: its map of views to
// their property animators.
package n0;

import android.view.View;

import java.util.WeakHashMap;

public class p0_2 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();
}
