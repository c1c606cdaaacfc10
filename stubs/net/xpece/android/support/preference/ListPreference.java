// Stand-in for the support-preference library (net.xpece.android, served by no registry): its
// ListPreference, androidx.preference's with the dialog mode the app reads.
package net.xpece.android.support.preference;

import android.content.Context;
import android.util.AttributeSet;

public class ListPreference extends androidx.preference.ListPreference {
    /** Non-zero: one tap on a row chooses it and closes the dialog. */
    public int dismissOnClickMode = 1;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
