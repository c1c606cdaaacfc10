// Stand-in for the support-preference library (net.xpece.android, served by no registry): its
// RingtonePreference, an androidx DialogPreference that stores a ringtone URI as a string.
package net.xpece.android.support.preference;

import android.content.Context;
import android.media.RingtoneManager;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

public class RingtonePreference extends DialogPreference {
    /** The RingtoneManager type of ringtone chosen. */
    public int ringtoneType = RingtoneManager.TYPE_RINGTONE;

    public RingtonePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stored URI string, or the given default; public here for the preference fragment. */
    @Override
    public String getPersistedString(String defaultValue) {
        return super.getPersistedString(defaultValue);
    }
}
