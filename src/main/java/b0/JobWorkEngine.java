/*
 * Adapts JobServiceEngine to a JobIntentService. onStartJob records the job parameters and starts
 * the service's processor. dequeueItem hands out queued work one item at a time, and onStopJob
 * cancels the running processor and clears the parameters. The params field is guarded by lock,
 * which EngineWorkItem also takes when completing work.
 */
package b0;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

public final class JobWorkEngine extends JobServiceEngine {
    public JobWorkEngine(JobIntentService service) {
        super(service);
        this.lock = new Object();
        this.service = service;
    }

    public final EngineWorkItem dequeueItem() {
        JobWorkItem workItem;
        synchronized (this.lock) {
            JobParameters jobParameters = this.params;
            if (jobParameters == null) {
                return null;
            }
            workItem = jobParameters.dequeueWork();
        }
        if (workItem != null) {
            Intent intent = workItem.getIntent();
            // Lets the intent's extras unmarshal classes through the service's class loader.
            intent.setExtrasClassLoader(this.service.getClassLoader());
            return new EngineWorkItem(this, workItem);
        }
        return null;
    }

    @Override
    public final boolean onStartJob(JobParameters params) {
        this.params = params;
        this.service.ensureProcessorRunningLocked(false);
        // Returning true tells the system the job goes on after this call returns.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        AsyncTask asyncTask = this.service.mCurProcessor;
        if (asyncTask != null) {
            asyncTask.cancel(false);
        }
        synchronized (this.lock) {
            this.params = null;
        }
        return true;
    }

    public JobParameters params;
    public final Object lock;
    public final JobIntentService service;
}
