/*
 * Exercises the pattern screen through its own keyboard grid, with the maximum set to 3 before
 * start so the loader reads only lengths 1 to 3 and patterns of four letters are refused. Tests
 * cover editing keys, the length limit, clear, refused patterns, result and no-match texts, the
 * hint button pressed mid-search, and the menu.
 */
package au.com.renvovia.w4p;

import static au.com.renvovia.w4p.AppDriver.text;
import static au.com.renvovia.w4p.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pattern screen: the keyboard, too long, clear, search, results, hint and menu. */
@RunWith(RobolectricTestRunner.class)
public class PatternScreenTest {

    private PatternMatchActivity screen;

    @Before
    public void startWithThreeLetters() {
        // Set before start so both the load and the length limit see the maximum of 3.
        AppDriver.setting("pref_max_letters", 3);
        screen = AppDriver.start();
    }

    @Test
    public void typedPatternFindsItsWords() {
        // C, then X, then the arrow deletes X; the dot adds a wildcard, the empty cell adds
        // nothing, and T completes the pattern, shown as C  .  T.
        type(screen, "cx<. t");
        assertEquals("C  .  T", text(screen, R.id.pattern_input));
        AppDriver.search(screen);

        // c.t matches cat, cot and cut, and the search button is enabled again afterwards.
        assertEquals("Matches found: 3", text(screen, R.id.matches_content_matches_found));
        assertEquals("cat\ncot\ncut", text(screen, R.id.results_display_scroller));
        assertTrue(screen.findViewById(R.id.pattern_search).isEnabled());
    }

    @Test
    public void oneKeyPastMaxIsRefusedAndClearEmpties() {
        // The fourth key would pass the maximum of 3, so it is refused with the two-part message
        // and the pattern keeps its three letters.
        type(screen, "cats");
        assertEquals(screen.getString(R.string.pattern_too_long, 3) + screen.getString(R.string.pattern_too_long_2),
                AppDriver.lastMessage());
        assertEquals("C  A  T", text(screen, R.id.pattern_input));

        screen.findViewById(R.id.pattern_clear).performClick();
        assertEquals("", text(screen, R.id.pattern_input));
    }

    @Test
    public void patternWithoutLettersIsRefused() {
        // An empty pattern and a pattern of dots only get different messages, and neither starts a
        // search.
        screen.findViewById(R.id.pattern_search).performClick();
        assertEquals(screen.getString(R.string.pattern_missing), AppDriver.lastMessage());

        type(screen, "..");
        screen.findViewById(R.id.pattern_search).performClick();
        assertEquals(screen.getString(R.string.pattern_missing_2), AppDriver.lastMessage());
        assertFalse(screen.searching);
    }

    @Test
    public void noMatchTextDependsOnTheHintButton() {
        // No two-letter word fits qq, so the no-match text is the one used when the hint was not
        // pressed.
        type(screen, "qq");
        AppDriver.search(screen);
        assertEquals(screen.getString(R.string.pattern_not_matched_2), text(screen, R.id.pattern_searching_instructions));

        screen.findViewById(R.id.pattern_clear).performClick();
        type(screen, "qq");
        // The search starts without waiting, so the hint can be pressed while it runs; afterwards
        // the no-match text differs.
        screen.findViewById(R.id.pattern_search).performClick();
        View hint = screen.findViewById(R.id.pattern_search_cancel);
        hint.performClick();
        assertEquals(View.INVISIBLE, hint.getVisibility());
        AppDriver.waitFor(() -> !screen.searching);
        assertEquals(screen.getString(R.string.pattern_not_matched), text(screen, R.id.pattern_searching_instructions));
    }

    @Test
    public void menuOpensSettingsOrExits() {
        // Settings opens the settings screen and finishes the pattern screen.
        shadowOf(screen).clickMenuItem(R.id.pattern_settings);
        assertEquals(SettingsActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // A fresh app start is needed, because the first screen has already finished.
        PatternMatchActivity other = AppDriver.start();
        shadowOf(other).clickMenuItem(R.id.pattern_exit);
        assertTrue(other.isFinishing());
    }
}
