/*
 * Click and location listeners for the parking place screen; each holds the activity and writes
 * into its fields. A photo button tap records the button id in cameraTrigger and opens the
 * pre-camera dialog, whose buttons start the camera or open the stored photo. The camera file path
 * is set on the activity and saved before the capture starts, and the activity picks up the result
 * in onActivityResult. The mark and route buttons refresh the device position and compare
 * coordinates against -1E12, which means unknown.
 */
package de.solsarel.pnwwp.activity.start_screen.parking_place_finder;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.context.AlertDialogFactory;
import de.solsarel.pnwwp.context.CameraProviderResolver;
import de.solsarel.pnwwp.ui.image.ImageUtility;

import java.io.File;

public class MyParkingPlaceActivityUIHandlers {

    static class PhotoButtonClickListener
            implements View.OnClickListener {
        private MyParkingPlaceActivity activity;

        PhotoButtonClickListener(MyParkingPlaceActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            // Without a camera, only an alert is shown and cameraTrigger stays unchanged.
            if (CameraProviderResolver.isCameraAvailable(activity)) {
                // Set before the dialog is built, because the dialog and the later camera result
                // both read it to pick the slot.
                this.activity.cameraTrigger = view.getId();
                Dialog dialog = MyParkingPlaceActivityDialogFactory.createPreCameraDialog(activity);
                dialog.show();
            } else {
                AlertDialogFactory.createAlert(activity, activity.getString(R.string.camera_not_available)).show();
            }

        }
    }

    static class LocationUpdateListener implements LocationListener {
        private MyParkingPlaceActivity activity;

        LocationUpdateListener(MyParkingPlaceActivity activity) {
            this.activity = activity;
        }

        /**
         * Only the current device position is updated; the marked place is left alone.
         */
        public void onLocationChanged(Location location) {
            this.activity.currentLatitude = location.getLatitude();
            this.activity.currentLongitude = location.getLongitude();
        }


        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    }

    static class ClickHandler implements View.OnClickListener {
        private MyParkingPlaceActivity activity;

        ClickHandler(MyParkingPlaceActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            Location location;
            switch (view.getId()) {
                case R.id.markBtn:
                    // When no fix is available, the last known current coordinates are kept and
                    // used.
                    location = this.activity.getMyLocation();
                    if (location != null) {
                        this.activity.currentLatitude = location.getLatitude();
                        this.activity.currentLongitude = location.getLongitude();
                    }

                    if (this.activity.currentLatitude != -1E12 && this.activity.currentLongitude != -1E12) {
                        // Only the first mark stores the place and confirms it. When a place is
                        // already stored, the marker dialog is shown instead and nothing is
                        // overwritten here.
                        if (this.activity.latitude == -1E12 && this.activity.longitude == -1E12) {
                            this.activity.latitude = this.activity.currentLatitude;
                            this.activity.longitude = this.activity.currentLongitude;
                            AlertDialogFactory.createAlert(this.activity, this.activity.getString(R.string.mpp_current_location_saved_alert)).show();
                        } else {
                        AlertDialogFactory.createParkingPlaceMarkerDialog(activity, activity.getString(R.string.mpp_parking_place_dialog_text)).show();
                        }
                    } else {
                        AlertDialogFactory.createAlert(this.activity, this.activity.getString(R.string.mpp_location_not_found_alert)).show();
                    }

                    break;
                case R.id.routeBtn:
                    location = this.activity.getMyLocation();
                    if (location != null) {
                        this.activity.currentLatitude = location.getLatitude();
                        this.activity.currentLongitude = location.getLongitude();
                    }
                    if (this.activity.currentLatitude != -1E12 && this.activity.currentLongitude != -1E12 && this.activity.latitude != -1E12 && this.activity.longitude != -1E12) {
                        String uriString = "geo:" + this.activity.currentLatitude + "," + this.activity.currentLongitude + "?q=Parkplatz@" + this.activity.latitude + "," + this.activity.longitude;
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uriString));
                        this.activity.startActivity(intent);
                    } else {
                        AlertDialogFactory.createAlert(this.activity, this.activity.getString(R.string.mpp_location_not_found_alert)).show();
                    }
                    break;
                case R.id.delete_parking_place_data_btn:
                    this.activity.showDialog(MyParkingPlaceActivity.DELETE_DATA_DIALOG_ID);
                    break;
            }
        }


    }

    static class PreCameraDialogButtonClickListener
            implements View.OnClickListener {
        private final Dialog dialog;
        private MyParkingPlaceActivity activity;

        PreCameraDialogButtonClickListener(MyParkingPlaceActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        public void onClick(View v) {
            // The dialog closes on every click; the cancel button does only this and falls into
            // the default branch.
            this.dialog.dismiss();
            switch (v.getId()) {
                case R.id.mpp_parking_camera_photo_btn:
                    this.startCamera();
                    break;
                case R.id.mpp_parking_show_photo_btn:
                    this.showTakenPhoto();
                    break;
                default:

            }
        }

        private void showTakenPhoto() {
            int photoIndex = MyParkingPlaceActivityDialogFactory.getIndexForSelectedPhotoButton(activity.cameraTrigger);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Opens the stored full-size photo of the selected slot in an app that can view
            // images.
            File file = new File(this.activity.imagePaths[photoIndex]);
            intent.setDataAndType(Uri.fromFile(file), "image/*");
            this.activity.startActivity(intent);
        }

        private void startCamera() {
            // A new file on external storage receives the capture. Its path and URI are set on the
            // activity and written to shared preferences before the camera starts, so
            // onActivityResult can still find them after a recreation.
            this.activity.imageFile = new File(Environment.getExternalStorageDirectory(), ImageUtility.generateImageName());
            this.activity.outputFileUri = Uri.fromFile(this.activity.imageFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, this.activity.outputFileUri);
            this.activity.saveState();
            // TAKE_PICTURE is the request code that onActivityResult checks before making a
            // thumbnail.
            this.activity.startActivityForResult(intent, MyParkingPlaceActivity.TAKE_PICTURE);
        }

    }





}
