/*
 * Shows and edits one stored parking record: a marked position, up to four photos, a note and a
 * parking time that sets an alarm ten minutes ahead. onResume loads the first stored record and
 * passes it to MyParkingActivityDataHandler for display. onPause has that handler gather the
 * inputs into parkingData, and then parkingData is saved. Photo, mark, route and delete clicks go
 * to listeners in MyParkingPlaceActivityUIHandlers, which write back into fields here such as
 * cameraTrigger, imageFile and the coordinates. Camera state survives a recreation of the activity
 * through both the instance-state bundle and shared preferences, and the four photo buttons map to
 * slots 0 to 3 of the path arrays.
 */
package de.solsarel.pnwwp.activity.start_screen.parking_place_finder;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TimePicker;

import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.BaseAndMapActivity;
import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.context.MyParkingPlaceAlarmReceiver;
import de.solsarel.pnwwp.persistence.entity.MyParkingData;
import de.solsarel.pnwwp.ui.custom.CustomWindowTitleBarSetter;
import de.solsarel.pnwwp.ui.image.ImageUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import rs.codecentric.android.persistence.EntityHelper;

public class MyParkingPlaceActivity extends BaseAndMapActivity {
    private static final String CAMERA_TRIGGER_PARAM = "cameraTrigger";
    private static final String IMAGE_FILE_PARAM = "imageFile";
    private static final String OUTPUT_FILE_URI_PARAM = "outputFileUriTrigger";
    private static final String BUTTON_WIDTH_PARAM = "button_width";
    private static final String BUTTON_HEIGHT_PARAM = "button_heigth";
    private static final String THUMBNAIL_PATH_PARAM = "thumbnailPath";
    private static final String IMAGE_PATH_PARAM = "imagePath";

    private MapView mapView;

    /**
     * View id of the photo button tapped last. It picks the slot in imagePaths and thumbnailPaths
     * and the button that gets the thumbnail. It is zero after clearInputFields, which resolves to
     * slot 0.
     */
    protected int cameraTrigger;
    protected File imageFile;
    protected Uri outputFileUri;
    /**
     * Photo button size in pixels, read from the laid-out view; multiplied by the display density,
     * it sets the thumbnail size.
     */
    protected int button_width;
    protected int button_heigth;
    /**
     * Four slots, one per photo button; an empty string means that slot holds no photo.
     */
    protected String[] thumbnailPaths;
    protected String[] imagePaths;
    /**
     * -1E12 marks a coordinate as unknown, and ClickHandler checks for it before marking or
     * routing. The current* pair is the device position; latitude and longitude below are the
     * marked parking place.
     */
    public double currentLongitude = -1E12;
    public double currentLatitude = -1E12;

    public double latitude = -1E12;
    public double longitude = -1E12;

    protected EditText parkingTimeInput;
    protected EditText parkingNoteInput;
    protected ImageButton photoBtn1;
    protected ImageButton photoBtn2;
    protected ImageButton photoBtn3;
    protected ImageButton photoBtn4;
    private Button merkenBtn;
    private Button routeBtn;
    private Button deleteDataBtn;

    private EntityHelper<MyParkingData> myParkingDataHelper;
    protected MyParkingData parkingData;
    protected MyLocationOverlay myLocationOverlay;
    protected Geocoder geoCoder;
    /**
     * Hour and minute the time picker opens with; after a choice, the picked time from which the
     * alarm is computed.
     */
    private int mHour;
    private int mMinute;
    private PendingIntent pendingIntent;

    /**
     * Dialog ids for showDialog. DELETE_DATA_DIALOG_ID and TAKE_PICTURE share the value 1, but one
     * is a dialog id and the other an activity request code, so they never meet.
     */
    static final int TIME_DIALOG_ID = 0;
    static final int DELETE_DATA_DIALOG_ID = 1;
    protected static final int TAKE_PICTURE = 1;
    protected static final int SELECT_PICTURE = 2;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_parking_place_page);
        this.myParkingDataHelper = new EntityHelper<MyParkingData>(((ApplicationContext) getApplication()), MyParkingData.class);

        this.merkenBtn = (Button) findViewById(R.id.markBtn);
        this.routeBtn = (Button) findViewById(R.id.routeBtn);
        this.deleteDataBtn = (Button) findViewById(R.id.delete_parking_place_data_btn);


        this.photoBtn1 = (ImageButton) this.findViewById(R.id.parking_photo_btn1);
        this.photoBtn2 = (ImageButton) this.findViewById(R.id.parking_photo_btn2);
        this.photoBtn3 = (ImageButton) this.findViewById(R.id.parking_photo_btn3);
        this.photoBtn4 = (ImageButton) this.findViewById(R.id.parking_photo_btn4);

        this.parkingTimeInput = (EditText) this.findViewById(R.id.parking_time_input);
        this.parkingNoteInput = (EditText) this.findViewById(R.id.parking_note_input);
        // An empty record, so parkingData is not null before onResume loads the stored one.
        this.parkingData = new MyParkingData();

        this.imagePaths = new String[]{"", "", "", ""};
        this.thumbnailPaths = new String[]{"", "", "", ""};

        // After recreation the bundle values come back first. readSavedState then replaces
        // imageFile and outputFileUri with the path kept in shared preferences, if one is stored.
        if (savedInstanceState != null) {
            this.cameraTrigger = savedInstanceState.getInt(CAMERA_TRIGGER_PARAM);
            this.imageFile = (File) savedInstanceState.getSerializable(IMAGE_FILE_PARAM);
            this.outputFileUri = savedInstanceState.getParcelable(OUTPUT_FILE_URI_PARAM);
            this.button_width = savedInstanceState.getInt(BUTTON_WIDTH_PARAM);
            this.button_heigth = savedInstanceState.getInt(BUTTON_HEIGHT_PARAM);
            this.thumbnailPaths = savedInstanceState.getStringArray(THUMBNAIL_PATH_PARAM);
            this.imagePaths = savedInstanceState.getStringArray(IMAGE_PATH_PARAM);
            this.readSavedState();
        }
        this.geoCoder = new Geocoder(this, Locale.getDefault());

        // The picker defaults to the current time until the user picks one.
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are set on every start; each call replaces the previous ones with new
        // instances.
        this.attachClickListeners();
    }

    protected void attachClickListeners() {
        MyParkingPlaceActivityUIHandlers.PhotoButtonClickListener photoButtonClickListener = new MyParkingPlaceActivityUIHandlers.PhotoButtonClickListener(this);
        this.photoBtn1.setOnClickListener(photoButtonClickListener);
        this.photoBtn2.setOnClickListener(photoButtonClickListener);
        this.photoBtn3.setOnClickListener(photoButtonClickListener);
        this.photoBtn4.setOnClickListener(photoButtonClickListener);

        MyParkingPlaceActivityUIHandlers.ClickHandler buttonClickListener = new MyParkingPlaceActivityUIHandlers.ClickHandler(this);
        this.merkenBtn.setOnClickListener(buttonClickListener);
        this.routeBtn.setOnClickListener(buttonClickListener);
        this.deleteDataBtn.setOnClickListener(buttonClickListener);

        // Returning true consumes every touch, so the field never handles the event itself and the
        // time is entered only through the picker.
        this.parkingTimeInput.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The picker opens once per tap, on ACTION_UP, preset to the current time. The old
                // picker is removed, so a new one is made with that time.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Calendar c = Calendar.getInstance();
                    mHour = c.get(Calendar.HOUR_OF_DAY);
                    mMinute = c.get(Calendar.MINUTE);
                    removeDialog(TIME_DIALOG_ID);
                    showDialog(TIME_DIALOG_ID);
                }
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loadParkingData returns false when nothing is stored; parkingData is then a fresh record
        // and the views are left as they are.
        if (this.loadParkingData()) {
            this.showParkingData();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Views have a size only after layout, so the size is read once the window gains focus;
        // read earlier, both values would be 0.
        if (hasFocus) {
            this.button_heigth = this.photoBtn1.getHeight();
            this.button_width = this.photoBtn1.getWidth();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler copies the on-screen inputs into parkingData first, so the save below stores
        // what the user sees.
        MyParkingActivityDataHandler.gatherParkingData(this);
        if (this.parkingData != null) {
            myParkingDataHelper.saveOrUpdate(this.parkingData);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * showDialog calls this only when the id has no cached dialog, so the time picker takes mHour
     * and mMinute as they are at creation. Unknown ids give null.
     */
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case TIME_DIALOG_ID:
                dialog = new TimePickerDialog(this, timeSetListener, mHour, mMinute, true);
                break;
            case DELETE_DATA_DIALOG_ID:
                dialog = createDeleteDataDialog();
                break;
        }
        return dialog;
    }

    /**
     * Resets the screen and fields to an empty record: paths, camera state, photo button images,
     * text fields and the marked coordinates. It also cancels the parking alarm, so a deleted
     * record leaves no alarm pending.
     */
    private void clearInputFields() {
        this.parkingData = new MyParkingData();
        this.imagePaths = new String[]{"", "", "", ""};
        this.thumbnailPaths = new String[]{"", "", "", ""};
        this.outputFileUri = null;
        this.imageFile = null;
        this.cameraTrigger = 0;
        this.photoBtn1.setBackgroundResource(R.drawable.button_fotos_config);
        this.photoBtn2.setBackgroundResource(R.drawable.button_fotos_config);
        this.photoBtn3.setBackgroundResource(R.drawable.button_fotos_config);
        this.photoBtn4.setBackgroundResource(R.drawable.button_fotos_config);
        this.parkingTimeInput.setText("");
        this.parkingNoteInput.setText("");
        this.latitude = -1E12;
        this.longitude = -1E12;
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.cancel(PendingIntent.getBroadcast(this, 0, new Intent(this, MyParkingPlaceAlarmReceiver.class), PendingIntent.FLAG_ONE_SHOT));
    }

    private AlertDialog createDeleteDataDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.mpp_delete_parking_place_data_title));
        builder.setMessage(getString(R.string.mpp_alert_delete_parking_place_data_msg));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // An id of 0 is not passed to delete; the fields are cleared in either case.
                if (parkingData.id != 0) {
                    myParkingDataHelper.delete(parkingData.id);
                }
                clearInputFields();
                dialog.cancel();
            }
        });
        builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        return builder.create();
    }


    /**
     * The path is kept in shared preferences before the camera starts, so the target file is still
     * known if the activity is destroyed while the camera runs. Only the path is written; when
     * imageFile is null, an older stored path stays.
     */
    void saveState() {
        SharedPreferences.Editor editor = this.getSharedPreferences(ApplicationContext.PREFS_NAME, MODE_PRIVATE).edit();
        if (this.imageFile != null) {
            editor.putString("imageFile", this.imageFile.getPath());
        }
        editor.commit();
    }

    /**
     * Restores imageFile and outputFileUri from the stored path; with no stored path, both keep
     * their current values.
     */
    private void readSavedState() {
        SharedPreferences prefs = getSharedPreferences(ApplicationContext.PREFS_NAME, MODE_PRIVATE);
        String imageFilePath = prefs.getString("imageFile", null);
        if (imageFilePath != null) {
            this.imageFile = new File(imageFilePath);
            this.outputFileUri = Uri.fromFile(new File(imageFilePath));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CAMERA_TRIGGER_PARAM, this.cameraTrigger);
        outState.putSerializable(IMAGE_FILE_PARAM, this.imageFile);
        outState.putParcelable(OUTPUT_FILE_URI_PARAM, this.outputFileUri);
        // The button size is read from the view at this moment rather than taken from the fields.
        outState.putInt(BUTTON_WIDTH_PARAM, this.photoBtn1.getWidth());
        outState.putInt(BUTTON_HEIGHT_PARAM, this.photoBtn1.getHeight());
        outState.putStringArray(THUMBNAIL_PATH_PARAM, this.thumbnailPaths);
        outState.putStringArray(IMAGE_PATH_PARAM, this.imagePaths);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result reloads the camera file path. The photo step below runs for any
        // camera result but acts only when the file exists.
        if (resultCode == RESULT_OK) {
            this.readSavedState();
        }
        if (requestCode == MyParkingPlaceActivity.TAKE_PICTURE) {
            this.onCameraPhotoTaken();
        }
    }

    private void onCameraPhotoTaken() {
        // All three checks are needed: the path comes from outputFileUri, and a cancelled capture
        // leaves no file. The image goes into the slot of the button in cameraTrigger.
        if (this.outputFileUri != null && this.imageFile != null && this.imageFile.exists()) {
            String imagePath = this.outputFileUri.getPath();
            setPhotoButtonThumbnail(imagePath, cameraTrigger);
            this.imagePaths[this.resolveImagePathArrayIndex()] = imagePath;
        }
    }

    /**
     * Shrinks the photo to the button size into a new private file, then loads that file back as
     * the button background. The thumbnail path is stored only when the load succeeds. If the
     * private file cannot be opened, the error is printed and the button stays unchanged.
     */
    private void setPhotoButtonThumbnail(String imagePath, int buttonId) {
        String thumbnailPath = ImageUtility.generateThumbnailName();
        try {
            ImageButton button = (ImageButton) findViewById(buttonId);
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Target size is the stored button size times display density: 80 with density 1.5
            // gives 120. The thumbnail is written to app-private storage.
            ImageUtility.resizeAndSaveImage(imagePath, Math.round(button_width * metrics.density), Math.round(button_heigth * metrics.density), openFileOutput(thumbnailPath, MODE_PRIVATE));
            BitmapDrawable d = fetchThumbnail(thumbnailPath);
            if (d != null) {
                button.setBackgroundDrawable(d);
                this.thumbnailPaths[this.resolveImagePathArrayIndex()] = thumbnailPath;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps cameraTrigger to slots 0 to 3 of the path arrays; any other id, such as 0 after
     * clearing, gives 0.
     */
    private int resolveImagePathArrayIndex() {
        int idx = 0;
        switch (this.cameraTrigger) {
            case R.id.parking_photo_btn1:
                idx = 0;
                break;
            case R.id.parking_photo_btn2:
                idx = 1;
                break;
            case R.id.parking_photo_btn3:
                idx = 2;
                break;
            case R.id.parking_photo_btn4:
                idx = 3;
                break;
        }
        return idx;
    }


    /**
     * Reads a file from app-private storage as a drawable; any failure is printed and gives null.
     */
    protected BitmapDrawable fetchThumbnail(String path) {
        BitmapDrawable d = null;
        try {
            FileInputStream is = openFileInput(path);
            d = new BitmapDrawable(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Takes the first stored record, so at most one record is shown. An empty list throws on
     * get(0); the exception is caught, leaving a new empty record and a result of false.
     */
    protected boolean loadParkingData() {
        boolean result = false;
        try {
            this.parkingData = myParkingDataHelper.listAll().get(0);
            result = true;
        } catch (Exception e) {
            this.parkingData = new MyParkingData();
        }
        return result;
    }

    protected void showParkingData() {
        MyParkingActivityDataHandler.presentMyParkingPlaceData(this, this.parkingData);
    }

    public String getCustomTitleBarText() {
        return getString(R.string.mpp_titlebar_text);
    }

    /**
     * Last known position from the location client of the base class, or null when services are
     * not connected.
     */
    public Location getMyLocation() {
        Location currentLocation = null;
        if (servicesConnected()) {
            currentLocation = mLocationClient.getLastLocation();
        }
        return currentLocation;
    }

    private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            mHour = hourOfDay;
            mMinute = minute;

            Intent intentAlarm = new Intent(MyParkingPlaceActivity.this, MyParkingPlaceAlarmReceiver.class);

            // FLAG_ONE_SHOT with request code 0: the intent can be used once. clearInputFields
            // cancels the alarm through an equal PendingIntent, also on a later visit.
            pendingIntent = PendingIntent.getBroadcast(MyParkingPlaceActivity.this, 0, intentAlarm, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(MyParkingPlaceActivity.ALARM_SERVICE);

            // Year, month, day and minutesNow are read before the calendar is reset to midnight,
            // because set() overwrites them.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int minutesNow = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

            // Alarm fires ten minutes before the chosen parking time
            calendar.set(year, month, day, 0, 0, 0);
            // Example: a choice of 14:05 gives midnight plus 13 hours and 55 minutes, so 13:55; a
            // choice of 14:30 gives 14:20.
            if (mMinute < 10) {
                calendar.add(Calendar.HOUR, mHour - 1);
                calendar.add(Calendar.MINUTE, mMinute + 50);
            } else {
                calendar.add(Calendar.HOUR, mHour);
                calendar.add(Calendar.MINUTE, mMinute - 10);
            }
            // A time earlier than now is for the next day.
            if (mHour * 60 + mMinute < minutesNow) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
            // parkingTime adds the ten minutes back, so it holds the chosen time while the alarm
            // keeps the earlier one. Example: at 14:00, a choice of 13:30 is earlier than now, so
            // both move to tomorrow: alarm at 13:20, parkingTime at 13:30.
            parkingData.parkingTime = calendar.getTimeInMillis() + 1000 * 60 * 10;
            String time = sdf.format(new Date(parkingData.parkingTime));
            parkingTimeInput.setText(time);
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    };

    public void setCustomTitleBar() {
        CustomWindowTitleBarSetter.setTitleBar(this, this.getCustomTitleBarText());
    }

    public void setCustomTitleBar(String title) {
        CustomWindowTitleBarSetter.setTitleBar(this, title);
    }
}
