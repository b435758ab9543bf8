/*
 * Builds the claim form activity's dialogs and wires their buttons back into the activity. The
 * integer constants are dialog IDs for showDialog. Picker dialogs write the chosen item into a
 * field or pass a vehicle to presentVehicleData. The notice dialog leads on to the consultant
 * chooser or the car picker. The send dialog runs ClaimFormActivityDataHandler.validateClaimData
 * and either shows the missing fields or calls sendClaimFormData. The delete dialog clears stored
 * and on-screen claim data, and the status dialog reads requestSuccess and hides the shared
 * progressDialog.
 */
package de.solsarel.pnwwp.activity.claimform;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.context.AlertDialogFactory;
import de.solsarel.pnwwp.persistence.entity.VehicleData;

import java.util.List;

class ClaimFormActivityDialogFactory {

	/**
	 * Dialog IDs, each distinct from the others; CHOOSE_CONSULTANT_DIALOG is passed to
	 * activity.showDialog in the notice dialog below.
	 */
	static final int DELETE_CLAIM_DATA_DIALOG = 7;
	static final int EMAIL_NOTE_DIALOG = 6;
	static final int PRE_CAMERA_DIALOG = 5;
	static final int NOTICE_DIALOG = 4;
	static final int DAMAGE_TYPE_PICKER_DIALOG_ID = 3;
	static final int DRIVER_TYPE_PICKER_DIALOG_ID = 2;
	static final int DATE_PICKER_DIALOG_ID = 1;
	static final int CHOOSE_CONSULTANT_DIALOG = 8;
	static final int BIRTHDATE_PICKER_DIALOG_ID = 9;

	//dialogs
	static Dialog createCarPickerDialog(final ClaimFormActivity activity, final List<VehicleData> vehicles) {
		// The labels follow the vehicles list index for index, so the clicked position maps
		// straight back to vehicles.get(item). Two vehicles with the same city appear twice but
		// still select different entries, and an empty list gives a dialog with no items.
		CharSequence[] items = new CharSequence[vehicles.size()];
		for(int i = 0; i < vehicles.size(); i++) {
			items[i] = vehicles.get(i).vehicleCity;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle( activity.getResources().getString(R.string.choose_car_dialog_title));

		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int item) {
				activity.presentVehicleData(vehicles.get(item));
			}
		});

		return builder.create();
	}

	static Dialog createDriverTypePickerDialog(final ClaimFormActivity activity) {
		// The items are copied from the adapter when the dialog is created, so later adapter
		// changes do not reach this dialog; the click writes the chosen item's text into the
		// field.
		final CharSequence[] items = getArrayItems(activity.driverTypeArrayAdapter);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle( activity.getString(R.string.driver_type_dialog_title));

		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int item) {
				activity.driverTypeTxt.setText(items[item]);
			}
		});

		return builder.create();
	}
	static Dialog createDamageTypePickerDialog(final ClaimFormActivity activity) {
		final CharSequence[] items = getArrayItems(activity.damageTypeArrayAdapter);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle( activity.getString(R.string.damage_type_dialog_title));

		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int item) {
				activity.damageTypeText.setText(items[item]);
			}
		});

		return builder.create();
	}

	static Dialog createNoticeDialog(final ClaimFormActivity activity){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage( activity.getString(R.string.claim_form_notice_dialog_msg))
		.setPositiveButton("OK",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();

					// After OK, the consultant chooser is shown when no consultant is stored under
					// id 1; otherwise the flow goes straight to pickCar(true).
					if(activity.consultantDataHelper.findById(1L) == null ){
						activity.showDialog(CHOOSE_CONSULTANT_DIALOG);
					}else{
						activity.pickCar(true);
					}
				}
			});

		return builder.create();
	}

	/**
	 * Inflates a custom layout with three buttons that share one listener instance. The dialog is
	 * created before the listener because the listener is constructed with it.
	 */
	static Dialog createPreCameraDialog(final ClaimFormActivity activity){

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		LayoutInflater inflater = activity.getLayoutInflater();
		View dialogLayout = inflater.inflate(R.layout.claim_form_camera_dialog, null);

		Button cancelBtn = (Button)dialogLayout.findViewById(R.id.cancel_photo_btn);
		Button takeCameraPhotoBtn = (Button)dialogLayout.findViewById(R.id.camera_photo_btn);
		Button takeAlbumPhotoBtn = (Button)dialogLayout.findViewById(R.id.album_photo_btn);

		builder.setView(dialogLayout);
		final Dialog dialog = builder.create();

		final View.OnClickListener listener = new ClaimFormActivityUIHandlers.PreCameraDialogButtonClickListener(activity, dialog);

		cancelBtn.setOnClickListener( listener);
		takeCameraPhotoBtn.setOnClickListener(listener);
		takeAlbumPhotoBtn.setOnClickListener(listener);

		return dialog;

	}

	/**
	 * Not cancelable, so only the OK button closes this message.
	 */
	static AlertDialog createEmailNoteDialog(final ClaimFormActivity activity){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage( activity.getString(R.string.alert_send_email_msg))
		.setCancelable(false)
		.setPositiveButton("OK",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});

		return builder.create();
	}

	public static AlertDialog createDeleteDataDialog(final ClaimFormActivity activity) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

		alertDialogBuilder.setMessage( activity.getString(R.string.alert_delete_data_msg) )
		.setCancelable(false)
		.setPositiveButton("Ja",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				// deleteAll removes every stored claim record, not just the one on screen, and
				// clearClaimData then resets the form.
				activity.claimDataHelper.deleteAll();
				activity.clearClaimData();
				
				dialog.dismiss();
			}
		})
		.setNegativeButton("Nein",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.dismiss();
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();
		return alertDialog;
	}

	public static AlertDialog createSendEmailDialog(final ClaimFormActivity activity) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

		alertDialogBuilder.setMessage(activity.getString(R.string.cf_send_email_message)).setCancelable(false)
		.setPositiveButton("Versenden",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {

				//Validate data
				String validationErrors = ClaimFormActivityDataHandler.validateClaimData(activity);

				if(!validationErrors.equalsIgnoreCase("")){
					AlertDialog validationDialog = AlertDialogFactory.createAlert( activity,
					(activity.getString(R.string.validation_message) + "\n\n" + validationErrors));
					validationDialog.show();
				}else{
					activity.sendClaimFormData();
				}
			}
		})
		.setNegativeButton("Abbrechen",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.dismiss();
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();
		return alertDialog;
	}

	static AlertDialog createStatusMessageDialog(final ClaimFormActivity activity) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
		// The message is chosen from requestSuccess when the dialog is created, so it must be
		// created after the request result is set. Creating it also hides, but does not dismiss, a
		// showing progressDialog.
		String msg = activity.requestSuccess ? activity.getString(R.string.request_status_ok) : activity.getString(R.string.request_status_not_ok);
			alertDialogBuilder.setMessage(msg)
			.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					dialog.cancel();
				}
			});

		if(activity.progressDialog!= null && activity.progressDialog.isShowing() )
			activity.progressDialog.hide();

		AlertDialog alertDialog = alertDialogBuilder.create();
		return alertDialog;
	}

	/**
	 * Spinner dialog that the user cannot cancel, so code must hide it; createStatusMessageDialog
	 * does this.
	 */
	static ProgressDialog createProgressDialog(final ClaimFormActivity activity) {
		ProgressDialog progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.progress_bar_text));
		progressDialog.setCancelable(false);
		return progressDialog;
	}

	/**
	 * Copies the adapter's items into an array of its current count; an empty adapter yields an
	 * empty array.
	 */
	private static CharSequence[] getArrayItems(final ArrayAdapter<CharSequence> arrayAdapter) {
		CharSequence[] items = new CharSequence[arrayAdapter.getCount()];

		for( int i = 0; i < items.length; i++ ){
			items[i] = arrayAdapter.getItem(i);
		}

		return items;
	}



}
