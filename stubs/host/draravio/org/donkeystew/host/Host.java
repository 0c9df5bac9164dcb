// Stands in for the Android device (the host) that runs the app: Robolectric starts the launcher activity main,
// the user's actions are read from standard input one a line, and after each one what the screen shows is printed.
package draravio.org.donkeystew.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.internal.view.menu.MenuBuilder;

import dalvik.system.CloseGuard;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import anywheresoftware.b4a.objects.ViewWrapper;

public class Host {
	static final String USAGE = "? usage: type <name> <text, \\n for a new line> | tap <name> | menu <title> | back"
			+ " | touch <name> <down|move|up> <x> <y> | drag <name> <x1> <y1> <x2> <y2> | seek <name> <value>"
			+ " | answer <button> | allow | deny | picture <file> | wait <seconds> | page <file> | shot <file> | quit";

	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result r = JUnitCore.runClasses(Device.class);
		for (Failure f : r.getFailures())
			System.out.println(f.getTrace());
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	@Config(sdk = 35, shadows = ShadowCameraStandIn.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Device {
		static final File STORE = new File("target/device-files");
		final Application app = RuntimeEnvironment.getApplication();
		final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
		final HashMap<String, ServiceController<? extends Service>> services = new HashMap<>();
		final HashMap<WebView, Object[]> loads = new HashMap<>();
		boolean topStopped;
		int startId;
		Toast lastToast;
		ShadowActivity.PermissionsRequest answered;

		@Test
		public void run() throws Exception {
			copy(STORE, app.getFilesDir());
			start();
			show();
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
				try {
					if (!user(line))
						System.out.println(USAGE);
				} catch (Throwable e) {
					System.out.println("! " + e);
					e.printStackTrace();
				}
				show();
			}
			copy(app.getFilesDir(), STORE);
		}

		/** Starts the launcher activity, as the device does. */
		public void start() throws Exception {
			CloseGuard.setEnabled(false); // as on a device without StrictMode: no reports of unclosed cursors
			CloseGuard.setReporter((message, site) -> { });
			app.startActivity(new Intent(app, Class.forName("draravio.org.donkeystew.main")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			settle();
		}

		/** Carries out one of the user's actions (a line of the commands above) and lets the device settle. */
		public boolean user(String line) throws Exception {
			String[] p = line.trim().split(" +");
			if (!act(p, line.trim()))
				return false;
			settle();
			return true;
		}

		// The app's files stay from one start to the next, as on a device (delete target/device-files to start afresh).
		static void copy(File from, File to) throws Exception {
			to.mkdirs();
			if (to == STORE)
				for (File f : to.listFiles())
					f.delete();
			// Only files directly in the folder are kept between runs; unlike a device, subfolders
			// of the files directory are not carried over.
			for (File f : from.exists() ? from.listFiles() : new File[0])
				if (f.isFile())
					Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}

		boolean act(String[] p, String line) throws Exception {
			String rest = line.substring(p[0].length()).trim();
			switch (p.length == 1 ? p[0] : p[0] + " ") {
			// The back key goes to the top activity only; on a device a showing dialog's window
			// would receive it first.
			case "back": key(KeyEvent.ACTION_DOWN); key(KeyEvent.ACTION_UP); break;
			case "allow": case "deny": permission(p[0].equals("allow")); break;
			case "tap ": view(p[1]).performClick(); break;
			// The whole text is set in one call, so no key or input method events reach the view
			// as they would when typing on a device.
			case "type ": ((TextView) view(p[1])).setText(rest.substring(p[1].length()).trim().replace("\\n", "\n")); break;
			case "menu ": menu(rest); break;
			case "answer ": answer(rest); break;
			case "picture ": ShadowCameraStandIn.setPicture(rest); break;
			case "page ": Files.write(Paths.get(rest), page(webView(top().get().getWindow().getDecorView())).getBytes(StandardCharsets.UTF_8)); break;
			case "shot ": shot(rest); break;
			case "wait ":
				// Each tenth of a second sleeps 80 ms, then settles, which moves the main looper's
				// clock on by at least 100 ms; main-thread timers follow that clock, while
				// background threads get only the real time slept.
				for (int i = (int) (Double.parseDouble(rest) * 10); i > 0; i--) {
					Thread.sleep(80);
					settle();
				}
				break;
			case "seek ": {
				Method m = ProgressBar.class.getDeclaredMethod("setProgressInternal", int.class, boolean.class, boolean.class);
				m.setAccessible(true);
				// Reports a user change without any touch, so the listener's start and stop
				// tracking callbacks are not called as they would be when dragging on a device.
				m.invoke((SeekBar) view(p[1]), Integer.parseInt(p[2]), true, false);
				break;
			}
			case "touch ":
				touch(view(p[1]), p[2].equals("down") ? 0 : p[2].equals("up") ? 1 : 2, Float.parseFloat(p[3]), Float.parseFloat(p[4]));
				break;
			case "drag ": {
				View v = view(p[1]);
				float x1 = Float.parseFloat(p[2]), y1 = Float.parseFloat(p[3]), x2 = Float.parseFloat(p[4]), y2 = Float.parseFloat(p[5]);
				touch(v, MotionEvent.ACTION_DOWN, x1, y1);
				for (int i = 1; i <= 5; i++)
					touch(v, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
				touch(v, MotionEvent.ACTION_UP, x2, y2);
				break;
			}
			default: return false;
			}
			return true;
		}

		void permission(boolean allow) {
			ShadowActivity.PermissionsRequest r = shadowOf(top().get()).getLastRequestedPermission();
			if (r == null || r == answered)
				throw new IllegalStateException("no permission request pending");
			answered = r;
			int[] res = new int[r.requestedPermissions.length];
			// Every requested permission gets the same answer, while a device's dialog can grant
			// some and deny others.
			Arrays.fill(res, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
			if (allow)
				shadowOf(app).grantPermissions(r.requestedPermissions);
			top().get().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, res);
		}

		public ActivityController<? extends Activity> top() {
			if (stack.isEmpty())
				throw new IllegalStateException("no activity");
			return stack.get(stack.size() - 1);
		}

		// Runs the main looper a little (and lets real time pass for background threads), then follows started
		// services and activities and finished activities, as the device would.
		void settle() throws Exception {
			for (int i = 0; i < 50; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				if (!follow())
					return;
			}
		}

		@SuppressWarnings("unchecked")
		boolean follow() throws Exception {
			boolean changed = false;
			for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; changed = true) {
				String n = s.getComponent().getClassName();
				ServiceController<? extends Service> c = services.get(n);
				if (c == null)
					services.put(n, c = Robolectric.buildService((Class<? extends Service>) Class.forName(n), s).create());
				c.withIntent(s).startCommand(0, ++startId);
			}
			for (Intent s; (s = shadowOf(app).getNextStoppedService()) != null; changed = true) {
				ServiceController<? extends Service> c = services.remove(s.getComponent().getClassName());
				if (c != null)
					c.destroy();
			}
			// A service that stopped itself is destroyed on the next settle, rather than at once.
			changed |= services.values().removeIf(c -> shadowOf(c.get()).isStoppedBySelf() && c.destroy() != null);
			if (!stack.isEmpty() && top().get().isFinishing()) {
				ActivityController<? extends Activity> c = top();
				if (!topStopped)
					c.pause();
				c.stop().destroy();
				stack.remove(c);
				topStopped = changed = true;
			}
			for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null;) {
				if (i.getComponent() == null)
					continue; // the system's permission dialog: answered with allow or deny
				changed = true;
				ActivityController<? extends Activity> old = stack.isEmpty() ? null : top();
				if (old != null && !topStopped)
					old.pause();
				stack.add(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup());
				if (old != null && !topStopped)
					old.stop();
				topStopped = false;
			}
			for (ActivityController<? extends Activity> c : new ArrayList<>(stack))
				if (c != top() && c.get().isFinishing()) {
					stack.remove(c.destroy());
					changed = true;
				}
			if (topStopped && !stack.isEmpty()) {
				top().restart().resume();
				topStopped = false;
				changed = true;
			}
			return changed;
		}

		void show() {
			if (stack.isEmpty()) {
				System.out.println("== no activity (the app is closed)");
				return;
			}
			Activity a = top().get();
			System.out.println("== " + a.getClass().getName());
			print(a.getWindow().getDecorView(), "  ");
			for (Dialog d : dialogs()) {
				System.out.println("  dialog:");
				print(d.getWindow().getDecorView(), "    ");
			}
			Toast t = ShadowToast.getLatestToast();
			if (t != null && t != lastToast) {
				lastToast = t;
				String s = ShadowToast.getTextOfLatestToast();
				System.out.println("  toast: " + (s != null ? s : ""));
				if (s == null && t.getView() != null)
					print(t.getView(), "    ");
			}
			ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
			if (r != null && r != answered)
				System.out.println("  permission asked: " + String.join(", ", r.requestedPermissions));
		}

		void print(View v, String indent) {
			if (v.getVisibility() != View.VISIBLE)
				return;
			String name = name(v), what = null;
			if (v instanceof WebView)
				what = "webview: " + note((WebView) v);
			else if (v instanceof SeekBar)
				what = "seekbar " + ((SeekBar) v).getProgress() + "/" + ((SeekBar) v).getMax();
			else if (v instanceof TextView && (name != null || ((TextView) v).length() > 0))
				what = v.getClass().getSimpleName() + " \"" + ((TextView) v).getText().toString().replace("\n", "\\n") + "\"";
			else if (name != null)
				what = v.getClass().getSimpleName();
			if (what != null)
				System.out.println(indent + (name != null ? "[" + name + "] " : "") + what);
			if (v instanceof ViewGroup && !(v instanceof WebView))
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
					print(((ViewGroup) v).getChildAt(i), indent);
		}

		String name(View v) {
			String n = ViewWrapper.getEventName(v);
			if (n == null && v.getId() > 0)
				try {
					if (v.getResources().getResourcePackageName(v.getId()).equals(app.getPackageName()))
						n = v.getResources().getResourceEntryName(v.getId());
				} catch (RuntimeException e) {
					// not an id of the app's resources: the view has no name
				}
			return n;
		}

		View find(View v, String name) {
			if (v.getVisibility() == View.VISIBLE && name.equalsIgnoreCase(name(v)))
				return v;
			if (v instanceof ViewGroup)
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					View f = find(((ViewGroup) v).getChildAt(i), name);
					if (f != null)
						return f;
				}
			return null;
		}

		public View view(String name) {
			View v = find(top().get().getWindow().getDecorView(), name);
			for (Dialog d : dialogs())
				if (v == null)
					v = find(d.getWindow().getDecorView(), name);
			if (v == null)
				throw new IllegalArgumentException("no view " + name);
			return v;
		}

		public ArrayList<Dialog> dialogs() {
			ArrayList<Dialog> l = new ArrayList<>();
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				Context c = d.getContext();
				while (c instanceof ContextWrapper && !(c instanceof Activity))
					c = ((ContextWrapper) c).getBaseContext();
				if (d.isShowing() && (c == top().get() || !(c instanceof Activity)))
					l.add(d);
			}
			return l;
		}

		// The page a WebView shows: the last of loadUrl, loadData and loadDataWithBaseURL that changed.
		Object current(WebView w) {
			ShadowWebView s = shadowOf(w);
			Object[] now = {s.getLastLoadDataWithBaseURL(), s.getLastLoadData(), s.getLastLoadedUrl(), null};
			Object[] old = loads.get(w);
			for (int i = 0; i < 3; i++)
				if (now[i] != null && (old == null || now[i] != old[i]) && now[3] == null)
					now[3] = now[i];
			if (now[3] == null && old != null)
				now[3] = old[3];
			loads.put(w, now);
			return now[3];
		}

		public String page(WebView w) {
			Object c = current(w);
			return c instanceof ShadowWebView.LoadDataWithBaseURL ? ((ShadowWebView.LoadDataWithBaseURL) c).data
					: c instanceof ShadowWebView.LoadData ? ((ShadowWebView.LoadData) c).data : c == null ? "" : c.toString();
		}

		String note(WebView w) {
			Object c = current(w);
			if (c == null)
				return "empty";
			if (c instanceof String)
				return "url " + c;
			String t = page(w).replaceAll("(?is)<(script|style)\\b.*?</\\1>", " ").replaceAll("<[^>]*>", " ")
					.replace("&nbsp;", " ").replaceAll("\\s+", " ").trim();
			return "html (" + page(w).length() + " chars): " + (t.length() > 400 ? t.substring(0, 400) + "..." : t);
		}

		public WebView webView(View v) {
			if (v instanceof WebView)
				return (WebView) v;
			if (v instanceof ViewGroup)
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					WebView f = webView(((ViewGroup) v).getChildAt(i));
					if (f != null)
						return f;
				}
			return null;
		}

		void key(int action) {
			long t = SystemClock.uptimeMillis();
			top().get().dispatchKeyEvent(new KeyEvent(t, t, action, KeyEvent.KEYCODE_BACK, 0));
		}

		void touch(View v, int action, float x, float y) throws Exception {
			long t = SystemClock.uptimeMillis();
			// The event goes straight to the named view in its own coordinates, so parent views
			// never get to intercept it as they would with a touch on the screen.
			MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
			v.dispatchTouchEvent(e);
			e.recycle();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}

		void menu(String title) {
			Activity a = top().get();
			// A new menu is built and onCreateOptionsMenu is called again for each command,
			// whereas Android creates the options menu once and reuses it until it is invalidated.
			MenuBuilder m = new MenuBuilder(a);
			a.onCreateOptionsMenu(m);
			a.onPrepareOptionsMenu(m);
			for (int i = 0; i < m.size(); i++)
				if (m.getItem(i).getTitle().toString().equalsIgnoreCase(title)) {
					m.performItemAction(m.getItem(i), 0);
					return;
				}
			throw new IllegalArgumentException("no menu item " + title);
		}

		void answer(String text) {
			ArrayList<Dialog> l = dialogs();
			if (l.isEmpty())
				throw new IllegalStateException("no dialog showing");
			Dialog d = l.get(l.size() - 1);
			int which = Arrays.asList("neutral", "negative", "positive").indexOf(text) - 3;
			if (which > -4 && d instanceof AlertDialog)
				((AlertDialog) d).getButton(which).performClick();
			else if (!click(d.getWindow().getDecorView(), text))
				throw new IllegalArgumentException("no button " + text);
		}

		boolean click(View v, String text) {
			if (v.getVisibility() != View.VISIBLE)
				return false;
			if (v instanceof TextView && ((TextView) v).getText().toString().equalsIgnoreCase(text))
				return v.performClick() || true;
			if (v instanceof ListView) {
				ListView lv = (ListView) v;
				for (int i = 0; i < lv.getCount(); i++)
					if (String.valueOf(lv.getItemAtPosition(i)).equalsIgnoreCase(text))
						return lv.performItemClick(null, i, lv.getItemIdAtPosition(i)) || true;
			}
			if (v instanceof ViewGroup)
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
					if (click(((ViewGroup) v).getChildAt(i), text))
						return true;
			return false;
		}

		void shot(String file) throws Exception {
			View d = top().get().getWindow().getDecorView();
			Bitmap b = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			d.draw(c);
			for (Dialog g : dialogs()) {
				View v = g.getWindow().getDecorView();
				c.save();
				c.drawColor(0x80000000);
				c.translate((d.getWidth() - v.getWidth()) / 2f, (d.getHeight() - v.getHeight()) / 2f);
				c.clipRect(0, 0, v.getWidth(), v.getHeight());
				c.drawColor(0xfff0f0f0);
				v.draw(c);
				c.restore();
			}
			try (FileOutputStream o = new FileOutputStream(file)) {
				b.compress(Bitmap.CompressFormat.PNG, 100, o);
			}
		}
	}
}
