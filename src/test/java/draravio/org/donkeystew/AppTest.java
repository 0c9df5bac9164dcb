package draravio.org.donkeystew;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.webkit.WebView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import draravio.org.donkeystew.host.Host;
import draravio.org.donkeystew.host.ShadowCameraStandIn;

/** Runs the app on the host runner's device, each test from a fresh process. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCameraStandIn.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
	protected Host.Device device;

	@Before
	public void freshProcess() throws Exception {
		// Robolectric keeps static fields between tests; a new process starts with them as the classes declare them.
		for (Class<?> c : new Class<?>[] {main.class, qr.class, cameraactivity.class, autoupdate.class})
			for (String name : new String[] {"processBA", "mostCurrent", "previousOne", "afterFirstLayout", "isFirst", "processGlobalsRun"})
				try {
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					f.set(null, name.equals("isFirst") ? Boolean.TRUE : f.getType() == boolean.class ? Boolean.FALSE : null);
				} catch (NoSuchFieldException e) {
					// the module does not have that field
				}
		device = new Host.Device();
	}

	/** Puts the dictionary of the update server stand-in in place, as a finished download does. */
	protected static void installDictionary(int version) throws Exception {
		File dir = RuntimeEnvironment.getApplication().getFilesDir();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "dstew.db"), null);
		for (String s : new String(Files.readAllBytes(Paths.get("stubs/server/dictionary.sql")), StandardCharsets.UTF_8).split(";\n"))
			if (!s.trim().isEmpty())
				db.execSQL(s);
		db.close();
		Files.write(new File(dir, "version.txt").toPath(), String.valueOf(version).getBytes(StandardCharsets.UTF_8));
	}

	/** The page main's WebView shows. */
	protected String page() {
		WebView w = device.webView(device.top().get().getWindow().getDecorView());
		return device.page(w);
	}
}
