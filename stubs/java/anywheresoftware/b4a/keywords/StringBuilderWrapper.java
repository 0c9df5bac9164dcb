// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): StringBuilder for the generated code.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
	public void Initialize() { setObject(new StringBuilder()); }
	public StringBuilderWrapper Append(String s) { getObject().append(s); return this; }
	public int getLength() { return getObject().length(); }
	public String ToString() { return getObject().toString(); }
}
