// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): date and time keywords.
package anywheresoftware.b4a.keywords;

public class DateTime {
	public static long getNow() { return System.currentTimeMillis(); }
}
