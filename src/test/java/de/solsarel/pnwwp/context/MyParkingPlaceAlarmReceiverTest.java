/*
 * Sends the alarm broadcast straight to MyParkingPlaceAlarmReceiver and checks its three effects.
 * These are a toast with the expired-time text, a one-second vibration, and exactly one
 * notification, titled mpp_parking_time_title, whose tap opens MyParkingPlaceActivity.
 */
package de.solsarel.pnwwp.context;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.start_screen.parking_place_finder.MyParkingPlaceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyParkingPlaceAlarmReceiverTest {

	@Test
	public void alarmToastsVibratesAndNotifiesWithParkingScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// the broadcast the parking screen's alarm sends, delivered to the manifest's receiver
		app.sendBroadcast(new Intent(app, MyParkingPlaceAlarmReceiver.class));
		// The broadcast is delivered on the main looper, so the receiver has run only after this
		// idle.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(app.getString(R.string.mpp_time_expired_message), ShadowToast.getTextOfLatestToast());
		// The Vibrator shadow reports the duration of the last vibration, which must be 1000 ms.
		assertEquals(1000, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(manager).getAllNotifications().size());
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals(app.getString(R.string.mpp_parking_time_title),
				notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// Sending the content intent stands for tapping the notification; the activity it starts
		// is read from the application's shadow.
		notification.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(MyParkingPlaceActivity.class.getName(), opened.getComponent().getClassName());
	}
}
