// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): base of the view wrappers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.Map;
import java.util.WeakHashMap;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	private static final Map<View, String> eventNames = new WeakHashMap<View, String>();
	protected BA ba;
	protected String eventName;

	/** The event name the view's wrapper was initialized with (null if none). */
	public static String getEventName(View v) { return eventNames.get(v); }

	/** Records the BA and event name of the wrapped view and hooks the events whose subs exist. */
	public void innerInitialize(final BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName = eventName.toLowerCase(BA.cul);
		final T v = getObject();
		if (eventName.length() > 0) eventNames.put(v, eventName);
		final String ev = eventName;
		if (ba.subExists(ev + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) { ba.raiseEventFromUI(view, ev + "_click"); }
			});
		if (ba.subExists(ev + "_touch"))
			v.setOnTouchListener(new View.OnTouchListener() {
				// The sub's return value decides whether the touch is consumed, so it runs at once.
				public boolean onTouch(View view, MotionEvent e) {
					Object r = ba.raiseEvent(view, ev + "_touch", e.getAction(), e.getX(), e.getY());
					return r != null && BA.ObjectToBoolean(r);
				}
			});
	}

	/** The view's absolute-position params; a view without params (not yet added) gets new ones. */
	private BALayout.LayoutParams lp() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p == null) getObject().setLayoutParams(p = new BALayout.LayoutParams());
		return (BALayout.LayoutParams) p;
	}
	private void relayout() { getObject().requestLayout(); }

	public void SetLayout(int left, int top, int width, int height) {
		BALayout.LayoutParams p = lp();
		p.left = left; p.top = top; p.width = width; p.height = height;
		relayout();
	}
	public int getLeft() { return lp().left; }
	public void setLeft(int left) { lp().left = left; relayout(); }
	public int getTop() { return lp().top; }
	public void setTop(int top) { lp().top = top; relayout(); }
	// Width and height are the set sizes (valid before layout), else the laid-out ones.
	public int getWidth() { ViewGroup.LayoutParams p = getObject().getLayoutParams(); return p != null && p.width >= 0 ? p.width : getObject().getWidth(); }
	public int getHeight() { ViewGroup.LayoutParams p = getObject().getLayoutParams(); return p != null && p.height >= 0 ? p.height : getObject().getHeight(); }

	public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
	public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE); }
	public void setColor(int color) { getObject().setBackgroundColor(color); }
	public void setBackground(Drawable d) { getObject().setBackground(d); }
	public void SetBackgroundImageNew(Bitmap b) {
		getObject().setBackground(new android.graphics.drawable.BitmapDrawable(getObject().getResources(), b));
	}
	public void BringToFront() {
		T v = getObject();
		v.bringToFront();
		if (v.getParent() instanceof View) ((View) v.getParent()).invalidate();
	}
	public void RemoveView() {
		T v = getObject();
		if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
	}
}
