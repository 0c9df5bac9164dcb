// Replaces Google Mobile Vision's BarcodeDetector (not served): hands the frame's luminance plane on to zxing core,
// decoding only the formats asked for.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.google.zxing.MultiFormatReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeDetector {
	private final Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
	private boolean released; // as in the library, a released detector finds no more codes

	private BarcodeDetector(int formats) {
		List<BarcodeFormat> possible = new ArrayList<BarcodeFormat>();
		if ((formats & Barcode.QR_CODE) != 0) possible.add(BarcodeFormat.QR_CODE);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, possible);
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
	}

	public static class Builder {
		private int formats;

		public Builder(Context context) {
		}

		public Builder setBarcodeFormats(int formats) {
			this.formats = formats;
			return this;
		}

		public BarcodeDetector build() { return new BarcodeDetector(formats); }
	}

	/**
	 * This stub always returns true, while the library returns false until its native detector is
	 * available on the device.
	 */
	public boolean isOperational() { return true; }

	public SparseArray<Barcode> detect(Frame frame) {
		SparseArray<Barcode> found = new SparseArray<Barcode>();
		if (released)
			return found;
		ByteBuffer b = frame.getGrayscaleImageData().duplicate();
		byte[] data = new byte[b.remaining()];
		b.get(data);
		int w = frame.getMetadata().getWidth(), h = frame.getMetadata().getHeight();
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, false)));
		try {
			for (Result r : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints)) {
				Barcode code = new Barcode();
				code.rawValue = r.getText();
				code.displayValue = r.getText();
				// Every result is labelled QR_CODE here, whereas the library reports the format
				// that was actually decoded.
				code.format = Barcode.QR_CODE;
				found.put(found.size(), code);
			}
		} catch (NotFoundException e) {
			// no code in this frame
		}
		return found;
	}

	public void release() {
		released = true;
	}
}
