/*
 * Runnable that runs one of two jobs chosen by taskHandler, with caller cast to the activity type
 * that job expects. TASK_SHOW_MATCHES runs on the UI thread after loading and opens the pattern
 * screen. TASK_RUN_SEARCH runs on a background thread: it matches the normalised input through
 * MainService and posts the result to a UiUpdateRunnable on the UI thread. Unknown codes run the
 * search.
 */
package au.com.renvovia.w4p;

import android.content.Intent;
import android.widget.TextView;

import au.com.renvovia.w4p.model.MatchResult;
import au.com.renvovia.w4p.services.MainService;
import au.com.renvovia.w4p.util.StringHelper;

public final class TaskRunnable implements Runnable {

  public static final int TASK_SHOW_MATCHES = 0;
  public static final int TASK_RUN_SEARCH = 1;

  public final int taskHandler;
  public final Object caller;

  public TaskRunnable(int handler, Object callerActivity) {

    taskHandler = handler;
    caller = callerActivity;

  }

  @Override
  public final void run() {

    switch (taskHandler) {

      case TASK_SHOW_MATCHES: {
        LoaderActivity callerActivity = (LoaderActivity) caller;
        // A loader that has already handed over, or is gone, opens no second pattern screen.
        if (callerActivity.isFinishing() || callerActivity.isDestroyed()) {
          break;
        }
        callerActivity.startActivity(new Intent(callerActivity, PatternMatchActivity.class));
        callerActivity.finish();
        break;
      }

      case TASK_RUN_SEARCH:
      default: {

        PatternMatchActivity callerActivity = (PatternMatchActivity) caller;
        // The input field was disabled by PatternButtonListener before this task started, so its
        // text stays fixed during the search.
        String currentInput = StringHelper.normalizeLetters(
            ((TextView) callerActivity.findViewById(R.id.pattern_input)).getText());

        // Runs off the UI thread; only the result update below touches the views.
        MatchResult result = MainService.matchWords(currentInput);
        callerActivity.runOnUiThread(new UiUpdateRunnable(caller,
            UiUpdateRunnable.UI_PATTERN_MATCH_ACTIVITY_UI_TASK, result));
        break;
      }

    }


  }

}
