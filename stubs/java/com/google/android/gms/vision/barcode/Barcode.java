// Replaces Google Mobile Vision's Barcode (not served): one code decoded by zxing.
package com.google.android.gms.vision.barcode;

public class Barcode {
	public static final int QR_CODE = 256;

	public String rawValue;
	public String displayValue;
	public int format;
}
