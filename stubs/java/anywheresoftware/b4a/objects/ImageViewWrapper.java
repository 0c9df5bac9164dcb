// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): an image view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	public void Initialize(BA ba, String eventName) {
		ImageView v = new ImageView(ba.context);
		v.setScaleType(ImageView.ScaleType.FIT_XY);
		setObject(v);
		innerInitialize(ba, eventName);
	}
	public void setBitmap(Bitmap b) { getObject().setImageBitmap(b); }
}
