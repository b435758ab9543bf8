// Stand-in for the old Google maps add-on's MyLocationOverlay: the app only names the type.
package com.google.android.maps;

public class MyLocationOverlay {
}
