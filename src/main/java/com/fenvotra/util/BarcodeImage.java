/*
 * Draws text as a QR code bitmap: ZXing encodes it into a matrix of the requested size, and each
 * cell becomes one black or white pixel.
 */
package com.fenvotra.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * QR code pictures of text (the user's card, guest codes).
 */
public class BarcodeImage {

	public static Bitmap generateBarcodeImage(String content, int width, int height) {
		try {
			Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
			hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Pixels are stored row by row, so cell (3, 2) on a 100-wide image lands at
					// index 203.
					pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bm.setPixels(pixels, 0, width, 0, 0, width, height);
			return bm;
		} catch (Exception e) {
			LogUtil.e(e);
			// Failures such as empty content are logged and give null, so callers must check the
			// result.
			return null;
		}
	}
}
