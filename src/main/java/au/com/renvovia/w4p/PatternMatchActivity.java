/*
 * Main pattern-entry screen. onCreate wires the clear and search buttons to PatternButtonListener
 * and hands the max-letters setting to a W4PTextWatcher on the input field, then builds an
 * on-screen keyboard. Keyboard taps edit the input text and cap its normalised length at max
 * letters. The pane matches_content_pane is swapped between the keyboard, progress and results
 * layouts by swapContent. The public searching flag, shared with PatternButtonListener and
 * UiUpdateRunnable, blocks a new search or a keyboard reset while a search runs. The menu opens
 * settings or exits.
 */
package au.com.renvovia.w4p;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.renvovia.w4p.module.Words4PatternApplication;
import au.com.renvovia.w4p.util.StringHelper;
import au.com.renvovia.w4p.util.UiHelper;
import au.com.renvovia.w4p.view.W4PGridAdapter;
import au.com.renvovia.w4p.view.W4PTextWatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PatternMatchActivity extends BaseActivity {

    public W4PTextWatcher textWatcher;
    public W4PGridAdapter gridAdapter;

    /**
     * Boxed, so it must be assigned before any reader unboxes it; onCreate sets it to false before
     * building the keyboard.
     */
    public Boolean searching;

    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setupKeyboard below, which reads this flag.
        searching = false;
        setContentView(R.layout.pattern_main);

        UiHelper.setupWindow(this);
        UiHelper.setupActionBar(this);

        UiHelper.setTint(findViewById(R.id.pattern_clear), android.R.color.white);
        UiHelper.setTint(findViewById(R.id.pattern_search), android.R.color.white);

        findViewById(R.id.pattern_clear).setOnClickListener(
                new PatternButtonListener(this,
                        PatternButtonListener.CLEAR_INPUT));
        findViewById(R.id.pattern_search).setOnClickListener(
                new PatternButtonListener(this,
                        PatternButtonListener.FIND_MATCHES));

        // GET MAX LETTERS

        SharedPreferences sharedPref =
                PreferenceManager.getDefaultSharedPreferences(
                        Words4PatternApplication.context);
        // The same string setting LoaderActivity parses. It becomes the keyboard's length limit
        // through the text watcher.
        int maxLetters = Integer.parseInt(sharedPref != null
                ? sharedPref.getString("pref_max_letters", null) : null);

        // SET TITLE
        String patternLabelDisplay = getString(R.string.pattern_label);
        ((TextView) findViewById(R.id.pattern_label)).
                setText(Html.fromHtml(patternLabelDisplay));

        String patternHintDisplay = getString(R.string.pattern_hint);

        TextView patternInput = findViewById(R.id.pattern_input);
        patternInput.setHint(Html.fromHtml(patternHintDisplay));

        // The keyboard handler reads inputView, maxLetters and activity back from this watcher.
        textWatcher = new W4PTextWatcher(
                patternInput,
                maxLetters,
                this
        );

        setupKeyboard();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_patternview, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.pattern_settings: {
                Intent settingsIntent = new Intent(this, SettingsActivity.class);
                startActivity(settingsIntent);
                // This screen is finished. Backing out of the main settings page starts
                // LoaderActivity, which loads more lengths if max letters grew and then opens a
                // new pattern screen.
                finish();
                return true;
            }

            case R.id.pattern_exit: {
                finishAffinity();
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Resets the input text and the progress bar, then swaps the keyboard layout into the pane and
     * wires its keys. Called from onCreate and by the clear button. It is skipped while a search
     * runs, so the progress layout stays in place.
     */
    public final void setupKeyboard() {

        if (!searching) {

            TextView patternInput = findViewById(R.id.pattern_input);
            patternInput.setEnabled(true);
            patternInput.setText("");
            ((ProgressBar) findViewById(R.id.pattern_searching_progress)).setIndeterminate(false);
            ((ProgressBar) findViewById(R.id.pattern_searching_progress)).setMax(0);
            ((ProgressBar) findViewById(R.id.pattern_searching_progress)).setProgress(0);

            // The keyboard views looked up next exist only after this layout is inflated into the
            // pane.
            swapContent(R.layout.pattern_keyboard);

            ((TextView) findViewById(R.id.keyboard_normal_instructions)).
                    setText(Html.fromHtml(
                            getString(
                                    R.string.first_pattern_instructions
                            )
                    )
                    );
            ((TextView) findViewById(R.id.keyboard_normal_pattern_label)).
                    setText(Html.fromHtml(
                            getString(
                                    R.string.keyboard_pattern_label
                            )
                    )
                    );

            List<String> mainKeyboard = new ArrayList<>();

            // Thirty entries: the arrow is backspace, each bullet inserts the "." wildcard, and
            // the final empty entry appends nothing when tapped.
            String[] keyboardKeys = new String[]{
                    "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P",
                    "A", "S", "D", "F", "G", "H", "J", "K", "L", "\u2190",
                    "\u2022",
                    "Z", "X", "C", "V", "B", "N", "M", "\u2022", ""
            };

            // Load the keys into the list:
            Collections.addAll(mainKeyboard, keyboardKeys);

            gridAdapter = new W4PGridAdapter(mainKeyboard, this);

            ((GridView) findViewById(R.id.keyboard_normal_grid)).setAdapter(gridAdapter);
            ((GridView) findViewById(R.id.keyboard_normal_grid)).
                    setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                            // The grid position indexes String_Items in the same order as
                            // keyboardKeys; the text is uppercased before comparing.
                            String thisKey = ((String) gridAdapter.String_Items.get(position)).toUpperCase();

                            String currentText = StringHelper.normalizeLetters(textWatcher.inputView.getText());
                            TextView input = textWatcher.inputView;

                            if ("\u2190".equals(thisKey)) {
                                // Backspace: drop the last character
                                if (currentText.length() <= 1) {
                                    input.setText("");
                                } else {
                                    input.setText(W4PTextWatcher.formatInput(
                                            currentText.subSequence(0, currentText.length() - 1)));
                                }
                            } else {
                                // The bullet key stands for any letter
                                String addition = thisKey.equals("\u2022") ? "." : thisKey;
                                String newText = currentText + addition;
                                int maxLetters = textWatcher.maxLetters;
                                // Example: with max 5, current "ABCDE" plus "F" normalises to
                                // length 6. That shows the message and resets the field to the
                                // first five normalised characters, and the tap is dropped. The
                                // second message part is added unless max is 18, the largest
                                // length LoaderActivity maps.
                                if (StringHelper.normalizeLetters(newText).length() > maxLetters) {
                                    String message = UiHelper.getString(R.string.pattern_too_long, maxLetters);
                                    if (maxLetters != 18) {
                                        message = message.concat(UiHelper.getString(R.string.pattern_too_long_2));
                                    }
                                    String title = UiHelper.getString(R.string.pattern_error_label);
                                    UiHelper.showMessage(textWatcher.activity, title, message);
                                    input.setText(W4PTextWatcher.formatInput(
                                            StringHelper.normalizeLetters(currentText).subSequence(0, maxLetters)));
                                    return;
                                }
                                input.setText(W4PTextWatcher.formatInput(newText));
                            }
                        }
                    });

        }

    }

    /**
     * Empties the pane, inflates the given layout with the pane as parent for layout params but
     * not attached, then adds it first. Views from the old content are gone, so callers look views
     * up again after each swap.
     */
    public final void swapContent(int handler) {

        RelativeLayout currentContent = findViewById(R.id.matches_content_pane);
        currentContent.removeAllViews();
        View newContent = LayoutInflater.from(this).inflate(handler, currentContent, false);
        newContent.setVisibility(View.INVISIBLE);
        currentContent.addView(newContent, 0);
        newContent.setVisibility(View.VISIBLE);

    }

}
