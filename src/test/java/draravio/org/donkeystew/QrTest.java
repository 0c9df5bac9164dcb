/*
 * Drives the QR scanner with generated pictures. picture writes a PNG that the device's "picture"
 * command hands to the camera, and tapping btnqr opens the qr activity, which goes back to main
 * with the decoded link in main._qrlink once a code is read. The tests cover leaving with back,
 * scanning after a pause and resume, zooming by drag, and the dialog shown when no code is found
 * in time.
 */
package draravio.org.donkeystew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

public class QrTest extends AppTest {
	/**
	 * The "&" in the query must reach the page escaped as "&amp;" inside the href.
	 */
	static final String LINK = "https://example.com/menu?day=2&table=5";

	/** A white 640x480 picture, holding a QR code of the link when asked. */
	static String picture(boolean withCode) throws Exception {
		Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.WHITE);
		if (withCode) {
			// The 360x360 code is drawn at 140,60, which centres it in the 640x480 picture:
			// (640-360)/2 = 140 and (480-360)/2 = 60.
			BitMatrix m = new QRCodeWriter().encode(LINK, BarcodeFormat.QR_CODE, 360, 360);
			for (int y = 0; y < 360; y++)
				for (int x = 0; x < 360; x++)
					if (m.get(x, y))
						b.setPixel(140 + x, 60 + y, Color.BLACK);
		}
		// Removed when the JVM exits; only the path is returned, for the picture command.
		File f = File.createTempFile("qrcode", ".png");
		f.deleteOnExit();
		try (FileOutputStream o = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		return f.getPath();
	}

	@Test
	public void scannedLinkShowsInMainAndBackClosesTheScanner() throws Exception {
		device.start();
		// A blank picture keeps the scanner open, so back must be what returns to main, with no
		// link added to the page.
		device.user("picture " + picture(false));
		device.user("tap btnqr");
		device.user("wait 1");
		assertTrue(device.top().get() instanceof qr);
		device.user("back");
		assertTrue(device.top().get() instanceof main);
		assertFalse(page(), page().contains("QR code"));
		device.user("picture " + picture(true));
		device.user("tap btnqr");
		device.user("wait 2");
		assertTrue(device.top().get() instanceof main);
		assertEquals(LINK, main._qrlink);
		assertTrue(page(), page().contains("href='https://example.com/menu?day=2&amp;table=5'"));
	}

	@Test
	public void aPausedAndResumedScannerStillReadsCodes() throws Exception {
		device.start();
		device.user("picture " + picture(false));
		device.user("tap btnqr");
		device.top().pause().stop(); // as when the screen goes off and on again
		device.top().restart().resume();
		device.user("picture " + picture(true));
		device.user("wait 2");
		assertEquals(LINK, main._qrlink);
	}

	@Test
	public void dragDownZoomsInAMoveAtATime() throws Exception {
		device.start();
		device.user("picture " + picture(false));
		device.user("tap btnqr");
		for (int i = 0; i < 8; i++) // five moves a drag
			device.user("drag zoom 300 200 300 400");
		assertEquals(3, qr.mostCurrent._camex._cam.getParameters().getZoom()); // 40/400 of the maximum, 30
	}

	/**
	 * With a blank picture, 13 seconds pass without a code; the scanner must still be on top,
	 * showing an alert titled "Scanning Done". It is called twice in one test, so each call starts
	 * from main.
	 */
	void timeout() throws Exception {
		device.user("picture " + picture(false));
		device.user("tap btnqr");
		device.user("wait 13");
		assertTrue(device.top().get() instanceof qr);
		assertEquals("Scanning Done", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void timeoutOffersRescanWhichScansOnAndQuitWhichCloses() throws Exception {
		device.start();
		timeout();
		// Rescan keeps the scanner running, so the next picture's code is read and main comes
		// back.
		device.user("answer Rescan");
		device.user("picture " + picture(true));
		device.user("wait 2");
		assertTrue(device.top().get() instanceof main);
		assertEquals(LINK, main._qrlink);
		timeout(); // a second scan in the same process
		device.user("answer Quit");
		assertTrue(device.top().get() instanceof main);
	}
}
