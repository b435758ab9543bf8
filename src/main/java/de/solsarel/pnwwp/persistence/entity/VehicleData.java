/*
 * Persistent vehicle record with a type, city, model and number, each an empty string until it is
 * set.
 */
package de.solsarel.pnwwp.persistence.entity;

import rs.codecentric.android.persistence.annotations.Entity;
import rs.codecentric.android.persistence.annotations.Id;

@Entity
public class VehicleData {

	@Id
	public long id;
	
	public String vehicleType = "";
	
	public String vehicleCity = "";
	public String vehicleModel = "";
	public String vehicleNumber = "";
}
