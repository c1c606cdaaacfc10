/*
 * Loads the word-match data into the shared static model MatchService.modelInstance on a
 * background thread, then hands over to the pattern screen. Each resume queues a LoaderTask on one
 * shared worker. The task compares the saved max-letters setting with the largest length already
 * loaded, reads only the missing resources, decrypts and inflates them, merges them into the
 * existing model, and posts progress to the loader bar through UiUpdateRunnable. When it finishes,
 * a TaskRunnable on the UI thread opens PatternMatchActivity and finishes this screen. The back
 * key and back press close the whole task.
 */
package au.com.renvovia.w4p;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;

import au.com.renvovia.w4p.exception.MatchException;
import au.com.renvovia.w4p.listener.MatchIOProgressListener;
import au.com.renvovia.w4p.model.MatchData;
import au.com.renvovia.w4p.model.MatchDataPart;
import au.com.renvovia.w4p.module.Words4PatternApplication;
import au.com.renvovia.w4p.service.AbstractMatchIOService;
import au.com.renvovia.w4p.service.MatchReaderService;
import au.com.renvovia.w4p.service.MatchService;
import au.com.renvovia.w4p.util.UiHelper;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LoaderActivity extends BaseActivity {

  public static final int DEFAULT_MODE = 0;

  /** One worker for every loader screen, so loads run one at a time into the shared model. */
  private static final ExecutorService loaderExecutor = Executors.newSingleThreadExecutor();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.loader_view);

    UiHelper.setupWindow(this);
    UiHelper.setupActionBar(this);
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {

    // The back key finishes the app.
    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
      finishAffinity();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void onBackPressed() {
    finishAffinity();
  }

  @Override
  public final void onPostResume() {
    super.onPostResume();

    // onPostResume runs on every resume, so several tasks can be queued. The single worker runs
    // them in order, and a later task finds the model already covering selectedMax, so it loads
    // nothing. TaskRunnable skips the hand-over once this screen is finishing.
    loaderExecutor.execute(new LoaderTask());
  }

  public class LoaderTask implements Runnable, MatchIOProgressListener {

    @Override
    public final void run() {
      try {
        MatchData existingData = MatchService.modelInstance;
        boolean mergeRequired = false;
        boolean loadRequired = false;
        int existingMax = 0;

        // Re-read the max letters setting; in case it has changed:
        SharedPreferences sharedPref =
            PreferenceManager.getDefaultSharedPreferences(Words4PatternApplication.context);
        // The setting is stored as a string, for example "12", and parsed to an int here.
        int selectedMax = Integer.parseInt(sharedPref != null
            ? sharedPref.getString("pref_max_letters", null) : null);
        // Example: existing max 8 and selected 12 sets both flags, so loadFrom is 9 and lengths 9
        // to 12 are merged in. A selected value of 8 or lower loads nothing and keeps the larger
        // model as it is.
        if (existingData != null) {
          existingMax = existingData.getMaxKey();
          if ((selectedMax > existingMax)) {
            loadRequired = true;
            mergeRequired = true;
          }
        }
        else {
          loadRequired = true;
        }

        if (loadRequired) {
          int loadFrom = ((mergeRequired) ? existingMax + 1 : 1);
          if (!mergeRequired) {
            MatchService.modelInstance = null;
          }
          MatchData loadedData = loadMatches(loadFrom, selectedMax);

          if (mergeRequired) {
            // mergeFrom changes the existing model in place, and that same object is then stored
            // back as the shared model.
            existingData.mergeFrom(loadedData);
            loadedData = existingData;
          }
          MatchService.modelInstance = loadedData;
        }
      }
      catch (Exception ex) {
        // Any failure, including an unparsable setting, leaves through this throw, so the
        // hand-over to the pattern screen below is not reached.
        throw new RuntimeException("LA_LT_dIB", ex);
      }

      TaskRunnable task = new TaskRunnable(TaskRunnable.TASK_SHOW_MATCHES, LoaderActivity.this);
      runOnUiThread(task);
    }

    /**
     * Builds a fresh MatchData from the raw resources for lengths fromLength to toLength
     * inclusive, one part per length, in ascending order. Example: 9 to 12 reads four parts. An
     * empty range yields an empty MatchData, and any read, decrypt or inflate error is wrapped in
     * MatchException.
     */
    public final MatchData loadMatches(int fromLength, int toLength) throws MatchException {

      MatchData matchData;
      SparseArray<InputStream> matchSparseArray = new SparseArray<>();
      Context ctx = Words4PatternApplication.context;
      SparseIntArray chooser = new SparseIntArray();

      // Keys are the letter counts compared against the max-letters setting; each maps to one raw
      // resource, from 1 up to 18.
      chooser.put(1, R.raw.source_m_I_5_0_0_1);
      chooser.put(2, R.raw.source_m_II_6_0_4);
      chooser.put(3, R.raw.source_m_III_7_2_5);
      chooser.put(4, R.raw.source_m_IV_8_1_7);
      chooser.put(5, R.raw.source_m_V_9_1_2);
      chooser.put(6, R.raw.source_m_VI_10_2_2);
      chooser.put(7, R.raw.source_m_VII_11_4_1);
      chooser.put(8, R.raw.source_m_VIII_12_4_0);
      chooser.put(9, R.raw.source_m_IX_13_5_0);
      chooser.put(10, R.raw.source_m_X_14_6_0);
      chooser.put(11, R.raw.source_m_XI_15_6_1);
      chooser.put(12, R.raw.source_m_XII_16_8_0);
      chooser.put(13, R.raw.source_m_XIII_17_7_0);
      chooser.put(14, R.raw.source_m_XIV_18_10_0);
      chooser.put(15, R.raw.source_m_XV_19_9_0);
      chooser.put(16, R.raw.source_m_XVI_20_9_0);
      chooser.put(17, R.raw.source_m_XVII_21_9_0);
      chooser.put(18, R.raw.source_m_XVIII_22_TP);

      for (int i = 0; i < chooser.size(); i++) {
        int key = chooser.keyAt(i);
        if ((key >= fromLength) && (key <= toLength)) {
          // Only keys inside the inclusive range get a stream. SparseArray keeps its keys sorted,
          // so the parts are read shortest first.
          matchSparseArray.put(key, ctx.getResources().openRawResource(chooser.valueAt(i)));
        }
      }

      try {
        matchData = new MatchData();

        // One AES cipher is set up for decryption once and reused for every part.
        Cipher cipher = Cipher.getInstance("AES");
        byte[] raw = Base64.decode(AbstractMatchIOService.encodedKey, Base64.DEFAULT);
        SecretKeySpec skeySpec = new SecretKeySpec(raw, 0, raw.length, "AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);

        Inflater decompresser;
        MatchDataPart nextValue;
        int countUp = 0;
        // Example with four parts: the bar's max becomes 5 and it starts at 1. After part n it
        // shows n + 1, so it is full at 5 after the last part.
        initProgress(matchSparseArray.size());
        for (int i = 0; i < matchSparseArray.size(); i++) {

          // A new Inflater for each part, because each resource is a separate compressed stream.
          decompresser = new Inflater();

          nextValue = (MatchDataPart) MatchReaderService.readObjectFrom(
              matchSparseArray.get(matchSparseArray.keyAt(i)),
              cipher,
              decompresser);

          matchData.addPart(nextValue);
          reportProgress(++countUp);
        }
        // Once every part is read, the bar turns indeterminate while the merge and hand-over run.
        showIndeterminate();
      }
      catch (Exception ex) {
        throw new MatchException(ex);
      }

      return matchData;
    }

    public final void initProgress(int max) {
      publishProgress(-100, max + 1); // init: max is one more than the part count
    }

    public final void showIndeterminate() {
      publishProgress(-200); // indeterminate
    }

    public final void reportProgress(int partsRead) {
      publishProgress(partsRead + 1);
    }

    public final void publishProgress(Integer... progress) {
      // This runs on the worker thread, so view updates are posted to the main looper instead of
      // touching the bar directly.
      final Handler mainThread = new Handler(Looper.getMainLooper());
      final Runnable onUi = new UiUpdateRunnable(LoaderActivity.this, UiUpdateRunnable.UI_LOADER_ACTIVITY_PROGRESS, progress);
      mainThread.post(onUi);
    }
  }

}
