/*
 * Plays the English game screen under Robolectric by writing its progress files before start, then
 * typing through the letter buttons and pressing check. It checks that English progress ignores
 * the Greek files, that level 230 hands over to the second band at 231, that finishing level 250
 * leads to LastLevel, and that help, coins, purchases and the rating prompt change money.txt and
 * adcheck.txt as shown.
 */
package com.quabetix.trisleksis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.quabetix.trisleksis.epipeda_english.Lekseis2_Eng;
import com.quabetix.trisleksis.epipeda_english.Lekseis_Eng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The English game: its own progress files, its bands and its English dialogs. */
@RunWith(RobolectricTestRunner.class)
public class GameEnglishTest extends AppTest {
    @Before
    public void freshGame() throws Exception {
        // WordSelect is static and reset to 0; commentcheck.txt holds "1" by default, and the one
        // test that writes "0" sees the rating dialog after level 10.
        GameEnglish.WordSelect = 0;
        write("commentcheck.txt", "1");
    }

    private static GameEnglish level(int level) throws Exception {
        // The level goes into leveleng.txt before start, because GameEnglish reads it in onCreate.
        write("leveleng.txt", String.valueOf(level));
        return start(GameEnglish.class);
    }

    /** Solves the level's last word after the first two were saved solved; returns the congrats picture. */
    private static ImageView finish(GameEnglish game, int level, String lastWord) throws Exception {
        // Only the last word is typed, so the caller must first mark words 1 and 2 solved for this
        // level.
        type(game, lastWord);
        game.findViewById(R.id.GameCheck).performClick();
        // The congratulation picture is the first ImageView with a drawable in the newest dialog.
        return (ImageView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null);
    }

    @Test
    public void opensTheCurrentEnglishLevelApartFromTheGreekOne() throws Exception {
        // Greek progress files are written with other values to show the English screen ignores
        // them.
        write("level.txt", "7");
        write("correctword1.txt", "3");
        write("correctword2eng.txt", "3");
        write("letter1word1lvleng.txt", "3");
        // Level 3 uses index 2 of each word array, so an array index is always the level minus
        // one.
        write("letter1word1eng.txt", Lekseis_Eng.words1[2].substring(0, 1));
        GameEnglish game = level(3);
        assertEquals("3", text(game, R.id.level));
        assertNotNull(((ImageView) game.findViewById(R.id.photo)).getDrawable());
        assertEquals(Lekseis_Eng.words1[2].substring(0, 1), text(game, R.id.word1));
        assertEquals(Lekseis_Eng.words2[2], text(game, R.id.word2));
        // Word 2 is marked solved for level 3, so it shows in full and cannot be selected.
        assertFalse(game.findViewById(R.id.word2letters).isEnabled());
        assertEquals(View.VISIBLE, game.findViewById(R.id.arrow1).getVisibility());
    }

    @Test
    public void selectTypeDeleteAndCheck() throws Exception {
        GameEnglish game = level(1);
        game.findViewById(R.id.word2letters).performClick();
        type(game, Lekseis_Eng.words2[0].substring(0, 3));
        game.findViewById(R.id.GameDelete).performClick();
        // Three letters typed and one deleted leave the first two.
        assertEquals(Lekseis_Eng.words2[0].substring(0, 2), text(game, R.id.word2));
        game.findViewById(R.id.GameCheck).performClick();
        // A wrong check clears the typed word.
        assertEquals("", text(game, R.id.word2));
        type(game, Lekseis_Eng.words2[0]);
        game.findViewById(R.id.GameCheck).performClick();
        // A solved word 2 records its level, here 1, in correctword2eng.txt.
        assertEquals("1", read("correctword2eng.txt"));
        assertEquals(View.VISIBLE, game.findViewById(R.id.arrow1).getVisibility());
    }

    @Test
    public void deleteAfterThirteenLettersAcrossSelections() throws Exception {
        GameEnglish game = level(1);
        String word = Lekseis_Eng.words2[0];
        game.findViewById(R.id.word2letters).performClick();
        // Reselecting the words twice adds 4 letters each round before the whole word is typed,
        // and deleting still only removes from the current word.
        for (int round = 0; round < 2; round++) {
            type(game, word.substring(0, 4));
            game.findViewById(R.id.word1letters).performClick();
            game.findViewById(R.id.word2letters).performClick();
        }
        type(game, word);
        game.findViewById(R.id.GameDelete).performClick();
        game.findViewById(R.id.GameDelete).performClick();
        assertEquals(word.substring(0, word.length() - 2), text(game, R.id.word2));
    }

    @Test
    public void level230LeadsOnToTheSecondBand() throws Exception {
        write("correctword1eng.txt", "230");
        write("correctword2eng.txt", "230");
        write("money.txt", "0");
        GameEnglish game = level(230);
        // Level 230 is index 229, the last of the first band.
        ImageView congrats = finish(game, 230, Lekseis_Eng.words3[229]);
        assertEquals(R.drawable.theme1congrats_eng, shadowOf(congrats.getDrawable()).getCreatedFromResId());
        assertEquals("231", read("leveleng.txt"));
        // Finishing the level raises the coins from 0 to 15 and moves leveleng.txt on to 231.
        assertEquals("15", read("money.txt"));
        congrats.performClick();
        assertEquals(GameEnglish.class.getName(), nextScreen(game));
        GameEnglish next = start(GameEnglish.class);
        assertEquals("231", text(next, R.id.level));
        // Level 231 takes its letters from index 0 of the second band.
        assertEquals(Lekseis2_Eng.buttonsword1[0][0], text(next, R.id.letter1));
    }

    @Test
    public void finishingLevel250OpensLastLevelInEnglish() throws Exception {
        int last = context().getResources().getInteger(R.integer.last_level_eng);
        // The last English level is one past the end of the second band, which starts after 230.
        assertEquals(230 + Lekseis2_Eng.words1.length + 1, last);
        write("language.txt", "1");
        write("correctword1eng.txt", "250");
        write("correctword2eng.txt", "250");
        GameEnglish game = level(250);
        // Level 250 is index 19 (250 − 231) of the second band; after it, the next start goes
        // straight to LastLevel.
        finish(game, 250, Lekseis2_Eng.words3[19]).performClick();
        GameEnglish next = start(GameEnglish.class);
        assertEquals(LastLevel.class.getName(), nextScreen(next));
        assertEquals(context().getString(R.string.endgame_eng), text(start(LastLevel.class), R.id.textView));
    }

    @Test
    public void helpCoinsZoomAndRatingInEnglish() throws Exception {
        write("money.txt", "40");
        write("commentcheck.txt", "0");
        GameEnglish game = level(1);
        game.findViewById(R.id.GameHelp).performClick();
        dialogWith("First letter:").findViewById(R.id.FirstLetter).performClick();
        // The first-letter help spends all 40 coins and records level 1 in letter1word1lvleng.txt.
        answer("first letter for 40 coins", DialogInterface.BUTTON_NEUTRAL);
        assertEquals("0", text(game, R.id.money));
        assertEquals("1", read("letter1word1lvleng.txt"));

        game.findViewById(R.id.GameHelp).performClick();
        dialogWith("All the word:").findViewById(R.id.AllWord).performClick();
        answer("whole word for 90 coins", DialogInterface.BUTTON_NEUTRAL);
        // With 0 coins the whole-word help cannot be paid, so the coin dialog opens.
        Dialog coins = dialogWith("No ads +");
        assertNotNull(coins);
        coins.findViewById(R.id.Buy2).performClick();
        coins.findViewById(R.id.AdVideoReward).performClick();
        // The ad reward fails with the server message and leaves money.txt unchanged.
        assertNotNull(dialogWith("The server is not responding!"));
        assertEquals("0", read("money.txt"));
        // A coin7 purchase adds 35000 coins and writes "ad0", turning ads off.
        game.onProductPurchased("com.quabetix.trisleksis.coin7", null);
        assertEquals("35000", read("money.txt"));
        assertEquals("ad0", read("adcheck.txt"));

        game.findViewById(R.id.photo).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        zoom.findViewById(R.id.back).performClick();
        assertFalse(zoom.isShowing());

        write("correctword1eng.txt", "10");
        write("correctword2eng.txt", "10");
        game = level(10);
        finish(game, 10, Lekseis_Eng.words3[9]);
        answer(context().getString(R.string.oncomment2_eng), DialogInterface.BUTTON_NEGATIVE);
        // Finishing level 10 and answering the rating prompt with the negative button leaves
        // 35215, 215 more than before.
        assertEquals("35215", read("money.txt"));
    }

    @Test
    public void backOpensMain() throws Exception {
        GameEnglish game = level(1);
        // The back key and the back button both open Main, and the game finishes.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Main.class.getName(), nextScreen(game));
        assertTrue(game.isFinishing());
        game = level(1);
        game.findViewById(R.id.GameBack).performClick();
        assertEquals(Main.class.getName(), nextScreen(game));
    }
}
