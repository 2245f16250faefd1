/*
 * Runs as a JUnit test so that Maven's test phase can start the app without a device. It asks the
 * package manager for the launch intent the manifest declares, loads that activity class by name
 * and takes it through Robolectric's full setup with that intent, then prints the activity's title
 * and walks its content view depth-first.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (mvn -q test -Dtest=AppLauncher): opens the package's launcher activity in
 * Robolectric, as Android starts it, and prints its title and view tree.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity declares the MAIN and LAUNCHER
        // filter, which would end the run with a NullPointerException on the next line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        System.out.println("Launched " + type.getName() + ", title: " + activity.getTitle());
        print(activity.findViewById(android.R.id.content), "");
    }

    /**
     * Prints each view with its laid-out size and visibility, indenting children two spaces per
     * level; any state other than VISIBLE, GONE included, prints as hidden.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight()
                + (view.getVisibility() == View.VISIBLE ? " visible" : " hidden"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
