/*
 * Manages two partial wake locks named after a service class, a launch lock and a run lock; held
 * records whether the run lock is taken. acquire takes the run lock with a timeout and drops the
 * launch lock, and release drops the run lock. Both change state under this object's monitor.
 */
package b0;

import android.content.ComponentName;
import android.content.Context;
import android.os.PowerManager;

public final class WakeLockHolder {
    public boolean held;
    public final PowerManager.WakeLock launchLock;
    public final PowerManager.WakeLock runLock;

    public WakeLockHolder(Context context, ComponentName serviceClassName) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.launchLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, serviceClassName.getClassName() + ":launch");
        // Not reference counted, so one release undoes any number of acquires.
        this.launchLock.setReferenceCounted(false);
        this.runLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, serviceClassName.getClassName() + ":run");
        this.runLock.setReferenceCounted(false);
    }

    public final void release() {
        synchronized (this) {
            if (!this.held) {
                return;
            }
            this.held = false;
            this.runLock.release();
        }
    }

    public final void acquire() {
        synchronized (this) {
            if (!this.held) {
                this.held = true;
                // 600000 ms is a ten-minute cap, after which the lock lapses on its own.
                this.runLock.acquire(600000L);
                this.launchLock.release();
            }
        }
    }

    public final void barrier() {
        // The empty block only waits until no other thread holds this monitor.
        synchronized (this) {
        }
    }
}
