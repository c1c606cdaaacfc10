/*
 * Shows the error screen with the app's standard window and action bar setup; back closes every
 * activity in the task instead of returning.
 */
package au.com.renvovia.w4p;

import android.os.Bundle;

import au.com.renvovia.w4p.util.UiHelper;

public class ErrorActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.error_view);

        UiHelper.setupWindow(this);
        UiHelper.setupActionBar(this);
    }

    @Override
    public final void onBackPressed() {

        finishAffinity();
    }

}
