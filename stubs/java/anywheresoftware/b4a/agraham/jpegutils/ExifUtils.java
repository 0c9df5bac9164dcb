// Part of the stand-in for the anywheresoftware.b4a runtime's JPEG utilities library (which no registry serves): reads EXIF tags.
package anywheresoftware.b4a.agraham.jpegutils;

import android.media.ExifInterface;

import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;

public class ExifUtils {
	private ExifInterface exif;

	public void Initialize(String dir, String fileName) throws IOException {
		InputStream in = Common.File.OpenInput(dir, fileName).getObject();
		try {
			exif = new ExifInterface(in);
		} finally {
			in.close();
		}
	}

	/** The tag's value as text, or null when the picture does not have it. */
	public String getAttribute(String tag) { return exif.getAttribute(tag); }
}
