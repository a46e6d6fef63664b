package com.fenvotra.view.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture being rotated, fitted to the view.
 */
public class RotateImageView extends ImageView {

	public RotateImageView(Context context) {
		super(context);
		setScaleType(ScaleType.FIT_CENTER);
	}

	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_CENTER);
	}

	/** Drops the picture shown. */
	public void clear() {
		setImageDrawable(null);
	}

	/** Shows the picture afresh (the fit is computed anew, so no earlier zoom remains). */
	public void setImageBitmapResetBase(Bitmap bitmap, boolean resetSupp) {
		setImageBitmap(bitmap);
	}
}
