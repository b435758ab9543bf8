/*
 * Handles the app's image files: a download into app-private storage, random file names, and two
 * resize-and-save paths. Both resize paths go through decode, which first reads only the image
 * bounds and then decodes with a power-of-two sample size. The result is then scaled with
 * Bitmap.createScaledBitmap and written as JPEG. Every stream is closed through close, which logs
 * instead of throwing.
 */
package de.solsarel.pnwwp.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import de.solsarel.pnwwp.context.ApplicationContext;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.UUID;

/**
 * Downloads, names and shrinks the app's JPEG images.
 */
public class ImageUtility {

	private static final String TAG = "ImageUtility";

	/**
	 * Longest side of the copies made for sending.
	 */
	private static final int MAX_SEND_SIDE = 1024;

	/**
	 * Saves the image at url to the app-private file "pn_consultant.jpg", which the consultant
	 * header reads. A failure is only logged.
	 */
	public static void downloadImageFromUrl(String url) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new URL(url).openStream();
			// MODE_PRIVATE replaces any earlier file of that name.
			out = ApplicationContext.getAppContext().openFileOutput("pn_consultant.jpg", Context.MODE_PRIVATE);
			// Copies in 8 KB chunks until read returns -1 at the end of the stream.
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} catch (IOException e) {
			Log.e(TAG, "Could not download image " + url, e);
		} finally {
			close(in);
			close(out);
		}
	}

	public static String generateImageName() {
		// Random UUIDs make a clash with earlier files unlikely, so new copies do not replace
		// older ones.
		return "pn_image_" + UUID.randomUUID() + ".jpg";
	}

	public static String generateThumbnailName() {
		return "pn_thumb_" + UUID.randomUUID() + ".jpg";
	}

	/**
	 * Writes the image at path as a width x height JPEG to out and closes out. An unreadable
	 * image writes nothing.
	 */
	public static void resizeAndSaveImage(String path, int width, int height, OutputStream out) {
		try {
			Bitmap source = decode(path, width, height);
			if (source == null) {
				Log.e(TAG, "Could not read image " + path);
				return;
			}
			// Scales to exactly width x height without keeping the aspect ratio, at JPEG quality
			// 90. The Math.max guards turn zero or negative sizes into 1 pixel, since
			// createScaledBitmap rejects them.
			Bitmap.createScaledBitmap(source, Math.max(1, width), Math.max(1, height), true)
					.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			// out is closed even when decoding fails, so the caller must not write to it
			// afterwards.
			close(out);
		}
	}

	/**
	 * Writes a copy of the image at path, its longest side at most MAX_SEND_SIDE, as a new JPEG
	 * into dir. Returns the copy's path, or null on failure.
	 */
	public static String resizeAndSaveImage(String path, File dir) {
		Bitmap source = decode(path, MAX_SEND_SIDE, MAX_SEND_SIDE);
		if (source == null) {
			Log.e(TAG, "Could not read image " + path);
			return null;
		}
		// Only ever shrinks. A 4000x3000 photo decodes with sample 2 to 2000x1500; scale 1024/2000
		// = 0.512 then gives 1024x768. An image already within 1024 keeps scale 1.
		float scale = Math.min(1f, (float) MAX_SEND_SIDE / Math.max(source.getWidth(), source.getHeight()));
		Bitmap copy = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
				Math.max(1, Math.round(source.getHeight() * scale)), true);
		File file = new File(dir, generateImageName());
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			copy.compress(Bitmap.CompressFormat.JPEG, 80, out);
			// The path is returned after compress, and the finally block then closes the file.
			return file.getPath();
		} catch (IOException e) {
			Log.e(TAG, "Could not write image " + file, e);
			return null;
		} finally {
			close(out);
		}
	}

	/**
	 * Decodes path, skipping pixels by powers of two while the image stays at least
	 * width x height, so large photos need less memory. Null if path is no readable image.
	 */
	private static Bitmap decode(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds, only outWidth and outHeight are filled and no pixels are
		// allocated. A missing or undecodable file leaves no usable bounds, so sample stays 1 and
		// the second decode returns null.
		decodeFile(path, options);
		int sample = 1;
		// For 4000x3000 and a 1024x1024 target, sample reaches 2 and stops because 4000/4 = 1000 <
		// 1024. A width or height of 0 or less keeps sample at 1.
		while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width
				&& options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return decodeFile(path, options);
	}

	private static Bitmap decodeFile(String path, BitmapFactory.Options options) {
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			return BitmapFactory.decodeStream(in, null, options);
		} catch (FileNotFoundException e) {
			return null;
		} finally {
			close(in);
		}
	}

	private static void close(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				Log.e(TAG, "Could not close stream", e);
			}
		}
	}
}
