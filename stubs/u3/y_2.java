// Stand-in for the support-preference library (net.xpece.android, served by no registry): its
// preference fragment, under the short names the app calls, handing on to androidx.preference.
package u3;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

public abstract class y_2 extends PreferenceFragmentCompat {
    /** The list view, once the view is created. */
    public RecyclerView T;
    /** The fragment manager that shows the preference dialogs. */
    public FragmentManager r;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        r = getParentFragmentManager();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        a0();
    }

    public abstract void a0();

    public void R(int preferencesResId) {
        addPreferencesFromResource(preferencesResId);
    }

    public Preference T(String key) {
        return findPreference(key);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        B(view, savedInstanceState);
    }

    public void B(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        T = getListView();
    }

    @Override
    public final boolean onPreferenceTreeClick(Preference preference) {
        return Y(preference);
    }

    public boolean Y(Preference preference) {
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public final void onDisplayPreferenceDialog(Preference preference) {
        X(preference);
    }

    public void X(Preference preference) {
        super.onDisplayPreferenceDialog(preference);
    }

    @Override
    protected final RecyclerView.Adapter onCreateAdapter(PreferenceScreen preferenceScreen) {
        return V(preferenceScreen);
    }

    public RecyclerView.Adapter V(PreferenceScreen preferenceScreen) {
        return super.onCreateAdapter(preferenceScreen);
    }

    public FragmentActivity h() {
        return getActivity();
    }

    public Context m() {
        return requireContext();
    }
}
