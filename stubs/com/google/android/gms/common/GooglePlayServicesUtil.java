// Stand-in for Google Play services' GooglePlayServicesUtil: the stand-ins in this tree are the
// service, so it is always available and there is no error to show.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {

	public static int isGooglePlayServicesAvailable(Context context) {
		// Always SUCCESS, unlike Play services, which checks the device.
		return ConnectionResult.SUCCESS;
	}

	/**
	 * No result code but SUCCESS ever arises here, and SUCCESS has no error dialog.
	 */
	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		return null;
	}
}
