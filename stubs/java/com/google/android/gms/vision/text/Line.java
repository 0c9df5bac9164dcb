// Replaces Google Mobile Vision's Line (not served): one line of text read by tesseract, with its box.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

public class Line implements Text {
	private final String value;
	private final Rect box;

	Line(String value, Rect box) {
		this.value = value;
		this.box = box;
	}

	public String getValue() { return value; }
	public Rect getBoundingBox() { return box; }
}
