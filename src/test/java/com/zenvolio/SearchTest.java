/*
 * Tests of the dumpster search. A ZIP is typed or geocoded and submitted, then the city header and
 * the result rows added to the results layout are read. Rows are compared as sorted name lists
 * because the state's companies and the national ones are mixed. The assertions rely on the app's
 * bundled ZIP and company data, for example two Illinois companies.
 */
package com.zenvolio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.util.ReflectionHelpers;

/** The start page, a search by ZIP or by location, and the result rows. */
public class SearchTest extends ActivityTestBase {

	/**
	 * Sets the field's text directly rather than typing it, then submits from the ZIP page.
	 */
	private void search(String zip) {
		click("New Customers");
		click("Rent a Dumpster");
		((TextView) activity.findViewById(R.id.enterzipcode_inputET)).setText(zip);
		click("Submit");
	}

	private String header() {
		return ((TextView) activity.findViewById(R.id.mainactivity_citystateheaderTV)).getText().toString();
	}

	/** The result rows: in each, the view with id 2 is the name, 3 the place. */
	private List<RelativeLayout> rows() {
		// Only RelativeLayout children count as rows; other children of the results layout are
		// skipped.
		ViewGroup results = activity.findViewById(R.id.mainactivity_zipcoderesultsLL);
		List<RelativeLayout> rows = new ArrayList<RelativeLayout>();
		for (int i = 0; i < results.getChildCount(); i++)
			if (results.getChildAt(i) instanceof RelativeLayout)
				rows.add((RelativeLayout) results.getChildAt(i));
		return rows;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private List<String> names() {
		List<String> names = new ArrayList<String>();
		for (RelativeLayout row : rows())
			names.add(text(row, 2));
		// Sorted so that comparisons do not depend on row order.
		Collections.sort(names);
		return names;
	}

	/**
	 * The national companies, in sorted order, which both a known and an unknown ZIP list.
	 */
	private static final List<String> NATIONAL = Arrays.asList("Alpha Waste Haulers", "Alpha Waste Hauling",
			"Example Haul Works", "Sample Bin Service", "Top Container Works");

	@Test
	public void startShowsTheStartPageWithItsDataLoaded() {
		assertEquals("0/0", page());
		assertNotNull(find(activity.getWindow().getDecorView(), "Returning Customers"));
		assertNotNull(find(activity.getWindow().getDecorView(), "Call Us"));
		assertNotNull(find(activity.getWindow().getDecorView(), "Exit"));
		assertNotNull(find(activity.getWindow().getDecorView(), "Settings"));
		assertNull(find(activity.getWindow().getDecorView(), "Back"));
		assertEquals("SILVER SPRING, MD", ZipCodes.getCityAndStateByZIPCode("20910"));
		assertEquals(2, URLs.getRecordsByState("IL").size());
	}

	@Test
	public void knownZipShowsItsStateAndTheNationalCompanies() {
		search("62701");
		// 2/1 is the results page, and Different Location returns to 1/1, the ZIP entry page.
		assertEquals("2/1", page());
		assertEquals("SPRINGFIELD, IL", header());
		List<String> expected = new ArrayList<String>(NATIONAL);
		expected.addAll(Arrays.asList("Lakeshore Hauling Chicago", "Prairie Bin Rental Springfield"));
		Collections.sort(expected);
		assertEquals(expected, names());
		// The national rows show the searched place, with only the state's last letter raised.
		for (RelativeLayout row : rows())
			assertEquals(NATIONAL.contains(text(row, 2)) || text(row, 2).startsWith("Prairie") ? "Springfield, IL" : "Chicago, IL", text(row, 3));
		click("Different Location");
		assertEquals("1/1", page());
	}

	@Test
	public void wrongLengthStaysAndUnknownZipIsNotFound() {
		// A four-digit ZIP is rejected without leaving the page, showing the keyboard or saving
		// the entry.
		search("6270");
		assertEquals("1/1", page());
		assertFalse(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
		assertEquals("", activity.getSharedPreferences("", Context.MODE_PRIVATE).getString("zip-entries", ""));

		((TextView) activity.findViewById(R.id.enterzipcode_inputET)).setText("99999");
		click("Submit");
		// An unknown ZIP still lists the national companies under the not-found header.
		assertEquals("CITY NOT FOUND", header());
		assertEquals(NATIONAL, names());
	}

	@Test
	public void rowButtonsOpenTheSiteAndTheDialer() {
		search("12207");
		// Returns from inside the loop once the row is found, so reaching fail means no such row
		// was shown.
		for (RelativeLayout row : rows())
			if (text(row, 2).equals("Capital Cans Albany")) {
				assertEquals("Albany, NY", text(row, 3));
				click(row, "Site");
				Intent site = nextIntent();
				assertEquals(Intent.ACTION_VIEW, site.getAction());
				assertEquals("http://www.capital-cans.example", site.getDataString());
				click(row, "Call");
				assertEquals("tel:518-555-0114", nextIntent().getDataString());
				return;
			}
		fail("no row for Capital Cans");
	}

	@Test
	public void firstSearchGivesNamesTheirFullWidth() {
		search("21201");
		// The width set on the first search must be a real width over 100 px, and a repeat search
		// must keep it.
		int first = ((TextView) rows().get(0).findViewById(2)).getMaxWidth();
		click("Different Location");
		// The field still holds 21201, so Submit repeats the same search.
		click("Submit");
		assertTrue(first > 100);
		assertEquals(first, ((TextView) rows().get(0).findViewById(2)).getMaxWidth());
	}

	@Test
	public void myLocationIsGeocodedToItsZip() {
		LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		click("New Customers");
		click("Rent a Dumpster");
		// Before any fix there is no last location, and the fixed zip is used.
		click("Use My Location");
		assertEquals("PRESTON, MD", header());

		click("Different Location");
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(39.29);
		location.setLongitude(-76.61);
		location.setTime(1);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		Address address = new Address(Locale.US);
		address.setPostalCode("21201");
		// The device's geocoder answers the activity's own Geocoder.
		ShadowGeocoder geocoder = Shadow.extract(ReflectionHelpers.getField(activity, "geocoder"));
		// Every reverse lookup now returns this one address, whose postal code becomes the
		// searched ZIP.
		geocoder.setFromLocation(Collections.singletonList(address));
		click("Use My Location");
		assertEquals("BALTIMORE, MD", header());
		assertTrue(names().contains("Bay Dumpster Rental Baltimore"));

		// An empty geocoder answer falls back to the same fixed ZIP as having no location at all.
		geocoder.setFromLocation(Collections.<Address>emptyList());
		click("Different Location");
		click("Use My Location");
		assertEquals("PRESTON, MD", header());
	}

	@Test
	public void earlierZipsComeBackOnceAndSorted() {
		search("62701");
		AutoCompleteTextView field = activity.findViewById(R.id.enterzipcode_inputET);
		// 62701 is searched twice yet must be suggested once, and string sorting puts 02108 first.
		for (String zip : new String[] {"21201", "02108", "62701"}) {
			click("Different Location");
			field.setText(zip);
			click("Submit");
		}
		click("Different Location");
		// The adapter's items are read directly rather than through the drop-down list.
		assertTrue(field.performClick());
		ListAdapter adapter = field.getAdapter();
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < adapter.getCount(); i++)
			items.add(adapter.getItem(i));
		assertEquals(Arrays.asList("02108", "21201", "62701"), items);
	}
}
