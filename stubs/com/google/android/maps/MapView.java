// Stand-in for the old Google maps add-on's MapView: a plain view; the app only names it and sizes it.
package com.google.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
