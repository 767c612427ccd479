/*
 * Runs a code-entry screen where digits tapped on on-screen buttons build a number in one of two
 * text fields, and checking that number either unlocks a second stage or grants rewards. The first
 * field accepts only one fixed unlock value. When it matches and a network is up, OnCheck swaps in
 * the second field and subscribes fifteen Firebase Realtime Database children into the TextCoins
 * fields. OnCheckFirebase compares later entries with those fields, changes coins, level or an ad
 * token in small private text files, writes a fresh random code back to the matched child, and
 * shows a dialog whose only button returns to Main. Theme, language and sound settings come from
 * the same kind of files when the screen is created.
 */
package com.quabetix.trisleksis;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.SecureRandom;

/**
 * Activity whose stage is held only in view enable flags: the first input and Check start the
 * flow, and the second input with CheckFirebase take over once the unlock value passes online. All
 * settings are reread from files each time they are needed rather than cached, so a file written
 * by another screen takes effect on the next call here.
 */
public class Codes extends AppCompatActivity {

    /**
     * First-stage input; only the unlock value typed here leads anywhere, and OnCheck clears,
     * disables and hides it once that value passes with a network available.
     */
    EditText CodeText;
    /**
     * Second-stage input; OnNumber and OnDelete treat it as the active field exactly when it and
     * CheckFirebase are both enabled.
     */
    EditText CodeTextFirebase;
    Button Check;
    /**
     * Enabled by OnCheck together with CodeTextFirebase; that pair of enable flags is the only
     * switch between the two input stages, so changing one without the other would split where
     * typing goes from what the check button reads.
     */
    Button CheckFirebase;

    /**
     * Chunk size in chars for every loader below; files longer than this are read in several
     * passes and joined, so it limits the work per read, not the file length.
     */
    static final int READ_BLOCK_SIZE = 100;
    /**
     * Set in onCreate and used by onKeyDown, so volume keys move the music stream with the system
     * volume bar shown.
     */
    private static AudioManager audio;
    /**
     * The three players are static, so they outlive a single instance of this screen; the initial
     * new MediaPlayer() gives the first release call in onCreate a non-null player to free.
     */
    private static MediaPlayer buttonsound = new MediaPlayer();
    private static MediaPlayer number = new MediaPlayer();
    private static MediaPlayer delz = new MediaPlayer();

    /**
     * Holds the last connectivity result; both OnCheck and OnCheckFirebase refresh it right before
     * reading it, so its initial false is never the value tested.
     */
    boolean InternetCheck = false;

    /**
     * Root database reference, assigned only in OnCheck's online branch, the same step that
     * enables CheckFirebase; OnCheckFirebase writes every fresh code through it.
     */
    private DatabaseReference mDatabase;

    /**
     * Level granted by the most recent level code, shown by OnMessage and OnMessageEng; starts at
     * 1.
     */
    private int codeLevel = 1;
    /**
     * Coins granted by the most recent coin code, read by OnMessageFirebase; each coin branch sets
     * it before that dialog is shown.
     */
    private int codeCoins = 0;
    /**
     * Extra dialog line for the two no-ads packages; it stays empty for plain coin codes, so their
     * message ends with just the newline.
     */
    private String noads="";

    /**
     * Values mirrored from database children, numbered in the order OnCheck subscribes them: 1
     * coins_800, 2 coins_1700, 3 coins_2700, 4 coins_5000, 5 coins_noads_3500, 6
     * coins_noads_11000, 7 custom_level_code, 8 custom_level, 9 custom_last_level, 10
     * custom_level_code2, 11 custom_level2, 12 ads_on, 13 ads_off, 14 custom_level_english, 15
     * custom_level_code_english. Fields 8, 11 and 14 hold level numbers, the rest hold codes.
     */
    private int TextCoins1;
    private int TextCoins2;
    private int TextCoins3;
    private int TextCoins4;
    private int TextCoins5;
    private int TextCoins6;
    private int TextCoins7;
    private int TextCoins8;
    private int TextCoins9;
    private int TextCoins10;
    private int TextCoins11;
    private int TextCoins12;
    private int TextCoins13;
    private int TextCoins14;
    private int TextCoins15;


    /**
     * Order matters here: setContentView must run before any findViewById, and the players are
     * recreated before the sound setting picks their volume, so the stored setting is applied to
     * the new players rather than to released ones.
     */
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        setContentView(R.layout.codes);

        // Each theme loader returns 1 when its file is missing or empty, so 1 stands for the
        // default theme and the whole block keeps the layout's own backgrounds.
        int b = LoadBackground(1);
        int b1 = LoadBackgroundBar(1);
        LoadBackgroundBut(1);
        int b3 = LoadBackgroundText(1);
        if (b != 1) {
            ConstraintLayout con = findViewById(R.id.CodesFormCon);
            ConstraintLayout con1 = findViewById(R.id.CodesBarCon);
            EditText ED = findViewById(R.id.CodeText);
            TextView TX = findViewById(R.id.textView2);
            // Drawable names are built from the stored numbers: with b = 3 and b1 = 2 the lookups
            // are theme3big, theme2bar1 and theme2text. The bar and the edit-text drawables both
            // follow b1, and only the form background follows b. getIdentifier returns 0 when no
            // drawable has the built name.
            int res_id = getResources().getIdentifier("theme" + b + "big", "drawable", getPackageName());
            int res_id1 = getResources().getIdentifier("theme" + b1 + "bar1", "drawable", getPackageName());
            int res_id2 = getResources().getIdentifier("theme" + b1 + "text", "drawable", getPackageName());

            con.setBackgroundResource(res_id);
            con1.setBackgroundResource(res_id1);
            ED.setBackgroundResource(res_id2);

            // Only text theme 4 recolours the message text; every other value keeps the colour set
            // in the layout.
            if (b3 == 4) {
                TX.setTextColor(Color.parseColor("#DCDCDC")); //Gainsboro
            }
        }

        // Language 1 selects the _eng strings; every other value, including the default 0 from a
        // missing or empty file, selects the _gre ones. The same rule is repeated in every dialog
        // below.
        int l = LoadLanguage(0);
        TextView title1 = findViewById(R.id.textView3);
        TextView title2 = findViewById(R.id.textView2);
        if (l == 1) {
            title1.setText(getResources().getString(R.string.button5_eng));
            title2.setText(getResources().getString(R.string.codesmsg_eng));
        } else {
            title1.setText(getResources().getString(R.string.button5_gre));
            title2.setText(getResources().getString(R.string.codesmsg_gre));
        }

        // The players left from this screen's last visit are released before new ones take their place.
        if (buttonsound != null) buttonsound.release();
        // Each player is created from its raw sound: button for clicks, letter for digit taps,
        // delz for deletions.
        buttonsound = MediaPlayer.create(this, R.raw.button);
        if (number != null) number.release();
        number = MediaPlayer.create(this, R.raw.letter);
        if (delz != null) delz.release();
        delz = MediaPlayer.create(this, R.raw.delz);

        // Only content that is exactly true, with no trailing newline or space, keeps the normal
        // volumes; anything else mutes all three players. A missing or empty sounds.txt counts as
        // true.
        if (LoadSounds("").equals("true")) {
            try {
                // MediaPlayer.create returns null when it fails, so each player gets one more
                // attempt here; if it is still null, setVolume throws and the catch leaves the
                // field null.
                if (buttonsound == null) {
                    buttonsound = MediaPlayer.create(this, R.raw.button);
                }
                // Volumes differ per sound on both channels: 0.3 for button clicks, 0.5 for
                // digits, 0.4 for deletions.
                buttonsound.setVolume(0.3F, 0.3F);
            } catch (Exception e) {
                buttonsound = null;
            }
            try {
                if (number == null) {
                    number = MediaPlayer.create(this, R.raw.letter);
                }
                number.setVolume(0.5F, 0.5F);
            } catch (Exception e) {
                number = null;
            }
            try {
                if (delz == null) {
                    delz = MediaPlayer.create(this, R.raw.delz);
                }
                delz.setVolume(0.4F, 0.4F);
            } catch (Exception e) {
                delz = null;
            }

        } else {
            // When sound is off the players still exist at zero volume, so every later start()
            // call runs the same way whether sound is on or off.
            try {
                if (buttonsound == null) {
                    buttonsound = MediaPlayer.create(this, R.raw.button);
                }
                buttonsound.setVolume(0F, 0F);
            } catch (Exception e) {
                buttonsound = null;
            }
            try {
                if (number == null) {
                    number = MediaPlayer.create(this, R.raw.letter);
                }
                number.setVolume(0F, 0F);
            } catch (Exception e) {
                number = null;
            }
            try {
                if (delz == null) {
                    delz = MediaPlayer.create(this, R.raw.delz);
                }
                delz.setVolume(0F, 0F);
            } catch (Exception e) {
                delz = null;
            }

        }

        // Views are looked up last; every click handler below relies on these four fields, which
        // are set once onCreate has finished.
        CodeText = (EditText) findViewById(R.id.CodeText);
        Check = (Button) findViewById(R.id.Check);
        CodeTextFirebase = (EditText) findViewById(R.id.CodeTextFirebase);
        CheckFirebase = (Button) findViewById(R.id.CheckFirebase);

    }
    /**
     * Volume keys change the music stream and show the system volume bar, returning true so
     * nothing else handles them. Back leaves for Main and finishes this screen instead of the
     * default back behaviour. Any other key returns false without calling the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch(keyCode)
        {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_BACK:

                // Playing the click, starting Main and then finishing matches OnBack, so both
                // exits leave this screen the same way.
                buttonsound.start();
                Intent myIntent = new Intent(Codes.this, Main.class);
                Codes.this.startActivity(myIntent);
                finish();
                return true;
        }

        return false;
    }

    /**
     * Click handler for the on-screen back control; same path as the hardware back key in
     * onKeyDown.
     */
    public void OnBack(View view) {

        buttonsound.start();
        Intent myIntent = new Intent(Codes.this, Main.class);
        Codes.this.startActivity(myIntent);
        finish();
    }

    /**
     * Asks for confirmation before opening mail. The two language variants differ only in which
     * string resources they use. The neutral button sends, the negative button only closes, and
     * the dialog cannot be dismissed any other way.
     */
    public void OnEmail(View view) {

        int l = LoadLanguage(0);

        buttonsound.start();
        if (l==1){
            AlertDialog.Builder alertDialog3 = new AlertDialog.Builder(this, R.style.JohnDialog);
            alertDialog3.setMessage(getResources().getString(R.string.email1_eng));
            alertDialog3.setCancelable(false);
            alertDialog3.setNeutralButton(getResources().getString(R.string.title3exit_eng), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    buttonsound.start();

                    // EXTRA_EMAIL takes an array of recipients, hence the one-element array.
                    String[] TO = {"contact@developer.example"};
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type narrows the chooser to apps that handle mail.
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                    // The subject is the app name, a spaced dash, then the version string
                    // resource.
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.appname_eng) + " - "+ getResources().getString(R.string.app_version));

                    // createChooser shows a picker every time, with the localized title, instead
                    // of reusing a default app.
                    startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.email2_eng)));

                }
            });
            alertDialog3.setNegativeButton(getResources().getString(R.string.title4exit_eng), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    buttonsound.start();
                    dialog.cancel();
                }
            });

            AlertDialog alert1 = alertDialog3.create();
            alert1.show();
        }
        else{
            AlertDialog.Builder alertDialog3 = new AlertDialog.Builder(this, R.style.JohnDialog);
            alertDialog3.setMessage(getResources().getString(R.string.email1_gre));
            alertDialog3.setCancelable(false);
            alertDialog3.setNeutralButton(getResources().getString(R.string.title3exit_gre), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    buttonsound.start();

                    String[] TO = {"contact@developer.example"};
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.appname_gre) + " - "+ getResources().getString(R.string.app_version));

                    startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.email2_gre)));

                }
            });
            alertDialog3.setNegativeButton(getResources().getString(R.string.title4exit_gre), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    buttonsound.start();
                    dialog.cancel();
                }
            });

            AlertDialog alert1 = alertDialog3.create();
            alert1.show();
        }

    }

    /**
     * Appends the tapped button's own label text, so whatever the button shows is what gets typed.
     * Input goes to the second field once OnCheck has enabled it together with CheckFirebase,
     * otherwise to the first. Example: tapping 4 then 2 on an empty field gives 42.
     */
    public void OnNumber(View view) {

        number.start();

        if (CheckFirebase.isEnabled() == true && CodeTextFirebase.isEnabled() == true) {

            String number1 = ((Button) view).getText().toString();
            CodeTextFirebase.setText(CodeTextFirebase.getText() + "" + number1);

        } else {

            String number1 = ((Button) view).getText().toString();
            CodeText.setText(CodeText.getText() + "" + number1);

        }
    }

    /**
     * Handles the first-stage check button: empty input is ignored, the unlock value opens the
     * second stage when a network is available, and any other number clears the field and shows
     * the wrong-code dialog.
     */
    public void OnCheck(View view) {

        LoadLevel(1);

        // An empty field returns before the click sound, so pressing check with nothing typed does
        // nothing at all.
        if (CodeText.getText().toString().equals("")) {
            return;
        }

        buttonsound.start();

        // The typed text is parsed before comparing, so leading zeros still match: 0123456789
        // parses to 123456789 and passes.
        if (Integer.parseInt(CodeText.getText().toString()) == 123456789) {

            // Connectivity is tested only after the unlock value matches. Offline, the typed value
            // stays in the field and only a dialog appears, so pressing check again retries.
            InternetCheck = LoadInternetCheck(Codes.this);

            if (InternetCheck == false) {

                int l3 = LoadLanguage(0);
                if (l3 == 1) {

                    AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(this, R.style.JohnDialog);
                    alertDialog1.setMessage(getResources().getString(R.string.codesmsg2_eng));
                    alertDialog1.setCancelable(false);
                    alertDialog1.setNeutralButton(getResources().getString(R.string.msg0_eng), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            buttonsound.start();
                            dialog.cancel();

                        }
                    });

                    AlertDialog alert1 = alertDialog1.create();
                    alert1.show();

                } else {

                    AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(this, R.style.JohnDialog);
                    alertDialog1.setMessage(getResources().getString(R.string.codesmsg2_gre));
                    alertDialog1.setCancelable(false);
                    alertDialog1.setNeutralButton(getResources().getString(R.string.msg0_gre), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            buttonsound.start();
                            dialog.cancel();

                        }
                    });

                    AlertDialog alert1 = alertDialog1.create();
                    alert1.show();

                }


            } else {

                // Clearing, disabling and hiding the first stage, then enabling and showing the
                // second, is what flips OnNumber and OnDelete over to the second field. This runs
                // at most once per screen instance, since Check is disabled here.
                CodeText.setText("");
                CodeText.setEnabled(false);
                CodeText.setVisibility(View.INVISIBLE);
                Check.setEnabled(false);
                Check.setVisibility(View.INVISIBLE);

                CodeTextFirebase.setEnabled(true);
                CodeTextFirebase.setVisibility(View.VISIBLE);
                CheckFirebase.setEnabled(true);
                CheckFirebase.setVisibility(View.VISIBLE);
                CodeTextFirebase.setText("");


                // Fifteen children of the database root, each holding one number; their order here
                // matches the TextCoins numbering.
                mDatabase = FirebaseDatabase.getInstance().getReference();
                DatabaseReference m1 = mDatabase.child("coins_800");
                DatabaseReference m2 = mDatabase.child("coins_1700");
                DatabaseReference m3 = mDatabase.child("coins_2700");
                DatabaseReference m4 = mDatabase.child("coins_5000");
                DatabaseReference m5 = mDatabase.child("coins_noads_3500");
                DatabaseReference m6 = mDatabase.child("coins_noads_11000");
                DatabaseReference m7 = mDatabase.child("custom_level_code");
                DatabaseReference m8 = mDatabase.child("custom_level");
                DatabaseReference m9 = mDatabase.child("custom_last_level");
                DatabaseReference m10 = mDatabase.child("custom_level_code2");
                DatabaseReference m11 = mDatabase.child("custom_level2");
                DatabaseReference m12 = mDatabase.child("ads_on");
                DatabaseReference m13 = mDatabase.child("ads_off");
                DatabaseReference m14 = mDatabase.child("custom_level_english");
                DatabaseReference m15 = mDatabase.child("custom_level_code_english");

                // Each listener copies its child's value into one field. A value listener is
                // called once with the current value and again on every later change, so the
                // fields keep following the database while this screen lives.
                ValueEventListener PostListener1 = new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        int post = dataSnapshot.getValue(Integer.class);

                        TextCoins1 = post;

                    }

                    // A cancelled read is ignored and leaves the field at its previous value.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };

                ValueEventListener PostListener2 = new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        int post = dataSnapshot.getValue(Integer.class);

                        TextCoins2 = post;

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };

                ValueEventListener PostListener3 = new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        int post = dataSnapshot.getValue(Integer.class);

                        TextCoins3 = post;

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };

                ValueEventListener PostListener4 = new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        int post = dataSnapshot.getValue(Integer.class);

                        TextCoins4 = post;

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };

                ValueEventListener PostListener5 = new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        int post = dataSnapshot.getValue(Integer.class);

                        TextCoins5 = post;

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };

                ValueEventListener PostListener6 = new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        int post = dataSnapshot.getValue(Integer.class);

                        TextCoins6 = post;

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };

                ValueEventListener PostListener7 = new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        int post = dataSnapshot.getValue(Integer.class);

                        TextCoins7 = post;

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };

                ValueEventListener PostListener8 = new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        int post = dataSnapshot.getValue(Integer.class);

                        TextCoins8 = post;

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };

                ValueEventListener PostListener9 = new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        int post = dataSnapshot.getValue(Integer.class);

                        TextCoins9 = post;

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };

                ValueEventListener PostListener10 = new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        int post = dataSnapshot.getValue(Integer.class);

                        TextCoins10 = post;

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };

                ValueEventListener PostListener11 = new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        int post = dataSnapshot.getValue(Integer.class);

                        TextCoins11 = post;

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };

                ValueEventListener PostListener12 = new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        int post = dataSnapshot.getValue(Integer.class);

                        TextCoins12 = post;

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };

                ValueEventListener PostListener13 = new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        int post = dataSnapshot.getValue(Integer.class);

                        TextCoins13 = post;

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };

                ValueEventListener PostListener14 = new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        int post = dataSnapshot.getValue(Integer.class);

                        TextCoins14 = post;

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };

                ValueEventListener PostListener15 = new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        int post = dataSnapshot.getValue(Integer.class);

                        TextCoins15 = post;

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };


                // Listeners are attached only after all fifteen are built; from here on the
                // database drives the TextCoins fields that OnCheckFirebase compares.
                m1.addValueEventListener(PostListener1);
                m2.addValueEventListener(PostListener2);
                m3.addValueEventListener(PostListener3);
                m4.addValueEventListener(PostListener4);
                m5.addValueEventListener(PostListener5);
                m6.addValueEventListener(PostListener6);
                m7.addValueEventListener(PostListener7);
                m8.addValueEventListener(PostListener8);
                m9.addValueEventListener(PostListener9);
                m10.addValueEventListener(PostListener10);
                m11.addValueEventListener(PostListener11);
                m12.addValueEventListener(PostListener12);
                m13.addValueEventListener(PostListener13);
                m14.addValueEventListener(PostListener14);
                m15.addValueEventListener(PostListener15);

            }


        } else {

            CodeText.setText("");

            int l2 = LoadLanguage(0);
            if (l2 == 1) {

                AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(this, R.style.JohnDialog);
                alertDialog1.setMessage(getResources().getString(R.string.codesmsg1_eng));
                alertDialog1.setCancelable(false);
                alertDialog1.setNeutralButton(getResources().getString(R.string.msg0_eng), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        buttonsound.start();
                        dialog.cancel();

                    }
                });

                AlertDialog alert1 = alertDialog1.create();
                alert1.show();

            } else {

                AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(this, R.style.JohnDialog);
                alertDialog1.setMessage(getResources().getString(R.string.codesmsg1_gre));
                alertDialog1.setCancelable(false);
                alertDialog1.setNeutralButton(getResources().getString(R.string.msg0_gre), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        buttonsound.start();
                        dialog.cancel();

                    }
                });

                AlertDialog alert1 = alertDialog1.create();
                alert1.show();

            }

        }
    }

    /**
     * Handles the second-stage check button. Connectivity is tested before anything else, even
     * before the empty-field guard, so an offline press shows the no-connection dialog whatever
     * was typed.
     */
    public void OnCheckFirebase(View view) {

        InternetCheck = LoadInternetCheck(Codes.this);

        if (InternetCheck == false) {

            int l3 = LoadLanguage(0);
            if (l3 == 1) {

                AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(this, R.style.JohnDialog);
                alertDialog1.setMessage(getResources().getString(R.string.codesmsg2_eng));
                alertDialog1.setCancelable(false);
                alertDialog1.setNeutralButton(getResources().getString(R.string.msg0_eng), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        buttonsound.start();
                        dialog.cancel();

                    }
                });

                AlertDialog alert1 = alertDialog1.create();
                alert1.show();

            } else {

                AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(this, R.style.JohnDialog);
                alertDialog1.setMessage(getResources().getString(R.string.codesmsg2_gre));
                alertDialog1.setCancelable(false);
                alertDialog1.setNeutralButton(getResources().getString(R.string.msg0_gre), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        buttonsound.start();
                        dialog.cancel();

                    }
                });

                AlertDialog alert1 = alertDialog1.create();
                alert1.show();

            }


        } else {

            // Empty input returns silently, before the click sound.
            if (CodeTextFirebase.getText().toString().equals("")) {
                return;
            }

            buttonsound.start();

            // The entered number is compared against the fields in a fixed order and the first
            // match wins. TextCoins8, 11 and 14 are never compared because they hold level
            // numbers, not codes; TextCoins15 is tested before 12 and 13.
            int code = Integer.parseInt(CodeTextFirebase.getText().toString());

            // Coin codes add their amount to the stored balance: with 250 in money.txt, a match
            // here saves 1050 and reports 800.
            if (code == (TextCoins1)) {
                int price;
                price = 800;
                codeCoins = price;
                int money;
                money = LoadMoney(0);

                SaveMoney(money + price);
                // nextInt(899999999) returns 0 to 899999998, so n lies between 100000000 and
                // 999999998 and always has nine digits. The local field is replaced at once, so
                // the same entry fails on a second try even before the database echo arrives.
                SecureRandom rand = new SecureRandom();
                int n = rand.nextInt(899999999) + 100000000;
                TextCoins1 = n;

                // Writing to the same child this screen listens to triggers its own listener,
                // which stores the same n again; every other device listening to that child also
                // sees the new code.
                mDatabase.child("coins_800").setValue(n);

                // The dialog reads codeCoins and noads, so both must be set before this call.
                OnMessageFirebase(view);

            } else if (code == (TextCoins2)) {

                int price;
                price = 1700;
                codeCoins = price;
                int money;
                money = LoadMoney(0);

                SaveMoney(money + price);
                SecureRandom rand = new SecureRandom();
                int n = rand.nextInt(899999999) + 100000000;
                TextCoins2 = n;

                // Same write-back pattern as the 800 package, aimed at the coins_1700 child.
                mDatabase.child("coins_1700").setValue(n);

                OnMessageFirebase(view);

            } else if (code == (TextCoins3)) {

                int price;
                price = 2700;
                codeCoins = price;
                int money;
                money = LoadMoney(0);

                SaveMoney(money + price);
                SecureRandom rand = new SecureRandom();
                int n = rand.nextInt(899999999) + 100000000;
                TextCoins3 = n;

                mDatabase.child("coins_2700").setValue(n);

                OnMessageFirebase(view);

            } else if (code == (TextCoins4)) {

                int price;
                price = 5000;
                codeCoins = price;
                int money;
                money = LoadMoney(0);

                // Balance is read and saved right around the grant, so the sum always uses the
                // latest stored value.
                SaveMoney(money + price);

                SecureRandom rand = new SecureRandom();
                int n = rand.nextInt(899999999) + 100000000;
                TextCoins4 = n;

                mDatabase.child("coins_5000").setValue(n);

                OnMessageFirebase(view);

            } else if (code == (TextCoins5)) {

                // The no-ads packages also fill noads with the localized extra line, so their
                // dialog shows the coin count plus that line, and they write ad0 to adcheck.txt.
                int price;
                price = 3500;
                codeCoins = price;

                int l = LoadLanguage(0);
                if (l == 1) {

                    noads = getResources().getString(R.string.codesmsg3_eng);

                } else {

                    noads = getResources().getString(R.string.codesmsg3_gre);

                }

                int money;
                money = LoadMoney(0);

                SaveMoney(money + price);

                // ad0 is also what the ads_off code writes, while ads_on writes ad2; adcheck.txt
                // holds only the last token written.
                SaveAdCheck("ad0");

                SecureRandom rand = new SecureRandom();
                int n = rand.nextInt(899999999) + 100000000;
                TextCoins5 = n;

                mDatabase.child("coins_noads_3500").setValue(n);

                OnMessageFirebase(view);

            } else if (code == (TextCoins6)) {

                int price;
                price = 11000;
                codeCoins = price;

                int l = LoadLanguage(0);
                if (l == 1) {

                    noads = getResources().getString(R.string.codesmsg3_eng);

                } else {

                    noads = getResources().getString(R.string.codesmsg3_gre);

                }

                int money;
                money = LoadMoney(0);

                SaveMoney(money + price);

                // Same ad0 token as the smaller no-ads package, written after the coins are saved.
                SaveAdCheck("ad0");

                SecureRandom rand = new SecureRandom();
                int n = rand.nextInt(899999999) + 100000000;
                TextCoins6 = n;

                mDatabase.child("coins_noads_11000").setValue(n);

                OnMessageFirebase(view);

            } else if (code == (TextCoins7)) {

                // The level comes from custom_level through TextCoins8 at the moment of the match,
                // so changing that child changes what this code grants without changing the code
                // itself.
                codeLevel = TextCoins8;
                SaveLevel(codeLevel);

                SecureRandom rand = new SecureRandom();
                int n = rand.nextInt(899999999) + 100000000;
                TextCoins7 = n;

                mDatabase.child("custom_level_code").setValue(n);

                OnMessage(view);

            } else if (code == (TextCoins9)) {

                // This code jumps to the last_level integer resource instead of a database value.
                codeLevel = getResources().getInteger(R.integer.last_level);
                SaveLevel(codeLevel);

                SecureRandom rand = new SecureRandom();
                int n = rand.nextInt(899999999) + 100000000;
                TextCoins9 = n;

                mDatabase.child("custom_last_level").setValue(n);

                OnMessage(view);

            } else if (code == (TextCoins10)) {

                // Same as the first level code, but reads its level from custom_level2 through
                // TextCoins11.
                codeLevel = TextCoins11;
                SaveLevel(codeLevel);

                SecureRandom rand = new SecureRandom();
                int n = rand.nextInt(899999999) + 100000000;
                TextCoins10 = n;

                mDatabase.child("custom_level_code2").setValue(n);

                OnMessage(view);

            } else if (code == (TextCoins15)) {

                // This code saves its level, read from custom_level_english, to leveleng.txt
                // through SaveLevelEng instead of level.txt, and its dialog names the English
                // language.
                codeLevel = TextCoins14;
                SaveLevelEng(codeLevel);

                SecureRandom rand = new SecureRandom();
                int n = rand.nextInt(899999999) + 100000000;
                TextCoins15 = n;

                mDatabase.child("custom_level_code_english").setValue(n);

                OnMessageEng(view);

            } else if (code == (TextCoins12)) {

                // The ads_on code writes ad2 and confirms with OnAdsOn; no coins or level change.
                SaveAdCheck("ad2");

                SecureRandom rand = new SecureRandom();
                int n = rand.nextInt(899999999) + 100000000;
                TextCoins12 = n;

                mDatabase.child("ads_on").setValue(n);

                OnAdsOn(view);

            } else if (code == (TextCoins13)) {

                // The ads_off code writes the same ad0 token the no-ads packages use and confirms
                // with OnAdsOff.
                SaveAdCheck("ad0");

                SecureRandom rand = new SecureRandom();
                int n = rand.nextInt(899999999) + 100000000;
                TextCoins13 = n;

                mDatabase.child("ads_off").setValue(n);

                OnAdsOff(view);

            } else {

                // A wrong code clears the field so the next attempt starts empty; the dialog
                // reuses the first stage's wrong-code message.
                CodeTextFirebase.setText("");

                int l4 = LoadLanguage(0);
                if (l4 == 1) {

                    AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(this, R.style.JohnDialog);
                    alertDialog1.setMessage(getResources().getString(R.string.codesmsg1_eng));
                    alertDialog1.setCancelable(false);
                    alertDialog1.setNeutralButton(getResources().getString(R.string.msg0_eng), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            buttonsound.start();
                            dialog.cancel();

                        }
                    });

                    AlertDialog alert1 = alertDialog1.create();
                    alert1.show();

                } else {

                    AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(this, R.style.JohnDialog);
                    alertDialog1.setMessage(getResources().getString(R.string.codesmsg1_gre));
                    alertDialog1.setCancelable(false);
                    alertDialog1.setNeutralButton(getResources().getString(R.string.msg0_gre), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            buttonsound.start();
                            dialog.cancel();

                        }
                    });

                    AlertDialog alert1 = alertDialog1.create();
                    alert1.show();

                }

            }

        }

    }

    /**
     * Reports a coin grant. The dialog cannot be dismissed, so its button, which returns to Main
     * and finishes, is the only way on. With codeCoins 800 and an empty noads the English text is
     * The code gave you 800 coins! followed by a newline.
     */
    public void OnMessageFirebase(View view) {

        int l6 = LoadLanguage(0);
        if (l6 == 1) {

            AlertDialog.Builder alertDialog3 = new AlertDialog.Builder(this, R.style.JohnDialog);
            alertDialog3.setMessage("The code gave you " + codeCoins + " coins!\n" + noads);
            alertDialog3.setCancelable(false);
            alertDialog3.setNeutralButton(getResources().getString(R.string.msg0_eng), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    buttonsound.start();
                    Intent myIntent = new Intent(Codes.this, Main.class);
                    Codes.this.startActivity(myIntent);
                    finish();

                }
            });

            AlertDialog alert3 = alertDialog3.create();
            alert3.show();

        } else {

            AlertDialog.Builder alertDialog3 = new AlertDialog.Builder(this, R.style.JohnDialog);
            // The Greek text is built inline in the same shape: the count, then a newline and
            // noads.
            alertDialog3.setMessage("Ο κωδικός σας έδωσε " + codeCoins + " νομίσματα!\n" + noads);
            alertDialog3.setCancelable(false);
            alertDialog3.setNeutralButton(getResources().getString(R.string.msg0_gre), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    buttonsound.start();
                    Intent myIntent = new Intent(Codes.this, Main.class);
                    Codes.this.startActivity(myIntent);
                    finish();

                }
            });

            AlertDialog alert3 = alertDialog3.create();
            alert3.show();

        }
    }

    /**
     * Reports a level code. With codeLevel 5 the English text reads The code has returned you to
     * the level 5 ! with a space before the mark; leaving is the same as in OnMessageFirebase.
     */
    public void OnMessage(View view) {

        int l6 = LoadLanguage(0);
        if (l6 == 1) {

            AlertDialog.Builder alertDialog3 = new AlertDialog.Builder(this, R.style.JohnDialog);
            alertDialog3.setMessage("The code has returned you to the level " + codeLevel + " !");
            alertDialog3.setCancelable(false);
            alertDialog3.setNeutralButton(getResources().getString(R.string.msg0_eng), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    buttonsound.start();
                    Intent myIntent = new Intent(Codes.this, Main.class);
                    Codes.this.startActivity(myIntent);
                    finish();

                }
            });

            AlertDialog alert3 = alertDialog3.create();
            alert3.show();

        } else {

            AlertDialog.Builder alertDialog3 = new AlertDialog.Builder(this, R.style.JohnDialog);
            // The Greek text inserts codeLevel the same way as the English one.
            alertDialog3.setMessage("Ο κωδικός σας επανέφερε στο επίπεδο " + codeLevel + " !");
            alertDialog3.setCancelable(false);
            alertDialog3.setNeutralButton(getResources().getString(R.string.msg0_gre), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    buttonsound.start();
                    Intent myIntent = new Intent(Codes.this, Main.class);
                    Codes.this.startActivity(myIntent);
                    finish();

                }
            });

            AlertDialog alert3 = alertDialog3.create();
            alert3.show();

        }
    }

    /**
     * Reports the English-language level code; same dialog as OnMessage with an added phrase
     * naming the English language.
     */
    public void OnMessageEng(View view) {

        int l6 = LoadLanguage(0);
        if (l6 == 1) {

            AlertDialog.Builder alertDialog3 = new AlertDialog.Builder(this, R.style.JohnDialog);
            alertDialog3.setMessage("The code has returned you to the level " + codeLevel + " in the English language!");
            alertDialog3.setCancelable(false);
            alertDialog3.setNeutralButton(getResources().getString(R.string.msg0_eng), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    buttonsound.start();
                    Intent myIntent = new Intent(Codes.this, Main.class);
                    Codes.this.startActivity(myIntent);
                    finish();

                }
            });

            AlertDialog alert3 = alertDialog3.create();
            alert3.show();

        } else {

            AlertDialog.Builder alertDialog3 = new AlertDialog.Builder(this, R.style.JohnDialog);
            alertDialog3.setMessage("Ο κωδικός σας επανέφερε στο επίπεδο " + codeLevel + " στην Αγγλική γλώσσα!");
            alertDialog3.setCancelable(false);
            alertDialog3.setNeutralButton(getResources().getString(R.string.msg0_gre), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    buttonsound.start();
                    Intent myIntent = new Intent(Codes.this, Main.class);
                    Codes.this.startActivity(myIntent);
                    finish();

                }
            });

            AlertDialog alert3 = alertDialog3.create();
            alert3.show();

        }
    }

    /**
     * Confirms the ad2 write from the ads_on code using codesmsg4, then returns to Main through
     * the dialog's only button.
     */
    public void OnAdsOn(View view) {

        int l6 = LoadLanguage(0);
        if (l6 == 1) {

            AlertDialog.Builder alertDialog3 = new AlertDialog.Builder(this, R.style.JohnDialog);
            alertDialog3.setMessage(getResources().getString(R.string.codesmsg4_eng));
            alertDialog3.setCancelable(false);
            alertDialog3.setNeutralButton(getResources().getString(R.string.msg0_eng), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    buttonsound.start();
                    Intent myIntent = new Intent(Codes.this, Main.class);
                    Codes.this.startActivity(myIntent);
                    finish();

                }
            });

            AlertDialog alert3 = alertDialog3.create();
            alert3.show();

        } else {

            AlertDialog.Builder alertDialog3 = new AlertDialog.Builder(this, R.style.JohnDialog);
            alertDialog3.setMessage(getResources().getString(R.string.codesmsg4_gre));
            alertDialog3.setCancelable(false);
            alertDialog3.setNeutralButton(getResources().getString(R.string.msg0_gre), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    buttonsound.start();
                    Intent myIntent = new Intent(Codes.this, Main.class);
                    Codes.this.startActivity(myIntent);
                    finish();

                }
            });

            AlertDialog alert3 = alertDialog3.create();
            alert3.show();

        }
    }

    /**
     * Confirms the ad0 write from the ads_off code using codesmsg5, then returns to Main like
     * OnAdsOn.
     */
    public void OnAdsOff(View view) {

        int l6 = LoadLanguage(0);
        if (l6 == 1) {

            AlertDialog.Builder alertDialog3 = new AlertDialog.Builder(this, R.style.JohnDialog);
            alertDialog3.setMessage(getResources().getString(R.string.codesmsg5_eng));
            alertDialog3.setCancelable(false);
            alertDialog3.setNeutralButton(getResources().getString(R.string.msg0_eng), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    buttonsound.start();
                    Intent myIntent = new Intent(Codes.this, Main.class);
                    Codes.this.startActivity(myIntent);
                    finish();

                }
            });

            AlertDialog alert3 = alertDialog3.create();
            alert3.show();

        } else {

            AlertDialog.Builder alertDialog3 = new AlertDialog.Builder(this, R.style.JohnDialog);
            alertDialog3.setMessage(getResources().getString(R.string.codesmsg5_gre));
            alertDialog3.setCancelable(false);
            alertDialog3.setNeutralButton(getResources().getString(R.string.msg0_gre), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    buttonsound.start();
                    Intent myIntent = new Intent(Codes.this, Main.class);
                    Codes.this.startActivity(myIntent);
                    finish();

                }
            });

            AlertDialog alert3 = alertDialog3.create();
            alert3.show();

        }
    }

     /**
      * Removes the last character from whichever field is active, picked by the same enable test
      * as OnNumber.
      */
     public void OnDelete(View view){

         if (CheckFirebase.isEnabled() == true && CodeTextFirebase.isEnabled() == true) {

             String str1 = CodeTextFirebase.getText().toString().trim();
             // trim drops surrounding spaces first, so the character removed is the last non-space
             // one; an empty field plays no sound and changes nothing.
             if ((str1 == null) || (str1.length() == 0)) {}
             else {

                 delz.start();
                 // Example: 1234 becomes 123, and a single digit leaves an empty field.
                 str1 = str1.substring(0, str1.length()-1);
                 CodeTextFirebase.setText(str1);

             }
         }
         else {

             String str = CodeText.getText().toString().trim();
             if ((str == null) || (str.length() == 0)) {}
             else {

                 delz.start();
                 str = str.substring(0, str.length()-1);
                 CodeText.setText(str);

             }
         }

     }

    /**
     * Returns the file's raw text, so callers compare it with true; an empty file and any read
     * failure, including a missing file, both give true.
     */
    public String LoadSounds(String str) {

        try {
            FileInputStream fIn = openFileInput("sounds.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            // read returns -1 at the end of the stream, which ends the loop; each chunk copies
            // only charRead chars, so a short final read adds no leftover buffer contents.
            while ((charRead=isr.read(inputBuffer))>0) {
                // char to string conversion
                String readString = String.copyValueOf(inputBuffer,0,charRead);
                s +=readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if (s.equals("")) {
                s = "true";
            }
            return s;
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return "true";
    }

    /**
     * MODE_PRIVATE replaces the whole file, so level.txt always holds only the last decimal
     * written, such as 12.
     */
    public void SaveLevel(int level) {

        String levelz = String.valueOf(level);
        try {
            FileOutputStream fOut = openFileOutput("level.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fOut);
            osw.write(levelz);
            osw.flush();
            osw.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument is overwritten and serves only as a local variable. A missing or empty file
     * gives level 1; a file holding 12 gives 12.
     */
    public int LoadLevel(int levelzz) {

        try {
            FileInputStream fIn = openFileInput("level.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead=isr.read(inputBuffer))>0) {
                // char to string conversion
                String readString = String.copyValueOf(inputBuffer,0,charRead);
                s +=readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if (s.equals("")) {
                s = "1";
            }
            levelzz = Integer.parseInt(s);
            return levelzz;
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Writes the balance as a decimal string, replacing the previous contents.
     */
    public void SaveMoney(int money) {

        String moneyz = String.valueOf(money);
        try {
            FileOutputStream fOut = openFileOutput("money.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fOut);
            osw.write(moneyz);
            osw.flush();
            osw.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The balance defaults to 0 when money.txt is missing or empty. OnCheckFirebase reads it, adds
     * the package amount and saves the sum, so that read, add and write must stay in that order.
     */
    public int LoadMoney(int money) {

        try {
            FileInputStream fIn = openFileInput("money.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead=isr.read(inputBuffer))>0) {
                // char to string conversion
                String readString = String.copyValueOf(inputBuffer,0,charRead);
                s +=readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if (s.equals("")) {
                s = "0";
            }
            money = Integer.parseInt(s);
            return money;
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Stores the ad token given by the caller; only ad0 and ad2 are written on this screen, and
     * the file keeps just the last one.
     */
    public void SaveAdCheck(String adstxt) {

        try {
            FileOutputStream fOut = openFileOutput("adcheck.txt", MODE_PRIVATE);
            OutputStreamWriter out = new OutputStreamWriter(fOut);
            out.write(adstxt);
            out.flush();
            out.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports true only when an active network exists and reports itself both available and
     * connected. No active network gives false, and any exception, such as the SecurityException
     * thrown without network-state permission, also gives false.
     */
    public boolean LoadInternetCheck(Context context) {

        try {

            boolean check = false;
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            if(cm.getActiveNetworkInfo() != null &&
                    cm.getActiveNetworkInfo().isAvailable() &&
                    cm.getActiveNetworkInfo().isConnected()) {
                check = true;
            }
            return check;

        } catch (Exception e) {

            e.printStackTrace();
            return false;

        }
    }

    /**
     * A missing or empty language.txt gives 0, which every caller treats as the Greek branch; only
     * 1 selects English.
     */
    public int LoadLanguage(int language) {

        try {
            FileInputStream fIn = openFileInput("language.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead=isr.read(inputBuffer))>0) {
                // char to string conversion
                String readString = String.copyValueOf(inputBuffer,0,charRead);
                s +=readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();

            if (s.equals("")) {
                s = "0";
            }
            language = Integer.parseInt(s);
            return language;
        }

        catch (IOException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Same as SaveLevel but for leveleng.txt, the level store used by the English-language code.
     */
    public void SaveLevelEng(int leveleng) {

        String levelzz = String.valueOf(leveleng);
        try {
            FileOutputStream fOut = openFileOutput("leveleng.txt", MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fOut);
            osw.write(levelzz);
            osw.flush();
            osw.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * All four theme loaders share one shape and default to 1, which onCreate treats as leaving
     * the layout's backgrounds unchanged.
     */
    public int LoadBackground(int theme) {

        try {
            FileInputStream fIn = openFileInput("background.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead=isr.read(inputBuffer))>0) {
                // char to string conversion
                String readString = String.copyValueOf(inputBuffer,0,charRead);
                s +=readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if (s.equals("")) {
                s = "1";
            }
            theme = Integer.parseInt(s);
            return theme;
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Bar theme; onCreate uses it for both the bar and the edit-text drawables.
     */
    public int LoadBackgroundBar(int theme) {

        try {
            FileInputStream fIn = openFileInput("backgroundbar.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead=isr.read(inputBuffer))>0) {
                // char to string conversion
                String readString = String.copyValueOf(inputBuffer,0,charRead);
                s +=readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if (s.equals("")) {
                s = "1";
            }
            theme = Integer.parseInt(s);
            return theme;
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Reads backgroundbut.txt with the same default of 1.
     */
    public int LoadBackgroundBut(int theme) {

        try {
            FileInputStream fIn = openFileInput("backgroundbut.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead=isr.read(inputBuffer))>0) {
                // char to string conversion
                String readString = String.copyValueOf(inputBuffer,0,charRead);
                s +=readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if (s.equals("")) {
                s = "1";
            }
            theme = Integer.parseInt(s);
            return theme;
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Text theme; onCreate only checks whether it is 4.
     */
    public int LoadBackgroundText(int theme) {

        try {
            FileInputStream fIn = openFileInput("backgroundtext.txt");
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] inputBuffer = new char[READ_BLOCK_SIZE];
            String s = "";
            int charRead;
            while ((charRead=isr.read(inputBuffer))>0) {
                // char to string conversion
                String readString = String.copyValueOf(inputBuffer,0,charRead);
                s +=readString;
                inputBuffer = new char[READ_BLOCK_SIZE];
            }
            isr.close();
            if (s.equals("")) {
                s = "1";
            }
            theme = Integer.parseInt(s);
            return theme;
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }

}
