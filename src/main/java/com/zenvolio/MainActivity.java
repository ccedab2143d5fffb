package com.zenvolio;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MainActivity extends Activity implements
	GooglePlayServicesClient.ConnectionCallbacks,
	GooglePlayServicesClient.OnConnectionFailedListener {

	/*
	 * Stores location settings;
	 */
	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;
	
	/*
	 * Menus that open when the user presses them.
	 */
	private AlertDialog.Builder exitDialog, otherStuffDialog, callDialog, rateUsDialog;
	
	private Dialog settingsDialog;
	
	/*
	 * Three view flippers for the primary layout group. The
	 * mainFlipper transitions between three main layout fragments,
	 * infoFlipper transitions between the info layout fragment. 
	 * actionbar buttonVF is what holds the button that changes between
	 * back and "lock screen" image. 
	 */
	private ViewFlipper mainFlipper, infoFlipper, actionbar_buttonVF;
	
	/*
	 * ProgressBar for the loading spinner.
	 */
	private ProgressBar mainactivity_progressspinnerPB;
	
	/*
	 * If user chooses to input their own zip, this is the method of doing it.
	 */
	private AutoCompleteTextView enterzipcode_inputET;
	
	private LinearLayout mainactivity_zipcoderesultsLL;
	
	/*
	 * Header (top) of the zip code results page.
	 */
	private TextView mainactivity_citystateheaderTV;
	
	/*
	 * Stores the CharSequences used in AlertDialogs.
	 */
	private static CharSequence[] contactUsChoices; 
	
	/*
	 * Stores the ZipCode and States of the zipCodes.txt file
	 */
	private ZipCodes zipCodes;
	
	/*
	 * Stores the companyNames and URLs of the URLs.txt file.
	 */
	private URLs urls;
	
	/*
	 * The contact us dialog and the dialog asking to enable GPS.
	 */
	private AlertDialog.Builder contactUsDialog, gpsNotification;
	
	/*
	 * The name of the zipCodes.txt file and URLs.txt file. 
	 */
	private final String inFileZipCodes, inFileURLs;

	/*
	 * The phone number used to call for a zipcode
	 * NOTE: This is our PRIMARY phone number. 
	 */
	private final String zenvoLioPhoneNumber;
	
	/*
	 * The phone number of the contracting line.
	 */
	private final String bigRedBoxPhoneNumber;
	
	/*
	 * The PRIMARY url for our company.
	 */
	private final String zenvoLioURL;
	
	/*
	 * Our email address to send emails
	 * to when emails are clicked.
	 */
	private final String zenvoLioEmail;
	
	/*
	 * The string value of the input zip when submitted. 
	 */
	private String zipInput;
	
	/*
	 * Streams for input of zipCodes.txt and URLs.txt
	 */
	private InputStream inStreamZipCodes, inStreamURLs;
	
	
	/*
	 * The close button of the settings dialog and the use-my-location button.
	 */
	private Button settingsCloseButton, useMyLocationButton;
	
	
	/*
	 * Stores the location services provider and request
	 */
	LocationClient mLocationClient;
	
	private LocationManager locManager;
	
	/*
	 * Our twitter and facebook ids and urls.
	 */
	private final long twitterID;
	private final String twitterURL;
	private final String facebookID;
	private final String facebookURL;
	
	/*
	 * Stores the default location of the device...
	 */
	private Location mCurrentLocation;
	
	/*
	 * Geocoder.
	 */
	private Geocoder geocoder;
	
	/*
	 * You guessed it folks, this holds the addresses
	 */
	private List<Address> addresses;
	
	
	/*
	 * ToggleButton to toggle location usage.
	 */
	private ToggleButton settingsToggleButton;
	
	/*
	 * Counts the amount the user presses back (aka the amount it's forwarded
	 * into the app).
	 */
	private int dialogAlertCounter;
	
	/*
	 * Stores the counter ID.
	 */
	private String dialogAlertCounterID;
	
	private final String locationBoolean;
	
	
	/*
	 * Sets the asset file names, contact data and preference keys.
	 */
	public MainActivity(){		
		// The preference key fields set below, dialogAlertCounterID and locationBoolean, name
		// stored values. Renaming them loses the stored counter and setting.
		inFileZipCodes = "zipCodes.txt";
		inFileURLs = "URLs.txt";
		zenvoLioPhoneNumber = "5555550100";
		bigRedBoxPhoneNumber = "5555550101";
		zenvoLioURL = "http://www.company.example";
		zenvoLioEmail = "contact@company.example";
		zipInput = "";
		inStreamZipCodes = null; inStreamURLs = null;
		twitterID = 1234567890L;
		twitterURL = "https://twitter.com/ExampleCompany";
		facebookID = "123456789012345";
		facebookURL = "https://www.facebook.com/example.company";
		dialogAlertCounter = 0;
		dialogAlertCounterID = "counter-id";
		locationBoolean = "locationBoolean";
		
	}
	
	/*
	 * Actually is the constructor for all objects inside layout_mainactivity.xml
	 * Also, abstractly, "flips" layouts on and off and edits the objects in each layout.
	 * (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The steps after setContentView depend on their order. registerAlertDialogs creates
		// settingsDialog before registerButtons looks up views inside it. registerLayouts and
		// registerButtons set the views that initialize uses.
		super.onCreate(savedInstanceState);
		
		// locationBoolean = true --> use device location.
		// locationBoolean = false --> do not use device location.
		preferences = getSharedPreferences("", Context.MODE_PRIVATE);
			
		//-----------------------Actionbar-----------------------------------
		
		ActionBar ab = getActionBar();
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayShowHomeEnabled(false);
        ab.setCustomView(getLayoutInflater().inflate(R.layout.actionbarlayout, null));
        // This replaces all display flags, so only the custom view set above is shown.
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		
		
		
		//-------------------------------------------------------------------
		
		//sets the main content view to the layout_mainactivity XML file.
		setContentView(R.layout.layout_mainactivity);

		//registers location services off the bat.
		registerLocationServices();
		
		//registers all layouts found in the layout_mainactivity.xml file.
		registerLayouts();
		
		//registers all AlertDialogs and the settings dialog.
		registerAlertDialogs();
		
		//registers all Buttons found in the layout_mainactivity.xml file.
		registerButtons();
		
		//registers all TextViews found in the layout_mainactivity.xml file.
		registerTextViews();
		
		//registers all EditTexts found in the layout_mainactivity.xml file.
		registerEditTexts();
		
		//registers all ProgressBars found in the layout_mainactivity.xml file.
		registerProgressBars();

		//initializes the resources (inFiles, etc) and global variables.
		initialize();
		
		// The rating counter is restored from preferences after the views and dialogs exist, so it
		// continues across launches.
		dialogAlertCounter = preferences.getInt(dialogAlertCounterID, 0);
	
	}
		
	/*
	 * Uses the default options menu
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	
    @Override
    protected void onStart() {
    	try{
    		// The setting defaults to true, so location is used until the user turns it off.
    		if(preferences.getBoolean(locationBoolean, true)){
    			mLocationClient.connect();
    		}
    	}catch(NullPointerException e){
    		
    	}
        super.onStart();
    }
    
    
    @Override
    protected void onStop() {
    	try{
    		// The disconnect is done whatever the setting, so a client connected earlier is always
    		// released on stop. A NullPointerException from either call is ignored.
    		mLocationClient.disconnect();
    	}catch(NullPointerException e){
    		
    	} 	
        super.onStop();
    }
    
	
	
	
	/*
	 * Initializes the resources (input streams, etc).
	 */
	private void initialize(){
				
		try {
			inStreamZipCodes = this.getAssets().open(inFileZipCodes);
			inStreamURLs = this.getAssets().open(inFileURLs);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		// Both holders must exist before the Loader starts, because its doInBackground calls
		// initialize on them.
		zipCodes = new ZipCodes();
		urls = new URLs();		
		new Loader().execute("");
		// Starts the results list empty.
		mainactivity_zipcoderesultsLL.removeAllViews();
		
		// Applies the stored location setting, which defaults to on, to the location button and
		// the toggle.
		if(!preferences.getBoolean(locationBoolean, true)){
			useMyLocationButton.setEnabled(false);
			useMyLocationButton.setAlpha(0.85f);
			settingsToggleButton.setChecked(false);
		}else{
			useMyLocationButton.setEnabled(true);
			useMyLocationButton.setAlpha(1.0f);
			settingsToggleButton.setChecked(true);
		}
		
		// Child 1 is shown on the start page. newCustomersClicked switches to child 0, and going
		// back from that page restores child 1.
		actionbar_buttonVF.setDisplayedChild(1);
		
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.mainactivity_layout_out_to_right);
		
		anim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
					
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				removeAllResults();
				mainactivity_citystateheaderTV.setTextSize(35f);
			}
		});
		
		locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
	}
	
	private void registerAlertDialogs(){
		contactUsChoices = new CharSequence[3];
		contactUsChoices[0] = "Call";
		contactUsChoices[1] = "Email";
		contactUsChoices[2] = "Visit Our Site";
		
		// creates an AlertDialog.
		contactUsDialog = new AlertDialog.Builder(this);
		// sets the dialog's title.
		contactUsDialog.setTitle("Contact Us");
		// sets the dialogs choices
		contactUsDialog.setItems(contactUsChoices, new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int which){
	        	   if(which == 0){
	        		   Intent callIntent = new Intent(Intent.ACTION_VIEW);
		        	   // ACTION_VIEW with a tel: URI opens the dialer with the number filled in,
		        	   // without placing the call.
		        	   callIntent.setData(Uri.parse("tel:" + zenvoLioPhoneNumber));
		        	   startActivity(callIntent);
	        	   }else if (which == 1){
	        		   Intent i = new Intent(Intent.ACTION_SEND);
	        		   // The message/rfc822 type limits the chooser to email apps. EXTRA_EMAIL
	        		   // expects an array of addresses.
	        		   i.setType("message/rfc822");
	        		   i.putExtra(Intent.EXTRA_EMAIL, new String[]{zenvoLioEmail});
	        		   startActivity(Intent.createChooser(i, "Send Email"));
	        	   }else if(which == 2){
	        		   Intent i = new Intent(Intent.ACTION_VIEW);
	        		   i.setData(Uri.parse(zenvoLioURL));
	        		   startActivity(i);
	        	   }
	        	   
	           }
	    });
		
		contactUsDialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int id) {
                    
               }
           }).create();
		
		// the alert for the default onBackPress()
		exitDialog = new AlertDialog.Builder(this);
		exitDialog.setTitle("Really exit?");
		exitDialog.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		
		exitDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                 
            }
        }).create();

		settingsDialog = new Dialog(this);
		settingsDialog.setTitle("Settings");
		
		settingsDialog.setContentView(R.layout.settingsdialog);
		settingsDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){

			@Override
			public void onDismiss(DialogInterface dialog) {
				// On closing settings, the GPS prompt appears only when location is enabled in
				// preferences but the GPS provider is off. locManager is set in initialize, which
				// runs before the dialog can be shown.
				if(!locManager.isProviderEnabled( LocationManager.GPS_PROVIDER ) && preferences.getBoolean(locationBoolean, true)){
					gpsNotification.show();
				}
			}
			
		});
		
		otherStuffDialog = new AlertDialog.Builder(this);
		otherStuffDialog.setTitle("Contracting");
		otherStuffDialog.setInverseBackgroundForced(false);
		otherStuffDialog.setMessage("Click to call our contracting line.");
		otherStuffDialog.setPositiveButton("Call", new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {
	        	   Intent callIntent = new Intent(Intent.ACTION_VIEW);
	        	   callIntent.setData(Uri.parse("tel:" + bigRedBoxPhoneNumber));
	        	   startActivity(callIntent);
	           }
	       });
		
		otherStuffDialog.setNeutralButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            	
            }
        });
		
		otherStuffDialog.create();
		
		callDialog = new AlertDialog.Builder(this);
		callDialog.setTitle("Returning Customers");
		callDialog.setInverseBackgroundForced(false);
		callDialog.setMessage("Thanks for your business with us. Click call to talk to one of our representatives.");
		callDialog.setPositiveButton("Call", new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {
	        	   Intent callIntent = new Intent(Intent.ACTION_VIEW);
	        	   callIntent.setData(Uri.parse("tel:" + bigRedBoxPhoneNumber));
	        	   startActivity(callIntent);
	           }
	       });
		
		callDialog.setNeutralButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            	
            }
        });
		
		callDialog.create();
		
		gpsNotification = new AlertDialog.Builder(this);
        gpsNotification.setTitle("GPS Disabled");
        gpsNotification.setMessage("To get your current location, GPS must be enabled." +
                "\nGo to Settings to enable GPS.");
        gpsNotification.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent gpsSettingsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(gpsSettingsIntent);
            }
        });
        gpsNotification.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
            }
        });
        gpsNotification.create();
        
        rateUsDialog = new AlertDialog.Builder(this);
        rateUsDialog.setPositiveButton("Rate us!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                	startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        rateUsDialog.setTitle("Like our app?");
        rateUsDialog.setMessage("If you like our app, rate it on the Play Store!\n\nWe'd love to hear your feedback!");
        rateUsDialog.create();
		
	}
	

	
	@Override
	public void onBackPressed(){
		// The exit dialog opens only on the start page, with mainFlipper at child 0 and
		// infoFlipper not on one of its pages 1 to 4. The mainFlipper tests come before the
		// infoFlipper tests, so info pages are stepped back only while mainFlipper shows child 0.
		if(mainFlipper.getDisplayedChild() == 0 && infoFlipper.getDisplayedChild() != 1
				&& infoFlipper.getDisplayedChild() != 2
				&& infoFlipper.getDisplayedChild() != 3
				&& infoFlipper.getDisplayedChild() != 4){
			exitDialog.show();
		}else if (mainFlipper.getDisplayedChild() == 2){
			mainFlipper.setInAnimation(this, R.anim.mainactivity_layout_in_from_left);
			mainFlipper.setOutAnimation(this, R.anim.mainactivity_layout_out_to_right);
			mainFlipper.setDisplayedChild(1);
		}else if (mainFlipper.getDisplayedChild() == 1){
			mainFlipper.setInAnimation(this, R.anim.mainactivity_layout_in_from_left);
			mainFlipper.setOutAnimation(this, R.anim.mainactivity_layout_out_to_right);
			mainFlipper.setDisplayedChild(0);
			
			// Each return from the zip entry page to the start page counts toward the rating
			// prompt, and the count is committed at once so it survives restarts. Reading it back
			// keeps the field equal to the stored value.
			dialogAlertCounter++;
			preferences.edit().putInt(dialogAlertCounterID, dialogAlertCounter).commit();
			dialogAlertCounter = preferences.getInt(dialogAlertCounterID, 0);
			// Every fifteenth counted return shows the rating dialog. For example, a stored 14
			// becomes 15, 15 % 15 == 0, the dialog opens and the stored count starts again from 0.
			// The != 0 test keeps a zero count from matching.
			if(dialogAlertCounter % 15 == 0 && dialogAlertCounter != 0){
				rateUsDialog.show();
				dialogAlertCounter = 0;
				preferences.edit().putInt(dialogAlertCounterID, dialogAlertCounter).commit();
				dialogAlertCounter = preferences.getInt(dialogAlertCounterID, 0);
			}
			
		}else if(infoFlipper.getDisplayedChild() == 2){
			infoFlipper.setInAnimation(this, R.anim.mainactivity_layout_in_from_left);
			infoFlipper.setOutAnimation(this, R.anim.mainactivity_layout_out_to_right);
			infoFlipper.setDisplayedChild(1);
		}else if (infoFlipper.getDisplayedChild() == 3){
			infoFlipper.setInAnimation(this, R.anim.mainactivity_layout_in_from_left);
			infoFlipper.setOutAnimation(this, R.anim.mainactivity_layout_out_to_right);
			infoFlipper.setDisplayedChild(1);
		}else if (infoFlipper.getDisplayedChild() == 4){
			infoFlipper.setInAnimation(this, R.anim.mainactivity_layout_in_from_left);
			infoFlipper.setOutAnimation(this, R.anim.mainactivity_layout_out_to_right);
			infoFlipper.setDisplayedChild(1);
		}else if(infoFlipper.getDisplayedChild() == 1){
			infoFlipper.setInAnimation(this, R.anim.mainactivity_layout_in_from_left);
			infoFlipper.setOutAnimation(this, R.anim.mainactivity_layout_out_to_right);
			infoFlipper.setDisplayedChild(0);
			actionbar_buttonVF.setInAnimation(this, R.anim.mainactivity_layout_in_from_left);
			actionbar_buttonVF.setOutAnimation(this, R.anim.mainactivity_layout_out_to_right);
			actionbar_buttonVF.setDisplayedChild(1);
			
			// Closing the new customers page counts toward the same rating prompt as the zip entry
			// page, with the same rule of every fifteenth return.
			dialogAlertCounter++;
			preferences.edit().putInt(dialogAlertCounterID, dialogAlertCounter).commit();
			dialogAlertCounter = preferences.getInt(dialogAlertCounterID, 0);
			if(dialogAlertCounter % 15 == 0 && dialogAlertCounter != 0){
				rateUsDialog.show();
				dialogAlertCounter = 0;
				preferences.edit().putInt(dialogAlertCounterID, dialogAlertCounter).commit();
				dialogAlertCounter = preferences.getInt(dialogAlertCounterID, 0);
			}
		}
	}
	
	/*
	 * Sets the settings menu when the user presses the 'menu' button
	 * (non-Javadoc)
	 * @see android.app.Activity#onKeyUp(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
	    // The menu key is consumed and opens settings. All other keys go to the default handling.
	    boolean result = true;
	    if (keyCode == KeyEvent.KEYCODE_MENU)
	    {
	    	settingsDialog.show();
	        result = true;
	    } else {
	        result = super.onKeyUp(keyCode, event);
	    }
	    return result;
	}
	
	private void registerLocationServices(){
		mLocationClient = new LocationClient(this, this, this);
		geocoder = new Geocoder(this, Locale.getDefault());
		try {
			addresses = geocoder.getFromLocation(0, 0, 1);
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	
	private void registerButtons(){
		settingsToggleButton = (ToggleButton) settingsDialog.findViewById(R.id.settingsToggleButton);
		settingsToggleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {				
				preferencesEditor = preferences.edit();
				preferencesEditor.putBoolean(locationBoolean, settingsToggleButton.isChecked());
					preferencesEditor.commit();
				// Rereads the value just committed. Turning the setting off disables the location
				// button and disconnects the client. Turning it on reconnects.
				if(!preferences.getBoolean(locationBoolean, true)){
					useMyLocationButton.setEnabled(false);
					useMyLocationButton.setAlpha(0.8f);
					try{
						mLocationClient.disconnect();
					}catch(NullPointerException e){
						
					}
				}else{
					useMyLocationButton.setEnabled(true);
					useMyLocationButton.setAlpha(1.0f);
					try{
						mLocationClient.connect();
						addresses = geocoder.getFromLocation(0, 0, 1);
					}catch(NullPointerException e){
						
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		});
		
		settingsCloseButton = (Button) settingsDialog.findViewById(R.id.settingsCancelButton);
		settingsCloseButton.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View view) {
				settingsDialog.dismiss();
			}
		});
		
		useMyLocationButton = (Button) findViewById(R.id.useMyLocationButton);
		
	}
	
	/*
	 * Registers all the layouts in layout_mainactivity.xml.
	 */
	private void registerLayouts(){
		mainFlipper = (ViewFlipper) findViewById(R.id.mainactivity_mainFlipperVF);
		infoFlipper = (ViewFlipper) findViewById(R.id.mainactivity_infoswitcherVF);
		actionbar_buttonVF = (ViewFlipper) findViewById(R.id.actionbar_buttonVF);
		mainactivity_zipcoderesultsLL = (LinearLayout) findViewById(R.id.mainactivity_zipcoderesultsLL);	
	}
	
	/*
	 * Registers all the ProgressBars in layout_mainactivity.xml.
	 */
	private void registerProgressBars(){
		mainactivity_progressspinnerPB = (ProgressBar) findViewById(R.id.mainactivity_progressspinnerPB);
	}
	
	/*
	 * Registers the zip code field and fills its suggestions
	 * with the previously entered zip codes.
	 */
	private void registerEditTexts(){
		enterzipcode_inputET = (AutoCompleteTextView) findViewById(R.id.enterzipcode_inputET);
		
		// The stored list is space separated. Splitting an empty or space-led string still yields
		// an element, so the array is never empty.
		String[] zipEntries = preferences.getString("zip-entries", "").split("\\s+");
		if(zipEntries.length != 0){
			zipEntries = fixSuggestions(zipEntries);
		}
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, zipEntries);
		enterzipcode_inputET.setAdapter(adapter);
		enterzipcode_inputET.setDropDownAnchor(R.id.enterzipcode_inputET);
		enterzipcode_inputET.setThreshold(1);
		enterzipcode_inputET.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String[] zipEntries = preferences.getString("zip-entries", "").split("\\s+");

				zipEntries = fixSuggestions(zipEntries);

				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						getBaseContext(), android.R.layout.simple_list_item_1,
						zipEntries);
				enterzipcode_inputET.setAdapter(adapter);
			}
		});
	}
	
	/*
	 * Removes duplicate entries and sorts the remaining ones numerically.
	 */
	private String[] fixSuggestions(String[] strings){
		String splitString = "";
		
		for(String s : strings){
			if(!s.contains(" ")){
				if(s!=null){
					// An entry is skipped when splitString already contains it. An empty entry is
					// always skipped, because every string contains the empty string. This drops
					// the blank element that the leading space in the stored list produces.
					if(!splitString.contains(s)){
						splitString += s + " ";
					}
				}
			}
		}
		
		String[] result = splitString.split("\\s+");
		
		int[] intResult = new int[result.length];
		for(int i = 0; i<result.length; i++){
			if(!result[i].equals("")){
				intResult[i] = Integer.parseInt(result[i]);
			}
		}
		
		Quicksort.sort(intResult);
		
		// Stored zips are five digits, so their leading zeros are put back. The lone empty entry
		// of an empty list stays "0".
		for(int j = 0; j<intResult.length; j++){
			result[j] = result[j].equals("") ? ""+intResult[j] : String.format(Locale.US, "%05d", intResult[j]);
		}
		
		return result;
	}
	
	/*
	 * Registers the TextViews in the layout_mainactivity.xml file
	 */
	private void registerTextViews(){
		mainactivity_citystateheaderTV = (TextView) findViewById(R.id.mainactivity_citystateheaderTV);
	}
	

	/*
	 * The user has decided to see the new customers page in the info layout.
	 */
	public void newCustomersClicked(View v){
		infoFlipper.setInAnimation(this, R.anim.mainactivity_layout_in_from_right);
		infoFlipper.setOutAnimation(this, R.anim.mainactivity_layout_out_to_left);
		infoFlipper.setDisplayedChild(1);
		actionbar_buttonVF.setInAnimation(this, R.anim.mainactivity_layout_in_from_right);
		actionbar_buttonVF.setOutAnimation(this, R.anim.mainactivity_layout_out_to_left);
		actionbar_buttonVF.setDisplayedChild(0);
	}
	
	/*
	 * The user clicked "Returning Customers" in our startup app
	 */
	public void returningCustomersClicked(View v){
		callDialog.show();
	}
	
	/*
	 * Same as pressing back.
	 */
	public void backButtonClicked(View v){
		onBackPressed();
	}
	
	/*
	 * Same as pressing back.
	 */
	public void powerButtonClicked(View v){
		onBackPressed();
	}
	
	/*
	 * Opens our facebook page, in the facebook app if it is installed.
	 */
	public void facebookClicked(View v){
		PackageManager pm = getPackageManager();
		try{
			pm.getPackageInfo("com.facebook.katana", 0);
			Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/"+facebookID));
			startActivity(facebookIntent);
		}catch(Exception e){
			Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookURL));
			startActivity(facebookIntent);
		}
	}
	
	/*
	 * Opens our twitter page when the button is clicked
	 */
	public void twitterClicked(View v){
		PackageManager manager = getPackageManager();
		try {
			// Only a missing Twitter package falls back to the web page. Any other failure to
			// start the profile activity is not caught here.
			manager.getPackageInfo("com.twitter.android", 0);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClassName("com.twitter.android", "com.twitter.android.ProfileActivity");
			intent.putExtra("user_id", twitterID);
			startActivity(intent);
		} catch (PackageManager.NameNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(twitterURL)));
		}
	}
	
	/*
	 * Opens our google plus page when the button is clicked
	 */
	public void googlePlusClicked(View v){
		try {
			getPackageManager().getApplicationInfo("com.google.android.apps.plus", 0);
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/+ExampleCompany/posts"));
			startActivity(i);
		} catch (PackageManager.NameNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/+ExampleCompany/posts")));
		}
	}
	
	/*
	 * Shows the contracting dialog.
	 */
	public void otherStuffClicked(View v){
		otherStuffDialog.show();
	}
	
	/*
	 * Shows the dumpster sizes page in the infoFlipper layout.
	 */
	public void dumpsterSizesClicked(View v){
		infoFlipper.setInAnimation(this, R.anim.mainactivity_layout_in_from_right);
		infoFlipper.setOutAnimation(this, R.anim.mainactivity_layout_out_to_left);
		infoFlipper.setDisplayedChild(4);
	}
	
	/*
	 * Shows the contact us dialog
	 */
	public void contactUsClicked(View v){
		contactUsDialog.show(); 
	}
	
	/*
	 * Shows the aboutUs view in the infoswitcher layout
	 */
	public void aboutUsClicked(View v){
		infoFlipper.setInAnimation(this, R.anim.mainactivity_layout_in_from_right);
		infoFlipper.setOutAnimation(this, R.anim.mainactivity_layout_out_to_left);
		infoFlipper.setDisplayedChild(2);
	}
	
	/*
	 * Opens up the settings menu
	 */
	public void settingsClicked(View v){
		settingsDialog.show();
	}
	
	/*
	 * Calls our primary phone number
	 * when the user clicked the button on the startup page
	 */
	public void callUsClicked(View v){
		Intent callIntent = new Intent(Intent.ACTION_VIEW);
 	   	callIntent.setData(Uri.parse("tel:" + zenvoLioPhoneNumber));
 	   	startActivity(callIntent);
	}
	
	/*
	 * Shows the WheresMyContainer info page in the infoFlipper layout
	 */
	public void wheresMyCanClicked(View v){
		infoFlipper.setInAnimation(this, R.anim.mainactivity_layout_in_from_right);
		infoFlipper.setOutAnimation(this, R.anim.mainactivity_layout_out_to_left);
		infoFlipper.setDisplayedChild(3);
	}
	
	/*
	 * Shows the enter zip code view.
	 */
	public void rentADumpsterClicked(View v){
		mainFlipper.setInAnimation(this, R.anim.mainactivity_layout_in_from_right);
		mainFlipper.setOutAnimation(this, R.anim.mainactivity_layout_out_to_left);
		// Child 1 is the zip entry page, and child 2 is the results page.
		mainFlipper.setDisplayedChild(1);
	}
	
	/*
	 * Plots the zip code of the device and returns results.
	 */
	public void useMyCurrentLocationClicked(View v){
		// No location fix yet, any failure of the lookup, or an empty address list, falls back to
		// the fixed zip below.
		mCurrentLocation = mLocationClient.getLastLocation();
        double latitude = mCurrentLocation == null ? 0 : mCurrentLocation.getLatitude();
        double longitude = mCurrentLocation == null ? 0 : mCurrentLocation.getLongitude();
       
        try {
			addresses = mCurrentLocation == null ? null : geocoder.getFromLocation(latitude, longitude, 1);
			if(addresses != null && !addresses.isEmpty()){
				String zip = addresses.get(0).getPostalCode();
				zipInput = zip;
			}else{
				zipInput = "21655";
			}
		} catch (IOException e) {
			e.printStackTrace();
			zipInput = "21655";
		}
        
        mainactivity_citystateheaderTV.setText(ZipCodes.getCityAndStateByZIPCode(zipInput));
		
		// Headers of 17 or more characters get a smaller text size so they fit. The zip entry path
		// uses 23f and this path uses 27f.
		if(mainactivity_citystateheaderTV.getText().length() >= 17){
			mainactivity_citystateheaderTV.setTextSize(27f);
		}else{
			mainactivity_citystateheaderTV.setTextSize(35f);
		}
		mainFlipper.setInAnimation(this, R.anim.mainactivity_layout_in_from_right);
		mainFlipper.setOutAnimation(this, R.anim.mainactivity_layout_out_to_left);
		// The page is switched before the loader starts, so the spinner and the results appear on
		// the results page.
		mainFlipper.setDisplayedChild(2);
		new ZIPResultsLoader().execute("");
	}

	/*
	 * Finds results by the user's zip code and adds them to the mainactivity_zipcoderesultsLL
	 * ZIPResults view. Also hides keyboard.
	 */
	public void submitZIPClicked(View v){
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(enterzipcode_inputET.getWindowToken(), 0);
				
		// Only input of exactly five characters is looked up and stored. Anything else just hides
		// the keyboard.
		if(enterzipcode_inputET.getText().toString().length() == 5){
			zipInput = enterzipcode_inputET.getText().toString();			
			
			String cityStateHeaderText = ZipCodes.getCityAndStateByZIPCode(zipInput);
			mainactivity_citystateheaderTV.setText(cityStateHeaderText);

			String oldEntries = preferences.getString("zip-entries", "");
			// Each accepted zip is appended after a space, so the stored string starts with a
			// space, for example " 21655 21655". Duplicates are kept here and removed only when
			// suggestions are built.
			preferences.edit().putString("zip-entries", oldEntries + " " + enterzipcode_inputET.getText().toString()).commit();
			System.out.println("Prefs: "+oldEntries);
			System.out.println(mainactivity_citystateheaderTV.getLineCount());
			if(mainactivity_citystateheaderTV.getText().length() >= 17){
				mainactivity_citystateheaderTV.setTextSize(23f);
			}else{
				mainactivity_citystateheaderTV.setTextSize(35f);
			}
			mainFlipper.setInAnimation(this, R.anim.mainactivity_layout_in_from_right);
			mainFlipper.setOutAnimation(this, R.anim.mainactivity_layout_out_to_left);
			mainFlipper.setDisplayedChild(2);
			new ZIPResultsLoader().execute("");
		}
	}


	/*
	 * Finds the records by the zip code inputted by the user and adds results
	 */	
	private void addResultsToLLByZIP(String zip){
		// Clears the previous search's views before this search's records are added.
		removeAllResults();
		
		String state = ZipCodes.getStateByZIP(zip);
		ArrayList<URLRecord> theResults = URLs.getRecordsByState(state);
		
		theResults = addNationalCompaniesToResults(theResults, zip);
		
		for(URLRecord record : theResults){
			final String phoneNumber = record.getCompanyNumber();
			final String siteURL = record.getCompanyURL();
			RelativeLayout theRecord = new RelativeLayout(this);
			View horizontalDivider = new View(this);
			TextView companyName = new TextView(this);
			TextView companyLocation = new TextView(this);
			Button siteButton = new Button(this);
			Button callButton = new Button(this);		
			
			// The ids only need to be unique within one record. They let the BELOW and LEFT_OF
			// rules refer to the name and call views.
			horizontalDivider.setId(1);
			companyName.setId(2);
			companyLocation.setId(3);
			siteButton.setId(4);
			callButton.setId(5);
	        
			// These sizes are given in dp and converted to pixels. At a density of 2.0, the 80 dp
			// row height becomes 160 px.
			int companyNameMarginTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
			int dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
			int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
			int marginLeft =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());

			
			//height
			LinearLayout.LayoutParams recordRL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
			RelativeLayout.LayoutParams companyNameParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);


			companyNameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			companyNameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			// The name sits a quarter of the row height from the top, for example 160 / 4 = 40 px.
			companyNameParams.setMargins(marginLeft, height/4, 0, 0);
			companyName.setTextSize(15f);
			companyName.setTypeface(Typeface.DEFAULT_BOLD);
			// Caps the name at half the results width plus the 10 dp margin value. The results list
			// is not measured before the first search, so the width of the shown flipper is taken.
			companyName.setMaxWidth(mainFlipper.getWidth()/2 + companyNameMarginTop);
			companyName.setText(record.getCompanyName());
			
			
			RelativeLayout.LayoutParams companyLocationParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			companyLocationParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			companyLocationParams.addRule(RelativeLayout.BELOW, companyName.getId());
			companyLocationParams.setMargins(marginLeft, 0, 0, 0);
			companyLocation.setTextSize(12f);
			
			// Records without "*" in the city show their own city and state. Marked records show
			// the city and state of the searched zip, converted to word capitals.
			if(!record.getCompanyCity().contains("*")){
				companyLocation.setText(record.getCompanyCity()+", "+record.getCompanyState());
			}else{
				String location = ZipCodes.getCityAndStateByZIPCode(zip);
				location = capitalizeWords(location.toLowerCase(Locale.getDefault()));
				location = location.substring(0, location.length()-1) + Character.toUpperCase(location.charAt(location.length()-1));
				companyLocation.setText(location);
			}
						
			RelativeLayout.LayoutParams callButtonParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			callButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
			callButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// These margins are raw pixels, not dp.
			callButtonParams.setMargins(10, 0, 10, 0);
			callButton.setText("Call");
			callButton.setTypeface(Typeface.DEFAULT_BOLD);
			
			RelativeLayout.LayoutParams siteButtonParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			siteButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
			siteButtonParams.addRule(RelativeLayout.LEFT_OF, callButton.getId());
			siteButtonParams.setMargins(10, 0, 0, 0);
			siteButton.setText("Site");
			siteButton.setTypeface(Typeface.DEFAULT_BOLD);
			
			RelativeLayout.LayoutParams horizontalDividerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dividerHeight);
			horizontalDividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			horizontalDividerParams.setMargins(0, 5, 0, 5);
			
			horizontalDivider.setBackgroundResource(R.drawable.horizontal_divider_gradient_red);
			
			theRecord.setLayoutParams(recordRL);
			horizontalDivider.setLayoutParams(horizontalDividerParams);
			companyName.setLayoutParams(companyNameParams);
			companyLocation.setLayoutParams(companyLocationParams);
			siteButton.setLayoutParams(siteButtonParams);
			callButton.setLayoutParams(callButtonParams);
			
			siteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {	
					String url = "http://www." + siteURL;
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}
			});
			
			callButton.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					Intent callIntent = new Intent(Intent.ACTION_VIEW);
		        	callIntent.setData(Uri.parse("tel:" + phoneNumber));
		        	startActivity(callIntent);
				}
			});
			
			theRecord.addView(horizontalDivider);
			
			theRecord.addView(companyName);
			
			theRecord.addView(companyLocation);
			
			theRecord.addView(callButton);
			
			theRecord.addView(siteButton);
			
			mainactivity_zipcoderesultsLL.addView(theRecord);
		}
		if(theResults.size() == 0){
			LinearLayout.LayoutParams backButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			TextView noResultsTV = new TextView(this);
			backButtonParams.setMargins(10, 0, 0, 0);
			noResultsTV.setText("No Results Found");
			noResultsTV.setLayoutParams(backButtonParams);
			mainactivity_zipcoderesultsLL.addView(noResultsTV);
		}
		// The "Different Location" button is always added last, below every record, and returns to
		// the zip entry page.
		int buttonMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
		LinearLayout.LayoutParams backButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		Button backButton = new Button(this);	
		backButtonParams.setMargins(buttonMargin, 0, buttonMargin, buttonMargin);
		backButton.setTypeface(Typeface.DEFAULT_BOLD);
		backButton.setText("Different Location");
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mainFlipper.setInAnimation(MainActivity.this, R.anim.mainactivity_layout_in_from_left);
				mainFlipper.setOutAnimation(MainActivity.this, R.anim.mainactivity_layout_out_to_right);
				mainFlipper.setDisplayedChild(1);
			}
		});
		backButton.setLayoutParams(backButtonParams);
		mainactivity_zipcoderesultsLL.addView(backButton);
	}
	
	/**
	 * Lowercases the string, then capitalizes the first letter after the start, whitespace, '.' or
	 * an apostrophe. For example, "NEW YORK, NY" becomes "New York, Ny", and "o'hara" becomes
	 * "O'Hara".
	 */
	private static String capitalizeWords(String string) {
		  char[] chars = string.toLowerCase(Locale.getDefault()).toCharArray();
		  boolean found = false;
		  for (int i = 0; i < chars.length; i++) {
		    if (!found && Character.isLetter(chars[i])) {
		      chars[i] = Character.toUpperCase(chars[i]);
		      found = true;
		    } else if (Character.isWhitespace(chars[i]) || chars[i]=='.' || chars[i]=='\'') { // You can add other chars here
		      found = false;
		    }
		  }
		  return String.valueOf(chars);
		}
	
	/**
	 * Five fixed records are added to every result list, so a search always returns at least five
	 * entries.
	 */
	private ArrayList<URLRecord> addNationalCompaniesToResults(ArrayList<URLRecord> theResults, String zip){
		URLRecord record1 = new URLRecord(), record2 = new URLRecord(), record3 = new URLRecord(), 
				  record4 = new URLRecord(), record5 = new URLRecord();
		
		// The "*" in the city marks these records as national. addResultsToLLByZIP then shows the
		// searched city and state for them in place of this text.
		record1.setCompanyCity("*nationally located*"); record2.setCompanyCity("*nationally located*"); record3.setCompanyCity("*nationally located*");
		record4.setCompanyCity("*nationally located*"); record5.setCompanyCity("*nationally located*");
		
		record1.setCompanyName("Alpha Waste Hauling"); record2.setCompanyName("Alpha Waste Haulers");
		record3.setCompanyName("Sample Bin Service"); record4.setCompanyName("Top Container Works");
		record5.setCompanyName("Example Haul Works"); 
	
		record1.setCompanyNumber("555-555-0102"); record2.setCompanyNumber("555-555-0102");
		record3.setCompanyNumber("555-555-0102"); record4.setCompanyNumber("555-555-0100");
		record5.setCompanyNumber("555-555-0100");
		
		record1.setCompanyState(""); record2.setCompanyState(""); record3.setCompanyState("");
		record4.setCompanyState(""); record5.setCompanyState("");
	
		record1.setCompanyURL("alpha-hauling.example"); record2.setCompanyURL("alpha-haulers.example");
		record3.setCompanyURL("sample-bins.example"); record4.setCompanyURL("top-containers.example");
		record5.setCompanyURL("company.example");
		
		theResults.add(record1); theResults.add(record2); theResults.add(record3);
		theResults.add(record4); theResults.add(record5);
		
		// The shuffle mixes national and state records, so their order changes on every search.
		Collections.shuffle(theResults);	
		
		return theResults;
	}
		
	
	/*
	 * Removes all views in the Linear Layout for next search results.
	 */
	private void removeAllResults(){
		mainactivity_zipcoderesultsLL.removeAllViews();
	}

	/*
	 * Receives the result of the connection failure resolution; nothing is done with it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Decide what to do based on the original request code
		switch (requestCode) {
		case CONNECTION_FAILURE_RESOLUTION_REQUEST:
			break;
		}
	}
	
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// When Play services offer a fix, its activity is started and its result comes back to
		// onActivityResult with CONNECTION_FAILURE_RESOLUTION_REQUEST. Without a fix, showDialog
		// is called with the error code as the dialog id.
		if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(this, CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
    
        } else {
            showDialog(connectionResult.getErrorCode());
        }
	}

	@Override
	public void onDisconnected() {
		
	}
	
	@Override
	public void onConnected(Bundle dataBundle) {

	}
	
	/**
	 * Parses both asset files in the background. The streams must be opened and zipCodes and urls
	 * created before execute, which initialize does in that order.
	 */
	private class Loader extends AsyncTask<String, Void, String>{
		
		@Override
		protected void onPreExecute(){}
		
		@Override
		protected String doInBackground(String... params) {			
			
			zipCodes.initialize(inStreamZipCodes); 	
			urls.initialize(inStreamURLs);	
			return "";
		}	
		@Override
		protected void onPostExecute(String result){}
		
	}
	
	/**
	 * Builds the result views and shows the spinner while that happens. Views may only be touched
	 * on the main thread, so the list building in doInBackground is posted there with
	 * runOnUiThread.
	 */
	private class ZIPResultsLoader extends AsyncTask<String, Void, String>{

		@Override
		protected void onPreExecute(){
			
			runOnUiThread(new Runnable() {
		        public void run() {
		        	mainactivity_progressspinnerPB.setVisibility(View.VISIBLE);
		        }
		    });

		}
		
		@Override
		protected String doInBackground(String... params) {
			
			runOnUiThread(new Runnable() {
		        public void run() {
		        	// Reads zipInput when the posted runnable runs, so zipInput must be set before
		        	// execute is called.
		        	addResultsToLLByZIP(zipInput);
		        }
		    });
			return "";
		}	
		@Override
		protected void onPostExecute(String result){
			
			runOnUiThread(new Runnable() {
		        public void run() {
		        	mainactivity_progressspinnerPB.setVisibility(View.INVISIBLE);
		        }
		    });		
		}
		
	}
	
	/**
	 * Holds the error dialog for errors relating to LocationClient
	 */
	public static class ErrorDialogFragment extends DialogFragment {
	    // Global field to contain the error dialog
	    private Dialog mDialog;
	    // Default constructor. Sets the dialog field to null
	    public ErrorDialogFragment() {
	        // onCreateDialog returns whatever setDialog stored, so setDialog must be called before
	        // the fragment is shown.
	        super();
	        mDialog = null;
	    }
	    // Set the dialog to display
	    public void setDialog(Dialog dialog) {
	        mDialog = dialog;
	    }
	    // Return a Dialog to the DialogFragment.
	    @Override
	    public Dialog onCreateDialog(Bundle savedInstanceState) {
	        return mDialog;
	    }
	}
	
	/**
	 * Must match the case in onActivityResult so the resolution result is recognized.
	 */
	private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
}
