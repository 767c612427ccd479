/*
 * Shows one block of 40 level buttons, picked by the "keylvlsz" intent extra, and sends a tapped
 * level either to the live game or to a replay screen. onCreate reads small text files from
 * app-private storage through the Load* helpers: theme ids, language, reached level and sound
 * setting. It then themes the screen, numbers each button, gives it a picture and locks the ones
 * past the reached level. OnLvl, OnBack and the back key each start another activity and finish
 * this one. The static loadlvl and buttonsound keep their values between instances; onCreate
 * refreshes both before any tap can read them.
 */
package com.quabetix.trisleksis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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

/**
 * Activity for the level-selection grid; its layout must hold the containers Level1to40FormCon and
 * Level1to40BarCon, the text view LevelShow and buttons lvl_1 to lvl_40.
 */
public class Levels extends AppCompatActivity {
    /**
     * Offset added to a button's index (1 to 40) to get its level number, set by the block chooser
     * in onCreate; for "41to80" it is 40, so button lvl_3 is level 43.
     */
    private int countz = 0;
    /**
     * Header view that shows the range of the current block, such as "81 - 120".
     */
    TextView LevelShow;
    /**
     * Fetched in onCreate and used by onKeyDown to move the music stream volume; it is static, so
     * it holds the service from the most recent onCreate.
     */
    private static AudioManager audio;
    /**
     * Click sound played before each screen change; static, so it outlives one activity instance,
     * which is why onCreate releases the old player before creating a new one.
     */
    private static MediaPlayer buttonsound = new MediaPlayer();
    /**
     * Highest level the player has reached, read in onCreate from the progress file of the chosen
     * language (1 when nothing is saved). Buttons numbered above it are disabled, and OnLvl
     * compares a tapped number against it to choose between the live game and a replay.
     */
    private static int loadlvl = 1;
    /**
     * Scratch holder for drawable ids looked up in the button loops; Resources.getIdentifier gives
     * 0 when no drawable has the name, and the loops test for that 0.
     */
    private int resID100 = 0;
    /**
     * Builds the screen in a fixed order: window flags, layout, theme, progress, sound, block
     * choice, then three passes over the 40 buttons. The last pass reads each button's text as its
     * level number, so the numbering pass must run before it. The layout must be set before any
     * findViewById call or the lookups return null.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen and keep-screen-on flags are set on the window before setContentView, so the
        // content is laid out without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The AudioManager is stored in the static field so onKeyDown can change the music volume
        // while this screen has focus.
        audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        setContentView(R.layout.level1to40);
        // Each Load call returns 1 when its file is missing or empty, so a fresh install uses
        // theme 1 for the main background, the bar and the button placeholder.
        int backid = LoadBackground(1);
        int backidbar = LoadBackgroundBar(1);
        int backidbut = LoadBackgroundBut(1);
        // Theme 1 uses the layout's own backgrounds, so only another main theme id swaps them. The
        // bar image is then taken from its own setting: backid 3 with backidbar 2 gives
        // "theme3big" and "theme2bar1".
        if (backid != 1){
            ConstraintLayout conlayout = ( ConstraintLayout )findViewById(R.id.Level1to40FormCon);
            ConstraintLayout conlayoutbar = ( ConstraintLayout )findViewById(R.id.Level1to40BarCon);
            // Drawable ids are found by building a name at run time; a name with no drawable gives
            // 0, and setBackgroundResource(0) clears the background.
            int back2 = getResources().getIdentifier("theme"+backid+"big", "drawable", getPackageName());
            int back2bar = getResources().getIdentifier("theme"+backidbar+"bar1", "drawable", getPackageName());
            conlayout.setBackgroundResource(back2);
            conlayoutbar.setBackgroundResource(back2bar);
        }
        // Language 1 reads progress from leveleng.txt and any other value, including the default
        // 0, reads level.txt; OnLvl makes the same test, so both agree on which game and replay
        // screens belong to which progress.
        int LoadLang10 = LoadLanguage(0);
        if (LoadLang10 == 1){
            loadlvl = LoadLevelEng(1);
        }else{
            loadlvl = LoadLevel(1);
        }

        // MediaPlayer.create returns null when the player cannot be prepared. The null checks
        // below retry creation once before setVolume is called.
        // The player left from this screen's last visit is released before a new one takes its place.
        if (buttonsound != null) buttonsound.release();
        buttonsound = MediaPlayer.create(this, R.raw.button);
        // LoadSounds returns the raw file text, or "true" when the file is missing or empty; only
        // the exact text "true" gives volume 0.3. Any other text, such as "false", keeps the
        // player but sets its volume to 0, so later start() calls still run but make no sound.
        String LoadingSound1 = LoadSounds("");
        if(LoadingSound1.equals("true")){
            try {
                if(buttonsound==null){buttonsound = MediaPlayer.create(this, R.raw.button);}
                buttonsound.setVolume((float) 0.3, (float) 0.3);
            } catch (Exception ex) { buttonsound = null; }
        }else{
            try {
                if(buttonsound==null){buttonsound = MediaPlayer.create(this, R.raw.button);}
                buttonsound.setVolume(0, 0);
            } catch (Exception ex) { buttonsound = null; }
        }
        // Reads the block key put in the intent by the screen that started this one; onCreate
        // expects the extras bundle and the "keylvlsz" string to be present.
        Bundle lvlsis = getIntent().getExtras();
        String lvlsz = lvlsis.getString("keylvlsz");
        LevelShow = ( TextView) findViewById(R.id.LevelShow);
        // Maps each block key to its header text and offset: for a key "AtoB" the header becomes
        // "A - B" and countz becomes A - 1. The 56 branches run from "1to40" to "2201to2240", one
        // every 40 levels, so "121to160" gives "121 - 160" and countz 120.
        if(lvlsz.equals("1to40") ){
            LevelShow.setText("1 - 40");
            countz = 0;
        }else{
            if(lvlsz.equals("41to80") ){
                LevelShow.setText("41 - 80");
                countz = 40;
            }else {
                if(lvlsz.equals("81to120") ) {
                    LevelShow.setText("81 - 120");
                    countz = 80;
                }else {
                    if(lvlsz.equals("121to160") ) {
                        LevelShow.setText("121 - 160");
                        countz = 120;
                    }else {
                        if(lvlsz.equals("161to200") ) {
                            LevelShow.setText("161 - 200");
                            countz = 160;
                        }else {
                            if(lvlsz.equals("201to240") ){
                                LevelShow.setText("201 - 240");
                                countz = 200;
                            }else{
                                if(lvlsz.equals("241to280") ){
                                    LevelShow.setText("241 - 280");
                                    countz = 240;
                                }else {
                                    if(lvlsz.equals("281to320") ) {
                                        LevelShow.setText("281 - 320");
                                        countz = 280;
                                    }else {
                                        if(lvlsz.equals("321to360") ) {
                                            LevelShow.setText("321 - 360");
                                            countz = 320;
                                        }else {
                                            if(lvlsz.equals("361to400") ){
                                                LevelShow.setText("361 - 400");
                                                countz = 360;
                                            }else{
                                                if(lvlsz.equals("401to440") ){
                                                    LevelShow.setText("401 - 440");
                                                    countz = 400;
                                                }else {
                                                    if(lvlsz.equals("441to480") ) {
                                                        LevelShow.setText("441 - 480");
                                                        countz = 440;
                                                    }else {
                                                        if(lvlsz.equals("481to520") ) {
                                                            LevelShow.setText("481 - 520");
                                                            countz = 480;
                                                        }else {
                                                            if(lvlsz.equals("521to560") ){
                                                                LevelShow.setText("521 - 560");
                                                                countz = 520;
                                                            }else{
                                                                if(lvlsz.equals("561to600") ){
                                                                    LevelShow.setText("561 - 600");
                                                                    countz = 560;
                                                                }else {
                                                                    if(lvlsz.equals("601to640") ) {
                                                                        LevelShow.setText("601 - 640");
                                                                        countz = 600;
                                                                    }else {
                                                                        if(lvlsz.equals("641to680") ) {
                                                                            LevelShow.setText("641 - 680");
                                                                            countz = 640;
                                                                        }else {
                                                                            if(lvlsz.equals("681to720") ){
                                                                                LevelShow.setText("681 - 720");
                                                                                countz = 680;
                                                                            }else{
                                                                                if(lvlsz.equals("721to760") ){
                                                                                    LevelShow.setText("721 - 760");
                                                                                    countz = 720;
                                                                                }else {
                                                                                    if(lvlsz.equals("761to800") ) {
                                                                                        LevelShow.setText("761 - 800");
                                                                                        countz = 760;
                                                                                    }else {
                                                                                        if(lvlsz.equals("801to840") ) {
                                                                                            LevelShow.setText("801 - 840");
                                                                                            countz = 800;
                                                                                        }else {
                                                                                            if(lvlsz.equals("841to880") ){
                                                                                                LevelShow.setText("841 - 880");
                                                                                                countz = 840;
                                                                                            }else{
                                                                                                if(lvlsz.equals("881to920") ){
                                                                                                    LevelShow.setText("881 - 920");
                                                                                                    countz = 880;
                                                                                                }else {
                                                                                                    if(lvlsz.equals("921to960") ) {
                                                                                                        LevelShow.setText("921 - 960");
                                                                                                        countz = 920;
                                                                                                    }else {
                                                                                                        if(lvlsz.equals("961to1000") ) {
                                                                                                            LevelShow.setText("961 - 1000");
                                                                                                            countz = 960;
                                                                                                        }else {
                                                                                                            if(lvlsz.equals("1001to1040") ){
                                                                                                                LevelShow.setText("1001 - 1040");
                                                                                                                countz = 1000;
                                                                                                            }else{
                                                                                                                if(lvlsz.equals("1041to1080") ){
                                                                                                                    LevelShow.setText("1041 - 1080");
                                                                                                                    countz = 1040;
                                                                                                                }else {
                                                                                                                    if(lvlsz.equals("1081to1120") ) {
                                                                                                                        LevelShow.setText("1081 - 1120");
                                                                                                                        countz = 1080;
                                                                                                                    }else {
                                                                                                                        if(lvlsz.equals("1121to1160") ) {
                                                                                                                            LevelShow.setText("1121 - 1160");
                                                                                                                            countz = 1120;
                                                                                                                        }else {
                                                                                                                            if(lvlsz.equals("1161to1200") ){
                                                                                                                                LevelShow.setText("1161 - 1200");
                                                                                                                                countz = 1160;
                                                                                                                            }else{
                                                                                                                                if(lvlsz.equals("1201to1240") ){
                                                                                                                                    LevelShow.setText("1201 - 1240");
                                                                                                                                    countz = 1200;
                                                                                                                                }else {
                                                                                                                                    if(lvlsz.equals("1241to1280") ) {
                                                                                                                                        LevelShow.setText("1241 - 1280");
                                                                                                                                        countz = 1240;
                                                                                                                                    }else {
                                                                                                                                        if(lvlsz.equals("1281to1320") ) {
                                                                                                                                            LevelShow.setText("1281 - 1320");
                                                                                                                                            countz = 1280;
                                                                                                                                        }else {
                                                                                                                                            if(lvlsz.equals("1321to1360") ){
                                                                                                                                                LevelShow.setText("1321 - 1360");
                                                                                                                                                countz = 1320;
                                                                                                                                            }else{
                                                                                                                                                if(lvlsz.equals("1361to1400") ){
                                                                                                                                                    LevelShow.setText("1361 - 1400");
                                                                                                                                                    countz = 1360;
                                                                                                                                                }else {
                                                                                                                                                    if(lvlsz.equals("1401to1440") ) {
                                                                                                                                                        LevelShow.setText("1401 - 1440");
                                                                                                                                                        countz = 1400;
                                                                                                                                                    }else {
                                                                                                                                                        if(lvlsz.equals("1441to1480") ) {
                                                                                                                                                            LevelShow.setText("1441 - 1480");
                                                                                                                                                            countz = 1440;
                                                                                                                                                        }else {
                                                                                                                                                            if(lvlsz.equals("1481to1520") ){
                                                                                                                                                                LevelShow.setText("1481 - 1520");
                                                                                                                                                                countz = 1480;
                                                                                                                                                            }else{
                                                                                                                                                                if(lvlsz.equals("1521to1560") ){
                                                                                                                                                                    LevelShow.setText("1521 - 1560");
                                                                                                                                                                    countz = 1520;
                                                                                                                                                                }else {
                                                                                                                                                                    if(lvlsz.equals("1561to1600") ) {
                                                                                                                                                                        LevelShow.setText("1561 - 1600");
                                                                                                                                                                        countz = 1560;
                                                                                                                                                                    }else {
                                                                                                                                                                        if(lvlsz.equals("1601to1640") ) {
                                                                                                                                                                            LevelShow.setText("1601 - 1640");
                                                                                                                                                                            countz = 1600;
                                                                                                                                                                        }else {
                                                                                                                                                                            if(lvlsz.equals("1641to1680") ){
                                                                                                                                                                                LevelShow.setText("1641 - 1680");
                                                                                                                                                                                countz = 1640;
                                                                                                                                                                            }else{
                                                                                                                                                                                if(lvlsz.equals("1681to1720") ){
                                                                                                                                                                                    LevelShow.setText("1681 - 1720");
                                                                                                                                                                                    countz = 1680;
                                                                                                                                                                                }else {
                                                                                                                                                                                    if(lvlsz.equals("1721to1760") ) {
                                                                                                                                                                                        LevelShow.setText("1721 - 1760");
                                                                                                                                                                                        countz = 1720;
                                                                                                                                                                                    }else {
                                                                                                                                                                                        if(lvlsz.equals("1761to1800") ) {
                                                                                                                                                                                            LevelShow.setText("1761 - 1800");
                                                                                                                                                                                            countz = 1760;
                                                                                                                                                                                        }else {
                                                                                                                                                                                            if(lvlsz.equals("1801to1840") ){
                                                                                                                                                                                                LevelShow.setText("1801 - 1840");
                                                                                                                                                                                                countz = 1800;
                                                                                                                                                                                            }else{
                                                                                                                                                                                                if(lvlsz.equals("1841to1880") ){
                                                                                                                                                                                                    LevelShow.setText("1841 - 1880");
                                                                                                                                                                                                    countz = 1840;
                                                                                                                                                                                                }else {
                                                                                                                                                                                                    if(lvlsz.equals("1881to1920") ) {
                                                                                                                                                                                                        LevelShow.setText("1881 - 1920");
                                                                                                                                                                                                        countz = 1880;
                                                                                                                                                                                                    }else {
                                                                                                                                                                                                        if(lvlsz.equals("1921to1960") ) {
                                                                                                                                                                                                            LevelShow.setText("1921 - 1960");
                                                                                                                                                                                                            countz = 1920;
                                                                                                                                                                                                        }else {
                                                                                                                                                                                                            if(lvlsz.equals("1961to2000") ){
                                                                                                                                                                                                                LevelShow.setText("1961 - 2000");
                                                                                                                                                                                                                countz = 1960;
                                                                                                                                                                                                            }else{
                                                                                                                                                                                                                if(lvlsz.equals("2001to2040") ){
                                                                                                                                                                                                                    LevelShow.setText("2001 - 2040");
                                                                                                                                                                                                                    countz = 2000;
                                                                                                                                                                                                                }else {
                                                                                                                                                                                                                    if(lvlsz.equals("2041to2080") ) {
                                                                                                                                                                                                                        LevelShow.setText("2041 - 2080");
                                                                                                                                                                                                                        countz = 2040;
                                                                                                                                                                                                                    }else {
                                                                                                                                                                                                                        if(lvlsz.equals("2081to2120") ) {
                                                                                                                                                                                                                            LevelShow.setText("2081 - 2120");
                                                                                                                                                                                                                            countz = 2080;
                                                                                                                                                                                                                        }else {
                                                                                                                                                                                                                            if(lvlsz.equals("2121to2160") ){
                                                                                                                                                                                                                                LevelShow.setText("2121 - 2160");
                                                                                                                                                                                                                                countz = 2120;
                                                                                                                                                                                                                            }else{
                                                                                                                                                                                                                                if(lvlsz.equals("2161to2200") ){
                                                                                                                                                                                                                                    LevelShow.setText("2161 - 2200");
                                                                                                                                                                                                                                    countz = 2160;
                                                                                                                                                                                                                                }else {
                                                                                                                                                                                                                                    if(lvlsz.equals("2201to2240") ) {
                                                                                                                                                                                                                                        LevelShow.setText("2201 - 2240");
                                                                                                                                                                                                                                        countz = 2200;
                                                                                                                                                                                                                                    }else {
                                                                                                                                                                                                                                        // Any key not matched above falls back to the first
                                                                                                                                                                                                                                        // block, header "1 - 40" and offset 0.
                                                                                                                                                                                                                                        LevelShow.setText("1 - 40");
                                                                                                                                                                                                                                        countz = 0;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Size 41 leaves index 0 unused, so index j matches the view id lvl_j for j from 1 to 40.
        Button[] newbutt10 = new Button[41];
        for (int j = 1; j < newbutt10.length; j++) {
            String newid = "lvl_" + j;
            // Button ids are found by name under the fixed package name; the label written here is
            // the level number that the lock pass and OnLvl later parse back, so with countz 40
            // button lvl_1 reads "41".
            newbutt10[j] = ((Button)findViewById(getResources().getIdentifier(newid, "id", "com.quabetix.trisleksis")));
            newbutt10[j].setText(String.valueOf(countz+j));
        }
        // Second pass gives each button a picture: the drawable "zlevel" plus its level number if
        // one exists, such as "zlevel85" for countz 80 and j 5, or else the question image of the
        // chosen button theme.
        for (int j = 1; j < newbutt10.length; j++) {
            String zid = "zlevel"+(countz+j);
            resID100 = getResources().getIdentifier(zid, "drawable", getPackageName());
            // No picture exists for this level, so the button theme's placeholder is used:
            // "theme1question" for the default theme 1, or "theme<id>question" for another id, for
            // example "theme4question".
            if (resID100 == 0){
                if (backidbut == 1) {
                    String zid2 = "theme1question";
                    resID100 = getResources().getIdentifier(zid2, "drawable", getPackageName());
                }else{
                    String zid2 = "theme"+backidbut+"question";
                    resID100 = getResources().getIdentifier(zid2, "drawable", getPackageName());
                }
            }else{
                zid = "zlevel"+(countz+j);
                resID100 = getResources().getIdentifier(zid, "drawable", getPackageName());
            }
            // The button is found again by its lvl_j id before the chosen drawable is set as its
            // background.
            String newid = "lvl_" + j;
            newbutt10[j] = ((Button)findViewById(getResources().getIdentifier(newid, "id", "com.quabetix.trisleksis")));
            newbutt10[j].setBackgroundResource(resID100);
        }
        // Third pass sets which buttons can be pressed and how they look, using the backgrounds
        // set in the pass before.
        Button[] newbutt = new Button[41];
        for (int j = 1; j < newbutt.length; j++) {
            String newid = "lvl_" + j;
            newbutt[j] = ((Button)findViewById(getResources().getIdentifier(newid, "id", "com.quabetix.trisleksis")));
            // The label set in the first pass is parsed back here, so it holds countz + j for
            // every button.
            String thisstr = newbutt[j].getText().toString();
            int thisnum = (Integer.parseInt(thisstr));
            // Buttons numbered above the reached level are disabled and dimmed: background alpha
            // 80 of 255 and text colour 0x78 alpha over white. mutate() gives the button its own
            // drawable state, so the alpha change does not spread to other views that share the
            // same drawable. With loadlvl 43 in block 41 to 80, button 43 stays active and button
            // 44 is locked.
            if(loadlvl<thisnum){
                newbutt[j].setEnabled(false);
                newbutt[j].getBackground().mutate().setAlpha(80);
                newbutt[j].setTextColor(Color.parseColor("#78FFFFFF"));
            }
            // Levels without their own picture get background alpha 160 and fully transparent
            // text, so only the placeholder shows and the number is hidden. This runs after the
            // lock step, so a locked level with no picture ends at alpha 160, not 80.
            String zid = "zlevel"+(countz+j);
            resID100 = getResources().getIdentifier(zid, "drawable", getPackageName());
            if(resID100 == 0){
                newbutt[j].getBackground().mutate().setAlpha(160);
                newbutt[j].setTextColor(Color.parseColor("#00FFFFFF"));
            }
        }
    }

    /**
     * Handles hardware keys while this screen is in front; a handled key returns true, which stops
     * further handling of that event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {

            // Volume up and down act on the music stream and show the system volume bar, whichever
            // stream the device would pick by default.
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;

            // The back key does what OnBack does: it plays the click, opens LevelsMenu and
            // finishes this activity, so back never returns to the screen before it.
            case KeyEvent.KEYCODE_BACK:
                buttonsound.start();
                Intent intent = new Intent(this, LevelsMenu.class);
                startActivity(intent);
                finish();
                return true;
        }
        // Keys other than volume and back return false without further handling.
        return false;
    }

    /**
     * Click handler with the View parameter that layout onClick handlers need; it plays the click
     * sound, then returns to LevelsMenu and finishes this activity.
     */
    public void OnBack(View view) {

        buttonsound.start();
        Intent LevelsMenu = new Intent(this, LevelsMenu.class);
        startActivity(LevelsMenu);
        finish();
    }

    /**
     * Click handler for the level buttons: it reads the level number from the tapped button's
     * label and chooses a screen by language and by whether the level has already been passed. All
     * four branches play the click, start one activity and finish this one.
     */
    public void OnLvl(View view2) {
        Button btn = (Button)view2;
        // The label is the level number written in onCreate (countz + index), so button lvl_5 in
        // block 81 to 120 gives 85.
        String intlvlz = btn.getText().toString();
        int intlvlx = Integer.parseInt(intlvlz);
        int Lvl_ID = btn.getId();
        String Lvl_name = getResources().getResourceEntryName(Lvl_ID);
        Button LevelButton = (Button) findViewById(getResources().getIdentifier(Lvl_name, "id", "com.quabetix.trisleksis"));
        // The language is read again at tap time with the same rule as in onCreate: 1 picks the
        // English screens, any other value the default ones.
        int LoadLang = LoadLanguage(0);
        if (LoadLang == 1){
            // A level at or above the reached level opens the live game with no extra, so the game
            // screen takes its level from its own stored progress. Levels below it open the replay
            // screen with the level number in "key". With loadlvl 43, tapping 43 opens the game
            // and tapping 12 opens a replay of level 12.
            if (intlvlx >= loadlvl){
                buttonsound.start();
                Intent GameActivity = new Intent(this, GameEnglish.class);
                startActivity(GameActivity);
                finish();
            }else{
                buttonsound.start();
                // Replay screen for English play; the "key" extra carries the tapped level number.
                Intent OldLevelsEnglish = new Intent(this, OldLevelsEnglish.class);
                OldLevelsEnglish.putExtra("key",intlvlx);
                startActivity(OldLevelsEnglish);
                finish();
            }
        }else {
            if (intlvlx >= loadlvl){
                buttonsound.start();
                // Live game screen for languages other than 1.
                Intent GameActivity = new Intent(this, Game.class);
                startActivity(GameActivity);
                finish();
            }else{
                buttonsound.start();
                // Replay screen for languages other than 1, given the tapped level under the same
                // "key" extra the English replay uses.
                Intent OldLevels = new Intent(this, OldLevels.class);
                OldLevels.putExtra("key",intlvlx);
                startActivity(OldLevels);
                finish();
            }
        }
    }

    /**
     * Returns the reached level from level.txt in app-private storage, or 1 when the file is
     * missing or empty. All the Load helpers share this pattern: read the whole file as text in
     * READ_BLOCK_SIZE chunks, then turn an empty result into the default.
     */
    public int LoadLevel(int level){
        int levelz = 1;
        try {
            // openFileInput throws FileNotFoundException, an IOException, when the file has never
            // been written; the catch below then leaves levelz at 1.
            FileInputStream fileInputStream = openFileInput("level.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charread;
            // read() returns how many chars it filled, and -1 at end of file; only those chars are
            // copied, so a short last chunk adds no leftover buffer content. A 250-char file is
            // read as 100 + 100 + 50.
            while ((charread = inputStreamReader.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charread);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            // An existing but empty file counts as no progress; any other text must be a plain
            // integer for parseInt to accept it.
            if (s.equals("")){
                levelz = 1;
            }else {
                levelz = Integer.parseInt(s);
            }
        } catch (IOException e) {
            // Only I/O failures are caught here; they are printed and the default value is
            // returned.
            e.printStackTrace();
        }
        return levelz;
    }


    /**
     * Chunk size, in chars, that every Load helper in this class uses when reading its file.
     */
    static final int READ_BLOCK_SIZE = 100;
    /**
     * Returns the text of sounds.txt unchanged, or "true" when the file is missing or empty;
     * onCreate turns the sound on only for the exact text "true".
     */
    public String LoadSounds(String sounds){
        String soundsz = "true";
        try {
            FileInputStream fileInputStream = openFileInput("sounds.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charread;
            while ((charread = inputStreamReader.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charread);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")){
                soundsz = "true";
            }else {
                soundsz = s;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return soundsz;
    }

    /**
     * Returns the language setting from language.txt, or 0 when the file is missing or empty;
     * callers treat 1 as English.
     */
    public int LoadLanguage(int language){
        int langz = 0;
        try {
            FileInputStream fileInputStream = openFileInput("language.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charread;
            while ((charread = inputStreamReader.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charread);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")){
                langz = 0;
            }else {
                langz = Integer.parseInt(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return langz;
    }

    /**
     * Same as LoadLevel but reads leveleng.txt, the reached level kept for English play; it also
     * defaults to 1.
     */
    public int LoadLevelEng(int level){
        int levelz = 1;
        try {
            FileInputStream fileInputStream = openFileInput("leveleng.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charread;
            while ((charread = inputStreamReader.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charread);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")){
                levelz = 1;
            }else {
                levelz = Integer.parseInt(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return levelz;
    }

    /**
     * Returns the main background theme id from background.txt, or 1, the layout's own background,
     * when the file is missing or empty.
     */
    public int LoadBackground (int bground){
        int bgroundz = 1;
        try {
            FileInputStream fileInputStream = openFileInput("background.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charread;
            while ((charread = inputStreamReader.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charread);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")){
                bgroundz = 1;
            }else {
                bgroundz = Integer.parseInt(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bgroundz;
    }

    /**
     * Returns the bar theme id from backgroundbar.txt, or 1 when nothing is saved; onCreate builds
     * "theme<id>bar1" from it.
     */
    public int LoadBackgroundBar (int bbar){
        int bbarz = 1;
        try {
            FileInputStream fileInputStream = openFileInput("backgroundbar.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charread;
            while ((charread = inputStreamReader.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charread);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")){
                bbarz = 1;
            }else {
                bbarz = Integer.parseInt(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bbarz;
    }

    /**
     * Returns the button theme id from backgroundbut.txt, or 1 when nothing is saved; onCreate
     * uses it to pick the question-mark placeholder for levels that have no picture of their own.
     */
    public int LoadBackgroundBut (int bbut){
        int bbutz = 1;
        try {
            FileInputStream fileInputStream = openFileInput("backgroundbut.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charread;
            while ((charread = inputStreamReader.read(inputBuffer)) > 0) {
                String readstring = String.copyValueOf(inputBuffer, 0, charread);
                s += readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")){
                bbutz = 1;
            }else {
                bbutz = Integer.parseInt(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bbutz;
    }
}
