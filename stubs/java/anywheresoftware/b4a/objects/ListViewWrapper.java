// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): a list view.
package anywheresoftware.b4a.objects;

import android.widget.ListView;

public class ListViewWrapper extends ViewWrapper<ListView> {
}
