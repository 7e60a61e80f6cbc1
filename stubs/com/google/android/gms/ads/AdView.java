package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AdRequest;

/**
 * Stand-in for the ad SDK's banner view (the ad service is not rebuilt here): an empty grey strip
 * that layouts can inflate. loadAd sends nothing.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xffcfd8dc);
    }

    public void loadAd(AdRequest request) {
    }
}
