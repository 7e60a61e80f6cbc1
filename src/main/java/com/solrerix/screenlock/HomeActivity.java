/*
 * Drives the home screen. onCreate starts crash reporting, loads wallpaper and language data into
 * AppData, stores the device language under "lang", shows a banner ad only when a network is up,
 * and preloads one interstitial. The settings, theme and store handlers share interstitialCounter,
 * so every fourth navigation tries to show the interstitial; each banner view keeps its own
 * counter and tries it on every third click. Back first offers a rate dialog.
 */
package com.solrerix.screenlock;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import unnamed.AppData;
import unnamed.PrefsHelper;
import unnamed.CrashReportKit;
import unnamed.CrashReporter;
import unnamed.AdRequest;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdListener;

public class HomeActivity extends AppCompatActivity {

    /**
     * Kept only in memory, so a recreated activity asks again; both dialog buttons set it.
     */
    private boolean hasRated = false;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    PrefsHelper preferenceHelper;
    /**
     * Navigation count at which the interstitial is tried.
     */
    int adInterval = 4;
    /**
     * Each banner has its own click counter, reset after every third click.
     */
    int banner2Clicks = 0;
    int banner1Clicks = 0;
    /**
     * Static, so the count is shared by all navigation handlers and survives recreation of this
     * activity while the process lives.
     */
    public static int interstitialCounter = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        CrashReporter.start(this,
                new CrashReportKit());
        setContentView(R.layout.activity_home);
        AppData.loadWallpapers();
        AppData.loadLanguages();
        preferenceHelper = new PrefsHelper();
        // getLanguage() gives only the language code, such as "en", without the country.
        String locale=getResources().getConfiguration().locale.getLanguage();
        Log.d("logloglog", "onCreate: locale "+locale);
        preferenceHelper.saveString(this,"lang",locale);
        loadBannerAd();
        // interstitialAd must be assigned before loadInterstitial runs, because that method calls
        // loadAd on it directly.
        interstitialAd = createInterstitial();
        loadInterstitial();
    }


    @Override
    public void onBackPressed() {

        // The first back press shows the dialog; once either dialog button has set hasRated, the
        // next back press finishes.
        if (!hasRated) {
            showRateDialog();
        } else {
            exitApp();
        }

    }

    private void exitApp() {
        finish();
    }

    @SuppressWarnings("deprecation")
    private void showRateDialog() {
        final Dialog rateDialog = new Dialog(this);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setContentView(R.layout.rate_dialog);
        LinearLayout rate = (LinearLayout) rateDialog.findViewById(R.id.rate);
        TextView later = (TextView) rateDialog.findViewById(R.id.later);
        rateDialog.show();

        // Rate opens the store but keeps this activity open, while later finishes it at once.
        rate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
                openPlayStore();
                hasRated = true;
            }
        });

        later.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
                HomeActivity.this.finish();
                hasRated = true;
            }
        });
    }

    public void openPlayStore() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    private void loadBannerAd() {
        bannerAd = (AdView) findViewById(R.id.adView);
        // With no network the banner is hidden and no request is made, and the request is not
        // retried if a network appears later.
        if (isNetworkAvailable()) {
            bannerAd.setVisibility(View.VISIBLE);
            AdRequest bannerRequest = new AdRequest.AdRequestBuilder().build();
            bannerAd.loadAd(bannerRequest);
        } else {
            bannerAd.setVisibility(View.GONE);
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isAvailable = false;
        // Needs an active network and also a Wi-Fi or mobile connection; other active types, such
        // as ethernet, give false.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting())) {
                isAvailable = true;
            }
        }
        return isAvailable;
    }

    public void gotoSetting(View view){
        // The count rises before the screen opens; on the fourth navigation across these handlers
        // the interstitial is tried and the count resets to 0, so calls 4, 8 and 12 each try to
        // show an ad.
        interstitialCounter++;
        startActivity(new Intent(HomeActivity.this,MainActivity.class));
        if(interstitialCounter==adInterval) {
            showInterstitial();
            interstitialCounter=0;
        }
    }
    public void gotoTheme(View view){
        interstitialCounter++;
        startActivity(new Intent(HomeActivity.this,WallpaperChangeActivity.class));
        if(interstitialCounter==adInterval) {
            showInterstitial();
            interstitialCounter=0;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        // Only the privacy policy item is handled here; any other id goes to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_privacy_policy:
                startActivity(new Intent(this, ShowPolicyActivity.class));
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
    public void gotoStore(View view){
        interstitialCounter++;
        // Here the interstitial is tried before the store opens, unlike in gotoSetting and
        // gotoTheme.
        if(interstitialCounter==adInterval) {
            showInterstitial();
            interstitialCounter=0;
        }
        openStoreListing();
    }

    private void openStoreListing() {
        final String appPackageName = getPackageName();
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    private InterstitialAd createInterstitial() {
        InterstitialAd interstitial = new InterstitialAd(getApplicationContext());
        interstitial.setAdUnitId(getResources().getString(R.string.int_admob));
        interstitial.setAdListener(new InterstitialAdListener() {
            // A new request is made whenever this callback fires, so the one InterstitialAd
            // instance is reused for every show.
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });
        return interstitial;
    }

    private void loadInterstitial() {
        AdRequest interstitialRequest=new AdRequest.AdRequestBuilder().build();
        interstitialAd.loadAd(interstitialRequest);
    }

    // Shows the interstitial only when it has finished loading
    private void showInterstitial() {
        // If the ad has not loaded, that turn is lost, because callers reset their counter anyway.
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }
    public void clickBanner2(View view){
        banner2Clicks++;
        // The third click tries the ad; these banner counters are separate from each other and
        // from interstitialCounter.
        if(banner2Clicks==3) {
            showInterstitial();
            banner2Clicks=0;
        }
    }
    public void clickBanner1(View view){
        banner1Clicks++;
        if(banner1Clicks==3) {
            showInterstitial();
            banner1Clicks=0;
        }
    }

}
