// Stand-in for Google Play services' SupportMapFragment: shows a plain grey area where the map
// would be and holds one GoogleMap.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

	private GoogleMap map;

	public SupportMapFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = new View(inflater.getContext());
		view.setBackgroundColor(Color.LTGRAY);
		return view;
	}

	public GoogleMap getMap() {
		// Never null, unlike Play services, null until the map is ready.
		if (map == null) {
			map = new GoogleMap();
		}
		return map;
	}
}
