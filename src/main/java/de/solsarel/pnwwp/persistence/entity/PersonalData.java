/*
 * Persistent record of a person's name, address, city, phone number, birth date and consultant,
 * each field starting as an empty string rather than null.
 */
package de.solsarel.pnwwp.persistence.entity;

import rs.codecentric.android.persistence.annotations.Entity;
import rs.codecentric.android.persistence.annotations.Id;

@Entity
public class PersonalData {

	@Id
	public long id;
	
	public String firstName = "";
	public String lastName = "";
	public String address = "";
	public String city = "";
	
	public String phoneNumber = "";
	public String birthDate = "";
		
	public String consultant = "";
}
