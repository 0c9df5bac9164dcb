// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): an Intent for the generated code.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
}
