/*
 * Drives the replay screens, OldLevels in Greek and OldLevelsEnglish, opened with a level number
 * under "key" as Levels sends it. Replay progress goes to separate files with a 2 in their names
 * (level2.txt, correctword12.txt, correctword32.txt, letter1word1lvl2.txt), so the main game's
 * files stay as they were. Replays charge nothing for help and pay nothing for finishing. Before
 * each test the static WordSelectOld of both classes is reset, and commentcheck.txt is set to 1 to
 * keep the rating dialog away.
 */
package com.quabetix.trisleksis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.quabetix.trisleksis.epipeda.Lekseis;
import com.quabetix.trisleksis.epipeda_english.Lekseis2_Eng;
import com.quabetix.trisleksis.epipeda_english.Lekseis_Eng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Replays of passed levels, OldLevels and OldLevelsEnglish, as Levels starts them with "key". */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest extends AppTest {
    @Before
    public void freshReplay() throws Exception {
        OldLevels.WordSelectOld = 0;
        OldLevelsEnglish.WordSelectOld = 0;
        write("commentcheck.txt", "1");
    }

    /**
     * Builds the same intent Levels sends, with the level number under "key".
     */
    private static <T extends Activity> T replay(Class<T> screen, int level) {
        return start(screen, new Intent(context(), screen).putExtra("key", level));
    }

    /** Types the three words in turn; returns the congratulations picture. */
    private static ImageView solve(Activity replay, String... words) {
        // Each word is checked right after it is typed. After the third, the congratulation dialog
        // is the latest one.
        for (String word : words) {
            type(replay, word);
            replay.findViewById(R.id.GameCheck).performClick();
        }
        return (ImageView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null);
    }

    @Test
    public void opensAFreshReplayAndKeepsTheGameFiles() throws Exception {
        // Replaying level 4 writes 4 to level2.txt and resets correctword12.txt from 4 to 0, so no
        // word starts solved, while level.txt and correctword1.txt keep 9.
        write("level.txt", "9");
        write("correctword1.txt", "9");
        write("correctword12.txt", "4");
        OldLevels replay = replay(OldLevels.class, 4);
        assertEquals("4", text(replay, R.id.level));
        assertNotNull(((ImageView) replay.findViewById(R.id.photo)).getDrawable());
        assertEquals("", text(replay, R.id.word1));
        assertEquals(View.VISIBLE, replay.findViewById(R.id.arrow1).getVisibility());
        assertEquals(Lekseis.buttonsword1[3][0], text(replay, R.id.letter1));
        assertEquals("4", read("level2.txt"));
        assertEquals("0", read("correctword12.txt"));
        assertEquals("9", read("level.txt"));
        assertEquals("9", read("correctword1.txt"));
    }

    @Test
    public void selectTypeDeleteAndCheck() throws Exception {
        write("level.txt", "9");
        // Replay level 2 uses index 1. A half-typed word fails the check and is cleared, while the
        // correct word 3 writes 2 to correctword32.txt and moves the selection back to word 1, the
        // first unsolved word.
        OldLevels replay = replay(OldLevels.class, 2);
        replay.findViewById(R.id.word3letters).performClick();
        type(replay, Lekseis.words3[1].substring(0, 2));
        replay.findViewById(R.id.GameDelete).performClick();
        assertEquals(Lekseis.words3[1].substring(0, 1), text(replay, R.id.word3));
        replay.findViewById(R.id.GameCheck).performClick();
        assertEquals("", text(replay, R.id.word3));
        type(replay, Lekseis.words3[1]);
        replay.findViewById(R.id.GameCheck).performClick();
        assertEquals("2", read("correctword32.txt"));
        assertEquals(View.VISIBLE, replay.findViewById(R.id.arrow1).getVisibility());
    }

    @Test
    public void finishingAReplayOpensTheNextPassedLevelThenTheGame() throws Exception {
        // With level.txt at 4, finishing replay 2 leaves money at 7, and its picture click starts
        // replay 3, the next passed level. Finishing replay 3 reaches level 4, the current one, so
        // Game opens instead.
        write("level.txt", "4");
        write("money.txt", "7");
        OldLevels replay = replay(OldLevels.class, 2);
        ImageView congrats = solve(replay, Lekseis.words1[1], Lekseis.words2[1], Lekseis.words3[1]);
        assertEquals(R.drawable.theme1congrats_old, shadowOf(congrats.getDrawable()).getCreatedFromResId());
        assertEquals("7", read("money.txt"));
        congrats.performClick();
        Intent next = shadowOf(replay).getNextStartedActivity();
        assertEquals(OldLevels.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("key", 0));

        replay = start(OldLevels.class, next);
        solve(replay, Lekseis.words1[2], Lekseis.words2[2], Lekseis.words3[2]).performClick();
        assertEquals(Game.class.getName(), nextScreen(replay));
    }

    @Test
    public void englishReplayHandsOverToTheEnglishGame() throws Exception {
        // English replays from 231 on take their words from Lekseis2_Eng, with 231 at index 0;
        // with leveleng.txt at 232, finishing 231 reaches the current level and opens GameEnglish.
        // Lower levels use Lekseis_Eng, with level 5 at index 4, and with leveleng.txt at 9,
        // finishing level 5 starts replay 6.
        write("leveleng.txt", "232");
        OldLevelsEnglish replay = replay(OldLevelsEnglish.class, 231);
        assertEquals(Lekseis2_Eng.buttonsword1[0][0], text(replay, R.id.letter1));
        ImageView congrats = solve(replay, Lekseis2_Eng.words1[0], Lekseis2_Eng.words2[0], Lekseis2_Eng.words3[0]);
        assertEquals(R.drawable.theme1congrats_old_eng, shadowOf(congrats.getDrawable()).getCreatedFromResId());
        congrats.performClick();
        assertEquals(GameEnglish.class.getName(), nextScreen(replay));

        write("leveleng.txt", "9");
        replay = replay(OldLevelsEnglish.class, 5);
        solve(replay, Lekseis_Eng.words1[4], Lekseis_Eng.words2[4], Lekseis_Eng.words3[4]).performClick();
        Intent next = shadowOf(replay).getNextStartedActivity();
        assertEquals(OldLevelsEnglish.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("key", 0));
    }

    private static void deleteAfterThirteenLetters(Activity replay, String word) {
        // Two rounds of four letters are typed, each emptied by reselecting word 1, and then the
        // whole word. The two deletes must remove exactly the last two letters. For a five-letter
        // word that is 4 + 4 + 5 = 13 letters typed.
        for (int round = 0; round < 2; round++) {
            type(replay, word.substring(0, 4));
            replay.findViewById(R.id.word2letters).performClick();
            replay.findViewById(R.id.word1letters).performClick();
        }
        type(replay, word);
        replay.findViewById(R.id.GameDelete).performClick();
        replay.findViewById(R.id.GameDelete).performClick();
        assertEquals(word.substring(0, word.length() - 2), text(replay, R.id.word1));
    }

    @Test
    public void deleteAfterThirteenLettersAcrossSelections() throws Exception {
        write("level.txt", "9");
        write("leveleng.txt", "9");
        deleteAfterThirteenLetters(replay(OldLevels.class, 1), Lekseis.words1[0]);
        deleteAfterThirteenLetters(replay(OldLevelsEnglish.class, 3), Lekseis_Eng.words1[2]);
    }

    /** Solves the first word of replayed level 2, then rotates: the word stays solved. */
    private static <T extends Activity> void rotateAfterTheFirstWord(Class<T> screen, String word) {
        // recreate() destroys and rebuilds the activity as a rotation does. The solved word, its
        // disabled letters and the arrow on word 2 must all come back.
        ActivityController<T> replay = Robolectric.buildActivity(screen, new Intent(context(), screen).putExtra("key", 2)).setup();
        type(replay.get(), word);
        replay.get().findViewById(R.id.GameCheck).performClick();
        replay.recreate();
        assertEquals(word, text(replay.get(), R.id.word1));
        assertFalse(replay.get().findViewById(R.id.word1letters).isEnabled());
        assertEquals(View.VISIBLE, replay.get().findViewById(R.id.arrow2).getVisibility());
    }

    @Test
    public void aRotationKeepsTheReplaysProgress() throws Exception {
        write("level.txt", "9");
        write("leveleng.txt", "9");
        rotateAfterTheFirstWord(OldLevels.class, Lekseis.words1[1]);
        rotateAfterTheFirstWord(OldLevelsEnglish.class, Lekseis_Eng.words1[1]);
    }

    @Test
    public void helpIsFreeInAReplay() throws Exception {
        // With 0 coins, the first letter and the whole word are still given and money stays 0. The
        // first letter is tagged with level 3 in letter1word1lvl2.txt, and a second request for it
        // is refused.
        write("level.txt", "9");
        write("money.txt", "0");
        OldLevels replay = replay(OldLevels.class, 3);
        replay.findViewById(R.id.GameHelp).performClick();
        dialogWith("Πρώτο γράμμα").findViewById(R.id.FirstLetter).performClick();
        assertEquals(Lekseis.words1[2].substring(0, 1), text(replay, R.id.word1));
        assertEquals("3", read("letter1word1lvl2.txt"));
        replay.findViewById(R.id.GameHelp).performClick();
        dialogWith("Πρώτο γράμμα").findViewById(R.id.FirstLetter).performClick();
        assertNotNull(dialogWith("Έχεις πάρει ήδη το πρώτο γράμμα"));
        replay.findViewById(R.id.GameHelp).performClick();
        dialogWith("Όλη η λέξη").findViewById(R.id.AllWord).performClick();
        assertEquals(Lekseis.words1[2], text(replay, R.id.word1));
        assertEquals("0", read("money.txt"));
    }

    @Test
    public void zoomCoinsAndPurchasesInBothLanguages() throws Exception {
        write("level.txt", "9");
        write("leveleng.txt", "9");
        write("money.txt", "0");
        // Zoom closes from its back view. With 0 coins, Buy3 and the video button credit nothing,
        // and a completed coin3 purchase adds 2700. In English, the video button shows an English
        // no-response dialog, coin6 adds 11000 (2700 to 13700), and adcheck.txt becomes ad0.
        OldLevels replay = replay(OldLevels.class, 3);
        replay.findViewById(R.id.photo).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        zoom.findViewById(R.id.back).performClick();
        assertFalse(zoom.isShowing());
        replay.findViewById(R.id.GameAddCoins).performClick();
        Dialog coins = ShadowDialog.getLatestDialog();
        coins.findViewById(R.id.Buy3).performClick();
        coins.findViewById(R.id.AdVideoReward).performClick();
        assertNotNull(dialogWith("Ο διακομιστής δεν ανταποκρίνεται"));
        assertEquals("0", read("money.txt"));
        replay.onProductPurchased("com.quabetix.trisleksis.coin3", null);
        assertEquals("2700", read("money.txt"));

        OldLevelsEnglish english = replay(OldLevelsEnglish.class, 3);
        english.findViewById(R.id.GameAddCoins).performClick();
        coins = ShadowDialog.getLatestDialog();
        coins.findViewById(R.id.AdVideoReward).performClick();
        assertNotNull(dialogWith("The server is not responding!"));
        coins.findViewById(R.id.Buy5).performClick();
        assertEquals("2700", read("money.txt"));
        // This screen credits the pack of the last buy button pressed.
        english.onProductPurchased("com.quabetix.trisleksis.coin6", null);
        assertEquals("13700", read("money.txt"));
        assertEquals("ad0", read("adcheck.txt"));
    }

    @Test
    public void ratingCanBeRefusedForever() throws Exception {
        // commentcheck.txt at 0 lets the rating dialog show after replay 10. Its neutral button
        // writes 1, the value that keeps the dialog away, and starts nothing.
        write("commentcheck.txt", "0");
        write("level.txt", "15");
        OldLevels replay = replay(OldLevels.class, 10);
        solve(replay, Lekseis.words1[9], Lekseis.words2[9], Lekseis.words3[9]);
        answer(context().getString(R.string.oncomment2_gre), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("1", read("commentcheck.txt"));
        assertNull(shadowOf(replay).getNextStartedActivity());
    }

    @Test
    public void backOpensMain() throws Exception {
        // The back key on the Greek replay and the back view on the English one both open Main.
        write("level.txt", "9");
        write("leveleng.txt", "9");
        OldLevels replay = replay(OldLevels.class, 2);
        replay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Main.class.getName(), nextScreen(replay));
        OldLevelsEnglish english = replay(OldLevelsEnglish.class, 2);
        english.findViewById(R.id.GameBack).performClick();
        assertEquals(Main.class.getName(), nextScreen(english));
        assertTrue(english.isFinishing());
    }
}
