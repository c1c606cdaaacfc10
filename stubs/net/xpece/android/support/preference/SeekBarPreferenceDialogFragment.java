// Stand-in for the support-preference library (net.xpece.android, served by no registry): the
// dialog of its SeekBarDialogPreference, a plain preference dialog here.
package net.xpece.android.support.preference;

import androidx.preference.PreferenceDialogFragmentCompat;

public class SeekBarPreferenceDialogFragment extends PreferenceDialogFragmentCompat {
    /** Stores nothing when the dialog closes. */
    @Override
    public void onDialogClosed(boolean positiveResult) {
    }
}
