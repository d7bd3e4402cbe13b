package com.Elrivia.pharmacology;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start (mvn -q test -Dtest=AppStart): runs the manifest's launcher activity, waits for the
 * splash to hand on and prints the screen it lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// Opens the screen the splash started, not the splash itself. Idling then runs what that
		// screen posted on start, such as a dialog.
		Activity screen = open(shadowOf(launch()).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(screen.getClass().getSimpleName() + ": " + screen.getTitle());
		print(screen.getWindow().getDecorView());
		// This is null when no dialog was made, and the isShowing check skips one already
		// dismissed.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog:");
			print(dialog.getWindow().getDecorView());
		}
	}

	/** Runs the launcher activity and waits, ten seconds at most, until it hands on and finishes. */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Activity splash = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		// 200 rounds of 50 ms make the ten seconds. Sleeping lets time pass, and idling runs what
		// was posted to the main looper. A splash that never finishes is still returned.
		for (int wait = 0; !splash.isFinishing() && wait < 200; wait++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return splash;
	}

	static Activity open(Intent intent) throws Exception {
		// The intent must name its component, and the named class must be an Activity, or
		// asSubclass throws.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void print(View view) {
		// Only buttons that are shown are printed, by their text. Other views are only walked.
		if (view instanceof Button && view.isShown()) System.out.println("  [" + ((Button) view).getText() + "]");
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
