/*
 * Shows the search hint when the hint button is pressed: the click writes the hint resource,
 * parsed as HTML, into the instructions view and then makes the button invisible. The instructions
 * view may be null, and then only the button is hidden.
 */
package au.com.renvovia.w4p;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import au.com.renvovia.w4p.util.UiHelper;

/**
 * The hint button of a running search: shows the hint in the instructions view and hides itself.
 */
public final class ShowHintOnClickListener implements View.OnClickListener {

    public final Button hintButton;
    public final TextView instructionsView;

    public ShowHintOnClickListener(Button hintButton, TextView instructionsView) {
        this.hintButton = hintButton;
        this.instructionsView = instructionsView;
    }

    @Override
    public final void onClick(View v) {
        if (instructionsView != null) {
            instructionsView.setText(Html.fromHtml(UiHelper.getString(R.string.pattern_search_hint)));
        }
        // The button is hidden even when no text was set; hintButton must not be null, since it is
        // used without a check.
        hintButton.setVisibility(View.INVISIBLE);
    }

}
