package com.bramerel.imagepreview.image_preview.animator;

import androidx.annotation.NonNull;

import com.alexvasilkov.gestures.animation.ViewPosition;
import com.alexvasilkov.gestures.transition.ViewsTransitionAnimator;

/**
 * Supplies the start position for each page id; ids come from the ViewPager index, so they match
 * viewPositions order.
 */
public class ViewPositionFromListener extends ViewsTransitionAnimator.RequestListener<Integer> {
    public final ViewPositionListener positionListener;

    public ViewPositionFromListener(ViewPositionListener positionListener) {
        this.positionListener = positionListener;
    }

    @Override
    public void c(ViewsTransitionAnimator<Integer> animator) {
        super.c(animator);
    }

    @Override
    public void a(@NonNull Integer id) {
        // positionListener.a returns the id unchanged, so this branch runs only when id is -1.
        if (positionListener.a(id) == -1) {
            b().n(id);
        } else {
            // Out-of-range ids reuse the nearest stored position instead of throwing.
            ViewPosition position = positionListener.getViewPosition(id);
            b().o(id, position);
        }
    }
}
