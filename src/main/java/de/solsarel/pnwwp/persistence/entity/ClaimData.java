/*
 * Persistent record of one claim. It holds personal details, the consultant, the driver and damage
 * type, accident date, place and description, four photos with thumbnails, claimant data and
 * vehicle data.
 */
package de.solsarel.pnwwp.persistence.entity;

import rs.codecentric.android.persistence.annotations.Entity;
import rs.codecentric.android.persistence.annotations.Id;

@Entity
public class ClaimData {

	@Id
	public long id;
	
	/**
	 * Text fields start as empty strings, so a new record stores "" rather than null for anything
	 * left unfilled.
	 */
	public String firstName = "";
	public String lastName = "";
	public String street = "";
	public String city = "";
	public String telephone = "";
	public String birthDate = "";
		
	public String consultant = "";
	
	public String driverType = "";
	public String damageType = "";
	
	public String accidentDate = "";
	public String accidentLocation = "";
	public String accidentDescription = "";
	
	// paths to pictures
	public String photo1Path = "";
	public String photo2Path = "";
	public String photo3Path = "";
	public String photo4Path = "";
	
	/**
	 * Each thumbnail path pairs by number with its photo path, so photo1ThumbnailPath belongs to
	 * photo1Path.
	 */
	public String photo1ThumbnailPath = "";
	public String photo2ThumbnailPath = "";
	public String photo3ThumbnailPath = "";
	public String photo4ThumbnailPath = "";
	
	public String claimantFirstName = "";
	public String claimantLastName = "";
	
	public String claimantPhone = "";
	
	public String claimantLicense = "";
	public String claimantInsurance = "";
	public String claimantInsuranceNumber = "";
	
	public String vehicleCity = "";
	public String vehicleModel = "";
	public String vehicleNumber = "";
}
