/*
 * Wraps a JobWorkItem for the work drain. It returns the item's intent and marks the item complete
 * through the owning engine's current job parameters.
 */
package b0;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;

public final class EngineWorkItem implements WorkItem {
    public EngineWorkItem(JobWorkEngine engine, JobWorkItem work) {
        this.engine = engine;
        this.workItem = work;
    }

    @Override
    public final void complete() {
        // Runs under the engine's lock. Once the job is stopped, params is null and completion is
        // skipped.
        synchronized (this.engine.lock) {
            JobParameters parameters = this.engine.params;
            if (parameters != null) {
                parameters.completeWork(this.workItem);
            }
        }
    }

    @Override
    public final Intent getIntent() {
        return this.workItem.getIntent();
    }

    public final JobWorkEngine engine;
    public final JobWorkItem workItem;
}
