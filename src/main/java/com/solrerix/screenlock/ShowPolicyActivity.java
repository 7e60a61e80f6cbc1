/*
 * Only inflates activity_show_policy; the policy text that HomeActivityTest reads from txtPolicy
 * comes from that layout.
 */
package com.solrerix.screenlock;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the privacy policy text.
 */
public class ShowPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_policy);
    }
}
