/*
 * Prepares process-wide state before any screen runs: it keeps the application context for the
 * static helpers, writes the default search settings, and sends any uncaught failure to the error
 * screen.
 */
package au.com.renvovia.w4p.module;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import au.com.renvovia.w4p.ErrorActivity;
import au.com.renvovia.w4p.R;

/**
 * Sets the default settings before any screen reads them, and sends any uncaught failure (such as
 * a failed load on the loader's worker) to the error screen.
 */
public class Words4PatternApplication extends Application {

    /**
     * Written in onCreate and read by SettingsService and UiHelper, so those helpers must not run
     * before the application is created.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // With readAgain false, the defaults are written only if they were never applied before,
        // so a user's stored choices are kept.
        PreferenceManager.setDefaultValues(this, R.xml.preferences_search, false);
        // NEW_TASK is needed because the start comes from the application rather than an activity;
        // CLEAR_TASK removes the screens beneath the error screen.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> startActivity(
                new Intent(this, ErrorActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)));
    }

}
