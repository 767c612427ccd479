/*
 * Base class for the Robolectric screen tests. Its @Before hooks give every media source a fake
 * length and clear the replay counters, and its static helpers are used in a fixed order: write
 * private files as the app would, start a screen, click, run the main looper, then read files,
 * dialogs or the next started screen. All helpers work on the application context, so files
 * written before start are what the screen reads in onCreate.
 */
package com.quabetix.trisleksis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Helpers shared by the screen tests: the app's private files, screens and the main looper. */
public abstract class AppTest {
    /** Robolectric plays no media; every click sound is given a short length so create() works. */
    static void allowSounds() {
        // The provider answers for every data source, whatever resource it names, with a length of
        // 100 and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @Before
    public void setUpSounds() {
        allowSounds();
    }

    /** Each test starts as a fresh process would: no replay is under way. */
    @Before
    public void noReplayUnderWay() {
        // Static fields keep their value between tests in the same run, so each is put back to 0
        // here.
        OldLevels.SavesOneTime = 0;
        OldLevelsEnglish.SavesOneTime = 0;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Writes a private file as the app does: the bare value, no newline. */
    static void write(String file, String value) throws IOException {
        // MODE_PRIVATE replaces the earlier content, and try-with-resources closes the stream even
        // when the write fails.
        try (FileOutputStream out = context().openFileOutput(file, Context.MODE_PRIVATE)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        }
    }

    static String read(String file) throws IOException {
        try (FileInputStream in = context().openFileInput(file)) {
            // Reads the whole file as UTF-8; a missing file throws, and the exception fails the
            // calling test.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup() runs create, start and resume, so the layout and onCreate's file reads are done
        // when the activity is returned.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Starting with a captured intent passes on whatever the previous screen put in it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idle(long millis) {
        // Runs the main-looper tasks due within the given time; idle(0) runs only those already
        // due, such as callbacks posted by a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The screen that the activity started last, or null. */
    static String nextScreen(Activity activity) {
        // getNextStartedActivity takes the intent out of the queue, so a second call returns the
        // one after it, or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** Taps, for each letter of the word, the first visible letter button that shows it. */
    static void type(Activity game, String word) {
        for (char c : word.toCharArray()) {
            Button found = null;
            // Buttons letter1 to letter12 are searched in order, so a repeated letter takes the
            // lowest-numbered visible button; if none shows the letter, found stays null and
            // performClick throws, failing the test.
            for (int i = 1; i <= 12 && found == null; i++) {
                Button letter = game.findViewById(game.getResources().getIdentifier("letter" + i, "id", game.getPackageName()));
                if (letter.getVisibility() == View.VISIBLE && letter.getText().toString().equals(String.valueOf(c))) {
                    found = letter;
                }
            }
            found.performClick();
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The showing dialog whose views include the given text, or null. */
    static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The shown-dialog list keeps dismissed dialogs too, so isShowing filters them out.
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) return dialog;
        }
        return null;
    }

    /** The first view under root that shows the text (a TextView) or is an ImageView when text is null. */
    static View find(View root, String text) {
        // With null text it looks for an ImageView that has a drawable, which is how the
        // congratulation picture is found; otherwise contains allows a fragment such as "First
        // letter:" to match.
        if (text == null ? root instanceof android.widget.ImageView && ((android.widget.ImageView) root).getDrawable() != null
                : root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first in child order, so the first match in layout order wins.
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks a dialog button after the dialog is found by its text, then runs the main looper. */
    static void answer(String dialogText, int button) {
        ((android.support.v7.app.AlertDialog) dialogWith(dialogText)).getButton(button).performClick();
        // Runs whatever the button click posted before the caller checks the result.
        idle(0);
    }
}
