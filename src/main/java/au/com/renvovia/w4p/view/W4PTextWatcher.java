/*
 * Holds an input view, a letter limit and an activity, and offers a static formatter that turns
 * raw input into spaced upper-case letters.
 */
package au.com.renvovia.w4p.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.TextView;

import au.com.renvovia.w4p.util.StringHelper;

@SuppressLint("DefaultLocale")
public class W4PTextWatcher {
    public final TextView inputView;
    public final int maxLetters;
    public final Activity activity;

    public W4PTextWatcher(TextView p_textView, int p_maxLength, Activity initActivity) {
        super();
        inputView = p_textView;
        maxLetters = p_maxLength;
        activity = initActivity;
    }

    @SuppressLint("DefaultLocale")
    public static CharSequence formatInput(CharSequence inputString) {
        String curr;
        StringBuilder result = null;
        if (inputString!=null) {
            curr = StringHelper.normalizeLetters(inputString);
            result = new StringBuilder();

            for (int i = 0; i<curr.length(); i++) {
                char thisChar = curr.charAt(i);
                if (Character.isLetter(thisChar) || thisChar=='.') {
                    result.append(thisChar);
                    result.append("  ");
                }
            }

            // Trim drops the trailing two spaces. Example: "a b!C" normalizes to "abc", builds "a
            // b  c  " and returns "A  B  C". Null input is returned as null.
            return result.toString().trim().toUpperCase();
        } else {
            return inputString;
        }
    }



}
