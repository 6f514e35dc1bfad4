/*
 * Walks the app's screens under Robolectric from the welcome screen, following each activity a
 * screen starts until one starts none. Each screen runs until it starts another, then its name and
 * the visible non-empty texts in its view tree are printed.
 */
package com.dpbosskalyanapp.market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dpbosskalyanapp.market.activityclass.WelcomeActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// Starts the screens as Android's launcher does, and prints each with its texts
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Intent next = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        while (next != null) {
            // The class is looked up by the intent's component name, so only explicit intents can
            // be followed.
            Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            next = null;
            // Up to 50 rounds of 100 ms sleep plus 100 ms of looper time give delayed starts about
            // five seconds.
            for (int i = 0; i < 50 && next == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                next = shadowOf(screen).getNextStartedActivity();
            }
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        // Depth-first recursion prints texts in view-tree order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
