/*
 * Shows a full-screen lock screen as a view added straight to the WindowManager above other apps,
 * not as the activity's own content, with a two-page ViewPager: page 1 is a clock-and-date slide
 * page, and page 0 is a pattern or four-digit passcode page picked by the stored lock type.
 * onCreate builds the overlay and sets its background from a bundled wallpaper or a stored Base64
 * image. It also registers a battery receiver and two telephony listeners; these keep the status
 * icons current and take the overlay down or put it back around phone calls. Each time the adapter
 * builds the slide page, a new clock thread starts and writes the time once a second. A correct
 * pattern or passcode removes the overlay, sets rootLayout to null and finishes, and onDestroy
 * releases the listeners only in that case.
 */
package com.solrerix.screenlock;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrerix.screenlock.shimmer.ShimmerTextView;
import com.takwolf.android.lock9.Lock9View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AppData;
import unnamed.PrefsHelper;
import unnamed.ShimmerAnimator;

public class MainPasswordActivity extends Activity {

    /**
     * Static so that the clock runnable and the battery receiver can reach these views; onCreate
     * and createSlideView reassign them whenever views are inflated, so they point at the most
     * recently built page.
     */
    public static TextView timeText;
    public static TextView dateText;
    public static TextView nameText;
    public static TextView batteryText;
    public static TextView networkText;
    /**
     * Added only for lock type NONE, where swiping away from the slide page dismisses the lock.
     */
    ViewPager.OnPageChangeListener pageCloseListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // ViewPager reports the left page of the visible pair and how far the next page has
            // moved in; any report past half removes the overlay once, guarded by the null check,
            // and finishes the activity.
            if (positionOffset > 0.5) {
                if (rootLayout != null) {
                    windowManager.removeView(rootLayout);
                    rootLayout = null;
                }
                finish();
            }
        }

        @Override
        public void onPageSelected(int value) {
        }

        @Override
        public void onPageScrollStateChanged(int value) {
        }
    };
    /**
     * Request code that onActivityResult matches before it checks the overlay permission.
     */
    private final int overlayRequestCode = 100;
    /**
     * Added only for lock type PATTERN; it toggles paging from the page index that becomes
     * selected.
     */
    ViewPager.OnPageChangeListener pageSwitchListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int value) {
            // Page 0 is the pattern page and page 1 the slide page, so paging is turned off only
            // while the pattern page is selected.
            switch (value) {
                case 0:
                    pager.setPagingEnabled(false);
                    break;
                case 1:
                    pager.setPagingEnabled(true);
                    break;
                default:
                    pager.setPagingEnabled(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int value) {
        }
    };
    RelativeLayout backgroundLayout;
    PrefsHelper preferences;
    /**
     * One of "NONE", "PATTERN" or "PASSCODE", read from the "time" preferences under LOCKTYPE with
     * NONE as the default; the adapter uses it to decide what page 0 holds.
     */
    String lockType;
    ImageView pinBackground;
    ImageView slideBackground;
    ImageButton deleteButton;
    /**
     * The four dots also serve as the entry cursor: a null drawable marks an empty slot, and each
     * digit handler fills the first empty slot.
     */
    ImageView firstDot;
    ImageView secondDot;
    ImageView thirdDot;
    ImageView fourthDot;
    ImageView batteryIcon;
    ImageButton buttonOne;
    ImageButton buttonTwo;
    ImageButton buttonThree;
    ImageButton buttonFour;
    ImageButton buttonFive;
    ImageButton buttonSix;
    ImageButton buttonSeven;
    ImageButton buttonEight;
    ImageButton buttonNine;
    ImageButton buttonZero;
    ShimmerTextView slideText;
    ShimmerAnimator shimmerEffect;
    TextView cancelText;
    TelephonyManager telephonyManager;
    PhoneSignalListener phoneListener;
    PhoneSignalListener callStateListener;
    /**
     * Thread running the current ClockTicker; it is replaced, and the old one interrupted, each
     * time a slide page is built.
     */
    Thread clockThread;
    /**
     * Last signal level in dBm from PhoneSignalListener; it stays 0 until the first callback,
     * which updateSignalAndRinger maps to the strongest icon.
     */
    public int signalDbm;
    /**
     * Root view of the overlay in the window manager; only a successful unlock sets it to null,
     * and onDestroy treats null as the sign to release resources.
     */
    private RelativeLayout rootLayout;
    private ViewPagerMain pager;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private TextView patternStatus;
    private Lock9View patternView;
    private RelativeLayout patternLayout;
    private String currentPattern;
    private String patternKey;
    /**
     * Digits typed so far; the first digit of a new entry overwrites it, so delete and failed
     * checks need not clear it.
     */
    private String enteredPin;
    private boolean vibrationEnabled;
    /**
     * Wrong passcodes since the last reset; the third wrong entry and an idle call state both set
     * it back to 0.
     */
    private int failedAttempts = 0;
    private ImageView signalIcon;
    private ImageView ringerIcon;

    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // EXTRA_LEVEL is shown as a percentage directly; when the extra is missing, the level
            // 0 selects the battery_10 icon.
            int batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            // Charging wins over the level. Otherwise the level picks a band, for example 42 falls
            // in 36–50 and shows battery_50; a level above 100 matches no band and leaves the icon
            // unchanged.
            if (isCharging(MainPasswordActivity.this))
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(MainPasswordActivity.this, R.drawable.battery_charging));
            else
            if (batteryLevel <= 10)
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(MainPasswordActivity.this, R.drawable.battery_10));
            else if (batteryLevel > 10 && batteryLevel <= 20)
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(MainPasswordActivity.this, R.drawable.battery_20));
            else if (batteryLevel > 20 && batteryLevel <= 35)
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(MainPasswordActivity.this, R.drawable.battery_35));
            else if (batteryLevel > 35 && batteryLevel <= 50)
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(MainPasswordActivity.this, R.drawable.battery_50));
            else if (batteryLevel > 50 && batteryLevel <= 75)
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(MainPasswordActivity.this, R.drawable.battery_75));
            else if (batteryLevel > 75 && batteryLevel <= 95)
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(MainPasswordActivity.this, R.drawable.battery_90));
            else if (batteryLevel > 95 && batteryLevel <= 100)
                batteryIcon.setImageDrawable(ContextCompat.getDrawable(MainPasswordActivity.this, R.drawable.battery_full));


            batteryText.setText(String.valueOf(batteryLevel) + "%");
        }
    };
    /**
     * Passing a null receiver only returns the sticky ACTION_BATTERY_CHANGED intent and registers
     * nothing; EXTRA_PLUGGED falls back to -1 when absent, which matches no plug type, so the
     * result is false.
     */
    public static boolean isCharging(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

        boolean isAc = (chargePlug == BatteryManager.BATTERY_PLUGGED_AC);
        boolean isUsb = (chargePlug == BatteryManager.BATTERY_PLUGGED_USB);

        // Strictly greater than Jelly Bean, so wireless charging counts from API 17 onward.
        boolean isAboveJellyBean = Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN;

        boolean isCharging = isAc || isUsb;

        // Wireless charging is only counted above Jelly Bean
        if (isAboveJellyBean) {
            boolean isWireless = (chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS);
            isCharging = isCharging || isWireless;
        }
        return isCharging;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status and navigation bars on the activity's own window; the visible lock UI
        // lives in the overlay added further down.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Full-screen TYPE_SYSTEM_ERROR window drawn above other apps, FLAG_NOT_FOCUSABLE so it
        // does not take key focus, translucent pixel format; every later addView of rootLayout
        // reuses these same params.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // This one manager adds and removes rootLayout everywhere in the class.
        windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        rootLayout = new RelativeLayout(getBaseContext());
        getWindow().setAttributes(layoutParams);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            rootLayout.setSystemUiVisibility(RelativeLayout.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        // setSystemUiVisibility replaces the earlier flags, so from KitKat on only this immersive
        // set stays on rootLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rootLayout.setSystemUiVisibility(RelativeLayout.SYSTEM_UI_FLAG_IMMERSIVE | RelativeLayout.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | RelativeLayout.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | RelativeLayout.SYSTEM_UI_FLAG_LAYOUT_STABLE | RelativeLayout.SYSTEM_UI_FLAG_FULLSCREEN | RelativeLayout.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // The layout is inflated into rootLayout, so every findViewById below searches the
        // overlay, not the activity window.
        View.inflate(this, R.layout.activity_main_password, rootLayout);

        pager = (ViewPagerMain) rootLayout.findViewById(R.id.pager);

        pager.setPagingEnabled(true);
        preferences = new PrefsHelper();
        // The "time" file holds LOCKTYPE, PATTERNKEY and confirm_passcode as read by this class;
        // the other settings come through PrefsHelper.
        SharedPreferences sp = getApplicationContext().getSharedPreferences("time", Context.MODE_PRIVATE);
        lockType = sp.getString("LOCKTYPE", "NONE");
        backgroundLayout = (RelativeLayout) rootLayout.findViewById(R.id.loutMainBg);
        networkText = (TextView) rootLayout.findViewById(R.id.txtNetwork);
        signalIcon = (ImageView) rootLayout.findViewById(R.id.imgSignal);
        batteryText = (TextView) rootLayout.findViewById(R.id.txtBattery);
        ringerIcon = (ImageView) rootLayout.findViewById(R.id.txtProfile);
        batteryIcon = (ImageView) rootLayout.findViewById(R.id.ivBattery);
        networkText.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font1.ttf"));
        batteryText.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font1.ttf"));
        // Runs before any signal callback, so it shows the icon for signalDbm 0 together with the
        // current operator name and ringer mode.
        updateSignalAndRinger();


        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current state right away and
        // then each change.
        registerReceiver(batteryReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // "wallpaper", the default, uses the bundled list entry at the stored position; "gallery"
        // decodes Base64 image_data; any other value keeps the layout's own background.
        String typeOfImage = preferences.loadString(this, "imageFrom", "wallpaper");

        if(typeOfImage.equals("wallpaper")) {

            // The list is filled by HomeActivity; a lock screen opened at boot or in a new process loads it itself.
            AppData.loadWallpapers();
            int p = preferences.loadInt(MainPasswordActivity.this, "position", 0);
            Log.d("posioioiooi",p + "");
            backgroundLayout.setBackgroundResource(AppData.wallpapers.get(p).getFullResId());
    }else
            if (typeOfImage.equals("gallery")) {
        String imageString = preferences.loadString(MainPasswordActivity.this,"image_data", "");
        Log.e("previos", imageString);
        // An empty image_data keeps the layout background. The decoded bitmap is wrapped with the
        // app's resources so it is scaled for screen density.
        if (!imageString.equalsIgnoreCase("")) {
            byte[] decodedString = Base64.decode(imageString, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            BitmapDrawable bg_drawable;


            bg_drawable = new BitmapDrawable(getResources(), decodedByte);

            // setBackground exists only from API 16; older versions use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                backgroundLayout.setBackground(bg_drawable);
            } else {
                backgroundLayout.setBackgroundDrawable(bg_drawable);
            }
        }
    }

        // For NONE, page 0 has no view and the close listener finishes on swipe; for PATTERN, only
        // the switch listener is added. The three lines after the branch run for every lock type,
        // setting two pages, a fresh adapter and page 1.
        if (lockType.equals("NONE")) {
            pager.set_max_pages(1);
            pager.setAdapter(new LockPagerAdapter());
            pager.setCurrentItem(1);
            pager.addOnPageChangeListener(pageCloseListener);
        } else if (lockType.equals("PATTERN")) {
            pager.addOnPageChangeListener(pageSwitchListener);

        }
        pager.set_max_pages(2);
        pager.setAdapter(new LockPagerAdapter());
        pager.setCurrentItem(1);

        // The overlay becomes visible only here, after all its views are bound.
        windowManager.addView(rootLayout, layoutParams);
        // Registered once the overlay is up: the listener is told the current call state at once.
        registerCallStateListener();
        // Both values are read after the adapter is set, but they are used only in callbacks that
        // fire on later user input; PATTERNKEY falls back to "patternkey" when none is stored.
        vibrationEnabled = preferences.loadBoolean(this, "vibration", true);
        patternKey = sp.getString("PATTERNKEY", "patternkey");

        // The platform delivers the current signal strength on registration and then each change,
        // and every delivery refreshes the icons through updateSignalAndRinger.
        phoneListener = new PhoneSignalListener();
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the overlay-permission request is handled: if canDrawOverlays is still false a
        // toast reports it, and nothing else changes.
        if (requestCode == overlayRequestCode) {
            if (!Settings.canDrawOverlays(MainPasswordActivity.this)) {
                Toast.makeText(MainPasswordActivity.this, "SYSTEM_ALERT_WINDOW permission not granted...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uses a second PhoneSignalListener registered only for call state, so signal callbacks and
     * call-state callbacks arrive on different instances.
     */
    private void registerCallStateListener() {
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        callStateListener = new PhoneSignalListener();
        tm.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Builds page 1: it inflates the slide layout, rebinds the static time, date and name views,
     * starts the shimmer on the slide text and starts a new clock thread. The date uses the
     * default locale's full weekday, full month and day of month, and is formatted once here;
     * ClockTicker refreshes only the time, so a new date shows only after the page is built again,
     * for example in onResume.
     */
    private View createSlideView(View v) {

        View rootView = this.getLayoutInflater().inflate(R.layout.layout_slide_lock, null);
        slideBackground = (ImageView) rootView.findViewById(R.id.loutMainBg);
        timeText = (TextView) rootView.findViewById(R.id.txtTime);
        dateText = (TextView) rootView.findViewById(R.id.txtDate);
        nameText = (TextView) rootView.findViewById(R.id.txtName);
        slideText = (ShimmerTextView) rootView.findViewById(R.id.shimmer_tv);
        timeText.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font1.ttf"));
        dateText.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "font1.ttf"));
        slideText.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "slide.ttf"));
        shimmerEffect = new ShimmerAnimator();
        shimmerEffect.start(slideText);


        ClockTicker clockTicker = new ClockTicker();
        // Only the newest slide page shows the time: the clock of the page it replaces stops.
        if (clockThread != null)
            clockThread.interrupt();
        clockThread = new Thread(clockTicker);
        clockThread.start();
        SimpleDateFormat sdfDate = new SimpleDateFormat("EEEE, MMMM d", Locale.getDefault());
        Date now = Calendar.getInstance().getTime();

        String strDate = sdfDate.format(now);
        dateText.setText(strDate);


        return rootView;
    }

    /**
     * Builds page 0 for PASSCODE and binds the dots, ten digit buttons, cancel and delete.
     * Pressing 7, 3, 0, 9 fills the dots in order, builds "7309" and calls checkPasscode on the
     * fourth press. Once all four dots are full, more presses do nothing until delete or a failed
     * check empties them.
     */
    private View createPinView(View v) {

        View rootView = this.getLayoutInflater().inflate(R.layout.layout_pin_lock, null);
        pinBackground = (ImageView) rootView.findViewById(R.id.loutBackground);
        deleteButton = (ImageButton) rootView.findViewById(R.id.choosedeletecancel);
        firstDot = (ImageView) rootView.findViewById(R.id.choosefirst);
        secondDot = (ImageView) rootView.findViewById(R.id.choosesceond);
        thirdDot = (ImageView) rootView.findViewById(R.id.choosethird);
        fourthDot = (ImageView) rootView.findViewById(R.id.choosefour);
        cancelText = (TextView) rootView.findViewById(R.id.txtCancel);

        buttonOne = (ImageButton) rootView.findViewById(R.id.btnchooseone);
        buttonTwo = (ImageButton) rootView.findViewById(R.id.btnchoosetwo);
        buttonThree = (ImageButton) rootView.findViewById(R.id.btnchoosethree);
        buttonFour = (ImageButton) rootView.findViewById(R.id.btnchoosefour);
        buttonFive = (ImageButton) rootView.findViewById(R.id.btnchoosefive);
        buttonSix = (ImageButton) rootView.findViewById(R.id.btnchoosesix);
        buttonSeven = (ImageButton) rootView.findViewById(R.id.btnchooseseven);
        buttonEight = (ImageButton) rootView.findViewById(R.id.btnchooseeight);
        buttonNine = (ImageButton) rootView.findViewById(R.id.btnchoosenine);
        buttonZero = (ImageButton) rootView.findViewById(R.id.btnchoosezero);
        TextView tv = (TextView)rootView.findViewById(R.id.txtEnterPass);
        Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "slide.ttf");
        tv.setTypeface(tf);

        // checkPasscode reads confirm_passcode through this shared field, so it depends on this
        // page being built first; only this page's buttons call it, so that order holds.
        AppData.settingsPrefs = this.getSharedPreferences("time", Context.MODE_PRIVATE);

        // Returns to the slide page and leaves any typed dots as they are.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(1);
            }
        });

        // Each digit handler has the same steps and differs only in the digit it appends.
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin = "1";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "1";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "1";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "1";
                    checkPasscode();
                }

            }
        });
        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin = "2";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "2";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "2";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "2";
                    checkPasscode();
                }

            }
        });
        buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin = "3";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "3";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "3";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "3";
                    checkPasscode();
                }

            }
        });
        buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin = "4";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "4";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "4";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "4";
                    checkPasscode();
                }


            }
        });
        buttonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin = "5";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "5";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "5";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "5";
                    checkPasscode();
                }


            }
        });
        buttonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin = "6";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "6";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "6";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "6";
                    checkPasscode();
                }


            }
        });
        buttonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin = "7";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "7";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "7";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "7";
                    checkPasscode();
                }


            }
        });
        buttonEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin = "8";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "8";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "8";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "8";
                    checkPasscode();
                }


            }
        });
        buttonNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin = "9";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "9";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "9";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "9";
                    checkPasscode();
                }


            }
        });
        buttonZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (firstDot.getDrawable() == null) {
                    firstDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin = "0";
                } else if (secondDot.getDrawable() == null) {
                    secondDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "0";
                } else if (thirdDot.getDrawable() == null) {
                    thirdDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "0";
                } else if (fourthDot.getDrawable() == null) {
                    fourthDot.setImageResource(R.drawable.pin_full_dot);
                    enteredPin += "0";
                    checkPasscode();
                }


            }
        });

        // Clears all four dots at once, not just the last one; enteredPin stays as it is until the
        // next first digit replaces it.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    firstDot.setImageDrawable(null);
                    secondDot.setImageDrawable(null);
                    thirdDot.setImageDrawable(null);
                    fourthDot.setImageDrawable(null);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return rootView;
    }


    /**
     * Builds page 0 for PATTERN. Lock9View reports a finished pattern as a string, which is
     * compared with PATTERNKEY. A match vibrates, runs the unlock hook, removes the overlay once
     * and finishes. A mismatch only updates the status text and shows a toast; unlike the passcode
     * page, no failed attempts are counted.
     */
    private View createPatternView(View v) {

        View rootView = this.getLayoutInflater().inflate(R.layout.patternview, null);
        patternView = (Lock9View) rootView.findViewById(R.id.lock_9_view);
        patternStatus = (TextView) rootView.findViewById(R.id.txtPattern);
        patternLayout = (RelativeLayout) rootView.findViewById(R.id.loutPattern);

        patternView.setCallBack(new Lock9View.CallBack() {
            @Override
            public void onFinish(String password) {

                currentPattern = password;
                if (patternKey != null && currentPattern != null && currentPattern.equals(patternKey)) {
                    vibrateIfEnabled();
                    onUnlocked();
                    if (rootLayout != null) {
                        windowManager.removeView(rootLayout);
                        rootLayout = null;
                    }
                    finish();
                } else {
                    patternStatus.setText("Wrong Pattern...Try again");
                    Toast.makeText(MainPasswordActivity.this.getApplicationContext(), "Incorrect pattern.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return rootView;
    }

    /**
     * Compares the four typed digits with confirm_passcode from the "time" preferences. On a match
     * it unlocks the same way the pattern page does. On a mismatch the counter goes 0 to 1 to 2;
     * the third wrong entry finds 2, resets it, removes and re-adds the overlay with the same
     * params and finishes the activity while the overlay stays up. Every failure then clears the
     * dots and plays the shake.
     */
    private void checkPasscode() {

        String confirmPassCode = AppData.settingsPrefs.getString("confirm_passcode", "");

        if (enteredPin.equals(confirmPassCode)) {
            vibrateIfEnabled();
            onUnlocked();
            if (rootLayout != null) {
                windowManager.removeView(rootLayout);
                rootLayout = null;
            }
            finish();
        } else {
            if (failedAttempts == 2) {
                failedAttempts = 0;
                windowManager.removeView(rootLayout);
                windowManager.addView(rootLayout, layoutParams);
                finish();
            } else {
                failedAttempts++;
            }
            firstDot.setImageDrawable(null);
            secondDot.setImageDrawable(null);
            thirdDot.setImageDrawable(null);
            fourthDot.setImageDrawable(null);
            showWrongInputAnimation();
        }
    }

    /**
     * Run on every successful pattern or passcode unlock, before the overlay is removed.
     */
    private void onUnlocked() {
    }

    /**
     * Vibrates for 600 ms when the "vibration" preference allows it (default true); it gives
     * feedback both on success and on wrong input.
     */
    private void vibrateIfEnabled() {
        if (vibrationEnabled) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(600);
        }
    }

    /**
     * Maps signalDbm to five bands: -100 or below shows signal_1, -85 shows signal_2, -75 shows
     * signal_3, -65 shows signal_4, and above -60 shows signal_5. It also re-reads the operator
     * name and sets the ringer icon as a background for silent, vibrate or normal mode; any other
     * mode leaves the icon unchanged.
     */
    private void updateSignalAndRinger() {

        if (signalDbm <= -100)
            signalIcon.setImageResource(R.drawable.signal_1);

        else if (signalDbm > -100 && signalDbm <= -80)
            signalIcon.setImageResource(R.drawable.signal_2);

        else if (signalDbm > -80 && signalDbm <= -70)
            signalIcon.setImageResource(R.drawable.signal_3);

        else if (signalDbm > -70 && signalDbm <= -60)
            signalIcon.setImageResource(R.drawable.signal_4);
        else if (signalDbm > -60)
            signalIcon.setImageResource(R.drawable.signal_5);

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        networkText.setText(tm.getNetworkOperatorName());

        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int mode = am.getRingerMode();

        switch (mode) {
            case AudioManager.RINGER_MODE_SILENT:
                Drawable ringerBg = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.volume_off));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ringerIcon.setBackground(ringerBg);
                } else {
                    ringerIcon.setBackgroundDrawable(ringerBg);
                }

                Log.i("MyApp", "Silent mode");
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                ringerBg = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.vibration));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ringerIcon.setBackground(ringerBg);
                } else {
                    ringerIcon.setBackgroundDrawable(ringerBg);
                }

                Log.i("MyApp", "Vibrate mode");
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                ringerBg = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.volume));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ringerIcon.setBackground(ringerBg);
                } else {
                    ringerIcon.setBackgroundDrawable(ringerBg);
                }

                Log.i("MyApp", "Normal mode");
                break;
        }


    }

    /**
     * Called once a second from the clock thread and posted to the UI thread, because views may
     * only be changed there. "hh:mm aa" gives a 12-hour, two-digit hour with an AM/PM marker. The
     * catch also covers timeText still being null before any slide page exists; the error is
     * logged and the next tick tries again.
     */
    public void updateTime() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                try {
                Date now = new Date();
                String strDate = new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(now);

                timeText.setText(strDate);
                Log.d("test1", "run: " + strDate);
                } catch (Exception e) {
                    Log.d("test1", "run: " + e.getMessage());

                }
            }
        });
    }

    /**
     * runOnUiThread takes a Runnable; the Thread object here serves only as that Runnable and is
     * never started. The shake target is found through rootLayout because the pin page sits inside
     * the overlay's pager, and rootLayout is still set on every failure path.
     */
    protected void showWrongInputAnimation() {

        this.runOnUiThread(new Thread() {
            public void run() {
                Animation shake =
                        AnimationUtils.loadAnimation(
                                MainPasswordActivity.this,
                                R.anim.shake);
                rootLayout.findViewById(R.id.linearLayout3).startAnimation(shake);
            }
        });

        vibrateIfEnabled();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released once unlocked. A lock screen that finished with its overlay still up or to come
        // back (third wrong passcode, a call) keeps its listeners, clock and battery receiver.
        if (rootLayout == null) {
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
            unregisterReceiver(batteryReceiver);
            if (clockThread != null)
                clockThread.interrupt();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Opens the home screen, finishes, then calls System.exit(0), which ends the whole process, so
     * the receiver, telephony listeners and clock thread stop with it; exceptions from the launch
     * are only printed.
     */
    @Override
    public void onBackPressed() {
        try {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startMain);
            finish();

            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a fresh adapter on each resume, so the pages are built again: a new slide page with a
     * new clock thread, with the previous one interrupted, and the pin or pattern fields bound to
     * the new views. It always opens on page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pager.set_max_pages(2);
        pager.setAdapter(new LockPagerAdapter());
        pager.setCurrentItem(1);
    }

    /**
     * Updates the time about once a second until its thread is interrupted. sleep clears the
     * interrupt flag when it throws, so the handler sets the flag again, the while condition sees
     * it and the loop ends. Any other exception is ignored and the loop goes on.
     */
    class ClockTicker implements Runnable {
        ClockTicker() {

        }

        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {

                try {

                    updateTime();
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } catch (Exception e) {

                }

            }
        }
    }

    /**
     * Always reports two pages. Position 1 is the slide page for every lock type; position 0 is
     * the pattern page for PATTERN, the pin page for PASSCODE, and nothing for NONE or any other
     * value. The view itself is returned as the page key, so isViewFromObject compares by
     * identity.
     */
    class LockPagerAdapter extends PagerAdapter {

        private LockPagerAdapter() {
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View mView = null;

            // This branch and the final position 1 branch build the same slide page, so the NONE
            // check does not change the result.
            if (position == 1 && lockType.equals("NONE")) {

                mView = createSlideView(null);

                container.addView(mView);

            } else if (position == 0) {
                if (lockType.equals("PATTERN")) {

                    mView = createPatternView(null);
                    container.addView(mView);
                } else if (lockType.equals("PASSCODE")) {

                    mView = createPinView(null);
                    container.addView(mView);
                }
            } else if (position == 1) {

                mView = createSlideView(null);
                container.addView(mView);
            }


            // Null when position 0 has no page for the current lock type; in that case nothing is
            // added to the container.
            return mView;
        }
    }
    /**
     * Two instances are registered, one for signal strengths and one for call state, and each
     * receives only the events it was registered for.
     */
    class PhoneSignalListener extends PhoneStateListener {

        private PhoneSignalListener() {
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);

            // For GSM, the signal unit (0–31) becomes dBm as 2 × value − 113; for example 15 gives
            // −83 dBm, which shows signal_2. The value 99, which the platform uses for unknown, is
            // stored unchanged. Non-GSM networks use the CDMA dBm reading directly.
            if (signalStrength.isGsm()) {

                if (signalStrength.getGsmSignalStrength() != 99)
                    signalDbm = (signalStrength.getGsmSignalStrength() * 2) - 113;

                else
                    signalDbm = signalStrength.getGsmSignalStrength();

            } else {
                signalDbm = signalStrength.getCdmaDbm();
            }
            Log.d("loglog", "Signal Strength : " + signalDbm);
            updateSignalAndRinger();
        }

        /**
         * Ringing or off-hook removes the overlay and finishes, so the call screen can be seen;
         * idle clears the failed attempts, adds the overlay back with the same params and
         * finishes. rootLayout is not set to null on removal, so a later idle can add it back.
         * WindowManager throws on removing a view that is not attached or adding one that already
         * is; the catch prints the error, and finish() after the failing call is skipped. For
         * example, an idle report while the overlay is already up leaves the activity running.
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            if (state == TelephonyManager.CALL_STATE_RINGING) {
                try {
                    windowManager.removeView(rootLayout);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                try {
                    windowManager.removeView(rootLayout);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                try {
                    failedAttempts = 0;
                    windowManager.addView(rootLayout, layoutParams);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }
}
