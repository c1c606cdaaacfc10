// Stand-in for the support-preference library (net.xpece.android, served by no registry): the
// adapter of its list dialog rows, a plain ArrayAdapter here.
package net.xpece.android.support.widget;

import android.content.Context;
import android.widget.ArrayAdapter;

public class g_2 extends ArrayAdapter<CharSequence> {
    public g_2(Context context, int resource, CharSequence[] objects) {
        super(context, resource, objects);
    }
}
