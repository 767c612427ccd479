/*
 * Drives the Codes screen through Main under Robolectric. Before each test the database is seeded
 * with every code entry, and the helpers build on one another: fromMain opens Codes through Main's
 * button, unlocked types and checks the first code, and redeem types a second code and returns the
 * message of the dialog it shows. Tests then check the private files the redemption wrote, such as
 * money.txt, adcheck.txt, level.txt and leveleng.txt, and which screen opens next.
 */
package com.quabetix.trisleksis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Codes, reached from Main: the keypad, the two codes and the code database, and e-mail. */
@RunWith(RobolectricTestRunner.class)
public class CodesTest extends AppTest {
    /**
     * Pairs of database key and value; the values are what the second field must match, while
     * custom_level, custom_level2 and custom_level_english hold the level numbers 12, 7 and 40
     * that the tests later read back.
     */
    private static final String[][] DATABASE = {
            {"coins_800", "111111111"}, {"coins_1700", "222222222"}, {"coins_2700", "333333333"},
            {"coins_5000", "444444444"}, {"coins_noads_3500", "555555555"}, {"coins_noads_11000", "666666666"},
            {"custom_level_code", "777777777"}, {"custom_level", "12"}, {"custom_last_level", "888888888"},
            {"custom_level_code2", "999999999"}, {"custom_level2", "7"}, {"ads_on", "121212121"},
            {"ads_off", "131313131"}, {"custom_level_english", "40"}, {"custom_level_code_english", "141414141"}};

    @Before
    public void seedTheCodeDatabase() {
        // Writes each pair under the database root, then runs the main looper so work the writes
        // posted is done before the test starts.
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        for (String[] entry : DATABASE) {
            // Stored as numbers; the largest, 999999999, still fits in an int, whose maximum is
            // 2147483647.
            root.child(entry[0]).setValue(Integer.parseInt(entry[1]));
        }
        idle(0);
    }

    private static Codes fromMain() {
        Main main = start(Main.class);
        main.findViewById(R.id.MainCodes).performClick();
        // Goes through Main's button, so the navigation is covered too, and then starts Codes with
        // that same intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Codes.class.getName(), next.getComponent().getClassName());
        return start(Codes.class, next);
    }

    private static void key(Codes codes, String digits) {
        for (char digit : digits.toCharArray()) {
            // Key ids are looked up by name, so digit '3' clicks the view named "Key3".
            codes.findViewById(codes.getResources().getIdentifier("Key" + digit, "id", codes.getPackageName())).performClick();
        }
    }

    private static Codes unlocked() {
        Codes codes = fromMain();
        // The first code shown here unlocks the second field; idle(0) lets the check's posted work
        // finish.
        key(codes, "123456789");
        codes.findViewById(R.id.Check).performClick();
        idle(0);
        return codes;
    }

    /** Types and checks a second code; returns the message of the dialog it shows. */
    private static String redeem(String code) {
        return redeem(unlocked(), code);
    }

    private static String redeem(Codes codes, String code) {
        key(codes, code);
        codes.findViewById(R.id.CheckFirebase).performClick();
        // Reads the message view of the newest dialog, so every code checked through this helper
        // must end in an alert dialog.
        return ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void keypadTypesAndDeletes() {
        Codes codes = fromMain();
        key(codes, "305");
        codes.findViewById(R.id.Delete).performClick();
        assertEquals("30", text(codes, R.id.CodeText));
        codes.findViewById(R.id.Delete).performClick();
        codes.findViewById(R.id.Delete).performClick();
        codes.findViewById(R.id.Delete).performClick();
        assertEquals("", text(codes, R.id.CodeText));

        // Ten digits are typed but the field keeps nine, as the assertion below shows.
        key(codes, "9999999999");
        assertEquals("999999999", text(codes, R.id.CodeText));
        codes.findViewById(R.id.Check).performClick();
        // A nine-digit code that is not the first code shows codesmsg1.
        assertNotNull(dialogWith(context().getString(R.string.codesmsg1_gre)));
    }

    @Test
    public void firstCodeOpensTheSecondField() {
        Codes codes = fromMain();
        codes.findViewById(R.id.Check).performClick();
        // An empty field shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        key(codes, "42");
        codes.findViewById(R.id.Check).performClick();
        // A wrong code clears the field before the dialog shows.
        assertEquals("", text(codes, R.id.CodeText));
        assertNotNull(dialogWith(context().getString(R.string.codesmsg1_gre)));

        key(codes, "123456789");
        codes.findViewById(R.id.Check).performClick();
        // After the first code the first field hides, the second is enabled and shown, and Delete
        // then acts on the second field.
        assertEquals(View.INVISIBLE, codes.findViewById(R.id.CodeText).getVisibility());
        assertTrue(codes.findViewById(R.id.CheckFirebase).isEnabled());
        assertEquals(View.VISIBLE, codes.findViewById(R.id.CodeTextFirebase).getVisibility());
        key(codes, "7");
        assertEquals("7", text(codes, R.id.CodeTextFirebase));
        codes.findViewById(R.id.Delete).performClick();
        assertEquals("", text(codes, R.id.CodeTextFirebase));
    }

    @Test
    public void firstCodeNeedsTheInternet() {
        Codes codes = fromMain();
        // With no active network the first code is refused with codesmsg2, and the first field
        // stays visible.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        key(codes, "123456789");
        codes.findViewById(R.id.Check).performClick();
        assertNotNull(dialogWith(context().getString(R.string.codesmsg2_gre)));
        assertEquals(View.VISIBLE, codes.findViewById(R.id.CodeText).getVisibility());
    }

    @Test
    public void coinCodesAddCoinsOnceAndOkOpensMain() throws Exception {
        write("money.txt", "5");
        Codes codes = unlocked();
        assertTrue(redeem(codes, "111111111").contains("800"));
        // 5 coins plus the 800 from the coins_800 value gives 805.
        assertEquals("805", read("money.txt"));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs the looper after the OK click, which opens Main.
        idle(0);
        assertEquals(Main.class.getName(), nextScreen(codes));

        codes = unlocked();
        // The same coin code entered a second time shows codesmsg1 and clears the second field.
        assertEquals(context().getString(R.string.codesmsg1_gre), redeem(codes, "111111111"));
        assertEquals("", text(codes, R.id.CodeTextFirebase));
        redeem("222222222");
        redeem("333333333");
        redeem("444444444");
        // 805 + 1700 + 2700 + 5000 gives 10205, one grant for each coin code.
        assertEquals("10205", read("money.txt"));
    }

    @Test
    public void noAdsCodesAddCoinsAndTurnAdsOff() throws Exception {
        write("money.txt", "0");
        assertTrue(redeem("555555555").contains(context().getString(R.string.codesmsg3_gre).trim()));
        // A no-ads code writes "ad0" to adcheck.txt as well as adding coins.
        assertEquals("ad0", read("adcheck.txt"));
        redeem("666666666");
        // 0 + 3500 + 11000 gives 14500.
        assertEquals("14500", read("money.txt"));
    }

    @Test
    public void levelCodesSetTheProgress() throws Exception {
        // The level codes write the number stored in the database (12, then 7) to level.txt; the
        // last-level code writes R.integer.last_level, and the English code writes 40 to
        // leveleng.txt.
        assertTrue(redeem("777777777").contains("12"));
        assertEquals("12", read("level.txt"));
        redeem("999999999");
        assertEquals("7", read("level.txt"));
        redeem("888888888");
        assertEquals(String.valueOf(context().getResources().getInteger(R.integer.last_level)), read("level.txt"));
        redeem("141414141");
        assertEquals("40", read("leveleng.txt"));
    }

    @Test
    public void adsCodesAsTheGameReadsThem() throws Exception {
        assertEquals(context().getString(R.string.codesmsg5_gre), redeem("131313131"));
        // WordSelect is static, so it is reset before a Game screen starts.
        Game.WordSelect = 0;
        Game game = start(Game.class);
        game.findViewById(R.id.GameAddCoins).performClick();
        // With ads off, the coin dialog hides Buy0.
        assertEquals(View.INVISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.Buy0).getVisibility());

        assertEquals(context().getString(R.string.codesmsg4_gre), redeem("121212121"));
        // The ads-on code writes "ad2", which a screen that is already open reads straight from
        // the file.
        assertEquals("ad2", game.LoadAdCheck(""));
        game = start(Game.class);
        game.findViewById(R.id.GameAddCoins).performClick();
        // With "ad2", a fresh Game screen shows Buy0 again.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.Buy0).getVisibility());
    }

    @Test
    public void emptyOrWrongSecondCode() {
        Codes codes = unlocked();
        codes.findViewById(R.id.CheckFirebase).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        // A three-digit code and a ten-digit one (cut to nine by the keypad) both match no entry
        // and show codesmsg1.
        assertEquals(context().getString(R.string.codesmsg1_gre), redeem(codes, "123"));
        assertEquals(context().getString(R.string.codesmsg1_gre), redeem(codes, "3030303030"));
    }

    @Test
    public void emailAsksThenOpensTheChooser() {
        Codes codes = fromMain();
        codes.findViewById(R.id.Email).performClick();
        // The e-mail dialog's neutral button opens a chooser that wraps the e-mail intent, with
        // one recipient.
        answer(context().getString(R.string.email1_gre), DialogInterface.BUTTON_NEUTRAL);
        Intent chooser = shadowOf(codes).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("3 Λέξεις - 1.0", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(1, email.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
    }

    @Test
    public void englishTextsDarkThemeAndBack() throws Exception {
        // Language 1 is English, and background and text theme 4 give the dark look that Codes
        // reads in onCreate.
        write("language.txt", "1");
        write("background.txt", "4");
        write("backgroundtext.txt", "4");
        Codes codes = fromMain();
        assertEquals("Codes", text(codes, R.id.textView3));
        assertEquals(context().getString(R.string.codesmsg_eng), text(codes, R.id.textView2));
        assertEquals(android.graphics.Color.parseColor("#DCDCDC"), ((android.widget.TextView) codes.findViewById(R.id.textView2)).getCurrentTextColor());
        assertEquals(R.drawable.theme4big, shadowOf(codes.findViewById(R.id.CodesFormCon).getBackground()).getCreatedFromResId());
        // Both the back key and the back button open Main.
        codes.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Main.class.getName(), nextScreen(codes));
        codes = fromMain();
        codes.findViewById(R.id.CodesBack).performClick();
        assertEquals(Main.class.getName(), nextScreen(codes));
        // The second field stays disabled until the first code is accepted.
        assertFalse(codes.findViewById(R.id.CodeTextFirebase).isEnabled());
    }
}
