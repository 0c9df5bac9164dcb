/*
 * Runs the app against a local update server, a Python script started as a child process on port
 * 8765, and checks how the dictionary is first downloaded, offered when newer, installed, and
 * reported when a download fails. serve starts the server with extra arguments and keeps it in
 * server, which stopServer ends after every test. told polls the text of the latest dialog,
 * downloading looks for a progress dialog among the showing ones, and job queues autoupdate's
 * dojob sub with a task name and URL without restarting the app.
 */
package draravio.org.donkeystew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.keywords.Common;

public class DownloadTest extends AppTest {
	/**
	 * The running server process, or null when none; serve loops until it is set, and stopServer
	 * resets it so the next test starts its own.
	 */
	Process server;

	/** Starts the update server stand-in on the app's port (waiting while another run holds it). */
	void serve(String... args) throws Exception {
		// The loop ends as soon as a start prints "ready"; a start that does not is retried a
		// second later, and past the 120 s deadline it throws with the line it read (null if the
		// process printed nothing).
		for (long end = System.currentTimeMillis() + 120000; server == null; Thread.sleep(1000)) {
			ProcessBuilder b = new ProcessBuilder("python3", "stubs/server/update_server.py", "--port", "8765");
			// Arguments such as "--version", "2" or "--empty" go after the port.
			b.command().addAll(java.util.Arrays.asList(args));
			Process p = b.redirectErrorStream(true).start();
			// Only the first output line is read, with errors merged in, so a script failure
			// becomes that line; readLine returns null if the process exits without printing.
			String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
			if (line != null && line.contains("ready"))
				server = p;
			else if (System.currentTimeMillis() > end)
				throw new IllegalStateException("update server did not start: " + line);
		}
	}

	@After
	public void stopServer() throws Exception {
		// destroy and then waitFor make sure the process has ended and released the port before
		// another serve; the failure test also calls this mid-test so that downloads are refused.
		if (server != null) {
			server.destroy();
			server.waitFor();
			server = null;
		}
	}

	/**
	 * Resolves a name in the app's internal files directory, where the dictionary (dstew.db) and
	 * the download (archive.zip) are checked.
	 */
	static File file(String name) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	/** Waits (up to 15 s) until the last box the app showed holds the text (its title and message joined by |). */
	void told(String text) throws Exception {
		String box = "";
		for (int i = 0; i < 30 && !box.contains(text); i++) {
			device.user("wait 0.5");
			Dialog d = ShadowDialog.getLatestDialog();
			box = d == null ? "" : text(d.getWindow().getDecorView());
		}
		assertTrue(box, box.contains(text));
	}

	static String text(View v) {
		// Joins the text of every non-empty TextView in the tree, depth first, each followed by
		// "|". A box titled "Update failed" with the empty-file message gives "Update failed|The
		// downloaded dictionary was empty.|", plus any button text, which told then matches.
		String s = v instanceof TextView && ((TextView) v).length() > 0 ? ((TextView) v).getText() + "|" : "";
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				s += text(((ViewGroup) v).getChildAt(i));
		return s;
	}

	/**
	 * Used to check that the download's progress dialog is gone once the outcome is shown.
	 */
	boolean downloading() {
		for (Dialog d : device.dialogs())
			if (d instanceof ProgressDialog)
				return true;
		return false;
	}

	/**
	 * CallSubDelayed3 only queues the call on main's process, so the sub runs later from the
	 * message loop; callers therefore follow it with a wait or told.
	 */
	static void job(String what, String url) {
		Common.CallSubDelayed3(main.processBA, autoupdate.getObject(), "dojob", what, url);
	}

	@Test
	public void firstStartDownloadsTheDictionaryThenTranslates() throws Exception {
		// With no dstew.db on the device, the first start downloads version 1, so getver reads 1
		// afterwards.
		serve("--version", "1");
		device.start();
		told("The dictionary is installed.");
		assertFalse(downloading());
		assertTrue(file("dstew.db").exists());
		assertEquals(1, main._getver());
		device.user("type edittext1 pollo arrosto");
		device.user("tap btntranslate");
		assertTrue(page(), page().contains("roast chicken"));
	}

	@Test
	public void newerDictionaryIsOfferedAndInstalledOnlyWhenTheUserSaysUpdate() throws Exception {
		installDictionary(1);
		serve("--version", "2");
		device.start();
		told("A newer dictionary is available. Update now?");
		// Answering Later must leave version 1 and no archive.zip, showing that nothing was
		// fetched.
		device.user("answer Later");
		device.user("wait 2");
		assertEquals(1, main._getver());
		assertFalse(file("archive.zip").exists());

		job("Check", main._updateurl); // as the next start does
		device.user("wait 2");
		device.user("answer Update");
		told("The dictionary is installed.");
		assertFalse(downloading());
		assertEquals(2, main._getver());
		device.user("type edittext1 pollo arrosto");
		device.user("tap btntranslate");
		assertTrue(page(), page().contains("roast chicken"));

		// The server still offers version 2, which is now installed, so this check ends in the
		// up-to-date message.
		job("Check", main._updateurl);
		told("The dictionary is up to date.");
		device.user("wait 4");
		assertTrue(device.dialogs().isEmpty()); // each toast goes after its 3 s
	}

	@Test
	public void failedDownloadsTellTheUserWhatWentWrong() throws Exception {
		// "--empty" makes the server send an empty file; the app must report it and leave no
		// dstew.db behind.
		serve("--empty");
		device.start();
		told("Update failed|The downloaded dictionary was empty.");
		assertFalse(downloading());
		assertFalse(file("dstew.db").exists());
		device.user("answer OK");

		// With the server stopped, connections to port 8765 are refused; the next job uses a host
		// under .invalid, a name reserved never to resolve, which gives the not-found message
		// instead.
		stopServer();
		job("init", main._updateurl);
		told("Update failed|The dictionary could not be downloaded.");
		device.user("answer OK");

		job("init", "http://nohost.invalid/");
		told("Update failed|The update server was not found.");
		device.user("answer OK");
		assertFalse(file("dstew.db").exists());
	}
}
