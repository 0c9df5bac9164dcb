// Replaces Google Mobile Vision's Text (not served): recognised text and its box, read by tesseract.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

public interface Text {
	String getValue();
	Rect getBoundingBox();
}
