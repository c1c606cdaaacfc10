// Stand-in for androidx.customview's ViewDragHelper as b0.TaskRunnable calls it: g moves the
// settling scroll one step on and tells whether it still runs.
package w0;

import android.content.Context;
import android.widget.OverScroller;

public class c_2 {
    public final OverScroller scroller;

    public c_2(Context context) {
        scroller = new OverScroller(context);
    }

    public boolean g() {
        return scroller.computeScrollOffset();
    }
}
