/*
 * Settings screen that hosts two preference fragments in settings_frame: a main list and a
 * search-options list. The action bar title doubles as navigation state. Each fragment sets its
 * own title through configureActionBar, and handleBackNavigation compares the trimmed title to
 * choose between returning to the main list and leaving settings for LoaderActivity.
 * LoaderActivity then reloads data if max letters grew. SUMMARY_UPDATER keeps each search
 * preference's summary showing its current value.
 */
package au.com.renvovia.w4p;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;

import au.com.renvovia.w4p.module.Words4PatternApplication;
import au.com.renvovia.w4p.services.SettingsService;
import au.com.renvovia.w4p.util.UiHelper;
import au.com.renvovia.w4p.view.AppPreferenceFragment;

import net.xpece.android.support.preference.ListPreference;

public class SettingsActivity extends BaseActivity {

  /**
   * Returns true every time, so each change is stored. A ListPreference shows the display entry
   * matching the new value, or no summary when the value is not among its values; other
   * preferences show the value's string form.
   */
  public static final Preference.OnPreferenceChangeListener SUMMARY_UPDATER =
      new Preference.OnPreferenceChangeListener() {

        @Override
        public final boolean onPreferenceChange(Preference preference, Object value) {

          String stringValue = value.toString();

          if (preference instanceof ListPreference) {

            // For list preferences, look up the correct display value
            // in the preference's 'entries' list.

            ListPreference listPreference = (ListPreference) preference;
            int index = listPreference.findIndexOfValue(stringValue);

            // Set the summary to reflect the new value.
            preference.setSummary(
                index >= 0
                    ? listPreference.getEntries()[index]
                    : null);

          }
          else {
            // For all other preferences, set the summary to the value's
            // simple string representation.
            preference.setSummary(stringValue);
          }
          return true;
        }
      };

  public String mainTitle;

  /**
   * A space is put before the title. handleBackNavigation trims before comparing, so the title
   * still matches mainTitle.
   */
  public static void configureActionBar(final ActionBar bar, String title) {
    if (bar != null) {
      bar.setDisplayHomeAsUpEnabled(true);
      bar.show();
      if (title != null) {
        bar.setTitle(" " + title.trim());
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mainTitle = getString(R.string.settings_label);
    setContentView(R.layout.settings_view);

    UiHelper.setupWindow(this);
    UiHelper.setupActionBar(this);

    // Opening settings always starts at the main list, replacing whatever the frame held.
    showFragment(new MainPreferenceFragment());
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {

    // The back key navigates back through the settings screens.
    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
      // The back key, back press and the up arrow all go through the same title-based navigation.
      handleBackNavigation();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void onBackPressed() {

    handleBackNavigation();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case android.R.id.home:
        handleBackNavigation();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }


  public final void showFragment(AppPreferenceFragment target) {
    FragmentManager fm = getSupportFragmentManager();

    FragmentTransaction ft = fm.beginTransaction();

    ft.replace(R.id.settings_frame, target);

    // No back stack is recorded, so returning from the search page to the main list depends on the
    // title check in handleBackNavigation.
    ft.commit();

  }

  /**
   * Title equal to the settings label: start LoaderActivity and finish. Title equal to sort_title:
   * show the main list again. Any other title, or none: default back handling. Assumes the action
   * bar exists.
   */
  public final void handleBackNavigation() {
    final CharSequence barTitle = getSupportActionBar().getTitle();
    if (barTitle != null) {
      String compareTitle = barTitle.toString().trim();
      if (compareTitle.equals(mainTitle)) {
        Intent settingsIntent = new Intent(this, LoaderActivity.class);
        startActivity(settingsIntent);
        finish();
      }
      else {
        if (compareTitle.equals(getString(R.string.sort_title))) {
          showFragment(new MainPreferenceFragment());
        }
        else {
          super.onBackPressed();
        }
      }
    }
    else {
      super.onBackPressed();
    }

  }

    public static class MainPreferenceFragment extends AppPreferenceFragment {

      @Override
      public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        // Sets the title that handleBackNavigation reads to recognise the main page.
        SettingsActivity.configureActionBar(((AppCompatActivity) getActivity()).getSupportActionBar(), requireContext().getString(R.string.settings_label));

        addPreferencesFromResource(R.xml.preferences_main);
      }

      @Override
      public final boolean onPreferenceTreeClick(Preference pref) {

        SettingsActivity hostActivity = (SettingsActivity) getActivity();
        AppPreferenceFragment nextFragment = null;
        String prefId = pref.getKey();

        // Only the search entry navigates. Every click returns true, marking it handled.
        if (prefId.equals("au.com.renvovia.w4p.PREFS_SEARCH")) {
          nextFragment = new SearchPreferenceFragment();
          hostActivity.showFragment(nextFragment);
        }
        else {
          if (prefId.equals("au.com.renvovia.w4p.PREFS_VERSION")) {
            // The version entry has no action.
          }
        }
        return true;
      }

    }

  public static class SearchPreferenceFragment extends AppPreferenceFragment {

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

      // Must be inflated before findPreference, and every key used below must exist in
      // preferences_search.
      addPreferencesFromResource(R.xml.preferences_search);

      // Keys are the XML android:key values.
      SettingsActivity.bindPreference(findPreference("pref_alpha_sort"), SUMMARY_UPDATER);
      SettingsActivity.bindPreference(findPreference("pref_sort_order_reverse"), SUMMARY_UPDATER);
      SettingsActivity.bindPreference(findPreference("pref_display_score"), SUMMARY_UPDATER);
      SettingsActivity.bindPreference(findPreference("pref_display_score_sort"), SUMMARY_UPDATER);
      SettingsActivity.bindPreference(findPreference("pref_display_score_sort_reverse"), SUMMARY_UPDATER);

      // Max letters is a string setting, so it is bound with its string value:
      Preference maxLettersPref = findPreference("pref_max_letters");
      maxLettersPref.setOnPreferenceChangeListener(SUMMARY_UPDATER);
      String maxLettersKey = maxLettersPref.getKey();
      SharedPreferences sharedPref =
          PreferenceManager.getDefaultSharedPreferences(Words4PatternApplication.context);
      String maxLettersValue = sharedPref != null ? sharedPref.getString(maxLettersKey, null) : null;
      SUMMARY_UPDATER.onPreferenceChange(maxLettersPref, maxLettersValue);

      // Sets the title that handleBackNavigation compares with sort_title to return to the main
      // list.
      SettingsActivity.configureActionBar(((AppCompatActivity) getActivity()).getSupportActionBar(), requireContext().getString(R.string.sort_title));
    }

  }

  /**
   * Attaches the listener, then calls it once with the current value, so the summary is right as
   * soon as the page opens.
   */
  public static void bindPreference(Preference preference, Preference.OnPreferenceChangeListener boundListener) {

    // Set the listener to watch for value changes.
    preference.setOnPreferenceChangeListener(boundListener);

    // Trigger the listener immediately with the preference's current value.
    Boolean prefString = SettingsService.getBooleanSetting(preference.getKey());
    boundListener.onPreferenceChange(preference, prefString);

  }


}
