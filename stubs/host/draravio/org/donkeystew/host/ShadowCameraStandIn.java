// Stands in for the device's camera (android.hardware.Camera) in Robolectric: its picture is the image file named
// with setPicture, as a JPEG turned a quarter left as a back sensor mounted at 90 degrees takes it (the app turns it
// back when the display is upright); its YV12 preview frames (every 100 ms while previewing) are that image scaled to
// the preview size (luminance from the image, chroma neutral). Register with @Config(shadows = ShadowCameraStandIn.class).
package draravio.org.donkeystew.host;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

@Implements(Camera.class)
public class ShadowCameraStandIn {
	private static String picture;
	private static String frameKey;
	private static byte[] frame;
	private static final String DEFAULTS = "picture-size=640x480;picture-size-values=2592x1944,2048x1536,1280x960,640x480;"
			+ "preview-size=640x480;preview-size-values=1280x960,1280x720,640x480,320x240;"
			+ "preview-format=yuv420p;preview-format-values=yuv420sp,yuv420p;picture-format=jpeg;jpeg-quality=90;"
			+ "flash-mode=off;flash-mode-values=off,auto,on,torch;"
			+ "focus-mode=auto;focus-mode-values=auto,continuous-picture,continuous-video,fixed;"
			+ "zoom=0;max-zoom=30;zoom-supported=true";

	@RealObject private Camera realCamera;
	private String parameters = DEFAULTS;
	private Camera.PreviewCallback previewCallback;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frames = new Runnable() {
		public void run() {
			Camera.Size s = getParameters().getPreviewSize();
			if (previewCallback != null && picture != null) previewCallback.onPreviewFrame(yv12(s.width, s.height), realCamera);
			handler.postDelayed(this, 100);
		}
	};

	/** Names the image file the camera sees. */
	public static void setPicture(String path) {
		picture = path;
	}

	@Implementation
	protected static int getNumberOfCameras() {
		return 1;
	}

	@Implementation
	protected static void getCameraInfo(int id, Camera.CameraInfo info) {
		info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		info.orientation = 90;
	}

	@Implementation
	protected static Camera open(int id) {
		return Shadow.newInstanceOf(Camera.class);
	}

	@Implementation
	protected Camera.Parameters getParameters() {
		Camera.Parameters p = Camera.getEmptyParameters();
		p.unflatten(parameters);
		return p;
	}

	@Implementation
	protected void setParameters(Camera.Parameters p) {
		parameters = p.flatten();
	}

	@Implementation
	protected void setPreviewCallback(Camera.PreviewCallback cb) {
		previewCallback = cb;
	}

	@Implementation
	protected void startPreview() {
		handler.removeCallbacks(frames);
		handler.post(frames);
	}

	@Implementation
	protected void stopPreview() {
		handler.removeCallbacks(frames);
	}

	@Implementation
	protected void release() {
		stopPreview();
	}

	@Implementation
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, final Camera.PictureCallback jpeg) {
		if (picture == null) throw new IllegalStateException("no picture named (ShadowCameraStandIn.setPicture)");
		stopPreview();
		handler.post(new Runnable() {
			public void run() {
				byte[] file = pictureBytes();
				Bitmap b = BitmapFactory.decodeByteArray(file, 0, file.length);
				Matrix m = new Matrix();
				m.postRotate(-90);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true)
						.compress(Bitmap.CompressFormat.JPEG, getParameters().getJpegQuality(), out);
				jpeg.onPictureTaken(out.toByteArray(), realCamera);
			}
		});
	}

	private static byte[] pictureBytes() {
		try {
			return Files.readAllBytes(Paths.get(picture));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** The picture scaled to w x h as a YV12 frame (w a multiple of 32: strides w and w/2), a fresh copy each time. */
	private static byte[] yv12(int w, int h) {
		String key = picture + "@" + w + "x" + h;
		if (!key.equals(frameKey)) {
			frame = scaledFrame(w, h);
			frameKey = key;
		}
		return frame.clone();
	}

	private static byte[] scaledFrame(int w, int h) {
		byte[] file = pictureBytes();
		Bitmap b = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(file, 0, file.length), w, h, true);
		int[] px = new int[w * h];
		b.getPixels(px, 0, w, 0, 0, w, h);
		byte[] f = new byte[w * h * 3 / 2];
		for (int i = 0; i < px.length; i++)
			f[i] = (byte) ((299 * ((px[i] >> 16) & 255) + 587 * ((px[i] >> 8) & 255) + 114 * (px[i] & 255)) / 1000);
		Arrays.fill(f, w * h, f.length, (byte) 128);
		return f;
	}
}
