/*
 * Moves parking-place state between a MyParkingPlaceActivity and its MyParkingData.
 * presentMyParkingPlaceData merges a stored entity into the activity's fields and photo buttons.
 * gatherParkingData copies the activity's inputs and paths back into activity.parkingData for
 * saving. Both methods work directly on the activity's fields, with four photo slots indexed 0 to
 * 3 in imagePaths and thumbnailPaths, and fetchThumbnail loads thumbnails from the app's private
 * files for the photo buttons.
 */
package de.solsarel.pnwwp.activity.start_screen.parking_place_finder;

import android.graphics.drawable.BitmapDrawable;

import de.solsarel.pnwwp.persistence.entity.MyParkingData;

import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyParkingActivityDataHandler {

	/**
	 * This method fetches a thumbnail from internal storage
	 * 
	 * @param thumbPath relative thumbnail path
	 * @return bitmap drawable to set as button background
	 */
	protected static BitmapDrawable fetchThumbnail(MyParkingPlaceActivity activity, String thumbPath) {
		// Stays null when opening or decoding fails; the exception is only printed, and callers
		// then keep the button's old background.
		BitmapDrawable d = null;
		try {
			// openFileInput resolves the name inside the app's private files directory, so
			// thumbPath must be a file name there without path separators.
			FileInputStream is = activity.openFileInput(thumbPath);
			d = new BitmapDrawable(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return d;
	}

	/**
	 * This method presents the persisted parking place data in the activity
	 * and syncs it with the activity's image and thumbnail paths
	 * 
	 * @param activity
	 */
	static void presentMyParkingPlaceData(MyParkingPlaceActivity activity,  MyParkingData entity) {

		// An id of 0 leaves the activity untouched; any other id is treated as a stored record.
		if (entity.id != 0L) {

			activity.latitude = entity.latitude;

			activity.longitude = entity.longitude;

			// Time and note are filled only into empty inputs, so text already in them wins. The
			// time is read from activity.parkingData rather than from the entity, must be
			// non-zero, and is shown as day.month.year, hour:minute.
			if ("".equals(activity.parkingTimeInput.getText().toString())
					&& (activity.parkingData.parkingTime != 0)) {

				SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
				String time = sdf.format(new Date(activity.parkingData.parkingTime));

				activity.parkingTimeInput.setText(time);
			}

			if ("".equals(activity.parkingNoteInput.getText().toString())) {
				activity.parkingNoteInput.setText(entity.parkingNote);
			}

			// updating activity data with persisted values
			if (!"".equals(activity.thumbnailPaths[0])
					&& !activity.thumbnailPaths[0].equals(activity.parkingData.photo1ThumbnailPath)) {

				// A non-empty thumbnail path held by the activity overrides the stored one.
				activity.parkingData.photo1ThumbnailPath = activity.thumbnailPaths[0];
			}
			// A non-empty stored thumbnail is then copied back and loaded onto the button; e.g.
			// activity path t2 against stored t1 makes both t2 and loads t2.
			if (!"".equals(activity.parkingData.photo1ThumbnailPath)) {

				activity.thumbnailPaths[0] = activity.parkingData.photo1ThumbnailPath;
				BitmapDrawable d = MyParkingActivityDataHandler.fetchThumbnail(activity,
						activity.parkingData.photo1ThumbnailPath);

				if (d != null) {
					activity.photoBtn1.setBackgroundDrawable(d);
				}
			}

			// Image paths merge by the same rule: an empty activity path takes the stored one,
			// while a non-empty activity path that differs overwrites parkingData.
			if ("".equals(activity.imagePaths[0])) {
				activity.imagePaths[0] = activity.parkingData.photo1Path;
			} else if (!activity.imagePaths[0].equals(activity.parkingData.photo1Path)) {
				activity.parkingData.photo1Path = activity.imagePaths[0];
			}

			// The remaining three slots repeat the same merge with their own paths and buttons.
			if (!"".equals(activity.thumbnailPaths[1])
					&& !activity.thumbnailPaths[1].equals(activity.parkingData.photo2ThumbnailPath)) {

				activity.parkingData.photo2ThumbnailPath = activity.thumbnailPaths[1];
			}
			if (!"".equals(activity.parkingData.photo2ThumbnailPath)) {

				activity.thumbnailPaths[1] = activity.parkingData.photo2ThumbnailPath;
				BitmapDrawable d = MyParkingActivityDataHandler.fetchThumbnail(activity,
						activity.parkingData.photo2ThumbnailPath);

				if (d != null) {
					activity.photoBtn2.setBackgroundDrawable(d);
				}
			}

			if ("".equals(activity.imagePaths[1])) {
				activity.imagePaths[1] = activity.parkingData.photo2Path;
			} else if (!activity.imagePaths[1].equals(activity.parkingData.photo2Path)) {
				activity.parkingData.photo2Path = activity.imagePaths[1];
			}

			if (!"".equals(activity.thumbnailPaths[2])
					&& !activity.thumbnailPaths[2].equals(activity.parkingData.photo3ThumbnailPath)) {

				activity.parkingData.photo3ThumbnailPath = activity.thumbnailPaths[2];
			}
			if (!"".equals(activity.parkingData.photo3ThumbnailPath)) {

				activity.thumbnailPaths[2] = activity.parkingData.photo3ThumbnailPath;
				BitmapDrawable d = MyParkingActivityDataHandler.fetchThumbnail(activity,
						activity.parkingData.photo3ThumbnailPath);

				if (d != null) {
					activity.photoBtn3.setBackgroundDrawable(d);
				}
			}

			if ("".equals(activity.imagePaths[2])) {
				activity.imagePaths[2] = activity.parkingData.photo3Path;
			} else if (!activity.imagePaths[2].equals(activity.parkingData.photo3Path)) {
				activity.parkingData.photo3Path = activity.imagePaths[2];
			}

			if (!"".equals(activity.thumbnailPaths[3])
					&& !activity.thumbnailPaths[3].equals(activity.parkingData.photo4ThumbnailPath)) {

				activity.parkingData.photo4ThumbnailPath = activity.thumbnailPaths[3];
			}
			if (!"".equals(activity.parkingData.photo4ThumbnailPath)) {

				activity.thumbnailPaths[3] = activity.parkingData.photo4ThumbnailPath;
				BitmapDrawable d = MyParkingActivityDataHandler.fetchThumbnail(activity,
						activity.parkingData.photo4ThumbnailPath);

				if (d != null) {
					activity.photoBtn4.setBackgroundDrawable(d);
				}
			}

			if ("".equals(activity.imagePaths[3])) {
				activity.imagePaths[3] = activity.parkingData.photo4Path;
			} else if (!activity.imagePaths[3].equals(activity.parkingData.photo4Path)) {
				activity.parkingData.photo4Path = activity.imagePaths[3];
			}
		}
	}

	/**
	 * This method gathers data from the activity into the persistent state
	 * object which is then saved in DB
	 * 
	 * @param activity
	 */
	static void gatherParkingData(MyParkingPlaceActivity activity) {

		// Activity values overwrite every field set here; parkingTime and id are left as they are.
		activity.parkingData.parkingNote = activity.parkingNoteInput.getText().toString();

		activity.parkingData.photo1Path = activity.imagePaths[0];

		activity.parkingData.photo2Path = activity.imagePaths[1];

		activity.parkingData.photo3Path = activity.imagePaths[2];

		activity.parkingData.photo4Path = activity.imagePaths[3];

		activity.parkingData.photo1ThumbnailPath = activity.thumbnailPaths[0];

		activity.parkingData.photo2ThumbnailPath = activity.thumbnailPaths[1];

		activity.parkingData.photo3ThumbnailPath = activity.thumbnailPaths[2];

		activity.parkingData.photo4ThumbnailPath = activity.thumbnailPaths[3];

		activity.parkingData.latitude = activity.latitude;

		activity.parkingData.longitude = activity.longitude;
	}
}
