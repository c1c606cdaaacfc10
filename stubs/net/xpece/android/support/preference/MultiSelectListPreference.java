// Stand-in for the support-preference library (net.xpece.android, served by no registry): its
// MultiSelectListPreference, androidx.preference's here.
package net.xpece.android.support.preference;

import android.content.Context;
import android.util.AttributeSet;

public class MultiSelectListPreference extends androidx.preference.MultiSelectListPreference {
    public MultiSelectListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
