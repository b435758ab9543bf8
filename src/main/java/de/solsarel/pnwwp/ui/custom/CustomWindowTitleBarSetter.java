/*
 * Installs the title_bar layout as the activity's custom window title and writes the given text
 * into it; a null title leaves the window unchanged.
 */
package de.solsarel.pnwwp.ui.custom;

import android.app.Activity;
import android.view.Window;
import android.widget.TextView;

import de.solsarel.pnwwp.R;

public class CustomWindowTitleBarSetter {

    public static void setTitleBar(Activity activity, String title) {
      if (title != null) {
        // The title_bar layout must be swapped in before its text view can be found.
        activity.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_bar);
        TextView titleBar = (TextView) activity.findViewById(R.id.window_title_bar);
        // can be null
        if (titleBar != null) {
          titleBar.setText(title);
        }
      }
    }
  
  }
