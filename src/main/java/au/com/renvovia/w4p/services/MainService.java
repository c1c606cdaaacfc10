/*
 * Answers a search: it takes the published word data, keeps the words of the pattern's length that
 * fit the pattern, orders them as the settings say, and joins them into display text. Settings are
 * read through SettingsService on every call, so a changed setting applies at the next search.
 * Ordering has two passes: an optional alphabetical sort, which can be reversed, and then an
 * optional stable sort by letter score.
 */
package au.com.renvovia.w4p.services;

import au.com.renvovia.w4p.model.MatchData;
import au.com.renvovia.w4p.model.MatchDataPart;
import au.com.renvovia.w4p.model.MatchResult;
import au.com.renvovia.w4p.service.MatchService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The search: the loaded words that fit a pattern, ordered and listed as the settings say.
 */
public class MainService {

    /** Word-game tile values of the letters a to z. */
    private static final int[] LETTER_SCORES = {
            1, 3, 3, 2, 1, 4, 2, 4, 1, 8, 5, 1, 3, 1, 1, 3, 10, 1, 1, 1, 1, 4, 4, 8, 4, 10};

    /**
     * Sums the table values, indexing by the letter's distance from 'a', so it relies on
     * lower-case a–z words; for example, cab = 3 + 1 + 3 = 7.
     */
    private static int score(String word) {
        int total = 0;
        for (int i = 0; i < word.length(); i++) {
            total += LETTER_SCORES[word.charAt(i) - 'a'];
        }
        return total;
    }

    /**
     * The words of the pattern's length that match it letter for letter, '.' standing for any
     * letter. The pattern is normalized: lower-case letters and dots only.
     */
    public static MatchResult matchWords(String pattern) {
        // The static is read once, so a search works on one data object throughout; missing data
        // or a length with no part gives zero matches rather than an error.
        MatchData data = MatchService.modelInstance;
        MatchDataPart part = (data != null) ? data.getPart(pattern.length()) : null;
        List<String> matches = new ArrayList<>();
        if (part != null) {
            for (String word : part.words) {
                if (fits(word, pattern)) {
                    matches.add(word);
                }
            }
        }

        boolean showScore = SettingsService.getBooleanSetting("pref_display_score");
        // Reversal sits inside the alphabetical branch, so pref_sort_order_reverse has no effect
        // on its own and the words keep their stored order.
        if (SettingsService.getBooleanSetting("pref_alpha_sort")) {
            Collections.sort(matches);
            if (SettingsService.getBooleanSetting("pref_sort_order_reverse")) {
                Collections.reverse(matches);
            }
        }
        if (SettingsService.getBooleanSetting("pref_display_score_sort")) {
            // Example with alpha sort off: cal, can, car and cat score 5, cad 6, cab, cam and cap
            // 7, and caw 8, giving cal can car cat cad cab cam cap caw.
            Comparator<String> byScore = Comparator.comparingInt(MainService::score);
            // A stable sort: words of equal score keep the order above.
            Collections.sort(matches, SettingsService.getBooleanSetting("pref_display_score_sort_reverse")
                    ? byScore.reversed() : byScore);
        }

        // One word per line, with " (score)" appended when showScore is set, for example "caw
        // (8)".
        StringBuilder display = new StringBuilder();
        for (String word : matches) {
            display.append(word);
            if (showScore) {
                display.append(" (").append(score(word)).append(')');
            }
            display.append('\n');
        }
        // Trimming drops the last newline; the count comes from the list, not from the text.
        return new MatchResult(matches.size(), display.toString().trim());
    }

    /**
     * Checks only the pattern's positions, so the word must be at least as long as the pattern,
     * which holds for words taken from the part of the pattern's length; for example, c.t fits cat
     * and cut but not cab.
     */
    private static boolean fits(String word, String pattern) {
        for (int i = 0; i < pattern.length(); i++) {
            char wanted = pattern.charAt(i);
            if (wanted != '.' && wanted != word.charAt(i)) {
                return false;
            }
        }
        return true;
    }

}
