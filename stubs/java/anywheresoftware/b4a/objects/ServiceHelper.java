// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): service support; this app has no starter service.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) { this.service = service; }

	public static void init() { }

	public static class StarterHelper {
		/** True: the activity goes on at once (no starter service to wait for). */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b) { return true; }

		public static boolean startFromServiceCreate(BA processBA, boolean b) { return true; }

		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) { BA.handler.post(r); }

		public static void removeWaitForLayout() { }

		public static void startServiceFromReceiver(Context context, Intent service, boolean foreground, Class<?> baClass) {
			context.startService(service);
		}

		/** The intent that started the service (the receiver's intent when it came through one). */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent")) intent = intent.getParcelableExtra("b4a_internal_intent");
			iw.setObject(intent);
			return iw;
		}
	}
}
