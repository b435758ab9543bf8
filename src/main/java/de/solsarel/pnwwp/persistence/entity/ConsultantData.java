/*
 * Persistent consultant record filled by JSInterface.setData. Its fields have no defaults, so any
 * that are never set stay null, and imgurl holds the full URL.
 */
package de.solsarel.pnwwp.persistence.entity;

import rs.codecentric.android.persistence.annotations.Entity;
import rs.codecentric.android.persistence.annotations.Id;

@Entity
public class ConsultantData {

	@Id
	public long id;

	public String imgurl;

	public String name;
	public String agenturId;
	public String ordNumber;
	
	public String phone;

	public String email;

	public String street;
	public String plz;
	public String city;
}
