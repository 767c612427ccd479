/*
 * Start screen: onCreate sets full-screen and keep-on flags, gets the audio service for the volume
 * keys, lays the screen out from the saved settings and then readies the shared click player.
 * Every setting is a small private text file holding one bare value, and the Load* readers turn a
 * missing file into a default. The two toggles save first and then call SetSounds and ShowMain,
 * which read the files again, so the new value shows at once. The navigation handlers all go
 * through Open, which plays the click, starts the chosen screen and finishes this one.
 */
package com.quabetix.trisleksis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * The main screen, which every other screen returns to. It opens the other screens, and it is
 * where the sound setting (sounds.txt) and the theme (background.txt, backgroundbar.txt,
 * backgroundbut.txt, backgroundcongr.txt, backgroundtext.txt) that every screen reads are set.
 */
public class Main extends AppCompatActivity {
    /**
     * Static so it outlives one instance; onCreate sets it before any key can reach onKeyDown,
     * which uses it.
     */
    private static AudioManager audio;
    /**
     * One click player shared by every visit to this screen; it starts as an empty player so the
     * first onCreate has something to release.
     */
    private static MediaPlayer buttonsound = new MediaPlayer();
    /** Themes run 1..THEMES and then back to 1; 4 is the dark one. */
    private static final int THEMES = 4;
    /**
     * OnTheme writes the same number into all five, so the bar, button, congratulation and text
     * styles follow the background.
     */
    private static final String[] THEME_FILES = {"background.txt", "backgroundbar.txt",
            "backgroundbut.txt", "backgroundcongr.txt", "backgroundtext.txt"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Set Full Screen//
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //Keep Screen On//
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        ShowMain();
        //sound triggers//
        // The player left from this screen's last visit is released before a new one takes its place.
        if (buttonsound != null) buttonsound.release();
        // SetSounds then sets this player's volume from sounds.txt, and creates a new one if
        // create gave null.
        buttonsound = MediaPlayer.create(this, R.raw.button);
        SetSounds();
    }

    /**
     * Lays the screen out again with the saved theme and language, so a theme change shows at
     * once. A background theme of 1 keeps the layout's own look.
     */
    private void ShowMain() {
        // Setting the layout again replaces every view, so the lookups below must come after it,
        // and earlier theme or text changes are dropped before they are applied again.
        setContentView(R.layout.main);
        TextView title = (TextView) findViewById(R.id.MainTitle);
        Button levels = (Button) findViewById(R.id.MainLevels);
        Button codes = (Button) findViewById(R.id.MainCodes);
        Button language = (Button) findViewById(R.id.MainLanguage);
        Button sounds = (Button) findViewById(R.id.MainSounds);
        Button theme = (Button) findViewById(R.id.MainTheme);
        Button[] buttons = {levels, codes, language, sounds, theme};
        // A missing background.txt reads as 1, so a fresh install keeps the layout's own
        // drawables.
        int Def = LoadBackground(1);
        if (Def != 1) {
            ConstraintLayout form = (ConstraintLayout) findViewById(R.id.MainFormCon);
            ConstraintLayout bar = (ConstraintLayout) findViewById(R.id.MainBarCon);
            // Drawable names are built from the numbers: background 3 gives "theme3big", bar 3
            // gives "theme3bar1" and button 3 gives "theme3buttonbig".
            form.setBackgroundResource(getResources().getIdentifier("theme" + Def + "big", "drawable", getPackageName()));
            // Each part reads its own file, so the bar can differ from the background if the files
            // hold different numbers.
            bar.setBackgroundResource(getResources().getIdentifier("theme" + LoadBackgroundBar(1) + "bar1", "drawable", getPackageName()));
            int Butid = getResources().getIdentifier("theme" + LoadBackgroundBut(1) + "buttonbig", "drawable", getPackageName());
            for (Button button : buttons) {
                button.setBackgroundResource(Butid);
            }
            // Only text theme 4 recolours the title, and only when the background is not 1, since
            // otherwise this whole block is skipped.
            if (LoadBackgroundText(1) == 4) {
                title.setTextColor(Color.parseColor("#DCDCDC"));
            }
        }
        // Language 1 is English; any other value is Greek.
        boolean english = LoadLanguage(0) == 1;
        // A missing sounds.txt reads as "true", so sounds start on.
        boolean on = LoadSounds("").equals("true");
        title.setText(english ? R.string.appname_eng : R.string.appname_gre);
        levels.setText(english ? R.string.button2_eng : R.string.button2_gre);
        codes.setText(english ? R.string.button5_eng : R.string.button5_gre);
        language.setText(english ? R.string.language_eng : R.string.language_gre);
        // Picks the "on" string while sounds.txt reads true and the "off" string otherwise.
        sounds.setText(on ? (english ? R.string.soundson_eng : R.string.soundson_gre)
                : (english ? R.string.soundsoff_eng : R.string.soundsoff_gre));
        theme.setText(english ? R.string.theme_eng : R.string.theme_gre);
    }

    /**
     * The click plays at 0.3 when sounds.txt holds exactly "true" (or is missing) and is muted
     * otherwise, as on every other screen.
     */
    private void SetSounds() {
        try {
            // Null after an earlier failure was caught below, or when create returned null.
            if (buttonsound == null) {
                buttonsound = MediaPlayer.create(this, R.raw.button);
            }
            // Any other content, such as "false" or "True", mutes the click instead of failing.
            float volume = LoadSounds("").equals("true") ? 0.3f : 0f;
            buttonsound.setVolume(volume, volume);
        } catch (Exception e) {
            // The player is dropped on failure, so the next SetSounds tries to create a fresh one.
            buttonsound = null;
        }
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // Both volume keys move the music stream one step and show the system volume bar;
        // returning true keeps the key from the default handling.
        switch (key) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                return true;
        }
        // Back is left to the system, which leaves the app.
        return super.onKeyDown(key, event);
    }

    public void OnLevels(View v) {
        Open(LevelsMenu.class);
    }

    public void OnCodes(View v) {
        Open(Codes.class);
    }

    public void OnLanguage(View v) {
        Open(Language.class);
    }

    public void OnSounds(View v) {
        buttonsound.start();
        // Flips the saved value: "true" or a missing file becomes "false", anything else becomes
        // "true". The click above plays at the old volume, so switching sounds on is silent and
        // switching them off is heard.
        Save("sounds.txt", LoadSounds("").equals("true") ? "false" : "true");
        // SetSounds and ShowMain must run after the save, because both read sounds.txt again.
        SetSounds();
        ShowMain();
    }

    /** The next theme, 1→2→3→4→1, written to all five theme files. */
    public void OnTheme(View v) {
        buttonsound.start();
        // Wraps after the last theme: 4 % 4 + 1 gives 1 and 2 % 4 + 1 gives 3; a missing file
        // counts as 1 and so moves to 2.
        String next = String.valueOf(LoadBackground(1) % THEMES + 1);
        for (String file : THEME_FILES) {
            Save(file, next);
        }
        ShowMain();
    }

    /**
     * Finishing here keeps only one screen open; the other screens come back by starting Main
     * again, which makes a new instance and runs onCreate again.
     */
    private void Open(Class<?> screen) {
        buttonsound.start();
        startActivity(new Intent(this, screen));
        finish();
    }

    public String LoadSounds(String x) {
        String s = Load("sounds.txt");
        // A missing or unreadable file reads as "" and so means sounds on.
        return s.equals("") ? "true" : s;
    }

    public int LoadLanguage(int x) {
        // A missing file gives 0, which ShowMain treats as Greek.
        return LoadInt("language.txt", 0);
    }

    public int LoadBackground(int x) {
        return LoadInt("background.txt", 1);
    }

    public int LoadBackgroundBar(int x) {
        return LoadInt("backgroundbar.txt", 1);
    }

    public int LoadBackgroundBut(int x) {
        return LoadInt("backgroundbut.txt", 1);
    }

    public int LoadBackgroundText(int x) {
        return LoadInt("backgroundtext.txt", 1);
    }

    private int LoadInt(String file, int missing) {
        String s = Load(file);
        // The content must be a bare integer, as Save writes it; anything else, for example "4\n",
        // makes parseInt throw NumberFormatException, which nothing here catches.
        return s.equals("") ? missing : Integer.parseInt(s);
    }

    /**
     * Size of each read; a longer file is read in 100-character chunks that are joined.
     */
    private static final int READ_BLOCK_SIZE = 100;
    /** The whole text of a private file, or "" when it is missing or unreadable. */
    private String Load(String file) {
        String s = "";
        try {
            // A missing file throws FileNotFoundException, which is an IOException, so the catch
            // below returns "" for it.
            FileInputStream in = openFileInput(file);
            InputStreamReader reader = new InputStreamReader(in);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            int charRead;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((charRead = reader.read(inputBuffer)) > 0) {
                s += String.copyValueOf(inputBuffer, 0, charRead);
            }
            reader.close();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s;
    }

    /** Replaces a private file's contents with the value, bare, as the other screens read it. */
    private void Save(String file, String value) {
        try {
            // MODE_PRIVATE replaces any earlier content instead of appending, so each file holds
            // only the last value.
            OutputStreamWriter out = new OutputStreamWriter(openFileOutput(file, Context.MODE_PRIVATE));
            out.write(value);
            out.close();
        } catch (IOException e) {
            // A failed write is only logged, so the old value stays in force without notice.
            e.printStackTrace();
        }
    }
}
