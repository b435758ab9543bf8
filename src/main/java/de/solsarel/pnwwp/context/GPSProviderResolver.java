/*
 * Reports whether the GPS location provider is currently enabled, asking the location system
 * service through the given context.
 */
package de.solsarel.pnwwp.context;

import android.content.Context;
import android.location.LocationManager;

public class GPSProviderResolver {

	// check if GPS is enabled
	public static boolean isGPSProviderEnabled(Context context) {
		final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
}
