/*
 * Tests the work-queue engine behind a JobIntentService subclass: a drain hands every queued item
 * to onHandleWork, completes it and then clears the current processor; a stopped job cancels the
 * running drain. Work runs off the test thread, so the recorded state uses thread-safe types.
 */
package b0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import au.com.renvovia.w4p.AppDriver;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * b0's work engine: the queue is drained item by item, each intent handed to the service, and a
 * stopped job hands out no work.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkEngineTest {

    /**
     * Public and static, so Robolectric can create it as a service.
     */
    public static class CountingService extends JobIntentService {
        /**
         * A copy-on-write list, because onHandleWork runs on a worker thread while the test reads
         * the list.
         */
        public final List<Intent> handled = new CopyOnWriteArrayList<>();

        @Override
        public void onHandleWork(Intent intent) {
            handled.add(intent);
        }
    }

    static class Item implements WorkItem {
        /**
         * volatile, so a completion on the worker thread is seen by the test thread.
         */
        volatile boolean completed;
        final Intent intent = new Intent();

        @Override
        public void complete() {
            completed = true;
        }

        @Override
        public Intent getIntent() {
            return intent;
        }
    }

    @Test
    public void drainHandlesEachQueuedItemOnceThenEnds() {
        // Built directly, without service setup, because a drain needs only the queue.
        CountingService service = new CountingService();
        Item first = new Item();
        Item second = new Item();
        service.mCompatQueue.add(first);
        service.mCompatQueue.add(second);

        service.ensureProcessorRunningLocked(false);
        // A null processor means the drain has finished.
        AppDriver.waitFor(() -> service.mCurProcessor == null);

        assertNull(service.mCurProcessor);
        // Items are handled in the order they were queued, and each exactly once.
        assertEquals(Arrays.asList(first.intent, second.intent), service.handled);
        assertTrue(first.completed && second.completed);
    }

    @Test
    public void stoppedJobCancelsTheDrainAndHandsOutNoWork() {
        // Set up as a real service so that mJobImpl exists.
        CountingService service = Robolectric.setupService(CountingService.class);
        WorkDrainTask drain = new WorkDrainTask(service);
        service.mCurProcessor = drain;

        // onStopJob returns true, cancels the running drain and leaves no work to hand out.
        assertTrue(service.mJobImpl.onStopJob(null));
        assertTrue(drain.isCancelled());
        assertNull(service.mJobImpl.dequeueItem());
    }
}
