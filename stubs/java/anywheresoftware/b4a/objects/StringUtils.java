// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): string helpers.
package anywheresoftware.b4a.objects;

public class StringUtils {
	public String EncodeBase64(byte[] data) { return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP); }
}
