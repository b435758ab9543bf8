/*
 * Edits and persists up to five vehicle records shown as expandable sections. onCreate builds five
 * blank VehicleData slots and binds the views. onStart wires the section titles to a shared touch
 * listener and sets up the delete button. onResume replaces the slots with rows loaded through the
 * EntityHelper, or saves the blanks when no rows exist. The four shared input fields show
 * whichever vehicle selectedItemIndex points at, and gatherAndSaveVehiclesData, run on pause and
 * before deleting, writes every slot and raises a shared-preferences flag when any vehicleCity
 * changed.
 */
package de.solsarel.pnwwp.activity.start_screen.my_data;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.BaseActivity;
import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.persistence.entity.VehicleData;
import de.solsarel.pnwwp.ui.handlers.ExpandableVehicleListTitleTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rs.codecentric.android.persistence.EntityHelper;

/**
 * This activity is used for the purpose of vehicle data management. There can
 * be up to 5 vehicles defined by the user.
 * 
 */
public class VehiclesDataActivity extends BaseActivity {

	private TextView			   title1;
	private TextView			   title2;
	private TextView			   title3;
	private TextView			   title4;
	private TextView			   title5;
	/**
	 * Maps each title view id to the section view that title expands; it is filled in onStart and
	 * handed to the touch listener.
	 */
	private HashMap<Integer , View>	viewSections;

	/**
	 * Index into vehiclesData of the vehicle whose data the input fields currently show. The value
	 * -1 means none is selected: gathering is then skipped and fillDataForVehicle returns without
	 * changes.
	 */
	public int						selectedItemIndex		 = -1;

	/**
	 * These four fields are shared by all vehicles and can be swapped for another section's fields
	 * through setInputFields.
	 */
	public EditText					vehicleTypeIn;
	public EditText					vehicleCityIn;
	public EditText					vehicleModelIn;
	public EditText					vehicleNumberIn;

	private Button					deleteBtn;

	private List<VehicleData>		vehiclesData;
	private EntityHelper<VehicleData>	vehiclesDataHelper;

	/**
	 * Set when any vehicleCity differs from its loaded value; nothing in this class resets it, so
	 * once true it stays true for this activity instance.
	 */
	private boolean					isVehicleDataChanged	 = false;

	/**
	 * Snapshot of each slot's vehicleCity as loaded in onResume, compared in
	 * gatherAndSaveVehiclesData to detect changes; slots never loaded keep the empty string.
	 */
	private String[]				vehiclesLicenseNumbers	= { "",
																"",
																"",
																"",
																""
															};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.vehicles_data_page);

		this.setHasTopImage(false);

		this.viewSections = new HashMap<Integer , View>(5);

		this.vehiclesData = new ArrayList<VehicleData>();

		// Five blank placeholders, so index-based get and set calls work before any stored rows
		// are loaded, or when none exist.
		for (int i = 0; i < 5; i++) {
			this.vehiclesData.add(new VehicleData());
		}

		this.vehiclesDataHelper = new EntityHelper<VehicleData>(
				(ApplicationContext) this.getApplication() ,
				VehicleData.class);

		this.title1 = (TextView) this.findViewById(R.id.vehicle1_title);

		this.title2 = (TextView) this.findViewById(R.id.vehicle2_title);

		this.title3 = (TextView) this.findViewById(R.id.vehicle3_title);

		this.title4 = (TextView) this.findViewById(R.id.vehicle4_title);

		this.title5 = (TextView) this.findViewById(R.id.vehicle5_title);

		this.vehicleTypeIn = (EditText) this
				.findViewById(R.id.vehicle_type_in_sect);

		this.vehicleCityIn = (EditText) this
				.findViewById(R.id.vehicle_city_in_sect);

		this.vehicleModelIn = (EditText) this
				.findViewById(R.id.vehicle_model_in_sect);

		this.vehicleNumberIn = (EditText) this
				.findViewById(R.id.vehicle_number_in_sect);

		this.deleteBtn = (Button) this
				.findViewById(R.id.vehicle_data_delete_btn);

	}

	@Override
	protected void onStart() {
		super.onStart();

		this.viewSections.put(R.id.vehicle1_title ,
				this.findViewById(R.id.vehicle_data_section_1));

		this.viewSections.put(R.id.vehicle2_title ,
				this.findViewById(R.id.vehicle_data_section_2));

		this.viewSections.put(R.id.vehicle3_title ,
				this.findViewById(R.id.vehicle_data_section_3));

		this.viewSections.put(R.id.vehicle4_title ,
				this.findViewById(R.id.vehicle_data_section_4));

		this.viewSections.put(R.id.vehicle5_title ,
				this.findViewById(R.id.vehicle_data_section_5));

		final View.OnTouchListener listTitleTouchListener = new ExpandableVehicleListTitleTouchListener(
				this.viewSections , this);

		this.title1.setOnTouchListener(listTitleTouchListener);

		this.title2.setOnTouchListener(listTitleTouchListener);

		this.title3.setOnTouchListener(listTitleTouchListener);

		this.title4.setOnTouchListener(listTitleTouchListener);

		this.title5.setOnTouchListener(listTitleTouchListener);

		// Saves first so the picker lists the current input, then shows the picker only if at
		// least one vehicle has a non-empty vehicleCity; with none, the click does nothing
		// visible.
		this.deleteBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				VehiclesDataActivity.this.gatherAndSaveVehiclesData();

				for (VehicleData vehicleData : VehiclesDataActivity.this.vehiclesData) {

					if (!vehicleData.vehicleCity.equalsIgnoreCase("")) {
						VehiclesDataActivity.this.createCarPickerDialog(
								VehiclesDataActivity.this.vehiclesData).show();

						break;
					}
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();

		final List<VehicleData> tempVehiclesData = this.vehiclesDataHelper
				.listAll();

		// No stored rows yet, so the five blanks are saved to create them.
		if ((tempVehiclesData == null) || (tempVehiclesData.size() <= 0)) {

			for (int i = 0; i < 5; i++) {
				this.vehiclesDataHelper.saveOrUpdate(this.vehiclesData.get(i));
			}

		} else {

			// Loaded rows replace the slots by position, and their vehicleCity becomes the change
			// baseline; e.g. a stored city "B" in row 0 means a later save with "b" in slot 0
			// raises no flag, since case is ignored.
			for (int i = 0; i < tempVehiclesData.size(); i++) {
				this.vehiclesData.set(i , tempVehiclesData.get(i));

				this.vehiclesLicenseNumbers[i] = tempVehiclesData.get(i).vehicleCity;
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		this.gatherAndSaveVehiclesData();
	}

	/**
	 * Takes the data of the selected vehicle from the view, saves all vehicles
	 * in the DB and marks the vehicles data as changed in the shared
	 * preferences if needed
	 * 
	 */
	private void gatherAndSaveVehiclesData() {

		// Pulls the open vehicle's input into the list first, otherwise those edits would be
		// missing from what gets saved.
		if (this.selectedItemIndex >= 0) {
			this.gatherDataForVehicle(this.selectedItemIndex);
		}

		for (int i = 0; i < this.vehiclesData.size(); i++) {
			this.vehiclesDataHelper.saveOrUpdate(this.vehiclesData.get(i));

			if (!this.vehiclesLicenseNumbers[i]
					.equalsIgnoreCase(this.vehiclesData.get(i).vehicleCity)) {
				this.isVehicleDataChanged = true;
			}
		}

		// The preference is written only when it is not already true, and commit writes it
		// synchronously; nothing here sets it back to false.
		if (this.isVehicleDataChanged) {
			if (!this.getSharedPreferences(
					ApplicationContext.PREFS_NAME , MODE_PRIVATE).getBoolean(
					"isVehiclesDataChanged" , false)) {

				final SharedPreferences.Editor editor = this
						.getSharedPreferences(ApplicationContext.PREFS_NAME ,
								MODE_PRIVATE).edit();

				editor.putBoolean("isVehiclesDataChanged" , true);
				editor.commit();
			}
		}
	}

	/**
	 * Fills in user input fields by data defined in the DB for concrete
	 * vehicle.
	 * 
	 * @param index
	 */
	public void fillDataForVehicle(int index) {

		// -1 is the no-selection value; any index past the end of the list is ignored as well.
		if ((index == -1) || (index >= this.vehiclesData.size())) {
			return;
		}

		final VehicleData data = this.vehiclesData.get(index);

		this.vehicleTypeIn.setText(data.vehicleType);

		this.vehicleCityIn.setText(data.vehicleCity);

		this.vehicleModelIn.setText(data.vehicleModel);

		this.vehicleNumberIn.setText(data.vehicleNumber);
	}

	/**
	 * Gathers data from the view to DB
	 * 
	 * @param index
	 */
	public void gatherDataForVehicle(int index) {

		if (index >= 0) {
			// A fresh object replaces the slot, keeping only the old id; every other field comes
			// from the inputs.
			final VehicleData data = new VehicleData();

			data.id = this.vehiclesData.get(index).id;

			data.vehicleType = this.vehicleTypeIn.getText().toString();

			// Compares against the slot's current city before it is overwritten, ignoring case.
			if (!this.vehiclesData.get(index).vehicleCity.equalsIgnoreCase(this.vehicleCityIn
					.getText().toString())) {
				this.isVehicleDataChanged = true;
			}

			data.vehicleCity = this.vehicleCityIn.getText().toString();

			data.vehicleModel = this.vehicleModelIn.getText().toString();

			data.vehicleNumber = this.vehicleNumberIn.getText().toString();

			this.vehiclesData.set(index , data);
		}
	}

	/**
	 * Sets input fields after layout has been changed
	 * 
	 * @param view
	 */
	public void setInputFields(View view) {

		// Rebinds the fields to those inside the given view, so later fill and gather calls read
		// and write that view's inputs.
		this.vehicleTypeIn = (EditText) view
				.findViewById(R.id.vehicle_type_in_sect);

		this.vehicleCityIn = (EditText) view
				.findViewById(R.id.vehicle_city_in_sect);

		this.vehicleModelIn = (EditText) view
				.findViewById(R.id.vehicle_model_in_sect);

		this.vehicleNumberIn = (EditText) view
				.findViewById(R.id.vehicle_number_in_sect);
	}

	/**
	 * Creates car picker dialog which is used to pick a saved car whose data
	 * gets cleared
	 * 
	 * @param vehicles
	 * @return
	 */
	private Dialog createCarPickerDialog(final List<VehicleData> vehicles) {

		final List<String> itemsList = new ArrayList<String>();

		// vehicles without data are not shown in the list
		for (int i = 0; i < vehicles.size(); i++) {
			// Only vehicles with a non-empty vehicleCity become items, so item positions don't
			// match vehiclesData indices; e.g. cities B, empty, M give items B and M, and picking
			// item 1 means M in slot 2.
			if (!vehicles.get(i).vehicleCity.equalsIgnoreCase("")) {
				itemsList.add(vehicles.get(i).vehicleCity);
			}
		}

		final CharSequence items[] = new CharSequence[itemsList.size()];

		itemsList.toArray(items);

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(this.getString(R.string.choose_car_dialog_title));

		builder.setItems(items , new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface , int item) {

				// Maps the picked label back by comparing cities while ignoring case; the loop
				// doesn't stop at a match, so every vehicle with that city is replaced by a blank
				// entry that keeps its id.
				for (int i = 0; i < vehicles.size(); i++) {

					if (vehicles.get(i).vehicleCity
							.equalsIgnoreCase(itemsList.get(item))) {

						final VehicleData newVehicleData = new VehicleData();

						newVehicleData.id = vehicles.get(i).id;

						vehicles.set(i , newVehicleData);

						// Refreshes the inputs from the selected slot, so a cleared open vehicle
						// shows empty fields; the change reaches storage at the next
						// gatherAndSaveVehiclesData call, such as in onPause.
						VehiclesDataActivity.this.fillDataForVehicle(VehiclesDataActivity.this.selectedItemIndex);
					}
				}
			}
		});

		return builder.create();
	}

	@Override
	public String getCustomTitleBarText() {
		return this.getString(R.string.vehicle_data_title);
	}
}
