/*
 * Settings screen for the screen lock. Two toggles store their state through PrefsHelper under the
 * keys "enable_lock" and "vibration", and the lock flag starts or stops
 * LockScreenServiceForDefaultPass both when toggled and on every onResume. Rows open other
 * screens, the store page, a share chooser or a language dialog whose choice changes the locale
 * and relaunches the app. Most user actions add to one of two click counters, and reaching the
 * threshold calls showInterstitialAd. That method shows only an ad that has finished loading, and
 * closing the ad starts loading the next one.
 */
package com.solrerix.screenlock;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdView;
import com.solrerix.screenlock.sevices.LockScreenServiceForDefaultPass;

import java.util.Locale;

import unnamed.AppData;
import unnamed.AdRequest;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdListener;
import unnamed.LanguageAdapter;
import unnamed.PrefsHelper;

/**
 * Serves as the click listener for all seven rows and as the callback LanguageAdapter uses when a
 * language is picked.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, LanguageAdapter.OnLanguageSelectedListener{
    LinearLayout securityLayout, wallpaperLayout, rateLayout, shareLayout, moreAppsLayout, changePasscodeLayout, languageLayout;
    PrefsHelper prefs;
    private ToggleButton enableLockToggle;
    /**
     * Holds the in-memory copy of the saved enable_lock flag; onResume reads this field rather
     * than the preferences to decide whether the service should run.
     */
    boolean lockEnabled;
    /**
     * Built anew on each language-row click; setLocale reads it to dismiss the dialog after a
     * choice.
     */
    private Dialog languageDialog;
    boolean vibrationEnabled;
    ToggleButton vibrationToggle;
    private AdView adView;
    /**
     * Created and first loaded in onCreate, then reloaded from its close listener so a fresh ad
     * can be ready for the next threshold.
     */
    private InterstitialAd interstitialAd;

    /**
     * Shared ad counter for every instance of this screen. It is static, so it outlives finish()
     * and recreate() while the process lives. Each counted action adds one to
     * interstitialCounter. When it reaches adInterval, showInterstitialAd runs and the counter goes
     * back to 0. With adInterval = 4, the fourth, eighth and later counted actions trigger it. The
     * test is equality, so adInterval must not be lowered below a live count.
     */
    public static int interstitialCounter = 0, adInterval = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The field must be assigned before loadInterstitialAd, because that method loads through
        // the field rather than a parameter.
        interstitialAd = createInterstitialAd();
        loadInterstitialAd();

        enableLockToggle = (ToggleButton) findViewById(R.id.toggleButtonEnableLock);
        vibrationToggle = (ToggleButton) findViewById(R.id.toggleButtonVibration);
        securityLayout = (LinearLayout) findViewById(R.id.loutSecurity);
        wallpaperLayout = (LinearLayout) findViewById(R.id.loutWallpaper);
        changePasscodeLayout = (LinearLayout) findViewById(R.id.loutChangePasscode);
        rateLayout = (LinearLayout) findViewById(R.id.loutRate);
        shareLayout = (LinearLayout) findViewById(R.id.loutShare);
        moreAppsLayout = (LinearLayout) findViewById(R.id.loutMoreApps);
        languageLayout = (LinearLayout) findViewById(R.id.loutLanguage);
        prefs = new PrefsHelper();

        securityLayout.setOnClickListener(this);
        wallpaperLayout.setOnClickListener(this);
        changePasscodeLayout.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        moreAppsLayout.setOnClickListener(this);

        ImageView back = (ImageView) findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both flags default to true when nothing is saved, so on a first run the lock and
        // vibration start out on.
        lockEnabled = prefs.loadBoolean(MainActivity.this, "enable_lock", true);
        vibrationEnabled = prefs.loadBoolean(MainActivity.this, "vibration", true);
        if (lockEnabled)
            enableLockToggle.setChecked(true);
        else
            enableLockToggle.setChecked(false);

        if (vibrationEnabled)
            vibrationToggle.setChecked(true);
        else
            vibrationToggle.setChecked(false);

        // Listeners are attached only after the setChecked calls above, so restoring the saved
        // state neither counts toward an ad nor writes the flags back.
        vibrationToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A vibration change counts toward the shared interstitialCounter; the stored
                // value is simply the new checked state b.
                interstitialCounter++;
                if (interstitialCounter == adInterval) {
                    showInterstitialAd();
                    interstitialCounter = 0;
                }

                if (b)
                    prefs.saveBoolean(MainActivity.this, "vibration", true);
                else
                    prefs.saveBoolean(MainActivity.this, "vibration", false);
            }
        });

        enableLockToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                interstitialCounter++;
                if (interstitialCounter == adInterval) {
                    showInterstitialAd();
                    interstitialCounter = 0;
                }

                // The switch takes effect at once: the choice is saved and the lock service is
                // started or stopped immediately. onResume follows the same choice.
                lockEnabled = b;
                if (b) {
                    prefs.saveBoolean(MainActivity.this, "enable_lock", true);
                    // Calling startService while the service already runs only sends it another
                    // start request, so repeated toggling does not create a second instance.
                    startService(new Intent(MainActivity.this, LockScreenServiceForDefaultPass.class));
                } else {
                    prefs.saveBoolean(MainActivity.this, "enable_lock", false);
                    stopService(new Intent(MainActivity.this, LockScreenServiceForDefaultPass.class));
                }
            }
        });

        setUpBannerAd();
    }

    /**
     * Shows the banner only when isNetworkAvailable is true; offline it is set to GONE so it takes
     * no layout space.
     */
    private void setUpBannerAd() {
        adView = (AdView) findViewById(R.id.adView);
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }

    }

    /**
     * Returns true only if an active network is connected or connecting and the wifi or mobile
     * network is as well. For example, an active connection of some other type, with neither wifi
     * nor mobile up, gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isAvailable = false;
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            // Network is present; available only over wifi or mobile
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            isAvailable = ((mobile != null) && mobile.isConnectedOrConnecting()) ||
                    ((wifi != null) && wifi.isConnectedOrConnecting());
        }
        return isAvailable;
    }

    @Override
    public void onClick(View view) {

        // The security, passcode, wallpaper and language rows share interstitialCounter, and for
        // them the threshold check runs after the screen or dialog is started. The store and share
        // rows use extraClickCount, and their check runs before the action.
        switch (view.getId()) {

            // opens the security screen
            case R.id.loutSecurity:
                interstitialCounter++;
                startActivity(new Intent(MainActivity.this, PasswordActivity.class));
                if (interstitialCounter == adInterval) {
                    showInterstitialAd();
                    interstitialCounter = 0;
                }
                break;

            // opens the change passcode screen and closes this one
            case R.id.loutChangePasscode:
                interstitialCounter++;
                startActivity(new Intent(MainActivity.this, OldPasscodeActivity.class));
                if (interstitialCounter == adInterval) {
                    showInterstitialAd();
                    interstitialCounter = 0;
                }
                // Finishing removes this screen from the back stack, so backing out of
                // OldPasscodeActivity does not return here.
                finish();
                break;

            // opens the wallpaper screen
            case R.id.loutWallpaper:
                interstitialCounter++;
                startActivity(new Intent(MainActivity.this, WallpaperChangeActivity.class));
                if (interstitialCounter == adInterval) {
                    showInterstitialAd();
                    interstitialCounter = 0;
                }
                break;

            // shows the language dialog
            case R.id.loutLanguage:
                interstitialCounter++;
                // A new Dialog is created on every click, and it replaces the earlier reference
                // held in languageDialog.
                languageDialog = new Dialog(MainActivity.this, R.style.Theme_Dialog);
                languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                languageDialog.setContentView(R.layout.layout_language_dialog);
                // Stretches the dialog window to fill the screen. The call comes after
                // setContentView, on the window the dialog now has.
                languageDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                RecyclerView languageList = (RecyclerView) languageDialog.findViewById(R.id.languageList);
                languageList.setHasFixedSize(true);
                // A GridLayoutManager with a span of 1 lays the languages out as a single column.
                languageList.setLayoutManager(new GridLayoutManager(MainActivity.this, 1));
                // This activity is passed as both the context and the selection listener, so
                // tapping a row reaches onLanguageSelected with that row's position in
                // AppData.languages.
                languageList.setAdapter(new LanguageAdapter(MainActivity.this, AppData.languages, MainActivity.this));

                // This local adView shadows the field: it is the dialog's own banner, loaded after
                // the same network check that setUpBannerAd uses.
                AdView adView = (AdView) languageDialog.findViewById(R.id.adView1);
                if (isNetworkAvailable()) {
                    adView.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
                    adView.loadAd(adRequest);
                } else {
                    adView.setVisibility(View.GONE);
                }

                languageDialog.show();
                if (interstitialCounter == adInterval) {
                    showInterstitialAd();
                    interstitialCounter = 0;
                }
                break;

            // opens the store page
            case R.id.loutMoreApps:
                // Compared with a literal 3 rather than adInterval, so the store and share rows
                // bring up an ad on every third click among them. For example, rate, share, rate
                // gives the ad on that last rate.
                extraClickCount++;
                if (extraClickCount == 3) {
                    showInterstitialAd();
                    extraClickCount = 0;
                }
                openMoreApps();
                break;

            // opens the store page for rating
            case R.id.loutRate:
                extraClickCount++;
                if (extraClickCount == 3) {
                    showInterstitialAd();
                    extraClickCount = 0;
                }
                rateApp();
                break;

            // shares the store link
            case R.id.loutShare:
                extraClickCount++;
                if (extraClickCount == 3) {
                    showInterstitialAd();
                    extraClickCount = 0;
                }
                shareApp();
                break;

        }

    }

    /**
     * Separate per-instance count for the store and share rows: every third such click calls
     * showInterstitialAd. Unlike interstitialCounter, it starts again at 0 whenever the activity
     * is recreated.
     */
    int extraClickCount = 0;

    @Override
    protected void onResume() {
        super.onResume();
        if (lockEnabled)
            startService(new Intent(MainActivity.this, LockScreenServiceForDefaultPass.class));
        else
            stopService(new Intent(this, LockScreenServiceForDefaultPass.class));
    }

    // share method
    private void shareApp() {
        // Shares plain text made of the app name and a store link built from this package name;
        // the chooser lets the user pick the receiving app.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/*");
        i.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " by  https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(i, "Share Image using"));
    }

    public void rateApp() {
        // A market: URI opens the store app at this package's page. When no app can handle it,
        // startActivity throws ActivityNotFoundException and a toast is shown instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    private void openMoreApps() {
        // Builds the same intent as rateApp, pointing at this app's own store page.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onLanguageSelected(int pos) {
        // pos indexes AppData.languages, and the chosen entry's code sets the locale. The app's
        // launch intent is then started with CLEAR_TOP and NEW_TASK, which brings up its launcher
        // activity under the new language.
        setLocale(AppData.languages.get(pos).getCode());
        Intent refresh = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        refresh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(refresh);
    }

    public void setLocale(String lang) {
        // Builds a Locale from the language code alone and writes it into the configuration of
        // this activity's Resources, so later string lookups resolve in that language. recreate
        // only schedules the rebuild, so the dialog dismissal below still runs on this instance.
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        recreate();

        if (languageDialog.isShowing())
            languageDialog.dismiss();
    }

    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext());
        // The ad unit id is read from the string resource int_admob, and the ad is built on the
        // application context.
        interstitialAd.setAdUnitId(getResources().getString(R.string.int_admob));

        // reloads the interstitial once it has been closed
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }

            // onAdLoaded and onAdOpened do nothing; readiness is checked instead through isLoaded
            // in showInterstitialAd.
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }
        });
        return interstitialAd;
    }

    private void loadInterstitialAd() {
        // Each call issues a fresh request built with default settings. It runs once from onCreate
        // and again after every closed ad.
        interstitialAd.loadAd(new AdRequest.AdRequestBuilder().build());
    }

    private void showInterstitialAd() {
        // Does nothing when no ad has finished loading. Callers still reset their counter, so that
        // chance passes until the count comes round again.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


}
