// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): a text box (EditText).
package anywheresoftware.b4a.objects;

import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
}
