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

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * The activity is also the listener for rewarded-video and billing callbacks, and both kinds of
 * callback credit coins to the money file and to the on-screen counter.
 */
public class Game extends AppCompatActivity implements
        RewardedVideoAdListener,BillingProcessor.IBillingHandler {

    /**
     * Size in chars of the buffer every Load* reader fills per pass; longer files are read over
     * several passes and joined, so a value of any length comes back whole.
     */
    static final int READ_BLOCK_SIZE = 100;

    /**
     * Static, so it outlives the activity when it is recreated: onSaveInstanceState stores the
     * selected word (1 to 3) here and onCreate uses it to reselect that word. 0 means no saved
     * choice; back navigation and level completion reset it to 0 so the next screen starts at the
     * first unsolved word.
     */
    public static int WordSelect;
    /**
     * Holds the text of the selected field at the moment onSaveInstanceState ran.
     */
    public static String WordText;
    /**
     * Per-word push position in the shared buttons array, kept in 1 to 12. OnLetter stores the
     * tapped button at the index and then increments it; OnDelete decrements and re-shows the
     * button found there. Example: tapping letter4 then letter7 for word 1 fills buttons[1] and
     * buttons[2] and leaves word1Index at 3; one delete brings it to 2 and shows letter7 again.
     */
    int word1Index = 1, word2Index = 1, word3Index = 1;
    /**
     * Currently selected word, 1 to 3; every assignment in this class uses one of those values,
     * and the default 1 applies until onCreate or an OnWord method picks one.
     */
    int wordselect = 1;
    /**
     * Zero-based row into the current block's word tables, computed in onCreate as the level minus
     * the first level of its block; for example level 235 falls in the second block and gives 235
     * - 231 = 4.
     */
    int levelmionena;
    /**
     * Records which buy button was pressed last: 10 for Buy0 and 1 to 6 for Buy1 to Buy6.
     */
    int coincounter;
    int checkword = 0;
    /**
     * Resource ids of the most recently tapped letter button for words 1, 2 and 3, stored by
     * OnLetter.
     */
    int butid, butid2, butid3;
    /**
     * Drawable id of the level picture, found by name in onCreate and reused by OnZoom to draw the
     * enlarged picture, so OnZoom depends on onCreate having reached its normal (not last-level)
     * branch.
     */
    int resID1;
    /**
     * Created anew each time OnAddCoins opens the coin dialog; onActivityResult hands purchase
     * results to it and onDestroy releases it.
     */
    BillingProcessor bp;
    /**
     * Screen diagonal in inches truncated to two decimals; static so OnZoom sees the value
     * computed in onCreate. Values from 1.0 to 4.6 select the small layouts.
     */
    private static double screenInches;
    /**
     * Rewarded-video ad obtained in OnAddCoins; its callbacks enable or disable the video button
     * and credit coins.
     */
    private RewardedVideoAd mAd;
    /**
     * Interstitial shown after some level completions; it is created in onCreate and loaded only
     * when the saved ad counter makes the next completion a showing one.
     */
    private InterstitialAd mInterstitialAd2;
    Button Buy0, Buy1, Buy2, Buy3, Buy4, Buy5, Buy6, AdVideoReward;

    /**
     * Stack of the letter buttons taken from the keyboard, shared by the three words; slot 0 is
     * never used so slots 1 to 12 line up with the 1-based indexes.
     */
    Button[] buttons = new Button[13];
    TextView level, money;
    ImageView photo;
    /**
     * The twelve on-screen letter keys; OnReUseLetter writes the selected word's letters into them
     * and hides those with no letter.
     */
    Button letter1, letter2, letter3, letter4, letter5, letter6, letter7, letter8, letter9, letter10, letter11, letter12;
    /**
     * Per-word selection buttons; each is disabled once its word is solved for the current level.
     */
    Button word1letters, word2letters, word3letters;
    /**
     * Markers next to the word fields; the selection code shows exactly one of them, beside the
     * selected word.
     */
    Button arrow1, arrow2, arrow3;
    EditText word1, word2, word3;
    /**
     * correct1 to correct3 hold this level's three answers, copied once in onCreate; correct is
     * the answer of the selected word and guess the text OnCheck read from its field.
     */
    String correct, correct1, correct2, correct3, guess;
    /**
     * words1 to words3 point at the static answer tables of the block chosen in onCreate, indexed
     * by levelmionena.
     */
    String words1[];
    String words2[];
    String words3[];
    /**
     * Letter-key tables of the chosen block, indexed as [levelmionena][0..11]; entry k is the text
     * for key k+1, and an empty string means that key is hidden.
     */
    String buttonsword1[][];
    String buttonsword2[][];
    String buttonsword3[][];
    /**
     * Static handle used by onKeyDown to change the media volume.
     */
    private static AudioManager audio;

    /**
     * Static players shared across activity instances; onCreate releases the previous instance
     * before creating the next, and the initial empty players give that first release something to
     * act on.
     */
    private static MediaPlayer buttonsound = new MediaPlayer();
    private static MediaPlayer buttondelete = new MediaPlayer();
    private static MediaPlayer lvlup = new MediaPlayer();
    private static MediaPlayer oneword = new MediaPlayer();
    private static MediaPlayer delz = new MediaPlayer();
    private static MediaPlayer letter = new MediaPlayer();

    /**
     * Builds the level screen. The order matters: the layout must be set before any findViewById,
     * the word tables must be chosen before the answers are copied, and the saved progress must be
     * written into the fields before the selected word's letter keys are prepared.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        // Level used when level.txt is missing or empty, so a first run starts at level 1.
        int askforlevel = 1;
        // Fullscreen and keep-screen-on apply to this window only; other screens set their own
        // flags.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Physical width and height in inches are pixels divided by the per-axis density, and the
        // diagonal follows from Pythagoras.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        double wi = (double) width / (double) dm.xdpi;
        double hi = (double) height / (double) dm.ydpi;
        double x = Math.pow(wi, 2);
        double y = Math.pow(hi, 2);
        // Example: 720 x 1280 pixels at 320 dpi on both axes gives 2.25 and 4.0 inches, 5.0625 +
        // 16 = 21.0625, square root about 4.589, so the small layouts are used.
        screenInches = Math.sqrt(x + y);
        // Multiplying by 100, casting to int and dividing by 100.0 truncates to two decimals:
        // 4.5894 becomes 458.94, then 458, then 4.58.
        screenInches = screenInches * 100;
        int mul100 = (int) screenInches;
        screenInches = mul100 / 100.0;

        // Four combinations map to three layouts: small landscape, small portrait, and one large
        // layout shared by both orientations.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            if (screenInches >= 1.0 && screenInches <= 4.6) {
                setContentView(R.layout.game_small_land);
            } else {
                setContentView(R.layout.game);
            }
        } else {
            if (screenInches >= 1.0 && screenInches <= 4.6) {
                setContentView(R.layout.game_small);
            } else {
                setContentView(R.layout.game);
            }
        }


        // Theme 1 keeps the backgrounds defined in the layout. Any other number names drawables
        // built as "theme" + number + suffix and resolved by name, with the bar theme read from
        // its own file, so background 3 with bar 2 gives theme3big and theme2bar3. A name with no
        // matching drawable resolves to 0, which clears that background.
        int Theme = LoadBackground(1);
        int themebar = LoadBackgroundBar(1);
        if (Theme == 1) {

        } else {
            // The landscape layout has an extra outer LinearLayout and a differently named bar
            // container, so it needs four drawables where portrait needs three.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                LinearLayout linlaut = (LinearLayout) findViewById(R.id.GameLin);
                ConstraintLayout con = (ConstraintLayout) findViewById(R.id.GameBar2Con);
                ConstraintLayout con2 = (ConstraintLayout) findViewById(R.id.GameFormCon);
                EditText edittext = (EditText) findViewById(R.id.word1);
                EditText edittext2 = (EditText) findViewById(R.id.word2);
                EditText edittext3 = (EditText) findViewById(R.id.word3);

                String themestring = "theme" + Theme + "big";
                String themestring2 = "theme" + Theme + "small2";
                String themestring3 = "theme" + themebar + "bar3";
                String themestring4 = "theme" + themebar + "text";

                int intId = getResources().getIdentifier(themestring, "drawable", getPackageName());
                int intId2 = getResources().getIdentifier(themestring2, "drawable", getPackageName());
                int intId3 = getResources().getIdentifier(themestring3, "drawable", getPackageName());
                int intId4 = getResources().getIdentifier(themestring4, "drawable", getPackageName());

                linlaut.setBackgroundResource(intId);
                con2.setBackgroundResource(intId2);
                con.setBackgroundResource(intId3);
                edittext.setBackgroundResource(intId4);
                edittext2.setBackgroundResource(intId4);
                edittext3.setBackgroundResource(intId4);
            } else {
                // Portrait uses the same big background but puts it on the form container and
                // takes the bar1 variant for the bar.
                ConstraintLayout con3 = (ConstraintLayout) findViewById(R.id.GameFormCon);
                ConstraintLayout con4 = (ConstraintLayout) findViewById(R.id.GameBarCon);
                EditText edittext = (EditText) findViewById(R.id.word1);
                EditText edittext2 = (EditText) findViewById(R.id.word2);
                EditText edittext3 = (EditText) findViewById(R.id.word3);

                String themestring = "theme" + Theme + "big";
                String themestring2 = "theme" + themebar + "bar1";
                String themestring3 = "theme" + themebar + "text";

                int intId = getResources().getIdentifier(themestring, "drawable", getPackageName());
                int intId2 = getResources().getIdentifier(themestring2, "drawable", getPackageName());
                int intId3 = getResources().getIdentifier(themestring3, "drawable", getPackageName());

                con3.setBackgroundResource(intId);
                con4.setBackgroundResource(intId2);
                edittext.setBackgroundResource(intId3);
                edittext2.setBackgroundResource(intId3);
                edittext3.setBackgroundResource(intId3);
            }
        }

        // The players left from this screen's last visit are released before new ones take their place.
        if (buttonsound != null) buttonsound.release();
        // MediaPlayer.create returns null when it cannot create a player, which is why the
        // branches below check for null and try once more before setting a volume.
        buttonsound = MediaPlayer.create(this, R.raw.button);
        if (buttondelete != null) buttondelete.release();
        buttondelete = MediaPlayer.create(this, R.raw.del);
        if (lvlup != null) lvlup.release();
        lvlup = MediaPlayer.create(this, R.raw.tada);
        if (oneword != null) oneword.release();
        oneword = MediaPlayer.create(this, R.raw.oneword);
        if (delz != null) delz.release();
        delz = MediaPlayer.create(this, R.raw.delz);
        if (letter != null) letter.release();
        letter = MediaPlayer.create(this, R.raw.letter);



            // Any content of sounds.txt other than exactly "true" takes the muted branch; a
            // missing or empty file counts as "true".
            String sounds = LoadSounds("");
            if (sounds.equals("true")) {

                // Each player has its own try block so that one failing player is set to null
                // without stopping the setup of the others.
                try {
                    if (buttonsound == null) {
                        buttonsound = MediaPlayer.create(this, R.raw.button);
                    }
                    // Each sound gets its own fixed level between 0 and 1, applied to both
                    // channels.
                    buttonsound.setVolume(0.3f, 0.3f);
                } catch (Exception e) {
                    buttonsound = null;
                }
                try {
                    if (buttondelete == null) {
                        buttondelete = MediaPlayer.create(this, R.raw.del);
                    }
                    buttondelete.setVolume(0.9f, 0.9f);
                } catch (Exception e) {
                    buttondelete = null;
                }
                try {
                    if (lvlup == null) {
                        lvlup = MediaPlayer.create(this, R.raw.tada);
                    }
                    lvlup.setVolume(0.2f, 0.2f);
                } catch (Exception e) {
                    lvlup = null;
                }
                try {
                    if (oneword == null) {
                        oneword = MediaPlayer.create(this, R.raw.oneword);
                    }
                    oneword.setVolume(0.5f, 0.5f);
                } catch (Exception e) {
                    oneword = null;
                }
                try {
                    if (delz == null) {
                        delz = MediaPlayer.create(this, R.raw.delz);
                    }
                    delz.setVolume(0.4f, 0.4f);
                } catch (Exception e) {
                    delz = null;
                }
                try {
                    if (letter == null) {
                        letter = MediaPlayer.create(this, R.raw.letter);
                    }
                    letter.setVolume(0.5f, 0.5f);
                } catch (Exception e) {
                    letter = null;
                }
            } else {
                // Muting keeps the players and sets their volume to 0, so the start() calls
                // elsewhere still run but produce no sound.
                try {
                    if (buttonsound == null) {
                        buttonsound = MediaPlayer.create(this, R.raw.button);
                    }
                    buttonsound.setVolume(0, 0);
                } catch (Exception e) {
                    buttonsound = null;
                }
                try {
                    if (buttondelete == null) {
                        buttondelete = MediaPlayer.create(this, R.raw.del);
                    }
                    buttondelete.setVolume(0, 0);
                } catch (Exception e) {
                    buttondelete = null;
                }
                try {
                    if (lvlup == null) {
                        lvlup = MediaPlayer.create(this, R.raw.tada);
                    }
                    lvlup.setVolume(0, 0);
                } catch (Exception e) {
                    lvlup = null;
                }
                try {
                    if (oneword == null) {
                        oneword = MediaPlayer.create(this, R.raw.oneword);
                    }
                    oneword.setVolume(0, 0);
                } catch (Exception e) {
                    oneword = null;
                }
                try {
                    if (delz == null) {
                        delz = MediaPlayer.create(this, R.raw.delz);
                    }
                    delz.setVolume(0, 0);
                } catch (Exception e) {
                    delz = null;
                }
                try {
                    if (letter == null) {
                        letter = MediaPlayer.create(this, R.raw.letter);
                    }
                    letter.setVolume(0, 0);
                } catch (Exception e) {
                    letter = null;
                }
            }


        // The level defaults to 1 and the coins to 0 when their files are missing or empty;
        // last_level is the level number that leads to the end screen.
        int level = LoadLevel(askforlevel);
        int level2 = getResources().getInteger(R.integer.last_level);
        int money = LoadMoney(0);

        // Levels are split into blocks, each with its own tables: 1-230, 231-460, 461-680,
        // 681-910, 911-1120, 1121-1320, 1321-1520, and everything above. Each branch subtracts the
        // block's first level so rows start at 0; level 1000, for example, uses Lekseis5 row 89.
        if (level <= 230) {
            levelmionena = level - 1;
            words1 = Lekseis.words1;
            words2 = Lekseis.words2;
            words3 = Lekseis.words3;

            buttonsword1 = Lekseis.buttonsword1;
            buttonsword2 = Lekseis.buttonsword2;
            buttonsword3 = Lekseis.buttonsword3;
        } else if (level <= 460) {
            levelmionena = level - 231;
            words1 = Lekseis2.words1;
            words2 = Lekseis2.words2;
            words3 = Lekseis2.words3;

            buttonsword1 = Lekseis2.buttonsword1;
            buttonsword2 = Lekseis2.buttonsword2;
            buttonsword3 = Lekseis2.buttonsword3;
        } else if (level <= 680) {
            levelmionena = level - 461;
            words1 = Lekseis3.words1;
            words2 = Lekseis3.words2;
            words3 = Lekseis3.words3;

            buttonsword1 = Lekseis3.buttonsword1;
            buttonsword2 = Lekseis3.buttonsword2;
            buttonsword3 = Lekseis3.buttonsword3;
        } else if (level <= 910) {
            levelmionena = level - 681;
            words1 = Lekseis4.words1;
            words2 = Lekseis4.words2;
            words3 = Lekseis4.words3;

            buttonsword1 = Lekseis4.buttonsword1;
            buttonsword2 = Lekseis4.buttonsword2;
            buttonsword3 = Lekseis4.buttonsword3;
        } else if (level <= 1120) {
            levelmionena = level - 911;
            words1 = Lekseis5.words1;
            words2 = Lekseis5.words2;
            words3 = Lekseis5.words3;

            buttonsword1 = Lekseis5.buttonsword1;
            buttonsword2 = Lekseis5.buttonsword2;
            buttonsword3 = Lekseis5.buttonsword3;
        } else if (level <= 1320) {
            levelmionena = level - 1121;
            words1 = Lekseis6.words1;
            words2 = Lekseis6.words2;
            words3 = Lekseis6.words3;

            buttonsword1 = Lekseis6.buttonsword1;
            buttonsword2 = Lekseis6.buttonsword2;
            buttonsword3 = Lekseis6.buttonsword3;
        } else if (level <= 1520) {
            levelmionena = level - 1321;
            words1 = Lekseis7.words1;
            words2 = Lekseis7.words2;
            words3 = Lekseis7.words3;

            buttonsword1 = Lekseis7.buttonsword1;
            buttonsword2 = Lekseis7.buttonsword2;
            buttonsword3 = Lekseis7.buttonsword3;
        } else {
            // Every level above 1520 uses the last block, so rows keep growing with the level.
            levelmionena = level - 1521;
            words1 = Lekseis8.words1;
            words2 = Lekseis8.words2;
            words3 = Lekseis8.words3;

            buttonsword1 = Lekseis8.buttonsword1;
            buttonsword2 = Lekseis8.buttonsword2;
            buttonsword3 = Lekseis8.buttonsword3;
        }

        // On the last level the end screen replaces this one and the rest of the setup is skipped,
        // so the view fields stay null for this instance.
        if (level == level2) {
            Intent intent = new Intent(Game.this, LastLevel.class);
            startActivity(intent);
            finish();
        } else {
            // The else branch runs only for a playable level, so every view lookup and answer copy
            // below can rely on the layout chosen above.
            photo = (ImageView) findViewById(R.id.photo);
            word1 = (EditText) findViewById(R.id.word1);
            word2 = (EditText) findViewById(R.id.word2);
            word3 = (EditText) findViewById(R.id.word3);
            this.level = (TextView) findViewById(R.id.level);
            this.money = (TextView) findViewById(R.id.money);
            // The answers are copied once here, and later resets and checks compare against these
            // copies rather than the tables.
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

            // The ad flag is "ad2" unless a qualifying purchase stored "ad0", which suppresses
            // interstitials.
            String ad = LoadAdCheck("ad2");
            int adcounter = LoadAdCounter(0);
            // The interstitial object is always created because the completion handlers call
            // isLoaded on it even when ads are off.
            mInterstitialAd2 = new InterstitialAd(this);
            mInterstitialAd2.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            if(ad.equals("ad0")){

            }else{
                if(ad.equals("ad2")){

                        if(adcounter==1){

                            // Loading happens only when the counter is 1, the one state where this
                            // level's completion will raise it to 2 and show the ad; trace: load
                            // at 1, completion gives 2, show and reset to 0; next level completion
                            // gives 1 without a show; the level after preloads again.
                            mInterstitialAd2.loadAd(new AdRequest.Builder().build());

                        }

                }
            }

            // Each level must have a bitmap drawable named "zlevel" followed by the level number,
            // since the result is cast to BitmapDrawable.
            String fin1 = "zlevel" + level;
            resID1 = getResources().getIdentifier(fin1, "drawable", getPackageName());

            // getDrawable(int) is the older single-argument form that resolves against the
            // activity's own theme.
            Bitmap image1 = ((BitmapDrawable) getResources().getDrawable(resID1)).getBitmap();

            // A blank bitmap of the same size and pixel format receives a rounded rectangle filled
            // with the original picture through a clamped shader, so only pixels inside the
            // rounded outline (corner radius 15 px) are painted.
            Bitmap imageRounded1 = Bitmap.createBitmap(image1.getWidth(), image1.getHeight(), image1.getConfig());
            Canvas canvas1 = new Canvas(imageRounded1);
            Paint mpaint1 = new Paint();
            mpaint1.setAntiAlias(true);

            // CLAMP repeats edge pixels if drawing went past the bitmap, but the rectangle matches
            // the bitmap size exactly.
            mpaint1.setShader(new BitmapShader(image1, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas1.drawRoundRect((new RectF(0, 0, image1.getWidth(), image1.getHeight())), 15, 15, mpaint1);

            // The frame behind the picture follows the bar theme, with theme 1 using its fixed
            // drawable.
            if (Theme == 1) {

                Drawable mDrawable = getResources().getDrawable(R.drawable.theme1imagebanner);
                photo.setBackgroundDrawable(mDrawable);
            } else {
                String themestringbarimage = "theme" + themebar + "imagebanner";
                int intIdimage = getResources().getIdentifier(themestringbarimage, "drawable", getPackageName());

                Drawable mDrawable = getResources().getDrawable(intIdimage);
                photo.setBackgroundDrawable(mDrawable);
            }

            // The rounded copy sits on top of the themed background set just before.
            photo.setImageBitmap(imageRounded1);

            // The level and coin counters display the values read from file, not the locals
            // shadowed by the view fields.
            this.level.setText(String.valueOf(level));
            this.money.setText(String.valueOf(money));


            // The solved and bought-letter files store the level at which the event happened, and
            // each value is used only when it equals the current level, so markers left from
            // earlier levels are ignored without being cleared.
            int correctword1lvl = LoadCorrectWord1(0);
            int correctword2lvl = LoadCorrectWord2(0);
            int correctword3lvl = LoadCorrectWord3(0);
            int LetterWord1lvl = LoadLetter1Word1lvl(0);
            int LetterWord2lvl = LoadLetter1Word2lvl(0);
            int LetterWord3lvl = LoadLetter1Word3lvl(0);
            String LetterWord1 = LoadLetter1Word1("");
            String LetterWord2 = LoadLetter1Word2("");
            String LetterWord3 = LoadLetter1Word3("");


            // A bought first letter is restored as the field's starting text.
            if (LetterWord1lvl == level) {
                word1.setText(LetterWord1);
            }
            if (LetterWord2lvl == level) {
                word2.setText(LetterWord2);
            }
            if (LetterWord3lvl == level) {
                word3.setText(LetterWord3);
            }

            // Solved words run after the letter restore, so a solved word's full answer replaces
            // any bought letter, and its selection button is disabled.
            if (correctword1lvl == level) {
                word1.setText(words1[levelmionena]);
                word1letters.setEnabled(false);
            }
            if (correctword2lvl == level) {
                word2.setText(words2[levelmionena]);
                word2letters.setEnabled(false);
            }
            if (correctword3lvl == level) {
                word3.setText(words3[levelmionena]);
                word3letters.setEnabled(false);
            }


            // With no saved choice (WordSelect 0) the first unsolved word is selected; with a
            // saved choice 1 to 3 only that word is reselected, and only if it is still unsolved.
            // When the saved word is already solved no branch matches, no arrow is shown and
            // wordselect keeps its default 1.
            if (correctword1lvl!=level&&WordSelect==0) {
                wordselect = 1;
                arrow1.setVisibility(View.VISIBLE);
                OnReUseLetter(1);
            } else if (correctword2lvl!=level&&WordSelect==0) {
                wordselect = 2;
                arrow2.setVisibility(View.VISIBLE);
                OnReUseLetter(2);
            } else if (correctword3lvl!=level&&WordSelect==0) {
                wordselect = 3;
                arrow3.setVisibility(View.VISIBLE);
                OnReUseLetter(3);
            } else if (correctword1lvl!=level&&WordSelect==1) {
                wordselect = 1;
                arrow1.setVisibility(View.VISIBLE);
                OnReUseLetter(1);
            } else if (correctword2lvl!=level&&WordSelect==2) {
                wordselect = 2;
                arrow2.setVisibility(View.VISIBLE);
                OnReUseLetter(2);
            } else if (correctword3lvl!=level&&WordSelect==3) {
                wordselect = 3;
                arrow3.setVisibility(View.VISIBLE);
                OnReUseLetter(3);
            }
        }
    }

    /**
     * Back returns to the main screen and clears the saved selection so the next visit starts at
     * the first unsolved word. The volume keys change the music stream, which is the stream
     * MediaPlayer uses by default, and show the system volume bar.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:


                // The click is started before finish(); the static player is not released here.
                buttonsound.start();
                WordSelect=0;

                Intent intent = new Intent(Game.this, Main.class);
                startActivity(intent);
                finish();


                return true;

            // Returning true marks the key as handled by this code.
            case KeyEvent.KEYCODE_VOLUME_UP:

                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:

                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;


        }

        // Keys other than back and the volume keys are reported as not handled.
        return false;
    }


    /**
     * Saves the selected word in the static WordSelect and its text in WordText, then runs the
     * matching OnWord method, which rebuilds all three fields from the saved files. That rebuild
     * drops letters that were typed but not checked.
     */
    @Override
    public void onSaveInstanceState(Bundle outstate) {

        // The OnWord methods only call OnReUse and OnReUseLetter with the view they receive, and
        // neither method uses it, so null is passed.
        if (wordselect == 1) {
                WordText = word1.getText().toString();
                WordSelect=1;

                OnWord1(null);

        }else if(wordselect == 2) {
                WordText = word2.getText().toString();
                WordSelect=2;


                OnWord2(null);

        } else if (wordselect == 3) {
                WordText = word3.getText().toString();
                WordSelect=3;


                OnWord3(null);

        } else {
            // wordselect only ever holds 1 to 3 in this class, so this branch does not run in
            // practice.
            return;
        }

        // The superclass call comes last, after the static selection has been recorded.
        super.onSaveInstanceState(outstate);
    }


    /**
     * Same effect as the back key: click sound, clear the saved selection, open the main screen
     * and close this one.
     */
    public void OnBack(View view) {


        buttonsound.start();
        WordSelect=0;

        Intent intent = new Intent(Game.this, Main.class);
        startActivity(intent);
        finish();


    }

    /**
     * Opens a full-window dialog with a larger rounded copy of the level picture. The layout
     * follows the same diagonal and orientation rule as onCreate, and the close button only
     * dismisses a dialog that is still showing.
     */
    public void OnZoom(View v) {


        AlertDialog alert = null;

        // The large zoom layout is shared by both orientations, just as the large game layout is.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            if (screenInches >= 1.0 && screenInches <= 4.6) {
                alert = new AlertDialog.Builder(Game.this).setView(R.layout.zoom_small_land).create();
            } else {
                alert = new AlertDialog.Builder(Game.this).setView(R.layout.zoom).create();
            }
        } else {
            if (screenInches >= 1.0 && screenInches <= 4.6) {
                alert = new AlertDialog.Builder(Game.this).setView(R.layout.zoom_small).create();
            } else {
                alert = new AlertDialog.Builder(Game.this).setView(R.layout.zoom).create();
            }
        }

        // Fullscreen is flagged on the dialog window before show().
        alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(alert.getWindow().getAttributes());
        // Copying the current attributes and then overriding size and gravity keeps the window's
        // other settings.
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        // Alpha 230 out of 255 gives a nearly opaque black backdrop behind the picture.
        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
        colorDrawable.setAlpha(230);

        // The background and size are applied after show(), once the dialog window is on screen.
        alert.show();
        alert.getWindow().setBackgroundDrawable(colorDrawable);
        alert.getWindow().setAttributes(wmlp);



        // The dialog's views are looked up after show(), once its content has been created.
        final ImageView imageview = (ImageView) alert.findViewById(R.id.imageView);

        // Uses resID1 from onCreate; the picture is rounded again with a smaller 10 px radius and
        // drawn into a new bitmap.
        final Bitmap image5 = ((BitmapDrawable) getResources().getDrawable(resID1)).getBitmap();

        final Bitmap imageRounded5 = Bitmap.createBitmap(image5.getWidth(), image5.getHeight(), image5.getConfig());
        Canvas canvas5 = new Canvas(imageRounded5);
        Paint mpaint5 = new Paint();
        mpaint5.setAntiAlias(true);

        mpaint5.setShader(new BitmapShader(image5, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas5.drawRoundRect((new RectF(0, 0, image5.getWidth(), image5.getHeight())), 10, 10, mpaint5);
        imageview.setImageBitmap(imageRounded5);
        Drawable mDrawable = getResources().getDrawable(resID1);
        final AlertDialog finalAlert = alert;

        // The close button looks up the same final dialog reference and dismisses it only while it
        // is showing.
        Button nozoom = (Button) alert.findViewById(R.id.back);
        nozoom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (finalAlert != null && finalAlert.isShowing()) {


                    finalAlert.dismiss();
                }
            }

        });
    }


    /**
     * Makes all twelve letter keys visible again for a fresh start of the selected word; callers
     * then run OnReUseLetter, which only hides keys, so this must come first.
     */
    public void OnReUse(View view) {

        // Every caller has just reset the words' texts, so each word's letters start again at 1.
        word1Index = word2Index = word3Index = 1;
        // The saved first letters are read here but not used in this method.
        String correctword1 = LoadLetter1Word1("");
        String correctword2 = LoadLetter1Word2("");
        String correctword3 = LoadLetter1Word3("");

        // wordselect always holds 1 to 3, so the keys are always shown.
        if (wordselect == 1 || wordselect == 2 || wordselect == 3) {


            Button[] buttons = new Button[13];

            // The local array shadows the field of the same name, so the shared stack of taken
            // letters is left as it is; keys are found by the names letter1 to letter12 inside
            // this package.
            for (int i = 1; i < buttons.length; i++) {
                String text = "letter" + i;
                buttons[i] = (Button) findViewById(getResources().getIdentifier(text, "id", "com.quabetix.trisleksis"));
                buttons[i].setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Loads word num's letters for this level into the twelve keys: an empty table entry hides its
     * key, any other entry becomes the key's text (visibility is left to OnReUse). Then, if a
     * first letter was bought for this word at this level, the first key showing that letter is
     * hidden because the letter is already in the field.
     */
    public void OnReUseLetter(int num) {

        // The saved level is compared with the bought-letter marker further down.
        int level = LoadLevel(1);

        if(num==1){
            // Each key k reads entry k-1 of the row; the rows must have at least 12 entries.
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

        }else{
            // The word 2 and word 3 blocks repeat the word 1 pattern with their own tables, and
            // any other num leaves the keys unchanged.
            if(num==2){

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

            }else{
                if(num==3){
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
                }
            }
        }

        // correctword1 is reused below to hold the bought letter of whichever word num names.
        String correctword1 = LoadLetter1Word1("");
        String correctword2 = LoadLetter1Word2("");
        String correctword3 = LoadLetter1Word3("");
        int correctword1lvl = LoadLetter1Word1lvl(0);
        int correctword2lvl = LoadLetter1Word2lvl(0);
        int correctword3lvl = LoadLetter1Word3lvl(0);

        // If no letter was bought for this word at the current level, the method returns and no
        // key is hidden.
        if(num==1&&correctword1lvl==level){
            correctword1 = correctword1;
        }else if(num==2&&correctword2lvl==level){
            correctword1 = correctword2;
        }else if(num==3&&correctword3lvl==level){
            correctword1 = correctword3;
        }else{
            return;
        }

        // Hide the first button that shows the bought first letter
        Button[] buttons = new Button[13];
        // page switches to 1 after the first match, so only one key is hidden; with keys K, A, K
        // and a bought K, letter1 is hidden and letter3 stays visible.
        int page = 0;
        for (int i = 1; i < buttons.length; i++) {
            String text = "letter" + i;
            buttons[i] = (Button) findViewById(getResources().getIdentifier(text, "id", "com.quabetix.trisleksis"));
            if (correctword1.equals(buttons[i].getText().toString())&&page==0) {
                buttons[i].setVisibility(View.INVISIBLE);
                page = 1;
            }
        }
    }


    /**
     * Selects word 1. Every field is rebuilt from saved state: the answer if solved at this level,
     * else the bought first letter for this level, else empty, so unchecked letters in all three
     * fields are dropped. The arrow then moves to word 1 and the keys are reset and refilled with
     * word 1's letters.
     */
    public void OnWord1(View View) {

        // The click plays before any state changes; with sounds off it plays at volume 0.
        buttonsound.start();
        int level = LoadLevel(1);
        wordselect = 1;
        // correct follows the selection so OnCheck and the level-up dialog use the selected word's
        // answer.
        correct = correct1;

        int correctword1lvl = LoadCorrectWord1(0);
        int correctword2lvl = LoadCorrectWord2(0);
        int correctword3lvl = LoadCorrectWord3(0);
        int LetterWord1lvl = LoadLetter1Word1lvl(0);
        int LetterWord2lvl = LoadLetter1Word2lvl(0);
        int LetterWord3lvl = LoadLetter1Word3lvl(0);

        String LetterWord1 = LoadLetter1Word1("");
        String LetterWord2 = LoadLetter1Word2("");
        String LetterWord3 = LoadLetter1Word3("");

        // The same three-way rule runs for each field in turn: solved answer, then bought letter,
        // then empty.
        if (correctword1lvl == level) {
            word1.setText(correct1);

        } else {
            if (LetterWord1lvl == level) {
                word1.setText(LetterWord1);
            } else {
                word1.setText("");
            }
        }

        if (correctword2lvl == level) {
            word2.setText(correct2);

        } else {
            if (LetterWord2lvl == level) {
                word2.setText(LetterWord2);
            } else {
                word2.setText("");
            }
        }

        if (correctword3lvl == level) {
            word3.setText(correct3);

        } else {
            if (LetterWord3lvl == level) {
                word3.setText(LetterWord3);
            } else {
                word3.setText("");
            }
        }
        // Only the selected word's arrow stays visible.
        arrow1.setVisibility(View.VISIBLE);
        arrow2.setVisibility(View.INVISIBLE);
        arrow3.setVisibility(View.INVISIBLE);

        // OnReUse also resets all three push positions to 1, matching the fields that were just
        // rebuilt.
        OnReUse(View);
        OnReUseLetter(1);
    }


    /**
     * Same rebuild as OnWord1, but it selects word 2: correct becomes correct2, arrow2 is shown
     * and word 2's letters fill the keys.
     */
    public void OnWord2(View View) {

        buttonsound.start();
        int level = LoadLevel(1);
        wordselect = 2;
        correct = correct2;

        int correctword1lvl = LoadCorrectWord1(0);
        int correctword2lvl = LoadCorrectWord2(0);
        int correctword3lvl = LoadCorrectWord3(0);
        int LetterWord1lvl = LoadLetter1Word1lvl(0);
        int LetterWord2lvl = LoadLetter1Word2lvl(0);
        int LetterWord3lvl = LoadLetter1Word3lvl(0);

        String LetterWord1 = LoadLetter1Word1("");
        String LetterWord2 = LoadLetter1Word2("");
        String LetterWord3 = LoadLetter1Word3("");

        if (correctword1lvl == level) {
            word1.setText(correct1);

        } else {
            if (LetterWord1lvl == level) {
                word1.setText(LetterWord1);
            } else {
                word1.setText("");
            }
        }

        if (correctword2lvl == level) {
            word2.setText(correct2);
        } else {
            if (LetterWord2lvl == level) {
                word2.setText(LetterWord2);
            } else {
                word2.setText("");
            }
        }

        if (correctword3lvl == level) {
            word3.setText(correct3);

        } else {
            if (LetterWord3lvl == level) {
                word3.setText(LetterWord3);
            } else {
                word3.setText("");
            }
        }
        arrow1.setVisibility(View.INVISIBLE);
        arrow2.setVisibility(View.VISIBLE);
        arrow3.setVisibility(View.INVISIBLE);

        OnReUse(View);
        OnReUseLetter(2);
    }

    /**
     * Same rebuild as OnWord1, but it selects word 3: correct becomes correct3, arrow3 is shown
     * and word 3's letters fill the keys.
     */
    public void OnWord3(View View) {

        buttonsound.start();
        int level = LoadLevel(1);
        wordselect = 3;
        correct = correct3;

        int correctword1lvl = LoadCorrectWord1(0);
        int correctword2lvl = LoadCorrectWord2(0);
        int correctword3lvl = LoadCorrectWord3(0);
        int LetterWord1lvl = LoadLetter1Word1lvl(0);
        int LetterWord2lvl = LoadLetter1Word2lvl(0);
        int LetterWord3lvl = LoadLetter1Word3lvl(0);

        String LetterWord1 = LoadLetter1Word1("");
        String LetterWord2 = LoadLetter1Word2("");
        String LetterWord3 = LoadLetter1Word3("");

        if (correctword1lvl == level) {
            word1.setText(correct1);

        } else {
            if (LetterWord1lvl == level) {
                word1.setText(LetterWord1);
            } else {
                word1.setText("");
            }
        }

        if (correctword2lvl == level) {
            word2.setText(correct2);
        } else {
            if (LetterWord2lvl == level) {
                word2.setText(LetterWord2);
            } else {
                word2.setText("");
            }
        }

        if (correctword3lvl == level) {
            word3.setText(correct3);

        } else {
            if (LetterWord3lvl == level) {
                word3.setText(LetterWord3);
            } else {
                word3.setText("");
            }
        }
        arrow1.setVisibility(View.INVISIBLE);
        arrow2.setVisibility(View.INVISIBLE);
        arrow3.setVisibility(View.VISIBLE);

        OnReUse(View);
        OnReUseLetter(3);
    }

    /**
     * Appends the tapped key's letter to the selected field, removes the key from the layout
     * (GONE) and pushes it on the shared stack at that word's position, so OnDelete can later
     * bring it back in reverse order.
     */
    public void OnLetter(View view) {

        letter.start();

        // The three branches differ only in which field, id field and push position they use.
        if (wordselect == 1) {

            Button butid = (Button) view;
            String str = butid.getText().toString();
            word1.setText(word1.getText() + str);
            // GONE removes the key's space as well, unlike INVISIBLE, which OnReUseLetter uses for
            // keys with no letter.
            butid.setVisibility(View.GONE);

            // The id is turned into its entry name and resolved back to an id in this package,
            // which yields the same key for findViewById.
            this.butid = butid.getId();
            String next_id= getResources().getResourceEntryName(this.butid);
            int resID = getResources().getIdentifier(next_id, "id", "com.quabetix.trisleksis");
            // After 12 pushes the position wraps back to 1, so further pushes overwrite the
            // earliest entries.
            if (word1Index == 13) {
                word1Index = 1;
            }
            // Example: word1Index 3 stores this key in buttons[3] and leaves 4 for the next tap.
            buttons[word1Index] = (Button) findViewById(resID);
            word1Index++;
        } else if (wordselect == 2) {

            Button butid2 = (Button) view;
            String str2 = butid2.getText().toString();
            word2.setText(word2.getText() + str2);
            butid2.setVisibility(View.GONE);

            this.butid2 = butid2.getId();
            String next_id2 = getResources().getResourceEntryName(this.butid2);
            int resID2 = getResources().getIdentifier(next_id2, "id", "com.quabetix.trisleksis");
            if (word2Index == 13) {
                word2Index = 1;
            }
            buttons[word2Index] = (Button) findViewById(resID2);
            word2Index++;
        } else if (wordselect == 3) {

            Button butid3 = (Button) view;
            String str3 = butid3.getText().toString();
            word3.setText(word3.getText() + str3);
            butid3.setVisibility(View.GONE);

            this.butid3 = butid3.getId();
            String next_id3 = getResources().getResourceEntryName(this.butid3);
            int resID3 = getResources().getIdentifier(next_id3, "id", "com.quabetix.trisleksis");
            if (word3Index == 13) {
                word3Index = 1;
            }
            buttons[word3Index] = (Button) findViewById(resID3);
            word3Index++;
        }

    }


    /**
     * Opens the coin dialog: themed backgrounds, a rewarded-video button, an exit button and seven
     * purchase buttons. A new rewarded ad listener and billing processor are set up each time it
     * opens. Each purchase button pauses itself for one second and starts a purchase of its own
     * product, consuming an earlier copy first so the same pack can be bought again.
     */
    public void OnAddCoins(View view) {

        buttonsound.start();
        // The transparent window background lets the layout's own drawables form the visible
        // frame.
        AlertDialog alert = new AlertDialog.Builder(Game.this).setView(R.layout.coins).create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.show();
        alert.setCancelable(true);

        // The three theme numbers select the form, bar and button drawables; theme 1 keeps the
        // layout's defaults.
        int Theme = LoadBackground(1);
        int themebar = LoadBackgroundBar(1);
        int themebut = LoadBackgroundBut(1);

        if (Theme == 1) {

        } else {
            // These lookups use locals that shadow the Buy fields; the fields are assigned further
            // down for the listeners.
            ConstraintLayout con2 = (ConstraintLayout) alert.findViewById(R.id.CoinsFormCon);
            ConstraintLayout con = (ConstraintLayout) alert.findViewById(R.id.CoinsBarCon);

            Button Ad = (Button) alert.findViewById(R.id.AdVideoReward);
            Button Buy0 = (Button) alert.findViewById(R.id.Buy0);
            Button Buy1 = (Button) alert.findViewById(R.id.Buy1);
            Button Buy2 = (Button) alert.findViewById(R.id.Buy2);
            Button Buy3 = (Button) alert.findViewById(R.id.Buy3);
            Button Buy4 = (Button) alert.findViewById(R.id.Buy4);
            Button Buy5 = (Button) alert.findViewById(R.id.Buy5);
            Button Buy6 = (Button) alert.findViewById(R.id.Buy6);

            // Purchase buttons take one drawable per pack from the button theme, named buy0 to
            // buy6.
            String themestring2 = "theme" + Theme + "small";
            String themestring3 = "theme" + themebar + "bar2";
            String themestringbutadd = "theme" + themebut + "buttonbig";
            String themestringbutbuy0 = "theme" + themebut + "buy0";
            String themestringbutbuy1 = "theme" + themebut + "buy1";
            String themestringbutbuy2 = "theme" + themebut + "buy2";
            String themestringbutbuy3 = "theme" + themebut + "buy3";
            String themestringbutbuy4 = "theme" + themebut + "buy4";
            String themestringbutbuy5 = "theme" + themebut + "buy5";
            String themestringbutbuy6 = "theme" + themebut + "buy6";

            int intId2 = getResources().getIdentifier(themestring2, "drawable", getPackageName());
            int intId3 = getResources().getIdentifier(themestring3, "drawable", getPackageName());
            int intIdadd = getResources().getIdentifier(themestringbutadd, "drawable", getPackageName());
            int intbuy0 = getResources().getIdentifier(themestringbutbuy0, "drawable", getPackageName());
            int intbuy1 = getResources().getIdentifier(themestringbutbuy1, "drawable", getPackageName());
            int intbuy2 = getResources().getIdentifier(themestringbutbuy2, "drawable", getPackageName());
            int intbuy3 = getResources().getIdentifier(themestringbutbuy3, "drawable", getPackageName());
            int intbuy4 = getResources().getIdentifier(themestringbutbuy4, "drawable", getPackageName());
            int intbuy5 = getResources().getIdentifier(themestringbutbuy5, "drawable", getPackageName());
            int intbuy6 = getResources().getIdentifier(themestringbutbuy6, "drawable", getPackageName());

            con2.setBackgroundResource(intId2);
            con.setBackgroundResource(intId3);
            Ad.setBackgroundResource(intIdadd);
            Buy0.setBackgroundResource(intbuy0);
            Buy1.setBackgroundResource(intbuy1);
            Buy2.setBackgroundResource(intbuy2);
            Buy3.setBackgroundResource(intbuy3);
            Buy4.setBackgroundResource(intbuy4);
            Buy5.setBackgroundResource(intbuy5);
            Buy6.setBackgroundResource(intbuy6);
        }

        // This activity becomes the listener, so reward, load and close events arrive in the
        // callbacks below.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        // loadAd requests a video only when none is already loaded.
        loadAd();

        // The button is enabled after 5 seconds by the handler below, or earlier when
        // onRewardedVideoAdLoaded runs.
        AdVideoReward = (Button) alert.findViewById(R.id.AdVideoReward);

        // A Handler created without arguments posts to the current thread's looper, here the main
        // thread, so the view can be changed in run().
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                AdVideoReward.setEnabled(true);

            }
        }, 5000);

        // Connectivity is read once when the dialog opens and is only used to choose between the
        // two notices.
        final boolean InternetCheckvid = LoadInternetCheck(Game.this);
        AdVideoReward.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A loaded video is shown directly; otherwise one of two notices explains why
                // nothing played.
                if (mAd.isLoaded()) {
                    mAd.show();
                } else {
                    // No network gives one message; a network with no loaded ad gives the other,
                    // both closed with a single neutral button.
                    if (!InternetCheckvid) {
                        AlertDialog.Builder dialog;
                        dialog = new AlertDialog.Builder(Game.this, R.style.JohnDialog);
                        dialog.setMessage("Πρέπει να έχεις πρόσβαση στο internet για να δεις διαφήμιση!");
                        dialog.setCancelable(false);
                        dialog.setNeutralButton("ΕΝΤΑΞΕΙ",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        buttonsound.start();
                                        dialog.cancel();

                                    }
                                });
                        AlertDialog adj = dialog.create();
                        adj.show();
                    } else {
                        AlertDialog.Builder dialog;
                        dialog = new AlertDialog.Builder(Game.this, R.style.JohnDialog);
                        dialog.setMessage("Ο διακομιστής δεν ανταποκρίνεται!");
                        dialog.setCancelable(false);
                        dialog.setNeutralButton("ΕΝΤΑΞΕΙ",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        buttonsound.start();
                                        dialog.cancel();


                                    }
                                });
                        AlertDialog adj = dialog.create();
                        adj.show();
                    }

                }
            }
        });

        // The exit button cancels the same dialog instance captured as final.
        Button helpexit = (Button) alert.findViewById(R.id.CoinsExit);
        final AlertDialog finalAlert = alert;
        helpexit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                buttonsound.start();
                finalAlert.cancel();

            }
        });

        // A new processor is created on every opening, and it is the one onActivityResult and
        // onDestroy use afterwards.
        bp = new BillingProcessor(this, "YOUR_BILLING_LICENSE_KEY", this);
        // LoadAdCheck ignores its argument; "ad0" means ads were removed by a purchase, which
        // hides Buy0.
        String ad = LoadAdCheck("");
        Buy0 = (Button) alert.findViewById(R.id.Buy0);
        // Buy0's pack removes ads, so it is hidden once that flag is set.
        if(ad.equals("ad0")){
            Buy0.setVisibility(View.INVISIBLE);
        }else{

        }
        // The flag is read again on tap, so an ad-removal bought while the dialog is open already
        // counts and gives the "already bought" notice.
        Buy0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String ad = LoadAdCheck("");
                if(ad.equals("ad0")){
                    AlertDialog.Builder dialog;
                    dialog = new AlertDialog.Builder(Game.this, R.style.JohnDialog);
                    dialog.setMessage("Έχεις αγοράσει ήδη το πακέτο αυτό!");
                    dialog.setCancelable(false);
                    dialog.setNeutralButton("ΕΝΤΑΞΕΙ",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    buttonsound.start();
                                    dialog.cancel();


                                }
                            });
                    AlertDialog adj = dialog.create();
                    adj.show();

                }else{
                    // Buy0 records 10; the other buttons record 1 to 6.
                    coincounter = 10;

                    // Disabling the button for 1000 ms keeps quick repeated taps from starting two
                    // purchase flows.
                    Buy0.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            Buy0.setEnabled(true);

                        }
                    }, 1000);


                    // isPurchased checks the processor's record of owned products for this id.
                    boolean purchased = bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin0000"));
                    // A first purchase is followed by initialize(); an owned copy is consumed
                    // first so the same pack can be bought again.
                    if (!purchased) {
                        bp.purchase(Game.this, "com.quabetix.trisleksis.coin0000");
                        bp.initialize();
                    } else {
                        // consumePurchase is called before purchase, in that order, on the same
                        // product id.
                        bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin0000"));
                        bp.purchase(Game.this, "com.quabetix.trisleksis.coin0000");
                    }
                }

            }
        });

        Buy1 = (Button) alert.findViewById(R.id.Buy1);

        // Buy1 to Buy6 follow the same pattern with their own ids: Buy1 coin1, Buy2 coin2, Buy3
        // coin3, Buy4 coin5, Buy5 coin6, Buy6 coin7; onProductPurchased maps each id to its coin
        // amount.
        Buy1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The counter records the button, not the product: Buy4 records 4 but buys coin5.
                coincounter = 1;

                Buy1.setEnabled(false);

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        Buy1.setEnabled(true);

                    }
                }, 1000);


                // The same product id string is used for the owned check, the consume and the
                // purchase.
                boolean purchased = bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin1"));
                if (!purchased) {
                    bp.purchase(Game.this, "com.quabetix.trisleksis.coin1");
                    bp.initialize();
                } else {
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin1"));
                    bp.purchase(Game.this, "com.quabetix.trisleksis.coin1");
                }

            }
        });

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
                boolean purchased = bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin2"));

                if (!purchased) {
                    bp.purchase(Game.this, "com.quabetix.trisleksis.coin2");
                    bp.initialize();
                } else {
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin2"));
                    bp.purchase(Game.this, "com.quabetix.trisleksis.coin2");
                }

            }
        });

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

                boolean purchased = bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin3"));
                if (!purchased) {
                    bp.purchase(Game.this, "com.quabetix.trisleksis.coin3");
                    bp.initialize();
                } else {
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin3"));
                    bp.purchase(Game.this, "com.quabetix.trisleksis.coin3");
                }

            }
        });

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

                // Buy4's product id is coin5, paid out as 5000 coins in onProductPurchased.
                boolean purchased = bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin5"));
                if (!purchased) {
                    bp.purchase(Game.this, "com.quabetix.trisleksis.coin5");
                    bp.initialize();
                } else {
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin5"));
                    bp.purchase(Game.this, "com.quabetix.trisleksis.coin5");
                }

            }
        });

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

                // Buy5's product id is coin6, which also sets the ad-free flag when credited.
                boolean purchased = bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin6"));
                if (!purchased) {
                    bp.purchase(Game.this, "com.quabetix.trisleksis.coin6");
                    bp.initialize();
                } else {
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin6"));
                    bp.purchase(Game.this, "com.quabetix.trisleksis.coin6");
                }

            }
        });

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

                // Buy6's product id is coin7, the largest pack, which also sets the ad-free flag.
                boolean purchased = bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin7"));
                if (!purchased) {
                    bp.purchase(Game.this, "com.quabetix.trisleksis.coin7");
                    bp.initialize();
                } else {
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin7"));
                    bp.purchase(Game.this, "com.quabetix.trisleksis.coin7");
                }

            }
        });


    }

    /**
     * Opens the hint dialog for the selected word: a first letter for 40 coins or the whole word
     * for 90. Coins, level and the bought-letter marker are read once when it opens and captured
     * in finals, so the price checks use the balance from that moment. Too few coins leads to the
     * coin dialog instead of a purchase.
     */
    public void OnHelp(View View) {

        buttonsound.start();
        int cost1, cost2;
        int level = LoadLevel(1);
        int money = LoadMoney(0);
        int correctword1lvl = LoadLetter1Word1lvl(0);
        int correctword2lvl = LoadLetter1Word2lvl(0);
        int correctword3lvl = LoadLetter1Word3lvl(0);

        // Prices are the same for all three words; the branch mainly picks which bought-letter
        // marker applies.
        if (wordselect == 1) {
            cost1 = 40;
            cost2 = 90;
            // correctword1lvl is reused to hold the bought-letter level of the selected word.
            correctword1lvl = correctword1lvl;
        } else if (wordselect == 2) {
            cost1 = 40;
            cost2 = 90;
            correctword1lvl = correctword2lvl;
        } else if (wordselect == 3) {
            cost1 = 40;
            cost2 = 90;
            correctword1lvl = correctword3lvl;
        } else {
            return;
        }

        // The help dialog is built and shown before theming, because its views are looked up from
        // the shown dialog.
        AlertDialog alert = new AlertDialog.Builder(Game.this).setView(R.layout.help).create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.show();
        alert.setCancelable(true);

        int Theme = LoadBackground(1);
        int themebar = LoadBackgroundBar(1);
        int themebut = LoadBackgroundBut(1);
        int themetext = LoadBackgroundText(1);

        // Theme 1 keeps the layout defaults; other themes set the form, bar and button backgrounds
        // by name.
        if (Theme == 1) {

        } else {
            ConstraintLayout con2 = (ConstraintLayout) alert.findViewById(R.id.HelpFormCon);
            ConstraintLayout con = (ConstraintLayout) alert.findViewById(R.id.HelpBarCon);
            Button addmorecoins = (Button) alert.findViewById(R.id.MoreCoins);

            TextView text21 = (TextView) alert.findViewById(R.id.textView21);
            TextView text11 = (TextView) alert.findViewById(R.id.textView11);
            TextView text13 = (TextView) alert.findViewById(R.id.textView13);
            TextView text19 = (TextView) alert.findViewById(R.id.textView19);
            TextView text20 = (TextView) alert.findViewById(R.id.textView20);

            String themestring2 = "theme" + Theme + "small";
            String themestring3 = "theme" + themebar + "bar2";
            String themestringbutt = "theme" + themebut + "buttonbig";

            int intId2 = getResources().getIdentifier(themestring2, "drawable", getPackageName());
            int intId3 = getResources().getIdentifier(themestring3, "drawable", getPackageName());
            int intIdbut = getResources().getIdentifier(themestringbutt, "drawable", getPackageName());

            con2.setBackgroundResource(intId2);
            con.setBackgroundResource(intId3);
            addmorecoins.setBackgroundResource(intIdbut);

            // Text theme 4 switches the five labels to a light grey.
            if (themetext == 4) {
                text21.setTextColor(Color.parseColor("#DCDCDC"));
                text11.setTextColor(Color.parseColor("#DCDCDC"));
                text13.setTextColor(Color.parseColor("#DCDCDC"));
                text19.setTextColor(Color.parseColor("#DCDCDC"));
                text20.setTextColor(Color.parseColor("#DCDCDC"));
            }
        }

        Button helpexit = (Button) alert.findViewById(R.id.HelpExit);
        final AlertDialog finalAlert = alert;
        helpexit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                buttonsound.start();
                finalAlert.cancel();

            }
        });

        // More coins closes this dialog and opens the coin dialog with the same view.
        Button moremoney = (Button) alert.findViewById(R.id.MoreCoins);
        final AlertDialog finalAlert1 = alert;
        final View finalView = View;
        moremoney.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                buttonsound.start();
                finalAlert1.cancel();

                OnAddCoins(finalView);

            }

        });


        // The finals copy values read when the dialog opened; the listeners cannot see later
        // changes to them.
        final int correctword1lvl1 = correctword1lvl;

        final int money1 = money;
        final int level1 = level;
        final int w = cost1;

        Button gethelp1 = (Button) alert.findViewById(R.id.FirstLetter);
        final AlertDialog finalAlert2 = alert;
        final View finalView2 = View;

        gethelp1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                buttonsound.start();
                // A marker equal to the current level means the first letter was already bought
                // here, so the dialog closes and a notice appears.
                if (correctword1lvl1 == level1) {
                    finalAlert2.cancel();
                    AlertDialog.Builder dialog;
                    dialog = new AlertDialog.Builder(Game.this, R.style.JohnDialog);
                    dialog.setMessage("Έχεις πάρει ήδη το πρώτο γράμμα!");
                    dialog.setCancelable(false);
                    dialog.setNeutralButton("ΕΝΤΑΞΕΙ",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    buttonsound.start();
                                    dialog.cancel();


                                }
                            });
                    AlertDialog adj = dialog.create();
                    adj.show();
                } else {
                    AlertDialog.Builder dialog;
                    dialog = new AlertDialog.Builder(Game.this, R.style.JohnDialog);
                    // The message shows the price w, which is cost1 (40).
                    dialog.setMessage("θέλεις να αγοράσεις το πρώτο γράμμα για " + w + " νομίσματα?");
                    dialog.setCancelable(false);
                    dialog.setNegativeButton("ΟΧΙ",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    buttonsound.start();
                                    dialog.cancel();


                                }
                            });
                    dialog.setNeutralButton("ΝΑΙ",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    buttonsound.start();
                                    finalAlert2.cancel();
                                    // The balance captured when the dialog opened is checked, not
                                    // one re-read now.
                                    int money2 = money1;

                                    // money <= w - 1 is the same test as money < w; example: 39
                                    // coins are not enough for 40 and open the coin dialog.
                                    if (money2 <= w - 1) {

                                        OnAddCoins(finalView2);
                                    } else {
                                        // The price is saved first and the counter shows the
                                        // re-read value; example: 100 coins leave 60.
                                        SaveMoney(money2 - w);
                                        int moneyNow = LoadMoney(0);
                                        Game.this.money.setText(String.valueOf(moneyNow));

                                        if (wordselect == 1) {
                                            // The bought letter is the answer's first character;
                                            // it and the current level are saved so the field
                                            // shows it again after any rebuild at this level.
                                            String help = words1[levelmionena].substring(0, 1);
                                            SaveLetter1Word1(help);
                                            SaveLetter1Word1lvl(level1);
                                            word1.setText(help);

                                        } else if (wordselect == 2) {
                                            String help = words2[levelmionena].substring(0, 1);
                                            SaveLetter1Word2(help);
                                            SaveLetter1Word2lvl(level1);
                                            word2.setText(help);

                                        } else if (wordselect == 3) {
                                            String help = words3[levelmionena].substring(0, 1);
                                            SaveLetter1Word3(help);
                                            SaveLetter1Word3lvl(level1);
                                            word3.setText(help);
                                        } else {
                                            return;
                                        }

                                        // These reads are not used below.
                                        String correctword1 = LoadLetter1Word1("");
                                        String correctword2 = LoadLetter1Word2("");
                                        String correctword3 = LoadLetter1Word3("");

                                        // OnReUse shows all keys and resets positions, then
                                        // OnReUseLetter hides the key matching the bought letter.
                                        if (wordselect == 1) {
                                            OnReUse(finalView2);
                                            OnReUseLetter(1);
                                        } else if (wordselect == 2) {
                                            OnReUse(finalView2);
                                            OnReUseLetter(2);
                                        } else if (wordselect == 3) {
                                            OnReUse(finalView2);
                                            OnReUseLetter(3);
                                        } else {
                                            return;
                                        }

                                    }
                                }
                            });
                    AlertDialog adj = dialog.create();
                    adj.show();
                }
            }

        });

        final int correctword1lvl2 = correctword1lvl;

        final int money2 = money;
        final int level2 = level;
        final int w2 = cost2;

        // The whole-word hint has no "already bought" check of its own; the message shows w2,
        // which is cost2 (90).
        Button gethelp2 = (Button) alert.findViewById(R.id.AllWord);
        final AlertDialog finalAlert3 = alert;
        final View finalView3 = View;
        gethelp2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                buttonsound.start();
                AlertDialog.Builder dialog;
                dialog = new AlertDialog.Builder(Game.this, R.style.JohnDialog);
                dialog.setMessage("θέλεις να αγοράσεις όλη τη λέξη για " + w2 + " νομίσματα?");
                dialog.setCancelable(false);
                dialog.setNegativeButton("ΟΧΙ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                buttonsound.start();
                                dialog.cancel();


                            }
                        });
                dialog.setNeutralButton("ΝΑΙ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                buttonsound.start();
                                finalAlert3.cancel();
                                // The captured balance is compared with the price; below 90 coins
                                // the coin dialog opens instead.
                                int money3 = money2;

                                if (money3 <= w2 - 1) {

                                    OnAddCoins(finalView3);
                                } else {

                                    dialog.cancel();
                                    // The price is saved before the word is marked solved.
                                    SaveMoney(money3 - w2);

                                    // The solved marker holds the current level, the selection
                                    // button is disabled and the field shows the full answer.
                                    if (wordselect == 1) {
                                        SaveCorrectWord1(level2);
                                        word1letters.setEnabled(false);
                                        word1.setText(correct1);

                                    } else if (wordselect == 2) {
                                        SaveCorrectWord2(level2);
                                        word2letters.setEnabled(false);
                                        word2.setText(correct2);

                                    } else if (wordselect == 3) {
                                        SaveCorrectWord3(level2);
                                        word3letters.setEnabled(false);
                                        word3.setText(correct3);
                                    } else {
                                        return;
                                    }

                                    // The counter is refreshed from the saved value after the
                                    // deduction.
                                    int money1 = LoadMoney(0);
                                    Game.this.money.setText(String.valueOf(money1));

                                    int correctword1lvl1 = LoadCorrectWord1(0);
                                    int correctword2lvl2 = LoadCorrectWord2(0);
                                    int correctword3lvl3 = LoadCorrectWord3(0);

                                    // The first unsolved word is selected next; only when all
                                    // three are solved at this level does the level-up branch run.
                                    if (correctword1lvl1 != level2) {

                                        OnWord1(finalView3);

                                    } else if (correctword2lvl2 != level2) {

                                        OnWord2(finalView3);

                                    } else if (correctword3lvl3 != level2) {

                                        OnWord3(finalView3);

                                    } else if (correctword1lvl1 == level2 && correctword2lvl2 == level2 && correctword3lvl3 == level2) {


                                        // Level-up matches OnCheck: sound, next level saved, 15
                                        // coins added to the re-read balance, and the saved
                                        // selection cleared.
                                        lvlup.start();
                                        // Saving the next level before Comment runs means the
                                        // rating prompt sees the new level number.
                                        SaveLevel(level2 + 1);
                                        int money1a = LoadMoney(0);
                                        SaveMoney(money1a + 15);


                                        // Clearing the static selection makes the next Game screen
                                        // start at its first unsolved word.
                                        WordSelect=0;

                                        // Locking the orientation to the current one keeps the
                                        // screen from being recreated by a rotation while the
                                        // result dialog is open.
                                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                        } else {
                                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                        }
                                        // wordselect still names the word that was just bought, so
                                        // its answer is shown in the message.
                                        if (wordselect == 1) {
                                            correct = correct1;
                                        } else if (wordselect == 2) {
                                            correct = correct2;
                                        } else {
                                            correct = correct3;
                                        }
                                        AlertDialog.Builder levelDialog;
                                        levelDialog = new AlertDialog.Builder(Game.this, R.style.JohnDialog);
                                        levelDialog.setMessage("Η λέξη ήταν: " + correct);
                                        levelDialog.setCancelable(false);
                                        levelDialog.setNeutralButton("ΕΠΟΜΕΝΟ ΕΠΙΠΕΔΟ",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        buttonsound.start();
                                                        dialog.cancel();
                                                        // The next level starts by launching a new Game
                                                        // instance, whose onCreate reads the level saved
                                                        // above, and closing this one.
                                                        Intent intent = new Intent(Game.this, Game.class);
                                                        startActivity(intent);
                                                        finish();

                                                        // The ad counter goes up by one per completed level
                                                        // and is read back from file before the decision
                                                        // below.
                                                        String ad = LoadAdCheck("");
                                                        int adcounter = LoadAdCounter(0);
                                                        adcounter++;
                                                        SaveAdCounter(adcounter);

                                                        // Example: counter 1 becomes 2; with ads on and the
                                                        // interstitial loaded it is shown and the counter is
                                                        // set to 0.
                                                        adcounter = LoadAdCounter(0);

                                                        // Show the interstitial every second level, otherwise keep the counter at 1
                                                        if(ad.equals("ad0")){

                                                        }else {
                                                            // When the counter reached 2 but no ad was loaded,
                                                            // it is set back to 1 so the next completion tries
                                                            // again.
                                                            if (mInterstitialAd2.isLoaded() && ad.equals("ad2") && adcounter==2) {
                                                                adcounter = 0;
                                                                SaveAdCounter(adcounter);
                                                                mInterstitialAd2.show();
                                                            }else if(adcounter>=2){
                                                                adcounter = 1;
                                                                SaveAdCounter(adcounter);
                                                            }

                                                        }


                                                    }
                                                });

                                        AlertDialog adj = levelDialog.create();
                                        adj.show();

                                        // Comment may ask for a rating, based on the level just
                                        // saved.
                                        Comment(finalView3);
                                    }


                                }

                            }
                        });
                AlertDialog adj = dialog.create();
                adj.show();
            }

        });
    }

    /**
     * Removes the last letter of the selected field and brings back the key that supplied it by
     * popping the shared stack. Nothing happens on an empty field. When a first letter was bought
     * for this word at this level the field is never shortened below one character, so the bought
     * letter stays; otherwise it can go down to empty.
     */
    public void OnDelete(View view) {

        // The bought-letter markers hold the level they were bought on, compared with corr, the
        // current level.
        int word1Input = LoadLetter1Word1lvl(0);
        int word2Input = LoadLetter1Word2lvl(0);
        int word3Input = LoadLetter1Word3lvl(0);
        int corr = LoadLevel(1);


        // An empty selected field ends the method before any index changes.
        if (wordselect == 1 && word1.getText().toString().equals("")) {
            return;
        } else {
            if (wordselect == 2 && word2.getText().toString().equals("")) {
                return;
            } else {
                if (wordselect == 3 && word3.getText().toString().equals("")) {
                    return;
                } else {
                    // Example with a bought K: "KAT" becomes "KA", word1Index goes from 3 to 2,
                    // and buttons[2] is shown again.
                    if (wordselect == 1 && word1Input == corr) {
                        String text = word1.getText().toString().trim();
                        int length = word1.getText().length();
                        // A field holding only the bought letter has length 1 and is left as it
                        // is.
                        if (text.length() != 1) {
                            delz.start();
                            String subStr = text.substring(0, text.length() - 1);
                            word1.setText(subStr);
                            // The position is decremented before use because OnLetter leaves it
                            // one past the last stored key.
                            word1Index--;
                            buttons[word1Index].setVisibility(View.VISIBLE);
                        }
                    } else if (wordselect == 2 && word2Input == corr) {
                        String text = word2.getText().toString().trim();
                        int length = word2.getText().length();
                        if (text.length() != 1) {
                            delz.start();
                            String subStr = text.substring(0, text.length() - 1);
                            word2.setText(subStr);
                            word2Index--;
                            buttons[word2Index].setVisibility(View.VISIBLE);
                        }
                    } else if (wordselect == 3 && word3Input == corr) {
                        String text = word3.getText().toString().trim();
                        int length = word3.getText().length();
                        if (text.length() != 1) {
                            delz.start();
                            String subStr = text.substring(0, text.length() - 1);
                            word3.setText(subStr);
                            word3Index--;
                            buttons[word3Index].setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With no bought letter at this level, any non-empty field can be
                        // shortened down to empty.
                        if (wordselect == 1) {
                            String text = word1.getText().toString().trim();
                            int length = word1.getText().length();
                            // The text is trimmed before measuring, so surrounding spaces are not
                            // counted as letters.
                            if (text.length() != 0) {
                                delz.start();
                                String subStr = text.substring(0, text.length() - 1);
                                word1.setText(subStr);
                                word1Index--;
                                buttons[word1Index].setVisibility(View.VISIBLE);
                            }

                        } else if (wordselect == 2) {
                            String text = word2.getText().toString().trim();
                            int length = word2.getText().length();
                            if (text.length() != 0) {
                                delz.start();
                                String subStr = text.substring(0, text.length() - 1);
                                word2.setText(subStr);
                                word2Index--;
                                buttons[word2Index].setVisibility(View.VISIBLE);
                            }

                        } else if (wordselect == 3) {
                            String text = word3.getText().toString().trim();
                            int length = word3.getText().length();
                            if (text.length() != 0) {
                                delz.start();
                                String subStr = text.substring(0, text.length() - 1);
                                word3.setText(subStr);
                                word3Index--;
                                buttons[word3Index].setVisibility(View.VISIBLE);
                            }

                        } else {
                            return;
                        }
                    }
                }
            }
        }

    }


    /**
     * Checks the selected field against its answer. A match marks the word solved at this level
     * and either completes the level, when all three words are solved, or moves to the next
     * unsolved word. A mismatch plays the error sound and rebuilds the fields, which clears the
     * wrong guess while keeping solved answers and bought letters.
     */
    public void OnCheck(View View) {

        int level = LoadLevel(1);
        int money = LoadMoney(0);


        // guess and correct are taken from the selected field and its answer.
        if (wordselect == 1) {
            guess = word1.getText().toString();
            correct = correct1;
        } else {
            if (wordselect == 2) {
                guess = word2.getText().toString();
                correct = correct2;
            } else {
                if (wordselect == 3) {
                    guess = word3.getText().toString();
                    correct = correct3;
                } else {
                    return;
                }
            }
        }


        // Comparison is exact String equality, so case and any extra characters count.
        if (guess.equals(correct)) {

            // The solved marker stores the current level and the word's button is disabled.
            if (wordselect == 1) {
                SaveCorrectWord1(level);
                word1letters.setEnabled(false);
            } else if (wordselect == 2) {
                SaveCorrectWord2(level);
                word2letters.setEnabled(false);
            } else if (wordselect == 3) {
                SaveCorrectWord3(level);
                word3letters.setEnabled(false);
            } else {
                return;
            }

            // All three markers are re-read after the save so the just-solved word counts.
            int correctword1 = LoadCorrectWord1(0);
            int correctword2 = LoadCorrectWord2(0);
            int correctword3 = LoadCorrectWord3(0);

            // The level is complete only when all three markers hold the current level.
            if (correctword1 == level && correctword2 == level && correctword3 == level) {

                lvlup.start();

                // Reward: the next level is saved and 15 coins are added to the balance read at
                // the start of the method.
                SaveLevel(level + 1);
                money += 15;
                SaveMoney(money);

                // Cleared so the next Game screen selects its first unsolved word.
                WordSelect=0;

                // Locks the current orientation so a rotation does not recreate the screen while
                // the non-cancelable image dialog is open.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }


                // The congratulation image comes from its own theme file; both branches give
                // theme1congrats for theme 1.
                int Theme = LoadBackgroundCongrats(1);
                String themestring2;
                if (Theme == 1) {
                    themestring2 = "theme1congrats";
                } else {
                    themestring2 = "theme" + Theme + "congrats";
                }
                int intId2 = getResources().getIdentifier(themestring2, "drawable", getPackageName());

                // The image itself is the dialog's content and the place the player taps to
                // continue.
                ImageView view = new ImageView(Game.this);
                view.setImageResource(intId2);
                AlertDialog.Builder alert = new AlertDialog.Builder(Game.this).setView(view);
                final AlertDialog finalAlert = alert.create();
                finalAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so a tap on the image is the only way to leave the dialog.
                finalAlert.setCancelable(false);
                finalAlert.show();
                final View finalView = View;

                // Comment runs while the image dialog is open and may add the rating prompt on
                // top.
                Comment(finalView);

                // Tapping the image starts the next level as a new Game, closes this one and
                // updates the ad counter.
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The showing check means only the first tap starts the next level.
                        if (finalAlert != null && finalAlert.isShowing()) {
                            Intent intent = new Intent(Game.this, Game.class);
                            startActivity(intent);
                            finish();

                            // Same counter rule as the whole-word hint: add one per level, show at
                            // 2 if loaded, otherwise fall back to 1.
                            String ad = LoadAdCheck("");
                            int adcounter = LoadAdCounter(0);
                            adcounter++;
                            SaveAdCounter(adcounter);

                            adcounter = LoadAdCounter(0);

                            // Show the interstitial every second level, otherwise keep the counter at 1
                            if(ad.equals("ad0")){

                            }else {
                                if (mInterstitialAd2.isLoaded() && ad.equals("ad2") && adcounter==2) {
                                    adcounter = 0;
                                    SaveAdCounter(adcounter);
                                    mInterstitialAd2.show();
                                }else if(adcounter>=2){
                                    adcounter = 1;
                                    SaveAdCounter(adcounter);
                                }

                            }
                        }
                    }
                });

            } else {

                // Not yet the whole level: the one-word sound plays and the same level marker is
                // written again for the selected word.
                if (wordselect == 1) {

                    oneword.start();
                    // Writing the marker again leaves the same value in the file.
                    SaveCorrectWord1(level);
                    word1letters.setEnabled(false);

                } else if (wordselect == 2) {

                    oneword.start();
                    SaveCorrectWord2(level);
                    word2letters.setEnabled(false);

                } else if (wordselect == 3) {

                    oneword.start();
                    SaveCorrectWord3(level);
                    word3letters.setEnabled(false);

                } else {
                    return;
                }

                // The first word still unsolved, by number, is selected with the same rebuild as
                // OnWord1/2/3, without the click sound.
                if (correctword1 != level) {

                    int level1 = LoadLevel(1);

                    // Setting wordselect and correct here matches OnWord1, so later checks use
                    // word 1.
                    wordselect = 1;
                    correct = correct1;

                    int correctword1lvl1 = LoadCorrectWord1(0);
                    int correctword2lvl2 = LoadCorrectWord2(0);
                    int correctword3lvl3 = LoadCorrectWord3(0);
                    int LetterWord1lvl1 = LoadLetter1Word1lvl(0);
                    int LetterWord2lvl2 = LoadLetter1Word2lvl(0);
                    int LetterWord3lvl3 = LoadLetter1Word3lvl(0);

                    String LetterWord1 = LoadLetter1Word1("");
                    String LetterWord2 = LoadLetter1Word2("");
                    String LetterWord3 = LoadLetter1Word3("");

                    // All three fields are rebuilt from the markers, just as in the OnWord
                    // methods.
                    if (correctword1lvl1 == level1) {
                        word1.setText(correct1);

                    } else {
                        if (LetterWord1lvl1 == level1) {
                            word1.setText(LetterWord1);
                        } else {
                            word1.setText("");
                        }
                    }

                    if (correctword2lvl2 == level1) {
                        word2.setText(correct2);
                    } else {
                        if (LetterWord2lvl2 == level1) {
                            word2.setText(LetterWord2);
                        } else {
                            word2.setText("");
                        }
                    }

                    if (correctword3lvl3 == level1) {
                        word3.setText(correct3);
                    } else {
                        if (LetterWord3lvl3 == level1) {
                            word3.setText(LetterWord3);
                        } else {
                            word3.setText("");
                        }
                    }
                    // The arrow moves to the newly selected word.
                    arrow1.setVisibility(View.VISIBLE);
                    arrow2.setVisibility(View.INVISIBLE);
                    arrow3.setVisibility(View.INVISIBLE);

                    // Keys are reset and then filled with the newly selected word's letters.
                    OnReUse(View);
                    OnReUseLetter(1);

                } else if (correctword2 != level) {

                    // Word 1 is already solved here, so word 2 is selected if it is still open.
                    int level2 = LoadLevel(1);

                    wordselect = 2;
                    correct = correct2;

                    int correctword1lvl1 = LoadCorrectWord1(0);
                    int correctword2lvl2 = LoadCorrectWord2(0);
                    int correctword3lvl3 = LoadCorrectWord3(0);
                    int LetterWord1lvl1 = LoadLetter1Word1lvl(0);
                    int LetterWord2lvl2 = LoadLetter1Word2lvl(0);
                    int LetterWord3lvl3 = LoadLetter1Word3lvl(0);

                    String LetterWord1 = LoadLetter1Word1("");
                    String LetterWord2 = LoadLetter1Word2("");
                    String LetterWord3 = LoadLetter1Word3("");

                    if (correctword1lvl1 == level2) {
                        word1.setText(correct1);

                    } else {
                        if (LetterWord1lvl1 == level2) {
                            word1.setText(LetterWord1);
                        } else {
                            word1.setText("");
                        }
                    }

                    if (correctword2lvl2 == level2) {
                        word2.setText(correct2);
                    } else {
                        if (LetterWord2lvl2 == level2) {
                            word2.setText(LetterWord2);
                        } else {
                            word2.setText("");
                        }
                    }

                    if (correctword3lvl3 == level2) {
                        word3.setText(correct3);
                    } else {
                        if (LetterWord3lvl3 == level2) {
                            word3.setText(LetterWord3);
                        } else {
                            word3.setText("");
                        }
                    }
                    arrow1.setVisibility(View.INVISIBLE);
                    arrow2.setVisibility(View.VISIBLE);
                    arrow3.setVisibility(View.INVISIBLE);

                    OnReUse(View);
                    OnReUseLetter(2);

                } else if (correctword3 != level) {

                    // Only word 3 remains open on this path.
                    int level3 = LoadLevel(1);

                    wordselect = 3;
                    correct = correct3;

                    int correctword1lvl1 = LoadCorrectWord1(0);
                    int correctword2lvl2 = LoadCorrectWord2(0);
                    int correctword3lvl3 = LoadCorrectWord3(0);
                    int LetterWord1lvl1 = LoadLetter1Word1lvl(0);
                    int LetterWord2lvl2 = LoadLetter1Word2lvl(0);
                    int LetterWord3lvl3 = LoadLetter1Word3lvl(0);

                    String LetterWord1 = LoadLetter1Word1("");
                    String LetterWord2 = LoadLetter1Word2("");
                    String LetterWord3 = LoadLetter1Word3("");

                    if (correctword1lvl1 == level3) {
                        word1.setText(correct1);

                    } else {
                        if (LetterWord1lvl1 == level3) {
                            word1.setText(LetterWord1);
                        } else {
                            word1.setText("");
                        }
                    }

                    if (correctword2lvl2 == level3) {
                        word2.setText(correct2);
                    } else {
                        if (LetterWord2lvl2 == level3) {
                            word2.setText(LetterWord2);
                        } else {
                            word2.setText("");
                        }
                    }

                    if (correctword3lvl3 == level3) {
                        word3.setText(correct3);

                    } else {
                        if (LetterWord3lvl3 == level3) {
                            word3.setText(LetterWord3);
                        } else {
                            word3.setText("");
                        }
                    }
                    arrow1.setVisibility(View.INVISIBLE);
                    arrow2.setVisibility(View.INVISIBLE);
                    arrow3.setVisibility(View.VISIBLE);

                    OnReUse(View);
                    OnReUseLetter(3);

                }

            }
        } else {

            // Wrong guess: the selected word's push position is reset, the error sound plays, and
            // all fields are rebuilt, which drops the typed guess.
            if (wordselect == 1) {


                // The position goes back to 1 to match the rebuilt field; OnReUse below resets all
                // three positions as well.
                word1Index = 1;
                // The error sound uses the player with the higher volume setting.
                buttondelete.start();

                int levela = LoadLevel(1);

                wordselect = 1;
                correct = correct1;

                int correctword1lvl = LoadCorrectWord1(0);
                int correctword2lvl = LoadCorrectWord2(0);
                int correctword3lvl = LoadCorrectWord3(0);
                int LetterWord1lvl = LoadLetter1Word1lvl(0);
                int LetterWord2lvl = LoadLetter1Word2lvl(0);
                int LetterWord3lvl = LoadLetter1Word3lvl(0);

                String LetterWord1 = LoadLetter1Word1("");
                String LetterWord2 = LoadLetter1Word2("");
                String LetterWord3 = LoadLetter1Word3("");

                // The selected word is not solved at this level, so it returns to its bought
                // letter or to empty.
                if (correctword1lvl == levela) {
                    word1.setText(correct1);

                } else {
                    if (LetterWord1lvl == levela) {
                        word1.setText(LetterWord1);
                    } else {
                        word1.setText("");
                    }
                }

                if (correctword2lvl == levela) {
                    word2.setText(correct2);
                } else {
                    if (LetterWord2lvl == levela) {
                        word2.setText(LetterWord2);
                    } else {
                        word2.setText("");
                    }
                }

                if (correctword3lvl == levela) {
                    word3.setText(correct3);
                } else {
                    if (LetterWord3lvl == levela) {
                        word3.setText(LetterWord3);
                    } else {
                        word3.setText("");
                    }
                }
                arrow1.setVisibility(View.VISIBLE);
                arrow2.setVisibility(View.INVISIBLE);
                arrow3.setVisibility(View.INVISIBLE);

                // All keys reappear, and the bought letter's key is hidden again by OnReUseLetter.
                OnReUse(View);
                OnReUseLetter(1);

            } else if (wordselect == 2) {

                // Same wrong-guess reset as for word 1, applied to word 2.
                word2Index = 1;
                buttondelete.start();
                int levela = LoadLevel(1);

                wordselect = 2;
                correct = correct2;

                int correctword1lvl = LoadCorrectWord1(0);
                int correctword2lvl = LoadCorrectWord2(0);
                int correctword3lvl = LoadCorrectWord3(0);
                int LetterWord1lvl = LoadLetter1Word1lvl(0);
                int LetterWord2lvl = LoadLetter1Word2lvl(0);
                int LetterWord3lvl = LoadLetter1Word3lvl(0);

                String LetterWord1 = LoadLetter1Word1("");
                String LetterWord2 = LoadLetter1Word2("");
                String LetterWord3 = LoadLetter1Word3("");

                if (correctword1lvl == levela) {
                    word1.setText(correct1);

                } else {
                    if (LetterWord1lvl == levela) {
                        word1.setText(LetterWord1);
                    } else {
                        word1.setText("");
                    }
                }

                if (correctword2lvl == levela) {
                    word2.setText(correct2);
                } else {
                    if (LetterWord2lvl == levela) {
                        word2.setText(LetterWord2);
                    } else {
                        word2.setText("");
                    }
                }

                if (correctword3lvl == levela) {
                    word3.setText(correct3);
                } else {
                    if (LetterWord3lvl == levela) {
                        word3.setText(LetterWord3);
                    } else {
                        word3.setText("");
                    }
                }
                arrow1.setVisibility(View.INVISIBLE);
                arrow2.setVisibility(View.VISIBLE);
                arrow3.setVisibility(View.INVISIBLE);

                OnReUse(View);
                OnReUseLetter(2);

            } else if (wordselect == 3) {

                // Same wrong-guess reset, applied to word 3.
                word3Index = 1;
                buttondelete.start();
                int levela = LoadLevel(1);

                wordselect = 3;
                correct = correct3;

                int correctword1lvl = LoadCorrectWord1(0);
                int correctword2lvl = LoadCorrectWord2(0);
                int correctword3lvl = LoadCorrectWord3(0);
                int LetterWord1lvl = LoadLetter1Word1lvl(0);
                int LetterWord2lvl = LoadLetter1Word2lvl(0);
                int LetterWord3lvl = LoadLetter1Word3lvl(0);

                String LetterWord1 = LoadLetter1Word1("");
                String LetterWord2 = LoadLetter1Word2("");
                String LetterWord3 = LoadLetter1Word3("");

                if (correctword1lvl == levela) {
                    word1.setText(correct1);

                } else {
                    if (LetterWord1lvl == levela) {
                        word1.setText(LetterWord1);
                    } else {
                        word1.setText("");
                    }
                }

                if (correctword2lvl == levela) {
                    word2.setText(correct2);
                } else {
                    if (LetterWord2lvl == levela) {
                        word2.setText(LetterWord2);
                    } else {
                        word2.setText("");
                    }
                }

                if (correctword3lvl == levela) {
                    word3.setText(correct3);

                } else {
                    if (LetterWord3lvl == levela) {
                        word3.setText(LetterWord3);
                    } else {
                        word3.setText("");
                    }
                }
                arrow1.setVisibility(View.INVISIBLE);
                arrow2.setVisibility(View.INVISIBLE);
                arrow3.setVisibility(View.VISIBLE);

                OnReUse(View);
                OnReUseLetter(3);

            } else {
                // Unreachable in practice, since wordselect always holds 1 to 3.
                return;

            }

        }
    }


    /**
     * Returns the level at which word 1 was last solved, or the given default when
     * correctword1.txt is missing (the open throws and the exception is caught) or empty. Callers
     * compare the result with the current level, so a value left from an earlier level means
     * unsolved.
     */
    public int LoadCorrectWord1(int askforcorrectword1) {

        // The default passed in is the result unless the file holds a number.
        int correctword1int = askforcorrectword1;

        try {
            // openFileInput opens a file in this app's private storage.
            InputStream inputStream = openFileInput("correctword1.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s1 = "";
            int charRead;

            // read returns -1 at end of stream, so the loop ends when no more chars arrive.
            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s1 += readString;
                // A fresh buffer per pass; copyValueOf already copied the chars read.
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            // Closing the reader also closes the underlying stream.
            inputStreamReader.close();
            // An empty file keeps the default.
            if (s1.equals("")) {

            } else {

                // The file holds a decimal number written by SaveCorrectWord1.
                correctword1int = Integer.parseInt(s1);


            }

        } catch (IOException e) {
            // Any IOException, including a missing file, leaves the default in place.
            e.printStackTrace();
        }


        return correctword1int;
    }

    /**
     * Same as LoadCorrectWord1, for word 2 and correctword2.txt.
     */
    public int LoadCorrectWord2(int askforcorrectword2) {

        int correctword2int = askforcorrectword2;

        try {
            InputStream inputStream = openFileInput("correctword2.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s1 = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s1 += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s1.equals("")) {

            } else {

                correctword2int = Integer.parseInt(s1);


            }

        } catch (IOException e) {
            e.printStackTrace();
        }


        return correctword2int;
    }

    /**
     * Same as LoadCorrectWord1, for word 3 and correctword3.txt.
     */
    public int LoadCorrectWord3(int askforcorrectword3) {

        int correctword3int = askforcorrectword3;

        try {
            InputStream inputStream = openFileInput("correctword3.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s1 = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s1 += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s1.equals("")) {

            } else {

                correctword3int = Integer.parseInt(s1);


            }

        } catch (IOException e) {
            e.printStackTrace();
        }


        return correctword3int;
    }

    /**
     * Replaces correctword1.txt with the level number as decimal text; MODE_PRIVATE truncates the
     * file, so only the latest value remains.
     */
    public void SaveCorrectWord1(int correctword1) {

        String correctword1string = String.valueOf(correctword1);

        try {

            // Each save opens, writes, flushes and closes in one go, so a following Load in the
            // same method sees the new value.
            FileOutputStream outputStream = openFileOutput("correctword1.txt", MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.write(correctword1string);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same as SaveCorrectWord1, for word 2.
     */
    public void SaveCorrectWord2(int correctword2) {

        String correctword2string = String.valueOf(correctword2);

        try {

            FileOutputStream outputStream = openFileOutput("correctword2.txt", MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.write(correctword2string);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as SaveCorrectWord1, for word 3.
     */
    public void SaveCorrectWord3(int correctword3) {

        String correctword3string = String.valueOf(correctword3);

        try {

            FileOutputStream outputStream = openFileOutput("correctword3.txt", MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.write(correctword3string);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the current level; onCreate of the next Game screen reads it to choose the block and
     * row.
     */
    public void SaveLevel(int askforlevel) {

        String askforlevelstring = String.valueOf(askforlevel);

        try {

            FileOutputStream outputStream = openFileOutput("level.txt", MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.write(askforlevelstring);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the saved level or the given default (callers pass 1) when level.txt is missing or
     * empty.
     */
    public int LoadLevel(int askforlevel1) {

        // The default becomes the result when no number is found in the file.
        int askforlevelint = askforlevel1;

        try {
            InputStream inputStream = openFileInput("level.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")) {

            } else {
                askforlevelint = Integer.parseInt(s);


            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return askforlevelint;
    }

    /**
     * Stores the coin balance as decimal text, replacing the previous value.
     */
    public void SaveMoney(int askformoney) {

        String askformoneystring = String.valueOf(askformoney);

        try {

            FileOutputStream outputStream = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.write(askformoneystring);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the saved coin balance or the given default (callers pass 0) when money.txt is
     * missing or empty.
     */
    public int LoadMoney(int askformoney1) {

        int askformoneyint = askformoney1;

        try {
            InputStream inputStream = openFileInput("money.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")) {

            } else {
                askformoneyint = Integer.parseInt(s);


            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return askformoneyint;
    }

    /**
     * Stores word 1's bought first letter; the matching lvl file says which level it belongs to.
     */
    public void SaveLetter1Word1(String askforletter1word1) {



        try {

            FileOutputStream outputStream = openFileOutput("letter1word1.txt", MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.write(askforletter1word1);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored first letter for word 1: "" for an empty file, the file's text otherwise,
     * and the argument when the file is missing.
     */
    public String LoadLetter1Word1(String askforletterword1) {

        String askforletterword1string = askforletterword1;

        try {
            InputStream inputStream = openFileInput("letter1word1.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            // Both branches return here, so the final return only runs after an exception.
            if (s.equals("")) {
                return askforletterword1string = "";
            } else {
                return askforletterword1string = s;


            }


        } catch (IOException e) {
            e.printStackTrace();
        }
        return askforletterword1string;
    }

    /**
     * Stores word 2's bought first letter.
     */
    public void SaveLetter1Word2(String askforletter1word2) {



        try {

            FileOutputStream outputStream = openFileOutput("letter1word2.txt", MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.write(askforletter1word2);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as LoadLetter1Word1, for word 2.
     */
    public String LoadLetter1Word2(String askforletterword2) {

        String askforletterword2string = askforletterword2;

        try {
            InputStream inputStream = openFileInput("letter1word2.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")) {
                return askforletterword2string = "";
            } else {
                return askforletterword2string = s;


            }


        } catch (IOException e) {
            e.printStackTrace();
        }
        return askforletterword2string;
    }

    /**
     * Stores word 3's bought first letter.
     */
    public void SaveLetter1Word3(String askforletter1word3) {



        try {

            FileOutputStream outputStream = openFileOutput("letter1word3.txt", MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.write(askforletter1word3);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as LoadLetter1Word1, for word 3.
     */
    public String LoadLetter1Word3(String askforletterword3) {

        String askforletterword3string = askforletterword3;

        try {
            InputStream inputStream = openFileInput("letter1word3.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")) {
                return askforletterword3string = "";
            } else {
                return askforletterword3string = s;


            }


        } catch (IOException e) {
            e.printStackTrace();
        }
        return askforletterword3string;
    }

    /**
     * Stores the level at which word 1's first letter was bought; a letter is shown only while
     * this equals the current level.
     */
    public void SaveLetter1Word1lvl(int askforletterword1lvl) {

        String askforletterword1lvlstring = String.valueOf(askforletterword1lvl);

        try {

            FileOutputStream outputStream = openFileOutput("letter1word1lvl.txt", MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.write(askforletterword1lvlstring);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the level at which word 1's first letter was bought, or the default (callers pass 0)
     * when the file is missing or empty.
     */
    public int LoadLetter1Word1lvl(int askforletterword1lvl1) {

        int askforletterword1lvlint = askforletterword1lvl1;

        try {
            InputStream inputStream = openFileInput("letter1word1lvl.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")) {

            } else {
                askforletterword1lvlint = Integer.parseInt(s);


            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return askforletterword1lvlint;
    }

    /**
     * Stores the level at which word 2's first letter was bought.
     */
    public void SaveLetter1Word2lvl(int askforletterword2lvl) {

        String askforletterword2lvlstring = String.valueOf(askforletterword2lvl);

        try {

            FileOutputStream outputStream = openFileOutput("letter1word2lvl.txt", MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.write(askforletterword2lvlstring);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as LoadLetter1Word1lvl, for word 2.
     */
    public int LoadLetter1Word2lvl(int askforletterword2lvl1) {

        int askforletterword2lvlint = askforletterword2lvl1;

        try {
            InputStream inputStream = openFileInput("letter1word2lvl.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")) {

            } else {
                askforletterword2lvlint = Integer.parseInt(s);


            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return askforletterword2lvlint;
    }

    /**
     * Stores the level at which word 3's first letter was bought.
     */
    public void SaveLetter1Word3lvl(int askforletterword3lvl) {

        String askforletterword3lvlstring = String.valueOf(askforletterword3lvl);

        try {

            FileOutputStream outputStream = openFileOutput("letter1word3lvl.txt", MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.write(askforletterword3lvlstring);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as LoadLetter1Word1lvl, for word 3.
     */
    public int LoadLetter1Word3lvl(int askforletterword3lvl1) {

        int askforletterword3lvlint = askforletterword3lvl1;

        try {
            InputStream inputStream = openFileInput("letter1word3lvl.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")) {

            } else {
                askforletterword3lvlint = Integer.parseInt(s);


            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return askforletterword3lvlint;
    }

    /**
     * Returns the sound setting as text; the argument is ignored.
     */
    public String LoadSounds(String asksounds1) {

        // "true" is the result for a missing or empty file, so sound is on until a setting is
        // written.
        String asksounds = "true";
        try {
            InputStream inputStream = openFileInput("sounds.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            // Any other stored text is returned as it is and treated as "off" by onCreate.
            if (s.equals("")) {
                return asksounds = "true";
            } else {
                return asksounds = s;


            }


        } catch (IOException e) {
            e.printStackTrace();
        }
        return asksounds;
    }

    /**
     * Credits a completed purchase: each known product id maps to a coin amount, and three of them
     * also turn off interstitials. Coins are added to the saved balance and to the on-screen
     * counter, and a thank-you dialog follows; unknown or null ids return before any credit.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {

        int coins;
        String bonus = "";

        // A null id returns before any equals call on it.
        if (productId == null) {
            return;
        }

        // Amounts by product: coin1 800, coin2 1700, coin3 2700, coin5 5000, coin6 11000, coin7
        // 35000, coin0000 3500.
        if (productId.equals("com.quabetix.trisleksis.coin1")) {
            coins = 800;
        } else if (productId.equals("com.quabetix.trisleksis.coin2")) {
            coins = 1700;
        } else if (productId.equals("com.quabetix.trisleksis.coin3")) {
            coins = 2700;
        } else if (productId.equals("com.quabetix.trisleksis.coin5")) {
            coins = 5000;
        } else if (productId.equals("com.quabetix.trisleksis.coin6")) {
            // coin6, coin7 and coin0000 store "ad0", which hides Buy0 and stops interstitials from
            // loading or showing.
            coins = 11000;
            bonus = "\nΕπίσης δεν θα προβάλλονται πλέον διαφημίσεις!";
            String adcheck = "ad0";
            SaveAdCheck(adcheck);
        } else if (productId.equals("com.quabetix.trisleksis.coin7")) {
            coins = 35000;
            bonus = "\nΕπίσης δεν θα προβάλλονται πλέον διαφημίσεις!";
            String adcheck = "ad0";
            SaveAdCheck(adcheck);
        } else if (productId.equals("com.quabetix.trisleksis.coin0000")) {
            coins = 3500;
            bonus = "\nΕπίσης δεν θα προβάλλονται πλέον διαφημίσεις!";
            String adcheck = "ad0";
            SaveAdCheck(adcheck);
        } else {
            // Ids not listed above give no coins and no dialog.
            return;
        }
        // Example: a saved balance of 120 plus coin2 stores 1820.
        int money = LoadMoney(0);
        money = money + coins;
        SaveMoney(money);

        // The counter is updated from its own displayed number plus the coins, separately from the
        // saved balance.
        money = Integer.parseInt(this.money.getText().toString()) + coins;
        this.money.setText(String.valueOf(money));

        // The message includes the amount and, for the ad-removing packs, the extra line.
        AlertDialog.Builder dialog;
        dialog = new AlertDialog.Builder(Game.this, R.style.JohnDialog);
        dialog.setTitle("ΑΓΟΡΑ");
        dialog.setMessage("Ευχαριστούμε πολύ για την αγορά σου! :)\n\nΠήρες " + coins + " νομίσματα!" + bonus);
        dialog.setCancelable(false);
        dialog.setNeutralButton("ΕΝΤΑΞΕΙ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        buttonsound.start();
                        dialog.cancel();


                    }
                });
        AlertDialog adj = dialog.create();
        adj.show();

    }


    /**
     * Nothing is done when billing finishes initializing.
     */
    @Override
    public void onBillingInitialized() {
    }

    /**
     * Billing errors produce no message or state change.
     */
    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }


    /**
     * Purchase results go to the billing processor first; the superclass only receives results it
     * did not handle.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // bp is the processor created by the last OnAddCoins on this screen.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The billing processor is released before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        if (bp != null)
            bp.release();
        super.onDestroy();
    }
    /**
     * Requests a rewarded video only when none is loaded, so a ready video is not replaced.
     */
    private void loadAd() {
        if (!mAd.isLoaded()) {
            mAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
        }
    }
    /**
     * Credits a watched video: a toast shows amount and type, the amount is added to the saved
     * balance, and the counter adds the same amount to its displayed number.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        // The amount comes from the reward item delivered by the ad callback.
        int reward1 = reward.getAmount();
        Toast.makeText(this, "Κερδίσατε: " + reward1 + " " + reward.getType() + "!", Toast.LENGTH_SHORT).show();
        // The balance is re-read before adding, so coins spent earlier on this screen are counted
        // correctly.
        int money = LoadMoney(0);
        money += reward1;
        SaveMoney(money);

        // The display is updated from its own text, the same way onProductPurchased does it.
        money = Integer.parseInt(this.money.getText().toString()) + reward1;
        this.money.setText(String.valueOf(money));

    }

    /**
     * A failed load leaves the button as it is; tapping it then shows one of the two notices.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    /**
     * After a video closes the button stays disabled until the next video is loaded, and a new one
     * is requested right away.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        // Disabled first, so it cannot be tapped before the next load finishes.
        AdVideoReward.setEnabled(false);
        // The next request starts as soon as the previous video is gone.
        loadAd();
    }


    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    /**
     * A loaded video enables the button, which may come before the 5-second timer.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        AdVideoReward.setEnabled(true);
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    /**
     * Stores the ad flag: "ad0" after an ad-removing purchase.
     */
    public void SaveAdCheck(String adcheck) {


        try {

            FileOutputStream outputStream = openFileOutput("adcheck.txt", MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.write(adcheck);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the ad flag, with "ad2" when the file is missing or empty; the argument is ignored.
     */
    public String LoadAdCheck(String asksounds) {

        // "ad2" is the value that lets interstitials load and show.
        String asksounds1 = "ad2";

        try {
            InputStream inputStream = openFileInput("adcheck.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")) {
                return asksounds1 = "ad2";
            } else {
                return asksounds1 = s;


            }


        } catch (IOException e) {
            e.printStackTrace();
        }
        return asksounds1;
    }

    /**
     * Asks once for a store rating. It runs only when a network is up, the rating has not been
     * accepted before (commentcheck 0), and the saved level is 10 or more with level % 5 == 1,
     * such as 11, 16 or 21. Accepting records the choice, adds 200 coins and opens the store page.
     */
    private void Comment(View view){

        // The level is read after the caller saved the next level, so completing level 15 gives 16
        // and 16 % 5 == 1 prompts.
        boolean internetCheck = LoadInternetCheck(Game.this);
        int WordCommentCheck = LoadCommentCheck(0);
        int lvl = LoadLevel(1);

        if(internetCheck){
            if(WordCommentCheck==0){
                   // Levels below 10 never prompt; 11 is the first level that does.
                   if(lvl>=10&&lvl%5==1){

                       AlertDialog.Builder dialog;
                       dialog = new AlertDialog.Builder(Game.this, R.style.JohnDialog);
                       dialog.setTitle(getResources().getString(R.string.oncomment9_gre));
                       dialog.setMessage(getResources().getString(R.string.oncomment2_gre));
                       dialog.setCancelable(false);

                       // The neutral button only closes the dialog, so the prompt comes back at
                       // the next qualifying level.
                       dialog.setNeutralButton(getResources().getString(R.string.oncomment7_gre),
                               new DialogInterface.OnClickListener() {
                                   public void onClick(DialogInterface dialog, int id) {
                                       buttonsound.start();
                                       dialog.cancel();
                                   }
                               });

                       // The negative button is the one that accepts, and it is the only path that
                       // writes the flag.
                       dialog.setNegativeButton(getResources().getString(R.string.oncomment6_gre),
                               new DialogInterface.OnClickListener() {
                                   public void onClick(DialogInterface dialog, int id) {
                                       buttonsound.start();
                                       // Saving 1 stops all later prompts, because the check above
                                       // requires 0.
                                       SaveCommentCheck(1);
                                       // The 200 coins go to the saved balance at once; the
                                       // counter is updated later, when the follow-up dialog is
                                       // closed.
                                       int money = LoadMoney(0);
                                       money = money + 200;
                                       SaveMoney(money);

                                       // The market scheme opens the store app; if no app handles
                                       // it, the web store page for the same package id opens
                                       // instead.
                                       try {
                                           startActivity(new Intent(Intent.ACTION_VIEW,
                                                   Uri.parse("market://details?id=com.quabetix.trisleksis")));
                                       } catch (ActivityNotFoundException anfe) {
                                           startActivity(new Intent(Intent.ACTION_VIEW,
                                                   Uri.parse("https://play.google.com/store/apps/details?id=com.quabetix.trisleksis")));
                                       }

                                       // After 2 seconds a thank-you dialog appears over this
                                       // screen.
                                       new Handler().postDelayed(new Runnable() {

                                           @Override
                                           public void run() {

                                               AlertDialog.Builder dialog;
                                               dialog = new AlertDialog.Builder(Game.this, R.style.JohnDialog);
                                               dialog.setMessage(getResources().getString(R.string.oncomment5_gre));
                                               dialog.setCancelable(false);
                                               dialog.setNeutralButton(getResources().getString(R.string.msg0_gre),
                                                       new DialogInterface.OnClickListener() {
                                                           public void onClick(DialogInterface dialog, int id) {
                                                               buttonsound.start();
                                                               dialog.cancel();

                                                               // Its OK adds 200 to the displayed counter to match
                                                               // the coins already saved.
                                                               int money = Integer.parseInt(Game.this.money.getText().toString()) + 200;
                                                               Game.this.money.setText(String.valueOf(money));
                                                           }
                                                       });
                                               AlertDialog adj = dialog.create();
                                               adj.show();

                                           }
                                       }, 2000);

                                   }
                               });
                       AlertDialog adj = dialog.create();
                       adj.show();


                   }else{

                   }
            }else{

            }
        }else{

        }

    }

    /**
     * Stores the rating flag: 1 once the player accepted.
     */
    public void SaveCommentCheck(int wordcommentcheck) {

        String wordcommentcheckstring = String.valueOf(wordcommentcheck);

        try {

            FileOutputStream outputStream = openFileOutput("commentcheck.txt", MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.write(wordcommentcheckstring);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the rating flag, or the default (callers pass 0) when the file is missing or empty.
     */
    public int LoadCommentCheck(int wordcommentcheck1) {

        int wordcommentcheckint = wordcommentcheck1;

        try {
            InputStream inputStream = openFileInput("commentcheck.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")) {

            } else {
                wordcommentcheckint = Integer.parseInt(s);


            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return wordcommentcheckint;
    }

    /**
     * Reports a network as usable only when one is active, available and connected; any exception
     * counts as offline.
     */
    public boolean LoadInternetCheck(Context context) {

        try {
            // The active network is queried three times, once per condition.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getActiveNetworkInfo().isAvailable()
                    && connectivityManager.getActiveNetworkInfo().isConnected();
        } catch (Exception e) {
            // Exceptions are printed and reported as no connection.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the background theme number, or the given default (callers pass 1) when
     * background.txt is missing or empty.
     */
    public int LoadBackground(int asktheme) {

        int askthemeint = asktheme;

        try {
            InputStream inputStream = openFileInput("background.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")) {

            } else {
                askthemeint = Integer.parseInt(s);


            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return askthemeint;
    }

    /**
     * Returns the bar theme number from backgroundbar.txt, or the default.
     */
    public int LoadBackgroundBar(int asktheme1) {

        int askthemeintbar = asktheme1;

        try {
            InputStream inputStream = openFileInput("backgroundbar.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")) {

            } else {
                askthemeintbar = Integer.parseInt(s);


            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return askthemeintbar;
    }

    /**
     * Returns the button theme number from backgroundbut.txt, or the default.
     */
    public int LoadBackgroundBut(int asktheme1) {

        int askthemeintbut = asktheme1;

        try {
            InputStream inputStream = openFileInput("backgroundbut.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")) {

            } else {
                askthemeintbut = Integer.parseInt(s);


            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return askthemeintbut;
    }

    /**
     * Returns the congratulation theme number from backgroundcongr.txt, or the default.
     */
    public int LoadBackgroundCongrats(int asktheme1) {

        int askthemeintbar = asktheme1;

        try {
            InputStream inputStream = openFileInput("backgroundcongr.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")) {

            } else {
                askthemeintbar = Integer.parseInt(s);


            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return askthemeintbar;
    }

    /**
     * Returns the text theme number from backgroundtext.txt; OnHelp only treats 4 specially.
     */
    public int LoadBackgroundText(int asktheme1) {

        int askthemeintbar = asktheme1;

        try {
            InputStream inputStream = openFileInput("backgroundtext.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")) {

            } else {
                askthemeintbar = Integer.parseInt(s);


            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return askthemeintbar;
    }
    /**
     * Stores the ad counter that the level-completion handlers move through 0, 1 and 2.
     */
    public void SaveAdCounter(int counter) {

        String adcounterstring = String.valueOf(counter);

        try {

            FileOutputStream outputStream = openFileOutput("adcounter.txt", MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.write(adcounterstring);
            outputStreamWriter.flush();
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the ad counter, or the default (callers pass 0) when adcounter.txt is missing or
     * empty.
     */
    public int LoadAdCounter(int counter1) {

        int adcounterint = counter1;

        try {
            InputStream inputStream = openFileInput("adcounter.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;

            while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                s += readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            inputStreamReader.close();
            if (s.equals("")) {

            } else {
                adcounterint = Integer.parseInt(s);


            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return adcounterint;
    }


}
