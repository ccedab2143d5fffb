/*
 * Holder for one ZIP entry: the ZIP code can be set but has no getter, so only city and state are
 * read back.
 */
package com.zenvolio;

/**
 * One line of zipCodes.txt: a ZIP code with its city and state.
 */
public class ZIPRecord {

	private String zipCode, city, state;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
}
