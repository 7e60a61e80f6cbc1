/*
 * Runs the confirm step of PIN setup. Ten digit buttons fill four dot views from left to right and
 * build the code in AppData.enteredPasscode, and the fourth digit calls verifyPasscode. The dots
 * are the real input state: a dot with no drawable is the next free slot, so clearing the dots
 * resets entry without touching the string. verifyPasscode compares the entry with the "passcode"
 * string in AppData.prefs. On a match it writes confirm_passcode and LOCKTYPE into the "time"
 * preferences, sets passcodeset to 0 in the default preferences and returns to PasswordActivity;
 * on a mismatch it clears the dots, shakes the layout and vibrates.
 */
package com.solrerix.screenlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import unnamed.AppData;

/**
 * Second step of choosing a PIN. The user re-enters four digits. Only a match with the code stored
 * by the previous step saves it and makes PASSCODE the lock type. Entered digits build up in the
 * shared AppData.enteredPasscode, not in this activity.
 */
public class ConfirmPasswordActivity extends Activity {

    /**
     * Default preferences of the app; verifyPasscode writes passcodeset into them on a match.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Assigned only in verifyPasscode, from defaultPrefs.edit(), just before it is used.
     */
    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences timePrefs;
    public static boolean isShowing = false;
    ImageButton deleteButton;
    /**
     * These dot views double as the entry cursor: a null drawable marks a free slot, and the digit
     * handlers fill them from left to right.
     */
    ImageView firstDot,secondDot,thirdDot,fourthDot;
    ImageButton buttonOne,buttonTwo,buttonThree,buttonFour,buttonFive,buttonSix,buttonSeven,buttonEight,buttonNine,buttonZero;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, or the framework throws, so
        // it comes ahead of setContentView; the fullscreen flag hides the status bar over the
        // keypad.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_password);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // settingsPrefs and lockPrefs below are opened on this same "time" file. So
        // confirm_passcode and LOCKTYPE land in one file, next to whatever timePrefs holds.
        timePrefs = getSharedPreferences("time", MODE_PRIVATE);
        AppData.settingsPrefs = getSharedPreferences("time", MODE_PRIVATE);

        AppData.lockPrefs = getSharedPreferences("time", MODE_PRIVATE);

        deleteButton = (ImageButton) findViewById(R.id.choosedeletecancel);
        firstDot = (ImageView) findViewById(R.id.choosefirst);
        secondDot = (ImageView) findViewById(R.id.choosesceond);
        thirdDot = (ImageView) findViewById(R.id.choosethird);
        fourthDot = (ImageView) findViewById(R.id.choosefour);
        // Ten keypad buttons; each gets a listener below that differs from the others only in the
        // digit it adds.
        buttonOne = (ImageButton) findViewById(R.id.btnchooseone);
        buttonTwo = (ImageButton) findViewById(R.id.btnchoosetwo);
        buttonThree = (ImageButton) findViewById(R.id.btnchoosethree);
        buttonFour = (ImageButton) findViewById(R.id.btnchoosefour);
        buttonFive = (ImageButton) findViewById(R.id.btnchoosefive);
        buttonSix = (ImageButton) findViewById(R.id.btnchoosesix);
        buttonSeven = (ImageButton) findViewById(R.id.btnchooseseven);
        buttonEight = (ImageButton) findViewById(R.id.btnchooseeight);
        buttonNine = (ImageButton) findViewById(R.id.btnchoosenine);
        buttonZero = (ImageButton) findViewById(R.id.btnchoosezero);
        // Each digit handler fills the first empty dot. The first slot assigns rather than
        // appends, so a code left in AppData.enteredPasscode from an earlier try is dropped. For
        // example, pressing 1, 2, 3, 4 gives "1", "12", "123", then "1234", and verifyPasscode
        // runs.
        buttonOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null drawable means this slot has not been filled since the last clear.
                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode = "1";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "1";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "1";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "1";
                    // Only the fourth digit starts a check; when all four dots are full, further
                    // presses match no branch and do nothing until the dots are cleared.
                    verifyPasscode();
                }
            }
        });
        // Same four-slot sequence as buttonOne, for digit 2; a change to the slot logic has to be
        // made in all ten handlers alike.
        buttonTwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode = "2";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "2";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "2";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "2";
                    verifyPasscode();
                }
            }
        });
        buttonThree.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode = "3";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "3";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "3";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "3";
                    verifyPasscode();
                }

            }

        });
        buttonFour.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode = "4";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "4";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "4";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "4";
                    verifyPasscode();
                }
            }


        });
        buttonFive.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode = "5";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "5";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "5";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "5";
                    verifyPasscode();
                }
            }


        });
        buttonSix.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode = "6";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "6";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "6";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "6";
                    verifyPasscode();
                }
            }


        });
        buttonSeven.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode = "7";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "7";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "7";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "7";
                    verifyPasscode();
                }
            }


        });
        buttonEight.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode = "8";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "8";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "8";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "8";
                    verifyPasscode();
                }
            }


        });
        buttonNine.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode = "9";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "9";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "9";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "9";
                    verifyPasscode();
                }
            }


        });
        // Zero is an ordinary digit here; because the code is built as a string, an entry such as
        // "0007" keeps its leading zeros.
        buttonZero.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode = "0";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "0";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "0";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    AppData.enteredPasscode += "0";
                    verifyPasscode();
                }
            }


        });
        // Clears all four dots at once, not just the last digit. AppData.enteredPasscode is left as
        // it is. The next digit press starts over anyway, because the first dot is empty again.
        deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Setting each drawable to null is exactly what the digit handlers test for an
                // empty slot, so entry restarts at the first dot.
                try {
                    firstDot.setImageDrawable(null);
                    secondDot.setImageDrawable(null);
                    thirdDot.setImageDrawable(null);
                    fourthDot.setImageDrawable(null);
                } catch (Exception e) {
                    // A failure while clearing is only logged, so some dots may stay filled.
                    e.printStackTrace();
                }
            }
        });



    }

    // Compares the entered code with the one chosen in the previous step
    private void verifyPasscode() {
        // AppData.prefs is not assigned in this class, so it must already be set when the fourth
        // digit arrives, or this line throws.
        String passcode = AppData.prefs.getString("passcode", "");
        // Plain string equality: a stored "123" does not match an entered "0123", and each digit
        // must be in the same position.
        if (AppData.enteredPasscode.equals(passcode)) {

            // settingsPrefs and lockPrefs both point at the "time" file, so these two apply()
            // calls write to one file; apply() updates the in-memory values at once and writes to
            // disk in the background.
            SharedPreferences.Editor editor = AppData.settingsPrefs.edit();
            editor.putString("confirm_passcode", AppData.enteredPasscode);
            editor.apply();
            SharedPreferences.Editor lockEditor = AppData.lockPrefs.edit();
            lockEditor.putString("LOCKTYPE", "PASSCODE");
            lockEditor.apply();

            Intent i = new Intent(getApplicationContext(), PasswordActivity.class);
            // passcodeset goes to the default preferences file, not to "time".
            prefsEditor = defaultPrefs.edit();
            prefsEditor.putInt("passcodeset", 0);
            prefsEditor.apply();
            // With CLEAR_TOP, an existing PasswordActivity in the task is brought forward with the
            // activities above it removed, rather than a new copy being stacked.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // finish() only takes effect after this handler returns, so calling it before
            // startActivity still lets the start request go out.
            finish();
            startActivity(i);

        } else {

            // Only the dots are cleared; AppData.enteredPasscode keeps the wrong code until the
            // next digit's first-slot assignment replaces it.
            firstDot.setImageDrawable(null);
            secondDot.setImageDrawable(null);
            thirdDot.setImageDrawable(null);
            fourthDot.setImageDrawable(null);
            showErrorFeedback();
        }
    }

    /**
     * Shakes the view with id linearLayout3 and vibrates for 600 ms; the vibrate call needs the
     * VIBRATE permission.
     */
    private void showErrorFeedback() {
        // runOnUiThread uses the Thread object only as a Runnable: no new thread starts, and
        // because the caller is already on the UI thread the shake begins at once.
        ConfirmPasswordActivity.this.runOnUiThread(new Thread() {
            @Override
            public void run() {
                Animation animShake = AnimationUtils.loadAnimation(ConfirmPasswordActivity.this, R.anim.shake);
                findViewById(R.id.linearLayout3).startAnimation(animShake);
            }
        });
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(600);
    }

    /**
     * Back leaves the confirm step without saving anything and starts PasswordActivity without
     * CLEAR_TOP, then finishes this screen itself instead of relying on the default back handling.
     */
    @Override
    public void onBackPressed() {
        try {
            startActivity(new Intent(this, PasswordActivity.class));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
