// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): a wrapper of any view.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
