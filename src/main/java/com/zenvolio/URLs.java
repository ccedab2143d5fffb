/*
 * Parses whitespace-separated lines into URLRecord objects held in one list shared by all
 * instances. The constructor resets that list, initialize reads the whole stream and passes it to
 * read, and the static getRecordsByState returns exact state matches, so it needs an instance
 * constructed first.
 */
package com.zenvolio;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Scanner;

import org.apache.commons.io.IOUtils;

public class URLs {

	Scanner inFile;
	/**
	 * Static, so each new URLs replaces the list getRecordsByState searches.
	 */
	private static ArrayList<URLRecord> theData;
	
	public URLs() {
		theData = new ArrayList<URLRecord>();
	}
	
	
	public void initialize(InputStream inStream) {
		
		
		StringWriter writer = new StringWriter();
		
		try {
			IOUtils.copy(inStream, writer);
		} catch (IOException e) {
			e.printStackTrace();
		}
		String fileString = writer.toString();
		
		inFile = new Scanner(fileString);
		
		
		read(inFile);
	}
	
	
	private void read(Scanner inFile) {
		while(inFile.hasNext()) {
			// A hyphen marks the number field, so the city may span up to three words; e.g. "u
			// Salt Lake City UT 1-2 Foo" gives city "Salt Lake City", number "1-2", name "Foo".
			String[] splitLine = inFile.nextLine().split("\\s+");
			String companyURL = splitLine[0];
			String companyCity = splitLine[1];
			String companyState = splitLine[2];
			String companyNumber = splitLine[3];
			String companyName = splitLine[4];
			
			
			/* For 2 name city */
			if(!companyNumber.contains("-")) {
				companyCity = splitLine[1] + " " + splitLine[2];
				companyState = splitLine[3];
				companyNumber = splitLine[4];
				companyName = splitLine[5];
			}
			/* For 3 name city */
			if(!companyNumber.contains("-")) {
				companyCity = splitLine[1] + " " +  splitLine[2] + " " + splitLine[3];
				companyState = splitLine[4];
				companyNumber = splitLine[5];
				companyName = splitLine[6];
			}
			
			companyName = removeHyphens(companyName);
			
			URLRecord newURLRecord = new URLRecord();
			newURLRecord.setCompanyCity(companyCity);
			newURLRecord.setCompanyState(companyState);
			newURLRecord.setCompanyNumber(companyNumber);
			newURLRecord.setCompanyURL(companyURL);
			// A city of "*national*" adds no suffix to the name.
			if(!companyCity.equals("*national*"))
				companyName = companyName + " " + companyCity;
			newURLRecord.setCompanyName(companyName);
			
			
			theData.add(newURLRecord);
		}
	}
	
	
	private String removeHyphens(String companyName) {
		
		return companyName.replaceAll("-", " ");
	}


	public static ArrayList<URLRecord> getRecordsByState(String state) {
		ArrayList<URLRecord> theRecords = new ArrayList<URLRecord>();
		for(URLRecord record: theData) {
			if(record.getCompanyState().equals(state)) {
				theRecords.add(record);
			}
		}
		return theRecords;
	}
}
