package com.fenvotra.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Guide pictures sized to the screen, and views captured as pictures.
 */
public class BitmapUtil {

	/**
	 * Shows the drawable at the screen's width, keeping its proportions, no taller than
	 * deviceHeight.
	 */
	public static void setPara(Context context, ImageView iv, int resId, int deviceHeight) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), resId, opts);
		int width = context.getResources().getDisplayMetrics().widthPixels;
		iv.setImageResource(resId);
		if (opts.outWidth > 0) {
			int height = width * opts.outHeight / opts.outWidth;
			if (deviceHeight > 0 && height > deviceHeight) {
				height = deviceHeight;
			}
			ViewGroup.LayoutParams lp = iv.getLayoutParams();
			if (lp != null) {
				lp.width = width;
				lp.height = height;
				iv.setLayoutParams(lp);
			}
		}
	}

	/** The view measured at its own size, laid out and drawn (for views not on screen). */
	public static Bitmap convertMeasureBitmap(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		return convertBitmap(view);
	}

	/** Saves the picture to the phone's photo album; false when it could not be stored. */
	public static boolean addBitmapToAlbum(Context context, Bitmap bitmap) {
		try {
			String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "", "");
			return uri != null;
		} catch (Exception e) {
			return false;
		}
	}

	/** The view as drawn on screen (laid out first if it has no size yet). */
	public static Bitmap convertBitmap(View view) {
		if (view.getWidth() == 0 || view.getHeight() == 0) {
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		}
		Bitmap bm = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bm));
		return bm;
	}
}
