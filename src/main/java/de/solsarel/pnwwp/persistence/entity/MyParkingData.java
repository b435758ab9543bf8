/*
 * Persistent parking record with coordinates, a parking time, a note and four photos with
 * thumbnails. The coordinates are primitive doubles and default to 0.0, while the string fields
 * start as null.
 */
package de.solsarel.pnwwp.persistence.entity;

import rs.codecentric.android.persistence.annotations.Entity;
import rs.codecentric.android.persistence.annotations.Id;

@Entity
public class MyParkingData {

	@Id
	public long id;

	public double latitude;
	public double longitude;
	
	public long parkingTime;
	public String parkingNote;
	
	public String photo1Path;
	public String photo2Path;

	public String photo3Path;
	public String photo4Path;

	public String photo1ThumbnailPath;
	public String photo2ThumbnailPath;

	public String photo3ThumbnailPath;
	public String photo4ThumbnailPath;
}
