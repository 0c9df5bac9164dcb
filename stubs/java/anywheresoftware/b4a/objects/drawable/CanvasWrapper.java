// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): drawing on a view's bitmap, plus the bitmap and rectangle wrappers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CanvasWrapper extends AbsObjectWrapper<Canvas> {
	private Bitmap bitmap;
	private View target;

	/** Draws on a new bitmap of the view's size that starts with the view's background and then becomes it. */
	public void Initialize(View view) {
		ViewGroup.LayoutParams p = view.getLayoutParams();
		int w = p != null && p.width > 0 ? p.width : view.getWidth(), h = p != null && p.height > 0 ? p.height : view.getHeight();
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		setObject(new Canvas(bitmap));
		Drawable bg = view.getBackground();
		if (bg != null) {
			bg.setBounds(0, 0, w, h);
			bg.draw(getObject());
		}
		view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
		target = view;
	}
	/**
	 * Each draw call here invalidates the target view at once, unlike B4A, where a drawing shows
	 * only after the code calls the target view's Invalidate itself.
	 */
	private void drawn() { target.invalidate(); }

	public BitmapWrapper getBitmap() { return AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), bitmap); }

	public void DrawBitmap(Bitmap b, Rect src, Rect dest) {
		getObject().drawBitmap(b, src, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
		drawn();
	}
	public void DrawRect(Rect r, int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		getObject().drawRect(r, p);
		drawn();
	}
	/** Text size is in dip, as in the views. */
	public void DrawText(BA ba, String text, float x, float y, Typeface tf, float size, int color, Paint.Align align) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(tf);
		p.setTextSize(size * ba.context.getResources().getDisplayMetrics().density);
		p.setColor(color);
		p.setTextAlign(align);
		getObject().drawText(text, x, y, p);
		drawn();
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize2(InputStream in) {
			Bitmap b = BitmapFactory.decodeStream(in);
			if (b == null) throw new RuntimeException("Error loading bitmap.");
			setObject(b);
		}
		public int getWidth() { return getObject().getWidth(); }
		public int getHeight() { return getObject().getHeight(); }
		public BitmapWrapper Rotate(float degrees) {
			Matrix m = new Matrix();
			m.postRotate(degrees);
			Bitmap b = getObject();
			return AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true));
		}
		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) throws IOException {
			getObject().compress(format, quality, out);
			out.flush();
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) { setObject(new Rect(left, top, right, bottom)); }
		public int getLeft() { return getObject().left; }
		public int getTop() { return getObject().top; }
		public int getRight() { return getObject().right; }
		public int getBottom() { return getObject().bottom; }
	}
}
