/*
 * Checks MainActivity's consent flow and each screen's ad banner. ConsentInformation keeps the
 * status in SharedPreferences and answers an update by posting to the main looper, and AdView logs
 * each call under the "AdView" tag. startMenu builds the menu and idles the looper so that posted
 * answer runs, and logs reads ShadowLog messages by tag. The tests cover the first-start dialog
 * and how the stored choice shapes the next start's ad request, the settings and privacy dialogs,
 * and the banner following each screen's lifecycle.
 */
package com.Elrivia.pharmacology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the menu as the splash does and runs the consent update that it posts. */
	static MainActivity startMenu() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Without this idle the posted consent update would not have run yet, so neither the
		// dialog nor the ad request would exist.
		shadowOf(Looper.getMainLooper()).idle();
		return menu;
	}

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		// Messages keep their logged order, which the lifecycle test compares exactly.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return messages;
	}

	/** The first start shows the consent dialog; the choice is stored and read by the next start. */
	static void chooseOnFirstStart(int button, ConsentStatus stored, String adRequest) {
		MainActivity menu = startMenu();
		// With nothing stored, the status reads UNKNOWN, and that first start is expected to show
		// the consent dialog.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(button).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(menu.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast());
		assertEquals(stored, ConsentInformation.getInstance(menu).getConsentStatus());

		// Clearing the log leaves only the second start's messages for the checks below.
		ShadowLog.clear();
		startMenu();
		// The count stays at one: only the first start's dialog was shown, as the second start
		// finds a stored status.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// The second start must log, under tag "root", the marker for the stored choice.
		assertTrue(logs("root").contains(adRequest));
	}

	@Test
	public void declinedConsentAsksForNonPersonalizedAdsOnTheNextStart() {
		chooseOnFirstStart(R.id.btn_eu_consent_no, ConsentStatus.NON_PERSONALIZED, "nonpersonalized_");
		// AdRequest.Builder merges each extras Bundle into one, and AdView logs that Bundle, so
		// npa=1 here comes from the declined choice.
		assertTrue(logs("AdView").contains("loadAd Bundle[{npa=1}]"));
	}

	@Test
	public void acceptedConsentAsksForPersonalizedAdsOnTheNextStart() {
		chooseOnFirstStart(R.id.btn_eu_consent_yes, ConsentStatus.PERSONALIZED, "personalized_");
		assertTrue(logs("AdView").contains("loadAd Bundle[{}]"));
	}

	@Test
	public void settingsReopensTheConsentDialogAndLearnMoreShowsThePrivacyDialog() {
		MainActivity menu = startMenu();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_eu_consent_no).performClick();

		menu.findViewById(R.id.settings).performClick();
		AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
		// Two dialogs have now been shown: the first-start dialog and the one reopened from
		// settings.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertTrue(consent.isShowing());

		consent.findViewById(R.id.tv_eu_learn_more).performClick();
		AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(privacy.isShowing());
		assertEquals(menu.getString(R.string.privacy_policy), shadowOf(privacy).getTitle().toString());
		// The privacy dialog's view holds a LinearLayout of links: the app name linked to its
		// policy URL, then the Google partners text.
		LinearLayout links = (LinearLayout) ((ViewGroup) shadowOf(privacy).getView()).getChildAt(0);
		TextView appLink = (TextView) links.getChildAt(0);
		assertEquals(menu.getString(R.string.app_name), appLink.getText().toString());
		assertEquals("https://policies.example/privacy",
				((Spanned) appLink.getText()).getSpans(0, appLink.length(), URLSpan.class)[0].getURL());
		assertEquals(menu.getString(R.string.google_partners), ((TextView) links.getChildAt(1)).getText().toString());
	}

	@Test
	public void eachScreensBannerIsLoadedResumedPausedAndDestroyedWithIt() {
		MainActivity menu = startMenu();
		menu.findViewById(R.id.button1).performClick();
		Intent base = shadowOf(menu).getNextStartedActivity();
		menu.findViewById(R.id.button10).performClick();
		Intent random = shadowOf(menu).getNextStartedActivity();

		List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();
		screens.add(Robolectric.buildActivity(MainActivity.class));
		screens.add(Robolectric.buildActivity(Base.class, base));
		screens.add(Robolectric.buildActivity(random.class, random));
		// No choice is made in this test, and the menu expects an empty extras Bundle while Base
		// and random both expect npa=1.
		String[] requests = {"loadAd Bundle[{}]", "loadAd Bundle[{npa=1}]", "loadAd Bundle[{npa=1}]"};
		for (int i = 0; i < screens.size(); i++) {
			ShadowLog.clear();
			// setup runs create, start and resume, then the screen is paused, stopped and
			// destroyed. Each banner call must appear exactly once and in that order.
			screens.get(i).setup().pause().stop().destroy();
			assertEquals(Arrays.asList(requests[i], "resume", "pause", "destroy"), logs("AdView"));
		}
	}
}
