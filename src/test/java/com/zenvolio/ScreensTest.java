/*
 * Drives navigation and the activity's outbound actions. It clicks through the info pages, steps
 * back with the Back button and the back key, and answers the exit and rating dialogs. It also
 * checks the phone, mail, web, social and market intents that get started. The rating test
 * relaunches the activity over the same default SharedPreferences.
 */
package com.zenvolio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The info pages, the dialogs, back and exit, the rating prompt. */
public class ScreensTest extends ActivityTestBase {

	/**
	 * True only when a view showing exactly this text is visible in the window, since find skips
	 * hidden subtrees.
	 */
	private boolean shown(String text) {
		return find(activity.getWindow().getDecorView(), text) != null;
	}

	@Test
	public void infoPagesShowAndBackStepsBack() {
		click("New Customers");
		assertEquals("0/1", page());
		assertTrue(shown("Back"));
		assertFalse(shown("Exit"));
		// Each info page is reached from the new-customer page, and Back must return there rather
		// than to the start.
		String[][] pages = {{"About Us", "0/2"}, {"Where's My Can?", "0/3"}, {"Dumpster Sizes", "0/4"}};
		for (String[] info : pages) {
			click(info[0]);
			assertEquals(info[1], page());
			click("Back");
			assertEquals("0/1", page());
		}
		click("Back");
		assertEquals("0/0", page());
		assertTrue(shown("Exit"));
	}

	@Test
	public void backKeyStepsBackThenExitEndsTheActivity() {
		click("New Customers");
		click("Rent a Dumpster");
		activity.onBackPressed();
		assertEquals("0/1", page());
		activity.onBackPressed();
		assertEquals("0/0", page());
		click("Exit");
		AlertDialog exit = dialog("Really exit?");
		// Declining keeps the activity running, and the back key on the start page then reopens
		// the same dialog.
		press(exit, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		press(dialog("Really exit?"), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void dialogsCallTheContractingLine() {
		click("Returning Customers");
		press(dialog("Returning Customers"), AlertDialog.BUTTON_POSITIVE);
		assertEquals("tel:5555550101", nextIntent().getDataString());
		click("New Customers");
		click("Contracting");
		press(dialog("Contracting"), AlertDialog.BUTTON_POSITIVE);
		assertEquals("tel:5555550101", nextIntent().getDataString());
	}

	@Test
	public void contactUsCallsEmailsAndVisits() {
		click("New Customers");
		String[] expected = {"tel:5555550100", null, "http://www.company.example"};
		for (int choice = 0; choice < 3; choice++) {
			click("Contact Us");
			// Items are 0 call, 1 email and 2 website. The email choice is wrapped in a chooser,
			// so expected[1] goes unused and the inner ACTION_SEND intent is checked instead.
			shadowOf(dialog("Contact Us")).clickOnItem(choice);
			idle();
			Intent intent = nextIntent();
			if (choice == 1) {
				assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
				Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
				assertEquals(Intent.ACTION_SEND, send.getAction());
				assertEquals("message/rfc822", send.getType());
				assertArrayEquals(new String[] {"contact@company.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
			} else {
				assertEquals(Intent.ACTION_VIEW, intent.getAction());
				assertEquals(expected[choice], intent.getDataString());
			}
		}
	}

	@Test
	public void callUsOpensTheDialerWithThePrimaryNumber() {
		click("Call Us");
		assertEquals("tel:5555550100", nextIntent().getDataString());
		click("New Customers");
		click("Where's My Can?");
		click("Call Us");
		assertEquals("tel:5555550100", nextIntent().getDataString());
	}

	@Test
	public void socialPagesOpenTheAppWhenInstalledElseTheWeb() {
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(activity.getPackageManager()).installPackage(facebook);
		click("New Customers");
		click("Facebook");
		assertEquals("fb://profile/123456789012345", nextIntent().getDataString());
		click("Twitter");
		assertEquals("https://twitter.com/ExampleCompany", nextIntent().getDataString());
		click("Google+");
		assertEquals("https://plus.google.com/+ExampleCompany/posts", nextIntent().getDataString());

		PackageInfo twitter = new PackageInfo();
		twitter.packageName = "com.twitter.android";
		shadowOf(activity.getPackageManager()).installPackage(twitter);
		click("Twitter");
		Intent profile = nextIntent();
		assertEquals("com.twitter.android.ProfileActivity", profile.getComponent().getClassName());
		// With the Twitter app present, the intent names its profile activity as an explicit
		// component and passes a numeric user id instead of a URL.
		assertEquals(1234567890L, profile.getLongExtra("user_id", 0));
	}

	@Test
	public void fifteenthReturnAsksForARatingAndTheCountSurvivesARestart() {
		// Thirteen returns were counted on an earlier run; this one counts two more.
		activity.getSharedPreferences("", Context.MODE_PRIVATE).edit().putInt("counter-id", 13).commit();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		click("New Customers");
		click("Rent a Dumpster");
		activity.onBackPressed();
		// Going back from Rent a Dumpster is the 14th return and must not prompt; Back to the
		// start page is the 15th, which does.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		click("Back");
		press(dialog("Like our app?"), AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.zenvolio", nextIntent().getDataString());
		// Accepting resets the stored counter to 0.
		assertEquals(0, activity.getSharedPreferences("", Context.MODE_PRIVATE).getInt("counter-id", -1));
	}
}
