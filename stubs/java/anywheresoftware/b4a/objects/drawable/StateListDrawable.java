// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): a drawable that changes with the view's state.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
	public void Initialize() { setObject(new android.graphics.drawable.StateListDrawable()); }
	public void AddState(int state, Drawable drawable) { getObject().addState(new int[] {state}, drawable); }
}
