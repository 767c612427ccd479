/*
 * Checks Main's buttons and the settings it writes for every screen. The sound switch writes
 * sounds.txt, and each screen started afterwards sets its static click player's volume from it.
 * The theme button cycles a number through five theme files that other screens such as LastLevel
 * read when they start. clickVolume reads that static player by reflection.
 */
package com.quabetix.trisleksis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/** Main: its buttons, the sound setting and the theme files that every screen reads. */
@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTest {
    /**
     * Reads the screen's private static buttonsound player and returns its left volume: 0.3 with
     * sound on and 0 with it off.
     */
    private static float clickVolume(Class<?> screen) throws Exception {
        Field field = screen.getDeclaredField("buttonsound");
        field.setAccessible(true);
        ShadowMediaPlayer player = shadowOf((MediaPlayer) field.get(null));
        return player.getLeftVolume();
    }

    @Test
    public void languageButtonOpensLanguage() {
        Main main = start(Main.class);
        main.findViewById(R.id.MainLanguage).performClick();
        assertEquals(Language.class.getName(), nextScreen(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void textsFollowTheSavedLanguage() throws Exception {
        write("language.txt", "1");
        Main main = start(Main.class);
        assertEquals("Language", ((Button) main.findViewById(R.id.MainLanguage)).getText().toString());
        assertEquals("Sound: on", ((Button) main.findViewById(R.id.MainSounds)).getText().toString());
    }

    @Test
    public void soundSwitchMutesEveryScreen() throws Exception {
        // Turning sound off writes "false" and mutes Main's player at once. LastLevel, started
        // afterwards, reads the file and is muted too. Turning sound back on restores 0.3 for the
        // next screen started.
        Main main = start(Main.class);
        assertEquals(0.3f, clickVolume(Main.class), 0f);
        main.findViewById(R.id.MainSounds).performClick();
        assertEquals("false", read("sounds.txt"));
        assertEquals("Ήχος: κλειστός", ((Button) main.findViewById(R.id.MainSounds)).getText().toString());
        assertEquals(0f, clickVolume(Main.class), 0f);
        start(LastLevel.class);
        assertEquals(0f, clickVolume(LastLevel.class), 0f);

        main.findViewById(R.id.MainSounds).performClick();
        assertEquals("true", read("sounds.txt"));
        start(LastLevel.class);
        assertEquals(0.3f, clickVolume(LastLevel.class), 0f);
    }

    @Test
    public void themeCyclesThroughFourAndEveryScreenFollows() throws Exception {
        // Each MainTheme click advances the theme by one and writes it to all five files: from 1
        // it goes 2, 3, 4, and the next click wraps back to 1. Theme 4 also uses #DCDCDC text,
        // which LastLevel follows too, and theme 1 uses #212121.
        Main main = start(Main.class);
        for (int theme = 2; theme <= 4; theme++) {
            main.findViewById(R.id.MainTheme).performClick();
            for (String file : new String[] {"background.txt", "backgroundbar.txt", "backgroundbut.txt",
                    "backgroundcongr.txt", "backgroundtext.txt"}) {
                assertEquals(String.valueOf(theme), read(file));
            }
        }
        assertEquals(R.drawable.theme4big, shadowOf(main.findViewById(R.id.MainFormCon).getBackground()).getCreatedFromResId());
        assertEquals(Color.parseColor("#DCDCDC"), ((TextView) main.findViewById(R.id.MainTitle)).getCurrentTextColor());

        write("language.txt", "1");
        LastLevel last = start(LastLevel.class);
        assertEquals(R.drawable.theme4buttonsmall, shadowOf(last.findViewById(R.id.Back).getBackground()).getCreatedFromResId());
        assertEquals(Color.parseColor("#DCDCDC"), ((TextView) last.findViewById(R.id.textView)).getCurrentTextColor());

        main.findViewById(R.id.MainTheme).performClick();
        assertEquals("1", read("background.txt"));
        assertEquals(Color.parseColor("#212121"), ((TextView) main.findViewById(R.id.MainTitle)).getCurrentTextColor());
    }

    @Test
    public void backLeavesTheApp() {
        // Both the down and up events of the back key are sent, and Main then finishes without
        // starting another screen.
        Main main = start(Main.class);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertNull(nextScreen(main));
    }
}
