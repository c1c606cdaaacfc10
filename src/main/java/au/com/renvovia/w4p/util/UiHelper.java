/*
 * Small static helpers the activities call while setting up: window keyboard mode, action-bar
 * title, view tint, string lookup through the application context, and a one-button message
 * dialog. None of them holds state; getString depends on Words4PatternApplication.context being
 * set.
 */
package au.com.renvovia.w4p.util;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import au.com.renvovia.w4p.module.Words4PatternApplication;

/**
 * Screen set-up and messages shared by the activities.
 */
public class UiHelper {

    /** The app types on its own keyboard, so the system keyboard stays hidden. */
    public static void setupWindow(Activity activity) {
        // The mode is set on the whole window, so it applies to every text field on that screen.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /** Titles the action bar as the settings screens do, with a leading space. */
    public static void setupActionBar(AppCompatActivity activity) {
        // getSupportActionBar returns null when the theme has no action bar, and then the title is
        // left as it is.
        ActionBar bar = activity.getSupportActionBar();
        if (bar != null) {
            // For example, a title of "Settings" becomes " Settings", which SettingsTest checks.
            bar.setTitle(" " + activity.getTitle());
        }
    }

    /** Tints an image button's image, or any other view's background, with a colour resource. */
    public static void setTint(View view, int colorId) {
        // The colour is resolved through the view's own context, so theme-dependent colour
        // resources take that context's values.
        ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorId));
        // ImageView subclasses such as ImageButton take the tint on their image; any other view
        // takes it on its background.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageTintList(tint);
        } else {
            view.setBackgroundTintList(tint);
        }
    }

    /**
     * Formats a string resource with the arguments through the application context, so it also
     * works where no activity is at hand; for example, pattern_too_long with 3 fills in the
     * maximum length.
     */
    public static String getString(int id, Object... args) {
        return Words4PatternApplication.context.getString(id, args);
    }

    /** A dialog with the title, the message and OK. */
    public static void showMessage(Activity activity, String title, String message) {
        // The OK button has no listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

}
