package de.solsarel.pnwwp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.persistence.entity.ConsultantData;
import de.solsarel.pnwwp.ui.custom.CustomWindowTitleBar;
import de.solsarel.pnwwp.ui.custom.CustomWindowTitleBarSetter;
import de.solsarel.pnwwp.ui.custom.ErrorDialogFragment;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;

/**
 * {@link BaseAndMapActivity} is the base activity for all other activities. It
 * represents a {@link FragmentActivity} which holds all activities together.
 * 
 * 
 */
public abstract class BaseAndMapActivity extends FragmentActivity implements
		GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener, LocationListener,
		CustomWindowTitleBar {

	/*
	 * Top components authentication screen
	 */
	protected ConsultantData consultantData;
	private TextView consultantText;
	private ImageView consultantImage;
	private ImageButton callBtn;
	private ImageButton emailBtn;
	private LinearLayout screenImage;

	private boolean hasTopImage = true;

	/*
	 * Internal maps fields and constants
	 */
	private ProgressBar mActivityIndicator;

	// Keys for storing activity state in the Bundle.
	private final static String KEY_FINE = "use_fine";
	/**
	 * Bundle keys for mUseFine and mUseBoth, read back in onCreate when there is saved state.
	 */
	private final static String KEY_BOTH = "use_both";

	Location mLocation;

	public String mNewestAddress;

	// A request to connect to Location Services
	private LocationRequest mLocationRequest;

	// Stores the current instantiation of the location client in this object
	public LocationClient mLocationClient;

	// Handle to SharedPreferences for this app
	SharedPreferences mPrefs;

	private boolean mGeocoderAvailable;

	// Handle for geoLocation results
	private LocationManager mLocationManager;

	private boolean mUseBoth;
	private boolean mUseFine;

	// Handle to Editor for storing values in preferences
	SharedPreferences.Editor mEditor;

	// Message handler
	private Handler mHandler;
	/**
	 * Message code for mHandler. msg.obj must be a String, because handleMessage casts it.
	 */
	private static final int UPDATE_ADDRESS = 1;
	boolean mUpdatesRequested = false;

	/**
	 * Pattern gives a two-digit day and month and a four-digit year, separated by dots.
	 * SimpleDateFormat is not thread-safe, so keep it on one thread.
	 */
	private final SimpleDateFormat formatDate = new SimpleDateFormat(
			"dd.MM.yyyy");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/*
		 * Stuff for maps
		 */
		mLocationRequest = LocationRequest.create();
		// Use high accuracy
		mLocationRequest.setInterval(5000L);
		// Asks for an update about every 5 s (5000 ms). setFastestInterval below caps updates from
		// other apps at one per second.
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		// Only if set the fastest update interval, updates via other
		// applications will be received by this application
		mLocationRequest.setFastestInterval(1000L);
		// Starts as false. onResume replaces it with the stored preference when one exists.
		mUpdatesRequested = false;
		// Open Shared Preferences
		mPrefs = getSharedPreferences(
				"com.example.android.location.SHARED_PREFERENCES",
				Context.MODE_PRIVATE);

		// Get an editor
		mEditor = mPrefs.edit();

		// This activity serves as both callback targets. The client connects in onStart and
		// disconnects in onStop.
		mLocationClient = new LocationClient(this, this, this);
		// Without saved state the defaults are fine only: mUseFine true, mUseBoth false.
		if (savedInstanceState != null) {
			mUseFine = savedInstanceState.getBoolean(KEY_FINE);
			mUseBoth = savedInstanceState.getBoolean(KEY_BOTH);
		} else {
			mUseFine = true;
			mUseBoth = false;
		}
		// The Handler is created on the UI thread, so handleMessage and the writes to
		// mNewestAddress run there. Messages with other codes are ignored.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case UPDATE_ADDRESS:
					mNewestAddress = (String) msg.obj;
					break;
				default:
					break;
				}
			}
		};
	}

	protected void initScreenTopImage() {
		screenImage = (LinearLayout) findViewById(R.id.start_page_image_view);
	}

	@Override
	protected void onStart() {
		super.onStart();
		setCustomTitleBar();
		// connect is asynchronous, and onConnected is called once it succeeds.
		mLocationClient.connect();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// If the app already has a setting for getting location updates, get it
		if (mPrefs.contains("com.example.android.location.KEY_UPDATES_REQUESTED")) {
			// A stored value wins. On first run false is written, so the key exists from then on.
			mUpdatesRequested = mPrefs.getBoolean(
					"com.example.android.location.KEY_UPDATES_REQUESTED", false);

			// Otherwise, turn off location updates until requested
		} else {
			mEditor.putBoolean(
					"com.example.android.location.KEY_UPDATES_REQUESTED", false);
			mEditor.commit();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		/*
		 * Save the current setting for Location updates to
		 * SharedPreferences
		 */
		mEditor.putBoolean(
				"com.example.android.location.KEY_UPDATES_REQUESTED",
				mUpdatesRequested);
		// commit writes synchronously, so onPause waits for the disk write.
		mEditor.commit();
	}

	@Override
	protected void onStop() {
		// Updates are removed only while the client is connected. disconnect is still called in
		// every case before super.onStop.
		if (mLocationClient.isConnected()) {
			stopPeriodicUpdates();
		}
		mLocationClient.disconnect();
		super.onStop();
	}

	/**
	 * Checks whether Google Play services is available and shows an error
	 * dialog if it is not.
	 * 
	 * @return Returns true, if Google Play services is available
	 */
	public boolean servicesConnected() {

		// Check that Google Play services is available
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this);

		// If Google Play services is available
		if (ConnectionResult.SUCCESS == resultCode) {
			// The only path that returns true.
			Log.d("LocationSample",
					getString(R.string.play_services_available));
			return true;
		} else {
			// Display an error dialog using Google Play Services
			Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(
					resultCode, this, 0);

			// getErrorDialog can return null. Then no dialog is shown and false is still returned.
			if (errorDialog != null) {
				// Create a new DialogFragment for the error dialog
				ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
				// Set the error dialog in the DialogFragment
				errorDialogFragment.setDialog(errorDialog);
				// Show the error dialog in the DialogFragment
				errorDialogFragment.show(getSupportFragmentManager(),
						"LocationSample");
			}
		}
		return false;
	}

	public void startUpdates() {
		// The flag is set even when services are unavailable, so onPause stores it as the
		// requested setting.
		mUpdatesRequested = true;

		if (servicesConnected()) {
			startPeriodicUpdates();
		}

	}

	/**
	 * Request location updates from Location Services
	 */
	private void startPeriodicUpdates() {
		mLocationClient.requestLocationUpdates(mLocationRequest, this);
	}

	/**
	 * Location updates are not handled here.
	 * 
	 * @param location
	 *            The updated location.
	 */
	@Override
	public void onLocationChanged(Location location) {
	}

	/*
	 * Called by Location Services when the request to connect the client
	 * finishes successfully.
	 */
	public void onConnected(Bundle bundle) {
	}

	/*
	 * Called by Location Services if the connection to the location client
	 * drops because of an error.
	 */
	public void onDisconnected() {
	}

	/*
	 * Called by Location Services if the attempt to Location Services fails.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
	}

	/**
	 * In response to a request to stop updates, send a request to
	 * Location Services
	 */
	private void stopPeriodicUpdates() {
		mLocationClient.removeLocationUpdates(this);
	}

	private void displayConsultantData() {
		consultantText.setVisibility(View.VISIBLE);
		consultantImage.setVisibility(View.VISIBLE);
		callBtn.setVisibility(View.VISIBLE);
		emailBtn.setVisibility(View.VISIBLE);
		try {
			// The image is read from the app's private file "pn_consultant.jpg". If the file is
			// missing, only an error is logged and the image view keeps its previous content.
			consultantImage.setImageBitmap(BitmapFactory
					.decodeStream(ApplicationContext.getAppContext()
							.openFileInput("pn_consultant.jpg")));
		} catch (FileNotFoundException e) {
			Log.e(BaseAndMapActivity.class.toString(), e.getMessage());
		}
		// Renders the name in bold, then the street, then postcode and city on one line, e.g.
		// "<b>name</b><br/>street<br/>12345 city". consultantData must be non-null here.
		consultantText.setText(Html.fromHtml("<b>" + consultantData.name
				+ "</b><br/>" + consultantData.street + "<br/>"
				+ consultantData.plz + " " + consultantData.city));
	}

	public void setCustomTitleBar() {
		CustomWindowTitleBarSetter.setTitleBar(this, getCustomTitleBarText());
	}

	public void setCustomTitleBar(String title) {
		CustomWindowTitleBarSetter.setTitleBar(this, title);
	}

	/*
	 * Generic functions and components of the authentication screens
	 */

	/**
	 * Starts an intent to open an email program.
	 */
	protected void sendEmail(String mailto) {
		Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
		sendIntent.setType("text/html");
		sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
		sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { mailto });
		startActivity(sendIntent);
	}

	/**
	 * Basic functionality to call the consultant.
	 * 
	 * @param phoneNumber
	 *            The phone number of consultant to be called.
	 */
	protected void callConsultant(String phoneNumber) {
		String call = "tel:" + phoneNumber;

		// ACTION_CALL dials without user confirmation and needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(call));

		startActivity(intent);
	}

	protected void setHasTopImage(boolean value) {
		hasTopImage = value;
	}

	/**
	 * Unlike BaseActivity, this leaves the header background unchanged.
	 */
	protected void hideConsultantData() {
		consultantText.setVisibility(View.GONE);
		consultantImage.setVisibility(View.GONE);
		callBtn.setVisibility(View.GONE);
		emailBtn.setVisibility(View.GONE);

	}
}
