// Stand-in for the support-preference library (net.xpece.android, served by no registry): its
// SeekBarDialogPreference, a plain androidx DialogPreference here.
package net.xpece.android.support.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

public class SeekBarDialogPreference extends DialogPreference {
    public SeekBarDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
