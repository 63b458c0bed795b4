/*
 * Walks every activity the package declares, builds each with an explicit intent and prints its
 * decor view tree. A screen that fails to start is caught and reported, and the walk goes on to
 * the next one. print recurses depth-first, indenting two more spaces per level and skipping
 * invisible views with their children, while name prints a view id as its resource entry name
 * where one exists.
 */
package com.peltelin.driver.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric the way Android does: the manifest's Application first, then each
 * activity the manifest declares; prints what each screen shows (view ids and texts).
 * Run: mvn -B -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
        // activities can be null when the manifest declares none, hence the empty-array fallback
        // in the loop.
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
            System.out.println("screen: " + info.name);
            try {
                Intent intent = new Intent().setClassName(app, info.name);
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
                // setup() takes the activity through create, start and resume, so the tree printed
                // is what a resumed screen shows.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                print(activity.getWindow().getDecorView(), "  ");
            } catch (Throwable e) {
                System.out.println("  could not start: " + e);
            }
        }
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + name(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toString(view.getId());
        }
    }
}
