/*
 * Lets the player choose Greek or English, saves the choice in private app files and returns to
 * the Main screen. onCreate reads the saved theme numbers from background.txt and
 * backgroundtext.txt to pick themed drawables and the caption color. It then rebuilds the shared
 * click player, whose volume depends on sounds.txt. The flag handlers write languagecheck.txt and
 * then language.txt before starting Main and finishing, so Main starts after both files are
 * written. Each Load method reads a whole file as text and returns a default when the file is
 * empty or cannot be opened.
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Language extends AppCompatActivity {
    /**
     * Static so onKeyDown can reach it; onCreate assigns it from the system audio service before
     * any key can arrive.
     */
    private static AudioManager audio;
    /**
     * One player shared by all instances of this screen: onCreate releases the old one and builds
     * a new one, and the flag, back-button and back-key paths all play it.
     */
    private static MediaPlayer buttonsound = new MediaPlayer();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Set Full Screen//
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //Keep Screen On//
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //set sound buttons//
        audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        //EndSounds//
        setContentView(R.layout.language);

        // Both values are 1 when their file is empty or missing. Theme 1 keeps the drawables set
        // in the layout, so the themed lookups below run only for other theme numbers.
        int Def = LoadBackground(1); //load background constant
        int Deftext = LoadBackgroundText(1);
        if( Def  !=1) {
            ConstraintLayout Langg = (ConstraintLayout) findViewById(R.id.LanguageFormCon);
            TextView Txtgr = (TextView) findViewById(R.id.greektext);
            TextView Txten = (TextView) findViewById(R.id.englishtext);
            //set flag buttons
            Button buttongr = (Button) findViewById(R.id.Greek);
            Button buttonen = (Button) findViewById(R.id.English);
            //buttons resids
            int BackgrID = getResources().getIdentifier("theme"+Def+"big", "drawable", getPackageName());
            int Idgr = getResources().getIdentifier("theme"+Def+"greekflag", "drawable", getPackageName());
            int Iden = getResources().getIdentifier("theme"+Def+"englishflag", "drawable", getPackageName());
            //set backgrounds//
            Langg.setBackgroundResource(BackgrID);
            buttongr.setBackgroundResource(Idgr);
            buttonen.setBackgroundResource(Iden);
            // Only text theme 4 changes the two captions to the color below; every other value
            // keeps the layout's color.
            if( Deftext  ==4) {
                //changing language text color//
                Txtgr.setTextColor(Color.parseColor("#DCDCDC"));
                Txten.setTextColor(Color.parseColor("#DCDCDC"));
            }
        }
        //sound triggers//
        // The player left from this screen's last visit is released before a new one takes its place.
        if (buttonsound != null) buttonsound.release();
        // MediaPlayer.create returns null when the sound cannot be prepared, which is why each
        // branch below tries to create it again before setting the volume.
        buttonsound = MediaPlayer.create(this, R.raw.button);
        // Sound stays on unless sounds.txt holds something other than exactly "true". With sound
        // off the player is still built but muted at zero volume, so the handlers can call start
        // the same way in both cases.
        if (LoadSounds("").equals("true")){
            try {
                //set volume
                if (buttonsound == null) {
                    buttonsound = MediaPlayer.create(this, R.raw.button);
                }
                // 0.3 on both channels plays the click at 30 percent of the stream volume.
                buttonsound.setVolume(0.3f, 0.3f);
            } catch (Exception e) {
                buttonsound = null;
            }
        } else {
            try{
                if (buttonsound == null) {
                    buttonsound = MediaPlayer.create(this, R.raw.button);
                }
                //set volume
                buttonsound.setVolume(0f, 0f);
            } catch (Exception e){
                buttonsound = null;
            }
        }
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // The volume keys change the music stream, show the system volume panel and are consumed
        // by returning true.
        switch (key) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                return true;

            case KeyEvent.KEYCODE_BACK:
                //On back press exit app or go to main form and play sound
                int level = LoadLevel(1); //load level constant
                int leveleng = LoadLevelEng(1); //load level constant
                int languagecheck = LoadLanguageCheck(0); //load language constant
                //if we are in 1 level exit app else go to main form
                if(level ==1 && leveleng ==1 && languagecheck ==0) {
                    // The back key goes on to the system's default handling, which leaves the
                    // app. Any other saved state returns to Main with the click sound.
                    return super.onKeyDown(key, event); //exit
                } else {
                    buttonsound.start();
                    Intent intent = new Intent(this, Main.class);
                    startActivity(intent);
                    finish();
                    return true;
                }
        }
        // Any other key returns false, so it is reported as not handled.
        return false;
    }

    /**
     * Writes languagecheck 1 first, so the back-key test in onKeyDown no longer sees 0. It then
     * writes language 0, which LastLevel treats as Greek.
     */
    public void OnGreek( View v ){
        buttonsound.start();
        SaveLanguageCheck( 1 );
        SaveLanguage( 0 );
        Intent intent = new Intent(this, Main.class);
        startActivity(intent);
        finish();
    }

    /**
     * Same sequence as the Greek handler, but writes language 1, the only value LastLevel treats
     * as English.
     */
    public void OnEnglish( View v ){
        buttonsound.start();
        SaveLanguageCheck( 1 );
        SaveLanguage( 1 );
        Intent intent = new Intent(this, Main.class);
        startActivity(intent);
        finish();
    }

    /**
     * Returns to Main without writing any file, so the saved language stays as it was.
     */
    public void OnBack( View v ){
        buttonsound.start();
        Intent intent;
        intent = new Intent( this, Main.class );
        startActivity(intent);
        finish();
    }

    /**
     * Every Load method reads its file in chunks of this many chars. A 250-char file is read in
     * passes of 100, 100 and 50, which are joined in order.
     */
    private static final int READ_BLOCK_SIZE = 100;
    /**
     * Returns the full text of sounds.txt, or "true" when it is empty or cannot be opened. Callers
     * compare the result exactly with "true", so any other text, including a trailing newline,
     * mutes the click.
     */
    public String LoadSounds( String x ){
        try{
            FileInputStream in = openFileInput("sounds.txt");
            InputStreamReader ImportReader = new InputStreamReader(in);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = ImportReader.read(inputBuffer)) > 0) {
                //Concatenate the chars to a String
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            ImportReader.close();
            if(s.equals(""))
                s = "true";
            return s;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        String j="true";
        return j;
    }

    /**
     * MODE_PRIVATE replaces any earlier content, so language.txt ends up holding only the number
     * as text: 1 becomes "1".
     */
    public void SaveLanguage( int language  ){
        String languagestring = String.valueOf( language );

        try {
            //Creating our own language.txt file. MODE_PRIVATE parameter
            //is to say that the file could be access only by it's
            //own application and not someone else.

            FileOutputStream out = openFileOutput("language.txt",
                    Context.MODE_PRIVATE);

            OutputStreamWriter ourOutStreamWriter = new OutputStreamWriter(out);
            ourOutStreamWriter.write( languagestring); //we add the line to the file;
            //We need to flush the stream, so we
            //know for sure that the file was written.
            ourOutStreamWriter.flush();
            ourOutStreamWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads level.txt as a decimal int, so "12" gives 12. It returns 1 when the file is empty or
     * cannot be opened.
     */
    public int LoadLevel( int x ){
        try{
            FileInputStream in = openFileInput("level.txt");
            InputStreamReader levelread = new InputStreamReader(in);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = levelread.read(inputBuffer)) > 0) {
                //Concatenate the chars to a String
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            levelread.close();
            if(s.equals(""))
                return 1;
            int j = Integer.parseInt(s);
            return j;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return 1;
    }

    /**
     * Reads leveleng.txt the same way as level.txt, with the same default of 1.
     */
    public int LoadLevelEng( int x ){
        try{
            FileInputStream in = openFileInput("leveleng.txt");
            InputStreamReader levelread = new InputStreamReader(in);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = levelread.read(inputBuffer)) > 0) {
                //Concatenate the chars to a String
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            levelread.close();
            if(s.equals(""))
                return 1;
            int j = Integer.parseInt(s);
            return j;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return 1;
    }

        /**
         * Reads language.txt as an int and returns 0 when it is empty or cannot be opened. That
         * default matches the Greek choice written by OnGreek.
         */
        public int LoadLanguage( int x ){
        try{
            FileInputStream in = openFileInput("language.txt");
            InputStreamReader LanguageReader = new InputStreamReader(in);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = LanguageReader.read(inputBuffer)) > 0) {
                //Concatenate the chars to a String
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            LanguageReader.close();
            if(s.equals("")) {
                return 0;
            }
            int j = Integer.parseInt(s);
            return j;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Overwrites languagecheck.txt with the value as text; the flag handlers call it before
     * SaveLanguage.
     */
    public void SaveLanguageCheck( int languagecheck  ){
        String languagecheckstring = String.valueOf( languagecheck );

        try {
            //Creating our own languagecheck.txt file. MODE_PRIVATE parameter
            //is to say that the file could be access only by it's
            //own application and not someone else.

            FileOutputStream out = openFileOutput("languagecheck.txt",
                    Context.MODE_PRIVATE);

            OutputStreamWriter ourOutStreamWriter = new OutputStreamWriter(out);
            ourOutStreamWriter.write( languagecheckstring); //we add the line to the file;
            //We need to flush the stream, so we
            //know for sure that the file was written.
            ourOutStreamWriter.flush();
            ourOutStreamWriter.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when languagecheck.txt is empty or cannot be opened. onKeyDown needs 0, together
     * with both levels at 1, to take the exit path.
     */
    public int LoadLanguageCheck( int x ){
        try{
            FileInputStream in = openFileInput("languagecheck.txt");
            InputStreamReader languageread = new InputStreamReader(in);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = languageread.read(inputBuffer)) > 0) {
                //Concatenate the chars to a String
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            languageread.close();
            if(s.equals(""))
                return 0;
            int j = Integer.parseInt(s);
            return j;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return  0;
    }

    /**
     * Returns the background theme number from background.txt, or 1 when the file is empty or
     * unreadable. 1 means the layout's own drawables are kept.
     */
    public int LoadBackground( int x ){
        try{
            FileInputStream in = openFileInput("background.txt");
            InputStreamReader ImportReader = new InputStreamReader(in);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = ImportReader.read(inputBuffer)) > 0) {
                //Concatenate the chars to a String
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            ImportReader.close();
            if(s.equals(""))
                return 1;
            int j = Integer.parseInt(s);
            return j;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return 1;
    }

    /**
     * Returns the text theme number from backgroundtext.txt, or 1 when the file is empty or
     * unreadable. Only 4 changes colors here.
     */
    public int LoadBackgroundText( int x ){
        try{
            FileInputStream in = openFileInput("backgroundtext.txt");
            InputStreamReader ImportReader = new InputStreamReader(in);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = ImportReader.read(inputBuffer)) > 0) {
                //Concatenate the chars to a String
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            ImportReader.close();
            if(s.equals(""))
                return 1;
            int j = Integer.parseInt(s);
            return j;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return 1;
    }
}
