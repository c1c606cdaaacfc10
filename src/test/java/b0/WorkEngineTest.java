package b0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** b0's work engine: the queue is drained item by item, and a stopped job hands out no work. */
@RunWith(RobolectricTestRunner.class)
public class WorkEngineTest {

    public static class CountingService extends JobIntentService {
        public volatile int handled;

        @Override
        public void b() {
            handled++;
        }
    }

    static class Item implements WorkItem {
        volatile boolean completed;

        @Override
        public void complete() {
            completed = true;
        }

        @Override
        public Intent getIntent() {
            return new Intent();
        }
    }

    @Test
    public void drainHandlesEachQueuedItemOnceThenEnds() throws InterruptedException {
        CountingService service = new CountingService();
        Item first = new Item();
        Item second = new Item();
        service.e.add(first);
        service.e.add(second);

        service.a(false);
        long end = System.currentTimeMillis() + 10_000;
        while (service.c != null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        assertNull(service.c);
        assertEquals(2, service.handled);
        assertTrue(first.completed && second.completed);
    }

    @Test
    public void stoppedJobCancelsTheDrainAndHandsOutNoWork() {
        CountingService service = Robolectric.setupService(CountingService.class);
        WorkDrainTask drain = new WorkDrainTask(service);
        service.c = drain;

        assertTrue(service.a.onStopJob(null));
        assertTrue(drain.isCancelled());
        assertNull(service.a.dequeueItem());
    }
}
