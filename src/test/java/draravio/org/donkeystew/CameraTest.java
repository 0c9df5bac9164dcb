/*
 * Drives the camera screen end to end on the test device: making a printed menu picture, granting
 * or refusing the camera permission, cropping, rotating, recognition errors and drag zoom. Each
 * test starts a fresh process through AppTest and steers it with device.user commands, then checks
 * the top activity, the dialog text, the WebView page or static module fields. The zoom test
 * checks how drag steps add up and are limited at zero.
 */
package draravio.org.donkeystew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

public class CameraTest extends AppTest {
	/** A 1000x400 white picture with the lines printed well inside the cropper's default window. */
	static String picture(String... lines) throws Exception {
		// The picture is landscape, 1000 wide and 400 high, with text baselines at y 180, 250 and
		// onward, 70 apart, starting at x 200.
		Bitmap b = Bitmap.createBitmap(1000, 400, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		c.drawColor(Color.WHITE);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(Color.BLACK);
		p.setTextSize(40);
		for (int i = 0; i < lines.length; i++)
			c.drawText(lines[i], 200, 180 + 70 * i, p);
		// The temporary file's path is what the "picture" command receives; it is removed when the
		// JVM exits.
		File f = File.createTempFile("menu", ".png");
		f.deleteOnExit();
		try (FileOutputStream o = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		return f.getPath();
	}

	void openCamera() throws Exception {
		device.start();
		device.user("tap btncamera");
		// Grants the camera permission request that tapping btncamera raises.
		device.user("allow");
	}

	String dialogText() {
		// An empty string stands for no dialog shown yet, so contains and startsWith checks fail
		// cleanly.
		return ShadowAlertDialog.getLatestAlertDialog() == null ? "" : String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void photographedMenuLinesComeBackTranslated() throws Exception {
		installDictionary(1);
		openCamera();
		device.user("picture " + picture("pollo arrosto con patate", "filet de boeuf au poivre"));
		device.user("tap takepic");
		device.user("tap hiscrop");
		device.user("wait 2");
		assertTrue(device.top().get() instanceof main);
		String html = page();
		assertTrue(html, html.contains("roast chicken with potatoes"));
		assertTrue(html, html.contains("fillet of beef with pepper"));
		// The camera flow also leaves the taken picture as save.jpg in the app's files directory.
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "save.jpg").length() > 0);
	}

	@Test
	public void refusedPermissionShowsTheDeclineMessageAndCloses() throws Exception {
		device.start();
		device.user("tap btncamera");
		device.user("deny");
		assertTrue(device.top().get() instanceof cameraactivity);
		assertTrue(dialogText(), dialogText().contains("needs permission to use your camera."));
		// With the permission refused, the camera wrapper is never initialized.
		assertFalse(cameraactivity.mostCurrent._camex.IsInitialized());
		device.user("answer positive");
		assertTrue(device.top().get() instanceof main);
	}

	@Test
	public void croppingCanBeLeftAndResumedAndAPictureWithoutTextShowsOcrError() throws Exception {
		openCamera();
		device.user("picture " + picture());
		device.user("tap takepic");
		device.user("back"); // leaves cropping for the preview
		assertTrue(device.top().get() instanceof cameraactivity);
		device.view("takepic");
		device.user("menu Recrop"); // the picture again, to crop
		device.user("tap rotate");
		Bitmap b = cameraactivity.mostCurrent._civ.getCroppedImage();
		// The source picture is wider than high, so a crop taller than wide shows that rotate took
		// effect.
		assertTrue(b.getWidth() + "x" + b.getHeight(), b.getHeight() > b.getWidth());
		device.user("tap hiscrop");
		device.user("wait 1");
		assertTrue(dialogText(), dialogText().startsWith("OCR Error"));
		device.user("answer positive");
		assertTrue(device.top().get() instanceof main);
		// After an OCR error, main's _ocrtext is left empty.
		assertEquals("", main._ocrtext);
	}

	@Test
	public void shutterStillWorksWhenTheCameraComesBackFromAPause() throws Exception {
		openCamera();
		device.start(); // main comes over the camera, which pauses
		device.user("back"); // main closes: the camera activity resumes, not created again
		assertTrue(device.top().get() instanceof cameraactivity);
		device.user("tap takepic");
		assertTrue(device.view("hiscrop").isShown());
	}

	int zoom() {
		return cameraactivity.mostCurrent._camex._cam.getParameters().getZoom();
	}

	@Test
	public void dragDownZoomsInAMoveAtATimeAndDragUpZoomsOut() throws Exception {
		openCamera();
		// each drag is five moves; each move below the touch-down point adds one step, the zoom is steps/400 of 30
		for (int i = 0; i < 3; i++)
			device.user("drag zoom 300 200 300 400");
		assertEquals(1, zoom()); // 15/400*30
		for (int i = 0; i < 5; i++)
			device.user("drag zoom 300 200 300 400");
		// The asserted zooms are the whole parts of the products: 15 steps give 1.125, 40 give 3.0
		// and 35 give 2.625.
		assertEquals(3, zoom()); // 40/400*30
		device.user("drag zoom 300 400 300 200");
		assertEquals(2, zoom()); // 35/400*30
		for (int i = 0; i < 8; i++)
			device.user("drag zoom 300 400 300 200");
		// Eight upward drags would take away 40 steps, more than the 35 present, so the steps stop
		// at 0 instead of going negative.
		assertEquals(0, zoom());
		for (int i = 0; i < 3; i++)
			device.user("drag zoom 300 200 300 400");
		assertEquals(1, zoom()); // steps stopped at 0 on the way up
	}
}
