// Stand-in for androidx.core's font callback as b0.TaskRunnable calls it: k is told the font
// that was loaded.
package e0;

import android.graphics.Typeface;

public abstract class b {
    public abstract void k(Typeface typeface);
}
