// Stand-in for the support-preference library (net.xpece.android, served by no registry): its
// ringtone holder, on android.media.Ringtone.
package net.xpece.android.support.preference;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class RingtoneHolder {
    public final Ringtone ringtone;

    public RingtoneHolder(Context context, Uri uri) {
        ringtone = (uri == null) ? null : RingtoneManager.getRingtone(context, uri);
    }

    /** Stops the ringtone if it plays. */
    public void stop() {
        if (ringtone != null) {
            ringtone.stop();
        }
    }

    /** Opens the ringtone once; throws SecurityException when it may not be read. */
    public static void checkReadable(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // opened and closed: readable
        } catch (IOException e) {
            // missing: nothing to check
        }
    }
}
