// Replaces Google Mobile Vision's TextRecognizer (not served): hands the frame's bitmap on to Debian's tesseract
// (`tesseract <png> - -l <installed of eng+ita+fra+spa> tsv`) and builds blocks and lines with their boxes.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextRecognizer {
	private TextRecognizer() {
	}

	public static class Builder {
		public Builder(Context context) {
		}

		public TextRecognizer build() { return new TextRecognizer(); }
	}

	/** True when the tesseract binary is on the PATH. */
	public boolean isOperational() {
		for (String dir : System.getenv("PATH").split(File.pathSeparator))
			if (new File(dir, "tesseract").canExecute()) return true;
		return false;
	}

	public SparseArray<TextBlock> detect(Frame frame) {
		SparseArray<TextBlock> blocks = new SparseArray<TextBlock>();
		File png = null;
		try {
			png = File.createTempFile("ocr", ".png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				// Only the bitmap is read here, so a frame built with setImageData alone has no
				// bitmap to compress, whereas the library's recognizer also accepts image-data
				// frames.
				frame.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			TextBlock block = null;
			Rect lineBox = null;
			StringBuilder words = new StringBuilder();
			for (String row : run("tesseract", png.getPath(), "-", "-l", languages(), "tsv")) {
				String[] c = row.split("\t", -1);
				if (c.length < 12 || !c[0].matches("[245]")) continue;
				if (!c[0].equals("5")) {
					addLine(blocks, block, words, lineBox);
					int left = Integer.parseInt(c[6]), top = Integer.parseInt(c[7]);
					Rect box = new Rect(left, top, left + Integer.parseInt(c[8]), top + Integer.parseInt(c[9]));
					if (c[0].equals("2")) block = new TextBlock(box);
					else lineBox = box;
				} else if (!c[11].trim().isEmpty())
					words.append(words.length() > 0 ? " " : "").append(c[11].trim());
			}
			addLine(blocks, block, words, lineBox);
		} catch (IOException | InterruptedException e) {
			throw new RuntimeException(e);
		} finally {
			if (png != null) png.delete();
		}
		return blocks;
	}

	private static void addLine(SparseArray<TextBlock> blocks, TextBlock block, StringBuilder words, Rect box) {
		if (words.length() == 0) return;
		if (block.lines.isEmpty()) blocks.put(blocks.size(), block);
		block.lines.add(new Line(words.toString(), box));
		words.setLength(0);
	}

	/** Those of eng, ita, fra, spa that tesseract has installed, joined with "+". */
	private static String languages() throws IOException, InterruptedException {
		List<String> wanted = Arrays.asList("eng", "ita", "fra", "spa");
		StringBuilder sb = new StringBuilder();
		for (String l : run("tesseract", "--list-langs"))
			if (wanted.contains(l.trim())) sb.append(sb.length() > 0 ? "+" : "").append(l.trim());
		return sb.toString();
	}

	private static List<String> run(String... cmd) throws IOException, InterruptedException {
		Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		List<String> lines = new ArrayList<String>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
			for (String s; (s = r.readLine()) != null; ) lines.add(s);
		}
		p.waitFor();
		return lines;
	}

	/**
	 * This release has an empty body because nothing is kept between calls here, while the
	 * library's release frees its native detector.
	 */
	public void release() {
	}
}
