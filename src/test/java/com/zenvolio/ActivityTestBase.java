/*
 * Base class for the UI tests. Before each test it makes AsyncTasks run inline, builds and sets up
 * MainActivity, and drains the main looper, so the activity starts fully loaded. Subclasses then
 * drive it by visible text through click, read flipper positions, and inspect started intents and
 * alert dialogs. Every helper that clicks idles the looper afterwards, so posted work finishes
 * before the next assertion.
 */
package com.zenvolio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Launches the app as Android does and clicks its buttons as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class ActivityTestBase {

	protected MainActivity activity;

	@Before
	public void launch() {
		// Running AsyncTask work on the calling thread makes background loading finish inside
		// setup rather than at some later point.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the shown view with this text in the activity's window, action bar included. */
	protected void click(String text) {
		click(activity.getWindow().getDecorView(), text);
	}

	protected static void click(View root, String text) {
		View view = find(root, text);
		assertNotNull("no shown view says " + text, view);
		assertTrue(view.performClick());
		idle();
	}

	/**
	 * Depth-first search that skips hidden subtrees, so a view under a hidden flipper child is
	 * never matched. It returns the first match in child order.
	 */
	protected static View find(View view, String text) {
		if (!view.isShown())
			return null;
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The shown page: the main flipper's child, then the info flipper's, e.g. "0/1". */
	protected String page() {
		return flipper(R.id.mainactivity_mainFlipperVF) + "/" + flipper(R.id.mainactivity_infoswitcherVF);
	}

	protected int flipper(int id) {
		return ((ViewFlipper) activity.findViewById(id)).getDisplayedChild();
	}

	protected Intent nextIntent() {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The latest alert dialog, after checking that it is showing with this title. */
	protected static AlertDialog dialog(String title) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A missing latest dialog fails this assertion instead of throwing, and the title doubles
		// as the failure message.
		assertTrue(title, dialog != null && dialog.isShowing() && title.contentEquals(shadowOf(dialog).getTitle()));
		return dialog;
	}

	protected static void press(AlertDialog dialog, int button) {
		assertTrue(dialog.getButton(button).performClick());
		idle();
	}
}
