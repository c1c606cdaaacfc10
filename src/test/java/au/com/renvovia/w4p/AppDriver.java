package au.com.renvovia.w4p;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would: starts it through LoaderActivity, types on its own keyboard,
 * searches; idles the main looper while the app's workers run.
 */
final class AppDriver {

    /** Idles the main looper until the condition holds (10 s at most). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Resumes the loader until it finishes; returns the activity it started. */
    static Intent load(LoaderActivity loader) {
        waitFor(loader::isFinishing);
        return shadowOf(loader).getNextStartedActivity();
    }

    /** Starts the app from its launcher and returns the pattern screen it hands over to. */
    static PatternMatchActivity start() {
        Intent next = load(Robolectric.buildActivity(LoaderActivity.class).setup().get());
        return Robolectric.buildActivity(PatternMatchActivity.class, next).setup().get();
    }

    /** Presses the keys of the text on the keyboard grid: '.' is the bullet, '<' the arrow. */
    static void type(PatternMatchActivity screen, String text) {
        GridView grid = screen.findViewById(R.id.keyboard_normal_grid);
        for (char c : text.toUpperCase().toCharArray()) {
            String key = c == '.' ? "\u2022" : c == '<' ? "\u2190" : String.valueOf(c);
            int position = screen.gridAdapter.String_Items.indexOf(key);
            grid.performItemClick(null, position, position);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses search and waits for the result. */
    static void search(PatternMatchActivity screen) {
        screen.findViewById(R.id.pattern_search).performClick();
        waitFor(() -> !screen.searching);
    }

    private AppDriver() {
    }
}
