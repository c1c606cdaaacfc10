/*
 * Provides a static text filter that reduces input to lower-case letters and dots; the view-layer
 * input formatter builds on it.
 */
package au.com.renvovia.w4p.util;

import android.annotation.SuppressLint;

@SuppressLint("DefaultLocale")
public class StringHelper {
    /**
     * normalizeLetters
     *
     * Returns a lower-case string containing only the letters and dots of the input
     */
    public static String normalizeLetters(CharSequence inputString) {
        StringBuilder retString = new StringBuilder("");

        if (inputString != null && inputString.length()>0) {
            char curr;
            for (int i = 0; i<inputString.length(); i++) {
                curr = inputString.charAt(i);
                if (Character.isLetter(curr) || curr=='.') {
                    retString.append(curr);
                }
            }
        }

        // Filtering happens before lower-casing, which uses the default locale. Null or empty
        // input gives an empty string. Example: "a B.c1" becomes "ab.c".
        return retString.toString().toLowerCase();
    }

}
