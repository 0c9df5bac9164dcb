// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): the dialogs shown by the keywords.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.app.ProgressDialog;

public class Msgbox {
	public static boolean isDismissing;
	public static ProgressDialog progressDialog;
	private static Dialog current;

	public static void show(Dialog d) {
		current = d;
		d.show();
	}

	/** Closes the open dialogs (the activity is pausing). */
	public static void dismiss(boolean includeProgress) {
		isDismissing = true;
		if (current != null && current.isShowing()) current.dismiss();
		current = null;
		if (includeProgress && progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
