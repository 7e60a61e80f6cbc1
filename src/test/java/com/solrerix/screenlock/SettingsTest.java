/*
 * Robolectric tests for the settings screen MainActivity: restoring and storing its two toggles,
 * the starts and stops of LockScreenServiceForDefaultPass that follow the lock toggle, the rate,
 * more-apps and share rows, and the language dialog that changes the locale and relaunches
 * HomeActivity. Toggle and language state is read back from the preference file named after the
 * package. Service calls come from the application shadow's queues of started and stopped
 * services; each read consumes one entry, so assertions run in the order the calls were made.
 */
package com.solrerix.screenlock;

import static com.solrerix.screenlock.TestSupport.app;
import static com.solrerix.screenlock.TestSupport.appPrefs;
import static com.solrerix.screenlock.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solrerix.screenlock.sevices.LockScreenServiceForDefaultPass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The market URI that both the rate row and the more-apps row must open.
     */
    private static final String STORE = "market://details?id=com.solrerix.screenlock";

    private static MainActivity openSettings() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Pops the next started (true) or stopped (false) service intent and returns its class name,
     * or null when that queue is empty, which lets a test prove no further call happened.
     */
    private static String nextService(boolean started) {
        Intent service = started ? shadowOf(app()).getNextStartedService() : shadowOf(app()).getNextStoppedService();
        return service == null ? null : service.getComponent().getClassName();
    }

    @Test
    public void togglesAreRestoredAndEachChangeIsStored() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity settings = controller.get();
        ToggleButton lock = (ToggleButton) settings.findViewById(R.id.toggleButtonEnableLock);
        ToggleButton vibration = (ToggleButton) settings.findViewById(R.id.toggleButtonVibration);
        // With nothing stored, both toggles come up checked, and opening the screen starts the
        // lock service.
        assertTrue(lock.isChecked());
        assertTrue(vibration.isChecked());
        assertEquals(LockScreenServiceForDefaultPass.class.getName(), nextService(true));

        // Turning lock off stores false and stops the service at once; the vibration toggle stores
        // its own flag separately.
        lock.performClick();
        assertFalse(appPrefs().getBoolean("enable_lock", true));
        assertEquals(LockScreenServiceForDefaultPass.class.getName(), nextService(false));
        vibration.performClick();
        assertFalse(appPrefs().getBoolean("vibration", true));
        // Pausing and resuming with lock off adds another stop and no start, so the resume path
        // acts on the stored flag.
        controller.pause().resume();
        assertEquals(LockScreenServiceForDefaultPass.class.getName(), nextService(false));
        assertNull(nextService(true));

        // A new instance reads both stored false values and on startup stops rather than starts
        // the service.
        MainActivity reopened = openSettings();
        assertFalse(((ToggleButton) reopened.findViewById(R.id.toggleButtonEnableLock)).isChecked());
        assertFalse(((ToggleButton) reopened.findViewById(R.id.toggleButtonVibration)).isChecked());
        assertEquals(LockScreenServiceForDefaultPass.class.getName(), nextService(false));
        assertNull(nextService(true));

        ((ToggleButton) reopened.findViewById(R.id.toggleButtonEnableLock)).performClick();
        // Turning lock back on stores true and starts the service again.
        assertTrue(appPrefs().getBoolean("enable_lock", false));
        assertEquals(LockScreenServiceForDefaultPass.class.getName(), nextService(true));
    }

    @Test
    public void rateMoreAppsAndShareSendTheStoreLink() {
        MainActivity settings = openSettings();
        settings.findViewById(R.id.loutRate).performClick();
        // Each click is checked against its own intent, since reading the next started activity
        // removes it from the queue.
        assertEquals(STORE, shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.loutMoreApps).performClick();
        assertEquals(STORE, shadowOf(settings).getNextStartedActivity().getDataString());

        settings.findViewById(R.id.loutShare).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps an inner text intent in a chooser; the text must begin with the app name and
        // end with the web store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Screen Lock")
                && text.endsWith("https://play.google.com/store/apps/details?id=com.solrerix.screenlock"));

        // checkActivities(true) makes startActivity fail when no activity resolves the intent, so
        // the market link has no handler and the more-apps row must show a toast instead.
        shadowOf(app()).checkActivities(true);
        settings.findViewById(R.id.loutMoreApps).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so this works only
     * after idle() and only for rows on screen.
     */
    private static RadioButton radio(Dialog dialog, int position) {
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.languageList);
        return (RadioButton) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.radioLang);
    }

    /**
     * Scans the laid-out rows and returns the adapter position of the checked radio, or -1 if
     * none; the inner assert fails on a second checked row, so exactly one may be checked.
     */
    private static int checkedLanguage(Dialog dialog) {
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.languageList);
        int checked = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(i));
            if (((RadioButton) row.itemView.findViewById(R.id.radioLang)).isChecked()) {
                assertEquals(-1, checked);
                checked = row.getAdapterPosition();
            }
        }
        return checked;
    }

    @Test
    public void pickedLanguageSwitchesTheLocaleRelaunchesAndIsThenChecked() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        MainActivity settings = openSettings();
        settings.findViewById(R.id.loutLanguage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Without this layout pass the dialog's RecyclerView has no view holders and every row
        // lookup returns null.
        idle();
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.languageList);
        // 33 languages are listed, row 0 is English, and with nothing stored row 0 is the checked
        // one.
        assertEquals(33, list.getAdapter().getItemCount());
        assertEquals("English", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.txtLanguage)).getText().toString());
        assertEquals(0, checkedLanguage(dialog));

        // Row 5 stores its index under "selected", switches the configuration locale to "de",
        // starts HomeActivity and dismisses the dialog.
        radio(dialog, 5).performClick();
        assertEquals(5, appPrefs().getInt("selected", -1));
        assertEquals("de", settings.getResources().getConfiguration().locale.getLanguage());
        Intent relaunch = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), relaunch.getComponent().getClassName());
        assertFalse(dialog.isShowing());

        // Creating HomeActivity from the relaunch intent stores the language code under "lang"; a
        // reopened dialog then checks row 5 from the stored index.
        Robolectric.buildActivity(HomeActivity.class, relaunch).setup();
        assertEquals("de", appPrefs().getString("lang", null));
        MainActivity again = openSettings();
        again.findViewById(R.id.loutLanguage).performClick();
        Dialog reopened = ShadowDialog.getLatestDialog();
        idle();
        assertEquals(5, checkedLanguage(reopened));
    }
}
