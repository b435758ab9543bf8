/*
 * Moves claim form data between the activity's widgets and its claimData record, and checks it
 * before sending. presentClaimData copies a stored claim into the text fields and the four photo
 * buttons. presentPersonalData fills only those holder fields that are still empty from a
 * PersonalData entity. gatherClaimData reads every widget back into claimData, and
 * validateClaimData calls it first and returns the labels of missing required fields. All methods
 * share the activity's claimData plus its thumbnailPaths and imagePaths arrays, whose indices 0 to
 * 3 stand for photo slots 1 to 4.
 */
package de.solsarel.pnwwp.activity.claimform;

import android.graphics.drawable.BitmapDrawable;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.persistence.entity.PersonalData;

import java.io.FileInputStream;

/**
 * Stateless static helpers: every method reads and writes fields of the passed activity, so its
 * views (and claimData, for the gather and validate paths) must be set before any call.
 */
class ClaimFormActivityDataHandler {


	/**
	 * Does nothing when claimData is null; otherwise each text field is overwritten from the
	 * record, replacing whatever the field held, even when the stored value is empty.
	 */
	static void presentClaimData(final ClaimFormActivity activity){
		if(activity.claimData != null ) {
			activity.insuranceHolderNameTxt.setText( activity.claimData.firstName);
			activity.insuranceHolderLastNameTxt.setText( activity.claimData.lastName);
			activity.insuranceHolderStreetTxt.setText( activity.claimData.street);
			activity.insuranceHolderCityTxt.setText( activity.claimData.city);
			activity.insuranceHolderPhoneTxt.setText( activity.claimData.telephone);
			activity.insuranceHolderBirthdate.setText( activity.claimData.birthDate);
			activity.insuranceHolderConsultant.setText( activity.claimData.consultant);
			activity.driverTypeTxt.setText( activity.claimData.driverType);

			activity.damageTypeText.setText( activity.claimData.damageType);
			activity.dateText.setText( activity.claimData.accidentDate);

			activity.accidentLocationTxt.setText(activity.claimData.accidentLocation);
			activity.accidentDescTxt.setText(activity.claimData.accidentDescription);

			// Reconciles photo slot 1: a non-empty thumbnail path already held in the activity's
			// array wins over the stored one, so showing stored data again does not replace the
			// slot the activity currently holds.
			if( !"".equals(activity.thumbnailPaths[0]) && !activity.thumbnailPaths[0].equals(activity.claimData.photo1ThumbnailPath)) {
				activity.claimData.photo1ThumbnailPath = activity.thumbnailPaths[0];
			}
			// After reconciling, a non-empty stored path is copied back into the array and loaded
			// as the button background; if fetchThumbnail returns null the button keeps its
			// current background.
			if( !"".equals(activity.claimData.photo1ThumbnailPath)) {
				activity.thumbnailPaths[0] = activity.claimData.photo1ThumbnailPath;
				BitmapDrawable d = fetchThumbnail(activity, activity.claimData.photo1ThumbnailPath);
				if(d != null)
					activity.photoBtn1.setBackgroundDrawable(d);
			}
			// The full-size path is copied only when the stored value is non-empty, so an empty
			// value leaves imagePaths[0] as it was; unlike the thumbnail, the array value is not
			// written into claimData here.
			if( !"".equals(activity.claimData.photo1Path)) {
					activity.imagePaths[0] = activity.claimData.photo1Path;
			}

			// Slots 2 to 4 repeat the same reconcile, load and copy steps with indices 1, 2 and 3.
			if( !"".equals(activity.thumbnailPaths[1]) && !activity.thumbnailPaths[1].equals(activity.claimData.photo2ThumbnailPath)) {
				activity.claimData.photo2ThumbnailPath = activity.thumbnailPaths[1];
			}
			if( !"".equals(activity.claimData.photo2ThumbnailPath)) {
				activity.thumbnailPaths[1] = activity.claimData.photo2ThumbnailPath;
				BitmapDrawable d = fetchThumbnail(activity, activity.claimData.photo2ThumbnailPath);
				if(d != null)
					activity.photoBtn2.setBackgroundDrawable(d);
			}
			if( !"".equals(activity.claimData.photo2Path)) {
					activity.imagePaths[1] = activity.claimData.photo2Path;
			}

			if( !"".equals(activity.thumbnailPaths[2]) && !activity.thumbnailPaths[2].equals(activity.claimData.photo3ThumbnailPath)) {
				activity.claimData.photo3ThumbnailPath = activity.thumbnailPaths[2];
			}
			if( !"".equals(activity.claimData.photo3ThumbnailPath)) {
				activity.thumbnailPaths[2] = activity.claimData.photo3ThumbnailPath;
				BitmapDrawable d = fetchThumbnail(activity, activity.claimData.photo3ThumbnailPath);
				if(d != null)
					activity.photoBtn3.setBackgroundDrawable(d);
			}
			if( !"".equals(activity.claimData.photo3Path)) {
					activity.imagePaths[2] = activity.claimData.photo3Path;
			}

			if( !"".equals(activity.thumbnailPaths[3]) && !activity.thumbnailPaths[3].equals(activity.claimData.photo4ThumbnailPath)) {
				activity.claimData.photo4ThumbnailPath = activity.thumbnailPaths[3];
			}
			if( !"".equals(activity.claimData.photo4ThumbnailPath)) {
				activity.thumbnailPaths[3] = activity.claimData.photo4ThumbnailPath;
				BitmapDrawable d = fetchThumbnail(activity, activity.claimData.photo4ThumbnailPath);
				if(d != null)
					activity.photoBtn4.setBackgroundDrawable(d);
			}
			if( !"".equals(activity.claimData.photo4Path)) {
					activity.imagePaths[3] = activity.claimData.photo4Path;
			}

			activity.claimantNameTxt.setText( activity.claimData.claimantFirstName);
			activity.claimantLastNameTxt.setText( activity.claimData.claimantLastName);

			activity.claimantPhoneTxt.setText( activity.claimData.claimantPhone);
			activity.claimantLicenseTxt.setText( activity.claimData.claimantLicense);
			activity.claimantInsuranceTxt.setText( activity.claimData.claimantInsurance);
			activity.claimantInsuranceNumTxt.setText( activity.claimData.claimantInsuranceNumber);

			activity.vehicleCity.setText( activity.claimData.vehicleCity);
			activity.vehicleModel.setText( activity.claimData.vehicleModel);
			activity.vehicleNumber.setText( activity.claimData.vehicleNumber);
		}
	}

	/**
	 * Opens the file at path, builds a drawable from the stream and closes it; any exception, such
	 * as a missing or unreadable file, is printed and null is returned, which every caller above
	 * checks before using the result.
	 */
	protected static BitmapDrawable fetchThumbnail(ClaimFormActivity activity, String path) {
        BitmapDrawable d = null;
		try {
		    	FileInputStream is = new FileInputStream(path);
		    	d = new BitmapDrawable(is);
		    	is.close();
		} catch(Exception e) {
		    e.printStackTrace();
		}
		return d;
	}


	/**
	 * A null entity or an id of 0 is treated as having no saved personal data. Each holder field
	 * is filled only while its text is empty, so values shown from claimData or typed by the user
	 * are kept.
	 */
	static void presentPersonalData(final ClaimFormActivity activity, PersonalData entity ){
		if(entity != null && entity.id != 0){

				if( "".equals(activity.insuranceHolderNameTxt.getText().toString())){
						activity.insuranceHolderNameTxt.setText( entity.firstName);
				}
				if( "".equals(activity.insuranceHolderLastNameTxt.getText().toString())){
						activity.insuranceHolderLastNameTxt.setText( entity.lastName);
				}
				if( "".equals(activity.insuranceHolderStreetTxt.getText().toString())){
						activity.insuranceHolderStreetTxt.setText( entity.address);
				}
				if( "".equals(activity.insuranceHolderCityTxt.getText().toString())){
						activity.insuranceHolderCityTxt.setText( entity.city);
				}
				if( "".equals(activity.insuranceHolderPhoneTxt.getText().toString())){
						activity.insuranceHolderPhoneTxt.setText( entity.phoneNumber);
				}
				if( "".equals(activity.insuranceHolderBirthdate.getText().toString())){
						activity.insuranceHolderBirthdate.setText( entity.birthDate);
				}
				// Consultant field when empty: the entity's consultant is used only if it is
				// non-empty and getConsultantData() is null; whenever getConsultantData() is
				// non-null, consultantData.name is used instead. Example: entity.consultant ""
				// with getConsultantData() null matches neither branch, so the field stays empty.
				if( "".equals(activity.insuranceHolderConsultant.getText().toString())){
						if(!"".equals(entity.consultant) && activity.getConsultantData() == null) {
							activity.insuranceHolderConsultant.setText(entity.consultant);
						} else if(activity.getConsultantData() != null){
							activity.insuranceHolderConsultant.setText( activity.consultantData.name);
						}
				 }

		}
	}

	/**
	 * Overwrites every claimData field from the widgets, empty strings included, and copies the
	 * four image and thumbnail paths from the arrays as they are. claimData must be non-null,
	 * since it is dereferenced without a check.
	 */
	static void gatherClaimData(final ClaimFormActivity activity){

		activity.claimData.firstName = activity.insuranceHolderNameTxt.getText().toString();
		activity.claimData.lastName = activity.insuranceHolderLastNameTxt.getText().toString();
		activity.claimData.street  = activity.insuranceHolderStreetTxt.getText().toString();
		activity.claimData.city  = activity.insuranceHolderCityTxt.getText().toString();
		activity.claimData.telephone  = activity.insuranceHolderPhoneTxt.getText().toString();
		activity.claimData.birthDate  = activity.insuranceHolderBirthdate.getText().toString();
		activity.claimData.consultant  = activity.insuranceHolderConsultant.getText().toString();

		activity.claimData.vehicleCity = activity.vehicleCity.getText().toString();
		activity.claimData.vehicleModel = activity.vehicleModel.getText().toString();
		activity.claimData.vehicleNumber = activity.vehicleNumber.getText().toString();

		activity.claimData.driverType  = activity.driverTypeTxt.getText().toString();
		activity.claimData.damageType  = activity.damageTypeText.getText().toString();
		activity.claimData.accidentDate  = activity.dateText.getText().toString();

		activity.claimData.accidentLocation  = activity.accidentLocationTxt.getText().toString();
		activity.claimData.accidentDescription  = activity.accidentDescTxt.getText().toString();

		activity.claimData.photo1Path = activity.imagePaths[0];
		activity.claimData.photo2Path = activity.imagePaths[1];
		activity.claimData.photo3Path = activity.imagePaths[2];
		activity.claimData.photo4Path = activity.imagePaths[3];

		activity.claimData.photo1ThumbnailPath = activity.thumbnailPaths[0];
		activity.claimData.photo2ThumbnailPath = activity.thumbnailPaths[1];
		activity.claimData.photo3ThumbnailPath = activity.thumbnailPaths[2];
		activity.claimData.photo4ThumbnailPath = activity.thumbnailPaths[3];

		activity.claimData.claimantFirstName  = activity.claimantNameTxt.getText().toString();
		activity.claimData.claimantLastName  = activity.claimantLastNameTxt.getText().toString();
		activity.claimData.claimantPhone = activity.claimantPhoneTxt.getText().toString();
		activity.claimData.claimantLicense = activity.claimantLicenseTxt.getText().toString();
		activity.claimData.claimantInsurance = activity.claimantInsuranceTxt.getText().toString();
		activity.claimData.claimantInsuranceNumber = activity.claimantInsuranceNumTxt.getText().toString();
	}

	/**
	 * Returns an empty string when every check passes; otherwise it returns one line per missing
	 * field, built from localized labels, and callers treat any non-empty result as failure.
	 * Because it gathers first, claimData is updated from the widgets even when validation fails.
	 */
	static String validateClaimData(final ClaimFormActivity activity){

		//Gather Claimdata
		gatherClaimData(activity);

		StringBuilder sb = new StringBuilder("");

		// equalsIgnoreCase("") is only an emptiness test, so a value of spaces passes. These
		// values cannot be null here, because gatherClaimData just set them from toString().
		if(activity.claimData.firstName.equalsIgnoreCase("")){
			sb.append(activity.getString(R.string.insurance_holder_name) +"\n");
		}
		if(activity.claimData.lastName.equalsIgnoreCase("")){
			sb.append(activity.getString(R.string.insurance_holder_lastname) +"\n");
		}
		if(activity.claimData.street.equalsIgnoreCase("")){
			sb.append(activity.getString(R.string.insurance_holder_address) +"\n");
		}
		if(activity.claimData.city.equalsIgnoreCase("")){
			sb.append(activity.getString(R.string.insurance_holder_PLZ) +"\n");
		}

		// The vehicle is reported missing only when both city and number are empty, so either one
		// is enough: city "B" with number "" passes.
		if(activity.claimData.vehicleCity.equalsIgnoreCase("") && activity.claimData.vehicleNumber.equalsIgnoreCase("")){
			sb.append(activity.getString(R.string.vehicle_city) + "/" + activity.getString(R.string.vehicle_number)+"\n");
		}

		// Opponent first and last names are required only when the damage type text equals this
		// literal, compared case-insensitively; any other damage type skips both checks.
		if(activity.claimData.damageType.equalsIgnoreCase("KFZ-Haftpflichtschaden")){
			if(activity.claimData.claimantFirstName.equalsIgnoreCase("")){
				sb.append(activity.getString(R.string.accident_opponent_title) + " " + activity.getString(R.string.opponent_name)+"\n");
			}
			if(activity.claimData.claimantLastName.equalsIgnoreCase("")){
				sb.append(activity.getString(R.string.accident_opponent_title) + " " + activity.getString(R.string.opponent_lastname)+"\n");
			}
		}

		// The opponent's license field is checked for every damage type, outside the branch above.
		if(activity.claimData.claimantLicense.equalsIgnoreCase("")){
			sb.append(activity.getString(R.string.accident_opponent_title) + " " + activity.getString(R.string.vehicle_city)+"\n");
		}

		return sb.toString();
	}

}
