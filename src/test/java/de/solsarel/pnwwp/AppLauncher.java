/*
 * Launches one activity of the app under Robolectric and lets the main looper settle. It then
 * walks the window's view tree and prints every shown non-empty text. Finally it draws the decor
 * view into a bitmap and saves it as a PNG. The activity comes from the package's launch intent,
 * or from the manifest entry whose class ends in the requested simple name.
 */
package de.solsarel.pnwwp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric as the README says: the manifest's launcher activity, or the screen
 * named by -Dscreen=SimpleClassName. Prints the screen's visible texts and writes target/screen-NAME.png.
 * Not a test of its own: surefire runs it only when asked with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// An empty default means no screen was asked for, so the launch intent built just below is
		// kept.
		String screen = System.getProperty("screen", "");
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (!screen.isEmpty()) {
			ActivityInfo[] activities = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
			for (ActivityInfo info : activities) {
				// Matching on "." plus the simple name means "Foo" matches "a.b.Foo" but not
				// "a.b.BarFoo". The loop does not stop at a match, so when several entries match,
				// the last one listed is used.
				if (info.name.endsWith("." + screen)) {
					intent = new Intent().setClassName(context, info.name);
				}
			}
		}
		// Both paths end in an intent with a component, so one fully qualified class name drives
		// Class.forName; it must name an Activity subclass or asSubclass throws.
		String name = intent.getComponent().getClassName();
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
				.setup().get();
		// Runs the tasks posted during setup, so the texts and the drawing show their effects.
		shadowOf(Looper.getMainLooper()).idle();

		View root = activity.getWindow().getDecorView();
		System.out.println("Screen: " + name);
		printTexts(root);

		// Uses the decor view's laid-out size; with native graphics mode, draw produces real
		// pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The file takes the part after the last dot, so "a.b.StartActivity" becomes
		// target/screen-StartActivity.png, relative to the working directory.
		File png = new File("target/screen-" + name.substring(name.lastIndexOf('.') + 1) + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("PNG: " + png.getAbsolutePath());
	}

	/**
	 * Depth-first walk. A view that isn't shown, because it or one of its ancestors is hidden,
	 * cuts off its whole subtree. Subclasses of TextView such as buttons print as well.
	 */
	private static void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
