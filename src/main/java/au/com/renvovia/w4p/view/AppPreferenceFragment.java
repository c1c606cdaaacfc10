/*
 * Base preference screen that routes dialog-type preferences to matching dialog fragments.
 * onDisplayPreferenceDialog checks the shared dialog tag so a second dialog is not stacked. It
 * then picks a fragment by preference type, passes the preference key in its arguments and shows
 * it with this fragment as target. Other preference types fall back to the superclass. The screen
 * also makes the list unfocusable and uses a plain PreferenceGroupAdapter.
 */
package au.com.renvovia.w4p.view;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.preference.MultiSelectListPreferenceDialogFragmentCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import net.xpece.android.support.preference.ListPreference;
import net.xpece.android.support.preference.MultiSelectListPreference;
import net.xpece.android.support.preference.RingtoneHolder;
import net.xpece.android.support.preference.RingtonePreference;
import net.xpece.android.support.preference.RingtonePreferenceDialogFragment;
import net.xpece.android.support.preference.SeekBarDialogPreference;
import net.xpece.android.support.preference.SeekBarPreferenceDialogFragment;

public abstract class AppPreferenceFragment extends PreferenceFragmentCompat {
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListView().setFocusable(false);
    }

    @Override
    public final RecyclerView.Adapter onCreateAdapter(final PreferenceScreen preferenceScreen) {
        return new PreferenceGroupAdapter(preferenceScreen);
    }

    @Override
    public final void onDisplayPreferenceDialog(final Preference preference) {
        // The same tag is used at the show call, so a second request while a dialog is open, such
        // as a double tap, is ignored.
        if (getParentFragmentManager().findFragmentByTag("android.support.v7.preference.PreferenceFragment.DIALOG") != null) {
            return;
        }

        PreferenceDialogFragmentCompat f;

        if (preference instanceof ListPreference) {
            final String key = preference.getKey();
            // Each dialog fragment reads the key from its arguments to look up its preference.
            final Bundle args = new Bundle(1);
            args.putString("key", key);
            f = new AppListPreferenceDialogFragment();
            f.setArguments(args);
        } else if (preference instanceof MultiSelectListPreference) {
            final String key = preference.getKey();
            f = new MultiSelectListPreferenceDialogFragmentCompat();
            final Bundle args = new Bundle(1);
            args.putString("key", key);
            f.setArguments(args);
        } else if (preference instanceof SeekBarDialogPreference) {
            final String key = preference.getKey();
            f = new SeekBarPreferenceDialogFragment();
            final Bundle args = new Bundle(1);
            args.putString("key", key);
            f.setArguments(args);
        } else if (preference instanceof RingtonePreference) {
            final RingtonePreference ringtonePreference = (RingtonePreference) preference;
            final Context context = ringtonePreference.getContext();
            // Builds a holder for the default ringtone of this type and stops it at once.
            final Uri defaultUri = RingtoneManager.getDefaultUri(ringtonePreference.ringtoneType);
            new RingtoneHolder(context.getApplicationContext(), defaultUri).stop();
            Uri uri = null;
            // An empty or missing persisted value leaves uri null.
            final String value = ringtonePreference.getPersistedString(null);
            if (!TextUtils.isEmpty(value)) {
                uri = Uri.parse(value);
            }
            final Context applicationContext = context.getApplicationContext();
            final RingtoneHolder ringtone = new RingtoneHolder(applicationContext, uri);
            try {
                // Below API 23 the readability check may throw SecurityException, which is
                // swallowed. The finally block stops the holder either way.
                if (uri != null && Build.VERSION.SDK_INT < 23) {
                    try {
                        RingtoneHolder.checkReadable(applicationContext, uri);
                    } catch (SecurityException e) {
                        // no access to the current ringtone
                    }
                }
            } finally {
                ringtone.stop();
            }
            final String key = preference.getKey();
            f = new RingtonePreferenceDialogFragment();
            final Bundle args = new Bundle(1);
            args.putString("key", key);
            f.setArguments(args);
        } else {
            // Any other preference type is handled by PreferenceFragmentCompat and skips the show
            // call below.
            super.onDisplayPreferenceDialog(preference);
            return;
        }

        // The target fragment lets the dialog find the screen that owns the key.
        f.setTargetFragment(this, 0);
        f.show(getParentFragmentManager(), "android.support.v7.preference.PreferenceFragment.DIALOG");
    }
}
