/*
 * Opens LastLevel and checks both language branches. In Greek the screen shows the end-game text
 * and at once offers the sequel in an AlertDialog whose buttons lead to the store or close it.
 * With language.txt holding 1, no dialog opens and the texts are English. idle() with a time lets
 * delayed steps, such as the dialog that follows the store, run before they are checked.
 */
package com.quabetix.trisleksis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** LastLevel: the end of the game in each language, and its sequel dialog. */
@RunWith(RobolectricTestRunner.class)
public class LastLevelTest extends AppTest {
    @Test
    public void greekOffersTheSequel() {
        LastLevel last = start(LastLevel.class);
        assertEquals(context().getString(R.string.endgame_gre), ((TextView) last.findViewById(R.id.textView)).getText().toString());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The positive button starts ACTION_VIEW on the sequel's store page. idle(0) runs pending
        // work before the started intent is read.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent store = shadowOf(last).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.quabetix.trisleksis2", store.getDataString());
        // 2000 ms later, a second dialog that is not the offer is showing.
        idle(2000);
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks != offer && thanks.isShowing());
    }

    @Test
    public void greekNoClosesTheOffer() {
        LastLevel last = start(LastLevel.class);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button dismisses the offer and starts nothing, even after 2000 ms.
        offer.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(2000);
        assertFalse(offer.isShowing());
        assertNull(shadowOf(last).getNextStartedActivity());
    }

    @Test
    public void englishShowsNoOfferAndBackOpensMain() throws Exception {
        // English shows no offer, and both the Back view and the back key open Main; the key also
        // finishes the screen.
        write("language.txt", "1");
        LastLevel last = start(LastLevel.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Back", ((TextView) last.findViewById(R.id.Back)).getText().toString());
        last.findViewById(R.id.Back).performClick();
        assertEquals(Main.class.getName(), nextScreen(last));

        last = start(LastLevel.class);
        last.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Main.class.getName(), nextScreen(last));
        assertTrue(last.isFinishing());
    }
}
