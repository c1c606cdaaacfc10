// Stand-in for the support-preference library (net.xpece.android, served by no registry): its
// preference dialog fragment, under the short names the app calls, handing on to androidx.preference.
package u3;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.DialogPreference;
import androidx.preference.PreferenceDialogFragmentCompat;

public abstract class x_2 extends PreferenceDialogFragmentCompat {
    /** The button last clicked; DialogInterface.BUTTON_POSITIVE (-1) closes with a result. */
    public int p0;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        p0 = DialogInterface.BUTTON_NEGATIVE;
        return S(savedInstanceState);
    }

    public Dialog S(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    protected final View onCreateDialogView(Context context) {
        return Y(context);
    }

    public View Y(Context context) {
        return super.onCreateDialogView(context);
    }

    @Override
    protected final void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        a0(builder);
    }

    public void a0(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        p0 = which;
    }

    @Override
    public final void onDialogClosed(boolean positiveResult) {
        Z(p0 == DialogInterface.BUTTON_POSITIVE);
    }

    /** Called when the dialog closes; the plain dialogs store nothing. */
    public void Z(boolean positiveResult) {
    }

    public DialogPreference V() {
        return getPreference();
    }

    public Context j() {
        return getContext();
    }

    public void O(Bundle args) {
        setArguments(args);
    }

    public void P(Fragment target) {
        setTargetFragment(target, 0);
    }

    public void U(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
