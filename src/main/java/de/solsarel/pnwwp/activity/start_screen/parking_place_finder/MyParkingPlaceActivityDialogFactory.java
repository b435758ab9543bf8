/*
 * Builds the dialog shown after a photo button tap, with cancel, take-photo and show-photo
 * buttons, and maps photo button ids to path-array slots. The caller must set
 * activity.cameraTrigger first, because both the show button's state and the slot depend on it.
 */
package de.solsarel.pnwwp.activity.start_screen.parking_place_finder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import de.solsarel.pnwwp.R;

class MyParkingPlaceActivityDialogFactory {

    static final int PRE_CAMERA_DIALOG = 1;

    static Dialog createPreCameraDialog(MyParkingPlaceActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.mpp_pre_camera_dialog, null);
        Button cancelBtn = (Button) dialogView.findViewById(R.id.mpp_parking_cancel_photo_btn);
        Button takeCameraPhotoBtn = (Button) dialogView.findViewById(R.id.mpp_parking_camera_photo_btn);
        Button showPhotoBtn = (Button) dialogView.findViewById(R.id.mpp_parking_show_photo_btn);

        // Show is enabled only when the selected slot holds an image path.
        if ("".equals(activity.imagePaths[getIndexForSelectedPhotoButton(activity.cameraTrigger)])) {
            showPhotoBtn.setEnabled(false);
        } else {
            showPhotoBtn.setEnabled(true);
        }

        builder.setView(dialogView);
        Dialog dialog = builder.create();
        // One listener serves all three buttons and dismisses this dialog on any click.
        View.OnClickListener clickListener = new MyParkingPlaceActivityUIHandlers.PreCameraDialogButtonClickListener(activity, dialog);
        cancelBtn.setOnClickListener(clickListener);
        takeCameraPhotoBtn.setOnClickListener(clickListener);
        showPhotoBtn.setOnClickListener(clickListener);
        return dialog;
    }

    /**
     * The ids of the four photo buttons give 0 to 3; any other id gives -1.
     */
    public static int getIndexForSelectedPhotoButton(int buttonId) {
        int result = -1;
        switch (buttonId) {
            case R.id.parking_photo_btn1:
                result = 0;
                break;
            case R.id.parking_photo_btn2:
                result = 1;
                break;
            case R.id.parking_photo_btn3:
                result = 2;
                break;
            case R.id.parking_photo_btn4:
                result = 3;
                break;
        }
        return result;
    }


}
