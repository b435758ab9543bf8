/*
 * When the broadcast arrives, alerts the user three ways: a long toast, a vibration and a status
 * bar notification. All three show the same time-expired text, and tapping the notification opens
 * MyParkingPlaceActivity.
 */
package de.solsarel.pnwwp.context;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.Toast;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.start_screen.parking_place_finder.MyParkingPlaceActivity;

public class MyParkingPlaceAlarmReceiver extends BroadcastReceiver {
	
	/**
	 * Every notify call uses this fixed id, so a later alarm replaces the earlier notification
	 * instead of adding a second one.
	 */
	public static final int PARKING_NOTIFICATION_ID = 1234;

	@Override
	public void onReceive(Context context, Intent intent) {

		// show long toast
		Toast.makeText(context, context.getString(R.string.mpp_time_expired_message), Toast.LENGTH_LONG).show();
		
		// vibrate device
		Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		// The vibration lasts 1000 milliseconds.
		vibrator.vibrate(1000);
		
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		int icon = R.drawable.parkplatzmerker;
		CharSequence tickerText = context.getString(R.string.mpp_time_expired_message);
		long when = System.currentTimeMillis();

		CharSequence contentTitle = context.getString(R.string.mpp_parking_time_title);
		CharSequence contentText = context.getString(R.string.mpp_time_expired_message);

		Intent notificationIntent = new Intent(context, MyParkingPlaceActivity.class);
		// SINGLE_TOP reuses the activity if it is already at the top of the stack rather than
		// starting another instance.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

		Notification notification = new Notification(icon, tickerText, when);
		
		// Auto-cancel removes the notification once the user taps it.
		notification.flags = Notification.FLAG_AUTO_CANCEL;	
		notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
		
		nm.notify(PARKING_NOTIFICATION_ID, notification);
		

	}
}
