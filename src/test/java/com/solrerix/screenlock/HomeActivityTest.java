package com.solrerix.screenlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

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

    @Test
    public void launcherOpensHomeWithItsButtons() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();

        List<String> words = buttonWords(home.getWindow().getDecorView());
        assertEquals(5, words.size());
        for (String word : words) {
            assertTrue(word, word.trim().length() > 0);
        }
    }
}
