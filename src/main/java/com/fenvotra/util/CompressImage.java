package com.fenvotra.util;

import android.graphics.Bitmap;

import com.fenvotra.config.SystemConfig;

/**
 * A photo decoded at about screen size, so large camera pictures can be shown and uploaded.
 */
public class CompressImage {

	private final String path;

	public CompressImage(String path) {
		this.path = path;
	}

	/** Decodes the photo, freeing the previous bitmap (when given); null when it is not an image. */
	public Bitmap getBitmap(Bitmap old) {
		if (old != null && !old.isRecycled()) {
			old.recycle();
		}
		int w = SystemConfig.screenWidth > 0 ? SystemConfig.screenWidth : 720;
		int h = SystemConfig.screenHeight > 0 ? SystemConfig.screenHeight : 1280;
		return ImageUtil.createBitmap(path, w, h);
	}
}
