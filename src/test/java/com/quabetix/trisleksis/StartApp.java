/*
 * Walks the app's start-up path: each pass builds the activity named by the current intent and
 * lets its timers run. It prints the screen's visible texts and buttons, then takes the intent
 * that screen started as the next one. NATIVE graphics mode lets the final draw give real pixels
 * for the PNG.
 */
package com.quabetix.trisleksis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): launches the manifest's launcher activity as Android would, runs
 * the main looper so that each screen hands over to the next, reports every screen reached and
 * saves a picture of the last one as target/start.png. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppTest.allowSounds();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(AppTest.context().getPackageName());
        // Restricted to this package, so only the app's own launcher can match; with none
        // declared, launcher is null and the next line throws.
        ResolveInfo launcher = AppTest.context().getPackageManager().resolveActivity(intent, 0);
        // An explicit component lets the loop read the class name; intents the screens start must
        // be explicit too, or getComponent() gives null.
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity screen = null;
        while (intent != null) {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // 2000 ms outlasts the splash's hand-off, which StartScreensTest sees happen between
            // 1400 and 1500 ms.
            AppTest.idle(2000);
            StringBuilder views = new StringBuilder();
            describe(screen.getWindow().getDecorView(), views);
            System.out.println("Screen: " + screen.getClass().getSimpleName() + views);
            // Takes the next started intent off the queue; null, when the screen opened nothing,
            // ends the loop.
            intent = shadowOf(screen).getNextStartedActivity();
        }
        View root = screen.getWindow().getDecorView();
        // The decor view must be laid out by now, since createBitmap rejects a zero width or
        // height.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the last screen: " + file.getAbsolutePath());
    }

    private static void describe(View view, StringBuilder out) {
        // Returning here skips an invisible or gone view's whole subtree, not just the view
        // itself.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            out.append(view instanceof Button ? "\n  button: " : "\n  text: ")
                    .append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
