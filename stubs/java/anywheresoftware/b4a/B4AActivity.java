// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): what an activity module offers the runtime.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
