// Stand-in for Google Play services' maps MarkerOptions: where a marker goes on a GoogleMap.
package com.google.android.gms.maps.model;

public class MarkerOptions {

	private LatLng position;

	public MarkerOptions position(LatLng latLng) {
		position = latLng;
		return this;
	}

	public LatLng getPosition() {
		return position;
	}
}
