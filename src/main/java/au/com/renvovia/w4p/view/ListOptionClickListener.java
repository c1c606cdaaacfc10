package au.com.renvovia.w4p.view;

import android.content.DialogInterface;

import net.xpece.android.support.preference.ListPreference;

public final class ListOptionClickListener implements DialogInterface.OnClickListener {
    public final AppListPreferenceDialogFragment fragment;
    public final boolean dismissOnClick;
    public final ListPreference preference;

    public ListOptionClickListener(AppListPreferenceDialogFragment fragment, boolean dismissOnClick, ListPreference preference) {
        this.fragment = fragment;
        this.dismissOnClick = dismissOnClick;
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Records the tapped row so onDialogClosed stores its value when the dialog closes.
        fragment.selectedIndex = which;
        fragment.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        // Even without dismiss-on-click, the dialog closes when there is no positive button text.
        if (dismissOnClick || preference.getPositiveButtonText() == null) {
            dialog.dismiss();
        }
    }
}
