/*
 * Exercises the lock screen, MainPasswordActivity, end to end under Robolectric. Each test writes
 * the lock type and secrets to the "time" preferences, builds the activity, idles the looper and
 * inspects the overlay view from TestSupport. An unlock shows as the overlay no longer being shown
 * and the activity finishing. Other tests drive the screen-off service, the boot receiver, and
 * telephony and battery broadcasts. Some count live $ClockTicker threads to check that the slide
 * page's clock starts and stops with the activity.
 */
package com.solrerix.screenlock;

import static com.solrerix.screenlock.TestSupport.app;
import static com.solrerix.screenlock.TestSupport.appPrefs;
import static com.solrerix.screenlock.TestSupport.drawPattern;
import static com.solrerix.screenlock.TestSupport.idle;
import static com.solrerix.screenlock.TestSupport.lockOverlay;
import static com.solrerix.screenlock.TestSupport.shown;
import static com.solrerix.screenlock.TestSupport.tap;
import static com.solrerix.screenlock.TestSupport.time;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.telephony.CellSignalStrength;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrerix.screenlock.sevices.LockScreenServiceForDefaultPass;
import com.solrerix.screenlock.shimmer.ShimmerTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Locale;

import unnamed.AppData;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    @Before
    public void setUp() {
        // Frames then come only as idle() moves the clock: otherwise every idle runs the
        // shimmer animation to its end.
        ShadowChoreographer.setPaused(true);
        // The broadcast is sticky, so a receiver registered later still gets level 80 at once.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80);
        app().sendStickyBroadcast(battery);
    }

    private ActivityController<MainPasswordActivity> lockController(String lockType) {
        // commit writes synchronously, so the activity created next reads LOCKTYPE, passcode 1905
        // and pattern 1235.
        time().edit().putString("LOCKTYPE", lockType).putString("confirm_passcode", "1905")
                .putString("PATTERNKEY", "1235").commit();
        ActivityController<MainPasswordActivity> lock = Robolectric.buildActivity(MainPasswordActivity.class).setup();
        // Runs the tasks the activity posted to the main looper while starting.
        idle();
        return lock;
    }

    private MainPasswordActivity openLock(String lockType) {
        return lockController(lockType).get();
    }

    /** Waits until this many clock threads run besides those in before, and returns the count. */
    private static int clockThreads(Set<Thread> before, int expected) throws InterruptedException {
        Set<Thread> clocks = new HashSet<>();
        // Polls up to 40 times, 50 ms apart (about two seconds), because clock threads start and
        // end on their own. The last count is returned even if it never matched, so the caller's
        // assertEquals shows it.
        for (int i = 0; i < 40; i++) {
            clocks.clear();
            for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                for (StackTraceElement frame : thread.getValue()) {
                    // A thread matches if any of its frames belongs to a class ending in
                    // $ClockTicker, and it is skipped if it existed before the test; the set
                    // counts a thread once however many of its frames match.
                    if (frame.getClassName().endsWith("$ClockTicker") && !before.contains(thread.getKey())) {
                        clocks.add(thread.getKey());
                    }
                }
            }
            if (clocks.size() == expected) {
                break;
            }
            Thread.sleep(50);
        }
        return clocks.size();
    }

    /** The phone reports this GSM signal strength, and the looper runs. */
    private static void setGsmSignal(int dbm) {
        TelephonyManager telephony = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        CellSignalStrength gsm = CellSignalStrengthGsmBuilder.newBuilder().setRssi(dbm).build();
        shadowOf(telephony).setSignalStrength(SignalStrengthBuilder.newBuilder()
                .setCellSignalStrengths(Collections.singletonList(gsm)).build());
        // idle lets listeners posted to the looper see the new strength.
        idle();
    }

    private ViewPagerMain pager() {
        return (ViewPagerMain) lockOverlay().findViewById(R.id.pager);
    }

    @Test
    public void serviceOpensTheLockOnScreenOffOnlyWhileTheLockIsEnabled() {
        ServiceController<LockScreenServiceForDefaultPass> service =
                Robolectric.buildService(LockScreenServiceForDefaultPass.class).create();
        // onStartCommand is called directly with a null intent, since the controller only ran
        // create.
        assertEquals(android.app.Service.START_STICKY, service.get().onStartCommand(null, 0, 1));

        // The receiver registered in onCreate starts the lock screen on screen off.
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainPasswordActivity.class.getName(), opened.getComponent().getClassName());

        // With enable_lock false, the same broadcast starts no activity.
        appPrefs().edit().putBoolean("enable_lock", false).commit();
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertNull(shadowOf(app()).getNextStartedActivity());

        appPrefs().edit().putBoolean("enable_lock", true).commit();
        // After destroy the receiver is unregistered, so nothing is started even with the lock
        // enabled again.
        service.destroy();
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void bootReachesTheManifestReceiver() {
        // No service is created here, so only a receiver declared in the manifest can start the
        // lock.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(MainPasswordActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        appPrefs().edit().putBoolean("enable_lock", false).commit();
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void slidePageShowsTimeDateShimmerOperatorAndBattery() throws Exception {
        TelephonyManager telephony = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperatorName("Carrier One");
        // Threads alive now, including clocks from earlier tests, are left out of the counts
        // below.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        ActivityController<MainPasswordActivity> controller = lockController("NONE");
        MainPasswordActivity lock = controller.get();
        View root = lockOverlay();
        assertTrue(shown(root));
        assertTrue(root.findViewById(R.id.shimmer_tv) instanceof ShimmerTextView);
        assertTrue(lock.shimmerEffect.isRunning());

        assertEquals("Carrier One", ((TextView) root.findViewById(R.id.txtNetwork)).getText().toString());
        // Formatted with the pattern the date label is expected to use: full weekday, full month,
        // and day without padding.
        String today = new SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(new Date());
        assertEquals(today, ((TextView) root.findViewById(R.id.txtDate)).getText().toString());
        // The time text arrives from the clock thread, so the loop sleeps and idles up to 50 times
        // (about 2.5 seconds) until the text is non-empty.
        for (int i = 0; i < 50 && ((TextView) root.findViewById(R.id.txtTime)).getText().length() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        String time = ((TextView) root.findViewById(R.id.txtTime)).getText().toString();
        // Expects two-digit hours and minutes, then a space and a non-empty suffix.
        assertTrue(time, time.matches("\\d\\d:\\d\\d .+"));

        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42);
        app().sendStickyBroadcast(battery);
        idle();
        // Level 42 shows as "42%" with the battery_50 icon.
        assertEquals("42%", ((TextView) root.findViewById(R.id.txtBattery)).getText().toString());
        ImageView icon = (ImageView) root.findViewById(R.id.ivBattery);
        assertEquals(R.drawable.battery_50, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // each resume builds the slide page again; only its clock keeps running
        assertEquals(1, clockThreads(before, 1));
        // pause and resume rebuild the slide page; a second clock here would mean the old one was
        // not stopped.
        controller.pause().resume();
        idle();
        assertEquals(1, clockThreads(before, 1));
    }

    @Test
    public void signalIconFollowsTheSignalStrength() {
        openLock("NONE");
        ImageView icon = (ImageView) lockOverlay().findViewById(R.id.imgSignal);
        // Three readings from weak to strong, each expected to change the icon once the looper
        // delivers it.
        int[][] dbmAndIcon = {{-105, R.drawable.signal_1}, {-75, R.drawable.signal_3}, {-55, R.drawable.signal_5}};
        for (int[] expected : dbmAndIcon) {
            setGsmSignal(expected[0]);
            assertEquals(expected[1], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void backgroundIsTheChosenWallpaperEvenInANewProcess() {
        // Emptying the static list reproduces a fresh process in which it was never filled; index
        // 6 must still resolve to b7.
        AppData.wallpapers.clear();
        appPrefs().edit().putString("imageFrom", "wallpaper").putInt("position", 6).commit();
        openLock("NONE");
        View background = lockOverlay().findViewById(R.id.loutMainBg);
        assertEquals(R.drawable.b7, shadowOf(background.getBackground()).getCreatedFromResId());
    }

    @Test
    public void backgroundIsTheStoredGalleryImage() {
        // A 12x20 PNG is Base64-encoded into image_data; the checked size shows the background was
        // decoded from this stored image.
        Bitmap picture = Bitmap.createBitmap(12, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        appPrefs().edit().putString("imageFrom", "gallery")
                .putString("image_data", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)).commit();
        openLock("NONE");
        BitmapDrawable background = (BitmapDrawable) lockOverlay().findViewById(R.id.loutMainBg).getBackground();
        assertEquals(12, background.getBitmap().getWidth());
        assertEquals(20, background.getBitmap().getHeight());
    }

    @Test
    public void noneUnlocksOnASwipeTowardPageZero() {
        MainPasswordActivity lock = openLock("NONE");
        View root = lockOverlay();
        ViewPagerMain pager = pager();
        // The lock opens on page 1, with page 0 to its left.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pager.beginFakeDrag());
        // Six drags of a tenth of the width each move 0.6 of the page to the right, toward page 0,
        // and unlock without endFakeDrag.
        for (int i = 0; i < 6; i++) {
            pager.fakeDragBy(pager.getWidth() / 10f);
        }
        assertFalse(shown(root));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void passcodeUnlocksWithTheRightDigitsAndDestroyStopsClockAndSignal() throws InterruptedException {
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        ActivityController<MainPasswordActivity> controller = lockController("PASSCODE");
        View root = lockOverlay();
        pager().setCurrentItem(0);
        // Taps 1, 9, 0, 5, which matches the stored passcode 1905.
        tap(root, R.id.btnchooseone, R.id.btnchoosenine, R.id.btnchoosezero, R.id.btnchoosefive);
        assertFalse(shown(root));
        assertTrue(controller.get().isFinishing());

        // Destroying the activity must stop both the clock thread and the signal listener.
        controller.pause().stop().destroy();
        assertEquals(0, clockThreads(before, 0));
        setGsmSignal(-105);
        ImageView icon = (ImageView) root.findViewById(R.id.imgSignal);
        // The icon stays at signal_5 although -105 dBm showed signal_1 in the signal test, so no
        // listener updated it.
        assertEquals(R.drawable.signal_5, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void wrongPasscodeShakesAndTheThirdReaddsTheOverlay() {
        MainPasswordActivity lock = openLock("PASSCODE");
        View root = lockOverlay();
        pager().setCurrentItem(0);
        for (int attempt = 1; attempt <= 3; attempt++) {
            // Four ones never match 1905.
            tap(root, R.id.btnchooseone, R.id.btnchooseone, R.id.btnchooseone, R.id.btnchooseone);
            // Each wrong entry clears the digit dots and starts a shake animation on
            // linearLayout3.
            assertNull(((ImageView) root.findViewById(R.id.choosefirst)).getDrawable());
            assertNull(((ImageView) root.findViewById(R.id.choosefour)).getDrawable());
            assertNotNull(root.findViewById(R.id.linearLayout3).getAnimation());
            // Only the third failure finishes the activity, and the overlay is still shown
            // afterwards.
            assertEquals(attempt == 3, lock.isFinishing());
            assertTrue(shown(root));
            // Clearing the animation lets the next attempt's assertNotNull see a new one.
            root.findViewById(R.id.linearLayout3).clearAnimation();
        }

        // Cancel on the pad goes back to page 1.
        root.findViewById(R.id.txtCancel).performClick();
        assertEquals(1, pager().getCurrentItem());
    }

    @Test
    public void patternPadStopsPagingAndTheStoredPatternUnlocks() {
        MainPasswordActivity lock = openLock("PATTERN");
        View root = lockOverlay();
        ViewPagerMain pager = pager();
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // On page 1 the pager accepts the touch. On the pattern page it refuses both onTouchEvent
        // and onInterceptTouchEvent, so the pad gets the gesture.
        assertTrue(pager.onTouchEvent(down));
        pager.setCurrentItem(0);
        assertFalse(pager.onTouchEvent(down));
        assertFalse(pager.onInterceptTouchEvent(down));
        idle();

        View pad = root.findViewById(R.id.lock_9_view);
        // The pattern 1, 2, 3, 6 differs from the stored 1235.
        drawPattern(pad, 1, 2, 3, 6);
        assertEquals("Wrong Pattern...Try again", ((TextView) root.findViewById(R.id.txtPattern)).getText().toString());
        assertFalse(lock.isFinishing());

        // The pattern 1, 2, 3, 5 matches the stored 1235 and unlocks.
        drawPattern(pad, 1, 2, 3, 5);
        assertFalse(shown(root));
        assertTrue(lock.isFinishing());

        // Back on page 1, paging is enabled again.
        pager.setCurrentItem(1);
        assertTrue(pager.onTouchEvent(down));
    }

    @Test
    public void ringingCallRemovesTheOverlay() {
        MainPasswordActivity lock = openLock("PASSCODE");
        View root = lockOverlay();
        assertTrue(shown(root));
        TelephonyManager telephony = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        // No idle follows, because the overlay is already gone once setCallState returns.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(shown(root));
        assertTrue(lock.isFinishing());
    }
}
