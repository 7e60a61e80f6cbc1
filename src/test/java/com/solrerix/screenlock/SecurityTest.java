/*
 * Robolectric tests drive the lock-type screens with taps, text clicks and simulated pattern
 * drags, then check the "time" preference file, the next started activity and what the pad shows.
 * Helpers bring an activity up to resumed, pop and check the next started intent, test that pin
 * dots hold no drawable, and read the shown lock type. Robolectric gives each test fresh
 * preference files, so tests that need a stored passcode write it or enter it first. Passcode
 * entry runs in order: NewPasswordActivity stores "passcode", then ConfirmPasswordActivity
 * compares against it and on a match stores confirm_passcode and LOCKTYPE.
 */
package com.solrerix.screenlock;

import static com.solrerix.screenlock.TestSupport.app;
import static com.solrerix.screenlock.TestSupport.clickText;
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

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    /**
     * Key ids for the digits 1, 9, 0 and 5 in that order; four taps fill the four pin dots, and
     * the string expected in the preferences afterwards is "1905".
     */
    private static final int[] KEYS_1905 = {R.id.btnchooseone, R.id.btnchoosenine, R.id.btnchoosezero, R.id.btnchoosefive};

    /**
     * setup() creates, starts and resumes the activity, so its views exist and their click
     * listeners are bound before a test taps them.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Pops the next intent from the shadow's queue, so a second call sees the intent started after
     * it; fails if none was started or if its component class differs, and returns it so callers
     * can check flags.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * True only when every listed dot ImageView has no drawable, meaning the pin entry was
     * cleared; with no ids given it returns true.
     */
    private static boolean dotsEmpty(Activity screen, int... dots) {
        for (int dot : dots) {
            if (((ImageView) screen.findViewById(dot)).getDrawable() != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tests check that this label contains the type rather than equals it, so surrounding text on
     * the label is allowed.
     */
    private static String shownType(PasswordActivity security) {
        return ((TextView) security.findViewById(R.id.txtLockType)).getText().toString();
    }

    @Test
    public void securityRowOpensTheLockTypeChoice() {
        MainActivity settings = open(MainActivity.class);
        settings.findViewById(R.id.loutSecurity).performClick();
        next(settings, PasswordActivity.class);

        // The type is written before the screen opens, so the label must reflect the stored value
        // when the screen is created.
        time().edit().putString("LOCKTYPE", "PASSCODE").commit();
        PasswordActivity security = open(PasswordActivity.class);
        assertTrue(shownType(security).contains("PASSCODE"));

        // Choosing "None" stores NONE and updates the label in place, with no screen started; only
        // "Passcode" moves on to NewPasswordActivity.
        clickText(security.getWindow().getDecorView(), "None");
        assertEquals("NONE", time().getString("LOCKTYPE", null));
        assertTrue(shownType(security).contains("NONE"));

        clickText(security.getWindow().getDecorView(), "Passcode");
        next(security, NewPasswordActivity.class);
    }

    @Test
    public void newPasscodeIsConfirmedAndBecomesTheLock() {
        // The controller is kept so this same PasswordActivity can be stopped now and restarted
        // later, checking that its label refreshes on return.
        ActivityController<PasswordActivity> security = Robolectric.buildActivity(PasswordActivity.class).setup();
        security.pause().stop();
        NewPasswordActivity create = open(NewPasswordActivity.class);
        tap(create.getWindow().getDecorView(), KEYS_1905);
        // No confirm key is needed: the fourth digit alone stores the entry, opens the confirm
        // screen and finishes this one.
        assertEquals("1905", time().getString("passcode", null));
        next(create, ConfirmPasswordActivity.class);
        assertTrue(create.isFinishing());

        ConfirmPasswordActivity confirm = open(ConfirmPasswordActivity.class);
        tap(confirm.getWindow().getDecorView(), KEYS_1905);
        assertEquals("1905", time().getString("confirm_passcode", null));
        assertEquals("PASSCODE", time().getString("LOCKTYPE", null));
        Intent back = next(confirm, PasswordActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP on the return intent brings back the stopped PasswordActivity
        // rather than stacking a new one above it.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Restart, start and resume mimic coming back to the stopped screen; the label must read
        // PASSCODE on this path, not only on creation.
        security.restart().start().resume();
        assertTrue(shownType(security.get()).contains("PASSCODE"));
    }

    @Test
    public void confirmMismatchEmptiesShakesVibratesAndStoresNothing() {
        // A stored first entry of 1905 gives the confirm screen something to compare; the taps
        // below end with 6, so only the fourth digit differs.
        time().edit().putString("passcode", "1905").commit();
        open(NewPasswordActivity.class);
        ConfirmPasswordActivity confirm = open(ConfirmPasswordActivity.class);
        tap(confirm.getWindow().getDecorView(), R.id.btnchooseone, R.id.btnchoosenine, R.id.btnchoosezero, R.id.btnchoosesix);

        // On a mismatch all four dots are cleared, the pad row gets a shake animation, the
        // vibrator runs, and neither confirm_passcode nor LOCKTYPE is written nor any screen
        // started.
        assertTrue(dotsEmpty(confirm, R.id.choosefirst, R.id.choosesceond, R.id.choosethird, R.id.choosefour));
        assertNotNull(confirm.findViewById(R.id.linearLayout3).getAnimation());
        Vibrator vibrator = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertNull(time().getString("confirm_passcode", null));
        assertNull(time().getString("LOCKTYPE", null));
        assertNull(shadowOf(confirm).getNextStartedActivity());

        // One delete tap after two digits must leave both the first and second dots empty.
        tap(confirm.getWindow().getDecorView(), R.id.btnchooseone, R.id.btnchoosenine);
        tap(confirm.getWindow().getDecorView(), R.id.choosedeletecancel);
        assertTrue(dotsEmpty(confirm, R.id.choosefirst, R.id.choosesceond));

        confirm.onBackPressed();
        next(confirm, PasswordActivity.class);
    }

    @Test
    public void newPasscodeDeleteEmptiesTheDotsAndBackReturnsToSecurity() {
        NewPasswordActivity create = open(NewPasswordActivity.class);
        // After deleting, a full four-digit entry still stores 1905, so entry restarts at the
        // first dot.
        tap(create.getWindow().getDecorView(), R.id.btnchooseone, R.id.btnchoosenine, R.id.choosedeletecancel);
        assertTrue(dotsEmpty(create, R.id.choosefirst, R.id.choosesceond));
        tap(create.getWindow().getDecorView(), KEYS_1905);
        assertEquals("1905", time().getString("passcode", null));

        // A fresh instance checks back navigation: it starts PasswordActivity and finishes itself.
        NewPasswordActivity again = open(NewPasswordActivity.class);
        again.onBackPressed();
        next(again, PasswordActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void oldPasscodeGuardsTheChange() {
        MainActivity settings = open(MainActivity.class);
        settings.findViewById(R.id.loutChangePasscode).performClick();
        next(settings, OldPasscodeActivity.class);

        // The stored old code is 2468; the first attempt ends in 7 and is rejected with cleared
        // dots, a shake and no navigation, the second matches and opens NewPasswordActivity.
        time().edit().putString("passcode", "2468").commit();
        OldPasscodeActivity old = open(OldPasscodeActivity.class);
        View pad = old.getWindow().getDecorView();
        tap(pad, R.id.btntwo, R.id.btnfoure, R.id.btnsix, R.id.btnseven);
        assertTrue(dotsEmpty(old, R.id.first, R.id.sceond, R.id.third, R.id.foure));
        assertNotNull(old.findViewById(R.id.linearLayout3).getAnimation());
        assertNull(shadowOf(old).getNextStartedActivity());

        tap(pad, R.id.btntwo, R.id.btnfoure, R.id.btnsix, R.id.btneight);
        next(old, NewPasswordActivity.class);
        assertTrue(old.isFinishing());

        OldPasscodeActivity leaving = open(OldPasscodeActivity.class);
        leaving.onBackPressed();
        // Back from the old-passcode screen returns to the settings screen, not to
        // PasswordActivity.
        next(leaving, MainActivity.class);
    }

    @Test
    public void drawnPatternBecomesTheLock() {
        PasswordActivity security = open(PasswordActivity.class);
        clickText(security.getWindow().getDecorView(), "Pattern");
        // The pattern pad lives in a dialog; idle() runs the layout pass so the pad has a width
        // and height before drawPattern derives touch points from them.
        Dialog pad = ShadowDialog.getLatestDialog();
        assertTrue(pad.isShowing());
        idle();

        // Nodes are numbered 1 to 9 row by row, so 7, 4, 1, 2, 3 runs up the left column then
        // along the top row; the stored key is the node numbers joined, "74123".
        drawPattern(pad.findViewById(R.id.lock_9_view), 7, 4, 1, 2, 3);
        assertEquals("74123", time().getString("PATTERNKEY", null));
        assertEquals("PATTERN", time().getString("LOCKTYPE", null));
        // Finishing the drag dismisses the dialog and updates the label on the screen below.
        assertFalse(pad.isShowing());
        assertTrue(shownType(security).contains("PATTERN"));
    }

    @Test
    public void passcodeAndPatternSetHereUnlockTheLockScreen() {
        // Fresh create and confirm screens each get the same four keys, which sets passcode and
        // lock type as in the earlier test.
        tap(open(NewPasswordActivity.class).getWindow().getDecorView(), KEYS_1905);
        tap(open(ConfirmPasswordActivity.class).getWindow().getDecorView(), KEYS_1905);
        // Opening MainPasswordActivity adds the lock overlay window; lockOverlay picks the newest
        // window that contains the pager.
        MainPasswordActivity lock = open(MainPasswordActivity.class);
        View overlay = lockOverlay();
        ((ViewPagerMain) overlay.findViewById(R.id.pager)).setCurrentItem(0);
        // With the pager on item 0, entering the stored code detaches the overlay and finishes the
        // activity.
        tap(overlay, KEYS_1905);
        assertFalse(shown(overlay));
        assertTrue(lock.isFinishing());

        PasswordActivity security = open(PasswordActivity.class);
        clickText(security.getWindow().getDecorView(), "Pattern");
        idle();
        // Setting a pattern afterwards changes the lock type, so the next lock screen expects the
        // middle column 2, 5, 8 instead of the passcode.
        drawPattern(ShadowDialog.getLatestDialog().findViewById(R.id.lock_9_view), 2, 5, 8);
        MainPasswordActivity patternLock = open(MainPasswordActivity.class);
        View patternOverlay = lockOverlay();
        ((ViewPagerMain) patternOverlay.findViewById(R.id.pager)).setCurrentItem(0);
        // Runs layout in the overlay so the pattern pad has a size before the touches are
        // computed.
        idle();
        drawPattern(patternOverlay.findViewById(R.id.lock_9_view), 2, 5, 8);
        assertFalse(shown(patternOverlay));
        assertTrue(patternLock.isFinishing());
    }
}
