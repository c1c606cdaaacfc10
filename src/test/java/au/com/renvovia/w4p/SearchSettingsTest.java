/*
 * Runs the same search, ca., under a chain of setting changes and checks the order and annotation
 * of the list each time. The settings carry over from step to step, so each expected list depends
 * on every setting changed before it.
 */
package au.com.renvovia.w4p;

import static au.com.renvovia.w4p.AppDriver.setting;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each search setting orders or annotates the result list. */
@RunWith(RobolectricTestRunner.class)
public class SearchSettingsTest {

    /**
     * Clearing first lets one screen serve every search.
     */
    private static String results(PatternMatchActivity screen) {
        screen.findViewById(R.id.pattern_clear).performClick();
        AppDriver.type(screen, "ca.");
        AppDriver.search(screen);
        return AppDriver.text(screen, R.id.results_display_scroller).replace('\n', ' ');
    }

    @Test
    public void settingsOrderAndScoreTheList() {
        setting("pref_max_letters", 3);
        PatternMatchActivity screen = AppDriver.start();
        assertEquals("cab cad cal cam can cap car cat caw", results(screen));

        // Reverse flips the alphabetical order.
        setting("pref_sort_order_reverse", true);
        assertEquals("caw cat car cap can cam cal cad cab", results(screen));

        // reverse applies to the alphabetical order only
        setting("pref_alpha_sort", false);
        assertEquals("cab cad cal cam can cap car cat caw", results(screen));

        // For example, caw = 3 + 1 + 4 = 8 and cal = 3 + 1 + 1 = 5.
        setting("pref_display_score", true);
        assertEquals("cab (7) cad (6) cal (5) cam (7) can (5) cap (7) car (5) cat (5) caw (8)", results(screen));

        setting("pref_display_score", false);
        setting("pref_display_score_sort", true);
        // Sorted by score with words of equal score in their stored order: the 5s, then cad at 6,
        // the 7s, and caw at 8.
        assertEquals("cal can car cat cad cab cam cap caw", results(screen));

        setting("pref_display_score_sort_reverse", true);
        // Reversed by score, while words of equal score keep their stored order.
        assertEquals("caw cab cam cap cad cal can car cat", results(screen));
    }
}
