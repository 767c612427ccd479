/*
 * Follows the path from Main to a level. The helpers walk it as a user would: menuFromMain clicks
 * MainLevels and reuses the started intent to open LevelsMenu, and page clicks an episode to open
 * Levels. Which episodes and level slots are enabled, and what a slot opens, depend on level.txt
 * in Greek or leveleng.txt when language.txt holds 1. The current level opens the game, while a
 * passed level opens a replay with its number in the "key" extra.
 */
package com.quabetix.trisleksis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;

import com.quabetix.trisleksis.epipeda.Lekseis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Choosing a level: Main → LevelsMenu → Levels → the game or a replay. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest extends AppTest {
    /**
     * Clicking MainLevels must start LevelsMenu, and that same intent opens it, so any extras Main
     * sends reach the menu.
     */
    private static LevelsMenu menuFromMain() {
        Main main = start(Main.class);
        main.findViewById(R.id.MainLevels).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LevelsMenu.class.getName(), next.getComponent().getClassName());
        return start(LevelsMenu.class, next);
    }

    /**
     * Opening an episode starts Levels and finishes the menu, so going back from Levels must start
     * the menu again.
     */
    private static Levels page(LevelsMenu menu, int episodeId) {
        menu.findViewById(episodeId).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(Levels.class.getName(), next.getComponent().getClassName());
        assertTrue(menu.isFinishing());
        return start(Levels.class, next);
    }

    /**
     * Level buttons are found by resource name, lvl_1 to lvl_40, through getIdentifier.
     */
    private static Button level(Activity page, int slot) {
        return page.findViewById(page.getResources().getIdentifier("lvl_" + slot, "id", page.getPackageName()));
    }

    @Test
    public void menuUnlocksTheEpisodesOfTheSavedLanguage() throws Exception {
        // level.txt holding 41 enables the episodes up to 41-80, which holds the current level;
        // 81-120 and the last episode, 2201-2240, stay locked. In English, leveleng.txt holding 40
        // enables only the first episode.
        write("level.txt", "41");
        LevelsMenu menu = menuFromMain();
        assertEquals(context().getString(R.string.button2_gre), text(menu, R.id.textView3));
        assertTrue(menu.findViewById(R.id.ep_1_40).isEnabled());
        assertTrue(menu.findViewById(R.id.ep_41_80).isEnabled());
        assertFalse(menu.findViewById(R.id.ep_81_120).isEnabled());
        assertFalse(menu.findViewById(R.id.ep_2201_2240).isEnabled());

        write("language.txt", "1");
        write("leveleng.txt", "40");
        menu = menuFromMain();
        assertEquals("Levels", text(menu, R.id.textView3));
        assertTrue(menu.findViewById(R.id.ep_1_40).isEnabled());
        assertFalse(menu.findViewById(R.id.ep_41_80).isEnabled());

        menu.findViewById(R.id.LevelsMenuBack).performClick();
        assertEquals(Main.class.getName(), nextScreen(menu));
    }

    @Test
    public void anEpisodeShowsItsFortyLevels() throws Exception {
        write("language.txt", "1");
        write("leveleng.txt", "245");
        Levels page = page(menuFromMain(), R.id.ep_241_280);
        assertEquals("241 - 280", text(page, R.id.LevelShow));
        assertEquals("241", level(page, 1).getText().toString());
        assertEquals("280", level(page, 40).getText().toString());
        assertEquals(R.drawable.zlevel250, shadowOf(level(page, 10).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.theme1question, shadowOf(level(page, 11).getBackground()).getCreatedFromResId());
        assertTrue(level(page, 5).isEnabled());
        assertFalse(level(page, 6).isEnabled());

        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(LevelsMenu.class.getName(), nextScreen(page));
    }

    @Test
    public void currentLevelOpensTheGameAndAPassedOneItsReplay() throws Exception {
        // With level 7 current, slot 7 starts Game, while passed slot 3 starts OldLevels with 3
        // under "key", and that replay shows level 3. English does the same with GameEnglish and
        // OldLevelsEnglish.
        write("level.txt", "7");
        Levels page = page(menuFromMain(), R.id.ep_1_40);
        level(page, 7).performClick();
        assertEquals(Game.class.getName(), nextScreen(page));
        page = page(menuFromMain(), R.id.ep_1_40);
        level(page, 3).performClick();
        Intent replay = shadowOf(page).getNextStartedActivity();
        assertEquals(OldLevels.class.getName(), replay.getComponent().getClassName());
        assertEquals(3, replay.getIntExtra("key", 0));
        assertEquals("3", text(start(OldLevels.class, replay), R.id.level));

        write("language.txt", "1");
        write("leveleng.txt", "2");
        page = page(menuFromMain(), R.id.ep_1_40);
        level(page, 2).performClick();
        assertEquals(GameEnglish.class.getName(), nextScreen(page));
        page = page(menuFromMain(), R.id.ep_1_40);
        level(page, 1).performClick();
        replay = shadowOf(page).getNextStartedActivity();
        assertEquals(OldLevelsEnglish.class.getName(), replay.getComponent().getClassName());
        assertEquals(1, replay.getIntExtra("key", 0));

        page.findViewById(R.id.Level1to40Back).performClick();
        assertEquals(LevelsMenu.class.getName(), nextScreen(page));
    }

    /** Native graphics: Robolectric's legacy Paint reads no alpha back. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPassedLevelIsNoLongerDimmed() {
        // No level is written here, and level 1 is current, so slot 2 starts disabled at alpha 80.
        // Playing level 1 through enables slot 2 at full alpha, 255, while slot 3 stays at 80.
        // WordSelect is reset first because Game keeps it static.
        Levels page = page(menuFromMain(), R.id.ep_1_40);
        assertFalse(level(page, 2).isEnabled());
        assertEquals(80, level(page, 2).getBackground().getAlpha());
        level(page, 1).performClick();
        assertEquals(Game.class.getName(), nextScreen(page));
        Game.WordSelect = 0;
        Game game = start(Game.class);
        for (String word : new String[] {Lekseis.words1[0], Lekseis.words2[0], Lekseis.words3[0]}) {
            type(game, word);
            game.findViewById(R.id.GameCheck).performClick();
        }

        page = page(menuFromMain(), R.id.ep_1_40);
        assertTrue(level(page, 2).isEnabled());
        assertEquals(255, level(page, 2).getBackground().getAlpha());
        assertEquals(80, level(page, 3).getBackground().getAlpha());
    }

    @Test
    public void themeReskinsBothScreens() throws Exception {
        // Theme 2 in the three files reskins the menu's episode buttons and bar, and the page's
        // form and question pictures. Level 300 keeps episode 81-120 enabled.
        for (String file : new String[] {"background.txt", "backgroundbar.txt", "backgroundbut.txt"}) {
            write(file, "2");
        }
        write("level.txt", "300");
        LevelsMenu menu = menuFromMain();
        assertEquals(R.drawable.theme2buttonsmall, shadowOf(menu.findViewById(R.id.ep_81_120).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.theme2bar1, shadowOf(menu.findViewById(R.id.LevelsMenuBarCon).getBackground()).getCreatedFromResId());
        Levels page = page(menu, R.id.ep_241_280);
        assertEquals(R.drawable.theme2big, shadowOf(page.findViewById(R.id.Level1to40FormCon).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.theme2question, shadowOf(level(page, 11).getBackground()).getCreatedFromResId());
    }
}
