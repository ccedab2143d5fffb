/*
 * Feeds ZipCodes and URLs small in-memory texts and checks how their lines are parsed. The lookups
 * are static calls, so the loaded data is held outside the instance that initialize was called on.
 */
package com.zenvolio;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

public class DataFilesTest {

	private static ByteArrayInputStream text(String text) {
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void zipCodesGiveCityAndState() {
		// Each line is a ZIP, then the city words, then the state. The city lookup gives the city
		// upper-cased with the state, or "CITY NOT FOUND" for an unknown ZIP, while the state
		// lookup gives an empty string for one.
		new ZipCodes().initialize(text("20910 Silver Spring MD\n62701 Springfield IL\n"));
		assertEquals("SILVER SPRING, MD", ZipCodes.getCityAndStateByZIPCode("20910"));
		assertEquals("IL", ZipCodes.getStateByZIP("62701"));
		assertEquals("CITY NOT FOUND", ZipCodes.getCityAndStateByZIPCode("99999"));
		assertEquals("", ZipCodes.getStateByZIP("99999"));
	}

	@Test
	public void urlLinesParseOneTwoAndThreeWordCities() {
		// Each line is a site, a city of one to three words, the state, a phone number, then a
		// hyphenated name. Hyphens become spaces and the city is appended to the name, except for
		// *national*, whose name stands alone; records come back per state in file order.
		new URLs().initialize(text("a.example Albany NY 518-555-0114 Capital-Cans\n"
				+ "b.example Silver Spring MD 301-555-0111 Spring-Roll-Offs\n"
				+ "c.example Port Jefferson Station NY 631-555-0115 Harbor-Haulers\n"
				+ "d.example *national* MD 800-555-0116 Any-Town-Bins\n"
				+ "e.example Dover DE 302-555-0117 Acme\n"));
		List<URLRecord> ny = URLs.getRecordsByState("NY");
		assertEquals(2, ny.size());
		assertEquals("Capital Cans Albany", ny.get(0).getCompanyName());
		assertEquals("518-555-0114", ny.get(0).getCompanyNumber());
		URLRecord threeWords = ny.get(1);
		assertEquals("Port Jefferson Station", threeWords.getCompanyCity());
		assertEquals("631-555-0115", threeWords.getCompanyNumber());
		assertEquals("Harbor Haulers Port Jefferson Station", threeWords.getCompanyName());
		assertEquals("c.example", threeWords.getCompanyURL());

		List<URLRecord> md = URLs.getRecordsByState("MD");
		assertEquals("Silver Spring", md.get(0).getCompanyCity());
		assertEquals("Spring Roll Offs Silver Spring", md.get(0).getCompanyName());
		assertEquals("Any Town Bins", md.get(1).getCompanyName());
		assertEquals("Acme Dover", URLs.getRecordsByState("DE").get(0).getCompanyName());
		assertTrue(URLs.getRecordsByState("IL").isEmpty());
	}
}
