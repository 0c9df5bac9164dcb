// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): base of the text view wrappers.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public CharSequence getText() { return getObject().getText(); }
	public void setText(CharSequence text) { getObject().setText(text); }
	public void setTextColor(int color) { getObject().setTextColor(color); }
	public void setGravity(int gravity) { getObject().setGravity(gravity); }
}
