package au.com.renvovia.w4p.view;

import a2.h_2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.y_2;

import e.f;
import e.j_2;

import me.zhanghai.android.materialprogressbar.R;

import u3.x_2;

public abstract class AppPreferenceDialogFragment extends x_2 {
    @Override
    public final Dialog S(final Bundle bundle) {
        final Dialog dialog = super.S(bundle);
        final Window window = dialog.getWindow();
        if (window != null) {
            final Drawable decorBackground = window.getDecorView().getBackground();
            decorBackground.setColorFilter(
                    new PorterDuffColorFilter(y_2.P(j(), 2131099683),
                            PorterDuff.Mode.SRC_ATOP));
        }
        // Assumes the base dialog is a j_2; any other type throws ClassCastException here.
        final j_2 alertDialog = (j_2) dialog;
        // Padding is applied on show because the button panel is looked up in the shown dialog and
        // may be absent, in which case nothing changes.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                final Resources res = alertDialog.getContext().getResources();
                final View buttonPanel = alertDialog.findViewById(R.id.buttonPanel);
                if (buttonPanel == null) return;
                final float dm = res.getDisplayMetrics().density;
                // Pixel dimension over 1.5 times density: 48px at density 2 gives 48 / 3 = 16.
                final int hp = (int) (res.getDimension(2131165265) / (dm * 1.5));
                // Pixel dimension over density: 32px at density 2 gives 16.
                final int vp = (int) (res.getDimension(2131165752) / dm);
                // Top padding is zero; left and right share the same value.
                buttonPanel.setPadding(hp, 0, hp, vp);
            }
        });
        return dialog;
    }

    @Override
    public final View Y(Context context)
    {
        final int theme = j_2.i(context, 0);
        // The theme is resolved twice: first from 0, then from that result.
        context = new ContextThemeWrapper(context, j_2.i(context, theme));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return super.Y(context);
    }

    @Override
    public void a0(final h_2 builder) {
        final LayoutInflater inflater = LayoutInflater.from(j());
        // Inflated with no parent, so layout params on the XML root are not applied.
        final View root = inflater.inflate(2131492907, null);
        final TextView titleView = (TextView) root.findViewById(2131296465);
        titleView.setText(V().N);
        f dialog = (f) builder.b;
        // Subclasses call this first, so their list setup goes onto the same builder afterwards.
        dialog.e = titleView;
    }
}
