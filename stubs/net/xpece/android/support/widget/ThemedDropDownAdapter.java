// Stand-in for the support-preference library (net.xpece.android, served by no registry): a list
// adapter that shows an ArrayAdapter's rows inflated in the given theme.
package net.xpece.android.support.widget;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

public class ThemedDropDownAdapter extends BaseAdapter {
    public final ArrayAdapter<?> adapter;

    public ThemedDropDownAdapter(ArrayAdapter<?> adapter, Resources.Theme theme) {
        this.adapter = adapter;
        adapter.setDropDownViewTheme(theme);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return adapter.getDropDownView(position, convertView, parent);
    }
}
