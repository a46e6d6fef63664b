/*
 * Marker interface that gives the gesture library's FromTracker a local name and adds no members.
 */
package com.bramerel.imagepreview.image_preview.animator;

import com.alexvasilkov.gestures.transition.tracker.FromTracker;

public interface ViewPositionTracker<ID> extends FromTracker<ID> {

}
