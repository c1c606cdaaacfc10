/*
 * Handles the clear and search buttons of PatternMatchActivity; which one is set by the mode fixed
 * at construction. Clear rebuilds the keyboard. Search checks the normalised input. If the input
 * is acceptable, it sets the activity's searching flag, swaps the command area for the progress
 * layout, disables the buttons and the input, and starts a TaskRunnable search on a new background
 * thread. UiUpdateRunnable later clears the flag and re-enables the buttons. Unacceptable input
 * shows a message dialog instead.
 */
package au.com.renvovia.w4p;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import au.com.renvovia.w4p.model.InputDataStatus;
import au.com.renvovia.w4p.util.StringHelper;
import au.com.renvovia.w4p.util.UiHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PatternButtonListener implements View.OnClickListener {

    public static final int CLEAR_INPUT = 0;
    public static final int FIND_MATCHES = 1;

    public final int mode;
    public final PatternMatchActivity notifyActivity;

    public PatternButtonListener(PatternMatchActivity activity, int mode) {

        super();

        this.mode = mode;
        notifyActivity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch(mode) {

            // Clear current input:
            case CLEAR_INPUT:
                // setupKeyboard does nothing while searching is true, so clear has no effect
                // during a search.
                notifyActivity.setupKeyboard();
                break;

            // Search:
            case FIND_MATCHES:
            // Any mode other than CLEAR_INPUT is handled as a search.
            default:

                // Ignores taps while a search is running, such as a double tap on search.
                if(!notifyActivity.searching) {

                    // Make sure the input data is sensible:
                    String currentInput = StringHelper.normalizeLetters(
                            ((TextView) notifyActivity.findViewById(R.id.pattern_input)).getText());
                    InputDataStatus inputStatus = InputDataStatus.OK;

                    // Empty input gives NO_DATA. Non-empty input with no letter, such as only
                    // wildcards "...", gives NO_ALPHA. Input with at least one letter, such as
                    // "A..", stays OK.
                    if (currentInput.isEmpty()) {
                        inputStatus = InputDataStatus.NO_DATA;
                    } else {
                        if (currentInput.length() > 0) {
                            boolean letterOk = false;
                            // The loop stops at the first letter, so letterOk ends true only if
                            // some character is a letter.
                            for (int i = 0; i < currentInput.length(); i++) {
                                letterOk = (Character.isLetter(currentInput.charAt(i)));
                                if (letterOk) {
                                    break;
                                }
                            }
                            if (!letterOk) {
                                inputStatus = InputDataStatus.NO_ALPHA;
                            }
                        } else {
                            inputStatus = InputDataStatus.NO_ALPHA;
                        }
                    }

                    // If input is acceptable, run the search:
                    if (inputStatus == InputDataStatus.OK) {

                        // Set first, so that a clear tap during the search is ignored by
                        // setupKeyboard.
                        notifyActivity.searching = true;

                        // Swap content from command buttons to progress
                        // and 'cancel'
                        notifyActivity.swapContent(R.layout.progress_content);

                        TextView patternSearchingInstructions =
                                notifyActivity.findViewById(R.id.pattern_searching_instructions);

                        // Show hints
                        if (patternSearchingInstructions != null) {
                            patternSearchingInstructions.setText(Html.fromHtml(
                                    UiHelper.getString(
                                            R.string.pattern_searching
                                    )

                            ));
                        }

                        // The cancel button from the progress layout is reused as a hint button:
                        // gray tint, and a click handler tied to the instruction text.
                        // UiUpdateRunnable later reads its visibility to choose the no-match
                        // message.
                        Button patternHintButton = notifyActivity.findViewById(R.id.pattern_search_cancel);
                        UiHelper.setTint(patternHintButton, android.R.color.darker_gray);
                        patternHintButton.setOnClickListener(
                                new ShowHintOnClickListener(
                                        patternHintButton,
                                        patternSearchingInstructions)
                        );
                        patternHintButton.setVisibility(View.VISIBLE);

                        notifyActivity.findViewById(R.id.pattern_search).setEnabled(false);
                        notifyActivity.findViewById(R.id.pattern_clear).setEnabled(false);
                        ((ProgressBar) notifyActivity.findViewById(R.id.pattern_searching_progress)).setIndeterminate(true);
                        notifyActivity.findViewById(R.id.pattern_input).setEnabled(false);

                        // A new single-thread executor for each search. Calling shutdown lets the
                        // queued search finish and then releases the thread.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(new TaskRunnable(TaskRunnable.TASK_RUN_SEARCH, notifyActivity));
                        executor.shutdown();
                    } else if (inputStatus == InputDataStatus.NO_DATA) { // show message
                        UiHelper.showMessage(
                                notifyActivity,
                                notifyActivity.getString(R.string.pattern_error_label),    // title
                                notifyActivity.getString(R.string.pattern_missing)   // message
                        );
                    } else if (inputStatus == InputDataStatus.NO_ALPHA) {

                        UiHelper.showMessage(
                                notifyActivity,
                                notifyActivity.getString(R.string.pattern_error_label),    // title
                                notifyActivity.getString(R.string.pattern_missing_2)   // message
                        );
                    }
                }

                break;

        }

    }

}
