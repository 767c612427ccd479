/*
 * Checks where SplashScreen and Language lead under different saved settings. AppTest's helpers
 * start a screen, write or read its setting files and report which screen it opened. Files written
 * earlier in a test stay in place, so later steps in one test build on earlier ones.
 */
package com.quabetix.trisleksis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SplashScreen's routing and the Language screen. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest extends AppTest {
    /**
     * Starts a splash and checks that it has not moved on at 1400 ms but has by 1500, with a fade
     * in and out and itself finishing. Returns the class name of the screen it opened.
     */
    private String splashTarget() {
        SplashScreen splash = start(SplashScreen.class);
        idle(1400);
        assertNull(nextScreen(splash));
        idle(100);
        assertEquals(R.anim.fadein, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fadeout, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
        assertTrue(splash.isFinishing());
        return nextScreen(splash);
    }

    @Test
    public void splashOpensLanguageOnFirstRunOnly() throws Exception {
        assertEquals(Language.class.getName(), splashTarget());
        write("leveleng.txt", "2");
        // Each later case first sets the previous file back to "1", so each file reaches Main
        // alone: leveleng "2", level "5", then languagecheck "1".
        assertEquals(Main.class.getName(), splashTarget());
        write("leveleng.txt", "1");
        write("level.txt", "5");
        assertEquals(Main.class.getName(), splashTarget());
        write("level.txt", "1");
        write("languagecheck.txt", "1");
        assertEquals(Main.class.getName(), splashTarget());
    }

    @Test
    public void choosingALanguageSavesItAndOpensMain() throws Exception {
        Language language = start(Language.class);
        language.findViewById(R.id.English).performClick();
        assertEquals("1", read("language.txt"));
        // languagecheck "1" is the mark that sends a later splash to Main, as the first test
        // shows.
        assertEquals("1", read("languagecheck.txt"));
        assertEquals(Main.class.getName(), nextScreen(language));
        assertTrue(language.isFinishing());

        language = start(Language.class);
        language.findViewById(R.id.Greek).performClick();
        assertEquals("0", read("language.txt"));
        assertEquals(Main.class.getName(), nextScreen(language));
    }

    @Test
    public void languageFollowsTheDarkTheme() throws Exception {
        // Both background files at "4" pick the dark theme: the Greek flag uses its theme4
        // drawable and both labels turn light grey.
        write("background.txt", "4");
        write("backgroundtext.txt", "4");
        Language language = start(Language.class);
        assertEquals(R.drawable.theme4greekflag, shadowOf(language.findViewById(R.id.Greek).getBackground()).getCreatedFromResId());
        assertEquals(Color.parseColor("#DCDCDC"), ((TextView) language.findViewById(R.id.greektext)).getCurrentTextColor());
        assertEquals(Color.parseColor("#DCDCDC"), ((TextView) language.findViewById(R.id.englishtext)).getCurrentTextColor());
    }

    /**
     * Both halves are sent because Activity acts on back when the key comes up, after it saw the
     * key go down.
     */
    private static void pressBack(android.app.Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backOnFirstRunLeavesTheApp() {
        Language language = start(Language.class);
        pressBack(language);
        assertTrue(language.isFinishing());
        assertNull(nextScreen(language));
    }

    @Test
    public void backWithSavedProgressOpensMain() throws Exception {
        // level "3" counts as saved progress here, so back goes to Main instead of leaving the
        // app.
        write("level.txt", "3");
        Language language = start(Language.class);
        pressBack(language);
        assertEquals(Main.class.getName(), nextScreen(language));
        assertTrue(language.isFinishing());
    }
}
