/*
 * A test helper that drives the app the way a user would and waits for its background work.
 * waitFor is the core: it keeps idling the main looper so posted results run, until a condition
 * holds; nextStarted and search are built on it. start goes from the loader to the pattern screen
 * through the intent the loader started, and type turns characters into clicks on cells of the
 * app's keyboard grid.
 */
package au.com.renvovia.w4p;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would: starts it through LoaderActivity, types on its own keyboard,
 * searches; idles the main looper while the app's workers run.
 */
public final class AppDriver {

    /** Idles the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is fixed before the first pass, so a slow looper pass counts against the 10
        // seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs every task posted to the main thread, including results handed back by the
            // app's workers.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition that becomes true on
            // the final pass still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The short sleep gives background threads time to run before the next pass.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app starts an activity; returns its intent. */
    static Intent nextStarted() {
        // A one-element array, because the lambda can't assign a local variable but can fill an
        // array slot.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call waits for a start
        // that no earlier call has taken.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Stores a setting, as the settings screens do. */
    static void setting(String key, Object value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()).edit();
        // Booleans are stored as booleans and everything else as its string, so pref_max_letters 3
        // is stored as "3", the form SettingsTest reads back with getString.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        // commit writes synchronously, so the app's next read sees the value.
        editor.commit();
    }

    /** The message of the dialog shown last. */
    static String lastMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Starts the app from its launcher and returns the pattern screen it hands over to. */
    static PatternMatchActivity start() {
        // setup starts the loader's load; nextStarted then waits until the loader has started the
        // next screen.
        Robolectric.buildActivity(LoaderActivity.class).setup();
        Intent next = nextStarted();
        // Building the pattern screen from the loader's own intent gives it whatever that intent
        // carries.
        return Robolectric.buildActivity(PatternMatchActivity.class, next).setup().get();
    }

    /** Presses the keys of the text on the keyboard grid: '.' is the bullet, '<' the arrow, ' ' the empty cell. */
    static void type(PatternMatchActivity screen, String text) {
        GridView grid = screen.findViewById(R.id.keyboard_normal_grid);
        // Upper-cased because the keyboard cells show capital letters.
        for (char c : text.toUpperCase().toCharArray()) {
            String key = c == '.' ? "\u2022" : c == '<' ? "\u2190" : c == ' ' ? "" : String.valueOf(c);
            // The grid position is the key's index in the adapter's item list.
            int position = screen.gridAdapter.String_Items.indexOf(key);
            // Clicking by position and id runs the grid's item click listener without needing a
            // child view.
            grid.performItemClick(null, position, position);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses search and waits for the result. */
    static void search(PatternMatchActivity screen) {
        screen.findViewById(R.id.pattern_search).performClick();
        // The searching flag clears when the result has been shown, so waiting on it covers the
        // background search.
        waitFor(() -> !screen.searching);
    }

    private AppDriver() {
    }
}
