/*
 * Edits one stored PersonalData record. onResume loads the first stored row, or starts a new empty
 * entity, into six text fields, and onPause copies the fields back and calls saveOrUpdate, so
 * edits are stored whenever the page leaves the foreground. Touching the birthday field sets year,
 * month and day to today and opens a date picker, and the chosen date is written into the field as
 * dd.MM.yyyy. The delete button opens a confirmation dialog that deletes all rows of both personal
 * data and consultant data and empties the fields. The three date fields are shared by the touch
 * listener, onCreateDialog and the date listener.
 */
package de.solsarel.pnwwp.activity.start_screen.my_data;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.BaseActivity;
import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.persistence.entity.PersonalData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import rs.codecentric.android.persistence.EntityHelper;

public class PersonalDataActivity extends BaseActivity {
	/**
	 * The dialog ids are passed to showDialog and matched in onCreateDialog.
	 */
	private static final int DATE_DIALOG_ID = 1;

	private static final int DELETE_DIALOG_ID = 2;

	/**
	 * These hold the date shown by the picker, with a zero-based month as in Calendar.MONTH. The
	 * touch listener sets them to today, and the date listener overwrites them with the chosen
	 * date.
	 */
	private int year;
	private int month;
	private int day;

	private EditText nameInput;
	private EditText familyInput;
	private EditText addressInput;
	private EditText phoneInput;
	private EditText cityInput;
	private EditText birthdayInput;

	private EntityHelper<PersonalData> personalDataHelper;
	private Button deleteBtn;

	/**
	 * This is the entity being edited. It is null until the first onResume, which sets it either
	 * to a loaded row or to a new object.
	 */
	private PersonalData personalData;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.personal_data_page);
		this.personalDataHelper = new EntityHelper<PersonalData>((ApplicationContext) this.getApplication(),
				PersonalData.class);

		this.nameInput = (EditText) this.findViewById(R.id.pDataFirstNameTxt);
		this.familyInput = (EditText) this.findViewById(R.id.pDataLastNameTxt);
		this.addressInput = (EditText) this.findViewById(R.id.pDataStreetTxt);
		this.cityInput = (EditText) this.findViewById(R.id.pDataCityTxt);
		this.phoneInput = (EditText) this.findViewById(R.id.pDataTelephoneTxt);
		this.birthdayInput = (EditText) this.findViewById(R.id.pDataBirthdayTxt);

		this.deleteBtn = (Button) this.findViewById(R.id.pdata_delete_data_btn);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The listeners are attached here, after onCreate has looked up the views.
		TouchListener onTouchListener = new TouchListener();

		this.birthdayInput.setOnTouchListener(onTouchListener);
		this.deleteBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				PersonalDataActivity.this.showDialog(DELETE_DIALOG_ID);
			}
		});
	}

	/**
	 * Load the saved data
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// Only the first row is used, and any further rows are neither shown nor changed.
		List<PersonalData> persons = this.personalDataHelper.listAll();
		if (persons != null && persons.size() > 0) {
			this.personalData = persons.get(0);
		}

		// If listAll returns nothing on a later resume, the entity kept from an earlier resume is
		// shown again.
		if (this.personalData != null) {
			this.loadAndShowData();
		} else {
			// A new entity ensures that gatherAndSaveData in onPause always has an object to fill.
			this.personalData = new PersonalData();
		}

	}

	/**
	 * Gather and save the input data when the activity is paused
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Every pause saves the current field contents, including pauses caused by leaving the
		// app.
		this.gatherAndSaveData();
	}

	/**
	 * Load the saved data from db and show them at the personal data fields
	 */
	private void loadAndShowData() {
		// With a null entity the fields keep their current text.
		if (this.personalData != null) {
			this.nameInput.setText(this.personalData.firstName);
			this.familyInput.setText(this.personalData.lastName);
			this.addressInput.setText(this.personalData.address);
			this.cityInput.setText(this.personalData.city);
			this.phoneInput.setText(this.personalData.phoneNumber);
			this.birthdayInput.setText(this.personalData.birthDate);
		}
	}

	/**
	 * Gather all personal data fields and save it into a PersonalData entity and persist
	 * it to the db
	 */
	private void gatherAndSaveData() {
		// Each field is read as plain text, so an empty field stores an empty string.
		this.personalData.firstName = this.nameInput.getText().toString();
		this.personalData.lastName = this.familyInput.getText().toString();
		this.personalData.address = this.addressInput.getText().toString();
		this.personalData.city = this.cityInput.getText().toString();
		this.personalData.phoneNumber = this.phoneInput.getText().toString();
		this.personalData.birthDate = this.birthdayInput.getText().toString();

		this.personalDataHelper.saveOrUpdate(this.personalData);
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		// An unknown id returns null, and no dialog is shown.
		Dialog dialog = null;

		switch (id) {
		case DATE_DIALOG_ID:
			// The picker opens on the date held in year, month and day, which the touch listener
			// sets just before showDialog.
			dialog = new DatePickerDialog(this, new DateChangeListener(), this.year, this.month, this.day);
			break;
		case DELETE_DIALOG_ID:
			dialog = this.createDeleteDataDialog();
			break;
		default:
			break;
		}
		return dialog;
	}

	/**
	 * Creates a Dialog window with action's for delete the personal data
	 * 
	 * @return Dialog window
	 */
	private Dialog createDeleteDataDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(this.getString(R.string.delete_personal_data_title));

		builder.setMessage(this.getString(R.string.alert_delete_personal_data_msg));

		builder.setPositiveButton(this.getString(R.string.yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				// deleteAll removes every stored row of each kind, not just the row that was
				// loaded.
				PersonalDataActivity.this.personalDataHelper.deleteAll();
				PersonalDataActivity.this.consultantHelper.deleteAll();
				PersonalDataActivity.this.clearInputFields();
				dialog.cancel();
			}
		});

		builder.setNegativeButton(this.getString(R.string.no), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				dialog.cancel();
			}
		});

		return builder.create();
	}

	/**
	 * Clear all Personal Data input fields
	 */
	private void clearInputFields() {
		this.nameInput.setText("");
		this.familyInput.setText("");
		this.addressInput.setText("");
		this.phoneInput.setText("");
		this.cityInput.setText("");
		this.birthdayInput.setText("");
	}

	@Override
	public String getCustomTitleBarText() {
		return this.getString(R.string.personal_data_title);
	}

	class DateChangeListener implements DatePickerDialog.OnDateSetListener {
		@Override
		public void onDateSet(final DatePicker view, final int year, final int monthOfYear,
				final int dayOfMonth) {
			PersonalDataActivity.this.year = year;
			PersonalDataActivity.this.month = monthOfYear;
			PersonalDataActivity.this.day = dayOfMonth;

			// For example, picking 5 March 1990 arrives as year 1990, monthOfYear 2 and dayOfMonth
			// 5. Calendar.set takes the zero-based month as it is, and the format gives
			// "05.03.1990".
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
			Calendar c = Calendar.getInstance();
			c.set(year, PersonalDataActivity.this.month, PersonalDataActivity.this.day, 0, 0);
			String date = sdf.format(c.getTime());

			PersonalDataActivity.this.birthdayInput.setText(date);
			// The entity is updated directly, and onPause will also copy the same text from the
			// field.
			PersonalDataActivity.this.personalData.birthDate = date;
		}
	}

	class TouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(final View view, final MotionEvent event) {
			// Events on views other than the birthday field fall to the default case and are
			// reported as not handled.
			boolean handled = true;

			switch (view.getId()) {
			case R.id.pDataBirthdayTxt:
				// Only ACTION_UP opens the picker, so one tap opens one dialog. Returning true for
				// every event on this field keeps the EditText's own touch handling from running.
				if (MotionEvent.ACTION_UP == event.getAction()) {
					Calendar c = Calendar.getInstance();
					PersonalDataActivity.this.day = c.get(Calendar.DAY_OF_MONTH);
					PersonalDataActivity.this.month = c.get(Calendar.MONTH);
					PersonalDataActivity.this.year = c.get(Calendar.YEAR);
					PersonalDataActivity.this.showDialog(DATE_DIALOG_ID);
				}
				break;
			default:
				handled = false;
			}
			return handled;
		}
	}
}
