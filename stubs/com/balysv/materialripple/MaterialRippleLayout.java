// Stand-in for the material-ripple library's MaterialRippleLayout (not a dependency): the child,
// the flags and the ripple radius animation that b0.TaskRunnable uses on a long press.
package com.balysv.materialripple;

import android.animation.Animator;
import android.content.Context;
import android.util.Property;
import android.view.View;
import android.widget.FrameLayout;

public class MaterialRippleLayout extends FrameLayout {
    /** The wrapped child view. */
    public View q;
    /** Whether the ripple follows a press. */
    public boolean e = true;
    /** Whether a ripple is already running. */
    public boolean v;
    /** Whether a tap is pending. */
    public boolean w;
    /** The ripple radius. */
    public float f;
    /** The running radius animation. */
    public Animator s;
    /** The radius as an animatable property. */
    public final Property<MaterialRippleLayout, Float> C =
            new Property<MaterialRippleLayout, Float>(Float.class, "radius") {
                @Override
                public Float get(MaterialRippleLayout layout) {
                    return layout.f;
                }

                @Override
                public void set(MaterialRippleLayout layout, Float radius) {
                    layout.f = radius;
                    layout.invalidate();
                }
            };

    public MaterialRippleLayout(Context context) {
        super(context);
    }
}
