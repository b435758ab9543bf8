/*
 * Binds every view of the claim form layout to its field on ClaimFormActivity by resource id. It
 * must run after the activity has set the layout as its content view, because findViewById
 * searches only the current view hierarchy.
 */
package de.solsarel.pnwwp.activity.claimform;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import de.solsarel.pnwwp.R;

/**
 * Package-private helper with a single static entry point. It keeps the view lookups out of the
 * activity class while still writing the activity's package-visible fields.
 */
class ClaimFormFieldInitializer {
	
	/**
	 * Fill all member variables of the activity from the current view.
	 * 
	 * @param activity the activity which will be filled
	 */
	static void initializeFromView(ClaimFormActivity activity) {
		// Claim Form Field Initialization
		activity.readNoteBtn = (Button)activity.findViewById(R.id.cf_read_note_btn);
		activity.deleteDataBtn = (Button)activity.findViewById(R.id.cf_delete_data_btn);
		activity.driverTypeTxt = (EditText)activity.findViewById(R.id.cf_driver_type_txt);
		activity.damageTypeText = (EditText)activity.findViewById(R.id.cf_damage_type_txt);
		// The vehicleCity field is bound to the view with id cf_license_num_txt.
		activity.vehicleCity = (EditText)activity.findViewById(R.id.cf_license_num_txt);
		activity.vehicleModel = (EditText)activity.findViewById(R.id.cf_vehicle_model_txt);
		activity.vehicleNumber = (EditText)activity.findViewById(R.id.cf_vehicle_number_txt);
		activity.dateText = (EditText)activity.findViewById(R.id.cf_date_txt);
		activity.accidentLocationTxt = (EditText)activity.findViewById(R.id.cf_location_txt);
		activity.accidentDescTxt = (EditText)activity.findViewById(R.id.cf_happening_txt);
		activity.insuranceHolderNameTxt = (EditText)activity.findViewById(R.id.cf_name_txt);
		activity.insuranceHolderLastNameTxt = (EditText)activity.findViewById(R.id.cf_lastname_txt);
		activity.insuranceHolderStreetTxt = (EditText)activity.findViewById(R.id.cf_street_txt);
		activity.insuranceHolderCityTxt = (EditText)activity.findViewById(R.id.cf_city_txt);
		activity.insuranceHolderPhoneTxt = (EditText)activity.findViewById(R.id.cf_phone_txt);
		// This is the same view whose text DateChangeListener fills when a birth date is picked.
		activity.insuranceHolderBirthdate = (EditText)activity.findViewById(R.id.cf_birthdate_txt);
		activity.insuranceHolderConsultant = (EditText)activity.findViewById(R.id.cf_consultant_txt);
		// Both accidentLocationTxt and currentLocationTxt are bound to the same cf_location_txt
		// view, so writes through either field change the same text box.
		activity.currentLocationTxt = (EditText)activity.findViewById(R.id.cf_location_txt);
		activity.refreshLocBtn = (ImageButton)activity.findViewById(R.id.cf_refresh_loc_btn);
		activity.claimantNameTxt = (EditText)activity.findViewById(R.id.cf_opponent_name_txt);
		activity.claimantLastNameTxt = (EditText)activity.findViewById(R.id.cf_opponent_lastname_txt);
		activity.claimantPhoneTxt = (EditText)activity.findViewById(R.id.cf_opponent_phone_txt);
		// The claimantLicenseTxt field is bound to the view with id cf_opponent_city_txt.
		activity.claimantLicenseTxt = (EditText)activity.findViewById(R.id.cf_opponent_city_txt);
		activity.claimantInsuranceTxt = (EditText)activity.findViewById(R.id.cf_opponent_insurance_txt);
		activity.claimantInsuranceNumTxt = (EditText)activity.findViewById(R.id.cf_opponent_insurance_number_txt);
		// Four separate image buttons exist for photos; the id of whichever one is clicked is what
		// PhotoButtonClickListener stores as cameraTrigger.
		activity.photoBtn1 = (ImageButton)activity.findViewById(R.id.photo_btn1);
		activity.photoBtn2 = (ImageButton)activity.findViewById(R.id.photo_btn2);
		activity.photoBtn3 = (ImageButton)activity.findViewById(R.id.photo_btn3);
		activity.photoBtn4 = (ImageButton)activity.findViewById(R.id.photo_btn4);
		activity.sendClaimFormBtn = (Button)activity.findViewById(R.id.cf_send_claim_form_data_btn);
	}
}
