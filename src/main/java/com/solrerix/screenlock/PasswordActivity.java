/*
 * Lets the user change the lock type kept under "LOCKTYPE" in the private "time" preferences, and
 * shows the current value. None writes the value at once. Passcode hands off to
 * NewPasswordActivity and writes nothing here. Pattern opens a dialog whose Lock9View callback
 * stores the drawn pattern and the type together. The label is re-read in onResume and after every
 * write made on this screen, so it also shows changes saved while another screen was on top.
 */
package com.solrerix.screenlock;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.takwolf.android.lock9.Lock9View;

/**
 * Security screen: shows the lock type stored in the "time" file and lets the user pick None,
 * Passcode (set through NewPasswordActivity and ConfirmPasswordActivity) or Pattern (drawn here).
 */
public class PasswordActivity extends AppCompatActivity implements View.OnClickListener {

    SharedPreferences lockPrefs;
    TextView lockTypeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        lockPrefs = getSharedPreferences("time", Context.MODE_PRIVATE);
        lockTypeText = (TextView) findViewById(R.id.txtLockType);

        findViewById(R.id.btnNone).setOnClickListener(this);
        findViewById(R.id.btnPasscode).setOnClickListener(this);
        findViewById(R.id.btnPattern).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // ConfirmPasswordActivity brings this screen back to the front after a passcode is set.
    @Override
    protected void onResume() {
        super.onResume();
        showLockType();
    }

    private void showLockType() {
        // An absent key reads as "NONE", so before any choice the label shows "Current lock:
        // NONE".
        lockTypeText.setText("Current lock: " + lockPrefs.getString("LOCKTYPE", "NONE"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNone:
                // apply() updates the in-memory preferences before it returns and writes the file
                // later, so the showLockType call right after already sees the new value.
                lockPrefs.edit().putString("LOCKTYPE", "NONE").apply();
                showLockType();
                break;
            case R.id.btnPasscode:
                startActivity(new Intent(this, NewPasswordActivity.class));
                break;
            case R.id.btnPattern:
                showPatternDialog();
                break;
        }
    }

    private void showPatternDialog() {
        final Dialog patternDialog = new Dialog(this);
        patternDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        patternDialog.setContentView(R.layout.patternview);
        Lock9View patternView = (Lock9View) patternDialog.findViewById(R.id.lock_9_view);
        patternView.setCallBack(new Lock9View.CallBack() {
            @Override
            public void onFinish(String password) {
                // Both keys are written in one edit, so the type and the pattern change together;
                // a later pattern overwrites the earlier one.
                lockPrefs.edit().putString("PATTERNKEY", password).putString("LOCKTYPE", "PATTERN").apply();
                patternDialog.dismiss();
                showLockType();
            }
        });
        patternDialog.show();
    }
}
