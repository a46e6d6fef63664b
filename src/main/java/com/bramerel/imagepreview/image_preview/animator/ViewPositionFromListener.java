/*
 * Supplies the starting position of a gesture transition whose views are keyed by page index. When
 * the animator asks for an id's start view, either it is told there is none, or a stored
 * ViewPosition is fetched through the ViewPositionListener and handed to it, so the transition
 * grows out of a remembered screen rectangle, not a live view.
 */
package com.bramerel.imagepreview.image_preview.animator;

import androidx.annotation.NonNull;

import com.alexvasilkov.gestures.animation.ViewPosition;
import com.alexvasilkov.gestures.transition.ViewsTransitionAnimator;

public class ViewPositionFromListener extends ViewsTransitionAnimator.RequestListener<Integer> {
    public final ViewPositionListener positionListener;

    public ViewPositionFromListener(ViewPositionListener positionListener) {
        this.positionListener = positionListener;
    }

    @Override
    protected void initAnimator(ViewsTransitionAnimator<Integer> animator) {
        super.initAnimator(animator);
    }

    @Override
    public void onRequestView(@NonNull Integer id) {
        // positionListener.getPositionById returns the id unchanged, so this branch runs only when id is -1.
        if (positionListener.getPositionById(id) == -1) {
            getAnimator().setFromNone(id);
        } else {
            // getViewPosition clamps the id, so an id past either end gets the nearest stored
            // rectangle and never throws for a non-empty list.
            ViewPosition position = positionListener.getViewPosition(id);
            getAnimator().setFromPos(id, position);
        }
    }
}
