package b0;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

import n0.p0_2;

/**
 * One Runnable for several small jobs. kind selects the job and decides what first and second must
 * hold.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                ((e_2)this.first).a = second;
                return;
            case 1:
                ((Application)this.second).unregisterActivityLifecycleCallbacks((e_2)this.first);
                return;
            case 2:
                try {
                    // If f.d is null, f.e is invoked instead with one fewer argument.
                    Method performStop = f.d;
                    if (performStop != null) {
                        performStop.invoke(this.second, this.first, Boolean.valueOf(false), "AppCompat recreation");
                    } else {
                        performStop = f.e;
                        performStop.invoke(this.second, this.first, Boolean.valueOf(false));
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Its subclasses are dropped, and other throwables are logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }

                return;
            case 3: {
                e0.b fontCallback = (e0.b) ((androidx.appcompat.widget.o_2) this.first).b_2;
                if (fontCallback != null) {
                    fontCallback.k((Typeface) second);
                }
                return;
            }
            case 4: {
                k0.e_2 config = (k0.e_2) this.first;
                config.a(second);
                return;
            }
            case 5: {
                MaterialRippleLayout config = (MaterialRippleLayout) this.second;
                config.w = false;
                // Long click is switched off before the touch event is passed to config.q.
                config.q.setLongClickable(false);
                config.q.onTouchEvent((MotionEvent) this.first);
                config.q.setPressed(true);
                if (config.e) {
                    if (config.v) {
                        return;
                    }
                    Animator animator = config.s;
                    if (animator != null) animator.cancel();

                    double widthSquared = Math.pow(config.getWidth(), 2.0D);
                    double heightSquared = Math.pow(config.getHeight(), 2.0D);
                    // The target is 1.2 times the diagonal: 300x400 gives 500 * 1.2 = 600, so the
                    // radius ends past the corners.
                    float targetRadius = (float) (Math.sqrt(heightSquared + widthSquared) * 1.2F);
                    config.s = ObjectAnimator.ofFloat(config, config.C, new float[]{config.f, targetRadius}).setDuration(2500L);
                    config.s.setInterpolator(new LinearInterpolator());
                    config.s.start();
                }

                return;
            }
            // Reached by kind 6 and by any kind not listed above.
            default: {
                w0.c_2 dragHelper = ((SwipeDismissBehavior) this.second).a;
                // Reposts itself each animation frame while dragHelper.g() returns true.
                if (dragHelper != null && dragHelper.g()) {
                    WeakHashMap viewMap = p0_2.a;
                    ((View) this.first).postOnAnimation(this);
                }
                return;
            }
        }
    }

    /**
     * marker only selects this overload; its value is never read.
     */
    public TaskRunnable(Object second, Object first, int kind, boolean marker) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Fixes kind to 6, which runs the default branch.
     */
    public TaskRunnable(SwipeDismissBehavior behavior, View view, boolean marker) {
        this.kind = 6;
        this.second = behavior;
        this.first = view;
    }
}
