package com.fenvotra.view.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;

import com.fenvotra.config.SystemConfig;
import com.fenvotra.util.ImageUtil;
import com.fenvotra.util.MD5Util;

/**
 * Rotates a picture on screen and cuts the square in its middle (an avatar), then saves it.
 */
public class CropImageUtil {

	private final Context context;
	private final CropImageView view;
	private final Handler handler;
	private Bitmap bitmap;

	public CropImageUtil(Context context, CropImageView view, Handler handler) {
		this.context = context;
		this.view = view;
		this.handler = handler;
	}

	/** The picture to work on. */
	public void crop(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** Turns the picture by degrees (clockwise) and shows it. */
	public void startRotate(float degrees) {
		if (bitmap == null || degrees % 360 == 0) {
			return;
		}
		Matrix m = new Matrix();
		m.postRotate(degrees);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
		view.setImageBitmap(bitmap);
	}

	public Bitmap cropAndSave() {
		if (bitmap == null) {
			return null;
		}
		int d = Math.min(bitmap.getWidth(), bitmap.getHeight());
		return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - d) / 2, (bitmap.getHeight() - d) / 2, d, d);
	}

	/** Saves the picture as JPEG under FILE_IMG_SAVE_PATH and gives its path; null without one. */
	public String saveToLocal(Bitmap b) {
		if (b == null) {
			return null;
		}
		String name = MD5Util.getMD5Str(String.valueOf(System.currentTimeMillis())) + ".jpg";
		ImageUtil.saveToLocal(b, name);
		return SystemConfig.FILE_IMG_SAVE_PATH + name;
	}
}
