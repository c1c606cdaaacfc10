package au.com.renvovia.w4p.view;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import net.xpece.android.support.preference.ListPreference;
import net.xpece.android.support.preference.MultiSelectListPreference;
import net.xpece.android.support.preference.RingtonePreference;
import net.xpece.android.support.preference.SeekBarDialogPreference;

import u3.f0_2;
import u3.h0_2;
import u3.l_2;
import u3.v_2;
import u3.x_2;
import u3.y_2;

public abstract class AppPreferenceFragment extends y_2 {
    @Override
    public final void B(View view, Bundle savedInstanceState) {
        super.B(view, savedInstanceState);
        T.setFocusable(false);
    }

    @Override
    public final RecyclerView.Adapter V(final PreferenceScreen preferenceScreen) {
        return new u3.a_2(preferenceScreen);
    }

    @Override
    public final void X(final Preference preference) {
        h();
        // Only one preference dialog is shown at a time. While one is under this tag, further taps
        // do nothing.
        if (r.findFragmentByTag("android.support.v7.preference.PreferenceFragment.DIALOG") != null) {
            return;
        }

        x_2 f;

        if (preference instanceof ListPreference) {
            final String key = preference.getKey();
            // Each dialog fragment finds its preference again through the "key" argument.
            final Bundle args = new Bundle(1);
            args.putString("key", key);
            f = new AppListPreferenceDialogFragment();
            f.O(args);
        } else if (preference instanceof MultiSelectListPreference) {
            final String key = preference.getKey();
            f = new v_2();
            final Bundle args = new Bundle(1);
            args.putString("key", key);
            f.O(args);
        } else if (preference instanceof SeekBarDialogPreference) {
            final String key = preference.getKey();
            f = new h0_2();
            final Bundle args = new Bundle(1);
            args.putString("key", key);
            f.O(args);
        } else if (preference instanceof RingtonePreference) {
            final RingtonePreference ringtonePreference = (RingtonePreference) preference;
            final Context context = ringtonePreference.getContext();
            final Uri defaultUri = RingtoneManager.getDefaultUri(ringtonePreference.U);
            new l_2(context.getApplicationContext(), defaultUri).c();
            Uri uri = null;
            // A null or empty stored value leaves uri null, which skips the access check below.
            final String value = ringtonePreference.k(null);
            if (!TextUtils.isEmpty(value)) {
                uri = Uri.parse(value);
            }
            final Context applicationContext = context.getApplicationContext();
            final l_2 ringtone = new l_2(applicationContext, uri);
            try {
                // Below API 23 the current ringtone URI is checked directly. A SecurityException
                // only means it cannot be read, and it is ignored.
                if (uri != null && Build.VERSION.SDK_INT < 23) {
                    try {
                        l_2.b(applicationContext, uri);
                    } catch (SecurityException e) {
                        // no access to the current ringtone
                    }
                }
            } finally {
                // Runs even if the block above throws.
                ringtone.c();
            }
            final String key = preference.getKey();
            f = new f0_2();
            final Bundle args = new Bundle(1);
            args.putString("key", key);
            f.O(args);
        } else {
            // Other preference types use the base handling and return before the shared show step.
            super.X(preference);
            return;
        }

        f.P(this);
        // Shown under the same tag checked at the start, which keeps the one-dialog rule.
        f.U(r, "android.support.v7.preference.PreferenceFragment.DIALOG");
    }
}
