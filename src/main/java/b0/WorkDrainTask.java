package b0;

import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

import java.util.ArrayList;

public final class WorkDrainTask extends AsyncTask {
    public WorkDrainTask(JobIntentService service) {
        this.service = service;
    }

    @Override
    public final Object doInBackground(Object... os) {
        Void[] voidParams = (Void[]) os;
        // Drains items one by one until none is left, then returns null so onPostExecute runs.
        do {
            WorkItem work;
            JobWorkEngine engine = this.service.a;
            if (engine != null) {
                work = engine.dequeueItem();
            } else {
                // Without an engine, items come from the service list, taken under the list's own
                // monitor.
                ArrayList list = this.service.e;
                synchronized (list) {
                    if (this.service.e.size() > 0) {
                        work = (WorkItem) this.service.e.remove(0);
                    } else {
                        work = null;
                    }
                }
            }
            if (work != null) {
                this.service.b(work.getIntent());
                // Completed only after the service call returns.
                work.complete();
                continue;
            }
            return null;
        } while (true);
    }

    @Override
    public final void onCancelled(Object objParams) {
        Void voidParams = (Void) objParams;
        // Cancel and normal finish both end in service.c().
        this.service.c();
    }

    @Override
    public final void onPostExecute(Object objParams) {
        Void voidParams = (Void) objParams;
        this.service.c();
    }

    public final JobIntentService service;
}
