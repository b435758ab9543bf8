// Stand-in for Google Play services' LocationClient: hands on to Android's LocationManager (GPS
// provider) and reports its connection on the main thread.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesClient;

import java.util.HashMap;
import java.util.Map;

public class LocationClient {

	private final LocationManager locationManager;
	private final GooglePlayServicesClient.ConnectionCallbacks callbacks;
	private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<LocationListener, android.location.LocationListener>();
	private boolean connected;

	public LocationClient(Context context,
			GooglePlayServicesClient.ConnectionCallbacks connectionCallbacks,
			GooglePlayServicesClient.OnConnectionFailedListener connectionFailedListener) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// The failure listener is ignored; unlike Play services, no connection failure is ever
		// reported.
		callbacks = connectionCallbacks;
	}

	/**
	 * Connects at once; onConnected follows on the main thread unless disconnect comes first.
	 */
	public void connect() {
		connected = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (connected) {
					callbacks.onConnected(null);
				}
			}
		});
	}

	/**
	 * Disconnecting also drops every update request made through this client.
	 */
	public void disconnect() {
		connected = false;
		for (android.location.LocationListener listener : listeners.values()) {
			locationManager.removeUpdates(listener);
		}
		listeners.clear();
	}

	public boolean isConnected() {
		return connected;
	}

	/**
	 * The last GPS fix, or the network provider's when GPS has none; null when neither has one.
	 */
	public Location getLastLocation() {
		Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (location == null) {
			location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		return location;
	}

	public void requestLocationUpdates(LocationRequest request, final LocationListener listener) {
		removeLocationUpdates(listener);
		android.location.LocationListener forwarder = new android.location.LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(location);
			}
		};
		listeners.put(listener, forwarder);
		// Uses the fastest interval as the minimum time and always the GPS provider, ignoring
		// interval and priority, unlike Play services' fused provider, which uses both.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
				request.fastestInterval, 0, forwarder, Looper.getMainLooper());
	}

	public void removeLocationUpdates(LocationListener listener) {
		android.location.LocationListener forwarder = listeners.remove(listener);
		if (forwarder != null) {
			locationManager.removeUpdates(forwarder);
		}
	}
}
