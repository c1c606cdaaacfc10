/*
 * Reads a boolean setting from the default shared preferences of the application context kept by
 * Words4PatternApplication.
 */
package au.com.renvovia.w4p.services;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import au.com.renvovia.w4p.module.Words4PatternApplication;

/**
 * Reads the app's stored settings.
 */
public class SettingsService {

    /** The stored value of a boolean setting, false when it is not set. */
    public static Boolean getBooleanSetting(String key) {
        // The preferences are fetched on every call, so a value saved on the settings screen is
        // seen at the next read; this needs Words4PatternApplication.context to be set already.
        SharedPreferences sharedPref =
                PreferenceManager.getDefaultSharedPreferences(Words4PatternApplication.context);
        return sharedPref.getBoolean(key, false);
    }

}
