/*
 * Runs reverse geocoding off the main thread. execute passes a location, doInBackground geocodes
 * only the first one through MapLocationGeocoding, and onPostExecute hands the resulting string to
 * the listener on the main thread.
 */
package de.solsarel.pnwwp.maps;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;

/**
 * Looks up the address of a location off the main thread and hands it to listener there.
 */
public class GetAddressAsyncTask extends AsyncTask<Location, Void, String> {

	private Context context;
	private OnTaskCompleted listener;

	public GetAddressAsyncTask(Context context, OnTaskCompleted listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected String doInBackground(Location... locations) {
		Location location = locations[0];
		return MapLocationGeocoding.reverseGeoCode(context, location.getLatitude(), location.getLongitude());
	}

	@Override
	protected void onPostExecute(String address) {
		listener.onTaskCompleted(address);
	}
}
