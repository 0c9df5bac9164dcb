/*
 * Calls the utils module's subs directly on main's process BA after a normal start, without the
 * screen. A 40x20 red bitmap is saved as PNG, read back, encoded to base64 and cropped. Padding is
 * set and read on a TextView and a divider set on a ListView. A saved JPEG's EXIF orientation is
 * read before and after it is rewritten.
 */
package draravio.org.donkeystew;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.util.Base64;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class UtilsTest extends AppTest {
	@Test
	public void bitmapsPaddingDividerAndOrientationWorkAsCalled() throws Exception {
		device.start();
		BA ba = main.processBA;
		Bitmap red = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		BitmapWrapper image = AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), red);
		String dir = Common.File.getDirInternal();

		utils._bitmap2file(ba, image, dir, "red.png", "PNG");
		BitmapWrapper back = utils._bytestoimage(ba, java.nio.file.Files.readAllBytes(new java.io.File(dir, "red.png").toPath()));
		// Pixel 30,10 lies inside the 40x20 image; PNG is lossless, so the exact colour can be
		// compared.
		assertEquals(Color.RED, back.getObject().getPixel(30, 10));
		byte[] jpeg = Base64.decode(utils._imagetobase64(ba, image), Base64.DEFAULT);
		// A width of 40 shows the whole bitmap was encoded, not a part of it.
		assertEquals(40, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
		// The result is 20 by 10, so the last two arguments are width and height; 10+20 = 30 and
		// 5+10 = 15 stay inside 40 by 20.
		BitmapWrapper part = utils._createbitmapfrombitmap(ba, image, 10, 5, 20, 10);
		assertEquals(20, part.getWidth());
		assertEquals(10, part.getHeight());

		TextView label = new TextView(ba.context);
		ConcreteViewWrapper view = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), label);
		utils._setpadding(ba, view, 1, 2, 3, 4);
		// Only the left side changes: top 2 and bottom 4 from setpadding remain, and getpaddingjo
		// also returns the left padding.
		utils._setpaddingleft(ba, view, 9);
		assertEquals(9, utils._getpaddingleft(ba, view));
		assertEquals(9, utils._getpaddingjo(ba, view));
		assertEquals(2, label.getPaddingTop());
		assertEquals(4, label.getPaddingBottom());

		ListView list = new ListView(ba.context);
		utils._setdivider(ba, AbsObjectWrapper.ConvertToWrapper(new ListViewWrapper(), list), Color.GREEN, 7);
		assertEquals(7, list.getDividerHeight());

		utils._bitmap2file(ba, image, dir, "photo.jpg", "JPEG");
		// A freshly written JPEG has no orientation tag and reads 0; 6 is
		// ExifInterface.ORIENTATION_ROTATE_90.
		assertEquals(0, utils._chkorientation(ba, dir, "photo.jpg"));
		ExifInterface exif = new ExifInterface(new java.io.File(dir, "photo.jpg").getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
		exif.saveAttributes();
		assertEquals(6, utils._chkorientation(ba, dir, "photo.jpg"));
	}
}
