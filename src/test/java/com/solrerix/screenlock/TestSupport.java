package com.solrerix.screenlock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import org.robolectric.util.ReflectionHelpers;

import unnamed.InterstitialAd;
import unnamed.InterstitialAdListener;

/** Shared steps of the tests: the app's preference files, finding views, touches, ad shows. */
final class TestSupport {

    private TestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The lock settings file. */
    static SharedPreferences time() {
        return app().getSharedPreferences("time", Context.MODE_PRIVATE);
    }

    /** PrefsHelper's file, named after the package. */
    static SharedPreferences appPrefs() {
        return app().getSharedPreferences(app().getPackageName(), Context.MODE_PRIVATE);
    }

    /** Runs the main looper's tasks of the next 50 ms, layout and drawing frames among them. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The newest lock screen overlay window added to the WindowManager. */
    static View lockOverlay() {
        WindowManager windowManager = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        View overlay = null;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (view.findViewById(R.id.pager) != null) {
                overlay = view;
            }
        }
        if (overlay == null) {
            throw new AssertionError("no lock screen overlay added");
        }
        return overlay;
    }

    /** Whether the overlay is still up once the looper has run. */
    static boolean shown(View overlay) {
        idle();
        return overlay.isAttachedToWindow();
    }

    /** Clicks the view with this text (a button's word or a row's label). */
    static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the digit keys with these ids, in order. */
    static void tap(View root, int... ids) {
        for (int id : ids) {
            root.findViewById(id).performClick();
        }
    }

    /** Touches down on the first node of a laid-out pattern pad, moves over the others, lifts. */
    static void drawPattern(View pad, int... nodes) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < nodes.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(event(pad, t, action, nodes[i]));
        }
        pad.dispatchTouchEvent(event(pad, t, MotionEvent.ACTION_UP, nodes[nodes.length - 1]));
    }

    private static MotionEvent event(View pad, long downTime, int action, int node) {
        float x = pad.getWidth() * (2 * ((node - 1) % 3) + 1) / 6f;
        float y = pad.getHeight() * (2 * ((node - 1) / 3) + 1) / 6f;
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    /** Counts the shows of an activity's interstitial, keeping the activity's own listener. */
    static int[] countInterstitialShows(Activity activity) {
        InterstitialAd ad = ReflectionHelpers.getField(activity, "interstitialAd");
        final InterstitialAdListener own = ReflectionHelpers.getField(ad, "listener");
        final int[] shows = {0};
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClosed() {
                own.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                own.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                shows[0]++;
                own.onAdOpened();
            }
        });
        return shows;
    }
}
