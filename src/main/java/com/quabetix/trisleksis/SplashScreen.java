/*
 * Shows a full-screen splash layout, reads three saved integers from app-private files, and after
 * 1.5 seconds opens either the language chooser or the main screen. The choice rests on the three
 * values read in onCreate. When a file is missing, empty or unreadable, its loader returns the
 * same value that sends the user to the language screen. While the splash is shown, the volume
 * keys are handled here so they change music volume.
 */
package com.quabetix.trisleksis;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class SplashScreen extends AppCompatActivity {
    /**
     * Static and set in onCreate; onKeyDown depends on it being assigned before any key arrives.
     */
    private static AudioManager audio;
    private static int SPLASH_TIME_OUT = 1500;
    static final int READ_BLOCK_SIZE = 100;



    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        setContentView(R.layout.splash_screen);


        // The arguments passed here are overwritten or ignored; the fallbacks are the literals
        // returned inside each loader.
        final int LoadLang = LoadLanguageCheck(0);
        final int level = LoadLevel(1);
        final int leveleng = LoadLevelEng(1);

        // The Runnable runs on the main thread after SPLASH_TIME_OUT ms; finish() drops the splash
        // so Back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: a fresh install has no files, so the loaders give 0, 1 and 1 and the
                // user goes to Language; a saved language value of 1 sends them to Main.
                if( LoadLang==0 &&level==1 && leveleng==1 ) {
                    Intent mainIntent = new Intent(SplashScreen.this, Language.class);
                    SplashScreen.this.startActivity(mainIntent);
                    SplashScreen.this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    SplashScreen.this.finish();
                }
                else{
                    Intent mainIntent = new Intent(SplashScreen.this, Main.class);
                    SplashScreen.this.startActivity(mainIntent);
                    SplashScreen.this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    SplashScreen.this.finish();
                }

            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        switch (keyCode) {
            // Returning true consumes the key, and FLAG_SHOW_UI shows the system volume slider;
            // other keys return false and are not handled here.
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return false;
        }
    }

    public int LoadLanguageCheck(int LoadLang) {
        try{
            FileInputStream fileIS = openFileInput("languagecheck.txt");
            InputStreamReader isr = new InputStreamReader(fileIS);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s="";
            int charRead=0;
            // read returns -1 at end of stream, so the loop appends chunks of up to
            // READ_BLOCK_SIZE chars until the file is exhausted.
            while((charRead=isr.read(inputBuffer))>0){
                String readstring = String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();

            if (s.equals("")){
                return 0;
            }
            else{
                // Only IOException is caught, so content that is not a bare integer (for example,
                // a trailing newline) throws NumberFormatException out of onCreate.
                LoadLang = Integer.parseInt(s);
                return LoadLang;
            }
        }catch(IOException ioe){
            ioe.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads level.txt the same way as LoadLanguageCheck, but an empty or missing file yields 1.
     */
    public int LoadLevel(int level){
        try{

            FileInputStream fileIS = openFileInput("level.txt");
            InputStreamReader isr = new InputStreamReader(fileIS);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s="";
            int charRead=0;
            while((charRead=isr.read(inputBuffer))>0){
                String readstring = String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();

            if (s.equals("")){
                return 1;
            }
            else{
                level = Integer.parseInt(s);
                return level;
            }
        }catch(IOException ioe){
            ioe.printStackTrace();
        }
        return 1;
    }

    /**
     * Reads leveleng.txt the same way, with 1 as the value for an empty or missing file.
     */
    public int LoadLevelEng(int leveleng){
        try{
            FileInputStream fileIS = openFileInput("leveleng.txt");
            InputStreamReader isr = new InputStreamReader(fileIS);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s="";
            int charRead=0;
            while((charRead=isr.read(inputBuffer))>0){
                String readstring = String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();

            if (s.equals("")){
                return 1;
            }
            else{
                leveleng = Integer.parseInt(s);
                return leveleng;
            }
        }catch(IOException ioe){
            ioe.printStackTrace();
        }
        return 1;
    }
}
