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
    public View childView;
    /** Whether the ripple follows a press. */
    public boolean rippleOnPress = true;
    /** Whether a ripple is already running. */
    public boolean rippleRunning;
    /** Whether a tap is pending. */
    public boolean tapPending;
    /** The ripple radius. */
    public float radius;
    /** The running radius animation. */
    public Animator radiusAnimator;
    /** The radius as an animatable property. */
    public final Property<MaterialRippleLayout, Float> radiusProperty =
            new Property<MaterialRippleLayout, Float>(Float.class, "radius") {
                @Override
                public Float get(MaterialRippleLayout layout) {
                    return layout.radius;
                }

                @Override
                public void set(MaterialRippleLayout layout, Float radius) {
                    layout.radius = radius;
                    layout.invalidate();
                }
            };

    public MaterialRippleLayout(Context context) {
        // Only the FrameLayout is set up here; the library's constructor also reads its ripple
        // attributes.
        super(context);
    }
}
