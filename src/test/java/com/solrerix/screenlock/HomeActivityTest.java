/*
 * Drives HomeActivity under Robolectric the way the launcher starts it, and checks what its clicks
 * lead to. setUp zeroes the static interstitial counter and builds the activity from the
 * manifest's launch intent. Tests click buttons by their text through TestSupport. They then read
 * the next started intent through nextStarted, or the show count from countInterstitialShows.
 */
package com.solrerix.screenlock;

import static com.solrerix.screenlock.TestSupport.app;
import static com.solrerix.screenlock.TestSupport.appPrefs;
import static com.solrerix.screenlock.TestSupport.clickText;
import static com.solrerix.screenlock.TestSupport.countInterstitialShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppData;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static final Uri STORE = Uri.parse("market://details?id=com.solrerix.screenlock");

    private HomeActivity home;
    private View screen;

    @Before
    public void setUp() {
        // The counter is static, so without this reset the counts from an earlier test would shift
        // when the interstitial appears.
        HomeActivity.interstitialCounter = 0;
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Stops at once if the manifest's launcher is some other activity.
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        screen = home.getWindow().getDecorView();
    }

    /**
     * Collects the text of visible Buttons depth-first through the view tree; only a Button's own
     * visibility is checked, not its parents'.
     */
    static List<String> buttonWords(View view) {
        List<String> words = new ArrayList<>();
        if (view instanceof Button && view.getVisibility() == View.VISIBLE) {
            words.add(((Button) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                words.addAll(buttonWords(group.getChildAt(i)));
            }
        }
        return words;
    }

    /**
     * Each call consumes one recorded start. An explicit intent yields its class name, any other
     * intent yields its action and data joined by a space (for example, ACTION_VIEW followed by
     * the STORE uri), and no recorded start yields null.
     */
    private String nextStarted() {
        Intent started = shadowOf(home).getNextStartedActivity();
        return started == null ? null : started.getComponent() != null
                ? started.getComponent().getClassName() : started.getAction() + " " + started.getData();
    }

    @Test
    public void launcherOpensHomeWithItsButtonsAndLoadsTheLists() {
        List<String> words = buttonWords(screen);
        assertEquals(5, words.size());
        for (String word : words) {
            assertTrue(word, word.trim().length() > 0);
        }
        // The first launch stores "en" as the language and fills the static lists with 58
        // wallpapers and 33 languages.
        assertEquals("en", appPrefs().getString("lang", null));
        assertEquals(58, AppData.wallpapers.size());
        assertEquals(33, AppData.languages.size());
    }

    @Test
    public void navigationOpensEachScreenAndEveryFourthShowsTheInterstitial() {
        // shows[0] counts interstitial shows for this activity and rises as they happen.
        int[] shows = countInterstitialShows(home);
        clickText(screen, "Settings");
        assertEquals(MainActivity.class.getName(), nextStarted());
        clickText(screen, "Wallpaper");
        assertEquals(WallpaperChangeActivity.class.getName(), nextStarted());
        clickText(screen, "Rate us");
        assertEquals(Intent.ACTION_VIEW + " " + STORE, nextStarted());
        assertEquals(0, shows[0]);

        // This is the fourth navigation click in all, and the first one that shows the ad.
        clickText(screen, "Settings");
        assertEquals(1, shows[0]);
        // its close loaded the next one, so the next fourth shows again
        for (int i = 0; i < 4; i++) {
            clickText(screen, "Wallpaper");
        }
        // Four more clicks, eight in all, bring the second show.
        assertEquals(2, shows[0]);
    }

    @Test
    public void everyThirdClickOnABannerShowsTheInterstitial() {
        int[] shows = countInterstitialShows(home);
        clickText(screen, "Banner 1");
        clickText(screen, "Banner 1");
        clickText(screen, "Banner 2");
        // Both banners feed one count: nothing after three clicks, a show at the fourth, and a
        // second show by the sixth.
        assertEquals(0, shows[0]);
        clickText(screen, "Banner 1");
        assertEquals(1, shows[0]);
        clickText(screen, "Banner 2");
        clickText(screen, "Banner 2");
        assertEquals(2, shows[0]);
    }

    @Test
    public void storeWithoutAMarketAppToasts() {
        // With activity checks on, startActivity throws when nothing resolves the intent, as when
        // no market app is present, and the app answers with a toast.
        shadowOf(app()).checkActivities(true);
        clickText(screen, "Rate us");
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyMenuItemOpensThePolicy() {
        // The PopupMenu only supplies an empty Menu for the activity to inflate its options into.
        Menu menu = new PopupMenu(home, screen).getMenu();
        assertTrue(home.onCreateOptionsMenu(menu));
        home.onOptionsItemSelected(menu.findItem(R.id.menu_privacy_policy));
        assertEquals(ShowPolicyActivity.class.getName(), nextStarted());

        ShowPolicyActivity policy = Robolectric.buildActivity(ShowPolicyActivity.class).setup().get();
        String text = ((TextView) policy.findViewById(R.id.txtPolicy)).getText().toString();
        assertTrue(text, text.startsWith("Privacy policy") && text.contains("ads"));
    }

    @Test
    public void backAsksForARating() {
        home.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.rate).performClick();
        assertFalse(rating.isShowing());
        assertEquals(Intent.ACTION_VIEW + " " + STORE, nextStarted());
        assertFalse(home.isFinishing());

        // A second activity gets its own back press, so getLatestDialog now returns its dialog;
        // unlike Rate above, Later finishes the activity.
        HomeActivity another = Robolectric.buildActivity(HomeActivity.class).setup().get();
        another.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.later).performClick();
        assertTrue(another.isFinishing());
    }
}
