// Stand-in for the support-preference library (net.xpece.android, served by no registry): its
// ListPreference, with the short-named members the app calls, on androidx.preference's.
package net.xpece.android.support.preference;

import android.content.Context;
import android.util.AttributeSet;

public class ListPreference extends androidx.preference.ListPreference {
    /** The entries shown. */
    public final CharSequence[] U;
    /** The values stored, one for each entry. */
    public final CharSequence[] V;
    /** The value stored now. */
    public String W;
    /** Non-zero: one tap on a row chooses it and closes the dialog. */
    public int Z = 1;
    /** The positive button's text. */
    public final CharSequence Q;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        U = getEntries();
        V = getEntryValues();
        Q = getPositiveButtonText();
    }

    public int I(String value) {
        return findIndexOfValue(value);
    }

    public boolean e(Object newValue) {
        return callChangeListener(newValue);
    }

    public void M(String value) {
        setValue(value);
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        W = value;
    }
}
