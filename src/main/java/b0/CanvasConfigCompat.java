/*
 * Static helpers that write a Configuration's colorMode field and cut a rectangle out of a Canvas
 * clip with clipOutRect.
 */
package b0;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class CanvasConfigCompat {
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
    public static void clipOutBounds(Canvas canvas, RectF bounds) {
        canvas.clipOutRect(bounds);
    }
}
