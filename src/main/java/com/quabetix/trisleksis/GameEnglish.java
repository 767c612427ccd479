/*
 * Runs one level of a three-word guessing game: a level picture is shown, the player picks one of
 * three answer fields and spells it by tapping up to twelve letter buttons, and OnCheck compares
 * the text with the level's answer. Progress, coins, theme choices and ad settings live in small
 * private text files, each read and written whole by a matching Load/Save pair, and most handlers
 * reload them instead of trusting fields. The field wordselect names the active word and steers
 * OnLetter, OnDelete, OnCheck and the help purchases, while OnWordN, OnReUse and OnReUseLetter
 * rebuild the fields and letter buttons in that order. Finishing all three words saves the next
 * level and restarts this activity; coin packs arrive through the billing library and rewarded or
 * interstitial ads through the Google Mobile Ads SDK.
 */
package com.quabetix.trisleksis;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.quabetix.trisleksis.epipeda_english.Lekseis2_Eng;
import com.quabetix.trisleksis.epipeda_english.Lekseis_Eng;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * The activity is itself the listener for rewarded video events and for billing events; the coin
 * dialog registers it with both, so onRewarded and onProductPurchased are where coins from ads and
 * purchases are credited, each to money.txt and to the visible counter.
 */
public class GameEnglish extends AppCompatActivity implements RewardedVideoAdListener, BillingProcessor.IBillingHandler {

    /**
     * Diagonal of the display in inches, truncated to two decimals in onCreate; OnZoom reads it
     * later to pick the small or regular zoom layout, so it has a value only after onCreate has
     * run.
     */
    private static double screenInches = 0.0;
    /**
     * A new processor is created each time the coin dialog opens; onActivityResult and onDestroy
     * act on whichever instance was created last.
     */
    BillingProcessor bp;
    /**
     * Looked up from the coin dialog's view every time it opens; the delayed re-enable runnables
     * read these fields, so they act on the latest dialog's buttons.
     */
    Button Buy0, Buy1, Buy2, Buy3, Buy4, Buy5, Buy6, AdVideoReward;
    int coincounter = 0;
    /**
     * Rewarded video instance fetched in OnAddCoins; loadAd, the AdVideoReward click and the
     * listener callbacks all go through it.
     */
    private RewardedVideoAd mAd;
    /**
     * Created when the screen is built and loaded only when the ad counter reads 1; the ad shown
     * at level end is the one this screen loaded when it opened.
     */
    private InterstitialAd mInterstitialAd2;
    /**
     * wordNletters are disabled once word N is solved; arrow1 to arrow3 mark the selected word,
     * and the handlers keep exactly one of them visible.
     */
    Button word1letters, word2letters, word3letters, arrow1, arrow2, arrow3;
    Button letter1, letter2, letter3, letter4, letter5, letter6, letter7, letter8, letter9, letter10, letter11, letter12;
    EditText word1, word2, word3;
    TextView level, money;
    ImageView photo;
    /**
     * Answer tables for the three words, chosen in onCreate from one of two word sets by level and
     * indexed by levelmionena.
     */
    String[] words1;
    String[] words2;
    String[] words3;
    /**
     * correct1 to correct3 are this level's answers; guess and correct hold the pair OnCheck last
     * compared, and correct is reused for the word named after a bought whole word ends the level.
     */
    String correct1, correct2, correct3, guess, correct;
    /**
     * Rows of twelve letter strings per level, one for each letter button in order; an empty
     * string makes OnReUseLetter hide that button.
     */
    String[][] buttonsword1;
    String[][] buttonsword2;
    String[][] buttonsword3;
    /**
     * The sound players are static, so they outlive one screen; onCreate releases and recreates
     * all six each time, and the handlers call start on them directly.
     */
    private static MediaPlayer buttonsound = new MediaPlayer();
    private static MediaPlayer buttondelete = new MediaPlayer();
    private static MediaPlayer lvlup = new MediaPlayer();
    private static MediaPlayer oneword = new MediaPlayer();
    private static MediaPlayer delz = new MediaPlayer();
    private static MediaPlayer letter = new MediaPlayer();
    /**
     * Static, so the selected word survives the activity being rebuilt, as on rotation:
     * onSaveInstanceState writes 1 to 3, onCreate reselects that word, and leaving for the menu or
     * finishing a level resets it to 0 so the first unsolved word is chosen next time.
     */
    public static String WordText;
    public static int WordSelect;
    /**
     * wordselect is this instance's active word, 1 to 3; buttonIndex1 to buttonIndex3 are each
     * word's next free slot in buttons, running 1 to 12 and wrapping from 13 back to 1 in
     * OnLetter; levelmionena is the level's row in the word tables.
     */
    int levelmionena, wordselect = 1, checkword = 0, buttonIndex1 = 1, buttonIndex2 = 1, buttonIndex3 = 1;
    /**
     * Letter buttons in the order they were tapped, in slots 1 to 12, so OnDelete can show the
     * most recently used one again; slot 0 is never filled.
     */
    Button[] buttons = new Button[13];
    /**
     * butid to butid3 hold the id of the last tapped letter button per word; resID1 is the
     * drawable of the level picture, reused by OnZoom.
     */
    int butid, butid2, butid3, resID1;
    /**
     * Kept from onCreate so onKeyDown can raise or lower the music stream volume.
     */
    private static AudioManager audio;

    /**
     * Builds the level screen: picks a layout by screen size and orientation, applies the theme,
     * prepares the sounds, loads the level's words, and then either hands over to LastLevel or
     * fills the views and selects a word.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen has no status bar and stays on while this activity is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        // Width and height in inches come from pixels divided by the physical dots per inch on
        // each axis, and the diagonal follows from Pythagoras.
        double x = (double) widthPixels / (double) dm.xdpi;
        double y = (double) heightPixels / (double) dm.ydpi;
        screenInches = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
        // Multiplying by 100, cutting to int and dividing by 100 truncates to two decimals: 4.6789
        // becomes 467.89, then 467, then 4.67, which is above 4.6 and picks the regular layout.
        screenInches = screenInches * 100;
        double inches1 = (int) screenInches;
        screenInches = inches1;
        screenInches = screenInches / 100;

        int orientation = this.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Diagonals from 1 to 4.6 inches get the compact layouts; anything else, including a
            // reading under 1, gets the game layout, which serves both orientations.
            if ((screenInches >= 1) && (screenInches <= 4.6)) {
                setContentView(R.layout.game_small_land);
            } else setContentView(R.layout.game);
        } else {
            if ((screenInches >= 1) && (screenInches <= 4.6)) {
                setContentView(R.layout.game_small);
            } else setContentView(R.layout.game);
        }
        // Theme numbers come from files written elsewhere; 1 means the default look kept by the
        // layout, so only other values replace backgrounds here.
        int thememoney = LoadBackground(1);
        int thememoneyBar = LoadBackgroundBar(1);
        if (thememoney != 1)
        {
            // Landscape layouts have their own container ids, so this branch looks up different
            // views and uses the bar3 and small2 drawables, while portrait uses bar1.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                LinearLayout game = (LinearLayout) findViewById(R.id.GameLin);
                ConstraintLayout objBar2Con = (ConstraintLayout) findViewById(R.id.GameBar2Con);
                ConstraintLayout objFormCon = (ConstraintLayout) findViewById(R.id.GameFormCon    );
                EditText objEdit0 = (EditText) findViewById(R.id.word1);
                EditText objEdit1 = (EditText) findViewById(R.id.word2);
                EditText objEdit2 = (EditText) findViewById(R.id.word3);
                // Drawable names are built from the theme numbers, for example theme3big for
                // background 3 or theme2text for bar theme 2; getIdentifier returns 0 when no
                // drawable has that name.
                int resourceIdBackground = getResources().getIdentifier(
                        "theme" + thememoney + "big", "drawable", getPackageName());
                int resourceIdBackground2 = getResources().getIdentifier(
                        "theme" + thememoney + "small2", "drawable", getPackageName());
                int resourceIdBackgroundBar2 = getResources().getIdentifier(
                        "theme" + thememoneyBar + "bar3", "drawable", getPackageName());
                int resourceIdBackgroundEdit = getResources().getIdentifier(
                        "theme" + thememoneyBar + "text", "drawable", getPackageName());
                game.setBackgroundResource(resourceIdBackground);
                objFormCon.setBackgroundResource(resourceIdBackground2);
                objBar2Con.setBackgroundResource(resourceIdBackgroundBar2);
                objEdit0.setBackgroundResource(resourceIdBackgroundEdit);
                objEdit1.setBackgroundResource(resourceIdBackgroundEdit);
                objEdit2.setBackgroundResource(resourceIdBackgroundEdit);
            }
            else
            {
                ConstraintLayout objFormCon = (ConstraintLayout) findViewById(R.id.GameFormCon);
                ConstraintLayout objMenuCon = (ConstraintLayout) findViewById(R.id.GameBarCon);
                EditText objEdit0 = (EditText) findViewById(R.id.word1);
                EditText objEdit1 = (EditText) findViewById(R.id.word2);
                EditText objEdit2 = (EditText) findViewById(R.id.word3);
                int resourceIdBackground = getResources().getIdentifier(
                        "theme" + thememoney + "big", "drawable", getPackageName());
                int resourceIdBackgroundMenu = getResources().getIdentifier(
                        "theme" + thememoneyBar + "bar1", "drawable", getPackageName());
                int resourceIdBackgroundEdit = getResources().getIdentifier(
                        "theme" + thememoneyBar + "text", "drawable", getPackageName());
                objFormCon.setBackgroundResource(resourceIdBackground);
                objMenuCon.setBackgroundResource(resourceIdBackgroundMenu);
                objEdit0.setBackgroundResource(resourceIdBackgroundEdit);
                objEdit1.setBackgroundResource(resourceIdBackgroundEdit);
                objEdit2.setBackgroundResource(resourceIdBackgroundEdit);
            }
        }

        // The players left from this screen's last visit are released before new ones take their place.
        if (buttonsound != null) buttonsound.release();
        // Each player is recreated from its raw sound here, before the sound setting decides its
        // volume below.
        buttonsound = MediaPlayer.create(this,R.raw.button);
        if (buttondelete != null) buttondelete.release();
        buttondelete = MediaPlayer.create(this,R.raw.del);
        if (lvlup != null) lvlup.release();
        lvlup = MediaPlayer.create(this,R.raw.tada);
        if (oneword != null) oneword.release();
        oneword = MediaPlayer.create(this,R.raw.oneword);
        if (delz != null) delz.release();
        delz = MediaPlayer.create(this,R.raw.delz);
        if (letter != null) letter.release();
        letter = MediaPlayer.create(this,R.raw.letter);

        // LoadSounds yields "true" when the setting file is missing or empty, so sound is on for a
        // new install.
        String Check = LoadSounds("");
        // With sound on each player gets its own volume; with sound off the players are still
        // created but set to zero, so later start calls need no separate check.
        if (Check.equals("true"))
        {
            try {
                // MediaPlayer.create returns null when it cannot prepare the resource, hence one
                // more attempt here; if setVolume then throws, the player is set to null.
                if(buttonsound== null)
                    buttonsound = MediaPlayer.create(this,R.raw.button);
                buttonsound.setVolume((float) 0.3, (float) 0.3);
            } catch (Exception e) {
                buttonsound = null;
            }
            try {
                if(buttondelete== null)
                    buttondelete = MediaPlayer.create(this,R.raw.del);
                buttondelete.setVolume((float) 0.9, (float) 0.9);
            } catch (Exception e) {
                buttondelete = null;
            }
            try {
                if(lvlup== null)
                    lvlup = MediaPlayer.create(this,R.raw.tada);
                lvlup.setVolume((float) 0.2, (float) 0.2);
            } catch (Exception e) {
                lvlup = null;
            }
            try {
                if(oneword== null)
                    oneword = MediaPlayer.create(this,R.raw.oneword);
                oneword.setVolume((float) 0.5, (float) 0.5);
            } catch (Exception e) {
                oneword = null;
            }
            try {
                if(delz== null)
                    delz = MediaPlayer.create(this,R.raw.delz);
                delz.setVolume((float) 0.4, (float) 0.4);
            } catch (Exception e) {
                delz = null;
            }
            try {
                if(letter== null)
                    letter = MediaPlayer.create(this,R.raw.letter);
                letter.setVolume((float) 0.5, (float) 0.5);
            } catch (Exception e) {
                letter = null;
            }
        }
        else
        {
            try {
                if(buttonsound== null) buttonsound = MediaPlayer.create(this,R.raw.button);
                buttonsound.setVolume((float) 0.0, (float) 0.0);
            } catch (Exception e) {
                buttonsound = null;
            }
            try {
                if(buttondelete== null) buttondelete = MediaPlayer.create(this,R.raw.del);
                buttondelete.setVolume((float) 0.0, (float) 0.0);
            } catch (Exception e) {
                buttondelete = null;
            }
            try {
                if(lvlup== null) lvlup = MediaPlayer.create(this,R.raw.tada);
                lvlup.setVolume((float) 0.0, (float) 0.0);
            } catch (Exception e) {
                lvlup = null;
            }
            try {
                if(oneword== null) oneword = MediaPlayer.create(this,R.raw.oneword);
                oneword.setVolume((float) 0.0, (float) 0.0);
            } catch (Exception e) {
                oneword = null;
            }
            try {
                if(delz== null) delz = MediaPlayer.create(this,R.raw.delz);
                delz.setVolume((float) 0.0, (float) 0.0);
            } catch (Exception e) {
                delz = null;
            }
            try {
                if(letter== null) letter = MediaPlayer.create(this,R.raw.letter);
                letter.setVolume((float) 0.0, (float) 0.0);
            } catch (Exception e) {
                letter = null;
            }
        }
        // The level is 1 when no level file exists yet and the balance 0 when no money file
        // exists.
        int Check_Level = LoadLevel(1);
        int int_mlast = getResources().getInteger(R.integer.last_level_eng);
        int Check_Money = LoadMoney(0);
        // Levels up to 230 index the first word set from 0 and later levels index the second set
        // from 0 again: level 1 reads row 0, level 230 row 229, level 231 row 0 of the second set.
        if (Check_Level <= 230) {
            levelmionena = Check_Level - 1;
            words1 = Lekseis_Eng.words1;
            words2 = Lekseis_Eng.words2;
            words3 = Lekseis_Eng.words3;
            buttonsword1 = Lekseis_Eng.buttonsword1;
            buttonsword2 = Lekseis_Eng.buttonsword2;
            buttonsword3 = Lekseis_Eng.buttonsword3;
        } else {
            levelmionena = Check_Level - 231;
            words1 = Lekseis2_Eng.words1;
            words2 = Lekseis2_Eng.words2;
            words3 = Lekseis2_Eng.words3;
            buttonsword1 = Lekseis2_Eng.buttonsword1;
            buttonsword2 = Lekseis2_Eng.buttonsword2;
            buttonsword3 = Lekseis2_Eng.buttonsword3;
        }
        // Reaching the level given by last_level_eng hands over to LastLevel and finishes; none of
        // the views below are set up in that case.
        if (Check_Level == int_mlast) {
            Intent intent = new Intent(GameEnglish.this, LastLevel.class);
            startActivity(intent);
            finish();
        }
        else {
            photo = (ImageView) findViewById(R.id.photo);
            word1 = (EditText) findViewById(R.id.word1);
            word2 = (EditText) findViewById(R.id.word2);
            word3 = (EditText) findViewById(R.id.word3);
            level = (TextView) findViewById(R.id.level);
            money = (TextView) findViewById(R.id.money);
            // The three answers are copied once here; OnWordN, OnCheck and the help purchases
            // compare against these copies.
            correct1 = words1[levelmionena];
            correct2 = words2[levelmionena];
            correct3 = words3[levelmionena];
            word1letters = (Button) findViewById(R.id.word1letters);
            word2letters = (Button) findViewById(R.id.word2letters);
            word3letters = (Button) findViewById(R.id.word3letters);
            arrow1 = (Button) findViewById(R.id.arrow1);
            arrow2 = (Button) findViewById(R.id.arrow2);
            arrow3 = (Button) findViewById(R.id.arrow3);
            letter1 = (Button) findViewById(R.id.letter1);
            letter2 = (Button) findViewById(R.id.letter2);
            letter3 = (Button) findViewById(R.id.letter3);
            letter4 = (Button) findViewById(R.id.letter4);
            letter5 = (Button) findViewById(R.id.letter5);
            letter6 = (Button) findViewById(R.id.letter6);
            letter7 = (Button) findViewById(R.id.letter7);
            letter8 = (Button) findViewById(R.id.letter8);
            letter9 = (Button) findViewById(R.id.letter9);
            letter10 = (Button) findViewById(R.id.letter10);
            letter11 = (Button) findViewById(R.id.letter11);
            letter12 = (Button) findViewById(R.id.letter12);

            // Admob ads
            String AdCheck = LoadAdCheck("ad2");
            // The interstitial is requested only when the ad flag is "ad2", the default, and the
            // counter reads 1; "ad0", written by the ad-free packs, leaves it unloaded.
            int AdCounter = LoadAdCounter(0);
            mInterstitialAd2 = new InterstitialAd(this);
            mInterstitialAd2.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            if (AdCheck.equals("ad0")) { }
            else if (AdCheck.equals("ad2") && AdCounter == 1) {
                AdRequest adRequest2 = new AdRequest.Builder().build();
                mInterstitialAd2.loadAd(adRequest2);
            }

            // Level pictures are named zlevel plus the level number, such as zlevel7; the bitmap
            // is painted through a clamped shader as a rounded rectangle with 15-pixel corners
            // into a new bitmap of the same size, so the corners are left undrawn.
            String photoname = "zlevel" + Check_Level;
            resID1 = getResources().getIdentifier(photoname, "drawable", getPackageName());
            Bitmap myLogo = ((BitmapDrawable) getResources().getDrawable(resID1)).getBitmap();
            Bitmap myLogoCircle1 = Bitmap.createBitmap(myLogo.getWidth(), myLogo.getHeight(), myLogo.getConfig());
            Canvas canvas = new Canvas(myLogoCircle1);
            Paint mPaint = new Paint();
            BitmapShader shader;
            shader = new BitmapShader(myLogo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            mPaint.setAntiAlias(true);
            mPaint.setShader(shader);
            RectF rectangle = new RectF(0, 0, myLogo.getWidth(), myLogo.getHeight());
            canvas.drawRoundRect(rectangle, 15, 15, mPaint);
            // The frame behind the picture follows the bar theme, with theme1imagebanner when the
            // background theme is the default.
            if (thememoney != 1) {
                int resourceIdBackgroundimagebanner = getResources().getIdentifier(
                        "theme" + thememoneyBar + "imagebanner", "drawable", getPackageName());
                photo.setBackgroundDrawable(this.getResources().getDrawable(resourceIdBackgroundimagebanner));
            } else photo.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.theme1imagebanner));
            photo.setImageBitmap(myLogoCircle1);
            level.setText(String.valueOf(Check_Level));
            money.setText(String.valueOf(Check_Money));

            // Each progress file holds the level at which its event happened, so a value equal to
            // the current level means it applies now and any older value is ignored without a
            // reset. coin_counterN is the level at which word N was solved, lastlevelwordN the
            // level at which its first letter was bought, and word_textN that letter.
            int coin_counter1 = LoadCorrectWord1(0);
            int coin_counter2 = LoadCorrectWord2(0);
            int coin_counter3 = LoadCorrectWord3(0);

            int lastlevelword1 = LoadLetter1Word1lvl(0);
            int lastlevelword2 = LoadLetter1Word2lvl(0);
            int lastlevelword3 = LoadLetter1Word3lvl(0);

            String word_text1 = LoadLetter1Word1("");
            String word_text2 = LoadLetter1Word2("");
            String word_text3 = LoadLetter1Word3("");

            if (lastlevelword1 == Check_Level) {
                word1.setText(word_text1);
            }
            if (lastlevelword2 == Check_Level) {
                word2.setText(word_text2);
            }
            if (lastlevelword3 == Check_Level) {
                word3.setText(word_text3);
            }
            // Solved words are applied after the bought letters, so a solved word shows in full
            // even when a letter was bought, and its letters button is disabled.
            if (coin_counter1 == Check_Level)
            {
                word1.setText(words1[levelmionena]);
                word1letters.setEnabled(false);
            }
            if (coin_counter2 == Check_Level)
            {
                word2.setText(words2[levelmionena]);
                word2letters.setEnabled(false);
            }
            if (coin_counter3 == Check_Level)
            {
                word3.setText(words3[levelmionena]);
                word3letters.setEnabled(false);
            }
            // With WordSelect 0, a fresh start, the first unsolved word in order 1, 2, 3 is
            // chosen; with 1 to 3, after saved state, that word is restored if it is still
            // unsolved. When every word is solved, or the saved word is solved, no branch matches:
            // no arrow shows and wordselect keeps its initial 1.
            if ((coin_counter1 != Check_Level) && (WordSelect == 0)) // for word1
            {
                wordselect = 1;
                arrow1.setVisibility(View.VISIBLE);
                OnReUseLetter(1);
            }
            else if ((coin_counter2 != Check_Level) && (WordSelect == 0)) // for word2
            {
                wordselect = 2;
                arrow2.setVisibility(View.VISIBLE);
                OnReUseLetter(2);
            }
            else if ((coin_counter3 != Check_Level) && (WordSelect == 0)) // for word3
            {
                wordselect = 3;
                arrow3.setVisibility(View.VISIBLE);
                OnReUseLetter(3);
            }
            else if ((coin_counter1 != Check_Level) && (WordSelect == 1)) // for word1
            {
                wordselect = 1;
                arrow1.setVisibility(View.VISIBLE);
                OnReUseLetter(1);
            }
            else if ((coin_counter2 != Check_Level) && (WordSelect == 2)) // for word2
            {
                wordselect = 2;
                arrow2.setVisibility(View.VISIBLE);
                OnReUseLetter(2);
            }
            else if ((coin_counter3 != Check_Level) && (WordSelect == 3)) // for word3
            {
                wordselect = 3;
                arrow3.setVisibility(View.VISIBLE);
                OnReUseLetter(3);
            }
            else return;
        }
    }

    /**
     * Volume keys move the music stream and show the system volume bar; back plays the click and
     * does what OnBack does. Other keys return false so default handling goes on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_BACK:
                buttonsound.start();
                WordSelect = 0;
                Intent intent = new Intent(GameEnglish.this, Main.class);
                startActivity(intent);
                finish();
                return true;
        }
        return false;
    }

    /**
     * Before the activity is torn down, the active word goes to the static WordSelect and its text
     * to WordText, then OnWordN refreshes the fields and buttons; the super call is reached only
     * when wordselect is 1 to 3.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (wordselect == 1)
        {
            WordText = word1.getText().toString();
            WordSelect = 1;
            OnWord1(null);
        }
        else if (wordselect == 2)
        {
            WordText = word2.getText().toString();
            WordSelect = 2;
            OnWord2(null);
        }
        else if (wordselect == 3)
        {
            WordText = word3.getText().toString();
            WordSelect = 3;
            OnWord3(null);
        }
        else return;
        super.onSaveInstanceState(outState);
    }
    /**
     * Resetting WordSelect to 0 makes the next visit start at the first unsolved word; finish
     * removes this screen so it does not stay under the menu.
     */
    public void OnBack(View view) {
        buttonsound.start();
        WordSelect = 0;
        Intent intent = new Intent(GameEnglish.this, Main.class);
        startActivity(intent);
        finish();
    }
    /**
     * Shows the level picture in a full-screen dialog, choosing the zoom layout by the same size
     * and orientation rule as onCreate.
     */
    public void OnZoom(View view) {
        AlertDialog.Builder builder;
        final AlertDialog alert;
        int orientation = this.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if ((screenInches >= 1) && (screenInches <= 4.6))
                builder = new AlertDialog.Builder(this).setView(R.layout.zoom_small_land);
            else builder = new AlertDialog.Builder(this).setView(R.layout.zoom);
        } else {
            if ((screenInches >= 1) && (screenInches <= 4.6))
                builder = new AlertDialog.Builder(this).setView(R.layout.zoom_small);
            else builder = new AlertDialog.Builder(this).setView(R.layout.zoom);
        }
        alert = builder.create();
        alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(alert.getWindow().getAttributes());
        layoutParams.width =  WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Black at alpha 230 of 255 lets the game show faintly behind the enlarged picture.
        ColorDrawable cd = new ColorDrawable(0xFF000000);
        cd.setAlpha(230);
        // The background and the attributes, copied from the dialog's window and changed to fill
        // the screen, are set on the window once the dialog is showing.
        alert.show();
        alert.getWindow().setBackgroundDrawable(cd);
        alert.getWindow().setAttributes(layoutParams);
        // The picture and back button belong to the dialog's own layout, so they are found through
        // the dialog after show.
        ImageView imgview = (ImageView) alert.findViewById(R.id.imageView);

        // resID1 comes from onCreate, so the same level picture is drawn again here, with 10-pixel
        // rounded corners.
        Bitmap myLogo = ((BitmapDrawable) getResources().getDrawable(resID1)).getBitmap();
        Bitmap myLogoCircle1 = Bitmap.createBitmap(myLogo.getWidth(), myLogo.getHeight(), myLogo.getConfig());
        Canvas canvas = new Canvas(myLogoCircle1);
        Paint mPaint = new Paint();
        BitmapShader shader;
        shader = new BitmapShader(myLogo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mPaint.setAntiAlias(true);
        mPaint.setShader(shader);
        RectF rectangle = new RectF(0, 0, myLogo.getWidth(), myLogo.getHeight());
        canvas.drawRoundRect(rectangle, 10, 10, mPaint);

        imgview.setImageBitmap(myLogoCircle1);
        getResources().getDrawable(resID1);
        Button BackBut = (Button) alert.findViewById(R.id.back);
        BackBut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The back button only dismisses this dialog; the level screen underneath is
                // unchanged.
                if ((alert != null) && alert.isShowing()) alert.dismiss();
            }
        });
    }
    /**
     * Makes all twelve letter buttons visible again so OnReUseLetter can relabel them and hide the
     * unused ones; every caller runs it right after rebuilding the fields.
     */
    public void OnReUse(View v)
    {
        // Every caller has just reset the words' texts, so each word's letters start again at 1.
        buttonIndex1 = buttonIndex2 = buttonIndex3 = 1;
        String word_text1 = LoadLetter1Word1("");
        String word_text2 = LoadLetter1Word2("");
        String word_text3 = LoadLetter1Word3("");
        if ((wordselect == 1) || (wordselect == 2) || (wordselect == 3)) {
            Button[] buttons = new Button[13];
            // Buttons are found by the resource names letter1 to letter12 in the app's package, so
            // the loop starts at 1 and slot 0 of the local array stays empty.
            for (int i = 1; i < buttons.length; i++) {
                String addzero = "letter" + i;
                buttons[i] = (Button) findViewById(getResources().getIdentifier(addzero, "id", "com.quabetix.trisleksis"));
                buttons[i].setVisibility(View.VISIBLE);
            }
        }
        else return;
    }
    /**
     * Labels the letter buttons from word x's row for this level, hides buttons whose entry is
     * empty, then hides one button matching a bought first letter. Any x other than 1 to 3 does
     * nothing. It never makes a button visible, so buttons hidden by earlier taps come back only
     * through OnReUse.
     */
    public void OnReUseLetter(int x)
    {
        int Check_Level = LoadLevel(1);
        // Entry 0 labels letter1 and entry 11 labels letter12; a row whose last two entries are
        // empty leaves letter11 and letter12 hidden and the other ten showing their letters.
        if (x == 1) {
            if (buttonsword1[levelmionena][0].equals("")) letter1.setVisibility(View.INVISIBLE);
            else letter1.setText(buttonsword1[levelmionena][0]);
            if (buttonsword1[levelmionena][1].equals("")) letter2.setVisibility(View.INVISIBLE);
            else letter2.setText(buttonsword1[levelmionena][1]);
            if (buttonsword1[levelmionena][2].equals("")) letter3.setVisibility(View.INVISIBLE);
            else letter3.setText(buttonsword1[levelmionena][2]);
            if (buttonsword1[levelmionena][3].equals("")) letter4.setVisibility(View.INVISIBLE);
            else letter4.setText(buttonsword1[levelmionena][3]);
            if (buttonsword1[levelmionena][4].equals("")) letter5.setVisibility(View.INVISIBLE);
            else letter5.setText(buttonsword1[levelmionena][4]);
            if (buttonsword1[levelmionena][5].equals("")) letter6.setVisibility(View.INVISIBLE);
            else letter6.setText(buttonsword1[levelmionena][5]);
            if (buttonsword1[levelmionena][6].equals("")) letter7.setVisibility(View.INVISIBLE);
            else letter7.setText(buttonsword1[levelmionena][6]);
            if (buttonsword1[levelmionena][7].equals("")) letter8.setVisibility(View.INVISIBLE);
            else letter8.setText(buttonsword1[levelmionena][7]);
            if (buttonsword1[levelmionena][8].equals("")) letter9.setVisibility(View.INVISIBLE);
            else letter9.setText(buttonsword1[levelmionena][8]);
            if (buttonsword1[levelmionena][9].equals("")) letter10.setVisibility(View.INVISIBLE);
            else letter10.setText(buttonsword1[levelmionena][9]);
            if (buttonsword1[levelmionena][10].equals("")) letter11.setVisibility(View.INVISIBLE);
            else letter11.setText(buttonsword1[levelmionena][10]);
            if (buttonsword1[levelmionena][11].equals("")) letter12.setVisibility(View.INVISIBLE);
            else letter12.setText(buttonsword1[levelmionena][11]);
        }
        else if (x == 2) {
            if (buttonsword2[levelmionena][0].equals("")) letter1.setVisibility(View.INVISIBLE);
            else letter1.setText(buttonsword2[levelmionena][0]);
            if (buttonsword2[levelmionena][1].equals("")) letter2.setVisibility(View.INVISIBLE);
            else letter2.setText(buttonsword2[levelmionena][1]);
            if (buttonsword2[levelmionena][2].equals("")) letter3.setVisibility(View.INVISIBLE);
            else letter3.setText(buttonsword2[levelmionena][2]);
            if (buttonsword2[levelmionena][3].equals("")) letter4.setVisibility(View.INVISIBLE);
            else letter4.setText(buttonsword2[levelmionena][3]);
            if (buttonsword2[levelmionena][4].equals("")) letter5.setVisibility(View.INVISIBLE);
            else letter5.setText(buttonsword2[levelmionena][4]);
            if (buttonsword2[levelmionena][5].equals("")) letter6.setVisibility(View.INVISIBLE);
            else letter6.setText(buttonsword2[levelmionena][5]);
            if (buttonsword2[levelmionena][6].equals("")) letter7.setVisibility(View.INVISIBLE);
            else letter7.setText(buttonsword2[levelmionena][6]);
            if (buttonsword2[levelmionena][7].equals("")) letter8.setVisibility(View.INVISIBLE);
            else letter8.setText(buttonsword2[levelmionena][7]);
            if (buttonsword2[levelmionena][8].equals("")) letter9.setVisibility(View.INVISIBLE);
            else letter9.setText(buttonsword2[levelmionena][8]);
            if (buttonsword2[levelmionena][9].equals("")) letter10.setVisibility(View.INVISIBLE);
            else letter10.setText(buttonsword2[levelmionena][9]);
            if (buttonsword2[levelmionena][10].equals("")) letter11.setVisibility(View.INVISIBLE);
            else letter11.setText(buttonsword2[levelmionena][10]);
            if (buttonsword2[levelmionena][11].equals("")) letter12.setVisibility(View.INVISIBLE);
            else letter12.setText(buttonsword2[levelmionena][11]);
        }
        else if (x == 3) {
            if (buttonsword3[levelmionena][0].equals("")) letter1.setVisibility(View.INVISIBLE);
            else letter1.setText(buttonsword3[levelmionena][0]);
            if (buttonsword3[levelmionena][1].equals("")) letter2.setVisibility(View.INVISIBLE);
            else letter2.setText(buttonsword3[levelmionena][1]);
            if (buttonsword3[levelmionena][2].equals("")) letter3.setVisibility(View.INVISIBLE);
            else letter3.setText(buttonsword3[levelmionena][2]);
            if (buttonsword3[levelmionena][3].equals("")) letter4.setVisibility(View.INVISIBLE);
            else letter4.setText(buttonsword3[levelmionena][3]);
            if (buttonsword3[levelmionena][4].equals("")) letter5.setVisibility(View.INVISIBLE);
            else letter5.setText(buttonsword3[levelmionena][4]);
            if (buttonsword3[levelmionena][5].equals("")) letter6.setVisibility(View.INVISIBLE);
            else letter6.setText(buttonsword3[levelmionena][5]);
            if (buttonsword3[levelmionena][6].equals("")) letter7.setVisibility(View.INVISIBLE);
            else letter7.setText(buttonsword3[levelmionena][6]);
            if (buttonsword3[levelmionena][7].equals("")) letter8.setVisibility(View.INVISIBLE);
            else letter8.setText(buttonsword3[levelmionena][7]);
            if (buttonsword3[levelmionena][8].equals("")) letter9.setVisibility(View.INVISIBLE);
            else letter9.setText(buttonsword3[levelmionena][8]);
            if (buttonsword3[levelmionena][9].equals("")) letter10.setVisibility(View.INVISIBLE);
            else letter10.setText(buttonsword3[levelmionena][9]);
            if (buttonsword3[levelmionena][10].equals("")) letter11.setVisibility(View.INVISIBLE);
            else letter11.setText(buttonsword3[levelmionena][10]);
            if (buttonsword3[levelmionena][11].equals("")) letter12.setVisibility(View.INVISIBLE);
            else letter12.setText(buttonsword3[levelmionena][11]);
        }
        else return;
        String word_text1 = LoadLetter1Word1("");
        String word_text2 = LoadLetter1Word2("");
        String word_text3 = LoadLetter1Word3("");
        int lastlevelword1 = LoadLetter1Word1lvl(0);
        int lastlevelword2 = LoadLetter1Word2lvl(0);
        int lastlevelword3 = LoadLetter1Word3lvl(0);
        String correctword;
        // Only a letter bought at this level for this same word counts; otherwise the method ends
        // with every labelled button available.
        if ((x == 1) && (lastlevelword1 == Check_Level)) {
            correctword = word_text1;
        }
        else if ((x == 2) && (lastlevelword2 == Check_Level)) {
            correctword = word_text2;
        }
        else if ((x == 3) && (lastlevelword3 == Check_Level)) {
            correctword = word_text3;
        }
        else return;
        // Hide the first button that shows the bought first letter
        Button[] buttons = new Button[13];
        boolean checklastletter = false;
        // checklastletter stops the search at the first match, so when the letter appears on two
        // buttons only the lower-numbered one is hidden and the other stays usable for the rest of
        // the word.
        for (int i = 1; i < buttons.length; i++) {
            String addzero = "letter" + i;
            buttons[i] = (Button) findViewById(getResources().getIdentifier(addzero, "id", "com.quabetix.trisleksis"));
            if (checklastletter == false) {
                if (correctword.equals(buttons[i].getText().toString())) {
                    buttons[i].setVisibility(View.INVISIBLE);
                    checklastletter = true;
                }
            }
        }
    }
    /**
     * Selects word 1. Every field is rebuilt from saved progress, so letters typed into any field
     * are dropped; then the arrows move and the letter buttons are reset for word 1. OnWord2 and
     * OnWord3 differ only in the selected number and arrow.
     */
    public void OnWord1(View view) {
        buttonsound.start();
        int Check_Level = LoadLevel(1);
        wordselect = 1;
        correct = correct1;
        int coin_counter1 = LoadCorrectWord1(0);
        int coin_counter2 = LoadCorrectWord2(0);
        int coin_counter3 = LoadCorrectWord3(0);

        int lastlevelword1 = LoadLetter1Word1lvl(0);
        int lastlevelword2 = LoadLetter1Word2lvl(0);
        int lastlevelword3 = LoadLetter1Word3lvl(0);

        String word_text1 = LoadLetter1Word1("");
        String word_text2 = LoadLetter1Word2("");
        String word_text3 = LoadLetter1Word3("");
        // Each field shows, by precedence, the full answer if solved at this level, else the first
        // letter if bought at this level, else nothing.
        if (coin_counter1 == Check_Level) {
            word1.setText(correct1);
        }
        else if (lastlevelword1 == Check_Level) {
            word1.setText(word_text1);
        }
        else word1.setText("");
        if (coin_counter2 == Check_Level) {
            word2.setText(correct2);
        }
        else if (lastlevelword2 == Check_Level) {
            word2.setText(word_text2);
        }
        else word2.setText("");
        if (coin_counter3 == Check_Level) {
            word3.setText(correct3);
        }
        else if (lastlevelword3 == Check_Level) {
            word3.setText(word_text3);
        }
        else word3.setText("");
        arrow1.setVisibility(View.VISIBLE);
        arrow2.setVisibility(View.INVISIBLE);
        arrow3.setVisibility(View.INVISIBLE);
        // OnReUse comes first because it shows all buttons and resets the indexes; OnReUseLetter
        // then relabels and hides on top of that.
        this.OnReUse(view);
        OnReUseLetter(1);
    }

    /**
     * Same steps as OnWord1, with word 2 active, its answer in correct and only arrow2 shown.
     */
    public void OnWord2(View view) {
        buttonsound.start();
        int Check_Level = LoadLevel(1);
        wordselect = 2;
        correct = correct2;
        int coin_counter1 = LoadCorrectWord1(0);
        int coin_counter2 = LoadCorrectWord2(0);
        int coin_counter3 = LoadCorrectWord3(0);

        int lastlevelword1 = LoadLetter1Word1lvl(0);
        int lastlevelword2 = LoadLetter1Word2lvl(0);
        int lastlevelword3 = LoadLetter1Word3lvl(0);

        String word_text1 = LoadLetter1Word1("");
        String word_text2 = LoadLetter1Word2("");
        String word_text3 = LoadLetter1Word3("");
        if (coin_counter1 == Check_Level) {
            word1.setText(correct1);
        } else if (lastlevelword1 == Check_Level) {
            word1.setText(word_text1);
        } else word1.setText("");
        if (coin_counter2 == Check_Level) {
            word2.setText(correct2);
        } else if (lastlevelword2 == Check_Level) {
            word2.setText(word_text2);
        } else word2.setText("");
        if (coin_counter3 == Check_Level) {
            word3.setText(correct3);
        } else if (lastlevelword3 == Check_Level) {
            word3.setText(word_text3);
        } else word3.setText("");
        arrow1.setVisibility(View.INVISIBLE);
        arrow2.setVisibility(View.VISIBLE);
        arrow3.setVisibility(View.INVISIBLE);
        this.OnReUse(view);
        OnReUseLetter(2);
    }

    /**
     * Same steps as OnWord1, with word 3 active, its answer in correct and only arrow3 shown.
     */
    public void OnWord3(View view) {
        buttonsound.start();
        int Check_Level = LoadLevel(1);
        wordselect = 3;
        correct = correct3;
        int coin_counter1 = LoadCorrectWord1(0);
        int coin_counter2 = LoadCorrectWord2(0);
        int coin_counter3 = LoadCorrectWord3(0);

        int lastlevelword1 = LoadLetter1Word1lvl(0);
        int lastlevelword2 = LoadLetter1Word2lvl(0);
        int lastlevelword3 = LoadLetter1Word3lvl(0);

        String word_text1 = LoadLetter1Word1("");
        String word_text2 = LoadLetter1Word2("");
        String word_text3 = LoadLetter1Word3("");
        if (coin_counter1 == Check_Level) {
            word1.setText(correct1);
        } else if (lastlevelword1 == Check_Level) {
            word1.setText(word_text1);
        } else word1.setText("");
        if (coin_counter2 == Check_Level) {
            word2.setText(correct2);
        } else if (lastlevelword2 == Check_Level) {
            word2.setText(word_text2);
        } else word2.setText("");
        if (coin_counter3 == Check_Level) {
            word3.setText(correct3);
        } else if (lastlevelword3 == Check_Level) {
            word3.setText(word_text3);
        } else word3.setText("");
        arrow1.setVisibility(View.INVISIBLE);
        arrow2.setVisibility(View.INVISIBLE);
        arrow3.setVisibility(View.VISIBLE);
        this.OnReUse(view);
        OnReUseLetter(3);
    }

    /**
     * Appends the tapped button's letter to the active field, removes the button with GONE and
     * stores it in buttons at the word's index, which is what OnDelete later uses to undo the tap.
     * With no valid wordselect only the sound plays.
     */
    public void OnLetter(View view) {
        letter.start();
        if (wordselect == 1)
        {
            Button clickedButton = (Button) view;
            String old = clickedButton.getText().toString();
            // The letter goes after the field's current text, which may already start with a
            // bought first letter.
            word1.setText(word1.getText() + old);
            Button but_pressed = (Button) view;
            but_pressed.setVisibility(View.GONE);
            butid = but_pressed.getId();
            String name = getResources().getResourceEntryName(butid);
            // The id is turned into its resource entry name and back and looked up again, which
            // yields the tapped button itself.
            int resID = getResources().getIdentifier(name, "id", "com.quabetix.trisleksis");
            // The index wraps from 13 back to 1, keeping writes inside slots 1 to 12 of buttons.
            if (buttonIndex1 == 13) buttonIndex1 = 1;
            buttons[buttonIndex1] = (Button) findViewById(resID);
            buttonIndex1++;
        }
        else if (wordselect == 2)
        {
            Button clickedButton = (Button) view;
            String old = clickedButton.getText().toString();
            word2.setText(word2.getText() + old);
            Button but_pressed = (Button) view;
            but_pressed.setVisibility(View.GONE);
            butid2 = but_pressed.getId();
            String name = getResources().getResourceEntryName(butid2);
            int resID = getResources().getIdentifier(name, "id", "com.quabetix.trisleksis");
            if (buttonIndex2 == 13) buttonIndex2 = 1;
            buttons[buttonIndex2] = (Button) findViewById(resID);
            buttonIndex2++;
        }
        else if (wordselect == 3)
        {
            Button clickedButton = (Button) view;
            String old = clickedButton.getText().toString();
            word3.setText(word3.getText() + old);
            Button but_pressed = (Button) view;
            but_pressed.setVisibility(View.GONE);
            butid3 = but_pressed.getId();
            String name = getResources().getResourceEntryName(butid3);
            int resID = getResources().getIdentifier(name, "id", "com.quabetix.trisleksis");
            if (buttonIndex3 == 13) buttonIndex3 = 1;
            buttons[buttonIndex3] = (Button) findViewById(resID);
            buttonIndex3++;
        }
        else return;
    }
    /**
     * Opens the coin shop: one rewarded video offer and seven purchase packs. Each opening fetches
     * the rewarded ad instance, starts loading a video, creates a new BillingProcessor and binds
     * listeners to this dialog's own buttons.
     */
    public void OnAddCoins(View view) {
        buttonsound.start();
        AlertDialog.Builder builder = new AlertDialog.Builder(GameEnglish.this).setView(R.layout.coins);
        final AlertDialog alert = builder.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.show();
        alert.setCancelable(true);
        TextView CoinsHeder = (TextView) alert.findViewById(R.id.textView5);
        AdVideoReward = (Button) alert.findViewById(R.id.AdVideoReward);
        Buy0 = (Button) alert.findViewById(R.id.Buy0);
        Buy1 = (Button) alert.findViewById(R.id.Buy1);
        Buy2 = (Button) alert.findViewById(R.id.Buy2);
        Buy3 = (Button) alert.findViewById(R.id.Buy3);
        Buy4 = (Button) alert.findViewById(R.id.Buy4);
        Buy5 = (Button) alert.findViewById(R.id.Buy5);
        Buy6 = (Button) alert.findViewById(R.id.Buy6);
        // The amounts on the labels match those credited in onProductPurchased; Buy4 buys the
        // coin5 product, Buy5 coin6, Buy6 coin7 and Buy0 coin0000.
        CoinsHeder.setText("Coins");
        AdVideoReward.setText("See an ad to earn 30 coins!");
        Buy0.setText("No ads +\n3500 Coins");
        Buy1.setText("800 Coins");
        Buy2.setText("1700 Coins");
        Buy3.setText("2700 Coins");
        Buy4.setText("5000 Coins");
        Buy5.setText("No ads +\n11000 Coins");
        Buy6.setText("No ads +\n35000 Coins");
        int thememoney = LoadBackground(1);
        int thememoneyBar = LoadBackgroundBar(1);
        int thememoneyBut = LoadBackgroundBut(1);
        // A themed shop takes drawables named after the theme numbers for the form, bar and each
        // button, for example theme2buy3 for Buy3 with button theme 2.
        if (thememoney != 1)
        {
            ConstraintLayout objFormCon = (ConstraintLayout) alert.findViewById(R.id.CoinsFormCon);
            ConstraintLayout objBarCon = (ConstraintLayout) alert.findViewById(R.id.CoinsBarCon);
            Button objBut0 = (Button) alert.findViewById(R.id.AdVideoReward);
            Button objBut1 = (Button) alert.findViewById(R.id.Buy0);
            Button objBut2 = (Button) alert.findViewById(R.id.Buy1);
            Button objBut3 = (Button) alert.findViewById(R.id.Buy2);
            Button objBut4 = (Button) alert.findViewById(R.id.Buy3);
            Button objBut5 = (Button) alert.findViewById(R.id.Buy4);
            Button objBut6 = (Button) alert.findViewById(R.id.Buy5);
            Button objBut7 = (Button) alert.findViewById(R.id.Buy6);
            int resourceIdBackground = getResources().getIdentifier(
                    "theme" + thememoney + "small", "drawable", getPackageName());
            int resourceIdBackgroundBar = getResources().getIdentifier(
                    "theme" + thememoneyBar + "bar2", "drawable", getPackageName());
            int resourceIdBackgroundBut0 = getResources().getIdentifier(
                    "theme" + thememoneyBut + "buttonbig", "drawable", getPackageName());
            int resourceIdBackgroundBut1 = getResources().getIdentifier(
                    "theme" + thememoneyBut + "buy0", "drawable", getPackageName());
            int resourceIdBackgroundBut2 = getResources().getIdentifier(
                    "theme" + thememoneyBut + "buy1", "drawable", getPackageName());
            int resourceIdBackgroundBut3 = getResources().getIdentifier(
                    "theme" + thememoneyBut + "buy2", "drawable", getPackageName());
            int resourceIdBackgroundBut4 = getResources().getIdentifier(
                    "theme" + thememoneyBut + "buy3", "drawable", getPackageName());
            int resourceIdBackgroundBut5 = getResources().getIdentifier(
                    "theme" + thememoneyBut + "buy4", "drawable", getPackageName());
            int resourceIdBackgroundBut6 = getResources().getIdentifier(
                    "theme" + thememoneyBut + "buy5", "drawable", getPackageName());
            int resourceIdBackgroundBut7 = getResources().getIdentifier(
                    "theme" + thememoneyBut + "buy6", "drawable", getPackageName());
            objFormCon.setBackgroundResource(resourceIdBackground);
            objBarCon.setBackgroundResource(resourceIdBackgroundBar);
            objBut0.setBackgroundResource(resourceIdBackgroundBut0);
            objBut1.setBackgroundResource(resourceIdBackgroundBut1);
            objBut2.setBackgroundResource(resourceIdBackgroundBut2);
            objBut3.setBackgroundResource(resourceIdBackgroundBut3);
            objBut4.setBackgroundResource(resourceIdBackgroundBut4);
            objBut5.setBackgroundResource(resourceIdBackgroundBut5);
            objBut6.setBackgroundResource(resourceIdBackgroundBut6);
            objBut7.setBackgroundResource(resourceIdBackgroundBut7);
        }
        // This activity receives the rewarded video callbacks, and loadAd asks for a video only if
        // none is ready yet.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        this.loadAd();
        AdVideoReward = (Button) alert.findViewById(R.id.AdVideoReward);
        // The video button is enabled after five seconds whether or not a video has arrived;
        // onRewardedVideoAdLoaded may enable it sooner.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                AdVideoReward.setEnabled(true);
            }
        }, 5 * 1000);
        // Connectivity is read once when the shop opens, so a later tap without a loaded video
        // reports no internet if the device was offline then, and an unresponsive server
        // otherwise.
        final boolean InternetCheckvid = LoadInternetCheck(this);
        AdVideoReward.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(mAd.isLoaded()) mAd.show();
                else if (InternetCheckvid == false) {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(GameEnglish.this,R.style.JohnDialog) ;
                    builder.setMessage("You must have access to the internet to view advertising!");
                    builder.setCancelable(false);

                    builder.setNeutralButton("OKAY",
                            new DialogInterface.OnClickListener()  {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    buttonsound.start();
                                    dialog.cancel();
                                }});
                    AlertDialog alert1 = builder.create();
                    alert1.show();
                }
                else {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(GameEnglish.this,R.style.JohnDialog) ;
                    builder.setMessage("The server is not responding!");
                    builder.setCancelable(false);

                    builder.setNeutralButton("OKAY",
                            new DialogInterface.OnClickListener()  {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    buttonsound.start();
                                    dialog.cancel();
                                }});
                    AlertDialog alert3 = builder.create();
                    alert3.show();
                }
            }
        });
        Button BackBut = (Button) alert.findViewById(R.id.CoinsExit);
        BackBut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                buttonsound.start();
                // Closing the shop leaves the billing processor and the rewarded ad instance in
                // place for callbacks still pending.
                alert.cancel();
            }
        });
        // Purchases started from this dialog go through the processor created here; the result
        // comes back through onActivityResult and, on success, onProductPurchased.
        bp = new BillingProcessor(this, "YOUR_LICENSE_KEY", this);
        String AdCheck = LoadAdCheck("");
        Buy0 = (Button) alert.findViewById(R.id.Buy0);
        // Buy0 includes ad removal, so it is hidden once the ad flag reads "ad0"; its click
        // handler checks again and reports an earlier purchase instead of buying.
        if (AdCheck.equals("ad0")) Buy0.setVisibility(View.INVISIBLE);
        Buy0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String AdCheck0 = LoadAdCheck("");
                if (AdCheck0.equals("ad0"))
                {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(GameEnglish.this,R.style.JohnDialog) ;
                    builder.setMessage("You have already purchased this package!");
                    builder.setCancelable(false);

                    builder.setNeutralButton("OKAY",
                            new DialogInterface.OnClickListener()  {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    buttonsound.start();
                                    dialog.cancel();
                                }});
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                else
                {
                    // Disabling the button for one second absorbs a second tap that would start
                    // another purchase flow.
                    coincounter = 10;
                    Buy0.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Buy0.setEnabled(true);
                        }
                    }, 1 * 1000);
                    // A pack the library lists as owned is consumed before it is bought again, so
                    // the same pack can be bought many times; a pack not owned is bought and then
                    // initialize is called.
                    boolean purchased = bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin0000"));
                    if (purchased == false) {
                        bp.purchase(GameEnglish.this, "com.quabetix.trisleksis.coin0000");
                        bp.initialize();
                    } else {
                        bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin0000"));
                        bp.purchase(GameEnglish.this, "com.quabetix.trisleksis.coin0000");
                    }
                }
            }
        });

        Buy1 = (Button) alert.findViewById(R.id.Buy1);
        Buy1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same flow as Buy0 without the ad check; this button buys the coin1 product,
                // credited as 800 coins.
                coincounter = 1;
                Buy1.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Buy1.setEnabled(true);
                    }
                }, 1 * 1000);
                boolean purchased = bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin1"));
                if (purchased == false)
                {
                    bp.purchase(GameEnglish.this, "com.quabetix.trisleksis.coin1");
                    bp.initialize();
                }
                else
                {
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin1"));
                    bp.purchase(GameEnglish.this, "com.quabetix.trisleksis.coin1");
                }
            }
        });
        Buy2 = (Button) alert.findViewById(R.id.Buy2);
        Buy2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same flow for the coin2 product, credited as 1700 coins.
                coincounter = 2;
                Buy2.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Buy2.setEnabled(true);
                    }
                }, 1 * 1000);
                boolean purchased = bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin2"));
                if (purchased == false) {
                    bp.purchase(GameEnglish.this, "com.quabetix.trisleksis.coin2");
                    bp.initialize();
                } else {
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin2"));
                    bp.purchase(GameEnglish.this, "com.quabetix.trisleksis.coin2");
                }
            }
        });
        Buy3 = (Button) alert.findViewById(R.id.Buy3);
        Buy3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same flow for the coin3 product, credited as 2700 coins.
                coincounter = 3;
                Buy3.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Buy3.setEnabled(true);
                    }
                }, 1 * 1000);
                boolean purchased = bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin3"));
                if (purchased == false) {
                    bp.purchase(GameEnglish.this, "com.quabetix.trisleksis.coin3");
                    bp.initialize();
                } else {
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin3"));
                    bp.purchase(GameEnglish.this, "com.quabetix.trisleksis.coin3");
                }
            }
        });
        Buy4 = (Button) alert.findViewById(R.id.Buy4);
        Buy4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Buy4 buys the coin5 product, credited as 5000 coins, with the same
                // owned-then-consume rule.
                coincounter = 4;
                Buy4.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Buy4.setEnabled(true);
                    }
                }, 1 * 1000);
                boolean purchased = bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin5"));
                if (purchased == false) {
                    bp.purchase(GameEnglish.this, "com.quabetix.trisleksis.coin5");
                    bp.initialize();
                } else {
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin5"));
                    bp.purchase(GameEnglish.this, "com.quabetix.trisleksis.coin5");
                }
            }
        });
        Buy5 = (Button) alert.findViewById(R.id.Buy5);
        Buy5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Buy5 buys the coin6 product, credited as 11000 coins and turning ads off.
                coincounter = 5;
                Buy5.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Buy5.setEnabled(true);
                    }
                }, 1 * 1000);
                boolean purchased = bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin6"));
                if (purchased == false) {
                    bp.purchase(GameEnglish.this, "com.quabetix.trisleksis.coin6");
                    bp.initialize();
                } else {
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin6"));
                    bp.purchase(GameEnglish.this, "com.quabetix.trisleksis.coin6");
                }
            }
        });
        Buy6 = (Button) alert.findViewById(R.id.Buy6);
        Buy6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Buy6 buys the coin7 product, credited as 35000 coins and turning ads off.
                coincounter = 6;
                Buy6.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Buy6.setEnabled(true);
                    }
                }, 1 * 1000);
                boolean purchased = bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin7"));
                if (purchased == false) {
                    bp.purchase(GameEnglish.this, "com.quabetix.trisleksis.coin7");
                    bp.initialize();
                } else {
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin7"));
                    bp.purchase(GameEnglish.this, "com.quabetix.trisleksis.coin7");
                }
            }
        });
    }
    /**
     * Opens the help dialog for the active word, offering the first letter for 40 coins and the
     * whole word for 90. The level, balance and first-letter level are read once here and captured
     * by the listeners, so later checks and charges use the values from the moment help opened.
     */
    public void OnHelp(View view) {
        buttonsound.start();
        int Check_Level = LoadLevel(1);
        int Check_Money = LoadMoney(0);
        int lastlevelword1 = LoadLetter1Word1lvl(0);
        int lastlevelword2 = LoadLetter1Word2lvl(0);
        int lastlevelword3 = LoadLetter1Word3lvl(0);
        // selfletter is the level at which the active word's first letter was bought; equality
        // with the current level means the letter is already owned.
        int selfletter = lastlevelword1;
        if (wordselect == 1) selfletter = lastlevelword1;
        else if (wordselect == 2) selfletter = lastlevelword2;
        else if (wordselect == 3) selfletter = lastlevelword3;
        else return;
        AlertDialog.Builder builder = new AlertDialog.Builder(GameEnglish.this).setView(R.layout.help);
        final AlertDialog alert = builder.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.show();
        alert.setCancelable(true);
        TextView HelpHeder = (TextView) alert.findViewById(R.id.textView5);
        TextView HelpText1 = (TextView) alert.findViewById(R.id.textView21);
        TextView HelpText2 = (TextView) alert.findViewById(R.id.textView11);
        TextView HelpText3 = (TextView) alert.findViewById(R.id.textView13);
        Button MoreCoins = (Button) alert.findViewById(R.id.MoreCoins);
        HelpHeder.setText("Help");
        HelpText1.setText("Do you want to get some help on the level?");
        HelpText2.setText("First letter:");
        HelpText3.setText("All the word:");
        MoreCoins.setText("More coins");
        int thememoney = LoadBackground(1);
        int thememoneyBar = LoadBackgroundBar(1);
        int thememoneyBut = LoadBackgroundBut(1);
        int thememoneyText = LoadBackgroundText(1);
        if (thememoney != 1)
        {
            ConstraintLayout objFormCon = (ConstraintLayout) alert.findViewById(R.id.HelpFormCon);
            ConstraintLayout objBarCon = (ConstraintLayout) alert.findViewById(R.id.HelpBarCon);
            Button objBut0 = (Button) alert.findViewById(R.id.MoreCoins);
            int resourceIdBackground = getResources().getIdentifier(
                    "theme" + thememoney + "small", "drawable", getPackageName());
            int resourceIdBackgroundBar = getResources().getIdentifier(
                    "theme" + thememoneyBar + "bar2", "drawable", getPackageName());
            int resourceIdBackgroundButton = getResources().getIdentifier(
                    "theme" + thememoneyBut + "buttonbig", "drawable", getPackageName());
            objFormCon.setBackgroundResource(resourceIdBackground);
            objBarCon.setBackgroundResource(resourceIdBackgroundBar);
            objBut0.setBackgroundResource(resourceIdBackgroundButton);
            // Text theme 4 turns the dialog's five texts light gray, #DCDCDC.
            if (thememoneyText == 4) {
                HelpText1.setTextColor(Color.parseColor("#DCDCDC"));
                HelpText2.setTextColor(Color.parseColor("#DCDCDC"));
                HelpText3.setTextColor(Color.parseColor("#DCDCDC"));
                TextView HelpText4 = (TextView) alert.findViewById(R.id.textView19);
                TextView HelpText5 = (TextView) alert.findViewById(R.id.textView20);
                HelpText4.setTextColor(Color.parseColor("#DCDCDC"));
                HelpText5.setTextColor(Color.parseColor("#DCDCDC"));
            }
        }
        Button BackBut = (Button) alert.findViewById(R.id.HelpExit);
        BackBut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                buttonsound.start();
                alert.cancel();
            }
        });
        // More coins closes help and opens the shop in its place.
        MoreCoins.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                buttonsound.start();
                alert.cancel();
                OnAddCoins(v);
            }
        });
        final int letterwordselect2 = selfletter;
        final int loadlvl = Check_Level;
        final int loadmoney = Check_Money;
        Button FirstLetter = (Button) alert.findViewById(R.id.FirstLetter);
        FirstLetter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                buttonsound.start();
                // A first letter already bought for this word at this level is not sold again; the
                // help dialog closes and a notice shows.
                if (letterwordselect2 == loadlvl)
                {
                    alert.cancel();
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(GameEnglish.this,R.style.JohnDialog) ;
                    builder.setMessage("You already got the first letter!");
                    builder.setCancelable(false);

                    builder.setNeutralButton("OKAY",
                            new DialogInterface.OnClickListener()  {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    buttonsound.start();
                                    dialog.cancel();
                                }});
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                else
                {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(GameEnglish.this,R.style.JohnDialog) ;
                    builder.setMessage("Do you want to buy the first letter for 40 coins?");
                    builder.setCancelable(false);

                    builder.setNegativeButton("NO",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    buttonsound.start();
                                    dialog.cancel();
                                }
                            });

                    builder.setNeutralButton("YES",
                            new DialogInterface.OnClickListener()  {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                        buttonsound.start();
                                        alert.cancel();
                                        // A balance of 39 or less cannot pay 40 and opens the shop
                                        // instead; with 100 coins the saved balance becomes 60.
                                        if (loadmoney <= 39)
                                            OnAddCoins(v);
                                        else {
                                        SaveMoney(loadmoney - 40);
                                        int load = LoadMoney(0);
                                        money.setText(String.valueOf(load));
                                        String firstletter = "";
                                        if (wordselect == 1) {
                                            // The first character of the answer is saved together
                                            // with the level, so it returns on later visits and
                                            // stops applying once the level changes.
                                            firstletter = words1[levelmionena].substring(0, 1);
                                            SaveLetter1Word1(firstletter);
                                            SaveLetter1Word1lvl(loadlvl);
                                            word1.setText(firstletter);
                                        }
                                        else if (wordselect == 2)
                                        {
                                            firstletter = words2[levelmionena].substring(0, 1);
                                            SaveLetter1Word2(firstletter);
                                            SaveLetter1Word2lvl(loadlvl);
                                            word2.setText(firstletter);
                                        }
                                        else if (wordselect == 3)
                                        {
                                            firstletter = words3[levelmionena].substring(0, 1);
                                            SaveLetter1Word3(firstletter);
                                            SaveLetter1Word3lvl(loadlvl);
                                            word3.setText(firstletter);
                                        }
                                        else return;
                                        String word_text1 = LoadLetter1Word1("");
                                        String word_text2 = LoadLetter1Word2("");
                                        String word_text3 = LoadLetter1Word3("");
                                        // The field now holds only the bought letter, so all
                                        // buttons are shown again and the one carrying that letter
                                        // is hidden.
                                        if (wordselect == 1) {
                                            OnReUse(v);
                                            OnReUseLetter(1);
                                        }
                                        else if (wordselect == 2) {
                                            OnReUse(v);
                                            OnReUseLetter(2);
                                        }
                                        else if (wordselect == 3) {
                                            OnReUse(v);
                                            OnReUseLetter(3);
                                        }
                                        else return;
                                    }
                                }});
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });
        Button AllWord = (Button) alert.findViewById(R.id.AllWord);
        AllWord.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                buttonsound.start();
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(GameEnglish.this,R.style.JohnDialog) ;
                builder.setMessage("Do you want to buy the whole word for 90 coins?");
                builder.setCancelable(false);

                builder.setNegativeButton("NO",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                buttonsound.start();
                                dialog.cancel();
                            }
                        });

                builder.setNeutralButton("YES",
                        new DialogInterface.OnClickListener()  {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                buttonsound.start();
                                alert.cancel();
                                // A balance of 89 or less cannot pay 90 and opens the shop;
                                // otherwise 90 is taken from the balance read when help opened, so
                                // 120 leaves 30.
                                if (loadmoney <= 89)
                                    OnAddCoins(v);
                                else {
                                dialog.cancel();
                                SaveMoney(loadmoney - 90);
                                // The word is saved as solved at this level, which also keeps it
                                // filled and its letters button off on later visits to this level.
                                if (wordselect == 1) {
                                    SaveCorrectWord1(loadlvl);
                                    word1letters.setEnabled(false);
                                    word1.setText(correct1);
                                }
                                else if (wordselect == 2) {
                                    SaveCorrectWord2(loadlvl);
                                    word2letters.setEnabled(false);
                                    word2.setText(correct2);
                                }
                                else if (wordselect == 3) {
                                    SaveCorrectWord3(loadlvl);
                                    word3letters.setEnabled(false);
                                    word3.setText(correct3);
                                }
                                else return;
                                int load = LoadMoney(0);
                                money.setText(String.valueOf(load));
                                int coin_counter1 = LoadCorrectWord1(0);
                                int coin_counter2 = LoadCorrectWord2(0);
                                int coin_counter3 = LoadCorrectWord3(0);
                                // After the purchase the next unsolved word in order 1, 2, 3 is
                                // selected; only when all three equal the level does the level
                                // end.
                                if (coin_counter1 != loadlvl)
                                    OnWord1(v);
                                else if (coin_counter2 != loadlvl)
                                    OnWord2(v);
                                else if (coin_counter3 != loadlvl)
                                    OnWord3(v);
                                else if ((coin_counter1 == loadlvl) && (coin_counter2 == loadlvl) && (coin_counter3 == loadlvl)) {
                                    // Ending the level saves the next level and 15 bonus coins,
                                    // resets WordSelect, and pins the orientation to the current
                                    // one so a rotation cannot rebuild the screen while the result
                                    // dialog is up.
                                    lvlup.start();
                                    int NewLevel = loadlvl + 1;
                                    SaveLevel(NewLevel);
                                    // The bonus goes onto the balance just saved, so 120 coins
                                    // before buying the word end as 30 plus 15, which is 45.
                                    int load3 = LoadMoney(0);
                                    load3 = load3 + 15;
                                    SaveMoney(load3);
                                    WordSelect = 0;
                                    int orientation3 = getResources().getConfiguration().orientation;
                                    if (orientation3 == Configuration.ORIENTATION_LANDSCAPE)
                                       setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                    else setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                    // correct is taken from the active word so the dialog names
                                    // the word just bought.
                                    if (wordselect == 1) correct = correct1;
                                    else if (wordselect == 2) correct = correct2;
                                    else correct = correct3;
                                    {
                                        final AlertDialog.Builder builder4;
                                        builder4 = new AlertDialog.Builder(GameEnglish.this,R.style.JohnDialog) ;
                                        builder4.setMessage("The word was: " + correct);
                                        builder4.setCancelable(false);

                                        builder4.setNeutralButton("NEXT LEVEL",
                                                new DialogInterface.OnClickListener()  {
                                                    public void onClick(DialogInterface dialog, int id)
                                                    {
                                                        buttonsound.start();
                                                        dialog.cancel();
                                                        // NEXT LEVEL starts a fresh copy of this activity,
                                                        // whose onCreate reads the saved level, and finishes
                                                        // this one.
                                                        Intent intent = new Intent(GameEnglish.this, GameEnglish.class);
                                                        startActivity(intent);
                                                        finish();
                                                        // Ad pacing: the counter rises by one per finished
                                                        // level. At 2 with a loaded interstitial and ads on
                                                        // it resets to 0 and the ad shows; at 2 or more
                                                        // otherwise it drops to 1, so the next screen loads
                                                        // an ad. Trace: 0, then 1 where the next screen
                                                        // loads, then 2 where it shows and returns to 0.
                                                        String AdCheck = LoadAdCheck("");
                                                        int AdCounter = LoadAdCounter(0);
                                                        SaveAdCounter(AdCounter + 1);
                                                        AdCounter = LoadAdCounter(0);
                                                        if (AdCheck.equals("ad0")) { }
                                                        else if ((mInterstitialAd2.isLoaded()) && (AdCheck.equals("ad2")) && (AdCounter == 2)) {
                                                            SaveAdCounter(0);
                                                            mInterstitialAd2.show();
                                                        }
                                                        else if (AdCounter >= 2) SaveAdCounter(1);
                                                        else return;
                                                    }});
                                        AlertDialog alert = builder4.create();
                                        alert.show();
                                        // Comment reads the level saved just above, so its
                                        // every-fifth-level test applies to the new level.
                                        Comment(v);
                                    }
                                }
                            }
                            }});
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }
    /**
     * Removes the last character of the active field and shows again the button that typed it,
     * taken from buttons at the decremented index. An empty field makes it return at once with no
     * sound.
     */
    public void OnDelete(View view) {
        int lastlevelword1 = LoadLetter1Word1lvl(0);
        int lastlevelword2 = LoadLetter1Word2lvl(0);
        int lastlevelword3 = LoadLetter1Word3lvl(0);
        int Check_Level = LoadLevel(1);
        if ((wordselect == 1) && (word1.getText().toString().equals(""))) return;
        if ((wordselect == 2) && (word2.getText().toString().equals(""))) return;
        if ((wordselect == 3) && (word3.getText().toString().equals(""))) return;
        if (wordselect == 1)
        {
            // With a bought first letter the field is never shortened below one character, so that
            // letter stays: "CA" becomes "C", and one more delete does nothing.
            if (lastlevelword1 == Check_Level) {
                // The text is trimmed before cutting, so trailing spaces go away together with the
                // last letter.
                String x1 = word1.getText().toString().trim();
                int y1 = word1.getText().length();
                if (x1.length() != 1) {
                    delz.start();
                    String subStr = x1.substring(0, x1.length() - 1);
                    word1.setText(subStr);
                    // The index steps back first because it points at the next free slot: after
                    // two taps it is 3, and the delete shows buttons[2] again.
                    buttonIndex1--;
                    buttons[buttonIndex1].setVisibility(View.VISIBLE);
                } else return;
            }
            else
            {
                // Without a bought letter the field may be emptied completely.
                String x1 = word1.getText().toString().trim();
                int y1 = word1.getText().length();
                if (x1.length() != 0) {
                    delz.start();
                    String subStr = x1.substring(0, x1.length() - 1);
                    word1.setText(subStr);
                    buttonIndex1--;
                    buttons[buttonIndex1].setVisibility(View.VISIBLE);
                } else return;
            }
        }
        else if (wordselect == 2)
        {
            if (lastlevelword2 == Check_Level) {
                String x1 = word2.getText().toString().trim();
                int y1 = word2.getText().length();
                if (x1.length() != 1) {
                    delz.start();
                    String subStr = x1.substring(0, x1.length() - 1);
                    word2.setText(subStr);
                    buttonIndex2--;
                    buttons[buttonIndex2].setVisibility(View.VISIBLE);
                } else return;
            }
            else
            {
                String x1 = word2.getText().toString().trim();
                int y1 = word2.getText().length();
                if (x1.length() != 0) {
                    delz.start();
                    String subStr = x1.substring(0, x1.length() - 1);
                    word2.setText(subStr);
                    buttonIndex2--;
                    buttons[buttonIndex2].setVisibility(View.VISIBLE);
                } else return;
            }
        }
        else if (wordselect == 3)
        {
            if (lastlevelword3 == Check_Level) {
                String x1 = word3.getText().toString().trim();
                int y1 = word3.getText().length();
                if (x1.length() != 1) {
                    delz.start();
                    String subStr = x1.substring(0, x1.length() - 1);
                    word3.setText(subStr);
                    buttonIndex3--;
                    buttons[buttonIndex3].setVisibility(View.VISIBLE);
                } else return;
            }
            else
            {
                String x1 = word3.getText().toString().trim();
                int y1 = word3.getText().length();
                if (x1.length() != 0) {
                    delz.start();
                    String subStr = x1.substring(0, x1.length() - 1);
                    word3.setText(subStr);
                    buttonIndex3--;
                    buttons[buttonIndex3].setVisibility(View.VISIBLE);
                } else return;
            }
        }
        else return;
    }
    /**
     * Compares the active field with its answer. A match saves the word as solved, and either ends
     * the level when all three are solved or moves to the next unsolved word; a wrong guess clears
     * the field and brings its letters back.
     */
    public void OnCheck(View view) {
        int Check_Level = LoadLevel(1);
        int Check_Money = LoadMoney(0);
        if (wordselect == 1) {
            guess = word1.getText().toString();
            correct = correct1;
        } else if (wordselect == 2) {
            guess = word2.getText().toString();
            correct = correct2;
        } else if (wordselect == 3) {
            guess = word3.getText().toString();
            correct = correct3;
        } else return;
        // The comparison is exact and case-sensitive, so the text must match the stored answer
        // character for character.
        if (guess.equals(correct)) {
            if (wordselect == 1) {
                SaveCorrectWord1(Check_Level);
                word1letters.setEnabled(false);
            } else if (wordselect == 2) {
                SaveCorrectWord2(Check_Level);
                word2letters.setEnabled(false);
            } else if (wordselect == 3) {
                SaveCorrectWord3(Check_Level);
                word3letters.setEnabled(false);
            } else return;
            // The solved levels are read after saving, so the word just solved already counts in
            // this test.
            int coin_counter1 = LoadCorrectWord1(0);
            int coin_counter2 = LoadCorrectWord2(0);
            int coin_counter3 = LoadCorrectWord3(0);
            // All three solved: as with a bought whole word, the next level and 15 coins are
            // saved, WordSelect is reset and the orientation pinned, then the congratulation
            // picture shows.
            if ((coin_counter1 == Check_Level) && (coin_counter2 == Check_Level) && (coin_counter3 == Check_Level)) {
                lvlup.start();
                ImageView imgview;
                int NewLevel = Check_Level + 1;
                SaveLevel(NewLevel);
                Check_Money = Check_Money + 15;
                SaveMoney(Check_Money);
                WordSelect = 0;
                int orientation1 = this.getResources().getConfiguration().orientation;
                if (orientation1 == Configuration.ORIENTATION_LANDSCAPE) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                int backgroundCongrats = LoadBackgroundCongrats(1);
                String name = "";
                // The picture is themeNcongrats_eng for congratulation theme N, such as
                // theme2congrats_eng, with theme1congrats_eng for the default.
                if (backgroundCongrats != 1) name = "theme" + backgroundCongrats + "congrats_eng";
                else name = "theme1congrats_eng";
                int resID = getResources().getIdentifier(name, "drawable", getPackageName());
                imgview = new ImageView(this);
                imgview.setImageResource(resID);
                // The dialog cannot be cancelled, so tapping the picture is the way on to the next
                // level.
                final AlertDialog alert = new AlertDialog.Builder(this).setView(imgview).create();
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alert.setCancelable(false);
                alert.show();
                // Comment runs after the level was saved and may put its rating prompt above the
                // picture.
                Comment(view);
                // Tapping the picture starts the next level and applies the same ad pacing as the
                // NEXT LEVEL button.
                imgview.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if ((alert != null) && alert.isShowing()) {
                            Intent intent = new Intent(GameEnglish.this, GameEnglish.class);
                            startActivity(intent);
                            finish();
                            String AdCheck = LoadAdCheck("");
                            int AdCounter = LoadAdCounter(0);
                            SaveAdCounter(AdCounter + 1);
                            AdCounter = LoadAdCounter(0);
                            if (AdCheck.equals("ad0")) {
                            } else if ((mInterstitialAd2.isLoaded()) && (AdCheck.equals("ad2")) && (AdCounter == 2)) {
                                SaveAdCounter(0);
                                mInterstitialAd2.show();
                            } else if (AdCounter >= 2) SaveAdCounter(1);
                            else return;
                        }
                    }
                });
            } else {
                // The word is saved again as solved and the one-word sound plays.
                if (wordselect == 1) {
                    oneword.start();
                    SaveCorrectWord1(Check_Level);
                    word1letters.setEnabled(false);
                } else if (wordselect == 2) {
                    oneword.start();
                    SaveCorrectWord2(Check_Level);
                    word2letters.setEnabled(false);
                } else if (wordselect == 3) {
                    oneword.start();
                    SaveCorrectWord3(Check_Level);
                    word3letters.setEnabled(false);
                } else return;
                // Selection moves to the first unsolved word in order 1, 2, 3, repeating the steps
                // of OnWord1 to OnWord3 without their click sound; solving word 2 while word 1 is
                // still open goes back to word 1.
                if (coin_counter1 != Check_Level) {
                    int Check_Level2 = LoadLevel(1);
                    wordselect = 1;
                    correct = correct1;
                    int coin_counter10 = LoadCorrectWord1(0);
                    int coin_counter20 = LoadCorrectWord2(0);
                    int coin_counter30 = LoadCorrectWord3(0);

                    int lastlevelword1 = LoadLetter1Word1lvl(0);
                    int lastlevelword2 = LoadLetter1Word2lvl(0);
                    int lastlevelword3 = LoadLetter1Word3lvl(0);

                    String word_text1 = LoadLetter1Word1("");
                    String word_text2 = LoadLetter1Word2("");
                    String word_text3 = LoadLetter1Word3("");
                    if (coin_counter10 == Check_Level2) {
                        word1.setText(correct1);
                    }
                    else if (lastlevelword1 == Check_Level2) {
                        word1.setText(word_text1);
                    }
                    else word1.setText("");
                    if (coin_counter20 == Check_Level2) {
                        word2.setText(correct2);
                    }
                    else if (lastlevelword2 == Check_Level2) {
                        word2.setText(word_text2);
                    }
                    else word2.setText("");
                    if (coin_counter30 == Check_Level2) {
                        word3.setText(correct3);
                    }
                    else if (lastlevelword3 == Check_Level2) {
                        word3.setText(word_text3);
                    }
                    else word3.setText("");
                    arrow1.setVisibility(View.VISIBLE);
                    arrow2.setVisibility(View.INVISIBLE);
                    arrow3.setVisibility(View.INVISIBLE);
                    this.OnReUse(view);
                    OnReUseLetter(1);
                }
                else if (coin_counter2 != Check_Level)
                {
                    int Check_Level2 = LoadLevel(1);
                    wordselect = 2;
                    correct = correct2;
                    int coin_counter10 = LoadCorrectWord1(0);
                    int coin_counter20 = LoadCorrectWord2(0);
                    int coin_counter30 = LoadCorrectWord3(0);

                    int lastlevelword1 = LoadLetter1Word1lvl(0);
                    int lastlevelword2 = LoadLetter1Word2lvl(0);
                    int lastlevelword3 = LoadLetter1Word3lvl(0);

                    String word_text1 = LoadLetter1Word1("");
                    String word_text2 = LoadLetter1Word2("");
                    String word_text3 = LoadLetter1Word3("");
                    if (coin_counter10 == Check_Level2) {
                        word1.setText(correct1);
                    }
                    else if (lastlevelword1 == Check_Level2) {
                        word1.setText(word_text1);
                    }
                    else word1.setText("");
                    if (coin_counter20 == Check_Level2) {
                        word2.setText(correct2);
                    }
                    else if (lastlevelword2 == Check_Level2) {
                        word2.setText(word_text2);
                    }
                    else word2.setText("");
                    if (coin_counter30 == Check_Level2) {
                        word3.setText(correct3);
                    }
                    else if (lastlevelword3 == Check_Level2) {
                        word3.setText(word_text3);
                    }
                    else word3.setText("");
                    arrow1.setVisibility(View.INVISIBLE);
                    arrow2.setVisibility(View.VISIBLE);
                    arrow3.setVisibility(View.INVISIBLE);
                    this.OnReUse(view);
                    OnReUseLetter(2);
                }
                else if (coin_counter3 != Check_Level)
                {
                    int Check_Level2 = LoadLevel(1);
                    wordselect = 3;
                    correct = correct3;
                    int coin_counter10 = LoadCorrectWord1(0);
                    int coin_counter20 = LoadCorrectWord2(0);
                    int coin_counter30 = LoadCorrectWord3(0);

                    int lastlevelword1 = LoadLetter1Word1lvl(0);
                    int lastlevelword2 = LoadLetter1Word2lvl(0);
                    int lastlevelword3 = LoadLetter1Word3lvl(0);

                    String word_text1 = LoadLetter1Word1("");
                    String word_text2 = LoadLetter1Word2("");
                    String word_text3 = LoadLetter1Word3("");
                    if (coin_counter10 == Check_Level2) {
                        word1.setText(correct1);
                    }
                    else if (lastlevelword1 == Check_Level2) {
                        word1.setText(word_text1);
                    }
                    else word1.setText("");
                    if (coin_counter20 == Check_Level2) {
                        word2.setText(correct2);
                    }
                    else if (lastlevelword2 == Check_Level2) {
                        word2.setText(word_text2);
                    }
                    else word2.setText("");
                    if (coin_counter30 == Check_Level2) {
                        word3.setText(correct3);
                    }
                    else if (lastlevelword3 == Check_Level2) {
                        word3.setText(word_text3);
                    }
                    else word3.setText("");
                    arrow1.setVisibility(View.INVISIBLE);
                    arrow2.setVisibility(View.INVISIBLE);
                    arrow3.setVisibility(View.VISIBLE);
                    this.OnReUse(view);
                    OnReUseLetter(3);
                }
                else return;
            }
        }
        else
        {
            // Wrong guess: the delete sound plays, the word's index restarts at 1 and the same
            // word is selected again, so its field returns to the saved state, empty or the bought
            // letter, and its letters show again.
            if (wordselect == 1)
            {
                buttonIndex1 = 1;
                buttondelete.start();
                int Check_Level2 = LoadLevel(1);
                wordselect = 1;
                correct = correct1;
                int coin_counter10 = LoadCorrectWord1(0);
                int coin_counter20 = LoadCorrectWord2(0);
                int coin_counter30 = LoadCorrectWord3(0);

                int lastlevelword1 = LoadLetter1Word1lvl(0);
                int lastlevelword2 = LoadLetter1Word2lvl(0);
                int lastlevelword3 = LoadLetter1Word3lvl(0);

                String word_text1 = LoadLetter1Word1("");
                String word_text2 = LoadLetter1Word2("");
                String word_text3 = LoadLetter1Word3("");
                if (coin_counter10 == Check_Level2) {
                    word1.setText(correct1);
                }
                else if (lastlevelword1 == Check_Level2) {
                    word1.setText(word_text1);
                }
                else word1.setText("");
                if (coin_counter20 == Check_Level2) {
                    word2.setText(correct2);
                }
                else if (lastlevelword2 == Check_Level2) {
                    word2.setText(word_text2);
                }
                else word2.setText("");
                if (coin_counter30 == Check_Level2) {
                    word3.setText(correct3);
                }
                else if (lastlevelword3 == Check_Level2) {
                    word3.setText(word_text3);
                }
                else word3.setText("");
                arrow1.setVisibility(View.VISIBLE);
                arrow2.setVisibility(View.INVISIBLE);
                arrow3.setVisibility(View.INVISIBLE);
                this.OnReUse(view);
                OnReUseLetter(1);
            }
            else if (wordselect == 2)
            {
                buttonIndex2 = 1;
                buttondelete.start();
                int Check_Level2 = LoadLevel(1);
                wordselect = 2;
                correct = correct2;
                int coin_counter10 = LoadCorrectWord1(0);
                int coin_counter20 = LoadCorrectWord2(0);
                int coin_counter30 = LoadCorrectWord3(0);

                int lastlevelword1 = LoadLetter1Word1lvl(0);
                int lastlevelword2 = LoadLetter1Word2lvl(0);
                int lastlevelword3 = LoadLetter1Word3lvl(0);

                String word_text1 = LoadLetter1Word1("");
                String word_text2 = LoadLetter1Word2("");
                String word_text3 = LoadLetter1Word3("");
                if (coin_counter10 == Check_Level2) {
                    word1.setText(correct1);
                }
                else if (lastlevelword1 == Check_Level2) {
                    word1.setText(word_text1);
                }
                else word1.setText("");
                if (coin_counter20 == Check_Level2) {
                    word2.setText(correct2);
                }
                else if (lastlevelword2 == Check_Level2) {
                    word2.setText(word_text2);
                }
                else word2.setText("");
                if (coin_counter30 == Check_Level2) {
                    word3.setText(correct3);
                }
                else if (lastlevelword3 == Check_Level2) {
                    word3.setText(word_text3);
                }
                else word3.setText("");
                arrow1.setVisibility(View.INVISIBLE);
                arrow2.setVisibility(View.VISIBLE);
                arrow3.setVisibility(View.INVISIBLE);
                this.OnReUse(view);
                OnReUseLetter(2);
            }
            else if (wordselect == 3)
            {
                buttonIndex3 = 1;
                buttondelete.start();
                int Check_Level2 = LoadLevel(1);
                wordselect = 3;
                correct = correct3;
                int coin_counter10 = LoadCorrectWord1(0);
                int coin_counter20 = LoadCorrectWord2(0);
                int coin_counter30 = LoadCorrectWord3(0);

                int lastlevelword1 = LoadLetter1Word1lvl(0);
                int lastlevelword2 = LoadLetter1Word2lvl(0);
                int lastlevelword3 = LoadLetter1Word3lvl(0);

                String word_text1 = LoadLetter1Word1("");
                String word_text2 = LoadLetter1Word2("");
                String word_text3 = LoadLetter1Word3("");
                if (coin_counter10 == Check_Level2) {
                    word1.setText(correct1);
                }
                else if (lastlevelword1 == Check_Level2) {
                    word1.setText(word_text1);
                }
                else word1.setText("");
                if (coin_counter20 == Check_Level2) {
                    word2.setText(correct2);
                }
                else if (lastlevelword2 == Check_Level2) {
                    word2.setText(word_text2);
                }
                else word2.setText("");
                if (coin_counter30 == Check_Level2) {
                    word3.setText(correct3);
                }
                else if (lastlevelword3 == Check_Level2) {
                    word3.setText(word_text3);
                }
                else word3.setText("");
                arrow1.setVisibility(View.INVISIBLE);
                arrow2.setVisibility(View.INVISIBLE);
                arrow3.setVisibility(View.VISIBLE);
                this.OnReUse(view);
                OnReUseLetter(3);
            }
            else return;
        }
    }
    /**
     * Returns the level at which word 1 was last solved, read as text from correctword1eng.txt in
     * 100-character chunks; a missing file raises an IOException and, like an empty file, gives 0,
     * which matches no level.
     */
    public int LoadCorrectWord1(int correctword1) {
        try {
            InputStream inputStream = openFileInput("correctword1eng.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                // read returns -1 at the end of the stream, which ends the loop; each chunk is
                // copied by its count, so a short last chunk adds no padding.
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                // A non-numeric file makes parseInt throw NumberFormatException, which the
                // IOException catch below does not take.
                return ((data.equals("")) ? 0 : Integer.parseInt(data));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Same as LoadCorrectWord1 for word 2, reading correctword2eng.txt.
     */
    public int LoadCorrectWord2(int correctword2) {
        try {
            InputStream inputStream = openFileInput("correctword2eng.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? 0 : Integer.parseInt(data));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Same as LoadCorrectWord1 for word 3, reading correctword3eng.txt.
     */
    public int LoadCorrectWord3(int correctword3) {
        try {
            InputStream inputStream = openFileInput("correctword3eng.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? 0 : Integer.parseInt(data));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Overwrites correctword1eng.txt with the level as decimal text; MODE_PRIVATE replaces old
     * content, so the file holds only the latest level.
     */
    public void SaveCorrectWord1(int correctword1) {
        String correctword1string = String.valueOf(correctword1);
        try {
            OutputStreamWriter out = new OutputStreamWriter(openFileOutput("correctword1eng.txt", MODE_PRIVATE));
            out.write(correctword1string);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as SaveCorrectWord1 for word 2.
     */
    public void SaveCorrectWord2(int correctword2) {
        String correctword2string = String.valueOf(correctword2);
        try {
            OutputStreamWriter out = new OutputStreamWriter(openFileOutput("correctword2eng.txt", MODE_PRIVATE));
            out.write(correctword2string);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as SaveCorrectWord1 for word 3.
     */
    public void SaveCorrectWord3(int correctword3) {
        String correctword3string = String.valueOf(correctword3);
        try {
            OutputStreamWriter out = new OutputStreamWriter(openFileOutput("correctword3eng.txt", MODE_PRIVATE));
            out.write(correctword3string);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes the level to leveleng.txt; every later LoadLevel call, including the one in the next
     * onCreate, sees the new value.
     */
    public void SaveLevel(int levelNew) {
        String Levelstring = String.valueOf(levelNew);
        try {
            OutputStreamWriter out = new OutputStreamWriter(openFileOutput("leveleng.txt", MODE_PRIVATE));
            out.write(Levelstring);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the saved level, or 1 when the file is missing or empty, so a new install starts at
     * level 1.
     */
    public int LoadLevel(int levelold) {
        try {
            InputStream inputStream = openFileInput("leveleng.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? 1 : Integer.parseInt(data));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }
    /**
     * Replaces the whole balance in money.txt; callers compute the new total themselves from a
     * balance they loaded or captured.
     */
    public void SaveMoney(int money1) {
        String Moneystring = String.valueOf(money1);
        try {
            OutputStreamWriter out = new OutputStreamWriter(openFileOutput("money.txt", MODE_PRIVATE));
            out.write(Moneystring);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the balance, or 0 when the file is missing or empty; money.txt has no language
     * suffix in its name, unlike the progress files this class reads.
     */
    public int LoadMoney(int moneyold) {
        try {
            InputStream inputStream = openFileInput("money.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? 0 : Integer.parseInt(data));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Stores the bought first letter of word 1; its level goes to letter1word1lvleng.txt, and
     * OnHelp writes both together.
     */
    public void SaveLetter1Word1(String letter1) {
        try {
            OutputStreamWriter out = new OutputStreamWriter(openFileOutput("letter1word1eng.txt", MODE_PRIVATE));
            out.write(letter1);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the stored letter, or an empty string when the file is missing or empty; callers use
     * it only when its level equals the current one.
     */
    public String LoadLetter1Word1(String LetterWordold) {
        try {
            InputStream inputStream = openFileInput("letter1word1eng.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? "" : data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Same as SaveLetter1Word1 for word 2.
     */
    public void SaveLetter1Word2(String letter2) {
        try {
            OutputStreamWriter out = new OutputStreamWriter(openFileOutput("letter1word2eng.txt", MODE_PRIVATE));
            out.write(letter2);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as LoadLetter1Word1 for word 2.
     */
    public String LoadLetter1Word2(String LetterWordold) {
        try {
            InputStream inputStream = openFileInput("letter1word2eng.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? "" : data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Same as SaveLetter1Word1 for word 3.
     */
    public void SaveLetter1Word3(String letter3) {
        try {
            OutputStreamWriter out = new OutputStreamWriter(openFileOutput("letter1word3eng.txt", MODE_PRIVATE));
            out.write(letter3);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as LoadLetter1Word1 for word 3.
     */
    public String LoadLetter1Word3(String LetterWordold) {
        try {
            InputStream inputStream = openFileInput("letter1word3eng.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? "" : data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Records the level at which word 1's first letter was bought; only equality with the current
     * level marks that letter as owned.
     */
    public void SaveLetter1Word1lvl(int lvl) {
        String lvlstring = String.valueOf(lvl);
        try {
            OutputStreamWriter out = new OutputStreamWriter(openFileOutput("letter1word1lvleng.txt", MODE_PRIVATE));
            out.write(lvlstring);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns that level, or 0 when the file is missing or empty, which no level equals.
     */
    public int LoadLetter1Word1lvl(int lvlold) {
        try {
            InputStream inputStream = openFileInput("letter1word1lvleng.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? 0 : Integer.parseInt(data));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Same as SaveLetter1Word1lvl for word 2.
     */
    public void SaveLetter1Word2lvl(int lvl) {
        String lvlstring = String.valueOf(lvl);
        try {
            OutputStreamWriter out = new OutputStreamWriter(openFileOutput("letter1word2lvleng.txt", MODE_PRIVATE));
            out.write(lvlstring);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as LoadLetter1Word1lvl for word 2.
     */
    public int LoadLetter1Word2lvl(int lvlold) {
        try {
            InputStream inputStream = openFileInput("letter1word2lvleng.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? 0 : Integer.parseInt(data));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Same as SaveLetter1Word1lvl for word 3.
     */
    public void SaveLetter1Word3lvl(int lvl) {
        String lvlstring = String.valueOf(lvl);
        try {
            OutputStreamWriter out = new OutputStreamWriter(openFileOutput("letter1word3lvleng.txt", MODE_PRIVATE));
            out.write(lvlstring);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as LoadLetter1Word1lvl for word 3.
     */
    public int LoadLetter1Word3lvl(int lvlold) {
        try {
            InputStream inputStream = openFileInput("letter1word3lvleng.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? 0 : Integer.parseInt(data));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Returns the stored sound setting, "true" when the file is missing or empty; onCreate mutes
     * the players for any text other than exactly "true".
     */
    public String LoadSounds(String Loadsold) {
        try {
            InputStream inputStream = openFileInput("sounds.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? "true" : data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "true";
    }
    /**
     * Called by the billing library after a purchase: maps the product to its coin amount, sets
     * the ad flag to "ad0" for the three ad-free packs, credits the coins and thanks the player. A
     * null or unknown product id changes nothing.
     */
    public void onProductPurchased(String productId, TransactionDetails details) {
        int Check_Money = LoadMoney(0);
        int addMoney = 0;
        String msg = "";
        if (productId == null) return;
        if (productId.equals("com.quabetix.trisleksis.coin1")) {
            addMoney = 800;
        } else if (productId.equals("com.quabetix.trisleksis.coin2")) {
            addMoney = 1700;
        } else if (productId.equals("com.quabetix.trisleksis.coin3")) {
            addMoney = 2700;
        } else if (productId.equals("com.quabetix.trisleksis.coin5")) {
            addMoney = 5000;
        } else if (productId.equals("com.quabetix.trisleksis.coin6")) {
            addMoney = 11000;
            msg = ("\nAdvertisements are also no longer running!");
            SaveAdCheck("ad0");
        } else if (productId.equals("com.quabetix.trisleksis.coin7")) {
            addMoney = 35000;
            msg = ("\nAdvertisements are also no longer running!");
            SaveAdCheck("ad0");
        } else if (productId.equals("com.quabetix.trisleksis.coin0000")) {
            addMoney = 3500;
            msg = ("\nAdvertisements are also no longer running!");
            SaveAdCheck("ad0");
        } else return;
        // The file balance and the shown counter are updated separately, the counter by parsing
        // its own text, so 150 shown plus the 800 pack shows 950.
        Check_Money = Check_Money + addMoney;
        SaveMoney(Check_Money);
        int load = Integer.parseInt(money.getText().toString());
        load = load + addMoney;
        money.setText(String.valueOf(load));
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(GameEnglish.this,R.style.JohnDialog) ;
        builder.setTitle("PURCHASE");
        builder.setMessage("Thank you very much for your purchase! :)\n\nYou got " + addMoney + " coins!" + msg);
        builder.setCancelable(false);

        builder.setNeutralButton("ΟΚΑΥ",
                new DialogInterface.OnClickListener()  {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        buttonsound.start();
                        dialog.cancel();
                    }});
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * History restore, billing errors and initialization need no action here; coins are credited
     * only in onProductPurchased.
     */
    public void onPurchaseHistoryRestored() {
    }
    public void onBillingError(int errorCode, Throwable error) {
    }
    public void onBillingInitialized() {
    }
    /**
     * The purchase screen's result goes to the billing processor first; only results it does not
     * handle reach the default implementation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Releases the billing processor if the shop was opened in this instance, before the activity
     * itself is destroyed.
     */
    @Override
    public void onDestroy() {
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
    }
    /**
     * A video is requested only when none is ready, so opening the shop again keeps a video that
     * has already loaded.
     */
    private void loadAd() {
        if (!mAd.isLoaded()) {
            mAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
        }
    }
    /**
     * Credits the reward amount from the ad service: a toast shows the amount and type, money.txt
     * gets the new total, and the counter is raised by parsing its current text.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        int rewinkoin = reward.getAmount();
        Toast.makeText(this, "Κερδίσατε: " + rewinkoin + " " + reward.getType() + "!", Toast.LENGTH_SHORT).show();
        int Check_Money = LoadMoney(0);
        Check_Money = Check_Money + rewinkoin;
        SaveMoney(Check_Money);
        int load = Integer.parseInt(money.getText().toString());
        load = rewinkoin + load;
        money.setText(String.valueOf(load));
    }
    public void onRewardedVideoAdLeftApplication() {
    }
    /**
     * After a video closes the button is disabled and the next video is requested;
     * onRewardedVideoAdLoaded turns the button back on.
     */
    public void onRewardedVideoAdClosed() {
        AdVideoReward.setEnabled(false);
        loadAd();
    }
    /**
     * A failed load leaves the button as it is; the five-second timer in OnAddCoins may already
     * have enabled it.
     */
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }
    /**
     * A loaded video enables the shop's video button, which a tap then uses through mAd.show.
     */
    public void onRewardedVideoAdLoaded() {
        AdVideoReward.setEnabled(true);
    }
    public void onRewardedVideoAdOpened() {
    }
    public void onRewardedVideoStarted() {
    }
    /**
     * Writes the ad flag; in this class only onProductPurchased writes it, always with "ad0",
     * which stops interstitials and hides Buy0.
     */
    public void SaveAdCheck(String ad) {
        try {
            OutputStreamWriter out = new OutputStreamWriter(openFileOutput("adcheck.txt", MODE_PRIVATE));
            out.write(ad);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the ad flag, "ad2" when the file is missing or empty, so ads are on for a new
     * install.
     */
    public String LoadAdCheck(String Ad) {
        try {
            InputStream inputStream = openFileInput("adcheck.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? "ad2" : data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "ad2";
    }
    /**
     * Offers a prompt to rate the app, paying 200 coins when accepted. It appears only when
     * online, while the offer has not been accepted, and on levels 11, 16, 21 and so on: at least
     * 10 and one more than a multiple of 5.
     */
    private void Comment(View view) {
        final boolean InternetCheckC = LoadInternetCheck(this);
        final int CommentCheck = LoadCommentCheck(0);
        final int LevelCheck = LoadLevel(1);
        // Finishing level 15 saves 16, and 16 % 5 is 1, so the prompt appears; level 6 also leaves
        // 1 but is below 10.
        if ((InternetCheckC == true) && (CommentCheck == 0) && (LevelCheck >= 10) && (LevelCheck % 5 == 1)) {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(GameEnglish.this,R.style.JohnDialog) ;
            builder.setTitle(getResources().getString(R.string.oncomment9_eng));
            builder.setMessage(getResources().getString(R.string.oncomment2_eng));
            builder.setCancelable(false);

            // Dismissing with the neutral button keeps the offer open, so it comes back on the
            // next qualifying level.
            builder.setNeutralButton(getResources().getString(R.string.oncomment7_eng),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            buttonsound.start();
                            dialog.cancel();
                        }
                    });

            // Accepting saves the flag and the 200 coins before opening the store page, so the
            // reward is kept whatever happens with the store.
            builder.setNegativeButton(getResources().getString(R.string.oncomment6_eng),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            buttonsound.start();
                            SaveCommentCheck(1);
                            int load = LoadMoney(0);
                            load = load + 200;
                            SaveMoney(load);
                            try {
                                // The store app's link is tried first; when no app handles it, the
                                // store's web page for the app opens instead.
                                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.quabetix.trisleksis")));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.quabetix.trisleksis")));
                            }
                            // Two seconds later a thank-you dialog appears; its button adds the
                            // 200 to the shown counter, which the save above did not update.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    AlertDialog.Builder builder6;
                                    builder6 = new AlertDialog.Builder(GameEnglish.this,R.style.JohnDialog) ;
                                    builder6.setMessage(getResources().getString(R.string.oncomment5_eng));
                                    builder6.setCancelable(false);

                                    builder6.setNeutralButton(getResources().getString(R.string.msg0_eng),
                                            new DialogInterface.OnClickListener()  {
                                                public void onClick(DialogInterface dialog, int id)
                                                {
                                                    buttonsound.start();
                                                    dialog.cancel();
                                                    int load6 = Integer.parseInt(money.getText().toString());
                                                    load6 = load6 + 200;
                                                    money.setText(String.valueOf(load6));
                                                }});
                                    AlertDialog alert6 = builder6.create();
                                    alert6.show();
                                }
                            }, 2 * 1000);
                        }
                    });
            AlertDialog alert4 = builder.create();
            alert4.show();
        }
    }
    /**
     * Writing 1 marks the rating offer as accepted, after which Comment skips it.
     */
    public void SaveCommentCheck(int Comm) {
        String Comment = String.valueOf(Comm);
        try {
            OutputStreamWriter out = new OutputStreamWriter(openFileOutput("commentcheck.txt", MODE_PRIVATE));
            out.write(Comment);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the rating flag, or 0 when the file is missing or empty, meaning the offer is still
     * open.
     */
    public int LoadCommentCheck(int Comm) {
        try {
            InputStream inputStream = openFileInput("commentcheck.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? 0 : Integer.parseInt(data));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * True only when an active network exists and reports itself both available and connected; any
     * exception gives false.
     */
    public boolean LoadInternetCheck(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getActiveNetworkInfo().isAvailable()
                    && connectivityManager.getActiveNetworkInfo().isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Returns the background theme number, 1 when missing or empty; onCreate, the shop and help
     * build drawable names from it and keep the layout's look for 1.
     */
    public int LoadBackground(int backold) {
        try {
            InputStream inputStream = openFileInput("background.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? 1 : Integer.parseInt(data));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }
    /**
     * Returns the bar theme number, 1 when missing or empty; it names the bar, text field and
     * picture frame drawables.
     */
    public int LoadBackgroundBar(int backold) {
        try {
            InputStream inputStream = openFileInput("backgroundbar.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? 1 : Integer.parseInt(data));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }
    /**
     * Returns the button theme number, 1 when missing or empty; it names the shop and help button
     * drawables.
     */
    public int LoadBackgroundBut(int backold) {
        try {
            InputStream inputStream = openFileInput("backgroundbut.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? 1 : Integer.parseInt(data));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }
    /**
     * Returns the congratulation theme number, 1 when missing or empty; OnCheck builds the picture
     * name from it.
     */
    public int LoadBackgroundCongrats(int backold) {
        try {
            InputStream inputStream = openFileInput("backgroundcongr.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? 1 : Integer.parseInt(data));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }
    /**
     * Returns the text theme number, 1 when missing or empty; only the value 4 changes anything,
     * turning the help texts light gray.
     */
    public int LoadBackgroundText(int backold) {
        try {
            InputStream inputStream = openFileInput("backgroundtext.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? 1 : Integer.parseInt(data));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }
    /**
     * Stores the count of finished levels since the last interstitial, stepped by the level-end
     * handlers.
     */
    public void SaveAdCounter(int number) {
        String counter = String.valueOf(number);
        try {
            OutputStreamWriter out = new OutputStreamWriter(openFileOutput("adcounter.txt", MODE_PRIVATE));
            out.write(counter);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns that count, or 0 when the file is missing or empty, so a new install waits one
     * finished level before an interstitial is loaded.
     */
    public int LoadAdCounter(int number) {
        try {
            InputStream inputStream = openFileInput("adcounter.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[100];
                String data = "";
                int charRead;
                while ((charRead = isr.read(inputBuffer)) > 0) {
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    data += readstring;
                    inputBuffer = new char[100];
                }
                isr.close();
                return ((data.equals("")) ? 0 : Integer.parseInt(data));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
