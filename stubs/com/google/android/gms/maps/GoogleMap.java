// Stand-in for Google Play services' GoogleMap: draws nothing, keeps the camera position and the
// markers it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

	public interface CancelableCallback {

		void onFinish();

		void onCancel();
	}

	private LatLng cameraTarget;
	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();

	GoogleMap() {
	}

	/**
	 * Moves the camera at once; there is nothing to animate.
	 */
	public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
		cameraTarget = update.target;
		if (callback != null) {
			callback.onFinish();
		}
	}

	public void clear() {
		markers.clear();
	}

	/**
	 * Returns nothing, unlike Play services, which returns the added Marker.
	 */
	public void addMarker(MarkerOptions options) {
		markers.add(options);
	}

	/**
	 * Read by tests: where the camera was last moved to, null before any move.
	 */
	public LatLng getCameraTarget() {
		return cameraTarget;
	}

	/**
	 * Read by tests: the markers added since the last clear.
	 */
	public List<MarkerOptions> getMarkers() {
		return markers;
	}
}
