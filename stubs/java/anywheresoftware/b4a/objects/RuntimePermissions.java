// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): Android runtime permissions.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public static final String PERMISSION_CAMERA = android.Manifest.permission.CAMERA;

	/** Asks the module's activity for the permission; the answer arrives as activity_permissionresult(permission, granted). */
	public void CheckAndRequest(final BA ba, final String permission) {
		if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			BA.handler.post(new Runnable() {
				public void run() { ba.raiseEvent2(null, true, "activity_permissionresult", false, permission, true); }
			});
			return;
		}
		BA a = ba.activity != null ? ba : ba.getActivityBA();
		Activity act = a == null ? null : a.activity;
		if (act == null) {
			BA.LogInfo("CheckAndRequest: no activity to ask for " + permission);
			ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false, new Object[] {permission, false});
			return;
		}
		act.requestPermissions(new String[] {permission}, 1);
	}
}
