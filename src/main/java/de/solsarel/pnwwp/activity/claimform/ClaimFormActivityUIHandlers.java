/*
 * Listeners that the claim form activity attaches to its fields and buttons. Each one keeps a
 * reference to the ClaimFormActivity and works through its package-visible fields, or calls
 * showDialog with an id from ClaimFormActivityDialogFactory. Touch listeners on the type and date
 * fields open picker dialogs instead of accepting typed input, and DateChangeListener writes the
 * chosen date back as text. For photos, PhotoButtonClickListener records the triggering button
 * before it shows the pre-camera dialog. PreCameraDialogButtonClickListener then launches the
 * camera or the gallery with a request code that lets the activity tell the two results apart.
 */
package de.solsarel.pnwwp.activity.claimform;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.CheckBox;
import android.widget.DatePicker;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.start_screen.my_insurance.MyInsuranceActivity;
import de.solsarel.pnwwp.context.AlertDialogFactory;
import de.solsarel.pnwwp.context.CameraProviderResolver;
import de.solsarel.pnwwp.ui.image.ImageUtility;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ClaimFormActivityUIHandlers {

	/**
	 * Writes the chosen date into the accident date or the birth date field.
	 */
	static class DateChangeListener implements DatePickerDialog.OnDateSetListener {
		
		private ClaimFormActivity activity;
		/**
		 * Chooses the target field. When true, only the birth date text is written. When false,
		 * the accident date text is written and its numeric parts are stored on the activity.
		 */
		private boolean isBirthDate;

		DateChangeListener(ClaimFormActivity activity, boolean isBirthDate) {
			super();
			this.activity = activity;
			this.isBirthDate = isBirthDate;
		}

		public void onDateSet(DatePicker view, int year, 
				int monthOfYear, int dayOfMonth) {
			// SimpleDateFormat is built here with the default locale, and only the day, month and
			// year fields are printed.
			final String CUSTOM_DATE_FORMAT = "dd.MM.yyyy";
			SimpleDateFormat sdf = new SimpleDateFormat(CUSTOM_DATE_FORMAT);
			
			// Calendar.getInstance starts at the current moment, and only the date fields are
			// overwritten; the remaining time of day is dropped by the format. DatePicker months
			// are zero-based like Calendar.MONTH, so monthOfYear passes straight through: a value
			// of 0 prints as "01".
			Calendar c = Calendar.getInstance();
			c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		    c.set(Calendar.MONTH, monthOfYear);
		    c.set(Calendar.YEAR, year);
		    
		    String date = sdf.format(c.getTime());
			
			if (!this.isBirthDate) {
				// Only the accident date keeps its year, month and day as ints on the activity;
				// the birth date exists only as the field text.
				activity.year = year;
				activity.monthOfYear = monthOfYear;
				activity.dayOfMonth = dayOfMonth;
				
				activity.dateText.setText(date);
			} else {
				activity.insuranceHolderBirthdate.setText(date);
			}
		}
	}

	/**
	 * Makes the damage type field pick-only by routing every tap to the damage type picker dialog.
	 */
	static class DamageTypeFieldTouchListener implements OnTouchListener {
		
		private ClaimFormActivity activity;
		
		DamageTypeFieldTouchListener(ClaimFormActivity activity) {
			super();
			this.activity = activity;
		}

		/**
		 * Returning true consumes every touch, so the field's own handling (focus, cursor,
		 * keyboard) never runs. The value can only come from the dialog, which opens on ACTION_UP.
		 */
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				activity.showDialog(ClaimFormActivityDialogFactory.DAMAGE_TYPE_PICKER_DIALOG_ID);
			}
			return true;
		}
	}

	/**
	 * Same pattern as the damage type listener, but for the driver type picker; it also consumes
	 * every touch, so the field never takes typed input.
	 */
	static class DriverTypeFieldTouchListener implements OnTouchListener {
		
		private ClaimFormActivity activity;
		
		DriverTypeFieldTouchListener(ClaimFormActivity activity) {
			super();
			this.activity = activity;
		}

		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				activity.showDialog(ClaimFormActivityDialogFactory.DRIVER_TYPE_PICKER_DIALOG_ID);
			}
			return true;
		}
	}

	/**
	 * Dispatches the note, delete and send buttons by view id; a click from any other view does
	 * nothing.
	 */
	static class ClaimFormActionItemClickListener implements OnClickListener {
		
		private ClaimFormActivity activity;
		
		ClaimFormActionItemClickListener(ClaimFormActivity activity) {
			super();
			this.activity = activity;
		}

		public void onClick(View view) {			
			
			if (R.id.cf_read_note_btn == view.getId()) {
				activity.startActivity(new Intent(activity, MyInsuranceActivity.class));
			} else if (R.id.cf_delete_data_btn == view.getId()){
				// clears the data
				activity.showDialog(ClaimFormActivityDialogFactory.DELETE_CLAIM_DATA_DIALOG);
			} else if (R.id.cf_send_claim_form_data_btn == view.getId()) {
				
				// Sending requires both consultant checkboxes to be checked. Otherwise the email
				// note dialog is shown instead.
				if (isReadNoteChecked()) {
					// The send dialog is built fresh and shown directly on each click, rather than
					// through a managed showDialog id like the other dialogs here.
					ClaimFormActivityDialogFactory.createSendEmailDialog(
							                  activity)
							                  .show();
				} else {
					activity.showDialog(ClaimFormActivityDialogFactory.EMAIL_NOTE_DIALOG);
				}
			}
		}

		/**
		 * Looks the checkboxes up on every call, so the result reflects their state at the moment
		 * of the click.
		 */
		private boolean isReadNoteChecked() {
			CheckBox chb1 = (CheckBox) activity.findViewById(R.id.consultant_chk1);
			CheckBox chb2 = (CheckBox) activity.findViewById(R.id.consultant_chk2);
			
			return chb1.isChecked() && chb2.isChecked(); 
	}
	}

	/**
	 * One listener serves both date fields and picks the dialog by view id. Touches on any other
	 * view still return true but open nothing.
	 */
	static class DateFieldTouchListener implements OnTouchListener {

		private ClaimFormActivity activity;

		DateFieldTouchListener(ClaimFormActivity activity) {
			super();
			this.activity = activity;
		}

		public boolean onTouch(View view, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				int id = view.getId();
				switch (id) {
				case R.id.cf_date_txt:
					activity.showDialog(ClaimFormActivityDialogFactory.DATE_PICKER_DIALOG_ID);
					break;
				case R.id.cf_birthdate_txt:
					activity.showDialog(ClaimFormActivityDialogFactory.BIRTHDATE_PICKER_DIALOG_ID);
					break;
				}
			}

			return true;
		}
	}
	
	/**
	 * Asks the activity for new location updates and then for the address, in that order, each
	 * time the refresh button is clicked.
	 */
	static class LocationRefreshClickListener implements OnClickListener {

		private ClaimFormActivity activity;

		LocationRefreshClickListener(ClaimFormActivity activity) {
			super();
			this.activity = activity;
		}

		public void onClick(View v) {
			// request location info
			activity.startUpdates();
			// request address
			activity.getAddress();
		}
	}
	
	/**
	 * Handles the click actions on the buttons of the pre-camera dialog
	 */
	static class PreCameraDialogButtonClickListener implements OnClickListener {
		
		private ClaimFormActivity activity;
		private final Dialog dialog;
		
		PreCameraDialogButtonClickListener(ClaimFormActivity activity, Dialog dialog) {
			super();
			this.activity = activity;
			this.dialog = dialog;
		}

		/**
		 * Handles the click action on the buttons of the Dialog
		 */
		public void onClick(View view) {
			// The dialog is closed before dispatching, so it closes whichever button was pressed;
			// ids other than the two photo buttons only close it.
			dialog.dismiss();

	        switch(view.getId()) {  
	        case R.id.camera_photo_btn:
	        	startCamera();
				break;
			case R.id.album_photo_btn:
				openPhotoAlbum();
				break;
	        }   
		}

		/**
		 * Opens the activity to choose a photo from the gallery
		 */
		private void openPhotoAlbum() {
			// Asks for any image type through ACTION_GET_CONTENT, wrapped in a chooser so the user
			// picks the source app.
			Intent intent = new Intent();
			intent.setType("image/*");  
			intent.setAction(Intent.ACTION_GET_CONTENT);  
			// SELECT_PICTURE lets onActivityResult tell a gallery pick apart from a camera shot,
			// which uses TAKE_PICTURE.
			activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.select_image)), ClaimFormActivity.SELECT_PICTURE);  
		}

		/**
		 * Opens the camera
		 */
		private void startCamera() {
			// generate image name
	        activity.imageFile = new File(Environment.getExternalStorageDirectory(), ImageUtility.generateImageName());
	        // The file and its Uri are kept on the activity before launch because the capture
	        // intent writes the full image to EXTRA_OUTPUT; the activity must still hold them when
	        // the TAKE_PICTURE result arrives.
	        activity.outputFileUri = Uri.fromFile(activity.imageFile);
	        
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.outputFileUri);
			
			// start activity
			activity.startActivityForResult(intent, ClaimFormActivity.TAKE_PICTURE);
		}
	}
	
	/**
	 * Shared by the photo buttons. It only offers the camera or album choice when a camera is
	 * reported available.
	 */
	static class PhotoButtonClickListener implements OnClickListener {
		
		private ClaimFormActivity activity;
		
		PhotoButtonClickListener(ClaimFormActivity activity) {
			super();
			this.activity = activity;
		}
		
		public void onClick(View view) {
			
			if (CameraProviderResolver.isCameraAvailable(activity)) {
				// Records the id of the clicked button on the activity, where it stays while the
				// dialog and the launched camera or gallery run.
				activity.cameraTrigger = view.getId();
				activity.showDialog(ClaimFormActivityDialogFactory.PRE_CAMERA_DIALOG);
			} else {
				// Without a camera, only an alert is shown, so the album option is not offered
				// either.
				AlertDialogFactory.createAlert(activity, activity.getString(R.string.camera_not_available)).show();
			}
		}
	}
}
