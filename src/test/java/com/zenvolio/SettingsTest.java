/*
 * Tests the settings dialog, the GPS prompt and the location client's failure handler. The toggle
 * writes the locationBoolean preference and enables or disables Use My Location at once. Closing
 * with GPS off raises a dialog that opens the system location settings. onConnectionFailed is
 * called directly with hand-built results.
 */
package com.zenvolio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.ToggleButton;

import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The settings dialog and the location client's failures. */
public class SettingsTest extends ActivityTestBase {

	private Dialog settings() {
		// Assumes the settings dialog is the latest dialog shown; if no dialog exists, this throws
		// instead of failing an assertion.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void toggleStoresTheSettingAndDisablesMyLocation() {
		click("Settings");
		ToggleButton toggle = settings().findViewById(R.id.settingsToggleButton);
		// A fresh install starts with the setting on.
		assertTrue(toggle.isChecked());
		assertTrue(toggle.performClick());
		assertFalse(activity.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("locationBoolean", true));
		assertFalse(activity.findViewById(R.id.useMyLocationButton).isEnabled());
		assertTrue(toggle.performClick());
		assertTrue(activity.findViewById(R.id.useMyLocationButton).isEnabled());
		click(settings().getWindow().getDecorView(), "Close");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void closingWithGpsOffAsksForTheLocationSettings() {
		LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		// The menu key opens the same settings dialog as the Settings button, and onKeyUp reports
		// the key as handled.
		assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
		click(settings().getWindow().getDecorView(), "Close");
		press(dialog("GPS Disabled"), AlertDialog.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextIntent().getAction());
	}

	@Test
	public void failureStartsItsResolutionForAResultOrShowsItsErrorDialog() {
		PendingIntent fix = PendingIntent.getActivity(activity, 0, new Intent("resolve"), PendingIntent.FLAG_IMMUTABLE);
		// A result with a resolution is started for a result with request code 9000. One without a
		// resolution falls back to the error dialog, whose id is the error code, here 9.
		activity.onConnectionFailed(new ConnectionResult(4, fix));
		ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
		assertEquals(9000, request.requestCode);
		assertEquals(fix.getIntentSender(), request.intentSender);
		activity.onConnectionFailed(new ConnectionResult(9, null));
		assertEquals(Integer.valueOf(9), shadowOf(activity).getLastShownDialogId());
	}
}
