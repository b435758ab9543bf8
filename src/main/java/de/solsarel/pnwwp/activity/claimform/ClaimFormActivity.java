/*
 * Runs a claim form screen with five expandable sections. It persists the form and master data
 * through EntityHelper record id 1, attaches up to four photos from the camera or gallery, and
 * uploads everything as one multipart HTTP POST. Lifecycle order matters: onCreate binds the views
 * and restores photo state, onStart attaches listeners and adapters and sets today's date,
 * onResume reloads saved data and may offer a consultant or car choice, and onPause writes the
 * form back. cameraTrigger holds the id of the photo button waiting for an image, and
 * resolveImagePathArrayIndex turns it into a slot of the parallel arrays imagePaths and
 * thumbnailPaths.
 */
package de.solsarel.pnwwp.activity.claimform;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.BaseAndMapActivity;
import de.solsarel.pnwwp.activity.ChooseConsultantActivity;
import de.solsarel.pnwwp.context.AlertDialogFactory;
import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.maps.GetAddressAsyncTask;
import de.solsarel.pnwwp.maps.OnTaskCompleted;
import de.solsarel.pnwwp.net.CustomSSLSocketFactory;
import de.solsarel.pnwwp.persistence.entity.ClaimData;
import de.solsarel.pnwwp.persistence.entity.ConsultantData;
import de.solsarel.pnwwp.persistence.entity.PersonalData;
import de.solsarel.pnwwp.persistence.entity.VehicleData;
import de.solsarel.pnwwp.ui.custom.CustomWindowTitleBar;
import de.solsarel.pnwwp.ui.custom.CustomWindowTitleBarSetter;
import de.solsarel.pnwwp.ui.handlers.ExpandableListTitleTouchListener;
import de.solsarel.pnwwp.ui.image.ImageUtility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

import rs.codecentric.android.persistence.EntityHelper;

/**
 * Most fields are protected or package-private because the helper classes (field initializer, data
 * handler, listener handler, dialog factory, UI handlers) receive this activity and read or write
 * its views and data directly. OnTaskCompleted receives the geocoded address, and
 * CustomWindowTitleBar supplies the title.
 */
public class ClaimFormActivity extends BaseAndMapActivity implements CustomWindowTitleBar, OnTaskCompleted {

	/**
	 * Bundle keys shared by onSaveInstanceState and the restore branch of onCreate; a value
	 * written under one key must be read back under the same key.
	 */
	private static final String BUTTON_HEIGHT_PARAM = "button_heigth";
	private static final String BUTTON_WIDTH_PARAM = "button_width";
	private static final String CAMERA_TRIGGER_PARAM = "cameraTrigger";
	private static final String IMAGE_FILE_PARAM = "imageFileTrigger";
	private static final String OUTPUT_FILE_URI_PARAM = "outputFileUriTrigger";
	private static final String THUMBNAIL_PATH_PARAM = "thumbnailPath";
	private static final String IMAGE_PATH_PARAM = "imagePath";
	/**
	 * Set only in onCreate when there is no saved state, and cleared by onResume after its first
	 * check.
	 */
	boolean showNoticeDialog = false;
	/**
	 * Written on the upload thread just before finishSending is posted; true only when a response
	 * arrived with status code 200.
	 */
	boolean requestSuccess = false;
	private TextView sectionTitle1;
	private TextView sectionTitle2;
	private TextView sectionTitle3;
	private TextView sectionTitle4;
	private TextView sectionTitle5;
	/**
	 * Keys are the ids of the five section title views and values are the section bodies, which
	 * lets the shared touch listener pair a title with its section.
	 */
	private HashMap<Integer, View> viewSections;
	protected PersonalData personalData;
	protected ClaimData claimData;
	protected ConsultantData consultantData;
	protected ProgressDialog progressDialog;

	/**
	 * onActivityResult dispatches on these request codes; any other code skips both photo
	 * handlers.
	 */
	protected static final int TAKE_PICTURE = 1; // Camera Activity Trigger
	protected static final int SELECT_PICTURE = 2; // Gallery Activity Trigger

	protected Uri outputFileUri; // Image uri
	protected File imageFile; // Image file, generated most recent (for camera)
	/**
	 * Zero or any id other than the four photo buttons makes resolveImagePathArrayIndex fall back
	 * to slot 0.
	 */
	protected int cameraTrigger = 0; // button ID, which is currently
										// loaded
										// from camera or gallery

	protected int button_width; // photo button width
	/**
	 * Cached from photoBtn1 in onResume and saved in the bundle; setPhotoButtonThumbnail uses them
	 * when a button reports a width or height of 0 because it has not been laid out yet.
	 */
	protected int button_heigth; // photo button heigth

	protected ArrayAdapter<CharSequence> driverTypeArrayAdapter;
	protected EditText dateText;
	protected EditText claimantNameTxt;
	protected EditText claimantLastNameTxt;
	protected EditText claimantPhoneTxt;
	protected EditText accidentLocationTxt;
	protected EditText accidentDescTxt;
	protected EditText claimantLicenseTxt;
	protected EditText claimantInsuranceTxt;
	protected EditText claimantInsuranceNumTxt;
	protected EditText insuranceHolderNameTxt;
	protected EditText insuranceHolderLastNameTxt;
	protected EditText insuranceHolderCityTxt;
	protected EditText insuranceHolderStreetTxt;
	protected EditText insuranceHolderPhoneTxt;
	protected EditText vehicleNumber;
	protected EditText insuranceHolderConsultant;
	protected EditText insuranceHolderBirthdate;
	protected EditText vehicleCity;
	protected EditText vehicleModel;
	protected EditText driverTypeTxt;
	protected ImageButton photoBtn1;
	protected ImageButton photoBtn2;
	protected ImageButton photoBtn3;
	protected ImageButton photoBtn4;
	public EditText currentLocationTxt;
	protected Button sendClaimFormBtn;
	protected Button deleteDataBtn;
	protected Button readNoteBtn;
	/**
	 * Created on the UI thread in onCreate, so runnables the upload thread posts through it run on
	 * the UI thread, where dialogs may be touched.
	 */
	private Handler sendingDataHandler;

	/**
	 * Each helper is backed by the ApplicationContext; the activity treats the row with id 1 as
	 * the one saved record for claim, personal and consultant data.
	 */
	private EntityHelper<PersonalData> personalDataHelper;
	EntityHelper<ConsultantData> consultantDataHelper;
	EntityHelper<ClaimData> claimDataHelper;
	private EntityHelper<VehicleData> vehicleDataHelper;
	/**
	 * Today's date, filled in initDatePickers and used as the start value of both date picker
	 * dialogs; monthOfYear is zero-based like Calendar.MONTH.
	 */
	protected int year, monthOfYear, dayOfMonth;
	
	protected ImageButton refreshLocBtn;
	
	protected EditText damageTypeText;
	protected ArrayAdapter<CharSequence> damageTypeArrayAdapter;
	
	/**
	 * One slot per photo button, and "" marks an empty slot. thumbnailPaths holds the button
	 * thumbnails and imagePaths the resized copies attached to the upload.
	 */
	protected String[] thumbnailPaths;
	protected String[] imagePaths;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); // call super

		setContentView(R.layout.claim_form); // set content view to this layout

		setCustomTitleBar();

		// Must run after setContentView, because the initializer looks views up in that layout,
		// and before any code below touches the view fields.
		ClaimFormFieldInitializer.initializeFromView(this); // initialize fields

		setHasTopImage(false);

		claimData = new ClaimData(); // init claim data

		// The application object has to be an ApplicationContext, or these casts throw
		// ClassCastException.
		claimDataHelper = new EntityHelper<ClaimData>((ApplicationContext) getApplication(), ClaimData.class);
		personalDataHelper = new EntityHelper<PersonalData>((ApplicationContext) getApplication(),
				PersonalData.class);
		vehicleDataHelper = new EntityHelper<VehicleData>((ApplicationContext) getApplication(), VehicleData.class);
		consultantDataHelper = new EntityHelper<ConsultantData>((ApplicationContext) getApplication(),
				ConsultantData.class);
		
		// Empty slots for a fresh start; the restore branch replaces both arrays with the saved
		// ones.
		imagePaths = new String[] { "", "", "", "" };
		thumbnailPaths = new String[] { "", "", "", "" };
		// Restoring the pending camera file, its uri and the button id lets a camera result that
		// arrives after the activity was recreated still reach the right button.
		if (savedInstanceState != null) {
			cameraTrigger = savedInstanceState.getInt(CAMERA_TRIGGER_PARAM); // get
																				// saved
																				// value
			imageFile = (File) savedInstanceState.getSerializable(IMAGE_FILE_PARAM); // get
																							// saved
																							// value
			outputFileUri = savedInstanceState.getParcelable(OUTPUT_FILE_URI_PARAM); // get
																								// saved
																								// value

			button_width = savedInstanceState.getInt(BUTTON_WIDTH_PARAM); // ini
																					// button
																					// params...
			button_heigth = savedInstanceState.getInt(BUTTON_HEIGHT_PARAM);

			// ...and images
			thumbnailPaths = savedInstanceState.getStringArray(THUMBNAIL_PATH_PARAM);
			imagePaths = savedInstanceState.getStringArray(IMAGE_PATH_PARAM);

		} else {
			// Only a fresh start asks onResume to run the consultant check.
			showNoticeDialog = true;
		}

		sendingDataHandler = new Handler();

		// expandable section lists
		viewSections = new HashMap<Integer, View>(5); // Init view sections of
														// the Claim Form

		// add each sections' views
		viewSections.put(R.id.claim_form_report_data_title,
				findViewById(R.id.cf_report_data_section));
		viewSections.put(R.id.claim_form_insurance_data_title,
				findViewById(R.id.cf_insurance_holder_data_section));
		viewSections.put(
				R.id.claim_form_vehicle_data_title,
				findViewById(R.id.cf_vehicle_data_section));
		viewSections.put(R.id.claim_form_accident_data_title,
				findViewById(R.id.cf_accident_data_section));
		viewSections.put(
				R.id.claim_form_accident_opponent_data_title,
				findViewById(R.id.cf_accident_opponent_section));

		// One listener instance serves all five titles; it receives the whole map, keyed by the
		// ids of the title views it is attached to.
		View.OnTouchListener listTitleTouchListener = new ExpandableListTitleTouchListener(viewSections, getApplicationContext());

		sectionTitle1 = (TextView) findViewById(R.id.claim_form_report_data_title);
		sectionTitle2 = (TextView) findViewById(R.id.claim_form_insurance_data_title);
		sectionTitle3 = (TextView) findViewById(R.id.claim_form_vehicle_data_title);
		sectionTitle4 = (TextView) findViewById(R.id.claim_form_accident_data_title);
		sectionTitle5 = (TextView) findViewById(R.id.claim_form_accident_opponent_data_title);

		sectionTitle1.setOnTouchListener(listTitleTouchListener);
		sectionTitle2.setOnTouchListener(listTitleTouchListener);
		sectionTitle3.setOnTouchListener(listTitleTouchListener);
		sectionTitle4.setOnTouchListener(listTitleTouchListener);
		sectionTitle5.setOnTouchListener(listTitleTouchListener);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// These run on every start, not just once; onStop drops the adapters, so initArrayItems
		// has to rebuild them here.
		attachListeners();

		initArrayItems();

		// Resets the accident date field to today. Because onResume runs after onStart, anything
		// showClaimData writes lands after this reset.
		initDatePickers();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Takes the first consultant row, or null when there are none; getConsultantData exposes
		// this value.
		List<ConsultantData> cData = consultantDataHelper.listAll();
		consultantData = cData.size() > 0 ? cData.get(0) : null;

		// Claim data must be loaded before showClaimData presents it; master data is loaded and
		// shown separately afterwards.
		loadClaimData();
		showClaimData(); // show Claim Form Data
		loadAndShowMasterData(); // show Master Data

		// showNoticeDialog is true only on a fresh start, not after a restore, so this check runs
		// once per new activity. The choose consultant dialog appears while no consultant record
		// with id 1 exists.
		if (showNoticeDialog) {
			ConsultantData consultantData = consultantDataHelper.findById(1L);
			if (consultantData == null) {
				showDialog(ClaimFormActivityDialogFactory.CHOOSE_CONSULTANT_DIALOG);
			} else {
				pickCar(true); // pick car if necessary
			}
			showNoticeDialog = false;
		} else {
			pickCar(true); // pick car if necessary
		}

		// Caches the button size once the activity resumes. It may still be 0 before the first
		// layout pass, in which case onSaveInstanceState later stores the real size.
		button_heigth = photoBtn1.getHeight();
		button_width = photoBtn1.getWidth();
	}

	/**
	 * Utility method that calls the listener attaching handler.
	 */
	protected void attachListeners() {
		ClaimFormActivityListenerHandler.attachListeners(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Copies the current view values into claimData before saving, so the database always
		// holds what was on screen when the activity left the foreground.
		ClaimFormActivityDataHandler.gatherClaimData(this); // gather claim data
															// from view...
		claimDataHelper.saveOrUpdate(claimData); // ...and persist it to DB for
													// later use
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Released on stop and rebuilt by initArrayItems in the next onStart.
		driverTypeArrayAdapter = null;
		damageTypeArrayAdapter = null;
	}

	/*
	 * Sets up all the dialogs used in ClaimForm
	 * 
	 * @see android.app.Activity#onCreateDialog(int)
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		// The accident date and birth date ids both open a date picker; the boolean passed to
		// DateChangeListener tells them apart. Unknown ids return null. The initial date comes from
		// initDatePickers, which runs in onStart.
		Dialog dialog = null;

		switch (id) {

		case ClaimFormActivityDialogFactory.DATE_PICKER_DIALOG_ID:

			// False marks the accident date picker; the birthdate case below passes true to the
			// same listener type.
			dialog = new DatePickerDialog(this, new ClaimFormActivityUIHandlers.DateChangeListener(this, false),
					year, monthOfYear, dayOfMonth);

			break;
		case ClaimFormActivityDialogFactory.DRIVER_TYPE_PICKER_DIALOG_ID:

			dialog = ClaimFormActivityDialogFactory.createDriverTypePickerDialog(this);

			break;
		case ClaimFormActivityDialogFactory.DAMAGE_TYPE_PICKER_DIALOG_ID:

			dialog = ClaimFormActivityDialogFactory.createDamageTypePickerDialog(this);

			break;
		case ClaimFormActivityDialogFactory.NOTICE_DIALOG:

			dialog = ClaimFormActivityDialogFactory.createNoticeDialog(this);

			break;
		case ClaimFormActivityDialogFactory.PRE_CAMERA_DIALOG:

			dialog = ClaimFormActivityDialogFactory.createPreCameraDialog(this);

			break;

		case ClaimFormActivityDialogFactory.EMAIL_NOTE_DIALOG:

			dialog = ClaimFormActivityDialogFactory.createEmailNoteDialog(this);
			break;

		case ClaimFormActivityDialogFactory.DELETE_CLAIM_DATA_DIALOG:

			dialog = ClaimFormActivityDialogFactory.createDeleteDataDialog(this);
			break;

		case ClaimFormActivityDialogFactory.CHOOSE_CONSULTANT_DIALOG:

			// Offers the internet access prompt that leads to ChooseConsultantActivity; onResume
			// requests it while no consultant with id 1 exists.
			dialog = AlertDialogFactory.accessInternetDialog(this,
					getString(R.string.access_internet_dialog_message), ChooseConsultantActivity.class);
			break;

		case ClaimFormActivityDialogFactory.BIRTHDATE_PICKER_DIALOG_ID:
			dialog = new DatePickerDialog(this, new ClaimFormActivityUIHandlers.DateChangeListener(this, true),
					year, monthOfYear, dayOfMonth);
			break;
		default:
			break;
		}

		return dialog;
	}

	protected void initArrayItems() {

		// Both adapters are built from string array resources with the platform's simple spinner
		// item layout.
		driverTypeArrayAdapter = ArrayAdapter.createFromResource(this, R.array.driver_types,
				android.R.layout.simple_spinner_item);
		damageTypeArrayAdapter = ArrayAdapter.createFromResource(this, R.array.damage_types, android.R.layout.simple_spinner_item);

	}

	protected void initDatePickers() {

		Calendar cal = Calendar.getInstance();

		// Calendar.MONTH counts from 0, so day 5 with month index 2 is written below as "5.3."
		// followed by the year.
		year = cal.get(Calendar.YEAR);
		monthOfYear = cal.get(Calendar.MONTH);
		dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);

		// One touch listener is shared by the accident date and birthdate fields.
		View.OnTouchListener touchListener = new ClaimFormActivityUIHandlers.DateFieldTouchListener(this);

		dateText.setOnTouchListener(touchListener);
		insuranceHolderBirthdate.setOnTouchListener(touchListener);

		// set current date into date input field
		dateText.setText(new StringBuilder().append(dayOfMonth).append(".").append(monthOfYear + 1).append(".").append(year).toString());
	}

	protected void loadClaimData() {

		// Always reads the fixed id 1, the same single record onPause writes back through
		// saveOrUpdate.
		claimData = claimDataHelper.findById(1L); // load saved claim data from
													// DB

		if (claimData == null) {
			claimData = new ClaimData(); // if no record is found, init
											// new claim data (it's a good idea
											// to avoid Null Pointer
											// Exceptions)
		}

	}

	protected void showClaimData() {
		ClaimFormActivityDataHandler.presentClaimData(this); // present
																// previously
																// saved
																// claim data
																// in view
	}

	protected void loadAndShowMasterData() {

		// load personal data from DB
		personalData = personalDataHelper.findById(1L);

		// init personal data it if it doesn't exists
		if (personalData == null) {
			personalData = new PersonalData();
		}

		// present it
		ClaimFormActivityDataHandler.presentPersonalData(this, personalData);
	}

	/**
	 * Resets the in-memory claim and all four photo slots, restores the default button images,
	 * then shows the empty claim and master data again. The database row is replaced on the next
	 * onPause, when the cleared view is gathered and saved.
	 */
	protected void clearClaimData() {

		claimData = new ClaimData();

		imagePaths = new String[] { "", "", "", "" };
		thumbnailPaths = new String[] { "", "", "", "" };
		outputFileUri = null;
		imageFile = null;
		cameraTrigger = 0;

		photoBtn1.setBackgroundResource(R.drawable.button_fotos_config);
		photoBtn2.setBackgroundResource(R.drawable.button_fotos_config);
		photoBtn3.setBackgroundResource(R.drawable.button_fotos_config);
		photoBtn4.setBackgroundResource(R.drawable.button_fotos_config);
		showClaimData();

		loadAndShowMasterData();

		// False skips the shared preference check, so with several vehicles the car picker is
		// always offered again.
		pickCar(false);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putInt(CAMERA_TRIGGER_PARAM, cameraTrigger);
		outState.putSerializable(IMAGE_FILE_PARAM, imageFile);
		outState.putParcelable(OUTPUT_FILE_URI_PARAM, outputFileUri);

		// Saves the button's current laid-out size rather than the cached fields, so a restore
		// gets the latest size.
		outState.putInt(BUTTON_WIDTH_PARAM, photoBtn1.getWidth());
		outState.putInt(BUTTON_HEIGHT_PARAM, photoBtn1.getHeight());

		outState.putStringArray(THUMBNAIL_PATH_PARAM, thumbnailPaths);
		outState.putStringArray(IMAGE_PATH_PARAM, imagePaths);
	}

	/**
	 * Camera/Gallergy activity result handling
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The camera and gallery handlers only update the button thumbnail; the email-sized copy
		// is made below for both sources from outputFileUri.
		switch (requestCode) {
		case (TAKE_PICTURE):
			onCameraPhotoTaken();
			break;
		case (SELECT_PICTURE):
			onAlbumPhotoSelected(data);
			break;
		}

		// Any earlier copy in the same slot is deleted before the new path is stored, so each slot
		// keeps at most one resized file. If resizing returns null, the slot keeps its previous
		// path.
		if (outputFileUri != null) {
			String pathToResized = resizeImageForEmail(getAlbumImagePath(outputFileUri));
			if (pathToResized != null) {
				if (!imagePaths[resolveImagePathArrayIndex()].equalsIgnoreCase("")) {
					File fileToDelete = new File(imagePaths[resolveImagePathArrayIndex()]);
					if (fileToDelete.exists()) {
						fileToDelete.delete();
					}
				}

				imagePaths[resolveImagePathArrayIndex()] = pathToResized;
			}
		}

	}

	/**
	 * Called after Gallery image is selected
	 * 
	 * @param data
	 */
	protected void onAlbumPhotoSelected(Intent data) {
		// A null intent changes nothing. A null data uri sets outputFileUri to null, so
		// onActivityResult then makes no resized copy.
		if (data != null) {
			outputFileUri = data.getData();
			if (outputFileUri != null) {
				// get path to the selected image
				String selectedImagePath = getAlbumImagePath(outputFileUri);
				// getAlbumImagePath already falls back to the uri path, so this only applies when
				// the provider returned a null value in its data column.
				if (selectedImagePath == null) {
					selectedImagePath = outputFileUri.getPath();
				}

				setPhotoButtonThumbnail(selectedImagePath, cameraTrigger);

			}

		}

	}

	/**
	 * Utility method to determine the image path on the device from given uri
	 * 
	 * @param uri
	 *            The uri of the image
	 * @return The absolute image path
	 */
	private String getAlbumImagePath(Uri uri) {

		// uri -> absolute path, to feed resizeAndSaveImage()
		String[] projection = { "_data" }; // media store data column
		String path;
		// Asks the media provider for the "_data" column. When no cursor, no such column or no row
		// comes back, the uri path itself is used.
		Cursor cursor = managedQuery(uri, projection, null, null, null);

		int column_index = cursor != null ? cursor.getColumnIndex("_data") : -1;
		if (column_index >= 0 && cursor.moveToFirst()) {
			path = cursor.getString(column_index);

		} else {
			path = uri.getPath(); // if uri not recognized
		}

		return path;
	}

	private void onCameraPhotoTaken() {
		// The camera writes to imageFile, so a missing file means nothing was captured and the
		// button keeps its image. The uri path stands in for the file path.
		if ((outputFileUri != null) && (imageFile != null) && (imageFile.exists())) {
			setPhotoButtonThumbnail(outputFileUri.getPath(), cameraTrigger);
		}
	}

	/**
	 * Writes a new thumbnail under the app's external files folder, sets it as the button
	 * background, and only then swaps it into the slot chosen by cameraTrigger.
	 */
	private void setPhotoButtonThumbnail(String imagePath, int buttonId) {
		createIfNotExistsDirectory();
		String thumbnailPath = Environment.getExternalStorageDirectory()
				+ "/Android/data/" + getPackageName()
				+ "/files/" + ImageUtility.generateThumbnailName();
		try {
			
			int width;
			int height;
			ImageButton button = (ImageButton) findViewById(buttonId);
			// Prefers the live view size and falls back to the cached size when the button reports
			// 0.
			if (button.getWidth() > 0) {
				width = button.getWidth();
			} else {
				width = button_width;
			}
			
			if (button.getHeight() > 0) {
				height = button.getHeight();
			} else {
				height = button_heigth;
			}
			
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);

			// The target size is the button size scaled by display density; for example 100 by 80
			// at density 1.5 gives 150 by 120.
			ImageUtility.resizeAndSaveImage(imagePath, Math.round(width * metrics.density), Math.round(height * metrics.density)
					,new FileOutputStream(thumbnailPath));

			BitmapDrawable drawable = ClaimFormActivityDataHandler.fetchThumbnail(this, thumbnailPath);
			// If the new thumbnail cannot be loaded, the old thumbnail file and slot path stay as
			// they were.
			if (drawable != null) {
				button.setBackgroundDrawable(drawable);
				if (!thumbnailPaths[resolveImagePathArrayIndex()].equalsIgnoreCase("")) {
					File fileToDelete = new File(thumbnailPaths[resolveImagePathArrayIndex()]);
					if (fileToDelete.exists()) {
						fileToDelete.delete();
					}
				}

				thumbnailPaths[resolveImagePathArrayIndex()] = thumbnailPath;
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns null when external storage is not mounted, and otherwise the path ImageUtility
	 * reports for the resized copy in the app's files folder.
	 */
	private String resizeImageForEmail(String path) {
		String newPath = null;
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			createIfNotExistsDirectory();
			File outputDir = new File(
					Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName()
							+ "/files/");

			newPath = ImageUtility.resizeAndSaveImage(path, outputDir);
		}

		return newPath;
	}

	/**
	 * Maps the four photo button ids to slots 0 to 3; for example photo_btn3 gives 2.
	 */
	private int resolveImagePathArrayIndex() {
		int idx = 0;
		switch (cameraTrigger) {
		case R.id.photo_btn1:
			idx = 0;
			break;
		case R.id.photo_btn2:
			idx = 1;
			break;
		case R.id.photo_btn3:
			idx = 2;
			break;
		case R.id.photo_btn4:
			idx = 3;
			break;
		default:
			break;
		}

		return idx;
	}

	@Override
	public String getCustomTitleBarText() {
		return getString(R.string.claim_form_title);
	}

	/**
	 * File.mkdir creates only the last path element, so each level from Android down to files is
	 * created in order; the return values are not checked.
	 */
	private void createIfNotExistsDirectory() {
		File imageFolder = new File(Environment.getExternalStorageDirectory() + "/Android");
		if (!imageFolder.exists()) {
			imageFolder.mkdir();
		}

		File imageFolder1 = new File(Environment.getExternalStorageDirectory() + "/Android/data");
		if (!imageFolder1.exists()) {
			imageFolder1.mkdir();
		}

		File imageFolder2 = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
				+ this.getPackageName());
		if (!imageFolder2.exists()) {
			imageFolder2.mkdir();
		}

		File imageFolder3 = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
				+ this.getPackageName() + "/files");
		if (!imageFolder3.exists()) {
			imageFolder3.mkdir();
		}
	}

	/**
	 * The isVehiclesDataChanged preference defaults to true and is written back as false as soon
	 * as it is read true, so the picker is offered once per change. For example, two vehicles with
	 * the flag set show the dialog, and the next onResume does not. A single vehicle is filled in
	 * on every call, and no vehicles leaves the fields alone.
	 */
	public void pickCar(boolean checkIfMasterDataChanged) {
		boolean isVehiclesDataChanged = false;
		if (checkIfMasterDataChanged) {
			if (getSharedPreferences(ApplicationContext.PREFS_NAME, MODE_PRIVATE).getBoolean(
					"isVehiclesDataChanged", true)) {
				isVehiclesDataChanged = true;

				SharedPreferences.Editor editor = getSharedPreferences(ApplicationContext.PREFS_NAME, MODE_PRIVATE).edit();
				editor.putBoolean("isVehiclesDataChanged", false);
				editor.commit();
			}
		} else {
			isVehiclesDataChanged = true;
		}

		List<VehicleData> vehicles = getVehiclesData(); // load vehicles
		if (vehicles.size() > 0) {
			if (vehicles.size() == 1) {
				presentVehicleData(vehicles.get(0));
			} else {
				if (isVehiclesDataChanged) {
					ClaimFormActivityDialogFactory.createCarPickerDialog(this, vehicles).show();
				}
			}
		}

	}

	public void presentVehicleData(VehicleData data) {

		vehicleCity.setText(data.vehicleCity);
		vehicleModel.setText(data.vehicleModel);
		vehicleNumber.setText(data.vehicleNumber);

	}

	/**
	 * Keeps only vehicles whose vehicleCity is non-empty; a null or empty list from listAll gives
	 * an empty result.
	 */
	private List<VehicleData> getVehiclesData() {
		List<VehicleData> vehicles = vehicleDataHelper.listAll();

		List<VehicleData> result = new ArrayList<VehicleData>();

		if (vehicles != null && vehicles.size() > 0) {
			for (VehicleData vehicle : vehicles) {
				if (!vehicle.vehicleCity.equalsIgnoreCase("")) {
					result.add(vehicle);
				}
			}
		}

		return result;
	}

	/**
	 * Shows the progress dialog on the UI thread, then builds and sends the request on a new
	 * thread. Both the success and the exception path post finishSending, which closes the
	 * progress dialog and shows the status dialog.
	 */
	protected void sendClaimFormData() {
		progressDialog = ClaimFormActivityDialogFactory.createProgressDialog(this);
		progressDialog.show();

		final Runnable finishSending = new Runnable() {

			@Override
			public void run() {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				ClaimFormActivityDialogFactory.createStatusMessageDialog(ClaimFormActivity.this).show();
			}

		};

		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					HttpClient client = CustomSSLSocketFactory.getNewHttpClient(ClaimFormActivity.this);
					String claimDataServiceUrl = getString(R.string.claim_data_service_url);
					HttpPost post = new HttpPost(claimDataServiceUrl);
					post.setEntity(getMultipartEntity());
					HttpResponse result = client.execute(post);
					// Any status other than 200, including other 2xx codes, counts as failure.
					requestSuccess = (result != null) && (result.getStatusLine().getStatusCode() == 200);
					sendingDataHandler.post(finishSending);
					
					Log.v("HttpTest", result.getStatusLine().toString());
				} catch (Exception e) {
					requestSuccess = false;
					sendingDataHandler.post(finishSending);

					e.printStackTrace();
					Log.e("ClaimFormActivity.sendClaimFormData", String.valueOf(e.getMessage()));
				}
			}
		});
		t.start();
	}

	/**
	 * Every form value is read from its EditText by view id at send time, not from claimData. The
	 * part names are fixed strings sent along with the two string resources for the token and the
	 * customer id.
	 */
	private HttpEntity getMultipartEntity() {
		Charset utf8 = Charset.forName("UTF-8");
		MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, utf8);
		
		String securityToken = getString(R.string.claim_data_security_token);
		String customerId = getString(R.string.claim_data_customer_id);
		
		
		String holderName = ((EditText) findViewById(R.id.cf_name_txt)).getText().toString();
		String holderLastname = ((EditText) findViewById(R.id.cf_lastname_txt)).getText().toString();
		String holderAddress = ((EditText) findViewById(R.id.cf_street_txt)).getText().toString();
		String holderPLZ = ((EditText) findViewById(R.id.cf_city_txt)).getText().toString();
		String holderTelefonBusiness = ((EditText) findViewById(R.id.cf_phone_txt)).getText().toString();
		String holderBirthdate = ((EditText) findViewById(R.id.cf_birthdate_txt)).getText().toString();
		String holderConsultant = ((EditText) findViewById(R.id.cf_consultant_txt)).getText().toString();
		String vehicleCity = ((EditText) findViewById(R.id.cf_license_num_txt)).getText().toString();
		String vehicleModel = ((EditText) findViewById(R.id.cf_vehicle_model_txt)).getText().toString();
		String vehicleNumber = ((EditText) findViewById(R.id.cf_vehicle_number_txt)).getText().toString();
		String date = ((EditText) findViewById(R.id.cf_date_txt)).getText().toString();
		String location = ((EditText) findViewById(R.id.cf_location_txt)).getText().toString();
		String happening = ((EditText) findViewById(R.id.cf_happening_txt)).getText().toString();
		String opponentName = ((EditText) findViewById(R.id.cf_opponent_name_txt)).getText().toString();
		String opponentLastName = ((EditText) findViewById(R.id.cf_opponent_lastname_txt)).getText().toString();
		String opponentPhoneBusiness = ((EditText) findViewById(R.id.cf_opponent_phone_txt)).getText().toString();
		String opponentLicensePlate = ((EditText) findViewById(R.id.cf_opponent_city_txt)).getText().toString();
		String opponentInsurance = ((EditText) findViewById(R.id.cf_opponent_insurance_txt)).getText().toString();
		String opponentInsuranceNumber = ((EditText) findViewById(R.id.cf_opponent_insurance_number_txt)).getText()
				.toString();
		String driver = ((EditText) findViewById(R.id.cf_driver_type_txt)).getText().toString();
		String damageType = ((EditText) findViewById(R.id.cf_damage_type_txt)).getText().toString();
		
		reqEntity.addPart("securityToken", createStringBody(securityToken, utf8));
		reqEntity.addPart("CID", createStringBody(customerId, utf8));
		reqEntity.addPart("typeOfLoss", createStringBody(damageType, utf8));
		reqEntity.addPart("driverType", createStringBody(driver, utf8));
		reqEntity.addPart("firstName", createStringBody(holderName, utf8));
		reqEntity.addPart("lastName", createStringBody(holderLastname, utf8));
		reqEntity.addPart("street", createStringBody(holderAddress, utf8));
		reqEntity.addPart("city", createStringBody(holderPLZ, utf8));
		reqEntity.addPart("businessPhone", createStringBody(holderTelefonBusiness, utf8));
		reqEntity.addPart("birthday", createStringBody(holderBirthdate, utf8));
		reqEntity.addPart("customerOffice", createStringBody(holderConsultant, utf8));
		reqEntity.addPart("licensePlate", createStringBody(vehicleCity, utf8));
		reqEntity.addPart("carModel", createStringBody(vehicleModel, utf8));
		reqEntity.addPart("insuranceNumber", createStringBody(vehicleNumber, utf8));
		reqEntity.addPart("claimDate", createStringBody(date, utf8));
		reqEntity.addPart("claimPlace", createStringBody(location, utf8));
		reqEntity.addPart("circumstancesDescription", createStringBody(happening, utf8));
		reqEntity.addPart("claimantFirstName", createStringBody(opponentName, utf8));
		reqEntity.addPart("claimantLastName", createStringBody(opponentLastName, utf8));
		reqEntity.addPart("claimantBusinessPhone", createStringBody(opponentPhoneBusiness, utf8));
		reqEntity.addPart("claimantLicensePlate", createStringBody(opponentLicensePlate, utf8));
		reqEntity.addPart("claimantInsurance", createStringBody(opponentInsurance, utf8));
		reqEntity.addPart("claimantInsuranceNumber", createStringBody(opponentInsuranceNumber, utf8));
		
		// Photo part names follow the slot index plus one, and empty or missing files are skipped;
		// with only slot 2 filled, the single photo part is named photo3.
		for (int i = 0; i < imagePaths.length; i++) {
			String image = imagePaths[i];
			if (image != null && !"".equals(image)) {
				File f = new File(image);
				if (f.exists()) {
					FileBody fileBody = new FileBody(f);
					reqEntity.addPart("photo" + (i + 1), fileBody);
				}
			}
		}
		
		
		return reqEntity;
	}

	/**
	 * Returns null only if the charset is rejected; UTF-8 is one of the charsets every Java
	 * platform must support.
	 */
	private ContentBody createStringBody(String value, Charset chrSet) {
		ContentBody result = null;
		try {
			result = new StringBody(value, "text/plain", chrSet);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	public void setCustomTitleBar() {
		CustomWindowTitleBarSetter.setTitleBar(this, getCustomTitleBarText());
	}

	@Override
	public void setCustomTitleBar(String title) {
		CustomWindowTitleBarSetter.setTitleBar(this, title);
	}

	/**
	 * Set in onResume; null when no consultant rows are stored.
	 */
	public ConsultantData getConsultantData() {
		return consultantData;
	}

	/**
	 * Looks up the address of the last known location; the result is written
	 * into the accident location field by onTaskCompleted().
	 */
	@SuppressLint("NewApi")
	public void getAddress() {
		// servicesConnected and mLocationClient come from BaseAndMapActivity. Without a last known
		// location nothing is started and the field is left as it is.
		if (servicesConnected()) {
			Location currentLocation = mLocationClient.getLastLocation();

			if (currentLocation != null) {
				new GetAddressAsyncTask(this, this).execute(currentLocation);
			}
		}

	}

	@Override
	public void onTaskCompleted(String address) {
		// Replaces any text already in the accident location field with the address the lookup
		// task delivers.
		accidentLocationTxt.setText(address);
	}

}
