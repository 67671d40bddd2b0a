/*
 * Boots the app from the launch intent that the package manager reports for its package. It waits
 * until the launcher activity either shows a dialog or finishes. It then prints the visible text
 * of what the user would see: that dialog, the next activity the launcher started, or the launcher
 * itself.
 */
package com.jalmeno.chessps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/*
 * Starts the app as its host does: the manifest's launcher activity, until its start-up is done;
 * then prints the texts of the screen that it reaches. Not part of the test run: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        final Activity launcher = start(launch);
        // Start-up work runs through BackgroundWork, which fails after 20 s if neither a dialog
        // nor finishing happens.
        BackgroundWork.idleUntil(() -> ShadowDialog.getLatestDialog() != null || launcher.isFinishing());

        final Intent next = shadowOf(launcher).getNextStartedActivity();
        // A dialog wins over a started activity. Robolectric only records a started intent, so the
        // next activity is built and set up here in order to read its views.
        final View reached = ShadowDialog.getLatestDialog() != null ? ShadowDialog.getLatestDialog().getWindow().getDecorView()
                : next != null ? start(next).getWindow().getDecorView() : launcher.getWindow().getDecorView();
        printTexts(reached);
    }

    private static Activity start(final Intent intent) throws ClassNotFoundException {
        System.out.println("Started " + intent.getComponent().getClassName());
        // Builds the activity class named in the intent and drives it through create, start and
        // resume with setup(). The intent is passed along so its extras reach the activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void printTexts(final View view) {
        // Only text views that are actually shown are printed. Other groups are walked
        // depth-first, so the texts come out in layout order.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
