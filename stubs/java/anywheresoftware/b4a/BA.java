// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): the module's event context.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static final Locale cul = Locale.US;
	public final Context context;
	public Activity activity;
	public BALayout vg;
	public final BA processBA;
	public SharedProcessBA sharedProcessBA;
	public Service service;
	public HashMap<String, Method> htSubs;
	public final String className;

	@Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
	@Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }
	@Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }

	/** State machine of a "Wait For" sub: resumed with the awaited event's arguments. */
	public abstract static class ResumableSub {
		public int state;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	/** Shared by a module's process BA and its activity BAs. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean paused;
		Exception lastException;
		final HashMap<String, ResumableSub> waiting = new HashMap<String, ResumableSub>();
	}

	public BA(Context ctx, BALayout vg, BA processBA, String pkg, String className) {
		this.context = ctx;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		if (ctx instanceof Activity) activity = (Activity) ctx;
		applicationContext = ctx.getApplicationContext();
		if (processBA == null) {
			sharedProcessBA = new SharedProcessBA();
			htSubs = new HashMap<String, Method>();
		} else {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		}
	}

	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers())) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}

	public BA getActivityBA() {
		WeakReference<BA> w = sharedProcessBA.activityBA;
		return w == null ? null : w.get();
	}

	public void setActivityPaused(boolean paused) { sharedProcessBA.paused = paused; }
	public boolean isActivityPaused() { return sharedProcessBA.paused; }

	/** Registers a resumable sub for the next raise of the event (Common.WaitFor). */
	public void waitFor(String event, ResumableSub rs) {
		sharedProcessBA.waiting.put(event.toLowerCase(cul), rs);
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		event = event.toLowerCase(cul);
		ResumableSub rs = sharedProcessBA.waiting.remove(event);
		try {
			if (rs != null) {
				rs.resume(this, params);
				return null;
			}
			if (!allowDuringPause && sharedProcessBA.paused) {
				LogInfo("ignoring event (module paused): " + event);
				return null;
			}
			Method m = htSubs.get(event);
			if (m == null) {
				// A missing sub is only logged here, even when throwErrorIfMissingSub is set. B4A
				// instead throws an exception saying that the sub was not found.
				if (throwErrorIfMissingSub) Log.e("donkeystew", "Sub " + event + " was not found (" + className + ")");
				return null;
			}
			return m.invoke(null, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			reportError(event, e.getCause());
		} catch (Exception e) {
			reportError(event, e);
		}
		return null;
	}

	private void reportError(String event, Throwable t) {
		Log.e("donkeystew", "Error occurred on event/sub " + event + " (" + className + ")", t);
		t.printStackTrace();
		if (t instanceof Exception) setLastException((Exception) t);
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() { public void run() { raiseEvent(sender, event, params); } });
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() { public void run() { raiseEvent2(sender, true, event, throwErrorIfMissingSub, params); } });
	}

	public boolean runHook(String hook, Object target, Object[] args) { return false; }

	/**
	 * This body is empty in this stub, so activity results reach nothing. B4A passes them to the
	 * callback registered with startActivityForResult.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) { }

	public void setLastException(Exception e) { sharedProcessBA.lastException = e; }
	public Exception getLastException() { return sharedProcessBA.lastException; }

	public static boolean isShellModeRuntimeCheck(BA ba) { return false; }

	public static void LogInfo(String msg) { Log.i("donkeystew", msg); }

	public static String ObjectToString(Object o) { return String.valueOf(o); }

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String NumberToString(double d) {
		return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d);
	}
	public static String NumberToString(float f) { return NumberToString((double) f); }
	public static String NumberToString(int i) { return String.valueOf(i); }
	public static String NumberToString(long l) { return String.valueOf(l); }

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Character) return (Character) o;
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static long ObjectToLongNumber(Object o) {
		return o instanceof Number ? ((Number) o).longValue() : (long) Double.parseDouble(String.valueOf(o));
	}

	public static char ObjectToChar(Object o) {
		if (o instanceof Character) return (Character) o;
		if (o instanceof Number) return (char) ((Number) o).intValue();
		String s = String.valueOf(o);
		return s.length() == 0 ? 0 : s.charAt(0);
	}

	/** Index of the first value equal to o (numbers compared as numbers), or -1. */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (o instanceof Number && values[i] instanceof Number) {
				if (((Number) o).doubleValue() == ((Number) values[i]).doubleValue()) return i;
			} else if (o != null && o.equals(values[i])) return i;
		}
		return -1;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String s) {
		return (T) Enum.valueOf((Class) cls, s);
	}
}
