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
import android.net.NetworkInfo;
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

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * The activity is also the rewarded-video listener and the billing handler. The rewarded ad (mAd)
 * and the billing processor (bp) are created only when the coin dialog opens, and their callbacks
 * near the end of the class update the coin file and the coin label.
 */
public class OldLevelsEnglish extends AppCompatActivity implements RewardedVideoAdListener, BillingProcessor.IBillingHandler {

    /**
     * Chunk size, in chars, for every Load* helper. A file longer than this is read in several
     * passes and joined, so no stored value is cut short.
     */
    static final int READ_BLOCK_SIZE=100;

    /**
     * Static, so it outlives one activity instance. 0 means the next onCreate must reset progress
     * from the intent's level. onCreate sets it to 1, and OnBack, the back key and level
     * completion set it back to 0.
     */
    public static int SavesOneTime=0;
    /**
     * Static. 0 means there is no saved selection, and onCreate then opens the first unsolved
     * word. onSaveInstanceState writes 1..3 here so that a recreated screen reopens the same word
     * if it is still unsolved.
     */
    public static int WordSelectOld=0;
    /**
     * Receives the selected field's text in onSaveInstanceState, just before that field is redrawn
     * from the files.
     */
    public static String WordTextOld;
    /**
     * Code of the last purchase button tapped. onProductPurchased reads it when billing reports
     * success, to choose how many coins to credit and whether to switch ads off.
     */
    int coincounter=0;
    /**
     * Selected answer field, 1..3. The letter, delete, check and hint handlers all branch on it,
     * and any other value makes them return without doing anything.
     */
    int wordselect=1;
    int checkword=0;
    /**
     * Screen diagonal in inches, truncated to two decimals. It is static so that OnZoom can reuse
     * the same small-screen test as onCreate.
     */
    private static double screenInches=0;
    /**
     * Next slot in the buttons field for the selected word's pressed letter buttons. Slots are
     * 1-based, OnLetter advances the index, OnDelete steps it back, and OnReUse or a wrong guess
     * resets it to 1.
     */
    int word1Index=1;
    int word2Index=1;
    int word3Index=1;
    /**
     * Ids of the last letter button pressed for words 1, 2 and 3, kept by OnLetter.
     */
    int butid;
    int butid2;
    int butid3;
    /**
     * Drawable id of the level picture, set in onCreate and reused by OnZoom. OnZoom therefore
     * relies on onCreate having got past the last-level check.
     */
    int resID1;
    /**
     * Zero-based row, shared by the word tables and the letter tables, for the current level.
     * onCreate derives it from the level number.
     */
    int levelmionena;
    /**
     * A new instance is made each time the coin dialog opens. onActivityResult hands purchase
     * results to it, and onDestroy releases it.
     */
    BillingProcessor bp ;
    /**
     * Rewarded-video ad, fetched in OnAddCoins. Its load and close callbacks switch the dialog's
     * video button on and off.
     */
    private RewardedVideoAd mAd;
    /**
     * Static handle used by onKeyDown to change the music-stream volume.
     */
    private static AudioManager audio;
    /**
     * The sound players are static and shared by every instance of this screen. onCreate releases
     * the previous players and creates new ones, and a failed setup leaves the field null.
     */
    private static MediaPlayer buttonsound=new MediaPlayer();
    private static MediaPlayer buttondelete=new MediaPlayer();
    private static MediaPlayer lvlup=new MediaPlayer();
    private static MediaPlayer oneword=new MediaPlayer();
    private static MediaPlayer delz=new MediaPlayer();
    private static MediaPlayer letter=new MediaPlayer();
    /**
     * Answers for the three words of the current level, copied from the tables in onCreate.
     */
    String correct1;
    String correct2;
    String correct3;
    /**
     * The answer currently being checked or named in the level-up message. guess holds the typed
     * text compared with it in OnCheck.
     */
    String correct;
    String guess;
    ImageView photo;
    TextView level;
    TextView money;
    EditText word1;
    EditText word2;
    EditText word3;
    Button word1letters;
    Button word2letters;
    Button word3letters;
    Button arrow1;
    Button arrow2;
    Button arrow3;
    Button letter1;
    Button letter2;
    Button letter3;
    Button letter4;
    Button letter5;
    Button letter6;
    Button letter7;
    Button letter8;
    Button letter9;
    Button letter10;
    Button letter11;
    Button letter12;
    Button AdVideoReward;
    Button Buy0;
    Button Buy1;
    Button Buy2;
    Button Buy3;
    Button Buy4;
    Button Buy5;
    Button Buy6;
    /**
     * References to the static arrays of Lekseis_Eng or Lekseis2_Eng. Each buttonsword row carries
     * at least twelve strings, one per letter button, and an empty string hides that button.
     */
    String[] words1;
    String[] words2;
    String[] words3;
    String[][] buttonsword1;
    String[][] buttonsword2;
    String[][] buttonsword3;
    /**
     * Slots 1..12 record the letter buttons in the order they were pressed, so that OnDelete can
     * show them again, and slot 0 is never written. OnReUse and OnReUseLetter use local arrays of
     * the same name instead of this field.
     */
    Button [] buttons=new Button[13];
    /**
     * Interstitial ad created on every onCreate but loaded only on some visits. It is shown after
     * a level is completed, according to the counter in adcounter.txt.
     */
    private InterstitialAd mInterstitialAd2;

    /**
     * Sets up the whole level screen from the files and the intent. On the last level it hands
     * over to LastLevel and skips the rest, so no view fields are looked up on that path.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen with the display kept on for as long as this activity is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        double widthDpi = metrics.xdpi;
        double heightDpi = metrics.ydpi;
        // Pixels divided by pixels-per-inch give inches in each direction, and Pythagoras gives
        // the diagonal. For example, 1080/420 ≈ 2.571 and 1920/420 ≈ 4.571 give sqrt(6.61 + 20.90)
        // ≈ 5.245.
        double widthInches = widthPixels / widthDpi;
        double heightInches = heightPixels / heightDpi;
        screenInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
        // Truncation to two decimals: multiply by 100, drop the fraction with the int cast, then
        // divide by 100. For example, 5.2459 → 524.59 → 524 → 5.24.
        screenInches=100*screenInches;
        screenInches=(int)screenInches;
        screenInches=screenInches/100;

        int orientation=getResources().getConfiguration().orientation;
        // Diagonals from 1.0 to 4.6 inches inclusive get the small layouts, and anything else gets
        // the shared "game" layout in both orientations. For example, 4.6 is small and 4.61 is
        // not.
        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if(screenInches>=1.0 && screenInches<=4.6){
                setContentView(R.layout.game_small_land);
            }else{
            setContentView(R.layout.game);}
        }else {
            if(screenInches>=1.0 && screenInches<=4.6){
            setContentView(R.layout.game_small);
            }else{
                setContentView(R.layout.game);}
        }

        // Both theme numbers default to 1 when their file is missing or empty. Theme 1 keeps the
        // layout's own backgrounds, and any other value builds drawable names such as
        // "theme"+n+"big" and looks them up by name.
        int theme = LoadBackground(1);
        int theme2 = LoadBackgroundBar(1);
        // Only the background number decides whether to theme at all. The bar number picks the bar
        // and text-field drawables inside the branch.
        if(theme != 1){

            if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout lin        = (LinearLayout)findViewById(R.id.GameLin);
            ConstraintLayout con    = (ConstraintLayout)findViewById(R.id.GameBar2Con);
            ConstraintLayout con2   = (ConstraintLayout) findViewById(R.id.GameFormCon);

            // These locals shadow the fields and are used only to set backgrounds; the fields are
            // assigned later in onCreate.
            EditText word1;
            EditText word2;
            EditText word3;

            word1 = (EditText)  findViewById(R.id.word1);
            word2 = (EditText)  findViewById(R.id.word2);
            word3 = (EditText)  findViewById(R.id.word3);

                // The landscape layout has three containers plus the answer fields, themed with
                // four drawables: big, small2, bar3 and text.
                int resID = getResources().getIdentifier("theme"+theme+"big", "drawable", getPackageName());
                int resID2 = getResources().getIdentifier("theme"+theme+"small2", "drawable", getPackageName());
                int resID3 = getResources().getIdentifier("theme"+theme2+"bar3", "drawable", getPackageName());
                int resID4 = getResources().getIdentifier("theme"+theme2+"text", "drawable", getPackageName());


                lin.setBackgroundResource(resID);
                con2.setBackgroundResource(resID2);
                con.setBackgroundResource(resID3);
                word1.setBackgroundResource(resID4);
                word2.setBackgroundResource(resID4);
                word3.setBackgroundResource(resID4);

            }else{
            // The portrait layout uses two containers, so only three drawables are needed: big,
            // bar1 and text.
            ConstraintLayout con    = (ConstraintLayout)findViewById(R.id.GameFormCon);
            ConstraintLayout con2   = (ConstraintLayout)findViewById(R.id.GameBarCon);

            EditText word1;
            EditText word2;
            EditText word3;

            word1 = (EditText)  findViewById(R.id.word1);
            word2 = (EditText)  findViewById(R.id.word2);
            word3 = (EditText)  findViewById(R.id.word3);

                int resID = getResources().getIdentifier("theme"+theme+"big", "drawable", getPackageName());
                int resID2 = getResources().getIdentifier("theme"+theme2+"bar1", "drawable", getPackageName());
                int resID3 = getResources().getIdentifier("theme"+theme2+"text", "drawable", getPackageName());

                con.setBackgroundResource(resID);
                con2.setBackgroundResource(resID2);
                word1.setBackgroundResource(resID3);
                word2.setBackgroundResource(resID3);
                word3.setBackgroundResource(resID3);

            }
        }

        // The players left from this screen's last visit are released before new ones take their place.
        if(buttonsound!=null) buttonsound.release();
        // MediaPlayer.create returns null when it cannot prepare the sound, which is why each
        // setup block below checks for null again before setting the volume.
        buttonsound=MediaPlayer.create(this, R.raw.button);
        if(buttondelete!=null) buttondelete.release();
        buttondelete=MediaPlayer.create(this, R.raw.del);
        if(lvlup!=null) lvlup.release();
        lvlup=MediaPlayer.create(this, R.raw.tada);
        if(oneword!=null) oneword.release();
        oneword=MediaPlayer.create(this, R.raw.oneword);
        if(delz!=null) delz.release();
        delz=MediaPlayer.create(this, R.raw.delz);
        if(letter!=null) letter.release();
        letter=MediaPlayer.create(this, R.raw.letter);
        // LoadSounds returns "true" when sounds.txt is missing or empty, and any other content
        // mutes. Muted players are still created, at volume 0, so the many start() calls elsewhere
        // have an object to act on.
        String sounds = LoadSounds("");
        if(sounds.equals("true")){
            // Each sound gets its own try. A second failed create makes setVolume throw, and the
            // catch then leaves that one field null while the other players are still set up.
            try {
                if(buttonsound == null){buttonsound = MediaPlayer.create(this, R.raw.button);}
                // Volumes are on the 0..1 scale per channel, so each sound effect has its own
                // loudness.
                buttonsound.setVolume(0.3f,0.3f);
            }catch (Exception e){
                buttonsound = null;
            }
            try {
                if(buttondelete == null){buttondelete = MediaPlayer.create(this, R.raw.del);}
                buttondelete.setVolume(0.9f,0.9f);
            }catch (Exception e){
                buttondelete = null;
            }
            try {
                if(lvlup == null){lvlup = MediaPlayer.create(this, R.raw.tada);}
                lvlup.setVolume(0.2f,0.2f);
            }catch (Exception e){
                lvlup = null;
            }
            try {
                if(oneword == null){oneword = MediaPlayer.create(this, R.raw.oneword);}
                oneword.setVolume(0.5f,0.5f);
            }catch (Exception e){
                oneword = null;
            }
            try {
                if(delz == null){delz = MediaPlayer.create(this, R.raw.delz);}
                delz.setVolume(0.4f,0.4f);
            }catch (Exception e){
                delz = null;
            }
            try {
                if(letter == null){letter = MediaPlayer.create(this, R.raw.letter);}
                letter.setVolume(0.5f,0.5f);
            }catch (Exception e){
                letter = null;
            }
        }else{
            // Same creation as above, but at volume 0 in both channels.
            try {
                if(buttonsound == null){buttonsound = MediaPlayer.create(this, R.raw.button);}
                buttonsound.setVolume(0.0f,0.0f);
            }catch (Exception e){
                buttonsound = null;
            }
            try {
                if(buttondelete == null){buttondelete = MediaPlayer.create(this, R.raw.del);}
                buttondelete.setVolume(0.0f,0.0f);
            }catch (Exception e){
                buttondelete = null;
            }
            try {
                if(lvlup == null){lvlup = MediaPlayer.create(this, R.raw.tada);}
                lvlup.setVolume(0.0f,0.0f);
            }catch (Exception e){
                lvlup = null;
            }
            try {
                if(oneword == null){oneword = MediaPlayer.create(this, R.raw.oneword);}
                oneword.setVolume(0.0f,0.0f);
            }catch (Exception e){
                oneword = null;
            }
            try {
                if(delz == null){delz = MediaPlayer.create(this, R.raw.delz);}
                delz.setVolume(0.0f,0.0f);
            }catch (Exception e){
                delz = null;
            }
            try {
                if(letter == null){letter = MediaPlayer.create(this, R.raw.letter);}
                letter.setVolume(0.0f,0.0f);
            }catch (Exception e){
                letter = null;
            }
        }

        //Reset the progress of the chosen old level, once per visit (every way out sets
        //SavesOneTime back to 0), so a screen recreated by a rotation keeps it
        if(SavesOneTime==0){
            // Marking the visit first means a recreation later in this visit skips the reset, and
            // the player keeps the words already solved.
            SavesOneTime=1;
            // The caller must supply the level as the "key" extra. It is written to level2.txt,
            // which every later LoadLevel in this screen reads.
            SaveLevel(getIntent().getExtras().getInt("key"));
            // Writing 0 as the solved level and as the hint level means no level matches, since
            // levels start at 1, so all three words start unsolved and unhinted.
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
        // loadlvl comes from level2.txt, just written on a first visit. mylvl is an integer
        // resource holding the number that sends the player to LastLevel.
        int loadlvl=LoadLevel(1);
        int mylvl=getResources().getInteger(R.integer.last_level_eng);
        int loadmn=LoadMoney(0);

        // Levels up to 230 index the first table and later levels index the second. For example,
        // level 45 uses row 44 of Lekseis_Eng, and level 231 uses row 0 of Lekseis2_Eng.
        if(loadlvl<=230){
            levelmionena=loadlvl-1;
            words1=Lekseis_Eng.words1;
            words2=Lekseis_Eng.words2;
            words3=Lekseis_Eng.words3;
            buttonsword1=Lekseis_Eng.buttonsword1;
            buttonsword2=Lekseis_Eng.buttonsword2;
            buttonsword3=Lekseis_Eng.buttonsword3;
        }else {
            levelmionena=loadlvl-231;
            words1=Lekseis2_Eng.words1;
            words2=Lekseis2_Eng.words2;
            words3=Lekseis2_Eng.words3;
            buttonsword1=Lekseis2_Eng.buttonsword1;
            buttonsword2=Lekseis2_Eng.buttonsword2;
            buttonsword3=Lekseis2_Eng.buttonsword3;
        }

        // On this level the screen starts LastLevel and finishes. None of the view setup below
        // runs.
        if(loadlvl==mylvl) {
            Intent intent = new Intent(this, LastLevel.class);
            startActivity(intent);
            finish();
        }
        else{

        // The fields are bound here, after setContentView. Every handler below uses them, so a
        // handler reached before this point would have no views.
        photo=(ImageView) findViewById(R.id.photo);
        word1=(EditText) findViewById(R.id.word1);
        word2=(EditText) findViewById(R.id.word2);
        word3=(EditText) findViewById(R.id.word3);
        level=(TextView) findViewById(R.id.level);

        money = (TextView) findViewById(R.id.money);
        // The answers for the level are fixed for the life of this instance. OnCheck and the hint
        // dialog compare with these copies, not with the tables.
        correct1=words1[levelmionena];
        correct2=words2[levelmionena];
        correct3=words3[levelmionena];
        word1letters=(Button) findViewById(R.id.word1letters);
        word2letters=(Button) findViewById(R.id.word2letters);
        word3letters=(Button) findViewById(R.id.word3letters);
        arrow1=(Button) findViewById(R.id.arrow1);
        arrow2=(Button) findViewById(R.id.arrow2);
        arrow3=(Button) findViewById(R.id.arrow3);
        letter1=(Button) findViewById(R.id.letter1);
        letter2=(Button) findViewById(R.id.letter2);
        letter3=(Button) findViewById(R.id.letter3);
        letter4=(Button) findViewById(R.id.letter4);
        letter5=(Button) findViewById(R.id.letter5);
        letter6=(Button) findViewById(R.id.letter6);
        letter7=(Button) findViewById(R.id.letter7);
        letter8=(Button) findViewById(R.id.letter8);
        letter9=(Button) findViewById(R.id.letter9);
        letter10=(Button) findViewById(R.id.letter10);
        letter11=(Button) findViewById(R.id.letter11);
        letter12=(Button) findViewById(R.id.letter12);

        //Interstitial ad
        String adstatus = LoadAdCheck("ad2");
        // LoadAdCheck returns the file's text, or "ad2" when it is missing or empty, and the
        // argument is not used. "ad0" loads nothing. For "ad2" an ad is fetched only when the
        // counter is 1, so it is ready for the completion that raises the counter to 2.
        int counter = LoadAdCounter(0);

        // The ad object is made even when nothing is loaded, so the isLoaded() checks after level
        // completion always have an object to ask.
        mInterstitialAd2 = new InterstitialAd(this);
        mInterstitialAd2.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        if(adstatus.equals("ad0")){
        }else if(adstatus.equals("ad2")){
        if(counter==1){
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mInterstitialAd2.loadAd(adRequest2);}
        }

        // The level picture is found by name, "zlevel" plus the level number.
        String uri2 = "zlevel"+loadlvl;
        resID1 = getResources().getIdentifier(uri2, "drawable", getPackageName());

        // The cast requires a bitmap drawable. A blank bitmap of the same size and config is drawn
        // with a rounded rectangle whose shader is the original picture, so the corners come out
        // rounded with a 15 px radius.
        Bitmap bm1 = ((BitmapDrawable) getResources().getDrawable(resID1)).getBitmap();
        Bitmap bitmap1 = Bitmap.createBitmap(bm1.getWidth(), bm1.getHeight(), bm1.getConfig());
        Canvas canvas1 = new Canvas(bitmap1);

        Paint pnt1 = new Paint();
        pnt1.setAntiAlias(true);
        // CLAMP only matters outside the picture's bounds. The rectangle covers exactly the
        // picture, so the shader just paints it one to one.
        BitmapShader shader1 = new BitmapShader(bm1, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        pnt1.setShader(shader1);

        canvas1.drawRoundRect(new RectF(0, 0, bm1.getWidth(), bm1.getHeight()), 15, 15, pnt1);
        // The frame behind the picture follows the bar theme number, and theme 1 uses its own
        // fixed drawable.
        if(theme != 1){
            int bann = getResources().getIdentifier("theme"+theme2+"imagebanner", "drawable", getPackageName());
            photo.setBackgroundDrawable(getResources().getDrawable(bann));
        }else{
            photo.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme1imagebanner));
        }

        // Shows the picture, the level number and the saved coin total.
        photo.setImageBitmap(bitmap1);
        level.setText(String.valueOf(loadlvl));
        money.setText(String.valueOf(loadmn));

        // Restores the level's progress from the files: for each word, the level at which it was
        // solved and the level at which its hint letter was given, plus the hint letter itself.
        int correctlvl1= LoadCorrectWord1(0);
        int correctlvl2= LoadCorrectWord2(0);
        int correctlvl3= LoadCorrectWord3(0);
        int lettlvl11= LoadLetter1Word1lvl(0);
        int lettlvl22= LoadLetter1Word2lvl(0);
        int lettlvl33= LoadLetter1Word3lvl(0);
        String Letter1Word12= LoadLetter1Word1("");
        String Letter2Word12= LoadLetter1Word2("");
        String Letter3Word12= LoadLetter1Word3("");
        // Hints are applied before solved words, so a word that is both hinted and solved ends up
        // showing the full answer.
        if(lettlvl11==loadlvl){
            word1.setText(Letter1Word12);
        }
        if(lettlvl22==loadlvl){
            word2.setText(Letter2Word12);
        }
        if(lettlvl33==loadlvl){
            word3.setText(Letter3Word12);
        }
        // A solved word's selector button is disabled, so it cannot be selected and typed into
        // again.
        if (correctlvl1==loadlvl){
            word1.setText(words1[levelmionena]);
            word1letters.setEnabled(false); }
        if (correctlvl2==loadlvl){
            word2.setText(words2[levelmionena]);
            word2letters.setEnabled(false); }
        if (correctlvl3==loadlvl){
            word3.setText(words3[levelmionena]);
            word3letters.setEnabled(false); }

        // With WordSelectOld 0, the first unsolved word is selected. Otherwise the saved word is
        // reopened if it is still unsolved. If neither holds, no branch runs: wordselect keeps its
        // initial 1, no arrow shows and the letter buttons keep their layout texts.
        if (correctlvl1!=loadlvl&&WordSelectOld==0){
            wordselect=1;
            arrow1.setVisibility(View.VISIBLE);
            OnReUseLetter(1);}
        else if(correctlvl2!=loadlvl&&WordSelectOld==0){
            wordselect=2;
            arrow2.setVisibility(View.VISIBLE);
            OnReUseLetter(2);
        }else if (correctlvl3!=loadlvl&&WordSelectOld==0){
            wordselect=3;
            arrow3.setVisibility(View.VISIBLE);
            OnReUseLetter(3);
        }else if(correctlvl1!=loadlvl&&WordSelectOld==1){
            wordselect=1;
            arrow1.setVisibility(View.VISIBLE);
            OnReUseLetter(1);
        }else if(correctlvl2!=loadlvl&&WordSelectOld==2){
            wordselect=2;
            arrow2.setVisibility(View.VISIBLE);
            OnReUseLetter(2);
        }else if (correctlvl3!=loadlvl&&WordSelectOld==3){
            wordselect=3;
            arrow3.setVisibility(View.VISIBLE);
            OnReUseLetter(3);
        }


    }
    }


    /**
     * Handles the back key and the two volume keys itself and returns true for them. Other keys
     * return false, so the system handles them as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back behaves exactly like OnBack: it clears both statics, so the next visit resets
            // progress, and returns to Main.
            case KeyEvent.KEYCODE_BACK:
                buttonsound.start();
                WordSelectOld=0;
                SavesOneTime=0;
                Intent intent = new Intent(this, Main.class);
                startActivity(intent);
                finish();
                return true;
            // The volume keys act on the music stream and show the system volume UI, whatever
            // stream would otherwise be in focus.
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            // false lets the platform handle every other key.
            default:
                return false;
        }
    }

    /**
     * Records the selected word in the statics before the activity is torn down, so the recreated
     * screen, in its WordSelectOld branch of onCreate, reopens it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // OnWordN is called with a null view. Only OnReUse receives the view, and it does not use
        // it. The field is redrawn from the files, so letters typed but not yet checked are
        // dropped, and the button sound plays.
        if(wordselect==1){
            WordTextOld=word1.getText().toString();
            WordSelectOld=1;
            OnWord1(null);
        }else if(wordselect==2){
            WordTextOld=word2.getText().toString();
            WordSelectOld=2;
            OnWord2(null);
        }else if(wordselect==3){
            WordTextOld=word3.getText().toString();
            WordSelectOld=3;
            OnWord3(null);
        }else{
            return;
        }
        // The superclass saves the view state only after the selection has been recorded and the
        // fields redrawn.
        super.onSaveInstanceState(outState);
    }

    /**
     * Clearing both statics makes the next visit to this screen reset progress and open the first
     * unsolved word.
     */
    public void OnBack(View view) {
        buttonsound.start();
        WordSelectOld=0;
        SavesOneTime=0;

        Intent intent = new Intent(this, Main.class);
        startActivity(intent);
        finish();
    }

    /**
     * Opens a full-screen enlargement of the level picture in a dialog, with its layout chosen by
     * the same small-screen test as onCreate.
     */
    public void OnZoom(View view) {
        final AlertDialog alert;
        int orientation=getResources().getConfiguration().orientation;
        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The same 1.0–4.6 inch bounds as in onCreate decide between the small and regular
            // zoom layouts.
            if(screenInches>=1.0 && screenInches<=4.6){
            alert = new AlertDialog.Builder(this).setView(R.layout.zoom_small_land).create();
            }else{
                alert = new AlertDialog.Builder(this).setView(R.layout.zoom).create();}
        }else {
            if(screenInches>=1.0 && screenInches<=4.6){
                alert = new AlertDialog.Builder(this).setView(R.layout.zoom_small).create();
            }else{
                alert = new AlertDialog.Builder(this).setView(R.layout.zoom).create();}
        }
        // Full-width, full-height attributes copied from the dialog's own, with the content
        // centred horizontally.
        alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(alert.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity= Gravity.CENTER_HORIZONTAL;

        // Opaque black with alpha 230 out of 255 gives a backdrop about 90% opaque behind the
        // picture.
        final ColorDrawable cd = new ColorDrawable(0xff000000);
        cd.setAlpha(230);
        // The dialog is shown before its background, attributes and child views are touched,
        // because its content view is built during show(), so findViewById finds nothing before
        // it.
        alert.show();

        alert.getWindow().setBackgroundDrawable(cd);
        alert.getWindow().setAttributes(layoutParams);

        // The same rounded-copy steps as in onCreate, from resID1, with a smaller 10 px corner
        // radius.
        ImageView img=(ImageView) alert.findViewById(R.id.imageView);
        Bitmap bm = ((BitmapDrawable) getResources().getDrawable(resID1)).getBitmap();
        Bitmap bitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), bm.getConfig());
        Canvas canvas = new Canvas(bitmap);

        Paint pnt = new Paint();
        pnt.setAntiAlias(true);
        BitmapShader shader = new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        pnt.setShader(shader);

        canvas.drawRoundRect(new RectF(0, 0, bm.getWidth(), bm.getHeight()), 10, 10, pnt);

        img.setImageBitmap(bitmap);
        getResources().getDrawable(resID1);
        Button exit=(Button)alert.findViewById(R.id.back);
        // The close button only dismisses the dialog. Nothing in the game state changes.
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alert != null && alert.isShowing()) {
                    alert.dismiss();
                }
            }
        });
    }

    /**
     * Resets all three word indices and makes every letter button visible again. The callers then
     * call OnReUseLetter, which sets texts and hides empty slots, so the order matters.
     */
    public void OnReUse(View view){
        // Every caller has just reset the words' texts, so each word's letters start again at 1.
        word1Index = word2Index = word3Index = 1;
        LoadLetter1Word1("");
        LoadLetter1Word2("");
        LoadLetter1Word3("");
        // wordselect outside 1..3 leaves the buttons as they are, although the indices have
        // already been reset.
        if(wordselect==1||wordselect==2||wordselect==3){
            String uri;
            Button [] buttons=new Button[13];
            // Ids are found by the names "letter1" to "letter12" in the app package. Making them
            // visible undoes both the GONE set by OnLetter and the INVISIBLE set by OnReUseLetter.
            for (int p=1;p<buttons.length;p++){
                uri="letter"+p;
                buttons[p]=(Button) findViewById(getResources().getIdentifier(uri, "id", "com.quabetix.trisleksis"));
                buttons[p].setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The parameter, not the field of the same name, chooses which letter row to show. It can
     * therefore be called with a word before the field changes, as onCreate does.
     */
    public void OnReUseLetter(int wordselect){
        // The level is read from the file here and used only to check whether the saved hint
        // belongs to this level.
        int loadlvl=LoadLevel(1);
        int checkterm=0;

        // Each of the 12 slots takes its text from the row. An empty entry hides the button and
        // leaves its previous text in place. For example, a row starting "C","A","" shows C and A
        // and hides letter3.
        if(wordselect==1){
            if(buttonsword1[levelmionena][0].equals("")){
                letter1.setVisibility(View.INVISIBLE);
            }else{
                letter1.setText(buttonsword1[levelmionena][0]);}

            if(buttonsword1[levelmionena][1].equals("")){
                letter2.setVisibility(View.INVISIBLE);
            }else{
                letter2.setText(buttonsword1[levelmionena][1]);}

            if(buttonsword1[levelmionena][2].equals("")){
                letter3.setVisibility(View.INVISIBLE);
            }else{
                letter3.setText(buttonsword1[levelmionena][2]);}

            if(buttonsword1[levelmionena][3].equals("")){
                letter4.setVisibility(View.INVISIBLE);
            }else{
                letter4.setText(buttonsword1[levelmionena][3]);}

            if(buttonsword1[levelmionena][4].equals("")){
                letter5.setVisibility(View.INVISIBLE);
            }else{
                letter5.setText(buttonsword1[levelmionena][4]);}

            if(buttonsword1[levelmionena][5].equals("")){
                letter6.setVisibility(View.INVISIBLE);
            }else{
                letter6.setText(buttonsword1[levelmionena][5]);}

            if(buttonsword1[levelmionena][6].equals("")){
                letter7.setVisibility(View.INVISIBLE);
            }else{
                letter7.setText(buttonsword1[levelmionena][6]);}

            if(buttonsword1[levelmionena][7].equals("")){
                letter8.setVisibility(View.INVISIBLE);
            }else{
                letter8.setText(buttonsword1[levelmionena][7]);}

            if(buttonsword1[levelmionena][8].equals("")){
                letter9.setVisibility(View.INVISIBLE);
            }else{
                letter9.setText(buttonsword1[levelmionena][8]);}

            if(buttonsword1[levelmionena][9].equals("")){
                letter10.setVisibility(View.INVISIBLE);
            }else{
                letter10.setText(buttonsword1[levelmionena][9]);}

            if(buttonsword1[levelmionena][10].equals("")){
                letter11.setVisibility(View.INVISIBLE);
            }else{
                letter11.setText(buttonsword1[levelmionena][10]);}

            if(buttonsword1[levelmionena][11].equals("")){
                letter12.setVisibility(View.INVISIBLE);
            }else{
                letter12.setText(buttonsword1[levelmionena][11]);}
        }
        else if(wordselect==2){
            // Same mapping as for word 1, but from the second word's letter row.
            if(buttonsword2[levelmionena][0].equals("")){
                letter1.setVisibility(View.INVISIBLE);
            }else{
                letter1.setText(buttonsword2[levelmionena][0]);}

            if(buttonsword2[levelmionena][1].equals("")){
                letter2.setVisibility(View.INVISIBLE);
            }else{
                letter2.setText(buttonsword2[levelmionena][1]);}

            if(buttonsword2[levelmionena][2].equals("")){
                letter3.setVisibility(View.INVISIBLE);
            }else{
                letter3.setText(buttonsword2[levelmionena][2]);}

            if(buttonsword2[levelmionena][3].equals("")){
                letter4.setVisibility(View.INVISIBLE);
            }else{
                letter4.setText(buttonsword2[levelmionena][3]);}

            if(buttonsword2[levelmionena][4].equals("")){
                letter5.setVisibility(View.INVISIBLE);
            }else{
                letter5.setText(buttonsword2[levelmionena][4]);}

            if(buttonsword2[levelmionena][5].equals("")){
                letter6.setVisibility(View.INVISIBLE);
            }else{
                letter6.setText(buttonsword2[levelmionena][5]);}

            if(buttonsword2[levelmionena][6].equals("")){
                letter7.setVisibility(View.INVISIBLE);
            }else{
                letter7.setText(buttonsword2[levelmionena][6]);}

            if(buttonsword2[levelmionena][7].equals("")){
                letter8.setVisibility(View.INVISIBLE);
            }else{
                letter8.setText(buttonsword2[levelmionena][7]);}

            if(buttonsword2[levelmionena][8].equals("")){
                letter9.setVisibility(View.INVISIBLE);
            }else{
                letter9.setText(buttonsword2[levelmionena][8]);}

            if(buttonsword2[levelmionena][9].equals("")){
                letter10.setVisibility(View.INVISIBLE);
            }else{
                letter10.setText(buttonsword2[levelmionena][9]);}

            if(buttonsword2[levelmionena][10].equals("")){
                letter11.setVisibility(View.INVISIBLE);
            }else{
                letter11.setText(buttonsword2[levelmionena][10]);}

            if(buttonsword2[levelmionena][11].equals("")){
                letter12.setVisibility(View.INVISIBLE);
            }else{
                letter12.setText(buttonsword2[levelmionena][11]);}
        }
        else if(wordselect==3){
            if(buttonsword3[levelmionena][0].equals("")){
                letter1.setVisibility(View.INVISIBLE);
            }else{
                letter1.setText(buttonsword3[levelmionena][0]);}

            if(buttonsword3[levelmionena][1].equals("")){
                letter2.setVisibility(View.INVISIBLE);
            }else{
                letter2.setText(buttonsword3[levelmionena][1]);}

            if(buttonsword3[levelmionena][2].equals("")){
                letter3.setVisibility(View.INVISIBLE);
            }else{
                letter3.setText(buttonsword3[levelmionena][2]);}

            if(buttonsword3[levelmionena][3].equals("")){
                letter4.setVisibility(View.INVISIBLE);
            }else{
                letter4.setText(buttonsword3[levelmionena][3]);}

            if(buttonsword3[levelmionena][4].equals("")){
                letter5.setVisibility(View.INVISIBLE);
            }else{
                letter5.setText(buttonsword3[levelmionena][4]);}

            if(buttonsword3[levelmionena][5].equals("")){
                letter6.setVisibility(View.INVISIBLE);
            }else{
                letter6.setText(buttonsword3[levelmionena][5]);}

            if(buttonsword3[levelmionena][6].equals("")){
                letter7.setVisibility(View.INVISIBLE);
            }else{
                letter7.setText(buttonsword3[levelmionena][6]);}

            if(buttonsword3[levelmionena][7].equals("")){
                letter8.setVisibility(View.INVISIBLE);
            }else{
                letter8.setText(buttonsword3[levelmionena][7]);}

            if(buttonsword3[levelmionena][8].equals("")){
                letter9.setVisibility(View.INVISIBLE);
            }else{
                letter9.setText(buttonsword3[levelmionena][8]);}

            if(buttonsword3[levelmionena][9].equals("")){
                letter10.setVisibility(View.INVISIBLE);
            }else{
                letter10.setText(buttonsword3[levelmionena][9]);}

            if(buttonsword3[levelmionena][10].equals("")){
                letter11.setVisibility(View.INVISIBLE);
            }else{
                letter11.setText(buttonsword3[levelmionena][10]);}

            if(buttonsword3[levelmionena][11].equals("")){
                letter12.setVisibility(View.INVISIBLE);
            }else{
                letter12.setText(buttonsword3[levelmionena][11]);}
        }else{
            // A word number outside 1..3 leaves the buttons unchanged.
            return;
        }

        // The hint files are re-read so that a hint given a moment ago through the help dialog is
        // honoured.
        String Letter1Word1= LoadLetter1Word1("");
        String Letter2Word1= LoadLetter1Word2("");
        String Letter3Word1= LoadLetter1Word3("");
        int lettlvl11=LoadLetter1Word1lvl(0);
        int lettlvl22=LoadLetter1Word2lvl(0);
        int lettlvl33=LoadLetter1Word3lvl(0);
        String hintletter;
        // A hint counts only if its saved level equals the current level. A hint from another
        // level is ignored and the method returns with all buttons showing.
        if(wordselect==1&&lettlvl11==loadlvl){
            hintletter=Letter1Word1;
        }else if(wordselect==2&&lettlvl22==loadlvl){
            hintletter=Letter2Word1;
        }else if(wordselect==3&&lettlvl33==loadlvl){
            hintletter=Letter3Word1;
        }else{
            return;
        }

        // Hide the first button that carries the letter already given as a hint
        Button [] buttons=new Button[13];
        // checkterm stops after the first match. For example, with hint "S" and buttons 3 and 7
        // both showing "S", only letter3 is hidden, so a second S stays available to type.
        for (int p=1;p<buttons.length;p++){
            String uri="letter"+p;
            buttons[p]=(Button) findViewById(getResources().getIdentifier(uri, "id", "com.quabetix.trisleksis"));
            if((hintletter.equals(buttons[p].getText().toString()))&&checkterm==0){
                buttons[p].setVisibility(View.INVISIBLE);
                checkterm=1;
            }
        }
    }

    /**
     * Selects word 1 and redraws all three fields from the files. The order OnReUse then
     * OnReUseLetter(1) shows all twelve buttons first, then relabels them for word 1 and hides the
     * hint letter's button.
     */
    public void OnWord1(View view) {
        buttonsound.start();
        int loadlvl=LoadLevel(1);
        wordselect=1;
        // correct is set so that any later code comparing against correct uses word 1's answer.
        correct=correct1;
        int correctlvl1= LoadCorrectWord1(0);
        int correctlvl2= LoadCorrectWord2(0);
        int correctlvl3= LoadCorrectWord3(0);
        int lettlvl11= LoadLetter1Word1lvl(0);
        int lettlvl22= LoadLetter1Word2lvl(0);
        int lettlvl33= LoadLetter1Word3lvl(0);
        String Letter1Word1= LoadLetter1Word1("");
        String Letter2Word1= LoadLetter1Word2("");
        String Letter3Word1= LoadLetter1Word3("");

        // Each field is filled by the same precedence: a solved word shows its answer, a hinted
        // word shows only its hint letter, and anything else is emptied. Unchecked letters in
        // every field are lost.
        if(correctlvl1==loadlvl){
            word1.setText(correct1);
        }else if(lettlvl11==loadlvl){
            word1.setText(Letter1Word1);
        }else{
            word1.setText("");
        }

        if(correctlvl2==loadlvl){
            word2.setText(correct2);
        }else if(lettlvl22==loadlvl){
            word2.setText(Letter2Word1);
        }else{
            word2.setText("");
        }

        if(correctlvl3==loadlvl){
            word3.setText(correct3);
        }else if(lettlvl33==loadlvl){
            word3.setText(Letter3Word1);
        }else{
            word3.setText("");
        }
        // Only the selected word's arrow is shown.
        arrow1.setVisibility(View.VISIBLE);
        arrow2.setVisibility(View.INVISIBLE);
        arrow3.setVisibility(View.INVISIBLE);
        OnReUse(view);
        OnReUseLetter(1);
    }

    /**
     * Same as OnWord1 but for word 2: it redraws all three fields, shows arrow2 and loads word 2's
     * letter row.
     */
    public void OnWord2(View view) {
        buttonsound.start();
        int loadlvl=LoadLevel(1);
        wordselect=2;
        correct=correct2;
        int correctlvl1= LoadCorrectWord1(0);
        int correctlvl2= LoadCorrectWord2(0);
        int correctlvl3= LoadCorrectWord3(0);
        int lettlvl11= LoadLetter1Word1lvl(0);
        int lettlvl22= LoadLetter1Word2lvl(0);
        int lettlvl33= LoadLetter1Word3lvl(0);
        String Letter1Word1= LoadLetter1Word1("");
        String Letter2Word1= LoadLetter1Word2("");
        String Letter3Word1= LoadLetter1Word3("");
        if(correctlvl1==loadlvl){
            word1.setText(correct1);
        }else if(lettlvl11==loadlvl){
            word1.setText(Letter1Word1);
        }else{
            word1.setText("");
        }

        if(correctlvl2==loadlvl){
            word2.setText(correct2);
        }else if(lettlvl22==loadlvl){
            word2.setText(Letter2Word1);
        }else{
            word2.setText("");
        }

        if(correctlvl3==loadlvl){
            word3.setText(correct3);
        }else if(lettlvl33==loadlvl){
            word3.setText(Letter3Word1);
        }else{
            word3.setText("");
        }
        arrow1.setVisibility(View.INVISIBLE);
        arrow2.setVisibility(View.VISIBLE);
        arrow3.setVisibility(View.INVISIBLE);
        OnReUse(view);
        OnReUseLetter(2);
    }

    /**
     * Same as OnWord1 but for word 3: it redraws all three fields, shows arrow3 and loads word 3's
     * letter row.
     */
    public void OnWord3(View view) {
        buttonsound.start();
        int loadlvl=LoadLevel(1);
        wordselect=3;
        correct=correct3;
        int correctlvl1= LoadCorrectWord1(0);
        int correctlvl2= LoadCorrectWord2(0);
        int correctlvl3= LoadCorrectWord3(0);
        int lettlvl11= LoadLetter1Word1lvl(0);
        int lettlvl22= LoadLetter1Word2lvl(0);
        int lettlvl33= LoadLetter1Word3lvl(0);
        String Letter1Word1= LoadLetter1Word1("");
        String Letter2Word1= LoadLetter1Word2("");
        String Letter3Word1= LoadLetter1Word3("");
        if(correctlvl1==loadlvl){
            word1.setText(correct1);
        }else if(lettlvl11==loadlvl){
            word1.setText(Letter1Word1);
        }else{
            word1.setText("");
        }

        if(correctlvl2==loadlvl){
            word2.setText(correct2);
        }else if(lettlvl22==loadlvl){
            word2.setText(Letter2Word1);
        }else{
            word2.setText("");
        }

        if(correctlvl3==loadlvl){
            word3.setText(correct3);
        }else if(lettlvl33==loadlvl){
            word3.setText(Letter3Word1);
        }else{
            word3.setText("");
        }
        arrow1.setVisibility(View.INVISIBLE);
        arrow2.setVisibility(View.INVISIBLE);
        arrow3.setVisibility(View.VISIBLE);
        OnReUse(view);
        OnReUseLetter(3);
    }

    /**
     * Appends the tapped button's letter to the selected field, removes the button with GONE and
     * records it in the buttons field so OnDelete can bring it back.
     */
    public void OnLetter(View v) {
        // The letter sound plays on every tap, even when wordselect is outside 1..3 and nothing
        // else happens.
        letter.start();
        if (wordselect==1){
            Button bu = (Button) v;
            String butt= bu.getText().toString();
            // The hint letter is already at the start of the field text, so taps continue after
            // it. For example, hint "C" and a tap on "A" give "CA".
            String sum = word1.getText() + butt;
            word1.setText(sum);
            bu.setVisibility(View.GONE);
            butid=bu.getId();
            // The id is turned into its resource name and back into an id in the app package. The
            // button found this way is the one stored.
            String resourceName = getResources().getResourceEntryName(butid);
            int resID = getResources().getIdentifier(resourceName, "id", "com.quabetix.trisleksis");
            // After twelve presses the index is 13, past the last usable slot, and the next press
            // wraps to slot 1. Slots stay within 1..12 of the 13-slot array.
            if (word1Index==13){
                word1Index=1;
            }
            // The buttons field is shared by the three words. Only the selected word's entries
            // matter, because selecting another word resets the indices and shows every button
            // again.
            buttons[word1Index]=(Button) findViewById(resID);
            word1Index++;
        }else if (wordselect==2){
            Button bu = (Button) v;
            String butt= bu.getText().toString();
            String sum = word2.getText() + butt;
            word2.setText(sum);
            bu.setVisibility(View.GONE);
            butid2=bu.getId();
            String resourceName = getResources().getResourceEntryName(butid2);
            int resID = getResources().getIdentifier(resourceName, "id", "com.quabetix.trisleksis");
            if (word2Index==13){
                word2Index=1;
            }
            buttons[word2Index]=(Button) findViewById(resID);
            word2Index++;
        }else if (wordselect==3){
            Button bu = (Button) v;
            String butt= bu.getText().toString();
            String sum = word3.getText() + butt;
            word3.setText(sum);
            bu.setVisibility(View.GONE);
            butid3=bu.getId();
            String resourceName = getResources().getResourceEntryName(butid3);
            int resID = getResources().getIdentifier(resourceName, "id", "com.quabetix.trisleksis");
            if (word3Index==13){
                word3Index=1;
            }
            buttons[word3Index]=(Button) findViewById(resID);
            word3Index++;
        }else{
            return;
        }
    }

    /**
     * Builds the coin shop dialog. It wires the rewarded-video button and the purchase buttons,
     * and creates a new billing processor whose callbacks credit coins.
     */
    public void OnAddCoins(View view) {
        buttonsound.start();
        // Views are looked up only after show(), because the dialog's content exists only once it
        // is shown.
        AlertDialog alert = new AlertDialog.Builder(this).setView(R.layout.coins).create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.show();
        alert.setCancelable(true);

        TextView coins=(TextView)alert.findViewById(R.id.textView5);
        Button ad=(Button)alert.findViewById(R.id.AdVideoReward);
        Button b0=(Button)alert.findViewById(R.id.Buy0);
        Button b1=(Button)alert.findViewById(R.id.Buy1);
        Button b2=(Button)alert.findViewById(R.id.Buy2);
        Button b3=(Button)alert.findViewById(R.id.Buy3);
        Button b4=(Button)alert.findViewById(R.id.Buy4);
        Button b5=(Button)alert.findViewById(R.id.Buy5);
        Button b6=(Button)alert.findViewById(R.id.Buy6);

        coins.setText("Coins");
        ad.setText("See an ad to earn 30 coins!");
        b0.setText("No ads +\n3500 Coins");
        b1.setText("800 Coins");
        b2.setText("1700 Coins");
        b3.setText("2700 Coins");
        b4.setText("5000 Coins");
        b5.setText("No ads +\n11000 Coins");
        b6.setText("No ads +\n35000 Coins");

        // Theme 1 keeps the layout's backgrounds. Other numbers name themed drawables, taking the
        // background, bar and button themes from separate files.
        int theme = LoadBackground(1);
        int theme2 = LoadBackgroundBar(1);
        int theme3 = LoadBackgroundBut(1);
        if(theme != 1){
            ConstraintLayout con = (ConstraintLayout) alert.findViewById(R.id.CoinsFormCon);
            ConstraintLayout bar = (ConstraintLayout)alert.findViewById(R.id.CoinsBarCon);
            Button but1 = (Button)alert.findViewById(R.id.AdVideoReward);
            Button but2 = (Button)alert.findViewById(R.id.Buy0);
            Button but3 = (Button)alert.findViewById(R.id.Buy1);
            Button but4 = (Button)alert.findViewById(R.id.Buy2);
            Button but5 = (Button)alert.findViewById(R.id.Buy3);
            Button but6 = (Button)alert.findViewById(R.id.Buy4);
            Button but7 = (Button)alert.findViewById(R.id.Buy5);
            Button but8 = (Button)alert.findViewById(R.id.Buy6);

            int resID = getResources().getIdentifier("theme"+theme+"small", "drawable", getPackageName());
            int resID2 = getResources().getIdentifier("theme"+theme2+"bar2", "drawable", getPackageName());
            int resID3 = getResources().getIdentifier("theme"+theme3+"buttonbig", "drawable", getPackageName());
            int resID4 = getResources().getIdentifier("theme"+theme3+"buy0", "drawable", getPackageName());
            int resID5 = getResources().getIdentifier("theme"+theme3+"buy1", "drawable", getPackageName());
            int resID6 = getResources().getIdentifier("theme"+theme3+"buy2", "drawable", getPackageName());
            int resID7 = getResources().getIdentifier("theme"+theme3+"buy3", "drawable", getPackageName());
            int resID8 = getResources().getIdentifier("theme"+theme3+"buy4", "drawable", getPackageName());
            int resID9 = getResources().getIdentifier("theme"+theme3+"buy5", "drawable", getPackageName());
            int resID10 = getResources().getIdentifier("theme"+theme3+"buy6", "drawable", getPackageName());

            con.setBackgroundResource(resID);
            bar.setBackgroundResource(resID2);
            but1.setBackgroundResource(resID3);
            but2.setBackgroundResource(resID4);
            but3.setBackgroundResource(resID5);
            but4.setBackgroundResource(resID6);
            but5.setBackgroundResource(resID7);
            but6.setBackgroundResource(resID8);
            but7.setBackgroundResource(resID9);
            but8.setBackgroundResource(resID10);
        }

        // The rewarded-ad instance is fetched and bound to this activity on each opening, and
        // loadAd requests a video only when none is already loaded.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        loadAd();
        AlertDialog finalAlert = alert;

        AdVideoReward =(Button)finalAlert.findViewById(R.id.AdVideoReward);
        // Five seconds after the dialog opens the video button is enabled, whether or not a video
        // has loaded.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdVideoReward.setEnabled(true);
            }
        },5000);

        // Connectivity is captured when the dialog opens, not when the button is tapped, and it
        // only chooses which message to show when no video is ready.
        final boolean InternetCheckvid = LoadInternetCheck(this);
        AdVideoReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A loaded video plays, and its reward arrives in onRewarded. Otherwise the user
                // gets one of two messages, depending on connectivity.
                if (mAd.isLoaded()) {
                    mAd.show();
                } else if(!InternetCheckvid){
                    // Shown when the device had no active, connected network when the dialog
                    // opened.
                    AlertDialog.Builder alt_bld = new AlertDialog.Builder(OldLevelsEnglish.this,R.style.JohnDialog);
                    alt_bld.setMessage("You must have access to the internet to view advertising!");
                    alt_bld.setCancelable(false);
                    alt_bld.setNeutralButton("OKAY", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            buttonsound.start();
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = alt_bld.create();
                    alert.show();
                } else{
                    // Shown when the device is online but no video has loaded.
                    AlertDialog.Builder alt_bld = new AlertDialog.Builder(OldLevelsEnglish.this,R.style.JohnDialog);
                    alt_bld.setMessage("The server is not responding!");
                    alt_bld.setCancelable(false);
                    alt_bld.setNeutralButton("OKAY", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            buttonsound.start();
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = alt_bld.create();
                    alert.show();
                }
            }
        });

        // Closing the shop only cancels the dialog. A purchase already started still reports to
        // onProductPurchased.
        Button exit=(Button)alert.findViewById(R.id.CoinsExit);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonsound.start();
                alert.cancel();
            }
        });

        // A new processor is created on every opening, with this activity as the handler.
        // onActivityResult passes billing results to the instance created last.
        bp=new BillingProcessor(this, "YOUR_LICENSE_KEY",this);

        // Buy0 is hidden once the ad status file holds "ad0".
        String adstatus = LoadAdCheck("");

        Buy0=(Button) alert.findViewById(R.id.Buy0);
        if(adstatus.equals("ad0")){
            Buy0.setVisibility(View.INVISIBLE);
        }
        // The status is re-read at tap time, because a purchase made while the dialog is open can
        // already have written "ad0".
        Buy0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String adstatus = LoadAdCheck("");
                if (adstatus.equals("ad0")) {
                    AlertDialog.Builder alt_bld = new AlertDialog.Builder(OldLevelsEnglish.this, R.style.JohnDialog);
                    alt_bld.setMessage("You have already purchased this package!");
                    alt_bld.setCancelable(false);
                    alt_bld.setNeutralButton("OKAY", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            buttonsound.start();
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = alt_bld.create();
                    alert.show();
                }else {

                // coincounter is set before the purchase starts, so that onProductPurchased knows
                // which pack was bought.
                coincounter = 10;
                // Disabling the button for 1000 ms absorbs a double tap that would start two
                // purchase flows.
                Buy0.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Buy0.setEnabled(true);
                    }
                }, 1000);

                // If the product is still recorded as owned from an earlier purchase, it is
                // consumed first so that it can be bought again. Otherwise the purchase starts
                // directly.
                if (!bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin0000"))) {
                    bp.purchase(OldLevelsEnglish.this, "com.quabetix.trisleksis.coin0000");
                    bp.initialize();
                } else {
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin0000"));
                    bp.purchase(OldLevelsEnglish.this, "com.quabetix.trisleksis.coin0000");
                }
            }
            }
        });

        // Buy1 to Buy6 repeat the same pattern with codes 1 to 6, each code read by
        // onProductPurchased. For example, code 1 credits 800 coins.
        Buy1=(Button) alert.findViewById(R.id.Buy1);
        Buy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 is credited as 800 coins in onProductPurchased.
                coincounter=1;
                Buy1.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Buy1.setEnabled(true);
                    }
                },1000);

                if(!bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin1"))){
                    bp.purchase(OldLevelsEnglish.this, "com.quabetix.trisleksis.coin1");
                    bp.initialize();
                } else{
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin1"));
                    bp.purchase(OldLevelsEnglish.this, "com.quabetix.trisleksis.coin1");

                }
            }
        });

        Buy2=(Button) alert.findViewById(R.id.Buy2);
        Buy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 2 is credited as 1700 coins in onProductPurchased.
                coincounter=2;
                Buy2.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Buy2.setEnabled(true);

                    }
                },1000);
                if(!bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin2"))){
                    bp.purchase(OldLevelsEnglish.this, "com.quabetix.trisleksis.coin2");
                    bp.initialize();
                } else{
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin2"));
                    bp.purchase(OldLevelsEnglish.this, "com.quabetix.trisleksis.coin2");
                }
            }
        });

        Buy3=(Button) alert.findViewById(R.id.Buy3);
        Buy3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 3 is credited as 2700 coins in onProductPurchased.
                coincounter=3;
                Buy3.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Buy3.setEnabled(true);

                    }
                },1000);
                if(!bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin3"))){
                    bp.purchase(OldLevelsEnglish.this, "com.quabetix.trisleksis.coin3");
                    bp.initialize();
                } else{
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin3"));
                    bp.purchase(OldLevelsEnglish.this, "com.quabetix.trisleksis.coin3");
                }
            }
        });

        Buy4=(Button) alert.findViewById(R.id.Buy4);
        Buy4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 4 is credited as 5000 coins in onProductPurchased.
                coincounter=4;
                Buy4.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Buy4.setEnabled(true);

                    }
                },1000);
                if(!bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin5"))){
                    bp.purchase(OldLevelsEnglish.this, "com.quabetix.trisleksis.coin5");
                    bp.initialize();
                } else{
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin5"));
                    bp.purchase(OldLevelsEnglish.this, "com.quabetix.trisleksis.coin5");
                }
            }
        });

        Buy5=(Button) alert.findViewById(R.id.Buy5);
        Buy5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 5 is credited as 11000 coins in onProductPurchased, which also writes "ad0"
                // to switch off interstitials.
                coincounter=5;
                Buy5.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Buy5.setEnabled(true);

                    }
                },1000);
                if(!bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin6"))){
                    bp.purchase(OldLevelsEnglish.this, "com.quabetix.trisleksis.coin6");
                    bp.initialize();
                } else{
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin6"));
                    bp.purchase(OldLevelsEnglish.this, "com.quabetix.trisleksis.coin6");
                }
            }
        });

        Buy6=(Button) alert.findViewById(R.id.Buy6);
        Buy6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 6 also writes "ad0" in onProductPurchased, besides crediting coins.
                coincounter=6;
                Buy6.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Buy6.setEnabled(true);
                    }
                },1000);
                if(!bp.isPurchased(String.valueOf("com.quabetix.trisleksis.coin7"))){
                    bp.purchase(OldLevelsEnglish.this, "com.quabetix.trisleksis.coin7");
                    bp.initialize();
                } else{
                    bp.consumePurchase(String.valueOf("com.quabetix.trisleksis.coin7"));
                    bp.purchase(OldLevelsEnglish.this, "com.quabetix.trisleksis.coin7");
                }
            }
        });


    }

    /**
     * Opens the help dialog for the selected word, offering its first letter or the whole word.
     * Both are saved to the files so they survive reloading the level.
     */
    public void OnHelp(View view){
        buttonsound.start();
        int loadlvl=LoadLevel(1);
        int lettlvl11= LoadLetter1Word1lvl(0);
        int lettlvl22= LoadLetter1Word2lvl(0);
        int lettlvl33= LoadLetter1Word3lvl(0);
        int lettlvlchoise=0;

        // The hint level of the selected word is captured here, when the dialog opens. Its buttons
        // later test this copy, not a fresh read.
        if(wordselect==1){
            lettlvlchoise=lettlvl11;
        }else if(wordselect==2){
            lettlvlchoise=lettlvl22;
        }else if(wordselect==3){
            lettlvlchoise=lettlvl33;
        }else{
            // With no word selected, no dialog opens at all.
            return;
        }

        int myitem=R.layout.help;
        // The dialog has a transparent window background, so only the layout's own drawable shows.
        // It is shown before its views are looked up.
        AlertDialog alert = new AlertDialog.Builder(this).setView(myitem).create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.show();
        alert.setCancelable(true);

        TextView title=(TextView)alert.findViewById(R.id.textView5);
        TextView quest=(TextView)alert.findViewById(R.id.textView21);
        TextView letter=(TextView)alert.findViewById(R.id.textView11);
        TextView word=(TextView)alert.findViewById(R.id.textView13);
        Button more=(Button)alert.findViewById(R.id.MoreCoins);

        title.setText("Help");
        quest.setText("Do you want to get some help on the level?");
        letter.setText("First letter:");
        word.setText("All the word:");
        more.setText("More coins");

        int theme = LoadBackground(1);
        int theme2 = LoadBackgroundBar(1);
        int theme3 = LoadBackgroundBut(1);
        int theme4 = LoadBackgroundText(1);
        // Themed backgrounds as in the coin dialog. Text theme 4 additionally turns the five
        // labels light grey (#DCDCDC).
        if(theme != 1){

            ConstraintLayout con = (ConstraintLayout) alert.findViewById(R.id.HelpFormCon);
            ConstraintLayout bar = (ConstraintLayout)alert.findViewById(R.id.HelpBarCon);
            Button but = (Button)alert.findViewById(R.id.MoreCoins);
            TextView hel = (TextView)alert.findViewById(R.id.textView21);
            TextView lett = (TextView)alert.findViewById(R.id.textView11);
            TextView wor = (TextView)alert.findViewById(R.id.textView13);
            TextView co = (TextView) alert.findViewById(R.id.textView19);
            TextView wado = (TextView) alert.findViewById(R.id.textView20);

            int resID = getResources().getIdentifier("theme"+theme+"small", "drawable", getPackageName());
            int resID2 = getResources().getIdentifier("theme"+theme2+"bar2", "drawable", getPackageName());
            int resID3 = getResources().getIdentifier("theme"+theme3+"buttonbig", "drawable", getPackageName());

            con.setBackgroundResource(resID);
            bar.setBackgroundResource(resID2);
            but.setBackgroundResource(resID3);
            if(theme4==4){
                hel.setTextColor(Color.parseColor("#DCDCDC"));
                lett.setTextColor(Color.parseColor("#DCDCDC"));
                wor.setTextColor(Color.parseColor("#DCDCDC"));
                co.setTextColor(Color.parseColor("#DCDCDC"));
                wado.setTextColor(Color.parseColor("#DCDCDC"));
            }

        }

        TextView co=(TextView) alert.findViewById(R.id.textView19);
        TextView wado=(TextView) alert.findViewById(R.id.textView20);
        // Both price labels are set to "0".
        co.setText("0");
        wado.setText("0");

        final AlertDialog finalAlert = alert;

        Button exit=(Button)alert.findViewById(R.id.HelpExit);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonsound.start();
                finalAlert.cancel();
            }
        });

        // More coins closes the help dialog and opens the coin shop in its place.
        Button MoreCoins=(Button)alert.findViewById(R.id.MoreCoins);
        MoreCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonsound.start();
                finalAlert.cancel();
                OnAddCoins(v);
            }
        });

        Button FirstLetter=(Button)alert.findViewById(R.id.FirstLetter);
        // Final copies are needed for capture by the listener below. They hold the level and the
        // hint level read when the dialog opened.
        final int finalLoadlvl = loadlvl;
        final int finalLettlvlchoise = lettlvlchoise;
        FirstLetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonsound.start();
                // A hint already given on this level for this word is not repeated, and only a
                // message appears.
                if(finalLettlvlchoise == finalLoadlvl){
                    finalAlert.cancel();
                    AlertDialog.Builder alt_bld = new AlertDialog.Builder(OldLevelsEnglish.this,R.style.JohnDialog);
                    alt_bld.setMessage("You already got the first letter!");
                    alt_bld.setCancelable(false);
                    alt_bld.setNeutralButton("OKAY", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            buttonsound.start();
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = alt_bld.create();
                    alert.show();
                }else{
                    buttonsound.start();

                    finalAlert.cancel();
                    if(wordselect==1){
                        // The hint is the first character of the answer. For example, "CAT" saves
                        // "C" together with the current level, and the field then shows just "C".
                        String firstletter=words1[levelmionena].substring(0,1);
                        SaveLetter1Word1(firstletter);
                        SaveLetter1Word1lvl(finalLoadlvl);
                        word1.setText(firstletter);
                    }else if(wordselect==2){
                        String firstletter=words2[levelmionena].substring(0,1);
                        SaveLetter1Word2(firstletter);
                        SaveLetter1Word2lvl(finalLoadlvl);
                        word2.setText(firstletter);
                    }else if(wordselect==3){
                        String firstletter=words3[levelmionena].substring(0,1);
                        SaveLetter1Word3(firstletter);
                        SaveLetter1Word3lvl(finalLoadlvl);
                        word3.setText(firstletter);
                    }else{
                        return;
                    }
                    LoadLetter1Word1("");
                    LoadLetter1Word2("");
                    LoadLetter1Word3("");

                    // OnReUse resets the index to 1 and shows every button, then OnReUseLetter
                    // relabels them and hides one button carrying the hint letter, so the hint
                    // cannot be typed twice.
                    if(wordselect==1){
                        //Ελεγχος κουμπιων
                        OnReUse(v);
                        OnReUseLetter(1);
                    }
                    else if(wordselect==2){
                        //Ελεγχος κουμπιων
                        OnReUse(v);
                        OnReUseLetter(2);
                    }
                    else if(wordselect==3){
                        //Ελεγχος κουμπιων
                        OnReUse(v);
                        OnReUseLetter(3);
                    }
                }
            }
        });

        // Reveals the whole selected word. It is saved as solved, exactly as a correct guess in
        // OnCheck would be.
        Button AllWord=(Button)alert.findViewById(R.id.AllWord);
        final int finalLoadlvl1 = loadlvl;
        AllWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonsound.start();

                finalAlert.cancel();
                // The answer is saved as solved for this level, the word's selector is disabled
                // and the field shows the full answer.
                if(wordselect==1){
                    SaveCorrectWord1(finalLoadlvl1);
                    word1letters.setEnabled(false);
                    word1.setText(correct1);
                }else if(wordselect==2){
                    SaveCorrectWord2(finalLoadlvl1);
                    word2letters.setEnabled(false);
                    word2.setText(correct2);
                }else if(wordselect==3){
                    SaveCorrectWord3(finalLoadlvl1);
                    word3letters.setEnabled(false);
                    word3.setText(correct3);
                }else{
                    return;
                }
                // The coin label is refreshed from money.txt, so it matches the stored total.
                int loadmn=LoadMoney(0);
                money.setText(String.valueOf(loadmn));

                //Συγκριση - Νεα Λεξη
                int correctlvl1= LoadCorrectWord1(0);
                // Solved levels are re-read after the save, so the word just revealed counts.
                // Words are visited in order 1, 2, 3, moving to the first unsolved one.
                int correctlvl2= LoadCorrectWord2(0);
                int correctlvl3= LoadCorrectWord3(0);
                if(correctlvl1!=finalLoadlvl1){ //Νεα λεξη 1
                    OnWord1(v);
                }else if(correctlvl2!=finalLoadlvl1){ //Νεα λεξη 2
                    OnWord2(v);
                }else if(correctlvl3!=finalLoadlvl1){ //Νεα λεξη 3
                    OnWord3(v);
                }else{
                    // All three words are solved, so the level is completed from here, much as
                    // OnCheck completes it.
                    if(correctlvl1==finalLoadlvl1&&correctlvl2==finalLoadlvl1&&correctlvl3==finalLoadlvl1){
                        lvlup.start();
                        // level2.txt now holds the next level, and Comment and the NEXT LEVEL
                        // button read this new value.
                        SaveLevel(finalLoadlvl1 +1); //Αποθηκευση νεου επιπεδου+1
                        // Clearing the statics makes the next screen reset progress for the level
                        // it is given.
                        WordSelectOld=0;
                        SavesOneTime=0;
                        // The orientation is locked to the current one. A rotation now would
                        // recreate the screen with SavesOneTime at 0, and onCreate would write the
                        // old intent level back over the level just saved.
                        int screenOrientation=getResources().getConfiguration().orientation;
                        if(screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }else{
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }

                        // correct is set to the word just revealed, so the message names it.
                        if(wordselect==1){
                            correct=correct1;
                        }else if(wordselect==2){
                            correct=correct2;
                        }else{
                            correct=correct3;
                        }

                        AlertDialog.Builder alt_bld = new AlertDialog.Builder(OldLevelsEnglish.this,R.style.JohnDialog);
                        alt_bld.setMessage("The word was: "+correct);
                        alt_bld.setCancelable(false);
                        alt_bld.setNeutralButton("NEXT LEVEL", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                buttonsound.start();
                                dialog.cancel();

                                // leveleng.txt holds the furthest level reached. Once the replayed
                                // level has caught up with it, play continues in GameEnglish.
                                // Otherwise the next earlier level opens in a new
                                // OldLevelsEnglish.
                                int original=LoadLevelOriginal(1);
                                int loadlvl=LoadLevel(1);
                                if(loadlvl>=original){
                                    buttonsound.start();
                                    Intent intent = new Intent(OldLevelsEnglish.this, GameEnglish.class);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    buttonsound.start();
                                    Intent intent = new Intent(OldLevelsEnglish.this, OldLevelsEnglish.class);
                                    intent.putExtra("key", loadlvl);
                                    startActivity(intent);
                                    finish();
                                }

                                //Ad start
                                String adstatus = LoadAdCheck("");
                                // The ad counter is stepped after each completion. For example, 0
                                // becomes 1 and nothing shows. At 2, a loaded ad under "ad2" is
                                // shown and the counter returns to 0. Otherwise it drops to 1, and
                                // the next onCreate loads an ad again.
                                int counter = LoadAdCounter(0);
                                counter++;
                                SaveAdCounter(counter);
                                int counter2 = LoadAdCounter(0);

                                if(adstatus.equals("ad0")){
                                }else if(mInterstitialAd2.isLoaded()&&adstatus.equals("ad2")&&counter2==2){
                                    SaveAdCounter(0);
                                    mInterstitialAd2.show();
                                }else if(counter2<2){
                                    return;
                                }else{
                                    SaveAdCounter(1);
                                }
                            }
                        });
                        AlertDialog alert = alt_bld.create();
                        alert.show();

                        //Κουμπι GP
                        Comment(v);
                    }
                }
            }
        });
    }

    /**
     * Removes the last letter of the selected field and shows the button that typed it again. A
     * hinted word never loses its hint letter.
     */
    public void OnDelete(View view) {

        // Hint levels decide whether a hint letter sits at the start of each field for this level.
        int checklvlword1l= LoadLetter1Word1lvl(0);
        int checklvlword2l= LoadLetter1Word2lvl(0);
        int checklvlword3l= LoadLetter1Word3lvl(0);
        int loadlvl=LoadLevel(1);
        // An empty field leaves nothing to delete, and no sound plays.
        if(wordselect==1&&word1.getText().toString().equals("")){
            return;
        }else if(wordselect==2&&word2.getText().toString().equals("")){
            return;
        } else if(wordselect==3&&word3.getText().toString().equals("")){
            return;
        }else if(wordselect==1&&checklvlword1l==loadlvl){


            // With a hint present, a single remaining character is the hint and is kept. For
            // example, "CA" becomes "C" and index 2 becomes 1, so buttons[1] (the A) reappears,
            // while "C" alone stays as it is.
            String str1 = this.word1.getText().toString().trim();

            if(str1.length() != 1) {
                delz.start();

                str1 = str1.substring(0, str1.length() - 1);

                this.word1.setText(str1);

                // The index is stepped back first, because it points one past the last recorded
                // button.
                word1Index--;

                buttons[word1Index].setVisibility(View.VISIBLE); }


        }
        else if(wordselect==2&&checklvlword2l==loadlvl){

            String str2 = this.word2.getText().toString().trim();

            if(str2.length() != 1) {
                delz.start();

                str2 = str2.substring(0, str2.length() - 1);

                this.word2.setText(str2);

                word2Index--;

                buttons[word2Index].setVisibility(View.VISIBLE);}

        }
        else if(wordselect==3&&checklvlword3l==loadlvl){

            String str3 = this.word3.getText().toString().trim();

            if(str3.length() != 1) {
                delz.start();

                str3 = str3.substring(0, str3.length() - 1);

                this.word3.setText(str3);

                word3Index--;

                buttons[word3Index].setVisibility(View.VISIBLE);}
        }
        else if(wordselect==1){
            // Without a hint, any non-empty text loses its last character. For example, "AB"
            // becomes "A", the index goes from 3 to 2, and buttons[2] (the B) shows again.
            String str1 = this.word1.getText().toString().trim();

            if(str1.length() != 0) {
                delz.start();

                str1 = str1.substring(0, str1.length() - 1);

                this.word1.setText(str1);

                word1Index--;

                buttons[word1Index].setVisibility(View.VISIBLE); }

        }
        else if(wordselect==2){
            String str2 = this.word2.getText().toString().trim();

            if(str2.length() != 0) {
                delz.start();

                str2 = str2.substring(0, str2.length() - 1);

                this.word2.setText(str2);

                word2Index--;

                buttons[word2Index].setVisibility(View.VISIBLE);}
        }
        else if(wordselect==3){
            String str3 = this.word3.getText().toString().trim();

            if(str3.length() != 0) {
                delz.start();

                str3 = str3.substring(0, str3.length() - 1);

                this.word3.setText(str3);

                word3Index--;

                buttons[word3Index].setVisibility(View.VISIBLE);}
        }else{
            return;
        }


    }

    /**
     * Checks the selected field against its answer. A match saves the word as solved and either
     * finishes the level or moves on. A miss clears the field back to its hint letter, if any.
     */
    public void OnCheck(View view) {
        int loadlvl=LoadLevel(1);

        LoadMoney(0);
        // guess includes the hint letter, since it is part of the field text.
        if(wordselect==1){
            guess=word1.getText().toString();
            correct=correct1;
        }else if(wordselect==2){
            guess=word2.getText().toString();
            correct=correct2;
        }else if(wordselect==3){
            guess=word3.getText().toString();
            correct=correct3;
        }else{
            return;
        }



        // The match is exact and case-sensitive, as String.equals is.
        if(guess.equals(correct)){

            // The solved level is saved before the three files are re-read below, so this word
            // already counts when they are compared.
            if(wordselect==1){
                SaveCorrectWord1(loadlvl);
                word1letters.setEnabled(false);
            }else if(wordselect==2){
                SaveCorrectWord2(loadlvl);
                word2letters.setEnabled(false);
            }else if(wordselect==3){
                SaveCorrectWord3(loadlvl);
                word3letters.setEnabled(false);
            }else{
                return;
            }


            //Συγκριση - Νεα Λεξη
            int correctlvl1= LoadCorrectWord1(0);
            int correctlvl2= LoadCorrectWord2(0);
            int correctlvl3= LoadCorrectWord3(0);
            // The level is complete only when all three solved-level files hold the current level.
            if(correctlvl1==loadlvl&&correctlvl2==loadlvl&&correctlvl3==loadlvl){ //αν οι 3 ειναι σωστα
                int loadlvl1= LoadLevel(1);
                lvlup.start();
                // The next level number overwrites level2.txt, and the statics are cleared so the
                // next screen starts fresh.
                SaveLevel(loadlvl1+1); //Αποθηκευση νεου επιπεδου+1
                WordSelectOld=0;
                SavesOneTime=0;

                // Same orientation lock as in the help dialog. Without it, a rotation while the
                // congratulations image is up would rerun onCreate's reset with the old intent
                // level.
                int screenOrientation=getResources().getConfiguration().orientation;
                if(screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }else{
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                // The congratulations image name is built from the congrats theme number. Theme 1
                // uses its own fixed name.
                int theme = LoadBackgroundCongrats(1);
                String myim = "";
                if(theme != 1){
                    myim = "theme"+theme+"congrats_old_eng";
                }else{
                    myim = "theme1congrats_old_eng";
                }

                int resID = getResources().getIdentifier(myim, "drawable", getPackageName());

                ImageView myview = new ImageView (this);
                myview.setImageResource(resID);
                // The dialog cannot be cancelled, so a tap on the image is the only way on.
                final AlertDialog alert = new AlertDialog.Builder(this).setView(myview).create();
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alert.setCancelable(false);
                alert.show();

                //Κουμπι GP
                Comment(view);

                myview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The isShowing check keeps a stray tap from firing the transition after
                        // the dialog has gone.
                        if (alert != null && alert.isShowing()) {

                            LoadLevel(1);

                            // As in the help dialog: once the level reaches leveleng.txt's value,
                            // play continues in GameEnglish, and otherwise another
                            // OldLevelsEnglish opens with the new level as its "key".
                            int original=LoadLevelOriginal(1);
                            int loadlvl=LoadLevel(1);
                            if(loadlvl>=original){
                                buttonsound.start();
                                Intent intent = new Intent(OldLevelsEnglish.this, GameEnglish.class);
                                startActivity(intent);
                                finish();
                            }else{
                                buttonsound.start();
                                Intent intent = new Intent(OldLevelsEnglish.this, OldLevelsEnglish.class);
                                intent.putExtra("key", loadlvl);
                                startActivity(intent);
                                finish();
                            }

                            //Ad start
                            String adstatus = LoadAdCheck("");
                            // Same ad counter steps as after a revealed level: only the completion
                            // that brings the counter to 2, with an ad loaded under "ad2", shows
                            // the interstitial.
                            int counter = LoadAdCounter(0);
                            counter++;
                            SaveAdCounter(counter);
                            int counter2 = LoadAdCounter(0);

                            if(adstatus.equals("ad0")){
                            }else if(mInterstitialAd2.isLoaded()&&adstatus.equals("ad2")&&counter2==2){
                                SaveAdCounter(0);
                                mInterstitialAd2.show();
                            }else if(counter2<2){
                                return;
                            }else{
                                SaveAdCounter(1);
                            }
                        }
                    }
                });

            }else{

                // The word is solved but the level is not, so only the one-word sound plays. The
                // repeated save writes the same value again.
                if(wordselect==1){ //Right
                    oneword.start();
                    SaveCorrectWord1(loadlvl);
                    word1letters.setEnabled(false);
                }else if(wordselect==2){ //Right
                    oneword.start();
                    SaveCorrectWord2(loadlvl);
                    word2letters.setEnabled(false);
                }else if(wordselect==3){ //Right
                    oneword.start();
                    SaveCorrectWord3(loadlvl);
                    word3letters.setEnabled(false);
                }else{
                    return;
                }

                //Γυρισε στην επομενη λεξη
                if(correctlvl1!=loadlvl){ //Νεα λεξη 1
                    // The first unsolved word is selected without the button sound. Otherwise the
                    // steps match OnWord1, OnWord2 and OnWord3 for words 1, 2 and 3.
                    int loadlvl1=LoadLevel(1);
                    wordselect=1;
                    correct=correct1;
                    int correctlvl11= LoadCorrectWord1(0);
                    int correctlvl22= LoadCorrectWord2(0);
                    int correctlvl33= LoadCorrectWord3(0);
                    int lettlvl11= LoadLetter1Word1lvl(0);
                    int lettlvl22= LoadLetter1Word2lvl(0);
                    int lettlvl33= LoadLetter1Word3lvl(0);
                    String Letter1Word1= LoadLetter1Word1("");
                    String Letter2Word1= LoadLetter1Word2("");
                    String Letter3Word1= LoadLetter1Word3("");
                    // The same per-field precedence as in OnWord1: answer if solved, hint letter
                    // if hinted, otherwise empty.
                    if(correctlvl11==loadlvl1){
                        word1.setText(correct1);
                    }else if(lettlvl11==loadlvl1){
                        word1.setText(Letter1Word1);
                    }else{
                        word1.setText("");
                    }

                    if(correctlvl22==loadlvl1){
                        word2.setText(correct2);
                    }else if(lettlvl22==loadlvl1){
                        word2.setText(Letter2Word1);
                    }else{
                        word2.setText("");
                    }

                    if(correctlvl33==loadlvl1){
                        word3.setText(correct3);
                    }else if(lettlvl33==loadlvl1){
                        word3.setText(Letter3Word1);
                    }else{
                        word3.setText("");
                    }
                    arrow1.setVisibility(View.VISIBLE);
                    arrow2.setVisibility(View.INVISIBLE);
                    arrow3.setVisibility(View.INVISIBLE);
                    // The buttons are shown again and relabelled for the newly selected word.
                    OnReUse(view);
                    OnReUseLetter(1);

                }else if(correctlvl2!=loadlvl){
                    int loadlvl1=LoadLevel(1);
                    wordselect=2;
                    correct=correct2;
                    int correctlvl11= LoadCorrectWord1(0);
                    int correctlvl22= LoadCorrectWord2(0);
                    int correctlvl33= LoadCorrectWord3(0);
                    int lettlvl11= LoadLetter1Word1lvl(0);
                    int lettlvl22= LoadLetter1Word2lvl(0);
                    int lettlvl33= LoadLetter1Word3lvl(0);
                    String Letter1Word1= LoadLetter1Word1("");
                    String Letter2Word1= LoadLetter1Word2("");
                    String Letter3Word1= LoadLetter1Word3("");
                    if(correctlvl11==loadlvl1){
                        word1.setText(correct1);
                    }else if(lettlvl11==loadlvl1){
                        word1.setText(Letter1Word1);
                    }else{
                        word1.setText("");
                    }

                    if(correctlvl22==loadlvl1){
                        word2.setText(correct2);
                    }else if(lettlvl22==loadlvl1){
                        word2.setText(Letter2Word1);
                    }else{
                        word2.setText("");
                    }

                    if(correctlvl33==loadlvl1){
                        word3.setText(correct3);
                    }else if(lettlvl33==loadlvl1){
                        word3.setText(Letter3Word1);
                    }else{
                        word3.setText("");
                    }
                    arrow1.setVisibility(View.INVISIBLE);
                    arrow2.setVisibility(View.VISIBLE);
                    arrow3.setVisibility(View.INVISIBLE);
                    OnReUse(view);
                    OnReUseLetter(2);

                }else if(correctlvl3!=loadlvl){
                    int loadlvl1=LoadLevel(1);
                    wordselect=3;
                    correct=correct3;
                    int correctlvl11= LoadCorrectWord1(0);
                    int correctlvl22= LoadCorrectWord2(0);
                    int correctlvl33= LoadCorrectWord3(0);
                    int lettlvl11= LoadLetter1Word1lvl(0);
                    int lettlvl22= LoadLetter1Word2lvl(0);
                    int lettlvl33= LoadLetter1Word3lvl(0);
                    String Letter1Word1= LoadLetter1Word1("");
                    String Letter2Word1= LoadLetter1Word2("");
                    String Letter3Word1= LoadLetter1Word3("");
                    if(correctlvl11==loadlvl1){
                        word1.setText(correct1);
                    }else if(lettlvl11==loadlvl1){
                        word1.setText(Letter1Word1);
                    }else{
                        word1.setText("");
                    }

                    if(correctlvl22==loadlvl1){
                        word2.setText(correct2);
                    }else if(lettlvl22==loadlvl1){
                        word2.setText(Letter2Word1);
                    }else{
                        word2.setText("");
                    }

                    if(correctlvl33==loadlvl1){
                        word3.setText(correct3);
                    }else if(lettlvl33==loadlvl1){
                        word3.setText(Letter3Word1);
                    }else{
                        word3.setText("");
                    }
                    arrow1.setVisibility(View.INVISIBLE);
                    arrow2.setVisibility(View.INVISIBLE);
                    arrow3.setVisibility(View.VISIBLE);
                    OnReUse(view);
                    OnReUseLetter(3);

                }else{
                    return;
                }
            }
        }else{

            // A wrong guess resets the word's index and redraws all fields from the files. The
            // selected field falls back to its hint letter, or empty, and all its letter buttons
            // come back.
            if(wordselect==1){ //Empty

                word1Index=1;
                // The delete sound marks the wrong answer.
                buttondelete.start();

                int loadlvl1= LoadLevel(1);
                wordselect=1;
                correct=correct1;
                int correctlvl1= LoadCorrectWord1(0);
                int correctlvl2= LoadCorrectWord2(0);
                int correctlvl3= LoadCorrectWord3(0);
                int lettlvl11= LoadLetter1Word1lvl(0);
                int lettlvl22= LoadLetter1Word2lvl(0);
                int lettlvl33= LoadLetter1Word3lvl(0);
                String Letter1Word1= LoadLetter1Word1("");
                String Letter2Word1= LoadLetter1Word2("");
                String Letter3Word1= LoadLetter1Word3("");
                if(correctlvl1==loadlvl1){
                    word1.setText(correct1);
                }else if(lettlvl11==loadlvl1){
                    word1.setText(Letter1Word1);
                }else{
                    word1.setText("");
                }

                if(correctlvl2==loadlvl1){
                    word2.setText(correct2);
                }else if(lettlvl22==loadlvl1){
                    word2.setText(Letter2Word1);
                }else{
                    word2.setText("");
                }

                if(correctlvl3==loadlvl1){
                    word3.setText(correct3);
                }else if(lettlvl33==loadlvl1){
                    word3.setText(Letter3Word1);
                }else{
                    word3.setText("");
                }
                arrow1.setVisibility(View.VISIBLE);
                arrow2.setVisibility(View.INVISIBLE);
                arrow3.setVisibility(View.INVISIBLE);
                OnReUse(view);
                OnReUseLetter(1);

            }else if(wordselect==2){

                word2Index=1;
                buttondelete.start();

                int loadlvl1=LoadLevel(1);
                wordselect=2;
                correct=correct2;
                int correctlvl1= LoadCorrectWord1(0);
                int correctlvl2= LoadCorrectWord2(0);
                int correctlvl3= LoadCorrectWord3(0);
                int lettlvl11= LoadLetter1Word1lvl(0);
                int lettlvl22= LoadLetter1Word2lvl(0);
                int lettlvl33= LoadLetter1Word3lvl(0);
                String Letter1Word1= LoadLetter1Word1("");
                String Letter2Word1= LoadLetter1Word2("");
                String Letter3Word1= LoadLetter1Word3("");
                if(correctlvl1==loadlvl1){
                    word1.setText(correct1);
                }else if(lettlvl11==loadlvl1){
                    word1.setText(Letter1Word1);
                }else{
                    word1.setText("");
                }

                if(correctlvl2==loadlvl1){
                    word2.setText(correct2);
                }else if(lettlvl22==loadlvl1){
                    word2.setText(Letter2Word1);
                }else{
                    word2.setText("");
                }

                if(correctlvl3==loadlvl1){
                    word3.setText(correct3);
                }else if(lettlvl33==loadlvl1){
                    word3.setText(Letter3Word1);
                }else{
                    word3.setText("");
                }
                arrow1.setVisibility(View.INVISIBLE);
                arrow2.setVisibility(View.VISIBLE);
                arrow3.setVisibility(View.INVISIBLE);
                OnReUse(view);
                OnReUseLetter(2);
            }else if(wordselect==3){

                word3Index=1;
                buttondelete.start();

                int loadlvl1=LoadLevel(1);
                wordselect=3;
                correct=correct3;
                int correctlvl1= LoadCorrectWord1(0);
                int correctlvl2= LoadCorrectWord2(0);
                int correctlvl3= LoadCorrectWord3(0);
                int lettlvl11= LoadLetter1Word1lvl(0);
                int lettlvl22= LoadLetter1Word2lvl(0);
                int lettlvl33= LoadLetter1Word3lvl(0);
                String Letter1Word1= LoadLetter1Word1("");
                String Letter2Word1= LoadLetter1Word2("");
                String Letter3Word1= LoadLetter1Word3("");
                if(correctlvl1==loadlvl1){
                    word1.setText(correct1);
                }else if(lettlvl11==loadlvl1){
                    word1.setText(Letter1Word1);
                }else{
                    word1.setText("");
                }

                if(correctlvl2==loadlvl1){
                    word2.setText(correct2);
                }else if(lettlvl22==loadlvl1){
                    word2.setText(Letter2Word1);
                }else{
                    word2.setText("");
                }

                if(correctlvl3==loadlvl1){
                    word3.setText(correct3);
                }else if(lettlvl33==loadlvl1){
                    word3.setText(Letter3Word1);
                }else{
                    word3.setText("");
                }
                arrow1.setVisibility(View.INVISIBLE);
                arrow2.setVisibility(View.INVISIBLE);
                arrow3.setVisibility(View.VISIBLE);
                OnReUse(view);
                OnReUseLetter(3);
            }else {

                return;
            }
        }

    }

    /**
     * Returns the level at which word 1 was last solved. 0 means not solved, because the reset
     * writes 0 and no level is 0. The argument is not used.
     */
    public int LoadCorrectWord1(int Zero){
        int loadlvl;

        try {
            // A missing file raises FileNotFoundException, an IOException, so the method falls
            // through to the default 0.
            FileInputStream fileIn=openFileInput("correctword12.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            // read returns -1 at the end of the file. Each chunk of up to READ_BLOCK_SIZE chars is
            // appended to s.
            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                // An empty file reads as "0", so it parses like an unsolved word.
                s="0";
            }
            InputRead.close();
            loadlvl=Integer.parseInt(s);
            return loadlvl;

        }catch (IOException e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same as LoadCorrectWord1, for word 2's file.
     */
    public int LoadCorrectWord2(int Zero){
        int loadlvl;

        try {
            FileInputStream fileIn=openFileInput("correctword22.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="0";
            }
            InputRead.close();
            loadlvl=Integer.parseInt(s);
            return loadlvl;

        }catch (IOException e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same as LoadCorrectWord1, for word 3's file.
     */
    public int LoadCorrectWord3(int Zero){
        int loadlvl;

        try {
            FileInputStream fileIn=openFileInput("correctword32.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="0";
            }
            InputRead.close();
            loadlvl=Integer.parseInt(s);
            return loadlvl;

        }catch (IOException e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * MODE_PRIVATE replaces the file's content, so the file only ever holds the latest level
     * written.
     */
    public void SaveCorrectWord1(int lvl) {
        String test=String.valueOf(lvl);
        try {
            FileOutputStream fileout=openFileOutput("correctword12.txt", MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(test);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as SaveCorrectWord1, for word 2.
     */
    public void SaveCorrectWord2(int lvl) {
        String test=String.valueOf(lvl);
        try {
            FileOutputStream fileout=openFileOutput("correctword22.txt", MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(test);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as SaveCorrectWord1, for word 3.
     */
    public void SaveCorrectWord3(int lvl) {
        String test=String.valueOf(lvl);
        try {
            FileOutputStream fileout=openFileOutput("correctword32.txt", MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(test);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * level2.txt is the level being replayed on this screen. It is separate from leveleng.txt,
     * which LoadLevelOriginal reads.
     */
    public void SaveLevel(int lvl) {
        String test=String.valueOf(lvl);
        try {
            FileOutputStream fileout=openFileOutput("level2.txt", MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(test);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

        /**
         * Returns the replayed level, or 1 when the file is missing or empty.
         */
        public int LoadLevel(int Zero){
        int loadlvl;

        try {
            FileInputStream fileIn=openFileInput("level2.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="1";
            }
            InputRead.close();
            loadlvl=Integer.parseInt(s);
            return loadlvl;

        }catch (IOException e){
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Reads the furthest level from leveleng.txt, or 1 when the file is missing or empty. The
     * next-level buttons compare against it to decide whether to return to GameEnglish.
     */
    public int LoadLevelOriginal(int Zero){
        int loadlvl;

        try {
            FileInputStream fileIn=openFileInput("leveleng.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="1";
            }
            InputRead.close();
            loadlvl=Integer.parseInt(s);
            return loadlvl;

        }catch (IOException e){
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Overwrites the coin total with the number given.
     */
    public void SaveMoney(int mn) {
        String test=String.valueOf(mn);
        try {
            FileOutputStream fileout=openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(test);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the coin total, or 0 when money.txt is missing or empty.
     */
    public int LoadMoney(int Zero){
        int loadlvl;

        try {
            FileInputStream fileIn=openFileInput("money.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="0";
            }
            InputRead.close();
            loadlvl=Integer.parseInt(s);
            return loadlvl;

        }catch (IOException e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Stores word 1's hint letter. SaveLetter1Word1lvl stores the level it belongs to, and only
     * the two together count as a hint.
     */
    public void SaveLetter1Word1(String lvl) {
        try {
            FileOutputStream fileout=openFileOutput("letter1word12.txt", MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(lvl);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns word 1's stored hint letter, whatever level it was saved for.
     */
    public String LoadLetter1Word1(String Zero){
        String loadlvl;

        try {
            FileInputStream fileIn=openFileInput("letter1word12.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="";
            }
            InputRead.close();
            loadlvl=s;
            return loadlvl;

        }catch (IOException e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same as SaveLetter1Word1, for word 2.
     */
    public void SaveLetter1Word2(String lvl) {
        try {
            FileOutputStream fileout=openFileOutput("letter1word22.txt", MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(lvl);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as LoadLetter1Word1, for word 2.
     */
    public String LoadLetter1Word2(String Zero){
        String loadlvl;

        try {
            FileInputStream fileIn=openFileInput("letter1word22.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="";
            }
            InputRead.close();
            loadlvl=s;
            return loadlvl;

        }catch (IOException e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same as SaveLetter1Word1, for word 3.
     */
    public void SaveLetter1Word3(String lvl) {
        try {
            FileOutputStream fileout=openFileOutput("letter1word32.txt", MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(lvl);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as LoadLetter1Word1, for word 3.
     */
    public String LoadLetter1Word3(String Zero){
        String loadlvl;

        try {
            FileInputStream fileIn=openFileInput("letter1word32.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="";
            }
            InputRead.close();
            loadlvl=s;
            return loadlvl;

        }catch (IOException e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The level at which word 1's hint was given. Only a match with the current level makes the
     * stored letter count.
     */
    public void SaveLetter1Word1lvl(int lvl) {
        String test=String.valueOf(lvl);
        try {
            FileOutputStream fileout=openFileOutput("letter1word1lvl2.txt", MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(test);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns word 1's hint level, or 0, which matches no level, when the file is missing or
     * empty.
     */
    public int LoadLetter1Word1lvl(int Zero){
        int loadlvl;

        try {
            FileInputStream fileIn=openFileInput("letter1word1lvl2.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="0";
            }
            InputRead.close();
            loadlvl=Integer.parseInt(s);
            return loadlvl;

        }catch (IOException e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same as SaveLetter1Word1lvl, for word 2.
     */
    public void SaveLetter1Word2lvl(int lvl) {
        String test=String.valueOf(lvl);
        try {
            FileOutputStream fileout=openFileOutput("letter1word2lvl2.txt", MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(test);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as LoadLetter1Word1lvl, for word 2.
     */
    public int LoadLetter1Word2lvl(int Zero){
        int loadlvl;

        try {
            FileInputStream fileIn=openFileInput("letter1word2lvl2.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="0";
            }
            InputRead.close();
            loadlvl=Integer.parseInt(s);
            return loadlvl;

        }catch (IOException e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same as SaveLetter1Word1lvl, for word 3.
     */
    public void SaveLetter1Word3lvl(int lvl) {
        String test=String.valueOf(lvl);
        try {
            FileOutputStream fileout=openFileOutput("letter1word3lvl2.txt", MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(test);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as LoadLetter1Word1lvl, for word 3.
     */
    public int LoadLetter1Word3lvl(int Zero){
        int loadlvl;

        try {
            FileInputStream fileIn=openFileInput("letter1word3lvl2.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="0";
            }
            InputRead.close();
            loadlvl=Integer.parseInt(s);
            return loadlvl;

        }catch (IOException e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the sound setting text. A missing or empty file counts as "true", so sounds are on
     * by default.
     */
    public String LoadSounds(String Zero){
        String loadlvl;
        try {
            FileInputStream fileIn=openFileInput("sounds.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="true";
            }
            InputRead.close();

            loadlvl=s;
            return loadlvl;

        }catch (IOException e){
            e.printStackTrace();
        }
        return "true";
    }

    /**
     * Billing success callback: turns coincounter into a coin amount, adds it to the file and the
     * label, and thanks the player. Any code without a branch returns and credits nothing.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        int yes=0;
        // Codes 5 and 6 also write "ad0", which stops interstitial loading in onCreate and hides
        // Buy0 the next time the shop opens.
        if(coincounter==5){
            yes=11000;
            SaveAdCheck("ad0");

        } else if(coincounter==4){
            yes=5000;

        }else if(coincounter==3){
            yes=2700;

        }else if(coincounter==2){
            yes=1700;

        }else if(coincounter==1){
            yes=800;

        }else if(coincounter==6){
            yes=3500;
            SaveAdCheck("ad0");

        }else{
            return;
        }

        // The file total is read and rewritten. For example, 500 stored plus code 2 (1700) saves
        // 2200.
        SaveMoney(LoadMoney(0)+yes);
        // The label is raised by the same amount from its own text, rather than reloaded, so it
        // stays in step with the file only if it was in step before.
        int before =Integer.parseInt(money.getText().toString());
        int totalbefore = before+yes;
        money.setText(String.valueOf(totalbefore));

        AlertDialog.Builder alt_bld = new AlertDialog.Builder(OldLevelsEnglish.this,R.style.JohnDialog);
        alt_bld.setTitle("PURCHASE");
        alt_bld.setMessage("Thank you for your purchase!\nYou got "+yes+" coins!");
        alt_bld.setCancelable(false);
        alt_bld.setNeutralButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                buttonsound.start();
                // Action for 'cancel' Button
                dialog.cancel();
            }
        });
        AlertDialog alert11 = alt_bld.create();
        alert11.show();

    }

    /**
     * Billing errors, initialisation and history restore are ignored, and no state changes on
     * them.
     */
    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    /**
     * The billing processor gets the purchase result first. Only results it does not handle reach
     * the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(!bp.handleActivityResult(requestCode, resultCode, data)){
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Releases the billing processor if the coin shop was opened during this instance.
     */
    @Override
    public void onDestroy() {
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
    }


    /**
     * Asks for a new rewarded video only when none is already loaded, so repeated dialog openings
     * do not stack requests.
     */
    private void loadAd() {
        if (!mAd.isLoaded()) {
            mAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
        }
    }


    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Credits the amount carried by the reward item. For example, 30 with 120 stored and shown
     * makes both 150. A toast shows the amount and the reward type.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        int before =rewardItem.getAmount();
        Toast.makeText(this, "Κερδίσατε: " + before + " " + rewardItem.getType() + "!", Toast.LENGTH_SHORT).show();

        SaveMoney(LoadMoney(0) + before);
        int loadlvl = before + Integer.parseInt(money.getText().toString());
        money.setText(String.valueOf(loadlvl));
    }

    /**
     * After a video closes, the button is disabled until the next video is ready.
     * onRewardedVideoAdLoaded then enables it again.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        AdVideoReward.setEnabled(false);
        loadAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    /**
     * A loaded video enables the shop's video button.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        AdVideoReward.setEnabled(true);
    }

    /**
     * Writes the ad status: "ad0" ends interstitials, and any other value is treated as ads on.
     */
    public void SaveAdCheck(String myadcheck) {
        String myad=myadcheck;
        try {
            FileOutputStream fileout=openFileOutput("adcheck.txt", MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(myad);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the ad status, or "ad2" when adcheck.txt is missing or empty, so ads are on by
     * default.
     */
    public String LoadAdCheck(String Zero){
        String loadad;

        try {
            FileInputStream fileIn=openFileInput("adcheck.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="ad2";
            }
            InputRead.close();
            loadad=s;
            // Αν ειναι ad0 == αγορασμενα και ad2 == διαφημιση!
            return loadad;

        }catch (IOException e){
            e.printStackTrace();
        }
        return "ad2";
    }

    /**
     * Asks for a store rating after a level is finished. This happens only when online, when the
     * player has not yet answered, and when the new level is at least 10 with a remainder of 1
     * after dividing by 5. For example, finishing level 10 saves 11, and 11 % 5 == 1.
     */
    private void Comment(View view) {
        boolean InternetCheckvid = LoadInternetCheck(this);
        int commentcheck=LoadCommentCheck(0);
        int loadlvl=LoadLevel(1);
        if(InternetCheckvid&&commentcheck==0&&loadlvl>=10&&loadlvl%5==1) {
            AlertDialog.Builder alt_bld = new AlertDialog.Builder(OldLevelsEnglish.this, R.style.JohnDialog);
            alt_bld.setTitle(getResources().getString(R.string.oncomment9_eng));
            alt_bld.setMessage(getResources().getString(R.string.oncomment2_eng));
            alt_bld.setCancelable(false);
            // The negative answer writes nothing, so the prompt returns at the next matching
            // level, such as 16 after 11.
            alt_bld.setNegativeButton(getResources().getString(R.string.oncomment7_eng), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    buttonsound.start();
                    // Action for 'cancel' Button
                    dialog.cancel();
                }
            });
            // The neutral answer writes 1 to the comment file, which stops the prompt for good.
            alt_bld.setNeutralButton(getResources().getString(R.string.oncomment8_eng), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    buttonsound.start();
                    SaveCommentCheck(1);
                    dialog.cancel();
                }
            });
            // The positive answer also writes 1, then opens the store page. If no app handles the
            // market URI, an ActivityNotFoundException is thrown and the web page opens instead.
            alt_bld.setPositiveButton(getResources().getString(R.string.oncomment6_eng), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    buttonsound.start();
                    // Action for 'confirm' Button
                    SaveCommentCheck(1);
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.quabetix.trisleksis")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.quabetix.trisleksis")));
                    }
                    // Two seconds after the store is opened, a follow-up message from string
                    // resources appears over this screen.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AlertDialog.Builder alt_bld = new AlertDialog.Builder(OldLevelsEnglish.this, R.style.JohnDialog);
                            alt_bld.setMessage(getResources().getString(R.string.oncomment5_eng));
                            alt_bld.setCancelable(false);
                            alt_bld.setNeutralButton(getResources().getString(R.string.msg0_eng), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    buttonsound.start();
                                    // Action for 'cancel' Button
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alert = alt_bld.create();
                            alert.show();
                        }
                    }, 2000);
                }
            });
            AlertDialog alert = alt_bld.create();
            alert.show();
        }
    }

    /**
     * Writes the comment flag. 1 stops the rating prompt in Comment.
     */
    public void SaveCommentCheck(int myadcounter) {
        String myad= String.valueOf(myadcounter);
        try {
            FileOutputStream fileout=openFileOutput("commentcheck.txt", MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(myad);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the comment flag, or 0 when the file is missing or empty, which leaves the prompt
     * enabled.
     */
    public int LoadCommentCheck(int Zero){
        int loadad;

        try {
            FileInputStream fileIn=openFileInput("commentcheck.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="0";
            }
            InputRead.close();
            loadad=Integer.parseInt(s);
            // Αν ειναι 1 == Ειχε σχολιασει!
            return loadad;

        }catch (IOException e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Online means there is an active network that is both available and connected. Any exception,
     * including a missing service, leaves the answer false.
     */
    public boolean LoadInternetCheck(Context context) {
        boolean InternetCheck = false;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isAvailable() &&
                    activeNetwork.isConnected();

            if (isConnected) {
                InternetCheck = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return InternetCheck;
    }

    /**
     * Returns the background theme number, or 1, the layout's own look, when background.txt is
     * missing or empty.
     */
    public int LoadBackground(int Zero){
        int loadvl;
        try {
            FileInputStream fileIn=openFileInput("background.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="1";
            }
            InputRead.close();
            loadvl=Integer.parseInt(s);
            return loadvl;

        }catch (IOException e){
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Returns the bar theme number, used for bars, answer fields and the picture frame, defaulting
     * to 1.
     */
    public int LoadBackgroundBar(int Zero){
        int loadvl;
        try {
            FileInputStream fileIn=openFileInput("backgroundbar.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="1";
            }
            InputRead.close();
            loadvl=Integer.parseInt(s);
            return loadvl;

        }catch (IOException e){
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Returns the button theme number, used for the shop and help buttons, defaulting to 1.
     */
    public int LoadBackgroundBut(int Zero){
        int loadvl;
        try {
            FileInputStream fileIn=openFileInput("backgroundbut.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="1";
            }
            InputRead.close();
            loadvl=Integer.parseInt(s);
            return loadvl;

        }catch (IOException e){
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Returns the theme number that picks the congratulations image, defaulting to 1.
     */
    public int LoadBackgroundCongrats(int Zero){
        int loadvl;
        try {
            FileInputStream fileIn=openFileInput("backgroundcongr.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="1";
            }
            InputRead.close();
            loadvl=Integer.parseInt(s);
            return loadvl;

        }catch (IOException e){
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Returns the text theme number. Only 4 changes anything here, turning the help labels light
     * grey. The default is 1.
     */
    public int LoadBackgroundText(int Zero){
        int loadvl;
        try {
            FileInputStream fileIn=openFileInput("backgroundtext.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="1";
            }
            InputRead.close();
            loadvl=Integer.parseInt(s);
            return loadvl;

        }catch (IOException e){
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Writes the interstitial counter, stepped once per completed level and reset to 0 or 1 by the
     * show logic.
     */
    public void SaveAdCounter(int myadcounter) {
        String myad= String.valueOf(myadcounter);
        try {
            FileOutputStream fileout=openFileOutput("adcounter.txt", MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(myad);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the interstitial counter, or 0 when the file is missing or empty. onCreate loads an
     * ad only when this value is 1.
     */
    public int LoadAdCounter(int Zero){
        int loadad;

        try {
            FileInputStream fileIn=openFileInput("adcounter.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }if(s.equals("")){
                s="0";
            }
            InputRead.close();
            loadad=Integer.parseInt(s);
            return loadad;

        }catch (IOException e){
            e.printStackTrace();
        }
        return 0;
    }
}
