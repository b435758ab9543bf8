/*
 * Reports whether the device declares the camera system feature, using the package manager of the
 * given context.
 */
package de.solsarel.pnwwp.context;

import android.content.Context;
import android.content.pm.PackageManager;

public class CameraProviderResolver {

	// check if camera is available
	public static boolean isCameraAvailable(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}
}
