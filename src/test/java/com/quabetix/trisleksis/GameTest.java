/*
 * Drives the Greek Game screen under Robolectric. The screen is steered only by the small text
 * files it reads when it opens (level.txt, money.txt, correctwordN.txt and others), which are
 * written through AppTest's helpers, and by clicks on its views and dialogs. Each test writes
 * files, opens the screen with level(), acts, and then checks both the views and the files the
 * screen wrote back. Word and letter data are indexed from zero, so level n uses entry n-1 of each
 * Lekseis array, and the static WordSelect is reset before every test so one test's selection
 * cannot steer the next Game.
 */
package com.quabetix.trisleksis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.reward.RewardItem;
import com.quabetix.trisleksis.epipeda.Lekseis;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/** The Greek game: a level from its start to the next level, its dialogs and its rules. */
@RunWith(RobolectricTestRunner.class)
public class GameTest extends AppTest {
    @Before
    public void freshGame() {
        Game.WordSelect = 0;
    }

    /**
     * The level is written before start because the screen reads level.txt as it is created;
     * writing it afterwards would leave the views already built on the old level.
     */
    private static Game level(int level) throws Exception {
        write("level.txt", String.valueOf(level));
        return start(Game.class);
    }

    @Test
    public void opensTheCurrentLevel() throws Exception {
        // This is a saved state part-way through level 2. correctword1.txt holding 2 marks that
        // level's first word as solved, and the letter1word2 pair records a bought first letter
        // for word 2 tagged with level 2. The screen must therefore show that letter and move the
        // selection to word 2.
        write("money.txt", "55");
        write("correctword1.txt", "2");
        write("letter1word2.txt", Lekseis.words2[1].substring(0, 1));
        write("letter1word2lvl.txt", "2");
        Game game = level(2);
        assertNotNull(((ImageView) game.findViewById(R.id.photo)).getDrawable());
        assertEquals("2", text(game, R.id.level));
        assertEquals("55", text(game, R.id.money));
        assertEquals(Lekseis.words1[1], text(game, R.id.word1));
        // The solved word's letter row is disabled, and letter1 shows the first button of word 2's
        // set, buttonsword2[1][0], so the keyboard follows the selected word.
        assertFalse(game.findViewById(R.id.word1letters).isEnabled());
        assertEquals(Lekseis.words2[1].substring(0, 1), text(game, R.id.word2));
        assertEquals(View.VISIBLE, game.findViewById(R.id.arrow2).getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.arrow1).getVisibility());
        assertEquals(Lekseis.buttonsword2[1][0], text(game, R.id.letter1));
    }

    @Test
    public void selectTypeAndDelete() throws Exception {
        Game game = level(1);
        // Clicking word3letters selects the third word: its arrow shows, and the letter buttons
        // switch to buttonsword3 for index 0.
        game.findViewById(R.id.word3letters).performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.arrow3).getVisibility());
        assertEquals(Lekseis.buttonsword3[0][0], text(game, R.id.letter1));
        type(game, Lekseis.words3[0].substring(0, 2));
        assertEquals(Lekseis.words3[0].substring(0, 2), text(game, R.id.word3));
        game.findViewById(R.id.GameDelete).performClick();
        assertEquals(Lekseis.words3[0].substring(0, 1), text(game, R.id.word3));
        // The second of these two deletes finds the word already empty, and the word must stay
        // empty rather than fail.
        game.findViewById(R.id.GameDelete).performClick();
        game.findViewById(R.id.GameDelete).performClick();
        assertEquals("", text(game, R.id.word3));
    }

    @Test
    public void deleteAfterThirteenLettersAcrossSelections() throws Exception {
        // Five, five and three letters make thirteen typed into word 1 across three selections.
        // Switching to word 2 and back empties the word each time, so only the last three letters
        // remain, and two deletes leave one. Typing the rest must then rebuild the full word
        // exactly.
        Game game = level(1);
        String word = Lekseis.words1[0];
        type(game, word.substring(0, 5));
        game.findViewById(R.id.word2letters).performClick();
        game.findViewById(R.id.word1letters).performClick();
        type(game, word.substring(0, 5));
        game.findViewById(R.id.word2letters).performClick();
        game.findViewById(R.id.word1letters).performClick();
        type(game, word.substring(0, 3));
        game.findViewById(R.id.GameDelete).performClick();
        game.findViewById(R.id.GameDelete).performClick();
        assertEquals(word.substring(0, 1), text(game, R.id.word1));
        type(game, word.substring(1));
        assertEquals(word, text(game, R.id.word1));
    }

    @Test
    public void checkingWordsPlaysTheLevelThrough() throws Exception {
        write("money.txt", "10");
        Game game = level(1);
        // Moving the first letter to the end gives the right letters in the wrong order. Checking
        // that word clears it and makes the used letter buttons visible again.
        type(game, Lekseis.words1[0].substring(1) + Lekseis.words1[0].charAt(0));
        game.findViewById(R.id.GameCheck).performClick();
        assertEquals("", text(game, R.id.word1));
        assertEquals(Lekseis.buttonsword1[0][0], text(game, R.id.letter1));
        assertEquals(View.VISIBLE, game.findViewById(R.id.letter1).getVisibility());

        // Solving words 1 and 2 writes the level number, 1, to correctword2.txt and moves the
        // arrow to word 3.
        for (String word : new String[] {Lekseis.words1[0], Lekseis.words2[0]}) {
            type(game, word);
            game.findViewById(R.id.GameCheck).performClick();
        }
        assertEquals("1", read("correctword2.txt"));
        assertEquals(View.VISIBLE, game.findViewById(R.id.arrow3).getVisibility());
        type(game, Lekseis.words3[0]);
        game.findViewById(R.id.GameCheck).performClick();
        // Solving word 3 ends the level: level.txt goes to 2, and the 10 coins written above
        // become 25, a gain of 15.
        assertEquals("2", read("level.txt"));
        assertEquals("25", read("money.txt"));

        Dialog congrats = ShadowDialog.getLatestDialog();
        // The congratulation dialog's picture must be theme 1's drawable, and clicking it starts
        // the next Game.
        ImageView picture = (ImageView) find(congrats.getWindow().getDecorView(), null);
        assertEquals(R.drawable.theme1congrats, shadowOf(picture.getDrawable()).getCreatedFromResId());
        picture.performClick();
        assertEquals(Game.class.getName(), nextScreen(game));
        // The level-up player is read before the next Game starts, so its state can be checked
        // once that screen has taken over.
        MediaPlayer tada = sound("lvlup");
        assertEquals("2", text(start(Game.class), R.id.level));
        // The next level's screen releases the players of the last one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(tada).getState());
    }

    /** One of the game's sound players, which it keeps in a private static field. */
    private static MediaPlayer sound(String name) throws Exception {
        // getDeclaredField finds private fields, setAccessible lifts the access check, and
        // get(null) works only because the field is static; a wrong name throws
        // NoSuchFieldException.
        Field field = Game.class.getDeclaredField(name);
        field.setAccessible(true);
        return (MediaPlayer) field.get(null);
    }

    @Test
    public void finishingTheLastPuzzleOpensLastLevel() throws Exception {
        // last_level is one more than the number of puzzles, so the final puzzle is level last-1
        // and its third word is at index last-2. For example, with 30 entries in words1,
        // last_level is 31 and the final word is words3[29].
        int last = context().getResources().getInteger(R.integer.last_level);
        assertEquals(Lekseis.words1.length + 1, last);
        write("correctword1.txt", String.valueOf(last - 1));
        write("correctword2.txt", String.valueOf(last - 1));
        // commentcheck.txt holding 1 keeps the rating dialog away, so the latest dialog is the
        // congratulation one.
        write("commentcheck.txt", "1");
        Game game = level(last - 1);
        type(game, Lekseis.words3[last - 2]);
        game.findViewById(R.id.GameCheck).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null).performClick();
        // A Game opened on level last goes straight to LastLevel and finishes itself.
        Game next = start(Game.class);
        assertEquals(LastLevel.class.getName(), nextScreen(next));
        assertTrue(next.isFinishing());
    }

    @Test
    public void helpSellsTheFirstLetterAndTheWord() throws Exception {
        // 100 coins minus the 40-coin first letter leaves 60. The letter is also saved in
        // letter1word1.txt, so it survives a restart.
        write("money.txt", "100");
        Game game = level(1);
        game.findViewById(R.id.GameHelp).performClick();
        dialogWith("Πρώτο γράμμα").findViewById(R.id.FirstLetter).performClick();
        answer("πρώτο γράμμα για 40", DialogInterface.BUTTON_NEUTRAL);
        String first = Lekseis.words1[0].substring(0, 1);
        assertEquals("60", text(game, R.id.money));
        assertEquals(first, text(game, R.id.word1));
        assertEquals(first, read("letter1word1.txt"));

        // A bought first letter is locked. Delete on it alone leaves it, and after one more letter
        // is typed, two deletes stop at it.
        game.findViewById(R.id.GameDelete).performClick();
        assertEquals(first, text(game, R.id.word1));
        type(game, Lekseis.words1[0].substring(1, 2));
        game.findViewById(R.id.GameDelete).performClick();
        game.findViewById(R.id.GameDelete).performClick();
        assertEquals(first, text(game, R.id.word1));

        // A second first-letter request for the same word is refused with its own dialog.
        game.findViewById(R.id.GameHelp).performClick();
        dialogWith("Πρώτο γράμμα").findViewById(R.id.FirstLetter).performClick();
        assertNotNull(dialogWith("Έχεις πάρει ήδη το πρώτο γράμμα"));

        // Exactly 90 coins buys the 90-coin whole word, leaving 0, so a price equal to the balance
        // is allowed. The word then counts as solved: correctword1.txt becomes 1 and word 2 is
        // selected.
        write("money.txt", "90");
        game.findViewById(R.id.GameHelp).performClick();
        dialogWith("Όλη η λέξη").findViewById(R.id.AllWord).performClick();
        answer("όλη τη λέξη για 90", DialogInterface.BUTTON_NEUTRAL);
        assertEquals("0", read("money.txt"));
        assertEquals(Lekseis.words1[0], text(game, R.id.word1));
        assertEquals("1", read("correctword1.txt"));
        assertEquals(View.VISIBLE, game.findViewById(R.id.arrow2).getVisibility());
    }

    @Test
    public void helpWithTooFewCoinsOpensTheCoinsDialog() throws Exception {
        // 39 coins is one short of the 40-coin price, so the coins dialog opens instead, and the
        // money and the word stay unchanged.
        write("money.txt", "39");
        Game game = level(1);
        game.findViewById(R.id.GameHelp).performClick();
        dialogWith("Πρώτο γράμμα").findViewById(R.id.FirstLetter).performClick();
        answer("πρώτο γράμμα για 40", DialogInterface.BUTTON_NEUTRAL);
        assertNotNull(dialogWith("800 νομίσματα"));
        assertEquals("39", read("money.txt"));
        assertEquals("", text(game, R.id.word1));
    }

    @Test
    public void zoomShowsThePhotoAndCloses() throws Exception {
        Game game = level(1);
        // Clicking the photo opens a zoom dialog holding the picture, and its back view dismisses
        // it.
        game.findViewById(R.id.photo).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) zoom.findViewById(R.id.imageView)).getDrawable());
        zoom.findViewById(R.id.back).performClick();
        assertFalse(zoom.isShowing());
    }

    @Test
    public void coinsDialogStoreAndVideoAnswerWithoutPaying() throws Exception {
        write("money.txt", "5");
        Game game = level(1);
        // The video button stays disabled for the first 5000 ms of simulated time and is enabled
        // afterwards. Here the buy buttons leave money at 5, and the video button answers with the
        // no-response dialog.
        game.findViewById(R.id.GameAddCoins).performClick();
        Dialog coins = dialogWith("800 νομίσματα");
        assertFalse(coins.findViewById(R.id.AdVideoReward).isEnabled());
        idle(5000);
        assertTrue(coins.findViewById(R.id.AdVideoReward).isEnabled());
        coins.findViewById(R.id.Buy1).performClick();
        coins.findViewById(R.id.Buy0).performClick();
        idle(1000);
        assertEquals("5", read("money.txt"));
        coins.findViewById(R.id.AdVideoReward).performClick();
        assertNotNull(dialogWith("Ο διακομιστής δεν ανταποκρίνεται"));

        // With no active network, the video button shows a dialog mentioning internet instead.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        game.findViewById(R.id.GameAddCoins).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.AdVideoReward).performClick();
        assertNotNull(dialogWith("internet"));
    }

    @Test
    public void completedPurchasesAndRewardsAreCredited() throws Exception {
        write("money.txt", "5");
        Game game = level(1);
        // Product ids map to coin packs, and null purchase details are accepted. coin2 adds 1700
        // (5 to 1705) and coin0000 adds 3500 (1705 to 5205); the reward then adds its amount, 30,
        // giving 5235. LoadAdCheck returns ad2 after coin2, adcheck.txt holds ad0 after coin0000,
        // and Buy0 is then hidden in the coins dialog.
        game.onProductPurchased("com.quabetix.trisleksis.coin2", null);
        assertEquals("1705", read("money.txt"));
        assertEquals("ad2", game.LoadAdCheck(""));
        game.onProductPurchased("com.quabetix.trisleksis.coin0000", null);
        assertEquals("5205", text(game, R.id.money));
        assertEquals("ad0", read("adcheck.txt"));
        game.onRewarded(new RewardItem() {
            public String getType() { return "coins"; }
            public int getAmount() { return 30; }
        });
        assertEquals("5235", read("money.txt"));

        game.findViewById(R.id.GameAddCoins).performClick();
        assertEquals(View.INVISIBLE, dialogWith("800 νομίσματα").findViewById(R.id.Buy0).getVisibility());
    }

    @Test
    public void ratingIsAskedAtLevelElevenWhenOnline() throws Exception {
        // Solving level 10's third word raises the level to 11, where the rating dialog appears
        // while online. Its negative button opens the store page and writes 1 to commentcheck.txt,
        // and money goes from 0 to 215. After 2000 ms a follow-up dialog shows.
        write("correctword1.txt", "10");
        write("correctword2.txt", "10");
        write("money.txt", "0");
        Game game = level(10);
        type(game, Lekseis.words3[9]);
        game.findViewById(R.id.GameCheck).performClick();
        answer(context().getString(R.string.oncomment2_gre), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("215", read("money.txt"));
        assertEquals("1", read("commentcheck.txt"));
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals("market://details?id=com.quabetix.trisleksis", store.getDataString());
        idle(2000);
        assertNotNull(dialogWith(context().getString(R.string.oncomment5_gre)));
    }

    @Test
    public void noRatingOnceRatedOrOffline() throws Exception {
        // Finishing level 15 with no active network still advances level.txt to 16 but shows no
        // rating dialog.
        write("correctword1.txt", "15");
        write("correctword2.txt", "15");
        Game game = level(15);
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(game, Lekseis.words3[14]);
        game.findViewById(R.id.GameCheck).performClick();
        assertNull(dialogWith(context().getString(R.string.oncomment2_gre)));
        assertEquals("16", read("level.txt"));
    }

    @Test
    public void backOpensMain() throws Exception {
        // Both the back view and the back key open Main, and the key also finishes the screen.
        Game game = level(1);
        game.findViewById(R.id.GameBack).performClick();
        assertEquals(Main.class.getName(), nextScreen(game));
        game = level(1);
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Main.class.getName(), nextScreen(game));
        assertTrue(game.isFinishing());
    }

    @Test
    public void themeReskinsTheGameScreen() throws Exception {
        // Writing 3 to these files swaps the game's form and word backgrounds to theme 3
        // drawables.
        for (String file : new String[] {"background.txt", "backgroundbar.txt", "backgroundcongr.txt"}) {
            write(file, "3");
        }
        Game game = level(1);
        assertEquals(R.drawable.theme3big, shadowOf(game.findViewById(R.id.GameFormCon).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.theme3text, shadowOf(game.findViewById(R.id.word1).getBackground()).getCreatedFromResId());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeUsesTheSideBarLayout() throws Exception {
        // The landscape layout has its own containers, GameLin and GameBar2Con, which are themed
        // from the same files, and checking a word works the same there.
        for (String file : new String[] {"background.txt", "backgroundbar.txt"}) {
            write(file, "2");
        }
        Game game = level(1);
        assertEquals(R.drawable.theme2big, shadowOf(game.findViewById(R.id.GameLin).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.theme2bar3, shadowOf(game.findViewById(R.id.GameBar2Con).getBackground()).getCreatedFromResId());
        type(game, Lekseis.words1[0]);
        game.findViewById(R.id.GameCheck).performClick();
        assertEquals("1", read("correctword1.txt"));
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void largeScreensUseTheLargeLayouts() throws Exception {
        // The w480dp-h800dp layout also carries GameBar2Con, and its zoom dialog still finds its
        // picture.
        Game game = level(1);
        assertNotNull(game.findViewById(R.id.GameBar2Con));
        game.findViewById(R.id.photo).performClick();
        assertNotNull(((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.imageView)).getDrawable());
    }
}
