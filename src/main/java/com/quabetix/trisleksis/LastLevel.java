/*
 * Shows the end-of-game screen, themed and translated from saved settings, and returns to Main
 * from its button or the back key. onCreate reads background.txt, backgroundbut.txt and
 * backgroundtext.txt to choose drawables and the text color. It reads language.txt to pick English
 * or Greek strings and sounds.txt to set the click volume. When the language is not English, it
 * also opens a dialog offering to open a store page; accepting launches the store and, two seconds
 * later, shows a thank-you dialog. The Load methods read a whole private file as text and return a
 * default when it is empty or cannot be opened.
 */
package com.quabetix.trisleksis;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class LastLevel extends AppCompatActivity {
    /**
     * Static so onKeyDown can adjust the music stream; it is assigned in onCreate.
     */
    private static AudioManager audio;
    /**
     * A static player shared across visits to this screen: onCreate releases the previous player
     * before making a new one, and the dialog buttons, Back button and back key all play it.
     */
    private static MediaPlayer buttonsound = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Set Full Screen//
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //Keep Screen On//
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //set sound buttons//
        audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        setContentView(R.layout.lastlevel);

        // Each value is 1 when its file is empty or missing. The background and button themes are
        // stored separately, so Def 2 with Defbut 3 gives theme2big behind a theme3buttonsmall
        // button. Neither is applied while the background theme is 1.
        int Def = LoadBackground(1); //load background constant
        int Defbut = LoadBackgroundBut(1);
        int Deftext = LoadBackgroundText(1);
        if( Def  !=1) {
            ConstraintLayout Exittxtcon = (ConstraintLayout) findViewById(R.id.LastLevelCon);
            //set back button res
            Button exitbut = (Button) findViewById(R.id.Back);
            TextView exittext = (TextView) findViewById(R.id.textView);
            //buttons resids
            int BackgrID = getResources().getIdentifier("theme"+Def+"big", "drawable", getPackageName());
            // getIdentifier returns 0 when no drawable has the built name.
            int Butid = getResources().getIdentifier("theme"+Defbut+"buttonsmall", "drawable", getPackageName());
            //set backgrounds//
            Exittxtcon.setBackgroundResource(BackgrID);
            exitbut.setBackgroundResource(Butid);
            // Only text theme 4 recolors the message.
            if( Deftext  ==4) {
                //changing exit text color//
                exittext.setTextColor(Color.parseColor("#DCDCDC"));
            }
        }

        //set language
        int x = LoadLanguage(0);
        // The same two views are looked up again here because the earlier locals exist only inside
        // the theme block.
        TextView ExitText = (TextView) findViewById(R.id.textView);
        Button Ok = (Button) findViewById(R.id.Back);
        //checking what language is set
        if( x ==1 ){
            ExitText.setText(getResources().getString(R.string.endgame_eng));
            Ok.setText(getResources().getString(R.string.endgame1_eng));
        } else {
            ExitText.setText(getResources().getString(R.string.endgame_gre));
            Ok.setText(getResources().getString(R.string.endgame1_gre));
        }

        //sound triggers//
        // The player left from this screen's last visit is released before a new one takes its place.
        if (buttonsound != null) buttonsound.release();
        // MediaPlayer.create returns null when the sound cannot be prepared, so each branch below
        // tries once more before setting the volume. With sound off, the player is kept at zero
        // volume so the later start calls work the same way.
        buttonsound = MediaPlayer.create(this, R.raw.button);
        if (LoadSounds("").equals("true")){
            try {
                //set volume
                if (buttonsound == null) {
                    buttonsound = MediaPlayer.create(this, R.raw.button);
                }
                // Plays the click at 30 percent of the stream volume on both channels.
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

        //ask whether to open google play
        if( x !=1 ){
            final AlertDialog.Builder builds = new AlertDialog.Builder(this, R.style.JohnDialog);
            builds.setTitle("3 Λέξεις ΙΙ");
            builds.setMessage("Η βελτιωμένη συνέχεια του παιχνιδιού με καινούργιες δυνατότητες σε περιμένουν!\n\nΜετάβαση στο Google Play για λήψη?");

            // Not cancelable, so back or a tap outside cannot dismiss it; only the two buttons
            // close it.
            builds.setCancelable(false);

            // The neutral button only plays the click and closes the dialog; the screen stays
            // open.
            builds.setNeutralButton("ΟΧΙ :(", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    buttonsound.start();
                    dialogInterface.cancel();
                }
            });

            builds.setPositiveButton("ΝΑΙ :)", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    buttonsound.start();
                    //move to google play
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.quabetix.trisleksis2")));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.quabetix.trisleksis2")));
                    }

                    //after 2 second send bubble
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final AlertDialog.Builder buil = new AlertDialog.Builder(LastLevel.this, R.style.JohnDialog);

                            //set positive message in bubble
                            buil.setMessage("Ευχαριστούμε για τη λήψη σου! :)");
                            // Also not cancelable; only its single button closes it.
                            buil.setCancelable(false);

                            //set neutral button
                            buil.setNeutralButton("ΕΝΤΑΞΕΙ", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    buttonsound.start();
                                    //cancel bubble
                                    dialog.cancel();
                                }
                            });

                            //create bubble
                            buil.create().show();
                        }
                    }, 2000);
                    //end after 2 second send bubble
                }
            });
            //create bubble
            builds.create().show();
        }
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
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
                // Unlike the language screen, the back key here plays the click and goes to Main
                // in every case, consuming the key.
                buttonsound.start();
                //start back activity
                Intent intent;
                intent = new Intent(this, Main.class);
                startActivity(intent);
                //end back activity
                finish();
                return true;
        }
        // Keys other than volume and back return false, so they are reported as not handled.
        return false;
    }

    /**
     * Same result as the back key: click, start Main, then finish so this screen leaves the back
     * stack.
     */
    public void OnBack( View v ){
        buttonsound.start();
        //Button Back handlers//
        Intent intent;
        intent = new Intent( this, Main.class );
        startActivity(intent);
        //end back intent
        finish();
    }

    /**
     * Each Load method reads in chunks of this many chars and joins them, so files longer than 100
     * chars are read in several passes.
     */
    private static final int READ_BLOCK_SIZE = 100;
    /**
     * Returns the whole of sounds.txt, or "true" when it is empty or cannot be opened. onCreate
     * compares the result exactly with "true" to decide between 0.3 and zero volume.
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

        String j = "true";
        return j;
    }

    /**
     * Returns language.txt as an int, or 0 when it is empty or cannot be opened. The language
     * screen writes 0 for Greek and 1 for English.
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
            } else {
                int j = Integer.parseInt(s);
                return j;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Background theme from background.txt, with 1 as the default; any other value switches on the
     * themed drawables.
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
     * Button theme from backgroundbut.txt, 1 by default. onCreate turns it into a drawable name,
     * so 2 becomes theme2buttonsmall.
     */
    public int LoadBackgroundBut( int x ){
        try{
            FileInputStream in = openFileInput("backgroundbut.txt");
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
     * Text theme from backgroundtext.txt, 1 by default; only 4 changes the message color.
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
