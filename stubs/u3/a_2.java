// Stand-in for the support-preference library (net.xpece.android, served by no registry): its
// preference list adapter, androidx.preference's own here.
package u3;

import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;

public class a_2 extends PreferenceGroupAdapter {
    public a_2(PreferenceGroup preferenceGroup) {
        super(preferenceGroup);
    }
}
