/*
 * Checks the loader end to end: which lengths it reads for a given maximum, how its progress bar
 * ends, that a raised maximum adds to the data already published, and what happens on failure and
 * on Back. Each test reads the result from the shared MatchService slot after waiting for the
 * loader to start the next screen.
 */
package au.com.renvovia.w4p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;

import au.com.renvovia.w4p.model.MatchData;
import au.com.renvovia.w4p.service.MatchService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The loader reads the word data, merges longer lengths, and fails over. */
@RunWith(RobolectricTestRunner.class)
public class LoaderTest {

    /**
     * The shared static would otherwise carry data from an earlier test and change what the loader
     * has to read.
     */
    @Before
    public void noDataYet() {
        MatchService.modelInstance = null;
    }

    private static LoaderActivity startLoader() {
        return Robolectric.buildActivity(LoaderActivity.class).setup().get();
    }

    @Test
    public void loadsLengthsUpToMaxThenOpensThePatternScreen() {
        LoaderActivity loader = startLoader();
        Intent next = AppDriver.nextStarted();

        assertEquals(PatternMatchActivity.class.getName(), next.getComponent().getClassName());
        ProgressBar bar = loader.findViewById(R.id.loader_progress_bar);
        // With the default maximum of 10, ten parts are read and the bar's maximum is 10 + 1 = 11.
        assertEquals(11, bar.getMax());
        assertTrue(bar.isIndeterminate());
        // ProgressBar reports 0 progress while indeterminate, so progress is read only after that
        // mode is turned off.
        bar.setIndeterminate(false);
        assertEquals(11, bar.getProgress());
        MatchData data = MatchService.modelInstance;
        // Exactly lengths 1 to 10, in order, because the parts map is sorted.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), Arrays.asList(data.parts.keySet().toArray()));
        assertTrue(Arrays.asList(data.getPart(3).words).contains("cat"));
    }

    @Test
    public void raisedMaxLoadsOnlyTheNewLengthsIntoTheSameData() {
        // First load with a maximum of 3, then raise it to 5 and load again.
        AppDriver.setting("pref_max_letters", 3);
        startLoader();
        AppDriver.nextStarted();
        MatchData loaded = MatchService.modelInstance;

        AppDriver.setting("pref_max_letters", 5);
        LoaderActivity again = startLoader();
        AppDriver.nextStarted();

        // The same object is kept: the second load adds lengths 4 and 5 to it rather than
        // publishing a new one.
        assertSame(loaded, MatchService.modelInstance);
        assertEquals(5, loaded.getMaxKey());
        assertNotNull(loaded.getPart(4));
        // two parts read: max is their count plus one
        assertEquals(3, ((ProgressBar) again.findViewById(R.id.loader_progress_bar)).getMax());
    }

    @Test
    public void failedLoadOpensTheErrorScreenAndBackLeaves() {
        // A value that is not a number makes the load fail; the uncaught-exception handler then
        // starts the error screen.
        AppDriver.setting("pref_max_letters", "many");
        LoaderActivity loader = startLoader();
        Intent error = AppDriver.nextStarted();

        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        // The loader itself stays open; only the error screen is started.
        assertFalse(loader.isFinishing());
        ErrorActivity screen = Robolectric.buildActivity(ErrorActivity.class, error).setup().get();
        // Back on the error screen finishes that screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backOnTheLoaderLeavesTheApp() {
        LoaderActivity loader = startLoader();
        // Back finishes the loader at once, while its load is still running.
        loader.onBackPressed();
        assertTrue(loader.isFinishing());
        // The loader still starts the next screen after Back; this call waits for that start, and
        // would time out if it never came.
        AppDriver.nextStarted();
    }
}
