/*
 * Robolectric tests of the subscription gate on the splash screen, using
 * IabHelper.grantSubscription to grant a purchase or none. Each test starts the splash screen and
 * idles until the check ends in either a dialog or the activity finishing. It then inspects the
 * subscription chooser, the started MainScreen or the error message.
 */
package com.jalmeno.chessps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.jalmeno.utils.billing.IabHelper;
import com.jalmeno.utils.billing.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {

    @After
    public void takeBackTheSubscription() {
        // The grant is static state shared by all tests. Passing null after each test takes it
        // back, so the next test starts with no subscription.
        IabHelper.grantSubscription(null);
    }

    // Starts the splash screen and waits for the dialog that the subscription check ends in
    private Splashscreen startSplashscreen() throws InterruptedException {
        final Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // Billing starts from the splash task's onPostExecute and runs on through callbacks, so
        // the looper is idled until a dialog appears or the splash finishes.
        BackgroundWork.idleUntil(() -> ShadowDialog.getLatestDialog() != null || splash.isFinishing());
        return splash;
    }

    private static String latestDialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.infoPopupMsgTextView)).getText().toString();
    }

    @Test
    public void unpaidUserIsOfferedTheSubscriptions() throws InterruptedException {
        final Splashscreen splash = startSplashscreen();
        final Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        assertEquals("Monthly subscription", ((TextView) chooser.findViewById(R.id.subscriptionMonthlyBtn)).getText().toString());
        // No activity is started while the chooser waits for the user.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void ownedSubscriptionOpensTheMainScreen() throws InterruptedException {
        // This grant is expected to pass verifyPayload. The splash screen should then start
        // MainScreen and finish itself without showing the chooser.
        IabHelper.grantSubscription(new Purchase("eveselofizetes_live", "ertz45zthdxgrt43"));
        final Splashscreen splash = startSplashscreen();
        assertEquals(MainScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void monthlyPurchaseFailsForAnUnpaidUserAndTheErrorClosesTheApp() throws InterruptedException {
        final Splashscreen splash = startSplashscreen();
        // For a user without a grant, the monthly purchase flow ends in an error dialog, and that
        // dialog's button finishes the splash screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.subscriptionMonthlyBtn).performClick();
        assertTrue(latestDialogMessage().startsWith("Error purchasing: "));
        ShadowDialog.getLatestDialog().findViewById(R.id.infoPopupBtn).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void purchaseWhosePayloadDoesNotVerifyIsRefused() throws InterruptedException {
        // A grant whose payload fails verifyPayload counts as not owned, so the chooser still
        // appears. Choosing yearly then ends in the authenticity error instead of opening
        // MainScreen.
        IabHelper.grantSubscription(new Purchase("eveselofizetes_live", "someone else's"));
        final Splashscreen splash = startSplashscreen();
        ShadowDialog.getLatestDialog().findViewById(R.id.subscriptionYearlyBtn).performClick();
        assertEquals("Error purchasing. Authenticity verification failed.", latestDialogMessage());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void exitClosesTheApp() throws InterruptedException {
        final Splashscreen splash = startSplashscreen();
        final Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.subscriptionExitBtn).performClick();
        // Exit has to close the chooser and finish the splash screen in the same tap.
        assertTrue(!chooser.isShowing() && splash.isFinishing());
    }
}
