/*
 * Boots the app the way a device launch would and reports what it shows. It asks the package
 * manager for the launcher intent and runs that activity through its full lifecycle. It then
 * drives the main looper until the splash asks to start another activity, builds that activity the
 * same way and prints each visible text or hint in its view tree.
 */
package com.solveren.logistic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here: the manifest's Application and launcher
 * activity are created as Android would, the splash runs, and the screen it opens is printed.
 * Not part of the test command; the README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The launcher activity is found from the manifest at run time, so no screen class is
        // named here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        System.out.println("started: " + activity.getClass().getSimpleName());
        // Robolectric's main looper does not advance on its own; moving its clock two seconds lets
        // delayed posts from the splash run.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = null;
        // Up to 500 rounds with a 20 ms sleep each give roughly ten seconds of real time, so work
        // on background threads can post back before the loop gives up.
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(activity.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(20);
            }
        }
        if (next == null) {
            System.out.println("the splash opened no screen");
            return;
        }
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        System.out.println("opened: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE hides its whole subtree. Buttons and
     * edit fields are TextViews too, so their labels and hints print.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
