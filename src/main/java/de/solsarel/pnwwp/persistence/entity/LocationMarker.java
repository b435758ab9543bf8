/*
 * Persistent latitude and longitude pair whose boxed Double fields let either coordinate be null.
 */
package de.solsarel.pnwwp.persistence.entity;

import rs.codecentric.android.persistence.annotations.Entity;
import rs.codecentric.android.persistence.annotations.Id;

@Entity
public class LocationMarker {

	@Id
	public long id;

	public Double latitude;
	public Double longitude;
}
