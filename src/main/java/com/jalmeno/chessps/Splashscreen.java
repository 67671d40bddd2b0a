/*
 * Gates entry to MainScreen behind a subscription. The activity sets up in-app billing, and when
 * proceedOrOfferSubscriptions runs it either starts MainScreen and finishes itself or shows a
 * non-cancelable subscription chooser. The two static flags are set by SplashPurchaseListener,
 * which then calls proceedOrOfferSubscriptions again. onActivityResult passes purchase-flow
 * results to the billing helper so the purchase listener can run.
 */
package com.jalmeno.chessps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.jalmeno.utils.DebugLog;
import com.jalmeno.utils.DeviceInfo;
import com.jalmeno.utils.InfoDialogs;
import com.jalmeno.utils.billing.IabHelper;
import com.jalmeno.utils.billing.OnIabPurchaseFinishedListener;
import com.jalmeno.utils.billing.Purchase;
import com.jalmeno.utils.billing.QueryInventoryFinishedListener;

/*
 * Splash screen that checks the subscriptions before the main screen is started
 */
public class Splashscreen extends Activity {

	/**
	 * Static, so the flags outlive this activity instance within the process and can be set by
	 * listeners before proceedOrOfferSubscriptions reads them.
	 */
	static boolean mIsElofizetes = false;
	static boolean mIsEvesElofizetes = false;
	String base64EncodedPublicKey;

	// The helper object
	IabHelper mHelper = null;
	// (arbitrary) request code for the purchase flow
	final static int RC_REQUEST = 10001;

	// Listener that's called when we finish querying the items and subscriptions we own
	QueryInventoryFinishedListener mGotInventoryListener = new SplashInventoryListener(this);

	// Listener that's called when we finish a purchase
	OnIabPurchaseFinishedListener mPurchaseFinishedListener = new SplashPurchaseListener(this);

	// Creates the billing helper and starts its setup
	static void initBilling(Splashscreen splashScreen) {
		DebugLog.log();
		// base64EncodedPublicKey must already be set, which onCreate does before starting
		// SplashStartTask.
		splashScreen.mHelper = new IabHelper(splashScreen, splashScreen.base64EncodedPublicKey);
		splashScreen.mHelper.enableDebugLogging(AppConfig.debugMode);
		splashScreen.mHelper.startSetup(new SetupFinishedListener(splashScreen));
	}

	// Starts the main screen if a subscription is owned, otherwise offers the subscriptions
	static void proceedOrOfferSubscriptions(Splashscreen splashScreen) {
		DebugLog.log();

		// Either flag is enough to continue; the chooser is offered only when both are false.
		if (!mIsElofizetes && !mIsEvesElofizetes) {

			DebugLog.logMessage("mIsElofizetes: " + mIsElofizetes);
			DebugLog.logMessage("mIsEvesElofizetes: " + mIsEvesElofizetes);
			DebugLog.log();

			// mHelper must have been created by initBilling before this point.
			if (!splashScreen.mHelper.subscriptionsSupported()) {
				splashScreen.showError("Subscriptions not supported on your device yet. Sorry!");
			} else {

				// Prepare the subscription chooser layout
				final Dialog subscriptionChooserDialog = new Dialog(splashScreen);
				subscriptionChooserDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				subscriptionChooserDialog.setContentView(R.layout.subscription_chooser);
				subscriptionChooserDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

				View view = subscriptionChooserDialog.getWindow().getDecorView();
				Button exitButton = view.findViewById(R.id.subscriptionExitBtn);
				exitButton.setOnClickListener(new SubscriptionExitListener(splashScreen, subscriptionChooserDialog));
				Button monthlyButton = view.findViewById(R.id.subscriptionMonthlyBtn);
				monthlyButton.setOnClickListener(new MonthlySubscriptionListener(splashScreen, subscriptionChooserDialog));
				Button yearlyButton = view.findViewById(R.id.subscriptionYearlyBtn);
				yearlyButton.setOnClickListener(new YearlySubscriptionListener(splashScreen, subscriptionChooserDialog));

				// Not cancelable, so back presses and outside touches leave the chooser open.
				subscriptionChooserDialog.setCancelable(false);
				final DisplayMetrics m = splashScreen.getResources().getDisplayMetrics();
				float width = 460;
				float height = 260;

				// applyDimension scales dp by the display density, so at density 2.0 the dialog
				// becomes 920 by 520 pixels; the cast drops any fraction.
				int pixelWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, m);
				int pixelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, m);

				subscriptionChooserDialog.getWindow().setLayout(pixelWidth, pixelHeight);

				subscriptionChooserDialog.show();
			}

		} else {
			// finish removes the splash screen, so back navigation from MainScreen does not return
			// to it.
			Intent newActivity = new Intent(splashScreen, MainScreen.class);
			splashScreen.startActivity(newActivity);
			splashScreen.finish();
		}
	}

	void showError(String message) {

		DebugLog.logMessage("**** TrivialDrive Error: " + message);
		InfoDialogs.showInfoDialog(message, this);
	    
	}

	//The developer payload of this user's purchases: the account name, or a fixed one without an account.
	String developerPayload() {
        // A fixed payload is used when no account name is available, so this method never returns
        // null.
        String accountName = DeviceInfo.getGoogleAccountName(this);
        if (null == accountName) {
            return "ertz45zthdxgrt43";
        }
	    return accountName;
	}

	//Verifies the developer payload of a purchase.
	boolean verifyPayload(Purchase p) {
		DebugLog.log();
	    String payLoad = p.getDeveloperPayload();
	    // equals is called on the locally derived value, which is never null, so a purchase with a
	    // null payload simply fails the check.
	    return developerPayload().equals(payLoad);
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		DebugLog.logMessage("splashscreen onActivityResult() requestCode: " + requestCode + "   resultCode: " + resultCode);
         
        // Only results that carry RC_REQUEST while a helper exists are examined. The helper gets
        // the first claim, and super sees the result only when the helper declines it.
        if (RC_REQUEST == requestCode && mHelper != null) {
                if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
                        super.onActivityResult(requestCode, resultCode, data);
                } else {
                        DebugLog.logMessage("onActivityResult handled by IABUtil.");
                }
        }             
    }
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		DebugLog.log();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splashscreen);

		base64EncodedPublicKey = AppConfig.getBase64PublicKey();

		// The splash work starts only after the layout and the key are in place.
		new SplashStartTask(this).execute();		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    DebugLog.log();
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		DebugLog.log();
	}

	@Override
	protected void onPause() {
		super.onPause();
		DebugLog.log();
	}
	
}
