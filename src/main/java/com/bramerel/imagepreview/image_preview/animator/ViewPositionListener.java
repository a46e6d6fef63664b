/*
 * Maps integer ids to screen rectangles held in a list, for the start side of a transition. Ids
 * serve directly as positions, and no live view is ever returned, so callers must take the start
 * from getViewPosition.
 */
package com.bramerel.imagepreview.image_preview.animator;

import android.view.View;

import androidx.annotation.NonNull;

import com.alexvasilkov.gestures.animation.ViewPosition;

import java.util.ArrayList;

public class ViewPositionListener implements ViewPositionTracker<Integer> {

    public ArrayList<ViewPosition> positions;

    public ViewPositionListener(ArrayList<ViewPosition> positions) {
        this.positions = positions;
    }

    @Override
    public int getPositionById(@NonNull Integer id) {
        return id;
    }

    @Override
    public View getViewById(@NonNull Integer id) {
        return null;
    }

    // Clamps the index to the bounds of the stored positions
    public ViewPosition getViewPosition(@NonNull Integer id) {
        // With three stored positions, id -2 returns index 0 and id 5 returns index 2; an empty
        // list throws on every call.
        if (id <= 0) {
            return positions.get(0);
        } else if (id >= positions.size()) {
            return positions.get(positions.size() - 1);
        }
        return positions.get(id);
    }
}
