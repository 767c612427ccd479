/*
 * Shows the level-range menu: fifty-six buttons, each opening a block of forty levels, plus a back
 * action that returns to Main. onCreate reads small settings files from app-private storage
 * through the Load methods (theme, language, progress, sound) and uses them to restyle the screen,
 * pick the title text, disable ranges not yet reached and set the click-sound volume. Each Load
 * method falls back to a default when its file is missing or empty. A range button click goes to
 * OnLevel1to40, which turns the button id into a range string and hands it to Levels. The static
 * click-sound player and AudioManager are set in onCreate, and the key, back and range handlers
 * use them afterwards.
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

public class LevelsMenu extends AppCompatActivity{
    /**
     * Number of chars asked for on each read in the Load methods; a 250-character file comes in as
     * 100, 100 and 50 characters before read returns -1 and the loop stops.
     */
    private static final int READ_BLOCK_SIZE = 100;
    /**
     * Range string for the clicked button, set by OnLevel1to40 just before it is sent to Levels as
     * the keylvlsz extra.
     */
    private static String lvlsz;
    /**
     * Static, so one player is shared by every instance of this activity and lives between visits;
     * the back key, OnBack and every range click call start() on it.
     */
    private static MediaPlayer buttonsound=new MediaPlayer();
    /**
     * Set in onCreate and kept static so onKeyDown can move the music stream volume with it.
     */
    private static AudioManager audio;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar and keeps the display awake while this menu is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The layout must be inflated before the findViewById lookups below, which return null
        // until then.
        setContentView(R.layout.levels_menu);
        int background=LoadBackground(1);//1 it's default value
        int backgroundbar=LoadBackgroundBar(1);
        int backgroundbut=LoadBackgroundBut(1);
        // A stored background of 1 keeps the layout's own drawables; any other value swaps in
        // drawables named from the three theme numbers. With background 3, bar 2 and button 4 the
        // menu gets theme3big, the bar theme2bar1 and each range button theme4buttonsmall. The bar
        // and button values are applied only inside this branch.
        if(background!=1) {
            ConstraintLayout constraintLayoutmenu = (ConstraintLayout) findViewById(R.id.LevelsMenuFormCon);
            ConstraintLayout constraintLayoutbar = (ConstraintLayout) findViewById(R.id.LevelsMenuBarCon);
            // getIdentifier gives 0 when no drawable has the built name, and
            // setBackgroundResource(0) then clears that background.
            int imagemenu = getResources().getIdentifier("theme" + background + "big", "drawable", getPackageName());
            int imagebar = getResources().getIdentifier("theme" + backgroundbar + "bar1", "drawable", getPackageName());
            constraintLayoutmenu.setBackgroundResource(imagemenu);
            constraintLayoutbar.setBackgroundResource(imagebar);

            // five and five2 track the first and last level of each range, both stepping by 40, so
            // the loop builds the same ids as the buttons declared later: i=1 gives ep_1_40, i=2
            // gives ep_41_80, and i=56 gives ep_2201_2240 (1+55*40 to 40+55*40).
            int five = 1, five2 = 40;
            // Length 57 with the loop starting at 1 gives one slot per button, 1 to 56; slot 0
            // stays null.
            Button[] myButton = new Button[57];
            for (int i = 1; i < myButton.length; i++) {
                String s = "ep_" + five + "_" + five2;
                myButton[i] = (Button) findViewById(getResources().getIdentifier(s, "id", "com.quabetix.trisleksis"));
                String str = "theme" + backgroundbut + "buttonsmall";
                int image = getResources().getIdentifier(str, "drawable", getPackageName());
                myButton[i].setBackgroundResource(image);
                five += 40;
                five2 += 40;
            }
        }
        // A value of 1 selects the _eng title and the leveleng.txt progress; every other value,
        // including the default 0, selects the _gre title and level.txt, so each choice keeps its
        // own progress and unlocks ranges on its own.
        int language=LoadLanguage(0);//0 it's default value
        TextView title=(TextView) findViewById(R.id.textView3);
        // Progress number read from the chosen level file; it decides which range buttons stay
        // enabled further down.
        int levelp;
        if(language==1){
            title.setText(getResources().getString(R.string.button2_eng));
            levelp=LoadLevelEng(1);
        }
        else{
            title.setText(getResources().getString(R.string.button2_gre));
            levelp=LoadLevel(1);
        }
        // The player is always created first, so the null checks below only matter if create
        // returns null. If setup throws, buttonsound ends up null.
        // The player left from this screen's last visit is released before a new one takes its place.
        if (buttonsound != null) buttonsound.release();
        buttonsound =MediaPlayer.create(this, R.raw.button);
        // LoadSounds hands back the raw file text, so only an exact "true" keeps the click
        // audible; "true\n" or "false" both fall to the muted branch, and a missing or empty file
        // gives "true".
        String sounds=LoadSounds("");
        if(sounds.equals("true")) {
            try {
                if(buttonsound ==null){
                    buttonsound =MediaPlayer.create(this, R.raw.button);
                }
                // Sound-on setting: the click plays at 0.3 on both channels.
                buttonsound.setVolume(0.3f,0.3f);

            } catch (Exception e) {
                // Any exception during the retry or setVolume leaves the field null rather than a
                // half-set player.
                buttonsound=null;
            }
        }
        else{
            try {
                if(buttonsound ==null){
                    buttonsound =MediaPlayer.create(this, R.raw.button);
                }
                // With sounds off the player is still created and still started by the handlers;
                // only its volume is zero, so the same calls work in both settings.
                buttonsound.setVolume(0, 0);
            } catch (Exception e) {
                buttonsound=null;
            }
        }
        // Handles for all 56 range buttons, looked up by the same ids the theme loop builds; each
        // id carries the first and last level of its block of forty.
        Button ep1=(Button)findViewById(R.id.ep_1_40),ep2=(Button)findViewById(R.id.ep_41_80),ep3=(Button)findViewById(R.id.ep_81_120),
               ep4=(Button)findViewById(R.id.ep_121_160),ep5=(Button)findViewById(R.id.ep_161_200),ep6=(Button)findViewById(R.id.ep_201_240),
               ep7=(Button)findViewById(R.id.ep_241_280),ep8=(Button)findViewById(R.id.ep_281_320),ep9=(Button)findViewById(R.id.ep_321_360),
               ep10=(Button)findViewById(R.id.ep_361_400),ep11=(Button)findViewById(R.id.ep_401_440),ep12=(Button)findViewById(R.id.ep_441_480),
               ep13=(Button)findViewById(R.id.ep_481_520),ep14=(Button)findViewById(R.id.ep_521_560),ep15=(Button)findViewById(R.id.ep_561_600),
               ep16=(Button)findViewById(R.id.ep_601_640),ep17=(Button)findViewById(R.id.ep_641_680),ep18=(Button)findViewById(R.id.ep_681_720),
               ep19=(Button)findViewById(R.id.ep_721_760),ep20=(Button)findViewById(R.id.ep_761_800),ep21=(Button)findViewById(R.id.ep_801_840),
               ep22=(Button)findViewById(R.id.ep_841_880),ep23=(Button)findViewById(R.id.ep_881_920),ep24=(Button)findViewById(R.id.ep_921_960),
               ep25=(Button)findViewById(R.id.ep_961_1000),ep26=(Button)findViewById(R.id.ep_1001_1040),ep27=(Button)findViewById(R.id.ep_1041_1080),
               ep28=(Button)findViewById(R.id.ep_1081_1120),ep29=(Button)findViewById(R.id.ep_1121_1160),ep30=(Button)findViewById(R.id.ep_1161_1200),
               ep31=(Button)findViewById(R.id.ep_1201_1240),ep32=(Button)findViewById(R.id.ep_1241_1280),ep33=(Button)findViewById(R.id.ep_1281_1320),
               ep34=(Button)findViewById(R.id.ep_1321_1360),ep35=(Button)findViewById(R.id.ep_1361_1400),ep36=(Button)findViewById(R.id.ep_1401_1440),
               ep37=(Button)findViewById(R.id.ep_1441_1480),ep38=(Button)findViewById(R.id.ep_1481_1520),ep39=(Button)findViewById(R.id.ep_1521_1560),
               ep40=(Button)findViewById(R.id.ep_1561_1600),ep41=(Button)findViewById(R.id.ep_1601_1640),ep42=(Button)findViewById(R.id.ep_1641_1680),
               ep43=(Button)findViewById(R.id.ep_1681_1720),ep44=(Button)findViewById(R.id.ep_1721_1760),ep45=(Button)findViewById(R.id.ep_1761_1800),
               ep46=(Button)findViewById(R.id.ep_1801_1840),ep47=(Button)findViewById(R.id.ep_1841_1880),ep48=(Button)findViewById(R.id.ep_1881_1920),
               ep49=(Button)findViewById(R.id.ep_1921_1960),ep50=(Button)findViewById(R.id.ep_1961_2000),ep51=(Button)findViewById(R.id.ep_2001_2040),
               ep52=(Button)findViewById(R.id.ep_2041_2080),ep53=(Button)findViewById(R.id.ep_2081_2120),ep54=(Button)findViewById(R.id.ep_2121_2160);
               Button ep55=(Button)findViewById(R.id.ep_2161_2200);
               Button ep56=(Button)findViewById(R.id.ep_2201_2240);
        // Each check below locks one range: button k, for k from 2 to 56, stays enabled only when
        // levelp is greater than 40*(k-1), the last level of the range before it. With levelp 85,
        // ep2 (85>40) and ep3 (85>80) stay open and ep4 to ep56 are disabled, since 85<=120. ep1
        // has no check and is always enabled.
        if(levelp<=40){
            // Color.parseColor reads eight hex digits as #AARRGGBB, giving partly transparent
            // black text so locked ranges look dimmed; setEnabled(false) is what stops the click.
            ep2.setTextColor(Color.parseColor("#50000000"));
            ep2.setEnabled(false);
        }
        if(levelp<=80){
            ep3.setTextColor(Color.parseColor("#50000000"));
            ep3.setEnabled(false);
        }
        if(levelp<=120){
            ep4.setTextColor(Color.parseColor("#50000000"));
            ep4.setEnabled(false);
        }
        if(levelp<=160){
            ep5.setTextColor(Color.parseColor("#50000000"));
            ep5.setEnabled(false);
        }
        if(levelp<=200){
            ep6.setTextColor(Color.parseColor("#50000000"));
            ep6.setEnabled(false);
        }
        if(levelp<=240){
            ep7.setTextColor(Color.parseColor("#50000000"));
            ep7.setEnabled(false);
        }
        if(levelp<=280){
            ep8.setTextColor(Color.parseColor("#50000000"));
            ep8.setEnabled(false);
        }
        if(levelp<=320){
            ep9.setTextColor(Color.parseColor("#50000000"));
            ep9.setEnabled(false);
        }
        if(levelp<=360){
            ep10.setTextColor(Color.parseColor("#50000000"));
            ep10.setEnabled(false);
        }
        if(levelp<=400){
            ep11.setTextColor(Color.parseColor("#50000000"));
            ep11.setEnabled(false);
        }
        if(levelp<=440){
            ep12.setTextColor(Color.parseColor("#50000000"));
            ep12.setEnabled(false);
        }
        if(levelp<=480){
            ep13.setTextColor(Color.parseColor("#50000000"));
            ep13.setEnabled(false);
        }
        if(levelp<=520){
            ep14.setTextColor(Color.parseColor("#50000000"));
            ep14.setEnabled(false);
        }
        if(levelp<=560){
            ep15.setTextColor(Color.parseColor("#50000000"));
            ep15.setEnabled(false);
        }
        if(levelp<=600){
            ep16.setTextColor(Color.parseColor("#50000000"));
            ep16.setEnabled(false);
        }
        if(levelp<=640){
            ep17.setTextColor(Color.parseColor("#50000000"));
            ep17.setEnabled(false);
        }
        if(levelp<=680){
            ep18.setTextColor(Color.parseColor("#50000000"));
            ep18.setEnabled(false);
        }
        if(levelp<=720){
            ep19.setTextColor(Color.parseColor("#50000000"));
            ep19.setEnabled(false);
        }
        if(levelp<=760){
            ep20.setTextColor(Color.parseColor("#50000000"));
            ep20.setEnabled(false);
        }
        if(levelp<=800){
            ep21.setTextColor(Color.parseColor("#50000000"));
            ep21.setEnabled(false);
        }
        if(levelp<=840){
            ep22.setTextColor(Color.parseColor("#50000000"));
            ep22.setEnabled(false);
        }
        if(levelp<=880){
            ep23.setTextColor(Color.parseColor("#50000000"));
            ep23.setEnabled(false);
        }
        if(levelp<=920){
            ep24.setTextColor(Color.parseColor("#50000000"));
            ep24.setEnabled(false);
        }
        if(levelp<=960){
            ep25.setTextColor(Color.parseColor("#50000000"));
            ep25.setEnabled(false);
        }
        if(levelp<=1000){
            ep26.setTextColor(Color.parseColor("#50000000"));
            ep26.setEnabled(false);
        }
        if(levelp<=1040){
            ep27.setTextColor(Color.parseColor("#50000000"));
            ep27.setEnabled(false);
        }
        if(levelp<=1080){
            ep28.setTextColor(Color.parseColor("#50000000"));
            ep28.setEnabled(false);
        }
        if(levelp<=1120){
            ep29.setTextColor(Color.parseColor("#50000000"));
            ep29.setEnabled(false);
        }
        if(levelp<=1160){
            ep30.setTextColor(Color.parseColor("#50000000"));
            ep30.setEnabled(false);
        }
        if(levelp<=1200){
            ep31.setTextColor(Color.parseColor("#50000000"));
            ep31.setEnabled(false);
        }
        if(levelp<=1240){
            ep32.setTextColor(Color.parseColor("#50000000"));
            ep32.setEnabled(false);
        }
        if(levelp<=1280){
            ep33.setTextColor(Color.parseColor("#50000000"));
            ep33.setEnabled(false);
        }
        if(levelp<=1320){
            ep34.setTextColor(Color.parseColor("#50000000"));
            ep34.setEnabled(false);
        }
        if(levelp<=1360){
            ep35.setTextColor(Color.parseColor("#50000000"));
            ep35.setEnabled(false);
        }
        if(levelp<=1400){
            ep36.setTextColor(Color.parseColor("#50000000"));
            ep36.setEnabled(false);
        }
        if(levelp<=1440){
            ep37.setTextColor(Color.parseColor("#50000000"));
            ep37.setEnabled(false);
        }
        if(levelp<=1480){
            ep38.setTextColor(Color.parseColor("#50000000"));
            ep38.setEnabled(false);
        }
        if(levelp<=1520){
            ep39.setTextColor(Color.parseColor("#50000000"));
            ep39.setEnabled(false);
        }
        if(levelp<=1560){
            ep40.setTextColor(Color.parseColor("#50000000"));
            ep40.setEnabled(false);
        }
        if(levelp<=1600){
            ep41.setTextColor(Color.parseColor("#50000000"));
            ep41.setEnabled(false);
        }
        if(levelp<=1640){
            ep42.setTextColor(Color.parseColor("#50000000"));
            ep42.setEnabled(false);
        }
        if(levelp<=1680){
            ep43.setTextColor(Color.parseColor("#50000000"));
            ep43.setEnabled(false);
        }
        if(levelp<=1720){
            ep44.setTextColor(Color.parseColor("#50000000"));
            ep44.setEnabled(false);
        }
        if(levelp<=1760){
            ep45.setTextColor(Color.parseColor("#50000000"));
            ep45.setEnabled(false);
        }
        if(levelp<=1800){
            ep46.setTextColor(Color.parseColor("#50000000"));
            ep46.setEnabled(false);
        }
        if(levelp<=1840){
            ep47.setTextColor(Color.parseColor("#50000000"));
            ep47.setEnabled(false);
        }
        if(levelp<=1880){
            ep48.setTextColor(Color.parseColor("#50000000"));
            ep48.setEnabled(false);
        }
        if(levelp<=1920){
            ep49.setTextColor(Color.parseColor("#50000000"));
            ep49.setEnabled(false);
        }
        if(levelp<=1960){
            ep50.setTextColor(Color.parseColor("#50000000"));
            ep50.setEnabled(false);
        }
        if(levelp<=2000){
            ep51.setTextColor(Color.parseColor("#50000000"));
            ep51.setEnabled(false);
        }
        if(levelp<=2040){
            ep52.setTextColor(Color.parseColor("#50000000"));
            ep52.setEnabled(false);
        }
        if(levelp<=2080){
            ep53.setTextColor(Color.parseColor("#50000000"));
            ep53.setEnabled(false);
        }
        if(levelp<=2120){
            ep54.setTextColor(Color.parseColor("#50000000"));
            ep54.setEnabled(false);
        }
        if(levelp<=2160){
            ep55.setTextColor(Color.parseColor("#50000000"));
            ep55.setEnabled(false);
        }
        // The last range, ep56, opens only once levelp exceeds 2200.
        if(levelp<=2200){
            ep56.setTextColor(Color.parseColor("#50000000"));
            ep56.setEnabled(false);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys change the music stream with the system volume panel shown and return true,
        // so the default key handling is skipped. Back plays the click, opens Main and finishes
        // this activity. Any other key returns false without calling super, so the activity
        // reports it as unhandled.
        switch(keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            // Same steps as OnBack, so the hardware key and the click handler leave this screen
            // the same way.
            case KeyEvent.KEYCODE_BACK:
                buttonsound.start();
                Intent interup2 = new Intent(this, Main.class);
                startActivity(interup2);
                // finish() takes this menu off the back stack once Main has been started.
                finish();
                return true;
        }
        return false;
    }
    /**
     * Takes a View, the signature an XML onClick attribute calls; it plays the click, starts Main
     * and finishes this activity.
     */
    public void OnBack(View view) {
        buttonsound.start();
        Intent interup2 = new Intent(this, Main.class);
        startActivity(interup2);
        finish();
    }
    /**
     * Reads level.txt in READ_BLOCK_SIZE chunks into one string and parses it as an int. A missing
     * file throws FileNotFoundException, which is an IOException and is caught, so 1 comes back;
     * an empty file also gives 1.
     */
    public int LoadLevel(int plvl) {
        int level=1;
        try {
            FileInputStream fIn = openFileInput("level.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            // read returns -1 at the end of the stream, which ends the loop; each pass copies only
            // the charRead characters actually filled, so a short last read adds no stale
            // characters.
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            // Closing the reader also closes the FileInputStream under it.
            isr.close();
            if(!s.equals("")) {
                // The text must be a bare integer: "12" gives 12, but "12\n" or "abc" makes
                // parseInt throw NumberFormatException, which the IOException handler does not
                // catch, so it leaves this method and reaches onCreate.
                level = Integer.parseInt(s);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return level;
    }
    /**
     * Same chunked read, of sounds.txt, but the text is returned as it is, without parsing; a
     * missing or empty file gives "true".
     */
    public String LoadSounds(String psound) {
        String sounds="true";
        try {
            FileInputStream fIn = openFileInput("sounds.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if(!s.equals("")) {
                sounds=s;
            }
            else{
                sounds="true";
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return sounds;
    }
    /**
     * Shared click handler for all range buttons: it maps the clicked view's id to a "firstTOlast"
     * string, so ep_81_120 gives "81to120", and Levels receives it under the key keylvlsz.
     * Disabled buttons deliver no clicks, so the locks set in onCreate are the only gate; this
     * method does not check progress itself.
     */
    public void OnLevel1to40(View view) {
        buttonsound.start();
        if(view.getId()==R.id.ep_1_40){
            lvlsz="1to40";
        }
        else if(view.getId()==R.id.ep_41_80){
            lvlsz="41to80";
        }
        else if(view.getId()==R.id.ep_81_120){
            lvlsz="81to120";
        }
        else if(view.getId()==R.id.ep_121_160){
            lvlsz="121to160";
        }
        else if(view.getId()==R.id.ep_161_200){
            lvlsz="161to200";
        }
        else if(view.getId()==R.id.ep_201_240){
            lvlsz="201to240";
        }
        else if(view.getId()==R.id.ep_241_280){
            lvlsz="241to280";
        }
        else if(view.getId()==R.id.ep_281_320){
            lvlsz="281to320";
        }
        else if(view.getId()==R.id.ep_321_360){
            lvlsz="321to360";
        }
        else if(view.getId()==R.id.ep_361_400){
            lvlsz="361to400";
        }
        else if(view.getId()==R.id.ep_401_440){
            lvlsz="401to440";
        }
        else if(view.getId()==R.id.ep_441_480){
            lvlsz="441to480";
        }
        else if(view.getId()==R.id.ep_481_520){
            lvlsz="481to520";
        }
        else if(view.getId()==R.id.ep_521_560){
            lvlsz="521to560";
        }
        else if(view.getId()==R.id.ep_561_600){
            lvlsz="561to600";
        }
        else if(view.getId()==R.id.ep_601_640){
            lvlsz="601to640";
        }
        else if(view.getId()==R.id.ep_641_680){
            lvlsz="641to680";
        }
        else if(view.getId()==R.id.ep_681_720){
            lvlsz="681to720";
        }
        else if(view.getId()==R.id.ep_721_760){
            lvlsz="721to760";
        }
        else if(view.getId()==R.id.ep_761_800){
            lvlsz="761to800";
        }
        else if(view.getId()==R.id.ep_801_840){
            lvlsz="801to840";
        }
        else if(view.getId()==R.id.ep_841_880){
            lvlsz="841to880";
        }
        else if(view.getId()==R.id.ep_881_920){
            lvlsz="881to920";
        }
        else if(view.getId()==R.id.ep_921_960){
            lvlsz="921to960";
        }
        else if(view.getId()==R.id.ep_961_1000){
            lvlsz="961to1000";
        }
        else if(view.getId()==R.id.ep_1001_1040){
            lvlsz="1001to1040";
        }
        else if(view.getId()==R.id.ep_1041_1080){
            lvlsz="1041to1080";
        }
        else if(view.getId()==R.id.ep_1081_1120){
            lvlsz="1081to1120";
        }
        else if(view.getId()==R.id.ep_1121_1160){
            lvlsz="1121to1160";
        }
        else if(view.getId()==R.id.ep_1161_1200){
            lvlsz="1161to1200";
        }
        else if(view.getId()==R.id.ep_1201_1240){
            lvlsz="1201to1240";
        }
        else if(view.getId()==R.id.ep_1241_1280){
            lvlsz="1241to1280";
        }
        else if(view.getId()==R.id.ep_1281_1320){
            lvlsz="1281to1320";
        }
        else if(view.getId()==R.id.ep_1321_1360){
            lvlsz="1321to1360";
        }
        else if(view.getId()==R.id.ep_1361_1400){
            lvlsz="1361to1400";
        }
        else if(view.getId()==R.id.ep_1401_1440){
            lvlsz="1401to1440";
        }
        else if(view.getId()==R.id.ep_1441_1480){
            lvlsz="1441to1480";
        }
        else if(view.getId()==R.id.ep_1481_1520){
            lvlsz="1481to1520";
        }
        else if(view.getId()==R.id.ep_1521_1560){
            lvlsz="1521to1560";
        }
        else if(view.getId()==R.id.ep_1561_1600){
            lvlsz="1561to1600";
        }
        else if(view.getId()==R.id.ep_1601_1640){
            lvlsz="1601to1640";
        }
        else if(view.getId()==R.id.ep_1641_1680){
            lvlsz="1641to1680";
        }
        else if(view.getId()==R.id.ep_1681_1720){
            lvlsz="1681to1720";
        }
        else if(view.getId()==R.id.ep_1721_1760){
            lvlsz="1721to1760";
        }
        else if(view.getId()==R.id.ep_1761_1800){
            lvlsz="1761to1800";
        }
        else if(view.getId()==R.id.ep_1801_1840){
            lvlsz="1801to1840";
        }
        else if(view.getId()==R.id.ep_1841_1880){
            lvlsz="1841to1880";
        }
        else if(view.getId()==R.id.ep_1881_1920){
            lvlsz="1881to1920";
        }
        else if(view.getId()==R.id.ep_1921_1960){
            lvlsz="1921to1960";
        }
        else if(view.getId()==R.id.ep_1961_2000){
            lvlsz="1961to2000";
        }
        else if(view.getId()==R.id.ep_2001_2040){
            lvlsz="2001to2040";
        }
        else if(view.getId()==R.id.ep_2041_2080){
            lvlsz="2041to2080";
        }
        else if(view.getId()==R.id.ep_2081_2120){
            lvlsz="2081to2120";
        }
        else if(view.getId()==R.id.ep_2121_2160){
            lvlsz="2121to2160";
        }
        else if(view.getId()==R.id.ep_2161_2200){
            lvlsz="2161to2200";
        }
        else if(view.getId()==R.id.ep_2201_2240){
            lvlsz="2201to2240";
        }
        else{
            // Fallback for any other id, so lvlsz is always set before the Intent is built.
            lvlsz="1to40";
        }
        // Levels receives the range only through this extra; finish() then takes this menu off the
        // back stack.
        Intent interup = new Intent(this,Levels.class);
        interup.putExtra("keylvlsz",lvlsz);
        startActivity(interup);
        finish();
    }
    /**
     * Reads language.txt the same way; returns 0 when the file is missing or empty, and onCreate
     * treats only 1 differently.
     */
    public int LoadLanguage(int plang) {
        int lang=0;
        try {
            FileInputStream fIn = openFileInput("language.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if(!s.equals("")) {
                lang = Integer.parseInt(s);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return lang;
    }
    /**
     * Same read as LoadLevel but from leveleng.txt, the progress onCreate uses when language is 1.
     * Its default is also 1, so with no file only ep1 is enabled, since 1<=40 already locks ep2.
     */
    public int LoadLevelEng(int plvl) {
        int level=1;
        try {
            FileInputStream fIn = openFileInput("leveleng.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if(!s.equals("")) {
                level = Integer.parseInt(s);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return level;
    }
    /**
     * Reads background.txt; the default 1 is the value onCreate keeps the layout's own drawables
     * for, so a missing or empty file leaves the theme untouched.
     */
    public int LoadBackground(int pback){
        int back = 1;
        try {
            FileInputStream fIn = openFileInput("background.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if(!s.equals("")) {
               back = Integer.parseInt(s);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return back;
    }
    /**
     * Reads backgroundbar.txt for the bar drawable number, used in the name theme<N>bar1; onCreate
     * applies it only when the background value is not 1.
     */
    public int LoadBackgroundBar(int backbar){
        int backb = 1;
        try {
            FileInputStream fIn = openFileInput("backgroundbar.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if(!s.equals("")) {
                backb = Integer.parseInt(s);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return backb;
    }
    /**
     * Reads backgroundbut.txt for the range buttons' drawable number, used in the name
     * theme<N>buttonsmall; like the bar value, onCreate applies it only when the background value
     * is not 1.
     */
    public int LoadBackgroundBut(int backbut){
        int backbu = 1;
        try {
            FileInputStream fIn = openFileInput("backgroundbut.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if(!s.equals("")) {
                backbu = Integer.parseInt(s);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return backbu;
    }
}
