/*
 * Single Runnable that dispatches on kind to one of several small tasks, with first and second as
 * untyped operands. Kind 0 sets a field on a RecreationLifecycleCallbacks, and kind 1 unregisters
 * it. Kind 2 invokes a reflective stop-activity method, kind 3 delivers a typeface to a font
 * callback and kind 4 feeds a Consumer. Kind 5 runs a delayed ripple press, and 6 or any other
 * value steps a swipe-dismiss settle. The constructors differ in argument order, and the last one
 * fixes kind at 6.
 */
package b0;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.FontCallbackHolder;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.customview.widget.ViewDragHelper;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Method;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments follow the order first, kind, second.
     */
    public TaskRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            // Records second as the activity being recreated.
            case 0:
                ((RecreationLifecycleCallbacks)this.first).recreatingActivity = second;
                return;
            case 1:
                ((Application)this.second).unregisterActivityLifecycleCallbacks((RecreationLifecycleCallbacks)this.first);
                return;
            case 2:
                try {
                    // If withReason is null, withoutReason is invoked instead with one fewer argument.
                    Method performStop = StopActivityMethods.withReason;
                    if (performStop != null) {
                        performStop.invoke(this.second, this.first, false, "AppCompat recreation");
                    } else {
                        performStop = StopActivityMethods.withoutReason;
                        performStop.invoke(this.second, this.first, false);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Other runtime exceptions are dropped silently, and any other
                    // Throwable is logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }

                return;
            case 3: {
                ResourcesCompat.FontCallback fontCallback = ((FontCallbackHolder) this.first).fontCallback;
                // With no callback set, the typeface is discarded.
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved((Typeface) second);
                }
                return;
            }
            case 4: {
                Consumer consumer = (Consumer) this.first;
                consumer.accept(second);
                return;
            }
            case 5: {
                MaterialRippleLayout rippleLayout = (MaterialRippleLayout) this.second;
                // Clears the pending-tap flag before the press is replayed on the child.
                rippleLayout.tapPending = false;
                // Long click is switched off before the touch event is passed to the child view.
                rippleLayout.childView.setLongClickable(false);
                rippleLayout.childView.onTouchEvent((MotionEvent) this.first);
                rippleLayout.childView.setPressed(true);
                if (rippleLayout.rippleOnPress) {
                    // A ripple that is already running is left alone; the press state set above
                    // still applies.
                    if (rippleLayout.rippleRunning) {
                        return;
                    }
                    Animator animator = rippleLayout.radiusAnimator;
                    if (animator != null) animator.cancel();

                    // The target radius is 1.2 times the view's diagonal, so the ripple passes
                    // every corner. Example: 300 by 400 gives a diagonal of 500 and a radius of
                    // 600, animated linearly from the current radius over 2500 ms.
                    double widthSquared = Math.pow(rippleLayout.getWidth(), 2.0D);
                    double heightSquared = Math.pow(rippleLayout.getHeight(), 2.0D);
                    float targetRadius = (float) (Math.sqrt(heightSquared + widthSquared) * 1.2F);
                    rippleLayout.radiusAnimator = ObjectAnimator.ofFloat(rippleLayout, rippleLayout.radiusProperty, rippleLayout.radius, targetRadius).setDuration(2500L);
                    rippleLayout.radiusAnimator.setInterpolator(new LinearInterpolator());
                    rippleLayout.radiusAnimator.start();
                }

                return;
            }
            default: {
                ViewDragHelper dragHelper = ((SwipeDismissBehavior) this.second).viewDragHelper;
                // Reposts itself each animation frame while the drag helper is still settling.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    ((View) this.first).postOnAnimation(this);
                }
                return;
            }
        }
    }

    /**
     * marker is ignored; it only separates this overload, which takes second before first.
     */
    public TaskRunnable(Object second, Object first, int kind, boolean marker) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Fixed to kind 6, which run handles in its default branch.
     */
    public TaskRunnable(SwipeDismissBehavior behavior, View view, boolean marker) {
        this.kind = 6;
        this.second = behavior;
        this.first = view;
    }
}
