/*
 * Shows the user's position on a map and offers three actions: sending the last known location by
 * SMS, placing a marker with a looked-up address, and opening the emergency numbers page. onResume
 * sets up the map and location client and connects, and onPause disconnects. Once connected,
 * onConnected requests updates, and every update calls showMarkerAndPopulateAddress, which
 * recenters the map, replaces the marker and starts an address lookup whose result fills
 * addressText. servicesConnected gates that work on Google Play services being available.
 */
package de.solsarel.pnwwp.activity.start_screen.accident_service;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.maps.MapView;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.BaseActivity;
import de.solsarel.pnwwp.maps.GetAddressAsyncTask;
import de.solsarel.pnwwp.maps.OnTaskCompleted;
import de.solsarel.pnwwp.ui.custom.CustomWindowTitleBar;
import de.solsarel.pnwwp.ui.custom.CustomWindowTitleBarSetter;
import de.solsarel.pnwwp.ui.custom.ErrorDialogFragment;

public class MyLocationActivity extends BaseActivity implements CustomWindowTitleBar, LocationListener, GooglePlayServicesClient.ConnectionCallbacks, View.OnClickListener, GooglePlayServicesClient.OnConnectionFailedListener {
	
	/**
	 * One request shared by all location updates: a 5000 ms preferred interval, updates accepted
	 * as often as every 16 ms, at high accuracy.
	 */
	private static final LocationRequest REQUEST = LocationRequest.create()
		      .setInterval(5000)         // 5 seconds
		      .setFastestInterval(16)    // 16ms = 60fps
		      .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	
	GoogleMap mMap;
	private MapView mapView;
	private Button smsBtn;
	private Button numbersBtn;
	private Button identifyPositionBtn;
	public TextView addressText;
	private LocationClient mLocationClient;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.my_location_page);
		setCustomTitleBar();
		setHasTopImage(false);
		
		addressText = (TextView) findViewById(R.id.positioning_map_location_address);
		
		smsBtn = (Button) findViewById(R.id.my_location_sms_btn);
		identifyPositionBtn = (Button) findViewById(R.id.my_location_identify_position_btn);			
		numbersBtn = (Button)findViewById(R.id.my_location_numbers_btn);		
				
		smsBtn.setOnClickListener(this);
		identifyPositionBtn.setOnClickListener(this);
		numbersBtn.setOnClickListener(this);		
	}
	
	/**
	 * Looks the map up from the fragment only while mMap is still null, so repeated onResume calls
	 * reuse the same map object.
	 */
	private void setUpMapIfNeeded() {

		if (mMap == null) {
			mMap = ((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		}
	}

    /**
     * Created once with the application context; later resumes only reconnect the existing client.
     */
    private void setUpLocationClientIfNeeded() {
        if (mLocationClient == null) 
            mLocationClient = new LocationClient(getApplicationContext(), this, this);
    }
	
	protected void onStart() {
		super.onStart();	
	}
	
	protected void onResume() {
		super.onResume();	
		setUpMapIfNeeded();
		setUpLocationClientIfNeeded();
		// Connecting on each resume and disconnecting in onPause ties location updates to the
		// visible screen; the map is set up first because the update callback draws on it.
		mLocationClient.connect();
	}
	
	protected void onStop() {
		super.onStop();				
	}	
	
	protected void onPause() {
		super.onPause();	
    	if (mLocationClient != null)
    		mLocationClient.disconnect();
	}

	@Override
	public String getCustomTitleBarText() {
		return getString(R.string.my_location_titlebar_text);
	}

	@Override
	public void setCustomTitleBar() {
		CustomWindowTitleBarSetter.setTitleBar(this, getCustomTitleBarText());
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.my_location_sms_btn:
				if (mLocationClient != null && mLocationClient.isConnected())
				{
					// The SMS body is the Location's toString text, not the looked-up address.
					String myLocation = mLocationClient.getLastLocation().toString();
					Intent sendIntent = new Intent(Intent.ACTION_VIEW);
					sendIntent.putExtra("sms_body", myLocation); 
					sendIntent.setType("vnd.android-dir/mms-sms"); 
					startActivity(sendIntent);					
				}
				break;
					
			case R.id.my_location_identify_position_btn:
				if (mLocationClient != null && mLocationClient.isConnected())
				{
					showMarkerAndPopulateAddress();
				}
				break;
				
			case R.id.my_location_numbers_btn:
				startActivity(new Intent(MyLocationActivity.this, EmergencyNumbersActivity.class));	
				break;
		}
	}
	
	public void showMarkerAndPopulateAddress() {
		
		if (servicesConnected()) {
			// get current position
			LatLng latLng = getLocation();
			
			// Without a fix getLocation returns null and nothing is drawn; otherwise the camera
			// zooms to level 14 over 2000 ms and all markers are replaced by one at the new
			// position.
			if (latLng != null)
			{ 
				// animate and focus on location
				mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14), 2000, null);
	
				// clear old markers and add new marker 
				mMap.clear();
				mMap.addMarker(new MarkerOptions().position(latLng));
				
				if (servicesConnected()) {
					GetAddressAsyncTask task = new GetAddressAsyncTask(this, new OnTaskCompleted() {
	
						@Override
						public void onTaskCompleted(String address) {
							addressText.setText(address);
						}
	
					});
					// The lookup task is started with the last location; its callback writes the
					// resulting address into addressText.
					task.execute(new Location[] {mLocationClient.getLastLocation()});
				}
			} 
		}
	}
	
	/**
	 * Converts the client's last known location to a LatLng; when none is available, the null
	 * location makes the getter throw, which is caught so the method returns null.
	 */
	public LatLng getLocation() {
		LatLng latLng = null;
		Location location = mLocationClient.getLastLocation();
		try { 			
			Double lat = location.getLatitude();
			Double lon = location.getLongitude();
			
			latLng = new LatLng(lat, lon);
		} catch (NullPointerException e) {
			// location is not available
			e.printStackTrace();
		}
		return latLng;
	}


	@Override
	public void onConnected(Bundle bundle) {
        // Updates start only once the client reports a connection; each one then flows to
        // onLocationChanged and redraws the marker and address.
        mLocationClient.requestLocationUpdates(REQUEST, this);
	}


	@Override
	public void onDisconnected() {
	}


	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
	}


	@Override
	public void onLocationChanged(Location location) {
      showMarkerAndPopulateAddress();
	}


    /**
     * Returns true only when Google Play services report SUCCESS; otherwise it shows the
     * platform's error dialog in a fragment, if one exists for that result code, and returns false
     * so callers skip map and address work.
     */
    public boolean servicesConnected() {

    	boolean out = false;  
    	
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

        if (resultCode == ConnectionResult.SUCCESS) {
            Log.d("LocationSample", getString(R.string.play_services_available));
            out = true;
        } else {
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this, 0);
            if (errorDialog != null) {
                ErrorDialogFragment errorFragment = new ErrorDialogFragment();
                errorFragment.setDialog(errorDialog);
                errorFragment.show(getSupportFragmentManager(), "LocationSample");
            }
        }
        return out;
    }
}
