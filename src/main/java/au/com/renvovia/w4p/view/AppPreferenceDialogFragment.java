/*
 * Base for the app's preference dialogs; it restyles the dialog the framework builds.
 * onCreateDialog tints the window background and, once the dialog is shown, re-pads its button
 * panel. onCreateDialogView wraps the context in the resolved alert dialog theme, and
 * onPrepareDialogBuilder swaps in a custom title view. AppListPreferenceDialogFragment calls super
 * first so that it keeps this title.
 */
package au.com.renvovia.w4p.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceDialogFragmentCompat;

import au.com.renvovia.w4p.R;

public abstract class AppPreferenceDialogFragment extends PreferenceDialogFragmentCompat {
    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        final Dialog dialog = super.onCreateDialog(bundle);
        final Window window = dialog.getWindow();
        if (window != null) {
            // SRC_ATOP recolours the existing background drawable with dialog_background while
            // keeping its shape and alpha.
            final Drawable decorBackground = window.getDecorView().getBackground();
            decorBackground.setColorFilter(
                    new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.dialog_background),
                            PorterDuff.Mode.SRC_ATOP));
        }
        // Assumes the base dialog is an AlertDialog; any other type throws ClassCastException here.
        final AlertDialog alertDialog = (AlertDialog) dialog;
        // The button panel is looked up on show, when the AlertDialog's content views exist.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                final Resources res = alertDialog.getContext().getResources();
                final View buttonPanel = alertDialog.findViewById(androidx.appcompat.R.id.buttonPanel);
                if (buttonPanel == null) return;
                final float dm = res.getDisplayMetrics().density;
                // getDimension returns pixels, so dividing by density yields the dp figure, which
                // is then applied as pixels; the horizontal value is also divided by 1.5. Example:
                // 24dp at density 2 is 48px, and 48 / 3 gives 16.
                final int hp = (int) (res.getDimension(R.dimen.dialog_button_padding_horizontal) / (dm * 1.5));
                final int vp = (int) (res.getDimension(R.dimen.dialog_button_padding_bottom) / dm);
                buttonPanel.setPadding(hp, 0, hp, vp);
            }
        });
        return dialog;
    }

    @Override
    public final View onCreateDialogView(Context context)
    {
        // The first call resolves alertDialogTheme from the context. The second call returns that
        // id unchanged when it carries a package byte.
        final int theme = resolveDialogTheme(context, 0);
        context = new ContextThemeWrapper(context, resolveDialogTheme(context, theme));
        return super.onCreateDialogView(context);
    }

    @Override
    public void onPrepareDialogBuilder(final AlertDialog.Builder builder) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Only the title TextView is kept from the inflated layout.
        final View root = inflater.inflate(R.layout.dialog_title, null);
        final TextView titleView = root.findViewById(R.id.dialog_title_text);
        titleView.setText(getPreference().getDialogTitle());
        builder.setCustomTitle(titleView);
    }

    /** A theme id as it is, or for 0 the theme's alertDialogTheme, as AlertDialog resolves it. */
    private static int resolveDialogTheme(Context context, int resId) {
        // A resource id has a nonzero top byte, such as 0x7f in 0x7f0e0001, so it is returned as
        // is. Otherwise the alertDialogTheme attribute is looked up.
        if (((resId >>> 24) & 0xff) >= 0x01) {
            return resId;
        }
        final TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }
}
