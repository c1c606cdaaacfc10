package b0;

import android.content.ComponentName;
import android.content.Context;
import android.os.PowerManager;

public final class WakeLockHolder {
    public boolean held;
    public final PowerManager.WakeLock launchLock;
    public final PowerManager.WakeLock runLock;

    public WakeLockHolder(Context context, ComponentName serviceClassName) {
        context.getApplicationContext();
        PowerManager power = (PowerManager) context.getSystemService("power");
        // Type 1 is a partial wake lock. Without reference counting, one release undoes any number
        // of acquires.
        this.launchLock = power.newWakeLock(1, serviceClassName.getClassName() + ":launch");
        this.launchLock.setReferenceCounted(false);
        this.runLock = power.newWakeLock(1, serviceClassName.getClassName() + ":run");
        this.runLock.setReferenceCounted(false);
    }

    public final void release() {
        synchronized (this) {
            // Releasing while not held does nothing.
            if (!this.held) {
                return;
            }
            this.held = false;
            PowerManager.WakeLock wakeLock = this.runLock;
            wakeLock.release();
        }
    }

    public final void acquire() {
        synchronized (this) {
            if (!this.held) {
                this.held = true;
                PowerManager.WakeLock wakeLock = this.runLock;
                // The run lock is taken before the launch lock is released, so neither gap is left
                // unlocked. It expires after 600000 ms, ten minutes.
                wakeLock.acquire(600000L);
                PowerManager.WakeLock wakeLock2 = this.launchLock;
                wakeLock2.release();
            }
        }
    }

    /**
     * Returns only once no other thread is inside acquire or release.
     */
    public final void barrier() {
        synchronized (this) {
        }
    }
}
