/*
 * Background task that drains a JobIntentService's pending work. Each pass takes the next item
 * from the job engine when one exists, or otherwise from the service's compatibility queue. It
 * handles the item's intent, then marks the item complete. The task returns once no item is left.
 */
package b0;

import android.os.AsyncTask;

import androidx.core.app.JobIntentService;


public final class WorkDrainTask extends AsyncTask {
    public WorkDrainTask(JobIntentService service) {
        this.service = service;
    }

    @Override
    public final Object doInBackground(Object... os) {
        do {
            WorkItem work;
            // The engine is read again on each pass, so the source can change between items.
            JobWorkEngine engine = this.service.mJobImpl;
            if (engine != null) {
                work = engine.dequeueItem();
            } else {
                synchronized (this.service.mCompatQueue) {
                    if (this.service.mCompatQueue.size() > 0) {
                        // Items leave the list from index 0, in insertion order.
                        work = this.service.mCompatQueue.remove(0);
                    } else {
                        work = null;
                    }
                }
            }
            if (work != null) {
                this.service.onHandleWork(work.getIntent());
                work.complete();
                continue;
            }
            return null;
        } while (true);
    }

    @Override
    public final void onCancelled(Object objParams) {
        // Cancel and normal finish both end in service.processorFinished().
        this.service.processorFinished();
    }

    @Override
    public final void onPostExecute(Object objParams) {
        this.service.processorFinished();
    }

    public final JobIntentService service;
}
