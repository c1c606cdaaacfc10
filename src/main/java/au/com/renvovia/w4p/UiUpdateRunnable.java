/*
 * Applies background results to an activity on the UI thread. For loader progress, resultObject is
 * the Integer array from LoaderTask.publishProgress: -100 sets up the bar with the max at index 1,
 * -200 makes it indeterminate, and any other value is the progress. For a search, it clears
 * searching, re-enables the buttons, fills the bar, then shows the results layout or a no-match
 * message.
 */
package au.com.renvovia.w4p;

import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import au.com.renvovia.w4p.model.MatchResult;
import au.com.renvovia.w4p.util.UiHelper;

public final class UiUpdateRunnable implements Runnable {

  public static final int UI_LOADER_ACTIVITY_PROGRESS = 0;
  public static final int UI_PATTERN_MATCH_ACTIVITY_UI_TASK = 1;

  public final Object callerActivity;
  public final int taskHandler;
  public final Object resultObject;

  public UiUpdateRunnable(Object caller, int handler, Object loadResult) {

    taskHandler = handler;
    callerActivity = caller;
    resultObject = loadResult;

  }

  @Override
  public final void run() {

    switch (taskHandler) {

      case UI_LOADER_ACTIVITY_PROGRESS: {
        // Example for four parts: [-100, 5] sets max 5 and progress 1, then [2], [3], [4] and [5]
        // follow, and finally [-200].
        Integer[] progressValues = (Integer[]) resultObject;
        LoaderActivity loaderActivity = (LoaderActivity) callerActivity;
        if ((progressValues != null) && (progressValues.length > 0)) {
          ProgressBar mProgressBar = loaderActivity.findViewById(R.id.loader_progress_bar);
          if (progressValues[0] == -100) {
            mProgressBar.setIndeterminate(false);
            mProgressBar.setMax(progressValues[1]);
            mProgressBar.setProgress(1);
          }
          else {
            if (progressValues[0] == -200) {
              mProgressBar.setIndeterminate(true);
            }
            else {
              mProgressBar.setProgress(progressValues[0]);
            }
          }
        }
        break;
      }

      case UI_PATTERN_MATCH_ACTIVITY_UI_TASK:
      default:

        PatternMatchActivity mainActivity = (PatternMatchActivity) callerActivity;

        // Clears the flag PatternButtonListener set, allowing a new search and a keyboard reset.
        mainActivity.searching = false;
        mainActivity.findViewById(R.id.pattern_search).setEnabled(true);
        mainActivity.findViewById(R.id.pattern_clear).setEnabled(true);
        ((ProgressBar) mainActivity.findViewById(R.id.pattern_searching_progress)).setIndeterminate(false);
        ((ProgressBar) mainActivity.findViewById(R.id.pattern_searching_progress)).setMax(1);
        ((ProgressBar) mainActivity.findViewById(R.id.pattern_searching_progress)).setProgress(1);

        MatchResult mainResult = (MatchResult) resultObject;

        // A null result and a zero count both take the no-match branch.
        if ((mainResult != null) && (mainResult.matchCount > 0)) {

          mainActivity.swapContent(R.layout.matches_content);

          ((TextView) mainActivity.findViewById(R.id.matches_content_matches_found)).
              setText(
                  Html.fromHtml(
                      UiHelper.getString(
                          R.string.matches_content_matches_found,
                          mainResult.matchCount
                      )
                  )
              );
          ((TextView) mainActivity.findViewById(R.id.results_display_scroller)).
              setText(mainResult.display);
        }
        else {

          String noMatchMsg;
          // The message is chosen by whether the hint button is visible; the button is hidden
          // afterwards.
          if (mainActivity.findViewById(R.id.pattern_search_cancel).getVisibility() == View.VISIBLE) {
            noMatchMsg = UiHelper.getString(R.string.pattern_not_matched_2);
          }
          else {
            noMatchMsg = UiHelper.getString(R.string.pattern_not_matched);
          }

          ((TextView) mainActivity.findViewById(R.id.pattern_searching_instructions)).
                  setText(
                          Html.fromHtml(noMatchMsg)
                  );

          mainActivity.findViewById(R.id.pattern_search_cancel).setVisibility(View.INVISIBLE);
        }

        break;

    }
  }

}
