/*
 * Persistent pairing of license letters with a city. noData starts as null, unlike the two fields
 * that start empty.
 */
package de.solsarel.pnwwp.persistence.entity;

import rs.codecentric.android.persistence.annotations.Entity;
import rs.codecentric.android.persistence.annotations.Id;

@Entity
public class LicenseCityLetters {

	@Id
	public long id;

	public String licenseLetters = "";
	public String licenseCity = "";
		
	public String noData;
}
