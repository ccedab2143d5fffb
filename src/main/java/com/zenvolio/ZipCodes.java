/*
 * Loads ZIP records from a stream into one static map keyed by ZIP, and answers city and state
 * lookups through static methods. Each constructor call empties the map for every caller, so
 * lookups find nothing until initialize has read data.
 */
package com.zenvolio;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

import org.apache.commons.io.IOUtils;

public class ZipCodes {
	private static Map<String, ZIPRecord> theData;
	private Scanner inFile;
	
   public ZipCodes() {
      theData = new HashMap<String, ZIPRecord>();
   }
   
   public void initialize(InputStream inStream) {
      StringWriter writer = new StringWriter();
      try {
		IOUtils.copy(inStream, writer);
      } catch (IOException e) {
		e.printStackTrace();
      }
      String fileString = writer.toString();
      inFile = new Scanner (fileString);
      read(inFile);
   }
   
   // Each line: 5-digit ZIP, then the city, then a space and the 2-letter state at the end.
   private void read(Scanner inFile) {
      while (inFile.hasNext()) {
         String line = inFile.nextLine();
         // For "12345Anytown XY", zip is "12345", state is the last two characters "XY", and city
         // runs from index 5 to length minus 3, giving "Anytown".
         String zip = line.substring(0, 5);
         String state = line.substring(line.length() - 2, line.length()).trim();
         String city = line.substring(5, line.length() - 3).trim();
         
         ZIPRecord newRecord = new ZIPRecord();
         newRecord.setCity(city);
         newRecord.setState(state);
         newRecord.setZipCode(zip);
         // A later line with the same ZIP replaces the earlier record.
         theData.put(zip, newRecord);
      }
   }
   
   public static String getCityAndStateByZIPCode(String zip) {
      String city="";
      String state="";
      // An unknown ZIP makes get return null, and the resulting exception is swallowed, so the
      // empty strings yield "CITY NOT FOUND".
      try {
         city = theData.get(zip).getCity();
         state = theData.get(zip).getState();
      } catch (Exception e) {
      }
      if ((city.length() == 0) || (state.length() == 0)) {
         return "CITY NOT FOUND";
      } else {
         return city.toUpperCase(Locale.getDefault()) + ", " + state.toUpperCase(Locale.getDefault());
      }
   }
   
   public static String getStateByZIP(String zip) {
	   String s = "";
	   try {
		   // An unknown ZIP returns the empty string.
		   s = theData.get(zip).getState();
	   } catch (NullPointerException e) {
	   }
	   return s;
   }
}
