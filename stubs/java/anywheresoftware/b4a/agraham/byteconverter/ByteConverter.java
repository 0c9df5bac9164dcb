// Part of the stand-in for the anywheresoftware.b4a runtime's byte converter library (which no registry serves).
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {
	public char[] ToChars(String s) { return s.toCharArray(); }
}
