/*
 * Shows a single-choice list dialog for a ListPreference and saves the chosen entry value when the
 * dialog closes with a positive result. onPrepareDialogBuilder checks the entry arrays, seeds
 * selectedIndex from the current value and installs a ListOptionClickListener. That listener
 * writes the tapped row into selectedIndex before onDialogClosed reads it. In dismiss-on-click
 * mode the list gets a themed adapter, and the buttons and title are cleared.
 */
package au.com.renvovia.w4p.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import au.com.renvovia.w4p.R;

import net.xpece.android.support.preference.ListPreference;
import net.xpece.android.support.widget.ThemedDropDownAdapter;

@SuppressLint("RestrictedApi")
public class AppListPreferenceDialogFragment extends AppPreferenceDialogFragment {
    /**
     * Index into the entry arrays. A negative value means no row is chosen, and onDialogClosed
     * then saves nothing.
     */
    public int selectedIndex;

    @Override
    public final void onDialogClosed(boolean positiveResult) {
        final ListPreference preference = (ListPreference) getPreference();
        final int index = selectedIndex;

        // a choice was made
        if (positiveResult && index >= 0) {
            // The change listener is told the new value before it is stored.
            final String value = preference.getEntryValues()[index].toString();
            preference.callChangeListener(value);
            preference.setValue(value);
        }
    }

    @Override
    public final void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);

        final ListPreference preference = (ListPreference) getPreference();
        // Any nonzero dismissOnClickMode selects the layout without buttons.
        final boolean dismissOnClick = preference.dismissOnClickMode != 0;
        final CharSequence[] entries = preference.getEntries();
        if (entries == null || preference.getEntryValues() == null) {
            throw new IllegalStateException("ListPreference requires an entries array and an entryValues array.");
        }

        // Preselects the row that matches the stored value.
        selectedIndex = preference.findIndexOfValue(preference.getValue());
        final ListOptionClickListener listener = new ListOptionClickListener(this, dismissOnClick, preference);
        if (dismissOnClick) {
            final Context context = builder.getContext();
            final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(context, R.layout.list_dialog_item, preference.getEntries());
            builder.setSingleChoiceItems(new ThemedDropDownAdapter(adapter, context.getTheme()), selectedIndex, listener);
            builder.setPositiveButton(null, null);
            builder.setNegativeButton(null, null);
            builder.setTitle(null);
        } else {
            final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(getContext(), R.layout.list_dialog_single_choice, entries);
            builder.setSingleChoiceItems(adapter, selectedIndex, listener);
        }
    }
}
