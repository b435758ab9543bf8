/*
 * Wraps AlertDialog.Builder to make the app's dialogs for an activity: confirmations that start
 * another screen, place a phone call, answer a web page's location request or overwrite a parking
 * position, and a plain OK notice. Each method sets the message, labels its buttons from the app's
 * yes, no and ok strings and returns the created dialog, which the caller must still show. The
 * button listeners capture the arguments, so they act on the values given when the dialog was
 * built.
 */
package de.solsarel.pnwwp.context;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.GeolocationPermissions;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.start_screen.parking_place_finder.MyParkingPlaceActivity;

/**
 * Builds the yes/no and OK dialogs shared by several screens. The dialogs are returned unshown.
 */
public class AlertDialogFactory {

	/**
	 * Yes starts target with the "url_extra" and "title" extras, no closes the dialog.
	 */
	public static AlertDialog accessInternetDialog(final Activity activity, String message,
			final Class<?> target, final String url, final String title) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message)
		.setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(activity, target);
				// The title is only sent along with a URL, so the three-argument overload starts
				// target with no extras at all. A non-null url with a null title still puts a null
				// "title" extra.
				if (url != null) {
					intent.putExtra("url_extra", url);
					intent.putExtra("title", title);
				}
				activity.startActivity(intent);
			}
		})
		.setNegativeButton(activity.getString(R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// cancel() also runs any cancel listener the caller sets on the returned dialog,
				// which dismiss() would not.
				dialog.cancel();
			}
		});
		return builder.create();
	}

	/**
	 * Same as above, but starts target without extras.
	 */
	public static AlertDialog accessInternetDialog(Activity activity, String message, Class<?> target) {
		return accessInternetDialog(activity, message, target, null, null);
	}

	/**
	 * Yes calls number directly (ACTION_CALL), no closes the dialog.
	 */
	public static AlertDialog createPhoneCallDialog(final Activity activity, String text, final String number) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(text)
		.setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// ACTION_CALL dials at once without showing the dialer, and Android requires the
				// CALL_PHONE permission for it. number is appended to "tel:" as given.
				activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
			}
		})
		.setNegativeButton(activity.getString(R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		return builder.create();
	}

	public static AlertDialog createAlert(Activity activity, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message)
		.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		return builder.create();
	}

	/**
	 * Answers the page's location request for origin: yes allows it, no refuses it. Not
	 * cancelable, so the callback is always answered.
	 */
	public static AlertDialog createLocationDialog(Activity activity,
			final GeolocationPermissions.Callback callback, final String origin, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message).setCancelable(false)
		.setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The third argument false means the answer is not kept beyond the page now shown,
				// so the page asks again later.
				callback.invoke(origin, true, false);
			}
		})
		.setNegativeButton(activity.getString(R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				callback.invoke(origin, false, false);
			}
		});
		return builder.create();
	}

	/**
	 * Yes replaces the saved parking position with the current one, no keeps it.
	 */
	public static AlertDialog createParkingPlaceMarkerDialog(final MyParkingPlaceActivity activity, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message)
		.setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Writes the activity's fields directly; both are copied in one click, so the
				// saved latitude and longitude come from the same current position.
				activity.latitude = activity.currentLatitude;
				activity.longitude = activity.currentLongitude;
			}
		})
		.setNegativeButton(activity.getString(R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		return builder.create();
	}
}
