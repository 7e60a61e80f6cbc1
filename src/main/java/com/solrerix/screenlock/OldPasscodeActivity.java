/*
 * Shows a four-digit keypad that checks an entered PIN against the "passcode" string kept in the
 * "time" shared preferences, and opens NewPasswordActivity when they match. The four dot images
 * act as the entry counter: each digit button fills the first empty dot and adds its digit to
 * enteredPin. When the fourth dot fills, the PIN is compared; a mismatch clears the dots, shakes
 * the keypad row and vibrates. The delete button empties all dots at once. Back leaves for
 * MainActivity instead of the previous screen.
 */
package com.solrerix.screenlock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import unnamed.AppData;

/**
 * Screen that asks for the current passcode before a new one can be set. All input state sits in
 * the dot views and enteredPin, and it is only touched from click callbacks on the UI thread.
 */
public class OldPasscodeActivity extends AppCompatActivity {

    /**
     * Clears the whole entry. It is not a one-digit backspace.
     */
    ImageButton deleteButton;
    /**
     * Digit keys. Each one gets its own listener in onCreate, and the listeners differ only in the
     * digit they add.
     */
    ImageButton oneButton;
    ImageButton twoButton;
    ImageButton threeButton;
    ImageButton fourButton;
    ImageButton fiveButton;
    ImageButton sixButton;
    ImageButton sevenButton;
    ImageButton eightButton;
    ImageButton nineButton;
    ImageButton zeroButton;
    /**
     * The four PIN dots. A null drawable means "not yet entered", so the first null dot, checked
     * in order, tells how many digits have been typed.
     */
    ImageView firstDot;
    ImageView secondDot;
    ImageView thirdDot;
    ImageView fourthDot;
    /**
     * Digits typed so far, as text. It stays null until the first key press. The first digit
     * replaces the value instead of appending, which throws away anything left from an earlier
     * attempt.
     */
    private String enteredPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this has to come before
        // setContentView.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The super call comes after the window setup so the title bar and fullscreen choices are
        // in place before the activity builds its window.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_passcode);
        // Stores the "time" preferences in the shared static field that every digit handler reads
        // the saved passcode from. It must be set before any key can be pressed.
        AppData.prefs= getSharedPreferences("time", MODE_PRIVATE);


        // The dot and button IDs below are the layout's own IDs and must match
        // activity_old_passcode exactly. A wrong one gives null here and a crash on first use.
        deleteButton=(ImageButton)findViewById(R.id.deletecancel);
        firstDot=(ImageView)findViewById(R.id.first);
        secondDot=(ImageView)findViewById(R.id.sceond);
        thirdDot=(ImageView)findViewById(R.id.third);
        fourthDot=(ImageView)findViewById(R.id.foure);
        oneButton=(ImageButton)findViewById(R.id.btnone);
        twoButton=(ImageButton)findViewById(R.id.btntwo);
        threeButton=(ImageButton)findViewById(R.id.btnthree);
        fourButton=(ImageButton)findViewById(R.id.btnfoure);
        fiveButton=(ImageButton)findViewById(R.id.btnfive);
        sixButton=(ImageButton)findViewById(R.id.btnsix);
        sevenButton=(ImageButton)findViewById(R.id.btnseven);
        eightButton=(ImageButton)findViewById(R.id.btneight);
        nineButton=(ImageButton)findViewById(R.id.btnnine);
        zeroButton=(ImageButton)findViewById(R.id.btnzero);

        // Forces all four dots to look empty whatever the layout shows, so the first key press
        // always lands in the first-dot branch.
        firstDot.setImageDrawable(null);
        secondDot.setImageDrawable(null);
        thirdDot.setImageDrawable(null);
        fourthDot.setImageDrawable(null);


        // Digit 1. The if/else chain fills exactly one dot per tap, from first to fourth. Once all
        // four are full and the PIN has matched, further taps do nothing until the screen closes.
        oneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty first dot means a fresh entry, so enteredPin is started over rather than
                // appended to.
                if(firstDot.getDrawable()==null){
                    firstDot.setImageResource(R.drawable.pin_full_dot);

                    enteredPin="1";
                }else if(secondDot.getDrawable()==null){
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"1";

                }else if(thirdDot.getDrawable()==null){
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"1";

                }else if(fourthDot.getDrawable()==null){
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"1";

                    // Reads the saved passcode at check time, so a passcode changed elsewhere is
                    // picked up. If none is saved the default is "", which a four-character entry
                    // never equals, so every attempt fails.
                    String myPin = AppData.prefs.getString("passcode", "");
                    // Exact string match. For example, a saved "1234" matches the taps 1, 2, 3, 4,
                    // giving "1"→"12"→"123"→"1234".
                    if(enteredPin.equals(myPin )){
                        // The application context is enough here because the intent names its
                        // target class explicitly.
                        Intent intent = new Intent(getApplicationContext(), NewPasswordActivity.class);
                        // finish only marks this screen to close, so startActivity still runs. The
                        // passcode screen then drops out of the back stack and cannot be returned
                        // to.
                        finish();
                        startActivity(intent);
                    }else {
                        // Emptying the dots restarts the count. enteredPin keeps the wrong value,
                        // but the next tap takes the first-dot branch and overwrites it.
                        firstDot.setImageDrawable(null);
                        secondDot.setImageDrawable(null);
                        thirdDot.setImageDrawable(null);
                        fourthDot.setImageDrawable(null);
                        // Gives shake and vibration feedback for the rejected attempt.
                        showErrorAnimation();
                    }

                }

            }
        });
        // Digit 2, handled the same way as digit 1.
        twoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dot state, not enteredPin length, decides which position this digit fills.
                if(firstDot.getDrawable()==null){
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin="2";

                }else if(secondDot.getDrawable()==null){
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"2";

                }else if(thirdDot.getDrawable()==null){
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"2";

                }else if(fourthDot.getDrawable()==null){
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"2";
                    // Same check as the digit 1 handler. Any change to the matching rule has to be
                    // made in all ten copies.
                    String myPin = AppData.prefs.getString("passcode", "");
                    if(enteredPin.equals(myPin )){
                        Intent intent = new Intent(getApplicationContext(), NewPasswordActivity.class);
                        finish();
                        startActivity(intent);
                    }else {
                        firstDot.setImageDrawable(null);
                        secondDot.setImageDrawable(null);
                        thirdDot.setImageDrawable(null);
                        fourthDot.setImageDrawable(null);
                        showErrorAnimation();
                    }
                }

            }
        });
        // Digit 3, handled the same way as digit 1.
        threeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(firstDot.getDrawable()==null){
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin="3";

                }else if(secondDot.getDrawable()==null){
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"3";

                }else if(thirdDot.getDrawable()==null){
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"3";

                }else if(fourthDot.getDrawable()==null){
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"3";
                    // Same comparison and outcome as the other digit handlers.
                    String myPin = AppData.prefs.getString("passcode", "");
                    if(enteredPin.equals(myPin )){
                        Intent intent = new Intent(getApplicationContext(), NewPasswordActivity.class);
                        finish();
                        startActivity(intent);
                    }else {
                        firstDot.setImageDrawable(null);
                        secondDot.setImageDrawable(null);
                        thirdDot.setImageDrawable(null);
                        fourthDot.setImageDrawable(null);
                        showErrorAnimation();
                    }
                }

            }
        });
        // Digit 4, handled the same way as digit 1.
        fourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(firstDot.getDrawable()==null){
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin="4";

                }else if(secondDot.getDrawable()==null){
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"4";

                }else if(thirdDot.getDrawable()==null){
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"4";

                }else if(fourthDot.getDrawable()==null){
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"4";
                    // Same comparison and outcome as the other digit handlers.
                    String myPin = AppData.prefs.getString("passcode", "");
                    if(enteredPin.equals(myPin )){
                        Intent intent = new Intent(getApplicationContext(), NewPasswordActivity.class);
                        finish();
                        startActivity(intent);
                    }else {
                        firstDot.setImageDrawable(null);
                        secondDot.setImageDrawable(null);
                        thirdDot.setImageDrawable(null);
                        fourthDot.setImageDrawable(null);
                        showErrorAnimation();
                    }
                }

            }
        });
        // Digit 5, handled the same way as digit 1.
        fiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(firstDot.getDrawable()==null){
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin="5";

                }else if(secondDot.getDrawable()==null){
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"5";

                }else if(thirdDot.getDrawable()==null){
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"5";

                }else if(fourthDot.getDrawable()==null){
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"5";
                    // Same comparison and outcome as the other digit handlers.
                    String myPin = AppData.prefs.getString("passcode", "");
                    if(enteredPin.equals(myPin )){
                        Intent intent = new Intent(getApplicationContext(), NewPasswordActivity.class);
                        finish();
                        startActivity(intent);
                    }else {
                        firstDot.setImageDrawable(null);
                        secondDot.setImageDrawable(null);
                        thirdDot.setImageDrawable(null);
                        fourthDot.setImageDrawable(null);
                        showErrorAnimation();
                    }
                }

            }
        });
        // Digit 6, handled the same way as digit 1.
        sixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(firstDot.getDrawable()==null){
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin="6";

                }else if(secondDot.getDrawable()==null){
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"6";

                }else if(thirdDot.getDrawable()==null){
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"6";

                }else if(fourthDot.getDrawable()==null){
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"6";
                    // Same comparison and outcome as the other digit handlers.
                    String myPin = AppData.prefs.getString("passcode", "");
                    if(enteredPin.equals(myPin )){
                        Intent intent = new Intent(getApplicationContext(), NewPasswordActivity.class);
                        finish();
                        startActivity(intent);
                    }else {
                        firstDot.setImageDrawable(null);
                        secondDot.setImageDrawable(null);
                        thirdDot.setImageDrawable(null);
                        fourthDot.setImageDrawable(null);
                        showErrorAnimation();
                    }
                }

            }
        });
        // Digit 7, handled the same way as digit 1.
        sevenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(firstDot.getDrawable()==null){
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin="7";

                }else if(secondDot.getDrawable()==null){
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"7";

                }else if(thirdDot.getDrawable()==null){
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"7";

                }else if(fourthDot.getDrawable()==null){
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"7";
                    // Same comparison and outcome as the other digit handlers.
                    String myPin = AppData.prefs.getString("passcode", "");
                    if(enteredPin.equals(myPin )){
                        Intent intent = new Intent(getApplicationContext(), NewPasswordActivity.class);
                        finish();
                        startActivity(intent);
                    }else {
                        firstDot.setImageDrawable(null);
                        secondDot.setImageDrawable(null);
                        thirdDot.setImageDrawable(null);
                        fourthDot.setImageDrawable(null);
                        showErrorAnimation();
                    }
                }

            }
        });
        // Digit 8, handled the same way as digit 1.
        eightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(firstDot.getDrawable()==null){
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin="8";

                }else if(secondDot.getDrawable()==null){
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"8";

                }else if(thirdDot.getDrawable()==null){
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"8";

                }else if(fourthDot.getDrawable()==null){
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"8";
                    // Same comparison and outcome as the other digit handlers.
                    String myPin = AppData.prefs.getString("passcode", "");
                    if(enteredPin.equals(myPin )){
                        Intent intent = new Intent(getApplicationContext(), NewPasswordActivity.class);
                        finish();
                        startActivity(intent);
                    }else {
                        firstDot.setImageDrawable(null);
                        secondDot.setImageDrawable(null);
                        thirdDot.setImageDrawable(null);
                        fourthDot.setImageDrawable(null);
                        showErrorAnimation();
                    }
                }

            }
        });
        // Digit 9, handled the same way as digit 1.
        nineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(firstDot.getDrawable()==null){
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin="9";

                }else if(secondDot.getDrawable()==null){
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"9";

                }else if(thirdDot.getDrawable()==null){
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"9";

                }else if(fourthDot.getDrawable()==null){
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"9";
                    // Same comparison and outcome as the other digit handlers.
                    String myPin = AppData.prefs.getString("passcode", "");
                    if(enteredPin.equals(myPin )){
                        Intent intent = new Intent(getApplicationContext(), NewPasswordActivity.class);
                        finish();
                        startActivity(intent);
                    }else {
                        firstDot.setImageDrawable(null);
                        secondDot.setImageDrawable(null);
                        thirdDot.setImageDrawable(null);
                        fourthDot.setImageDrawable(null);
                        showErrorAnimation();
                    }
                }

            }
        });
        // Digit 0. Because the PIN is text, leading zeros count. For example, 0, 0, 4, 2 builds
        // "0042", and that only matches a saved "0042".
        zeroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(firstDot.getDrawable()==null){
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin="0";

                }else if(secondDot.getDrawable()==null){
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"0";

                }else if(thirdDot.getDrawable()==null){
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"0";

                }else if(fourthDot.getDrawable()==null){
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin=enteredPin+"0";
                    // Same comparison and outcome as the other digit handlers.
                    String myPin = AppData.prefs.getString("passcode", "");
                    if(enteredPin.equals(myPin )){
                        Intent intent = new Intent(getApplicationContext(), NewPasswordActivity.class);
                        finish();
                        startActivity(intent);
                    }else {
                        firstDot.setImageDrawable(null);
                        secondDot.setImageDrawable(null);
                        thirdDot.setImageDrawable(null);
                        fourthDot.setImageDrawable(null);
                        showErrorAnimation();
                    }
                }

            }
        });
        // Clearing every dot sends the next digit to the first-dot branch, which resets
        // enteredPin. So the stale text is never compared.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while clearing is printed and then ignored, and the dots may be
                // left partly cleared.
                try {
                    firstDot.setImageDrawable(null);
                    secondDot.setImageDrawable(null);
                    thirdDot.setImageDrawable(null);
                    fourthDot.setImageDrawable(null);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });



    }

    /**
     * Gives visible and physical feedback for a wrong PIN. It is called from the digit handlers
     * after the dots are cleared.
     */
    protected void showErrorAnimation() {
        // Only the run method of this object is executed, posted to the UI thread. It is never
        // started as a separate thread. Since callers already run on the UI thread, the animation
        // runs right away.
        runOnUiThread(new Thread() {
            @Override
            public void run() {
                // Loads the shake animation from resources on each failure, then applies it to the
                // layout with ID linearLayout3 so the whole row moves together.
                Animation shake = AnimationUtils.loadAnimation(OldPasscodeActivity.this, R.anim.shake);
                findViewById(R.id.linearLayout3).startAnimation(shake);
            }
        });
        // Vibrate for 600 milliseconds
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 600 ms. This runs after the animation has been started, so both happen at
        // the same time.
        v.vibrate(600);
    }
    /**
     * Replaces the default back behaviour. It does not return to whatever screen came before, but
     * always opens MainActivity.
     */
    @Override
    public void onBackPressed() {
        try {
            // MainActivity is started first, and finish then removes this screen so back from
            // MainActivity does not reopen the passcode prompt.
            startActivity(new Intent(this,MainActivity.class));
            finish();

        }
        catch (Exception e) {
            // If starting MainActivity throws, the error is only printed. finish is skipped, so
            // the user stays on this screen.
            e.printStackTrace();
        }
    }
}
