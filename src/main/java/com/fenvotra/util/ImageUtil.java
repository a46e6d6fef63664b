package com.fenvotra.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.fenvotra.config.SystemConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decoding, saving and shaping of images.
 */
public class ImageUtil {

	/** Largest power of two that keeps the decoded image at least w x h. */
	static int sampleSize(BitmapFactory.Options opts, int w, int h) {
		int size = 1;
		if (w > 0 && h > 0) {
			while (opts.outWidth / (size * 2) >= w && opts.outHeight / (size * 2) >= h) {
				size *= 2;
			}
		}
		return size;
	}

	/** The image file decoded at about w x h; null when it is not an image. */
	public static Bitmap createBitmap(String path, int w, int h) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		opts.inSampleSize = sampleSize(opts, w, h);
		opts.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, opts);
	}

	public static boolean isImage(String path) {
		if (path == null) {
			return false;
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		return opts.outWidth > 0 && opts.outHeight > 0;
	}

	/** Writes the image at srcPath to destPath as JPEG, scaled down to fit maxW x maxH. */
	public static void saveAsJPEG(String srcPath, String destPath, int maxW, int maxH) {
		Bitmap bm = createBitmap(srcPath, maxW, maxH);
		if (bm == null) {
			return;
		}
		float scale = Math.min(1f, Math.min((float) maxW / bm.getWidth(), (float) maxH / bm.getHeight()));
		if (scale < 1f) {
			Bitmap scaled = Bitmap.createScaledBitmap(bm, Math.round(bm.getWidth() * scale),
					Math.round(bm.getHeight() * scale), true);
			bm.recycle();
			bm = scaled;
		}
		write(bm, new File(destPath));
	}

	/** Writes the bitmap as JPEG to path + name. */
	public static void savePicture(Bitmap bm, String path, String name) throws IOException {
		File f = new File(path + name);
		if (f.getParentFile() != null) {
			f.getParentFile().mkdirs();
		}
		FileOutputStream out = new FileOutputStream(f);
		bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
	}

	/** Writes the bitmap as JPEG under FILE_IMG_SAVE_PATH with the given name. */
	public static void saveToLocal(Bitmap bm, String name) {
		write(bm, new File(SystemConfig.FILE_IMG_SAVE_PATH, name));
	}

	private static void write(Bitmap bm, File f) {
		try {
			if (f.getParentFile() != null) {
				f.getParentFile().mkdirs();
			}
			FileOutputStream out = new FileOutputStream(f);
			bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			LogUtil.e(e);
		}
	}

	/** The bitmap cut to a circle (its shorter side as the diameter), for avatars. */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		int d = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap out = Bitmap.createBitmap(d, d, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawCircle(d / 2f, d / 2f, d / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		int left = (bitmap.getWidth() - d) / 2;
		int top = (bitmap.getHeight() - d) / 2;
		canvas.drawBitmap(bitmap, new Rect(left, top, left + d, top + d), new Rect(0, 0, d, d), paint);
		return out;
	}
}
