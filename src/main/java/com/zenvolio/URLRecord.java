/*
 * Mutable holder for one company entry. Every field starts null and is set only through its
 * setter, and each getter returns whatever was last set.
 */
package com.zenvolio;

/**
 * One hauling company read from URLs.txt: its site, city, state, phone number and name.
 */
public class URLRecord {

	/**
	 * No setter checks its argument, so null or empty values are stored as given.
	 */
	private String companyCity, companyState, companyNumber, companyURL, companyName;

	public String getCompanyCity() {
		return companyCity;
	}

	public void setCompanyCity(String companyCity) {
		this.companyCity = companyCity;
	}

	public String getCompanyState() {
		return companyState;
	}

	public void setCompanyState(String companyState) {
		this.companyState = companyState;
	}

	public String getCompanyNumber() {
		return companyNumber;
	}

	public void setCompanyNumber(String companyNumber) {
		this.companyNumber = companyNumber;
	}

	public String getCompanyURL() {
		return companyURL;
	}

	public void setCompanyURL(String companyURL) {
		this.companyURL = companyURL;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
}
