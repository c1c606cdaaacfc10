// Stand-in for androidx.core's JobIntentService, whose served version keeps these members private:
// the work queue and drain that b0's JobWorkEngine and WorkDrainTask use. The build leaves the
// served class out so that this one wins.
package androidx.core.app;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;

import java.util.ArrayList;

import b0.JobWorkEngine;
import b0.WorkDrainTask;
import b0.WorkItem;

public abstract class JobIntentService extends Service {
    /** The job engine, on Android O and later. */
    public JobWorkEngine mJobImpl;
    /** The drain task that runs now, or null. */
    public WorkDrainTask mCurProcessor;
    /** The work queued while there is no engine. */
    public final ArrayList<WorkItem> mCompatQueue = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mJobImpl = new JobWorkEngine(this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return (mJobImpl != null) ? mJobImpl.getBinder() : null;
    }

    /** Starts draining the work unless a drain runs already. */
    public void ensureProcessorRunningLocked(boolean reportStarted) {
        // reportStarted is ignored here, whereas androidx uses it to tell its pre-O work enqueuer
        // that processing started.
        if (mCurProcessor == null) {
            mCurProcessor = new WorkDrainTask(this);
            mCurProcessor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /** Handles one work item's intent. */
    public abstract void onHandleWork(Intent intent);

    /** The drain has ended: starts another if work is left in the queue. */
    public void processorFinished() {
        synchronized (mCompatQueue) {
            mCurProcessor = null;
            // An empty queue ends things here, whereas androidx also reports that processing
            // finished.
            if (!mCompatQueue.isEmpty()) {
                ensureProcessorRunningLocked(false);
            }
        }
    }
}
