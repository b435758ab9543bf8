/*
 * Answers a web page's geolocation permission request by showing a dialog from AlertDialogFactory.
 * The dialog receives the origin, the permission callback and the share-location message.
 */
package de.solsarel.pnwwp.net;

import android.app.Activity;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.context.AlertDialogFactory;

public final class GeoLocationClient extends WebChromeClient {

	private Activity activity;

	public GeoLocationClient(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// While the activity is finishing no dialog is shown, and this code leaves the request
		// unanswered.
		if (!activity.isFinishing()) {
			AlertDialogFactory.createLocationDialog(activity, callback, origin,
					activity.getString(R.string.share_location_dialog_message)).show();
		}

	}

}
