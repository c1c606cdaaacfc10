/*
 * Walks the settings flow in one test: the main settings screen, the search sub-screen with its
 * summaries, choosing a maximum from the app's list dialog, and the two Back presses. Preferences
 * are found in the fragment placed in the settings frame, after the main looper has been idled.
 */
package au.com.renvovia.w4p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import au.com.renvovia.w4p.view.AppListPreferenceDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two settings screens, the max letters list, and Back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private SettingsActivity settings;

    /**
     * Idling first lets pending fragment transactions finish, so the fragment now in the frame is
     * the one searched.
     */
    private Preference find(String key) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settings_frame)).findPreference(key);
    }

    private String title() {
        return settings.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void settingsScreensStoreTheChoiceAndBackReloads() {
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertNotNull(find("au.com.renvovia.w4p.PREFS_VERSION"));
        assertEquals(" Settings", title());

        // Clicking this entry replaces the main screen with the search sub-screen in the same
        // frame.
        find("au.com.renvovia.w4p.PREFS_SEARCH").performClick();
        Preference maxLetters = find("pref_max_letters");
        assertEquals(" Search settings", title());
        // Summaries show the stored values as text, here the defaults.
        assertEquals("true", find("pref_alpha_sort").getSummary());
        assertEquals("false", find("pref_display_score_sort_reverse").getSummary());
        assertEquals("10", maxLetters.getSummary());

        maxLetters.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by the tag the preference library gives its dialog fragments, and it
        // must be the app's own list dialog.
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("android.support.v7.preference.PreferenceFragment.DIALOG");
        assertTrue(dialog instanceof AppListPreferenceDialogFragment);
        ((AlertDialog) dialog.getDialog()).getListView().performItemClick(null, 11, 11);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12", PreferenceManager.getDefaultSharedPreferences(settings)
                .getString("pref_max_letters", null));
        assertEquals("12", maxLetters.getSummary());

        // The first Back returns to the main settings screen.
        settings.onBackPressed();
        assertNotNull(find("au.com.renvovia.w4p.PREFS_SEARCH"));
        assertEquals(" Settings", title());

        // The second Back starts the loader, so the new maximum is loaded, and finishes settings.
        settings.onBackPressed();
        assertEquals(LoaderActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
