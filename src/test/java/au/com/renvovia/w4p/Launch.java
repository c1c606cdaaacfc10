/*
 * A runnable demo: it starts the app through AppDriver, types a pattern given on the command line,
 * searches, prints the outcome and renders the screen to a PNG. The native graphics mode is what
 * lets the view hierarchy draw real pixels into the bitmap.
 */
package au.com.renvovia.w4p;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: launches the app, types the pattern given as -Dpattern (default c.t) on its
 * keyboard, searches and prints the result; a screenshot goes to target/launch.png.
 * Run with: mvn -B test -Dtest=Launch -Dpattern=c.t
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        PatternMatchActivity screen = AppDriver.start();
        // Without -Dpattern the pattern is c.t.
        AppDriver.type(screen, System.getProperty("pattern", "c.t"));
        System.out.println("Pattern: " + AppDriver.text(screen, R.id.pattern_input));
        AppDriver.search(screen);
        // The outcome text is taken from the results scroller when the screen has one, and from
        // the instructions view otherwise.
        if (screen.findViewById(R.id.results_display_scroller) != null) {
            System.out.println(AppDriver.text(screen, R.id.matches_content_matches_found));
            System.out.println(AppDriver.text(screen, R.id.results_display_scroller));
        } else {
            System.out.println(AppDriver.text(screen, R.id.pattern_searching_instructions));
        }

        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the image matches the screen as
        // shown.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which mvn sets to the project root;
        // try-with-resources closes the file even if compression fails.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
