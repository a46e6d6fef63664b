/*
 * Registers the subclass's height target with KeyboardUtil on attach and keeps the returned
 * listener; detach unregisters that listener, so it needs the same activity and does nothing when
 * attach found a null target.
 */
package io.rong.imkit.emoticon;

import android.app.Activity;
import android.view.ViewTreeObserver;

import com.aldemex.keyboardutil.keyboard.IPanelHeightTarget;
import com.aldemex.keyboardutil.keyboard.KeyboardUtil;

public abstract class BasePanel {

	IPanelHeightTarget mView;
	ViewTreeObserver.OnGlobalLayoutListener mListener;

	abstract public IPanelHeightTarget getTarget();

	public void attach(Activity activity) {

		if (getTarget() == null) {
			return;
		}
		mListener = KeyboardUtil.attach(activity, getTarget(), null, null);
	}

	public void detach(Activity activity) {
		if (mListener != null){
			KeyboardUtil.detach(activity, mListener);
		}
	}

}
