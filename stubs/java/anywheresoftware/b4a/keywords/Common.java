// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): the language's keywords.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.InputStream;
import java.util.Arrays;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static float Density = 1f;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final Regex Regex = new Regex();
	public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;

	public static class Colors {
		public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, Green = 0xFF00FF00, Transparent = 0;
		public static int ARGB(int a, int r, int g, int b) { return (a << 24) | (r << 16) | (g << 8) | b; }
	}
	public static class Gravity {
		public static final int TOP = android.view.Gravity.TOP, CENTER = android.view.Gravity.CENTER;
	}
	public static class Bit {
		public static int Or(int a, int b) { return a | b; }
		public static int ParseInt(String s, int radix) { return Integer.parseInt(s, radix); }
	}
	public static class Typeface {
		public static final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;
	}
	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL,
				NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}
	/** A library view the layout loader creates from a designer placeholder. */
	public interface DesignerCustomView {
		void _initialize(BA ba, Object tag, String eventName);
		void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
	}

	public static boolean Not(boolean b) { return !b; }
	public static double Abs(double d) { return Math.abs(d); }
	public static char Chr(int code) { return (char) code; }
	public static int Asc(char c) { return c; }

	public static List ArrayToList(Object[] arr) {
		List l = new List();
		l.setObject(new java.util.ArrayList<Object>(Arrays.asList(arr)));
		return l;
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws java.io.UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	public static String NumberFormat(double number, int minInt, int maxFrac) {
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
		nf.setMinimumIntegerDigits(minInt);
		nf.setMaximumFractionDigits(maxFrac);
		return nf.format(number);
	}

	public static void LogImpl(String code, String msg, int color) { Log.i("donkeystew", msg); }

	public static Exception LastException(BA ba) { return ba.getLastException(); }

	public static int DipToCurrent(int dip) { return (int) (dip * Density); }
	public static int PerXToCurrent(float percent, BA ba) { return (int) (percent / 100 * ba.vg.getWidth()); }
	public static int PerYToCurrent(float percent, BA ba) { return (int) (percent / 100 * ba.vg.getHeight()); }

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		InputStream in = File.OpenInput(dir, fileName).getObject();
		try {
			return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
	}

	/** Context to show dialogs on: the BA's activity, else the module's live activity. */
	static Context uiContext(BA ba) {
		if (ba.activity != null) return ba.activity;
		BA a = ba.getActivityBA();
		return a != null && a.activity != null ? a.activity : ba.context;
	}

	public static void ToastMessageShow(CharSequence msg, boolean longDuration) {
		Toast.makeText(BA.applicationContext, msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * This returns as soon as the dialog is shown. B4A's Msgbox is modal and does not return until
	 * the user closes the dialog.
	 */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		AlertDialog d = new AlertDialog.Builder(uiContext(ba)).setTitle(title).setMessage(message).setPositiveButton("OK", null).create();
		Msgbox.show(d);
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			AbsObjectWrapper<?> icon, final BA ba, boolean cancelable) {
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) { ba.raiseEvent2(null, true, "msgbox_result", false, which); }
		};
		AlertDialog.Builder b = new AlertDialog.Builder(uiContext(ba)).setTitle(title).setMessage(message).setCancelable(cancelable);
		if (positive.length() > 0) b.setPositiveButton(positive, click);
		if (cancel.length() > 0) b.setNeutralButton(cancel, click);
		if (negative.length() > 0) b.setNegativeButton(negative, click);
		if (icon != null && icon.getObjectOrNull() != null)
			b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), (android.graphics.Bitmap) icon.getObjectOrNull()));
		b.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) { ba.raiseEvent2(null, true, "msgbox_result", false, DialogResponse.CANCEL); }
		});
		Msgbox.show(b.create());
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		ProgressDialog pd = new ProgressDialog(uiContext(ba));
		pd.setMessage(text);
		pd.setCancelable(true);
		Msgbox.progressDialog = pd;
		pd.show();
	}

	public static void ProgressDialogHide() {
		if (Msgbox.progressDialog != null) Msgbox.progressDialog.dismiss();
		Msgbox.progressDialog = null;
	}

	public static void StartActivity(BA ba, Object activity) {
		BA a = ba.getActivityBA();
		Context c = ba.activity != null ? ba.activity : a != null && a.activity != null ? a.activity : ba.context;
		Intent i = activity instanceof IntentWrapper ? ((IntentWrapper) activity).getObject()
				: activity instanceof Intent ? (Intent) activity : new Intent(c, (Class<?>) activity);
		if (!(c instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static void StartService(BA ba, Object service) {
		ba.context.startService(new Intent(ba.context, (Class<?>) service));
	}

	/**
	 * The sender is ignored here, so any raise of the event resumes the sub. In B4A, a Wait For
	 * that names a sender resumes only on that object's events.
	 */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) { ba.waitFor(event, rs); }

	/** The target module's process BA (null if it was not created yet). */
	private static BA targetBA(Object component) {
		try {
			return (BA) ((Class<?>) component).getField("processBA").get(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static Object CallSubNew(BA ba, Object component, String sub) { return callSub(component, sub); }
	public static Object CallSubNew2(BA ba, Object component, String sub, Object a1) { return callSub(component, sub, a1); }
	public static Object CallSubNew3(BA ba, Object component, String sub, Object a1, Object a2) { return callSub(component, sub, a1, a2); }

	private static Object callSub(Object component, String sub, Object... args) {
		BA t = targetBA(component);
		if (t == null) {
			BA.LogInfo("CallSub: module not started: " + component);
			return null;
		}
		return t.raiseEvent2(null, false, sub, false, args);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object a1) { callSubDelayed(ba, component, sub, a1); }
	public static void CallSubDelayed3(BA ba, Object component, String sub, Object a1, Object a2) { callSubDelayed(ba, component, sub, a1, a2); }

	/** Posts the call; a service not running is started first, and a paused module gets the call once it runs. */
	private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object... args) {
		BA t = targetBA(component);
		if ((t == null || t.isActivityPaused()) && android.app.Service.class.isAssignableFrom((Class<?>) component))
			StartService(ba, component);
		BA.handler.post(new Runnable() {
			public void run() {
				BA t = targetBA(component);
				if (t == null || t.isActivityPaused()) BA.handler.postDelayed(this, 10);
				else t.raiseEvent2(null, false, sub, false, args);
			}
		});
	}
}
