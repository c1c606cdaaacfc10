package au.com.renvovia.w4p;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat base of every screen of the app.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
