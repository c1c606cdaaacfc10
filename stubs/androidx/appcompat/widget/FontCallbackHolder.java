// Stand-in for an appcompat text helper whose served version keeps its font callback private:
// the callback that b0.TaskRunnable hands a loaded font to.
package androidx.appcompat.widget;

import androidx.core.content.res.ResourcesCompat;

public class FontCallbackHolder {
    public ResourcesCompat.FontCallback fontCallback;
}
