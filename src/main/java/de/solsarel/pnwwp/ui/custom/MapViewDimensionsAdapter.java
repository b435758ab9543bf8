/*
 * Sizes a MapView to fill the display height left after the status bar, the custom title bar and a
 * height the caller gives for other elements, by giving it full-width LinearLayout params.
 */
package de.solsarel.pnwwp.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.maps.MapView;

import de.solsarel.pnwwp.R;

public class MapViewDimensionsAdapter {

  public static void setMapViewHeight(Activity activity, MapView mapView, int otherElementsHeight) {
    WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    Display display = windowManager.getDefaultDisplay();
    int displayHeight = display.getHeight(); // display height, e.g. 800
    
    Rect rectangle = new Rect();
    Window window = activity.getWindow();
    window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
    // the status bar ends where the visible display frame begins
    int statusBarHeight = rectangle.top;
    
    View titleBarHolder = activity.findViewById(R.id.window_title_bar_holder);
    // A missing title-bar holder counts as zero height, and getHeight is also 0 before layout has
    // run.
    int titleBarHeight = titleBarHolder != null ? titleBarHolder.getHeight() : 0;
    
    // With an 800 display, a 38 status bar, a 40 title bar and 100 for other elements, the map
    // gets 800 - 178 = 622 pixels.
    int mapHeight = displayHeight - (statusBarHeight + titleBarHeight + otherElementsHeight);
          
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, mapHeight);
    mapView.setLayoutParams(params);
  }
}
