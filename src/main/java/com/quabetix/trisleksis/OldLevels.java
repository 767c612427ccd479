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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import com.quabetix.trisleksis.epipeda.Lekseis;
import com.quabetix.trisleksis.epipeda.Lekseis2;
import com.quabetix.trisleksis.epipeda.Lekseis3;
import com.quabetix.trisleksis.epipeda.Lekseis4;
import com.quabetix.trisleksis.epipeda.Lekseis5;
import com.quabetix.trisleksis.epipeda.Lekseis6;
import com.quabetix.trisleksis.epipeda.Lekseis7;
import com.quabetix.trisleksis.epipeda.Lekseis8;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Besides the game screen, this activity receives the rewarded-video and billing callbacks, and
 * those callbacks update the same money file and money label that the rest of the screen reads and
 * shows.
 */
public class OldLevels extends AppCompatActivity implements RewardedVideoAdListener, BillingProcessor.IBillingHandler {
    /**
     * Screen diagonal in inches, truncated to two decimals in onCreate and reused by OnZoom to
     * pick the matching dialog layout. Being static, it keeps the value of the latest onCreate.
     */
    private static double screenInches;
    /**
     * The sound players are static, so they outlive an activity instance. onCreate releases the
     * previous instance's players before creating new ones, and any of them can end up null if
     * creation failed.
     */
    private static MediaPlayer buttonsound = new MediaPlayer();
    private static MediaPlayer buttondelete = new MediaPlayer();
    private static MediaPlayer lvlup = new MediaPlayer();
    private static MediaPlayer oneword = new MediaPlayer();
    private static MediaPlayer delz = new MediaPlayer();
    private static MediaPlayer letter = new MediaPlayer();
    /**
     * Static handle to the audio service, set in onCreate and used by onKeyDown for the volume
     * keys.
     */
    private static AudioManager audio;


    /**
     * Billing helper, created only when the coins dialog opens in OnAddCoins; onActivityResult and
     * onDestroy use it afterwards.
     */
    BillingProcessor bp;
    /**
     * Tile letters per level. Row levelmionena holds twelve strings, index 0 to 11, which feed
     * letter1 to letter12; an empty string hides that tile.
     */
    String[][] buttonsword1, buttonsword2, buttonsword3;
    /**
     * Interstitial shown after a completed level. onCreate requests it only when the saved ad
     * counter stands at 1.
     */
    private InterstitialAd mInterstitialAd2;
    ImageView photo;
    /**
     * Answer fields for the three words. Their text is rebuilt from the saved files on every word
     * switch, so what is typed but not yet checked is not kept.
     */
    EditText word1, word2, word3;
    /**
     * guess holds the submitted text in OnCheck, correct holds the answer of the selected word,
     * and correct1 to correct3 hold the three answers of this level.
     */
    String guess, correct, correct1, correct2, correct3;
    /**
     * Answer arrays of the chosen word bank, indexed by levelmionena.
     */
    String[] words1, words2, words3;
    TextView level, money;
    Button arrow1, arrow2, arrow3;
    Button word1letters, word2letters, word3letters;
    /**
     * wordselect is the selected word, 1 to 3, and decides which field, answer and tile row every
     * handler uses. levelmionena is the zero-based row inside the bank. resID1 is the drawable id
     * of the level picture, which OnZoom reuses.
     */
    int wordselect = 1, checkword = 0, resID1, levelmionena, coincounter = 0;
    /**
     * Reward button of the coins dialog. The rewarded-video callbacks enable and disable it, so
     * they rely on OnAddCoins having set it.
     */
    Button AdVideoReward;
    Button Buy0, Buy1, Buy2, Buy3, Buy4, Buy5, Buy6;
    /**
     * Next free slot in buttons for each word, from 1 to 12. OnLetter writes the tapped tile there
     * and advances; OnDelete steps back and shows that tile again; OnReUse sets all three back to
     * 1.
     */
    int word1Index = 1, butid, word2Index = 1, butid2, word3Index = 1, butid3;
    Button letter1, letter2, letter3, letter4, letter5, letter6, letter7, letter8, letter9, letter10, letter11, letter12;
    /**
     * Undo stack of tapped tiles shared by the three words, with slot 0 unused. Sharing works
     * because every word switch goes through OnReUse, which resets all three indices, so only the
     * selected word's entries are live.
     */
    Button[] buttons = new Button[13];
    /**
     * Rewarded video instance, obtained when the coins dialog opens.
     */
    private RewardedVideoAd mAd;
    /**
     * Static guard so the level's progress files are reset once per visit. A value of 0 means the
     * next onCreate resets them; 1 means a visit is under way. Every exit and every finished level
     * sets it back to 0.
     */
    public static int SavesOneTime;
    /**
     * Text of the selected word, captured in onSaveInstanceState.
     */
    public static String WordTextOld;
    /**
     * Word selected when the state was saved, 1 to 3, or 0 when the screen is entered fresh.
     * onCreate uses it to reselect the same word after a rotation.
     */
    public static int WordSelectOld;
    /**
     * Chunk size in characters for the file readers. Longer files are read in several chunks and
     * joined.
     */
    static final int READ_BLOCK_SIZE = 100;

    /**
     * Builds the screen in a fixed order. Window flags and the layout come first, since every
     * findViewById below needs the inflated layout. Then come the theme, the sounds, the
     * once-per-visit reset and the word bank, and finally the level picture and the restored state
     * of the three words. When the saved level equals the last level, LastLevel opens instead and
     * the picture and word setup are skipped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Πλεον θα το κανουμε ολοκληρη την εφαρμογη full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display on while the level is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Display metrics give the pixel size and the physical dots per inch of each axis, so
        // pixels divided by dpi yield each side in inches.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        double wi = (double) width / (double) dm.xdpi;
        double hi = (double) height / (double) dm.ydpi;
        // The diagonal follows Pythagoras. For a 1080 x 1920 screen at 420 dpi on both axes, the
        // sides are about 2.571 and 4.571 inches and the diagonal about 5.245.
        double x = Math.pow(wi, 2);
        double y = Math.pow(hi, 2);
        //Πως βρισκουμε την διαγωνιο θεωρητικα!
        screenInches = Math.sqrt(x + y);
        //Στρογγυλοποίηση στα δύο δεκαδικά, πχ 10,23656545 -> 10,23
        screenInches *= 100;
        // The cast truncates rather than rounds: 524.5 becomes 524, so 5.245 is stored as 5.24.
        screenInches = (int) screenInches;
        screenInches /= 100;

        int orient = getResources().getConfiguration().orientation;
        // Diagonals from 1 to 4.6 inches get the small layouts. Everything else, including a
        // reading below 1, gets the regular game layout, which both orientations share.
        if (orient == Configuration.ORIENTATION_LANDSCAPE) {
            if (screenInches >= 1 && screenInches <= 4.6) {
                setContentView(R.layout.game_small_land);
            } else {
                setContentView(R.layout.game);
            }
        } else {
            if (screenInches >= 1 && screenInches <= 4.6) {
                setContentView(R.layout.game_small);
            } else {
                setContentView(R.layout.game);
            }
        }

        // Theme numbers come from saved files and default to 1, the built-in look. Every drawable
        // name below is "theme" plus a number plus a suffix; theme 3, for example, gives
        // "theme3big".
        int checkbackground = LoadBackground(1);
        int checkbackgroundbar = LoadBackgroundBar(1);
        String cname, cname1, cname2, cname3;

        //Αν το θέμα δεν είναι το προεπιλεγμένο
        if (checkbackground != 1) {
            //Αν το κινητο ειναι οριζοντο!
            if (getResources().getConfiguration().orientation == 2) {

                //Τα αντικείμενα που θέλουμε!
                LinearLayout linearback = (LinearLayout) findViewById(R.id.GameLin);
                // The landscape layout has its own bar container, GameBar2Con, and an outer linear
                // layout that the portrait branch does not touch.
                ConstraintLayout constraintlayout = (ConstraintLayout) findViewById(R.id.GameBar2Con);
                ConstraintLayout formback = (ConstraintLayout) findViewById(R.id.GameFormCon);
                EditText word_1 = (EditText) findViewById(R.id.word1);
                EditText word_2 = (EditText) findViewById(R.id.word2);
                EditText word_3 = (EditText) findViewById(R.id.word3);

                // The page images follow the background theme, while the bar and the text fields
                // follow the bar theme, so the two can be chosen separately.
                cname1 = "theme" + checkbackground + "big";
                cname = "theme" + checkbackground + "small2";

                cname2 = "theme" + checkbackgroundbar + "bar3";
                cname3 = "theme" + checkbackgroundbar + "text";

                //Παίρνουμε το Id στο θέμα1big ας πούμε, που θα μάθει η εφαρμογή μας έπειτα
                //που να βρίσκεται το θέμα μας, ή το θέμα2big κλπ...
                int id2 = getResources().getIdentifier(cname1, "drawable", getPackageName());
                // getIdentifier returns 0 when no drawable has that name, and
                // setBackgroundResource(0) removes the background. A missing themed image
                // therefore leaves the view bare instead of failing.
                int id = getResources().getIdentifier(cname, "drawable", getPackageName());
                int id3 = getResources().getIdentifier(cname2, "drawable", getPackageName());
                int id4 = getResources().getIdentifier(cname3, "drawable", getPackageName());

                linearback.setBackgroundResource(id2);
                formback.setBackgroundResource(id);
                constraintlayout.setBackgroundResource(id3);
                word_1.setBackgroundResource(id4);
                word_2.setBackgroundResource(id4);
                word_3.setBackgroundResource(id4);
                //Εδωσα 3 φορες το id4 για να αλλαξουν τα παραπανω background!!
            } else {
                // Portrait uses GameBarCon and the "bar1" image in place of the landscape "bar3".
                ConstraintLayout formback = (ConstraintLayout) findViewById(R.id.GameFormCon);
                ConstraintLayout barback = (ConstraintLayout) findViewById(R.id.GameBarCon);
                EditText word_1 = (EditText) findViewById(R.id.word1);
                EditText word_2 = (EditText) findViewById(R.id.word2);
                EditText word_3 = (EditText) findViewById(R.id.word3);

                // In portrait the form container takes the "big" image, which landscape gives to
                // the outer linear layout.
                cname = "theme" + checkbackground + "big";

                cname1 = "theme" + checkbackgroundbar + "bar1";
                cname2 = "theme" + checkbackgroundbar + "text";

                //Παίρνουμε το Id στο θέμα1big ας πούμε, που θα μάθει η εφαρμογή μας έπειτα
                //που να βρίσκεται το θέμα μας, ή το θέμα2big κλπ...
                int id = getResources().getIdentifier(cname, "drawable", getPackageName());
                int id1 = getResources().getIdentifier(cname1, "drawable", getPackageName());
                int id2 = getResources().getIdentifier(cname2, "drawable", getPackageName());

                formback.setBackgroundResource(id);
                barback.setBackgroundResource(id1);
                word_1.setBackgroundResource(id2);
                word_2.setBackgroundResource(id2);
                word_3.setBackgroundResource(id2);
                //Εδωσα 3 φορες το id2 για να αλλαξουν τα παραπανω background!!
            }
        }


        // The players left from this screen's last visit are released before new ones take their place.
        if (oneword != null) oneword.release();
        // MediaPlayer.create returns null when the sound cannot be prepared; the blocks below
        // handle that case.
        oneword = MediaPlayer.create(this, R.raw.oneword);
        if (buttonsound != null) buttonsound.release();
        buttonsound = MediaPlayer.create(this, R.raw.button);
        if (buttondelete != null) buttondelete.release();
        buttondelete = MediaPlayer.create(this, R.raw.del);
        if (lvlup != null) lvlup.release();
        lvlup = MediaPlayer.create(this, R.raw.tada);
        if (delz != null) delz.release();
        delz = MediaPlayer.create(this, R.raw.delz);
        if (letter != null) letter.release();
        letter = MediaPlayer.create(this, R.raw.letter);
        // The sound setting defaults to "true" when the file is missing or empty. Any other stored
        // text silences the players instead of removing them, so every later start() call still
        // has an object.
        String check = LoadSounds("");
        if (check.equals("true")) {
            //Αν ειναι true maximum
            try {
                // A null player is created once more. If that also fails, setVolume throws a
                // NullPointerException, the catch stores null, and the next onCreate tries again.
                if (buttonsound == null) buttonsound = MediaPlayer.create(this, R.raw.button);
                // Per-effect volumes balance the clips against each other; the level-up sound
                // plays at 0.2 while the delete sound plays at 0.9.
                buttonsound.setVolume(0.3f, 0.3f);
            } catch (Exception e) {
                buttonsound = null;
            }
            try {
                if (buttondelete == null) buttondelete = MediaPlayer.create(this, R.raw.del);
                buttondelete.setVolume(0.9f, 0.9f);
            } catch (Exception e) {
                buttondelete = null;
            }
            try {
                if (lvlup == null) lvlup = MediaPlayer.create(this, R.raw.tada);
                lvlup.setVolume(0.2f, 0.2f);
            } catch (Exception e) {
                lvlup = null;
            }
            try {
                if (oneword == null) oneword = MediaPlayer.create(this, R.raw.oneword);
                oneword.setVolume(0.5f, 0.5f);
            } catch (Exception e) {
                oneword = null;
            }
            try {
                if (delz == null) delz = MediaPlayer.create(this, R.raw.delz);
                delz.setVolume(0.4f, 0.4f);
            } catch (Exception e) {
                delz = null;
            }
            try {
                if (letter == null) letter = MediaPlayer.create(this, R.raw.letter);
                letter.setVolume(0.5f, 0.5f);
            } catch (Exception e) {
                letter = null;
            }
        } else {
            //Αν ειναι false
            try {
                // Muted players are kept at volume 0, so the handlers can call start() without
                // checking the setting.
                if (buttonsound == null) buttonsound = MediaPlayer.create(this, R.raw.button);
                buttonsound.setVolume(0, 0);
            } catch (Exception e) {
                buttonsound = null;
            }
            try {
                if (buttondelete == null) buttondelete = MediaPlayer.create(this, R.raw.del);
                buttondelete.setVolume(0, 0);
            } catch (Exception e) {
                buttondelete = null;
            }
            try {
                if (lvlup == null) lvlup = MediaPlayer.create(this, R.raw.tada);
                lvlup.setVolume(0, 0);
            } catch (Exception e) {
                lvlup = null;
            }
            try {
                if (oneword == null) oneword = MediaPlayer.create(this, R.raw.oneword);
                oneword.setVolume(0, 0);
            } catch (Exception e) {
                oneword = null;
            }
            try {
                if (delz == null) delz = MediaPlayer.create(this, R.raw.delz);
                delz.setVolume(0, 0);
            } catch (Exception e) {
                delz = null;
            }
            try {
                if (letter == null) letter = MediaPlayer.create(this, R.raw.letter);
                letter.setVolume(0, 0);
            } catch (Exception e) {
                letter = null;
            }
        }

        // The caller must put the level number under "key". getExtras returns null when no extras
        // were sent, and getInt yields 0 when the key is absent.
        Bundle numb = getIntent().getExtras();
        int guess_t1 = numb.getInt("key");
        //Αν αυτό που θέλουμε να διαβάσουμε είναι String,
        // τότε χρησιμοποιούμε την μέθοδο getString αντί για την getInt
        int number = guess_t1;
        // The level's progress is reset once per visit (every way out sets SavesOneTime back to
        // 0), so a screen recreated by a rotation keeps it.
        if (SavesOneTime == 0) {
            // Set before the saves, so a recreation during this visit skips the reset.
            SavesOneTime = 1;
            // Writes the level from the intent to level2.txt, the file every handler re-reads
            // through LoadLevel. level.txt, read by LoadLevelOriginal, is not written anywhere in
            // this class.
            SaveLevel(number);
            // Solved markers and hint markers store the level they belong to. Writing 0 clears
            // them, because level numbers start at 1; the first bank subtracts 1 to reach row 0.
            SaveCorrectWord1(0);
            SaveCorrectWord2(0);
            SaveCorrectWord3(0);
            SaveLetter1Word1("");
            SaveLetter1Word1lvl(0);
            SaveLetter1Word2("");
            SaveLetter1Word2lvl(0);
            SaveLetter1Word3("");
            SaveLetter1Word3lvl(0);
        }

        // The level is read back from the file instead of taken from the intent, so after a
        // rotation the screen shows the level written at the start of the visit.
        int number1 = LoadLevel(1);

        // Reaching the configured last level sends the player to LastLevel below, before any
        // answer is read from a bank row.
        final int levelongame = getResources().getInteger(R.integer.last_level);
        // Defaults to 0 coins when the money file is missing or empty.
        final int moneyvalue1 = LoadMoney(0);

        // Eight banks cover consecutive level ranges, and each subtraction turns the level into a
        // zero-based row of its bank. Level 235, for example, falls in 231-460 and reads row 4 of
        // Lekseis2.
        if (number1 <= 230) {
            // Levels 1 to 230 map to rows 0 to 229 of the first bank.
            levelmionena = number1 - 1;
            words1 = Lekseis.words1;
            words2 = Lekseis.words2;
            words3 = Lekseis.words3;
            buttonsword1 = Lekseis.buttonsword1;
            buttonsword2 = Lekseis.buttonsword2;
            buttonsword3 = Lekseis.buttonsword3;

        } else if (number1 <= 460) {
            levelmionena = number1 - 231;
            words1 = Lekseis2.words1;
            words2 = Lekseis2.words2;
            words3 = Lekseis2.words3;
            buttonsword1 = Lekseis2.buttonsword1;
            buttonsword2 = Lekseis2.buttonsword2;
            buttonsword3 = Lekseis2.buttonsword3;

        } else if (number1 <= 680) {
            levelmionena = number1 - 461;
            words1 = Lekseis3.words1;
            words2 = Lekseis3.words2;
            words3 = Lekseis3.words3;
            buttonsword1 = Lekseis3.buttonsword1;
            buttonsword2 = Lekseis3.buttonsword2;
            buttonsword3 = Lekseis3.buttonsword3;

        } else if (number1 <= 910) {
            levelmionena = number1 - 681;
            words1 = Lekseis4.words1;
            words2 = Lekseis4.words2;
            words3 = Lekseis4.words3;
            buttonsword1 = Lekseis4.buttonsword1;
            buttonsword2 = Lekseis4.buttonsword2;
            buttonsword3 = Lekseis4.buttonsword3;

        } else if (number1 <= 1120) {
            levelmionena = number1 - 911;
            words1 = Lekseis5.words1;
            words2 = Lekseis5.words2;
            words3 = Lekseis5.words3;
            buttonsword1 = Lekseis5.buttonsword1;
            buttonsword2 = Lekseis5.buttonsword2;
            buttonsword3 = Lekseis5.buttonsword3;

        } else if (number1 <= 1320) {
            levelmionena = number1 - 1121;
            words1 = Lekseis6.words1;
            words2 = Lekseis6.words2;
            words3 = Lekseis6.words3;
            buttonsword1 = Lekseis6.buttonsword1;
            buttonsword2 = Lekseis6.buttonsword2;
            buttonsword3 = Lekseis6.buttonsword3;

        } else if (number1 <= 1520) {
            levelmionena = number1 - 1321;
            words1 = Lekseis7.words1;
            words2 = Lekseis7.words2;
            words3 = Lekseis7.words3;
            buttonsword1 = Lekseis7.buttonsword1;
            buttonsword2 = Lekseis7.buttonsword2;
            buttonsword3 = Lekseis7.buttonsword3;

        } else {
            // Every level above 1520 uses the last bank, so its arrays must be long enough for the
            // highest playable level.
            levelmionena = number1 - 1521;
            words1 = Lekseis8.words1;
            words2 = Lekseis8.words2;
            words3 = Lekseis8.words3;
            buttonsword1 = Lekseis8.buttonsword1;
            buttonsword2 = Lekseis8.buttonsword2;
            buttonsword3 = Lekseis8.buttonsword3;
        }

        // finish() only schedules the close; the else branch is what keeps the rest of the setup
        // from running.
        if (number1 == levelongame) {
            Intent intent = new Intent(this, LastLevel.class);
            startActivity(intent);
            finish();
        } else {
            photo = (ImageView) findViewById(R.id.photo);
            word1 = (EditText) findViewById(R.id.word1);
            word2 = (EditText) findViewById(R.id.word2);
            word3 = (EditText) findViewById(R.id.word3);
            level = (TextView) findViewById(R.id.level);
            money = (TextView) findViewById(R.id.money);

            // An index outside the bank's arrays throws here, so each bank must hold a row for
            // every level of its range.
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

            // The ad setting defaults to "ad2". onProductPurchased writes "ad0" after the
            // ad-removing purchases, and that value disables all interstitial handling.
            String checkad = LoadAdCheck("ad2");
            // The ad counter rises by one per completed level. The ad is requested only at 1, so
            // it can be ready on the completion that lifts the counter to 2 and shows it.
            int levelad = LoadAdCounter(0);
            mInterstitialAd2 = new InterstitialAd(this);
            mInterstitialAd2.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            if (checkad.equals("ad0")) {

            } else {
                if (checkad.equals("ad2")) {
                    if (levelad == 1) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        // Start loading the ad in the background.
                        mInterstitialAd2.loadAd(adRequest);
                    }
                }
            }


            // Level pictures are drawables named "zlevel" plus the level number, such as
            // "zlevel235". getDrawable throws when none exists.
            cname = "zlevel" + number1;
            resID1 = getResources().getIdentifier(cname, "drawable", getPackageName());

            // The cast requires the level picture to be a bitmap image; any other drawable type
            // throws ClassCastException.
            Drawable drawable = getResources().getDrawable(resID1);
            //Напоминаю что если изображение лежит в папке drawable то можно воспользоваться следующим методом
            Bitmap srcBitmap = ((BitmapDrawable) drawable).getBitmap();
            //Далее создаем Bitmap такого же размера что исходный битмап
            Bitmap dstBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), srcBitmap.getConfig());
            Canvas canvas = new Canvas(dstBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // CLAMP would stretch edge pixels, but none show, because the rectangle drawn below
            // matches the bitmap size exactly.
            BitmapShader shader = new BitmapShader(srcBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            // Drawing the source through the shader into an equal-size rounded rectangle copies
            // the picture with rounded corners. The area outside the corners stays transparent, so
            // the banner set below shows through there.
            RectF rect = new RectF(0.0f, 0.0f, srcBitmap.getWidth(), srcBitmap.getHeight());
            // rect содержит размер canvas (т.к. canvas исконно такого размера какой задан в rect)
            // 15 и 15 скругление угла по иксу и по игреку
            canvas.drawRoundRect(rect, 15, 15, paint);

            // The frame behind the picture comes from the bar theme, falling back to theme 1's
            // banner.
            if (checkbackground != 1) {
                cname1 = "theme" + checkbackgroundbar + "imagebanner";
                int id4 = getResources().getIdentifier(cname1, "drawable", getPackageName());
                photo.setBackgroundDrawable(getResources().getDrawable(id4));
            } else {
                photo.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme1imagebanner));
            }

            //image на рисунке заменяем на скругленное
            photo.setImageBitmap(dstBitmap);

            // The label shows the level read back from the file, not the intent value.
            level.setText(String.valueOf(number1));

            money.setText(String.valueOf(moneyvalue1));

            //Themarisoume ta σωστα!
            int checkedword1 = LoadCorrectWord1(0);
            // A word counts as solved for this level only when its marker equals the level number,
            // so markers left from another level are ignored.
            int checkedword2 = LoadCorrectWord2(0);
            int checkedword3 = LoadCorrectWord3(0);

            //Symplirosi grammatis
            int lttr1lvl = LoadLetter1Word1lvl(0);
            // First-letter hints are stored as a letter plus the level on which it was taken. Both
            // must match the current level for the hint to show.
            int lttr2lvl = LoadLetter1Word2lvl(0);
            int lttr3lvl = LoadLetter1Word3lvl(0);

            String lttr1 = LoadLetter1Word1("");
            String lttr2 = LoadLetter1Word2("");
            String lttr3 = LoadLetter1Word3("");

            if (lttr1lvl == number1) {
                word1.setText(lttr1);
            }
            if (lttr2lvl == number1) {
                word2.setText(lttr2);
            }
            if (lttr3lvl == number1) {
                word3.setText(lttr3);
            }

            // Solved words overwrite any hint text written just above, and their letters button is
            // disabled.
            if (checkedword1 == number1) {
                word1.setText(words1[levelmionena]);
                word1letters.setEnabled(false);
            }
            if (checkedword2 == number1) {
                word2.setText(words2[levelmionena]);
                word2letters.setEnabled(false);
            }
            if (checkedword3 == number1) {
                word3.setText(words3[levelmionena]);
                word3letters.setEnabled(false);
            }


            //Οται θα μπεις στο levels apo to level
            if (checkedword1 != number1 && WordSelectOld == 0) {
                // On a fresh entry the first unsolved word is selected, in the order 1, 2, 3. If
                // all three are solved, no arrow is shown and wordselect keeps its default of 1.
                wordselect = 1;
                arrow1.setVisibility(View.VISIBLE);
                OnReUseLetter(wordselect);
            } else if (checkedword2 != number1 && WordSelectOld == 0) {
                wordselect = 2;
                arrow2.setVisibility(View.VISIBLE);
                OnReUseLetter(wordselect);
            } else if (checkedword3 != number1 && WordSelectOld == 0) {
                wordselect = 3;
                arrow3.setVisibility(View.VISIBLE);
                OnReUseLetter(wordselect);

            }
                //Otan thes na gyiriseis apo levels stin eisodo!
            else if (checkedword1 != number1 && WordSelectOld == 1) {
                // After a rotation the word saved in onSaveInstanceState is reselected, but only
                // if it is still unsolved; otherwise no arrow is shown and the tiles are not
                // filled.
                wordselect = 1;
                arrow1.setVisibility(View.VISIBLE);
                OnReUseLetter(wordselect);
            } else if (checkedword2 != number1 && WordSelectOld == 2) {
                wordselect = 2;
                arrow2.setVisibility(View.VISIBLE);
                OnReUseLetter(wordselect);
            } else if (checkedword3 != number1 && WordSelectOld == 3) {
                wordselect = 3;
                arrow3.setVisibility(View.VISIBLE);
                OnReUseLetter(wordselect);
            }

        }

    }

    /**
     * Volume keys change the media stream and show the system slider, so the game's sounds follow
     * them. Back plays the click, clears both static markers so the next visit starts fresh, and
     * opens Main. Other keys return false and get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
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
                // Clearing WordSelectOld and SavesOneTime is what makes the next onCreate reset
                // the level's files and pick the first unsolved word.
                WordSelectOld = 0;
                SavesOneTime = 0;
                Intent intent = new Intent(OldLevels.this, Main.class);
                startActivity(intent);
                finish();
                return true;
            default:
                return false;
        }
    }

    /**
     * Runs before the activity can be destroyed, for example on rotation. It records the selected
     * word in static fields that onCreate reads, then calls the matching OnWord method with a null
     * view, which plays the click and rebuilds the three texts and the tiles.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        if (wordselect == 1) {

            // Only the selected word's field is captured, into a static field; nothing is put into
            // the bundle.
            WordTextOld = word1.getText().toString();
            WordSelectOld = 1;
            // OnWord1 passes the null view on to OnReUse, which does not use it.
            OnWord1(null);

        } else if (wordselect == 2) {

            WordTextOld = word2.getText().toString();
            WordSelectOld = 2;

            OnWord2(null);

        } else if (wordselect == 3) {
            WordTextOld = word3.getText().toString();
            WordSelectOld = 3;
            OnWord3(null);

        } else {
            return;
        }

        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Same exit as the Back key in onKeyDown: click sound, both static markers cleared, Main
     * opened and this screen finished.
     */
    public void OnBack(final View view) {
        buttonsound.start();

        WordSelectOld = 0;
        SavesOneTime = 0;

        Intent intent = new Intent(OldLevels.this, Main.class);
        startActivity(intent);
        finish();
    }

    /**
     * Shows the level picture enlarged in a full-screen dialog. The layout is picked by the same
     * size and orientation test as onCreate, and the picture is redrawn with rounded corners of
     * radius 10. The back button inside dismisses the dialog.
     */
    public void OnZoom(final View v) {

        // Declared final so the back button's listener can dismiss it.
        final AlertDialog alert;
        int orient = getResources().getConfiguration().orientation;

        if (orient == Configuration.ORIENTATION_LANDSCAPE) {
            if (screenInches >= 1 && screenInches <= 4.6) {
                 alert = new AlertDialog.Builder(this).setView(R.layout.zoom_small_land).create();
            } else {
                 alert = new AlertDialog.Builder(this).setView(R.layout.zoom).create();
            }
        } else {
            if (screenInches >= 1 && screenInches <= 4.6) {
                 alert = new AlertDialog.Builder(this).setView(R.layout.zoom_small).create();
            } else {
                 alert = new AlertDialog.Builder(this).setView(R.layout.zoom).create();
            }
        }


        // Layout params are copied from the dialog window and widened to fill the screen; they are
        // applied only after show(), once the window is set up.
        alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(alert.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL;

        ColorDrawable dialogColor = new ColorDrawable(Color.BLACK);
        // Alpha runs from 0 to 255, so 230 leaves the black backdrop about 90 percent opaque.
        dialogColor.setAlpha(230);
        // AlertDialog installs its content view when shown, and findViewById on it returns null
        // before that, so the lookups below depend on this order.
        alert.show();
        alert.getWindow().setBackgroundDrawable(dialogColor);
        alert.getWindow().setAttributes(lp);

        ImageView image = (ImageView) alert.findViewById(R.id.imageView);
        Drawable drawable = getResources().getDrawable(resID1);
        //Напоминаю что если изображение лежит в папке drawable то можно воспользоваться следующим методом
        Bitmap srcBitmap = ((BitmapDrawable) drawable).getBitmap();
        //Далее создаем Bitmap такого же размера что исходный битмап
        Bitmap dstBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), srcBitmap.getConfig());
        // Same rounding technique as in onCreate, with a smaller corner radius; resID1 must
        // already have been set by onCreate.
        Canvas canvas = new Canvas(dstBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        BitmapShader shader = new BitmapShader(srcBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        RectF rect = new RectF(0.0f, 0.0f, srcBitmap.getWidth(), srcBitmap.getHeight());
        // rect содержит размер canvas (т.к. canvas исконно такого размера какой задан в rect)
        // 10 и 10 скругление угла по иксу и по игреку
        canvas.drawRoundRect(rect, 10, 10, paint);
        //image на рисунке заменяем на скругленное
        image.setImageBitmap(dstBitmap);
        // The returned drawable is not used.
        getResources().getDrawable(resID1);

        final Button exit = (Button) alert.findViewById(R.id.back);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null and isShowing checks make a second tap on back harmless.
                if (alert != null && alert.isShowing()) alert.dismiss();
            }
        });

    }

    /**
     * Help dialog for the selected word: it can reveal the first letter, reveal the whole word, or
     * open the coins dialog. The first-letter option is blocked once a hint was taken for this
     * word on this level. The whole-word option marks the word solved and then continues exactly
     * as a correct guess in OnCheck does.
     */
    public void OnHelp(View view) {

        buttonsound.start();
        // The level and the hint markers are read once, when the dialog opens, and the listeners
        // below capture them as final values.
        final int level_for_help = LoadLevel(1);
        final int lttr1lvlhelp = LoadLetter1Word1lvl(0);
        final int lttr2lvlhelp = LoadLetter1Word2lvl(0);
        final int lttr3lvlhelp = LoadLetter1Word3lvl(0);
        // The selected word decides which hint marker is compared with the level. With no word
        // selected, the dialog is not shown at all.
        int lttrhelpitem = 0;

        if (wordselect == 1) {
            lttrhelpitem = lttr1lvlhelp;
        } else if (wordselect == 2) {
            lttrhelpitem = lttr2lvlhelp;
        } else if (wordselect == 3) {
            lttrhelpitem = lttr3lvlhelp;
        } else {
            return;
        }

        final int lttrhelpitem2 = lttrhelpitem;


        // The dialog's own layout draws the frame, so the window background is made transparent.
        final AlertDialog alert = new AlertDialog.Builder(this).setView(R.layout.help).create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.show();
        // Tapping outside closes the dialog without any action.
        alert.setCancelable(true);

        // Themed images are looked up only for non-default themes; for theme 1 the help layout's
        // own images are used.
        int checkbackground = LoadBackground(1);
        int checkbackgroundbar = LoadBackgroundBar(1);
        String cname, cname1, cname3;
        int checkbackgroundbut = LoadBackgroundBut(1);
        int checkbackgroundtext = LoadBackgroundText(1);
        if (checkbackground != 1) {
            ConstraintLayout formback = (ConstraintLayout) alert.findViewById(R.id.HelpFormCon);
            ConstraintLayout constraintlayout = (ConstraintLayout) alert.findViewById(R.id.HelpBarCon);
            Button b1 = (Button) alert.findViewById(R.id.MoreCoins);
            TextView t1 = (TextView) alert.findViewById(R.id.textView21);
            TextView t2 = (TextView) alert.findViewById(R.id.textView11);
            TextView t3 = (TextView) alert.findViewById(R.id.textView13);
            TextView t4 = (TextView) alert.findViewById(R.id.textView19);
            TextView t5 = (TextView) alert.findViewById(R.id.textView20);

            cname = "theme" + checkbackground + "small";
            cname1 = "theme" + checkbackgroundbar + "bar2";
            cname3 = "theme" + checkbackgroundbut + "buttonbig";

            int id1small = getResources().getIdentifier(cname, "drawable", getPackageName());
            int id1bar = getResources().getIdentifier(cname1, "drawable", getPackageName());
            int id1butbig = getResources().getIdentifier(cname3, "drawable", getPackageName());

            formback.setBackgroundResource(id1small);
            constraintlayout.setBackgroundResource(id1bar);
            b1.setBackgroundResource(id1butbig);
            // Text theme 4 turns five labels light grey; no other text theme is handled here.
            if (checkbackgroundtext == 4) {
                t1.setTextColor(Color.parseColor("#DCDCDC"));
                t2.setTextColor(Color.parseColor("#DCDCDC"));
                t3.setTextColor(Color.parseColor("#DCDCDC"));
                t4.setTextColor(Color.parseColor("#DCDCDC"));
                t5.setTextColor(Color.parseColor("#DCDCDC"));
            }
        }

        final TextView rew1 = (TextView) alert.findViewById(R.id.textView19);
        final TextView rew2 = (TextView) alert.findViewById(R.id.textView20);
        // Both labels are set to "0" each time the dialog opens.
        rew1.setText("0");
        rew2.setText("0");

        Button b1 = (Button) alert.findViewById(R.id.HelpExit);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonsound.start();
                alert.cancel();
            }
        });
        Button b2 = (Button) alert.findViewById(R.id.MoreCoins);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonsound.start();
                alert.cancel();
                OnAddCoins(v);
            }
        });
        // First-letter hint: it can be taken once per word per level, and a second request only
        // shows a message.
        Button b3 = (Button) alert.findViewById(R.id.FirstLetter);
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                buttonsound.start();
                // lttrhelpitem2 holds the hint level of the word that was selected when the dialog
                // opened; a match with the current level means the hint was already taken.
                if (lttrhelpitem2 == level_for_help) {
                    alert.cancel();
                    // Not cancelable, so the message stays until its button is pressed.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(OldLevels.this, R.style.JohnDialog);
                    builder.setMessage("Έχεις πάρει ήδη το πρώτο γράμμα!");
                    // Αν ο χρήστης θέλει να πατηθεί εκτός πλαισίου το πλαισίο αποχώρισης να μην κλείνει
                    builder.setCancelable(false);
                    builder.setNeutralButton("ΕΝΤΑΞΕΙ",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    buttonsound.start();

                                    dialog.cancel();
                                }
                            });
                    builder.create().show();

                } else {

                    buttonsound.start();
                    alert.cancel();

                    if (wordselect == 1) {

                        // substring(0, 1) takes the first character of the answer. The field is
                        // replaced by it, so letters typed before are discarded.
                        String lttr1 = words1[levelmionena].substring(0, 1);
                        // Letter and level are saved together. OnWord1-3, OnDelete and
                        // OnReUseLetter treat the hint as present only when the saved level equals
                        // the current one.
                        SaveLetter1Word1(lttr1);
                        SaveLetter1Word1lvl(level_for_help);
                        word1.setText(lttr1);

                    } else if (wordselect == 2) {

                        String lttr2 = words2[levelmionena].substring(0, 1);
                        SaveLetter1Word2(lttr2);
                        SaveLetter1Word2lvl(level_for_help);
                        word2.setText(lttr2);

                    } else if (wordselect == 3) {

                        String lttr3 = words3[levelmionena].substring(0, 1);
                        SaveLetter1Word3(lttr3);
                        SaveLetter1Word3lvl(level_for_help);
                        word3.setText(lttr3);

                    }
                    // The returned values are discarded; the files are read again where they are
                    // needed.
                    LoadLetter1Word1("");
                    LoadLetter1Word2("");
                    LoadLetter1Word3("");

                    // Για να κανει reuse τα κουμπακια μεχρι το τελος του!
                    if (wordselect == 1) {
                        // OnReUse shows all twelve tiles and resets the undo indices.
                        // OnReUseLetter then refills them and hides one tile carrying the revealed
                        // letter, so the tiles match the field again.
                        OnReUse(v);
                        OnReUseLetter(1);
                    } else if (wordselect == 2) {
                        OnReUse(v);
                        OnReUseLetter(2);

                    } else if (wordselect == 3) {
                        OnReUse(v);
                        OnReUseLetter(3);
                    } else {
                        return;
                    }
                }

            }
        });


        // Whole-word hint: marks the selected word solved, fills in its answer and disables its
        // letters button, then moves on the way a correct guess in OnCheck does.
        Button b4 = (Button) alert.findViewById(R.id.AllWord);
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                buttonsound.start();
                alert.cancel();

                if (wordselect == 1) {

                    // Saving the current level as the solved marker is what makes OnWord1-3 and
                    // onCreate show the answer from now on.
                    SaveCorrectWord1(level_for_help);
                    word1letters.setEnabled(false);
                    word1.setText(correct1);

                } else if (wordselect == 2) {

                    SaveCorrectWord2(level_for_help);
                    word2letters.setEnabled(false);
                    word2.setText(correct2);

                } else if (wordselect == 3) {

                    SaveCorrectWord3(level_for_help);
                    word3letters.setEnabled(false);
                    word3.setText(correct3);

                } else {
                    return;
                }

                // The money label is refreshed from the saved count.
                int moneyvalue1 = LoadMoney(0);
                money.setText(String.valueOf(moneyvalue1));
                int correctword1 = LoadCorrectWord1(0);
                int correctword2 = LoadCorrectWord2(0);
                int correctword3 = LoadCorrectWord3(0);

                // After the reveal, the first still-unsolved word in the order 1, 2, 3 is
                // selected. Only when all three are solved does the level end.
                if (correctword1 != level_for_help) {
                    OnWord1(v);
                } else if (correctword2 != level_for_help) {
                    OnWord2(v);
                } else if (correctword3 != level_for_help) {
                    OnWord3(v);
                } else if (correctword1 == level_for_help && correctword2 == level_for_help && correctword3 == level_for_help) {

                    // The sound starts before the next line, because from there on lvlup names the
                    // local int and no longer the player.
                    lvlup.start();

                    int lvlup = level_for_help + 1;
                    // The next level is written to level2.txt before any dialog, so the choice
                    // between Game and this screen below already sees it.
                    SaveLevel(lvlup);

                    // Both static markers are cleared so the next visit starts with a fresh reset.
                    WordSelectOld = 0;
                    SavesOneTime = 0;

                    // The orientation is locked to the current one. A rotation now would rerun
                    // onCreate with SavesOneTime at 0, which would write the intent's old level
                    // back to level2.txt and clear the words.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }

                    // The answer shown is the one for the word that was selected when the reveal
                    // was made.
                    if (wordselect == 1) {
                        correct = correct1;
                    } else if (wordselect == 2) {
                        correct = correct2;
                    } else {
                        correct = correct3;
                    }

                    final AlertDialog.Builder builder = new AlertDialog.Builder(OldLevels.this, R.style.JohnDialog);
                    builder.setMessage("Η λέξη ήταν:" + " "+correct+"");
                    builder.setCancelable(false);
                    // "Next level" compares the new replay level with the one in level.txt. With
                    // level.txt at 50, a new replay level of 50 opens Game, while 30 reopens this
                    // screen for level 30.
                    builder.setNeutralButton("ΕΠΟΜΕΝΟ ΕΠΙΠΕΔΟ",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    buttonsound.start();

                                    dialog.cancel();
                                    // level.txt defaults to 1 when it is missing; every value from
                                    // level2.txt is then at least as high, and Game opens.
                                    int original = LoadLevelOriginal(1);
                                    int info = LoadLevel(1);
                                    if (info >= original) {
                                        buttonsound.start();
                                        // finish() only schedules the close, so the ad counting
                                        // below still runs on this instance.
                                        Intent intent = new Intent(OldLevels.this, Game.class);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        buttonsound.start();
                                        Intent intent1 = new Intent(OldLevels.this, OldLevels.class);
                                        intent1.putExtra("key", info);
                                        startActivity(intent1);
                                        finish();
                                    }

                                    String checkad = LoadAdCheck("");
                                    int levelad = LoadAdCounter(0);
                                    // Counter steps: at 2, a loaded interstitial with setting ad2
                                    // is shown and the count returns to 0. If the count reaches 2
                                    // or more without an ad shown, it is set to 1, so the next
                                    // completion tries again. For example, 0 goes to 1 with no ad,
                                    // then 1 goes to 2, shows the ad and resets to 0.
                                    levelad += 1;
                                    SaveAdCounter(levelad);
                                    int levelad2 = LoadAdCounter(0);
                                    // "ad0" stops all interstitial handling; the counter has
                                    // already been advanced by then.
                                    if (checkad.equals("ad0")) {

                                    } else {
                                        if (mInterstitialAd2.isLoaded() && checkad.equals("ad2") && levelad2 == 2) {
                                            SaveAdCounter(0);
                                            mInterstitialAd2.show();
                                        } else {
                                            // Below 2 the counter simply keeps its new value.
                                            if (levelad2 < 2) {
                                                return;
                                            } else {
                                                levelad2 = 1;
                                                SaveAdCounter(levelad2);
                                            }
                                        }
                                    }

                                }
                            });
                    builder.create().show();
                    // Comment decides by itself whether to ask for a rating, and it reads the
                    // level that was just saved.
                    Comment(v);
                } else {
                    return;
                }
            }
        });
    }

    /**
     * Resets the undo indices and makes all twelve letter tiles visible again. Every caller
     * follows it with OnReUseLetter to refill the tiles for the selected word.
     */
    public void OnReUse(View view) {

        // Every caller has just reset the words' texts, so each word's letters start again at 1.
        word1Index = word2Index = word3Index = 1;
        // The return values are not used.
        LoadLetter1Word1("");
        LoadLetter1Word2("");
        LoadLetter1Word3("");

        // Outside 1 to 3 the tiles are left as they are.
        if (wordselect == 1 || wordselect == 2 || wordselect == 3) {

            // This local array hides the buttons field, so the loop leaves the undo stack
            // untouched; the index reset above is what discards its old entries.
            Button[] buttons = new Button[13];
            // Tiles are found by the names "letter1" to "letter12" among the package's id
            // resources. Each game layout needs all twelve ids, or findViewById returns null and
            // setVisibility throws.
            for (int i = 1; i < buttons.length; i++) {
                String cname = "letter" + i;
                int id3 = getResources().getIdentifier(cname,
                        "id", "com.quabetix.trisleksis");

                buttons[i] = (Button) findViewById(id3);
                buttons[i].setVisibility(View.VISIBLE);
            }
        } else {
            return;
        }
    }

    /**
     * Writes the selected word's twelve tile letters onto letter1 to letter12 and hides the tiles
     * whose entry is empty. It never makes tiles visible, which is why callers run OnReUse first.
     * If a first-letter hint exists for this word on the current level, one tile carrying that
     * letter is then hidden, as if it had been typed.
     */
    public void OnReUseLetter(int wordselect) {

        // Read here so that the hint's saved level can be compared with the current one.
        final int level_for_help = LoadLevel(1);

        if (wordselect == 1) {

            // Empty entries pad a row to twelve; a row with nine letters and three empty strings
            // leaves letter10 to letter12 hidden.
            if (buttonsword1[levelmionena][0].equals("")) {
                letter1.setVisibility(View.INVISIBLE);
            } else {
                letter1.setText(buttonsword1[levelmionena][0]);
            }
            if (buttonsword1[levelmionena][1].equals("")) {
                letter2.setVisibility(View.INVISIBLE);
            } else {
                letter2.setText(buttonsword1[levelmionena][1]);
            }
            if (buttonsword1[levelmionena][2].equals("")) {
                letter3.setVisibility(View.INVISIBLE);
            } else {
                letter3.setText(buttonsword1[levelmionena][2]);
            }
            if (buttonsword1[levelmionena][3].equals("")) {
                letter4.setVisibility(View.INVISIBLE);
            } else {
                letter4.setText(buttonsword1[levelmionena][3]);
            }
            if (buttonsword1[levelmionena][4].equals("")) {
                letter5.setVisibility(View.INVISIBLE);
            } else {
                letter5.setText(buttonsword1[levelmionena][4]);
            }
            if (buttonsword1[levelmionena][5].equals("")) {
                letter6.setVisibility(View.INVISIBLE);
            } else {
                letter6.setText(buttonsword1[levelmionena][5]);
            }
            if (buttonsword1[levelmionena][6].equals("")) {
                letter7.setVisibility(View.INVISIBLE);
            } else {
                letter7.setText(buttonsword1[levelmionena][6]);
            }
            if (buttonsword1[levelmionena][7].equals("")) {
                letter8.setVisibility(View.INVISIBLE);
            } else {
                letter8.setText(buttonsword1[levelmionena][7]);
            }
            if (buttonsword1[levelmionena][8].equals("")) {
                letter9.setVisibility(View.INVISIBLE);
            } else {
                letter9.setText(buttonsword1[levelmionena][8]);
            }

            if (buttonsword1[levelmionena][9].equals("")) {
                letter10.setVisibility(View.INVISIBLE);
            } else {
                letter10.setText(buttonsword1[levelmionena][9]);
            }
            if (buttonsword1[levelmionena][10].equals("")) {
                letter11.setVisibility(View.INVISIBLE);
            } else {
                letter11.setText(buttonsword1[levelmionena][10]);
            }
            if (buttonsword1[levelmionena][11].equals("")) {
                letter12.setVisibility(View.INVISIBLE);
            } else {
                letter12.setText(buttonsword1[levelmionena][11]);
            }


        } else if (wordselect == 2) {

            // Same mapping for the second word's row.
            if (buttonsword2[levelmionena][0].equals("")) {
                letter1.setVisibility(View.INVISIBLE);
            } else {
                letter1.setText(buttonsword2[levelmionena][0]);
            }
            if (buttonsword2[levelmionena][1].equals("")) {
                letter2.setVisibility(View.INVISIBLE);
            } else {
                letter2.setText(buttonsword2[levelmionena][1]);
            }
            if (buttonsword2[levelmionena][2].equals("")) {
                letter3.setVisibility(View.INVISIBLE);
            } else {
                letter3.setText(buttonsword2[levelmionena][2]);
            }
            if (buttonsword2[levelmionena][3].equals("")) {
                letter4.setVisibility(View.INVISIBLE);
            } else {
                letter4.setText(buttonsword2[levelmionena][3]);
            }
            if (buttonsword2[levelmionena][4].equals("")) {
                letter5.setVisibility(View.INVISIBLE);
            } else {
                letter5.setText(buttonsword2[levelmionena][4]);
            }
            if (buttonsword2[levelmionena][5].equals("")) {
                letter6.setVisibility(View.INVISIBLE);
            } else {
                letter6.setText(buttonsword2[levelmionena][5]);
            }
            if (buttonsword2[levelmionena][6].equals("")) {
                letter7.setVisibility(View.INVISIBLE);
            } else {
                letter7.setText(buttonsword2[levelmionena][6]);
            }
            if (buttonsword2[levelmionena][7].equals("")) {
                letter8.setVisibility(View.INVISIBLE);
            } else {
                letter8.setText(buttonsword2[levelmionena][7]);
            }
            if (buttonsword2[levelmionena][8].equals("")) {
                letter9.setVisibility(View.INVISIBLE);
            } else {
                letter9.setText(buttonsword2[levelmionena][8]);
            }

            if (buttonsword2[levelmionena][9].equals("")) {
                letter10.setVisibility(View.INVISIBLE);
            } else {
                letter10.setText(buttonsword2[levelmionena][9]);
            }
            if (buttonsword2[levelmionena][10].equals("")) {
                letter11.setVisibility(View.INVISIBLE);
            } else {
                letter11.setText(buttonsword2[levelmionena][10]);
            }
            if (buttonsword2[levelmionena][11].equals("")) {
                letter12.setVisibility(View.INVISIBLE);
            } else {
                letter12.setText(buttonsword2[levelmionena][11]);
            }


        } else if (wordselect == 3) {

            // Same mapping for the third word's row.
            if (buttonsword3[levelmionena][0].equals("")) {
                letter1.setVisibility(View.INVISIBLE);
            } else {
                letter1.setText(buttonsword3[levelmionena][0]);
            }
            if (buttonsword3[levelmionena][1].equals("")) {
                letter2.setVisibility(View.INVISIBLE);
            } else {
                letter2.setText(buttonsword3[levelmionena][1]);
            }
            if (buttonsword3[levelmionena][2].equals("")) {
                letter3.setVisibility(View.INVISIBLE);
            } else {
                letter3.setText(buttonsword3[levelmionena][2]);
            }
            if (buttonsword3[levelmionena][3].equals("")) {
                letter4.setVisibility(View.INVISIBLE);
            } else {
                letter4.setText(buttonsword3[levelmionena][3]);
            }
            if (buttonsword3[levelmionena][4].equals("")) {
                letter5.setVisibility(View.INVISIBLE);
            } else {
                letter5.setText(buttonsword3[levelmionena][4]);
            }
            if (buttonsword3[levelmionena][5].equals("")) {
                letter6.setVisibility(View.INVISIBLE);
            } else {
                letter6.setText(buttonsword3[levelmionena][5]);
            }
            if (buttonsword3[levelmionena][6].equals("")) {
                letter7.setVisibility(View.INVISIBLE);
            } else {
                letter7.setText(buttonsword3[levelmionena][6]);
            }
            if (buttonsword3[levelmionena][7].equals("")) {
                letter8.setVisibility(View.INVISIBLE);
            } else {
                letter8.setText(buttonsword3[levelmionena][7]);
            }
            if (buttonsword3[levelmionena][8].equals("")) {
                letter9.setVisibility(View.INVISIBLE);
            } else {
                letter9.setText(buttonsword3[levelmionena][8]);
            }

            if (buttonsword3[levelmionena][9].equals("")) {
                letter10.setVisibility(View.INVISIBLE);
            } else {
                letter10.setText(buttonsword3[levelmionena][9]);
            }
            if (buttonsword3[levelmionena][10].equals("")) {
                letter11.setVisibility(View.INVISIBLE);
            } else {
                letter11.setText(buttonsword3[levelmionena][10]);
            }
            if (buttonsword3[levelmionena][11].equals("")) {
                letter12.setVisibility(View.INVISIBLE);
            } else {
                letter12.setText(buttonsword3[levelmionena][11]);
            }


        } else {
            // Any other value leaves the tiles unchanged and skips the hint step.
            return;
        }

        // Για να αφαιρεθουν τα κουμπακια ειναι σαν
        // να πατάς το κουμπακι πρώτο γραμμα!
        String lttr1 = LoadLetter1Word1("");
        // All three hints are loaded, though only the selected word's is used.
        String lttr2 = LoadLetter1Word2("");
        String lttr3 = LoadLetter1Word3("");

        //Symplirosi grammatis
        int lttr1lvl = LoadLetter1Word1lvl(0);
        int lttr2lvl = LoadLetter1Word2lvl(0);
        int lttr3lvl = LoadLetter1Word3lvl(0);

        // Initialized to the first hint only so that the variable has a value; the branches below
        // either pick the matching hint or return.
        String lttritem = lttr1;

        // A hint counts only when its saved level equals the current level; without one, no tile
        // is hidden.
        if (wordselect == 1 && lttr1lvl == level_for_help) {
            lttritem = lttr1;
        } else if (wordselect == 2 && lttr2lvl == level_for_help) {
            lttritem = lttr2;
        } else if (wordselect == 3 && lttr3lvl == level_for_help) {
            lttritem = lttr3;
        } else {
            return;
        }

        String lttritem1 = lttritem;

        // Stops the loop after the first match, so a letter that appears on two tiles loses only
        // one of them.
        boolean removefirst = false;

        // This local array is separate from the undo stack field. The hidden hint tile is never
        // recorded there, which is why OnDelete cannot remove the hint letter.
        Button[] buttons = new Button[13];
        for (int i = 1; i < buttons.length; i++) {
            String cname = "letter" + i;
            int id3 = getResources().getIdentifier(cname,
                    "id", "com.quabetix.trisleksis");
            buttons[i] = (Button) findViewById(id3);
            // Tiles are compared by their text, so the hint must equal the tile letter exactly,
            // case included.
            if (lttritem1.equals(buttons[i].getText().toString()) && removefirst == false) {
                buttons[i].setVisibility(View.INVISIBLE);
                removefirst = true;
            }
        }

    }

    /**
     * Selects word 1. It rebuilds all three fields from the saved state (the solved answer, else a
     * hint for this level, else empty), moves the arrow and refills the tiles. Typed but unchecked
     * letters in any field are dropped. onSaveInstanceState also calls it, with a null view.
     */
    public void OnWord1(View view) {
        buttonsound.start();

        // Every state value is read from the files, not from fields, so the method gives the same
        // result after a restart.
        final int level_for_help = LoadLevel(1);
        wordselect = 1;
        correct = correct1;

        final int correctword1 = LoadCorrectWord1(0);
        final int correctword2 = LoadCorrectWord2(0);
        final int correctword3 = LoadCorrectWord3(0);

        final int lttr1lvl = LoadLetter1Word1lvl(0);
        final int lttr2lvl = LoadLetter1Word2lvl(0);
        final int lttr3lvl = LoadLetter1Word3lvl(0);

        final String lttr1 = LoadLetter1Word1("");
        final String lttr2 = LoadLetter1Word2("");
        final String lttr3 = LoadLetter1Word3("");


        // Priority per field: a solved answer beats a hint, and a hint beats an empty field.
        if (correctword1 == level_for_help) {
            word1.setText(correct1);
        } else if (lttr1lvl == level_for_help) {
            word1.setText(lttr1);
        } else {
            word1.setText("");
        }

        if (correctword2 == level_for_help) {
            word2.setText(correct2);
        } else if (lttr2lvl == level_for_help) {
            word2.setText(lttr2);
        } else {
            word2.setText("");
        }

        if (correctword3 == level_for_help) {
            word3.setText(correct3);
        } else if (lttr3lvl == level_for_help) {
            word3.setText(lttr3);
        } else {
            word3.setText("");
        }
        // Only the selected word's arrow is visible.
        arrow1.setVisibility(View.VISIBLE);
        arrow2.setVisibility(View.INVISIBLE);
        arrow3.setVisibility(View.INVISIBLE);

        // The order matters: OnReUse makes all tiles visible and resets the undo indices before
        // OnReUseLetter hides the empty and hinted tiles.
        OnReUse(view);
        OnReUseLetter(wordselect);
    }

    /**
     * Same as OnWord1, but selects word 2.
     */
    public void OnWord2(View view) {
        buttonsound.start();

        final int level_for_help = LoadLevel(1);
        wordselect = 2;
        correct = correct2;

        final int correctword1 = LoadCorrectWord1(0);
        final int correctword2 = LoadCorrectWord2(0);
        final int correctword3 = LoadCorrectWord3(0);

        final int lttr1lvl = LoadLetter1Word1lvl(0);
        final int lttr2lvl = LoadLetter1Word2lvl(0);
        final int lttr3lvl = LoadLetter1Word3lvl(0);

        final String lttr1 = LoadLetter1Word1("");
        final String lttr2 = LoadLetter1Word2("");
        final String lttr3 = LoadLetter1Word3("");


        if (correctword1 == level_for_help) {
            word1.setText(correct1);
        } else if (lttr1lvl == level_for_help) {
            word1.setText(lttr1);
        } else {
            word1.setText("");
        }

        if (correctword2 == level_for_help) {
            word2.setText(correct2);
        } else if (lttr2lvl == level_for_help) {
            word2.setText(lttr2);
        } else {
            word2.setText("");
        }

        if (correctword3 == level_for_help) {
            word3.setText(correct3);
        } else if (lttr3lvl == level_for_help) {
            word3.setText(lttr3);
        } else {
            word3.setText("");
        }

        // Arrow 2 marks word 2 as selected.
        arrow1.setVisibility(View.INVISIBLE);
        arrow2.setVisibility(View.VISIBLE);
        arrow3.setVisibility(View.INVISIBLE);

        // Show all tiles first, then fill and hide them for word 2.
        OnReUse(view);
        OnReUseLetter(wordselect);
    }

    /**
     * Same as OnWord1, but selects word 3.
     */
    public void OnWord3(View view) {
        buttonsound.start();

        final int level_for_help = LoadLevel(1);
        wordselect = 3;
        correct = correct3;

        final int correctword1 = LoadCorrectWord1(0);
        final int correctword2 = LoadCorrectWord2(0);
        final int correctword3 = LoadCorrectWord3(0);

        final int lttr1lvl = LoadLetter1Word1lvl(0);
        final int lttr2lvl = LoadLetter1Word2lvl(0);
        final int lttr3lvl = LoadLetter1Word3lvl(0);

        final String lttr1 = LoadLetter1Word1("");
        final String lttr2 = LoadLetter1Word2("");
        final String lttr3 = LoadLetter1Word3("");

        if (correctword1 == level_for_help) {
            word1.setText(correct1);
        } else if (lttr1lvl == level_for_help) {
            word1.setText(lttr1);
        } else {
            word1.setText("");
        }

        if (correctword2 == level_for_help) {
            word2.setText(correct2);
        } else if (lttr2lvl == level_for_help) {
            word2.setText(lttr2);
        } else {
            word2.setText("");
        }

        if (correctword3 == level_for_help) {
            word3.setText(correct3);
        } else if (lttr3lvl == level_for_help) {
            word3.setText(lttr3);
        } else {
            word3.setText("");
        }

        // Arrow 3 marks word 3 as selected.
        arrow1.setVisibility(View.INVISIBLE);
        arrow2.setVisibility(View.INVISIBLE);
        arrow3.setVisibility(View.VISIBLE);

        // Same order as in OnWord1: show all, then fill and hide.
        OnReUse(view);
        OnReUseLetter(wordselect);
    }

    /**
     * Appends the tapped tile's letter to the selected word, hides the tile and pushes it onto the
     * undo stack for OnDelete. The view is cast to Button, so only button tiles should be wired to
     * this handler.
     */
    public void OnLetter(View view) {

        // The letter sound plays even when no word is selected.
        letter.start();
        if (wordselect == 1) {

            Button bb = (Button) view;
            String s = bb.getText().toString();
            // Text is appended with no length limit; the word is compared only in OnCheck.
            word1.setText(word1.getText() + s);
            // GONE also frees the tile's layout space, unlike INVISIBLE; OnDelete and OnReUse
            // bring the tile back with VISIBLE.
            bb.setVisibility(View.GONE);
            butid = bb.getId();
            // The id is turned into its resource name and back into an id, which yields the same
            // tile that was tapped.
            String test2 = getResources().getResourceEntryName(butid);
            int id2 = getResources().getIdentifier(test2,
                    "id", "com.quabetix.trisleksis");

            // With twelve tiles the index reaches at most 13, and then wraps to 1; after twelve
            // taps, the next write goes to slot 1.
            if (word1Index == 13) {
                word1Index = 1;
            }
            // The tile is stored at the current slot and the index then moves on. OnDelete
            // reverses this by decrementing first.
            buttons[word1Index] = (Button) findViewById(id2);
            word1Index++;


        } else if (wordselect == 2) {

            // Same steps for word 2, with its own index.
            Button bb = (Button) view;
            String s = bb.getText().toString();
            word2.setText(word2.getText() + s);
            bb.setVisibility(View.GONE);
            butid2 = bb.getId();
            String test2 = getResources().getResourceEntryName(butid2);
            int id2 = getResources().getIdentifier(test2,
                    "id", "com.quabetix.trisleksis");

            if (word2Index == 13) {
                word2Index = 1;
            }
            buttons[word2Index] = (Button) findViewById(id2);
            word2Index++;

        } else if (wordselect == 3) {

            // Same steps for word 3, with its own index.
            Button bb = (Button) view;
            String s = bb.getText().toString();
            word3.setText(word3.getText() + s);
            bb.setVisibility(View.GONE);
            butid3 = bb.getId();
            String test2 = getResources().getResourceEntryName(butid3);
            int id2 = getResources().getIdentifier(test2,
                    "id", "com.quabetix.trisleksis");

            if (word3Index == 13) {
                word3Index = 1;
            }
            buttons[word3Index] = (Button) findViewById(id2);
            word3Index++;

        } else {
            // No word selected: nothing is appended and no tile is hidden.
            return;
        }
    }

    /**
     * Opens the coins dialog. It applies the theme, prepares a rewarded video whose reward
     * onRewarded adds, and wires seven purchase buttons to billing. Purchases complete
     * asynchronously in onProductPurchased, which adds the coins; each buy button is disabled for
     * one second after a tap.
     */
    public void OnAddCoins(View v) {
        buttonsound.start();
        // The dialog's own layout draws its frame, so the window background is transparent.
        final AlertDialog alert = new AlertDialog.Builder(this).setView(R.layout.coins).create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // show() must come before the findViewById calls below, which return null until the
        // content is installed.
        alert.show();
        alert.setCancelable(true);

        // Three themes are read, for page, bar and buttons; the button theme supplies the reward
        // button and all seven buy images.
        int checkbackground = LoadBackground(1);
        int checkbackgroundbar = LoadBackgroundBar(1);
        int checkbackgroundbut = LoadBackgroundBut(1);
        String cname, cname1, cname2, cname3, cname4, cname5, cname6, cname7, cname8, cname9;
        if (checkbackground != 1) {
            ConstraintLayout formback = (ConstraintLayout) alert.findViewById(R.id.CoinsFormCon);
            ConstraintLayout barback = (ConstraintLayout) alert.findViewById(R.id.CoinsBarCon);
            Button adreward = (Button) alert.findViewById(R.id.AdVideoReward);
            Button coin0 = (Button) alert.findViewById(R.id.Buy0);
            Button coin1 = (Button) alert.findViewById(R.id.Buy1);
            Button coin2 = (Button) alert.findViewById(R.id.Buy2);
            Button coin3 = (Button) alert.findViewById(R.id.Buy3);
            Button coin4 = (Button) alert.findViewById(R.id.Buy4);
            Button coin5 = (Button) alert.findViewById(R.id.Buy5);
            Button coin6 = (Button) alert.findViewById(R.id.Buy6);

            // Drawable names follow "theme" plus the theme number plus a suffix; button theme 2,
            // for example, gives "theme2buy0" for the first buy button.
            cname = "theme" + checkbackground + "small";
            cname1 = "theme" + checkbackgroundbar + "bar2";
            cname2 = "theme" + checkbackgroundbut + "buttonbig";

            cname3 = "theme" + checkbackgroundbut + "buy0";
            cname4 = "theme" + checkbackgroundbut + "buy1";
            cname5 = "theme" + checkbackgroundbut + "buy2";
            cname6 = "theme" + checkbackgroundbut + "buy3";
            cname7 = "theme" + checkbackgroundbut + "buy4";
            cname8 = "theme" + checkbackgroundbut + "buy5";
            cname9 = "theme" + checkbackgroundbut + "buy6";

            int id = getResources().getIdentifier(cname, "drawable", getPackageName());
            int id1 = getResources().getIdentifier(cname1, "drawable", getPackageName());
            int id2 = getResources().getIdentifier(cname2, "drawable", getPackageName());
            int id3 = getResources().getIdentifier(cname3, "drawable", getPackageName());
            int id4 = getResources().getIdentifier(cname4, "drawable", getPackageName());
            int id5 = getResources().getIdentifier(cname5, "drawable", getPackageName());
            int id6 = getResources().getIdentifier(cname6, "drawable", getPackageName());
            int id7 = getResources().getIdentifier(cname7, "drawable", getPackageName());
            int id8 = getResources().getIdentifier(cname8, "drawable", getPackageName());
            int id9 = getResources().getIdentifier(cname9, "drawable", getPackageName());

            formback.setBackgroundResource(id);
            barback.setBackgroundResource(id1);
            adreward.setBackgroundResource(id2);
            coin0.setBackgroundResource(id3);
            coin1.setBackgroundResource(id4);
            coin2.setBackgroundResource(id5);
            coin3.setBackgroundResource(id6);
            coin4.setBackgroundResource(id7);
            coin5.setBackgroundResource(id8);
            coin6.setBackgroundResource(id9);

        }

        // The rewarded video instance is fetched on every opening, with this activity set as its
        // listener, so the rewarded-video callbacks run here.
        mAd = MobileAds.getRewardedVideoAdInstance(OldLevels.this);
        mAd.setRewardedVideoAdListener(OldLevels.this);
        // loadAd requests a new video only when none is loaded yet.
        loadAd();

        AdVideoReward = (Button) alert.findViewById(R.id.AdVideoReward);
        // The button is enabled after five seconds in any case; onRewardedVideoAdLoaded may enable
        // it earlier.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdVideoReward.setEnabled(true);
            }
        }, 5000);

        // Connectivity is checked once, when the dialog opens, and the click listener uses that
        // snapshot to pick its message.
        final boolean interlk = LoadInternetCheck(this);
        AdVideoReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A loaded video is shown. Otherwise the message says either that there is no
                // connection or that the server does not answer.
                if (mAd.isLoaded()) {
                    mAd.show();
                } else {
                    if (interlk == false) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(OldLevels.this, R.style.JohnDialog);
                        builder.setMessage("Πρέπει να έχεις πρόσβαση στο internet για να δεις διαφήμιση!");
                        builder.setCancelable(false);
                        builder.setNeutralButton("ΕΝΤΑΞΕΙ",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        buttonsound.start();
                                        dialog.cancel();
                                    }
                                });
                        builder.create().show();
                    } else {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(OldLevels.this, R.style.JohnDialog);
                        builder.setMessage("Ο διακομιστής δεν ανταποκρίνεται!");
                        builder.setCancelable(false);
                        builder.setNeutralButton("ΕΝΤΑΞΕΙ",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        buttonsound.start();
                                        dialog.cancel();

                                    }
                                });
                        builder.create().show();
                    }
                }

            }
        });

        // The exit button only closes the dialog; a purchase already started still completes
        // through the billing callbacks.
        final Button exit = (Button) alert.findViewById(R.id.CoinsExit);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonsound.start();
                alert.cancel();
            }
        });

        // A new billing processor is created each time the dialog opens, with this activity as
        // handler for onProductPurchased and the other billing callbacks.
        bp = new BillingProcessor(this, "YOUR_LICENSE_KEY", OldLevels.this);

        // Read once to decide the first button's visibility when the dialog opens.
        String checkad = LoadAdCheck("");

        Buy0 = (Button) alert.findViewById(R.id.Buy0);
        // After an "ad0" purchase the first buy button is hidden. The click handler checks again,
        // in case the setting changes while the dialog is open.
        if (checkad.equals("ad0")) {
            Buy0.setVisibility(View.INVISIBLE);
        }
        Buy0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String checkad = LoadAdCheck("");
                if (checkad.equals("ad0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(OldLevels.this, R.style.JohnDialog);
                    builder.setMessage("Έχεις αγοράσει ήδη το πακέτο αυτό!");
                    builder.setCancelable(false);
                    builder.setNeutralButton("ΕΝΤΑΞΕΙ",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    buttonsound.start();
                                    dialog.cancel();

                                }
                            });
                    builder.create().show();

                } else {

                    // coincounter records which button was pressed; onProductPurchased picks the
                    // coins to add from the product id alone.
                    coincounter = 10;
                    // Disabled for one second so that a double tap does not start two purchase
                    // flows.
                    Buy0.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Buy0.setEnabled(true);
                        }
                    }, 1000);

                    // A product not yet owned is bought directly. An owned one is consumed first,
                    // so the same product can be bought again.
                    if (!bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin0000"))) {
                        bp.purchase(OldLevels.this, "com.quabetix.trisleksis.coin0000");
                        bp.initialize();
                    } else {
                        // consumePurchase runs before purchase, so the product is no longer marked
                        // as owned when the new flow starts.
                        bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin0000"));
                        bp.purchase(OldLevels.this, "com.quabetix.trisleksis.coin0000");
                    }

                }

            }
        });

        // Buy1 sells the product coin1, which onProductPurchased credits with 800 coins.
        Buy1 = (Button) alert.findViewById(R.id.Buy1);
        Buy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                coincounter = 1;
                Buy1.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Buy1.setEnabled(true);
                    }
                }, 1000);

                if (!bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin1"))) {
                    bp.purchase(OldLevels.this, "com.quabetix.trisleksis.coin1");
                    bp.initialize();
                } else {
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin1"));
                    bp.purchase(OldLevels.this, "com.quabetix.trisleksis.coin1");
                }

            }
        });

        // Buy2 sells coin2, credited with 1700 coins.
        Buy2 = (Button) alert.findViewById(R.id.Buy2);
        Buy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                coincounter = 2;
                Buy2.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Buy2.setEnabled(true);
                    }
                }, 1000);

                if (!bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin2"))) {
                    bp.purchase(OldLevels.this, "com.quabetix.trisleksis.coin2");
                    bp.initialize();
                } else {

                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin2"));
                    bp.purchase(OldLevels.this, "com.quabetix.trisleksis.coin2");

                }

            }
        });

        // Buy3 sells coin3, credited with 2700 coins.
        Buy3 = (Button) alert.findViewById(R.id.Buy3);
        Buy3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                coincounter = 3;
                Buy3.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Buy3.setEnabled(true);
                    }
                }, 1000);

                if (!bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin3"))) {
                    bp.purchase(OldLevels.this, "com.quabetix.trisleksis.coin3");
                    bp.initialize();
                } else {
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin3"));
                    bp.purchase(OldLevels.this, "com.quabetix.trisleksis.coin3");
                }
            }
        });

        // Buy4 sells the product coin5, credited with 5000 coins; from here on, button numbers and
        // product numbers differ.
        Buy4 = (Button) alert.findViewById(R.id.Buy4);
        Buy4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                coincounter = 4;
                Buy4.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Buy4.setEnabled(true);
                    }
                }, 1000);

                if (!bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin5"))) {
                    bp.purchase(OldLevels.this, "com.quabetix.trisleksis.coin5");
                    bp.initialize();
                } else {
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin5"));
                    bp.purchase(OldLevels.this, "com.quabetix.trisleksis.coin5");
                }
            }
        });

        // Buy5 sells coin6, which is credited with 11000 coins and also writes "ad0".
        Buy5 = (Button) alert.findViewById(R.id.Buy5);
        Buy5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                coincounter = 5;
                Buy5.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Buy5.setEnabled(true);
                    }
                }, 1000);

                if (!bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin6"))) {
                    bp.purchase(OldLevels.this, "com.quabetix.trisleksis.coin6");
                    bp.initialize();
                } else {
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin6"));
                    bp.purchase(OldLevels.this, "com.quabetix.trisleksis.coin6");
                }
            }
        });

        // Buy6 sells coin7, which is credited with 3500 coins and also writes "ad0".
        Buy6 = (Button) alert.findViewById(R.id.Buy6);
        Buy6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                coincounter = 6;
                Buy6.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Buy6.setEnabled(true);
                    }
                }, 1000);

                if (!bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin7"))) {
                    bp.purchase(OldLevels.this, "com.quabetix.trisleksis.coin7");
                    bp.initialize();
                } else {
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin7"));
                    bp.purchase(OldLevels.this, "com.quabetix.trisleksis.coin7");
                }
            }
        });

    }

    /**
     * Removes the last letter of the selected word and shows the tile that typed it again. A field
     * is never emptied below a hint letter taken on this level, because that letter was set
     * directly and has no tile on the undo stack.
     */
    public void OnDelete(View view) {
        // The hint markers and the level are read once for the checks below.
        final int lttr1lvl = LoadLetter1Word1lvl(0);
        final int lttr2lvl = LoadLetter1Word2lvl(0);
        final int lttr3lvl = LoadLetter1Word3lvl(0);
        final int level_for_help = LoadLevel(1);

        // An empty field has nothing to delete. These tests come first, so the branches below
        // always see text.
        if (wordselect == 1 && word1.getText().toString().equals("")) {
            return;
        } else if (wordselect == 2 && word2.getText().toString().equals("")) {
            return;
        } else if (wordselect == 3 && word3.getText().toString().equals("")) {
            return;
        } else if (wordselect == 1 && lttr1lvl == level_for_help) {
            // trim() removes surrounding spaces before the length check and before the text is
            // written back.
            String str = word1.getText().toString().trim();
            // ls is not used.
            int ls = word1.getText().length();
            // With a hint, length 1 means that only the hint letter is left, so nothing is
            // removed.
            if (str.length() == 1) {
                return;
            } else {
                delz.start();
                // Drops the last character, so "ΑΒΓ" becomes "ΑΒ".
                str = str.substring(0, str.length() - 1);
                word1.setText(str);
                // Stepping back first reaches the slot that OnLetter filled last. After two
                // letters typed onto a hint the index is 3, and 2 now points at the second tapped
                // tile.
                word1Index--;
                buttons[word1Index].setVisibility(View.VISIBLE);
            }
        } else if (wordselect == 2 && lttr2lvl == level_for_help) {
            // Same as above, for word 2 with a hint.
            String str = word2.getText().toString().trim();
            int ls = word2.getText().length();
            if (str.length() == 1) {
                return;
            } else {
                delz.start();
                str = str.substring(0, str.length() - 1);
                word2.setText(str);
                word2Index--;
                buttons[word2Index].setVisibility(View.VISIBLE);
            }
        } else if (wordselect == 3 && lttr3lvl == level_for_help) {
            // Same as above, for word 3 with a hint.
            String str = word3.getText().toString().trim();
            int ls = word3.getText().length();
            if (str.length() == 1) {
                return;
            } else {
                delz.start();
                str = str.substring(0, str.length() - 1);
                word3.setText(str);
                word3Index--;
                buttons[word3Index].setVisibility(View.VISIBLE);
            }
        } else if (wordselect == 1) {
            // Without a hint the field may be emptied completely.
            String str = word1.getText().toString().trim();
            int ls = word1.getText().length();
            if (str.length() == 0) {
                return;
            } else {
                delz.start();
                str = str.substring(0, str.length() - 1);
                word1.setText(str);
                // Two taps from a reset index leave the index at 3, so the first delete shows
                // buttons[2] again and the second shows buttons[1].
                word1Index--;
                buttons[word1Index].setVisibility(View.VISIBLE);
            }
        } else if (wordselect == 2) {
            String str = word2.getText().toString().trim();
            int ls = word2.getText().length();
            if (str.length() == 0) {
                return;
            } else {
                delz.start();
                str = str.substring(0, str.length() - 1);
                word2.setText(str);
                word2Index--;
                buttons[word2Index].setVisibility(View.VISIBLE);
            }
        } else if (wordselect == 3) {
            String str = word3.getText().toString().trim();
            int ls = word3.getText().length();
            if (str.length() == 0) {
                return;
            } else {
                delz.start();
                str = str.substring(0, str.length() - 1);
                word3.setText(str);
                word3Index--;
                buttons[word3Index].setVisibility(View.VISIBLE);
            }
        } else {
            // No word selected: nothing changes.
            return;
        }

    }

    /**
     * Checks the selected word against its answer. A match saves the word as solved; if all three
     * are now solved, the level ends with the next level saved, a themed congratulation image, and
     * the same navigation and ad counting as OnHelp, and otherwise the first unsolved word is
     * selected. A mismatch plays the delete sound and rebuilds the fields, dropping the typed
     * letters.
     */
    public void OnCheck(final View v) {

        // The level is read from level2.txt, so solved markers are stored against the level this
        // visit replays.
        final int level_for_help = LoadLevel(1);
        // moneysave is not used.
        int moneysave = LoadMoney(0);

        if (wordselect == 1) {

            // The comparison is exact: case, accents and spaces must all match the bank entry.
            guess = word1.getText().toString();
            correct = correct1;

            if (guess.equals(correct)) {

                // Saved before the three markers are read back, so the values read below already
                // include this word.
                SaveCorrectWord1(level_for_help);
                word1letters.setEnabled(false);

                int checkedword1 = LoadCorrectWord1(0);
                int checkedword2 = LoadCorrectWord2(0);
                int checkedword3 = LoadCorrectWord3(0);

                // The level ends only when all three markers equal this level; stale markers from
                // another level never count.
                if (checkedword1 == level_for_help && checkedword2 == level_for_help && checkedword3 == level_for_help) {
                    // Must run before the next line, which hides the player behind a local int of
                    // the same name.
                    lvlup.start();

                    int lvlup = level_for_help + 1;
                    // The next level goes to level2.txt before any dialog appears.
                    SaveLevel(lvlup);

                    //Οπως το OnHelp
                    WordSelectOld = 0;
                    // As in OnHelp, clearing the marker means the next visit to this screen resets
                    // its files.
                    SavesOneTime = 0;

                    // Locking the current orientation keeps a rotation from rerunning onCreate now
                    // that SavesOneTime is 0, which would write the old level back to level2.txt.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }



                    String cname2;
                    String finaltxt1;
                    // The congratulation image follows its own theme, default 1; theme 1 yields
                    // "theme1congrats_old".
                    int checkbackgroundcongrats = LoadBackgroundCongrats(1);

                    if (checkbackgroundcongrats != 1) {
                        cname2 = "theme" + checkbackgroundcongrats + "congrats_old";
                    } else {
                         cname2 = "theme"+1+"congrats_old";
                    }

                    finaltxt1 = cname2;

                    // getIdentifier returns 0 when the image does not exist, and
                    // setImageResource(0) then leaves the view empty.
                    int Congr = getResources().getIdentifier(finaltxt1, "drawable", getPackageName());
                    ImageView image = new ImageView(this);
                    image.setImageResource(Congr);

                    // The image alone fills the dialog. Since the dialog is not cancelable,
                    // tapping the image is the only way on.
                    final AlertDialog alert = new AlertDialog.Builder(this).setView(image).create();
                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alert.setCancelable(false);
                    alert.show();
                    // May stack a rating dialog on top of the congratulation image.
                    Comment(v);



                    // The tap handler does the navigation; the isShowing guard makes it act only
                    // while the dialog is up.
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (alert != null && alert.isShowing()) {
                                // Same choice as in OnHelp: Game when the replay level has reached
                                // the one in level.txt, otherwise this screen again for the new
                                // level.
                                int original = LoadLevelOriginal(1);
                                int info = LoadLevel(1);

                                if (info >= original) {
                                    buttonsound.start();
                                    Intent intent = new Intent(OldLevels.this, Game.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    buttonsound.start();
                                    Intent intent1 = new Intent(OldLevels.this, OldLevels.class);
                                    intent1.putExtra("key", info);
                                    startActivity(intent1);
                                    finish();

                                }
                                String checkad = LoadAdCheck("");
                                int levelad = LoadAdCounter(0);
                                // The counter follows the same steps as in OnHelp: a loaded ad is
                                // shown at 2 and the count reset to 0, otherwise a count of 2 or
                                // more falls back to 1.
                                levelad += 1;
                                SaveAdCounter(levelad);
                                int levelad2 = LoadAdCounter(0);

                                // With ads removed the counter is still advanced, but never reset.
                                if (checkad.equals("ad0")) {
                                    return;
                                } else {
                                    if (mInterstitialAd2.isLoaded() && checkad.equals("ad2") && levelad2 == 2) {
                                        SaveAdCounter(0);
                                        mInterstitialAd2.show();
                                    } else {
                                        if (levelad2 >= 2) {
                                            levelad2 = 1;
                                            SaveAdCounter(levelad2);
                                        }
                                    }
                                }
                            }
                        }
                    });

                } else {

                    // Some words are still unsolved, so the single-word sound plays and the next
                    // unsolved word is selected.
                    oneword.start();
                    // wordselect is still 1 in this branch, so only the first case runs; its save
                    // repeats the one above.
                    if (wordselect == 1) {
                        SaveCorrectWord1(level_for_help);
                        word1letters.setEnabled(false);
                    } else if (wordselect == 2) {
                        SaveCorrectWord2(level_for_help);
                        word2letters.setEnabled(false);
                    } else if (wordselect == 3) {
                        SaveCorrectWord3(level_for_help);
                        word3letters.setEnabled(false);
                    } else {
                        return;
                    }


                    // The markers were read after the save, so word 1 counts as solved here and
                    // the search goes on to word 2 or 3.
                    if (checkedword1 != level_for_help) {


                        // Repeats OnWord1 without its click sound.
                        final int level_for_help1 = LoadLevel(1);
                        wordselect = 1;
                        correct = correct1;

                        final int correctword1 = LoadCorrectWord1(0);
                        final int correctword2 = LoadCorrectWord2(0);
                        final int correctword3 = LoadCorrectWord3(0);

                        //symplirosi
                        final int lttr1lvl = LoadLetter1Word1lvl(0);
                        final int lttr2lvl = LoadLetter1Word2lvl(0);
                        final int lttr3lvl = LoadLetter1Word3lvl(0);

                        final String lttr1 = LoadLetter1Word1("");
                        final String lttr2 = LoadLetter1Word2("");
                        final String lttr3 = LoadLetter1Word3("");

                        // Same field priority as in OnWord1: solved answer, then a hint for this
                        // level, then empty.
                        if (correctword1 == level_for_help1) {
                            word1.setText(correct1);
                        } else if (lttr1lvl == level_for_help) {
                            word1.setText(lttr1);
                        } else {
                            word1.setText("");
                        }

                        if (correctword2 == level_for_help1) {
                            word2.setText(correct2);
                        } else if (lttr2lvl == level_for_help) {
                            word2.setText(lttr2);
                        } else {
                            word2.setText("");
                        }

                        if (correctword3 == level_for_help1) {
                            word3.setText(correct3);
                        } else if (lttr3lvl == level_for_help) {
                            word3.setText(lttr3);
                        } else {
                            word3.setText("");
                        }

                        arrow1.setVisibility(View.VISIBLE);
                        arrow2.setVisibility(View.INVISIBLE);
                        arrow3.setVisibility(View.INVISIBLE);

                        // Shows all tiles and resets the undo indices before refilling them for
                        // the newly selected word.
                        OnReUse(v);
                        OnReUseLetter(wordselect);

                    } else if (checkedword2 != level_for_help) {

                        // Repeats OnWord2 without its click sound: word 2 becomes selected.
                        final int level_for_help2 = LoadLevel(1);
                        wordselect = 2;
                        correct = correct2;

                        final int correctword1 = LoadCorrectWord1(0);
                        final int correctword2 = LoadCorrectWord2(0);
                        final int correctword3 = LoadCorrectWord3(0);

                        //symplirosi
                        final int lttr1lvl = LoadLetter1Word1lvl(0);
                        final int lttr2lvl = LoadLetter1Word2lvl(0);
                        final int lttr3lvl = LoadLetter1Word3lvl(0);

                        final String lttr1 = LoadLetter1Word1("");
                        final String lttr2 = LoadLetter1Word2("");
                        final String lttr3 = LoadLetter1Word3("");

                        if (correctword1 == level_for_help2) {
                            word1.setText(correct1);
                        } else if (lttr1lvl == level_for_help) {
                            word1.setText(lttr1);
                        } else {
                            word1.setText("");
                        }

                        if (correctword2 == level_for_help2) {
                            word2.setText(correct2);
                        } else if (lttr2lvl == level_for_help) {
                            word2.setText(lttr2);
                        } else {
                            word2.setText("");
                        }

                        if (correctword3 == level_for_help2) {
                            word3.setText(correct3);
                        } else if (lttr3lvl == level_for_help) {
                            word3.setText(lttr3);
                        } else {
                            word3.setText("");
                        }

                        arrow1.setVisibility(View.INVISIBLE);
                        arrow2.setVisibility(View.VISIBLE);
                        arrow3.setVisibility(View.INVISIBLE);

                        OnReUse(v);
                        OnReUseLetter(wordselect);

                    } else {

                        if (checkedword3 == level_for_help) {
                            return;

                        }

                        // Words 1 and 2 are solved at this point, so word 3 is selected, repeating
                        // OnWord3 without its click sound.
                        final int level_for_help3 = LoadLevel(1);
                        wordselect = 3;
                        correct = correct3;

                        final int correctword1 = LoadCorrectWord1(0);
                        final int correctword2 = LoadCorrectWord2(0);
                        final int correctword3 = LoadCorrectWord3(0);

                        //symplirosi
                        final int lttr1lvl = LoadLetter1Word1lvl(0);
                        final int lttr2lvl = LoadLetter1Word2lvl(0);
                        final int lttr3lvl = LoadLetter1Word3lvl(0);

                        final String lttr1 = LoadLetter1Word1("");
                        final String lttr2 = LoadLetter1Word2("");
                        final String lttr3 = LoadLetter1Word3("");

                        if (correctword1 == level_for_help3) {
                            word1.setText(correct1);
                        } else if (lttr1lvl == level_for_help) {
                            word1.setText(lttr1);
                        } else {
                            word1.setText("");
                        }

                        if (correctword2 == level_for_help3) {
                            word2.setText(correct2);
                        } else if (lttr2lvl == level_for_help) {
                            word2.setText(lttr2);
                        } else {
                            word2.setText("");
                        }

                        if (correctword3 == level_for_help3) {
                            word3.setText(correct3);
                        } else if (lttr3lvl == level_for_help) {
                            word3.setText(lttr3);
                        } else {
                            word3.setText("");
                        }

                        arrow1.setVisibility(View.INVISIBLE);
                        arrow2.setVisibility(View.INVISIBLE);
                        arrow3.setVisibility(View.VISIBLE);

                        OnReUse(v);
                        OnReUseLetter(wordselect);

                    }
                }
            } else {

                // A wrong guess restarts word 1's undo stack, since the field is about to be
                // rebuilt without the typed letters.
                word1Index = 1;
                // The delete sound marks the wrong guess.
                buttondelete.start();

                // The rebuild below matches OnWord1, so word 1 stays selected and only the typed
                // letters are lost; a hint letter for this level is kept.
                final int level_for_help2 = LoadLevel(1);
                wordselect = 1;
                correct = correct1;

                final int correctword1 = LoadCorrectWord1(0);
                final int correctword2 = LoadCorrectWord2(0);
                final int correctword3 = LoadCorrectWord3(0);

                //symplirosi
                final int lttr1lvl = LoadLetter1Word1lvl(0);
                final int lttr2lvl = LoadLetter1Word2lvl(0);
                final int lttr3lvl = LoadLetter1Word3lvl(0);

                final String lttr1 = LoadLetter1Word1("");
                final String lttr2 = LoadLetter1Word2("");
                final String lttr3 = LoadLetter1Word3("");

                // Solved words keep their answers, so a wrong guess on word 1 does not clear the
                // other fields.
                if (correctword1 == level_for_help2) {
                    word1.setText(correct1);
                } else if (lttr1lvl == level_for_help2) {
                    word1.setText(lttr1);
                } else {
                    word1.setText("");
                }

                if (correctword2 == level_for_help2) {
                    word2.setText(correct2);
                } else if (lttr2lvl == level_for_help2) {
                    word2.setText(lttr2);
                } else {
                    word2.setText("");
                }

                if (correctword3 == level_for_help2) {
                    word3.setText(correct3);
                } else if (lttr3lvl == level_for_help2) {
                    word3.setText(lttr3);
                } else {
                    word3.setText("");
                }

                arrow1.setVisibility(View.VISIBLE);
                arrow2.setVisibility(View.INVISIBLE);
                arrow3.setVisibility(View.INVISIBLE);

                // Brings back the tiles the wrong guess had used, then refills and hides them as
                // usual.
                OnReUse(v);
                OnReUseLetter(wordselect);

            }

        }
        // second word
        else if (wordselect == 2) {

            // Same flow as for word 1, with the second field and answer.
            guess = word2.getText().toString();
            correct = correct2;

            // Exact match against the second answer.
            if (guess.equals(correct)) {

                // Marks word 2 solved before the three markers are read back.
                SaveCorrectWord2(level_for_help);
                word2letters.setEnabled(false);

                int checkedword1 = LoadCorrectWord1(0);
                int checkedword2 = LoadCorrectWord2(0);
                int checkedword3 = LoadCorrectWord3(0);

                // All three markers must equal the level, the same test as for word 1.
                if (checkedword1 == level_for_help && checkedword2 == level_for_help && checkedword3 == level_for_help) {
                    lvlup.start();

                    // The player was started on the line above; from here on lvlup refers to the
                    // int.
                    int lvlup = level_for_help + 1;
                    SaveLevel(lvlup);

                    //Οπως το OnHelp
                    WordSelectOld = 0;
                    SavesOneTime = 0;

                    // The orientation is locked for the same reason as in the first word's branch.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }



                    String cname2;
                    String finaltxt1;

                    // Congratulation theme, default 1.
                    int checkbackgroundcongrats = LoadBackgroundCongrats(1);

                    if (checkbackgroundcongrats != 1) {
                        cname2 = "theme" + checkbackgroundcongrats + "congrats_old";
                    } else {
                        cname2 = "theme" + 1 + "congrats_old";
                    }

                    finaltxt1 = cname2;

                    int Congr = getResources().getIdentifier(finaltxt1, "drawable", getPackageName());
                    ImageView image = new ImageView(this);
                    image.setImageResource(Congr);

                    // Not cancelable; tapping the image is the only way forward.
                    final AlertDialog alert = new AlertDialog.Builder(this).setView(image).create();
                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alert.setCancelable(false);
                    alert.show();
                    Comment(v);

                    // Same navigation and ad counting as for word 1.
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (alert != null && alert.isShowing()) {
                                int original = LoadLevelOriginal(1);
                                int info = LoadLevel(1);

                                if (info >= original) {
                                    buttonsound.start();
                                    Intent intent = new Intent(OldLevels.this, Game.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    buttonsound.start();
                                    Intent intent1 = new Intent(OldLevels.this, OldLevels.class);
                                    intent1.putExtra("key", info);
                                    startActivity(intent1);
                                    finish();

                                }
                                // The ad counter steps as for word 1.
                                String checkad = LoadAdCheck("");
                                int levelad = LoadAdCounter(0);
                                levelad += 1;
                                SaveAdCounter(levelad);
                                int levelad2 = LoadAdCounter(0);

                                if (checkad.equals("ad0")) {
                                    return;
                                } else {
                                    if (mInterstitialAd2.isLoaded() && checkad.equals("ad2") && levelad2 == 2) {
                                        SaveAdCounter(0);
                                        mInterstitialAd2.show();
                                    } else {
                                        if (levelad2 >= 2) {
                                            levelad2 = 1;
                                            SaveAdCounter(levelad2);
                                        }
                                    }
                                }
                            }
                        }
                    });

                } else {

                    // Word 2 is solved but the level is not finished yet.
                    oneword.start();

                    // wordselect is 2 here, so the second case runs and repeats the save made
                    // above.
                    if (wordselect == 1) {
                        SaveCorrectWord1(level_for_help);
                        word1letters.setEnabled(false);
                    } else if (wordselect == 2) {
                        SaveCorrectWord2(level_for_help);
                        word2letters.setEnabled(false);
                    } else if (wordselect == 3) {
                        SaveCorrectWord3(level_for_help);
                        word3letters.setEnabled(false);
                    } else {
                        return;
                    }


                    // Word 1 is checked first, so a still-unsolved word 1 is selected ahead of
                    // word 3.
                    if (checkedword1 != level_for_help) {

                        final int level_for_help1 = LoadLevel(1);
                        wordselect = 1;
                        correct = correct1;

                        final int correctword1 = LoadCorrectWord1(0);
                        final int correctword2 = LoadCorrectWord2(0);
                        final int correctword3 = LoadCorrectWord3(0);

                        //symplirosi
                        final int lttr1lvl = LoadLetter1Word1lvl(0);
                        final int lttr2lvl = LoadLetter1Word2lvl(0);
                        final int lttr3lvl = LoadLetter1Word3lvl(0);

                        final String lttr1 = LoadLetter1Word1("");
                        final String lttr2 = LoadLetter1Word2("");
                        final String lttr3 = LoadLetter1Word3("");

                        if (correctword1 == level_for_help1) {
                            word1.setText(correct1);
                        } else if (lttr1lvl == level_for_help1) {
                            word1.setText(lttr1);
                        } else {
                            word1.setText("");
                        }

                        if (correctword2 == level_for_help1) {
                            word2.setText(correct2);
                        } else if (lttr2lvl == level_for_help1) {
                            word2.setText(lttr2);
                        } else {
                            word2.setText("");
                        }

                        if (correctword3 == level_for_help1) {
                            word3.setText(correct3);
                        } else if (lttr3lvl == level_for_help1) {
                            word3.setText(lttr3);
                        } else {
                            word3.setText("");
                        }

                        arrow1.setVisibility(View.VISIBLE);
                        arrow2.setVisibility(View.INVISIBLE);
                        arrow3.setVisibility(View.INVISIBLE);

                        OnReUse(v);
                        OnReUseLetter(wordselect);

                    } else if (checkedword2 != level_for_help) {


                        final int level_for_help2 = LoadLevel(1);
                        wordselect = 2;
                        correct = correct2;

                        final int correctword1 = LoadCorrectWord1(0);
                        final int correctword2 = LoadCorrectWord2(0);
                        final int correctword3 = LoadCorrectWord3(0);

                        //symplirosi
                        final int lttr1lvl = LoadLetter1Word1lvl(0);
                        final int lttr2lvl = LoadLetter1Word2lvl(0);
                        final int lttr3lvl = LoadLetter1Word3lvl(0);

                        final String lttr1 = LoadLetter1Word1("");
                        final String lttr2 = LoadLetter1Word2("");
                        final String lttr3 = LoadLetter1Word3("");


                        if (correctword1 == level_for_help2) {
                            word1.setText(correct1);
                        } else if (lttr1lvl == level_for_help) {
                            word1.setText(lttr1);
                        } else {
                            word1.setText("");
                        }

                        if (correctword2 == level_for_help2) {
                            word2.setText(correct2);
                        } else if (lttr2lvl == level_for_help) {
                            word2.setText(lttr2);
                        } else {
                            word2.setText("");
                        }

                        if (correctword3 == level_for_help2) {
                            word3.setText(correct3);
                        } else if (lttr3lvl == level_for_help) {
                            word3.setText(lttr3);
                        } else {
                            word3.setText("");
                        }

                        arrow1.setVisibility(View.INVISIBLE);
                        arrow2.setVisibility(View.VISIBLE);
                        arrow3.setVisibility(View.INVISIBLE);

                        OnReUse(v);
                        OnReUseLetter(wordselect);

                    } else {

                        if (checkedword3 == level_for_help) {
                            return;

                        }

                        final int level_for_help3 = LoadLevel(1);
                        wordselect = 3;
                        correct = correct3;

                        final int correctword1 = LoadCorrectWord1(0);
                        final int correctword2 = LoadCorrectWord2(0);
                        final int correctword3 = LoadCorrectWord3(0);

                        //symplirosi
                        final int lttr1lvl = LoadLetter1Word1lvl(0);
                        final int lttr2lvl = LoadLetter1Word2lvl(0);
                        final int lttr3lvl = LoadLetter1Word3lvl(0);

                        final String lttr1 = LoadLetter1Word1("");
                        final String lttr2 = LoadLetter1Word2("");
                        final String lttr3 = LoadLetter1Word3("");

                        if (correctword1 == level_for_help3) {
                            word1.setText(correct1);
                        } else if (lttr1lvl == level_for_help) {
                            word1.setText(lttr1);
                        } else {
                            word1.setText("");
                        }

                        if (correctword2 == level_for_help3) {
                            word2.setText(correct2);
                        } else if (lttr2lvl == level_for_help) {
                            word2.setText(lttr2);
                        } else {
                            word2.setText("");
                        }

                        if (correctword3 == level_for_help3) {
                            word3.setText(correct3);
                        } else if (lttr3lvl == level_for_help) {
                            word3.setText(lttr3);
                        } else {
                            word3.setText("");
                        }

                        arrow1.setVisibility(View.INVISIBLE);
                        arrow2.setVisibility(View.INVISIBLE);
                        arrow3.setVisibility(View.VISIBLE);

                        OnReUse(v);
                        OnReUseLetter(wordselect);

                    }
                }

            } else {

                // Wrong guess on word 2: its undo index starts again at 1.
                word2Index = 1;
                buttondelete.start();
                // The rebuild matches OnWord2, keeping word 2 selected along with any hint letter
                // for this level.
                final int level_for_help2 = LoadLevel(1);
                wordselect = 2;
                correct = correct2;

                final int correctword1 = LoadCorrectWord1(0);
                final int correctword2 = LoadCorrectWord2(0);
                final int correctword3 = LoadCorrectWord3(0);

                //symplirosi
                final int lttr1lvl = LoadLetter1Word1lvl(0);
                final int lttr2lvl = LoadLetter1Word2lvl(0);
                final int lttr3lvl = LoadLetter1Word3lvl(0);

                final String lttr1 = LoadLetter1Word1("");
                final String lttr2 = LoadLetter1Word2("");
                final String lttr3 = LoadLetter1Word3("");

                if (correctword1 == level_for_help2) {
                    word1.setText(correct1);
                } else if (lttr1lvl == level_for_help2) {
                    word1.setText(lttr1);
                } else {
                    word1.setText("");
                }

                if (correctword2 == level_for_help2) {
                    word2.setText(correct2);
                } else if (lttr2lvl == level_for_help2) {
                    word2.setText(lttr2);
                } else {
                    word2.setText("");
                }

                if (correctword3 == level_for_help2) {
                    word3.setText(correct3);
                } else if (lttr3lvl == level_for_help2) {
                    word3.setText(lttr3);
                } else {
                    word3.setText("");
                }

                arrow1.setVisibility(View.INVISIBLE);
                arrow2.setVisibility(View.VISIBLE);
                arrow3.setVisibility(View.INVISIBLE);

                OnReUse(v);
                OnReUseLetter(wordselect);

            }

        }
        // third word
        else if (wordselect == 3) {

            // Same flow, with the third field and answer.
            guess = word3.getText().toString();
            correct = correct3;

            // Exact comparison against the third answer.
            if (guess.equals(correct)) {

                // Marks word 3 solved before the three markers are read back.
                SaveCorrectWord3(level_for_help);
                word3letters.setEnabled(false);

                int checkedword1 = LoadCorrectWord1(0);
                int checkedword2 = LoadCorrectWord2(0);
                int checkedword3 = LoadCorrectWord3(0);

                // All three markers must equal the level.
                if (checkedword1 == level_for_help && checkedword2 == level_for_help && checkedword3 == level_for_help) {
                    lvlup.start();

                    // The local int takes the player's name from here on.
                    int lvlup = level_for_help + 1;
                    SaveLevel(lvlup);

                    //Οπως το OnHelp
                    WordSelectOld = 0;
                    SavesOneTime = 0;

                    // Orientation lock, as in the other branches.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }

                    String cname2;
                    String finaltxt1;

                    // Congratulation theme, default 1.
                    int checkbackgroundcongrats = LoadBackgroundCongrats(1);

                        if (checkbackgroundcongrats != 1) {
                            cname2 = "theme" + checkbackgroundcongrats + "congrats_old";
                        } else {
                            cname2 = "theme" + 1 + "congrats_old";
                        }

                        finaltxt1 = cname2;

                    int Congr = getResources().getIdentifier(finaltxt1, "drawable", getPackageName());
                    ImageView image = new ImageView(this);
                    image.setImageResource(Congr);

                    // Image dialog, not cancelable.
                    final AlertDialog alert = new AlertDialog.Builder(this).setView(image).create();
                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alert.setCancelable(false);
                    alert.show();
                    Comment(v);

                    // Same tap handler as for words 1 and 2.
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (alert != null && alert.isShowing()) {
                                int original = LoadLevelOriginal(1);
                                int info = LoadLevel(1);

                                if (info >= original) {
                                    buttonsound.start();
                                    Intent intent = new Intent(OldLevels.this, Game.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    buttonsound.start();
                                    Intent intent1 = new Intent(OldLevels.this, OldLevels.class);
                                    intent1.putExtra("key", info);
                                    startActivity(intent1);
                                    finish();

                                }
                                // Same ad counter steps.
                                String checkad = LoadAdCheck("");
                                int levelad = LoadAdCounter(0);
                                levelad += 1;
                                SaveAdCounter(levelad);
                                int levelad2 = LoadAdCounter(0);

                                if (checkad.equals("ad0")) {
                                    return;
                                } else {
                                    if (mInterstitialAd2.isLoaded() && checkad.equals("ad2") && levelad2 == 2) {
                                        SaveAdCounter(0);
                                        mInterstitialAd2.show();
                                    } else {
                                        if (levelad2 >= 2) {
                                            levelad2 = 1;
                                            SaveAdCounter(levelad2);
                                        }
                                    }
                                }
                            }
                        }
                    });

                } else {

                    // Word 3 is solved, but the level is not finished yet.
                    oneword.start();
                    if (wordselect == 1) {
                        SaveCorrectWord1(level_for_help);
                        word1letters.setEnabled(false);
                    } else if (wordselect == 2) {
                        SaveCorrectWord2(level_for_help);
                        word2letters.setEnabled(false);
                    } else if (wordselect == 3) {
                        SaveCorrectWord3(level_for_help);
                        word3letters.setEnabled(false);
                    } else {
                        return;
                    }


                    // The search order is 1, then 2, so the lowest unsolved word is selected.
                    if (checkedword1 != level_for_help) {

                        final int level_for_help1 = LoadLevel(1);
                        wordselect = 1;
                        correct = correct1;

                        final int correctword1 = LoadCorrectWord1(0);
                        final int correctword2 = LoadCorrectWord2(0);
                        final int correctword3 = LoadCorrectWord3(0);

                        //symplirosi
                        final int lttr1lvl = LoadLetter1Word1lvl(0);
                        final int lttr2lvl = LoadLetter1Word2lvl(0);
                        final int lttr3lvl = LoadLetter1Word3lvl(0);

                        final String lttr1 = LoadLetter1Word1("");
                        final String lttr2 = LoadLetter1Word2("");
                        final String lttr3 = LoadLetter1Word3("");


                        if (correctword1 == level_for_help1) {
                            word1.setText(correct1);
                        } else if (lttr1lvl == level_for_help1) {
                            word1.setText(lttr1);
                        } else {
                            word1.setText("");
                        }

                        if (correctword2 == level_for_help1) {
                            word2.setText(correct2);
                        } else if (lttr2lvl == level_for_help1) {
                            word2.setText(lttr2);
                        } else {
                            word2.setText("");
                        }

                        if (correctword3 == level_for_help1) {
                            word3.setText(correct3);
                        } else if (lttr3lvl == level_for_help1) {
                            word3.setText(lttr3);
                        } else {
                            word3.setText("");
                        }

                        arrow1.setVisibility(View.VISIBLE);
                        arrow2.setVisibility(View.INVISIBLE);
                        arrow3.setVisibility(View.INVISIBLE);

                        OnReUse(v);
                        OnReUseLetter(wordselect);

                    } else if (checkedword2 != level_for_help) {

                        // Word 1 is solved here and word 2 is not, so word 2 becomes selected.
                        final int level_for_help2 = LoadLevel(1);
                        wordselect = 2;
                        correct = correct2;

                        final int correctword1 = LoadCorrectWord1(0);
                        final int correctword2 = LoadCorrectWord2(0);
                        final int correctword3 = LoadCorrectWord3(0);

                        //symplirosi
                        final int lttr1lvl = LoadLetter1Word1lvl(0);
                        final int lttr2lvl = LoadLetter1Word2lvl(0);
                        final int lttr3lvl = LoadLetter1Word3lvl(0);

                        final String lttr1 = LoadLetter1Word1("");
                        final String lttr2 = LoadLetter1Word2("");
                        final String lttr3 = LoadLetter1Word3("");

                        if (correctword1 == level_for_help2) {
                            word1.setText(correct1);
                        } else if (lttr1lvl == level_for_help) {
                            word1.setText(lttr1);
                        } else {
                            word1.setText("");
                        }

                        if (correctword2 == level_for_help2) {
                            word2.setText(correct2);
                        } else if (lttr2lvl == level_for_help) {
                            word2.setText(lttr2);
                        } else {
                            word2.setText("");
                        }

                        if (correctword3 == level_for_help2) {
                            word3.setText(correct3);
                        } else if (lttr3lvl == level_for_help) {
                            word3.setText(lttr3);
                        } else {
                            word3.setText("");
                        }

                        arrow1.setVisibility(View.INVISIBLE);
                        arrow2.setVisibility(View.VISIBLE);
                        arrow3.setVisibility(View.INVISIBLE);

                        OnReUse(v);
                        OnReUseLetter(wordselect);

                    } else {

                        if (checkedword3 == level_for_help) {
                            return;

                        }

                        final int level_for_help3 = LoadLevel(1);
                        wordselect = 3;
                        correct = correct3;

                        final int correctword1 = LoadCorrectWord1(0);
                        final int correctword2 = LoadCorrectWord2(0);
                        final int correctword3 = LoadCorrectWord3(0);

                        //symplirosi
                        final int lttr1lvl = LoadLetter1Word1lvl(0);
                        final int lttr2lvl = LoadLetter1Word2lvl(0);
                        final int lttr3lvl = LoadLetter1Word3lvl(0);

                        final String lttr1 = LoadLetter1Word1("");
                        final String lttr2 = LoadLetter1Word2("");
                        final String lttr3 = LoadLetter1Word3("");


                        if (correctword1 == level_for_help3) {
                            word1.setText(correct1);
                        } else if (lttr1lvl == level_for_help) {
                            word1.setText(lttr1);
                        } else {
                            word1.setText("");
                        }

                        if (correctword2 == level_for_help3) {
                            word2.setText(correct2);
                        } else if (lttr2lvl == level_for_help) {
                            word2.setText(lttr2);
                        } else {
                            word2.setText("");
                        }

                        if (correctword3 == level_for_help3) {
                            word3.setText(correct3);
                        } else if (lttr3lvl == level_for_help) {
                            word3.setText(lttr3);
                        } else {
                            word3.setText("");
                        }

                        arrow1.setVisibility(View.INVISIBLE);
                        arrow2.setVisibility(View.INVISIBLE);
                        arrow3.setVisibility(View.VISIBLE);

                        OnReUse(v);
                        OnReUseLetter(wordselect);

                    }
                }

            } else {

                // Wrong guess on word 3: its undo index restarts at 1.
                word3Index = 1;
                buttondelete.start();
                // The rebuild matches OnWord3, keeping word 3 selected along with any hint letter
                // for this level.
                final int level_for_help2 = LoadLevel(1);
                wordselect = 3;
                correct = correct3;

                final int correctword1 = LoadCorrectWord1(0);
                final int correctword2 = LoadCorrectWord2(0);
                final int correctword3 = LoadCorrectWord3(0);

                //symplirosi
                final int lttr1lvl = LoadLetter1Word1lvl(0);
                final int lttr2lvl = LoadLetter1Word2lvl(0);
                final int lttr3lvl = LoadLetter1Word3lvl(0);

                final String lttr1 = LoadLetter1Word1("");
                final String lttr2 = LoadLetter1Word2("");
                final String lttr3 = LoadLetter1Word3("");

                if (correctword1 == level_for_help2) {
                    word1.setText(correct1);
                } else if (lttr1lvl == level_for_help2) {
                    word1.setText(lttr1);
                } else {
                    word1.setText("");
                }

                if (correctword2 == level_for_help2) {
                    word2.setText(correct2);
                } else if (lttr2lvl == level_for_help2) {
                    word2.setText(lttr2);
                } else {
                    word2.setText("");
                }

                if (correctword3 == level_for_help2) {
                    word3.setText(correct3);
                } else if (lttr3lvl == level_for_help2) {
                    word3.setText(lttr3);
                } else {
                    word3.setText("");
                }

                arrow1.setVisibility(View.INVISIBLE);
                arrow2.setVisibility(View.INVISIBLE);
                arrow3.setVisibility(View.VISIBLE);

                OnReUse(v);
                OnReUseLetter(wordselect);

            }

        } else {
            // No word selected: the check does nothing.
            return;
        }

    }

    /**
     * Reads word 1's solved marker, the level on which it was solved, from correctword12.txt.
     * Returns num when the file is missing, unreadable or empty. Non-numeric content makes
     * Integer.parseInt throw NumberFormatException, which is not caught here.
     */
    public int LoadCorrectWord1(int num) {
        int loadcorrectword1 = num;
        try {
            // A missing file throws FileNotFoundException, which is an IOException, so the catch
            // below returns the default.
            InputStream inputStream = openFileInput("correctword12.txt");

            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                // Reads chunks of up to READ_BLOCK_SIZE characters in the platform's default
                // charset and appends each one; a 250-character file arrives as 100, 100 and 50.
                char[] inputBuffer = new char[READ_BLOCK_SIZE];
                String s = "";
                int charRead;

                while ((charRead = isr.read(inputBuffer)) > 0) {
                    // char to string conversion
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    s += readstring;
                    // A fresh buffer each round; copyValueOf has already copied just the
                    // characters read.
                    inputBuffer = new char[READ_BLOCK_SIZE];
                }
                // Closing the reader also closes the underlying file stream.
                isr.close();
                // An empty file keeps the default.
                if (s.equals("")) {

                } else {
                    loadcorrectword1 = Integer.parseInt(s);
                }
            }
        } catch (IOException e) {
            // Errors are printed and the default is returned, so callers never see an exception
            // for a missing file.
            e.printStackTrace();
        }

        return loadcorrectword1;
    }

    /**
     * Same as LoadCorrectWord1, for word 2, reading correctword22.txt.
     */
    public int LoadCorrectWord2(int num) {
        int loadcorrectword2 = num;
        try {
            InputStream inputStream1 = openFileInput("correctword22.txt");

            if (inputStream1 != null) {
                InputStreamReader isr1 = new InputStreamReader(inputStream1);
                char[] inputBuffer1 = new char[READ_BLOCK_SIZE];
                String s1 = "";
                int charRead1;

                while ((charRead1 = isr1.read(inputBuffer1)) > 0) {
                    // char to string conversion
                    String readstring1 = String.copyValueOf(inputBuffer1, 0, charRead1);
                    s1 += readstring1;
                    inputBuffer1 = new char[READ_BLOCK_SIZE];
                }
                isr1.close();
                if (s1.equals("")) {

                } else {
                    loadcorrectword2 = Integer.parseInt(s1);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return loadcorrectword2;
    }

    /**
     * Same as LoadCorrectWord1, for word 3, reading correctword32.txt.
     */
    public int LoadCorrectWord3(int num) {
        int loadcorrectword3 = num;
        try {
            InputStream inputStream2 = openFileInput("correctword32.txt");

            if (inputStream2 != null) {
                InputStreamReader isr2 = new InputStreamReader(inputStream2);
                char[] inputBuffer2 = new char[READ_BLOCK_SIZE];
                String s2 = "";
                int charRead2;

                while ((charRead2 = isr2.read(inputBuffer2)) > 0) {
                    // char to string conversion
                    String readstring2 = String.copyValueOf(inputBuffer2, 0, charRead2);
                    s2 += readstring2;
                    inputBuffer2 = new char[READ_BLOCK_SIZE];
                }
                isr2.close();
                if (s2.equals("")) {

                } else {
                    loadcorrectword3 = Integer.parseInt(s2);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return loadcorrectword3;
    }

    /**
     * Writes word 1's solved marker as decimal text. MODE_PRIVATE replaces the earlier content, so
     * the file holds one number. Write errors are printed and ignored.
     */
    public void SaveCorrectWord1(int num) {
        String savecorrectword1 = String.valueOf(num);
        //Για να σώσω το timi μου βρε αδερφε!
        try {
            // openFileOutput creates the file in the app's private storage if it does not exist
            // yet.
            OutputStreamWriter outputStreamWriter1 = new OutputStreamWriter(openFileOutput("correctword12.txt", Context.MODE_PRIVATE));
            outputStreamWriter1.write(savecorrectword1);
            outputStreamWriter1.flush();
            outputStreamWriter1.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as SaveCorrectWord1, for correctword22.txt.
     */
    public void SaveCorrectWord2(int num) {
        String savecorrectword2 = String.valueOf(num);
        //Για να σώσω το timi μου βρε αδερφε!
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput("correctword22.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(savecorrectword2);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Same as SaveCorrectWord1, for correctword32.txt.
     */
    public void SaveCorrectWord3(int num) {
        String savecorrectword3 = String.valueOf(num);
        //Για να σώσω το timi μου βρε αδερφε!
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput("correctword32.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(savecorrectword3);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }



    /**
     * Writes the level this screen replays to level2.txt. onCreate writes the intent's level once
     * per visit, and a finished level writes the next one.
     */
    public void SaveLevel(int num) {
        String savelevel = String.valueOf(num);
        //Για να σώσω το timi μου βρε αδερφε!
        try {
            OutputStreamWriter outputStream = new OutputStreamWriter(openFileOutput("level2.txt", Context.MODE_PRIVATE));
            outputStream.write(savelevel);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads level2.txt; the default is num, which every caller passes as 1.
     */
    public int LoadLevel(int num) {

        int loadlevel = num;
        try {
            InputStream inputStream = openFileInput("level2.txt");

            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[READ_BLOCK_SIZE];
                String s = "";
                int charRead;

                while ((charRead = isr.read(inputBuffer)) > 0) {
                    // char to string conversion
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    s += readstring;
                    inputBuffer = new char[READ_BLOCK_SIZE];
                }
                isr.close();
                if (s.equals("")) {

                } else {
                    loadlevel = Integer.parseInt(s);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loadlevel;
    }

    /**
     * Reads level.txt, which is compared with level2.txt to choose between Game and this screen;
     * this class only reads that file.
     */
    public int LoadLevelOriginal(int num) {

        int loadlevelog = num;
        try {
            // A missing level.txt leaves the default of 1 that callers pass.
            InputStream inputStream = openFileInput("level.txt");

            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[READ_BLOCK_SIZE];
                String s = "";
                int charRead;

                while ((charRead = isr.read(inputBuffer)) > 0) {
                    // char to string conversion
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    s += readstring;
                    inputBuffer = new char[READ_BLOCK_SIZE];
                }
                isr.close();
                if (s.equals("")) {

                } else {
                    loadlevelog = Integer.parseInt(s);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loadlevelog;
    }


    /**
     * Overwrites money.txt with the new coin total; purchases and rewards call it with the loaded
     * total plus the amount.
     */
    public void SaveMoney(int num) {
        String savemoney = String.valueOf(num);
        //Για να σώσω το timi μου βρε αδερφε!
        try {
            OutputStreamWriter outputStreamWriter1 = new OutputStreamWriter(openFileOutput("money.txt", Context.MODE_PRIVATE));
            outputStreamWriter1.write(savemoney);
            outputStreamWriter1.flush();
            outputStreamWriter1.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Coin total from money.txt, defaulting to num, which is 0 in every caller.
     */
    public int LoadMoney(int num) {
        int loadmoney = num;
        try {
            InputStream inputStream3 = openFileInput("money.txt");

            if (inputStream3 != null) {
                InputStreamReader isr3 = new InputStreamReader(inputStream3);
                char[] inputBuffer3 = new char[READ_BLOCK_SIZE];
                String s3 = "";
                int charRead3;

                while ((charRead3 = isr3.read(inputBuffer3)) > 0) {
                    // char to string conversion
                    String readstring3 = String.copyValueOf(inputBuffer3, 0, charRead3);
                    s3 += readstring3;
                    inputBuffer3 = new char[READ_BLOCK_SIZE];
                }
                isr3.close();
                if (s3.equals("")) {

                } else {
                    loadmoney = Integer.parseInt(s3);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loadmoney;
    }

    // Symplirosi grammatis
    public void SaveLetter1Word1(String num) {
        // Writes word 1's first-letter hint as text; onCreate writes an empty string to clear it.
        String savelttr1 = num;
        //Για να σώσω το timi μου βρε αδερφε!
        try {
            OutputStreamWriter outputStreamWriter1 = new OutputStreamWriter(openFileOutput("letter1word12.txt", Context.MODE_PRIVATE));
            outputStreamWriter1.write(savelttr1);
            outputStreamWriter1.flush();
            outputStreamWriter1.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored hint of word 1. An empty file and a missing file both give an empty
     * string here, since every caller passes "".
     */
    public String LoadLetter1Word1(String num) {
        String loadlttr1 = num;
        try {
            InputStream inputStream4 = openFileInput("letter1word12.txt");

            if (inputStream4 != null) {
                InputStreamReader isr4 = new InputStreamReader(inputStream4);
                char[] inputBuffer4 = new char[READ_BLOCK_SIZE];
                String s4 = "";
                int charRead4;

                while ((charRead4 = isr4.read(inputBuffer4)) > 0) {
                    // char to string conversion
                    String readstring4 = String.copyValueOf(inputBuffer4, 0, charRead4);
                    s4 += readstring4;
                    inputBuffer4 = new char[READ_BLOCK_SIZE];
                }
                isr4.close();
                // Empty content returns "" whatever num holds.
                if (s4.equals("")) {
                    return "";
                } else {
                    loadlttr1 = s4;
                    return loadlttr1;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loadlttr1;
    }


    // word2
    public void SaveLetter1Word2(String num) {
        // Same as SaveLetter1Word1, for word 2's hint in letter1word22.txt.
        String savelttr2 = num;
        //Για να σώσω το timi μου βρε αδερφε!
        try {
            OutputStreamWriter outputStreamWriter2 = new OutputStreamWriter(openFileOutput("letter1word22.txt", Context.MODE_PRIVATE));
            outputStreamWriter2.write(savelttr2);
            outputStreamWriter2.flush();
            outputStreamWriter2.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as LoadLetter1Word1, for word 2.
     */
    public String LoadLetter1Word2(String num) {
        String loadlttr2 = num;
        try {
            InputStream inputStream5 = openFileInput("letter1word22.txt");

            if (inputStream5 != null) {
                InputStreamReader isr5 = new InputStreamReader(inputStream5);
                char[] inputBuffer5 = new char[READ_BLOCK_SIZE];
                String s5 = "";
                int charRead5;

                while ((charRead5 = isr5.read(inputBuffer5)) > 0) {
                    // char to string conversion
                    String readstring5 = String.copyValueOf(inputBuffer5, 0, charRead5);
                    s5 += readstring5;
                    inputBuffer5 = new char[READ_BLOCK_SIZE];
                }
                isr5.close();
                if (s5.equals("")) {
                    return "";
                } else {
                    loadlttr2 = s5;
                    return loadlttr2;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return loadlttr2;
    }

    // word3
    public void SaveLetter1Word3(String num) {
        // Same as SaveLetter1Word1, for word 3's hint in letter1word32.txt.
        String savelttr3 = num;
        //Για να σώσω το timi μου βρε αδερφε!
        try {
            OutputStreamWriter outputStreamWriter3 = new OutputStreamWriter(openFileOutput("letter1word32.txt", Context.MODE_PRIVATE));
            outputStreamWriter3.write(savelttr3);
            outputStreamWriter3.flush();
            outputStreamWriter3.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as LoadLetter1Word1, for word 3.
     */
    public String LoadLetter1Word3(String num) {
        String loadlttr3 = num;
        try {
            InputStream inputStream6 = openFileInput("letter1word32.txt");

            if (inputStream6 != null) {
                InputStreamReader isr6 = new InputStreamReader(inputStream6);
                char[] inputBuffer6 = new char[READ_BLOCK_SIZE];
                String s6 = "";
                int charRead6;

                while ((charRead6 = isr6.read(inputBuffer6)) > 0) {
                    // char to string conversion
                    String readstring6 = String.copyValueOf(inputBuffer6, 0, charRead6);
                    s6 += readstring6;
                    inputBuffer6 = new char[READ_BLOCK_SIZE];
                }
                isr6.close();
                if (s6.equals("")) {
                    return "";
                } else {
                    loadlttr3 = s6;
                    return loadlttr3;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loadlttr3;
    }


    /**
     * Level on which word 1's hint was taken. Writing 0 clears it, since no level compared against
     * it is 0.
     */
    public void SaveLetter1Word1lvl(int num) {
        String savelttr1lvl = String.valueOf(num);
        //Για να σώσω το timi μου βρε αδερφε!
        try {
            OutputStreamWriter outputStreamWriter1lvl = new OutputStreamWriter(openFileOutput("letter1word1lvl2.txt", Context.MODE_PRIVATE));
            outputStreamWriter1lvl.write(savelttr1lvl);
            outputStreamWriter1lvl.flush();
            outputStreamWriter1lvl.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads word 1's hint level, defaulting to num, which is 0 in every caller, so a missing file
     * means no hint.
     */
    public int LoadLetter1Word1lvl(int num) {
        int loadlttr1lvl = num;
        try {
            InputStream inputStream4 = openFileInput("letter1word1lvl2.txt");

            if (inputStream4 != null) {
                InputStreamReader isr4 = new InputStreamReader(inputStream4);
                char[] inputBuffer4 = new char[READ_BLOCK_SIZE];
                String s4 = "";
                int charRead4;

                while ((charRead4 = isr4.read(inputBuffer4)) > 0) {
                    // char to string conversion
                    String readstring4 = String.copyValueOf(inputBuffer4, 0, charRead4);
                    s4 += readstring4;
                    inputBuffer4 = new char[READ_BLOCK_SIZE];
                }
                isr4.close();
                if (s4.equals("")) {

                } else {
                    loadlttr1lvl = Integer.parseInt(s4);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return loadlttr1lvl;
    }


    // word2
    public void SaveLetter1Word2lvl(int num) {
        // Same as SaveLetter1Word1lvl, for word 2's hint level.
        String savelttr2lvl = String.valueOf(num);
        //Για να σώσω το timi μου βρε αδερφε!
        try {
            OutputStreamWriter outputStreamWriter2lvl = new OutputStreamWriter(openFileOutput("letter1word2lvl2.txt", Context.MODE_PRIVATE));
            outputStreamWriter2lvl.write(savelttr2lvl);
            outputStreamWriter2lvl.flush();
            outputStreamWriter2lvl.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as LoadLetter1Word1lvl, for word 2's hint level.
     */
    public int LoadLetter1Word2lvl(int num) {
        int loadlttr2lvl = num;
        try {
            InputStream inputStream5 = openFileInput("letter1word2lvl2.txt");

            if (inputStream5 != null) {
                InputStreamReader isr5 = new InputStreamReader(inputStream5);
                char[] inputBuffer5 = new char[READ_BLOCK_SIZE];
                String s5 = "";
                int charRead5;

                while ((charRead5 = isr5.read(inputBuffer5)) > 0) {
                    // char to string conversion
                    String readstring5 = String.copyValueOf(inputBuffer5, 0, charRead5);
                    s5 += readstring5;
                    inputBuffer5 = new char[READ_BLOCK_SIZE];
                }
                isr5.close();
                if (s5.equals("")) {

                } else {
                    loadlttr2lvl = Integer.parseInt(s5);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return loadlttr2lvl;
    }

    // word3
    public void SaveLetter1Word3lvl(int num) {
        // Same as SaveLetter1Word1lvl, for word 3's hint level.
        String savelttr3lvl = String.valueOf(num);
        //Για να σώσω το timi μου βρε αδερφε!
        try {
            OutputStreamWriter outputStreamWriter3lvl = new OutputStreamWriter(openFileOutput("letter1word3lvl2.txt", Context.MODE_PRIVATE));
            outputStreamWriter3lvl.write(savelttr3lvl);
            outputStreamWriter3lvl.flush();
            outputStreamWriter3lvl.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as LoadLetter1Word1lvl, for word 3's hint level.
     */
    public int LoadLetter1Word3lvl(int num) {
        int loadlttr3lvl = num;
        try {
            InputStream inputStream6 = openFileInput("letter1word3lvl2.txt");

            if (inputStream6 != null) {
                InputStreamReader isr6 = new InputStreamReader(inputStream6);
                char[] inputBuffer6 = new char[READ_BLOCK_SIZE];
                String s6 = "";
                int charRead6;

                while ((charRead6 = isr6.read(inputBuffer6)) > 0) {
                    // char to string conversion
                    String readstring6 = String.copyValueOf(inputBuffer6, 0, charRead6);
                    s6 += readstring6;
                    inputBuffer6 = new char[READ_BLOCK_SIZE];
                }
                isr6.close();
                if (s6.equals("")) {

                } else {
                    loadlttr3lvl = Integer.parseInt(s6);
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return loadlttr3lvl;
    }

    /**
     * Sound setting: returns the stored text, or "true" for a missing or empty file, and ignores
     * num. onCreate treats only the exact text "true" as sound on.
     */
    public String LoadSounds(String num) {
        String loadsounds = "true";
        try {
            InputStream inputStream = openFileInput("sounds.txt");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[READ_BLOCK_SIZE];
                String s = "";
                int charRead;

                while ((charRead = isr.read(inputBuffer)) > 0) {
                    // char to string conversion
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    s += readstring;
                    inputBuffer = new char[READ_BLOCK_SIZE];
                }
                isr.close();
                // Empty content falls back to "true", so sound is on by default.
                if (s.equals("")) {
                    loadsounds = "true";
                    return loadsounds;
                } else {
                    loadsounds = s;
                    return loadsounds;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loadsounds;
    }

    @Override
    public void onBillingInitialized() {


    }

    /**
     * Credits coins for a finished purchase. The product id picks the amount, the total in
     * money.txt and the label both grow by it, and a thank-you dialog shows it. Unknown ids return
     * with no change.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // The amount depends on the id; coin2 adds 1700, for example, so a total of 300 becomes
        // 2000.
        int help_to_add = 0;

        if ("com.quabetix.trisleksis.coin1".equals(productId)) {
            help_to_add = 800;
        } else if ("com.quabetix.trisleksis.coin2".equals(productId)) {
            help_to_add = 1700;
        } else if ("com.quabetix.trisleksis.coin3".equals(productId)) {
            help_to_add = 2700;
        } else if ("com.quabetix.trisleksis.coin5".equals(productId)) {
            help_to_add = 5000;
        } else if ("com.quabetix.trisleksis.coin6".equals(productId)) {
            // coin6 and coin7 also write "ad0", which hides the first buy button and stops
            // interstitials on later levels.
            help_to_add = 11000;
            SaveAdCheck("ad0");
        } else if ("com.quabetix.trisleksis.coin7".equals(productId)) {
            help_to_add = 3500;
            SaveAdCheck("ad0");
        } else {
            return;
        }

        // The saved total is updated from the file, not from the label.
        int moneyvalue1 = LoadMoney(0);
        moneyvalue1 += help_to_add;
        SaveMoney(moneyvalue1);

        // The label is parsed and raised on its own. It must hold plain digits, as onCreate sets
        // it, or parseInt throws.
        int i = Integer.parseInt(money.getText().toString());
        i += help_to_add;
        money.setText(String.valueOf(i));

        // Not cancelable, so the message stays until it is confirmed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.JohnDialog);
        builder.setTitle("ΑΓΟΡΑ");
        builder.setMessage("Ευχαριστούμε για την αγορα!" + '\n' + "Πήρατε " + help_to_add + " νομίσματα!");
        builder.setCancelable(false);
        builder.setNeutralButton("Εντάξει", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                buttonsound.start();
                dialog.cancel();
            }
        });
        builder.create().show();

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    /**
     * Billing errors are not reported to the player; the pressed buy button comes back through its
     * one-second timer.
     */
    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    /**
     * Purchase flows return here. bp gets the result first, and the superclass sees only results
     * that bp does not handle. bp exists once OnAddCoins has run, which is where purchase flows
     * start.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // bp is null when the coins dialog was never opened.
        if (bp != null)
            bp.release();
        super.onDestroy();
    }

    /**
     * Requests a rewarded video only when none is loaded. It runs when the coins dialog opens and
     * after each video closes.
     */
    private void loadAd() {
        if (!mAd.isLoaded()) {
            mAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Enables the reward button as soon as a video is ready, possibly before the five-second
        // timer.
        AdVideoReward.setEnabled(true);

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {


    }

    /**
     * After a video closes, the button stays disabled until the next video loads, which is
     * requested right away.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        AdVideoReward.setEnabled(false);
        loadAd();
    }

    /**
     * Adds the reward amount to money.txt and to the label, and shows a toast with the amount and
     * the reward type.
     */
    @Override
    public void onRewarded(RewardItem reward) {

        // Παίρνω το νουμερο που υπάρχει στο reward.getAmount()
        int useramount = reward.getAmount();
        Toast.makeText(this, "Κερδίσατε: " + useramount + " " + reward.getType() + "!", Toast.LENGTH_SHORT).show();
        // The saved total grows by the amount; 120 plus a reward of 10 gives 130.
        int moneyvalue1 = LoadMoney(0);
        moneyvalue1 += useramount;
        SaveMoney(moneyvalue1);
        // useramount is reused for the new label value: the reward plus the number shown.
        useramount += Integer.parseInt(money.getText().toString());
        money.setText(String.valueOf(useramount));
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    /**
     * A failed load leaves the button as it is. The five-second timer in OnAddCoins may still
     * enable it, and a tap then shows one of the not-loaded messages.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    /**
     * Writes the ad setting, "ad0" after the ad-removing purchases, overwriting the file.
     */
    public void SaveAdCheck(String num) {
        String saveadcheck = num;
        // Για να σώσω το timi μου βρε αδερφε!
        try {
            OutputStreamWriter outputStreamWriter5 = new OutputStreamWriter(openFileOutput("adcheck.txt", Context.MODE_PRIVATE));
            outputStreamWriter5.write(saveadcheck);
            outputStreamWriter5.flush();
            outputStreamWriter5.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the ad setting. Missing or empty files give "ad2", the default with ads shown, and num
     * is ignored.
     */
    public String LoadAdCheck(String num) {
        String loadadcheck = "ad2";
        try {
            InputStream inputStream4 = openFileInput("adcheck.txt");

            if (inputStream4 != null) {
                InputStreamReader isr4 = new InputStreamReader(inputStream4);
                char[] inputBuffer4 = new char[READ_BLOCK_SIZE];
                String s4 = "";
                int charRead4;

                while ((charRead4 = isr4.read(inputBuffer4)) > 0) {
                    // char to string conversion
                    String readstring4 = String.copyValueOf(inputBuffer4, 0, charRead4);
                    s4 += readstring4;
                    inputBuffer4 = new char[READ_BLOCK_SIZE];
                }
                isr4.close();
                if (s4.equals("")) {
                    return "ad2";
                } else {
                    loadadcheck = s4;
                    return loadadcheck;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loadadcheck;
    }

    /**
     * Asks for a store rating after level completions. It appears only when online, only while the
     * check flag is 0, and only on levels 11, 16, 21 and so on. The negative button just closes
     * it, so it returns on a later qualifying level; the other two buttons write 1, so it never
     * returns.
     */
    private void Comment(final View v) {
        final boolean interlk = LoadInternetCheck(this);
        int checkcommentstatus = LoadCommentCheck(0);
        // Reads the level just saved by the caller, that is, the next level to play.
        int level_for_comment = LoadLevel(1);

        // level % 5 == 1 with level at least 10 selects 11, 16, 21 and so on; 10 itself fails,
        // because 10 % 5 is 0.
        if (interlk == true && checkcommentstatus == 0 && level_for_comment >= 10 && level_for_comment % 5 == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.JohnDialog);
            builder.setTitle(getResources().getString(R.string.oncomment9_gre));
            builder.setMessage(getResources().getString(R.string.oncomment2_gre));
            // Αν ο χρήστης θέλει να πατηθεί εκτός πλαισίου το πλαισίο αποχώρισης να μην κλείνει
            builder.setCancelable(false);
            // The negative button only closes, leaving the flag at 0.
            builder.setNegativeButton(getResources().getString(R.string.oncomment7_gre),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            buttonsound.start();
                            dialog.cancel();
                        }
                    });
            // The neutral button writes 1, so the prompt is never shown again.
            builder.setNeutralButton(getResources().getString(R.string.oncomment8_gre),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            buttonsound.start();
                            SaveCommentCheck(1);
                            dialog.cancel();
                        }
                    });

            builder.setPositiveButton(getResources().getString(R.string.oncomment6_gre),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            buttonsound.start();
                            SaveCommentCheck(1);

                            // The store app is opened through its own scheme. If no app handles
                            // it, the ActivityNotFoundException leads to the store's web page
                            // instead.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.quabetix.trisleksis")));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.quabetix.trisleksis")));
                            }

                            // The thank-you dialog is posted two seconds later, and shows on this
                            // activity behind the store.
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    final AlertDialog.Builder builder = new AlertDialog.Builder(OldLevels.this, R.style.JohnDialog);
                                    builder.setMessage(getResources().getString(R.string.oncomment5_gre));
                                    // Αν ο χρήστης θέλει να πατηθεί εκτός πλαισίου το πλαισίο αποχώρισης να μην κλείνει
                                    builder.setCancelable(false);
                                    builder.setNeutralButton(getResources().getString(R.string.msg0_gre),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    buttonsound.start();
                                                    dialog.cancel();

                                                }
                                            });
                                    builder.create().show();

                                }
                            }, 2000);

                        }
                    });
            builder.create().show();

        }
    }

    /**
     * Writes the rating-prompt flag; once it is 1, Comment no longer asks.
     */
    public void SaveCommentCheck(int num) {
        String savecommentcheck = String.valueOf(num);
        //Για να σώσω το timi μου βρε αδερφε!
        try {
            OutputStreamWriter outputStream = new OutputStreamWriter(openFileOutput("commentcheck.txt", Context.MODE_PRIVATE));
            outputStream.write(savecommentcheck);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the rating-prompt flag; the default is num, which Comment passes as 0.
     */
    public int LoadCommentCheck(int num) {

        int loadcommentcheck = num;
        try {
            InputStream inputStream = openFileInput("commentcheck.txt");

            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                char[] inputBuffer = new char[READ_BLOCK_SIZE];
                String s = "";
                int charRead;

                while ((charRead = isr.read(inputBuffer)) > 0) {
                    // char to string conversion
                    String readstring = String.copyValueOf(inputBuffer, 0, charRead);
                    s += readstring;
                    inputBuffer = new char[READ_BLOCK_SIZE];
                }
                isr.close();
                if (s.equals("")) {

                } else {
                    loadcommentcheck = Integer.parseInt(s);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loadcommentcheck;
    }

    /**
     * Reports whether an active network exists, is available and is connected. Any exception, such
     * as a missing permission, gives false.
     */
    public boolean LoadInternetCheck(Context c) {
        try {
            ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no active network, and && stops
            // before the other calls in that case.
            return cm.getActiveNetworkInfo() != null
                    && cm.getActiveNetworkInfo().isAvailable()
                    && cm.getActiveNetworkInfo().isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Page background theme from background.txt; 1, or a missing file, means the built-in look.
     */
    public int LoadBackground(int num) {
        int loadbackgroundcheck = num;
        try {
            InputStream inputStream7 = openFileInput("background.txt");

            if (inputStream7 != null) {
                InputStreamReader isr7 = new InputStreamReader(inputStream7);
                char[] inputBuffer7 = new char[READ_BLOCK_SIZE];
                String s = "";
                int charRead;

                while ((charRead = isr7.read(inputBuffer7)) > 0) {
                    // char to string conversion
                    String readstring = String.copyValueOf(inputBuffer7, 0, charRead);
                    s += readstring;
                    inputBuffer7 = new char[READ_BLOCK_SIZE];
                }
                isr7.close();
                if (s.equals("")) {

                } else {
                    loadbackgroundcheck = Integer.parseInt(s);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loadbackgroundcheck;

    }

    /**
     * Bar theme, which also styles the text fields and the picture frame; the default is num.
     */
    public int LoadBackgroundBar(int num) {
        int loadbackgroundcheckbar = num;
        try {
            InputStream inputStream8 = openFileInput("backgroundbar.txt");

            if (inputStream8 != null) {
                InputStreamReader isr8 = new InputStreamReader(inputStream8);
                char[] inputBuffer8 = new char[READ_BLOCK_SIZE];
                String s = "";
                int charRead;

                while ((charRead = isr8.read(inputBuffer8)) > 0) {
                    // char to string conversion
                    String readstring = String.copyValueOf(inputBuffer8, 0, charRead);
                    s += readstring;
                    inputBuffer8 = new char[READ_BLOCK_SIZE];
                }
                isr8.close();
                if (s.equals("")) {

                } else {
                    loadbackgroundcheckbar = Integer.parseInt(s);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loadbackgroundcheckbar;

    }

    /**
     * Button theme for the help and coins dialogs; the default is num.
     */
    public int LoadBackgroundBut(int num) {
        int loadbackgroundcheckbut = num;
        try {
            InputStream inputStream9 = openFileInput("backgroundbut.txt");

            if (inputStream9 != null) {
                InputStreamReader isr9 = new InputStreamReader(inputStream9);
                char[] inputBuffer9 = new char[READ_BLOCK_SIZE];
                String s = "";
                int charRead;

                while ((charRead = isr9.read(inputBuffer9)) > 0) {
                    // char to string conversion
                    String readstring = String.copyValueOf(inputBuffer9, 0, charRead);
                    s += readstring;
                    inputBuffer9 = new char[READ_BLOCK_SIZE];
                }
                isr9.close();
                if (s.equals("")) {

                } else {
                    loadbackgroundcheckbut = Integer.parseInt(s);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loadbackgroundcheckbut;

    }

    /**
     * Congratulation image theme; the default is num, which OnCheck passes as 1.
     */
    public int LoadBackgroundCongrats(int num) {
        int loadbackgroundcheckcongrats = num;
        try {
            InputStream inputStream10 = openFileInput("backgroundcongr.txt");

            if (inputStream10 != null) {
                InputStreamReader isr10 = new InputStreamReader(inputStream10);
                char[] inputBuffer10 = new char[READ_BLOCK_SIZE];
                String s = "";
                int charRead;

                while ((charRead = isr10.read(inputBuffer10)) > 0) {
                    // char to string conversion
                    String readstring = String.copyValueOf(inputBuffer10, 0, charRead);
                    s += readstring;
                    inputBuffer10 = new char[READ_BLOCK_SIZE];
                }
                isr10.close();
                if (s.equals("")) {

                } else {
                    loadbackgroundcheckcongrats = Integer.parseInt(s);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loadbackgroundcheckcongrats;

    }

    /**
     * Text colour theme for the help dialog, where only the value 4 changes anything.
     */
    public int LoadBackgroundText(int num) {
        int loadbackgroundcheckcongrats = num;
        try {
            InputStream inputStream10 = openFileInput("backgroundtext.txt");

            if (inputStream10 != null) {
                InputStreamReader isr10 = new InputStreamReader(inputStream10);
                char[] inputBuffer10 = new char[READ_BLOCK_SIZE];
                String s = "";
                int charRead;

                while ((charRead = isr10.read(inputBuffer10)) > 0) {
                    // char to string conversion
                    String readstring = String.copyValueOf(inputBuffer10, 0, charRead);
                    s += readstring;
                    inputBuffer10 = new char[READ_BLOCK_SIZE];
                }
                isr10.close();
                if (s.equals("")) {

                } else {
                    loadbackgroundcheckcongrats = Integer.parseInt(s);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loadbackgroundcheckcongrats;

    }

    /**
     * Writes the interstitial counter; the level-completion handlers set it to 0, 1 or one more
     * than before.
     */
    public void SaveAdCounter(int num) {
        String savecounter = String.valueOf(num);
        // Για να σώσω το timi μου βρε αδερφε!
        try {
            OutputStreamWriter outputStreamWriter6 = new OutputStreamWriter(openFileOutput("adcounter.txt", Context.MODE_PRIVATE));
            outputStreamWriter6.write(savecounter);
            outputStreamWriter6.flush();
            outputStreamWriter6.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the interstitial counter; the default is num, which is 0 in every caller.
     */
    public int LoadAdCounter(int num) {
        int loadadcounter = num;
        try {
            InputStream inputStream11 = openFileInput("adcounter.txt");

            if (inputStream11 != null) {
                InputStreamReader isr11 = new InputStreamReader(inputStream11);
                char[] inputBuffer11 = new char[READ_BLOCK_SIZE];
                String s11 = "";
                int charRead11;

                while ((charRead11 = isr11.read(inputBuffer11)) > 0) {
                    // char to string conversion
                    String readstring11 = String.copyValueOf(inputBuffer11, 0, charRead11);
                    s11 += readstring11;
                    inputBuffer11 = new char[READ_BLOCK_SIZE];
                }
                isr11.close();
                if (s11.equals("")) {

                } else {
                    loadadcounter = Integer.parseInt(s11);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return loadadcounter;
    }
}
