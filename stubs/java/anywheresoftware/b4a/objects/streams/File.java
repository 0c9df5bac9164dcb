// Part of the stand-in for the anywheresoftware.b4a runtime (which no registry serves): files in the app's internal folder and assets.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Properties;

public class File {
	private static final String ASSETS = "AssetsDir";

	public String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }
	public String getDirAssets() { return ASSETS; }

	public boolean Exists(String dir, String fileName) {
		if (ASSETS.equals(dir)) {
			try {
				open(dir, fileName).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		return new java.io.File(dir, fileName).exists();
	}

	public boolean Delete(String dir, String fileName) { return new java.io.File(dir, fileName).delete(); }

	public long Size(String dir, String fileName) { return new java.io.File(dir, fileName).length(); }

	private static InputStream open(String dir, String fileName) throws IOException {
		if (ASSETS.equals(dir)) return BA.applicationContext.getAssets().open(fileName);
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	public InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(open(dir, fileName));
		return w;
	}

	public OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws FileNotFoundException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return w;
	}

	/** Copies all of in to out and closes both. */
	public void Copy2(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
		} finally {
			in.close();
			// B4A's File.Copy2 closes only the input stream, but this stub also closes out, so an
			// output stream passed in cannot be written to after the copy.
			out.close();
		}
	}

	public String ReadString(String dir, String fileName) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Copy2(open(dir, fileName), out);
		return out.toString("UTF-8");
	}

	/** Reads a java .properties file into a Map. */
	public Map ReadMap(String dir, String fileName) throws IOException {
		Properties p = new Properties();
		InputStream in = open(dir, fileName);
		try {
			p.load(new InputStreamReader(in, "UTF-8"));
		} finally {
			in.close();
		}
		Map m = new Map();
		m.Initialize();
		for (String k : p.stringPropertyNames()) m.Put(k, p.getProperty(k));
		return m;
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void InitializeFromBytesArray(byte[] data, int start, int length) { setObject(new java.io.ByteArrayInputStream(data, start, length)); }
		public void Close() throws IOException { getObject().close(); }
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void InitializeToBytesArray(int size) { setObject(new ByteArrayOutputStream(size)); }
		public byte[] ToBytesArray() { return ((ByteArrayOutputStream) getObject()).toByteArray(); }
		public void Close() throws IOException { getObject().close(); }
	}
}
