/*
 * Backs a grid of text keys from a copied list of strings, inflating grid_key cells and disabling
 * blank ones. Items are cast to String in isEnabled and getView, so each element has to be a
 * String.
 */
package au.com.renvovia.w4p.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.renvovia.w4p.R;

import java.util.ArrayList;
import java.util.List;

public class W4PGridAdapter extends BaseAdapter {

    /**
     * Raw list filled once in the constructor; later changes to the caller's list are not seen
     * here.
     */
    public final ArrayList String_Items = new ArrayList();
    public final Activity Context_Activity;

    public W4PGridAdapter(List Arr, Activity Activity) {
        String_Items.addAll(Arr);
        Context_Activity = Activity;
    }

    @Override
    public final int getCount() {
        return String_Items.size();
    }

    @Override
    public final Object getItem(int Int_Position) {
        return String_Items.get(Int_Position);
    }

    @Override
    public final long getItemId(int Int_Position) {
        return Int_Position;
    }

    @Override
    public final boolean isEnabled(int Int_Position) {
        String curr = (String) String_Items.get(Int_Position);
        // An empty string marks a cell that cannot be tapped.
        return !(curr.equals(""));
    }

    @Override
    public final View getView(int Int_Position, View View_Convert, ViewGroup ViewGroup_Parent) {
        String String_Current = (String) String_Items.get(Int_Position);

        LinearLayout View_Layout;
        // A recycled cell is reused and only a missing one is inflated. The new cell gets the
        // parent's layout params but is not added to the parent.
        if (View_Convert == null) {
            LayoutInflater Inflater_Main = Context_Activity.getLayoutInflater();
            View_Layout = (LinearLayout) Inflater_Main.inflate(R.layout.grid_key, ViewGroup_Parent, false);
        } else {
            View_Layout = (LinearLayout) View_Convert;
        }

        TextView wordItemText = View_Layout.findViewById(R.id.grid_key_text);
        wordItemText.setText(String_Current);

        return View_Layout;
    }
}
