// Replaces Google Mobile Vision's Frame (not served): a bitmap or YV12 image data handed on to tesseract/zxing.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class Frame {
	private Bitmap bitmap;
	private ByteBuffer data;
	private final Metadata metadata = new Metadata();

	public static class Metadata {
		private int width, height;

		public int getWidth() { return width; }
		public int getHeight() { return height; }
	}

	public Bitmap getBitmap() { return bitmap; }
	public ByteBuffer getGrayscaleImageData() { return data; }
	public Metadata getMetadata() { return metadata; }

	public static class Builder {
		private final Frame frame = new Frame();

		public Builder setBitmap(Bitmap bitmap) {
			frame.bitmap = bitmap;
			frame.metadata.width = bitmap.getWidth();
			frame.metadata.height = bitmap.getHeight();
			return this;
		}

		/** data: YV12, NV21 or NV16 (the luminance plane first, width x height). */
		public Builder setImageData(ByteBuffer data, int width, int height, int format) {
			frame.data = data;
			frame.metadata.width = width;
			frame.metadata.height = height;
			return this;
		}

		public Frame build() { return frame; }
	}
}
