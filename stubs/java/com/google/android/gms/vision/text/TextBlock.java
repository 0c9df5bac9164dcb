// Replaces Google Mobile Vision's TextBlock (not served): a block of lines read by tesseract, with its box.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class TextBlock implements Text {
	private final Rect box;
	final List<Line> lines = new ArrayList<Line>();

	TextBlock(Rect box) {
		this.box = box;
	}

	public String getValue() {
		StringBuilder sb = new StringBuilder();
		for (Line l : lines) sb.append(sb.length() > 0 ? "\n" : "").append(l.getValue());
		return sb.toString();
	}

	public Rect getBoundingBox() { return box; }
	public List<? extends Text> getComponents() { return lines; }

	/** tesseract does not tell the language of a block: "und" (undetermined). */
	public String getLanguage() { return "und"; }
}
